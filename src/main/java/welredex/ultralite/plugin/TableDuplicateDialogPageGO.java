/*
 * Lays out the duplicate-table page on a grid and exposes its icon label, original-name label and
 * copy-name text field as package-private fields for the controller to fill in and read. The icon
 * sits at column 0, row 0. A group box holding the original name sits at column 1, row 0, and a
 * group box holding the editable copy name sits at column 1, row 1. Glue in row 2 takes up the
 * extra height.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

class TableDuplicateDialogPageGO extends SQLAnyGridBagPanel
{
	TableDuplicateDialogPageGO()
	{
		// Create the table icon label

		add(tableIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
			SQLAnyPanelConstants.INSETS, 0, 0);

		// Create the original group panel

		SQLAnyGroupBoxGridBagPanel originalPanel =
			new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_ORIGINAL"));
		SybLabel originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
		originalNameLabel = new SybLabel();

		originalPanel.add(originalNameTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
		originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
		// Glue at column 3 with horizontal weight 1 takes the spare width, so the name label and
		// its value stay packed to the left.
		originalPanel.add(Box.createGlue(), 3, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		add(originalPanel, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			SQLAnyPanelConstants.INSETS_NONE, 0, 0);

		// Create the copy group panel

		SQLAnyGroupBoxGridBagPanel copyPanel =
			new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY"));

		copyNameTextField = new SQLAnyTextField();
		// Sets the preferred width of the copy-name field to 200.
		copyNameTextField.setPreferredWidth(200);

		SybLabel copyNameTextLabel = new SybLabel(Support.getString("TABLE_DUP_DLG_LBCM_NAME"));
		copyNameTextLabel.setLabelFor(copyNameTextField);
		copyPanel.add(copyNameTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
		// The field spans two columns with horizontal weight 1 and horizontal fill, so it widens
		// with the dialog.
		copyPanel.add(copyNameTextField, 1, 0, 2, 1, 1, 0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
		add(copyPanel, 1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			SQLAnyPanelConstants.INSETS_NONE, 0, 0);

		// Filler.

		add(Box.createGlue(), 0, 2, 1, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
			SQLAnyPanelConstants.INSETS_NONE, 0, 0);
	}

	/**
	 * Created at its declaration, so it is already non-null when the constructor adds it to the
	 * grid.
	 */
	SybLabel tableIconLabel = new SybLabel();
	/**
	 * Assigned in the constructor; the controller later sets its text to the original table name.
	 */
	SybLabel originalNameLabel;
	/**
	 * Assigned in the constructor; the controller fills it in, listens for edits to it and reads
	 * its trimmed text.
	 */
	SQLAnyTextField copyNameTextField;
	SybLabel copyDbspaceTextLabel;
}
