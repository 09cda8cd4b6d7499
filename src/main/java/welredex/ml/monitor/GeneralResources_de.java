/*
 * Supplies the German text for the same keys as the English table. It covers window and dialog
 * captions, column and phase names, duration units, error and prompt messages, and the
 * command-line usage help. The _de suffix follows the naming Java uses for locale variants of a
 * resource bundle. The keys, the placeholder numbers and the command-line option letters all match
 * the English table, so a lookup by key finds corresponding text in either one.
 */
package welredex.ml.monitor;

   /**
    * Duration units follow German usage where it differs from English: key 66 is min rather than
    * m, and key 68 is t rather than d. Text built from these units therefore reads differently per
    * locale. The {0}:{1} form of key 25 and the {0} and {1} slots of key 24 stay the same as in
    * English, so the same two values fill them.
    */
   public class GeneralResources_de extends Resources
	implements IGeneralResources
{
	/**
	 * Messages with placeholders keep the English numbering. For example, key 32 still uses {0}
	 * for the identifier number and {1} for the line, and keys 33 and 41 keep the doubled
	 * apostrophes around {0}. Key 21 puts its & before a different letter than the English &Apply.
	 * In key 42, the option descriptions are translated, but the option letters -o, -p, -u and -x,
	 * the mlm and csv extensions, the transport names and the keywords host and port are left as
	 * typed on the command line.
	 */
	static final Object[][] _contents = {
		{ "01",        "MobiLink Monitor"},
		{ "37",    "{0} - MobiLink Monitor"},
		{ "69",     "Dies ist das Hauptfenster des MobiLink Monitors."},

		{ "12",        "OK" },
		{ "14",         "Verarbeitet die Eingaben und führt Standardaktionen durch, z.B. Schließen des Dialogfelds" },

		{ "15",    "Abbrechen" },
		{ "17",     "Bricht den aktuellen Vorgang ab und schließt das Dialogfeld" },

		{ "21",     "Über&nehmen" },
		{ "23",      "Verarbeitet die Eingabe, ohne das Dialogfeld zu schließen" },

		{ "18",      "Hilfe" },
		{ "20",       "Zeigt Online-Hilfe für diesen Dialog an" },

		{ "06",          "Worker" },
		{ "62",            "Benutzer" },
		{ "63",         "Version" },
		{ "11",           "Startzeit" },
		{ "61",        "Dauer" },
		{ "07",         "Synchronisationsanforderung" },
		{ "08",            "Authentifizieren" },
		{ "46",           "Beginn" },
		{ "47",            "Upload" },
		{ "48",             "DL vorb." },
		{ "09",        "Download" },
		{ "10",             "Ende" },

		// these should be broken up into smaller message where each part can be altered
		// to suit per-language formats
		{ "24",     "{0} Tage, {1}" },
		{ "25",         "{0}:{1}" },
		{ "64",             "ms" },
		{ "65",              "s" },
		{ "66",              "min" },
		{ "67",              "h" },
		{ "68",              "t" },

		{ "28",      "Kommagetrennte Werte" },
		{ "49",      "MobiLink Monitor-Datei" },

		{ "38",        "Hatte Fehler" },
		{ "40",  "MobiLink-Logübersicht" },

        { "77",     "MobiLink Monitor" },
        { "78",        "SQL Anywhere MobiLink Monitor Version {0}, Build {1}" },
        { "79",      "Copyright \u00A9 2001-2006, Example Software, Inc.\n"
		    				+ "Alle Rechte vorbehalten. Alle unveröffentlichten Rechte vorbehalten. Die Software enthält \n"
							+ "vertrauliche Informationen und Geschäftsgeheimnisse von Example Software Inc. \n"
							+ "Use, duplication or disclosure of the software and documentation by the U.S. Government is\n"
							+ "subject to restrictions set forth in a license agreement between the Government and\n"
							+ "Example Software Inc. or other written agreement specifying the Government's rights\n"
							+ "to use the software and any applicable FAR provisions, for example, FAR 52.227-19.\n\n"
							+ "Dieses Produkt enthält lizenzierten Code von RSA Security Inc. Von IBM \n"
							+ "lizenzierte Teile sind verfügbar unter http://oss.software.ibm.com/icu4j/.\n\n"
							+ "Example Software, Inc., 100 Sample Lane, Anytown, CA 00000, USA" },

		{ "27",     "MobiLink Monitor-Fehler" },
		{ "76",         "Geben Sie diese Informationen an Example Software weiter." },
		{ "29",   "Die Datei {0} wurde nicht gefunden." },
        { "51",   "Beim Zugriff auf die Datei {0} ist eine Sicherheitsverletzung aufgetreten." },
		{ "50",   "Beim Schreiben der Datei ist ein Fehler aufgetreten." },
		{ "30","Das Format der Eingabedatei wird nicht erkannt. Die Datei konnte nicht geladen werden." },
		{ "31",    "Beim Lesen der Datei ist ein Fehler aufgetreten." },
		{ "32",      "ID-Nummer {0} der Zeile {1} ist ein unerwarteter Typ. Die Datei konnte nicht gelesen werden." },
		{ "33",      "Die Zeichenfolge ''{0}'' konnte nicht in ein Datum umgewandelt werden." },
		{ "52",      "Die aktuellen Synchronisationsdaten reichen nicht aus, um " +
							  "in dem Format gespeichert zu werden, das Sie ausgewählt haben." },
		{ "58",     "Diese Version des MobiLink Monitors ist nicht mit der Version des MobiLink-Servers kompatibel." },
		{ "59",	  "Die Version der Datei ist nicht mit dieser Version des MobiLink Monitors kompatibel." },
		{ "60",  "Ungültiges Dateiformat (*.{0})" },
		{ "34",  "Unerwarteter Fehler beim Lesen der Datei.\n"
														  + "(Ausnahmefehler: {0})" },
		{ "35", "Unerwarteter Fehler beim Lesen der Verbindung.\n(Ausnahmefehler: {0})" },
		{ "70",         "Kommunikationsdatenstrom konnte nicht erstellt werden." },
		{ "71",     "Verbindung konnte nicht geöffnet werden." },
                { "80",           "Beim Export in die Datenbank ist ein Fehler aufgetreten:\n {0}" },
		{ "72",           "Fehler beim Initialisieren der Verbindung." },
		{ "73", 		   "Sie haben die aktuellen Synchronisationsdaten nicht gespeichert und" +
							" verlieren sie, wenn Sie fortsetzen. Wollen Sie trotzdem fortsetzen?" },
		{ "74",  		   "{0} ist bereits vorhanden. Wollen Sie die Daten überschreiben?" },
		{ "81",    "Verbindung mit der Datenbank..." },
		{ "82",    "Verbindung mit dem MobiLink-Server..." },
		{ "83",	   "Tabelle \"{0}\" in der Datenbank hat ein Schema, das mit dem MobiLink Monitor nicht kompatibel ist." },
		{ "84",		"Die ausgewählte Datenquelle unterstützt die für den Export nötigen Datentypen nicht." },
		{ "85",   "Die ausgewählte Datenquelle unterstützt nicht alle Exportoptionen, "
							+ "daher wird ein vereinfachter Export versucht." },
		{ "86",	   "Bezeichner in Anführungszeichen sind erforderlich, werden aber von der Datenquelle nicht unterstützt. "
							+ "Versuchen Sie, sie in den Einstellungen der Datenquelle vor dem Export zu aktivieren." },
		{ "75",	              "(Unbekannt)" },
		{ "53",        "Gestartet" },
		{ "54",        "Gestoppt" },
		{ "55",         "Pausiert" },
		{ "56",           "Ja" },
		{ "57",          "Nein" },

		{ "41",     "Unbekannter Befehl bei ''{0}''.\n\n" },
		{ "42",    "Syntax:\n  mlmon [{ Verbindungsoptionen | Eingabedatei | -? }]\n" +
							  "Verbindungsoptionen:\n" +
							  "  -o Ausgabedatei.{mlm|csv}\n" +
							  "       Monitor bei Verbindungsende schließen, Sitzung \n" +
							  "       in Ausgabedatei speichern, Format wie Erweiterung\n" +
							  "  -p Kennwort\n  -u Benutzer\n  -x {tcpip|tls|http|https}[(Schlüsselwort=Wert;...)]\n" +
							  "       Schlüsselwörter sind z. B. host, port\n" +
							  "  Hinweis: -u und -x sind für Verbindung erforderlich" },
		{ "43",    "Sie müssen sowohl -u als auch -x angeben, keine Eingabedatei,\n"
							+ "um sich mit dem MobiLink-Server zu verbinden.\n\n" }
	 };

	 /**
	  * Returns the static German table itself, the same array on every call, not a copy.
	  */
	 public Object[][] getContents() { return _contents; }

}
