package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

// tab's graphical representation
class DatabaseOptionsPageGO extends SQLAnyGridBagPanel {
    SybMultiLineLabel optionsMultiLineLabel;
    SybLabel nameTextLabel;
    SybLabel nameLabel;
    SQLAnyTable optionsTable;
    SybButton closeButton;
    SybButton newButton;
    SybButton setNowButton;
    SybButton resetNowButton;
    SybButton helpButton;
    SybLabel valueTextLabel;
    SQLAnyTextField valueTextField;


    /**
     * The outer grid has three rows. Row 0 holds the description across the full width. Row 1
     * holds the database name panel and Close. Row 2 holds the options table and value field
     * beside the Set Now, Reset Now and Help buttons. Column 0 takes all spare width. The fields
     * are package-private because the dialog page wires and enables them directly.
     */
    DatabaseOptionsPageGO() {

        // instantiate the descriptive label shown at the top of the page
        optionsMultiLineLabel = new SybMultiLineLabel(
            Support.getString("DATABASE_OPTIONS_DLG_SENC_OPTIONS_DATABASE"));


        // add the optionsMultiLineLabel to the panel

        add(
            optionsMultiLineLabel,
            0,         // grid x coord
            0,         // grid y coord,
            0,         // grid width
            1,         // grid height
            1,         // weight x
            0,         // weight y
            GridBagConstraints.WEST,      // anchor
            GridBagConstraints.HORIZONTAL,// fill
            SQLAnyPanelConstants.INSETS,
            0,         // inset pad x
            0);        // inset pad y



	// instantiate panel for the info box
	SQLAnyGridBagPanel infoPanel = 
	    new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);


        // instantiate nameTextLabel
        nameTextLabel =
            new SybLabel();

        // instantiate nameLabel
        nameLabel = new SybLabel();

        // add nameTextLabel to the panel

        infoPanel.add(
            nameTextLabel,
            0,         // grid x coord
            0,         // grid y coord,
            1,         // grid width
            1,         // grid height
            0,         // weight x
            0,         // weight y
            GridBagConstraints.WEST,         // anchor
            GridBagConstraints.NONE,// fill
            SQLAnyPanelConstants.INSETS, // insets
            0,         // inset pad x
            0);        // inset pad y

        // add nameLabel to the panel

        infoPanel.add(
            nameLabel,
            1,         // grid x coord
            0,         // grid y coord,
            1,                // grid width
            1,                // grid height
            0,                // weight x
            0,                // weight y
            GridBagConstraints.WEST,        // anchor
            GridBagConstraints.NONE,    // fill
            SQLAnyPanelConstants.INSETS, // insets
            0,            // inset pad x
            0);            // inset pad y
    
    
        // add a glue label to use up any extra space when growing
        // or shrinking the containing dialog - this will ensure that
        // the nameLabel and nameTextLabel retain their preferred
        // widths
        infoPanel.add(
            Box.createGlue(),
            2, 0,    // x and y coords
            1, 1,       // width and height
            1, 0,       // weight x and y
            GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0);        // ipadx and ipady

        // Weight x 1 lets the info panel take the spare width, so the Close button in column 1
        // keeps its preferred size.
        add(
            infoPanel,
            0,         // grid x coord
            1,         // grid y coord,
            1,         // grid width
            1,         // grid height
            1,         // weight x
            0,         // weight y
            GridBagConstraints.WEST,         // anchor
            GridBagConstraints.HORIZONTAL,// fill
            SQLAnyPanelConstants.INSETS_NONE, // insets
            0,         // inset pad x
            0);        // inset pad y


	//add the close button to the right of the info panel
	closeButton =
	   new SybButton(Support.getString("BTTN_CLOSE"));
	    
        add(
            closeButton,
            1,        // grid x
            1,        // grid y
            1,        // grid width
            1,        // grid height
            0,        // weight x
            0,        // weight y
            GridBagConstraints.WEST,        // anchor
            GridBagConstraints.HORIZONTAL,// fill
            SQLAnyPanelConstants.INSETS,
            0,        // ipadx
            0);       // ipady



        // create options panel
        SQLAnyGridBagPanel anticipatedOptionsPanel = 
            new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);


        // instantiate object
        optionsTable = new SQLAnyTable();


        // allow only a single row to be selected and set the table's size
        optionsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The dialog gives the columns 120 and 176 pixels, 296 in all, which fits within this
        // 300-pixel preferred width.
        optionsTable.getScrollPane().setPreferredSize(new Dimension(300, 200));


        // add to anticipated options panel

        anticipatedOptionsPanel.add(optionsTable.getScrollPane(),
            0,      // x
            0,      // y
            0, 1,    // width and height
            1.0, 1.0,   // weight x and y
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS,
            0, 0);   // ipadx and ipady


	//value label field
        valueTextField = new SQLAnyTextField();
        valueTextField.setPreferredWidth(150);

        valueTextLabel =
            new SybLabel(Support.getString("DATABASE_OPTIONS_DLG_LBCM_VALUE"));

        // The label's mnemonic moves focus to the value field.
        valueTextLabel.setLabelFor(valueTextField);
        
	anticipatedOptionsPanel.add(valueTextLabel,
            0,      // x
            1,      // y
            1, 1,    // width and height
            0.0, 0.0,   // weight x and y
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0);   // ipadx and ipady

	// Only the field takes extra width, so the label stays at its preferred size.
	anticipatedOptionsPanel.add(valueTextField,
            1,      // x
            1,      // y
            1, 1,    // width and height
            1.0, 0,   // weight x and y
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);   // ipadx and ipady


        add(anticipatedOptionsPanel,0, 2, 1, 1, 1.0, 1.0, 
	    GridBagConstraints.WEST,
	    GridBagConstraints.BOTH,
	    SQLAnyPanelConstants.INSETS_NONE, 0, 0);


	//button panel
        SQLAnyGridBagPanel buttonPanel =
            new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

        setNowButton =
            new SybButton(Support.getString("DATABASE_OPTIONS_DLG_BTTN_SET_NOW"));
            
        resetNowButton =
            new SybButton(Support.getString("DATABASE_OPTIONS_DLG_BTTN_RESET_NOW"));

        helpButton =
	    new SybButton(Support.getString("BTTN_HELP"));

        buttonPanel.add(setNowButton, 0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            
        buttonPanel.add(resetNowButton, 0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

        buttonPanel.add(helpButton, 0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        // Glue with weight y 1 soaks up the extra height, so the three buttons stay at the top.
        buttonPanel.add(Box.createGlue(),
            0, 3, 1, 1, 0.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        // Weight y 1 with vertical fill makes the button panel as tall as the options panel beside
        // it.
        add(buttonPanel, 1, 2, 1, 1, 0.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);

    }

}
