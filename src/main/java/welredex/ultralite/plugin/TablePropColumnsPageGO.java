/*
 * Builds a property-page panel that stacks a label, a two-column table of column names and data
 * types, and a details button. Everything is laid out once in the constructor, and the table and
 * button stay in package-visible fields for other code to use.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/** Columns Page GO. */

class TablePropColumnsPageGO extends SQLAnyGridBagPanel
{
	//-------------------------------------------------------------------------
	//- Member Variables
	//-------------------------------------------------------------------------

	SQLAnyTable columnsTable;
	SybButton detailsButton;


	//-------------------------------------------------------------------------
	//- Constructors
	//-------------------------------------------------------------------------

	/** Constructor. */
	TablePropColumnsPageGO()
	{
		super();

		//- Columns
		columnsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
				new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
					Support.getString("TBLH_NAME_TTIP")),
				new SQLAnyTableColumnInfo(Support.getString("TBLH_DATA_TYPE"),
					Support.getString("TBLH_DATA_TYPE_TTIP")) });

		// The 350 by 100 preferred size only sets the starting size of the scroll pane; its 1.0
		// weights below let it grow with the page.
		columnsTable.getScrollPane().setPreferredSize(new Dimension(350,100));

		SybLabel columnsTextLabel = new SybLabel(Support.getString("TABLE_PROP_SNCM_COLUMNS"));
		// Linking the label to the table gives accessibility tools and the label's mnemonic a
		// target.
		columnsTextLabel.setLabelFor(columnsTable);

		add(columnsTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

		add(columnsTable.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

		//- Details Button
		detailsButton = new SybButton(Support.getString("TABLE_PROP_BTTN_DETAILS"));

		// With zero weights and no fill, the button keeps its natural size and sits at the east
		// edge of its cell.
		add(detailsButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
			GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	}
}
