/*
 * Supplies the French text for table-mapping error messages as a ListResourceBundle, which
 * ResourceBundle lookup picks for a French locale through the _fr suffix on the class name. Each
 * key maps to a message pattern whose numbered placeholders, {0} and {1}, are filled in by the
 * caller.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class TableMappingResourceBundle_fr extends ListResourceBundle {

    /**
     * Keys must be non-null Strings and match those of the other language bundles, so each lookup
     * finds a message in every language.
     */
    private Object[][] _contents = {
        {"TABLEMAPPING_INVALID_REMOTE_TABLE",
                "La table distante '{0}' est incorrecte"},
        {"TABLEMAPPING_TABLE_EMPTY",
                "La table '{0}' ne comporte aucune colonne"},
        {"TABLEMAPPING_TABLE_NO_PKEYS",
                "La table distante '{0}' ne comporte aucune colonne clé primaire"},
        {"TABLEMAPPING_NO_PKEY_MAPPING",
                "La colonne clé primaire '{0}' n'est pas mappée"},
        {"TABLEMAPPING_PKEY_NOT_ENABLED",
                "La colonne clé primaire '{0}' n'est pas activée"},
        {"TABLEMAPPING_REMOTE_COLUMN_MISSING",
                "Aucune colonne distante n'est spécifiée pour '{0}'"},
        {"TABLEMAPPING_CONSOLIDATED_COLUMN_MISSING",
                "Aucune colonne consolidée n'est spécifiée pour '{0}'"},
        {"TABLEMAPPING_UNKNOWN_JDBC_TYPE",
                "Type JDBC '{0}' inconnu (code du type : {1})"},
        {"TABLEMAPPING_COLUMN_TYPE_CONVERSION_ERROR",
                "Erreur de conversion du type JDBC dans la colonne '{0}' de la table '{1}'"},
        {"TABLEMAPPING_PCOLUMN_TYPE_CONVERSION_ERROR",
                "Erreur de conversion du type JDBC dans la colonne '{0}' de la procédure '{1}'"}
    };

    /**
     * The array itself is returned, not a copy, and ListResourceBundle reads it once into a cached
     * map.
     */
    @Override
    protected Object[][] getContents() { return _contents; }

}
