/*
 * Stand-in for the widget library's combo box: a plain JComboBox.
 */
package com.sybase.util;

import javax.swing.JComboBox;

public class SybComboBox extends JComboBox<Object>
{
    public SybComboBox()
    {
    }

    public SybComboBox( Object[] items )
    {
        super( items );
    }
}
