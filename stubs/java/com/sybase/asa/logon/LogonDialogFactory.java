/*
 * Stand-in for the logon library's dialog: asks for the parameters of a logon source (user, password,
 * database file...), and hands them to the client on OK; it stays open while the client refuses them and
 * shows why the connection failed.
 */
package com.sybase.asa.logon;

import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Builds one modal dialog per call, with one row per key of the source: a label, a text field (a
 * password field for PWD) and, for DBF, a Browse button. OK copies every field into the source's
 * connection info before asking the client, so a refused attempt keeps the typed values. In mode
 * 1, when the first attempt made without the dialog failed, its error is shown over the owner
 * before the dialog appears.
 */
public class LogonDialogFactory
{
    private static final Map<String, String> LABELS = Map.of(
        "UID", "&User ID:", "PWD", "&Password:", "DBF", "Database &file:", "DBKEY", "&Encryption key:" );

    /**
     * Shows the logon dialog for the source at the index. In mode 1 the client is first given the
     * source as it is, and the dialog opens only when that fails.
     */
    public static void create( Window owner, String title, Image icon, LogonSource[] sources, int index,
                               LogonDialogClient client, int mode )
    {
        LogonSource source = sources[index];
        if (mode == 1  &&  client.handleOK( null, source ))
            return;

        JDialog d = new JDialog( owner, title != null ? title : "Connect", JDialog.DEFAULT_MODALITY_TYPE );
        if (icon != null)
            d.setIconImage( icon );
        JPanel fields = new JPanel( new GridBagLayout() );
        fields.setBorder( BorderFactory.createEmptyBorder( 10, 10, 0, 10 ) );
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets( 3, 3, 3, 3 );
        c.fill = GridBagConstraints.HORIZONTAL;
        ConnectionParams info = (ConnectionParams) source.getConnectionInfo();
        LinkedHashMap<String, JTextField> texts = new LinkedHashMap<>();
        for (String key : source.getKeys()) {
            JTextField t = key.equals( "PWD" ) ? new JPasswordField( 24 ) : new JTextField( 24 );
            t.setText( info.get( key ) );
            SybLabel l = new SybLabel( LABELS.get( key ) );
            l.setLabelFor( t );
            c.gridy++;
            c.gridx = 0;
            c.weightx = 0;
            fields.add( l, c );
            c.gridx = 1;
            c.weightx = 1;
            fields.add( t, c );
            if (key.equals( "DBF" )) {
                SybButton browse = new SybButton( "B&rowse..." );
                browse.addActionListener( e -> {
                    JFileChooser fc = new JFileChooser( t.getText() );
                    if (fc.showOpenDialog( d ) == JFileChooser.APPROVE_OPTION)
                        t.setText( fc.getSelectedFile().getPath() );
                } );
                c.gridx = 2;
                c.weightx = 0;
                fields.add( browse, c );
            }
            texts.put( key, t );
        }

        SybButton ok = new SybButton( "OK" ), cancel = new SybButton( "Cancel" ), help = new SybButton( "&Help" );
        ok.addActionListener( e -> {
            texts.forEach( ( key, t ) -> info.set( key, t.getText() ) );
            if (client.handleOK( d, source ))
                d.dispose();
            else if (source.getError() != null)
                showError( d, source );
        } );
        cancel.addActionListener( e -> d.dispose() );
        help.addActionListener( e -> {
            try {
                FactoryHelp.getViewer( source._helpFolder == null ? "." : source._helpFolder, "logon", "" )
                           .turnPage( "HELP_LOGON", d );
            } catch (HelpNotFoundException x) {
                JOptionPane.showMessageDialog( d, x.getMessage(), d.getTitle(), JOptionPane.ERROR_MESSAGE );
            }
        } );
        JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
        buttons.add( ok );
        buttons.add( cancel );
        buttons.add( help );
        d.getRootPane().setDefaultButton( ok );
        d.add( fields, BorderLayout.CENTER );
        d.add( buttons, BorderLayout.SOUTH );
        d.pack();
        d.setLocationRelativeTo( owner );
        if (mode == 1  &&  source.getError() != null)
            showError( owner, source );
        d.setVisible( true );
    }

    private static void showError( java.awt.Component parent, LogonSource source )
    {
        JOptionPane.showMessageDialog( parent, "Can't connect: " + source.getError().getMessage(), "Connect",
                                       JOptionPane.ERROR_MESSAGE );
    }
}
