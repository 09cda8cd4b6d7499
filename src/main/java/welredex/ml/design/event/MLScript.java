package welredex.ml.design.event;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.parsesql.ParseUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The <code>MLScript</code> class represents a MobiLink script. Each script
 * object has an associated SQL string, a MobiLink script type, and a flag for
 * script errors. Scripts also have checksum properties for change-tracking.
 * There are methods for the following purposes:
 * <ul>
 * <li>getting and setting the script dirty, error and type properties</li>
 * <li>getting the script SQL text</li>
 * <li>getting the script checksum</li>
 * <li>comparing scripts for equivalence</li>
 * </ul>
 *
 */
public class MLScript implements PackageLogger
{

    /**
     * Algorithm name passed to MessageDigest.getInstance. Changing it changes every checksum, so
     * stored checksums would no longer match.
     */
    private static final String CHECKSUM_ALGORITHM = "MD5"; //$NON-NLS-1$

    /**
     * Computes the checksum of a MobiLink script.
     * 
     * @param sql
     * @return MD5 checksum of sql in string format.
     */
    public static synchronized String calcChecksum(String sql)
    {
        String result = null;
        sql = ParseUtils.canonicalSql(sql, "(?-s://.*)|(?-s:--.*)|(?s:/\\*.*\\*/)");

        // The digest is created on first use and kept in a shared static. The method is
        // synchronized because one MessageDigest instance must not be used by two threads at once.
        if( MESSAGE_DIGEST == null )
        {
            try
            {
                MESSAGE_DIGEST = MessageDigest.getInstance( CHECKSUM_ALGORITHM );
            }
            catch( NoSuchAlgorithmException ex )
            {
                // On failure the digest stays null, the error is logged and the method returns
                // null; the next call tries again.
                String msg = "Cannot load MessageDigest."; //$NON-NLS-1$
                logger.error( msg, ex ); 
            }
        }
        
        if( MESSAGE_DIGEST != null )
        {
            // digest the bytes of the SQL text in the platform default encoding
            if( sql == null )
            {
                // A null text is hashed as the empty string, so null and "" get the same checksum.
                sql = "";
            }
            byte[] digest = MESSAGE_DIGEST.digest( sql.getBytes() );
            StringBuilder sb = new StringBuilder( digest.length * 2 );
            for( byte d : digest )
            {
                // offset each byte by 128 and pad to two hex digits:
                int ud = ( 0xff & ( d + 128 ) ) | 0x100;
                // Setting bit 0x100 forces three hex digits, and substring(1) drops the leading 1,
                // leaving exactly two. Example: byte 0x05 plus 128 is 0x85, ud is 0x185, hexf is
                // "85".
                String hexf = Integer.toHexString( ud ).substring( 1 );
                sb.append( hexf );
            }
            // An MD5 digest is 16 bytes, so the result is 32 upper-case hex characters.
            result = sb.toString().toUpperCase();
        }
        
        return result;
    }

    /**
     * Shared by all scripts and only used inside the synchronized calcChecksum.
     */
    private static MessageDigest MESSAGE_DIGEST;
    
    /**
     * Cached result of calcChecksum for _text. Null means not yet computed or cleared by setText.
     */
    private String _checksum;

    /**
     * _dirty and _needsSaving are both set by markDirty but are cleared independently through
     * their setters.
     */
    private boolean _dirty;
    
    private boolean _needsSaving;

    private boolean _error;

    private String _text;

    private MLScriptType _type = MLScriptType.SQL;

    /**
     * Constructs a new MLScript object. The script text is null, the type is
     * SQL, and the flags are low.
     */
    public MLScript()
    {
        this( null, null );
    }

    /**
     * Constructs a new MLScript object.
     * 
     * @param text
     * @param type
     */
    public MLScript( String text, MLScriptType type )
    {
        // These setters call markDirty when the value changes, which is why the two flags are
        // cleared only after them, so a new script starts clean.
        setText( text );
        setType( type );
        setError( false );
        _dirty = false;
        _needsSaving = false;
    }

    /**
     * Compares this MobiLink script object to the specified object. The result
     * is <code>true</code> if and only if the argument is an MLScript object
     * having equal text, type, and error status.
     * 
     * @param obj the object to compare with.
     * @return <code>true</code> if the objects are the same; <code>false</code> otherwise.
     */
    @Override
    public boolean equals( Object obj )
    {
        if( obj == this )
        {
            return true;
        }

        if( !(obj instanceof MLScript ) )
        {
            return false;
        }

        boolean isEqual = false;
        MLScript that = (MLScript)obj;

        // Only text, error flag and type count; the checksum and the dirty and saving flags are
        // ignored. hashCode uses the same three fields.
        if( ObjectHelper.equals( this._text, that._text )
            && ObjectHelper.equals( this._error, that._error )
            && _type == that._type )
        {
            isEqual = true;
        }

        return isEqual;
    }

    /**
     * Gets this script's text.
     * 
     * @return The script's text.
     */
    public String getText()
    {
        return _text;
    }

    public String getEscapedText( String target, String replacement )
    {
        // replaceAll treats target as a regular expression, and replacement may use $ group
        // references. _text must not be null here.
        String escapedText = _text.replaceAll( target, replacement );
        return escapedText;
    }
    
    /**
     * Gets this script's MobiLink type.
     * 
     * @return This script's MobiLink type.
     */
    public MLScriptType getType()
    {
        return _type;
    }

    /**
     * Returns a hash code value for this object, combined from the hash codes
     * of this script's text, this script's error flag, and this script's
     * MobiLink script type.
     * 
     * @return A hash code integer value.
     */
    @Override
    public int hashCode()
    {
        int result = ObjectHelper.hashCode( 17, this._text );
        result = ObjectHelper.hashCode( result, this._error );
        result = ObjectHelper.hashCode( result, this._type );
        return result;
    }

    /**
     * Returns whether this <code>MLScript</code> object has been changed and
     * therefore needs to be saved.
     * 
     * @return <code>true</code> if this script needs saving.
     */
    public boolean needsSaving()
    {
        return _needsSaving;
    }
    
    /**
     * Returns whether this <code>MLScript</code> object has been changed.
     * 
     * @return <code>true</code> if this script is marked dirty, otherwise
     *         <code>false</code>.
     */
    public boolean isDirty()
    {
        return _dirty;
    }

    protected void markDirty()
    {
        setDirty( true );
        setNeedsSaving( true );
    }
    
    public void setNeedsSaving( boolean b )
    {
        _needsSaving = b;
    }
    
    public void setDirty( boolean b )
    {
        _dirty = b;
    }

    /**
     * Sets the SQL text of this script.
     * 
     * @param text
     */
    public void setText( String text )
    {
        // The cache is cleared only when the text really changes, so setting the same text keeps
        // the checksum.
        if( ( _text == null ) ? ( text != null ) : !_text.equals( text ) )
        {
            // Throw away the cached checksum. getChecksum() will recalculate it
            // the next time it's called.
            _checksum = null;
        }

        if( !ObjectHelper.equals( this._text, text ) )
        {
            this._text = text;
            markDirty();
        }
    }

    /**
     * Sets this script's MobiLink script type.
     * 
     * @param type MobiLink script type; <code>null</code> means SQL.
     */
    public void setType( MLScriptType type )
    {
        if( !ObjectHelper.equals( this._type, type ) )
        {
            // A null type is stored as SQL, so getType never returns null.
            this._type = type != null ? type : MLScriptType.SQL;
            markDirty();
        }
    }

    /**
     * Gets this script's checksum.
     * 
     * @return This script's checksum.
     */
    public String getChecksum()
    {
        // Computed on first request and reused until setText changes the text. If no digest is
        // available it stays null and is retried on the next call.
        if( _checksum == null )
        {
            _checksum = calcChecksum( _text );
        }
        return _checksum;
    }

    /**
     * Sets this script's error flag.
     * 
     * @param error If the error flag is <code>true</code>, the script
     *            encountered errors during a recent synchronization. If
     *            <code>false</code>, the script completed successfully during
     *            the most recent synchronization.
     */
    public void setError( boolean error )
    {
        if( !ObjectHelper.equals( this._error, error ) )
        {
            this._error = error;
            markDirty();
        }
    }

    /**
     * Returns whether this script encountered errors during a recently
     * completed synchronization.
     * 
     * @return <code>true</code> if the script encountered errors
     *         during the most recent synchronization.
     */
    public boolean hasError()
    {
        return this._error;
    }

}
