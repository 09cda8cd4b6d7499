/*
 * Supplies German texts for the change-report messages. ResourceBundle.getBundle picks this class
 * for a German locale by its _de suffix, and any key missing here is looked up in the base bundle.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class
DiffResourceBundle_de
    extends ListResourceBundle
{
    @Override protected Object[][] getContents()
    {
	return _contents;
    }

    /**
     * Keys must match the base bundle exactly, since lookup is by key. All thirteen base keys
     * appear here, so none of these messages falls back to English.
     */
    private Object[][] _contents =
    {
	{ "DIFF_COLUMN_ADDED", "Spalte '{0}' wurde hinzugefügt" },
	{ "DIFF_COLUMN_ALTERED", "Spalte '{0}' wurde geändert:" },
	{ "DIFF_COLUMN_ALTERED_NAME", "Name {0} nun {1}" },
	{ "DIFF_COLUMN_ALTERED_TYPE", "Typ {0} nun {1}" },
	{ "DIFF_COLUMN_ALTERED_PKEY", "Primärschlüssel {0} nun {1}" },
	{ "DIFF_COLUMN_ALTERED_ORDINAL", "Ordinalzahl {0} nun {1}" },
	{ "DIFF_COLUMN_DELETED", "Spalte '{0}' wurde gelöscht" },
	{ "DIFF_TABLE_ADDED", "Tabelle '{0}' wurde hinzugefügt" },
	{ "DIFF_TABLE_ALTERED", "Tabelle '{0}' wurde geändert:" },
	{ "DIFF_TABLE_DELETED", "Tabelle '{0}' wurde gelöscht" },
	{ "DIFF_TRIGGER_ADDED", "Trigger '{0}' wurde hinzugefügt" },
	{ "DIFF_TRIGGER_ALTERED", "Trigger '{0}' wurde geändert" },
	{ "DIFF_TRIGGER_DELETED", "Trigger '{0}' wurde gelöscht" },
    };
}
