/*
 * Stand-in for the help library's viewer: shows a help page in a window of its own and follows its links,
 * or says that the page is missing.
 */
package com.sybase.helpManager;

import java.awt.Window;
import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;

public class HelpViewer
{
    private final File _folder;
    private JFrame _frame;
    private JEditorPane _pane;

    HelpViewer( File folder )
    {
        _folder = folder;
    }

    public void turnPage( String key, Window parent )
    {
        File page = new File( _folder, key + ".html" );
        try {
            if (!page.isFile())
                throw new IOException( "missing" );
            if (_frame == null) {
                _pane = new JEditorPane();
                _pane.setEditable( false );
                _pane.addHyperlinkListener( e -> {
                    try {
                        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
                            _pane.setPage( e.getURL() );
                    } catch (IOException x) {
                        JOptionPane.showMessageDialog( _frame, "Can't open " + e.getURL() + ": " + x, "Help",
                                                       JOptionPane.ERROR_MESSAGE );
                    }
                } );
                _frame = new JFrame( "Help" );
                _frame.add( new JScrollPane( _pane ) );
                _frame.setSize( 640, 480 );
                _frame.setLocationRelativeTo( parent );
            }
            _pane.setPage( page.toURI().toURL() );
            _frame.setVisible( true );
            _frame.toFront();
        } catch (IOException e) {
            JOptionPane.showMessageDialog( parent, "The help page " + key + " is missing (" + page + ").",
                                           "Help", JOptionPane.ERROR_MESSAGE );
        }
    }
}
