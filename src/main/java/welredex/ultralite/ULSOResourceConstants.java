/*
 * Holds string keys for a resource bundle: error messages for pasting columns, articles,
 * publications and tables, plus descriptions and labels for connection properties. Every
 * constant's value is identical to its own name, so a key found in a bundle file matches its
 * constant directly. Interface fields are implicitly public, static and final, so any class that
 * implements or imports the interface sees all of them as compile-time constants.
 */
package welredex.ultralite;

/**
 * Resource keys for error messages and connection property labels.
 * Each constant's value is the key itself, which is looked up in a
 * resource bundle to obtain the localized text.
 */
public interface ULSOResourceConstants {
    /**
     * Keys for errors reported when a pasted column cannot be accepted, split by cause:
     * system-defined, user-defined or computed values, data type, and size or scale out of range.
     */
    static final String COLUMN_ERRM_PASTE_SYS_DEFINED_VAL = "COLUMN_ERRM_PASTE_SYS_DEFINED_VAL";
    static final String COLUMN_ERRM_PASTE_USER_DEFINED_VAL = "COLUMN_ERRM_PASTE_USER_DEFINED_VAL";
    static final String COLUMN_ERRM_PASTE_COMPUTED_VAL = "COLUMN_ERRM_PASTE_COMPUTED_VAL";
    static final String COLUMN_ERRM_PASTE_DATA_TYPE = "COLUMN_ERRM_PASTE_DATA_TYPE";
    static final String COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE = "COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE";
    static final String COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE = "COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE";
    /**
     * Article keys: one for an article that already exists, one for an article whose table does
     * not exist.
     */
    static final String ARTICLE_ERRM_ARTICLE_EXISTS = "ARTICLE_ERRM_ARTICLE_EXISTS";
    static final String ARTICLE_ERRM_ARTICLE_TABLE_DONT_EXISTS = "ARTICLE_ERRM_ARTICLE_TABLE_DONT_EXISTS";
    /**
     * Reported when a pasted publication has no article that passes validation.
     */
    static final String PUB_ERRM_PASTE_NO_VALID_ARTICLES =
                      "PUB_ERRM_PASTE_NO_VALID_ARTICLES";
    /**
     * Reported when a pasted table lacks a primary key.
     */
    static final String TABLE_ERRM_PASTE_NO_PRIMARY_KEY = "TABLE_ERRM_PASTE_NO_PRIMARY_KEY";



    /* Connection property strings */
    static final String PROPERTY_DESC_NAME = "PROPERTY_DESC_NAME";
    static final String PROPERTY_DESC_FILE = "PROPERTY_DESC_FILE";
    static final String PROPERTY_DESC_CONN_COUNT = "PROPERTY_DESC_CONN_COUNT";
    static final String PROPERTY_DESC_GLOBAL_DB_ID = "PROPERTY_DESC_GLOBAL_DB_ID";
    static final String PROPERTY_DESC_PAGE_SIZE = "PROPERTY_DESC_PAGE_SIZE";
    static final String PROPERTY_DESC_CHECKSUM_LEVEL =
                      "PROPERTY_DESC_CHECKSUM_LEVEL";
    static final String PROPERTY_DESC_SCALE = "PROPERTY_DESC_SCALE";
    static final String PROPERTY_DESC_IDENTITY = "PROPERTY_DESC_IDENTITY";
    static final String PROPERTY_DESC_IDENTITY_PASSWORD = "PROPERTY_DESC_IDENTITY_PASSWORD";
    static final String PROPERTY_DESC_ENCRYPTION = "PROPERTY_DESC_ENCRYPTION";
    static final String PROPERTY_DESC_CHAR_SET = "PROPERTY_DESC_CHAR_SET";
    static final String PROPERTY_DESC_MAX_HASH_SIZE = "PROPERTY_DESC_MAX_HASH_SIZE";
    static final String PROPERTY_DESC_COLLATION = "PROPERTY_DESC_COLLATION";
    static final String PROPERTY_DESC_TRUSTED_CERTIFICATES = "PROPERTY_DESC_TRUSTED_CERTIFICATES";
    static final String PROPERTY_DESC_REMOTE_ID = "PROPERTY_DESC_REMOTE_ID";
    static final String PROPERTY_DESC_CASE_SENSITIVE = "PROPERTY_DESC_CASE_SENSITIVE";
    static final String PROPERTY_DESC_TIMESTAMP_FORMAT = "PROPERTY_DESC_TIMESTAMP_FORMAT";
    static final String PROPERTY_DESC_DATE_FORMAT = "PROPERTY_DESC_DATE_FORMAT";
    static final String PROPERTY_DESC_TIME_FORMAT = "PROPERTY_DESC_TIME_FORMAT";
    static final String PROPERTY_DESC_DATE_ORDER = "PROPERTY_DESC_DATE_ORDER";
    static final String PROPERTY_DESC_NEAREST_CENTURY = "PROPERTY_DESC_NEAREST_CENTURY";
    static final String PROPERTY_DESC_PRECISION = "PROPERTY_DESC_PRECISION";
    static final String PROPERTY_DESC_TIMESTAMP_INCREMENT = "PROPERTY_DESC_TIMESTAMP_INCREMENT";

    /**
     * Display labels rather than descriptions: a parenthesized placeholder for unknown values and
     * the two encryption choices, none and simple.
     */
    static final String PROPERTY_LABL_UNKNOWN_PARENTHESIZED =
        "PROPERTY_LABL_UNKNOWN_PARENTHESIZED";
    static final String PROPERTY_LABL_ENCRYPTION_NONE = "PROPERTY_LABL_ENCRYPTION_NONE";
    static final String PROPERTY_LABL_ENCRYPTION_SIMPLE =
                      "PROPERTY_LABL_ENCRYPTION_SIMPLE";
}
