/*
 * Supplies the default English messages that report tables, columns and triggers as added, deleted
 * or changed. ResourceBundle.getBundle returns this class for locales with no closer match and
 * uses it as the parent for keys a localized bundle lacks.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class
DiffResourceBundle
    extends ListResourceBundle
{
    @Override protected Object[][] getContents()
    {
	return _contents;
    }

    /**
     * Each row pairs a key with its text. The ALTERED detail rows take the old value as {0} and
     * the new value as {1}.
     */
    private Object[][] _contents =
    {
	{ "DIFF_COLUMN_ADDED", "Column '{0}' has been added" },
	{ "DIFF_COLUMN_ALTERED", "Column '{0}' has changed:" },
	{ "DIFF_COLUMN_ALTERED_NAME", "name from {0} to {1}" },
	{ "DIFF_COLUMN_ALTERED_TYPE", "type from {0} to {1}" },
	{ "DIFF_COLUMN_ALTERED_PKEY", "primary key from {0} to {1}" },
	{ "DIFF_COLUMN_ALTERED_ORDINAL", "ordinal from {0} to {1}" },
	{ "DIFF_COLUMN_DELETED", "Column '{0}' has been deleted" },
	{ "DIFF_TABLE_ADDED", "Table '{0}' has been added" },
	{ "DIFF_TABLE_ALTERED", "Table '{0}' has changed:" },
	{ "DIFF_TABLE_DELETED", "Table '{0}' has been deleted" },
	{ "DIFF_TRIGGER_ADDED", "Trigger '{0}' has been added" },
	{ "DIFF_TRIGGER_ALTERED", "Trigger '{0}' has changed" },
	{ "DIFF_TRIGGER_DELETED", "Trigger '{0}' has been deleted" },
    };
}
