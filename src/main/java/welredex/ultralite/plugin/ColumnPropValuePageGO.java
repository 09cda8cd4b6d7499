/*
 * Lays out the controls for choosing a column's default value, with no listeners or data binding.
 * A top-level choice between no default and a default value sits above an indented sub-panel. That
 * sub-panel offers a user-defined value with a literal-string option, a system-defined value from
 * a combo box, and a partition size field. The controls are package-visible fields so other
 * classes in the package can read and set them. The two radio pairs belong to separate button
 * groups, so a selection in one pair never clears the other.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;

class ColumnPropValuePageGO extends SQLAnyGridBagPanel {

   SybRadioButton  noDefaultRadioButton =
         new SybRadioButton(Support.getString("COLUMN_PROP_RADB_NO_DEFAULT"));

   SybRadioButton  defaultValueRadioButton = null;

   SybRadioButton  userDefinedRadioButton = null;

   SQLAnyTextField  userDefinedTextField = null;

   SybCheckBox  literalStringCheckBox = null;

   SybRadioButton  systemDefinedRadioButton = null;

   SQLAnyComboBox  systemDefinedComboBox = null;

   SybLabel  partitionSizeTextLabel = null;

   SQLAnyIntegerTextField  partitionSizeTextField = null;

   ColumnPropValuePageGO() {
      // A width argument of 0 equals GridBagConstraints.REMAINDER, so each top-level control takes
      // a whole row of its own.
      add(noDefaultRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      defaultValueRadioButton =
            new SybRadioButton(Support.getString("COLUMN_PROP_RADC_DEFAULT_VALUE"));

      add(defaultValueRadioButton, 0, 1, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      {
         // Built with no insets of its own; the indent insets given when it is added at row 2 make
         // its controls appear nested under the default-value choice.
         SQLAnyGridBagPanel  subPanel =
               new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

         {
            userDefinedRadioButton =
                  new SybRadioButton(Support.getString("COLUMN_PROP_RADC_USER_DEFINED"));

            userDefinedTextField = new SQLAnyTextField();

            subPanel.add(userDefinedRadioButton, 0, 0, 1, 1, 0.0, 0.0,
                  GridBagConstraints.WEST, GridBagConstraints.NONE,
                  SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            // A horizontal weight of 1.0 with horizontal fill lets the text field absorb the extra
            // width of the row.
            subPanel.add(userDefinedTextField, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                  SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            literalStringCheckBox =
                  new SybCheckBox(Support.getString("COLUMN_PROP_CHKB_LITERAL_STRING"));

            // Placed in column 1 under the text field and anchored east, so it lines up with the
            // field's right edge.
            subPanel.add(literalStringCheckBox, 1, 1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                  GridBagConstraints.EAST, GridBagConstraints.NONE,
                  SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            systemDefinedRadioButton =
                  new SybRadioButton(Support.getString("COLUMN_PROP_RADC_SYSTEM_DEFINED"));

            systemDefinedComboBox = new SQLAnyComboBox();

            subPanel.add(systemDefinedRadioButton, 0, 2, 1, 1, 0.0, 0.0,
                  GridBagConstraints.WEST, GridBagConstraints.NONE,
                  SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            subPanel.add(systemDefinedComboBox, 1, 2, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                  SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            partitionSizeTextField = new SQLAnyIntegerTextField();

            // Sized to show ten digits rather than stretching, since it gets no horizontal fill.
            partitionSizeTextField.setPreferredWidthToDigits(10);

            partitionSizeTextLabel =
                  new SybLabel(Support.getString("COLUMN_PROP_LBCM_PARTITION_SIZE"));

            partitionSizeTextLabel.setLabelFor(partitionSizeTextField);

            // The label's 1.0 horizontal weight takes up the spare space in row 3, which pushes
            // the label and the field to the right edge.
            subPanel.add(partitionSizeTextLabel, 2, 3, 1, 1, 1.0, 0.0,
                  GridBagConstraints.EAST, GridBagConstraints.NONE,
                  SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            subPanel.add(partitionSizeTextField, 3, 3, 0, 1, 0.0, 0.0,
                  GridBagConstraints.EAST, GridBagConstraints.NONE,
                  SQLAnyPanelConstants.INSETS_LAST, 0, 0);
         }

         // Groups only the inner pair, so choosing between user-defined and system-defined stays
         // independent of the outer choice.
         SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
               userDefinedRadioButton, systemDefinedRadioButton });

         add(subPanel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
               GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
      }

      // Created last because defaultValueRadioButton is assigned only after the first add, and
      // grouping needs both buttons to exist.
      SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
            noDefaultRadioButton, defaultValueRadioButton });
   }
}
