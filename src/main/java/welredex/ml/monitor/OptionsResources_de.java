package welredex.ml.monitor;

/**
 * This class holds the resources for the "Options" dialog.
 * 
 */
public class OptionsResources_de extends Resources implements
		IOptionsResources {

	@Override
	public Object[][] getContents() {
		return _contents;
	}

	static final Object[][] _contents = {
			// "Options"
			{ "1", "Optionen" },
			// "Preferences"
			{ "2", "Voreinstellungen" },

			// "This dialog is used to change global options."
			{ "100", "Dieses Dialogfeld wird verwendet, um die globalen Optionen zu \u00e4ndern." },

			// "Chart Layout"
			{ "3", "Diagrammlayout" },

			// "&Minimum synchronization bar height:"
            { "12", "&Mindesth\u00f6he des Synchronisationsbalkens:" },
			// "pixels"
            { "14", "Pixel" },

			// "The height must be between {0} and {1}."
            { "24", "Die H\u00f6henangabe muss zwischen {0} und {1} liegen." },

			// "Vertical &gap between synchronization bars:"
            { "15", "Vertikaler &Abstand zwischen den Synchronisationsbalken:" },
			// "%"
            { "17", "%" },

			// "The gap percentage must be between {0} and {1}."
            { "25", "Der Abstand muss zwischen {0} und {1} liegen." },

			// "Show hori&zontal chart ruler"
            { "18", "Hori&zontale Achsenbeschriftung anzeigen" },
			// "Show &vertical chart ruler"
            { "19", "&Vertikale Achsenbeschriftung anzeigen" },

			// "&Scroll chart automatically when connected"
            { "73", "Bei &laufender Verbindung Diagramm automatisch abrollen" },

			// "seconds"
            { "77", "Sekunden" },

			// "The delay must be greater than or equal to {0}."
            { "78", "Die Periode muss mindestens {0} sein." },

			// "Chart Colors"
            { "22", "Diagrammfarben" },
			// "S&ync request:"
            { "4", "S&ynchronisationsanforderung:" },
			// "Au&thenticate user:"
            { "5", "Benutzer au&thentifizieren:" },
			// "&Begin synchronization:"
            { "67", "Synchronisations&beginn:" },
			// "&Upload:"
            { "68", "&Upload:" },
			// "P&repare for download:"
            { "69", "Download v&orbereiten:" },
			// "&Download:"
            { "6", "&Download:" },
			// "&End synchronization:"
            { "7", "Synchronisations&ende:" },
			// "&Chart background:"
            { "48", "Diagramm&hintergrund:" },
			// "&Selected sync outline:"
            { "50", "&Gew\u00e4hlte Synchronisationsumrisslinie:" },
			// "Sync out&line:"
            { "52", "Synchronisationsumriss&linie:" },

			// "Overview"
			{ "26", "\u00dcbersicht" },
			// "&Keep overview window attached to main window"
            { "29", "\u00dcbersichts&fenster an Hauptfenster angeh\u00e4ngt lassen" },
			// "Colors for built-in watches (also under Watch Manager)"
            { "31", "Farben f\u00fcr integrierte \u00dcberwachungen (auch unter \u00dcberwachungsmanager)" },
			// "Ac&tive synchronizations:"
            { "32", "Ak&tive Synchronisationen:" },
			// "Completed &synchronizations:"
            { "34", "Abgeschlossene &Synchronisationen:" },
			// "&Failed synchronizations:"
            { "36", "&Fehlgeschlagene Synchronisationen:" },
			// "Chart region out&line:"
            { "38", "Um&risslinie der Diagrammzone:" },
			// "Overview &background:"
            { "27", "&Hintergrund der \u00dcbersicht:" },

			// "General"
			{ "79", "Allgemein" },
			// "The value ''{0}'' is not a valid integer or is out of range."
            { "23", "Der Wert ''{0}'' ist keine g\u00fcltige Ganzzahl oder liegt au\u00dferhalb des zul\u00e4ssigen Bereichs." },

			// "The max synchronization count must be greater than or equal to
			// {0}."
            { "94", "Die maximale Synchronisationsanzahl muss mindestens gleich {0} sein." },
			// "&Max synchronization count:"
            { "80", "&Maximale Synchronisationsanzahl:" },

			// "&Save automatically when connected to MobiLink server"
            { "82", "Automatisch &speichern, wenn eine Verbindung zum MobiLink-Server besteht" },
			// "Output &file (overwritten on each new connection):"
            { "84", "Ausgabe&datei (wird bei jeder neuen Verbindung \u00fcberschrieben):" },
			// "&Browse..."
            { "87", "&Durchsuchen..." },
			// "Save &every"
            { "89", "Periode &zwischen Speicherungen" },

			// "&Replace old synchronizations with new ones"
            { "92", "Alte Synchronisationen durch neue &ersetzen" },

			// "&Prompt to connect on startup"
            { "95", "Beim Start zum Verbinden &auffordern" },
			// "The maximum sample time must be at least {0} seconds."
            { "133", "Die maximale Vorschauzeit muss mindestens {0} Sekunden sein." },
			// "Maximum sample &time:"
            { "134", "Ma&ximale Vorschauzeit:" },

			// "Table"
			{ "101", "Tabelle" },
			// "&Hidden Columns:"
            { "102", "A&usgeblendete Spalten:" },
			// "&Visible Columns:"
            { "104", "S&ichtbare Spalten:" },
			// "You must have at least one visible column."
            { "106", "Mindestens eine Spalte muss sichtbar sein." },
			// "Add selected column to visible list"
            { "107", "Ausgew\u00e4hlte Spalte zur sichtbaren Liste hinzuf\u00fcgen (Alt+H)" },
			// Mnemonic of the add button
            { "108", "H" },
			// "Remove selected column from visible list"
            { "109", "Ausgew\u00e4hlte Spalte aus sichtbarer Liste entfernen (Alt+E)" },
			// Mnemonic of the remove button
            { "110", "E" },
			// "Move selected column up"
            { "111", "Ausgew\u00e4hlte Spalte nach oben verschieben (Alt+O)" },
			// Mnemonic of the up button
            { "112", "O" },
			// "Move selected column down"
            { "113", "Ausgew\u00e4hlte Spalte nach unten verschieben (Alt+U)" },
			// Mnemonic of the down button
            { "114", "U" },
			// "R&eset"
            { "115", "&Zur\u00fccksetzen" },

			// "Graph"
            { "128", "Diagramm" },
			// "&Utilization statistics:"
            { "120", "&Auslastungsstatistik:" },
			// "&Graph background:"
            { "122", "&Diagrammhintergrund:" },
			// "&Selection border:"
            { "130", "Aus&wahlrahmen:" },
			// "G&rid lines:"
            { "131", "&Rasterlinien:" },
			// "Show"
            { "124", "Anzeigen" },
			// "Property"
            { "125", "Eigenschaft" },
			// "Color"
            { "126", "Farbe" },
			// "Scale"
            { "127", "Dezimalstellen" },
			// "Use a&ntialiasing to smooth graph"
            { "129", "Ant&ialiasing zur Gl\u00e4ttung des Diagramms verwenden" },
			// "Auto"
            { "132", "Autom." },

	};

}

// EOF
