/*
 * Stand-in for the widget library's check box: a JCheckBox whose text may mark its mnemonic with "&".
 */
package com.sybase.util;

import javax.swing.*;

public class SybCheckBox extends JCheckBox
{
    public SybCheckBox()
    {
        super();
    }

    public SybCheckBox( String text )
    {
        super( text );
    }

    public SybCheckBox( String text, boolean selected )
    {
        super( text, selected );
    }

    @Override
    public void setText( String text )
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );
        super.setText( em.getText() );
        em.mark( this );
    }
}
