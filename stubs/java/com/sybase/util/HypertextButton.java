/*
 * Stand-in for the widget library's hypertext button: a borderless button that shows its text as a link.
 */
package com.sybase.util;

import java.awt.Cursor;

import javax.swing.JButton;

public class HypertextButton extends JButton
{
    public HypertextButton( String text )
    {
        super( "<html><u>" + text.replace( "&", "&amp;" ).replace( "<", "&lt;" ) + "</u></html>" );
        setForeground( java.awt.Color.BLUE );
        setBorderPainted( false );
        setContentAreaFilled( false );
        setHorizontalAlignment( LEFT );
        setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
    }
}
