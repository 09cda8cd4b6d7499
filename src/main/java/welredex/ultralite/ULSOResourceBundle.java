/*
 * Supplies the default English text for a table of string keys, used when no locale-specific
 * bundle matches. ListResourceBundle answers each getString or getObject lookup from the key/value
 * pairs that getContents returns, so callers pass a key such as "TABLE_ERRM_PASTE_NO_PRIMARY_KEY"
 * and get the matching English sentence. Some values hold {0} and {1} placeholders, which callers
 * must fill in before showing the text. For example, a table name filled in as {0} yields "The
 * table 'T1' has no primary key." Any key added here should also be added to each translated
 * bundle; otherwise that locale falls back to this English text.
 */
package welredex.ultralite;

import java.util.ListResourceBundle;

/**
 * Default U.S. English ULSO resources bundle.
 */
public class ULSOResourceBundle extends ListResourceBundle implements ULSOResourceConstants
{

    /**
     * Resources returned by getContents().
     */
    static final Object[][] contents =
    {
        {"ARTICLE_ERRM_ARTICLE_EXISTS",
            "An article for the specified table already exists for this publication."},
        {"ARTICLE_ERRM_ARTICLE_TABLE_DONT_EXISTS",
            "The table '{0}' does not exist, therefore it cannot be a valid article."},
        {"COLUMN_ERRM_PASTE_SYS_DEFINED_VAL",
            "The row '{0}' has an unsupported system-defined value '{1}'."},
        {"COLUMN_ERRM_PASTE_USER_DEFINED_VAL",
            "The row '{0}' has an unsupported user-defined value '{1}'."},
        {"COLUMN_ERRM_PASTE_COMPUTED_VAL",
            "The row '{0}' has an unsupported computed value '{1}'."},
        {"COLUMN_ERRM_PASTE_DATA_TYPE",
            "The row '{0}' has an unsupported data type '{1}'."},
        {"COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE",
            "The row '{0}' has size out of range(1 to 127)."},
        {"COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE",
            "The row '{0}' has scale out of range(0 to 127)."},
        {"PUB_ERRM_PASTE_NO_VALID_ARTICLES",
            "The publication '{0}' has zero article."},
        {"TABLE_ERRM_PASTE_NO_PRIMARY_KEY",
            "The table '{0}' has no primary key."},
        {"PROPERTY_DESC_CASE_SENSITIVE",
            "Controls the case sensitivity of string comparisons"},
        {"PROPERTY_DESC_CHAR_SET",
            "The character set of the database"},
        {"PROPERTY_DESC_CHECKSUM_LEVEL",
            "The level of database page checksums enabled for the database"},
        {"PROPERTY_DESC_COLLATION",
            "Name of collation used for string comparisons"},
        {"PROPERTY_DESC_CONN_COUNT",
            "The number of active connections"},
        {"PROPERTY_DESC_DATE_FORMAT",
            "Controls the format for DATE values"},
        {"PROPERTY_DESC_DATE_ORDER",
            "Controls the order of date components"},
        {"PROPERTY_DESC_ENCRYPTION",
            "The type of encryption applied to the database"},
        {"PROPERTY_DESC_FILE",
            "The name of database file"},
        {"PROPERTY_DESC_GLOBAL_DB_ID",
            "Controls the initial value for DEFAULT GLOBAL AUTOINCREMENT columns"},
        {"PROPERTY_DESC_IDENTITY",
            "The TLS identity used during secure synchronization"},
        {"PROPERTY_DESC_IDENTITY_PASSWORD",
            "The TLS identity password used during secure synchronization"},
        {"PROPERTY_DESC_MAX_HASH_SIZE",
            "The default maximum number of bytes to use for index hashing"},
        {"PROPERTY_DESC_NAME",
            "The name of the database"},
        {"PROPERTY_DESC_NEAREST_CENTURY",
            "Controls the interpretation of two-digit years"},
        {"PROPERTY_DESC_PAGE_SIZE",
            "The page size of the database"},
        {"PROPERTY_DESC_PRECISION",
            "The maximum number of digits in decimal arithmetic"},
        {"PROPERTY_DESC_REMOTE_ID",
            "The MobiLink remote database ID"},
        {"PROPERTY_DESC_SCALE",
            "The minimum number of digits after decimal point"},
        {"PROPERTY_DESC_TIME_FORMAT",
            "Controls the format for TIME values"},
        {"PROPERTY_DESC_TIMESTAMP_FORMAT",
            "Controls the format for TIMESTAMP values"},
        {"PROPERTY_DESC_TIMESTAMP_INCREMENT",
            "Controls the precision for TIMESTAMP values"},
        {"PROPERTY_DESC_TRUSTED_CERTIFICATES",
            "Lists the trusted root certificates used during secure synchronization"},
        {"PROPERTY_LABL_ENCRYPTION_NONE",
            "None"},
        {"PROPERTY_LABL_ENCRYPTION_SIMPLE",
            "Simple"},
        {"PROPERTY_LABL_UNKNOWN_PARENTHESIZED",
            "(unknown)"},
    };

    /**
     * Returns the array of resources contained in this ResourceBundle; used
     * inside ListResourceBundle.
     */
    @Override
    public Object[][] getContents()
    {
        // The whole static table is handed back, not a copy, and ListResourceBundle reads it to
        // build its lookup the first time a key is requested. Each row must be a two-element pair
        // with a String key first and a non-null value second. A lookup for a key missing from
        // every row throws MissingResourceException rather than returning null.
        return contents;
    }
}
