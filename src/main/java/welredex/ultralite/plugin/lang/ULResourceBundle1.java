/*
 * Supplies the English user-interface text for a database plug-in as a fixed table of key and text
 * pairs, served through the standard java.util.ResourceBundle lookup. The class only hands its
 * static two-column array to ListResourceBundle, which turns it into a key table the first time
 * any key is requested. Callers then ask for text by key, for example with getString("BTTN_OK"),
 * and get back the paired value exactly as written here. That includes ampersands, embedded line
 * breaks and numbered placeholders such as {0}, which are left for the caller to process. No other
 * state or call order is involved beyond the base class building its table once.
 */
package welredex.ultralite.plugin.lang;

import java.util.ListResourceBundle;

/**
 * Exposes the table below as a resource bundle. Lookups are answered by the inherited
 * ListResourceBundle methods rather than by code here. A key missing from this table, and from any
 * parent bundle, makes getString throw java.util.MissingResourceException. Adding a text therefore
 * means adding a pair to contents under the exact key the caller already uses.
 */
public class ULResourceBundle1 extends ListResourceBundle {

    /**
     * Each inner array must hold exactly two elements: a String key at index 0 and its text at
     * index 1. ListResourceBundle casts the first element to String, so a non-String key fails
     * with a ClassCastException when the table is built, and a null key or value fails with a
     * NullPointerException. Lookup goes by key, so the order of rows and the section comments have
     * no effect on results. For example, asking for DATA_TABP_SENT_TABLE_DATA_DELETE returns "{0}
     * row(s) deleted." If a caller formats that with java.text.MessageFormat and the argument 3,
     * the result is "3 row(s) deleted." Translations and edits should keep every numbered
     * placeholder, so the caller's argument positions still line up. The same applies to the
     * literal line breaks written as \n inside the longer messages.
     */
    static final Object[][] contents = {

        { "ULPLUG_COPYRIGHT", "Copyright \u00a9 " +
          "1989-2005, Example Holdings Inc., " +
          "Portions Copyrighted 2002-2005, Acme Software, Inc.\n" +
          "All rights reserved. " +
          "All unpublished rights reserved. " +
          "This software contains\nconfidential and " +
          "trade secret information of Acme Software, Inc. " +
          "Use, duplication\nor disclosure of " +
          "the software and documentation by " +
          "the U.S. Government is subject to\nrestrictions " +
          "set forth in a license agreement between " +
          "the Government and Acme\nSoftware, Inc. " +
          "or other written agreement specifying " +
          "the Government's rights to use\nthe software and any applicable " +
          "FAR provisions, for example, FAR 52.227-19.\n\n" +
          "This product includes code licensed from RSA Security, Inc. " +
          "Some portions licensed from\nIBM are available at " +
          "http://oss.software.ibm.com/icu4j/.\n\n" +
          "Acme Software, Inc., " +
          "100 Example Road, " +
          "Springfield, XX 00000, USA" },

        // Folder Names
        { "ULPLUG_FOLD_FLDR_UL", "UltraLite 10" },
        { "TABLE_FOLD_FLDR_TABLES", "Tables" },
        { "INDEX_FOLD_FLDR_INDEXES", "Indexes" },
        { "USER_FOLD_FLDR_USERS", "Users" },
        { "PUB_FOLD_FLDR_PUBLICATIONS", "Publications" },

        // Table Creation Page Menu Items
        { "TABLE_TABP_CREA_MENE_TABLE", "&Table..." },

        // Column Creation Page Menu Items
        { "COLUMN_TABP_CREA_MENE_TABLE", "&Table..." },
        { "COLUMN_TABP_CREA_MENE_COLUMN", "&Column..." },

        // Constraint Creation Page Menu Items
        { "CONSTRAINT_TABP_CREA_MENE_FOREIGN_KEY", "&Foreign Key..." },
        { "CONSTRAINT_TABP_CREA_MENE_UNIQUE_CONSTRAINT", "&Unique Constraint..." },
        { "CONSTRAINT_TABP_CREA_MENE_TABLE", "&Table..." },

        // Foreign Key Creation Page Menu Items
        { "FKEY_TABP_CREA_MENE_FOREIGN_KEY", "&Foreign Key..." },
        { "FKEY_TABP_CREA_MENE_TABLE", "&Table..." },

        // Unique Constraint Creation Page Menu Items
        { "UNIQUE_TABP_CREA_MENE_UNIQUE_CONSTRAINT", "&Unique Constraint..." },
        { "UNIQUE_TABP_CREA_MENE_TABLE", "&Table..." },

        // Index Creation Page Menu Items
        { "INDEX_TABP_CREA_MENE_INDEX", "&Index..." },
        { "INDEX_TABP_CREA_MENE_TABLE", "&Table..." },
        // Index Column Creation Page Menu Items
        { "INDEXCOL_TABP_CREA_MENE_INDEX", "&Index..." },

        // User Creation Page Menu Items
        { "USER_TABP_CREA_MENE_USER", "&User..." },

        // Publication Creation Page Menu Items
        { "PUB_TABP_CREA_MENE_PUBLICATION", "&Publication..." },

        // Article Creation Page Menu Items
        { "ARTICLE_TABP_CREA_MENE_ARTICLE", "&Article..." },
        { "ARTICLE_TABP_CREA_MENE_PUBLICATION", "&Publication..." },

        // Messages and Tooltips
        // Folder
        { "CREA_MHNT_NEW_TABLE", "Creates a new table." },
        { "CREA_TTIP_NEW_TABLE", "New Table" },
        // Table
        { "CREA_MHNT_NEW_COLUMN", "Creates a new column in the table." },
        { "CREA_TTIP_NEW_COLUMN", "New Column" },
        { "CREA_MHNT_NEW_FOREIGN_KEY", "Creates a new foreign key." },
        { "CREA_TTIP_NEW_FOREIGN_KEY", "New Foreign Key" },
        { "CREA_MHNT_NEW_UNIQUE_CONSTRAINT", "Creates a new unique constraint." },
        { "CREA_TTIP_NEW_UNIQUE_CONSTRAINT", "New Unique Constraint" },
        { "CREA_MHNT_NEW_INDEX", "Creates a new index." },
        { "CREA_TTIP_NEW_INDEX", "New Index" },
        // Folder (users)
        { "CREA_MHNT_NEW_USER", "Creates a new user." },
        { "CREA_TTIP_NEW_USER", "New User" },
        // Folder (publications)
        { "CREA_MHNT_NEW_PUBLICATION", "Creates a new publication." },
        { "CREA_TTIP_NEW_PUBLICATION", "New Publication" },
        // Folder
        { "CREA_MHNT_NEW_ARTICLE", "Creates a new article." },
        { "CREA_TTIP_NEW_ARTICLE", "New Article" },

        // Folder (UltraLite 10)
        { "ULPLUG_FOLD_CTXT_MENU_CONNECT", "&Connect..." },
        { "ULPLUG_FOLD_CTXT_MENU_PREFERENCES", "&Preferences" },
        { "ULPLUG_FOLD_CTXT_MHNT_PREFERENCES", "Displays the user preferences for the UltraLite 10 plug-in." },

        // Utility
        { "UTILITY_CTXT_MENU_OPEN", "&Open" },

        // ER Diagram
        { "ER_DIAGRAM_MENU_GO_TO_TABLE", "&Go to Table" },
        { "ER_DIAGRAM_MENU_GO_TO_FKEY", "&Go to Foreign Key" },

        // Database
        { "DATABASE_CTXT_MENE_CHOOSE_TABLES", "&Choose ER Diagram Tables..." },
        { "DATABASE_CTXT_MHNT_CHOOSE_TABLES", "Allows you to choose which tables appear in the ER diagram." },
        { "DATABASE_CTXT_MENE_PRINT", "Prin&t..." },
        { "DATABASE_CTXT_MHNT_PRINT", "Prints the ER Diagram" },
        { "DATABASE_CTXT_MENU_OPEN_ISQL", "Open Interactive S&QL" },
        { "DATABASE_CTXT_MHNT_OPEN_ISQL", "Opens an Interactive SQL window for each of the selected databases." },

        { "TABLEEDIT_CTXT_MENU_HIDE_SYS_OBJ", "&Hide System Objects" },
        { "TABLEEDIT_CTXT_MENU_SHOW_SYS_OBJ", "Sho&w System Objects" },
        { "TABLEEDIT_CTXT_MHNT_HIDE_SYS_OBJ", "Hide System Objects" },
        { "TABLEEDIT_CTXT_MHNT_SHOW_SYS_OBJ", "Show System Objects" },
        { "DATABASE_CTXT_MENU_OPTIONS", "&Options" },
        { "DATABASE_CTXT_MENU_PROPERTIES", "P&roperties" },
        { "DATABASE_CTXT_MENE_ERASE_DATABASE", "&Erase Database..." },
        { "DATABASE_CTXT_MHNT_ERASE_DATABASE", "Erase an UltraLite database." },
        { "DATABASE_CTXT_MENE_LOAD_DATABASE", "&Load Database..." },
        { "DATABASE_CTXT_MHNT_LOAD_DATABASE", "Loads an xml file into the selected database." },
        { "DATABASE_CTXT_MENE_SYNC_DATABASE", "&Synchronize Database..." },
        { "DATABASE_CTXT_MHNT_SYNC_DATABASE", "Synchronize an UltraLite database." },
        { "DATABASE_CTXT_MENE_MIGRATE_CPP_API", "&Migrate C++ Application..." },
        { "DATABASE_CTXT_MHNT_MIGRATE_CPP_API", "Migrate a pre-10.0.0 (ulgen) C++ application to component C++ API" },
        { "DATABASE_CTXT_MENE_UNLOAD_DATABASE", "&Unload Database..." },
        { "DATABASE_CTXT_MHNT_UNLOAD_DATABASE", "Unloads the selected database into an XML file, a SQL command file, or another database." },
        { "DATABASE_CTXT_MENU_DISCONNECT", "&Disconnect" },
        { "DATABASE_CTXT_MENE_EXTRACT_DATABASE", "E&xtract (ulinit) Database..." },
        { "DATABASE_CTXT_MHNT_EXTRACT_DATABASE", "Extracts the schema from a SQL Anywhere database to create an UltraLite database." },

        // Table Folder
        { "TABLE_FOLD_CTXT_MENU_PASTE", "&Paste" },

        // Table
        { "TABLE_CTXT_MENU_GO_TO_TABLE", "&Go To Table" },
        { "TABLE_CTXT_MHNT_GO_TO_TABLE", "Selects this table in the Tables folder." },
        { "TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL", "Vie&w Data in Interactive SQL" },
        { "TABLE_CTXT_MENE_SET_PRIMARY_KEY", "Set Primary &Key..." },
        { "TABLE_CTXT_TTIP_SET_PRIMARY_KEY", "Set Primary Key" },
        { "TABLE_CTXT_MHNT_SET_PRIMARY_KEY", "Sets the primary key of the selected tables." },
        { "TABLE_CTXT_MENU_CUT", "Cu&t" },
        { "TABLE_CTXT_MENU_COPY", "&Copy" },
        { "TABLE_CTXT_MENU_DELETE", "&Delete" },
        { "TABLE_CTXT_MENU_PASTE", "&Paste" },
        { "TABLE_CTXT_MENU_PROPERTIES", "P&roperties" },

        // Column
        { "COLUMN_CTXT_MENU_COPY", "&Copy" },
        { "COLUMN_CTXT_MENU_PROPERTIES", "P&roperties" },

        // Foreign Key
        { "FKEY_CTXT_MENU_GO_TO_PRIMARY_TABLE", "&Go To Primary Table" },
        { "FKEY_CTXT_MHNT_GO_TO_PRIMARY_TABLE", "Selects this foreign key's primary table in the Tables folder." },
        { "FKEY_CTXT_MENU_COPY", "&Copy" },
        { "FKEY_CTXT_MENU_DELETE", "&Delete" },
        { "FKEY_CTXT_MENU_PROPERTIES", "P&roperties" },

        // Unique Constraint
        { "UNIQUE_CTXT_MENU_COPY", "&Copy" },
        { "UNIQUE_CTXT_MENU_DELETE", "&Delete" },
        { "UNIQUE_CTXT_MENU_PROPERTIES", "P&roperties" },

        // Index
        { "INDEX_CTXT_MENU_GO_TO_INDEX", "&Go To Index" },
        { "INDEX_CTXT_MHNT_GO_TO_INDEX", "Selects this index in the Indexes folder." },
        { "INDEX_CTXT_MENU_GO_TO_TABLE", "&Go To Table" },
        { "INDEX_CTXT_MHNT_GO_TO_TABLE", "Selects this index's table in the Tables folder." },
        { "INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE", "Go To &Foreign Table" },
        { "INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE", "Selects this index's foreign table in the Tables folder." },
        { "INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE", "Go To Pri&mary Table" },
        { "INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE", "Selects this index's primary table in the Tables folder." },
        { "INDEX_CTXT_MENU_COPY", "&Copy" },
        { "INDEX_CTXT_MENU_DELETE", "&Delete" },
        { "INDEX_CTXT_MENU_PROPERTIES", "P&roperties" },

        // Index Column
        { "INDEXCOL_CTXT_MENU_PROPERTIES", "P&roperties" },

        // User
        { "USER_CTXT_MENU_DELETE", "&Delete" },
        { "USER_CTXT_MENU_PROPERTIES", "P&roperties" },

        // Publication Folder
        { "PUB_FOLD_CTXT_MENU_PASTE", "&Paste" },

        // Publication
        { "PUB_CTXT_MENU_CUT", "Cu&t" },
        { "PUB_CTXT_MENU_COPY", "&Copy" },
        { "PUB_CTXT_MENU_DELETE", "&Delete" },
        { "PUB_CTXT_MENU_PASTE", "&Paste" },
        { "PUB_CTXT_MENU_PROPERTIES", "P&roperties" },

        // Article
        { "ARTICLE_CTXT_MENU_GO_TO_TABLE", "&Go To Table" },
        { "ARTICLE_CTXT_MHNT_GO_TO_TABLE", "Selects this article's table in the Tables folder." },
        { "ARTICLE_CTXT_MENU_CUT", "Cu&t" },
        { "ARTICLE_CTXT_MENU_COPY", "&Copy" },
        { "ARTICLE_CTXT_MENU_DELETE", "&Delete" },
        { "ARTICLE_CTXT_MENU_PROPERTIES", "P&roperties" },

        // Sybase Central Menus
        { "CONM_MENU_UL", "&UltraLite 10" },
        { "EXTM_MNAM_UL", "&UltraLite 10" },
        { "EXTM_MENU_PREFERENCES", "&Preferences" },
        { "EXTM_MHNT_PREFERENCES", "Displays the user preferences for the UltraLite 10 plug-in." },
        { "EXTM_MENE_CREATE_DATABASE", "&Create Database..." },
        { "EXTM_MENE_ERASE_DATABASE", "&Erase Database..." },
        { "EXTM_MENE_LOAD_DATABASE", "&Load Database..." },
        { "EXTM_MENE_SYNC_DATABASE", "&Synchronize Database..." },
        { "EXTM_MENE_MIGRATE_CPP_API", "&Migrate C++ Application..." },
        { "EXTM_MENE_UPGRADE_DATABASE", "Up&grade Database..." },
        { "EXTM_MENE_UNLOAD_DATABASE", "&Unload Database..." },
        { "EXTM_MENE_EXTRACT_DATABASE", "E&xtract (ulinit) Database..." },
        { "EXTM_MENU_OPEN_INTERACTIVE_SQL", "Open Interactive S&QL" },
        { "EXTM_MENU_OPEN_ODBC_ADMINISTRATOR", "Open &ODBC Administrator" },

        // Help Menu Items

        { "HLPM_MNAM_UL_PLUGIN", "&UltraLite 10" },
        { "HLPM_MENU_HELP_TOPICS", "&Help Topics" },
        { "HLPM_MHNT_HELP_TOPICS", "Opens help for UltraLite 10." },
        { "HLPM_MENU_ONLINE_RESOURCES", "&Acme Software Online Resources" },
        { "HLPM_MHNT_ONLINE_RESOURCES", "Opens the online resources for SQL Anywhere 10." },
        { "HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES", "&Check For Updates" },
        { "HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES", "Check the Acme Software web site for updates to SQL Anywhere." },
        { "HLPM_MENU_CONFIGURE_UPDATE_CHECKER", "Configure &Update Checker" },
        { "HLPM_MHNT_CONFIGURE_UPDATE_CHECKER", "Control when this software checks for software updates." },

        // Edit Pane
        { "EDIT_TTIP_PRINT", "Print" },

        // Table Editor
        { "TABLEEDIT_CTXT_MENU_SAVE_TABLE", "&Save Table" },
        { "TABLEEDIT_CTXT_TTIP_SAVE_TABLE", "Save Table" },
        { "TABLEEDIT_CTXT_MHNT_SAVE_TABLE", "Saves this table to the database." },
        { "TABLEEDIT_CTXT_MENU_REVERT", "Re&vert" },
        { "TABLEEDIT_CTXT_MHNT_REVERT", "Abandons current changes and reloads the table." },
        { "TABLEEDIT_CTXT_MENU_UNDO", "&Undo" },
        { "TABLEEDIT_CTXT_MENU_CUT", "Cu&t" },
        { "TABLEEDIT_CTXT_MENU_COPY", "&Copy" },
        { "TABLEEDIT_CTXT_MENU_DELETE", "&Delete" },
        { "TABLEEDIT_CTXT_MENU_PASTE", "&Paste" },
        { "TABLEEDIT_CTXT_MENU_PROPERTIES", "P&roperties" },
        { "TABLEEDIT_QUES_CONFIRM_SAVE", "Do you want to save the changes to the table '{0}'?" },
        { "TABLEEDIT_QUES_CONFIRM_REVERT", "Are you sure you want to abandon the changes to the table '{0}'?" },

        // Publication Editor
        { "PUBEDIT_TABP_TABLES", "Tables" },
        { "PUBEDIT_LBCM_AVAILABLE_TABLES", "A&vailable tables:" },
        { "PUBEDIT_BTTN_TABLE_ADD_ARROWS", "A&dd >>" },
        { "PUBEDIT_BTTN_TABLE_REMOVE_ARROWS", "<< &Remove" },
        { "PUBEDIT_LBCM_SELECTED_TABLES", "&Selected tables:" },
        { "PUBEDIT_TABP_WHERE_CLAUSES", "WHERE Clauses" },
        { "PUBEDIT_LBCM_WHERE_ARTICLES", "A&rticles:" },
        { "PUBEDIT_SNCM_WHERE_CLAUSE", "The &selected article has the following WHERE clause (do not include the WHERE keyword):" },

        // Table Data Viewer
        { "DATA_TABP_MENU_EDIT_ROW", "&Edit" },
        { "DATA_TABP_TTIP_EDIT_ROW", "Edit" },
        { "DATA_TABP_MHNT_EDIT_ROW", "Edit the current row" },
        { "DATA_TABP_MENU_ADD_ROW", "&Add" },
        { "DATA_TABP_TTIP_ADD_ROW", "Add" },
        { "DATA_TABP_MHNT_ADD_ROW", "Add a new row" },
        { "DATA_TABP_MENU_UPDATE_ROW", "&Update" },
        { "DATA_TABP_TTIP_UPDATE_ROW", "Update" },
        { "DATA_TABP_MHNT_UPDATE_ROW", "Submit the pending add or edit" },
        { "DATA_TABP_MENU_CANCEL_ROW", "&Cancel" },
        { "DATA_TABP_TTIP_CANCEL_ROW", "Cancel" },
        { "DATA_TABP_MHNT_CANCEL_ROW", "Cancel the pending add or edit" },
        { "DATA_TABP_SENT_TABLE_DATA_UPDATE", "The change resulted in an update of more than one row in the table. This can occur if the table does not have a primary key." },
        { "DATA_TABP_SENT_TABLE_DATA_NO_UPDATE", "Error! The row could not be updated.\n\nThis can happen when updating a table with no primary key, or with\na primary key which contains a column whose textual representation\nis less precise than its internal one (e.g. DATE, TIME, TIMESTAMP\ncolumns.) Updating these types of tables is not supported." },
        { "DATA_TABP_SENT_TABLE_DATA_DELETE", "{0} row(s) deleted." },
        { "DATA_TABP_SENT_TABLE_DATA_NO_DELETE", "Error! The row could not be deleted.\n\nThis can happen when deleting from a table with no primary key, or\nwith a primary key which contains a column whose textual representation\nis less precise than its internal one (e.g. DATE, TIME, TIMESTAMP\ncolumns.) Deleting rows in this type of table is not supported." },
        { "DATA_TABP_QUES_CONFIRM_DELETE", "Are you sure you want to delete the selected row?" },
        { "DATA_TABP_QUES_CONFIRM_UPDATE", "Are you sure you want to update the selected row?" },
        { "DATA_TABP_QUES_CONFIRM_IMPLICIT_UPDATE", "This action will cause the selected row to be updated. Are you sure you want to update the selected row?" },
        { "DATA_TABP_QUES_CONFIRM_CANCEL", "Are you sure you want to cancel the changes to the selected row?" },
        { "DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE", "Are you sure you want to change the contents of a system table?" },
        { "DATA_TABP_INFO_TABLE_REFRESH", "The values displayed on the row you just modified may not reflect the actual database values for computed columns. This is because the table does not have a primary key. (Press F5 to refresh.)" },
        { "DATA_TABP_ERRM_CANNOT_GET_ROW", "Error! Error reading row." },
        { "DATA_TABP_ERRM_CANNOT_UPDATE_ROW", "Error! Could not update row." },
        { "DATA_TABP_ERRM_CANNOT_INSERT_ROW", "Error! Could not insert row." },
        { "DATA_TABP_ERRM_CANNOT_DELETE_ROW", "Error! Could not delete row." },

        // SQL Viewer
        { "SQLVIEWER_CHKB_ENABLE_LOGGING", "&Enable logging" },
        { "SQLVIEWER_CHKB_ADD_DATE_AND_TIME", "Add &date and time to output" },
        { "SQLVIEWER_CHKB_WRAP_TEXT", "&Wrap text" },
        { "SQLVIEWER_BTTE_SAVE", "&Save..." },
        { "SQLVIEWER_BTTN_CLEAR", "Cle&ar" },
        { "SQLVIEWER_BTTN_OVERWRITE", "&Overwrite" },
        { "SQLVIEWER_BTTN_APPEND", "&Append" },
        { "SQLVIEWER_BTTN_CANCEL", "Cancel" },
        { "SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER", "Server messages are displayed here once you connect to a database." },
        { "SQLVIEWER_SUBT_SQL_PARAMETER", "Parameter" },
        { "SQLVIEWER_LABL_LOGGING", "Logging" },
        { "SQLVIEWER_ERRM_FILE_EXISTS", "The file '{0}' already exists.\n" +
                                        "Do you want to overwrite it, or append to it?" },
        { "SQLVIEWER_ERRM_FILE_IO_ERROR", "An error was encountered while saving the file.{0}\n" },

        // ER Diagram Viewer
        { "TTIP_CHOOSE_TABLES", "Choose ER Diagram Tables" },

        // Interactive SQL viewer
        { "LABL_DESIGN_DETAILS", "Design Details" },
        { "MHNT_DESIGN_DETAILS", "Show or hide design-mode details." },

        // General
        { "BTTN_OK", "OK" },
        { "BTTN_CANCEL", "Cancel" },
        { "BTTN_CLOSE", "Close" },
        { "BTTN_HELP", "Help" },

        { "LABC_ALGORITHM", "Algorithm:" },
        { "LABC_ALLOWS_NULL", "Allows null:" },
        { "LABC_CASE_SENSITIVE", "Case sensitive:" },
        { "LABC_CHAR_SET", "Character set:" },
        { "LABC_CHECK_ON_COMMIT", "Check on commit:" },
        { "LABC_COLLATION", "Collation:" },
        { "LABC_COLUMNS", "Columns:" },
        { "LABC_COMMIT_ACTION", "Commit action:" },
        { "LABC_CONNECTION_NAME", "Connection name:" },
        { "LABC_DATABASE", "Database:" },
        { "LABC_DATABASE_FILE", "Database file:" },
        { "LABC_DEFAULT_VALUE", "Default value:" },
        { "LABC_ENCRYPTION_TYPE", "Encryption type:" },
        { "LABC_FOREIGN_TABLE", "Foreign table:" },
        { "LABC_INDEX_TYPE", "Index type:" },
        { "LABC_MAX_HASH_SIZE", "Maximum hash size:" },
        { "LABC_NAME", "Name:" },
        { "LABC_PAGE_SIZE", "Page size:" },
        { "LABC_PRIMARY_CONSTRAINT", "Primary constraint:" },
        { "LABC_PRIMARY_CONSTRAINT_TYPE", "Primary constraint type:" },
        { "LABC_PRIMARY_KEY", "Primary key:" },
        { "LABC_PRIMARY_TABLE", "Primary table:" },
        { "LABC_PUBLICATION", "Publication:" },
        { "LABC_STATUS", "Status:" },
        { "LABC_TABLE", "Table:" },
        { "LABC_TYPE", "Type:" },
        { "LABC_UNIQUE", "Unique:" },
        { "LABC_USER", "User:" },

        { "LABL_ARTICLE", "Article" },
        { "LABL_ASCENDING", "Ascending" },
        { "LABL_COLUMN", "Column" },
        { "LABL_DATABASE", "Database" },
        { "LABL_DEFAULT", "Default" },
        { "LABL_DESCENDING", "Descending" },
        { "LABL_FOREIGN_KEY", "Foreign key" },
        { "LABL_FOREIGN_KEY_INDEX", "Foreign key index" },
        { "LABL_INDEX", "Index" },
        { "LABL_NO_DESCRIPTION_AVAILABLE", "No description available" },
        { "LABL_NONE", "None" },
        { "LABL_NONE_PARENTHESIZED", "(none)" },
        { "LABL_PRIMARY_KEY", "Primary key" },
        { "LABL_PRIMARY_KEY_INDEX", "Primary key index" },
        { "LABL_PUBLICATION", "Publication" },
        { "LABL_SIMPLE", "Simple" },
        { "LABL_TABLE", "Table" },
        { "LABL_UNIQUE_CONSTRAINT", "Unique constraint" },
        { "LABL_UNIQUE_CONSTRAINT_INDEX", "Unique constraint index" },
        { "LABL_UNIQUE_INDEX", "Unique index" },
        { "LABL_UNKNOWN_PARENTHESIZED", "(unknown)" },
        { "LABL_UNNAMED_PARENTHESIZED", "(unnamed)" },
        { "LABL_USER", "User" },

        { "MHNT_CONNECT", "Connects to a database." },
        { "MHNT_COPY", "Copies the selected items to the Clipboard." },
        { "MHNT_CUT", "Removes the selected items and copies them to the Clipboard." },
        { "MHNT_DELETE", "Deletes the selected items." },
        { "MHNT_DISCONNECT", "Terminates the selected connections." },
        { "MHNT_OPEN", "Opens the selected items." },
        { "MHNT_OPTIONS", "Displays the options of the selected items." },
        { "MHNT_PASTE", "Pastes the items from the Clipboard into the selected location." },
        { "MHNT_PROPERTIES", "Displays the properties of the selected items." },
        { "MHNT_UNDO", "Undoes the previous change." },
        { "MHNT_VIEW_DATA_IN_ISQL", "Open an Interactive SQL for each selected item and displays the item's data." },

        { "TABP_ARTICLES", "Articles" },
        { "TABP_COLUMNS", "Columns" },
        { "TABP_CONSTRAINTS", "Constraints" },
        { "TABP_CONTENTS", "Contents" },
        { "TABP_DATA", "Data" },
        { "TABP_DATABASES", "Databases" },
        { "TABP_DATA_TYPE", "Data Type" },
        { "TABP_EXTENDED_INFO", "Extended Information" },
        { "TABP_FOREIGN_KEYS", "Foreign Keys" },
        { "TABP_GENERAL", "General" },
        { "TABP_INDEXES", "Indexes" },
        { "TABP_PUBLICATIONS", "Publications" },
        { "TABP_REFERENCING_CONSTRAINTS", "Referencing Constraints" },
        { "TABP_REFERENCING_TABLES", "Referencing Tables" },
        { "TABP_TABLES", "Tables" },
        { "TABP_UNIQUE_CONSTRAINTS", "Unique Constraints" },
        { "TABP_USERS", "Users" },
        { "TABP_UTILITIES", "Utilities" },
        { "TABP_VALUE", "Value" },
        { "TABP_WHERE_CLAUSE", "WHERE Clause" },
        { "TABP_TABLE_DATA", "Table Data" },
        { "TABP_ER_DIAGRAM", "ER Diagram" },

        { "TBLH_ALLOWS_NULL", "Allows Null" },
        { "TBLH_ALLOWS_NULL_TTIP", "" },
        { "TBLH_CHECK_ON_COMMIT", "Check On Commit" },
        { "TBLH_CHECK_ON_COMMIT_TTIP", "" },
        { "TBLH_COLUMNS", "Columns" },
        { "TBLH_COLUMNS_TTIP", "" },
        { "TBLH_CONNECTION_ID", "Conn. ID" },
        { "TBLH_CONNECTION_ID_TTIP", "Connection ID" },
        { "TBLH_CONNECTION_NAME", "Conn. Name" },
        { "TBLH_CONNECTION_NAME_TTIP", "Connection Name" },
        { "TBLH_DATABASE_FILE", "Database File" },
        { "TBLH_DATABASE_FILE_TTIP", "" },
        { "TBLH_DATA_TYPE", "Data Type" },
        { "TBLH_DATA_TYPE_TTIP", "" },
        { "TBLH_DESCRIPTION", "Description" },
        { "TBLH_DESCRIPTION_TTIP", "" },
        { "TBLH_FOLDERS", "Folders" },
        { "TBLH_FOLDERS_TTIP", "" },
        { "TBLH_FOREIGN_COLUMN", "Foreign Column" },
        { "TBLH_FOREIGN_COLUMN_TTIP", "" },
        { "TBLH_FOREIGN_COLUMNS", "Foreign Columns" },
        { "TBLH_FOREIGN_COLUMNS_TTIP", "" },
        { "TBLH_ID", "ID" },
        { "TBLH_ID_TTIP", "" },
        { "TBLH_INDEX_TYPE", "Index Type" },
        { "TBLH_INDEX_TYPE_TTIP", "" },
        { "TBLH_MASK", "Mask" },
        { "TBLH_MASK_TTIP", "" },
        { "TBLH_MAX_HASH_SIZE", "Max Hash Size" },
        { "TBLH_MAX_HASH_SIZE_TTIP", "Maximum Hash Size" },
        { "TBLH_NAME", "Name" },
        { "TBLH_NAME_TTIP", "" },
        { "TBLH_NULLS", "Nulls" },
        { "TBLH_NULLS_TTIP", "" },
        { "TBLH_OPTION", "Option" },
        { "TBLH_OPTION_TTIP", "" },
        { "TBLH_ORDER", "Order" },
        { "TBLH_ORDER_TTIP", "" },
        { "TBLH_PAGE_SIZE", "Page Size" },
        { "TBLH_PAGE_SIZE_TTIP", "" },
        { "TBLH_PRIMARY_ALLOWS_NULL", "Pri. Allows Null" },
        { "TBLH_PRIMARY_ALLOWS_NULL_TTIP", "Primary Allows Null" },
        { "TBLH_PRIMARY_COLUMN", "Primary Column" },
        { "TBLH_PRIMARY_COLUMNS", "Pri. Columns" },
        { "TBLH_PRIMARY_COLUMNS_TTIP", "Primary Columns" },
        { "TBLH_PRIMARY_COLUMN_TTIP", "" },
        { "TBLH_PRIMARY_CONSTRAINT", "Pri. Constraint" },
        { "TBLH_PRIMARY_CONSTRAINT_TTIP", "Primary Constraint" },
        { "TBLH_PRIMARY_CONSTRAINT_TYPE", "Pri. Constraint Type" },
        { "TBLH_PRIMARY_CONSTRAINT_TYPE_TTIP", "Primary Constraint Type" },
        { "TBLH_PRIMARY_DATA_TYPE", "Pri. Data Type" },
        { "TBLH_PRIMARY_DATA_TYPE_TTIP", "Primary Data Type" },
        { "TBLH_PRIMARY_ID", "Pri. ID" },
        { "TBLH_PRIMARY_ID_TTIP", "Primary ID" },
        { "TBLH_PRIMARY_INDEX", "Pri. Index" },
        { "TBLH_PRIMARY_INDEX_TTIP", "Primary Index" },
        { "TBLH_PRIMARY_INDEX_TYPE", "Pri. Index Type" },
        { "TBLH_PRIMARY_INDEX_TYPE_TTIP", "Primary Index Type" },
        { "TBLH_PRIMARY_KEY", "PKey" },
        { "TBLH_PRIMARY_KEY_COLUMNS", "Pri. Key Columns" },
        { "TBLH_PRIMARY_KEY_COLUMNS_TTIP", "Primary Key Columns" },
        { "TBLH_PRIMARY_KEY_TTIP", "Primary Key" },
        { "TBLH_PRIMARY_NAME", "Pri. Name" },
        { "TBLH_PRIMARY_NAME_TTIP", "Primary Name" },
        { "TBLH_PRIMARY_TABLE_NAME", "Pri. Table Name" },
        { "TBLH_PRIMARY_TABLE_NAME_TTIP", "Primary Table Name" },
        { "TBLH_PRIMARY_UNIQUE", "Pri. Uniq." },
        { "TBLH_PRIMARY_UNIQUE_TTIP", "Primary Unique" },
        { "TBLH_PRIMARY_VALUE", "Pri. Value" },
        { "TBLH_PRIMARY_VALUE_TTIP", "Primary Value" },
        { "TBLH_SCALE", "Scale" },
        { "TBLH_SCALE_TTIP", "" },
        { "TBLH_SEQUENCE", "Seq." },
        { "TBLH_SEQUENCE_TTIP", "Sequence" },
        { "TBLH_SETTING", "Setting" },
        { "TBLH_SETTING_TTIP", "" },
        { "TBLH_SIZE", "Size" },
        { "TBLH_SIZE_TTIP", "" },
        { "TBLH_SYNC_TYPE", "Sync. Type" },
        { "TBLH_SYNC_TYPE_TTIP", "Synchronization Type" },
        { "TBLH_TABLE_ID", "Table ID" },
        { "TBLH_TABLE_ID_TTIP", "" },
        { "TBLH_TABLE_NAME", "Table Name" },
        { "TBLH_TABLE_NAME_TTIP", "" },
        { "TBLH_TOTAL_CONNECTIONS", "# Conn." },
        { "TBLH_TOTAL_CONNECTIONS_TTIP", "Number of Connections" },
        { "TBLH_TYPE", "Type" },
        { "TBLH_TYPE_TTIP", "" },
        { "TBLH_UNIQUE", "Unique" },
        { "TBLH_UNIQUE_TTIP", "" },
        { "TBLH_USER", "User" },
        { "TBLH_USER_TTIP", "" },
        { "TBLH_VALUE", "Value" },
        { "TBLH_VALUE_TTIP", "" },
        { "TBLH_WHERE_CLAUSE", "Where Clause" },
        { "TBLH_WHERE_CLAUSE_TTIP", "" },

        { "TBLC_ASCENDING", "Ascending" },
        { "TBLC_DATABASE", "Database" },
        { "TBLC_DESCENDING", "Descending" },
        { "TBLC_FOREIGN_KEY", "Foreign key" },
        { "TBLC_FOREIGN_KEY_INDEX", "Foreign key index" },
        { "TBLC_INDEX", "Index" },
        { "TBLC_NONE", "None" },
        { "TBLC_NONE_PARENTHESIZED", "(none)" },
        { "TBLC_PRIMARY_KEY", "Primary key" },
        { "TBLC_PRIMARY_KEY_INDEX", "Primary key index" },
        { "TBLC_SIMPLE", "Simple" },
        { "TBLC_SYNC_TYPE_NORMAL", "Normal" },
        { "TBLC_SYNC_TYPE_NO_SYNC", "Never" },
        { "TBLC_SYNC_TYPE_ALL_SYNC", "Always" },
        { "TBLC_TABLE", "Table" },
        { "TBLC_UNIQUE_CONSTRAINT", "Unique constraint" },
        { "TBLC_UNIQUE_CONSTRAINT_INDEX", "Unique constraint index" },
        { "TBLC_UNIQUE_INDEX", "Unique index" },
        { "TBLC_UNKNOWN_PARENTHESIZED", "(unknown)" },
        { "TBLC_UNNAMED_PARENTHESIZED", "(unnamed)" },

        { "TBLT_COLUMN_NEW", "Column is new" },
        { "TBLT_COLUMN_MARKED_FOR_DELETION", "Column is marked for deletion" },
        { "TBLT_COLUMN_MODIFIED", "Column is modified" },
        { "TBLT_PKEY_CHECKED", "Column is in the primary key" },
        { "TBLT_PKEY_UNCHECKED", "Column is not in the primary key" },
        { "TBLT_NULLS_CHECKED", "Column values can be null" },
        { "TBLT_NULLS_UNCHECKED", "Column values cannot be null" },
        { "TBLT_UNIQUE_CHECKED", "Column values must be unique" },
        { "TBLT_UNIQUE_UNCHECKED", "Column values need not be unique" },
        { "TBLT_VALUE_USER_DEFINED_DEFAULT", "User-defined default: {0}" },
        { "TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING", "User-defined default: {0} (literal string)" },
        { "TBLT_VALUE_SYSTEM_DEFINED_DEFAULT", "System-defined default: {0}" },

        { "TPNL_COPY", "Copy" },
        { "TPNL_ORIGINAL", "Original" },
        { "TPNL_PRIMARY_KEY", "Primary key" },

        { "TSKL_CONNECTED_DB", "Connected Databases" },
        { "TSKL_DB_DESIGN", "Database Design Tasks" },
        { "TSKL_INDEX_DESIGN", "Index Design Tasks" },
        { "TSKL_MODE", "UltraLite Tasks" },
        { "TSKL_OTHER", "Other Tasks" },
        { "TSKL_OTHER_DB", "Other Databases" },
        { "TSKL_PUB_DESIGN", "Publication Design Tasks" },
        { "TSKL_TABLE_DESIGN", "Table Design Tasks" },
        { "TSKL_USER_DESIGN", "User Design Tasks" },

        { "TASK_ADD_COLUMN", "Add a column to this table" },
        { "TASK_ADD_INDEX", "Add an index to this table" },
        { "TASK_CONNECT", "Connect to a database" },
        { "TASK_CONNECT_ANOTHER", "Connect to another database" },
        { "TASK_CREATE_ARTICLE", "Create an article" },
        { "TASK_CREATE_DATABASE", "Create a database" },
        { "TASK_CREATE_INDEX", "Create an index" },
        { "TASK_CREATE_PUB", "Create a publication" },
        { "TASK_CREATE_TABLE", "Create a table" },
        { "TASK_CREATE_USER", "Create a user" },
        { "TASK_EXAMINE_EDIT_TABLE_DATA", "Examine the data in this table" },
        { "TASK_EXAMINE_ER_DIAGRAM", "Examine the ER diagram for this database" },
        { "TASK_HELP_ON_ARTICLES", "Help on articles" },
        { "TASK_HELP_ON_INDEXES", "Help on indexes" },
        { "TASK_HELP_ON_PUBS", "Help on publications" },
        { "TASK_HELP_ON_TABLES", "Help on tables" },
        { "TASK_HELP_ON_USERS", "Help on users" },
        { "TASK_HOME", "Home" },
        { "TASK_OPEN_DATABASE", "View and edit the schema of a database" },
        { "TASK_OTHER_UL", "Other UltraLite tasks" },
        { "TASK_UL_HELP", "Help on UltraLite" },
        { "TASK_UPGRADE_DATABASE", "Upgrade an old database" },
        { "TASK_WORK_WITH_DB", "Work with database '{0}'" },
        { "TASK_WORK_WITH_INDEX", "Work with another index in this database" },
        { "TASK_WORK_WITH_PUB", "Work with another publication in this database" },
        { "TASK_WORK_WITH_TABLE", "Work with another table in this database" },

        // Table warnings
        { "TABLE_WARN_OBJECTS_NOT_COPIED", "Only the columns and primary key of the following tables will be copied to the clipboard. All other information associated with these tables, such as its foreign keys, unique constraints, indexes, triggers, permissions, and table data, will not be copied to the clipboard, and will be deleted if you continue." },

        { "ERRM_UNKNOWN_ERROR", "An unknown error has occurred." },
        { "ERRM_NO_SCJSERV", "The library {0} could not be loaded. This may be because the provider is being re-loaded (in which case you need to restart the viewer) or because the library could not be found in the SQL Anywhere installation. Service management will not be available." },
        { "ERRM_NO_SCULADMIN", "The library {0} could not be loaded. This may be because the provider is being re-loaded (in which case you need to restart the viewer) or because the library could not be found in the SQL Anywhere installation. UltraLite user and option management will not be available." },
        { "ERRM_OLD_SC_VERSION", "The UltraLite 10 plug-in cannot be loaded because the viewer is older than version {0}." },
        { "ERRM_ALREADY_CONNECTED", "You are already connected to this database." },
        { "ERRM_CANT_OBTAIN_DATABASE_INFO", "The information required to display the database in Sybase Central could not be obtained." },
        { "ERRM_RESTORING_CONN_PROF", "The connection profile is invalid. You will need to edit the connection profile to repair it." },
        { "ERRM_CONNECTION_CLOSED", "Sybase Central has determined that its connection to the database '{0}' has been closed. This can occur if the connection times-out, or if the server is shutdown.\n\nThe connection will be deleted." },
        { "ERRM_PASSWORD_CONFIRM_FAILED", "The password was not correctly confirmed. Ensure that the confirmation password exactly matches the password." },
        { "ERRM_ENCRYPTION_KEY_CONFIRM_FAILED", "The encryption key was not correctly confirmed. Ensure that the confirmation encryption key exactly matches the encryption key." },
        { "ERRM_DATATYPE_SIZE_INVALID", "You must specify a positive integer for the size." },
        { "ERRM_DATATYPE_SCALE_INVALID", "You must specify a scale that is less than or equal to the size." },
        { "ERRM_CREATE_DIRECTORY_FAILED", "The directory '{0}' could not be created." },
        { "ERRM_FILE_IS_DIRECTORY", "The file '{0}' is a directory. You must specify a new file." },
        { "ERRM_FILE_EXISTS", "The file '{0}' exists. You must specify a new file." },
        { "ERRM_FILE_DOES_NOT_EXIST", "The file '{0}' does not exist. You must specify an existing file." },
        { "ERRM_FILE_INVALID", "The file '{0}' is not valid." },
        { "ERRM_START_ODBC_ADMIN_FAILED", "The ODBC Administrator could not be launched. Please ensure that the ODBC administrator executable is in your PATH." },
        { "ERRM_SHOWING_HELP", "The requested help could not be displayed. Either the help files for this language are not installed, or they are not configured properly." },
        { "ERRM_CLIPBOARD_INACCESSIBLE", "The Clipboard is currently unavailable and may be in use by another application." },
        { "ERRM_COPY_FAILED", "The selected objects could not be copied to the Clipboard." },
        { "ERRM_PASTE_FAILED", "An object could not be pasted from the Clipboard." },
        { "ERRM_GET_SCRIPT_FAILED", "The object's script could not be determined." },
        { "ERRM_INVALID_NEAREST_CENTURY", "You must specify the nearest century as a number between 0 and 100, inclusive." },
        { "ERRM_INVALID_PRECISION", "You must specify the precision as a number between 0 and 127, inclusive." },
        { "ERRM_INVALID_SCALE", "You must specify the scale as a number less than or equal to the precison." },
        { "ERRM_INVALID_TIMESTAMP_INCREMENT", "You must specify the timestamp increment as a number between 1 and 60,000,000, inclusive." },
        { "ERRM_INVALID_FILENAME", "Invalid filename." },
        { "ERRM_INVALID_DATABASE_FILENAME", "UltraLite database filename must not contain an invalid combination of single quotes, double quotes and/or semi-colons." },
        { "ERRM_INVALID_DATABASE_FILENAME_OLD", "UltraLite database filename must not contain semi-colons." },
        { "ERRM_INVALID_SCHEMAFILE", "UltraLite schema filename must not contain semi-colons." },
        { "ERRM_INVALID_CERT_FILENAME", "Trusted certificates filename is invalid." },
        { "ERRM_INVALID_IDENTITY_FILENAME", "Identity certificates filename is invalid." },
        { "ERRM_INVALID_DATABASE_ID", "You must specify the database ID as a positive number." },
        { "ERRM_INVALID_XML_FILE", "You must specify a valid path to an xml file." },
        { "ERRM_INVALID_SQL_FILE", "You must specify a valid path to a SQL command file." },
        { "ERRM_XML_FILE_DO_NOT_EXIST", "The specified xml file '{0}' does not exist." },
        { "ERRM_DIRECTORY_DO_NOT_EXIST", "The specified directory '{0}' does not exist." },
        { "ERRM_INVALID_USERID", "You must specify a valid user ID." },
        { "ERRM_INVALID_PASSWORD", "You must specify a valid password." },
        { "ERRM_INVALID_WCE", "Filename beginning with wce: is not allowed in this context.  Use an absolute path if a file not on a CE device is desired." },
        { "ERRM_INVALID_BACKUP_FILENAME", "UltraLite backup database filename is invalid." },

        { "DATABASE_ERRM_LOAD_PROPERTIES_FAILED", "The set of properties for the database could not be obtained." },
        { "DATABASE_ERRM_SET_OPTION_FAILED", "The option could not be set." },

        { "TABLE_ERRM_LOAD_SET_FAILED", "The set of tables could not be loaded from the database." },
        { "TABLE_ERRM_CREATE_FAILED", "The table could not be created in the database." },
        { "TABLE_ERRM_RENAME_FAILED", "The table could not be renamed in the database.  Table must be empty for this operation." },
        { "TABLE_ERRM_MODIFY_FAILED", "The table could not be modified in the database." },
        { "TABLE_ERRM_DELETE_FAILED", "The table could not be deleted from the database." },
        { "TABLE_ERRM_TABLE_NAME_EMPTY", "You must specify a table name." },
        { "TABLE_ERRM_NAME_EXISTS_TABLE", "A table with the specified name already exists in this database." },
        { "TABLE_ERRM_ALL_COLUMNS_ALLOW_NULLS", "You cannot create a primary key for this table because all its columns allow nulls." },
        { "TABLE_ERRM_CREATE_PKEY_FAILED", "The table's primary key could not be created." },
        { "TABLE_ERRM_DELETE_PKEY_FAILED", "The table's primary key could not be deleted." },
        { "TABLE_ERRM_CHANGE_PKEY_FAILED", "Unable to change the primary key.  The table must not have any data, and must not have any other tables refering to its primary key." },
        { "PKEY_CHANGE_CONFIRM", "Setting the primary key will result in dropping and re-creating the table.  All data, including changes pending synchronization, will be lost. Are you sure you want to continue?" },
        { "PKEY_DROP_DATA_CONFIRM", "The table contains data.  Do you want to drop the data and continue?" },
        { "PKEY_CHANGE_TITLE", "Set Primary Key" },
        { "TABLE_ERRM_NO_COLUMNS", "You must specify at least one column." },
        { "TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS", "You cannot delete all existing columns from a table. You must first add a new column and save the changes to the database." },
        { "TABLE_ERRM_LOAD_ROW_COUNT_FAILED", "The table's row count could not be obtained from the database." },
        { "TABLE_ERRM_PASTE_NO_PRIMARY_KEY", "Paste operation failed, table that has no primary key column." },

        { "COLUMN_ERRM_LOAD_SET_FAILED", "The set of columns could not be loaded from the database." },
        { "COLUMN_ERRM_CREATE_FAILED", "The column '{0}' could not be created." },
        { "COLUMN_ERRM_MODIFY_FAILED", "The column '{0}' could not be modified." },
        { "COLUMN_ERRM_DELETE_FAILED", "The column '{0}' could not be deleted." },
        { "COLUMN_ERRM_NAME_EMPTY", "You must specify a column name." },
        { "COLUMN_ERRM_NAME_EXISTS", "A column with the specified name already exists." },
        { "COLUMN_ERRM_DATATYPE_EMPTY", "You must specify a data type." },
        { "COLUMN_ERRM_DATATYPE_INVALID", "You must specify a valid UltraLite data type." },

        { "PKEY_ERRM_NO_PRIMARY_KEY", "There must be at least one column in the primary key." },
        { "PKEY_ERRM_NO_APPROPRIATE_COLUMN", "You cannot create a primary key for this table because there are no appropriate columns." },

        { "FKEY_ERRM_LOAD_SET_FAILED", "The set of foreign keys could not be loaded from the database." },
        { "FKEY_ERRM_CREATE_COLUMN_FAILED", "Could not create column '{0}' in table '{1}'." },
        { "FKEY_ERRM_CREATE_FAILED", "The foreign key could not be created in the database." },
        { "FKEY_ERRM_MODIFY_FAILED", "The foreign key could not be modified in the database." },
        { "FKEY_ERRM_DELETE_FAILED", "The foreign key could not be deleted from the database." },
        { "FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS", "You cannot create a foreign key on this table because it has no primary key and no unique constraints." },
        { "FKEY_ERRM_NAME_EMPTY", "You must specify a foreign key name." },
        { "FKEY_ERRM_NAME_EXISTS", "A foreign key with the specified name already exists for this table." },
        { "FKEY_ERRM_LOAD_COLUMNS_FAILED", "The set of columns in the foreign key could not be loaded from the database." },

        { "UNIQUE_ERRM_LOAD_SET_FAILED", "The set of unique constraints could not be loaded from the database." },
        { "UNIQUE_ERRM_CREATE_FAILED", "The unique constraint could not be created in the database." },
        { "UNIQUE_ERRM_MODIFY_FAILED", "The unique constraint could not be modified in the database." },
        { "UNIQUE_ERRM_DELETE_FAILED", "The unique constraint could not be deleted from the database." },
        { "UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS", "You cannot create a unique constraint for this table because all its columns allow nulls." },
        { "UNIQUE_ERRM_NAME_EMPTY", "You must specify a unique constraint name." },
        { "UNIQUE_ERRM_NAME_EXISTS", "A unique constraint with the specified name already exists for this table." },

        { "INDEX_ERRM_LOAD_SET_FAILED", "The set of indexes could not be loaded from the database." },
        { "INDEX_ERRM_CREATE_FAILED", "The index could not be created in the database." },
        { "INDEX_ERRM_MODIFY_FAILED", "The index could not be modified in the database." },
        { "INDEX_ERRM_DELETE_FAILED", "The index could not be deleted from the database." },
        { "INDEX_ERRM_NAME_EMPTY", "You must specify an index name." },
        { "INDEX_ERRM_NAME_EXISTS", "An index or constraint with the specified name already exists for this table." },
        { "INDEX_ERRM_VALIDATE_FAILED", "An error occurred while validating the index '{0}'." },

        { "CONSTRAINT_ERRM_MODIFY_FAILED", "The constraint could not be modified in the database." },
        { "CONSTRAINT_ERRM_NAME_EMPTY", "You must specify a constraint name." },

        { "INDEXCOL_ERRM_LOAD_SET_FAILED", "The set of columns could not be loaded from the database." },

        { "USER_ERRM_LOAD_SET_FAILED", "The set of users could not be loaded from the database." },
        { "USER_ERRM_CREATE_FAILED", "The user could not be created in the database." },
        { "USER_ERRM_TOO_MANY_UIDS", "This database already has the maximum number of users.  You cannot add more users to this database." },
        { "USER_ERRM_MODIFY_FAILED", "The user could not be modified in the database." },
        { "USER_ERRM_DELETE_FAILED", "The user could not be deleted from the database." },
        { "USER_ERRM_NAME_EXISTS_USER", "A user with the specified name already exists in this database." },

        { "PUB_ERRM_LOAD_SET_FAILED", "The set of publications could not be loaded from the database." },
        { "PUB_ERRM_CREATE_FAILED", "The publication could not be created in the database." },
        { "PUB_ERRM_DELETE_FAILED", "The publication could not be deleted from the database." },
        { "PUB_ERRM_MODIFY_FAILED", "The publication could not be modified in the database." },
        { "PUB_ERRM_PASTE_ASA_ARTICLE_FAILED", "The article could not be pasted into the publication." },
        { "PUB_ERRM_PASTE_ASA_PUB_FAILED", "The publication could not be pasted into the database." },
        { "PUB_ERRM_NAME_EMPTY", "You must specify a publication name." },
        { "PUB_ERRM_NAME_AND_OWNER_EXISTS", "A publication with the specified name already exists in this database." },
        { "PUB_ERRM_NO_TABLES", "You must select at least one table." },

        { "ARTICLE_ERRM_LOAD_SET_FAILED", "The set of articles could not be loaded from the database." },
        { "ARTICLE_ERRM_CREATE_FAILED", "The article could not be created in the database." },
        { "ARTICLE_ERRM_MODIFY_FAILED", "The article could not be modified in the database." },
        { "ARTICLE_ERRM_DELETE_FAILED", "The article could not be deleted from the database." },
        { "ARTICLE_ERRM_ARTICLE_EXISTS", "An article for the specified table already exists for this publication." },

        { "UTILITY_NAME_CREATE_DATABASE", "Create Database" },
        { "UTILITY_DESC_CREATE_DATABASE", "Create a new database." },
        { "UTILITY_NAME_LOAD_DATABASE", "Load Database" },
        { "UTILITY_DESC_LOAD_DATABASE", "Load data from an XML file into a database." },
        { "UTILITY_NAME_SYNC_DATABASE", "Synchronize Database" },
        { "UTILITY_DESC_SYNC_DATABASE", "Synchronize an UltraLite database." },
        { "UTILITY_NAME_UPGRADE_DATABASE", "Upgrade Database" },
        { "UTILITY_DESC_UPGRADE_DATABASE", "Upgrade a pre-10.0.0 UltraLite database." },
        { "UTILITY_NAME_BACKUP_DATABASE", "Backup Database" },
        { "UTILITY_DESC_BACKUP_DATABASE", "Backup a database to an archive." },
        { "UTILITY_NAME_RESTORE_DATABASE", "Restore Database" },
        { "UTILITY_DESC_RESTORE_DATABASE", "Restore a database from an archive." },
        { "UTILITY_NAME_UNLOAD_DATABASE", "Unload Database" },
        { "UTILITY_DESC_UNLOAD_DATABASE", "Unload a database into an XML file, SQL command file, or another database." },
        { "UTILITY_NAME_EXTRACT_DATABASE", "Extract Database" },
        { "UTILITY_DESC_EXTRACT_DATABASE", "Extract an UltraLite database from a SQL Anywhere reference database." },
        { "UTILITY_NAME_CONVERT_PALM_DATABASE", "Convert Palm Database" },
        { "UTILITY_DESC_CONVERT_PALM_DATABASE", "Convert an UltraLite Palm database for use with desktop admin tools." },
        { "UTILITY_NAME_ERASE_DATABASE", "Erase Database" },
        { "UTILITY_DESC_ERASE_DATABASE", "Erase a database's files." },
        { "UTILITY_NAME_MIGRATE_CPP_API", "Migrate C++ Application" },
        { "UTILITY_DESC_MIGRATE_CPP_API", "Migrate a pre-10.0.0 (ulgen) generated C++ application to the new C++ Component API." },
        { "UTILITY_NAME_OPEN_INTERACTIVE_SQL", "Open Interactive SQL" },
        { "UTILITY_DESC_OPEN_INTERACTIVE_SQL", "Open an Interactive SQL window." },
        { "UTILITY_NAME_OPEN_ODBC_ADMINISTRATOR", "Open ODBC Administrator" },
        { "UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR", "Manage ODBC Data Sources." },

        { "QUES_CONFIRM_CREATE_DIRECTORY", "The directory '{0}' does not exist. Do you want to create it?" },

        { "WINT_EDIT_CONNECTION_PROFILE", "Edit Connection Profile" },

        // Substrings

        { "SUBT_COPY_SUFFIX", "_copy" }

    };

    /**
     * The base class calls this to get the key and text pairs when it builds its lookup table,
     * which it does before answering the first lookup. After that, it answers lookups from that
     * table. Because the method simply returns the static field, every instance of this bundle
     * draws on the same table of texts. Subclasses or other bundles for other locales would supply
     * their own arrays through the same method.
     */
    @Override
    public Object[][] getContents() {
        // The array itself is returned, not a copy, so what the base class reads is exactly the
        // contents field as built when this class was initialized.
        return contents;
    }
}
