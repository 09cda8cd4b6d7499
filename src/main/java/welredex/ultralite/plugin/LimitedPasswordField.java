package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

// This is a local clone of LimitedTextField, providing parameter checking for
// a password field.

class LimitedPasswordField extends SQLAnyPasswordField
{
    // Constructor for local-only string.
    LimitedPasswordField(int limit)
    {
        setDocument(new LimitedDocument(limit));
    }

    /**
     * Rejects the whole insertion if it would exceed the limit, contains a control character, or
     * makes the full text an invalid connection parameter.
     */
    static class LimitedDocument extends PlainDocument
    {
	int _limit;

	LimitedDocument(int limit)
	{
	    _limit = limit;
	}

	// Return true if s can be safely inserted into the document at
	// position offset.
	public boolean validRestrictedString(String s, int offset) throws BadLocationException
	{
	    for( int i = 0; i < s.length(); i++ ) {
		char c = s.charAt( i );
		if( c < 0x20 ) return false;
	    }
	    // Checks the text as it would read after insertion. For example, inserting "X" at offset 1
	    // into "ab" checks "aXb".
	    String newS = getText( 0, offset ) + s + getText( offset, getLength() - offset );
	    if( !UltraLiteConnectionInfo.validParameter( newS ) ) return false;
	    return true;
	}

	public void insertString(int offset, String s, AttributeSet attr) throws BadLocationException
	{
	    // A null insert is ignored silently. A rejected one beeps and inserts nothing; it is never
	    // truncated to fit.
	    if( s != null ) {
		if( getLength() + s.length() <= _limit && validRestrictedString( s, offset ) ) {
		    super.insertString(offset, s, attr);
		} else {
		    Toolkit.getDefaultToolkit().beep();
		}
	    }
	}
    }

}
