/*
 * Lays out the General tab of the publication properties dialog on a grid. The first row holds an
 * icon and an editable name field, followed by a separator, a read-only type row and trailing
 * glue. The owning page controller fills and reads the name field and listens to its document; the
 * other components never change.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JSeparator;

/**
Presentation component of <code>PublicationPropGeneralPage</code>.

@see PublicationPropGeneralPage
*/
class PublicationPropGeneralPageGO extends SQLAnyGridBagPanel {

    /**
     * Package-visible so the page controller can set the initial name, attach its document
     * listener and read the text on verify and deploy.
     */
    SQLAnyTextField publicationNameTextField;
    
    /**
     * Components are added row by row, grid rows 0 to 3, all with the same insets except the glue.
     */
    PublicationPropGeneralPageGO() {
        SybLabel publicationIconLabel
            = new SybLabel(SQLAnyImageLoader.getImageIcon("publication",
                                                          1002));
        publicationNameTextField = new SQLAnyTextField();
        
        add(publicationIconLabel,
            0,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0,
            0);
        // Spans to the end of row 0 with horizontal weight 1.0, so widening the dialog stretches
        // only the name field while the icon keeps its size.
        add(publicationNameTextField,
            1,
            0,
            GridBagConstraints.REMAINDER,
            1,
            1.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0,
            0);
        
        // Row 1 separator spans all columns and fills horizontally to divide the name from the
        // details below.
        add(new JSeparator(),
            0,
            1,
            GridBagConstraints.REMAINDER,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0,
            0);
        
        // Row 2 pairs a caption with a fixed text; neither depends on the publication.
        SybLabel typeTextLabel
            = new SybLabel(Support.getString("LABC_TYPE"));
        SybLabel typeLabel
            = new SybLabel(Support.getString("LABL_PUBLICATION"));

        add(typeTextLabel,
            0,
            2,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0,
            0);
        add(typeLabel,
            1,
            2,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0,
            0);

        // Weight 1.0 in both directions on row 3 takes up spare height, keeping the rows above
        // packed at the top when the dialog is resized.
        add(Box.createGlue(),
            0,
            3,
            GridBagConstraints.REMAINDER,
            1,
            1.0,
            1.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE,
            0,
            0);
    }

}
