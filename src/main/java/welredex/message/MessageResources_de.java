/*
 * German-language table of log, status and error message texts for a messaging server and its
 * connectors. Each entry pairs a German text with a key constant taken from MessageResources. The
 * wrapper class (NoArgMessage, OneArgMessage, TwoArgMessage or ThreeArgMessage) is chosen by how
 * many numbered placeholders the text holds. The table is kept in the static list field, and
 * getContents hands that same list out to the DefaultResourceBundle machinery. Nothing else is
 * computed here: the class only stores text.
 */
package welredex.message;

import welredex.common.DefaultResourceBundle;

public class MessageResources_de extends DefaultResourceBundle
{
    /**
     * Returns the static list itself on every call, with no copy and no per-call work, so each
     * caller gets the same array instance. Editing entries in list therefore changes what every
     * lookup through this bundle sees.
     */
    public Resource[] getContents() { return list; }

    /**
     * Entries are grouped by feature, following the section comments inside the array. Keys are
     * separate per meaning even where the German text is identical, e.g. CANNOT_FIND_RECEIVE_DEST
     * and CANNOT_FIND_DEAD_MSG_DEST. Placeholders are numbered by argument position, not by where
     * they appear, so a translation may put them in any order. RECEIPTS_SYNC_STAT_CHANGED, for
     * instance, writes {1} before {0}. The UNLOCALIZED entry is just "{0}", which passes its
     * single argument through as the whole text. Entries whose text starts with \t, such as
     * GATEWAY_PARAM and CONNECTOR_LIVENESS_DATA, begin with a tab. Literal quotes in texts are
     * escaped as \".
     */
    public static final Resource[] list = {
        
        new OneArgMessage("{0}",MessageResources.UNLOCALIZED),

		new OneArgMessage("Java VM hat einen OutOfMemoryError generiert. Dies kann m\u00f6glicherweise behoben werden, indem Sie den QAnywhere-Server mit einer h\u00f6heren maximalen Speicherzuordnungsgr\u00f6\u00dfe erneut starten. Um z.B. die maximale Speicherzuordnungsgr\u00f6\u00dfe auf 512 MByte zu setzen, f\u00fcgen Sie Folgendes der Befehlszeile hinzu: -sl java { -Xmx 512M }", MessageResources.JAVA_VM_OUT_OF_MEMORY),

        new NoArgMessage("Datenbankhersteller oder Version der konsolidierten Datenbank kann nicht ermittelt werden.", MessageResources.UNDETERMINED_DBMS),
        new OneArgMessage("Beim Ermitteln des Datenbankanbieters bzw. der Version der konsolidierten Datenbank ist ein Problem aufgetreten: {0}", MessageResources.PROBLEM_DETERMINING_DBMS),
        new TwoArgMessage("Der konsolidierte Datenbankanbieter und/oder die Version werden nicht unterst\u00fctzt: {0} {1}", MessageResources.UNSUPPORTED_DBMS),
        new TwoArgMessage("Das Datenbankschema fehlt entweder oder muss aktualisiert werden. Das Problem h\u00e4ngt mit der erforderlichen Tabelle {0}: {1} zusammen.", MessageResources.SCHEMA_PROBLEM),

        new NoArgMessage("Systemeigene Verbindung kann nicht erstellt werden: Klassenname der systemeigenen Verbindung wurde nicht angegeben", MessageResources.NATIVE_CONN_CLASS_NOT_SPECIFIED),
        new OneArgMessage("Systemeigene Verbindung kann nicht erstellt werden: Klasse der systemeigenen Verbindung wurde nicht gefunden: {0}", MessageResources.NATIVE_CONN_CLASS_NOT_FOUND),
        new OneArgMessage("Systemeigene Verbindung kann nicht erstellt werden: Es gab ein Problem beim Instanzieren der systemeigenen Verbindungsklasse: {0}", MessageResources.NATIVE_CONN_CLASS_INSTANTIATION_PROBLEM),

        // start, stop, pause, and resume gateways
		        
        new OneArgMessage("Konnektor \"{0}\" wird gestartet", MessageResources.STARTING_GATEWAY),
        new OneArgMessage("Konnektor \"{0}\" wurde gestartet", MessageResources.STARTED_GATEWAY),
        new OneArgMessage("Konnektor \"{0}\" pausiert", MessageResources.PAUSED_GATEWAY),
        new OneArgMessage("Konnektor \"{0}\" fortgesetzt", MessageResources.RESUMED_GATEWAY),
        new OneArgMessage("Konnektor \"{0}\" gestoppt", MessageResources.CLOSED_GATEWAY),
        new OneArgMessage("Parameter f\u00fcr Konnektor \"{0}\"", MessageResources.GATEWAY_PARAMS_TITLE),
        new TwoArgMessage("\t{0}: {1}", MessageResources.GATEWAY_PARAM),
        new OneArgMessage("Problem beim Initialisieren des Konnektors {0}", MessageResources.GW_INIT_PROB),
        
        // read server properties file
        
        new OneArgMessage("Datei der Servereigenschaften {0} nicht gefunden", MessageResources.SERVER_PROPS_FILE_NOT_FOUND),
        new TwoArgMessage("Problem beim Laden der Servereigenschaftsdatei {0}: {1}", MessageResources.PROBLEM_LOADING_SERVER_PROPS_FILE),

        // read connector settings

        new OneArgMessage("Datei der Konnektoreigenschaften {0} nicht gefunden", MessageResources.CONNECTOR_PROPS_FILE_NOT_FOUND),
        new TwoArgMessage("Problem beim Laden der Konnektoreigenschaftsdatei {0}: {1}", MessageResources.PROBLEM_LOADING_CONNECTOR_PROPS_FILE),

        // read transmission settings

        new OneArgMessage("Datei der \u00dcbertragungsregeln {0} nicht gefunden", MessageResources.XMIT_RULES_FILE_NOT_FOUND),
        new TwoArgMessage("Problem beim Laden der Datei der \u00dcbertragungsregeln {0}: {1}", MessageResources.PROBLEM_LOADING_XMIT_RULES_FILE),

        // receiving messages
        
        new TwoArgMessage("Eingehende Nachricht mit QA-Adresse \"{0}\" empfangen. Zugewiesene Nachrichten-ID {1}.", MessageResources.RECEIVED_MSG),

        // delivering messages
        
        new TwoArgMessage("Konnektor sendet Nachricht: \"{0}\" an \"{1}\"", MessageResources.DELIVERING_MSG),
        new OneArgMessage("Konnektor hat Senden der Nachricht mit ID \"{0}\" abgeschlossen", MessageResources.DELIVERED_MSG),

        // error handling

        new OneArgMessage("Nachricht mit ID \"{0}\" wird der Warteschlange der ung\u00fcltigen Nachrichten hinzugef\u00fcgt", MessageResources.KILLING_MSG),
        new TwoArgMessage("Nachricht mit ID \"{0}\" f\u00fcr Neuversuch in Warteschlange gestellt, wegen Problem beim Senden der Nachricht: {1}", MessageResources.QUEUING_FOR_RETRY),
        new TwoArgMessage("Ausgehende Nachricht mit ID \"{0}\" hat wegen eines Problems beim Senden der Nachricht {1} die maximale Anzahl von Neuversuchen \u00fcberschritten.", MessageResources.TOO_MANY_RETRIES),

        // startup problems

	new TwoArgMessage("Problem mit der Komponenteneigenschaft \"{0}\" mit Wert \"{1}\"", MessageResources.INVALID_PROPERTY_VALUE),
        new OneArgMessage("Problem mit der Komponenteneigenschaft \"{0}\"", MessageResources.INVALID_PROPERTY),

        // receive problems

        new OneArgMessage("Problem beim Empfang der Nachricht: {0}", MessageResources.RECEIVE_PROB),

        // send problems

        new OneArgMessage("Problem beim Senden der Nachricht: {0}", MessageResources.SEND_PROB),

        // dead receipt address problems

        new TwoArgMessage("Der Wert \"{0}\", der in der Konnektoreigenschaft {1} angegeben wurde, ist keine g\u00fcltige QAnywhere-Adresse.", MessageResources.INVALID_DEAD_MESSAGE_ADDR),

        // concurrency problems

        new OneArgMessage("Die Nachricht mit der ID {0} konnte nicht empfangen werden, wahrscheinlich weil ein anderer Empf\u00e4nger die Nachricht verarbeitet.", MessageResources.MSG_RECEIVE_CONFLICT),

		// stopping live connector task

		new NoArgMessage("Es ist ein Problem beim Stoppen der Task f\u00fcr die Aktualisierung der Konnektorverf\u00fcgbarkeit aufgetreten. Sie sollten den QAnywhere-Server neu starten.", MessageResources.PROBLEM_STOPPING_LIVE_CONNECTORS_TASK),

		// processing connector liveness messages

        new TwoArgMessage("Es ist ein Problem beim Lesen der Daten zur Verf\u00fcgbarkeit des Konnektors {0} aufgetreten:  {1}", MessageResources.CONNECTOR_LIVENESS_TS_READ_PROBLEM),
        new TwoArgMessage("Daten zur Verf\u00fcgbarkeit des Konnektors {0} werden entfernt  Der Konnektor hat seine Verf\u00fcgbarkeitsdaten seit {1} nicht aktualisiert.", MessageResources.REMOVING_DEAD_CONNECTOR_LIVENESS),
        new OneArgMessage("Die Daten zur Verf\u00fcgbarkeit des Konnektors {0} haben sich ge\u00e4ndert.", MessageResources.CONNECTOR_LIVENESS_CHANGE),
        new OneArgMessage("\t{0}", MessageResources.CONNECTOR_LIVENESS_DATA),
        new OneArgMessage("Dauer des ausgehenden Prozesses: {0} ms.", MessageResources.CONNECTOR_OUTBOUND_PROCESS_TIME),
        new OneArgMessage("Dauer des eingehenden Prozesses: {0} ms.", MessageResources.CONNECTOR_INBOUND_PROCESS_TIME),
        new OneArgMessage("Unerwarteter Runtime-Fehler bei der Verarbeitung einer ausgehenden Nachricht: {0}.", MessageResources.CONNECTOR_OUTBOUND_RUNTIME_ERROR),
        new OneArgMessage("Allgemeines Problem beim Verarbeiten einer ausgehenden Nachricht: {0}", MessageResources.PROBLEM_PROCESSING_OUTBOUND_MESSAGE),
        new OneArgMessage("Bei der Markierung einer erfolgreich gesendeten ausgehenden Nachricht als erfolgreich gesendet ist ein Problem aufgetreten. Nach einer kurzen Wartezeit wird erneut versucht, die Nachricht zu markieren. Problemdetail: {0}.", MessageResources.OUTBOUND_ACK_PROBLEM),
        new OneArgMessage("=Bei der Markierung einer erfolgreich gesendeten ausgehenden Nachricht als erfolgreich gesendet ist ein Problem aufgetreten. Weitere Markierungsversuche werden gestoppt. Dies kann dazu f\u00fchren, dass die ausgehende Nachricht zu einem sp\u00e4teren Zeitpunkt erneut gesendet wird.     Problemdetail: {0}.", MessageResources.OUTBOUND_ACK_FAILURE),
        new OneArgMessage("Beim Markieren der vom Konnektor erzeugten Nachrichten als \"Endstatus = synchronisiert\" ist ein Fehler aufgetreten: {0}", MessageResources.PROBLEM_MARKING_CONN_MSGS_SYNCED),
        new OneArgMessage("F\u00fcr Markierung von Nachrichten des Konnektors ben\u00f6tigte Zeit: {0} ms.", MessageResources.CONN_MSGS_SYNCED_TIME),

        // message states

        new NoArgMessage("Offen", MessageResources.PENDING),
        new NoArgMessage("Empfang l\u00e4uft", MessageResources.RECEIVING),
        new NoArgMessage("Abgelaufen", MessageResources.EXPIRED),
        new NoArgMessage("Nicht empfangbar", MessageResources.UNRECEIVABLE),
        new NoArgMessage("Storniert", MessageResources.CANCELLED),
        new NoArgMessage("Empfangen", MessageResources.RECEIVED),
        new OneArgMessage("Unbekannter Status: {0}", MessageResources.UNKNOWN_STATE),

        // missing address in message

        new NoArgMessage("Der Nachricht fehlt die systemeigene Adresse", MessageResources.NATIVE_ADDR_NOT_SPECIFIED),

        // problems with properties in incoming message

        new NoArgMessage("QA-Adresse in eingehender systemeigener Nachricht konnte nicht festgestellt werden", MessageResources.MISSING_DEST_NAME),
        new NoArgMessage("Eingehende systemeigene Nachricht kann nicht in QA-Nachricht konvertiert werden.", MessageResources.MALFORMED_MSG),
        new NoArgMessage("Eingehende systemeigene Nachricht kann nicht gesendet werden.", MessageResources.SEND_MSG_FAILED),

        // persisting messages and errors

        new TwoArgMessage("Problem beim Gl\u00e4tten von Objekt \"{0}\" der Klasse \"{1}\"", MessageResources.DB_OBJ_FLATTEN_PROB),
        new OneArgMessage("Problem beim Gl\u00e4tten des Nachrichteninhalts: {0}", MessageResources.DB_MSG_FLATTEN_PROB),
        new OneArgMessage("Problem beim Entgl\u00e4tten des Nachrichteninhalts: {0}", MessageResources.DB_MSG_UNFLATTEN_PROB),
        new TwoArgMessage("Problem beim Lesen der Nachrichteneigenschaft \"{0}\": {1}", MessageResources.MSG_PROP_PROB),

		// Client status request problems

		new OneArgMessage("Initialisierung von Client-Statusanforderung nicht m\u00f6glich. Die Eigenschaft {0} fehlt oder ist leer.", MessageResources.CSR_INIT_FROM_DB_ERROR),
		new NoArgMessage("Client-Statusanforderung kann nicht initialisiert werden, weil keine Konnektoren zur Verwendung mit der Anforderung angegeben wurden.", MessageResources.CSR_NO_CONNECTORS_SPECIFIED),
		new OneArgMessage("Die Anforderung  konnte nicht initialisiert werden, weil ein Fehler aufgetreten ist: {0}", MessageResources.CSR_INIT_REQUEST_ERROR),
		new NoArgMessage("Konnektorstatus hat sich ge\u00e4ndert.", MessageResources.CSR_STATE_CHANGE_MSG),
		new OneArgMessage("Ein Fehler ist aufgetreten: {0}", MessageResources.CSR_ERROR_MSG),
		new NoArgMessage("Ein unbekannter Fehler ist aufgetreten.", MessageResources.CSR_UNKOWN_ERROR),

	
		// Message detail request problems
		
		new OneArgMessage("Initialisierung der Nachrichtendetailanforderung nicht m\u00f6glich. Die Eigenschaft {0} fehlt oder ist leer.", MessageResources.MDR_INIT_FROM_DB_ERROR),

		// REPORT PROBLEMS
		new NoArgMessage("Geplanter Bericht", MessageResources.SCHEDULE_REPORT_MSG),
		new NoArgMessage("Einmal-Bericht", MessageResources.ONE_TIME_REPORT_MSG),
		new NoArgMessage("Der Berichtanforderung fehlt eine Antwortadresse. Entweder <replyAddr>-Tag setzen oder ReplyTo-Kopfzeileneigenschaft verwenden.", MessageResources.MISSING_REPLY_ADDR),
		new NoArgMessage("Der Berichtanforderung fehlt eine Anforderungs-ID. <RequestId>-Tag muss auf einen nicht-leeren Wert gesetzt werden.", MessageResources.MISSING_REQUEST_ID),
        new OneArgMessage("Ein Bericht wurde an \"{0}\" gesendet", MessageResources.REPORT_SENT),

        // JMS initialization problems

        new OneArgMessage("JMS-Ziel {0} im JNDI-Kontext kann nicht gefunden werden", MessageResources.CANNOT_FIND_RECEIVE_DEST),
        new OneArgMessage("JMS-Ziel {0} im JNDI-Kontext kann nicht gefunden werden", MessageResources.CANNOT_FIND_DEAD_MSG_DEST),
        new OneArgMessage("JMS Themen-Factory {0} im JNDI-Kontext kann nicht gefunden werden", MessageResources.CANNOT_FIND_TOPIC_FACTORY),
        new OneArgMessage("JMS Warteschlangen-Factory {0} im JNDI-Kontext kann nicht gefunden werden", MessageResources.CANNOT_FIND_QUEUE_FACTORY),
        new OneArgMessage("Verbindung zum JMS-Ziel {0} konnte nicht hergestellt werden: keine geeignete Verbindungs-Factory vorhanden", MessageResources.CANNOT_CREATE_DEST),
        new OneArgMessage("Problem bei Fertigstellung der JMS-Initialisierung: {0}", MessageResources.JMS_INITIALIZATION_PROBLEM),

        // JMS send messages

        new OneArgMessage("Externe JMS-Nachricht wird an Ziel {0} gesendet", MessageResources.JMS_SEND),

        // JMS problems

        new TwoArgMessage("Mindestens eine der Konnektoreigenschaften {0} und {1} muss angegeben werden", MessageResources.JMS_GW_MISSING_PROPS),
        new OneArgMessage("Problem beim Verbindungsaufbau zu dem externen JMS-Provider: {0}", MessageResources.JMS_GW_INIT_PROB),
		new OneArgMessage("Nicht unterst\u00fctzter JMS-Nachrichtentyp: {0}", MessageResources.JMS_UNSUPPORTED_JMS_TYPE),

		// Evaluation problems

        new TwoArgMessage("Problem beim Auswerten der \u00dcbertragungsregeln f\u00fcr Client {0}: {1}", MessageResources.PROBLEM_EVALUATING_RULES_FOR_USER),
		new TwoArgMessage("Auswertung der \u00dcbertragungsregel f\u00fcr Client {0}: {1}", MessageResources.EVALUATING_RULE),

        // periodic tasks

        new OneArgMessage("Problem beim Initialisieren der \u00dcbertragungsregel-Engine: {0}", MessageResources.NOTIFIER_MGR_INIT_PROB),
        new NoArgMessage("Standard-\u00dcbertragungsregeln werden verwendet.", MessageResources.USING_DEFAULT_XMIT_RULES),
        new OneArgMessage("Benachrichtigung f\u00fcr Client {0} wird hinzugef\u00fcgt", MessageResources.NOTIFICATION_FOR_USER),
        new OneArgMessage("Benachrichtigung f\u00fcr Client {0} wird gel\u00f6scht", MessageResources.CLEARING_NOTIFICATION_FOR_USER),
        new TwoArgMessage("Problem beim Aufbereiten der Nachricht von Client {0}: {1}", MessageResources.PROBLEM_STAGING_MSGS),
        new TwoArgMessage("Problem beim Aufbereiten der Nachricht mit ID {0}: {1}", MessageResources.PROBLEM_STAGING_MSG),

        // rules

        new NoArgMessage("Regel-Engine ist nicht initialisiert", MessageResources.UNINITIALIZED_RULE_ENGINE),

        // customizable notifier

        new NoArgMessage("Verweise auf globale Eigenschaften oder Nachrichteneigenschaften von einer Regel werden in diesem Datenbankmanagementsystem nicht unterst\u00fctzt", MessageResources.PROP_REF_UNSUPPORTED),
        new NoArgMessage("QAnywhere Notifier nicht bereit zum Versenden von Benachrichtigungen", MessageResources.NOTIFIER_NOT_READY),

		// Performance tuning messages

		new OneArgMessage("Download-Vorbereitungszeit: {0} ms.", MessageResources.FILTER_MESSAGES_TIME),
		new OneArgMessage("Download-Statusvorbereitungszeit: {0} ms.", MessageResources.FILTER_STATUS_TIME),
		new OneArgMessage("Upload-Prozesszeit: {0} ms.", MessageResources.UPLOAD_PROCESS_TIME),
		new OneArgMessage("Download-Best\u00e4tigungszeit: {0} ms.", MessageResources.MSG_CONF_TIME),
		new OneArgMessage("Download-Bereinigungszeit: {0} ms.", MessageResources.DOWNLOAD_CLEANUP_TIME),
		new OneArgMessage("Dauer des Nachrichtenablaufs: {0} ms.", MessageResources.MSG_EXPIRE_TIME),
		new OneArgMessage("Dauer der Nachrichtenl\u00f6schung: {0} ms.", MessageResources.MSG_DELETE_TIME),
        new TwoArgMessage("Benachrichtigung-Evaluierungszeit f\u00fcr Client {0}: {1} ms.", MessageResources.NOTIFICATION_TIME),

        	// Expression parsing exceptions
        
        new TwoArgMessage("Unerwarteter Token {0} in Ausdruck {1}", MessageResources.UNEXPECTED_TOKEN),
        new OneArgMessage("Unerwartetes Eingabeende in Ausdruck {0}", MessageResources.UNEXPECTED_EOI),
        new OneArgMessage("Nicht beendete Zeichenfolge in Ausdruck {0}", MessageResources.UNTERMINATED_STR),
        new NoArgMessage("Nicht beendeter Abschnitt in INI-Datei.", MessageResources.UNTERMINATED_SECTION),
        new ThreeArgMessage("Uhrzeit {0} in Zeitplan {1} kann nicht syntaktisch analysiert werden. Das Zeitformat muss dem Muster {2} entsprechen", MessageResources.BAD_TIME),
        new ThreeArgMessage("Datum {0} in Zeitplan {1} kann nicht syntaktisch analysiert werden. Das Datumsformat muss dem Muster {2} entsprechen", MessageResources.BAD_DATE),

        	// Expression evaluation exceptions
        	
        new OneArgMessage("Ung\u00fcltige Argumente f\u00fcr Funktion {0}", MessageResources.INVALID_FUNC_ARGS),
        new OneArgMessage("Ausdruckstyp kann nicht in arithmetischer Operation verwendet werden: {0}", MessageResources.INVALID_ARITH_TYPE),
        new OneArgMessage("Ausdruckstyp kann nicht in boolescher Operation verwendet werden: {0}", MessageResources.INVALID_BOOL_TYPE),
        
            // tasks
            
        new OneArgMessage("Gesamtzahl gel\u00f6schter Nachrichten: {0}", MessageResources.TOTAL_MSGS_DELETED),
        new OneArgMessage("Gesamtzahl abgelaufener Nachrichten: {0}", MessageResources.TOTAL_MSGS_EXPIRED),
        new TwoArgMessage("Gesamtzahl als \u00dcbertragungsstatus Empfangen markiert mit Wert {1}: {0}", MessageResources.RECEIPTS_SYNC_STAT_CHANGED),
        new TwoArgMessage("Gesamtzahl als Nachrichtenstatus markiert mit Wert {1}: {0}", MessageResources.MSGS_SYNC_STAT_CHANGED),
        
                // web applications messages
        new NoArgMessage("In der vom QAnywhere Server Manager empfangenen Nachricht fehlte ein Wert f\u00fcr die Authentifizierungseigenschaft ias_ServerPassword", MessageResources.MSG_SERVER_AUTH_MISSING), 
        new NoArgMessage("Die vom QAnywhere Server Manager empfangene Nachricht konnte nicht authentifiziert werden. Die Authentifizierungseigenschaft ias_ServerPassword der Nachricht muss mit der Server-Eigenschaft welredex.qa.server.password.e \u00fcbereinstimmen.", MessageResources.MSG_SERVER_AUTH_FAILURE),
		new OneArgMessage("Eine Anforderung, den Konnektor {0} zu stoppen, ist fehlgeschlagen, da der Konnektor nicht gestartet wurde", MessageResources.CONN_STOP_FAILURE_MISSING),
		new OneArgMessage("Die \u00dcbertragungsregeln f\u00fcr den Client {0} werden aktualisiert", MessageResources.RULES_RESTARTING),

		// Messaging layer errors/messages
        new OneArgMessage("Server XML-Parser konnte nicht erstellt werden: {0}", MessageResources.PROBLEM_CREATING_XML_PARSER),
        new TwoArgMessage("Problem beim Lesen des QAnywhere-Serverdatenstrom: Nicht unterst\u00fctzte Datenstromversion: {0}. Die h\u00f6chste unterst\u00fctzte  Version ist {1}.", MessageResources.ML_STRM_VERSION_MISMATCH),
        new OneArgMessage("Problem beim Lesen des QAnywhere-Serverdatenstroms: Nicht unterst\u00fctzter Befehl: {0}", MessageResources.ML_STRM_UNKNOWN_CMD),
        new NoArgMessage("Problem beim Lesen des QAnywhere-Serverdatenstroms: Unerwartetes Ende des Datenstroms.", MessageResources.ML_STRM_UNEXPECTED_EOS),
        new OneArgMessage("Problem beim Lesen des QAnywhere-Serverdatenstroms: {0}.", MessageResources.ML_STRM_PROBLEM),
        new NoArgMessage("QAnywhere-Server l\u00e4uft nicht.", MessageResources.ML_STRM_SERVER_NOT_RUNNING),
        new OneArgMessage("QAnywhere-Server nicht gefunden: {0}.", MessageResources.ML_STRM_SERVER_NOT_FOUND),
        new TwoArgMessage("Problem beim Zugriff auf QAnywhere-Server {0}: {1}", MessageResources.ML_STRM_SERVER_PROBLEM),
        new OneArgMessage("Problem beim Zugriff auf QAnywhere-Server vom Client: {0}", MessageResources.ML_STRM_CLIENT_PROBLEM),
        new OneArgMessage("Die angeforderte Server\u00e4nderung war erfolgreich, aber daes ein Problem mit der Verbindung zum Server gab, kann es einige Minuten dauern,bis die \u00c4nderung in Kraft gesetzt wird. Problemdetails: {0}", MessageResources.ML_STRM_CONN_PROBLEM),
        new OneArgMessage("Problem festgestellt beim Ausl\u00f6sen von Nachrichten\u00fcbertragung: {0}", MessageResources.TRIGGER_SEND_RECEIVE_PROBLEM),
        new OneArgMessage("Problem festgestellt beim Senden der Nachricht {0}", MessageResources.GUI_SEND_MSG_PROBLEM),
        new TwoArgMessage("Problem festgestellt beim Erstellen von Client {0}: {1}", MessageResources.CLIENT_CREATE_PROBLEM),
        new TwoArgMessage("Problem festgestellt beim L\u00f6sen von Client {0}: {1}", MessageResources.CLIENT_DELETE_PROBLEM),
        
                // Group support
        
        new OneArgMessage("Mitgliedfilter-Evaluierungszeit: {0} ms.", MessageResources.GROUP_MEMBER_FILTER_TIME),
        new TwoArgMessage("Problem beim Auswerten der Filterregeln f\u00fcr Mitglied {0}: {1}", MessageResources.PROBLEM_EVALUATING_RULES_FOR_MEMBER),
        
       
       //	Web service Connector messages
       new TwoArgMessage("Der externe Server an \"{0}\" hat nicht mit HTTP 200 OK geantwortet, sondern mit \"{1}\"", MessageResources.WS_NOT_HTTP_OK),
       new TwoArgMessage("Der Proxy-Server an \"{0}\" hat nicht mit HTTP 200 OK geantwortet, sondern mit \"{1}\"", MessageResources.WS_PROXY_NOT_HTTP_OK),
       new OneArgMessage("Die eingehende Nachricht mit Nachricht-ID {0} hat keine Webdienste-Anforderungs-ID", MessageResources.WS_NO_REQUEST_ID),
       new OneArgMessage("Dem Webdienste-Konnektor fehlt die erforderliche Eigenschaft \"{0}\"", MessageResources.WS_MISSING_REQUIRED_PROPERTY),
       new TwoArgMessage("Die URL \"{0}\" konnte nicht syntaktisch analysiert werden: {1}", MessageResources.WS_MALFORMED_URL),
       new OneArgMessage("Das URL-Schema \"{0}\" kann vom Webdienste-Konnektor nicht nachvollzogen werden", MessageResources.WS_UNRECOGNIZED_SCHEME),
       new OneArgMessage("Log-Stufe \"{0}\" nicht nachvollziehbar, statt dessen wird 2 verwendet", MessageResources.WS_INVALID_LOG_LEVEL),
       new OneArgMessage("Starten von HTTP POST zu \"{0}\"", MessageResources.WS_STARTING_POST),
       new OneArgMessage("HTTP POST zu \"{0}\" beendet", MessageResources.WS_FINISHED_POST),
       new TwoArgMessage("Der Webdienst bei \"{0}\" erteilte eine Umleitung an \"{1}\"", MessageResources.WS_REDIRECT),
       
    };
}
