/*
 * Stand-in for the widget library's radio button: a JRadioButton whose text may mark its mnemonic with "&".
 */
package com.sybase.util;

import javax.swing.*;

public class SybRadioButton extends JRadioButton
{
    public SybRadioButton( String text )
    {
        super( text );
    }

    @Override
    public void setText( String text )
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );
        super.setText( em.getText() );
        em.mark( this );
    }
}
