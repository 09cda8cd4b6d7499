/*
 * Supplies French texts for the change-report messages. ResourceBundle.getBundle chooses this
 * class for a French locale through the _fr suffix, with the base bundle as the parent for any
 * absent key.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class
DiffResourceBundle_fr
    extends ListResourceBundle
{
    @Override protected Object[][] getContents()
    {
	return _contents;
    }

    /**
     * Each text keeps the same placeholders as its English counterpart, so callers pass one set of
     * arguments whatever the locale. The space before each colon follows French punctuation.
     */
    private Object[][] _contents =
    {
	{ "DIFF_COLUMN_ADDED", "La colonne '{0}' a été ajoutée" },
	{ "DIFF_COLUMN_ALTERED", "La colonne '{0}' a été modifiée :" },
	{ "DIFF_COLUMN_ALTERED_NAME", "nom {0} remplacé par {1}" },
	{ "DIFF_COLUMN_ALTERED_TYPE", "type {0} remplacé par {1}" },
	{ "DIFF_COLUMN_ALTERED_PKEY", "clé primaire {0} remplacée par {1}" },
	{ "DIFF_COLUMN_ALTERED_ORDINAL", "ordinal {0} remplacé par {1}" },
	{ "DIFF_COLUMN_DELETED", "La colonne '{0}' a été supprimée" },
	{ "DIFF_TABLE_ADDED", "La table '{0}' a été ajoutée" },
	{ "DIFF_TABLE_ALTERED", "La table '{0}' a été modifiée :" },
	{ "DIFF_TABLE_DELETED", "La table '{0}' a été supprimée" },
	{ "DIFF_TRIGGER_ADDED", "Le trigger '{0}' a été ajouté" },
	{ "DIFF_TRIGGER_ALTERED", "Le trigger '{0}' a été modifié" },
	{ "DIFF_TRIGGER_DELETED", "Le trigger '{0}' a été supprimé" },
    };
}
