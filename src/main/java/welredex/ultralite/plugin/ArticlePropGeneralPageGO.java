/*
 * Lays out the general property page for an article in a grid: an icon beside the article name, a
 * separator, a type row whose value is always the article label, a publication row, and trailing
 * glue. The name and publication labels start empty and are package-visible so code outside the
 * constructor can set their text.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JSeparator;

class ArticlePropGeneralPageGO extends SQLAnyGridBagPanel {

    SybLabel articleNameLabel;
    SybLabel publicationLabel;

    ArticlePropGeneralPageGO() {
        SybLabel articleIconLabel = new SybLabel(
            SQLAnyImageLoader.getImageIcon("article", 1002));
        articleNameLabel = new SybLabel();

        add(articleIconLabel, 0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);

        // A width of 0, the value of GridBagConstraints.REMAINDER, lets this label span the rest
        // of its row; the separator and the other value labels use the same width.
        add(articleNameLabel, 1, 0, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);

        add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        SybLabel typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
        SybLabel typeLabel = new SybLabel(Support.getString("LABL_ARTICLE"));

        add(typeTextLabel, 0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);

        add(typeLabel, 1, 2, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);

        SybLabel publicationTextLabel =
            new SybLabel(Support.getString("LABC_PUBLICATION"));
        publicationLabel = new SybLabel();

        add(publicationTextLabel, 0, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);
        add(publicationLabel, 1, 3, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);
        // The glue's weights of 1.0 on both axes take all spare space, keeping the rows packed at
        // the top.
        add(Box.createGlue(), 0, 4, 0, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);
    }
}
