package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

// Text field with a length limit and optional character and connection string
// checking.

class LimitedTextField extends SQLAnyTextField
{
    // Restrict input to 7-bit ASCII.
    public static final int FLAG_ASCII7 = 0x01;
    /**
     * Rejects only the plain space character, not other whitespace.
     */
    public static final int FLAG_NO_SPACE = 0x02;
    // Connection string checking.
    public static final int FLAG_CONN_STRING = 0x04;
    // Prohibit (), {}, and ;.
    public static final int FLAG_NO_GROUPING = 0x08;

    // Important limits.
    public static final int LIMIT_LENGTH = 0;
    public static final int LIMIT_ASCII7 = 5;
    public static final int LIMIT_CREATOR_ID = 7;
    public static final int LIMIT_PARM = 12;
    public static final int LIMIT_IDENTIFIER = 14;

    // Constructor for local-only string.
    LimitedTextField(int limit)
    {
        // With type 0, only the length limit and the control-character check apply.
        setDocument(new LimitedDocument(limit, 0));
    }

    // Constructor with a combination of FLAG_* restrictions.
    LimitedTextField(int limit, int type)
    {
        setDocument(new LimitedDocument(limit, type));
    }

    static class LimitedDocument extends PlainDocument
    {
	int _limit;
	boolean _ascii7, _noSpace, _connString, _noGrouping;

	LimitedDocument(int limit, int type)
	{
	    _limit = limit;
	    // Flags are bits and combine with OR. For example, FLAG_ASCII7 | FLAG_NO_SPACE is 0x03.
	    _ascii7 = (type & FLAG_ASCII7) != 0;
	    _noSpace = (type & FLAG_NO_SPACE) != 0;
	    _connString = (type & FLAG_CONN_STRING) != 0;
	    _noGrouping = (type & FLAG_NO_GROUPING) != 0;
	}

	// Return true if s can be safely inserted into the document at
	// position offset.
	public boolean validRestrictedString(String s, int offset) throws BadLocationException
	{
	    for( int i = 0; i < s.length(); i++ ) {
		char c = s.charAt( i );
		// Characters below 0x20 are always rejected. Under FLAG_ASCII7, 0x7F itself is still
		// allowed because the test is greater than 0x7F.
		if( c < 0x20 || (_ascii7 && c > 0x7F) || (_noSpace && c == ' ')
		    || (_noGrouping && (c == '(' || c == ')' || c == '{' || c == '}' || c == ';')) )
		    return false;
	    }
	    if( _connString ) {
		// The connection string check runs on the whole resulting text, not just the inserted
		// part.
		String newS = getText( 0, offset ) + s + getText( offset, getLength() - offset );
		if( !UltraLiteConnectionInfo.validParameter( newS ) ) return false;
	    }
	    return true;
	}

	public void insertString(int offset, String s, AttributeSet attr) throws BadLocationException
	{
	    if( s != null ) {
		// The limit counts chars. For example, with limit 5 and length 4, pasting "ab" is rejected
		// entirely with a beep.
		if( getLength() + s.length() <= _limit && validRestrictedString( s, offset ) ) {
		    super.insertString(offset, s, attr);
		} else {
		    Toolkit.getDefaultToolkit().beep();
		}
	    }
	}
    }

}
