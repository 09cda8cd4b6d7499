/*
 * Builds the read-only layout of the General tab in the Database Properties dialog, as a
 * two-column grid of caption labels and empty value labels. Horizontal separators split the grid
 * into three groups: name and file details, user and connection, then encryption and text
 * settings. The value labels are package-visible fields so that the general page controller in
 * DatabaseProperties can set their text after construction. The panel itself only places
 * components and never reads or changes the values.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JSeparator;

/**
 * The grid has rows 0 to 13, with captions in column 0 and values in column 1, and every cell
 * anchored WEST with the shared insets.
 */
class DatabasePropGeneralPageGO extends SQLAnyGridBagPanel
{
    /**
     * Each field below is created once in the constructor and never replaced, so the page
     * controller can rely on it being non-null while the panel is alive.
     */
    SybLabel databaseNameLabel;
    SybLabel typeLabel;
    SybLabel databaseFileNameLabel;
    SybLabel pageSizeLabel;
    /**
     * Unlike the other captions, this caption and the connection caption are kept as fields, but
     * nothing in this panel changes them after construction.
     */
    SybLabel userNameTextLabel;
    SybLabel userNameLabel;
    SybLabel connectionNameTextLabel;
    SybLabel connectionNameLabel;
    SybLabel encryptionTypeLabel;
    SybLabel caseSensitiveLabel;
    SybLabel collationLabel;
    SybLabel charSetLabel;


    DatabasePropGeneralPageGO()
    {
        // database name; type; page size filename
        SybLabel databaseIconLabel = new SybLabel(SQLAnyImageLoader.getImageIcon("database", 1002));
        this.databaseNameLabel     = new SybLabel();
        // The arguments follow the GridBagConstraints field order: gridx, gridy, gridwidth,
        // gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady.
        this.add(databaseIconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(this.databaseNameLabel,  1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the separator spans the whole
        // of row 1, and HORIZONTAL fill stretches it across the panel.
        this.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

        SybLabel typeTextLabel     = new SybLabel(Support.getString("LABC_TYPE"));;
        this.typeLabel             = new SybLabel();
        this.add(typeTextLabel,    0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,                             SQLAnyPanelConstants.INSETS, 0, 0);
        // Rows 2 to 4 give their value labels gridwidth 1, while from row 6 on the value labels
        // use 0 (REMAINDER) and take the rest of their row.
        this.add(this.typeLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,    SQLAnyPanelConstants.INSETS,       0, 0);

        SybLabel databaseFileNameTextLabel = new SybLabel(Support.getString("LABC_DATABASE_FILE"));
        this.databaseFileNameLabel = new SybLabel();
        this.add(databaseFileNameTextLabel,       0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(this.databaseFileNameLabel,        1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,  SQLAnyPanelConstants.INSETS, 0, 0);

        SybLabel pageSizeTextLabel = new SybLabel(Support.getString("LABC_PAGE_SIZE"));;
        this.pageSizeLabel         = new SybLabel();
        this.add(pageSizeTextLabel,       0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(this.pageSizeLabel,        1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,    SQLAnyPanelConstants.INSETS, 0, 0);

        // This separator closes the file details group before the user and connection rows.
        this.add(new JSeparator(), 0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

        // username; connection name
        this.userNameTextLabel       = new SybLabel(Support.getString("LABC_USER"));;
        this.userNameLabel           = new SybLabel();
        this.add(this.userNameTextLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,        SQLAnyPanelConstants.INSETS, 0, 0);
        // A gridwidth of 0 makes the user name end its row, so long names are not limited to a
        // single column cell.
        this.add(this.userNameLabel,  1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,     SQLAnyPanelConstants.INSETS, 0, 0);

        this.connectionNameTextLabel = new SybLabel(Support.getString("LABC_CONNECTION_NAME"));;
        this.connectionNameLabel     = new SybLabel();
        this.add(this.connectionNameTextLabel, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,        SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(this.connectionNameLabel,  1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,     SQLAnyPanelConstants.INSETS, 0, 0);

        // This separator opens the encryption and text settings group, which runs from row 9 to
        // row 12.
        this.add(new JSeparator(), 0, 8, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

        // encryption type; case sensitivity; collation; character set
        SybLabel encryptionTypeTextLabel = new SybLabel(Support.getString("LABC_ENCRYPTION_TYPE"));;
        this.encryptionTypeLabel         = new SybLabel();
        this.add(encryptionTypeTextLabel,     0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,         SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(this.encryptionTypeLabel,  1, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,      SQLAnyPanelConstants.INSETS, 0, 0);

        SybLabel caseSensitiveTextLabel = new SybLabel(Support.getString("LABC_CASE_SENSITIVE"));
        this.caseSensitiveLabel                         = new SybLabel();
        this.add(caseSensitiveTextLabel,                        0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,         SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(this.caseSensitiveLabel,   1, 10, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS, 0, 0);

        SybLabel collationTextLabel = new SybLabel(Support.getString("LABC_COLLATION"));;
        this.collationLabel                         = new SybLabel();
        this.add(collationTextLabel,                        0, 11, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,         SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(this.collationLabel,   1, 11, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS, 0, 0);

        SybLabel charSetTextLabel = new SybLabel(Support.getString("LABC_CHAR_SET"));;
        this.charSetLabel         = new SybLabel();
        this.add(charSetTextLabel,        0, 12, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(this.charSetLabel,         1, 12, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,    SQLAnyPanelConstants.INSETS, 0, 0);

        // The glue is the only component with non-zero weights (1.0, 1.0) and BOTH fill, so it
        // takes up any extra space. The rows above therefore stay packed at the top-left when the
        // dialog is resized.
        this.add(Box.createGlue(), 0, 13, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        return;
    }

}
