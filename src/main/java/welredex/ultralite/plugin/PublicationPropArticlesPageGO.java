/*
 * Builds the Articles page of the publication properties dialog: a heading label above a
 * ULPublicationEditor, exposed through the package-visible editor field.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Publication Properties dialog, Articles page.
 */
class PublicationPropArticlesPageGO extends SQLAnyGridBagPanel
{

    ULPublicationEditor editor;

    PublicationPropArticlesPageGO()
    {
        SybLabel articlesTextLabel = new SybLabel(Support
                .getString("PUB_PROP_SENC_ARTICLES"));
        
        editor = new ULPublicationEditor();
        editor.setPreferredSize(new Dimension(550, 350));
        
        add(articlesTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        // Weights of 1.0 and fill BOTH let the editor take all spare space beyond its 550 by 350
        // preferred size.
        add(editor, 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
    }
}
