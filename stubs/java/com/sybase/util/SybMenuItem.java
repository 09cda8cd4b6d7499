/*
 * Stand-in for the widget library's menu item: a JMenuItem whose text may mark its mnemonic with "&".
 */
package com.sybase.util;

import javax.swing.*;

public class SybMenuItem extends JMenuItem
{
    public SybMenuItem( String text )
    {
        super( text );
    }

    public SybMenuItem( Action action )
    {
        super( action );
    }

    @Override
    public void setText( String text )
    {
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic( text );
        super.setText( em.getText() );
        em.mark( this );
    }
}
