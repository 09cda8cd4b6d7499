/*
 * Stand-in for the widget library's push button: a JButton whose text may mark its mnemonic with "&".
 */
package com.sybase.util;

import javax.swing.*;

public class SybButton extends JButton
{
    public SybButton()
    {
    }

    public SybButton( String text )
    {
        super( text );
    }

    public SybButton( Icon icon )
    {
        super( icon );
    }

    @Override
    public void setText( String text )
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );
        super.setText( em.getText() );
        em.mark( this );
    }
}
