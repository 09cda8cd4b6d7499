/*
 * Supplies the German texts for a set of database tool wizards, progress and message dialogs,
 * property sheets and confirmation dialogs as one fixed table of key and text pairs. When a German
 * locale is requested, the standard java.util.ResourceBundle lookup finds this class through the
 * "_de" suffix on its base name. It then calls getContents and answers getString or getObject
 * calls from the returned table. Entries with {0} or {1} come back as raw patterns, and whoever
 * displays them must fill in the placeholders. The table is built once, when the class is
 * initialised, and nothing in the class changes it afterwards.
 */
package welredex.ultralite.plugin.lang;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the class only has to provide getContents, and the inherited
 * code does the key lookup. A key that is absent here falls through to any parent bundle that
 * ResourceBundle.getBundle links in. If no bundle in that chain has the key, the lookup ends in a
 * MissingResourceException. A misspelt key therefore compiles fine and fails only when that text
 * is requested.
 */
public class ULResourceBundle2_de extends ListResourceBundle implements ULResourceConstants
{
  static final Object[][] contents = {
    { "UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN", "&Ab jetzt diese Seite nicht mehr anzeigen." }, 

    { "UTILITY_MESSAGES_DLG_LBCM_MESSAGES", "&Meldungen:" },
    { "UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED", "&Dieses Fenster schlie\u00DFen, wenn der Vorgang abgeschlossen ist." }, 
    { "UTILITY_MESSAGES_DLG_SENE_WORKING", "Vorgang l\u00E4uft..." },
    { "UTILITY_MESSAGES_DLG_SENT_COMPLETED", "Abgeschlossen." },  
    { "UTILITY_MESSAGES_DLG_SENT_FAILED", "Fehlgeschlagen." },     
    { "UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE", "Befehlszeile:" },

    { "COMMON_WIZ_RADB_SELECTED_DATABASE", "&Verwenden einer bereits verbundenen Datenbank" }, 
    { "COMMON_WIZ_SNCM_CONNECTED_DATABASE", "&Datenbankname:" },
    { "COMMON_WIZ_RADB_EXISTING_DATABASE", "V&erwenden einer vorhandenen Datenbank, mit der Sie nicht verbunden sind" },
    { "COMMON_WIZ_RADB_NEW_DATABASE", "&Neue Datenbank" },
    { "COMMON_WIZ_BTTN_EXIST_DB_INFO", "Daten&bank..." },  

    { "DATABASE_WIZ_WINT", "Datenbank erstellen" }, 
    { "DATABASE_WIZ_ERRM_CHECK_FOR_CE_FILE", "Es war nicht festzustellen, ob die Datei '{0}' auf Ihrem Windows CE-Ger\u00E4t existiert." }, 
    { "DATABASE_WIZ_TITLE_WELCOME", "Willkommen beim Assistenten zur Erstellung einer Datenbank" }, 
    { "DATABASE_WIZ_DESCR_WELCOME", "Mit diesem Assistenten k\u00F6nnen Sie eine neue SQL Anywhere UltraLite-Datenbank erstellen." }, 
    { "DATABASE_WIZ_SENT_WELCOME", "Wenn Sie eine neue Datenbank erstellen, legen Sie eine Reihe von Datenbankattributen fest, wie etwa ob die Datenbank zwischen Gro\u00DF- und Kleinschreibung unterscheidet oder ob sie verschl\u00FCsselt ist. Sie bestimmen das Format von Datums- und Uhrzeitangaben sowie die Gesamtstellenzahl bei nummerischen Berechnungen." }, 
 
    { "DATABASE_WIZ_SENT_INTRO", "Um eine neue Datenbank zu erstellen, m\u00FCssen Sie die Betriebssystemdatei angeben, in der die Datenbank gespeichert werden soll." }, 

    { "DATABASE_WIZ_TITLE_OS", "Neue Datenbank-Zielplattformen" },
    { "DATABASE_WIZ_DESCR_OS", "Geben Sie alle Plattformen an, auf denen diese Datenbank bereitgestellt werden kann." }, 
    { "DATABASE_WIZ_SENT_TARGET", 
      "Einige Zielplattformen haben Beschr\u00E4nkungen in Bezug auf Dateityp und Zeichensatz.\n\n" +
      "Wenn mehrere inkompatible Plattformen verwendet werden sollen, erstellen Sie die Datenbank mithilfe " + 
      "dieses Assistenten f\u00FCr eine Plattform. Verwenden Sie dann den Lade-Assistenten, um eine geeignete " +
      "Kopie f\u00FCr die andere Plattform zu erstellen." }, 
    { "DATABASE_WIZ_CHKB_DESKTOP", "Windows &Desktop" }, 
    { "DATABASE_WIZ_CHKB_WIN_CE", "Windows &CE, einschlie\u00DFlich Windows Mobile" }, 
    { "DATABASE_WIZ_CHKB_PALM_PDB", "Palm OS (&PDB)" }, 
    { "DATABASE_WIZ_CHKB_PALM_VFS", "Palm OS (&VFS)" }, 
    { "DATABASE_WIZ_CHKB_SYMBIAN", "&Symbian OS" }, 
    { "DATABASE_WIZ_SENT_DESKTOP", "Eine f\u00FCr Windows Desktop erstellte Datenbank kann nicht als Palm OS PDB-Datenbank verwendet werden." }, 
    { "DATABASE_WIZ_SENT_WIN_CE", "Eine f\u00FCr Windows CE erstellte Datenbank kann nicht als Palm OS PDB-Datenbank verwendet werden." }, 
    { "DATABASE_WIZ_SENT_PALM_PDB", "Eine als PDB-Datei f\u00FCr Palm OS erstellte Datenbank kann auf keiner anderen Ger\u00E4teplattform verwendet werden." }, 
    { "DATABASE_WIZ_SENT_PALM_VFS", "Eine f\u00FCr Palm OS VFS-Karten erstellte Datenbank kann nicht als Datenbank f\u00FCr Palm OS PDB- oder Symbian OS verwendet werden." }, 
    { "DATABASE_WIZ_SENT_SYMBIAN", "Eine f\u00FCr Symbian OS erstellte Datenbank kann nicht als Palm OS-Datenbank verwendet werden." }, 

    { "DATABASE_WIZ_TITLE_DATABASE_FILE", "Neuer Datenbankdateiname" }, 
    { "DATABASE_WIZ_DESCR_DATABASE_FILE", "Geben Sie den Namen des Verzeichnisses und der Datei zum Speichern der Datenbankdatei an." }, 
    { "DATABASE_WIZ_SENT_DATABASE_FILE", 
      "Wenn die Konfiguration der Datenbank abgeschlossen ist, schreibt der Assistent die Datenbank in eine lokale Betriebssystemdatei.  " + 
      "Der Assistent f\u00FCgt die Erweiterung .{0} hinzu, falls sie nicht vorhanden ist." }, 
    { "DATABASE_WIZ_SNCM_DATABASE_FILE", "Datenbank speichern &unter:" }, 
    { "DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE", "&Durchsuchen..." }, 

    { "DATABASE_WIZ_TITLE_PALM", "Neue Palm OS-Datenbankeinstellungen" }, 
    { "DATABASE_WIZ_DESCR_PALM", "Geben Sie die Creator ID ein, die zum Erstellen der neuen Datenbank '{0}' verwendet werden soll." }, 
    { "DATABASE_WIZ_SENT_PALM", 
      "Jede Anwendung auf einem Palm OS-Ger\u00E4t muss eine eindeutige Creator ID haben.  " + 
      "Eine Creator ID umfasst vier als ASCII-Code darstellbare (33-127 Dezimalstellen) Zeichen.  " +
      "UltraLite kann keine Creator IDs mit Apostrophen oder Anf\u00FChrungszeichen verwenden.  " +
      "Creator IDs in Kleinschreibung sind f\u00FCr die Verwendung durch PalmSource Inc. reserviert.\n\n" +
      "Wenn Sie weitere Hinweise w\u00FCnschen oder die Creator ID Ihrer Anwendung registrieren " + 
      "m\u00F6chten, gehen Sie zu:" }, 
    { "DATABASE_WIZ_LBCM_CREATOR_ID", "&Creator ID:" }, 

    { "DATABASE_WIZ_TITLE_SETTINGS", "Neue Einstellungen f\u00FCr die Datenbankspeicherung" },
    { "DATABASE_WIZ_DESCR_SETTINGS", "Geben Sie die Speichereinstellungen an, die zum Erstellen der neuen Datenbank '{0}' verwendet werden sollen." }, 
    { "DATABASE_WIZ_SENC_SETTINGS", "Sie k\u00F6nnen eine oder mehrere der folgenden Einstellungen f\u00FCr die neue Datenbank w\u00E4hlen:" }, 
    { "DATABASE_WIZ_CHKB_ENCRYPT", "&Datenbank verschl\u00FCsseln" }, 
    { "DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION", "&Einfache Verschl\u00FCsselung (Verschleierung) verwenden" }, 
    { "DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION", "Starke &Verschl\u00FCsselung verwenden" }, 
    { "DATABASE_WIZ_RADB_AES", "&AES" }, 
    { "DATABASE_WIZ_RADB_AES_FIPS", "AES FI&PS" }, 
    { "DATABASE_WIZ_RADB_MDSR", "&MDSR" }, 
    { "DATABASE_WIZ_LBCM_ENCRYPTION_KEY", "&Chiffrierschl\u00FCssel:" }, 
    { "DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY", "Chi&ffrierschl\u00FCssel best\u00E4tigen:" }, 
    { "DATABASE_WIZ_BTTN_UL_DEFAULTS", "&UltraLite-Standardeinstellungen" }, 

    { "DATABASE_WIZ_QUES_PAGE_SIZE", "Welche Seitengr\u00F6\u00DFe soll die Datenbank verwenden?" }, 
    { "DATABASE_WIZ_RADB_1024_BYTES", "&1024 Byte" }, 
    { "DATABASE_WIZ_RADB_2048_BYTES", "&2048 Byte" }, 
    { "DATABASE_WIZ_RADB_4096_BYTES", "&4096 Byte" }, 
    { "DATABASE_WIZ_RADB_8192_BYTES", "&8192 Byte" }, 
    { "DATABASE_WIZ_RADB_16384_BYTES", "1&6384 Byte" }, 
    { "DATABASE_WIZ_LBCM_MAX_HASH_SIZE", "Standardm\u00E4\u00DFige ma&ximale Hash-Gr\u00F6\u00DFe f\u00FCr Indizes:" }, 
    { "DATABASE_WIZ_LBCM_CHECKSUM_LEVEL", "Pr\u00FCf&summenebene f\u00FCr Datenbankseiten:" }, 

    { "DATABASE_WIZ_TITLE_COLLATION", "Neue Datenbankkollatierung und neuer Zeichensatz" }, 
    { "DATABASE_WIZ_DESCR_COLLATION", "Legen Sie fest, wie die neue Datenbank '{0}' Zeichenfolgen speichert und vergleicht." }, 
    { "DATABASE_WIZ_QUES_COLLATION", "Welche Kollatierungssequenz wollen Sie verwenden?" }, 
    { "DATABASE_WIZ_RADC_DEFAULT_COLLATION", "&Standardkollatierung verwenden:" }, 
    { "DATABASE_WIZ_RADC_SUPPLIED_COLLATION", "F&olgende Kollatierung verwenden:" }, 
    { "DATABASE_WIZ_RADC_USER_DEFINED_COLLATION", "Folgende &benutzerdefinierte Kollatierung verwenden:" }, 
    { "DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES", "Gro\u00DF-/&Kleinschreibung bei Zeichenfolgenvergleichen ber\u00FCcksichtigen" },
    { "DATABASE_WIZ_QUES_CHAR_SET", "Soll es m\u00F6glich sein, Zeichen zu speichern, die nicht im Zeichensatz der Kollatierung enthalten sind?" }, 
    { "DATABASE_WIZ_RADB_DEFAULT_CHAR_SET", "N&ein, {0} als Zeichensatz der Datenbank verwenden." }, 
    { "DATABASE_WIZ_RADB_UTF8_CHAR_SET", "&Ja, UTF8 als Zeichensatz der Datenbank verwenden." }, 

    { "DATABASE_WIZ_TITLE_OPTIONS", "Neue Datenbankoptionen" }, 
    { "DATABASE_WIZ_DESCR_OPTIONS", "Legen Sie die Optionseinstellungen fest, mit denen die neue Datenbank '{0}' initialisiert werden soll." }, 
    { "DATABASE_WIZ_LBCM_DATE_FORMAT", "&Datumsformat:" }, 
    { "DATABASE_WIZ_LBCM_DATE_ORDER", "Datums&reihenfolge:" }, 
    { "DATABASE_WIZ_LBCM_NEAREST_CENTURY", "N\u00E4chstes &Jahrhundert:" }, 
    { "DATABASE_WIZ_LBCM_PRECISION", "&Gesamtstellenzahl:" }, 
    { "DATABASE_WIZ_LBCM_SCALE", "Dezi&malstellen:" }, 
    { "DATABASE_WIZ_LBCM_TIME_FORMAT", "&Zeitformat:" }, 
    { "DATABASE_WIZ_LBCM_TIMESTAMP_FORMAT", "Zeit&stempelformat:" }, 
    { "DATABASE_WIZ_LBCM_TIMESTAMP_INCREMENT", "Zeitstempel-&Inkrementierungsstufe:" }, 
    { "DATABASE_WIZ_CHKB_DATABASE_ID", "Datenbank-Anfangs-ID &angeben" }, 
    { "DATABASE_WIZ_LBCM_DATABASE_ID", "Datenbank-&ID:" }, 

    { "DATABASE_WIZ_TITLE_CERTIFICATES", "Neue Einstellungen f\u00FCr die sichere Datenbanksynchronisation" }, 
    { "DATABASE_WIZ_DESCR_CERTIFICATES", 
      "Wenn diese Datenbank eine sichere Synchronisation erfordert, geben Sie die Datei f\u00FCr das vertrauensw\u00FCrdige " 
      + "Stammzertifikat an. Vertrauensw\u00FCrdige Stammzertifikate dienen zur Serverauthentifizierung." }, 
    { "DATABASE_WIZ_TITLE2_CERTIFICATES", "Einstellungen f\u00FCr sichere Synchronisation ersetzen" }, 
    { "DATABASE_WIZ_DESCR2_CERTIFICATES", 
      "Um die sicheren Synchronisationsoptionen aus der zu entladenden Datenbank zu ersetzen, geben Sie die Datei " 
      + "des vertrauensw\u00FCrdigen Stammzertifkats an. Vertrauensw\u00FCrdige Stammzertifikate dienen zur Serverauthentifizierung." }, 
    { "DATABASE_WIZ_SNCM_CERTIFICATE_FILE", "&Vertrauensw\u00FCrdige Stammzertifikate aus der folgenden Datei laden:" }, 
    { "DATABASE_WIZ_BTTE_BROWSE_CERTIFICATE_FILE", "&Durchsuchen..." }, 

    { "DATABASE_WIZ_TITLE_CONNECT", "Mit der neuen Datenbank verbinden" }, 
    { "DATABASE_WIZ_DESCR_CONNECT", "Aktivieren Sie das Feld, um sich mit der neu erstellten Datenbank zu verbinden." }, 
    { "DATABASE_WIZ_CHKB_CONNECT", "&Mit der neuen Datenbank verbinden" }, 
    { "DATABASE_WIZ_LBCM_DATABASE_NAME", "&Datenbankname:" }, 
    { "DATABASE_WIZ_SENT_FINISH", "Klicken Sie auf 'Fertig stellen', um die Datenbank zu erstellen." }, 

    { "DATABASE_MESSAGES_DLG_WINT", "Datenbank wird erstellt" }, 
    { "DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED", "Die Datenbankdatei '{0}' konnte nicht erstellt werden." }, 

    { "UPGRADE_WIZ_WINT", "Upgrade einer Datenbank" }, 
    { "UPGRADE_WIZ_TITLE_INTRO", "Willkommen beim Assistenten zum Datenbank-Upgrade" }, 
    { "UPGRADE_WIZ_DESCR_INTRO", "Mit diesem Assistenten k\u00F6nnen Sie eine Datenbank einer fr\u00FCheren Version auf die neue Version der Software umstellen." },
    { "UPGRADE_WIZ_SENT_INTRO", 
      "Beim Upgrade einer Datenbank werden die Systemtabellen aktualisiert, " +
      "neue Datenbankoptionen hinzugef\u00FCgt und neue Speicher erstellt, " +
      "die mit dieser Version von UltraLite kompatibel sind. " +
      "W\u00E4hrend des Upgrades werden Schema und Daten, ausgenommen SSL-Zertifikate und Benutzer, " +
      "aus der alten Datenbank in eine neue Datenbank kopiert. Die alte Datenbank wird nicht ge\u00E4ndert.\n\n" +
      "Sie k\u00F6nnen ein Datenbank-Upgrade vornehmen, indem Sie eine neue Datenbank erstellen oder die " +
      "alte Datenbank in eine vorhandene Datenbank laden. " + 
      "Wenn Sie die Kollatierung oder Optionen \u00E4ndern oder SSL-Zertifikate hinzuf\u00FCgen " + 
      "wollen, verlassen Sie diesen Assistenten und erstellen Sie eine neue Datenbank " + 
      "mit der gew\u00FCnschten Kollatierung und den gew\u00FCnschten Optionen. Nehmen Sie " + 
      "anschlie\u00DFend das Upgrade der alten Datenbank auf die neu erstellte Datenbank vor.\n\n" + 
      "Warnung: Nicht synchronisierte Zeilen\u00E4nderungen werden nach dem Upgrade nicht ausgelesen.  " +  
      "Wenn die umzustellende Datenbank eine Produktionsdatenbank ist, sollten Sie sie zuerst " +  
      "synchronisieren, um sicherzustellen, dass die konsolidierte Datenbank aktualisiert wird." }, 
    { "UPGRADE_WIZ_TITLE_PARAMS", "Datenbank f\u00FCr das Upgrade" }, 
    { "UPGRADE_WIZ_DESCR_PARAMS", "Geben Sie die UltraLite-Datenbank oder die Schemadatei einer \u00E4lteren Version als 10.0.0 f\u00FCr das Upgrade an. Sie d\u00FCrfen keinen wce:-Pfad angeben." }, 
    { "UPGRADE_WIZ_SENT_DATABASE_OR_SCHEMA", "Was soll auf die neue Version umgestellt werden?" }, 
    { "UPGRADE_WIZ_RADB_OLD_DATABASE", "Eine alte Datenban&k" }, 
    { "UPGRADE_WIZ_RADB_OLD_SCHEMA", "Eine alte &Schemadatei" }, 
    { "UPGRADE_WIZ_BTTE_BROWSE_DATABASE_FILE", "&Durchsuchen..." }, 
    { "UPGRADE_WIZ_SNCM_DATABASE_FILE", "&Alte Datei:" }, 
    { "UPGRADE_WIZ_SENT_DATABASE_FILE", "Geben Sie die Verbindungsparameter f\u00FCr die umzustellende alte Datenbank an." }, 
    { "UPGRADE_WIZ_LBCM_ENCRYPTION_KEY", "&Chiffrierschl\u00FCssel:" }, 
    { "UPGRADE_WIZ_LBCM_USER_ID", "&Benutzer-ID:" }, 
    { "UPGRADE_WIZ_LBCM_PASSWORD", "K&ennwort:" }, 

    { "UPGRADE_WIZ_TITLE_DEST", "Upgrade-Ziel" }, 
    { "UPGRADE_WIZ_DESCR_DEST", "W\u00E4hlen Sie aus, wo die umgestellten Datenbankdaten gespeichert werden." }, 
    { "UPGRADE_WIZ_QUEM_DATABASE", "Geben Sie die Datenbank an, in die geladen werden soll:" }, 
    { "UPGRADE_WIZ_RADB_SELECTED_DATABASE", "Verwenden einer bereits &verbundenen Datenbank" }, 
    { "UPGRADE_WIZ_SNCM_CONNECTED_DATABASE", "D&atenbankname:" }, 
    { "UPGRADE_WIZ_RADB_EXISTING_DATABASE", "V&erwenden einer vorhandenen Datenbank, mit der Sie nicht verbunden sind" }, 
    { "UPGRADE_WIZ_RADB_NEW_DATABASE", "Neue &Datenbank" }, 
    { "UPGRADE_WIZ_BTTN_EXIST_DB_INFO", "Daten&bank:" }, 

    { "UPGRADE_WIZ_EXIST_DB_INFO_WINT", "Upgrade einer Datenbank" }, 
    { "UPGRADE_WIZ_TITLE_BACKUP", "Sichern der vorhandenen Datenbank" }, 
    { "UPGRADE_WIZ_DESCR_BACKUP", "Wenn diese Datenbank, in die geladen werden soll, nicht leer ist, wird dringend empfohlen, eine Sicherung der Datenbank zu erstellen." }, 
    { "UPGRADE_WIZ_SENT_BACKUP_DATABASE", 
      "Sollte das Upgrade fehlschlagen, kann die Datenbank nicht mehr verwendet werden, " + 
      "und Sie k\u00F6nnen sie anhand dieser Datei wiederherstellen. Falls Sie keine aktuelle " + 
      "Sicherung der Datenbank haben, kann der Assistent eine f\u00FCr Sie erstellen." }, 

    { "UPGRADE_WIZ_SENT_CONNECT", "Sie k\u00F6nnen w\u00E4hlen, nach Abschluss des Upgrades eine Verbindung mit der Datenbank herzustellen." },
    { "UPGRADE_WIZ_CHKB_CONNECT", "Mit umgestellter Datenbank &verbinden" }, 
    { "UPGRADE_WIZ_LBCM_DATABASE_NAME", "&Datenbankname:" }, 
    { "UPGRADE_WIZ_SENT_FINISH", "Klicken Sie auf 'Fertig stellen', um das Upgrade der Datenbank abzuschlie\u00DFen." }, 

    { "UPGRADE_WIZ_TITLE_CONNECT", "Mit umgestellter Datenbank verbinden" }, 
    { "UPGRADE_WIZ_DESCR_CONNECT", "Sie k\u00F6nnen w\u00E4hlen, nach Abschluss des Upgrades eine Verbindung mit der Datenbank herzustellen." }, 

    { "UPGRADE_MESSAGES_DLG_WINT", "Upgrade einer Datenbank" }, 
    { "UPGRADE_MESSAGES_DLG_ERRM_WORKDIR_FAILED", "Upgrade ist fehlgeschlagen: Tempor\u00E4res Verzeichnis '{0}' konnte nicht erstellt werden." }, 
    { "UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED", "Die Datenbankdatei '{0}' konnte nicht umgestellt werden." }, 
    { "UPGRADE_MESSAGES_DLG_DOING_BACKUP", "Sichern der Datenbankdatei '{0}' in Datei '{1}'." }, 

    { "BACKUP_WIZ_CHKB_BACKUP", "Sicherung der Zieldatenbank &erstellen" }, 
    { "BACKUP_WIZ_BTTE_BROWSE_BACKUP_FILE", "&Durchsuchen..." }, 
    { "BACKUP_WIZ_SNCM_BACKUP_FILE", "&Sicherungsdatei:" }, 

    { "LOAD_DATABASE_WIZ_WINT", "Datenbank laden" }, 
    { "LOAD_DATABASE_WIZ_SENT_WELCOME", 
      "Willkommen beim Assistenten zum Laden einer Datenbank. Mit diesem " + 
      "Assistenten k\u00F6nnen Sie Daten aus einer XML-Datei in eine " + 
      "SQL Anywhere UltraLite-Datenbank laden." 
    }, 
    { "LOAD_DATABASE_WIZ_SENT_INTRO", 
      "Sie k\u00F6nnen eine neue Datenbank mit den XML-Daten erstellen oder die XML-Daten " + 
      "in eine vorhandene Datenbank laden. Wenn Sie die Kollatierung oder Optionen \u00E4ndern " +
      "oder SSL-Zertifikate hinzuf\u00FCgen wollen, verlassen Sie diesen Assistenten und erstellen " +
      "Sie eine neue Datenbank mit der gew\u00FCnschten Kollatierung und den gew\u00FCnschten " +
      "Optionen. Laden Sie anschlie\u00DFend die XML-Daten in die neu erstellte Datenbank.\n\n" +
      "Beim Laden einer Datenbank m\u00FCssen Sie die Datenbank und die XML-Datei angeben, " +
      "aus denen Sybase Central laden wird."
    }, 

    { "LOAD_DATABASE_WIZ_TITLE_INTRO", "Willkommen beim Assistenten zum Laden einer Datenbank" }, 
    { "LOAD_DATABASE_WIZ_DESCR_INTRO", "Mit diesem Assistenten k\u00F6nnen Sie Daten aus einer XML-Datei in eine UltraLite-Datenbank laden." }, 

    { "LOAD_DATABASE_WIZ_BTTE_BROWSE_XML_FILE", "&Durchsuchen..." }, 
    { "LOAD_DATABASE_WIZ_SNCM_XML_FILE", "Wie lautet der Name der Datei mit den XML-Daten?" }, 
    { "LOAD_DATABASE_WIZ_TITLE_XML", "XML-Datei" },
    { "LOAD_DATABASE_WIZ_DESCR_XML", "Eine UltraLite-Datenbank kann im XML-Format gespeichert werden.  "
      + "Geben Sie den Standort der zu ladendenXML-Datei an." }, 

    { "LOAD_DATABASE_WIZ_TITLE_DBF", "Zieldatenbank" }, 
    { "LOAD_DATABASE_WIZ_DESCR_DBF", "W\u00E4hlen Sie ein Ziel f\u00FCr die Daten in {0}.  Sie k\u00F6nnen sie in eine neue Datenbank oder eine vorhandene Datenbank laden." }, 

    { "LOAD_DATABASE_WIZ_QUEM_DATABASE", "Geben Sie die Datenbank an, in die geladen werden soll:" }, 
    { "LOAD_DATABASE_WIZ_RADB_SELECTED_DATABASE", "Verwenden einer bereits v&erbundenen Datenbank" }, 
    { "LOAD_DATABASE_WIZ_SNCM_CONNECTED_DATABASE", "D&atenbankname:" }, 
    { "LOAD_DATABASE_WIZ_RADB_EXISTING_DATABASE", "Verwenden einer &vorhandenen Datenbank, mit der Sie nicht verbunden sind" }, 
    { "LOAD_DATABASE_WIZ_RADB_NEW_DATABASE", "&Neue Datenbank" }, 
    { "LOAD_DATABASE_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE", "&Durchsuchen..." }, 
    { "LOAD_DATABASE_WIZ_BTTN_EXIST_DB_INFO", "Daten&bank..." }, 

    { "LOAD_DATABASE_WIZ_EXIST_DB_INFO_WINT", "Datenbank laden" }, 
    { "LOAD_DATABASE_WIZ_ERRM_DSN_CONN", "Es kann nicht aus einer Datenbank geladen werden, die mithilfe eines DSN verbunden wurde." }, 

    { "LOAD_DATABASE_WIZ_TITLE_OPTIONS", "XML-Optionen" }, 
    { "LOAD_DATABASE_WIZ_DESCR_OPTIONS", "Geben Sie die Optionen an, die steuern werden, wie die XML-Datei in die Zieldatenbank geladen wird." }, 
    { "LOAD_DATABASE_WIZ_SENC_SETTINGS", "Sie k\u00F6nnen eine oder mehrere der folgenden Einstellungen w\u00E4hlen:" }, 
    { "LOAD_DATABASE_WIZ_SNCM_DIRECTORY", 
      "Geben Sie das &Verzeichnis f\u00FCr die Daten an, die in externen Dateien gespeichert sind." }, 
    { "LOAD_DATABASE_WIZ_SENT_LOAD_MODE", "Welchen Typ von Informationen m\u00F6chten Sie aus der XML-Datei in die Datenbank laden?" }, 
    { "LOAD_DATABASE_WIZ_RADB_LOAD_DATA", "Nur &Daten" }, 
    { "LOAD_DATABASE_WIZ_RADB_LOAD_SCHEMA", "Nur &Schema" }, 
    { "LOAD_DATABASE_WIZ_RADB_LOAD_BOTH", "S&owohl Daten als auch Schema" }, 
    { "LOAD_DATABASE_WIZ_CHKB_INSERT_FOR_UPLOAD", "Eingef\u00FCgte Zeilen &in n\u00E4chste Upload-Synchronisation einbeziehen." }, 

    { "LOAD_DATABASE_WIZ_SENT_CONNECT", "Soll eine Verbindung mit der Datenbank hergestellt werden, wenn sie geladen wurde?" }, 
    { "LOAD_DATABASE_WIZ_CHKB_CONNECT", "&Mit der Datenbank verbinden" }, 
    { "LOAD_DATABASE_WIZ_SENT_FINISH", "Klicken Sie auf 'Fertig stellen', um die Datenbank zu laden." }, 

    { "LOAD_DATABASE_MESSAGES_DLG_WINT", "Datenbank wird geladen" }, 
    { "LOAD_DATABASE_MESSAGES_DLG_ERRM_LOAD_FAILED", "Die Datenbankdatei '{0}' konnte nicht geladen werden." }, 

    { "LOAD_DATABASE_WIZ_TITLE_CONNECT", "Mit geladener Datenbank verbinden" }, 
    { "LOAD_DATABASE_WIZ_DESCR_CONNECT", "Sie k\u00F6nnen w\u00E4hlen, nach dem Laden der Datenbank eine Verbindung mit ihr herzustellen." },

    { "SYNC_DATABASE_WIZ_WINT", "Datenbank synchronisieren" }, 

    { "SYNC_DATABASE_WIZ_TITLE_INTRO", "Willkommen beim Assistenten zum Synchronisieren von Datenbanken" }, 
    { "SYNC_DATABASE_WIZ_DESCR_INTRO", "Mit dem Assistenten k\u00F6nnen Sie eine UltraLite-Datenbank mit einer konsolidierten Datenbank synchronisieren." }, 
    { "SYNC_DATABASE_WIZ_SENT_INTRO", "F\u00FCr die Synchronisation m\u00FCssen Sie angeben, welche Daten synchronisiert werden sollen (die ganze Datenbank oder ein Teil davon) " + 
      "und welche Netzwerkprotokoll- und Datenstrominformationen erforderlich sind, um erfolgreich eine Verbindung mit dem MobiLink-Server herzustellen." }, 

    { "SYNC_DATABASE_MESSAGES_DLG_WINT", "Datenbank wird synchronisiert" }, 
    { "SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED", "Die Datenbank '{0}' konnte nicht synchronisiert werden." }, 

    { "SYNC_DATABASE_WIZ_TITLE_DATABASE", "Zu synchronisierende Datenbank" }, 
    { "SYNC_DATABASE_WIZ_DESCR_DATABASE", "Geben Sie an, welche UltraLite-Datenbank synchronisiert werden soll." }, 

    { "SYNC_DATABASE_WIZ_QUEM_DATABASE", "Welche Datenbank soll synchronisiert werden?" }, 
    { "SYNC_DATABASE_WIZ_RADB_SELECTED_DATABASE", "&Eine verbundene Datenbank" }, 
    { "SYNC_WIZ_SNCM_CONNECTED_DATABASE", "&Datenbankname:" }, 
    { "SYNC_DATABASE_WIZ_RADB_EXISTING_DATABASE", "Eine &vorhandene Datenbank" }, 
    { "SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO", "Daten&bank" }, 

    { "SYNC_DATABASE_WIZ_EXIST_DB_INFO_WINT", "Datenbank synchronisieren" }, 
    { "SYNC_DATABASE_WIZ_CHKB_SHOW_SYNC_MSG", "Synchronisationsmeldungen anzeigen." },

    { "SYNC_DATABASE_WIZ_TITLE_SETTINGS", "Synchronisationsparameter" }, 
    { "SYNC_DATABASE_WIZ_DESCR_SETTINGS", 
      "Geben Sie die Parameter an, die die Synchronisationssitzung beschreiben.  " + 
      "W\u00E4hlen Sie das Netzwerkprotokoll (Datenstrom), datenstromspezifische " + 
      "Parameter, die Version der Synchronisationsskripten und den MobiLink-Benutzernamen." }, 

    { "SYNC_DATABASE_WIZ_SENT_STREAM_TYPE", "Mit w&elchem Datenstrom soll synchronisiert werden?" }, 
    { "SYNC_DATABASE_WIZ_LBCM_STREAM_PARM", "&Geben Sie eine durch Semikola getrennte Liste von Synchronisationsdatenstrom-Parametern an:" },
    { "SYNC_DATABASE_WIZ_VERSION", "&Version:" }, 
    { "SYNC_DATABASE_WIZ_USERNAME", "&Benutzername:" }, 
    { "SYNC_DATABASE_WIZ_PASSWORD", "&Kennwort:" }, 
    { "SYNC_DATABASE_WIZ_NEW_PASSWORD", "Ne&ues Kennwort:" }, 
    { "SYNC_DATABASE_WIZ_CHKB_SEND_COLUMN_NAMES", "&Spaltennamen senden" }, 
    { "SYNC_DATABASE_WIZ_CHKB_PING_ONLY", "&Nur Ping f\u00FCr MobiLink-Server ausf\u00FChren" }, 

    { "SYNC_DATABASE_WIZ_TITLE_DATA", "Synchronisationsdaten" }, 
    { "SYNC_DATABASE_WIZ_DESCR_DATA", "Geben Sie an, welche Daten synchronisiert werden m\u00FCssen und welcher Synchronisationvorgangstyp erforderlich ist." },
    { "SYNC_DATABASE_WIZ_QUEM_PUB", "Was soll synchronisiert werden?" }, 
    { "SYNC_DATABASE_WIZ_RADB_ALL_TABLES", "Alle &Tabellen" }, 
    { "SYNC_DATABASE_WIZ_RADB_ALL_PUB", "Alle &Publikationen" }, 
    { "SYNC_DATABASE_WIZ_RADB_SELECTED_PUB", "&Ausgew\u00E4hlte Publikation:" }, 
    { "SYNC_DATABASE_WIZ_SENT_SYNC_DATA", "In welche Richtung soll synchronisiert werden?" }, 
    { "SYNC_DATABASE_WIZ_RADB_DOWNLOAD_ONLY", "Nur &Download" }, 
    { "SYNC_DATABASE_WIZ_RADB_UPLOAD_ONLY", "Nur &Upload" }, 
    { "SYNC_DATABASE_WIZ_RADB_BOTH", "Upload &und Download" }, 
    { "SYNC_DATABASE_WIZ_CHKB_SEND_DOWNLOAD_ACK", "Downloadbe&st\u00E4tigung senden" }, 

    { "SYNC_DATABASE_WIZ_TITLE_AUTH_PARMS", "Authentifizierungsparameter" }, 
    { "SYNC_DATABASE_WIZ_DESCR_AUTH_PARMS", 
      "Geben Sie bis zu zehn Parameter f\u00FCr ein benutzerdefiniertes Authentifizierungsskript " +
      "an (MobiLink-Verbindungsereignis 'authenticate_parameters')." }, 
    { "SYNC_DATABASE_WIZ_SENT_AUTH_PARMS", "&Geben Sie einen hinzuzuf\u00FCgenden Authentifizierungsparameter an:" }, 
    { "SYNC_DATABASE_WIZ_SENT_GOT_PARMS", "Angegebene &Parameter:" }, 
    { "SYNC_DATABASE_WIZ_BTTN_ADD", "&Hinzuf\u00FCgen" }, 
    { "SYNC_DATABASE_WIZ_BTTN_REMOVE", "&Entfernen" }, 
    { "SYNC_DATABASE_WIZ_BTTN_MOVE_UP", "Nach &oben" }, 
    { "SYNC_DATABASE_WIZ_BTTN_MOVE_DOWN", "Nach &unten" }, 

    { "SYNC_DATABASE_WIZ_TITLE_CONNECT", "Mit der synchronisierten Datenbank verbinden" }, 
    { "SYNC_DATABASE_WIZ_DESCR_CONNECT", "Sie k\u00F6nnen w\u00E4hlen, eine Verbindung mit der Datenbank herzustellen, nachdem sie synchronisiert wurde."},
    { "SYNC_DATABASE_WIZ_CHKB_CONNECT", "&Mit der Datenbank verbinden" }, 
    { "SYNC_DATABASE_WIZ_SENT_FINISH", "Klicken Sie auf 'Fertig stellen', um die Datenbank zu synchronisieren." }, 

    { "ERASE_DATABASE_WIZ_WINT", "Datenbank l\u00F6schen" }, 
    { "ERASE_DATABASE_WIZ_SENT_INTRO", "Wenn Sie eine Datenbank l\u00F6schen, m\u00FCssen Sie die entsprechenden Datenbankinformationen angeben. Sie k\u00F6nnen keine Datenbank l\u00F6schen, die benutzt wird." }, 
    { "ERASE_DATABASE_WIZ_SENT_FILE", "Sie m\u00FCssen den Namen der UltraLite-Datenbankdatei angeben, die Sie l\u00F6schen wollen. Der Assistent l\u00F6scht dann alle mit dieser Datei verkn\u00FCpften Dateien." }, 

    { "ERASE_DATABASE_WIZ_TITLE_INTRO", "Willkommen beim Assistenten zum L\u00F6schen einer Datenbank" }, 
    { "ERASE_DATABASE_WIZ_DESCR_INTRO", "Mit diesem Assistenten k\u00F6nnen Sie eine UltraLite-Datenbankdatei l\u00F6schen." }, 

    { "ERASE_DATABASE_WIZ_TITLE_FILE", "Datenbankdatei" }, 
    { "ERASE_DATABASE_WIZ_DESCR_FILE", "Geben Sie den Namen der UltraLite-Datenbankdatei an, die Sie l\u00F6schen wollen. Der Assistent l\u00F6scht dann alle mit dieser Datei verkn\u00FCpften Dateien." },
    { "ERASE_DATABASE_WIZ_QUEM_FILE", "Welche Datenbank soll gel\u00F6scht werden?" }, 
    { "ERASE_DATABASE_WIZ_SENT_FINISH", "Klicken Sie auf 'Fertig stellen', um die Datenbankdateien zu l\u00F6schen." },

    { "ERASE_DATABASE_WIZ_EXIST_DB_INFO_WINT", "Datenbank l\u00F6schen" }, 
    { "ERASE_DATABASE_WIZ_BTTE_BROWSE", "&Durchsuchen..." }, 
    { "ERASE_DATABASE_WIZ_QUEM_ENCRYPTION_KEY", "W&enn die Datei mit starker Verschl\u00FCsselung verschl\u00FCsselt ist, wie lautet der Chiffrierschl\u00FCssel?" }, 

    { "ERASE_MESSAGES_DLG_ERRM_DROP_FAILED", "Die Datenbankdatei '{0}' konnte nicht gel\u00F6scht werden: {1}" }, 

    { "UNLOAD_WIZ_WINT", "Datenbank entladen" }, 

    { "UNLOAD_WIZ_TITLE_INTRO", "Willkommen beim Assistenten zum Entladen einer Datenbank" }, 
    { "UNLOAD_WIZ_DESCR_INTRO", "Mit diesem Assistenten k\u00F6nnen Sie den Inhalt einer Datenbank entladen." }, 
    { "UNLOAD_WIZ_SENT_INTRO", "Beim Entladen einer Datenbank wird eine XML-Datei erstellt, die als Reload-Datei " + 
      "bezeichnet wird und die Informationen enth\u00E4lt, die zum Neuerstellen des Datenbankschemas und " + 
      "zum Neuladen seiner Daten erforderlich sind. Au\u00DFerdem kann eine Reihe von BLOB-Dateien erstellt " + 
      "werden, die jeweils den Inhalt einer Spalte enth\u00E4lt, der gr\u00F6\u00DFer ist als die maximale BLOB-Gr\u00F6\u00DFe.\n\n" + 
      "Alternativ dazu k\u00F6nnen Sie mit dem Assistenten eine Datenbank in eine SQL-Befehlsdatei " + 
      "entladen oder eine Datenbank direkt in eine andere Datenbank entladen und neu laden, ohne " + 
      "Reload- oder BLOB-Dateien zu erstellen." }, 

    { "UNLOAD_WIZ_TITLE_FROM_ULDB", "Zu entladende Datenbank" }, 
    { "UNLOAD_WIZ_DESCR_FROM_ULDB", "Geben Sie an, welche UltraLite-Datenbank entladen wird." }, 
    { "UNLOAD_WIZ_SENT_SELECT_FROM_DB", "Welche Datenbank soll entladen werden?" }, 
    { "UNLOAD_WIZ_EXIST_DB_INFO_WINT", "Datenbank entladen" }, 
    { "UNLOAD_WIZ_RADB_SRC_CONNECTED_DATABASE", "Eine &verbundene Datenbank" }, 
    { "UNLOAD_WIZ_SNCM_SRC_CONNECTED_DATABASE", "D&atenbankname:" }, 
    { "UNLOAD_WIZ_RADB_SRC_EXISTING_DATABASE", "Eine vorhandene &Datenbank, mit der Sie nicht verbunden sind" }, 
    { "UNLOAD_WIZ_BTTN_SRC_EXIST_DB_INFO", "Daten&bank..." }, 
    { "UNLOAD_WIZ_ULTRALITE_DB", "UltraLite-Datenbank" }, 

    { "UNLOAD_WIZ_TITLE_TYPE", "Entladetyp" }, 
    { "UNLOAD_WIZ_DESCR_TYPE", "Geben Sie an, ob die Datenbank in eine Reload-Datei, eine SQL-Befehlsdatei oder eine andere Datenbank entladen werden soll." }, 

    { "UNLOAD_WIZ_SENT_RELOAD_TYPE", "Wohin soll entladen werden?" }, 
    { "UNLOAD_WIZ_RADB_RELOAD_FILE", "In eine &XML-Reload-Datei entladen" }, 
    { "UNLOAD_WIZ_SENT_RELOAD_FILE", 
      "Dabei wird eine XML-Datei erstellt, mit der Sie die Datenbank neu erstellen und ihre " + 
      "Daten neu laden k\u00F6nnen." }, 

    { "UNLOAD_WIZ_RADB_RELOAD_SQL", "In eine &SQL-Befehlsdatei entladen" }, 
    { "UNLOAD_WIZ_SENT_RELOAD_SQL", 
      "Dabei wird eine SQL-Datei erstellt, mit der Sie die Datenbank neu erstellen und " + 
      "ihre Daten neu laden k\u00F6nnen.  Datenbankoptionen, Kollatierungssequenz und " +  
      "Zeichensatz werden nicht aufgezeichnet." }, 

    { "UNLOAD_WIZ_RADB_NEW_DATABASE", "Entladen und in eine &neue Datenbank laden" }, 
    { "UNLOAD_WIZ_SENT_NEW_DATABASE", 
      "Dabei wird eine Datenbank auf dem lokalen Computer erstellt. Dann wird die Datenbank direkt " + 
      "in die neue Datenbank geladen." }, 

    { "UNLOAD_WIZ_RADB_EXISTING_DATABASE", "&Entladen und in eine vorhandende Datenbank laden" }, 
    { "UNLOAD_WIZ_SENT_EXISTING_DATABASE", 
      "Dabei wird die Datenbank direkt in eine andere Datenbank geladen." }, 

    { "UNLOAD_WIZ_TITLE_TOPTIONS", "Tabellenoptionen entladen" }, 
    { "UNLOAD_WIZ_DESCR_TOPTIONS", 
      "W\u00E4hlen Sie, was entladen werden soll.\n\n" + 
      "HINWEIS: Es ist nicht m\u00F6glich, 'nur Daten' in eine vorhandene Datenbank " + 
      "zu entladen, die nicht dasselbe Datenbankschema hat." }, 
    { "UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA", "Wollen Sie das Datenbankschema, die Daten oder beides entladen?" }, 
    { "UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA", "&Struktur und Daten entladen" }, 
    { "UNLOAD_WIZ_RADB_STRUCTURE_ONLY", "&Nur Struktur entladen" }, 
    { "UNLOAD_WIZ_RADB_DATA_ONLY", "Nur &Daten entladen" }, 
    { "UNLOAD_WIZ_QUES_TABLES", "Sollen alle Datenbanktabellen oder nur eine Untergruppe von Tabellen entladen werden?" }, 
    { "UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS", "Alle Datenbanktabellen &entladen" }, 
    { "UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES", "Nur die ausgew\u00E4hlten &Tabellen entladen:" }, 
    { "UNLOAD_WIZ_SNCM_AVAILABLE_TABLES", "&Verf\u00FCgbare Tabellen:" }, 
    { "UNLOAD_WIZ_BTTN_ADD_ARROWS", "&Hinzuf\u00FCgen >>" }, 
    { "UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS", "Alle h&inzuf\u00FCgen >>" }, 
    { "UNLOAD_WIZ_BTTN_REMOVE_ARROWS", "<< &Entfernen" }, 
    { "UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS", "<< Alle ent&fernen" }, 
    { "UNLOAD_WIZ_SNCM_SELECTED_TABLES", "Aus&gew\u00E4hlte Tabellen:" }, 

    { "UNLOAD_WIZ_TITLE_XMLFILE", "Ausgabedatei" }, 
    { "UNLOAD_WIZ_DESCR_XMLFILE", "Geben Sie einen Speicherort zum Speichern der XML-Reload-Datei an." }, 
    { "UNLOAD_WIZ_DESCR_SQLFILE", "Geben Sie einen Speicherort zum Speichern der SQL-Befehlsdatei an." }, 
    { "UNLOAD_WIZ_SENT_RELOAD_FILE_NAME", "Sie m\u00FCssen den Namen des Verzeichnisses und der Datei angeben, " + 
      "in der die Datenbankdatei gespeichert werden soll." }, 
    { "UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME", "Daten in folgende Datei &entladen:" }, 
    { "UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME", "&Durchsuchen..." }, 

    { "UNLOAD_WIZ_TITLE_BOPTIONS", "In XML-Optionen entladen" }, 
    { "UNLOAD_WIZ_DESCR_BOPTIONS", "Geben Sie die maximale Gr\u00F6\u00DFe der Zeichenfolgen und " + 
      "Bin\u00E4rdaten an, die in die Reload-Datei '{0}' auf einer Zeile zul\u00E4ssig sind, und " + 
      "geben Sie das Verzeichnis f\u00FCr Daten gr\u00F6\u00DFeren Umfangs an." }, 
    { "UNLOAD_MESSAGES_DLG_ERRM_BLOB_SIZE", "Ung\u00FCltige Blob-Gr\u00F6\u00DFe." }, 
    { "UNLOAD_WIZ_QUES_BLOB_SIZE", "&Maximale Gr\u00F6\u00DFe der in der XML-Reload-Datei gespeicherten Daten:" }, 
    { "UNLOAD_WIZ_QUES_BLOB_DIR", "&Verzeichnis f\u00FCr Daten mit \u00DCbergr\u00F6\u00DFe:" }, 
    { "UNLOAD_WIZ_SENT_FINISH", "Klicken Sie auf 'Fertig stellen', um die Datenbank zu entladen" }, 

    { "UNLOAD_WIZ_TITLE_EXISTDBF", "Vorhandene Reload-Datenbankdatei" }, 
    { "UNLOAD_WIZ_DESCR_EXISTDBF", "Geben Sie eine vorhandene Datenbank an, in die Daten neu geladen werden sollen." }, 
    { "UNLOAD_WIZ_QUEM_EXISTING_DATABASE", "In welche Datenbank sollen die Daten neu geladen werden?" }, 
    { "UNLOAD_WIZ_EXIST_TO_DB_INFO_WINT", "Datenbank neu laden" }, 
    { "UNLOAD_WIZ_BTTE_CONNECT", "&Verbinden..." }, 
    { "UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE", "Sie k\u00F6nnen nicht in dieselbe Datenbank laden, aus der Sie entladen. W\u00E4hlen Sie eine andere Datenbank." }, 

    { "UNLOAD_WIZ_TITLE_NEWDBF", "Neue Datenbankdatei" }, 
    { "UNLOAD_WIZ_DESCR_NEWDBF", "Eine Datenbank wird in einer Betriebssystemdatei gespeichert. Sie m\u00FCssen den " + 
      "Namen des Verzeichnisses und der Datei angeben, in der die Datenbankdatei gespeichert werden soll." }, 

    { "UNLOAD_WIZ_TITLE_BACKUPDB", "Vorhandene Datenbank sichern" }, 
    { "UNLOAD_WIZ_DESCR_BACKUPDB", "Wenn die Datenbank, in die geladen werden soll, nicht leer ist, wird dringend empfohlen, eine Sicherung der Datenbank zu erstellen." }, 
    { "UNLOAD_WIZ_SENT_BACKUP_DATABASE", 
      "Falls der unwahrscheinliche Fall eintritt, dass das Neuladen fehlschl\u00E4gt, kann die " + 
      "Zieldatenbank ung\u00FCltig werden. In diesem Fall m\u00FCssen Sie die Datenbank aus " + 
      "dieser Datei wiederherstellen. Wenn Sie derzeit keine Sicherungskopie der Zieldatenbank " +  
      "haben, kann der Assistent eine Sicherung f\u00FCr Sie erstellen." }, 

    { "UNLOAD_WIZ_TITLE_CONNECT", "Mit der neu geladenen Datenbank verbinden" }, 
    { "UNLOAD_WIZ_DESCR_CONNECT", "Aktivieren Sie das Feld, um nach Abschluss des Vorgangs eine Verbindung mit der neu geladenen Datenbank herzustellen." },
    { "UNLOAD_MESSAGES_DLG_ERRM_UPGRADE_FAILED", "Die Datenbankdatei '{0}' konnte nicht entladen werden." }, 
    { "UNLOAD_WIZ_CHKB_CONNECT", "Stellen Sie eine &Verbindung mit der Datenbank her, in die die Daten und/oder das Schema neu geladen wurden." }, 

    { "EXTRACT_DATABASE_WIZ_WINT", "Datenbank extrahieren" }, 

    { "EXTRACT_DATABASE_WIZ_TITLE_INTRO", "Willkommen beim Assistenten zum Extrahieren einer Datenbank" }, 
    { "EXTRACT_DATABASE_WIZ_DESCR_INTRO", "Mit diesem Assistenten k\u00F6nnen Sie das Schema aus einer SQL Anywhere-Datenbank extrahieren, um eine UltraLite-Datenbank zu erstellen." },
    { "EXTRACT_DATABASE_WIZ_SENT_INTRO", "Um eine UltraLite-Datenbank aus einer SQL Anywhere-Datenbank zu extrahieren, " +  
      "m\u00FCssen Sie dem Assistenten bestimmte Informationen bereitstellen.  Der " +  
      "Assistent extrahiert Tabellen basierend auf Publikationen, und die Tabellenreihenfolge " +  
      "kann festgelegt werden.  Die \u00FCbrigen Informationen sind Optionen f\u00FCr die neue " +  
      "UltraLite-Datenbank." 
    }, 

    { "EXTRACT_DATABASE_WIZ_TITLE_REFERENCE", "SQL Anywhere-Referenzdatenbank" }, 
    { "EXTRACT_DATABASE_WIZ_DESCR_REFERENCE", "Geben Sie die Referenzdatenbank an, aus der die UltraLite-Datenbank extrahiert werden soll." },

    { "EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION", "Neues Datenbankschema" }, 
    { "EXTRACT_DATABASE_WIZ_DESCR_PUBLICATION", "Geben Sie die Tabellen an, die f\u00FCr die UltraLite-Datenbank extrahiert werden sollen.  " +  
      "Mithilfe von Publikationen kann eine Untergruppe von Tabellen und Spalten ausgew\u00E4hlt werden, " +  
      "oder es werden alle Tabellen extrahiert." 
    }, 

    { "EXTRACT_DATABASE_WIZ_QUES_TABLES", "Welche Tabellen sollen extrahiert werden?" }, 
    { "EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES", "&Alle Tabellen" }, 
    { "EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS", "&Tabellen aus den folgenden Publikationen:" }, 
    { "EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION", "Publikation" }, 
    { "EXTRACT_DATABASE_WIZ_QUEM_TABLES", "Tabellen" }, 
    { "EXTRACT_DATABASE_WIZ_QUEM_EXTRACT", "Extrahieren" }, 
    { "EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS", "Verf\u00FCgbare &Publikationen:" }, 
    { "EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL", "Alle Publikationen &ausw\u00E4hlen" }, 

    { "EXTRACT_DATABASE_WIZ_TITLE_SYNC", "Synchronisationen" }, 
    { "EXTRACT_DATABASE_WIZ_DESCR_SYNC", "Sie k\u00F6nnen angeben, welche der aufgelisteten Publikationen in MobiLink-Synchronisationen einbezogen werden sollen." }, 
    { "EXTRACT_DATABASE_WIZ_QUEM_SYNCHRONIZE", "Synchronisation" }, 

    { "EXTRACT_DATABASE_WIZ_TITLE_TABLES", "Tabellenreihenfolge" }, 
    { "EXTRACT_DATABASE_WIZ_DESCR_TABLES", "Geben Sie die Reihenfolge an, in der Tabellen in der neuen UltraLite-Datenbank erstellt werden.  Die Angabe einer " +
      "Tabellenreihenfolge ist aufgrund von Abh\u00E4ngigkeiten der Fremdschl\u00FCssel wichtig.  Beim Erstellen einer Tabelle m\u00FCssen Sie sicherstellen, dass die Tabellen, " +
      "auf die ihr Fremdschl\u00FCssel zeigt, vorhanden sind."
    },

    { "EXTRACT_DATABASE_WIZ_SNCM_SELECTED_TABLES", "Tabellen:" }, 
    
    { "EXTRACT_DATABASE_MESSAGES_DLG_WINT", "Datenbank extrahieren" }, 
    { "EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED", "Die Datenbankdatei '{0}' konnte nicht extrahiert werden." }, 
        
    { "MIGRATE_CPP_API_WIZ_WINT", "C++ API migrieren" }, 

    { "MIGRATE_CPP_API_WIZ_TITLE_INTRO", "Willkommen beim Assistenten zum Migrieren einer C++ API-Datei" }, 
    { "MIGRATE_CPP_API_WIZ_DESCR_INTRO", "Mit diesem Assistenten k\u00F6nnen Sie eine \u00E4ltere Version der UltraLite C++ API-Datei auf die C++ API-Datei der aktuellen Version migrieren." }, 
    { "MIGRATE_CPP_API_WIZ_SENT_INTRO",
      "Mit diesem Assistenten k\u00F6nnen Sie eine Liste von Anweisungen und Tabellen aus einer " + 
      "SQL Anywhere-Datenbank erstellen, f\u00FCr die Sie ein Upgrade auf Version 10 vorgenommen " + 
      "haben, oder eine Liste von Anweisungen und Tabellen aus einer Datei einlesen.\n\n" + 
      "Da bestimmte SQL-Anweisungen von UltraLite 10 nicht unterst\u00FCtzt werden, erm\u00F6glicht " + 
      "es Ihnen der Assistent, sie entsprechend zu bearbeiten.\n\n" + 
      "Sie k\u00F6nnen mit der Schaltfl\u00E4che 'Abbrechen' Ihre Arbeit unterbrechen. Daraufhin " + 
      "wird die Liste der Anweisungen und Tabellen gespeichert.\n\n" +  
      "Nachdem alle Anweisungen validiert wurden (daf\u00FCr ben\u00F6tigen Sie eine UltraLite 10-Datenbank), " + 
      "erstellt der Assistent neue API-Dateien." 
    }, 
    
    { "MIGRATE_CPP_API_WIZ_TITLE_REFERENCE", "Quelle der SQL-Anweisung" }, 
    { "MIGRATE_CPP_API_WIZ_DESCR_REFERENCE", "W\u00E4hlen Sie die Quelle f\u00FCr Ihre SQL-Anweisungen und Tabellen. Sie k\u00F6nnen " + 
    	                                     "SQL-Anweisungen aus einer SQL Anywhere-Datenbank der Version 10 oder aus der ausgew\u00E4hlten UAG-Datei laden." }, 
    { "MIGRATE_CPP_API_WIZ_QUEM_MESSAGE", "SQL-Anweisungsquelle:" }, 
    { "MIGRATE_CPP_API_WIZ_RADB_REFERENCE", "Mit S&QL-Referenzdatenbank verbinden" }, 
    { "MIGRATE_CPP_API_WIZ_BTTN_EXIST_DB_INFO", "Daten&bank..." }, 
    { "MIGRATE_CPP_API_WIZ_RADB_TEXT_FILE", "Ausgabe aus &vorheriger Sitzung des Assistenten lesen" }, 
    { "MIGRATE_CPP_API_WIZ_BTTE_BROWSE", "D&urchsuchen..." }, 
    { "MIGRATE_CPP_API_WIZ_QUEM_STATEMENT", "A&nweisungsdatei" }, 
    { "MIGRATE_CPP_API_WIZ_STMT_FORMAT_ERR", "Beim Lesen der Anweisungsdatei ist ein Fehler aufgetreten. Format pr\u00fcfen." }, 
    { "MIGRATE_CPP_API_WIZ_NOT_CONN_DB", "Keine Verbindung mit Datenbank!" }, 
    { "MIGRATE_CPP_API_WIZ_REF_TITLE", "SQL Anywhere-Referenzdatenbank" }, 

    { "MIGRATE_CPP_API_WIZ_TITLE_ULDB", "UltraLite-Datenbank" }, 
    { "MIGRATE_CPP_API_WIZ_DESCR_ULDB", "W\u00E4hlen Sie eine Validierungsdatenbank. " + 
      "Diese Datenbank muss dasselbe Schema haben wie die Anwendungsdatenbank. " + 
      "Der Assistent pr\u00FCft die G\u00FCltigkeit jeder SQL-Anweisung, indem er sie f\u00FCr die " +  
      "Datenbank vorbereitet." 
    }, 
    
    { "MIGRATE_CPP_API_WIZ_DATABASE_INTRO", "W\u00E4hlen Sie die Validierungsdatenbank:" }, 
    { "MIGRATE_CPP_API_WIZ_ULTRALITE_DB", "UltraLite-Validierungsdatenbank" }, 

    { "MIGRATE_CPP_API_WIZ_TITLE_PROJECT", "UltraLite-Projekt" }, 
    { "MIGRATE_CPP_API_WIZ_DESCR_PROJECT", "W\u00E4hlen Sie ein UltraLite-Projekt aus. Anweisungen in diesem Projekt werden " + 
      "in eine tempor\u00E4re UAG-Anweisungsdatei Ihrer Wahl ausgegeben. Da dies eine Textdatei ist, kann sie " + 
      "zu einem sp\u00E4teren Zeitpunkt manuell bearbeitet oder in einer neuen Sitzung mit dem Assistenten neu geladen werden." }, 
    { "MIGRATE_CPP_API_WIZ_PROJECT_INTRO", "Die folgenden Projekte sind in der SQL Anywhere-Referenzdatenbank vorhanden.  Mit diesem Assistent k\u00F6nnen Sie ein Projekt migrieren." },
    { "MIGRATE_CPP_API_WIZ_PROJECT_CHOOSE", "W\u00E4hlen Sie ein &Projekt, das migriert werden soll:" },
    { "MIGRATE_CPP_API_WIZ_SAVE_LOCATION", "Daten in dieser Anweisungsdatei &speichern:" },
    { "MIGRATE_CPP_API_WIZ_SQL_SAVED_STMT", "Anweisungen und Tabellenliste wurden gespeichert in: " }, 
    
    { "MIGRATE_CPP_API_WIZ_TITLE_SQLEDIT", "SQL-Validierung" }, 
    { "MIGRATE_CPP_API_WIZ_DESCR_SQLEDIT",
      "In diesem Fenster aufgelistete SQL-Anweisungen m\u00FCssen den UltraLite 10-Spezifikationen " + 
      "entsprechen. \u00C4ndern Sie SQL-Anweisungen schrittweise, bis alle f\u00FCr diese Version " + 
      "g\u00FCltig sind. Wenn Sie auf 'Abbrechen' klicken, werden SQL-Anweisungen in der ausgew\u00E4hlten " + 
      "UAG-Datei gespeichert." 
    }, 
    
    { "MIGRATE_CPP_API_WIZ_SQL_INTRO", "G\u00FCltige und ung\u00FCltige SQL-Anweisungen sind unten aufgelistet. " +  
      "W\u00E4hlen Sie die ung\u00FCltige Anweisung, \u00E4ndern Sie sie und klicken Sie auf 'SQL validieren'. " +  
      "Wenn Sie die SQL-Anweisungen richtig validiert haben, \u00E4ndert sich das Symbol f\u00FCr die Anweisung entsprechend." 
    }, 
    
    { "MIGRATE_CPP_API_WIZ_SQL_STMT_NAMES", "&Erkannte Anweisungsnamen: " }, 
    { "MIGRATE_CPP_API_WIZ_SQL_RESET", "A&ktuelle Anweisung zur\u00FCcksetzen" }, 
    { "MIGRATE_CPP_API_WIZ_SQL_STMT", "Ausgew\u00E4hlte S&QL-Anweisung: " }, 
    { "MIGRATE_CPP_API_WIZ_SQL_VALIDATE", "Alle SQL-Anweisungen \u00FCber&pr\u00FCfen" }, 
    { "MIGRATE_CPP_API_WIZ_SQL_VALIDATE_ERR", "Alle Anweisungen sind ung\u00FCltig. Sie m\u00FCssen \u00FCberpr\u00FCft werden." }, 
    { "MIGRATE_CPP_API_WIZ_SQL_STMT_CHANGED", "Anweisung ge\u00E4ndert. Status nicht bekannt." }, 
    { "MIGRATE_CPP_API_WIZ_SQL_STMT_VALID", "G\u00FCltige Anweisung" }, 
    
    { "MIGRATE_CPP_API_WIZ_TITLE_OPTIONS", "API-Klassenausgabe" }, 
    { "MIGRATE_CPP_API_WIZ_DESCR_OPTIONS", "W\u00E4hlen Sie das Ausgabeformat von C++-Klassen. Sie k\u00F6nnen Klassen in eine einzelne Datei oder mehrere Dateien ausgeben." }, 
    { "MIGRATE_CPP_API_WIZ_OPTION_WELCOME", 
      "Wenn Sie alle Klassen in eine einzige Quelldatei ausgeben wollen, " + 
      "geben Sie einen Basisdateinamen f\u00FCr die Ausgabe an. Wenn Sie jede Klasse " + 
      "in eine separate Datei ausgeben wollen, wird der Klassenname als Dateiname verwendet." 
    }, 
    
    { "MIGRATE_CPP_API_WIZ_RADB_SINGLE_FILE", "Alle &Klassen in eine Quelldatei mit einer Header-Datei ausgeben" }, 
    { "MIGRATE_CPP_API_WIZ_OPTION_PROJ_NAME", "Name der &Basisdatei:" }, 
    { "MIGRATE_CPP_API_WIZ_RADB_MULTIPLE_FILE", "Jede Klasse in eine separate &Datei ausgeben" }, 
    { "MIGRATE_CPP_API_WIZ_OPTION_DIR", "&Ausgabeverzeichnis f\u00FCr Quelldateien angeben:" }, 

    { "DEPLOY_APPLICATION_WIZ_WINT", "Assistent zum Bereitstellen von Anwendungen" }, 
    { "DEPLOY_APPLICATION_WIZ_TITLE_INTRO", "Willkommen beim Assistenten zum Bereitstellen von Anwendungen" }, 
    { "DEPLOY_APPLICATION_WIZ_DESCR_INTRO", "Dieser Assistent packt alle f\u00FCr die Bereitstellung erforderlichen Dateien in einen Ordner.  " + 
      "Auch der Desktop-Rechner wird f\u00FCr die Verwendung der Hot Sync-Conduit konfiguriert." },    
    { "DEPLOY_APPLICATION_WIZ_SENT_INTRO", "Es gibt verschiedene Methoden der Bereitstellung.  Dieser Assistent " + 
      "verwendet eine dieser Bereitstellungsm\u00F6glichkeiten.  Er dient als Tool, das die Anforderungen " + 
      "der Bereitstellungen erl\u00E4utert." }, 
    
    { "DEPLOY_APPLICATION_WIZ_TITLE_DEVICE", "Ger\u00E4tetypseite" }, 
    { "DEPLOY_APPLICATION_WIZ_DESCR_DEVICE", "W\u00E4hlen Sie den Ger\u00E4tetyp f\u00FCr die Bereitstellung der Anwendung." }, 
    { "DEPLOY_APPLICATION_WIZ_SENT_DEVICE", "Ger\u00E4te: "     }, 
    { "DEPLOY_APPLICATION_WIZ_RADB_PALM", "Palm" }, 
    { "DEPLOY_APPLICATION_WIZ_RADB_WINDOWSCE", "Windows CE" }, 
    { "DEPLOY_APPLICATION_WIZ_RADB_SYMBIAN", "Symbian" }, 
    { "DEPLOY_APPLICATION_PALM_DESCR", "F\u00FCr das Bereitstellen auf einem Palm-Ger\u00E4t muss die Conduit " + 
    	                               "auf dem clientseitigen Rechner installiert werden.  Die Anwendungsdatenbank, " + 
      	                             "die bereitgestellt werden soll, muss das MBCS-Format haben." }, 
    { "DEPLOY_APPLICATION_WINDOWSCE_DESCR", "Der Bereitstellungs-Assistent erstellt eine CAB-Datei mit der Anwendung, der Datenbank und allen erforderlichen DLL-Dateien." },
    { "DEPLOY_APPLICATION_SYMBIAN_DESCR", "Die Symbian-Bereitstellung ist noch nicht abgeschlossen." }, 
    
    { "DEPLOY_APPLICATION_WIZ_TITLE_DB", "Datenbank bereitstellen" }, 
    { "DEPLOY_APPLICATION_WIZ_DESCR_DB", 
      "Sie m\u00FCssen eine Datenbank f\u00FCr Ihre Anwendung angeben.  Wenn Sie auf Symbian-" + 
      "Ger\u00E4ten bereitstellen, muss die Datenbank das UTF8-Format haben.  Wenn Sie auf Palm-Ger\u00E4ten " +  
      "bereitstellen, muss die Datenbank das MBCS-Format haben." 
    }, 
    
    { "DEPLOY_APPLICATION_WIZ_QUEM_FILE", "Geben Sie den Speicherort der Datenbankdatei an, die bereitgestellt werden soll: " }, 
    { "DEPLOY_APPLICATION_WIZ_TITLE_PROC", "CPU-Typ" }, 
    { "DEPLOY_APPLICATION_WIZ_DESCR_PROC", 
      "UltraLite verwendet Chip-spezifische DLLs f\u00FCr Windows CE-Ger\u00E4te.  " + 
      "Nach der Wahl einer CPU wird eine CAB-Datei, einschlie\u00DFlich der geeigneten " + 
      "DLLs, f\u00FCr diese CPU generiert." 
    }, 
    
    { "DEPLOY_APPLICATION_WIZ_SENT_PROC_TYPE", "Welche CPU verwendet das Ger\u00E4t, auf dem bereitgestellt werden soll?" }, 
    { "DEPLOY_APPLICATION_WIZ_TITLE_APP", "Anwendung bereitstellen" }, 
    { "DEPLOY_APPLICATION_WIZ_DESCR_APP", "Sie m\u00FCssen eine kompilierte Anwendung angeben, die auf dem Ger\u00E4t bereitgestellt werden soll." +
      "  Eine ausf\u00FChrbare Palm-Datei hat die Erweiterung .prc.  Eine ausf\u00FChrbare Windows CE-Datei hat die Erweiterung .exe."
    },
    { "DEPLOY_APPLICATION_WIZ_APP_QUEM_FILE", "Geben Sie den Speicherort der Anwendungsdatei an, die bereitgestellt werden soll: " }, 
    { "DEPLOY_APPLICATION_WIZ_QUEM_CLASS_NAME", "Geben Sie den registrierten Namen der Windows-Klasse der Anwendung an: " }, 
    { "DEPLOY_APPLICATION_WIZ_QUEM_CMD_ARGS", "Geben Sie Befehlszeilenargumente an, die verwendet werden sollen, wenn ActiveSync die Anwendung startet (optional): " }, 
    { "DEPLOY_APPLICATION_WIZ_TITLE_STREAM", "Einstellungen des Synchronisationsdatenstroms" }, 
    { "DEPLOY_APPLICATION_WIZ_DESCR_STREAM", "Sie brauchen eine DLL-Datei f\u00FCr die Kommunikation zwischen der Conduit und dem " + 
      "MobiLink-Synchronisationsserver. F\u00FCr jeden Synchronisationsdatenstrom wird eine separate DLL bereitgestellt.  " + 
      "W\u00E4hlen Sie den Synchronisationsdatenstrom aus, den Sie verwenden werden, damit der Assistent die betreffende DLL in den Bereitstellungsordner kopieren kann." }, 
    { "DEPLOY_APPLICATION_WIZ_TITLE_DIR", "Bereitstellungsverzeichnis" }, 
    { "DEPLOY_APPLICATION_WIZ_DESCR_DIR", "Alle erforderlichen Anwendungsdateien, Datenbankdateien und DLL-Dateien werden in das Bereitstellungsverzeichnis kopiert." }, 
    { "DEPLOY_APPLICATION_WIZ_SENT_DIR", "Bereitstellungsverzeichnis angeben: " }, 

    { "TABLE_WIZ_WINT_TABLE", "Neue Tabelle erstellen" }, 
    { "TABLE_WIZ_SENT_INTRO_TABLE", "UltraLite verwendet Tabellen, um die Daten in der Datenbank zu speichern." }, 
    { "TABLE_WIZ_QUEM_NAME", "W&ie lautet der Name der neuen Tabelle?" }, 
    { "TABLE_WIZ_TITLE_NAME", "Willkommen beim Assistenten zur Erstellung von Tabellen" }, 
    { "TABLE_WIZ_DESCR_NAME", "Mit diesem Assistenten k\u00F6nnen Sie eine neue Tabelle erstellen." }, 

    { "PKEY_WIZ_WINT", "Prim\u00E4rschl\u00FCssel festlegen" }, 
    { "PKEY_WIZ_TITLE_COLUMNS", "Willkommen zum Prim\u00E4rschl\u00FCsselassistenten." }, 
    { "PKEY_WIZ_DESCR_COLUMNS", 
      "Dieser Assistent unterst\u00FCtzt Sie beim Festlegen des Prim\u00E4rschl\u00FCssels f\u00FCr eine UltraLite-Tabelle.\n\n" +  
      "Geben Sie die Spalten und ihre Indexrichtung an. Nur Spalten, die keine Nullwerte zulassen und nicht vom Typ " +  
      "'long varchar' oder 'long binary' sind, k\u00F6nnen als Prim\u00E4rschl\u00FCssel festgelegt werden." 
    }, 
    
    { "PKEY_WIZ_QUEM_COLUMNS", "Welche S&palten sollen zur Eindeutigkeits-Integrit\u00E4tsregel geh\u00F6ren?" }, 
    { "PKEY_WIZ_TITLE_MAX_HASH_SIZE", "Maximale Hash-Gr\u00F6\u00DFe f\u00FCr Prim\u00E4rschl\u00FCssel" }, 
    { "PKEY_WIZ_DESCR_MAX_HASH_SIZE", 
      "Ein Hash ist eine Indexoptimierung, bei der Indexeintr\u00E4ge in Schl\u00FCssel transformiert werden. " + 
      "Je h\u00F6her die Hash-Gr\u00F6\u00DFe, desto mehr Indexseiten sind erforderlich. Auf einigen Ger\u00E4ten " + 
      "kann dies zur einer Verschlechterung der Performance f\u00FChren und so anderweitige Optimierungen aufheben." 
    }, 
    
    { "PKEY_WIZ_LBCM_MAX_HASH_SIZE", "Maximale &Hash-Gr\u00F6\u00DFe f\u00FCr Prim\u00E4rschl\u00FCssel:" }, 
    { "PKEY_WIZ_SENT_FINISH", "Klicken Sie auf 'Fertig stellen', um den Prim\u00E4rschl\u00FCssel zu erstellen." }, 

    { "FKEY_WIZ_WINT", "Neuen Fremdschl\u00FCssel erstellen" }, 
    { "FKEY_WIZ_TITLE_NAME", "Sie haben den Assistenten zur Erstellung von Fremdschl\u00FCsseln aufgerufen." }, 
    { "FKEY_WIZ_DESCR_NAME", "Dieser Assistent bietet Unterst\u00FCtzung bei der Erstellung von Fremdschl\u00FCsseln. UltraLite verwendet Fremdschl" +
      "\u00FCssel, um Beziehungen zwischen Tabellen herzustellen."
    },
    { "FKEY_WIZ_SENT_INTRO", "Ein Fremdschl\u00FCssel ist eine Einschr\u00E4nkung einer Spalte oder Gruppe von Spalten, die festlegt, in welcher Beziehung die Daten mit den Daten in einer anderen Tabelle oder derselben Tabelle stehen. Durch das Festlegen einer Fremdschl\u00FCssel-Integrit\u00E4tsregel f\u00FCr eine Gruppe von Spalten werden diese Spalten zum Fremdschl\u00FCssel." }, 

    { "FKEY_WIZ_QUEM_TABLE", "&Auf welche Tabelle soll sich dieser Fremdschl\u00FCssel beziehen?" }, 
    { "FKEY_WIZ_QUEM_NAME", "Wie lautet der &Name des neuen Fremdschl\u00FCssels?" }, 

    { "FKEY_WIZ_TITLE_REFERENCE", "Referenzierte Integrit\u00E4tsregel und Spalten" }, 
    { "FKEY_WIZ_DESCR_REFERENCE", "In den meisten F\u00E4llen referenziert ein Fremdschl\u00FCssel einen Prim\u00E4rschl\u00FCssel, obwohl Sie auch einen Fr" +
      "emdschl\u00FCssel erstellen k\u00F6nnen, der eine Eindeutigkeits-Integrit\u00E4tsregel referenziert."
    }, 

    { "FKEY_WIZ_QUES_REFERENCES", "Soll dieser Fremdschl\u00FCssel den Prim\u00E4rschl\u00FCssel oder eine Eindeutigkeits-Integrit\u00E4tsregel referenzieren?" }, 
    { "FKEY_WIZ_RADB_PRIMARY_KEY", "&Prim\u00E4rschl\u00FCssel" }, 
    { "FKEY_WIZ_RADC_UNIQUE_CONSTRAINT", "&Eindeutigkeits-Integrit\u00E4tsregel:" }, 
    { "FKEY_WIZ_SENT_COLUMNS", 
      "F\u00FCr jede Prim\u00E4rspalte in der referenzierten Tabelle m\u00FCssen Sie entweder die Fremdspalte " + 
      "angeben, auf die sie sich beziehen soll, oder festlegen, dass der Tabelle eine neue Spalte hinzugef\u00FCgt wird." 
    }, 

    { "FKEY_WIZ_CMBO_ADD_COLUMN", "Spalte hinzuf\u00FCgen" }, 
    { "FKEY_WIZ_TITLE_OPTIONS", "Fremdschl\u00FCsseloptionen" }, 
    { "FKEY_WIZ_DESCR_OPTIONS", "Geben Sie Optionen f\u00FCr den neuen Fremdschl\u00FCssel an" },

    { "FKEY_WIZ_SENT_ALLOWS_NULL", "Sie k\u00F6nnen festlegen, dass Nullwerte in den Fremdschl\u00FCsselspalten nicht zugelassen sind. Ein Nullwert in einem Fremdschl\u00FCssel bedeutet, dass keine Zeile in der Prim\u00E4rtabelle mit dieser Zeile in der Fremdtabelle \u00FCbereinstimmt." }, 

    { "FKEY_WIZ_QUES_ALLOWS_NULL", "Wollen Sie zulassen, dass Fremdspalten Nullwerte enthalten?" }, 
    { "FKEY_WIZ_CHKB_ALLOWS_NULL", "N&ullwerte zulassen" }, 
    { "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE", "Hinweis: Der Fremdschl\u00FCssel muss Nullwerte zulassen, weil Sie eine oder mehr Spalten einer nicht leeren Tabelle hinzugef\u00FCgt haben." }, 
    { "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE", "Hinweis: Der Fremdschl\u00FCssel darf keine Nullwerte zulassen, weil alle ausgew\u00E4hlten Fremdspalten ebenfalls keine Nullwerte zulassen." }, 
    { "FKEY_WIZ_SENT_CHECK_ON_COMMIT", 
      "Sie k\u00F6nnen die Integrit\u00E4tspr\u00FCfung dieses Fremdschl\u00FCssels aufschieben, bis die Datenbankvorg\u00E4nge festgeschrieben sind, anstatt die " +  
      "Pr\u00FCfung sofort vorzunehmen, sobald die Spalten im Fremdschl\u00FCssel aktualisiert sind." 
    }, 

    { "FKEY_WIZ_CHKB_CHECK_ON_COMMIT", "&Nur beim Festschreiben pr\u00FCfen" }, 
    { "FKEY_WIZ_SENT_FINISH", "Klicken Sie auf 'Fertig stellen', um den Fremdschl\u00FCssel zu erstellen." }, 

    { "UNIQUE_WIZ_WINT", "Neue Eindeutigkeits-Integrit\u00E4tsregel erstellen" }, 
    { "UNIQUE_WIZ_TITLE_INTRO", "Willkommen beim Assistenten zur Erstellung von Eindeutigkeits-Integrit\u00E4tsregeln" }, 
    { "UNIQUE_WIZ_DESCR_INTRO", "Mit diesem Assistenten k\u00F6nnen Sie eine neue Eindeutigkeits-Integrit\u00E4tsregel f\u00FCr eine Tabelle erstellen. UltraLite verwendet Eindeutigkeits-Integrit\u00E4tsregeln, um zu verhindern, dass zwei oder mehr Zeilen in einer Tabelle identische Werte f\u00FCr eine Spalte oder Reihe von Spalten enthalten."
    }, 
    { "UNIQUE_WIZ_SENT_INTRO", "Eine Eindeutigkeits-Integrit\u00E4tsregel \u00E4hnelt einem Prim\u00E4rschl" +
      "\u00FCssel insofern, als sie die Einschr\u00E4nkung vorgibt, dass eine Spalte oder eine Gruppe nur unterschiedliche Werte und keine Nullwerte enth\u00E4lt. Eine Tabelle kann mehrere Eindeutigkeits-Integrit\u00E4tsregeln haben."
    }, 

    { "UNIQUE_WIZ_SNCM_NAME", "Wie soll der &Name der neuen Eindeutigkeits-Integrit\u00E4tsregel lauten?" }, 
    { "UNIQUE_WIZ_TITLE_COLUMNS", "Spalten mit Eindeutigkeits-Integrit\u00E4tsregeln" }, 
    { "UNIQUE_WIZ_DESCR_COLUMNS", 
      "Geben Sie die Spalten und ihre indizierte Richtung an. Nur Spalten, die keine Nullwerte zulassen und nicht vom Typ 'long varchar' oder 'long binary' sind, k\u00F6nnen zu einer Eindeutigkeits-Integrit\u00E4tsregel geh\u00F6ren."
    }, 

    { "UNIQUE_WIZ_QUEM_COLUMNS", "W&elche Spalten sollen zu der Eindeutigkeits-Integrit\u00E4tsregel geh\u00F6ren?" }, 
    { "UNIQUE_WIZ_TITLE_MAX_HASH_SIZE", "Maximale Hash-Gr\u00F6\u00DFe f\u00FCr Eindeutigkeits-Integrit\u00E4tsregel" }, 
    { "UNIQUE_WIZ_DESCR_MAX_HASH_SIZE", 
      "Ein Hash ist eine Indexoptimierung, bei der Indexeintr\u00E4ge in Schl\u00FCssel transformiert " + 
      "werden. Je h\u00F6her die Hash-Gr\u00F6\u00DFe, desto mehr Indexseiten sind erforderlich. Auf einigen Ger\u00E4ten " + 
      "kann dies zur einer Verschlechterung der Performance f\u00FChren und so anderweitige Optimierungen aufheben."
    },

    { "UNIQUE_WIZ_LBCM_MAX_HASH_SIZE", "Maximale &Hash-Gr\u00F6\u00DFe f\u00FCr Eindeutigkeits-Integrit\u00E4tsregel:" }, 
    { "UNIQUE_WIZ_SENT_FINISH", "Klicken Sie auf 'Fertig stellen', um die Eindeutigkeits-Integrit\u00E4tsregel zu erstellen." }, 

    { "INDEX_WIZ_WINT", "Neuen Index erstellen" }, 

    { "INDEX_WIZ_TITLE_NAME", "Willkommen beim Assistent zur Indexerstellung" }, 
    { "INDEX_WIZ_DESCR_NAME", "Dieser Assistent bietet Unterst\u00FCtzung bei der Erstellung eines neuen Index f\u00FCr eine Tabelle. UltraLite verwendet Indizes, um die Performance von Suchvorg\u00E4ngen zu verbessern." }, 
    { "INDEX_WIZ_SENT_INTRO", 
      "Indizes k\u00F6nnen die Performance von Suchvorg\u00E4ngen in der/den indizierten Spalte(n) erheblich " + 
      "verbessern. Allerdings beanspruchen Indizes Platz innerhalb der Datenbank und verlangsamen " + 
      "Einf\u00FCgungs-, Aktualisierungs- und L\u00F6schvorg\u00E4nge." 
    }, 
    
    { "INDEX_WIZ_QUEM_NAME", "Wie lautet der &Name des neuen Indexes?" }, 
    { "INDEX_WIZ_QUEM_TABLE", "&F\u00FCr welche Tabelle wollen Sie den Index erstellen?" }, 
    { "INDEX_WIZ_QUES_COLUMNS", "Welche Spalten sollen zu dem Index geh\u00F6ren?" }, 
    { "INDEX_WIZ_SNCM_AVAILABLE_COLUMNS", "&Verf\u00FCgbare Spalten:" }, 
    { "INDEX_WIZ_BTTN_DETAILS", "&Details" }, 
    { "INDEX_WIZ_BTTN_ADD_ARROWS", "&Hinzuf\u00FCgen >>" }, 
    { "INDEX_WIZ_BTTN_ADD_ASC_ARROWS", "&Aufst. hinzu >>" }, 
    { "INDEX_WIZ_BTTN_ADD_DESC_ARROWS", "A&bst. hinzu >>" }, 
    { "INDEX_WIZ_BTTN_REMOVE_ARROWS", "<< &Entfernen" }, 
    { "INDEX_WIZ_TTIP_MOVE_UP", "Aufw\u00E4rts" }, 
    { "INDEX_WIZ_TTIP_MOVE_DOWN", "Abw\u00E4rts" }, 

    { "INDEX_WIZ_TITLE_COLUMNS", "Indexspaltenseite" }, 
    { "INDEX_WIZ_DESCR_COLUMNS", 
      "W\u00E4hlen Sie Spalten und ihre Sortierrichtung f\u00FCr den Index aus. " +  
      "Nur Spalten, die nicht vom Typ 'long varchar' oder 'long binary' sind, k\u00F6nnen Teil des Indexes sein."
    }, 

    { "INDEX_WIZ_SNCM_SELECTED_COLUMNS", "Ausgew\u00E4hlte &Spalten:" }, 
    { "INDEX_WIZ_TITLE_UNIQUE", "Eindeutigkeit des Indexes" }, 
    { "INDEX_WIZ_DESCR_UNIQUE", 
      "Das Erstellen eines eindeutigen Indexes stellt sicher, dass es keine " + 
      "Zeilen in der Tabelle mit identischen Werten in allen Spalten im Index gibt." 
    }, 
    
    { "INDEX_WIZ_SENT_UNIQUE", 
      "Sie k\u00F6nnen diesen Index eindeutig machen. Bei einem eindeutigen " + 
      "Index hat in den Indexspalten jede Zeile einen anderen Wert." 
    }, 
    
    { "INDEX_WIZ_CHKB_UNIQUE", "&Eindeutigen Index erstellen" }, 
    { "INDEX_WIZ_TITLE_MAX_HASH_SIZE", "Maximale Hash-Gr\u00F6\u00DFe des Indexes" }, 
    { "INDEX_WIZ_DESCR_MAX_HASH_SIZE",  
      "in Hash ist eine Indexoptimierung, bei der Indexeintr\u00E4ge in " + 
      "Schl\u00FCssel transformiert werden. Je h\u00F6her die Hash-Gr\u00F6\u00DFe, desto mehr Indexseiten " + 
      "sind erforderlich. Auf einigen Ger\u00E4ten kann dies zur einer Verschlechterung der Performance " + 
      "f\u00FChren und so anderweitige Optimierungen aufheben."
    }, 

    { "INDEX_WIZ_LBCM_MAX_HASH_SIZE", "Maximale &Hash-Gr\u00F6\u00DFe f\u00FCr Index:" }, 
    { "INDEX_WIZ_SENT_FINISH", "Klicken Sie auf 'Fertig stellen', um den Index zu erstellen." }, 

    { "USER_WIZ_WINT_USER", "Neuen Benutzer erstellen" }, 
    { "USER_WIZ_TITLE_NAME", "Willkommen beim Assistenten zur Erstellung von Benutzern" }, 
    { "USER_WIZ_DESCR_NAME", "Mit diesem Assistenten k\u00F6nnen Sie einen neuen Datenbankbenutzer erstellen." }, 
    { "USER_WIZ_SENT_INTRO_USER", 
      "Bei der Verbindungserstellung mit einer UltraLite-Datenbank muss immer " + 
      "ein Benutzer angegeben werden.  Benutzernamen unterscheiden nicht zwischen " + 
      "Gro\u00DF- und Kleinschreibung." 
    }, 
    
    { "USER_WIZ_QUEM_NAME_USER", "Wie &lautet der Name des neuen Benutzers?" }, 
    { "USER_WIZ_TITLE_PASSWORD", "Benutzerkennwort" }, 
    { "USER_WIZ_DESCR_PASSWORD", 
      "Bei der Verbindungserstellung mit einer UltraLite-Datenbank muss immer " + 
      "ein Kennwort angegeben werden.  Kennw\u00F6rter unterscheiden immer zwischen " + 
      "Gro\u00DF- und Kleinschreibung." 
    }, 

    { "USER_WIZ_LBCM_PASSWORD", "&Kennwort:" }, 
    { "USER_WIZ_LBCM_CONFIRM_PASSWORD", "Kennwort &best\u00E4tigen:" }, 
    { "USER_WIZ_SENT_FINISH_USER", "Klicken Sie auf 'Fertig stellen', um den Benutzer zu erstellen." }, 

    { "PUB_WIZ_WINT", "Neue Publikation erstellen" }, 
    { "PUB_WIZ_SENT_INTRO", "UltraLite verwendet bei der Synchronisation zwischen Datenbanken Publikationen." }, 
    { "PUB_WIZ_QUEM_NAME", "Wie &lautet der Name der neuen Publikation?" },
    { "PUB_WIZ_TITLE_NAME", "Willkommen beim Assistenten zur Erstellung von Publikationen" }, 
    { "PUB_WIZ_DESCR_NAME", "Mit diesem Assistenten k\u00F6nnen Sie eine neue Publikation erstellen." }, 
    { "PUB_WIZ_QUES_ARTICLES", "Welche Tabellen (Artikel) sollen in diese Publikation aufgenommen werden?" }, 
    { "PUB_WIZ_SENT_FINISH", "Klicken Sie auf 'Fertig stellen', um die Publikation zu erstellen." }, 

    { "PUB_WIZ_TITLE_ARTICLE", "Artikel" }, 
    { "PUB_WIZ_DESCR_ARTICLE", 
      "Erstellen Sie f\u00FCr jede Tabelle in der Publikation optionale Artikel.  " + 
      "Mit Artikeln kann eine Untergruppe einer Tabelle repr\u00E4sentiert werden." 
    }, 

    { "ARTICLE_WIZ_WINT", "Neuen Artikel erstellen" }, 
    { "ARTICLE_WIZ_SENT_INTRO", 
      "UltraLite verwendet Artikel zur Repr\u00E4sentation einer ganzen Tabelle " + 
      "oder einer Untergruppe von Zeilen einer Tabelle in einer Publikation." 
    }, 
    
    { "ARTICLE_WIZ_QUEM_TABLE", "Welche &Tabelle wollen Sie f\u00FCr diesen Artikel verwenden?" }, 
    { "ARTICLE_WIZ_TITLE_TABLE", "Willkommen beim Assistenten zur Erstellung von Artikeln" }, 
    { "ARTICLE_WIZ_DESCR_TABLE", "Mit diesem Assistenten k\u00F6nnen Sie einen neuen Artikel erstellen." }, 
    { "ARTICLE_WIZ_SNTM_WHERE_CLAUSE", "&Sie k\u00F6nnen eine WHERE-Klausel f\u00FCr diesen Artikel festlegen." }, 
    { "ARTICLE_WIZ_TITLE_WHERE", "Artikel" }, 
    { "ARTICLE_WIZ_DESCR_WHERE", 
      "Erstellen Sie einen Artikel f\u00FCr die ausgew\u00E4hlten Tabellen.  " + 
      "Mit Artikeln kann eine Untergruppe einer Tabelle repr\u00E4sentiert werden." 
    }, 

    { "ARTICLE_WIZ_SENT_FINISH", "Klicken Sie auf 'Fertig stellen', um den Artikel zu erstellen." }, 

    { "PLUGINPREF_PROP_WINT", "Voreinstellungen des UltraLite Plug-Ins" }, 
    { "PLUGINPREF_PROP_LBCM_SETTINGS", "&Einstellungen:" }, 
    { "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS", "&Standardwerte wiederherstellen" }, 
    { "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW", "Beim Bearbeiten von Tabellendaten Best\u00E4tigung von L\u00F6schbefehlen anfordern" },
    { "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW", "Beim Bearbeiten von Tabellendaten Best\u00E4tigung von Aktualisierungen anfordern" },
    { "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW", "Beim Bearbeiten von Tabellendaten Best\u00E4tigung von impliziten Aktualisierungen anfordern" }, 
    { "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW", "Beim Bearbeiten von Tabellendaten Best\u00E4tigung von Abbruchbefehlen anfordern" }, 
    { "PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO", "Einleitungsseite des Assistenten 'Datenbank erstellen' anzeigen" }, 
    { "PLUGINPREF_PROP_TBLC_SHOW_LOAD_WIZ_INTRO", "Einleitungsseite des Assistenten 'Datenbank laden' anzeigen" }, 
    { "PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO", "Einleitungsseite des Assistenten 'Upgrade einer Datenbank' anzeigen" },
    { "PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO", "Einleitungsseite des Assistenten 'Datenbank sichern' anzeigen" }, 
    { "PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO", "Einleitungsseite des Assistenten 'Datenbank wiederherstellen' anzeigen" }, 
    { "PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO", "Einleitungsseite des Assistenten 'Sicherungskopie erstellen' anzeigen" },
    { "PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO", "Einleitungsseite des Assistenten 'Datenbank entladen' anzeigen" }, 
    { "PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO", "Einleitungsseite des Assistenten 'Datenbank extrahieren' anzeigen" }, 
    { "PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO", "Einleitungsseite des Assistenten 'Datenbank validieren' anzeigen" }, 
    { "PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO", "Einleitungsseite des Assistenten 'Write-Datei erstellen' anzeigen" },
    { "PLUGINPREF_PROP_TBLC_SHOW_COLLATION_WIZ_INTRO", "Einleitungsseite des Assistenten 'Benutzerdefinierte Kollatierung erstellen' anzeigen" },
    { "PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO", "Einleitungsseite des Assistenten 'Datenbank l\u00F6schen' anzeigen" }, 
    { "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_CPP_API_WIZ_INTRO", "Einleitungsseite des Assistenten 'C++ API migrieren' anzeigen" }, 
    { "PLUGINPREF_PROP_TBLC_SHOW_SYNC_WIZ_INTRO", "Einleitungsseite des Assistenten 'Datenbank synchronisieren' anzeigen" }, 
    { "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO", "Einleitungsseite des Assistenten 'Datenbank migrieren' anzeigen" },
    { "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW", "Nach Abschluss Meldungsfenster der Assistenten schlie\u00DFen" }, 
    { "PLUGINPREF_PROP_DATA_WHICH_FONT", "Welche Schriftart wollen Sie f\u00FCr die Anzeige der Tabellendaten verwenden?" }, 
    { "PLUGINPREF_PROP_DATA_SYSTEM_FONT", "&System" }, 
    { "PLUGINPREF_PROP_DATA_EDITOR_FONT", "&Editor" }, 
    { "PLUGINPREF_PROP_DATA_CUSTOM_FONT", "&Benutzerdefiniert" }, 
    { "PLUGINPREF_PROP_DATA_BROWSE_FONT", "&Durchsuchen..." }, 

    { "DATABASE_PROP_WINT", "Eigenschaften der Datenbank {0}" }, 
    { "DATABASE_PROP_LABL_BYTES", "{0} Byte" }, 
    { "DATABASE_PROP_SNCM_PROPERTIES", "&Diese Datenbank hat folgende Eigenschaften:" }, 
    { "DATABASE_PROP_BTTN_REFRESH_PROPERTIES", "&Aktualisieren" }, 
    { "DATABASE_PROP_LBCM_DESCRIPTION", "&Beschreibung:" }, 

    { "TABLE_PROP_WINT_TABLE", "Eigenschaften der Tabelle {0}" }, 
    { "TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW", "&Prim\u00E4rschl\u00FCssel jetzt festlegen..." }, 
    { "TABLE_PROP_SNCM_COLUMNS", "Diese &Tabelle enth\u00E4lt folgende Spalten:" }, 
    { "TABLE_PROP_BTTN_DETAILS", "&Details" }, 

    { "TABLE_PROP_SYNC_TYPE_TITLE", "Synchronisationstyp" },
    { "TABLE_PROP_SYNC_TYPE_NORMAL", "Normal" },
    { "TABLE_PROP_SYNC_TYPE_ALWAYS", "Immer" },
    { "TABLE_PROP_SYNC_TYPE_NEVER", "Nie" }, 

    { "COLUMN_PROP_WINT", "Eigenschaften der Spalte {0}" }, 
    { "COLUMN_PROP_WINT_UNNAMED", "Spalteneigenschaften" },
    { "COLUMN_PROP_LBCM_COMMENT", "&Kommentar:" },
    { "COLUMN_PROP_RADC_BUILTIN_TYPE", "&Integrierter Typ:" }, 
    { "COLUMN_PROP_LBCM_SIZE", "&Gr\u00F6\u00DFe:" },     
    { "COLUMN_PROP_LBCM_SCALE", "&Dezimalstellen:" }, 
    { "COLUMN_PROP_RADB_NO_DEFAULT", "&Kein Standardwert" }, 
    { "COLUMN_PROP_RADC_DEFAULT_VALUE", "&Standardwert:" }, 
    { "COLUMN_PROP_RADC_USER_DEFINED", "&Benutzerdefiniert:" }, 
    { "COLUMN_PROP_CHKB_LITERAL_STRING", "&Literalzeichenfolge" }, 
    { "COLUMN_PROP_RADC_SYSTEM_DEFINED", "System&definiert:" },
    { "COLUMN_PROP_LBCM_PARTITION_SIZE", "&Partitionsgr\u00F6\u00DFe:" }, 
    { "COLUMN_PROP_RADC_COMPUTED_VALUE", "Berechneter &Wert:" }, 

    { "FKEY_PROP_WINT", "Eigenschaften des Fremdschl\u00FCssels {0}" }, 
    { "FKEY_PROP_QUES_FKEY_DELETED", "Der Fremdschl\u00FCssel wurde gel\u00F6scht, aber beim Wiedererstellen ist ein Fehler " +
      "aufgetreten. Wenn Sie dieses Dialogfeld schlie\u00DFen, m\u00FCssen Sie daher den Fremdschl\u00FCssel neu erstellen. " +
      "Wollen Sie dieses Dialogfeld wirklich schlie\u00DFen?"
    }, 
    
    { "FKEY_PROP_BTTE_CHANGE", "\u00C4&ndern..." },
    { "FKEY_PROP_SNCM_COLUMNS", "Dieser &Fremdschl\u00FCssel enth\u00E4lt folgende Spalten:" },     
    { "FKEY_PROP_BTTN_DETAILS", "&Details" },

    { "PKEY_PROP_WINT", "Eigenschaften des Prim\u00E4rschl\u00FCssels {0}" }, 
    { "PKEY_PROP_SNCM_COLUMNS", "Dieser &Prim\u00E4rschl\u00FCssel enth\u00E4lt die folgenden Spalten:" }, 

    { "UNIQUE_PROP_WINT", "Eigenschaften der Eindeutigkeits-Integrit\u00E4tsregel {0}" }, 
    { "UNIQUE_PROP_SNCM_COLUMNS", "Diese &Eindeutigkeits-Integrit\u00E4tsregel " + 
      "enth\u00E4lt folgende Spalten:"
    }, 
    
    { "UNIQUE_PROP_BTTN_DETAILS", "&Details" }, 

    { "INDEX_PROP_WINT", "Eigenschaften des Indexes {0}" },
    { "INDEX_PROP_SNCM_COLUMNS", "Dieser &Index enth\u00E4lt folgende Spalten:" },     
    { "INDEX_PROP_BTTN_DETAILS", "&Details" },

    { "USER_PROP_WINT_USER", "Eigenschaften des Benutzers {0}" }, 
    { "USER_PROP_SENT_PASSWORD", 
      "Geben Sie ein neues Kennwort f\u00FCr diesen Benutzer ein.  Kennw\u00F6rter unterscheiden immer zwischen Gro\u00DF- und Kleinschreibung."
    }, 

    { "USER_PROP_LBCM_PASSWORD", "&Kennwort:" }, 
    { "USER_PROP_LBCM_CONFIRM_PASSWORD", "Kennwort &best\u00E4tigen:" }, 
    { "USER_PROP_ERRM_DELETING_CURRENT_UID", 
      "Es ist nicht m\u00F6glich, den Benutzer zu l\u00F6schen, der f\u00FCr die aktuelle Verbindung " + 
      "verwendet wird.  Um diesen Benutzer zu l\u00F6schen, trennen Sie die Verbindung, und stellen " + 
      "Sie eine neue Verbindung unter Verwendung eines neuen Benutzers her."
    }, 
    
    { "PUB_PROP_WINT", "Eigenschaften der Publikation {0}" }, 
    { "PUB_PROP_SENC_ARTICLES", "Diese Publikation hat folgende Artikel:" }, 

    { "ARTICLE_PROP_WINT", "Eigenschaften des Artikels {0}" }, 
    { "ARTICLE_PROP_SNCM_WHERE_CLAUSE", "&Dieser Artikel hat folgende WHERE-Klausel:" }, 

    { "CHOOSE_TABLES_DLG_WINT", "ER-Diagrammtabellen w\u00E4hlen" }, 
    { "CHOOSE_DATABASE_DLG_LABL", "Welche Tabellen sollen im ER-Diagramm angezeigt werden?" }, 
    { "CHOOSE_DATABASE_DLG_AVAILABLE_TABLES_LABC", "&Verf\u00FCgbare Tabellen:" }, 
    { "CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC", "&Ausgew\u00E4hlte Tabellen:" }, 
    { "CHOOSE_DATABASE_DLG_ADD_BTTN", "&Hinzuf\u00FCgen >>" },
    { "CHOOSE_DATABASE_DLG_REMOVE_BTTN", "<< &Entfernen" }, 

    { "TABLE_DUP_DLG_WINT_TABLE", "Tabelle duplizieren" }, 
    { "TABLE_DUP_DLG_LBCM_NAME", "&Name:" }, 

    { "TABLE_SET_PKEY_DLG_WINT", "Prim\u00E4rschl\u00FCssel festlegen" }, 
    { "TABLE_SET_PKEY_DLG_LBCM_NAME", "&Name:" }, 
    { "TABLE_SET_PKEY_DLG_LBCM_COLUMNS", "&Spalten:" }, 

    { "COLUMN_DUP_DLG_WINT", "Spalte duplizieren" }, 

    { "COLUMN_DETAILS_DLG_WINT", "Informationen zur Spalte" }, 

    { "FKEY_CHANGE_SETTINGS_DLG_WINT", "Einstellungen \u00E4ndern" },
    { "FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED", 
      "Hinweis: Wenn Sie eine der folgenden Einstellungen \u00E4ndern, wird der " + 
      "Fremdschl\u00FCssel gel\u00F6scht und neu erstellt." 
    }, 
    
    { "FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT", "Nur beim &Festschreiben pr\u00FCfen" },
    { "FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL", "&Nullwerte zulassen" }, 

    { "DATABASE_OPTIONS_DLG_WINT", "Datenbankoptionen" }, 
    { "DATABASE_OPTIONS_DLG_SENC_OPTIONS_DATABASE", "Diese Datenbank hat die folgenden Optionseinstellungen:" }, 
    { "DATABASE_OPTIONS_DLG_BTTN_SET_NOW", "&Jetzt festlegen" }, 
    { "DATABASE_OPTIONS_DLG_BTTN_RESET_NOW", "Jetzt &zur\u00FCcksetzen" }, 
    { "DATABASE_OPTIONS_DLG_LBCM_VALUE", "&Wert:" }, 

    { "PUB_DUP_DLG_WINT", "Publikation duplizieren" }, 
    { "PUB_DUP_DLG_LBCM_NAME", "&Name:" }, 

    { "DELETE_OBJECTS_DLG_WINT_DELETE",  "L\u00F6schen best\u00E4tigen" }, 
    { "DELETE_OBJECTS_DLG_WINT_CUT",  "Ausschneiden best\u00E4tigen" }, 
    { "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE", "Wollen Sie die folgenden Objekte wirklich l\u00F6schen?" }, 
    { "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT", 
      "Sind Sie sicher, dass Sie die folgenden Objekte in die Zwischenablage kopieren und danach l\u00F6schen wollen?" 
    }, 

    { "DELETE_OBJECTS_DLG_BTTN_YES", "&Ja" }, 
    { "DELETE_OBJECTS_DLG_BTTN_NO", "&Nein" }, 

    { "PASTE_OBJECTS_DLG_WINT", "Einf\u00FCgen best\u00E4tigen" }, 
    { "PASTE_OBJECTS_DLG_BTTN_CONTINUE", "&Weiter" }, 
    { "PASTE_OBJECTS_DLG_BTTN_STOP", "&Stopp" }, 
    { "PASTE_OBJECTS_DLG_ERROR_LIST",  "Die Liste der Fehler im Objekt, das Sie einf\u00FCgen wollen." },
    { "PASTE_OBJECTS_DLG_ARTICLE_WARNING", "Der Artikel '{0}' kann nicht in die Publikation '{1}' eingef\u00FCgt werden." }, 
    { "PASTE_OBJECTS_DLG_COL_WARNING", 
      "Die Spalte '{0}' enth\u00E4lt nicht unterst\u00FCtzte Werte.  " + 
      "Wenn Sie fortfahren, werden alle nicht unterst\u00FCtzten Werte auf " + 
      "die Standardwerte des UltraLite Plug-Ins gesetzt."
    }, 

    { "PASTE_OBJECTS_DLG_PUB_WARNING", 
      "Die Publikation '{0}' enth\u00E4lt ung\u00FCltige Artikel.  " + 
      "Wenn Sie fortfahren, werden alle ung\u00FCltigen Artikel aus der Publikation entfernt."
    }, 

    { "PASTE_OBJECTS_DLG_TABLE_WARNING", 
      "Die Tabelle '{0}' enth\u00E4lt eine oder mehrere Zeilen mit " + 
      "nicht unterst\u00FCtzten Werten.  Wenn Sie fortfahren, werden alle " + 
      "nicht unterst\u00FCtzten Zeilenwerte auf die Standardwerte des UltraLite " + 
      "Plug-Ins gesetzt."
    }, 

    { "PASTE_OBJECTS_DLG_NO_PRIMARY_COL_WARNING", 
   	  "Keine Prim\u00E4rspalte. UltraLite erfordert, dass jede Tabelle mindestens eine " + 
      "Prim\u00E4rspalte hat. W\u00E4hlen Sie mindestens eine Prim\u00E4rspalte."  
    }, 

    { "DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN", "&Diese Frage nicht mehr stellen" }, 
    { "DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN", "&Diese Meldung nicht mehr anzeigen" }, 
    { "DONT_SHOW_DLG_BTTN_YES", "&Ja" }, 
    { "DONT_SHOW_DLG_BTTN_NO", "&Nein" },     
    { "DONT_SHOW_DLG_BTTN_OK", "OK" }
  };

  /**
   * ListResourceBundle calls this method to get the pairs it searches, so each row's key and value
   * must already be valid when it is called. The same array is returned on every call.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself rather than a copy, so the caller shares the same rows.
    return contents;
  }
}
