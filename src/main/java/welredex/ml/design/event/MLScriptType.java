package welredex.ml.design.event;

import welredex.ml.design.common.StringHelper;

import org.apache.log4j.Logger;

/**
 * Fixed set of script types, ordered by declaration.
 */
public class MLScriptType implements Comparable
{
    
    public static final MLScriptType SQL = new MLScriptType("SQL", null);
    public static final MLScriptType JAVA = new MLScriptType("Java", null);
    public static final MLScriptType DNET = new MLScriptType(".Net", "DNet");
    
    private static final Logger logger = PackageLogger.logger;
    
    private final String _name;
    
    private static int _nextOrdinal = 0;
    /**
     * Static initializers run in text order. The three constants above take ordinals 0, 1 and 2
     * from the counter's default value before its own initializer resets it to 0. The private
     * constructor prevents any further instance.
     */
    private final int _ordinal = _nextOrdinal++;
    
    private final String _synonym;
    
    /**
     * Must list every constant; typeOf and numberScriptTypes use only this array.
     */
    private static final MLScriptType[] VALUES = new MLScriptType[] { SQL, JAVA, DNET };
    
    private MLScriptType(String name, String synonym)
    {
     _name = name;
     _synonym = synonym;
    }
    
    public int compareTo( Object obj )
    {
        // Subtraction cannot overflow with ordinals 0 to 2. An argument that is not an
        // MLScriptType throws ClassCastException.
        return _ordinal - ( (MLScriptType) obj )._ordinal;
    }
    
    public String getName()
    {
        return _name;
    }
    
    public int getOrdinal()
    {
        return _ordinal;
    }
    
    public String getSynonym()
    {
        return _synonym;
    }
    
    /**
     * Returns the number of available script types.
     * 
     * @return the number of known script types.
     */
    public static int numberScriptTypes()
    {
        return VALUES.length;
    }
    
    /**
     * Converts a string to a matching script type. Synonyms of script type names
     * are also recognized.
     * 
     * @param sType is the name or synonym of a script type. May be <code>null</code> or the empty string,
     * which yield <code>SQL</code>. Unknown values are converted to <code>SQL</code>.
     * 
     * @return the matching type.
     */
    public static MLScriptType typeOf( String sType )
    {
        if( StringHelper.isEmptyOrNull( sType ) )
        {
            return SQL; // default script type
        }
        
        for( int i = 0; i < VALUES.length; ++i )
        {
            MLScriptType scriptType = VALUES[i];
            // Names are checked before synonyms and case is ignored, so "dnet" and ".NET" both
            // give DNET.
            if( scriptType.getName().equalsIgnoreCase( sType ) )
            {
                return scriptType;
            }
            
            String alternateName = scriptType.getSynonym();
            if( alternateName != null && alternateName.equalsIgnoreCase( sType ) )
            {
                return scriptType;
            }
        }
        String logMessage = "Unknown script type " + sType + ", using SQL"; //$NON-NLS-1$
        logger.warn( logMessage );
        return SQL;
    }
    
    @Override
    public String toString()
    {
        return _name;
    }
    
}
