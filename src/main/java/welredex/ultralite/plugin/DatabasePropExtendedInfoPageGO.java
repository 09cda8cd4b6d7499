package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

// tab's graphical representation
class DatabasePropExtendedInfoPageGO extends SQLAnyGridBagPanel {
    SQLAnyTextField   descriptionTextField;
    SQLAnyTable       propertiesTable;
    SybButton         refreshButton;


    /**
     * The grid has four rows: the table label, the table, the description label with Refresh at
     * the right, and the read-only description field. A width of 0 is
     * GridBagConstraints.REMAINDER, so those rows span every column.
     */
    DatabasePropExtendedInfoPageGO() {

	// instantiate properties table, telling it the names of the columns
	propertiesTable =
	    new SQLAnyTable(
		new SQLAnyTableColumnInfo[] {
		    new SQLAnyTableColumnInfo(
			Support.getString("TBLH_NAME"),
			Support.getString("TBLH_NAME_TTIP")),
		    new SQLAnyTableColumnInfo(
			Support.getString("TBLH_VALUE"),
			Support.getString("TBLH_VALUE_TTIP"))});

	// we only want to allow a single selection to be made
	propertiesTable.setSelectionMode(
	    javax.swing.ListSelectionModel.SINGLE_SELECTION);

	// set the preferred size of the table's scroll pane
	propertiesTable.getScrollPane().setPreferredSize(
	    new Dimension(400, 300));


	// create a label to display above the properties table
	SybLabel propertiesTextLabel =
	    new SybLabel(Support.getString("DATABASE_PROP_SNCM_PROPERTIES"));

	// calling setLabelFor() will ensure that the label's mnemonic goes to
	// the properties table
	propertiesTextLabel.setLabelFor(propertiesTable);


	// create the refresh button
	refreshButton = new SybButton(Support.getString("DATABASE_PROP_BTTN_REFRESH_PROPERTIES"));

	// add the components to the panel (span two columns)
	add(
	    propertiesTextLabel,
	    0,     // x
	    0,     // y
	    0, 1,  // width and height
	    0.0, 0.0, // weight x and y
	    GridBagConstraints.WEST,
	    GridBagConstraints.NONE,
	    SQLAnyPanelConstants.INSETS,
	    0, 0); // ipadx and ipady

	// This is the only component with weights, so it takes all the extra space when the dialog
	// grows.
	add(
	    propertiesTable.getScrollPane(),
	    0,     // x
	    1,     // y
	    0, 1,  // width and height
	    1.0, 1.0, // weight the scroll pane nice and big (x and y)
	    GridBagConstraints.WEST,
	    GridBagConstraints.BOTH,
	    SQLAnyPanelConstants.INSETS,
	    0, 0); // ipadx and ipady

	// Shares row 2 with the description label and is anchored to the top right of column 1.
	add(
	    refreshButton,
	    1,     // x
	    2,     // y
	    1, 1,  // width and height
	    0.0, 0.0, // weight x and y
	    GridBagConstraints.NORTHEAST,
	    GridBagConstraints.NONE,
	    SQLAnyPanelConstants.INSETS,
	    0, 0); // ipadx and ipady


	// instantiate description editor and make it non-editable
	descriptionTextField = new SQLAnyTextField();
	descriptionTextField.setEditable(false);

	// create text label for the editor
	SybLabel descriptionTextLabel =
	    new SybLabel(Support.getString("DATABASE_PROP_LBCM_DESCRIPTION"));

	descriptionTextLabel.setLabelFor(descriptionTextField);


	// add them both to the panel
	add(
	    descriptionTextLabel,
	    0,     // x
	    2,     // y
	    1, 1,  // width and height
	    0.0, 0.0, // weight x and y
	    GridBagConstraints.SOUTHWEST,
	    GridBagConstraints.NONE,
	    SQLAnyPanelConstants.INSETS,
	    0, 0); // ipadx and ipady


	// Horizontal fill stretches the field across both columns even though its weight x is 0.
	add(
	    descriptionTextField,
	    0,     // x
	    3,     // y
	    0, 1,  // width and height
	    0.0, 0.0, // weight x and y
	    GridBagConstraints.WEST,
	    GridBagConstraints.HORIZONTAL,
	    SQLAnyPanelConstants.INSETS,
	    0, 0); // ipadx and ipady
    }
}
