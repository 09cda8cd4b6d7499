/*
 * Stand-in for the widget library's check box menu item: a JCheckBoxMenuItem whose text may mark its mnemonic with "&".
 */
package com.sybase.util;

import javax.swing.*;

public class SybCheckBoxMenuItem extends JCheckBoxMenuItem
{
    public SybCheckBoxMenuItem( Action action )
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
