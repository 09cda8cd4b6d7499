/*
 * Stand-in for the widget library's menu: a JMenu whose text may mark its mnemonic with "&".
 */
package com.sybase.util;

import javax.swing.*;

public class SybMenu extends JMenu
{
    public SybMenu( String text )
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
