/*
 * Holds the German messages for the same keys. ResourceBundle.getBundle selects this class for
 * German locales because of its _de suffix and uses the base bundle as its parent.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class TableMappingResourceBundle_de extends ListResourceBundle {
    /**
     * Placeholder numbers must mean the same as in the base messages, because arguments arrive in
     * the same order. For example, {0} stays the column and {1} the procedure, even where German
     * word order moves them.
     */
    private Object[][] _contents = new Object[][]{
        {"TABLEMAPPING_INVALID_REMOTE_TABLE", "Fremdtabelle '{0}' ist ungültig"},
        {"TABLEMAPPING_TABLE_EMPTY", "Tabelle '{0}' enthält keine Spalten"},
        {"TABLEMAPPING_TABLE_NO_PKEYS", "Fremdtabelle '{0}' enthält keine Primärschlüsselspalten"},
        {"TABLEMAPPING_NO_PKEY_MAPPING", "Primärschlüsselspalte '{0}' ist nicht zugeordnet"},
        {"TABLEMAPPING_PKEY_NOT_ENABLED", "Primärschlüsselspalte '{0}' ist nicht aktiviert"},
        {"TABLEMAPPING_REMOTE_COLUMN_MISSING", "Für '{0}' wurde keine Fremdspalte angegeben"},
        {"TABLEMAPPING_CONSOLIDATED_COLUMN_MISSING", "Für '{0}' wurde keine konsolidierte Spalte angegeben"},
        {"TABLEMAPPING_UNKNOWN_JDBC_TYPE", "Unbekannter JDBC-Typ '{0}' (Typcode: {1})"},
        {"TABLEMAPPING_COLUMN_TYPE_CONVERSION_ERROR", "Konvertierungsfehler von JDBC-Typ in Spalte '{0}' in Tabelle '{1}'"},
        {"TABLEMAPPING_PCOLUMN_TYPE_CONVERSION_ERROR", "Konvertierungsfehler von JDBC-Typ in Spalte '{0}' in Prozedur '{1}'"}
    };

    @Override
    protected Object[][] getContents() {
        // Returns the German pairs, which the base class loads once into its lookup map, just like
        // the default bundle.
        return _contents;
    }
}
