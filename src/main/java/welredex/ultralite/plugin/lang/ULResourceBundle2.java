/*
 * Supplies the English text for an UltraLite plug-in's wizards, property sheets and confirmation
 * dialogs as one Java resource bundle. The text is held as key/value pairs in a single static
 * table, and the inherited ListResourceBundle machinery reads that table through getContents to
 * answer lookups by key. The keys are grouped by wizard or dialog, such as database creation,
 * upgrade, load, sync, erase, unload, extract, C++ API migration, deployment, schema objects,
 * preferences, properties and paste/delete confirmation, and ordered page by page. There is no
 * other state or behaviour, so changing the bundle means adding, removing or editing rows in the
 * table.
 */
package welredex.ultralite.plugin.lang;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, it only needs to implement getContents; the inherited
 * getObject, getString and getKeys build a key-to-value map from that array the first time a
 * lookup needs it. Lookups match keys exactly and are case-sensitive, so a caller asking for
 * "DATABASE_WIZ_WINT" gets "Create a Database", while a misspelt key finds nothing here. If a key
 * is missing from this bundle and from any parent bundle, ResourceBundle.getObject throws
 * MissingResourceException rather than returning null.
 */
public class ULResourceBundle2 extends ListResourceBundle implements ULResourceConstants {
	static final Object [][] contents = new Object[][] {

	{ "UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN",
		"&In the future, do not show this page" },

	/**
	 * Utility messages dialog shown while a wizard operation is running.
	 */
	{ "UTILITY_MESSAGES_DLG_LBCM_MESSAGES",
		"&Messages:" },

	{ "UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED",
		"&Close this window when the operation completes" },
	{ "UTILITY_MESSAGES_DLG_SENE_WORKING",
		"Working..." },

	{ "UTILITY_MESSAGES_DLG_SENT_COMPLETED",
		"Completed." },

	{ "UTILITY_MESSAGES_DLG_SENT_FAILED",
		"Failed." },

	{ "UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE",
		"Command line:" },


	/**
	 * Common database selection strings shared by several wizards.
	 */
	{ "COMMON_WIZ_RADB_SELECTED_DATABASE",
		"Using an already &connected database" },

	{ "COMMON_WIZ_SNCM_CONNECTED_DATABASE",
		"D&atabase name:" },

	{ "COMMON_WIZ_RADB_EXISTING_DATABASE",
		"Using an &existing database you are not connected to" },

	{ "COMMON_WIZ_RADB_NEW_DATABASE",
		"New &database" },

	{ "COMMON_WIZ_BTTN_EXIST_DB_INFO",
		"Databa&se..." },

	/**
	 * Wizards from here to the next header are all dealing with databases (creating 
	 * them, creating objects in them etc...).		
	 */
	{ "DATABASE_WIZ_WINT",
		"Create a Database" },

	{ "DATABASE_WIZ_ERRM_CHECK_FOR_CE_FILE",
		"Could not determine whether the file '{0}' exists on your " +
    "Windows CE device." },
		
	{ "DATABASE_WIZ_TITLE_WELCOME",
		"Welcome to the Create Database wizard" },
	{ "DATABASE_WIZ_DESCR_WELCOME",
		"This wizard allows you to create a new SQL Anywhere UltraLite " +
		"database." },
	{ "DATABASE_WIZ_SENT_WELCOME",
		"When you create a new database, you specify a number of database " +
		"attributes, such as whether the database is case sensitive or " +
		"encrypted, the format of dates and times, and the precision of " +
		"numeric computations." },
		
	{ "DATABASE_WIZ_SENT_INTRO",
		"To create a new database, you must specify the operating system file " + 
		"in which to store the database." },

	// Target platforms page.
	{ "DATABASE_WIZ_TITLE_OS",
		"New database target platforms" },
	{ "DATABASE_WIZ_DESCR_OS",
		"Specify all platforms where this database may be deployed." },
	{ "DATABASE_WIZ_SENT_TARGET",
		"Some target platforms have restrictions with respect to file type and character set.\n\n" +
		"When targetting multiple incompatible platforms, create the database " +
		"for one platform using this wizard and then use the Load wizard " +
		"to make a copy suitable for the other platform." },
	{ "DATABASE_WIZ_CHKB_DESKTOP",
		"Windows &desktop" },
	{ "DATABASE_WIZ_CHKB_WIN_CE",
		"Windows &CE including Windows Mobile" },
	{ "DATABASE_WIZ_CHKB_PALM_PDB",
		"Palm OS (&PDB)" },
	{ "DATABASE_WIZ_CHKB_PALM_VFS",
		"Palm OS (&VFS)" },
	{ "DATABASE_WIZ_CHKB_SYMBIAN",
		"&Symbian OS" },
	{ "DATABASE_WIZ_SENT_DESKTOP",
		"A database built for Windows desktop cannot be used as a Palm OS PDB database." },
	{ "DATABASE_WIZ_SENT_WIN_CE",
		"A database built for Windows CE cannot be used as a Palm OS PDB database." },
	{ "DATABASE_WIZ_SENT_PALM_PDB",
		"A database built as a PDB file for Palm OS cannot be used on any other device platform." },
	{ "DATABASE_WIZ_SENT_PALM_VFS",
		"A database built for Palm OS VFS cards cannot be used as a Palm OS PDB or Symbian OS database." },
	{ "DATABASE_WIZ_SENT_SYMBIAN",
		"A database built for Symbian OS cannot be used as a Palm OS database." }, 

	
	// Database file name page.
	{ "DATABASE_WIZ_TITLE_DATABASE_FILE",
		"New database file name" },
	{ "DATABASE_WIZ_DESCR_DATABASE_FILE",
		"Specify the directory and file name where you want to save the database file." },
	{ "DATABASE_WIZ_SENT_DATABASE_FILE",
		"When you finish configuring the database, the wizard writes the " +
		"database to a local operating system file.  The wizard adds the " +
		".{0} extension if it is not present." },
	{ "DATABASE_WIZ_SNCM_DATABASE_FILE",
		"&Save database as:" },
	{ "DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE",
		"B&rowse..." },
	// Palm OS creator ID page.
	{ "DATABASE_WIZ_TITLE_PALM",
		"New Palm OS database settings" },
	{ "DATABASE_WIZ_DESCR_PALM",
		"Specify the creator ID which will be used to create the new " +
		"database '{0}'." },
	{ "DATABASE_WIZ_SENT_PALM",
		"Every application on a Palm OS device must have a unique Creator " +
		"ID.  A Creator ID consists of four ASCII viewable (33-127 decimal) " +
		"characters.  UltraLite does not handle Creator IDs with both single " +
		"and double quotes.  Creator IDs consisting of all lowercase letters " +
		"are reserved for use by PalmSource, Inc.\n\n" +
		"For more information, or to register your application's " + 
		"Creator ID, visit:" },
	{ "DATABASE_WIZ_LBCM_CREATOR_ID",
		"&Creator ID:" },
		
	// This page allows the user to configure storage option such as 
	// encryption or storage page size.
	{ "DATABASE_WIZ_TITLE_SETTINGS",
		"New database storage settings" },
	{ "DATABASE_WIZ_DESCR_SETTINGS",
		"Specify the storage settings which will be used to create the " +
		"new database '{0}'." },
	{ "DATABASE_WIZ_SENC_SETTINGS",
		"You can choose any of all of the following settings for the new " +
		"database:" },
	{ "DATABASE_WIZ_CHKB_ENCRYPT",
		"&Encrypt the database" },
	{ "DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION",
		"Use &simple encryption (obfuscation)" },
	{ "DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION",
		"Use s&trong encryption" },
	{ "DATABASE_WIZ_RADB_AES",
		"&AES" },
	{ "DATABASE_WIZ_RADB_AES_FIPS",
		"AES FI&PS" },
	{ "DATABASE_WIZ_RADB_MDSR",
		"&MDSR" },
	{ "DATABASE_WIZ_LBCM_ENCRYPTION_KEY",
		"Encryption &key:" },
	{ "DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY",
		"Confirm encryption ke&y:" },
	{ "DATABASE_WIZ_BTTN_UL_DEFAULTS",
		"&UltraLite Defaults" },
	{ "DATABASE_WIZ_QUES_PAGE_SIZE",
		"Which page size do you want the database to use?" },
	{ "DATABASE_WIZ_RADB_1024_BYTES",
		"&1024 bytes" },
	{ "DATABASE_WIZ_RADB_2048_BYTES",
		"&2048 bytes" },
	{ "DATABASE_WIZ_RADB_4096_BYTES",
		"&4096 bytes" },
	{ "DATABASE_WIZ_RADB_8192_BYTES",
		"&8192 bytes" },
	{ "DATABASE_WIZ_RADB_16384_BYTES",
		"1&6384 bytes" },
    { "DATABASE_WIZ_LBCM_MAX_HASH_SIZE", 
	"&Default maximum hash size for indexes:" },
    { "DATABASE_WIZ_LBCM_CHECKSUM_LEVEL",
	"&Checksum level for database pages:" },

	// This page asks all of the localized questions for collation configuration.
	{ "DATABASE_WIZ_TITLE_COLLATION",
		"New database collation and character set" },
	{ "DATABASE_WIZ_DESCR_COLLATION",
		"Specify how the new database '{0}' will store and compare strings." },
	{ "DATABASE_WIZ_QUES_COLLATION",
		"Which collation sequence do you want the database to use?" },
	{ "DATABASE_WIZ_RADC_DEFAULT_COLLATION",
		"Use the &default collation:" },
	{ "DATABASE_WIZ_RADC_SUPPLIED_COLLATION",
		"Use the following &collation:" },
	{ "DATABASE_WIZ_RADC_USER_DEFINED_COLLATION",
		"Use the following &user-defined collation:" },
	{ "DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES",
		"Use case-&sensitive string comparisons" },
	{ "DATABASE_WIZ_QUES_CHAR_SET",
		"Do you want to be able to store characters that are not included in the " +
		"character set of the collation?" },
	{ "DATABASE_WIZ_RADB_DEFAULT_CHAR_SET",
		"N&o, use {0} as the database character set." },
	{ "DATABASE_WIZ_RADB_UTF8_CHAR_SET",
		"&Yes, use UTF8 as the database character set." },
	
	// Database options page.
	{ "DATABASE_WIZ_TITLE_OPTIONS",
		"New database options" },
	{ "DATABASE_WIZ_DESCR_OPTIONS",
		"Specify the options settings with which to initialize the new " +    
		"database '{0}'." },
	{ "DATABASE_WIZ_LBCM_DATE_FORMAT",
		"&Date format:" },
	{ "DATABASE_WIZ_LBCM_DATE_ORDER",
		"Date &order:" },
	{ "DATABASE_WIZ_LBCM_NEAREST_CENTURY",
		"Nearest &century:" },
	{ "DATABASE_WIZ_LBCM_PRECISION",
		"&Precision:" },
	{ "DATABASE_WIZ_LBCM_SCALE",
		"&Scale:" },
	{ "DATABASE_WIZ_LBCM_TIME_FORMAT",
		"&Time format:" },
	{ "DATABASE_WIZ_LBCM_TIMESTAMP_FORMAT",
		"Ti&mestamp format:" },
	{ "DATABASE_WIZ_LBCM_TIMESTAMP_INCREMENT",
		"Timestamp &increment:" },
        { "DATABASE_WIZ_CHKB_DATABASE_ID", "Specify &an initial database ID" },
        { "DATABASE_WIZ_LBCM_DATABASE_ID", "Databas&e ID:" },

	// This page asks for certificates for the new database.
	{ "DATABASE_WIZ_TITLE_CERTIFICATES",
		"New database secure synchronization settings" },
	{ "DATABASE_WIZ_DESCR_CERTIFICATES",
		"If this database requires secure synchronization, specify the " +
		"trusted root certificate file. Trusted root certificates are used " +
		"for server authentication." },

	// This page replaces the certificates of the database being unloaded.
	{ "DATABASE_WIZ_TITLE2_CERTIFICATES",
		"Replacing secure synchronization settings" },
	{ "DATABASE_WIZ_DESCR2_CERTIFICATES",
		"To override the secure synchronization options from the database " +
                "being unloaded, specify the " +
		"trusted root certificate file. Trusted root certificates are used " +
		"for server authentication." },
	{ "DATABASE_WIZ_SNCM_CERTIFICATE_FILE",
		"Load &trusted root certificates from the following file:" },
	{ "DATABASE_WIZ_BTTE_BROWSE_CERTIFICATE_FILE",
		"B&rowse..." },
		
	// Final page which allows connection to the new database.
	{ "DATABASE_WIZ_TITLE_CONNECT",
		"Connect to new database" },
	{ "DATABASE_WIZ_DESCR_CONNECT",
		"Check the box to connect to the new database once it has been " +
		"created." },
	{ "DATABASE_WIZ_CHKB_CONNECT",
		"&Connect to the new database" },
	{ "DATABASE_WIZ_LBCM_DATABASE_NAME",
		"&Database name:" },
	{ "DATABASE_WIZ_SENT_FINISH",
		"Click Finish to create the database." },
	// Dialog shown while database is being created.
	{ "DATABASE_MESSAGES_DLG_WINT",
		"Creating Database" },
	{ "DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED",
		"The database file '{0}' could not be created." },

	// The following entries specify localized strings for the Upgrade wizard.
	{ "UPGRADE_WIZ_WINT",
		"Upgrade a Database" },
		
	// Intro explains what it means to upgrade a database
	{ "UPGRADE_WIZ_TITLE_INTRO",
		"Welcome to the Upgrade Database wizard" },
	{ "UPGRADE_WIZ_DESCR_INTRO",
		"This wizard allows you to upgrade a database that was created " +
		"with an earlier version of the software." },
	{ "UPGRADE_WIZ_SENT_INTRO",
		"Upgrading a database updates the system tables, adds any new " +
		"database options, and creates a new store compatible with this " +
		"version of UltraLite. During the upgrade, schema and data except " +
                "SSL certificates and users will be copied from the old database to a " +
		"new database. The old database will not be changed.\n\n" +
		"You may upgrade a database by creating a new database or by " + 
		"loading the old database into an existing database.  If you want " +
		"to change the collation, options, or add SSL certificates, leave " +
		"this wizard and create a new database with the desired collation " +
		"and options, then upgrade the old database into the newly created " + 
		"database.\n\n" +
		"Warning: Any unsynchronized row changes will not be uploaded " +
		"after the upgrade.  If the database to be upgraded is a " + 
		"production database, synchronize it first to ensure the consolidated " + 
		"database is updated." },
	
	// This page asks for the database to upgrade and its connection parameters.
	{ "UPGRADE_WIZ_TITLE_PARAMS",
		"Database to upgrade" },
	{ "UPGRADE_WIZ_DESCR_PARAMS",
		"Specify the pre-10.0.0 UltraLite database or schema file to be upgraded. You may not specify a wce: path." },

	{ "UPGRADE_WIZ_SENT_DATABASE_OR_SCHEMA",
		"What do you want to upgrade?" },
	{ "UPGRADE_WIZ_RADB_OLD_DATABASE",
		"An old &database" },
	{ "UPGRADE_WIZ_RADB_OLD_SCHEMA",
		"An old &schema file" },

	{ "UPGRADE_WIZ_BTTE_BROWSE_DATABASE_FILE",
		"B&rowse..." },

	{ "UPGRADE_WIZ_SNCM_DATABASE_FILE",
		"&Old file:" },

	{ "UPGRADE_WIZ_SENT_DATABASE_FILE",
		"Specify the connection parameters for the old database you want to upgrade." },

	{ "UPGRADE_WIZ_LBCM_ENCRYPTION_KEY",
		"Encryption &key:" },

	{ "UPGRADE_WIZ_LBCM_USER_ID",
		"&User ID:" },
	
	{ "UPGRADE_WIZ_LBCM_PASSWORD",
		"&Password:" },


	// This page asks for the destination database and has the same strings 
	// at the same page in the load wizard.
	{ "UPGRADE_WIZ_TITLE_DEST",
		"Upgrade destination" },
	{ "UPGRADE_WIZ_DESCR_DEST",
		"Choose where the upgraded database data will go." },
	{ "UPGRADE_WIZ_QUEM_DATABASE",
		"Specify the database to load into:" },
	{ "UPGRADE_WIZ_RADB_SELECTED_DATABASE",
		"Using an already &connected database" },
	{ "UPGRADE_WIZ_SNCM_CONNECTED_DATABASE",
		"D&atabase name:" },
	{ "UPGRADE_WIZ_RADB_EXISTING_DATABASE",
		"Using an &existing database you are not connected to" },
	{ "UPGRADE_WIZ_RADB_NEW_DATABASE",
		"New &database" },
	{ "UPGRADE_WIZ_BTTN_EXIST_DB_INFO",
		"Databa&se..." },
	{ "UPGRADE_WIZ_EXIST_DB_INFO_WINT",
		"Upgrade database" },

	// Backup existing database page.
	{ "UPGRADE_WIZ_TITLE_BACKUP",
		"Backup Existing Database" },
	{ "UPGRADE_WIZ_DESCR_BACKUP",
		"It is strongly recommended that you have a backup of the database" +
		" you are about to unload into if that database is not empty." },
	{ "UPGRADE_WIZ_SENT_BACKUP_DATABASE",
		"In the unlikely event that the upgrade fails, the database " +
                "becomes invalid and you will need to restore your database " +
		"from this file. If you do not currently have a backup of your " +
		"database, the wizard can create one for you." },

	// Connect and finish strings.
	{ "UPGRADE_WIZ_SENT_CONNECT",
		"You can choose to connect to the database once it has been upgraded." },
	{ "UPGRADE_WIZ_CHKB_CONNECT",
		"&Connect to the upgraded database" },
	{ "UPGRADE_WIZ_LBCM_DATABASE_NAME",
		"&Database name:" },
	{ "UPGRADE_WIZ_SENT_FINISH",
		"Click Finish to upgrade the database." },
	// This final page allows a user to connect to their database.
	{ "UPGRADE_WIZ_TITLE_CONNECT",
		"Connect to the upgraded database" },
	{ "UPGRADE_WIZ_DESCR_CONNECT",
		"You can choose to connect to the database once it has been upgraded." },
	
	// Dialog shown while database is being upgraded.
	{ "UPGRADE_MESSAGES_DLG_WINT",
		"Upgrade Database" },
	{ "UPGRADE_MESSAGES_DLG_ERRM_WORKDIR_FAILED",
		"Upgrade failed: Could not create temporary working directory '{0}'." },
	{ "UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED",
		"The database file '{0}' could not be upgraded." },
	{ "UPGRADE_MESSAGES_DLG_DOING_BACKUP",
		"Backing up database file '{0}' to file '{1}'." },


	// Backup page.
	{ "BACKUP_WIZ_CHKB_BACKUP",
		"&Create a backup of the destination database" },

	{ "BACKUP_WIZ_BTTE_BROWSE_BACKUP_FILE",
		"B&rowse..." },
	{ "BACKUP_WIZ_SNCM_BACKUP_FILE",
		"Bac&kup file:" },


	/**
	 * Wizards from here to the next header are all dealing with databases (loading data 
	 * into them, synchronizing them etc...)		
	 */


	// Wizard for loading a database from an XML file. 
	// The following are strings used by the Load database wizard.
	// The first two pages of the wizard.
	{ "LOAD_DATABASE_WIZ_WINT",
		"Load a Database" },
	{ "LOAD_DATABASE_WIZ_SENT_WELCOME",
		"Welcome to the Load Database wizard. This wizard allows you to " + 
		"load data from an XML file into a SQL Anywhere UltraLite database." },
	{ "LOAD_DATABASE_WIZ_SENT_INTRO",
		"You may create a new database with the XML data, or load the XML " +
		"data into an existing database. If you want to change the " +
		"collation, options, or add SSL certificates, leave this wizard " + 
		"and create a new database with the desired collation and options, " +
		"then load the XML data into the newly created database.\n\n" +
		"When you load a database, you must specify the database and the " +

		"XML from which Sybase Central will be loading." },
	{ "LOAD_DATABASE_WIZ_TITLE_INTRO",
		"Welcome to the Load Database wizard" },
	{ "LOAD_DATABASE_WIZ_DESCR_INTRO",
		"This wizard allows you to load data from an XML file into an " +
		"UltraLite database." },
	// This wizard page asks for the name of the 
	// XML file which holds the data to be loaded into a database.																						
	{ "LOAD_DATABASE_WIZ_BTTE_BROWSE_XML_FILE",
		"B&rowse..." },
	{ "LOAD_DATABASE_WIZ_SNCM_XML_FILE",
		"What is the name of the file holding the XML data?" },
	{ "LOAD_DATABASE_WIZ_TITLE_XML",
		"XML file" },
	{ "LOAD_DATABASE_WIZ_DESCR_XML",
		"An UltraLite database can be stored in XML format.  " +
		"Specify the location of the XML file to load." },
	// Destination database page; {0} is the XML file name.
	{ "LOAD_DATABASE_WIZ_TITLE_DBF",
		"Destination database" },
	{ "LOAD_DATABASE_WIZ_DESCR_DBF",
		"Choose a destination for the data in {0}.  You can load into a new " +
		"database or load into an existing database." },
	{ "LOAD_DATABASE_WIZ_QUEM_DATABASE",
		"Specify the database to load into:" },
	{ "LOAD_DATABASE_WIZ_RADB_SELECTED_DATABASE",
		"Using an already &connected database" },
	{ "LOAD_DATABASE_WIZ_SNCM_CONNECTED_DATABASE",
		"D&atabase name:" },
	{ "LOAD_DATABASE_WIZ_RADB_EXISTING_DATABASE",
		"Using an &existing database you are not connected to" },
	{ "LOAD_DATABASE_WIZ_RADB_NEW_DATABASE",
		"New &database" },
	{ "LOAD_DATABASE_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE",
		"B&rowse..." },
	{ "LOAD_DATABASE_WIZ_BTTN_EXIST_DB_INFO",
		"Databa&se..." },
	{ "LOAD_DATABASE_WIZ_EXIST_DB_INFO_WINT",
		"Load database" },	
	// Load wizard does not allow loading from dbf dsn connected database.
	{ "LOAD_DATABASE_WIZ_ERRM_DSN_CONN",
		"Can not load from a database that was connected using a DSN." },
	// XML options page.
	{ "LOAD_DATABASE_WIZ_TITLE_OPTIONS",
		"XML options" },
	{ "LOAD_DATABASE_WIZ_DESCR_OPTIONS",
		"Specify the options that will control how the XML file is loaded " +
		"into the target database." },
	// The text above the other items
	{ "LOAD_DATABASE_WIZ_SENC_SETTINGS",
		"You can choose any of all of the following settings:" },
	{ "LOAD_DATABASE_WIZ_SNCM_DIRECTORY",
		"Specify &the directory for data stored in external files." },
	{ "LOAD_DATABASE_WIZ_SENT_LOAD_MODE",
		"Which type of information do you wish to load from the XML file " +
                "to the database." },
	{ "LOAD_DATABASE_WIZ_RADB_LOAD_DATA",
		"&Data only" },
	{ "LOAD_DATABASE_WIZ_RADB_LOAD_SCHEMA",
		"&Schema only" },
	{ "LOAD_DATABASE_WIZ_RADB_LOAD_BOTH",
		"B&oth data and schema" },
	{ "LOAD_DATABASE_WIZ_CHKB_INSERT_FOR_UPLOAD",
		"&Include inserted rows in the next upload synchronization." },

	// Connect page for the loaded database.
	{ "LOAD_DATABASE_WIZ_SENT_CONNECT",
		"Do you want to connect to the database once it has been loaded?" },
	{ "LOAD_DATABASE_WIZ_CHKB_CONNECT",
		"&Connect to the database" },
	{ "LOAD_DATABASE_WIZ_SENT_FINISH",
		"Click Finish to load the database." },
	// Dialog shown while database is loading.
	{ "LOAD_DATABASE_MESSAGES_DLG_WINT",
		"Loading Database" },
	{ "LOAD_DATABASE_MESSAGES_DLG_ERRM_LOAD_FAILED",
		"The database file '{0}' could not be loaded." },

	{ "LOAD_DATABASE_WIZ_TITLE_CONNECT",
		"Connect to Loaded Database" },

	{ "LOAD_DATABASE_WIZ_DESCR_CONNECT",
		"You can choose to connect to the database once it has been loaded." },


	{ "SYNC_DATABASE_WIZ_WINT",
		"Synchronize a Database" },
	{ "SYNC_DATABASE_WIZ_TITLE_INTRO",
		"Welcome to the Synchronize Database wizard" },
	{ "SYNC_DATABASE_WIZ_DESCR_INTRO",
		"This wizard allows you to synchronize an UltraLite database with " +
		"a consolidated database." },
	{ "SYNC_DATABASE_WIZ_SENT_INTRO",
		"Synchronization requires that you decide what data must be " +
		"synchronized (all or part of the database) and what network " +
		"protocol and stream information is required to successfully " +
		"contact the MobiLink Server." },

	// Dialog shown while database is synchronizing.
	{ "SYNC_DATABASE_MESSAGES_DLG_WINT",
		"Syncing Database" },
	{ "SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED",
		"The database '{0}' could not be synchronized." },

	{ "SYNC_DATABASE_WIZ_TITLE_DATABASE",
		"Database to synchronize" },
	{ "SYNC_DATABASE_WIZ_DESCR_DATABASE",
		"Specify which UltraLite database to synchronize." },												
	{ "SYNC_DATABASE_WIZ_QUEM_DATABASE",
		"Which database do you wish to synchronize?" },
	{ "SYNC_DATABASE_WIZ_RADB_SELECTED_DATABASE",
		"A &connected database" },
	{ "SYNC_WIZ_SNCM_CONNECTED_DATABASE",
		"D&atabase name:" },
	{ "SYNC_DATABASE_WIZ_RADB_EXISTING_DATABASE",
		"An &existing database" },
	{ "SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO",
		"Databa&se" },
	{ "SYNC_DATABASE_WIZ_EXIST_DB_INFO_WINT",
		"Synchronize database" },
	{ "SYNC_DATABASE_WIZ_CHKB_SHOW_SYNC_MSG",
		"Display the synchronization messages." },

	{ "SYNC_DATABASE_WIZ_TITLE_SETTINGS",
		"Synchronization parameters" },
	{ "SYNC_DATABASE_WIZ_DESCR_SETTINGS",
		"Specify the parameters that describe the synchronization " +
		"session.  Choose the network protocol (stream), " +
		"stream-specific parameters, version of the synchronization " +
		"scripts, and MobiLink user name." },
	{ "SYNC_DATABASE_WIZ_SENT_STREAM_TYPE",
		"&Which stream do you wish to synchronize with?" },
	{ "SYNC_DATABASE_WIZ_LBCM_STREAM_PARM",
		"&Specify a semicolon-seperated list of synchronization stream parameters:" },
	{ "SYNC_DATABASE_WIZ_VERSION",
		"&Version:" },
	{ "SYNC_DATABASE_WIZ_USERNAME",
		"&User name:" },
	{ "SYNC_DATABASE_WIZ_PASSWORD",
		"&Password:" },
	{ "SYNC_DATABASE_WIZ_NEW_PASSWORD",
		"N&ew password:" },
	{ "SYNC_DATABASE_WIZ_CHKB_SEND_COLUMN_NAMES",
		"Send &Column Names" },
	{ "SYNC_DATABASE_WIZ_CHKB_PING_ONLY",
		"&Only ping the MobiLink server" },
	
	{ "SYNC_DATABASE_WIZ_TITLE_DATA",
		"Synchronization data" },
	{ "SYNC_DATABASE_WIZ_DESCR_DATA",
		"Specify what data must be synchronized and the type of " +
		"synchronization operation required." },
	{ "SYNC_DATABASE_WIZ_QUEM_PUB",
		"What do you want to synchronize?" },
	{ "SYNC_DATABASE_WIZ_RADB_ALL_TABLES",
		"All &tables" },
	{ "SYNC_DATABASE_WIZ_RADB_ALL_PUB",
		"All &publications" },
	{ "SYNC_DATABASE_WIZ_RADB_SELECTED_PUB",
		"&Selected publication:" },
	{ "SYNC_DATABASE_WIZ_SENT_SYNC_DATA",
		"In what direction do you want to synchronize?" },
	{ "SYNC_DATABASE_WIZ_RADB_DOWNLOAD_ONLY",
		"&Download Only" },
	{ "SYNC_DATABASE_WIZ_RADB_UPLOAD_ONLY",
		"&Upload Only" },
	{ "SYNC_DATABASE_WIZ_RADB_BOTH",
		"Upload &and download" },
	{ "SYNC_DATABASE_WIZ_CHKB_SEND_DOWNLOAD_ACK",
		"Send download ac&knowledgement" },

	
	// Authentication parameters page.
	{ "SYNC_DATABASE_WIZ_TITLE_AUTH_PARMS",
		"Authentication parameters" },
	{ "SYNC_DATABASE_WIZ_DESCR_AUTH_PARMS",
		"Specify up to ten parameters for a custom user authentication " +
		"script (MobiLink authenticate_parameters connection event)." },
	{ "SYNC_DATABASE_WIZ_SENT_AUTH_PARMS",
		"&Specify an authentication parameter to add:" },
	{ "SYNC_DATABASE_WIZ_SENT_GOT_PARMS",
		"Specified &parameters:" },
	{ "SYNC_DATABASE_WIZ_BTTN_ADD",
		"&Add" },
	{ "SYNC_DATABASE_WIZ_BTTN_REMOVE",
		"&Remove" },
	{ "SYNC_DATABASE_WIZ_BTTN_MOVE_UP",
		"Move &Up" },
	{ "SYNC_DATABASE_WIZ_BTTN_MOVE_DOWN",
		"Move &Down" },	

	{ "SYNC_DATABASE_WIZ_TITLE_CONNECT",
		"Connect to the synchronized database" },
	{ "SYNC_DATABASE_WIZ_DESCR_CONNECT",
		"You can choose to connect to the database once it has been " +
            "synchronized." },
	{ "SYNC_DATABASE_WIZ_CHKB_CONNECT",
		"&Connect to the database" },
	{ "SYNC_DATABASE_WIZ_SENT_FINISH",
		"Click Finish to synchronize the database." },

	// Wizard for erasing database files.
	{ "ERASE_DATABASE_WIZ_WINT",
		"Erase a Database" },
	{ "ERASE_DATABASE_WIZ_SENT_INTRO",
		"When you erase a database, you must specify the database information of that database. You can not erase a database that is in use." },
	{ "ERASE_DATABASE_WIZ_SENT_FILE",
		"You must specify the name of the ultralite database file that you want to erase. The wizard will then erase all files associated with this file." },
	{ "ERASE_DATABASE_WIZ_TITLE_INTRO",
		"Welcome to the Erase Database wizard" },
	{ "ERASE_DATABASE_WIZ_DESCR_INTRO",
		"This wizard allows you to erase an UltraLite database file." },
	// This wizard page asks for the database file to erase.
	{ "ERASE_DATABASE_WIZ_TITLE_FILE",
		"Database File" },
	{ "ERASE_DATABASE_WIZ_DESCR_FILE",
		"Specify the UltraLite database file to erase.  " +
		"The wizard will then erase all files associated with this file." },
	{ "ERASE_DATABASE_WIZ_QUEM_FILE",
		"Which database do you want to erase?" },
	{ "ERASE_DATABASE_WIZ_SENT_FINISH",
		"Click Finish to erase the database files." },

	{ "ERASE_DATABASE_WIZ_EXIST_DB_INFO_WINT",
		"Erase database" },	

	{ "ERASE_DATABASE_WIZ_BTTE_BROWSE",
		"B&rowse..." },
	{ "ERASE_DATABASE_WIZ_QUEM_ENCRYPTION_KEY",
		"&If the file is encrypted using strong encryption, what is the encryption key?" },
	{ "ERASE_MESSAGES_DLG_ERRM_DROP_FAILED",
		"The database file '{0}' could not be erased: {1}" },

	// Wizard for unloading a database.
	{ "UNLOAD_WIZ_WINT",
		"Unload a Database" },
	{ "UNLOAD_WIZ_TITLE_INTRO",
		"Welcome to the Unload Database wizard" },
	{ "UNLOAD_WIZ_DESCR_INTRO",
		"This wizard allows you to unload the contents of a database." },
	{ "UNLOAD_WIZ_SENT_INTRO",
		"Unloading a database creates an XML file called a reload file, " +
		"which contains the information necessary to rebuild the database's " +
		"schema and reload its data. In addition, it may create a series of " +
		"BLOB files, each of which contains the contents of a column that is " +
		"larger than the maximum BLOB size.\n\n" +
		"Alternatively, you can use the wizard to unload into a SQL command " +
		"file or unload and reload a database directly into another " +
		"database, without creating any reload or BLOB files." },
	{ "UNLOAD_WIZ_TITLE_FROM_ULDB",
		"Database to unload" },
	{ "UNLOAD_WIZ_DESCR_FROM_ULDB",
		"Specify which UltraLite database will be unloaded." },
	{ "UNLOAD_WIZ_SENT_SELECT_FROM_DB",
		"Which database do you wish to unload?" },
	{ "UNLOAD_WIZ_EXIST_DB_INFO_WINT",
		"Unload database" },	
	{ "UNLOAD_WIZ_RADB_SRC_CONNECTED_DATABASE",
		"A &connected database" },
	{ "UNLOAD_WIZ_SNCM_SRC_CONNECTED_DATABASE",
		"D&atabase name:" },
	{ "UNLOAD_WIZ_RADB_SRC_EXISTING_DATABASE",
		"An &existing database you are not connected to" },
	{ "UNLOAD_WIZ_BTTN_SRC_EXIST_DB_INFO",
		"Databa&se..." },
	{ "UNLOAD_WIZ_ULTRALITE_DB",
		"UltraLite Database" },
	{ "UNLOAD_WIZ_TITLE_TYPE",
		"Unload type" },
	{ "UNLOAD_WIZ_DESCR_TYPE",
		"Specify whether to unload the database to a reload file, a SQL command file, or another database." },
	{ "UNLOAD_WIZ_SENT_RELOAD_TYPE",
		"Where do you want to unload to?" },
	{ "UNLOAD_WIZ_RADB_RELOAD_FILE",
		"Unload into a &XML reload file" },
	{ "UNLOAD_WIZ_SENT_RELOAD_FILE",
		"This creates an XML file that you can use to rebuild the database and reload its data." },
	{ "UNLOAD_WIZ_RADB_RELOAD_SQL",
		"Unload into a &SQL command file" },
	{ "UNLOAD_WIZ_SENT_RELOAD_SQL",
		"This creates an SQL file that you can use to rebuild the database and reload its data.  Database options, collation sequence, and character set will not be recorded." },
	{ "UNLOAD_WIZ_RADB_NEW_DATABASE",
		"Unload and reload into a ne&w database" },
	{ "UNLOAD_WIZ_SENT_NEW_DATABASE",
		"This creates a database on the local computer and then reloads the database directly into the new database." },
	{ "UNLOAD_WIZ_RADB_EXISTING_DATABASE",
		"Unload and reload into an &existing database" },
	{ "UNLOAD_WIZ_SENT_EXISTING_DATABASE",
		"This reloads the the database directly into another database." },


	{ "UNLOAD_WIZ_TITLE_TOPTIONS",
		"Unload table options" },
	{ "UNLOAD_WIZ_DESCR_TOPTIONS",
		"Choose what to unload.\n\nNOTE: It is not possible to unload 'data only' " +
		"to an existing database that does not have the same database schema." },
	{ "UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA",
		"Do you want to unload the database's schema, data, or both?" },
	{ "UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA",
		"&Unload structure and data" },
	{ "UNLOAD_WIZ_RADB_STRUCTURE_ONLY",
		"Unload &structure only" },
	{ "UNLOAD_WIZ_RADB_DATA_ONLY",
		"Unload &data only" },
	{ "UNLOAD_WIZ_QUES_TABLES",
		"Do you want to unload all database tables, or only a subset of tables?" },
	{ "UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS",
		"&Unload all database tables" },
	{ "UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES",
		"Unload the selected &tables only:" },
	{ "UNLOAD_WIZ_SNCM_AVAILABLE_TABLES",
		"A&vailable tables:" },
	{ "UNLOAD_WIZ_BTTN_ADD_ARROWS",
		"&Add >>" },
	{ "UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS",
		"Add A&ll >>" },
	{ "UNLOAD_WIZ_BTTN_REMOVE_ARROWS",
		"<< &Remove" },
	{ "UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS",
		"<< Re&move All" },
	{ "UNLOAD_WIZ_SNCM_SELECTED_TABLES",
		"S&elected tables:" },

	{ "UNLOAD_WIZ_TITLE_XMLFILE",
		"Output file" },
	{ "UNLOAD_WIZ_DESCR_XMLFILE",
		"Specify a location to save the reload XML file." },
	{ "UNLOAD_WIZ_DESCR_SQLFILE",
		"Specify a location to save the SQL command file." },
	{ "UNLOAD_WIZ_SENT_RELOAD_FILE_NAME",
		"You must specify the directory and file name where you want to save the file." },
	{ "UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME",
		"&Unload the data into the following file:" },
	{ "UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME",
		"B&rowse..." },

	{ "UNLOAD_WIZ_TITLE_BOPTIONS",
		"Unload to XML options" },
	{ "UNLOAD_WIZ_DESCR_BOPTIONS",
		"Specify the maximum size of strings and binaries inlined into the reload file '{0}', and specify the directory for oversized data." },
	{ "UNLOAD_MESSAGES_DLG_ERRM_BLOB_SIZE",
		"Invalid blob size." },
	{ "UNLOAD_WIZ_QUES_BLOB_SIZE",
		"&Maximum size of the data stored inside the XML reload file:" },
	{ "UNLOAD_WIZ_QUES_BLOB_DIR",
		"&Directory for oversized data:" },
	{ "UNLOAD_WIZ_SENT_FINISH",
		"Click Finish to unload database" },

	{ "UNLOAD_WIZ_TITLE_EXISTDBF",
		"Existing reload database file" },
	{ "UNLOAD_WIZ_DESCR_EXISTDBF",
		"Specify an existing database to reload data into." },
	{ "UNLOAD_WIZ_QUEM_EXISTING_DATABASE",
		"Into which database do you wish to reload the data?" },

	{ "UNLOAD_WIZ_EXIST_TO_DB_INFO_WINT",
		"Reload database" },	
	{ "UNLOAD_WIZ_BTTE_CONNECT",
		"&Connect..." },
	{ "UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE",
		"You cannot unload and reload into the same database. Please select another database." },

	{ "UNLOAD_WIZ_TITLE_NEWDBF",
		"New Database File" },
	{ "UNLOAD_WIZ_DESCR_NEWDBF",
		"A database is stored in an operating system file. You must " +
		"specify the directory and file name where you want to save " +
		"the database file." },

	{ "UNLOAD_WIZ_TITLE_BACKUPDB",
		"Backup existing database" },
	{ "UNLOAD_WIZ_DESCR_BACKUPDB",
		"It is strongly recommended that you have a backup of the database" +
		" you are about to unload into if that database is not empty." },
	{ "UNLOAD_WIZ_SENT_BACKUP_DATABASE",
		"In the unlikely event that the reload fails, the destination " +
		"database may become invalid and you will need to restore your " + 
		"database from this file. If you do not currently have a backup of " +
		"your destination database, the wizard can create one for you." },

	{ "UNLOAD_WIZ_TITLE_CONNECT",
		"Connect to reloaded database" },
	{ "UNLOAD_WIZ_DESCR_CONNECT",
		"Check the box to connect to the reload database when the operation has completed." },
	{ "UNLOAD_MESSAGES_DLG_ERRM_UPGRADE_FAILED",
		"The database file '{0}' could not be unloaded." },
	{ "UNLOAD_WIZ_SENT_CONNECT",
		"Do you want to connect to the database once the operation has completed?" },
	{ "UNLOAD_WIZ_CHKB_CONNECT",
		"&Connect to the database into which data and/or schema was reloaded." },


	{ "EXTRACT_DATABASE_WIZ_WINT",
		"Extract Database" },
	{ "EXTRACT_DATABASE_WIZ_TITLE_INTRO",
		"Welcome to the Extract Database Wizard" },
	{ "EXTRACT_DATABASE_WIZ_DESCR_INTRO",
		"This wizard allows you to extract the schema from a SQL " +
                "Anywhere database to create an UltraLite database." },
	{ "EXTRACT_DATABASE_WIZ_SENT_INTRO",
		"In order to extract an UltraLite database from a SQL Anywhere " +
		"database, you will have to provide some information to the wizard. " +
                " The wizard extracts tables based on publications and the table order " +
		"can be specified.  The rest of the information gathered are options " +
		"for the new UltraLite database." },
	{ "EXTRACT_DATABASE_WIZ_TITLE_REFERENCE",
		"Reference SQL Anywhere Database" },
	{ "EXTRACT_DATABASE_WIZ_DESCR_REFERENCE",
		"Specify the reference database to extract the UltraLite database from." },
	{ "EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION",
		"New database schema" },
	{ "EXTRACT_DATABASE_WIZ_DESCR_PUBLICATION",
		"Specify the tables to extract for the UltraLite database.  " +
		"Publications can be used to select a subset of tables and " + 
		"columns, or all tables can be extracted." },
	{ "EXTRACT_DATABASE_WIZ_QUES_TABLES",
		"Which tables do you want to extract?" },
	{ "EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES",
		"&All tables" },
	{ "EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS",
		"&Tables from the following publications:" },
	{ "EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION",
		"Publication" },
	{ "EXTRACT_DATABASE_WIZ_QUEM_TABLES",
		"Tables" },
	{ "EXTRACT_DATABASE_WIZ_QUEM_EXTRACT",
		"Extract" },
	{ "EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS",
		"Available &Publications:" },
	{ "EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL",
		"&Select All Publications" },
	{ "EXTRACT_DATABASE_WIZ_TITLE_SYNC",
		"Synchronizations" },
	{ "EXTRACT_DATABASE_WIZ_DESCR_SYNC",
		"From the listed publications you can specify what publications " +
		"to include in MobiLink synchronizations." },
	{ "EXTRACT_DATABASE_WIZ_QUEM_SYNCHRONIZE",
		"Sync." },
	{ "EXTRACT_DATABASE_WIZ_TITLE_TABLES",
		"Table Order" },
	{ "EXTRACT_DATABASE_WIZ_DESCR_TABLES",
		"Specify the order tables will be created in the new UltraLite " +
                "database.  It is important to specify a table order because " +
		"of foreign key dependencies.  When creating a table you must " +
		"make sure that the tables pointed to by it's foreign keys " +
		"exist." },
	{ "EXTRACT_DATABASE_WIZ_SNCM_SELECTED_TABLES",
		"Tables:" },
	// Extract progress dialog.
	{ "EXTRACT_DATABASE_MESSAGES_DLG_WINT",
		"Extracting Database" },
	{ "EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED",
		"The database file '{0}' could not be extracted." },	

/**
 * Migrate C++ API Wizard
 */
	{ "MIGRATE_CPP_API_WIZ_WINT",
		"Migrate C++ API" },

	// Intro page
	{ "MIGRATE_CPP_API_WIZ_TITLE_INTRO",
		"Welcome to the Migrate C++ API wizard" },
	{ "MIGRATE_CPP_API_WIZ_DESCR_INTRO",
		"This wizard allows you to migrate any older versions of the UltraLite C++ " +
		"API to the C++ API for the current version." },
	{ "MIGRATE_CPP_API_WIZ_SENT_INTRO",
		"This wizard can create a list of statements and tables from a SQL " +
		"Anywhere database that has been upgraded to version 10, or " +
		"read the list of statements and tables from a file.\n\n" +
		"Because some SQL statements may not be supported by UltraLite 10, " +
		"the wizard allows you to modify them accordingly.\n\n" +
		"You may interrupt your work using the cancel button, at which time, " +
		"the list of statements and tables will be saved.\n\n" +
		"Once all statements have been validated (this requires an " + 
		"UltraLite 10 database), the wizard will generate new API files." },

	// Reference Page.
	{ "MIGRATE_CPP_API_WIZ_TITLE_REFERENCE",
		"SQL Statement Source" },
	{ "MIGRATE_CPP_API_WIZ_DESCR_REFERENCE",
		"Choose the source for your SQL statements and tables. You may load " +
		"SQL statements from a SQL Anywhere version 10 database or you can " +
		"load SQL statements from the selected UAG file." },
	{ "MIGRATE_CPP_API_WIZ_QUEM_MESSAGE",
		"SQL statement source:" },
	{ "MIGRATE_CPP_API_WIZ_RADB_REFERENCE",
		"Connect to reference SQL &database" },
	{ "MIGRATE_CPP_API_WIZ_BTTN_EXIST_DB_INFO",
		"Databa&se..." },
	{ "MIGRATE_CPP_API_WIZ_RADB_TEXT_FILE",
		"Read &output from previous wizard session" },
	{ "MIGRATE_CPP_API_WIZ_BTTE_BROWSE",
		"B&rowse..." },
	{ "MIGRATE_CPP_API_WIZ_QUEM_STATEMENT",
		"S&tatement file:" },
	{ "MIGRATE_CPP_API_WIZ_STMT_FORMAT_ERR",
		"There was an error while reading the statement file.  " +
		"Please check format." },
	{ "MIGRATE_CPP_API_WIZ_NOT_CONN_DB",
		"Not connected to database!" },
	{ "MIGRATE_CPP_API_WIZ_REF_TITLE",
		"SQL Anywhere Reference Database" },

	// Database
	{ "MIGRATE_CPP_API_WIZ_TITLE_ULDB",
		"UltraLite Database" },
	{ "MIGRATE_CPP_API_WIZ_DESCR_ULDB",
		"Choose a validation database. This database must have an identical " +
		"schema to the application database. The wizard will check the validity " +
		"of each SQL statement by preparing them against this database." },
	{ "MIGRATE_CPP_API_WIZ_DATABASE_INTRO",
		"Choose your validation database:" },
	{ "MIGRATE_CPP_API_WIZ_ULTRALITE_DB",
		"UltraLite Validation Database" },

	// Project.
	{ "MIGRATE_CPP_API_WIZ_TITLE_PROJECT",
		"UltraLite Project" },
	{ "MIGRATE_CPP_API_WIZ_DESCR_PROJECT",
		"Choose an UltraLite project. Statements in this project are output " +
		"to a temporary UAG statement file of your choosing. Because it is a " +
		"text file, you can manually edit this file at a later time, or " +
		"reload this file into a new wizard session." },
	{ "MIGRATE_CPP_API_WIZ_PROJECT_INTRO",
		"The following projects exist on the reference SQL Anywhere " +
		"database.  This wizard will help you migrate one project." },
	{ "MIGRATE_CPP_API_WIZ_PROJECT_CHOOSE",
		"&Please choose a project to migrate:" },
	{ "MIGRATE_CPP_API_WIZ_SAVE_LOCATION",
		"&Save data to this statement file:" },
	{ "MIGRATE_CPP_API_WIZ_SQL_SAVED_STMT",
		"Statements and list of tables has been saved to: " },

	// Build SQL.
	{ "MIGRATE_CPP_API_WIZ_TITLE_SQLEDIT",
		"SQL Validation" },
	{ "MIGRATE_CPP_API_WIZ_DESCR_SQLEDIT",
		"SQL statements listed on this screen must meet UltraLite 10 " +
		"specifications. Iteratively modify SQL statements until they are " +
		"all valid for this release. If you click Cancel, SQL statements " +
		"are saved to the selected UAG file." },
	{ "MIGRATE_CPP_API_WIZ_SQL_INTRO",
		"Valid and invalid SQL statements are listed below. Select the " +
		"invalid statement, modify it, and click Validate SQL. If you have " +
		"correctly validated the SQL, the icon associated with the statement " +
		"changes accordingly." },
	{ "MIGRATE_CPP_API_WIZ_SQL_STMT_NAMES",
		"&Detected statement names: " },
	{ "MIGRATE_CPP_API_WIZ_SQL_RESET",
		"&Revert current statement" },
	{ "MIGRATE_CPP_API_WIZ_SQL_STMT",
		"&Selected SQL statement: " },
	{ "MIGRATE_CPP_API_WIZ_SQL_VALIDATE",
		"&Validate all SQL Statements" },
	{ "MIGRATE_CPP_API_WIZ_SQL_VALIDATE_ERR",
		"All statements are not valid.  Please validate them." },
	{ "MIGRATE_CPP_API_WIZ_SQL_STMT_CHANGED",
		"Statement changed.  Don't know status." },
	{ "MIGRATE_CPP_API_WIZ_SQL_STMT_VALID",
		"Valid statement" },

	// Options
	{ "MIGRATE_CPP_API_WIZ_TITLE_OPTIONS",
		"API Class Output" },
	{ "MIGRATE_CPP_API_WIZ_DESCR_OPTIONS",
		"Choose the output format of C++ classes. You can output classes " +
		"to a single file or to multiple files." },
	{ "MIGRATE_CPP_API_WIZ_OPTION_WELCOME",
		"If you output all classes to a single source file, type a base file " +
		"name for the output. If you want to output each class to a separate " +
		"file, the class name is used as the file name instead." },
	{ "MIGRATE_CPP_API_WIZ_RADB_SINGLE_FILE",
		"&Output all classes in one source file with one header file" },
	{ "MIGRATE_CPP_API_WIZ_OPTION_PROJ_NAME",
		"B&ase file name:" },
	{ "MIGRATE_CPP_API_WIZ_RADB_MULTIPLE_FILE",
		"Output each class in a &seperate file" },
	{ "MIGRATE_CPP_API_WIZ_OPTION_DIR",
		"Specify output &directory for source files:" },
	
	/**
	 * Deployment wizard
	 */

	{ "DEPLOY_APPLICATION_WIZ_WINT",
		"Deploy Application Wizard" },
	{ "DEPLOY_APPLICATION_WIZ_TITLE_INTRO",
		"Welcome to the Deploy Application Wizard" },
	{ "DEPLOY_APPLICATION_WIZ_DESCR_INTRO",
		"This wizard packages all files needed for deployment into one folder.  " +
		"Also the desktop machine is configured to use the Hot Sync conduit." },
	{ "DEPLOY_APPLICATION_WIZ_SENT_INTRO",
		"There are many methods of deployment.  This wizard handles one " +
		"of those paths of deployment.  It is meant as a tool to help you " +
                "understand the requirements of deployment." },
	{ "DEPLOY_APPLICATION_WIZ_TITLE_DEVICE",
		"Device Type Page" },
	{ "DEPLOY_APPLICATION_WIZ_DESCR_DEVICE",
		"Choose type of device to deploy application." },
	{ "DEPLOY_APPLICATION_WIZ_SENT_DEVICE",
		"Devices: " },
	{ "DEPLOY_APPLICATION_WIZ_RADB_PALM",
		"Palm" },
	{ "DEPLOY_APPLICATION_WIZ_RADB_WINDOWSCE",
		"Windows CE" },
	{ "DEPLOY_APPLICATION_WIZ_RADB_SYMBIAN",
		"Symbian" },
	{ "DEPLOY_APPLICATION_PALM_DESCR",
		"Deploying to a palm device involves installing the conduit " +
		"on the client side machine.  The application database to want " +
		"to deploy must be MBCS format." },
	{ "DEPLOY_APPLICATION_WINDOWSCE_DESCR",
		"The deployment wizard will create a CAB file with the application, " +
		"database, and all the required dlls." },
	{ "DEPLOY_APPLICATION_SYMBIAN_DESCR",
		"The symbian deployment has not been completed yet." },
	{ "DEPLOY_APPLICATION_WIZ_TITLE_DB",
		"Deploy Database" },
	{ "DEPLOY_APPLICATION_WIZ_DESCR_DB",
		"You must specify a database for your application.  " +
		"If deploying to symbian, the database must be UTF8 format.  " +
		"If deploying the Palm, the database must be MBCS format." },
	{ "DEPLOY_APPLICATION_WIZ_QUEM_FILE",
		"Specify the location of the database file you want to deploy: " },
	{ "DEPLOY_APPLICATION_WIZ_TITLE_PROC",
		"CPU Type" },
	{ "DEPLOY_APPLICATION_WIZ_DESCR_PROC",
		"UltraLite uses chip specific DLLs for Windows CE devices.  " +
                "Choosing a CPU will generate a CAB file including the appropriate " +
		"DLLs for that CPU." },
	{ "DEPLOY_APPLICATION_WIZ_SENT_PROC_TYPE",
		"What CPU does the device you want to deploy to use?" },
	{ "DEPLOY_APPLICATION_WIZ_TITLE_APP",
		"Deploy Application" },
	{ "DEPLOY_APPLICATION_WIZ_DESCR_APP",
		"You must specify a compiled application to deploy on the device.  " + 
		"A palm executable has a .prc extention.  " +
		"A windows CE executable has a .exe extention." },
	{ "DEPLOY_APPLICATION_WIZ_APP_QUEM_FILE",
		"Specify the location of the application file you want to deploy: " },
	{ "DEPLOY_APPLICATION_WIZ_QUEM_CLASS_NAME",
		"Enter the registered Windows class name of the application: " },
	{ "DEPLOY_APPLICATION_WIZ_QUEM_CMD_ARGS",
		"Enter command line arguments to use when ActiveSync starts the application (optional): " },
	{ "DEPLOY_APPLICATION_WIZ_TITLE_STREAM",
		"Synchronization Stream Settings" },
	{ "DEPLOY_APPLICATION_WIZ_DESCR_STREAM",
		"You need a DLL for the communication between the conduit and the " + 
		"MobiLink synchronization server. A separate DLL is provided for " +
		"each synchronization stream.  Choose the synchronization stream you will " +
		"be using so the wizard can copy the appropriate DLL to the deployment folder." },
	{ "DEPLOY_APPLICATION_WIZ_TITLE_DIR",
		"Deployment Directory" },
	{ "DEPLOY_APPLICATION_WIZ_DESCR_DIR",
		"All the required application files, database files, and dlls " +
                "will be copied into the deployment directory." },
	{ "DEPLOY_APPLICATION_WIZ_SENT_DIR",
		"Specify deployment directory: " },


	{ "TABLE_WIZ_WINT_TABLE",
		"Create a New Table" },

	{ "TABLE_WIZ_SENT_INTRO_TABLE",
		"UltraLite uses tables to store the data in the database."},

	{ "TABLE_WIZ_QUEM_NAME",
		"&What do you want to name the new table?" },

	{ "TABLE_WIZ_TITLE_NAME",
		"Welcome to the Table Creation wizard" },

	{ "TABLE_WIZ_DESCR_NAME",
		"This wizard helps you create a new table." },

	
	// The Primary Key wizard
	{ "PKEY_WIZ_WINT",
		"Set Primary Key" },
	{ "PKEY_WIZ_TITLE_COLUMNS",
		"Welcome to the Primary Key wizard." },
	{ "PKEY_WIZ_DESCR_COLUMNS",
		"This wizard helps you set the primary key for an UltraLite " +
		"table.\n\n" +
		"Specify the columns and their indexed direction. Only columns " +
		"that do not allow null values and that are not of type " +
		"long varchar or long binary can be part of a primary key." },

	{ "PKEY_WIZ_QUEM_COLUMNS",
		"&Which columns do you want to belong to the unique " +
		"constraint?" },
	{ "PKEY_WIZ_TITLE_MAX_HASH_SIZE",
		"Primary key maximum hash size" },
	{ "PKEY_WIZ_DESCR_MAX_HASH_SIZE",
		"A hash is an index optimization that transforms index entries " +
		"into keys. However, the larger the hash size the greater the " +
		"number of index pages required. On some devices, large numbers " +
		"of index pages can negatively impact database performance, " +
                "and will negate any optimizations otherwise gained." },
	{ "PKEY_WIZ_LBCM_MAX_HASH_SIZE",
		"Maximum &hash size for primary key:" },


	{ "PKEY_WIZ_SENT_FINISH",
		"Click Finish to create the primary key." },

	//create foreign key
	{ "FKEY_WIZ_WINT",
		"Create a New Foreign Key" },

	{ "FKEY_WIZ_TITLE_NAME",
		"Welcome to the Foreign Key Creation wizard" },

	{ "FKEY_WIZ_DESCR_NAME",
		"This wizard helps you create a new foreign key. UltraLite uses " +
		"foreign keys to establish relationships between tables." },

	{ "FKEY_WIZ_SENT_INTRO",
		"A foreign key is a restriction on a column or set of columns that " +
		"specifies how the data in one table relates to the data in another " +
		"table or the same table. Imposing a foreign key constraint on " +
                "a set of columns makes those columns the foreign key." },
	{ "FKEY_WIZ_QUEM_TABLE",
		"&To which table do you want this foreign key to refer?" },
	{ "FKEY_WIZ_QUEM_NAME",
		"W&hat do you want to name the new foreign key?" },
	{ "FKEY_WIZ_TITLE_REFERENCE",
		"Referencing constraint and columns" },
	{ "FKEY_WIZ_DESCR_REFERENCE",
		"In most cases, a foreign key will reference a primary key, " +
                "although you can create a foreign key that references a unique constraint." },
	{ "FKEY_WIZ_QUES_REFERENCES",
		"Do you want this foreign key to reference the primary key or a unique constraint?" },
	{ "FKEY_WIZ_RADB_PRIMARY_KEY",
		"&Primary key" },
	{ "FKEY_WIZ_RADC_UNIQUE_CONSTRAINT",
		"&Unique constraint:" },
	{ "FKEY_WIZ_SENT_COLUMNS",
		"For each primary column in the referenced table, you must either " +
		"specify the foreign column that it should reference or choose " +
		"to add a new column to the table." },
	// this item goes into a combo box.
	{ "FKEY_WIZ_CMBO_ADD_COLUMN",
		"Add column" },
	{ "FKEY_WIZ_TITLE_OPTIONS",
		"Foreign Key Options" },
	{ "FKEY_WIZ_DESCR_OPTIONS",
		"Specify options for the new foreign key" },
	{ "FKEY_WIZ_SENT_ALLOWS_NULL",
		"You can choose to disallow null values in the foreign key " +
                "columns. A null value in a foreign key means that no row in " +
		"the primary table corresponds to this row in the foreign table." },
	{ "FKEY_WIZ_QUES_ALLOWS_NULL",
		"Do you want to allow any or all of the foreign key columns to " +
                "contain null values?" },
	{ "FKEY_WIZ_CHKB_ALLOWS_NULL",
		"&Allow null values" },
	// Notes explaining when null values must be allowed or prohibited.
	{ "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE",
		"Note: The foreign key must allow nulls because you have " +
                "chosen to add one or more columns to a non-empty table." },
	{ "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE",
		"Note: The foreign key must prohibit nulls because all of the " +
                "selected foreign columns prohibit nulls." },
	{ "FKEY_WIZ_SENT_CHECK_ON_COMMIT",
		"You can postpone integrity checking of this foreign key until " +
		"database operations are committed, rather than having checking " +
		"immediately after columns in the foreign key are updated." },
	{ "FKEY_WIZ_CHKB_CHECK_ON_COMMIT",
		"&Check only on a commit" },
	{ "FKEY_WIZ_SENT_FINISH",
		"Click Finish to create the foreign key." },


	// Add new unique constraint
	{ "UNIQUE_WIZ_WINT",
		"Create a New Unique Constraint" },
	{ "UNIQUE_WIZ_TITLE_INTRO",
		"Welcome to the Unique Constraint Creation wizard." },
	{ "UNIQUE_WIZ_DESCR_INTRO",
		"This wizard helps you create a new unique constraint on a table. " +
		"UltraLite uses unique constraints to prohibit two or more rows " +
		"in a table from having identical values for a column or set " +
		"of columns." },
	{ "UNIQUE_WIZ_SENT_INTRO",
		"A unique constraint is similar to a primary key in that it is a " +
		"restriction on a column or set of columns requiring that all " +
		"values are different and not null. However, a table can have " +
		"multiple unique constraints." },
	{ "UNIQUE_WIZ_SNCM_NAME",
		"&What do you want to name the new unique constraint?" },
	{ "UNIQUE_WIZ_TITLE_COLUMNS",
		"Unique constraint columns" },
	{ "UNIQUE_WIZ_DESCR_COLUMNS",
		"Specify the columns and their indexed direction. Only columns " +
		"that do not allow null values and that are not of type " +
		"long varchar or long binary can be part of a unique constraint." },
	{ "UNIQUE_WIZ_QUEM_COLUMNS",
		"&Which columns do you want to belong to the unique " +
		"constraint?" },
	{ "UNIQUE_WIZ_TITLE_MAX_HASH_SIZE",
		"Unique constraint maximum hash size" },
	{ "UNIQUE_WIZ_DESCR_MAX_HASH_SIZE",
		"A hash is an index optimization that transforms index entries " +
		"into keys. However, the larger the hash size the greater the " +
		"number of index pages required. On some devices, large numbers " +
		"of index pages can negatively impact database performance, " +
		"and will negate any optimizations otherwise gained." },
	{ "UNIQUE_WIZ_LBCM_MAX_HASH_SIZE",
		"Maximum &hash size for unique constraint:" },
	{ "UNIQUE_WIZ_SENT_FINISH",
		"Click Finish to create the unique constraint." },


	// Add new index
	// The following 9 items are all used for the add index wizard.
	{ "INDEX_WIZ_WINT",
		"Create a New Index" },
	{ "INDEX_WIZ_TITLE_NAME",
		"Welcome to the Index Creation wizard" },
	{ "INDEX_WIZ_DESCR_NAME",
		"This wizard helps you create a new index on a table. UltraLite " +
		"uses indexes to improve the performance of searches." },
	{ "INDEX_WIZ_SENT_INTRO",
		"Indexes can greatly improve the performance of searches on the " +
		"indexed column or columns. However, indexes take up space " +
		"within the database and slow down insert, update, and delete " +
		"operations." },
	{ "INDEX_WIZ_QUEM_NAME",
		"&What do you want to name the new index?" },
	{ "INDEX_WIZ_QUEM_TABLE",
		"For which &table do you want to create the index?" },
	{ "INDEX_WIZ_QUES_COLUMNS",
		"Which columns do you want to belong to the index?" },
	{ "INDEX_WIZ_SNCM_AVAILABLE_COLUMNS",
		"A&vailable columns:" },
	{ "INDEX_WIZ_BTTN_DETAILS",
		"Detai&ls" },

	// separate items from index wizard
	{ "INDEX_WIZ_BTTN_ADD_ARROWS",
		"&Add >>" },
	{ "INDEX_WIZ_BTTN_ADD_ASC_ARROWS",
		"Add &Asc. >>" },
	{ "INDEX_WIZ_BTTN_ADD_DESC_ARROWS",
		"Add &Desc. >>" },
	{ "INDEX_WIZ_BTTN_REMOVE_ARROWS",
		"<< &Remove" },

	// Tooltips for the move up and down buttons
	{ "INDEX_WIZ_TTIP_MOVE_UP",
		"Move Up" },
	{ "INDEX_WIZ_TTIP_MOVE_DOWN",
		"Move Down" },

	{ "INDEX_WIZ_TITLE_COLUMNS",
		"Index columns" },

	{ "INDEX_WIZ_DESCR_COLUMNS",
		"Choose columns and their sort direction for the index. Only " +
		"columns that are not of type long varchar or long binary can " +
		"be part of the index." },
	{ "INDEX_WIZ_SNCM_SELECTED_COLUMNS",
		"Selected colu&mns:" },
	// Uniqueness page
	{ "INDEX_WIZ_TITLE_UNIQUE",
		"Index uniqueness" },
	{ "INDEX_WIZ_DESCR_UNIQUE",
		"Creating a unique index ensures that there will not be two " +
		"rows in the table with identical values in all the columns " +
		"in the index." },
	{ "INDEX_WIZ_SENT_UNIQUE",
		"Do you want to create a unique index?" },
	{ "INDEX_WIZ_CHKB_UNIQUE",
		"&Create a unique index" },
	{ "INDEX_WIZ_TITLE_MAX_HASH_SIZE",
		"Index maximum hash size" },
	{ "INDEX_WIZ_DESCR_MAX_HASH_SIZE",
		"A hash is an index optimization that transforms index entries " +
		"into keys. However, the larger the hash size the greater the " +
		"number of index pages required. On some devices, large numbers " +
		"of index pages can negatively impact database performance, " +
		"and will negate any optimizations otherwise gained." },
	{ "INDEX_WIZ_LBCM_MAX_HASH_SIZE",
		"Maximum &hash size for index:" },

	// Final page.
	{ "INDEX_WIZ_SENT_FINISH",
		"Click Finish to create the index." },
	// Add a User.
	{ "USER_WIZ_WINT_USER",
		"Create a New User" },
	{ "USER_WIZ_TITLE_NAME",
		"Welcome to the User Creation wizard" },
	{ "USER_WIZ_DESCR_NAME",
		"This wizard helps you create a new database user." },
	{ "USER_WIZ_SENT_INTRO_USER",
		"You must always supply a user when connecting to an UltraLite " +
		"database.  User names are always case insensitive." },

	{ "USER_WIZ_QUEM_NAME_USER",
		"&What do you want to name the new user?" },
	{ "USER_WIZ_TITLE_PASSWORD",
		"User password" },
	{ "USER_WIZ_DESCR_PASSWORD",
		"You must always supply a password when connecting to an UltraLite " +
		"database.  Passwords are always case sensitive." },
	{ "USER_WIZ_LBCM_PASSWORD",
		"&Password:" },
	{ "USER_WIZ_LBCM_CONFIRM_PASSWORD",
		"&Confirm password:" },
	{ "USER_WIZ_SENT_FINISH_USER",
		"Click Finish to create the user." },
	// Add a Publication.
	{ "PUB_WIZ_WINT",
		"Create a New Publication" },
	{ "PUB_WIZ_SENT_INTRO",
		"UltraLite uses publications when synchronizing data between " +
		"databases." },
	{ "PUB_WIZ_QUEM_NAME",
		"&What do you want to name the new publication?" },
	{ "PUB_WIZ_TITLE_NAME",
		"Welcome to the Publication Creation wizard" },
	{ "PUB_WIZ_DESCR_NAME",
		"This wizard helps you create a new publication." },
	{ "PUB_WIZ_QUES_ARTICLES",
		"Which tables (articles) do you want to include in this publication?" },
	{ "PUB_WIZ_SENT_FINISH",
		"Click Finish to create the publication." },
        { "PUB_WIZ_TITLE_ARTICLE",
		"Articles" },
	
	{ "PUB_WIZ_DESCR_ARTICLE",
		"Create optional articles for each table in the publication.  " +
		"Articles can be used to represent a subset of a table." },
	
	
	//Add an Article
	{ "ARTICLE_WIZ_WINT",
		"Create a New Article" },
	{ "ARTICLE_WIZ_SENT_INTRO",
		"UltraLite uses articles to represent a whole table or a subset " +
		"of rows from a table in a publication." },
	{ "ARTICLE_WIZ_QUEM_TABLE",
		"&Which table do you want to use for this article?" },
	{ "ARTICLE_WIZ_TITLE_TABLE",
		"Welcome to the Article Creation wizard" },
	{ "ARTICLE_WIZ_DESCR_TABLE",
		"This wizard helps you create a new article for a publication." },
	{ "ARTICLE_WIZ_SNTM_WHERE_CLAUSE",
		"&You can specify a WHERE clause for this article." },
	{ "ARTICLE_WIZ_TITLE_WHERE",
		"Articles" },
        { "ARTICLE_WIZ_DESCR_WHERE",
		"Create an article for the selected tables.  " +
		"Articles can be used to represent a subset of a table." },
	{ "ARTICLE_WIZ_SENT_FINISH",
		"Click Finish to create the article." },
	// Add plugin properties dialog.  Note: sheet name same as dialog name.
	{ "PLUGINPREF_PROP_WINT",
		"UltraLite Plug-in Preferences" },
	{ "PLUGINPREF_PROP_LBCM_SETTINGS",
		"&Settings:" },
	{ "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS",
		"&Restore Defaults" },
	{ "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW",
		"Confirm deletions when editing table data" },
	{ "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW",
		"Confirm updates when editing table data" },
	{ "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW",
		"Confirm implicit updates when editing table data" },
	{ "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW",
		"Confirm cancellations when editing table data" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO",
		"Show Create Database wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_LOAD_WIZ_INTRO",
		"Show Load Database wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO",
		"Show Upgrade Database wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO",
		"Show Backup Database wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO",
		"Show Restore Database wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO",
		"Show Create Backup Images wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO",
		"Show Unload Database wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO",
		"Show Extract Database wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO",
		"Show Validate Database wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO",
		"Show Create Write File wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_COLLATION_WIZ_INTRO",
		"Show Create Custom Collation wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO",
		"Show Erase Database wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_CPP_API_WIZ_INTRO",
		"Show Migrate C++ API wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_SYNC_WIZ_INTRO",
		"Show Synchronize Database wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO",
		"Show Migrate Database wizard introduction page" },
	{ "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW",
		"Close wizard messages window when completed" },
	{ "PLUGINPREF_PROP_DATA_WHICH_FONT",
		"Which font do you want to use to show table data?" },
		
	{ "PLUGINPREF_PROP_DATA_SYSTEM_FONT",
		"&System" },
	{ "PLUGINPREF_PROP_DATA_EDITOR_FONT",
		"&Editor" },
	{ "PLUGINPREF_PROP_DATA_CUSTOM_FONT",
		"&Custom" },
	{ "PLUGINPREF_PROP_DATA_BROWSE_FONT",
		"&Browse..." },

	//Database get properties.  Note: sheet name same as dialog name.
	{ "DATABASE_PROP_WINT",
		"{0} Database Properties" },
	{ "DATABASE_PROP_LABL_BYTES",
		"{0} bytes" },
	{ "DATABASE_PROP_SNCM_PROPERTIES",
		"&This database has the following properties:" },
	{ "DATABASE_PROP_BTTN_REFRESH_PROPERTIES",
		"&Refresh" },
	{ "DATABASE_PROP_LBCM_DESCRIPTION",
		"&Description:" },
	// Table get properties.  Note: sheet name same as dialog name.
	{ "TABLE_PROP_WINT_TABLE",
		"{0} Table Properties" },
	{ "TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW",
		"Set &Primary Key Now..." },
	{ "TABLE_PROP_SNCM_COLUMNS",
		"&This table contains the following columns:" },
	{ "TABLE_PROP_BTTN_DETAILS",
		"&Details" },
	
	{ "TABLE_PROP_SYNC_TYPE_TITLE",
		"Synchronization Type" },

	{ "TABLE_PROP_SYNC_TYPE_NORMAL",
		"Normal" },

	{ "TABLE_PROP_SYNC_TYPE_ALWAYS",
		"Always" },

	{ "TABLE_PROP_SYNC_TYPE_NEVER",
		"Never" },
	
	{ "COLUMN_PROP_WINT",
		"{0} Column Properties" },

	{ "COLUMN_PROP_WINT_UNNAMED",
		"Column Properties" },

	{ "COLUMN_PROP_LBCM_COMMENT",
		"&Comment:" },

	{ "COLUMN_PROP_RADC_BUILTIN_TYPE",
		"&Built-in type:" },

	{ "COLUMN_PROP_LBCM_SIZE",
		"&Size:" },

	{ "COLUMN_PROP_LBCM_SCALE",
		"S&cale:" },

	{ "COLUMN_PROP_RADB_NO_DEFAULT",
		"&No default value" },

	{ "COLUMN_PROP_RADC_DEFAULT_VALUE",
		"&Default value:" },
	
	{ "COLUMN_PROP_RADC_USER_DEFINED",
		"&User-defined:" },

	{ "COLUMN_PROP_CHKB_LITERAL_STRING",
		"&Literal string" },

	{ "COLUMN_PROP_RADC_SYSTEM_DEFINED",
		"&System-defined:" },

	{ "COLUMN_PROP_LBCM_PARTITION_SIZE",
		"&Partition size:" },

	{ "COLUMN_PROP_RADC_COMPUTED_VALUE",
		"&Computed value:" },
	
	// foreign key properties dialog
	{ "FKEY_PROP_WINT",
		"{0} Foreign Key Properties" },

	{ "FKEY_PROP_QUES_FKEY_DELETED",
        	"The foreign key was deleted but an error occurred while attempting " +
                "to re-create it. As such, closing this dialog now will require you " +
                "to re-create the foreign key. Are you sure you want to close this dialog?" },

	{ "FKEY_PROP_BTTE_CHANGE",
		"Cha&nge..." },

	{ "FKEY_PROP_SNCM_COLUMNS",
		"&This foreign key contains the following columns:" },

	{ "FKEY_PROP_BTTN_DETAILS",
		"&Details" },
	
	// Primary key properties dialog
	{ "PKEY_PROP_WINT",
		"{0} Primary Key Properties" },

	{ "PKEY_PROP_SNCM_COLUMNS",
		"&This primary key contains the following columns:" },

	// Unique properties dialog
	{ "UNIQUE_PROP_WINT",
		"{0} Unique Constraint Properties" },

	{ "UNIQUE_PROP_SNCM_COLUMNS",
		"&This unique constraint contains the following columns:" },

	{ "UNIQUE_PROP_BTTN_DETAILS",
		"&Details" },
	

	// Index properties dialog
	{ "INDEX_PROP_WINT",
		"{0} Index Properties" },

	{ "INDEX_PROP_SNCM_COLUMNS",
		"&This index contains the following columns:" },

	{ "INDEX_PROP_BTTN_DETAILS",
		"&Details" },
	
	// User properties dialog
	{ "USER_PROP_WINT_USER",
		"{0} User Properties" },

	{ "USER_PROP_SENT_PASSWORD",
		"Enter a new password for this user.  " +
		"Passwords are always case sensitive." },

	{ "USER_PROP_LBCM_PASSWORD",
		"&Password:" },
	
	{ "USER_PROP_LBCM_CONFIRM_PASSWORD",
		"&Confirm password:" },

	{ "USER_PROP_ERRM_DELETING_CURRENT_UID",
		"You cannot delete the user that you are currently using to connect.  " +
		"To delete this user, disconnect and reconnect using a different user." },

	// Publication properties dialog
	{ "PUB_PROP_WINT",
		"{0} Publication Properties" },

	{ "PUB_PROP_SENC_ARTICLES",
		"This publication contains the following articles:" },
	
	// Article properties dialog
	{ "ARTICLE_PROP_WINT",
		"{0} Article Properties" },

	{ "ARTICLE_PROP_SNCM_WHERE_CLAUSE",
		"&This article has the following WHERE clause:" },

	// Choose tables dialog for the ER diagram.
	{ "CHOOSE_TABLES_DLG_WINT",
		"Choose ER Diagram Tables" },

	{ "CHOOSE_DATABASE_DLG_LABL",
		"Which tables should be displayed in the ER diagram?" },

	{ "CHOOSE_DATABASE_DLG_AVAILABLE_TABLES_LABC",
		"A&vailable tables:" },
	{ "CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC",
		"&Selected tables:" },
	{ "CHOOSE_DATABASE_DLG_ADD_BTTN",
		"&Add >>" },
	{ "CHOOSE_DATABASE_DLG_REMOVE_BTTN",
		"<< &Remove" },

	// for dialog which lets you do a table dup.
	{ "TABLE_DUP_DLG_WINT_TABLE",
		"Duplicate Table" },
	{ "TABLE_DUP_DLG_LBCM_NAME",
		"&Name:" },
	// for where the primary key is set.		
	{ "TABLE_SET_PKEY_DLG_WINT",
		"Set Primary Key" },
	{ "TABLE_SET_PKEY_DLG_LBCM_NAME",
		"&Name:" },
	{ "TABLE_SET_PKEY_DLG_LBCM_COLUMNS",
		"&Columns:" },

	// for dialog which lets you do a column dup.
	{ "COLUMN_DUP_DLG_WINT",
		"Duplicate Column" },

	// Column details dialog
	{ "COLUMN_DETAILS_DLG_WINT",
		"Column Details" },

	// The change foreign key dialog
	{ "FKEY_CHANGE_SETTINGS_DLG_WINT",
		"Change Settings" },
	{ "FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED",
		"Note: Changing any of the following settings will cause the " +
		"foreign key to be deleted and re-created." },
	{ "FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT",
		"Chec&k only on a commit" },
	{ "FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL",
		"&Allow null values" },
	
	/* Database options dialog */
	{ "DATABASE_OPTIONS_DLG_WINT",
		"Database Options" },
	{ "DATABASE_OPTIONS_DLG_SENC_OPTIONS_DATABASE",
		"This database has the following option settings:" },
	{ "DATABASE_OPTIONS_DLG_BTTN_SET_NOW",
		"&Set Now" },
	{ "DATABASE_OPTIONS_DLG_BTTN_RESET_NOW",
		"&Reset Now" },
	{ "DATABASE_OPTIONS_DLG_LBCM_VALUE",
		"&Value:" },
	// Duplicate publication dialog
	{ "PUB_DUP_DLG_WINT",
		"Duplicate Publication" },
	{ "PUB_DUP_DLG_LBCM_NAME",
		"&Name:" },
	// Delete and cut confirmation dialog
	{ "DELETE_OBJECTS_DLG_WINT_DELETE",
		"Confirm Delete" },
	{ "DELETE_OBJECTS_DLG_WINT_CUT",
		"Confirm Cut" },
	{ "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE",
		"Are you sure you want to delete the following objects?" },
	{ "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT",
		"Are you sure you want to copy the following objects to the clipboard and then delete the objects?" },
	{ "DELETE_OBJECTS_DLG_BTTN_YES",
		"&Yes" },
	{ "DELETE_OBJECTS_DLG_BTTN_NO",
		"&No" },

	// The paste objects dialog
	{ "PASTE_OBJECTS_DLG_WINT",
		"Confirm Paste" },
	{ "PASTE_OBJECTS_DLG_BTTN_CONTINUE",
		"&Continue" },
	{ "PASTE_OBJECTS_DLG_BTTN_STOP",
		"&Stop" },
	{ "PASTE_OBJECTS_DLG_ERROR_LIST",
		"The list of error(s) in the object you are about to paste." },
	{ "PASTE_OBJECTS_DLG_ARTICLE_WARNING",
		"The article '{0}' cannot be pasted into the publication '{1}'." },
	{ "PASTE_OBJECTS_DLG_COL_WARNING",
		"The column '{0}' contains unsupported values.  " +
                "All unsupported values will be set to the UltraLite plug-in default " +
		"values if you continue." },
	{ "PASTE_OBJECTS_DLG_PUB_WARNING",
		"The publication '{0}' contains invalid article(s).  " +
                "All invalid article(s) will be remove from the publication " +
		"if you continue." },
	{ "PASTE_OBJECTS_DLG_TABLE_WARNING",
		"The table '{0}' contains one or more rows with unsupported values.  " +
		"All unsupported row values will be set to UltraLite plug-in " +
                 "default values if you continue." },
	{"PASTE_OBJECTS_DLG_NO_PRIMARY_COL_WARNING",
		"No primary column, UltraLite requires each table to have " +
                 "atleast one primary column. Please choose at least one primary " +
                 "column." },
	{"DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN",
        	"&Do not ask this question again in the future" },
	{"DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN",
        	"&Do not show this message again in the future" },
	{"DONT_SHOW_DLG_BTTN_YES",
        	"&Yes" },
	{"DONT_SHOW_DLG_BTTN_NO",
        	"&No" },
	{"DONT_SHOW_DLG_BTTN_OK",
        	"OK" },
	};

	/**
	 * ListResourceBundle calls this to get the raw pairs. Because it builds its lookup map once
	 * per bundle instance and keeps it, later changes to the array's rows may not show up in
	 * lookups from that instance.
	 */
	@Override
	public Object[][] getContents() {
		// Hands back the shared static array itself, not a copy, so every call and every instance
		// of this bundle sees the same rows. An edit to a row through this reference is visible to
		// any instance that has not yet built its lookup map.
		return contents;
	}
}
