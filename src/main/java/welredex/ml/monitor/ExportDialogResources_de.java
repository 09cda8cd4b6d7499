/*
 * German strings for the export dialog, under the same keys as the English table. Keys "10" and
 * "11" keep the same default table names, so a fresh export proposes identical names in every
 * locale.
 */
package welredex.ml.monitor;

public class ExportDialogResources_de extends Resources
		implements IExportDialogResources {
	/**
	 * Umlauts are written as Unicode escapes, so the source stays plain ASCII whatever the file
	 * encoding.
	 */
	static final Object[][] _contents = {
			{ "01", "Export in eine Datenbank" },
			{ "02",
				"Die aktuelle Sitzung wird als zwei Tabellen in eine kompatible ODBC-Datenquelle exportiert.\n\n" +
				"Die Mastertabelle enth\u00e4lt eine Zeile f\u00fcr jede Synchronisation, die andere Tabelle tabellengenaue Details.\n" },
			{ "06", "&Mastertabelle:" },
			{ "08", "&Detailtabelle:" },
			{ "03", "&Bestehende Daten \u00fcberschreiben" },

			{ "05",
				"Das Dialogfeld erl\u00e4utert den Exportvorgang und definiert die Exportoptionen." },
			{ "10", "mlm_by_sync" },
			{ "11", "mlm_by_table" },
			{ "12",
				"Sie m\u00fcssen einen Tabellennamen eingeben, " +
				"der weniger als 128 Zeichen enth\u00e4lt." },};

  
	public Object[][] getContents() {
		return _contents;
	}
}
