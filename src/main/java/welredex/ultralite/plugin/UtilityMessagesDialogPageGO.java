/*
 * Lays out the panel of a utility-messages dialog in five stacked rows: a caption, a read-only
 * scrolling message area, a status row with caption, status text and pulse indicator, a
 * close-when-completed checkbox, and one centered cancel/close button. Its component fields are
 * package-private, so dialog code can append messages, set status text, read the checkbox and
 * relabel the button directly.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPulseLabel;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

//****************************************************
//
//              => Global object
//
//****************************************************
class
UtilityMessagesDialogPageGO extends SQLAnyGridBagPanel {

    /**
     * Added to the panel through its scroll pane rather than directly, so the area scrolls.
     */
    SQLAnyTextArea                  messagesTextArea;
    /**
     * Starts empty; other code sets its text.
     */
    SybLabel                        statusLabel;
    SQLAnyPulseLabel                pulseLabel;
    SybCheckBox                     closeWhenCompletedCheckBox;
    SybButton                       cancelCloseButton;

    //********************************************************
    // PRIVATE INITIALIZATION
    //
    UtilityMessagesDialogPageGO() {

        // Create the messages textARea first...
        messagesTextArea = new SQLAnyTextArea();
        // Read-only for the user, so its content comes only from code.
        messagesTextArea.setEditable(false);
        // The preferred size goes on the scroll pane because that, not the text area, is what the
        // panel lays out.
        messagesTextArea.getScrollPane().setPreferredSize(new Dimension(400, 150));

        // Ok. Now the label for it...
        SybLabel messagesTextLabel = new SybLabel(
            Support.getString("UTILITY_MESSAGES_DLG_LBCM_MESSAGES"));
        messagesTextLabel.setLabelFor(messagesTextArea);

        add(messagesTextLabel, 0, 0, 0, 1,
                   0.0, 0, GridBagConstraints.WEST,
                   GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

        // Now the actual messages textarea...
        add(messagesTextArea.getScrollPane(), 0, 1, 0, 1,
                                  1.0, 1.0, GridBagConstraints.WEST,
                                  GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        // Map the status label text in the middle of the panel and the
        // label on the right hand side itself...
        SybLabel statusTextLabel = new SybLabel(
                Support.getString("LABC_STATUS"));
        // Status text and pulse indicator start empty and sit to the right of the status caption
        // in row 2.
        statusLabel = new SybLabel();
        pulseLabel = new SQLAnyPulseLabel();

        add(statusTextLabel, 0, 2, 1, 1, 0.0, 0,
                   GridBagConstraints.WEST,
                   GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        add(statusLabel, 1, 2, 1, 1, 0.0, 0,
                   GridBagConstraints.WEST,
                   GridBagConstraints.NONE,
                   SQLAnyPanelConstants.INSETS, 0, 0);
        add(pulseLabel, 2, 2, 0, 1, 0.0, 0,
                   GridBagConstraints.WEST,
                   GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                   0, 0);

        // Now for the 'close when completed'...
        closeWhenCompletedCheckBox = new SybCheckBox(
                Support.getString("UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED"));
        // Its selected state is left to other code.
        add(closeWhenCompletedCheckBox, 0, 3, 0, 1,
                   0.0, 0, GridBagConstraints.WEST,
                   GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

        // And finally the cancel/close button...
        cancelCloseButton = new SybButton(
                Support.getString("BTTN_CANCEL"));
        // The Close-labelled button exists only for this call and is never added to the panel;
        // sizing both together lets the Cancel button later show either caption at one width.
        DialogUtils.makeComponentsSameWidth(
            new SybButton[] { cancelCloseButton, new SybButton(Support.getString("BTTN_CLOSE")) } );
        // The button sits alone in the last row, centered and at its own width, since fill is
        // NONE.
        add(cancelCloseButton, 0, 4, 0, 1,
                   0.0, 0.0, GridBagConstraints.CENTER,
                   GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
    }
}
