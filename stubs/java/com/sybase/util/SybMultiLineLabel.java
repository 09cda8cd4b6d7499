/*
 * Stand-in for the widget library's multi-line label: a read-only text area that wraps its text at words
 * and looks like a label.
 */
package com.sybase.util;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class SybMultiLineLabel extends JTextArea
{
    public SybMultiLineLabel()
    {
        this( "" );
    }

    public SybMultiLineLabel( String text )
    {
        super( text );
        setEditable( false );
        setFocusable( false );
        setOpaque( false );
        setLineWrap( true );
        setWrapStyleWord( true );
        setFont( UIManager.getFont( "Label.font" ) );
        setBorder( null );
    }
}
