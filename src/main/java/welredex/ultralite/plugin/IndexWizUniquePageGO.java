/*
 * Wizard page with an explanatory label and a checkbox that let the user mark a new index as
 * unique. The checkbox is kept in a package-visible field, so the wizard can read the choice.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyWizardGridBagPanel;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

// Wizard page for choosing whether the index is unique
class IndexWizUniquePageGO
        extends SQLAnyWizardGridBagPanel
{
    SybCheckBox //
            uniqueCheckBox;


    IndexWizUniquePageGO()
    {
        super(SQLAnyImageLoader.getImage("indexwiz", 1005)); //$NON-NLS-1$

        SybMultiLineLabel //
        uniqueTextMultiLineLabel = new SybMultiLineLabel(Support.getString("INDEX_WIZ_SENT_UNIQUE")); //$NON-NLS-1$

        uniqueCheckBox = new SybCheckBox(Support.getString("INDEX_WIZ_CHKB_UNIQUE")); //$NON-NLS-1$

        // Add to GridBagPanel
        add(uniqueTextMultiLineLabel, 1, 0, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, //
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        add(uniqueCheckBox, 1, 1, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, //
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        // The glue gets both weights of 1.0, so it takes up the spare space and keeps the label
        // and the checkbox at the top of the page.
        add(Box.createGlue(), 1, 5, 0, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, //
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
    }
}
