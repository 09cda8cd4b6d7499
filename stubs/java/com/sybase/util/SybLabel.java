/*
 * Stand-in for the widget library's label: a JLabel whose text may mark its mnemonic with "&".
 */
package com.sybase.util;

import javax.swing.*;

public class SybLabel extends JLabel
{
    public SybLabel()
    {
        super();
    }

    public SybLabel( String text )
    {
        super( text );
    }

    public SybLabel( Icon icon )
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
