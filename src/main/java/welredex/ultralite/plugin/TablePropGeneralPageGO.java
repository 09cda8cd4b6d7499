/*
 * Builds the fixed layout of the General tab of the table properties dialog. From top to bottom it
 * holds a header row with an icon and an editable name, a separator, the type and commit action
 * rows, a box of three exclusive synchronization radio buttons, and a primary key group box. The
 * panel has no logic and attaches no listeners. The controller that owns it reads and fills its
 * package-private fields directly, writes the empty value labels and wires up listeners after
 * construction.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;

import javax.swing.JSeparator;

//-------------------------------------------------------------------------
/*package*/
class TablePropGeneralPageGO extends SQLAnyGridBagPanel
{
	SybLabel										tableIconLabel						= new SybLabel(SQLAnyImageLoader
																								.getImageIcon("table", 1002));;
	SQLAnyTextField							tableNameTextField				= new SQLAnyTextField();
	/**
	 * Created empty here; the General page sets the table type text into it after construction.
	 */
	SybLabel										typeLabel;
	/**
	 * Both commit action labels are kept as fields so the whole row can be hidden later; the value
	 * label starts empty.
	 */
	SybLabel										commitActionTextLabel;
	SybLabel										commitActionLabel;

	SQLAnyGroupBoxGridBagPanel	pkeyPanel;
	SQLAnyGroupBoxGridBagPanel	syncPanel;

	SybLabel										pkeyNameTextLabel;
	SybLabel										pkeyNameLabel;
	SybLabel										pkeyColumnsTextLabel;
	SybLabel										pkeyColumnsLabel;
	/**
	 * No listener is attached here; the General page registers itself for this button's action.
	 */
	SybButton										setPrimaryKeyNowButton;

	/**
	 * Once grouped in the constructor, only one of these three can be selected at a time; the
	 * General page keeps the choice in step with the table name's suffix.
	 */
	SybRadioButton								normalSync;
	SybRadioButton								alwaysSync;
	SybRadioButton								neverSync;

	/**
	 * Constructor.
	 */
	TablePropGeneralPageGO()
	{
		// table icon
		add(tableIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);

		// name field
		add(tableNameTextField, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

		// horizontal line
		add(new JSeparator(), 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

		// Reused for caption labels whose text never changes after construction, so they need no
		// fields of their own.
		SybLabel tempLabel;

		// Type
		tempLabel = new SybLabel(Support.getString("LABC_TYPE"));
		typeLabel = new SybLabel();
		add(tempLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
		// A fourth argument of 0, the value of GridBagConstraints.REMAINDER, lets the value label
		// run to the end of its row, as the name field, separator and group boxes do.
		add(typeLabel, 1, 2, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);

		commitActionTextLabel = new SybLabel(Support.getString("LABC_COMMIT_ACTION"));
		commitActionLabel = new SybLabel();
		// Row 5 directly follows row 2 and rows 3 and 4 hold nothing, so only the order of the row
		// numbers decides where these rows appear.
		add(commitActionTextLabel, 0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
		add(commitActionLabel, 1, 5, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);

		// Synchronization Type
		syncPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TABLE_PROP_SYNC_TYPE_TITLE"));
		normalSync = new SybRadioButton(Support.getString("TABLE_PROP_SYNC_TYPE_NORMAL"));
		alwaysSync = new SybRadioButton(Support.getString("TABLE_PROP_SYNC_TYPE_ALWAYS"));
		neverSync = new SybRadioButton(Support.getString("TABLE_PROP_SYNC_TYPE_NEVER"));
		// Grouping makes the selection exclusive; the array order here differs from the layout
		// below, which puts normal, always and never in columns 0, 1 and 2.
		SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
		{ normalSync, neverSync, alwaysSync });

		syncPanel.add(normalSync, 0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
		syncPanel.add(alwaysSync, 1, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
		syncPanel.add(neverSync, 2, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, 0, 0);
		add(syncPanel, 0, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);

		// Primary Key Panel
		pkeyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_PRIMARY_KEY"));
		{
			// PK Name row
			pkeyNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
			// Fixed text that nothing on this panel changes.
			pkeyNameLabel = new SybLabel("primary");
			setPrimaryKeyNowButton = new SybButton(Support.getString("TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW"));
			pkeyPanel.add(pkeyNameTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			pkeyPanel.add(pkeyNameLabel, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			// Uses the middle inset set rather than the standard one its neighbours use.
			pkeyPanel.add(setPrimaryKeyNowButton, 2, 0, 1, 1, 0, 0, GridBagConstraints.EAST,
					GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

			// PK Columns row
			pkeyColumnsTextLabel = new SybLabel(Support.getString("LABC_COLUMNS"));
			// Starts empty; the General page writes the list of key columns into it.
			pkeyColumnsLabel = new SybLabel();
			pkeyPanel.add(pkeyColumnsTextLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			pkeyPanel.add(pkeyColumnsLabel, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0); // columns span is zero
		}
		// Placed in row 7, below the synchronization box in row 6; both stretch horizontally with
		// a weight of 1.
		add(pkeyPanel, 0, 7, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, 0, 0);
	}

}
