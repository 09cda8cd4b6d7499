/*
 * Supplies German text for script generation: comments written into generated install and
 * uninstall scripts, error and warning messages, usage text, and the comment lines of a dblsn
 * options file. One table of key/value rows sits in an instance field and reaches
 * ListResourceBundle through getContents. ResourceBundle.getBundle can pick this class for German
 * locales by its _de suffix, and a key not listed here is looked up further along the bundle's
 * parent chain. Placeholders such as {0} and {1} stay in the values for the caller to fill in.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key map from getContents on first lookup, then answers getString
 * and getObject from that map. A key missing here and in every parent bundle ends in
 * MissingResourceException. getContents is the base class's only abstract method, so it is the
 * only member this class has to supply.
 */
public class ScriptResourceBundle_de extends ListResourceBundle {

	private Object _contents[][] = {

					{"SCRIPT_SQL_COMM","{0}"},
					{"SCRIPT_CONSOLIDATED_STRING","Konsolidiert"},
					{"SCRIPT_CONSOLIDATED_CONNECTION_STRING",
					 "Verbindungszeichenfolge {0} in Anf\u00fchrungszeichen f\u00fcr die Verbindung mit der konsolidierten Datenbank (z. B. \"DSN=mein_DSN;UID=my_user;PWD=mein_Kwt\")."},
					{"SCRIPT_CONSOLIDATED_CONNECTION_STRING_ORA",
					"sqlplus-Verbindungszeichenfolge in Anf\u00fchrungszeichen f\u00fcr die konsolidierte Datenbank (z. B. \"Benutzer/Kwt@server\")"},
					{"SCRIPT_CREATE_INDEX_FOR_SCRIPT_COMM","Einen Index f\u00fcr das Skript \'{0}\' erstellen."},
					{"SCRIPT_CREATE_SCHEMA_FOR_TABLE_COMM","Schema f\u00fcr die Tabelle \'{0}\' wird erstellt."},
					{"SCRIPT_CREATE_SHADOW_DELETE_TABLE_COMM","L\u00f6sch-Schattentabelle \'{0}\' erstellen."},
					{"SCRIPT_CREATE_SHADOW_DELETE_TRIGGER_COMM","L\u00f6sch-Schattentrigger \'{0}\' erstellen."},   
					{"SCRIPT_CREATE_SHADOW_TIMESTAMP_TABLE_COMM","Zeitstempel-Schattentabelle \'{0}\' erstellen."},
					{"SCRIPT_CREATE_SHADOW_TIMESTAMP_TRIGGER_COMM","Zeitstempel-Schattentrigger \'{0}\' erstellen."},
					{"SCRIPT_CREATE_DELETE_TRACKING_COL_COMM","Protokollierungsspalte f\u00fcr L\u00f6schungen \'{0}\' erstellen."},
					{"SCRIPT_CREATE_PUBLICATION_COMM","Publikation \'{0}\' erstellen."},
					{"SCRIPT_CREATE_SUBSCRIPTION_COMM","Subskription von \'{0}\' f\u00fcr \'{1}\' erstellen."},
					{"SCRIPT_CREATE_TABLE_COMM","Tabelle \'{0}\' erstellen."},
					{"SCRIPT_CREATE_TIMESTAMP_COL_COMM","Zeitstempelspalte \'{0}\' erstellen."},
					{"SCRIPT_CREATE_TIMESTAMP_TRIGGER_COMM","Zeitstempel-Trigger \'{0}\' erstellen."},
					{"SCRIPT_CREATE_SUBSET_COL_COMM","Teilmengen-Spalte \'{0}\' erstellen."},
					{"SCRIPT_CREATE_USER_COMM","Benutzer \'{0}\' erstellen."},
                    { "SCRIPT_CUSTOM_CONFLICT_RESOULTION_COMM",
                        "Positionieren Sie Ihre benutzerdefinierte Konfliktl\u00f6sungslogik hier. "
                        + "Sie k\u00f6nnen die alten Zeilenwerte der entfernten Datenbanken folgenderma\u00dfen abfragen:\n\n{0}\n\nDie neuen "
                        + "Zeilenwerte der entfernten Datenbanken k\u00f6nnen Sie wie folgt abfragen:\n\n{1}" },
					{"SCRIPT_CUSTOM_TABLE_SCRIPT_WARN","WARNUNG: Das Skript \'{0}\' f\u00fcr Tabelle \'{1}\' muss au\u00dfer Kraft gesetzt werden."},
					{"SCRIPT_DATABASE_DOES_NOT_SUPPORT_SQL_COMM","{0} unterst\u00fctzt Anweisung \'{1}\' nicht."},
					{"SCRIPT_DELETE_ROW_FROM_CONSOLIDATED_DATABASE_COMM","Zeile aus der konsolidierten Datenbank l\u00f6schen."},   
					{"SCRIPT_DELETE_ROW_FROM_SHADOW_DELETE_TABLE_COMM","Zeile aus der Schatten-L\u00f6schtabelle l\u00f6schen. (Dieser Trigger wird nur ben\u00f6tigt, wenn gel\u00f6schte Prim\u00e4rschl\u00fcssel nicht wieder eingef\u00fcgt werden k\u00f6nnen.)"},
					{"SCRIPT_DELETE_ROW_FROM_SHADOW_TIMESTAMP_TABLE_COMM","Zeile aus der Schatten-Zeitstempeltabelle l\u00f6schen."},
					{"SCRIPT_DISPLAY_USAGE_COMM","Syntax anzeigen"},				
					{"SCRIPT_DROP_DELETE_TRACKING_COL_COMM","Protokollierungsspalte f\u00fcr L\u00f6schungen \'{0}\' l\u00f6schen."},
					{"SCRIPT_DROP_INDEX_FOR_SCRIPT_COMM","Index f\u00fcr das Skript \'{0}\' l\u00f6schen."},
					{"SCRIPT_DROP_PUBLICATION_COMM","Publikation \'{0}\' l\u00f6schen."},
					{"SCRIPT_DROP_SCHEMA_FOR_TABLE_COMM","Schema f\u00fcr die Tabelle \'{0}\' wird gel\u00f6scht."},
					{"SCRIPT_DROP_SHADOW_DELETE_TABLE_COMM","L\u00f6sch-Schattentabelle \'{0}\' l\u00f6schen."},
					{"SCRIPT_DROP_SHADOW_DELETE_TRIGGER_COMM","L\u00f6sch-Schattentrigger \'{0}\' l\u00f6schen."},
					{"SCRIPT_DROP_SHADOW_TIMESTAMP_TRIGGER_COMM","Zeitstempel-Schattentrigger \'{0}\' l\u00f6schen."},
					{"SCRIPT_DROP_SHADOW_TIMESTAMP_TABLE_COMM","Zeitstempel-Schattentabelle \'{0}\' l\u00f6schen."},
					{"SCRIPT_DROP_SUBSCRIPTION_COMM","Subskription von \'{0}\' f\u00fcr \'{1}\' l\u00f6schen."},
					{"SCRIPT_DROP_TABLE_COMM","Tabelle \'{0}\' l\u00f6schen."},
					{"SCRIPT_DROP_TIMESTAMP_COL_COMM","Zeitstempelspalte l\u00f6schen."},
					{"SCRIPT_DROP_TIMESTAMP_TRIGGER_COMM","Zeitstempel-Trigger \'{0}\' l\u00f6schen."},
					{"SCRIPT_DROP_USER_COMM","Benutzer \'{0}\' l\u00f6schen."},
					{"SCRIPT_DROP_SUBSET_COL_COMM","Teilmengen-Spalte \'{0}\' l\u00f6schen."},
					{"SCRIPT_EXECUTING_COMMANDS_COMM","Befehle werden ausgef\u00fchrt . . ."},	
					{"SCRIPT_FAILED_TO_GENERATE_SHADOW_DELETE_TRIGGER_ERRM","FEHLER: L\u00f6sch-Schattentrigger konnte nicht generiert werden."},
					{"SCRIPT_FAILED_TO_GENERATE_SHADOW_TIMESTAMP_TRIGGER_ERRM","FEHLER: Zeitstempel-Schattentrigger konnte nicht generiert werden."},
					{"SCRIPT_FAILED_TO_GENERATE_SQL_STATEMENT_ERRM","FEHLER: Anweisung \'{0}\' konnte nicht generiert werden."},
					{"SCRIPT_FLAG_ROW_AS_DELETED_COMM","Zeile in der konsolidierten Datenbank als gel\u00f6scht markieren."},
					{"SCRIPT_FOR_CONNECTION_CONTAINS_ERRORS_ERRM","FEHLER: Ereignis \'{0}\' "
					+ "enth\u00e4lt Fehler."},
					{"SCRIPT_FOR_TABLE_CONTAINS_ERRORS_ERRM","FEHLER: Ereignis \'{0}\' "
						+ "f\u00fcr Tabelle \'{1}\' enth\u00e4lt Fehler."},
					{"SCRIPT_GENERATE_CONNECTION_EVENT","Verbindungsereignis \'{0}\' wird neu generiert."},
					{"SCRIPT_GENERATE_TABLE_EVENT","Tabellenereignis \'{0}\' f\u00fcr Tabelle \'{1}\' wird neu generiert."},
					{"SCRIPT_HEADER_INSTALL_COMM","ML Installationsskript hat {0} f\u00fcr {2} ({3}) von {1} generiert"},
					{"SCRIPT_HEADER_UNINSTALL_COMM","ML Deinstallationsskript hat {0} f\u00fcr {2} ({3}) von {1} generiert"},
					{"SCRIPT_IGNORE_UPLOADED_ROW_CONS_WINS_COMM","Ausgelesene Zeile ignorieren, sodass die konsolidierten Werte gewinnen."},
					{"SCRIPT_INSERT_ROW_INTO_CONSOLIDATED_DATABASE_COMM","Die neue Zeile in die konsolidierte Datenbank einf\u00fcgen."},
					{"SCRIPT_INSERT_ROW_INTO_SHADOW_DELETE_TABLE_COMM","Die Zeile in die L\u00f6sch-Schattentabelle einf\u00fcgen."},
					{"SCRIPT_INSERT_ROW_INTO_SHADOW_TIMESTAMP_TABLE_COMM","Die Zeile in die Zeitstempel-Schattentabelle einf\u00fcgen."},
					{"SCRIPT_INSERT_ROW_INTO_TEMP_TABLE_COMM","Die Zeile in die tempor\u00e4re Tabelle einf\u00fcgen."},					
					{"SCRIPT_INVALID_DELETE_TRACKING_MODE_ERRM","Fehler: Der Protokollmodus f\u00fcr"
						+ " L\u00f6schungen \'{0}\' ist ung\u00fcltig."},
					{"SCRIPT_INVALID_DOWNLOAD_MODE_ERRM","FEHLER: Der Download-Modus \'{0}\' ist ung\u00fcltig."},
					{"SCRIPT_INVALID_TABLE_MAPPING_ERRM","FEHLER: Die Tabellenzuordnung von \'{0}\' zu \'{1}\' ist ung\u00fcltig."},
					{"SCRIPT_INVALID_SUBSET_MODE_ERRM","FEHLER: Der Teilgruppen-Modus \'{0}\' ist ung\u00fcltig."},
					{"SCRIPT_NO_COLUMNS_TO_UPDATE_COMM","Keine Spalten zu aktualisieren."},
					{"SCRIPT_NO_SCRIPTS_TO_DEPLOY_WARN","WARNUNG: Keine Skripten bereitzustellen."},
					{"SCRIPT_NOTIFIER_NOT_ENABLED_ERRM","FEHLER: Benachrichtigungen sind deaktiviert."},
					{"SCRIPT_RDBA_CONNECT_STRING","Die REMOTE DBA-"
						+ "Verbindungszeichenfolge f\u00fcr die Synchronisation der entfernten Datenbank (z.B. \"DBF=meine_DB.db;UID=mein_SynchroBenutzer;PWD=mein_SynchKennwort\")."
						+ " Siehe auch \"GRANT REMOTE DBA-Anweisung\" in der Dokumentation."},
					{"SCRIPT_REMOTE_STRING","Entfernt"},	
					{"SCRIPT_REMOTE_CONNECTION_STRING","Die Verbindungszeichenfolge in "
						+ "Anf\u00fchrungszeichen f\u00fcr die Verbindung mit der entfernten Datenbank "
						+ "(z.B. \"DBF=meine_DB.db;UID=mein_Benutzer;PWD=mein_Kwt\")."},							
					{"SCRIPT_SETTING_VARIABLES_COMM","Variable werden festgelegt..."},
					{"SCRIPT_SYNCHRONIZE_WITH_USER_PUBLICATION_AND_OPTIONS_COMM","Diesen Client mit Benutzer \'{0}\', Publikation \'{1}\' "
						+ "und Optionen \'{2}\' synchronisieren."},
					{"SCRIPT_TYPE_NOT_SUPPORTED_ERRM","Skripten vom Typ \'{0}\' werden nicht unterst\u00fctzt."},
					{"SCRIPT_UNABLE_TO_GENERATE_INDEX_ERRM","FEHLER: Index kann nicht generiert werden."},
					{"SCRIPT_UNKNOWN_ERROR_ERRM","FEHLER: Unbekannter Fehler beim Generieren des Ereignisses."},				
					{"SCRIPT_UPDATE_COL_IN_MODIFIED_ROW_COMM","Die Spalte {0} in der ge\u00e4nderten Zeile aktualisieren."},
					{"SCRIPT_UPDATE_ROW_IN_CONSOLIDATED_DATABASE_COMM","Die Zeile in der konsolidierten Datenbank aktualisieren."},
					{"SCRIPT_UPDATE_ROW_IN_SHADOW_TIMESTAMP_TABLE_COMM","Die Zeile in der Zeitstempel-Schattentabelle aktualisieren."},
					{"SCRIPT_USAGE_STRING","Syntax:"},
					{"DBLSN_OPT_HEADER",
						"# Dies ist eine Optionsdatei zum Start von MobiLink Listener f\u00fcr Windows (dblsn)."+ "\n"},
					{"DBLSN_OPT_COMMON_STEPS",
						"# Allgemeine Anweisungen f\u00fcr das Setup:"+ "\n"},
					{"DBLSN_OPT_COMMON_STEP1",
						"#   1) \u00dcberpr\u00fcfen Sie die Verbindungsparameter in der Option -c gem\u00e4\u00df Ihrer Deployment-Umgebung."+ "\n"},
					{"DBLSN_OPT_COMMON_STEP2",
						"#   2) Sie m\u00fcssen Ihre entfernte Datenbank manuell einmal synchronisieren, bevor Sie den Listener starten."+ "\n"},
					{"DBLSN_OPT_COMMON_STEP3",
						"#   3) \u00dcberpr\u00fcfen Sie den Standort der Dateien .rid oder .udb in der Option -r gem\u00e4\u00df Ihrer Deployment-Umgebung."+ "\n"},
					{"DBLSN_OPT_CE_STEPS",
						"# Setup-Anweisungen f\u00fcr CE:"+ "\n"},
					{"DBLSN_OPT_CE_STEP1",
						"#   1) Geben Sie den kompletten Pfad f\u00fcr dbmlsync.exe oder ulsync.exe mit der Option -l an."+ "\n"},
					{"DBLSN_OPT_CE_STEP2",
						"#   2) Kopieren Sie dblsn.txt in das Stammverzeichnis Ihres Ger\u00e4ts. Sie k\u00f6nnen die Explorerfunktion von ActiveSync daf\u00fcr verwenden."+ "\n"},
					{"DBLSN_OPT_CE_STEP3",
						"#   3) Starten Sie dblsn.exe im SQLAnywhere-Installationsverzeichnis. (Der Listener holt sich standardm\u00e4\u00dfig die Datei \\dblsn.txt.)"+ "\n"},
					{"DBLSN_OPT_WIN_STEPS",
						"# Setup-Anweisungen f\u00fcr Win98, Win2K, WinXP:"+ "\n"},
					{"DBLSN_OPT_WIN_STEP1",
						"#   1) Wenn $SQLANY in der Pfadkonfiguration nicht angegeben ist, m\u00fcssen Sie den vollen Pfadnamen von dbmlsync.exe oder ulsync.exe in der Option -l eingeben."+ "\n"},
					{"DBLSN_OPT_WIN_STEP2",
						"#   2) Kopieren Sie dblsn.txt in das Verzeichnis, aus dem Sie dblsn.exe ausf\u00fchren."+ "\n"},
					{"DBLSN_OPT_WIN_STEP3",
						"#   3) Starten Sie dblsn.exe im Verzeichnis, in dem sich dblsn.txt befindet."+ "\n"},
					{"DBLSN_OPT_DBFH_TIPS",
						"# So k\u00f6nnen Sie vertrauliche Informationen in dieser Optionsdatei verbergen:"+ "\n"},
					{"DBLSN_OPT_DBFH_TIP1",
						"#   1) Benennen Sie diese Datei in plain_dblsn.txt um."+ "\n"},
					{"DBLSN_OPT_DBFH_TIP2",
						"#   2) Verwenden Sie dbfhide.exe auf Ihrem PC, um die Datei zu verschleiern und benennen Sie die Ausgabedatei dblsn.txt."+ "\n"},
					{"DBLSN_OPT_DBFH_TIP2a",
						"#      z.B.: dbfhide.exe plain_dblsn.txt dblsn.txt"+ "\n"},
					{"DBLSN_OPT_DBFH_TIP3",
						"#   3) Vernichten Sie die Datei plain_dblsn.txt oder speichern Sie sie an einem nicht zug\u00e4nglichen Speicherort."+ "\n"},
					{"DBLSN_OPT_DBFH_WARN",
						"#   WARNUNG: Die verschleierte Optionsdatei kann nicht angezeigt, zur\u00fcckverwandelt oder bearbeitet werden."+ "\n"},
					{"DBLSN_OPT_FQA",
						"# FAQs:"+ "\n"},
					{"DBLSN_OPT_FQA_Q1",
						"#   F1) Wo befindet sich die Datei mit der entfernten ID f\u00fcr eine SQLAnywhere-Datenbank?"+ "\n"},
					{"DBLSN_OPT_FQA_A1",
						"#     Antw.: Durch das Synchronisieren der Datenbank wird die .rid-Datei in demselben Verzeichnis erstellt wie die Datenbankdatei."+ "\n"},
					{"DBLSN_OPT_FQA_Q2",
						"#   F2) Wo befindet sich die Datei mit der entfernten ID f\u00fcr eine UltraLite-Datenbank?"+ "\n"},
					{"DBLSN_OPT_FQA_A2",
						"#     Antw.: Die UltraLite-Datenbankdatei ist selbst die Datei mit der entfernten ID. Die entfernte ID wird nach der ersten Synchronisation automatisch erstellt."+ "\n"},
					{"DBLSN_OPT_FQA_Q3",
						"#   F3) Kann diese Datei mit dem MobiLink Listener auf Palm-Ger\u00e4ten verwendet werden?"+ "\n"},
					{"DBLSN_OPT_FQA_A3",
						"#     Antw.: Nein. Diese Optionsdatei ist mit Listenern auf Palm-Ger\u00e4ten nicht kompatibel."+ "\n"},
					{"DBLSN_OPT_ML_USR_PWD",
						"# MobiLink-Benutzername und Kennwort"+ "\n"},
					{"DBLSN_OPT_ML_COMM",
						"# MobiLink-Kommunikationsparameter"+ "\n"},
					{"DBLSN_OPT_ML_CLIENT_SPECIFIC",
						"# Spezielles Setup f\u00fcr MobiLink-Client"+ "\n"},
					{"DBLSN_OPT_r",
						"# Datei mit entfernter ID oder UltraLite-Datenbankdatei"+ "\n"},
					{"DBLSN_OPT_t",
						"# Upload von dieser entfernten ID als DeviceTracker-Adresse f\u00fcr diesen Listener"+ "\n"},
					{"DBLSN_OPT_l",
						"# Message Handler"+ "\n"},
					{"DBLSN_OPT_RECOMMENDED",
						"# Andere empfohlene Optionen"+ "\n"},				
					{"DBLSN_OPT_nu",
						"# UDP-Listener deaktivieren"+ "\n"},
					{"DBLSN_OPT_m",
						"# Ankommende Nachricht anzeigen"+ "\n"},
					{"DBLSN_OPT_v",
						"# Ausf\u00fchrlichkeitsstufe"+ "\n"},
					{"DBLSN_OPT_o",
						"# Ausgabe an eine Logdatei anh\u00e4ngen"+ "\n"},
					{"DBLSN_OPT_os",
						"# Logdatei auf 200 KByte begrenzen"+ "\n"},
					{"DBLSN_OPT_CUSTOM_PARAMS",
						"# Zus\u00e4tzliche benutzerdefinierte Parameter"+ "\n"},
		};

	/**
	 * ListResourceBundle calls this once, when it first builds its lookup map, and not on every
	 * getString. Rows changed in the array after that point are not seen by later lookups on the
	 * same bundle.
	 */
	protected Object[][] getContents() {
		
		// Returns the field itself rather than a copy, so the base class reads this instance's own
		// rows.
		return _contents;
	}

}
