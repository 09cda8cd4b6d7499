package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ImageIcon;

// Graphics object for the Delete_Objects dialog
// The dialog allows for the confirmation of the cut/paste and delete operations
class DeleteObjectsDialogPageGO extends SQLAnyGridBagPanel
{
    /**
     * Row 0 holds the warning icon and first label, row 1 the second label across the full width,
     * row 2 the item list, and row 3 the Yes/No buttons.
     */
    DeleteObjectsDialogPageGO()
    {
        // set up the top controls (warning icon and the explanatory label
        SybLabel iconLabel = new SybLabel(new ImageIcon(Support.getWarningImage()));
        firstLabel = new SybMultiLineLabel();
        secondLabel = new SybMultiLineLabel();
        
        add(iconLabel,     0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);
        add(firstLabel,     1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);
        add(secondLabel,   0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);
        
        // set up the list of objects found in the model; they will be all affected by the cut/paste or delete operation
        itemsList = new SQLAnyList();
        // The scroll pane asks for 250 by 100 pixels. Row 2 has weights 1.0, so it gets all extra
        // space on resize.
        itemsList.getScrollPane().setPreferredSize(new Dimension(250,100));
        add(itemsList.getScrollPane(), 0,2,0,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS, 0, 0);
        
        // set up the bottom buttons: Yes / No
        SQLAnyGridBagPanel bottomButtonsPnl = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
        yesButton = new SybButton(Support.getString("DELETE_OBJECTS_DLG_BTTN_YES"));
        noButton = new SybButton(Support.getString("DELETE_OBJECTS_DLG_BTTN_NO"));
        // Both buttons get the same width, whatever the label lengths.
        DialogUtils.makeComponentsSameWidth(new SybButton[] { yesButton, noButton });
        // Equal 0.5 weights with EAST and WEST anchors make the two buttons meet at the centre.
        bottomButtonsPnl.add(yesButton,     0,0,1,1, 0.5,0,GridBagConstraints.EAST,GridBagConstraints.NONE,
                             INSETS_BUTTON,0,0);
        bottomButtonsPnl.add(noButton, 1,0,1,1, 0.5,0,GridBagConstraints.WEST,GridBagConstraints.NONE,
                             INSETS_BUTTON,0,0);
        add(bottomButtonsPnl,0,3,0,1,1.0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);
    }
    
    // -------------------------- membes ------------------------------
    
    SybMultiLineLabel firstLabel;
    SybMultiLineLabel secondLabel;
    SQLAnyList itemsList;
    SybButton yesButton;
    SybButton noButton;
    
    // -------------------------  constants -----------------------------------
    
    private static final Insets INSETS_BUTTON = new Insets(5,5,5,0);
}
