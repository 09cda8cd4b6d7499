/*
 * Stand-in for the widget library's HTML window: shows a page in a window of its own, or says why it
 * can't.
 */
package com.sybase.util;

import java.awt.Window;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class HTMLWindow
{
    public static void open( String url, String title, Window owner, int width, int height )
    {
        JEditorPane pane = new JEditorPane();
        pane.setEditable( false );
        try {
            pane.setPage( url );
        } catch (IOException e) {
            pane.setText( "Can't open " + url + ": " + e );
        }
        JFrame f = new JFrame( title );
        f.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
        f.add( new JScrollPane( pane ) );
        f.setSize( width, height );
        f.setLocationRelativeTo( owner );
        f.setVisible( true );
    }
}
