package welredex.ml.design.generate.data;

/**
 * Helper for an Oracle consolidated database, whose index and trigger names are limited to 30
 * characters.
 */
public class OraHelper extends Helper
{
    static final int ORA_NAMELEN = 30;

    OraHelper()
    {
        super(ORA_NAMELEN, ORA_NAMELEN);
    }
}
