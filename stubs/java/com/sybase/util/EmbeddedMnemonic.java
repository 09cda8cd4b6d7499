/*
 * Stand-in for the widget library's mnemonic parser: a label text marks its mnemonic with "&" ("&&" is a
 * plain "&"); this splits it into the shown text, the mnemonic character and its index.
 */
package com.sybase.util;

import java.awt.event.KeyEvent;

public class EmbeddedMnemonic
{
    private final String _text;
    private final char _mnemonic;
    private final int _index;

    private EmbeddedMnemonic( String text, char mnemonic, int index )
    {
        _text = text;
        _mnemonic = mnemonic;
        _index = index;
    }

    public static EmbeddedMnemonic getEmbeddedMnemonic( String label )
    {
        if (label == null)
            return new EmbeddedMnemonic( null, '\0', -1 );
        StringBuilder text = new StringBuilder( label.length() );
        char mnemonic = '\0';
        int index = -1;
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt( i );
            if (c == '&'  &&  i + 1 < label.length()) {
                c = label.charAt( ++i );
                if (c != '&'  &&  index < 0) {
                    index = text.length();
                    mnemonic = c;
                }
            }
            text.append( c );
        }
        return new EmbeddedMnemonic( text.toString(), mnemonic, index );
    }

    public char getMnemonic()
    {
        return _mnemonic;
    }

    String getText()
    {
        return _text;
    }

    /** Marks the mnemonic on a button or menu item whose text is already set. */
    void mark( javax.swing.AbstractButton b )
    {
        if (_index >= 0) {
            b.setMnemonic( KeyEvent.getExtendedKeyCodeForChar( _mnemonic ) );
            b.setDisplayedMnemonicIndex( _index );
        }
    }

    /** Marks the mnemonic on a label whose text is already set. */
    void mark( javax.swing.JLabel l )
    {
        if (_index >= 0) {
            l.setDisplayedMnemonic( KeyEvent.getExtendedKeyCodeForChar( _mnemonic ) );
            l.setDisplayedMnemonicIndex( _index );
        }
    }
}
