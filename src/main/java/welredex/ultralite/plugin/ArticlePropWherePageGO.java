/*
 * Builds the article property page for the where clause: a caption above an editor that fills the
 * page, with the editor package-visible for reading and setting its text.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

class ArticlePropWherePageGO extends SQLAnyGridBagPanel {

    SQLAnyEditor whereClauseEditor;

    ArticlePropWherePageGO() {
        whereClauseEditor = new SQLAnyEditor();

        whereClauseEditor.getScrollPane().setPreferredSize(
            new Dimension(350, 200));

        SybLabel whereClauseTextLabel = new SybLabel(
            Support.getString("ARTICLE_PROP_SNCM_WHERE_CLAUSE"));
        whereClauseTextLabel.setLabelFor(whereClauseEditor);

        add(whereClauseTextLabel, 0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);

        // Weights of 1.0 with BOTH fill let the editor grow when the page is resized.
        add(whereClauseEditor.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS, 0, 0);
    }
}
