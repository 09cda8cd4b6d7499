/*
 * Lays out the data-type page of column properties. A radio button and combo box for a built-in
 * type sit on top, and size and scale spinners are pushed to the right on the next row. Glue takes
 * up the leftover space at the bottom. Only the components are built here; the fields are
 * package-visible for code that fills the combo box and reads the spinners.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;

import javax.swing.Box;

class ColumnPropDataTypePageGO extends SQLAnyGridBagPanel
{
    SybRadioButton      builtinTypeRadioButton;
    SQLAnyComboBox      builtinTypeComboBox;

    SybLabel            sizeTextLabel;
    SQLAnyIntegerSpinner sizeSpinner;

    SybLabel            scaleTextLabel;
    SQLAnyIntegerSpinner scaleSpinner;


    ColumnPropDataTypePageGO()
    {
        builtinTypeRadioButton =
            new SybRadioButton(
                Support.getString("COLUMN_PROP_RADC_BUILTIN_TYPE"));
        builtinTypeComboBox = new SQLAnyComboBox();
        builtinTypeComboBox.setPreferredWidth(150);

        add(
            builtinTypeRadioButton,
            0, 0, 0, 1,
            0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0);
        // Full-row width, weight 1.0 and an indent inset place the combo box under the radio
        // button and let it stretch.
        add(
            builtinTypeComboBox,
            0, 1, 0, 1,
            1.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

        // push the "size" and "scale" components to the right
        add(Box.createGlue(),
            0, 2, 1, 1,
            1.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        // The size spinner is built from 1 and the Constants size bounds. The scale spinner below
        // uses the fixed values 0, 0 and 127 instead.
        sizeSpinner = new SQLAnyIntegerSpinner(1, Constants.MIN_SIZE, Constants.MAX_SIZE);
        sizeTextLabel = new SybLabel(Support.getString("COLUMN_PROP_LBCM_SIZE"));
        // setLabelFor ties each caption's mnemonic and accessible name to its spinner.
        sizeTextLabel.setLabelFor(sizeSpinner);

        add(sizeTextLabel,
            1, 2, 1, 1,
            0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);
        add(sizeSpinner,
            2, 2, 1, 1,
            0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);

        scaleSpinner = new SQLAnyIntegerSpinner(0, 0, 127);
        scaleTextLabel = new SybLabel(Support.getString("COLUMN_PROP_LBCM_SCALE"));
        scaleTextLabel.setLabelFor(scaleSpinner);

        add(scaleTextLabel,
            3, 2, 1, 1,
            0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);
        add(scaleSpinner,
            4, 2, 1, 1,
            0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);


        // setup the radio button group
        SQLAnyButtonGroup.createButtonGroup(
            new SybRadioButton[] { builtinTypeRadioButton },
            -1);

        // fill the remaining space below the components
        add(Box.createGlue(),
            0, 7, 0, 1,
            1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);
    }
}
