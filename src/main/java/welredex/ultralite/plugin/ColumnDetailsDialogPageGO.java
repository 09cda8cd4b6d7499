/*
 * Builds the read-only form for a column's details: captions in the left column, values in the
 * right, a separator, three yes/no rows, and a centred OK button at the bottom. The value labels
 * start empty, and the dialog controller fills them through the package-visible fields. Rows 0 to
 * 2 hold the descriptive values, row 4 the separator, rows 5 to 7 the flags and row 11 the OK
 * button. GridBagLayout gives the unused row numbers no height.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JSeparator;

class ColumnDetailsDialogPageGO extends SQLAnyGridBagPanel
{
    /**
     * Captions get a 5-pixel right gap from their values, and value cells get no inset.
     */
    private static final Insets INSETS_LEFT = new Insets(0, 0, 0, 5);
    private static final Insets INSETS_RIGHT = new Insets(0, 0, 0, 0);
    /**
     * Extra space above and below the separator, and more above the OK button, set the groups
     * apart visually.
     */
    private static final Insets INSETS_SEP = new Insets(5, 0, 5, 0);
    private static final Insets INSETS_OK = new Insets(10, 0, 5, 0);

    SybLabel            nameLabel;
    SybLabel            typeLabel;

    SybLabel            defaultValueTextLabel;
    SQLAnyTextField     defaultValueTextField;

    SybLabel            primaryKeyLabel;
    SybLabel            uniqueLabel;
    SybLabel            allowsNullLabel;

    SybButton           okButton;


    ColumnDetailsDialogPageGO()
    {
        SybLabel nameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
        nameLabel = new SybLabel();
        // add takes its arguments in GridBagConstraints order: gridx, gridy, gridwidth,
        // gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady.
        add(
            nameTextLabel,
            0, 0, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_LEFT,
            0, 0);
        // A gridwidth of 0 is REMAINDER, so long names and types can extend to the end of the row.
        add(
            nameLabel,
            1, 0, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_RIGHT,
            0, 0);

        SybLabel typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
        typeLabel = new SybLabel();
        add(
            typeTextLabel,
            0, 1, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_LEFT,
            0, 0);
        add(
            typeLabel,
            1, 1, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_RIGHT,
            0, 0);

        defaultValueTextLabel =
            new SybLabel(Support.getString("LABC_DEFAULT_VALUE"));
        defaultValueTextField = new SQLAnyTextField();
        // The field is read-only with a preferred width of 150. It is the only cell with weightx
        // 1.0, so it alone takes extra width when the dialog is resized.
        defaultValueTextField.setEditable(false);
        defaultValueTextField.setPreferredWidth(150);
        add(
            defaultValueTextLabel,
            0, 2, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_LEFT,
            0, 0);
        add(
            defaultValueTextField,
            1, 2, 1, 1,
            1.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            INSETS_RIGHT,
            0, 0);

        // The separator spans the full row and stretches horizontally, drawing a line between the
        // descriptive rows and the flags.
        add(
            new JSeparator(),
            0, 4, 0, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            INSETS_SEP,
            0, 0);

        SybLabel primaryKeyTextLabel =
            new SybLabel(Support.getString("LABC_PRIMARY_KEY"));
        primaryKeyLabel = new SybLabel();
        add(
            primaryKeyTextLabel,
            0, 5, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_LEFT,
            0, 0);
        add(
            primaryKeyLabel,
            1, 5, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_RIGHT,
            0, 0);

        SybLabel uniqueTextLabel =
            new SybLabel(Support.getString("LABC_UNIQUE"));
        uniqueLabel = new SybLabel();
        add(
            uniqueTextLabel,
            0, 6, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_LEFT,
            0, 0);
        add(
            uniqueLabel,
            1, 6, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_RIGHT,
            0, 0);

        SybLabel allowsNullTextLabel =
            new SybLabel(Support.getString("LABC_ALLOWS_NULL"));
        // The placeholder text only gives the label a real height to measure. Setting both the
        // preferred and minimum size to 100 wide at that height keeps the value column from
        // shrinking when the controller replaces the text.
        allowsNullLabel = new SybLabel("Yes");
        allowsNullLabel.setPreferredSize(
            new Dimension(100, allowsNullLabel.getPreferredSize().height));
        allowsNullLabel.setMinimumSize(
            new Dimension(100, allowsNullLabel.getPreferredSize().height));
        add(
            allowsNullTextLabel,
            0, 7, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_LEFT,
            0, 0);
        add(
            allowsNullLabel,
            1, 7, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_RIGHT,
            0, 0);

        // button panel (at bottom)
        okButton = new SybButton(Support.getString("BTTN_OK"));
        // REMAINDER width with a CENTER anchor centres the button under both columns.
        add(okButton,
            0, 11, 0, 1,
            0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, INSETS_OK, 0, 0);

        // Giving the read-only text field the labels' background makes it look like a label, while
        // Swing still lets the user select and scroll a long default value.
        Color labelBackground = nameTextLabel.getBackground();
        defaultValueTextField.setBackground(labelBackground);
    }
}
