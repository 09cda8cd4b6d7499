package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;
import com.sybase.util.UIUtils;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 *  Displays a modal dialog indicating that a long-running connect
 *  operation is occurring.
 */
class ConnectingDialog extends SybModalDialog implements Runnable {

    /**
     *  The client method that this class runs and displays a dialog for.
     */
    private Runnable _client;

    /**
     *  Whether the client method has finished running.
     */
    private boolean  _done;

    /**
     *  The message to display when connecting.
     */
    private String   _message;

    /**
     *  Constructs a new modal dialog that is shown while the given
     *  client method runs.
     */
    ConnectingDialog( Dialog parentDlg, Runnable client,
                      String message ) {
        super( parentDlg );
        init( parentDlg, client, message );
    }

    /**
     *  Constructs a new modal dialog that is shown while the given
     *  client method runs.
     */
    ConnectingDialog( Frame parentWindow, Runnable client,
                      String message ) {
        super( parentWindow );
        init( parentWindow, client, message );
    }

    /**
     *  Initializes the class.
     */
    private void init( Window owner, Runnable client,
                       String message ) {
        _client = client;
        _message = message;
        createGUI();
        setLocationRelativeTo( owner );

        _done = false;
        Thread t = new Thread( this, "ConnectingDialog thread" );
        t.start();

        if ( !_done ) {
            UIUtils.ensureWindowIsVisible( this );
            setVisible( true );
            destroyGUI();
        }

        _client = null;
    }

    /**
     *  Creates the the dialog's GUI.
     */
    private void createGUI() {
        Resources genRes = Resources.getResources( "GeneralResources" );

        JPanel p = new JPanel();
        p.setLayout( new BoxLayout( p, BoxLayout.Y_AXIS ) );
        p.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );

        ImageIcon icon = MLMonImages.getImageIcon( "connecting16" );

        SybLabel label = new SybLabel( _message );
        label.setIcon( icon );
        label.setIconTextGap( 10 );
        icon.setImageObserver( label );

        p.add( label );
        p.add( Box.createVerticalStrut( 5 ) );

        setTitle( genRes.getMLString( "01" ) );
        getContentPane().add( p );
        pack();

        setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
        setResizable( false );
    }

    /**
     *  Removes the dialog's GUI.
     */
    private void destroyGUI() {
        DialogUtils.removeComponents( this );
    }

    /**
     *  Executes the client method in a separate thread and displays the
     *  dialog for that time.
     */
    public void run() {
        if ( EventQueue.isDispatchThread() ) {
            setVisible( false );
        }
        else {
            try {
                _client.run();
            }
            finally {
                _done = true;
                SwingUtilities.invokeLater( this );
            }
        }
    }

}
