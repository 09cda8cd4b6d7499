package welredex.ultralite.plugin.lang;

import java.util.ListResourceBundle;

/**
 * French resource bundle for the UltraLite plug-in. ResourceBundle.getBundle finds it by appending
 * the locale suffix _fr to the base name, so the class name and package must stay as they are for
 * French lookups to reach it. getBundle creates the bundle by reflection, so the class must stay
 * public and keep a public no-argument constructor. The implicit default constructor meets that
 * need as long as no other constructor is added. A key not found here is looked up next in the
 * parent bundle that ResourceBundle links in for a less specific locale.
 */
public class ULResourceBundle2_fr
extends ListResourceBundle
implements ULResourceConstants {
    static final Object[][] contents = new Object[][]{
        { "UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN",                          "&Ne plus afficher cette page" },
        { "UTILITY_MESSAGES_DLG_LBCM_MESSAGES",                          "&Messages :" },
        { "UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED",              "&Fermer cette fen\u00EAtre une fois l'op\u00E9ration termin\u00E9e" },
        { "UTILITY_MESSAGES_DLG_SENE_WORKING",                           "Traitement en cours..." },
        { "UTILITY_MESSAGES_DLG_SENT_COMPLETED",                         "Termin\u00E9." },
        { "UTILITY_MESSAGES_DLG_SENT_FAILED",                            "Echec." },
        { "UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE",                      "Ligne de commande :" },
        // SENTENCE: Using Primary DB Connection
        { "COMMON_WIZ_RADB_SELECTED_DATABASE",                           "Utilisation d'une base d\u00E9j\u00E0 &connect\u00E9e" },
        // LABEL: Database name:
        { "COMMON_WIZ_SNCM_CONNECTED_DATABASE",                          "Nom de la b&ase de donn\u00E9es :" },
        // SENTENCE: Using Another (Not Connected) Database
        { "COMMON_WIZ_RADB_EXISTING_DATABASE",                           "Utilisation d'une base &existante \u00E0 laquelle vous n'\u00EAtes pas connect\u00E9" },
        // SENTENCE: New Database - Database name:
        { "COMMON_WIZ_RADB_NEW_DATABASE",                                "Nouvelle base de &donn\u00E9es" },
        // TTIP: Existing Database Information
        { "COMMON_WIZ_BTTN_EXIST_DB_INFO",                               "&Base de donn\u00E9es..." },

        // Create Database Wizard

        { "DATABASE_WIZ_WINT",                                           "Cr\u00E9er une base de donn\u00E9es" },
        { "DATABASE_WIZ_ERRM_CHECK_FOR_CE_FILE",                         "Impossible de d\u00E9terminer si le fichier '{0}' existe sur votre p\u00E9riph\u00E9rique Windows CE." },

        // CreateDatabaseWelcomePage
        // TITLE: Welcome to the Create Database Wizard
        { "DATABASE_WIZ_TITLE_WELCOME",                                  "Bienvenue dans l'assistant de cr\u00E9ation de base de donn\u00E9es" },
        // SENTENCE: This wizard lets you create an UltraLite SQL Anywhere database.
        { "DATABASE_WIZ_DESCR_WELCOME",                                  "Cet assistant vous permet de cr\u00E9er une base de donn\u00E9es UltraLite SQL Anywhere." },
        // SENTENCE: To create a database, you supply many attributes. For example, you need to specify whether the database should be case sensitive or encrypted, the date format, and the precision for numbers.
        { "DATABASE_WIZ_SENT_WELCOME",                                   "Lors de la cr\u00E9ation d'une base de donn\u00E9es, vous fournissez plusieurs attributs. Vous indiquez notamment si la distinction majuscules/minuscules s'applique \u00E0 la base ou si celle-ci est crypt\u00E9e, le format des dates et heures, ainsi que la pr\u00E9cision des calculs num\u00E9riques." },
        // SENTENCE: To create a database, you must specify the operating system files where the database will reside.
        { "DATABASE_WIZ_SENT_INTRO",                                     "Pour cr\u00E9er une base de donn\u00E9es, vous devez d\u00E9signer le fichier du syst\u00E8me d'exploitation dans lequel la base sera enregistr\u00E9e." },

        // CreateDatabaseOSPage
        // TITLE: New Database Target Platforms
        { "DATABASE_WIZ_TITLE_OS",                                       "Nouvelles plates-formes cible pour la base de donn\u00E9es" },
        // SENTENCE: Select all the platforms on which you plan to deploy your database.
        { "DATABASE_WIZ_DESCR_OS",                                       "Indiquez toutes les plates-formes sur lesquelles cette base de donn\u00E9es peut \u00EAtre d\u00E9ploy\u00E9e." },
        // SENTENCE: Some operating systems have restrictions on database file format and on character sets.\n\nIf you target multiple incompatible operating systems, create a database using this wizard for one operating system. You can use the Load Database Utility to create compatible databases for your other operating systems.
        { "DATABASE_WIZ_SENT_TARGET",                                    "Certaines plates-formes cible pr\u00E9sentent des restrictions li\u00E9es au type de fichier et au jeu de caract\u00E8res.\n\nSi vous ciblez plusieurs plates-formes incompatibles, cr\u00E9ez la base de donn\u00E9es pour l'une d'entre elles \u00E0 l'aide de cet assistant, puis utilisez l'assistant de chargement pour effectuer une copie adapt\u00E9e aux autres plates-formes." },
        // SENTENCE: Windows Desktops
        { "DATABASE_WIZ_CHKB_DESKTOP",                                   "&Ordinateur de bureau Windows" },
        // SENTENCE: Windows CE with Windows Mobile
        { "DATABASE_WIZ_CHKB_WIN_CE",                                    "Windows &CE avec Windows Mobile" },
        // SENTENCE: Palm OS (PDB)
        { "DATABASE_WIZ_CHKB_PALM_PDB",                                  "Palm OS (P&DB)" },
        // SENTENCE: Palm OS (VFS)
        { "DATABASE_WIZ_CHKB_PALM_VFS",                                  "Palm OS (&VFS)" },
        // SENTENCE: Symbian OS
        { "DATABASE_WIZ_CHKB_SYMBIAN",                                   "Sym&bian OS" },
        { "DATABASE_WIZ_SENT_DESKTOP",                                   "Une base de donn\u00E9es con\u00E7ue pour un ordinateur de bureau Windows ne peut pas \u00EAtre utilis\u00E9e comme base Palm OS PDB." },
        { "DATABASE_WIZ_SENT_WIN_CE",                                    "Une base de donn\u00E9es con\u00E7ue pour Windows CE ne peut pas \u00EAtre utilis\u00E9e comme base Palm OS PDB." },
        { "DATABASE_WIZ_SENT_PALM_PDB",                                  "Une base de donn\u00E9es con\u00E7ue comme un fichier PDB pour Palm OS ne peut pas \u00EAtre utilis\u00E9e sur une autre plate-forme de p\u00E9riph\u00E9rique." },
        { "DATABASE_WIZ_SENT_PALM_VFS",                                  "Une base de donn\u00E9es con\u00E7ue pour des cartes Palm OS VFS ne peut pas \u00EAtre utilis\u00E9e comme base Palm OS PDB ou Symbian OS." },
        { "DATABASE_WIZ_SENT_SYMBIAN",                                   "Une base de donn\u00E9es con\u00E7ue pour Symbian OS ne peut pas \u00EAtre utilis\u00E9e comme base Palm OS." },

        // CreateDatabaseFilePage
        // TITLE: New Database Filename
        { "DATABASE_WIZ_TITLE_DATABASE_FILE",                            "Nom de fichier de la nouvelle base de donn\u00E9es" },
        // SENTENCE: Specify the location and name of the operating system file where the database will reside.
        { "DATABASE_WIZ_DESCR_DATABASE_FILE",                            "Indiquez le nom de fichier et le r\u00E9pertoire dans lequel vous souhaitez enregistrer la base de donn\u00E9es." },
        // SENTENCE: After the database is configured, the wizard saves the database locally in an operating system files. If you do not specify an extension, the wizard adds the .{0} extension.
        { "DATABASE_WIZ_SENT_DATABASE_FILE",                             "Une fois la base de donn\u00E9es configur\u00E9e, l'assistant l'enregistre en local, dans un fichier du syst\u00E8me d'exploitation. Le cas \u00E9ch\u00E9ant, il ajoute l'extension .{0}." },
        // LABEL: Create database file:
        { "DATABASE_WIZ_SNCM_DATABASE_FILE",                             "Enregistrer la &base sous :" },
        // BTTN: Browse...
        { "DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE",                      "Pa&rcourir..." },

        // CreateDatabasePalmInfoPage
        // TITLE: Creator ID for New Palm Database
        { "DATABASE_WIZ_TITLE_PALM",                                     "Param\u00E8tres de la nouvelle base de donn\u00E9es Palm OS" },
        // SENTENCE: Specify the Creator ID that will be used to create the database '{0}'.
        { "DATABASE_WIZ_DESCR_PALM",                                     "Indiquez le Creator ID qui servira \u00E0 cr\u00E9er la base de donn\u00E9es '{0}'." },
        // SENTENCE: Each application installed on a Palm OS device must have a unique Creator ID. A Creator ID is composed of four printable ASCII characters (values 33 to 127). UltraLite does not support Creator IDs that contain both single and double quotes. Creator IDs with all lowercase characters are reserved for PalmSource, Inc.\n\nTo check the utility of a particular Creator ID or to register your application's Creator ID, see the Palm Developer Network at
        { "DATABASE_WIZ_SENT_PALM",                                      "Chaque application install\u00E9e sur un p\u00E9riph\u00E9rique Palm OS doit poss\u00E9der un Creator ID unique. Un Creator ID se compose de quatre caract\u00E8res ASCII visibles (de 33 \u00E0 127 en d\u00E9cimal). UltraLite ne g\u00E8re pas les Creator ID comportant \u00E0 la fois des apostrophes et des guillemets. L'utilisation de Creator ID enti\u00E8rement compos\u00E9s de lettres minuscules est r\u00E9serv\u00E9e \u00E0 PalmSource, Inc.\n\nPour en savoir plus ou pour enregistrer le Creator ID de votre application, visitez le site Web suivant :" },
        // LABEL: Creator ID:
        { "DATABASE_WIZ_LBCM_CREATOR_ID",                                "&Creator ID :" },

        // CreateDatabaseSettingsPage
        // TITLE: New Database Settings
        { "DATABASE_WIZ_TITLE_SETTINGS",                                 "Param\u00E8tres d'enregistrement de la nouvelle base de donn\u00E9es" },
        // SENTENCE: Give the Settings page its description. '{0}' will be replaced with the database name.
        { "DATABASE_WIZ_DESCR_SETTINGS",                                 "Indiquez les param\u00E8tres d'enregistrement qui seront utilis\u00E9s pour cr\u00E9er la base de donn\u00E9es '{0}'." },
        // SENTENCE: Select one or more new database settings.
        { "DATABASE_WIZ_SENC_SETTINGS",                                  "Vous pouvez choisir un ou plusieurs des param\u00E8tres suivants pour la nouvelle base :" },
        // SENTENCE: Encrypt the database
        { "DATABASE_WIZ_CHKB_ENCRYPT",                                   "&Crypter la base de donn\u00E9es" },
        // SENTENCE: Use simple encryption (scrambling)
        { "DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION",                     "Uti&liser le cryptage simple (brouillage)" },
        // SENTENCE: Use strong encryption
        { "DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION",                     "&Utiliser le cryptage fort" },
        { "DATABASE_WIZ_RADB_AES",                                       "&AES" },
        { "DATABASE_WIZ_RADB_AES_FIPS",                                  "AES &FIPS" },
        { "DATABASE_WIZ_RADB_MDSR",                                      "&MDSR" },
        // LABEL: Encryption key:
        { "DATABASE_WIZ_LBCM_ENCRYPTION_KEY",                            "Cl\u00E9 de cr&yptage :" },
        // LABEL: Confirm encryption key:
        { "DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY",                    "Co&nfirmer la cl\u00E9 de cryptage :" },
        // BTTN: UltraLite Defaults
        { "DATABASE_WIZ_BTTN_UL_DEFAULTS",                               "&Valeurs par d\u00E9faut d'UltraLite" },

        // CreateDatabasePageSizePage
        // QUES: What page size should the database use?
        { "DATABASE_WIZ_QUES_PAGE_SIZE",                                 "Quelle taille de page la base de donn\u00E9es doit-elle utiliser ?" },
        // RADB: 1024 bytes
        { "DATABASE_WIZ_RADB_1024_BYTES",                                "&1024 octets" },
        // RADB: 2048 bytes
        { "DATABASE_WIZ_RADB_2048_BYTES",                                "&2048 octets" },
        // RADB: 4096 bytes
        { "DATABASE_WIZ_RADB_4096_BYTES",                                "&4096 octets" },
        // RADB: 8192 bytes
        { "DATABASE_WIZ_RADB_8192_BYTES",                                "&8192 octets" },
        // RADB: 16384 bytes
        { "DATABASE_WIZ_RADB_16384_BYTES",                               "1&6384 octets" },
        // LABEL: Maximum default index hash size:
        { "DATABASE_WIZ_LBCM_MAX_HASH_SIZE",                             "Taille ma&ximale de hachage des index par d\u00E9faut :" },
        // LABEL: Database page checksum level:
        { "DATABASE_WIZ_LBCM_CHECKSUM_LEVEL",                            "Niveau de c&hecksum des pages de base de donn\u00E9es :" },

        // CreateDatabaseCollationPage
        // TITLE: New Database Collation and Character Set
        { "DATABASE_WIZ_TITLE_COLLATION",                                "Classement et jeu de caract\u00E8res de la nouvelle base de donn\u00E9es" },
        // SENTENCE: Give the Collation and Character Set page its description. '{0}' will be replaced with the database name.
        { "DATABASE_WIZ_DESCR_COLLATION",                                "Indiquez comment la nouvelle base de donn\u00E9es '{0}' stockera et comparera les cha\u00EEnes." },
        // QUES: What collation sequence should the database use?
        { "DATABASE_WIZ_QUES_COLLATION",                                 "Quelle s\u00E9quence de classement la base de donn\u00E9es doit-elle utiliser ?" },
        // RADC: Use database default collation
        { "DATABASE_WIZ_RADC_DEFAULT_COLLATION",                         "Utiliser le classement par &d\u00E9faut" },
        // RADC: Use supplied collation:
        { "DATABASE_WIZ_RADC_SUPPLIED_COLLATION",                        "Utiliser le &classement suivant :" },
        // RADC: Use a user-defined collation:
        { "DATABASE_WIZ_RADC_USER_DEFINED_COLLATION",                    "&Utiliser le classement d\u00E9fini par l'utilisateur suivant :" },
        // CHKB: Case sensitive string comparisons
        { "DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES",                     "Distinction &majuscules/minuscules pour les comparaisons de cha\u00EEne" },
        // QUES: Do you want to store characters that are not included in the collation character set?
        { "DATABASE_WIZ_QUES_CHAR_SET",                                  "Indiquez si vous voulez pouvoir enregistrer les caract\u00E8res non inclus dans le jeu de caract\u00E8res du classement :" },
        // RADB: No, use {0} as the character set for the database
        { "DATABASE_WIZ_RADB_DEFAULT_CHAR_SET",                          "&Non, utiliser {0} comme jeu de caract\u00E8res de la base" },
        // RADB: Yes, use UTF8 as the character set for the database
        { "DATABASE_WIZ_RADB_UTF8_CHAR_SET",                             "&Oui, utiliser UTF8 comme jeu de caract\u00E8res de la base" },

        // CreateDatabaseOptionsPage
        // TITLE: New Database Options
        { "DATABASE_WIZ_TITLE_OPTIONS",                                  "Options de la nouvelle base de donn\u00E9es" },
        // SENTENCE: Give the Options page its description. '{0}' will be replaced with the database name.
        { "DATABASE_WIZ_DESCR_OPTIONS",                                  "Indiquez la configuration d'options avec laquelle la nouvelle base de donn\u00E9es '{0}' doit \u00EAtre initialis\u00E9e." },
        // LABEL: Date format:
        { "DATABASE_WIZ_LBCM_DATE_FORMAT",                               "Format de &date :" },
        // LABEL: Date order:
        { "DATABASE_WIZ_LBCM_DATE_ORDER",                                "&Ordre de date :" },
        // LABEL: Nearest century:
        { "DATABASE_WIZ_LBCM_NEAREST_CENTURY",                           "Si\u00E8&cle le plus proche :" },
        // LABEL: Precision:
        { "DATABASE_WIZ_LBCM_PRECISION",                                 "P&r\u00E9cision :" },
        // LABEL: Scale:
        { "DATABASE_WIZ_LBCM_SCALE",                                     "Ec&helle :" },
        // LABEL: Time format:
        { "DATABASE_WIZ_LBCM_TIME_FORMAT",                               "&Format d'heure :" },
        // LABEL: Timestamp format:
        { "DATABASE_WIZ_LBCM_TIMESTAMP_FORMAT",                          "For&mat d'estampille :" },
        // LABEL: Timestamp increment:
        { "DATABASE_WIZ_LBCM_TIMESTAMP_INCREMENT",                       "&Incr\u00E9mentation d'estampille :" },
        // CHKB: Specify an initial database ID
        { "DATABASE_WIZ_CHKB_DATABASE_ID",                               "Sp\u00E9cifier un ID de b&ase de donn\u00E9es initial" },
        // LABEL: Initial database ID:
        { "DATABASE_WIZ_LBCM_DATABASE_ID",                               "ID d&e base de donn\u00E9es :" },

        // CreateDatabaseSSLPage
        // TITLE: New Database Secure Synchronization Settings
        { "DATABASE_WIZ_TITLE_CERTIFICATES",                             "Param\u00E8tres de synchronisation s\u00E9curis\u00E9e de la nouvelle base de donn\u00E9es" },
        // SENTENCE 1: If this database requires secure synchronization, specify a secure root certificate file. The server uses this type of certificate to verify that the client is authentic.
        { "DATABASE_WIZ_DESCR_CERTIFICATES",                             "Si cette base de donn\u00E9es n\u00E9cessite une synchronisation s\u00E9curis\u00E9e, sp\u00E9cifiez le fichier de certificat d'origine s\u00E9curis\u00E9. Ce type de certificat sert \u00E0 l'authentification du serveur." },

        // OverrideUploadSSLPage
        // TITLE: Override Secure Synchronization Settings
        { "DATABASE_WIZ_TITLE2_CERTIFICATES",                            "Remplacement des param\u00E8tres de synchronisation s\u00E9curis\u00E9e" },
        // SENTENCE 1: To override the security options of this database for the upload, specify a secure root certificate file. The server uses this type of certificate to verify that the client is authentic.
        { "DATABASE_WIZ_DESCR2_CERTIFICATES",                            "Pour remplacer les options de synchronisation s\u00E9curis\u00E9e de la base de donn\u00E9es en cours de d\u00E9chargement, sp\u00E9cifiez le fichier de certificat d'origine s\u00E9curis\u00E9. Ce type de certificat sert \u00E0 l'authentification du serveur." },

        { "DATABASE_WIZ_SNCM_CERTIFICATE_FILE",                          "&Charger les certificats d'origine s\u00E9curis\u00E9s depuis le fichier suivant :" },
        // BTTE: Browse...
        { "DATABASE_WIZ_BTTE_BROWSE_CERTIFICATE_FILE",                   "Pa&rcourir..." },

        // CreateDatabaseConnectPage
        // TITLE: Connect to New Database
        { "DATABASE_WIZ_TITLE_CONNECT",                                  "Se connecter \u00E0 la nouvelle base de donn\u00E9es" },
        // SENTENCE: Select the check box if you want to connect to the database.
        { "DATABASE_WIZ_DESCR_CONNECT",                                  "Cochez la case pour vous connecter \u00E0 la base de donn\u00E9es nouvellement cr\u00E9\u00E9e." },
        // CHKB: Connect to new database
        { "DATABASE_WIZ_CHKB_CONNECT",                                   "Se &connecter \u00E0 la nouvelle base de donn\u00E9es" },
        // LABEL: Database Name:
        { "DATABASE_WIZ_LBCM_DATABASE_NAME",                             "Nom &de la base de donn\u00E9es :" },
        // FINISH PAGE
        // SENTENCE 2: You are about to create a new UltraLite database. Create Database automatically runs database start-up options, table creation, and assigns each UltraLite feature to the database.
        { "DATABASE_WIZ_SENT_FINISH",                                    "Cliquez sur Terminer pour cr\u00E9er la base de donn\u00E9es." },

        // ---------- Create Database Messages Dialog ----------
        { "DATABASE_MESSAGES_DLG_WINT",                                  "Cr\u00E9er la base de donn\u00E9es" },
        { "DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED",                    "Impossible de cr\u00E9er le fichier de base de donn\u00E9es '{0}'." },

        // Upgrade Database Wizard
        { "UPGRADE_WIZ_WINT",                                            "Mettre une base de donn\u00E9es \u00E0 niveau" },
        // TITLE: Upgrading a Database
        { "UPGRADE_WIZ_TITLE_INTRO",                                     "Bienvenue dans l'assistant de mise \u00E0 niveau de base de donn\u00E9es" },
        // SENTENCE: This wizard upgrades a database to the current version from any previous version.
        { "UPGRADE_WIZ_DESCR_INTRO",                                     "Cet assistant permet de mettre \u00E0 niveau une base de donn\u00E9es cr\u00E9\u00E9e avec une version ant\u00E9rieure du logiciel." },
        // SENTENCE 2: Upgrading a database updates system tables and adds features to your database, and also creates compatible storage for the current version. In the upgrade, your old database is unchanged. Everything except SSL certificates and security users are copied from the old database to the new one.\n\nYou can do an upgrade either within a new database or by loading from the old database into an existing database. To change database options and collation or add SSL certificates, quit this wizard and create a new database with your desired collation and options, then upgrade the old database into that new database.\n\nWarning: Changes to non-synchronized rows are not uploaded after an upgrade. If the upgrade source database is your production database, synchronize it before upgrading to ensure that the central database is up-to-date.
        { "UPGRADE_WIZ_SENT_INTRO",                                      "La mise \u00E0 niveau d'une base de donn\u00E9es entra\u00EEne la mise \u00E0 jour des tables syst\u00E8me, l'ajout d'options de base de donn\u00E9es et la cr\u00E9ation d'un stockage compatible avec cette version d'UltraLite. Au cours de la mise \u00E0 niveau, le sch\u00E9ma et les donn\u00E9es, \u00E0 l'exception des certificats SSL et des utilisateurs, sont copi\u00E9s de l'ancienne base vers une nouvelle. L'ancienne base reste inchang\u00E9e.\n\nVous pouvez mettre une base de donn\u00E9es \u00E0 niveau en en cr\u00E9ant une nouvelle ou en chargeant l'ancienne dans une base existante. Pour modifier le classement et les options, ou ajouter des certificats SSL, quittez cet assistant et cr\u00E9ez une nouvelle base avec le classement et les options souhait\u00E9s, puis mettez l'ancienne base \u00E0 niveau dans la nouvelle base cr\u00E9\u00E9e.\n\nAvertissement : Les modifications apport\u00E9es aux lignes non synchronis\u00E9es ne seront pas t\u00E9l\u00E9charg\u00E9es apr\u00E8s la mise \u00E0 niveau. Si la base de donn\u00E9es \u00E0 mettre \u00E0 niveau est une base de production, commencez par la synchroniser afin de garantir la mise \u00E0 jour de la base consolid\u00E9e." },
        // QUES: What is the old database?
        // SENT: Old database
        { "UPGRADE_WIZ_TITLE_PARAMS",                                    "Base de donn\u00E9es \u00E0 mettre \u00E0 niveau" },
        // SENTENCE: Specify the UltraLite database or UltraLite schema file older than 10.0.0 that you want to upgrade. You cannot specify wce: paths.
        { "UPGRADE_WIZ_DESCR_PARAMS",                                    "Sp\u00E9cifiez la base de donn\u00E9es ou le fichier de sch\u00E9ma UltraLite ant\u00E9rieur \u00E0 la version 10.0.0 \u00E0 mettre \u00E0 niveau. Vous ne pouvez pas indiquer de chemin d'acc\u00E8s wce:." },
        // SENTENCE: Choose one:
        { "UPGRADE_WIZ_SENT_DATABASE_OR_SCHEMA",                         "Indiquez l'\u00E9l\u00E9ment \u00E0 mettre \u00E0 niveau :" },
        { "UPGRADE_WIZ_RADB_OLD_DATABASE",                               "Une ancienne base &de donn\u00E9es" },
        { "UPGRADE_WIZ_RADB_OLD_SCHEMA",                                 "Un ancien &fichier de sch\u00E9ma" },
        // BTTE: Browse...
        { "UPGRADE_WIZ_BTTE_BROWSE_DATABASE_FILE",                       "Pa&rcourir..." },
        // LABEL: &Old file:
        { "UPGRADE_WIZ_SNCM_DATABASE_FILE",                              "&Ancien fichier :" },
        // SENTENCE: Specify the connection parameters for the old database to upgrade.
        { "UPGRADE_WIZ_SENT_DATABASE_FILE",                              "Indiquez les param\u00E8tres de connexion de l'ancienne base de donn\u00E9es \u00E0 mettre \u00E0 niveau." },
        // LABEL: Encryption key:
        { "UPGRADE_WIZ_LBCM_ENCRYPTION_KEY",                             "&Cl\u00E9 de cryptage :" },
        // LABEL: User ID:
        { "UPGRADE_WIZ_LBCM_USER_ID",                                    "&ID utilisateur :" },
        // LABEL: Password:
        { "UPGRADE_WIZ_LBCM_PASSWORD",                                   "&Mot de passe :" },
        // QUES: Upgrade Destination
        { "UPGRADE_WIZ_TITLE_DEST",                                      "Destination de la mise \u00E0 niveau" },
        // SENTENCE: Specify the new upgraded database.
        { "UPGRADE_WIZ_DESCR_DEST",                                      "Choisissez la destination des donn\u00E9es de la base mise \u00E0 niveau." },
        // QUEM: Upgrade data to which database?
        { "UPGRADE_WIZ_QUEM_DATABASE",                                   "D\u00E9signez la base dans laquelle effectuer le chargement :" },
        // SENTENCE: Using Primary DB Connection
        { "UPGRADE_WIZ_RADB_SELECTED_DATABASE",                          "Utilisation d'une base d\u00E9j\u00E0 &connect\u00E9e" },
        // LABEL: Database name:
        { "UPGRADE_WIZ_SNCM_CONNECTED_DATABASE",                         "Nom de la b&ase de donn\u00E9es :" },
        // SENTENCE: Using Another (Not Connected) Database:
        { "UPGRADE_WIZ_RADB_EXISTING_DATABASE",                          "Utilisation d'une base &existante \u00E0 laquelle vous n'\u00EAtes pas connect\u00E9" },
        // SENTENCE: New Database - Database name:
        { "UPGRADE_WIZ_RADB_NEW_DATABASE",                               "Nouvelle base &de donn\u00E9es" },
        // TTIP: Existing Database Information
        { "UPGRADE_WIZ_BTTN_EXIST_DB_INFO",                              "&Base de donn\u00E9es..." },

        { "UPGRADE_WIZ_EXIST_DB_INFO_WINT",                              "Mettre une base de donn\u00E9es \u00E0 niveau" },

        // TITLE PAGE 5
        { "UPGRADE_WIZ_TITLE_BACKUP",                                    "Sauvegarder une base de donn\u00E9es existante" },
        // SENTENCE: If the database you are about to upgrade is non-empty, back it up.
        { "UPGRADE_WIZ_DESCR_BACKUP",                                    "Si la base de donn\u00E9es que vous \u00EAtes sur le point de d\u00E9charger n'est pas vide, il est vivement conseill\u00E9 de la sauvegarder." },
        // SENTENCE 3: If the upgrade fails, your database will be unusable and you will have to restore your database from this backup. If you do not have a backup of your database, select the check box and this wizard will create a backup for you.
        { "UPGRADE_WIZ_SENT_BACKUP_DATABASE",                            "Dans le cas peu probable o\u00F9 la mise \u00E0 niveau \u00E9chouerait, la base de donn\u00E9es deviendrait inutilisable et vous devriez la restaurer \u00E0 partir de ce fichier. Si vous ne disposez pas de sauvegarde de votre base de donn\u00E9es, l'assistant peut en cr\u00E9er une." },

        // TITLE Connect Database
        { "UPGRADE_WIZ_SENT_CONNECT",                                    "Vous pouvez choisir de vous connecter \u00E0 la base de donn\u00E9es apr\u00E8s sa mise \u00E0 niveau." },
        // label: Connect to upgraded database
        { "UPGRADE_WIZ_CHKB_CONNECT",                                    "Se &connecter \u00E0 la base mise \u00E0 niveau" },
        // LABEL: Database Name:
        { "UPGRADE_WIZ_LBCM_DATABASE_NAME",                              "Nom &de la base de donn\u00E9es :" },
        // FINISH PAGE
        // SENTENCE 2: You are about to upgrade an UltraLite database. Upgrade Database runs database start-up options, table creation, and assigns each UltraLite feature to the database.
        { "UPGRADE_WIZ_SENT_FINISH",                                     "Cliquez sur Terminer pour mettre la base de donn\u00E9es \u00E0 niveau." },

        // Connect to Upgraded Database page
        // QUES: Connect to the database when the upgrade completes?
        { "UPGRADE_WIZ_TITLE_CONNECT",                                   "Se connecter \u00E0 la base de donn\u00E9es mise \u00E0 niveau" },
        // SENTENCE 2: You may choose to connect to the database when the upgrade completes.
        { "UPGRADE_WIZ_DESCR_CONNECT",                                   "Vous pouvez choisir de vous connecter \u00E0 la base de donn\u00E9es apr\u00E8s sa mise \u00E0 niveau." },

        // ---------- Upgrade Database Messages Dialog ----------
        { "UPGRADE_MESSAGES_DLG_WINT",                                   "Mettre la base de donn\u00E9es \u00E0 niveau" },
        { "UPGRADE_MESSAGES_DLG_ERRM_WORKDIR_FAILED",                    "Echec de la mise \u00E0 niveau : impossible de cr\u00E9er le r\u00E9pertoire de travail temporaire '{0}'." },
        { "UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED",                    "Le fichier de base de donn\u00E9es '{0}' n'a pas pu \u00EAtre mis \u00E0 niveau." },
        { "UPGRADE_MESSAGES_DLG_DOING_BACKUP",                           "Sauvegarde du fichier de base de donn\u00E9es '{0}' dans le fichier '{1}'." },

        // CreateBackupWizardPage
        // CHKB: Back up target database
        { "BACKUP_WIZ_CHKB_BACKUP",                                      "&Cr\u00E9er une sauvegarde de la base de donn\u00E9es cible" },
        // BTTE: Browse...
        { "BACKUP_WIZ_BTTE_BROWSE_BACKUP_FILE",                          "Pa&rcourir..." },
        // LABEL: Backup File:
        { "BACKUP_WIZ_SNCM_BACKUP_FILE",                                 "&Fichier de sauvegarde :" },

        // Load Database Wizard
        // WINT: Load a Database
        { "LOAD_DATABASE_WIZ_WINT",                                      "Charger une base de donn\u00E9es" },
        // SENTENCE 1: Welcome to the Load Database Wizard. This wizard loads data from an XML document to a UltraLite SQL Anywhere database.
        { "LOAD_DATABASE_WIZ_SENT_WELCOME",                              "Bienvenue dans l'assistant de chargement de base de donn\u00E9es. Cet assistant permet de charger les donn\u00E9es d'un fichier XML dans une base de donn\u00E9es UltraLite SQL Anywhere." },
        // SENTENCE 2: You can create a database with the XML data or load the XML data to an existing database. To change collation or options or add SSL certificates, quit this wizard and create a database with your desired collation and options, and then load the XML data into the new database.\n\nTo load a database, you must specify the database as well as the XML file containing the data that UltraLite loads.
        { "LOAD_DATABASE_WIZ_SENT_INTRO",                                "Vous pouvez cr\u00E9er une base de donn\u00E9es avec les donn\u00E9es XML ou charger les donn\u00E9es XML dans une base existante. Pour modifier le classement ou les options, ou ajouter des certificats SSL, quittez cet assistant et cr\u00E9ez une base avec le classement et les options souhait\u00E9s, puis chargez les donn\u00E9es XML dans la nouvelle base cr\u00E9\u00E9e.\n\nLorsque vous chargez une base de donn\u00E9es, vous devez d\u00E9signer la base et le fichier XML dont Sybase Central chargera les donn\u00E9es." },
        // TITLE: Welcome to the Load Database Wizard
        { "LOAD_DATABASE_WIZ_TITLE_INTRO",                               "Bienvenue dans l'assistant de chargement de base de donn\u00E9es" },
        // SENTENCE: This wizard loads data XML documents into an UltraLite database.
        { "LOAD_DATABASE_WIZ_DESCR_INTRO",                               "Cet assistant permet de charger les donn\u00E9es d'un fichier XML dans une base de donn\u00E9es UltraLite." },
        // BTTE: Browse...
        { "LOAD_DATABASE_WIZ_BTTE_BROWSE_XML_FILE",                      "Pa&rcourir..." },
        // SNCM: Specify the Name of the file containing XML data:
        { "LOAD_DATABASE_WIZ_SNCM_XML_FILE",                             "Indiquez le nom du fichier contenant les donn\u00E9es XML :" },
        // TITLE: XML File
        { "LOAD_DATABASE_WIZ_TITLE_XML",                                 "Fichier XML" },
        // SENTENCE: UltraLite Databases can be stored in XML format. Specify the location of the XML file you want to load.
        { "LOAD_DATABASE_WIZ_DESCR_XML",                                 "Une base de donn\u00E9es UltraLite peut \u00EAtre enregistr\u00E9e au format XML. Indiquez l'emplacement du fichier XML \u00E0 charger." },
        // TITLE: Target Database
        { "LOAD_DATABASE_WIZ_TITLE_DBF",                                 "Base de donn\u00E9es cible" },
        // SENTENCE: Specify the target for the data in the {0}. You can load the schema in either a new database or in an existing databases.
        { "LOAD_DATABASE_WIZ_DESCR_DBF",                                 "Choisissez une cible pour les donn\u00E9es dans {0}. Vous pouvez charger les donn\u00E9es dans une base nouvelle ou existante." },
        // QUEM: Load data to which database?
        { "LOAD_DATABASE_WIZ_QUEM_DATABASE",                             "D\u00E9signez la base de donn\u00E9es dans laquelle effectuer le chargement :" },
        // RADB: Using Primary DB Connection
        { "LOAD_DATABASE_WIZ_RADB_SELECTED_DATABASE",                    "Utilisation d'une base d\u00E9j\u00E0 &connect\u00E9e" },
        // SNCM: Database name:
        { "LOAD_DATABASE_WIZ_SNCM_CONNECTED_DATABASE",                   "Nom de la b&ase de donn\u00E9es :" },
        // RADB: Using Another (Not Connected) Database
        { "LOAD_DATABASE_WIZ_RADB_EXISTING_DATABASE",                    "Utilisation d'une base &existante \u00E0 laquelle vous n'\u00EAtes pas connect\u00E9" },
        // RADB: New Database - Database Filename:
        { "LOAD_DATABASE_WIZ_RADB_NEW_DATABASE",                         "Nouvelle base &de donn\u00E9es" },
        // BTTE: Browse...
        { "LOAD_DATABASE_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE",             "Pa&rcourir..." },
        // BTTN: Existing Database Information ...
        { "LOAD_DATABASE_WIZ_BTTN_EXIST_DB_INFO",                        "&Base de donn\u00E9es..." },
        // WIZARD TITLE: Select Existing Database
        { "LOAD_DATABASE_WIZ_EXIST_DB_INFO_WINT",                        "Charger une base de donn\u00E9es" },
        // ERRM: Connecting using a DSN does not allow for loading data.
        { "LOAD_DATABASE_WIZ_ERRM_DSN_CONN",                             "Impossible de charger des donn\u00E9es depuis une base non connect\u00E9e via un DSN." },

        // LoadDatabaseXMLOptionsPage
        { "LOAD_DATABASE_WIZ_TITLE_OPTIONS",                             "Options XML" },
        // SENTENCE: Specify options for how the XML document loads in the target database.
        { "LOAD_DATABASE_WIZ_DESCR_OPTIONS",                             "Indiquez les options qui d\u00E9termineront comment le fichier XML sera charg\u00E9 dans la base de donn\u00E9es cible." },
        // SENTENCE: Select one or more of the following settings:
        { "LOAD_DATABASE_WIZ_SENC_SETTINGS",                             "Vous pouvez choisir un ou plusieurs des param\u00E8tres suivants :" },
        // SNCM: Specify directory for data stored in external blob files
        { "LOAD_DATABASE_WIZ_SNCM_DIRECTORY",                            "Indiquez le &r\u00E9pertoire des donn\u00E9es stock\u00E9es dans des fichiers externes" },

        // LoadDatabaseLoadModePage
        // SENTENCE: Choose the data from the XML file to load into the database.
        { "LOAD_DATABASE_WIZ_SENT_LOAD_MODE",                            "Indiquez le type d'informations \u00E0 charger depuis le fichier XML dans la base de donn\u00E9es." },
        { "LOAD_DATABASE_WIZ_RADB_LOAD_DATA",                            "&Donn\u00E9es seulement" },
        { "LOAD_DATABASE_WIZ_RADB_LOAD_SCHEMA",                          "S&ch\u00E9ma seulement" },
        { "LOAD_DATABASE_WIZ_RADB_LOAD_BOTH",                            "D&onn\u00E9es et sch\u00E9ma" },
        // CHKB: Remember newly inserted rows for the upload portion of the next synchronization
        { "LOAD_DATABASE_WIZ_CHKB_INSERT_FOR_UPLOAD",                    "&Inclure les lignes ins\u00E9r\u00E9es dans la prochaine synchronisation avec t\u00E9l\u00E9chargement" },

        // LoadDatabaseConnectPage
        // SENTENCE: Select whether you want to connect to the database after it loads.
        { "LOAD_DATABASE_WIZ_SENT_CONNECT",                              "Indiquez si vous voulez vous connecter \u00E0 la base de donn\u00E9es apr\u00E8s son chargement :" },
        // CHKB: Connect to the database
        { "LOAD_DATABASE_WIZ_CHKB_CONNECT",                              "Se &connecter \u00E0 la base de donn\u00E9es" },
        // FINISH PAGE
        // SENTENCE 2: You are about to load data into an UltraLite database. Load Database automatically runs database start-up options, table creation, and assigns each UltraLite feature to the database.
        { "LOAD_DATABASE_WIZ_SENT_FINISH",                               "Cliquez sur Terminer pour charger la base de donn\u00E9es." },

        // ---------- Load Database Messages Dialog ----------
        { "LOAD_DATABASE_MESSAGES_DLG_WINT",                             "Chargement de la base de donn\u00E9es" },
        { "LOAD_DATABASE_MESSAGES_DLG_ERRM_LOAD_FAILED",                 "Le fichier de base de donn\u00E9es '{0}' n'a pas pu \u00EAtre charg\u00E9." },

        // Connect to Loaded Database page
        // QUES: Connect to the database when it completes loading?
        { "LOAD_DATABASE_WIZ_TITLE_CONNECT",                             "Se connecter \u00E0 la base de donn\u00E9es charg\u00E9e" },
        // SENTENCE 2: You may choose to connect to the database when it completes loading.
        { "LOAD_DATABASE_WIZ_DESCR_CONNECT",                             "Vous pouvez choisir de vous connecter \u00E0 la base de donn\u00E9es apr\u00E8s son chargement." },

        // Synchronize Database wizard
        // TITLE: Synchronize UltraLite database
        { "SYNC_DATABASE_WIZ_WINT",                                      "Synchroniser une base de donn\u00E9es" },
        // TITLE: Welcome to the Synchronize Database Wizard
        { "SYNC_DATABASE_WIZ_TITLE_INTRO",                               "Bienvenue dans l'assistant de synchronisation de base de donn\u00E9es" },
        // SENTENCE: This wizard synchronizes an UltraLite database with a central database.
        { "SYNC_DATABASE_WIZ_DESCR_INTRO",                               "Cet assistant vous permet de synchroniser une base de donn\u00E9es UltraLite avec une base de donn\u00E9es consolid\u00E9e." },
        // SENT: To synchronize, you must identify the data to synchronize (all or a subset of the database) and give all the network protocol and stream information required to contact the MobiLink server.
        { "SYNC_DATABASE_WIZ_SENT_INTRO",                                "Pour effectuer la synchronisation, vous devez indiquer les donn\u00E9es \u00E0 synchroniser (tout ou partie de la base de donn\u00E9es) ainsi que le protocole r\u00E9seau et les informations de flux requises pour contacter le serveur MobiLink." },
        // ---------- Synchronize Database Failed Dialog ----------
        { "SYNC_DATABASE_MESSAGES_DLG_WINT",                             "Synchronisation de la base de donn\u00E9es" },
        { "SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED",                 "La base de donn\u00E9es '{0}' n'a pas pu \u00EAtre synchronis\u00E9e." },
        // TITLE: Database to synchronize
        { "SYNC_DATABASE_WIZ_TITLE_DATABASE",                            "Base de donn\u00E9es \u00E0 synchroniser" },
        // SENT: Specify the UltraLite database to synchronize.
        { "SYNC_DATABASE_WIZ_DESCR_DATABASE",                            "Indiquez la base de donn\u00E9es UltraLite \u00E0 synchroniser." },
        // QUEM: Database to synchronize:
        { "SYNC_DATABASE_WIZ_QUEM_DATABASE",                             "Base de donn\u00E9es \u00E0 synchroniser :" },
        // RADB: Connected Database
        { "SYNC_DATABASE_WIZ_RADB_SELECTED_DATABASE",                    "Base de donn\u00E9es &connect\u00E9e" },
        // SNCM: &Database name:
        { "SYNC_WIZ_SNCM_CONNECTED_DATABASE",                            "&Nom de la base de donn\u00E9es :" },
        // SENTENCE: Existing Database
        { "SYNC_DATABASE_WIZ_RADB_EXISTING_DATABASE",                    "Une base de donn\u00E9es &existante" },
        // BTTN: Database ...
        { "SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO",                        "&Base de donn\u00E9es" },
        // WIZ: Select Existing Database to Synchronize
        { "SYNC_DATABASE_WIZ_EXIST_DB_INFO_WINT",                        "Synchroniser la base de donn\u00E9es" },
        // SNCWC: Show synchronization message window
        { "SYNC_DATABASE_WIZ_CHKB_SHOW_SYNC_MSG",                        "Affichez les messages de synchronisation." },
        // TITLE: Synchronization Settings
        { "SYNC_DATABASE_WIZ_TITLE_SETTINGS",                            "Param\u00E8tres de synchronisation" },
        // SENT: Give information about the synchronization session. Choose the TCP/IP stream and its property settings, the version of synchronization scripts, and the MobiLink user name.
        { "SYNC_DATABASE_WIZ_DESCR_SETTINGS",                            "Indiquez les param\u00E8tres d\u00E9crivant la session de synchronisation. Choisissez le protocole r\u00E9seau (flux), les param\u00E8tres sp\u00E9cifiques du flux, la version des scripts de synchronisation et le nom d'utilisateur MobiLink." },
        // SENTENCE: Specify the type of stream to use for synchronization.
        { "SYNC_DATABASE_WIZ_SENT_STREAM_TYPE",                          "&Indiquez le flux avec lequel effectuer la synchronisation." },
        // LBCM: Stream parameters
        { "SYNC_DATABASE_WIZ_LBCM_STREAM_PARM",                          "Saisissez une &liste de param\u00E8tres de flux de synchronisation s\u00E9par\u00E9s par des points-virgules :" },
        // LBCM: Version:
        { "SYNC_DATABASE_WIZ_VERSION",                                   "&Version :" },
        // LBCM: Authenticated MobiLink user name:
        { "SYNC_DATABASE_WIZ_USERNAME",                                  "&Nom d'utilisateur :" },
        // LABEL: Password:
        { "SYNC_DATABASE_WIZ_PASSWORD",                                  "&Mot de passe :" },
        // LABEL: New password:
        { "SYNC_DATABASE_WIZ_NEW_PASSWORD",                              "Nouv&eau mot de passe :" },
        // SNCWC: Send column names during upload
        { "SYNC_DATABASE_WIZ_CHKB_SEND_COLUMN_NAMES",                    "Envoyer les noms de &colonne" },
        // SNCWC: Ping only
        { "SYNC_DATABASE_WIZ_CHKB_PING_ONLY",                            "Ex\u00E9cuter un ping sur le serveur M&obiLink uniquement" },
        // TITLE: Synchronization data
        { "SYNC_DATABASE_WIZ_TITLE_DATA",                                "Donn\u00E9es de synchronisation" },
        // SENT: Specify the information about data to synchronize and the type of synchronization.
        { "SYNC_DATABASE_WIZ_DESCR_DATA",                                "Indiquez les donn\u00E9es \u00E0 synchroniser et le type d'op\u00E9ration de synchronisation requis." },
        // QUEM: Data to synchronize:
        { "SYNC_DATABASE_WIZ_QUEM_PUB",                                  "Donn\u00E9es \u00E0 synchroniser :" },
        // RADB: AllTables
        { "SYNC_DATABASE_WIZ_RADB_ALL_TABLES",                           "Toutes les ta&bles" },
        // RADB: All publications
        { "SYNC_DATABASE_WIZ_RADB_ALL_PUB",                              "Toutes les publi&cations" },
        // RADB: Selected Publication:
        { "SYNC_DATABASE_WIZ_RADB_SELECTED_PUB",                         "Publication s\u00E9lectio&nn\u00E9e :" },
        // LABEL: Synchronization direction:
        { "SYNC_DATABASE_WIZ_SENT_SYNC_DATA",                            "Sens de la synchronisation :" },
        // RADB: Download only
        { "SYNC_DATABASE_WIZ_RADB_DOWNLOAD_ONLY",                        "T&ransfert uniquement" },
        // RADB: Upload only
        { "SYNC_DATABASE_WIZ_RADB_UPLOAD_ONLY",                          "T\u00E9l\u00E9chargement &uniquement" },
        // RADB: Both
        { "SYNC_DATABASE_WIZ_RADB_BOTH",                                 "Tr&ansfert et t\u00E9l\u00E9chargement" },
        // SNCWC: Send download acknowledgement
        { "SYNC_DATABASE_WIZ_CHKB_SEND_DOWNLOAD_ACK",                    "En&voyer un accus\u00E9 de r\u00E9ception de transfert" },
        // TITLE: Authentication parameters
        { "SYNC_DATABASE_WIZ_TITLE_AUTH_PARMS",                          "Param\u00E8tres d'authentification" },
        // SENT: Specify up to ten parameters for a custom user authentication script (authenticate_parameters MobiLink connection event).
        { "SYNC_DATABASE_WIZ_DESCR_AUTH_PARMS",                          "Indiquez jusqu'\u00E0 dix param\u00E8tres pour un script personnalis\u00E9 d'authentification des utilisateurs (\u00E9v\u00E9nement de connexion MobiLink authenticate_parameters)." },
        // SENT: Specify an authentication parameter to add:
        { "SYNC_DATABASE_WIZ_SENT_AUTH_PARMS",                           "&Indiquez un param\u00E8tre d'authentification \u00E0 ajouter :" },
        // SENT: Authentication parameters specified:
        { "SYNC_DATABASE_WIZ_SENT_GOT_PARMS",                            "Para&m\u00E8tres sp\u00E9cifi\u00E9s :" },
        // BTTN: Add
        { "SYNC_DATABASE_WIZ_BTTN_ADD",                                  "&Ajouter" },
        // BTTN: Remove
        { "SYNC_DATABASE_WIZ_BTTN_REMOVE",                               "Supp&rimer" },
        // BTTN: Move Up
        { "SYNC_DATABASE_WIZ_BTTN_MOVE_UP",                              "D\u00E9placer vers le ha&ut" },
        // BTTN: Move Down
        { "SYNC_DATABASE_WIZ_BTTN_MOVE_DOWN",                            "D\u00E9placer vers le &bas" },
        // QUES: Connect to the database when it completes synchronization?
        { "SYNC_DATABASE_WIZ_TITLE_CONNECT",                             "Se connecter \u00E0 la base de donn\u00E9es synchronis\u00E9e" },
        // SENT 2: You may choose to connect to the database when it completes synchronization.
        { "SYNC_DATABASE_WIZ_DESCR_CONNECT",                             "Vous pouvez choisir de vous connecter \u00E0 la base de donn\u00E9es apr\u00E8s sa synchronisation." },
        // CHKB: Connect to the database
        { "SYNC_DATABASE_WIZ_CHKB_CONNECT",                              "Se &connecter \u00E0 la base de donn\u00E9es" },
        // FINISH PAGE
        // SENTENCE 2: You are about to synchronize an UltraLite database
        { "SYNC_DATABASE_WIZ_SENT_FINISH",                               "Cliquez sur Terminer pour synchroniser la base de donn\u00E9es." },

        // Erase Database Wizard
        { "ERASE_DATABASE_WIZ_WINT",                                     "Supprimer une base de donn\u00E9es" },
        // SENT 2: To erase a database, you supply information about it. You cannot erase a database that is in use.
        { "ERASE_DATABASE_WIZ_SENT_INTRO",                               "Lorsque vous supprimez une base de donn\u00E9es, vous devez fournir les informations la concernant. Cependant, vous ne pouvez pas supprimer une base de donn\u00E9es en cours d'utilisation." },
        // SNT 3: You must supply the name of the UltraLite database file to erase. The wizard erases all associated files.
        { "ERASE_DATABASE_WIZ_SENT_FILE",                                "Vous devez fournir le nom du fichier de base de donn\u00E9es UltraLite \u00E0 supprimer. L'assistant supprimera tous les fichiers associ\u00E9s." },
        // TITLE: Welcome to the Erase Database Wizard
        { "ERASE_DATABASE_WIZ_TITLE_INTRO",                              "Bienvenue dans l'assistant de suppression de base de donn\u00E9es" },
        // SNT 2: This wizard erases an UltraLite database's file.
        { "ERASE_DATABASE_WIZ_DESCR_INTRO",                              "Cet assistant permet de supprimer un fichier de base de donn\u00E9es UltraLite." },
        // TITLE: Database File
        { "ERASE_DATABASE_WIZ_TITLE_FILE",                               "Fichier de base de donn\u00E9es" },
        // SENTENCE: Indicate the UltraLite database to erase. The wizard erases all associated files.
        { "ERASE_DATABASE_WIZ_DESCR_FILE",                               "D\u00E9signez le fichier de base de donn\u00E9es UltraLite \u00E0 supprimer. L'assistant supprimera tous les fichiers associ\u00E9s." },
        // QUES: Which database do you want to erase?
        { "ERASE_DATABASE_WIZ_QUEM_FILE",                                "Indiquez la base de donn\u00E9es \u00E0 supprimer :" },
        { "ERASE_DATABASE_WIZ_SENT_FINISH",                              "Cliquez sur Terminer pour supprimer les fichiers de base de donn\u00E9es." },
        // WIZARD TITLE: Existing Database
        { "ERASE_DATABASE_WIZ_EXIST_DB_INFO_WINT",                       "Supprimer la base de donn\u00E9es" },
        // TTIP: Browse...
        { "ERASE_DATABASE_WIZ_BTTE_BROWSE",                              "Pa&rcourir..." },
        // QUEM: What key is required to access this database? (leave blank if none)
        { "ERASE_DATABASE_WIZ_QUEM_ENCRYPTION_KEY",                      "Si le fichier a \u00E9t\u00E9 &crypt\u00E9 \u00E0 l'aide du cryptage fort, indiquez la cl\u00E9 de cryptage :" },

        // ---------- Erase Database Messages Dialog ----------
        { "ERASE_MESSAGES_DLG_ERRM_DROP_FAILED",                         "Le fichier de base de donn\u00E9es '{0}' n'a pas pu \u00EAtre supprim\u00E9 : {1}" },

        // Unload Database Utility
        // WINT: Unload a Database
        { "UNLOAD_WIZ_WINT",                                             "D\u00E9charger une base de donn\u00E9es" },
        // UnloadIntroPage
        // TITLE: Welcome to the Unload Database Wizard
        { "UNLOAD_WIZ_TITLE_INTRO",                                      "Bienvenue dans l'assistant de d\u00E9chargement de base de donn\u00E9es" },
        // SENTENCE: This wizard unloads the contents of a database.
        { "UNLOAD_WIZ_DESCR_INTRO",                                      "Cet assistant permet de d\u00E9charger le contenu d'une base de donn\u00E9es." },
        // SENTENCE 2: Unloading a database creates an XML file called the reload file that contains the necessary information to reconstruct the database schema and reload the data. When unloading the database, large, binary data of size greater than the BLOB threshold for that database are written into a separate hex-encoded BLOB file.\n\nYou can also use this wizard to unload a database to a SQL command file or to unload and reload a database directly into another database without creating a database reload file or a BLOB file.
        { "UNLOAD_WIZ_SENT_INTRO",                                       "Le d\u00E9chargement d'une base de donn\u00E9es cr\u00E9e un fichier XML, appel\u00E9 fichier de rechargement, contenant les informations n\u00E9cessaires pour reconstituer le sch\u00E9ma de la base et recharger ses donn\u00E9es. De plus, cette m\u00E9thode peut g\u00E9n\u00E9rer une s\u00E9rie de fichiers BLOB, qui contiennent chacun les donn\u00E9es d'une colonne d\u00E9passant la taille maximale des donn\u00E9es BLOB.\n\nVous pouvez \u00E9galement utiliser cet assistant pour d\u00E9charger une base de donn\u00E9es dans un fichier de commandes SQL, ou pour d\u00E9charger et recharger une base de donn\u00E9es directement dans une autre base, sans cr\u00E9er de fichier de rechargement ou BLOB." },
        // UnloadFromUldbPage
        { "UNLOAD_WIZ_TITLE_FROM_ULDB",                                  "Base de donn\u00E9es \u00E0 d\u00E9charger" },
        { "UNLOAD_WIZ_DESCR_FROM_ULDB",                                  "Indiquez la base de donn\u00E9es UltraLite \u00E0 d\u00E9charger." },
        { "UNLOAD_WIZ_SENT_SELECT_FROM_DB",                              "Indiquez le type de base de donn\u00E9es \u00E0 d\u00E9charger :" },
        { "UNLOAD_WIZ_EXIST_DB_INFO_WINT",                               "D\u00E9charger la base de donn\u00E9es" },
        { "UNLOAD_WIZ_RADB_SRC_CONNECTED_DATABASE",                      "Base de donn\u00E9es &connect\u00E9e" },
        // LABEL: Database name:
        { "UNLOAD_WIZ_SNCM_SRC_CONNECTED_DATABASE",                      "Nom de la b&ase de donn\u00E9es :" },
        { "UNLOAD_WIZ_RADB_SRC_EXISTING_DATABASE",                       "Base &existante \u00E0 laquelle vous n'\u00EAtes pas connect\u00E9" },
        { "UNLOAD_WIZ_BTTN_SRC_EXIST_DB_INFO",                           "Base &de donn\u00E9es..." },
        { "UNLOAD_WIZ_ULTRALITE_DB",                                     "Base de donn\u00E9es UltraLite" },
        // UnloadTypePage
        // TITLE: Unload Type
        { "UNLOAD_WIZ_TITLE_TYPE",                                       "Type de d\u00E9chargement" },
        // SENTENCE: Select whether to unload the database to a reload file, a SQL command file, or to another database.
        { "UNLOAD_WIZ_DESCR_TYPE",                                       "Indiquez si la base de donn\u00E9es doit \u00EAtre d\u00E9charg\u00E9e dans un fichier de rechargement, un fichier de commandes SQL ou une autre base." },
        // SENTENCE: Specify target for unloaded database:
        { "UNLOAD_WIZ_SENT_RELOAD_TYPE",                                 "Indiquez la cible du d\u00E9chargement :" },
        // RADB: Unload to an XML reload file
        { "UNLOAD_WIZ_RADB_RELOAD_FILE",                                 "D\u00E9charger dans un fichier de rechargement &XML" },
        // SENTENCE: Creates an XML reload file that you can use to rebuild and reload the database.
        { "UNLOAD_WIZ_SENT_RELOAD_FILE",                                 "Cr\u00E9e un fichier XML que vous pouvez utiliser pour reconstituer la base et en recharger les donn\u00E9es." },
        // RADB: Unload to a reload command file
        { "UNLOAD_WIZ_RADB_RELOAD_SQL",                                  "&D\u00E9charger dans un fichier de commandes SQL" },
        // SENTENCE: Creates a SQL command file that you can use to rebuild and reload the database. The database options, collation sequence, and character set will not be saved.
        { "UNLOAD_WIZ_SENT_RELOAD_SQL",                                  "Cr\u00E9e un fichier SQL que vous pouvez utiliser pour reconstituer la base et en recharger les donn\u00E9es. Les options de base de donn\u00E9es, la s\u00E9quence de classement et le jeu de caract\u00E8res ne seront pas enregistr\u00E9s." },
        // RADB: Unload and reload into a new database
        { "UNLOAD_WIZ_RADB_NEW_DATABASE",                                "D\u00E9&charger et recharger dans une nouvelle base de donn\u00E9es" },
        // SENTENCE: Creates a database on the local machine and directly loads the database.
        { "UNLOAD_WIZ_SENT_NEW_DATABASE",                                "Cr\u00E9e une base de donn\u00E9es sur l'ordinateur local et y recharge directement la base de donn\u00E9es." },
        // RADB: Unload and reload into an existing database
        { "UNLOAD_WIZ_RADB_EXISTING_DATABASE",                           "D\u00E9c&harger et recharger dans une base de donn\u00E9es existante" },
        // SENTENCE: Directly reloads the database into another database.
        { "UNLOAD_WIZ_SENT_EXISTING_DATABASE",                           "Recharge directement la base de donn\u00E9es dans une autre base." },
        // WizTableOptionsPage
        // TITLE: Options
        { "UNLOAD_WIZ_TITLE_TOPTIONS",                                   "Options de d\u00E9chargement de tables" },
        // SENTENCE 1: Specify the database items that you want to unload.\n\nNote: When unloading into a database with a different schema, only data can be unloaded.
        { "UNLOAD_WIZ_DESCR_TOPTIONS",                                   "Choisissez l'\u00E9l\u00E9ment \u00E0 d\u00E9charger.\n\nRemarque : il est impossible de d\u00E9charger uniquement les donn\u00E9es dans une base existante dont le sch\u00E9ma est diff\u00E9rent." },
        // QUES: Do you want to unload the schema, the data or both?
        { "UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA",                           "Indiquez si vous voulez d\u00E9charger le sch\u00E9ma de la base, les donn\u00E9es ou les deux :" },
        { "UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA",                          "&D\u00E9charger la structure et les donn\u00E9es" },
        { "UNLOAD_WIZ_RADB_STRUCTURE_ONLY",                              "D\u00E9&charger uniquement la structure" },
        { "UNLOAD_WIZ_RADB_DATA_ONLY",                                   "D\u00E9c&harger uniquement les donn\u00E9es" },
        // QUES: Do you want to unload all tables from the database or only a subset?
        { "UNLOAD_WIZ_QUES_TABLES",                                      "Indiquez si vous voulez d\u00E9charger toutes les tables de la base de donn\u00E9es ou seulement un sous-ensemble :" },
        { "UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS",                          "D\u00E9char&ger toutes les tables" },
        { "UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES",                      "D\u00E9charger &les tables s\u00E9lectionn\u00E9es uniquement :" },
        { "UNLOAD_WIZ_SNCM_AVAILABLE_TABLES",                            "Tables disponi&bles :" },
        { "UNLOAD_WIZ_BTTN_ADD_ARROWS",                                  "&Ajouter >>" },
        { "UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS",                              "A&jouter tout >>" },
        { "UNLOAD_WIZ_BTTN_REMOVE_ARROWS",                               "<< Ret&irer" },
        { "UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS",                           "<< Retirer t&out" },
        { "UNLOAD_WIZ_SNCM_SELECTED_TABLES",                             "Tabl&es s\u00E9lectionn\u00E9es :" },
        // WizOutputSyntaxPage
        // TITLE: Output File Syntax
        { "UNLOAD_WIZ_TITLE_XMLFILE",                                    "Fichier de r\u00E9sultat" },
        // SENTENCE: Enter the destination filename of the XML reload file.
        { "UNLOAD_WIZ_DESCR_XMLFILE",                                    "Indiquez l'emplacement d'enregistrement du fichier XML de rechargement." },
        // SENTENCE: Enter the destination filename of the SQL command file.
        { "UNLOAD_WIZ_DESCR_SQLFILE",                                    "Indiquez l'emplacement d'enregistrement du fichier de commandes SQL." },
        // SENTENCE: Specify the directory and name to use when saving the file.
        { "UNLOAD_WIZ_SENT_RELOAD_FILE_NAME",                            "Indiquez le r\u00E9pertoire et le nom sous lequel vous souhaitez enregistrer le fichier." },
        // SNCM: Unload data to the file:
        { "UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME",                            "&D\u00E9charger les donn\u00E9es dans le fichier suivant :" },
        // BTTE: Browse...
        { "UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME",                     "Pa&rcourir..." },
        // WizBlobFileOptionsPage
        // TITLE: Unload to XML File Options
        { "UNLOAD_WIZ_TITLE_BOPTIONS",                                   "Options de d\u00E9chargement dans un fichier XML" },
        // DESCR: Enter the threshold size for string and binary data that is unloaded into the XML reload file and the directory for data that is too large.
        { "UNLOAD_WIZ_DESCR_BOPTIONS",                                   "Indiquez la taille maximale des cha\u00EEnes et donn\u00E9es binaires ins\u00E9r\u00E9es dans le fichier de rechargement '{0}', ainsi que le r\u00E9pertoire des donn\u00E9es d\u00E9passant la taille maximale." },
        // WizBlobFilePage
        // ERRM: Invalid BLOB size.
        { "UNLOAD_MESSAGES_DLG_ERRM_BLOB_SIZE",                          "Taille de BLOB incorrecte." },
        // QUES: &Maximum size of data stored within the XML reload file:
        { "UNLOAD_WIZ_QUES_BLOB_SIZE",                                   "Taille &maximale des donn\u00E9es stock\u00E9es dans le fichier de rechargement XML :" },
        // QUES: Directory for &oversized data:
        { "UNLOAD_WIZ_QUES_BLOB_DIR",                                    "R\u00E9pertoire &des donn\u00E9es de taille excessive :" },
        { "UNLOAD_WIZ_SENT_FINISH",                                      "Cliquez sur Terminer pour d\u00E9charger la base de donn\u00E9es." },
        // UnloadToExistingDbfPage
        // TITLE: Existing Reload Database File
        { "UNLOAD_WIZ_TITLE_EXISTDBF",                                   "Fichier de base de donn\u00E9es de rechargement existant" },
        // SENTENCE: Select an existing database to reload the data.
        { "UNLOAD_WIZ_DESCR_EXISTDBF",                                   "Indiquez une base existante dans laquelle les donn\u00E9es seront recharg\u00E9es." },
        // QUES: Which database do you want to reload the data into?
        { "UNLOAD_WIZ_QUEM_EXISTING_DATABASE",                           "Indiquez la base de donn\u00E9es dans laquelle vous souhaitez recharger les donn\u00E9es :" },
        { "UNLOAD_WIZ_EXIST_TO_DB_INFO_WINT",                            "Recharger la base de donn\u00E9es" },
        { "UNLOAD_WIZ_BTTE_CONNECT",                                     "&Connecter..." },
        { "UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE",            "Vous ne pouvez pas proc\u00E9der au d\u00E9chargement et au rechargement dans la m\u00EAme base de donn\u00E9es. S\u00E9lectionnez une autre base." },

        // UnloadToFilePage
        // TITLE: New Database File
        { "UNLOAD_WIZ_TITLE_NEWDBF",                                     "Nouveau fichier de base de donn\u00E9es" },
        // SENTENCE: A database is stored in an operating system file. Specify the database file and location where you want to place the database.
        { "UNLOAD_WIZ_DESCR_NEWDBF",                                     "Une base de donn\u00E9es est stock\u00E9e dans un fichier du syst\u00E8me d'exploitation. Vous devez indiquer le r\u00E9pertoire et le fichier dans lesquels vous voulez enregistrer le fichier de la base." },

        // TITLE PAGE 5
        { "UNLOAD_WIZ_TITLE_BACKUPDB",                                   "Sauvegarder une base de donn\u00E9es existante" },
        // SENTENCE: If the database you are about to unload is non-empty, back it up.
        { "UNLOAD_WIZ_DESCR_BACKUPDB",                                   "Si la base de donn\u00E9es que vous vous appr\u00EAtez \u00E0 d\u00E9charger n'est pas vide, il est vivement conseill\u00E9 de la sauvegarder." },
        // SENTENCE 3: If the reload fails, your target database will be unusable and you may have to restore your database from this backup. If you do not have a backup of your target database, select the check box and this wizard will create a backup for you.
        { "UNLOAD_WIZ_SENT_BACKUP_DATABASE",                             "Un \u00E9chec, peu probable, du rechargement pourrait alt\u00E9rer la base de donn\u00E9es cible et vous contraindre \u00E0 restaurer votre base de donn\u00E9es depuis ce fichier. Si vous ne disposez pas d'une sauvegarde de votre base de donn\u00E9es cible, l'assistant peut en cr\u00E9er une pour vous." },

        // TITLE PAGE
        // TITLE: Connect to Reloaded Database
        { "UNLOAD_WIZ_TITLE_CONNECT",                                    "Se connecter \u00E0 une base de donn\u00E9es recharg\u00E9e" },
        // SENTENCE: Check this check box to connect to the database when it completes reloading.
        { "UNLOAD_WIZ_DESCR_CONNECT",                                    "Cochez cette case pour vous connecter \u00E0 la base de donn\u00E9es apr\u00E8s son rechargement." },

        // ---------- Unload Database Messages Dialogs ----------
        { "UNLOAD_MESSAGES_DLG_ERRM_UPGRADE_FAILED",                     "Le fichier de base de donn\u00E9es '{0}' n'a pas pu \u00EAtre d\u00E9charg\u00E9." },
        // CHKB: After unloading, connect to the database into which data/schema have been reloaded.
        { "UNLOAD_WIZ_CHKB_CONNECT",                                     "Se &connecter \u00E0 la base dans laquelle les donn\u00E9es et/ou le sch\u00E9ma ont \u00E9t\u00E9 recharg\u00E9s" },

        // Extract Database Utility
        // WINT: Extract a Database
        { "EXTRACT_DATABASE_WIZ_WINT",                                   "Extraire la base de donn\u00E9es" },
        // WizIntroPage
        // TITLE: Welcome to the Extract Database Wizard
        { "EXTRACT_DATABASE_WIZ_TITLE_INTRO",                            "Bienvenue dans l'assistant d'extraction de base de donn\u00E9es" },
        // SENTENCE: This wizard extracts the schema of a SQL Anywhere Database to create an UltraLite database.
        { "EXTRACT_DATABASE_WIZ_DESCR_INTRO",                            "Cet assistant permet d'extraire le sch\u00E9ma d'une base de donn\u00E9es SQL Anywhere pour cr\u00E9er une base UltraLite." },
        { "EXTRACT_DATABASE_WIZ_SENT_INTRO",                             "Pour extraire une base de donn\u00E9es UltraLite d'une base SQL Anywhere, vous devez fournir certaines informations \u00E0 l'assistant. Ce dernier extrait les tables, dont vous pouvez pr\u00E9ciser l'ordre, en fonction des publications. Les autres informations collect\u00E9es sont des options relatives \u00E0 la nouvelle base UltraLite." },
        // WizSourceDBPage
        // TITLE: Reference SQL Anywhere Database
        { "EXTRACT_DATABASE_WIZ_TITLE_REFERENCE",                        "Base de donn\u00E9es SQL Anywhere de r\u00E9f\u00E9rence" },
        // DESCR: Specify the reference database from which your UltraLite database schema will be extracted.
        { "EXTRACT_DATABASE_WIZ_DESCR_REFERENCE",                        "D\u00E9signez la base de donn\u00E9es de r\u00E9f\u00E9rence dont la base UltraLite sera extraite." },
        // WizObjectsPage
        // TITLE: New Database Schema
        { "EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION",                      "Nouveau sch\u00E9ma de base de donn\u00E9es" },
        // DESCR: Select the tables of the UltraLite database schema. Publications allow for choosing a subset of tables and columns in tables or choosing all the tables in the database.
        { "EXTRACT_DATABASE_WIZ_DESCR_PUBLICATION",                      "Indiquez les tables \u00E0 extraire pour la base de donn\u00E9es UltraLite. Vous pouvez utiliser des publications pour s\u00E9lectionner un sous-ensemble de tables et de colonnes, ou extraire toutes les tables." },
        // LABEL: Choose the tables to upgrade:
        { "EXTRACT_DATABASE_WIZ_QUES_TABLES",                            "D\u00E9signez les tables \u00E0 extraire :" },
        { "EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES",                        "Toutes les t&ables" },
        { "EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS",                         "Ta&bles des publications suivantes :" },
        { "EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION",                       "Publication" },
        { "EXTRACT_DATABASE_WIZ_QUEM_TABLES",                            "Tables" },
        { "EXTRACT_DATABASE_WIZ_QUEM_EXTRACT",                           "Extraire" },
        // LABEL: Available Publication:
        { "EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS",                    "Publi&cations disponibles :" },
        // BTTN: Select All
        { "EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL",                        "S\u00E9lectio&nner toutes les publications" },
        // WizSyncOptionsPage
        // TITLE: Synchronization Options
        { "EXTRACT_DATABASE_WIZ_TITLE_SYNC",                             "Synchronisations" },
        // DESCR: Specify which of the listed publications to include in MobiLink synchronizations.
        { "EXTRACT_DATABASE_WIZ_DESCR_SYNC",                             "Parmi les publications r\u00E9pertori\u00E9es, vous pouvez sp\u00E9cifier celles \u00E0 inclure dans les synchronisations MobiLink." },
        { "EXTRACT_DATABASE_WIZ_QUEM_SYNCHRONIZE",                       "Synchronisation" },
        // WizTableOrderPage
        // TITLE: Table Order
        { "EXTRACT_DATABASE_WIZ_TITLE_TABLES",                           "Ordre des tables" },
        // DESCR: This step specifies the order in which UltraLite creates the tables of the new database. The order of the tables is important because of foreign keys. When defining a table, you must ensure that any referenced table already exists.
        { "EXTRACT_DATABASE_WIZ_DESCR_TABLES",                           "Indiquez l'ordre dans lequel les tables seront cr\u00E9\u00E9es dans la nouvelle base de donn\u00E9es UltraLite. Cette information est importante en raison des r\u00E9f\u00E9rences de cl\u00E9 \u00E9trang\u00E8re. Lors de la cr\u00E9ation d'une table, vous devez vous assurer que ses cl\u00E9s \u00E9trang\u00E8res renvoient \u00E0 des tables existantes." },
        // SNCM: Tables:
        { "EXTRACT_DATABASE_WIZ_SNCM_SELECTED_TABLES",                   "Tables :" },
        // ---------- EXTRACT Database Messages Dialog ----------
        { "EXTRACT_DATABASE_MESSAGES_DLG_WINT",                          "Extraction de la base de donn\u00E9es" },
        { "EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED",           "Echec de l'extraction du fichier de base de donn\u00E9es '{0}'." },

        // Migrate C++ API Wizard
        // WINT: Migrate C++ APIs
        { "MIGRATE_CPP_API_WIZ_WINT",                                    "Faire migrer l'API C++" },
        // WizIntroPage
        // TITLE: Welcome to the Migrate C++ APIs Wizard
        { "MIGRATE_CPP_API_WIZ_TITLE_INTRO",                             "Bienvenue dans l'assistant de migration de l'API C++" },
        // DESCR: This wizard migrates the previous versions of UltraLite C++ APIs to the C++ API for the current version.
        { "MIGRATE_CPP_API_WIZ_DESCR_INTRO",                             "Cet assistant permet de faire migrer les anciennes versions de l'API C++ UltraLite vers l'API C++ de la version courante." },
        { "MIGRATE_CPP_API_WIZ_SENT_INTRO",                              "Cet assistant peut cr\u00e9er une liste d'instructions et de tables \u00e0 partir d'une base de donn\u00e9es SQL Anywhere mise au niveau de la version 10, ou lire celle pr\u00e9sente dans un fichier.                                                                                                                                                                                                                                                              Comme il est possible que certaines instructions SQL ne soient pas support\u00e9es par UltraLite 10, l'assistant vous permet de les modifier en cons\u00e9quence.\nVous pouvez interrompre votre travail en cliquant sur le bouton Annuler. La liste des instructions et des tables sera alors enregistr\u00e9e.\nUne fois la totalit\u00e9 des instructions valid\u00e9es (ce qui n\u00e9cessite une base de donn\u00e9es UltraLite 10), l'assistant g\u00e9n\u00e8re de nouveaux fichiers d'API." },
        // WizSourceDBAndMsgSourcePage
        // TITLE: Reference SQL Anywhere Database
        { "MIGRATE_CPP_API_WIZ_TITLE_REFERENCE",                         "Source des instructions SQL" },
        // DESCR: Choose the source for table and SQL statements. SQL statements can be loaded from your SQL Anywhere version 10 database or from the selected UAG file.
        { "MIGRATE_CPP_API_WIZ_DESCR_REFERENCE",                         "Choisissez la source des tables et instructions SQL. Vous pouvez charger les instructions SQL depuis une base de donn\u00E9es SQL Anywhere version 10 ou le fichier UAG s\u00E9lectionn\u00E9." },
        // QUEM: Statement sources:
        { "MIGRATE_CPP_API_WIZ_QUEM_MESSAGE",                            "Source des instructions SQL :" },
        { "MIGRATE_CPP_API_WIZ_RADB_REFERENCE",                          "Se connecter \u00E0 la base SQL &de r\u00E9f\u00E9rence" },

        // BTTN: Database...
        { "MIGRATE_CPP_API_WIZ_BTTN_EXIST_DB_INFO",                      "&Base de donn\u00E9es..." },
        // RADB: Text file
        { "MIGRATE_CPP_API_WIZ_RADB_TEXT_FILE",                          "&Lire le r\u00E9sultat de la pr\u00E9c\u00E9dente session de l'assistant" },
        // BTTE: Browse...
        { "MIGRATE_CPP_API_WIZ_BTTE_BROWSE",                             "&Parcourir..." },
        // QUEM: Statement files
        { "MIGRATE_CPP_API_WIZ_QUEM_STATEMENT",                          "Fichier d'ins&tructions" },
        // ERR: Statement file format is not correct.
        { "MIGRATE_CPP_API_WIZ_STMT_FORMAT_ERR",                         "Une erreur s'est produite lors de la lecture du fichier d'instructions. Veuillez v\u00E9rifier le format." },
        { "MIGRATE_CPP_API_WIZ_NOT_CONN_DB",                             "Non connect\u00E9 \u00E0 la base de donn\u00E9es !" },
        // SNCT: Reference SQL Anywhere Database
        { "MIGRATE_CPP_API_WIZ_REF_TITLE",                               "Base de donn\u00E9es SQL Anywhere de r\u00E9f\u00E9rence" },

        // WizUltraliteDBPage
        { "MIGRATE_CPP_API_WIZ_TITLE_ULDB",                              "Base de donn\u00E9es UltraLite" },
        { "MIGRATE_CPP_API_WIZ_DESCR_ULDB",                              "Choisissez une base de donn\u00E9es de validation. Le sch\u00E9ma de cette base doit \u00EAtre identique \u00E0 celui de la base de donn\u00E9es d'application. L'assistant va v\u00E9rifier la validit\u00E9 de chaque instruction SQL en l'ex\u00E9cutant sur la base de donn\u00E9es." },
        { "MIGRATE_CPP_API_WIZ_DATABASE_INTRO",                          "Choisissez la base de donn\u00E9es de validation :" },
        { "MIGRATE_CPP_API_WIZ_ULTRALITE_DB",                            "Base de donn\u00E9es de validation UltraLite" },

        // WizProjectSelectionPage
        // TITLE: Select UltraLite Project
        { "MIGRATE_CPP_API_WIZ_TITLE_PROJECT",                           "Projet UltraLite" },
        // DESCR: Choose the UltraLite project. The statements in the project are extracted into the temp UAG file you chooose. Because it is in text form, you can manually edit it later or reload it during a session of this wizard.
        { "MIGRATE_CPP_API_WIZ_DESCR_PROJECT",                           "Choisissez un projet UltraLite. Les instructions de ce projet sont extraites dans le fichier d'instructions UAG temporaire de votre choix. Comme il s'agit d'un fichier texte, vous pourrez le modifier manuellement par la suite ou le recharger dans une prochaine session de l'assistant." },
        { "MIGRATE_CPP_API_WIZ_PROJECT_INTRO",                           "Les projets suivants existent dans la base de donn\u00E9es SQL Anywhere de r\u00E9f\u00E9rence. Cet assistant vous aidera \u00E0 faire migrer un projet." },
        // LABEL: Select Project to Migrate:
        { "MIGRATE_CPP_API_WIZ_PROJECT_CHOOSE",                          "Choisissez un &projet \u00E0 faire migrer :" },
        // LABEL: Directory:
        { "MIGRATE_CPP_API_WIZ_SAVE_LOCATION",                           "Enregi&strer les donn\u00E9es dans ce fichier d'instructions :" },

        // WizOutputPage
        { "MIGRATE_CPP_API_WIZ_SQL_SAVED_STMT",                          "Instructions et liste des tables enregistr\u00E9es dans : " },

        // WizSQLStmtValidateationPage
        // TITLE: SQL Validation
        { "MIGRATE_CPP_API_WIZ_TITLE_SQLEDIT",                           "Validation SQL" },
        // DESCR: The SQL statements listed here need to be changed to conform to the specifications of UltraLite version 10. Edit them iteratively until the SQL statements are correct for this version. (If you cancel, the SQL statements will be saved in the selected UAG file.)
        { "MIGRATE_CPP_API_WIZ_DESCR_SQLEDIT",                           "Les instructions SQL r\u00E9pertori\u00E9es ici doivent \u00EAtre conformes aux sp\u00E9cifications d'UltraLite 10. Modifiez-les de fa\u00E7on it\u00E9rative jusqu'\u00E0 ce qu'elles soient correctes pour cette version. Si vous cliquez sur Annuler, les instructions SQL sont enregistr\u00E9es dans le fichier UAG s\u00E9lectionn\u00E9." },
        { "MIGRATE_CPP_API_WIZ_SQL_INTRO",                               "Les instructions SQL correctes et incorrectes sont r\u00E9pertori\u00E9es ci-dessous. S\u00E9lectionnez l'instruction incorrecte, modifiez-la et cliquez sur Valider toutes les instructions SQL. Si l'instruction SQL est valid\u00E9e, l'ic\u00F4ne correspondante change d'aspect." },
        { "MIGRATE_CPP_API_WIZ_SQL_STMT_NAMES",                          "Noms d'instruction &d\u00E9tect\u00E9s : " },
        { "MIGRATE_CPP_API_WIZ_SQL_RESET",                               "&R\u00E9tablir l'ancienne version de l'instruction courante" },
        { "MIGRATE_CPP_API_WIZ_SQL_STMT",                                "Instruction SQL &s\u00E9lectionn\u00E9e : " },
        { "MIGRATE_CPP_API_WIZ_SQL_VALIDATE",                            "&Valider toutes les instructions SQL" },
        { "MIGRATE_CPP_API_WIZ_SQL_VALIDATE_ERR",                        "Les instructions ne sont pas toutes correctes. Veuillez les valider." },
        { "MIGRATE_CPP_API_WIZ_SQL_STMT_CHANGED",                        "Instruction modifi\u00E9e. Etat inconnu." },
        { "MIGRATE_CPP_API_WIZ_SQL_STMT_VALID",                          "Instruction correcte" },

        // WizClassSelectionPage
        { "MIGRATE_CPP_API_WIZ_TITLE_OPTIONS",                           "Extraction des classes de l'API" },
        { "MIGRATE_CPP_API_WIZ_DESCR_OPTIONS",                           "Choisissez le format de sortie des classes C++. Vous pouvez extraire les classes dans un ou plusieurs fichiers." },
        { "MIGRATE_CPP_API_WIZ_OPTION_WELCOME",                          "Pour extraire toutes les classes dans un fichier source unique, saisissez un nom de fichier de sortie de r\u00E9f\u00E9rence. Si vous voulez r\u00E9cup\u00E9rer chaque classe dans un fichier distinct, son nom est utilis\u00E9 comme nom de fichier." },
        { "MIGRATE_CPP_API_WIZ_RADB_SINGLE_FILE",                        "&Extraire toutes les classes dans un fichier source dot\u00E9 d'un fichier d'en-t\u00EAte" },
        { "MIGRATE_CPP_API_WIZ_OPTION_PROJ_NAME",                        "&Nom du fichier de r\u00E9f\u00E9rence :" },
        { "MIGRATE_CPP_API_WIZ_RADB_MULTIPLE_FILE",                      "Extraire chaque classe dans un fichier &distinct" },
        { "MIGRATE_CPP_API_WIZ_OPTION_DIR",                              "Indiquez le &r\u00E9pertoire de sortie des fichiers source :" },

        // DEPLOY APPLICATION WIZARD
        { "DEPLOY_APPLICATION_WIZ_WINT",                                 "D\u00E9ployer une application" },
        { "DEPLOY_APPLICATION_WIZ_TITLE_INTRO",                          "Bienvenue dans l'assistant de d\u00E9ploiement d'application" },
        { "DEPLOY_APPLICATION_WIZ_DESCR_INTRO",                          "Cet assistant regroupe dans un m\u00EAme dossier tous les fichiers n\u00E9cessaires au d\u00E9ploiement. En outre, l'ordinateur de bureau est configur\u00E9 pour utiliser le canal d'\u00E9change HotSync." },
        { "DEPLOY_APPLICATION_WIZ_SENT_INTRO",                           "Il existe de nombreuses m\u00E9thodes de d\u00E9ploiement. Cet assistant g\u00E8re l'une d'entre elles. Il est con\u00E7u comme un outil destin\u00E9 \u00E0 vous aider \u00E0 comprendre les conditions requises par le d\u00E9ploiement." },
        { "DEPLOY_APPLICATION_WIZ_TITLE_DEVICE",                         "Page du type de p\u00E9riph\u00E9rique" },
        { "DEPLOY_APPLICATION_WIZ_DESCR_DEVICE",                         "Choisissez le type de p\u00E9riph\u00E9rique sur lequel l'application sera d\u00E9ploy\u00E9e." },
        { "DEPLOY_APPLICATION_WIZ_SENT_DEVICE",                          "P\u00E9riph\u00E9riques : " },
        { "DEPLOY_APPLICATION_WIZ_RADB_PALM",                            "Palm" },
        { "DEPLOY_APPLICATION_WIZ_RADB_WINDOWSCE",                       "Windows CE" },
        { "DEPLOY_APPLICATION_WIZ_RADB_SYMBIAN",                         "Symbian" },
        { "DEPLOY_APPLICATION_PALM_DESCR",                               "Le d\u00E9ploiement sur un p\u00E9riph\u00E9rique Palm implique l'installation du c\u00E2ble sur la machine cliente. La base de donn\u00E9es d'application que vous voulez d\u00E9ployer doit \u00EAtre au format MBCS." },
        { "DEPLOY_APPLICATION_WINDOWSCE_DESCR",                          "L'assistant de d\u00E9ploiement va cr\u00E9er un fichier CAB avec l'application, la base de donn\u00E9es et toutes les biblioth\u00E8ques de liaison dynamiques n\u00E9cessaires." },
        { "DEPLOY_APPLICATION_SYMBIAN_DESCR",                            "Le d\u00E9ploiement sur Symbian n'est pas encore termin\u00E9." },
        { "DEPLOY_APPLICATION_WIZ_TITLE_DB",                             "D\u00E9ployer une base de donn\u00E9es" },
        { "DEPLOY_APPLICATION_WIZ_DESCR_DB",                             "Vous devez d\u00E9signer une base de donn\u00E9es pour votre application. En cas de d\u00E9ploiement sur Symbian, la base de donn\u00E9es doit \u00EAtre au format UTF8. En cas de d\u00E9ploiement sur Palm, elle doit \u00EAtre au format MBCS." },
        { "DEPLOY_APPLICATION_WIZ_QUEM_FILE",                            "Indiquez l'emplacement du fichier de base de donn\u00E9es \u00E0 d\u00E9ployer : " },
        { "DEPLOY_APPLICATION_WIZ_TITLE_PROC",                           "Type de processeur" },
        { "DEPLOY_APPLICATION_WIZ_DESCR_PROC",                           "Pour les p\u00E9riph\u00E9riques Windows CE, UltraLite utilise des DLL sp\u00E9cifiques du processeur. Si vous choisissez un processeur, un fichier CAB incluant les DLL appropri\u00E9es est g\u00E9n\u00E9r\u00E9." },
        { "DEPLOY_APPLICATION_WIZ_SENT_PROC_TYPE",                       "Indiquez le processeur utilis\u00E9 par le p\u00E9riph\u00E9rique \u00E0 d\u00E9ployer :" },
        { "DEPLOY_APPLICATION_WIZ_TITLE_APP",                            "D\u00E9ployer une application" },
        { "DEPLOY_APPLICATION_WIZ_DESCR_APP",                            "Vous devez indiquer une application compil\u00E9e \u00E0 d\u00E9ployer sur le p\u00E9riph\u00E9rique. Un ex\u00E9cutable Palm pr\u00E9sente une extension .prc et un ex\u00E9cutable Windows CE une extension .exe." },
        { "DEPLOY_APPLICATION_WIZ_APP_QUEM_FILE",                        "Indiquez l'emplacement du fichier d'application \u00E0 d\u00E9ployer : " },
        { "DEPLOY_APPLICATION_WIZ_QUEM_CLASS_NAME",                      "Saisissez le nom de classe Windows de l'application enregistr\u00E9 : " },
        { "DEPLOY_APPLICATION_WIZ_QUEM_CMD_ARGS",                        "Saisissez les arguments de ligne de commande \u00E0 utiliser lorsqu'ActiveSync d\u00E9marre l'application (facultatif) : " },
        { "DEPLOY_APPLICATION_WIZ_TITLE_STREAM",                         "Param\u00E8tres de flux de synchronisation" },
        { "DEPLOY_APPLICATION_WIZ_DESCR_STREAM",                         "Une DLL est n\u00E9cessaire pour la communication entre le canal d'\u00E9change et le serveur de synchronisation MobiLink. Une DLL distincte est fournie pour chaque flux de synchronisation. Choisissez le flux de synchronisation que vous utiliserez afin que l'assistant puisse copier la DLL appropri\u00E9e dans le dossier de d\u00E9ploiement." },
        { "DEPLOY_APPLICATION_WIZ_TITLE_DIR",                            "R\u00E9pertoire de d\u00E9ploiement" },
        { "DEPLOY_APPLICATION_WIZ_DESCR_DIR",                            "Tous les fichiers d'application, fichiers de base de donn\u00E9es et DLL n\u00E9cessaires seront copi\u00E9s dans le r\u00E9pertoire de d\u00E9ploiement." },
        { "DEPLOY_APPLICATION_WIZ_SENT_DIR",                             "Indiquez le r\u00E9pertoire de d\u00E9ploiement : " },

        // Create Table Wizard
        // WINT_TABLE: Create Table
        { "TABLE_WIZ_WINT_TABLE",                                        "Cr\u00E9er une table" },
        // SENTENCE: UltraLite uses table to store data in a database.
        { "TABLE_WIZ_SENT_INTRO_TABLE",                                  "UltraLite utilise des tables pour stocker les donn\u00E9es dans la base." },
        // QUEM: Specify the new table's name:
        { "TABLE_WIZ_QUEM_NAME",                                         "&Indiquez le nom de la nouvelle table :" },

        // CreateTableIntroPage
        // TITLE_TABLE: Welcome to the Create Table Wizard
        { "TABLE_WIZ_TITLE_NAME",                                        "Bienvenue dans l'assistant de cr\u00E9ation de table" },
        // SENTENCE: This wizard lets you create a table.
        { "TABLE_WIZ_DESCR_NAME",                                        "Cet assistant permet de cr\u00E9er une table." },

        // Set/Change Primary Key Wizard
        // WINT: Set Primary Key
        { "PKEY_WIZ_WINT",                                               "D\u00E9finir une cl\u00E9 primaire" },

        // SetPrimaryKeyColumnsPage
        // TITLE: Welcome to the Primary Key Wizard
        { "PKEY_WIZ_TITLE_COLUMNS",                                      "Bienvenue dans l'assistant de cl\u00E9 primaire" },
        { "PKEY_WIZ_DESCR_COLUMNS",                                      "Cet assistant permet de d\u00E9finir la cl\u00E9 primaire pour une table UltraLite.\n\nSp\u00E9cifiez les colonnes et leur ordre index\u00E9. Seules les colonnes qui n'admettent par les valeurs NULL et dont le type n'est ni long varchar ni long binary peuvent faire partie de la cl\u00E9 primaire." },
        // QUEM: Which columns in the primary key?
        { "PKEY_WIZ_QUEM_COLUMNS",                                       "Quelles &colonnes doivent participer \u00E0 la contrainte d'unicit\u00E9 ?" },

        // SetPrimaryKeyMaxHashSizePage
        // TITLE: Primary Key Maximum Hash Size
        { "PKEY_WIZ_TITLE_MAX_HASH_SIZE",                                "Taille de hachage maximale de la cl\u00E9 primaire" },
        { "PKEY_WIZ_DESCR_MAX_HASH_SIZE",                                "Un hachage est une optimisation de l'index qui transforme les entr\u00E9es d'index en cl\u00E9s. Toutefois, plus la taille de hachage est importante, plus le nombre de pages d'index requis est \u00E9lev\u00E9. Sur certains p\u00E9riph\u00E9riques, un nombre \u00E9lev\u00E9 de pages d'index peut r\u00E9duire les performances, annulant ainsi l'effet b\u00E9n\u00E9fique des optimisations." },
        // LABEL: Maximum hash size for your primary key:
        { "PKEY_WIZ_LBCM_MAX_HASH_SIZE",                                 "Taille de &hachage maximale pour la cl\u00E9 primaire :" },

        // PkeyFinishPage
        // FINISH PAGE
        { "PKEY_WIZ_SENT_FINISH",                                        "Cliquez sur Terminer pour cr\u00E9er la cl\u00E9 primaire." },

        // Create Foreign Key Wizard
        { "FKEY_WIZ_WINT",                                               "Cr\u00E9er une cl\u00E9 \u00E9trang\u00E8re" },
        // TITLE: Welcome to the Foreign Key Wizard
        { "FKEY_WIZ_TITLE_NAME",                                         "Bienvenue dans l'assistant de cr\u00E9ation de cl\u00E9 \u00E9trang\u00E8re" },
        // DESCR: This wizard lets you create a foreign key. UltraLite uses foreign keys to create relationships between tables.
        { "FKEY_WIZ_DESCR_NAME",                                         "Cet assistant permet de cr\u00E9er une cl\u00E9 \u00E9trang\u00E8re. UltraLite utilise les cl\u00E9s \u00E9trang\u00E8res pour \u00E9tablir des relations entre les tables. " },
        { "FKEY_WIZ_SENT_INTRO",                                         "Une cl\u00E9 \u00E9trang\u00E8re est une restriction portant sur une colonne ou un ensemble de colonnes, qui sp\u00E9cifie les relations entre les donn\u00E9es d'une table et celles d'une autre table. Lorsqu'une contrainte de cl\u00E9 \u00E9trang\u00E8re est impos\u00E9e sur un ensemble de colonnes, ces derni\u00E8res deviennent la cl\u00E9 \u00E9trang\u00E8re." },
        //QUEM: What table should this foreign key reference?
        { "FKEY_WIZ_QUEM_TABLE",                                         "&Quelle table cette cl\u00E9 \u00E9trang\u00E8re doit-elle r\u00E9f\u00E9rencer ?" },
        // Specify foreign key name:
        { "FKEY_WIZ_QUEM_NAME",                                          "&Indiquez le nom de la nouvelle cl\u00E9 \u00E9trang\u00E8re :" },
        { "FKEY_WIZ_TITLE_REFERENCE",                                    "R\u00E9f\u00E9rencer une contrainte et des colonnes" },
        { "FKEY_WIZ_DESCR_REFERENCE",                                    "G\u00E9n\u00E9ralement, une cl\u00E9 \u00E9trang\u00E8re r\u00E9f\u00E9rence une cl\u00E9 primaire, mais vous pouvez en cr\u00E9er une qui r\u00E9f\u00E9rence une contrainte d'unicit\u00E9." },
        // QUES: Should this foreign key reference the primary key or a unique constraint?
        { "FKEY_WIZ_QUES_REFERENCES",                                    "Cette cl\u00E9 \u00E9trang\u00E8re doit-elle r\u00E9f\u00E9rencer la cl\u00E9 primaire ou une contrainte d'unicit\u00E9 ?" },
        { "FKEY_WIZ_RADB_PRIMARY_KEY",                                   "&Cl\u00E9 primaire" },
        { "FKEY_WIZ_RADC_UNIQUE_CONSTRAINT",                             "Contrainte d'&unicit\u00E9 :" },
        // SENT: For each primary column in the table being referenced, specify which column in this table it should reference or create a new column in this table.
        { "FKEY_WIZ_SENT_COLUMNS",                                       "Pour chaque colonne primaire de la table r\u00E9f\u00E9renc\u00E9e, vous devez indiquer la colonne \u00E9trang\u00E8re qu'elle doit r\u00E9f\u00E9rencer ou ajouter une colonne dans la table." },
        { "FKEY_WIZ_CMBO_ADD_COLUMN",                                    "Ajouter une colonne" },
        // TITLE: Foreign Key Options
        { "FKEY_WIZ_TITLE_OPTIONS",                                      "Options de cl\u00E9 \u00E9trang\u00E8re" },
        // DESCR: Specify options on the new foreign key.
        { "FKEY_WIZ_DESCR_OPTIONS",                                      "D\u00E9finissez les options de la nouvelle cl\u00E9 \u00E9trang\u00E8re" },
        // SENTENCE: You can choose to allow NULL values in foreign key columns. A foreign key that contains a NULL value means that no row in the primary table corresponds with the foreign table row.
        { "FKEY_WIZ_SENT_ALLOWS_NULL",                                   "Vous pouvez choisir d'interdire les valeurs NULL dans les colonnes cl\u00E9 \u00E9trang\u00E8re. Une valeur NULL dans une cl\u00E9 \u00E9trang\u00E8re signifie qu'aucune ligne de la table primaire ne correspond \u00E0 cette ligne de la table \u00E9trang\u00E8re." },
        // QUES: Do you want to allow any or all of the foreign key columns to contain NULL values?
        { "FKEY_WIZ_QUES_ALLOWS_NULL",                                   "Voulez-vous que l'une ou la totalit\u00E9 des colonnes cl\u00E9 \u00E9trang\u00E8re puissent contenir des valeurs NULL ?" },
        { "FKEY_WIZ_CHKB_ALLOWS_NULL",                                   "Valeurs &NULL autoris\u00E9es" },
        { "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE",                      "Cette cl\u00E9 doit autoriser les valeurs NULL car vous avez ajout\u00E9 des colonnes dans une table non vide." },
        { "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE",                      "Les valeurs NULL doivent \u00EAtre interdites par cette cl\u00E9 car elles le sont par les colonnes \u00E9trang\u00E8res." },
        // SENTENCE: You can delay the integrity check of the foreign key until your database commit operation, rather than immediately after the columns to which the foreign key applies are updated.
        { "FKEY_WIZ_SENT_CHECK_ON_COMMIT",                               "Vous pouvez retarder le contr\u00F4le d'int\u00E9grit\u00E9 de cette cl\u00E9 \u00E9trang\u00E8re jusqu'\u00E0 la validation des op\u00E9rations de base de donn\u00E9es, plut\u00F4t que de l'effectuer imm\u00E9diatement apr\u00E8s la mise \u00E0 jour des colonnes qui la constituent." },
        { "FKEY_WIZ_CHKB_CHECK_ON_COMMIT",                               "Cont&r\u00F4ler uniquement apr\u00E8s une validation" },
        { "FKEY_WIZ_SENT_FINISH",                                        "Cliquez sur Terminer pour cr\u00E9er la cl\u00E9 \u00E9trang\u00E8re." },

        //  Create Unique Constraint Wizard
        { "UNIQUE_WIZ_WINT",                                             "Cr\u00E9er une contrainte d'unicit\u00E9" },
        { "UNIQUE_WIZ_TITLE_INTRO",                                      "Bienvenue dans l'assistant de cr\u00E9ation de contrainte d'unicit\u00E9" },
        { "UNIQUE_WIZ_DESCR_INTRO",                                      "Cet assistant permet de cr\u00E9er une contrainte d'unicit\u00E9 sur une table. UltraLite utilise les contraintes d'unicit\u00E9 pour emp\u00EAcher plusieurs lignes d'une table de contenir des valeurs identiques dans une colonne ou un ensemble de colonnes. " },
        { "UNIQUE_WIZ_SENT_INTRO",                                       "Une contrainte d'unicit\u00E9 s'apparente \u00E0 une cl\u00E9 primaire en ceci qu'elle impose une restriction sur une colonne ou un ensemble de colonnes dont toutes les valeurs doivent \u00EAtre diff\u00E9rentes et non-NULL. Plusieurs contraintes d'unicit\u00E9 peuvent \u00EAtre d\u00E9finies pour une table. " },
        // SNCM: What would you like to name the unique constraint?
        { "UNIQUE_WIZ_SNCM_NAME",                                        "Comment souhaitez-vous &nommer la contrainte d'unicit\u00E9 ? " },
        // TITLE: Unique Constraint Columns
        { "UNIQUE_WIZ_TITLE_COLUMNS",                                    "Colonnes de contrainte d'unicit\u00E9" },
        // DESCR: Specify the columns and their indexed order. Only columns that do not allow NULLs and that are not long varchar or long binary can be part of a unique constraint.
        { "UNIQUE_WIZ_DESCR_COLUMNS",                                    "Indiquez les colonnes et leur ordre index\u00E9. Seules les colonnes qui n'admettent par les valeurs NULL et dont le type n'est ni long varchar ni long binary peuvent faire partie d'une contrainte d'unicit\u00E9." },
        // SENT: Specify the columns to use for the unique constraint.
        { "UNIQUE_WIZ_QUEM_COLUMNS",                                     "&Indiquez les colonnes qui doivent faire partie de la contrainte d'unicit\u00E9 :" },
        // TITLE: Unique Constraint Maximum Hash Size
        { "UNIQUE_WIZ_TITLE_MAX_HASH_SIZE",                              "Taille de hachage maximale pour la containte d'unicit\u00E9" },
        { "UNIQUE_WIZ_DESCR_MAX_HASH_SIZE",                              "Le hachage consiste \u00E0 optimiser l'index en transformant ses entr\u00E9es en cl\u00E9s. Toutefois, plus la taille de hachage est importante, plus le nombre de pages d'index requis est \u00E9lev\u00E9. Sur certains p\u00E9riph\u00E9riques, un trop grand nombre de pages d'index peut amoindrir les performances de la base de donn\u00E9es, donc annuler les avantages apport\u00E9s par les autres mesures d'optimisation." },
        { "UNIQUE_WIZ_LBCM_MAX_HASH_SIZE",                               "Taille de &hachage maximale pour la contrainte d'unicit\u00E9 :" },
        // FINISH PAGE
        // SENT: You are about to create a unique constraint.
        { "UNIQUE_WIZ_SENT_FINISH",                                      "Cliquez sur Terminer pour cr\u00E9er la contrainte d'unicit\u00E9." },

        // Create Index Wizard
        // WINT: Create Index
        { "INDEX_WIZ_WINT",                                              "Cr\u00E9er un index" },
        // SENT: Indexes can improve the performance of searches on the indexed column(s). However, indexes take up space in the database and slow insert, update, and delete operations.
        { "INDEX_WIZ_SENT_INTRO",                                        "Les index peuvent am\u00E9liorer consid\u00E9rablement les performances des recherches sur la ou les colonnes index\u00E9es. Toutefois, ils occupent de l'espace au sein de la base de donn\u00E9es et ralentissent les op\u00E9rations d'insertion, de mise \u00E0 jour et de suppression." },
        // QUEM: Specify the name of the new index:
        { "INDEX_WIZ_QUEM_NAME",                                         "&Indiquez le nom du nouvel index :" },
        // QUEM: Specify the table for which you want to create an index:
        { "INDEX_WIZ_QUEM_TABLE",                                        "Indi&quez la table pour laquelle vous voulez cr\u00E9er l'index :" },

        // CreateIndexIntroPage
        // TITLE: Welcome to the Create Index Wizard
        { "INDEX_WIZ_TITLE_NAME",                                        "Bienvenue dans l'assistant de cr\u00E9ation d'index" },
        // SENTENCE: This wizard lets you create an index for a table. UltraLite uses indexes to improve the performance of searches.
        { "INDEX_WIZ_DESCR_NAME",                                        "Cet assistant permet de cr\u00E9er un index pour une table. UltraLite utilise les index pour am\u00E9liorer les performances des recherches." },
        // QUEM: What columns should be part of the index?
        { "INDEX_WIZ_QUES_COLUMNS",                                      "Indiquez les colonnes qui doivent faire partie de l'index :" },
        // LABEL: &Available Columns:
        { "INDEX_WIZ_SNCM_AVAILABLE_COLUMNS",                            "&Colonnes disponibles :" },
        // BTTN: Details...
        { "INDEX_WIZ_BTTN_DETAILS",                                      "&D\u00E9tails" },
        // BTTN: Add Arrows
        { "INDEX_WIZ_BTTN_ADD_ARROWS",                                   "&Ajouter >>" },
        // BTTN: Add Ascending Arrows
        { "INDEX_WIZ_BTTN_ADD_ASC_ARROWS",                               "A&jout croissant >>" },
        // BTTN: Add Descending Arrows
        { "INDEX_WIZ_BTTN_ADD_DESC_ARROWS",                              "Ajout d\u00E9croissa&nt >>" },
        // BTTN: Remove Arrows
        { "INDEX_WIZ_BTTN_REMOVE_ARROWS",                                "<< Ret&irer" },
        // TTIP: Move Up
        { "INDEX_WIZ_TTIP_MOVE_UP",                                      "D\u00E9placer vers le haut" },
        // TTIP: Move Down
        { "INDEX_WIZ_TTIP_MOVE_DOWN",                                    "D\u00E9placer vers le bas" },

        // IndexColumnsPage
        // TITLE: Index Columns
        { "INDEX_WIZ_TITLE_COLUMNS",                                     "Colonnes d'index" },
        // SENTENCE: Select the columns for the index and their sort order. Only columns that are not long varchar or long binary can be part of the index.
        { "INDEX_WIZ_DESCR_COLUMNS",                                     "Choisissez les colonnes et leur ordre de tri pour l'index. Seules les colonnes qui ne sont pas de type long varchar ni long binary peuvent faire partie de l'index." },
        { "INDEX_WIZ_SNCM_SELECTED_COLUMNS",                             "C&olonnes s\u00E9lectionn\u00E9es :" },

        // IndexToUniquePage
        // TITLE: Is Index Unique
        { "INDEX_WIZ_TITLE_UNIQUE",                                      "Unicit\u00E9 de l'index" },
        // SENTENCE: Creating a unique index ensures that the table cannot have two rows that have the same values in all columns of the index.
        { "INDEX_WIZ_DESCR_UNIQUE",                                      "Cr\u00E9er un index unique garantit qu'une table ne contiendra pas deux lignes pr\u00E9sentant des valeurs identiques dans toutes les colonnes de l'index." },
        // QUES: Do you want to create a unique index?
        { "INDEX_WIZ_SENT_UNIQUE",                                       "Voulez-vous cr\u00E9er un index unique ?" },
        // CHKB: Create a unique index
        { "INDEX_WIZ_CHKB_UNIQUE",                                       "&Cr\u00E9er un index unique" },
        // TITLE: Index Maximum Hash Size
        { "INDEX_WIZ_TITLE_MAX_HASH_SIZE",                               "Taille de hachage maximale de l'index" },
        // SENTENCE: Hashing is an index optimization that converts index entries to keys. A larger hash size can mean more index pages, though. On some devices, having too many index pages can hurt performance, negating the optimization.
        { "INDEX_WIZ_DESCR_MAX_HASH_SIZE",                               "Le hachage consiste \u00E0 optimiser l'index en transformant ses entr\u00E9es en cl\u00E9s. Toutefois, plus la taille de hachage est importante, plus le nombre de pages d'index requis est \u00E9lev\u00E9. Sur certains p\u00E9riph\u00E9riques, un trop grand nombre de pages d'index peut amoindrir les performances de la base de donn\u00E9es, donc annuler les avantages apport\u00E9s par les autres mesures d'optimisation." },
        { "INDEX_WIZ_LBCM_MAX_HASH_SIZE",                                "Taille de &hachage maximale pour l'index :" },

        // IndexFinishPage
        { "INDEX_WIZ_SENT_FINISH",                                       "Cliquez sur Terminer pour cr\u00E9er l'index." },

        // Create User Wizard
        // WINT_USER: Create User
        { "USER_WIZ_WINT_USER",                                          "Cr\u00E9er un utilisateur" },
        // TITLE_NAME: Welcome to the Create User Wizard
        { "USER_WIZ_TITLE_NAME",                                         "Bienvenue dans l'assistant de cr\u00E9ation d'utilisateur" },
        // DESCR_NAME: Create a database user.
        { "USER_WIZ_DESCR_NAME",                                         "Cet assistant permet de cr\u00E9er un utilisateur de base de donn\u00E9es." },
        // SENT: When you connect to an UltraLite database, you must supply a user name. User names are always case insensitive.
        { "USER_WIZ_SENT_INTRO_USER",                                    "Lorsque vous vous connectez \u00E0 une base de donn\u00E9es UltraLite, vous devez toujours fournir un nom d'utilisateur. La distinction majuscules/minuscules ne s'applique jamais aux noms d'utilisateur." },
        // QUEM_NAME_USER: Specify the name of the new user:
        { "USER_WIZ_QUEM_NAME_USER",                                    "&Indiquez le nom du nouvel utilisateur :" },
        // UserPasswordPage
        // TITLE: User Password
        { "USER_WIZ_TITLE_PASSWORD",                                     "Mot de passe de l'utilisateur" },
        // DESCR: When you connect to an UltraLite database, you must supply a password. Passwords are always case sensitive.
        { "USER_WIZ_DESCR_PASSWORD",                                     "Lorsque vous vous connectez \u00E0 une base de donn\u00E9es UltraLite, vous devez syst\u00E9matiquement fournir un mot de passe. La distinction majuscules/minuscules s'applique toujours aux mots de passe." },
        // LABEL: Password:
        { "USER_WIZ_LBCM_PASSWORD",                                      "&Mot de passe :" },
        // LBCM: Confirm:
        { "USER_WIZ_LBCM_CONFIRM_PASSWORD",                              "&Confirmation :" },
        { "USER_WIZ_SENT_FINISH_USER",                                   "Cliquez sur Terminer pour cr\u00E9er l'utilisateur." },

        // Create Publication Wizard
        // WINT: Create Publication
        { "PUB_WIZ_WINT",                                                "Cr\u00E9er une publication" },
        // SENTENCE: UltraLite uses publications when synchronizing data between databases.
        { "PUB_WIZ_SENT_INTRO",                                          "Lors de la synchronisation de donn\u00E9es entre bases, UltraLite utilise des publications." },
        // QUEM: Specify the new publications's name:
        { "PUB_WIZ_QUEM_NAME",                                           "&Indiquez le nom de la nouvelle publication :" },

        // CreatePubWizard
        // TITLE: Welcome to the Create Publication Wizard
        { "PUB_WIZ_TITLE_NAME",                                          "Bienvenue dans l'assistant de cr\u00E9ation de publication" },
        // SENTENCE: This wizard lets you create a publication.
        { "PUB_WIZ_DESCR_NAME",                                          "Cet assistant permet de cr\u00E9er une publication." },
        // QUES: Which article(s) do you want to add to this publication?
        { "PUB_WIZ_QUES_ARTICLES",                                       "Quelles tables (articles) voulez-vous inclure dans cette publication ?" },
        // SENTENCE: You are about to add a publication to the UltraLite database schema.
        { "PUB_WIZ_SENT_FINISH",                                         "Cliquez sur Terminer pour cr\u00E9er la publication." },
        // TITLE: Publication Articles
        { "PUB_WIZ_TITLE_ARTICLE",                                       "Articles" },
        // DESCR: Create articles for each table in the publication. Articles can be used to represent a subset of the table.
        { "PUB_WIZ_DESCR_ARTICLE",                                       "Cr\u00E9ez des articles facultatifs pour chaque table de la publication. Les articles peuvent servir \u00E0 repr\u00E9senter un sous-ensemble d'une table." },

        // Create Article Wizard
        // WINT: Create Article
        { "ARTICLE_WIZ_WINT",                                            "Cr\u00E9er un article" },
        // SENTENCE: UltraLite uses articles to represent a table or a subset of the rows in a table for a publication.
        { "ARTICLE_WIZ_SENT_INTRO",                                      "UltraLite utilise des articles pour repr\u00E9senter une table compl\u00E8te ou un sous-ensemble de lignes d'une table de publication." },
        // QUEM: Specify the table used for this article:
        { "ARTICLE_WIZ_QUEM_TABLE",                                      "&Indiquez la table \u00E0 utiliser pour cet article :" },
        // CreateArticleIntroPage
        // TITLE: Welcome to the Create Article Wizard
        { "ARTICLE_WIZ_TITLE_TABLE",                                     "Bienvenue dans l'assistant de cr\u00E9ation d'article" },
        // DESCR: This wizard lets you create an article for a publication.
        { "ARTICLE_WIZ_DESCR_TABLE",                                     "Cet assistant permet de cr\u00E9er un article pour une publication." },
        // CHKB: Additional where clause
        { "ARTICLE_WIZ_SNTM_WHERE_CLAUSE",                               "&Vous pouvez d\u00E9finir une clause WHERE pour cet article." },
        // TITLE: Publication Articles
        { "ARTICLE_WIZ_TITLE_WHERE",                                     "Articles" },
        // DESCR: Create articles for each selected table. Articles can be used to represent a subset of the table.
        { "ARTICLE_WIZ_DESCR_WHERE",                                     "Cr\u00E9ez un article pour les tables s\u00E9lectionn\u00E9es. Les articles peuvent servir \u00E0 repr\u00E9senter un sous-ensemble d'une table." },
        // FINISH PAGE
        { "ARTICLE_WIZ_SENT_FINISH",                                     "Cliquez sur Terminer pour cr\u00E9er l'article." },

        // ---------- UltraLite Connection Plug-in Preferences Dialog ----------
        { "PLUGINPREF_PROP_WINT",                                        "Pr\u00E9f\u00E9rences relatives au module de connexion UltraLite" },
        // LBCM_SETTINGS: Settings:
        { "PLUGINPREF_PROP_LBCM_SETTINGS",                               "&Param\u00E8tres :" },
        // BTTN_RESTORE_DEFAULTS: Restore Defaults
        { "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS",                       "&R\u00E9tablir les valeurs par d\u00E9faut" },
        // TBLC_CONFIRM_DELETE_ROW: Confirm deletes to edit data in a table
        { "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW",                     "Confirmer les suppressions en cas de modification des donn\u00E9es d'une table" },
        // TBLC_CONFIRM_UPDATE_ROW: Confirm updates to edit data in a table
        { "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW",                     "Confirmer les mises \u00E0 jour en cas de modification des donn\u00E9es d'une table" },
        // TBLC_CONFIRM_IMPLICIT_UPDATE_ROW: Confirm implicit updates to edit data in a table
        { "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW",            "Confirmer les mises \u00E0 jour implicites en cas de modification des donn\u00E9es d'une table" },
        // TBLC_CONFIRM_CANCEL_ROW: Confirm cancels to edit data in a table
        { "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW",                     "Confirmer les annulations en cas de modification des donn\u00E9es d'une table" },
        // TBLC_SHOW_DATABASE_WIZ_INTRO: Show the Create Database Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO",                "Afficher la page d'introduction de l'assistant de cr\u00E9ation de base de donn\u00E9es" },
        // TBLC_SHOW_LOAD_WIZ_INTRO: Show the Load Database Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_LOAD_WIZ_INTRO",                    "Afficher la page d'introduction de l'assistant de chargement de base de donn\u00E9es" },
        // TBLC_SHOW_UPGRADE_WIZ_INTRO: Show the Upgrade Database Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO",                 "Afficher la page d'introduction de l'assistant de mise \u00E0 niveau de base de donn\u00E9es" },
        // TBLC_SHOW_BACKUP_WIZ_INTRO: Show the Database Backup Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO",                  "Afficher la page d'introduction de l'assistant de sauvegarde de base de donn\u00E9es" },
        // TBLC_SHOW_RESTORE_WIZ_INTRO: Show the Database Restore Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO",                 "Afficher la page d'introduction de l'assistant de restauration de base de donn\u00E9es" },
        // TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO: Show the Create Backup Images Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO",           "Afficher la page d'introduction de l'assistant de cr\u00E9ation d'images de sauvegarde" },
        // TBLC_SHOW_UNLOAD_WIZ_INTRO: Show the Unload Database Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO",                  "Afficher la page d'introduction de l'assistant de d\u00E9chargement de base de donn\u00E9es" },
        // TBLC_SHOW_EXTRACT_WIZ_INTRO: Show the Extract Database Wizard intro page.
        { "PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO",                    "Afficher la page d'introduction de l'assistant d'extraction de base de donn\u00E9es" },
        // TBLC_SHOW_VALIDATE_WIZ_INTRO: Show the Validate Database Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO",                "Afficher la page d'introduction de l'assistant de validation de base de donn\u00E9es" },
        // TBLC_SHOW_WRITE_FILE_WIZ_INTRO: Show the Create Write File Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO",              "Afficher la page d'introduction de l'assistant de cr\u00E9ation de fichier d'\u00E9criture" },
        // TBLC_SHOW_COLLATION_WIZ_INTRO: Show the Create Custom Collation Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_COLLATION_WIZ_INTRO",               "Afficher la page d'introduction de l'assistant de cr\u00E9ation de classement personnalis\u00E9" },
        // TBLC_SHOW_ERASE_WIZ_INTRO: Show the Erase Database Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO",                   "Afficher la page d'introduction de l'assistant de suppression de base de donn\u00E9es" },
        // TBLC_SHOW_MIGRATE_CPP_API_WIZ_INTRO: Show the Migrate C++ APIs Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_CPP_API_WIZ_INTRO",         "Afficher la page d'introduction de l'assistant de migration de l'API C++" },
        // TBLC_SHOW_SYNC_WIZ_INTRO: Show the Synchronize Database Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_SYNC_WIZ_INTRO",                    "Afficher la page d'introduction de l'assistant de synchronisation de base de donn\u00E9es" },
        // TBLC_SHOW_MIGRATE_WIZ_INTRO: Show the Migrate Database Wizard intro page
        { "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO",                 "Afficher la page d'introduction de l'assistant de migration de base de donn\u00E9es" },
        // TBLC_CLOSE_WIZ_MESSAGES_WINDOW: Close the Wizard messages dialog when the utility completes
        { "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW",              "Fermer la fen\u00EAtre de messages de l'assistant \u00E0 la fin du processus" },
        // DATA_WHICH_FONT: Which font do you want to use when showing data from a table?
        { "PLUGINPREF_PROP_DATA_WHICH_FONT",                             "Indiquez la police que vous souhaitez utiliser pour afficher les donn\u00E9es des tables :" },
        // DATA_SYSTEM_FONT: System
        { "PLUGINPREF_PROP_DATA_SYSTEM_FONT",                            "&Syst\u00E8me" },
        // DATA_EDITOR_FONT: Editor
        { "PLUGINPREF_PROP_DATA_EDITOR_FONT",                            "&Editeur" },
        // DATA_CUSTOM_FONT: Custom
        { "PLUGINPREF_PROP_DATA_CUSTOM_FONT",                            "&Personnalis\u00E9" },
        // DATA_BROWSE_FONT: Browse...
        { "PLUGINPREF_PROP_DATA_BROWSE_FONT",                            "P&arcourir..." },

        // ----------- Database Property Page ----------
        // DATABASE_PROP: Database {0} Properties
        { "DATABASE_PROP_WINT",                                          "Propri\u00E9t\u00E9s de la base de donn\u00E9es {0}" },
        { "DATABASE_PROP_LABL_BYTES",                                    "{0} octets" },
        // DATABASE_PROP: This database has the following properties:
        { "DATABASE_PROP_SNCM_PROPERTIES",                               "&Cette base de donn\u00E9es pr\u00E9sente les propri\u00E9t\u00E9s suivantes :" },
        // BTTN: Refresh
        { "DATABASE_PROP_BTTN_REFRESH_PROPERTIES",                       "&Actualiser" },
        // DATABASE_PROP: Description:
        { "DATABASE_PROP_LBCM_DESCRIPTION",                              "&Description :" },

        // ---------- Table Property Page ----------
        // TABLE_PROP_WINT_TABLE: Table {0} Properties
        { "TABLE_PROP_WINT_TABLE",                                       "Propri\u00E9t\u00E9s de la table {0}" },
        { "TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW",                         "D\u00E9finir la cl\u00E9 &primaire maintenant..." },
        { "TABLE_PROP_SNCM_COLUMNS",                                     "&Cette table contient les colonnes suivantes :" },
        { "TABLE_PROP_BTTN_DETAILS",                                     "&D\u00E9tails" },
        { "TABLE_PROP_SYNC_TYPE_TITLE",                                  "Type de synchronisation" },
        { "TABLE_PROP_SYNC_TYPE_NORMAL",                                 "Normal" },
        { "TABLE_PROP_SYNC_TYPE_ALWAYS",                                 "Toujours" },
        { "TABLE_PROP_SYNC_TYPE_NEVER",                                  "Jamais" },

        // ---------- Column Property Page ----------
        // COLUMN_PROP: Column {0} Properties
        { "COLUMN_PROP_WINT",                                            "Propri\u00E9t\u00E9s de la colonne {0}" },
        { "COLUMN_PROP_WINT_UNNAMED",                                    "Propri\u00E9t\u00E9s de la colonne" },
        { "COLUMN_PROP_LBCM_COMMENT",                                    "&Commentaire :" },
        // COLUMN_PROP: Builtin type:
        { "COLUMN_PROP_RADC_BUILTIN_TYPE",                               "T&ype pr\u00E9d\u00E9fini :" },
        // COLUMN_PROP: Size:
        { "COLUMN_PROP_LBCM_SIZE",                                       "&Taille :" },
        // COLUMN_PROP: Scale:
        { "COLUMN_PROP_LBCM_SCALE",                                      "&Echelle :" },
        // COLUMN_PROP: No default value
        { "COLUMN_PROP_RADB_NO_DEFAULT",                                 "Aucu&ne valeur par d\u00E9faut" },
        // COLUMN_PROP: Default value:
        { "COLUMN_PROP_RADC_DEFAULT_VALUE",                              "&Valeur par d\u00E9faut :" },
        // COLUMN_PROP: User:
        { "COLUMN_PROP_RADC_USER_DEFINED",                               "&Utilisateur :" },
        { "COLUMN_PROP_CHKB_LITERAL_STRING",                             "Cha\u00EEne &litt\u00E9rale" },
        // COLUMN_PROP: System:
        { "COLUMN_PROP_RADC_SYSTEM_DEFINED",                             "&Syst\u00E8me :" },
        // COLUMN_PROP: For GlobalAutoincrement, specifies a partition size. UltraLite divides autoincrement values into partitions. A connection can assign any value in a partition, and it does this internally without the need for synchronization or other overhead. UltraLite does allocate all values from another partition when all values in the current partition are allocated. The default partition size is 16M.
        // LBCM_PARTITION_SIZE: Partition size:
        { "COLUMN_PROP_LBCM_PARTITION_SIZE",                             "&Facteur d'incr\u00E9mentation :" },
        // COLUMN_PROP: Computed value:
        { "COLUMN_PROP_RADC_COMPUTED_VALUE",                             "Valeu&r calcul\u00E9e :" },

        // ---------- Foreign Key Property Page ----------
        // FKEY_PROP: Foreign Key {0} Properties
        { "FKEY_PROP_WINT",                                              "Propri\u00E9t\u00E9s de la cl\u00E9 \u00E9trang\u00E8re {0}" },
        // FKEY_PROP: The foreign key has been deleted, but a problem has occurred trying to re-create the foreign key . If you close this dialog, you will have to re-create the foreign key. Are you sure you want to close this dialog?
        { "FKEY_PROP_QUES_FKEY_DELETED",                                 "La cl\u00E9 \u00E9trang\u00E8re a \u00E9t\u00E9 supprim\u00E9e, mais une erreur s'est produite lors de sa tentative de recr\u00E9ation. La fermeture de cette bo\u00EEte de dialogue vous obligera \u00E0 recr\u00E9er la cl\u00E9 \u00E9trang\u00E8re. Etes-vous s\u00FBr de vouloir fermer cette bo\u00EEte de dialogue ?" },
        { "FKEY_PROP_BTTE_CHANGE",                                       "&Modifier..." },
        { "FKEY_PROP_SNCM_COLUMNS",                                      "&Cette cl\u00E9 \u00E9trang\u00E8re contient les colonnes suivantes :" },
        { "FKEY_PROP_BTTN_DETAILS",                                      "&D\u00E9tails" },

        // ---------- Primary Key Property Page ----------
        { "PKEY_PROP_WINT",                                              "Propri\u00E9t\u00E9s de la cl\u00E9 primaire {0}" },
        { "PKEY_PROP_SNCM_COLUMNS",                                      "Cette cl\u00E9 &primaire contient les colonnes suivantes :" },

        // ---------- Unique Constraint Property Page ----------
        // UNIQUE_PROP: Unique Constraint {0} Properties
        { "UNIQUE_PROP_WINT",                                            "Propri\u00E9t\u00E9s de la contrainte d'unicit\u00E9 {0}" },
        { "UNIQUE_PROP_SNCM_COLUMNS",                                    "&Cette contrainte d'unicit\u00E9 contient les colonnes suivantes :" },
        { "UNIQUE_PROP_BTTN_DETAILS",                                    "&D\u00E9tails" },

        // ---------- Index Property Page ----------
        // INDEX_PROP: Index {0} Properties
        { "INDEX_PROP_WINT",                                             "Propri\u00E9t\u00E9s de l'index {0}" },
        { "INDEX_PROP_SNCM_COLUMNS",                                     "&Cet index contient les colonnes suivantes :" },
        { "INDEX_PROP_BTTN_DETAILS",                                     "&D\u00E9tails" },

        // ---------- User Property Dialog ----------
        // USER_PROP_WINT_USER: User {0} Properties
        { "USER_PROP_WINT_USER",                                         "Propri\u00E9t\u00E9s de l'utilisateur {0}" },
        { "USER_PROP_SENT_PASSWORD",                                     "Saisissez un nouveau mot de passe pour cet utilisateur. La distinction majuscules/minuscules s'applique toujours aux mots de passe." },
        { "USER_PROP_LBCM_PASSWORD",                                     "&Mot de passe :" },
        // LBCM: Confirm:
        { "USER_PROP_LBCM_CONFIRM_PASSWORD",                             "&Confirmation :" },
        { "USER_PROP_ERRM_DELETING_CURRENT_UID",                         "Vous ne pouvez pas supprimer l'utilisateur dont vous vous servez actuellement pour vous connecter. Pour supprimer cet utilisateur, d\u00E9connectez-vous et reconnectez-vous sous un autre nom d'utilisateur." },

        // ---------- Publication Property Dialog ----------
        // PUB_PROP: Publication {0} Properties
        { "PUB_PROP_WINT",                                               "Propri\u00E9t\u00E9s de la publication {0}" },
        // This publication contains the following articles:
        { "PUB_PROP_SENC_ARTICLES",                                      "Cette publication contient les articles suivants :" },

        // ---------- Article Property Dialog ----------
        // ARTICLE_PROP: Article {0} Properties
        { "ARTICLE_PROP_WINT",                                           "Propri\u00E9t\u00E9s de l'article {0}" },
        // ARTICLE_PROP_SNC: This article contains the following Where clause:
        { "ARTICLE_PROP_SNCM_WHERE_CLAUSE",                              "&Cet article contient la clause WHERE suivante :" },

        // ---------- Choose Tables ER Diagram Dialog ----------
        { "CHOOSE_TABLES_DLG_WINT",                                      "Choisir les tables du diagramme ER" },
        // LABEL: Specify the tables to show in the ER diagram:
        { "CHOOSE_DATABASE_DLG_LABL",                                    "D\u00E9signez les tables \u00E0 afficher dans le diagramme ER :" },
        // LABEL: &Available tables:
        { "CHOOSE_DATABASE_DLG_AVAILABLE_TABLES_LABC",                   "&Tables disponibles :" },
        // LABEL: &Selected tables:
        { "CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC",                    "Tables &s\u00E9lectionn\u00E9es :" },
        { "CHOOSE_DATABASE_DLG_ADD_BTTN",                                "&Ajouter >>" },
        { "CHOOSE_DATABASE_DLG_REMOVE_BTTN",                             "<< Ret&irer" },

        // ---------- Duplicate Table Dialog ----------
        // TABLE_DUP: Duplicate Table
        { "TABLE_DUP_DLG_WINT_TABLE",                                    "Dupliquer une table" },
        { "TABLE_DUP_DLG_LBCM_NAME",                                     "&Nom :" },

        // Table Set Primary Key Dialog
        { "TABLE_SET_PKEY_DLG_WINT",                                     "D\u00E9finir une cl\u00E9 primaire" },
        { "TABLE_SET_PKEY_DLG_LBCM_NAME",                                "&Nom :" },
        { "TABLE_SET_PKEY_DLG_LBCM_COLUMNS",                             "&Colonnes :" },

        // ---------- Duplicate Column Dialog ----------
        { "COLUMN_DUP_DLG_WINT",                                         "Dupliquer une colonne" },

        // ---------- Column Details Dialog ----------
        // COLUMN_DETAILS: Column Details
        { "COLUMN_DETAILS_DLG_WINT",                                     "D\u00E9tails de la colonne" },

        // ---------- Foreign Key Change Settings Dialog ----------
        { "FKEY_CHANGE_SETTINGS_DLG_WINT",                               "Modification des param\u00E8tres" },
        { "FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED",                       "Remarque : la modification de l'un des param\u00E8tres suivants entra\u00EEnera la suppression et la recr\u00E9ation de la cl\u00E9 \u00E9trang\u00E8re." },
        // CHKB_CHECK_ON_COMMIT: Check Only on Commit
        { "FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT",               "&V\u00E9rifier seulement lors d'une validation" },
        // CHKB_ALLOWS_NULL: Allows NULL
        { "FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL",                   "&Autoriser les valeurs NULL" },

        // ---------- Database Options Dialog ----------
        { "DATABASE_OPTIONS_DLG_WINT",                                   "Options de base de donn\u00E9es" },
        { "DATABASE_OPTIONS_DLG_SENC_OPTIONS_DATABASE",                  "Cette base de donn\u00E9es pr\u00E9sente les options suivantes :" },
        { "DATABASE_OPTIONS_DLG_BTTN_SET_NOW",                           "&Appliquer maintenant" },
        { "DATABASE_OPTIONS_DLG_BTTN_RESET_NOW",                         "&R\u00E9tablir maintenant" },
        { "DATABASE_OPTIONS_DLG_LBCM_VALUE",                             "&Valeur :" },

        // ---------- Duplicate Publication Dialog ----------
        { "PUB_DUP_DLG_WINT",                                            "Dupliquer une publication" },
        { "PUB_DUP_DLG_LBCM_NAME",                                       "&Nom :" },

        // The Delete and Cut Objects Dialog.
        // WINT: Confirm Delete
        { "DELETE_OBJECTS_DLG_WINT_DELETE",                              "Confirmer la suppression" },
        // WINT: Confirm Cut
        { "DELETE_OBJECTS_DLG_WINT_CUT",                                 "Confirmer l'op\u00E9ration couper" },
        // QUES: Are you sure you want to delete the following objects?
        { "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE",                      "Etes-vous s\u00FBr de vouloir supprimer les objets suivants ?" },
        // QUES: Are you sure you want to copy the following objects to the clipboard and then delete them?
        { "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT",                         "Etes-vous s\u00FBr de vouloir copier les objets suivants dans le Presse-papiers et de les supprimer ensuite ?" },
        { "DELETE_OBJECTS_DLG_BTTN_YES",                                 "&Oui" },
        { "DELETE_OBJECTS_DLG_BTTN_NO",                                  "&Non" },

        // The Paste Objects Errors Dialog.
        // TITLE: Confirm Paste
        { "PASTE_OBJECTS_DLG_WINT",                                      "Confirmer l'op\u00E9ration coller" },
        // BTTN: Continue
        { "PASTE_OBJECTS_DLG_BTTN_CONTINUE",                             "&Continuer" },
        // BTTN: Stop
        { "PASTE_OBJECTS_DLG_BTTN_STOP",                                 "&Arr\u00EAter" },
        { "PASTE_OBJECTS_DLG_ERROR_LIST",                                "Liste des erreurs de l'objet que vous \u00EAtes sur le point de coller." },
        { "PASTE_OBJECTS_DLG_ARTICLE_WARNING",                           "L'article '{0}' ne peut pas \u00EAtre coll\u00E9 dans la publication '{1}'." },
        { "PASTE_OBJECTS_DLG_COL_WARNING",                               "La colonne '{0}' contient des valeurs non support\u00E9es. Si vous continuez, elles seront remplac\u00E9es par les valeurs par d\u00E9faut du module de connexion UltraLite." },
        { "PASTE_OBJECTS_DLG_PUB_WARNING",                               "La publication '{0}' contient des articles incorrects. Si vous continuez, ils seront supprim\u00E9s de la publication." },
        { "PASTE_OBJECTS_DLG_TABLE_WARNING",                             "La table '{0}' contient une ou plusieurs lignes avec des valeurs non support\u00E9es. Si vous continuez, elles seront remplac\u00E9es par les valeurs par d\u00E9faut du module de connexion UltraLite." },
        { "PASTE_OBJECTS_DLG_NO_PRIMARY_COL_WARNING",                    "Aucune colonne primaire. UltraLite exige que chaque table comporte au moins une colonne primaire. Choisissez-en au moins une." },

        // Don't Show Again Dialog
        // CHKB_DO_NOT_ASK_AGAIN: Do not ask me this question again.
        { "DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN",                         "Ne plus &poser cette question" },
        // CHKB_DO_NOT_SHOW_AGAIN: Do not show me this message again.
        { "DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN",                        "Ne plus &afficher ce message" },
        // BTTN_YES: Yes
        { "DONT_SHOW_DLG_BTTN_YES",                                      "&Oui" },
        // BTTN_NO: No
        { "DONT_SHOW_DLG_BTTN_NO",                                       "&Non" },
        // BTTN_OK: OK
        { "DONT_SHOW_DLG_BTTN_OK",                                       "OK" }
    };

    /**
     * The annotation makes the compiler reject this method if its signature stops matching
     * ListResourceBundle.getContents. Without that match the method would never be called and the
     * bundle would have no entries.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. A caller that writes into it, or
        // into one of its rows, changes the table seen by every later reader of this class.
        return contents;
    }
}
