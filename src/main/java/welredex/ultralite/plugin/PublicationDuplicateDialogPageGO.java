/*
 * Lays out the copy dialog page: a publication icon in the left column, a group box showing the
 * original name, and a group box with the text field for the copy's name. The label and text field
 * are package-visible so the dialog page can fill and read them.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Page layout of the publication copy dialog.
 */
class PublicationDuplicateDialogPageGO extends SQLAnyGridBagPanel
{

    SybLabel originalNameLabel;
    SQLAnyTextField copyNameTextField;

    PublicationDuplicateDialogPageGO()
    {
        SybLabel publicationIconLabel = new SybLabel(SQLAnyImageLoader
                .getImageIcon("publication", 1002));
        // Anchored north so the icon stays at the top of column 0 as the page grows.
        add(publicationIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTH,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

        SQLAnyGroupBoxGridBagPanel originalPanel = new SQLAnyGroupBoxGridBagPanel(
                Support.getString("TPNL_ORIGINAL"));
        SybLabel originalNameTextLabel = new SybLabel(Support
                .getString("LABC_NAME"));
        originalNameLabel = new SybLabel();
        originalPanel.add(originalNameTextLabel, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
        originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
        // Horizontal glue with weight 1.0 in column 2 takes the spare width, keeping the name
        // caption and its value at the left.
        originalPanel.add(Box.createGlue(), 2, 0, 1, 1, 1.0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        add(originalPanel, 1, 0, 1, 1, 1.0, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        SQLAnyGroupBoxGridBagPanel copyPanel = new SQLAnyGroupBoxGridBagPanel(
                Support.getString("TPNL_COPY"));
        // Preferred width is 200, and its cell has weight 1.0 with horizontal fill, so the field
        // widens with the dialog.
        copyNameTextField = new SQLAnyTextField();
        copyNameTextField.setPreferredWidth(200);
        SybLabel copyNameTextLabel = new SybLabel(Support
                .getString("PUB_DUP_DLG_LBCM_NAME"));
        copyNameTextLabel.setLabelFor(copyNameTextField);
        copyPanel.add(copyNameTextLabel, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
        copyPanel.add(copyNameTextField, 1, 0, 1, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
        add(copyPanel, 1, 1, 1, 1, 1.0, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        // Vertical glue in row 2 with weight 1.0 takes the extra height, so both group boxes stay
        // at the top.
        add(Box.createGlue(), 0, 2, 1, 1, 0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
    }
}
