/*
 * French strings for the export dialog, under the same keys as the English table. The default
 * table names under "10" and "11" are left untranslated, so the proposed names do not depend on
 * the locale.
 */
package welredex.ml.monitor;

public class ExportDialogResources_fr extends Resources
		implements IExportDialogResources {
	/**
	 * Accented letters are written as Unicode escapes. The labels keep a space before the colon,
	 * and their "&" sits before a different letter than in the English text.
	 */
	static final Object[][] _contents = {
			{ "01", "Exportation vers une base de donn\u00e9es" },
			{ "02",
				"Cette op\u00e9ration exportera la session en cours vers une source de donn\u00e9es ODBC compatible, sous la forme de deux tables.\n\n" +
				"La table principale comportera une ligne pour chaque synchronisation et l'autre table, des informations d\u00e9taill\u00e9es par table.\n" },
			{ "06", "Table &principale :" },
			{ "08", "Table des &d\u00e9tails :" },
			{ "03", "&Remplacer toutes les donn\u00e9es existantes" },
			{ "05",
				"La bo\u00eete de dialogue d\u00e9crit le processus d'exportation et permet de d\u00e9finir les options d'exportation." },
			{ "10", "mlm_by_sync" },
			{ "11", "mlm_by_table" },
			{ "12",
				"Vous devez indiquer un nom de table qui " +
				"doit \u00eatre inf\u00e9rieur \u00e0 128 caract\u00e8res." },};

   
	public Object[][] getContents() {
		return _contents;
	}
}
