/*
 * Supplies the default-language text for table-mapping validation and JDBC type messages as
 * key/message pairs read through ResourceBundle lookups. Each message holds numbered placeholders
 * such as {0} and {1} for arguments, for example a JDBC type name followed by its type code.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class TableMappingResourceBundle extends ListResourceBundle {
    /**
     * Each row is a {key, message} pair with a non-null string key. The same keys appear in the
     * German bundle, which falls back to this one for any key it lacks.
     */
    private Object[][] _contents = new Object[][]{
        {"TABLEMAPPING_INVALID_REMOTE_TABLE", "Remote table '{0}' is invalid"},
        {"TABLEMAPPING_TABLE_EMPTY", "Table '{0}' does not have any columns"},
        {"TABLEMAPPING_TABLE_NO_PKEYS", "Remote table '{0}' does not have any primary key columns"},
        {"TABLEMAPPING_NO_PKEY_MAPPING", "Primary key column '{0}' is not mapped"},
        {"TABLEMAPPING_PKEY_NOT_ENABLED", "Primary key column '{0}' is not enabled"},
        {"TABLEMAPPING_REMOTE_COLUMN_MISSING", "No remote column is specified for'{0}'"},
        {"TABLEMAPPING_CONSOLIDATED_COLUMN_MISSING", "No consolidated column is specified for '{0}'"},
        {"TABLEMAPPING_UNKNOWN_JDBC_TYPE", "Unknown JDBC type '{0}' (type code: {1})"},
        {"TABLEMAPPING_COLUMN_TYPE_CONVERSION_ERROR", "JDBC type conversion error in column '{0}' in table '{1}'"},
        {"TABLEMAPPING_PCOLUMN_TYPE_CONVERSION_ERROR", "JDBC type conversion error in column '{0}' in procedure '{1}'"}
    };

    @Override
    protected Object[][] getContents() {
        // ListResourceBundle reads this array on first lookup and caches the pairs in its own map.
        return _contents;
    }
}
