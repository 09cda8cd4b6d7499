/*
 * Supplies the French-locale text for the plugin's user interface and messages as a fixed table of
 * key/value pairs. The class extends java.util.ListResourceBundle, so the base ResourceBundle
 * machinery calls getContents and builds its key lookup from the returned array. The only state is
 * the static table, which every instance shares. ResourceBundle.getBundle picks this class through
 * the _fr suffix of its name, and a key missing here is looked up in the parent bundle if one
 * exists.
 */
package welredex.ultralite.plugin.lang;

import java.util.ListResourceBundle;

/**
 * Specific resources for the locale 'fr'.
 */
public class ULResourceBundle1_fr extends ListResourceBundle {

    static final Object[][] contents = { 
        {"ULPLUG_COPYRIGHT", "Copyright \u00A9 1989-2005, Exampleco Ltd., Copyright partiel 2002-2005, Demosoft Ltd.\n"+
                             "Tous droits r\u00E9serv\u00E9s. Tous droits non publi\u00E9s r\u00E9serv\u00E9s. Ce logiciel contient\n"+
                             "des informations confidentielles de Demosoft Ltd. Use, duplication\n"+
                             "or disclosure of the software and documentation by the U.S. Government is subject to\n"+
                             "restrictions set forth in a license agreement between the Government and Demosoft\n"+
                             "Ltd. or other written agreement specifying the Government's rights to use\n"+
                             "the software and any applicable FAR provisions, for example, FAR 52.227-19.\n\n"+
                             "Ce produit inclut du code soumis au contrat de licence de RSA Security, Inc. Certaines\n"+
                             "parties sous licence IBM sont disponibles sur le site http://oss.software.ibm.com/icu4j/.\n\n"+
                             "Demosoft Ltd., 1 Example Street, Exampletown, 00000, USA"},
    
        // Folder strings
        {"ULPLUG_FOLD_FLDR_UL", "UltraLite 10"},
        {"TABLE_FOLD_FLDR_TABLES", "Tables"},
        {"INDEX_FOLD_FLDR_INDEXES", "Index"},
        {"USER_FOLD_FLDR_USERS", "Utilisateurs"},
        {"PUB_FOLD_FLDR_PUBLICATIONS", "Publications"},
    
        // Creation menu strings
        {"TABLE_TABP_CREA_MENE_TABLE", "&Table..."},
        {"COLUMN_TABP_CREA_MENE_TABLE", "&Table..."},
        {"COLUMN_TABP_CREA_MENE_COLUMN", "&Colonne..."},
        {"CONSTRAINT_TABP_CREA_MENE_FOREIGN_KEY", "&Cl\u00E9 \u00E9trang\u00E8re..."},
        {"CONSTRAINT_TABP_CREA_MENE_UNIQUE_CONSTRAINT", "Contrainte d'&unicit\u00E9..."},
        {"CONSTRAINT_TABP_CREA_MENE_TABLE", "&Table..."},
        {"FKEY_TABP_CREA_MENE_FOREIGN_KEY", "&Cl\u00E9 \u00E9trang\u00E8re..."},
        {"FKEY_TABP_CREA_MENE_TABLE", "&Table..."},
        {"UNIQUE_TABP_CREA_MENE_UNIQUE_CONSTRAINT", "Contrainte d'&unicit\u00E9..."},
        {"UNIQUE_TABP_CREA_MENE_TABLE", "&Table..."},
        {"INDEX_TABP_CREA_MENE_INDEX", "&Index..."},
        {"INDEX_TABP_CREA_MENE_TABLE", "&Table..."},
        {"INDEXCOL_TABP_CREA_MENE_INDEX", "&Index..."},
        {"USER_TABP_CREA_MENE_USER", "&Utilisateur..."},
        {"PUB_TABP_CREA_MENE_PUBLICATION", "&Publication..."},
        {"ARTICLE_TABP_CREA_MENE_ARTICLE", "&Article..."},
        {"ARTICLE_TABP_CREA_MENE_PUBLICATION", "&Publication..."},

        // creation hint strings

        {"CREA_MHNT_NEW_TABLE", "Cr\u00E9e une table."},
        {"CREA_TTIP_NEW_TABLE", "Nouvelle table"},
        {"CREA_MHNT_NEW_COLUMN", "Cr\u00E9e une colonne dans la table."},
        {"CREA_TTIP_NEW_COLUMN", "Nouvelle colonne"},
        {"CREA_MHNT_NEW_FOREIGN_KEY", "Cr\u00E9e une cl\u00E9 \u00E9trang\u00E8re."},
        {"CREA_TTIP_NEW_FOREIGN_KEY", "Nouvelle cl\u00E9 \u00E9trang\u00E8re"},
        {"CREA_MHNT_NEW_UNIQUE_CONSTRAINT", "Cr\u00E9e une contrainte d'unicit\u00E9."},
        {"CREA_TTIP_NEW_UNIQUE_CONSTRAINT", "Nouvelle contrainte d'unicit\u00E9"},
        {"CREA_MHNT_NEW_INDEX", "Cr\u00E9e un index."},
        {"CREA_TTIP_NEW_INDEX", "Nouvel index"},
        {"CREA_MHNT_NEW_USER", "Cr\u00E9e un utilisateur."},
        {"CREA_TTIP_NEW_USER", "Nouvel utilisateur"},
        {"CREA_MHNT_NEW_PUBLICATION", "Cr\u00E9e une publication."},
        {"CREA_TTIP_NEW_PUBLICATION", "Nouvelle publication"},
        {"CREA_MHNT_NEW_ARTICLE", "Cr\u00E9e un article."},
        {"CREA_TTIP_NEW_ARTICLE", "Nouvel article"},
    
        // Folder shell context menu strings
        {"ULPLUG_FOLD_CTXT_MENU_CONNECT", "&Connecter..."},
        {"ULPLUG_FOLD_CTXT_MENU_PREFERENCES", "&Pr\u00E9f\u00E9rences"},
        {"ULPLUG_FOLD_CTXT_MHNT_PREFERENCES", "Affiche les pr\u00E9f\u00E9rences de l'utilisateur pour le module de connexion UltraLite 10."},

        // Utility shell context menu strings
        {"UTILITY_CTXT_MENU_OPEN", "&Ouvrir"},
    
        // ER diagram context menu strings
        {"ER_DIAGRAM_MENU_GO_TO_TABLE", "&Atteindre la table"},
        {"ER_DIAGRAM_MENU_GO_TO_FKEY", "Atteindre la cl\u00E9 \u00E9tran&g\u00E8re"},

        // Database menu context strings
        {"DATABASE_CTXT_MENE_CHOOSE_TABLES", "&Choisir les tables du diagramme ER..."},
        {"DATABASE_CTXT_MHNT_CHOOSE_TABLES", "Permet de choisir les tables \u00E0 afficher dans le diagramme ER."},
        {"DATABASE_CTXT_MENE_PRINT", "&Imprimer..."},
        {"DATABASE_CTXT_MHNT_PRINT", "Imprime le diagramme ER"},        
        {"DATABASE_CTXT_MENU_OPEN_ISQL", "Ouvrir Interactive &SQL"}, 
        {"DATABASE_CTXT_MHNT_OPEN_ISQL", "Ouvre une fen\u00EAtre Interactive SQL "+
                                         "pour chaque base de donn\u00E9es s\u00E9lectionn\u00E9e."},

        {"TABLEEDIT_CTXT_MENU_HIDE_SYS_OBJ", "&Masquer les objets syst\u00E8me"},
        {"TABLEEDIT_CTXT_MENU_SHOW_SYS_OBJ", "Afficher les objets s&yst\u00E8me"},
        {"TABLEEDIT_CTXT_MHNT_HIDE_SYS_OBJ", "Masque les objets syst\u00E8me"},
        {"TABLEEDIT_CTXT_MHNT_SHOW_SYS_OBJ", "Affiche les objets syst\u00E8me"},

        {"DATABASE_CTXT_MENU_OPTIONS", "&Options"},
        {"DATABASE_CTXT_MENU_PROPERTIES", "P&ropri\u00E9t\u00E9s"},
        {"DATABASE_CTXT_MENE_ERASE_DATABASE", "Supprim&er une base de donn\u00E9es..."},
        {"DATABASE_CTXT_MHNT_ERASE_DATABASE", "Supprime une base de donn\u00E9es UltraLite."},
        {"DATABASE_CTXT_MENE_LOAD_DATABASE", "Charger &la base de donn\u00E9es..."},
        {"DATABASE_CTXT_MHNT_LOAD_DATABASE", "Charge un fichier XML dans la base de donn\u00E9es s\u00E9lectionn\u00E9e."},
        {"DATABASE_CTXT_MENE_SYNC_DATABASE", "&Synchroniser la base de donn\u00E9es..."},
        {"DATABASE_CTXT_MHNT_SYNC_DATABASE", "Synchronise une base de donn\u00E9es UltraLite."},
        {"DATABASE_CTXT_MENE_MIGRATE_CPP_API", "Faire &migrer l'application C++..."},
        {"DATABASE_CTXT_MHNT_MIGRATE_CPP_API", "Fait migrer une application C++ ant\u00E9rieure \u00E0 la version 10.0.0 (ulgen) "+
                                               "vers l'API C++ du composant"},
        {"DATABASE_CTXT_MENE_UNLOAD_DATABASE", "D\u00E9c&harger la base de donn\u00E9es..."},
        {"DATABASE_CTXT_MHNT_UNLOAD_DATABASE", "D\u00E9charge la base de donn\u00E9es s\u00E9lectionn\u00E9e dans un "+
                                               "fichier XML, un fichier de commandes SQL ou une autre base."},
        {"DATABASE_CTXT_MENU_DISCONNECT", "&D\u00E9connecter"},
        {"DATABASE_CTXT_MENE_EXTRACT_DATABASE", "E&xtraire (ulinit) la base de donn\u00E9es..."},
        {"DATABASE_CTXT_MHNT_EXTRACT_DATABASE", "Extrait le sch\u00E9ma d'une base de donn\u00E9es SQL Anywhere afin de cr\u00E9er une base UltraLite."},

        // Table folder context menu strings

        {"TABLE_FOLD_CTXT_MENU_PASTE", "&Coller"},

        // Table context menu strings

        {"TABLE_CTXT_MENU_GO_TO_TABLE", "&Atteindre la table"},
        {"TABLE_CTXT_MHNT_GO_TO_TABLE", "S\u00E9lectionne cette table dans le dossier Tables."},
        {"TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL", "Afficher les donn\u00E9es dans Interactive &SQL"},
        {"TABLE_CTXT_MENE_SET_PRIMARY_KEY", "&D\u00E9finir une cl\u00E9 primaire..."},
        {"TABLE_CTXT_TTIP_SET_PRIMARY_KEY", "D\u00E9finir la cl\u00E9 primaire"},
        {"TABLE_CTXT_MHNT_SET_PRIMARY_KEY", "D\u00E9finit la cl\u00E9 primaire des tables s\u00E9lectionn\u00E9es."},
        {"TABLE_CTXT_MENU_CUT", "Cou&per"},
        {"TABLE_CTXT_MENU_COPY", "&Copier"},
        {"TABLE_CTXT_MENU_DELETE", "&Supprimer"},
        {"TABLE_CTXT_MENU_PASTE", "C&oller"},
        {"TABLE_CTXT_MENU_PROPERTIES", "P&ropri\u00E9t\u00E9s"},

        // Column context menu strings

        {"COLUMN_CTXT_MENU_COPY", "&Copier"},
        {"COLUMN_CTXT_MENU_PROPERTIES", "P&ropri\u00E9t\u00E9s"},

        // Foreign key context menu strings

        {"FKEY_CTXT_MENU_GO_TO_PRIMARY_TABLE", "&Atteindre la table primaire"},
        {"FKEY_CTXT_MHNT_GO_TO_PRIMARY_TABLE", "S\u00E9lectionne la table primaire de cette cl\u00E9 \u00E9trang\u00E8re dans le dossier Tables."},
        {"FKEY_CTXT_MENU_COPY", "&Copier"},
        {"FKEY_CTXT_MENU_DELETE", "&Supprimer"},
        {"FKEY_CTXT_MENU_PROPERTIES", "P&ropri\u00E9t\u00E9s"},

        // Unique constraint context menu strings

        {"UNIQUE_CTXT_MENU_COPY", "&Copier"},
        {"UNIQUE_CTXT_MENU_DELETE", "&Supprimer"},
        {"UNIQUE_CTXT_MENU_PROPERTIES", "P&ropri\u00E9t\u00E9s"},

        // Index context menu strings

        {"INDEX_CTXT_MENU_GO_TO_INDEX", "&Atteindre l'index"},
        {"INDEX_CTXT_MHNT_GO_TO_INDEX", "S\u00E9lectionne cet index dans le dossier Index."},
        {"INDEX_CTXT_MENU_GO_TO_TABLE", "&Atteindre la table"},
        {"INDEX_CTXT_MHNT_GO_TO_TABLE", "S\u00E9lectionne la table de cet index dans le dossier Tables."},
        {"INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE", "Atteindre la table \u00E9tran&g\u00E8re"},
        {"INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE", "S\u00E9lectionne la table \u00E9trang\u00E8re de cet index dans le dossier Tables."},
        {"INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE", "Atteindre la table pri&maire"},
        {"INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE", "S\u00E9lectionne la table primaire de cet index dans le dossier Tables."},
        {"INDEX_CTXT_MENU_COPY", "&Copier"},
        {"INDEX_CTXT_MENU_DELETE", "&Supprimer"},
        {"INDEX_CTXT_MENU_PROPERTIES", "P&ropri\u00E9t\u00E9s"},

        // Index column context menu strings

        {"INDEXCOL_CTXT_MENU_PROPERTIES", "P&ropri\u00E9t\u00E9s"},

        // User context menu strings

        {"USER_CTXT_MENU_DELETE", "&Supprimer"},
        {"USER_CTXT_MENU_PROPERTIES", "P&ropri\u00E9t\u00E9s"},

        // Publication folder context menu strings

        {"PUB_FOLD_CTXT_MENU_PASTE", "C&oller"},

        // Publication context menu strings

        {"PUB_CTXT_MENU_CUT", "Cou&per"},
        {"PUB_CTXT_MENU_COPY", "&Copier"},
        {"PUB_CTXT_MENU_DELETE", "&Supprimer"},
        {"PUB_CTXT_MENU_PASTE", "C&oller"},
        {"PUB_CTXT_MENU_PROPERTIES", "P&ropri\u00E9t\u00E9s"},

        // Article context menu strings
    
        {"ARTICLE_CTXT_MENU_GO_TO_TABLE", "&Atteindre la table"},
        {"ARTICLE_CTXT_MHNT_GO_TO_TABLE", "S\u00E9lectionne la table de cet article dans le dossier Tables."},
        {"ARTICLE_CTXT_MENU_CUT", "Cou&per"},
        {"ARTICLE_CTXT_MENU_COPY", "&Copier"},
        {"ARTICLE_CTXT_MENU_DELETE", "&Supprimer"},
        {"ARTICLE_CTXT_MENU_PROPERTIES", "P&ropri\u00E9t\u00E9s"},

        {"CONM_MENU_UL", "&UltraLite 10"},
        {"EXTM_MNAM_UL", "&UltraLite 10"},
        {"EXTM_MENU_PREFERENCES", "Pr\u00E9&f\u00E9rences"},
        {"EXTM_MHNT_PREFERENCES", "Affiche les pr\u00E9f\u00E9rences de l'utilisateur pour le module de connexion "+
                                  "UltraLite 10."},
        {"EXTM_MENE_CREATE_DATABASE", "&Cr\u00E9er une base de donn\u00E9es..."},
        {"EXTM_MENE_ERASE_DATABASE", "Supprim&er une base de donn\u00E9es..."},
        {"EXTM_MENE_LOAD_DATABASE", "Charger &la base de donn\u00E9es..."},
        {"EXTM_MENE_SYNC_DATABASE", "&Synchroniser la base de donn\u00E9es..."},
        {"EXTM_MENE_MIGRATE_CPP_API", "Faire &migrer l'application C++..."},
        {"EXTM_MENE_UPGRADE_DATABASE", "Mettre la &base de donn\u00E9es \u00E0 niveau..."},
        {"EXTM_MENE_UNLOAD_DATABASE", "&D\u00E9charger la base de donn\u00E9es..."},
        {"EXTM_MENE_EXTRACT_DATABASE", "E&xtraire (ulinit) la base de donn\u00E9es..."},
        {"EXTM_MENU_OPEN_INTERACTIVE_SQL", "Ouvrir Interactive &SQL"},
        {"EXTM_MENU_OPEN_ODBC_ADMINISTRATOR", "&Ouvrir l'administrateur ODBC"},

        // Help menu strings

        {"HLPM_MNAM_UL_PLUGIN", "&UltraLite 10"},
        {"HLPM_MENU_HELP_TOPICS", "&Rubriques d'aide"},
        {"HLPM_MHNT_HELP_TOPICS", "Ouvre l'aide d'UltraLite 10."},
        {"HLPM_MENU_ONLINE_RESOURCES", "Ressources en ligne &Demosoft"},
        {"HLPM_MHNT_ONLINE_RESOURCES", "Ouvre les ressources en ligne de SQL Anywhere 10."},
        {"HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES", "&Mises \u00E0 jour disponibles"},
        {"HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES", "V\u00E9rifie sur le site Web de Demosoft la disponibilit\u00E9 "+
                                                 "de mises \u00E0 jour de SQL Anywhere."},
        {"HLPM_MENU_CONFIGURE_UPDATE_CHECKER", "&Configurer le v\u00E9rificateur de mises \u00E0 jour"},
        {"HLPM_MHNT_CONFIGURE_UPDATE_CHECKER", "Permet de d\u00E9terminer \u00E0 quel moment ce logiciel v\u00E9rifie "+
                                               "la disponibilit\u00E9 des mises \u00E0 jour du logiciel."},

        // Edit menu strings                                       

        {"EDIT_TTIP_PRINT", "Imprimer"},

        {"TABLEEDIT_CTXT_MENU_SAVE_TABLE", "Enregis&trer la table"},
        {"TABLEEDIT_CTXT_TTIP_SAVE_TABLE", "Enregistrer la table"},
        {"TABLEEDIT_CTXT_MHNT_SAVE_TABLE", "Enregistre cette table dans la base de donn\u00E9es."},
        {"TABLEEDIT_CTXT_MENU_REVERT", "Re&venir"},
        {"TABLEEDIT_CTXT_MHNT_REVERT", "Annule les modifications actuelles et recharge la table."},
                                                
        {"TABLEEDIT_CTXT_MENU_UNDO", "Ann&uler"},
        {"TABLEEDIT_CTXT_MENU_CUT", "Cou&per"},
        {"TABLEEDIT_CTXT_MENU_COPY", "&Copier"},
        {"TABLEEDIT_CTXT_MENU_DELETE", "&Supprimer"},
        {"TABLEEDIT_CTXT_MENU_PASTE", "C&oller"},
        {"TABLEEDIT_CTXT_MENU_PROPERTIES", "P&ropri\u00E9t\u00E9s"},

        {"TABLEEDIT_QUES_CONFIRM_SAVE", "Voulez-vous enregistrer les modifications apport\u00E9es \u00E0 la table '{0}' ?"},
        {"TABLEEDIT_QUES_CONFIRM_REVERT", "Etes-vous s\u00FBr de vouloir annuler les modifications "+
                                          "apport\u00E9es \u00E0 la table '{0} ?"},

        // PublicationEditor

        {"PUBEDIT_TABP_TABLES", "Tables"},
        {"PUBEDIT_LBCM_AVAILABLE_TABLES", "Ta&bles disponibles :"},
        {"PUBEDIT_BTTN_TABLE_ADD_ARROWS","&Ajouter >>"},
        {"PUBEDIT_BTTN_TABLE_REMOVE_ARROWS", "<< Ret&irer"},
        {"PUBEDIT_LBCM_SELECTED_TABLES", "Tables s\u00E9lectio&nn\u00E9es :"},
        
        {"PUBEDIT_TABP_WHERE_CLAUSES", "Clauses WHERE"},
        {"PUBEDIT_LBCM_WHERE_ARTICLES", "A&rticles :"},
        {"PUBEDIT_SNCM_WHERE_CLAUSE", "L'arti&cle s\u00E9lectionn\u00E9 contient la clause WHERE "+
                                      "suivante (sans le mot-cl\u00E9 WHERE) :"},

        // DataTabPanel-specific strings

        // Buttons
        {"DATA_TABP_MENU_EDIT_ROW", "&Edition"}, 
        {"DATA_TABP_TTIP_EDIT_ROW", "Edition"}, 
        {"DATA_TABP_MHNT_EDIT_ROW", "Modifie la ligne courante"}, 
        {"DATA_TABP_MENU_ADD_ROW", "&Ajouter"}, 
        {"DATA_TABP_TTIP_ADD_ROW", "Ajouter"}, 
        {"DATA_TABP_MHNT_ADD_ROW", "Ajoute une ligne"}, 
        {"DATA_TABP_MENU_UPDATE_ROW", "Mettre \u00E0 &jour"}, 
        {"DATA_TABP_TTIP_UPDATE_ROW", "Mettre \u00E0 jour"}, 
        {"DATA_TABP_MHNT_UPDATE_ROW", "Soumet l'ajout ou la modification en attente."},
        {"DATA_TABP_MENU_CANCEL_ROW", "Annu&ler"},
        {"DATA_TABP_TTIP_CANCEL_ROW", "Annuler"},
        {"DATA_TABP_MHNT_CANCEL_ROW", "Annule l'ajout ou la modification en attente."}, 

        // Response status messages
        {"DATA_TABP_SENT_TABLE_DATA_UPDATE", "Cette op\u00E9ration entra\u00EEne la mise \u00E0 jour de plusieurs "+
                                             "lignes de la table, \u00E0 condition que cette derni\u00E8re ne "+
                                             "comporte pas de cl\u00E9 primaire.", },
        {"DATA_TABP_SENT_TABLE_DATA_NO_UPDATE", "Erreur! Impossible de mettre la ligne \u00E0 jour.\n"+
                                                "\n"+
                                                "Cela peut se produire lors de la mise \u00E0 jour d'une table sans cl\u00E9 primaire ou\n"+
                                                "avec une cl\u00E9 primaire contenant une colonne dont la repr\u00E9sentation textuelle est\n"+
                                                "moins pr\u00E9cise que l'interne (par exemple les colonnes DATE, TIME, TIMESTAMP\n"+
                                                "). La mise \u00E0 jour de ces types de table n'est pas support\u00E9e."},
        {"DATA_TABP_SENT_TABLE_DATA_DELETE", "{0} ligne(s) supprim\u00E9e(s)."}, 
        {"DATA_TABP_SENT_TABLE_DATA_NO_DELETE", "Erreur! Impossible de supprimer la ligne.\n"+
                                                "\n"+
                                                "Cela peut se produire lors de la suppression d'une table sans cl\u00E9 primaire ou\n"+
                                                "avec une cl\u00E9 primaire contenant une colonne dont la repr\u00E9sentation textuelle est\n"+
                                                "moins pr\u00E9cise que l'interne (par exemple les colonnes DATE, TIME, TIMESTAMP\n"+
                                                "). La suppression de lignes dans ce type de table n'est pas support\u00E9e."},

        // Confirmation messages
        {"DATA_TABP_QUES_CONFIRM_DELETE", "Etes-vous s\u00FBr de vouloir supprimer la ligne s\u00E9lectionn\u00E9e ?"},
        {"DATA_TABP_QUES_CONFIRM_UPDATE", "Etes-vous s\u00FBr de vouloir mettre \u00E0 jour la ligne s\u00E9lectionn\u00E9e ?"},
        {"DATA_TABP_QUES_CONFIRM_IMPLICIT_UPDATE", "Cette action entra\u00EEnera la mise \u00E0 jour de la ligne s\u00E9lectionn\u00E9e. "+
                                                   "Etes-vous s\u00FBr de vouloir mettre \u00E0 jour cette ligne ?" },
        {"DATA_TABP_QUES_CONFIRM_CANCEL", "Etes-vous s\u00FBr de vouloir annuler les modifications apport\u00E9es \u00E0 la ligne s\u00E9lectionn\u00E9e ?"},
        {"DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE", "Etes-vous s\u00FBr de vouloir modifier le contenu d'une table syst\u00E8me ?"},

        // Info messages
        {"DATA_TABP_INFO_TABLE_REFRESH", "Les valeurs affich\u00E9es dans la ligne que vous venez de modifier risquent de ne pas correspondre aux "+
                                         "valeurs courantes des colonnes calcul\u00E9es dans la base de donn\u00E9es. Cela est probablement d\u00FB au fait "+
                                         "que la table ne contient pas de cl\u00E9 primaire. (Appuyez sur F5 pour actualiser.)"},

        // Error messages
        {"DATA_TABP_ERRM_CANNOT_GET_ROW", "Erreur ! Erreur survenue lors de la lecture de la ligne."}, 
        {"DATA_TABP_ERRM_CANNOT_UPDATE_ROW", "Erreur ! Impossible de mettre \u00E0 jour la ligne."}, 
        {"DATA_TABP_ERRM_CANNOT_INSERT_ROW", "Erreur ! Impossible d'ins\u00E9rer la ligne."}, 
        {"DATA_TABP_ERRM_CANNOT_DELETE_ROW", "Erreur ! Impossible de supprimer la ligne."},

        // SQLViewer-specific strings
    
        {"SQLVIEWER_CHKB_ENABLE_LOGGING", "Activ&er la consignation"},
        {"SQLVIEWER_CHKB_ADD_DATE_AND_TIME", "Ajouter la &date et l'heure dans le r\u00E9sultat"},
        {"SQLVIEWER_CHKB_WRAP_TEXT", "&Retour \u00E0 la ligne"},

        {"SQLVIEWER_BTTE_SAVE", "Enregi&strer..."},
        {"SQLVIEWER_BTTN_CLEAR", "Eff&acer"},
        {"SQLVIEWER_BTTN_OVERWRITE", "E&craser"},
        {"SQLVIEWER_BTTN_APPEND", "A&jouter"},
        {"SQLVIEWER_BTTN_CANCEL", "Annuler"},

        {"SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER", "Les messages du serveur s'affichent ici lorsque vous vous connectez \u00E0 une base de donn\u00E9es."},

        {"SQLVIEWER_SUBT_SQL_PARAMETER", "Param\u00E8tre"},
        {"SQLVIEWER_LABL_LOGGING", "Consignation"},
    
        {"SQLVIEWER_ERRM_FILE_EXISTS", "Le fichier '{0}' existe d\u00E9j\u00E0.\nVoulez-vous l'\u00E9craser ou y ajouter des messages ?"},
        {"SQLVIEWER_ERRM_FILE_IO_ERROR", "Une erreur est survenue lors de l'enregistrement du fichier {0}.\n"},
    
        // Dialog tooltips
            
        {"TTIP_CHOOSE_TABLES", "Choisir les tables du diagramme ER"},

        // Design details area strings
        {"LABL_DESIGN_DETAILS", "D\u00E9tails de la conception"},
        {"MHNT_DESIGN_DETAILS", "Affiche ou masque les d\u00E9tails en mode conception."},

        // Shared dialog strings

        {"BTTN_OK", "OK"},
        {"BTTN_CANCEL", "Annuler"},
        {"BTTN_CLOSE", "Fermer"},
        {"BTTN_HELP", "Aide"},

        {"LABC_ALGORITHM", "Algorithme :"},
        {"LABC_ALLOWS_NULL", "Valeurs NULL admises :"},
        {"LABC_CASE_SENSITIVE", "Distinction majuscules/minuscules :"},
        {"LABC_CHAR_SET", "Jeu de caract\u00E8res :"},
        {"LABC_CHECK_ON_COMMIT", "V\u00E9rification \u00E0 la validation :"},
        {"LABC_COLLATION", "Classement :"},
        {"LABC_COLUMNS", "Colonnes :"},
        {"LABC_COMMIT_ACTION", "Action Commit :"},
        {"LABC_CONNECTION_NAME", "Nom de la connexion :"},
        {"LABC_DATABASE", "Base de donn\u00E9es :"},
        {"LABC_DATABASE_FILE", "Fichier de base de donn\u00E9es :"},
        {"LABC_DEFAULT_VALUE", "Valeur par d\u00E9faut :"},
        {"LABC_ENCRYPTION_TYPE", "Type de cryptage :"},
        {"LABC_FOREIGN_TABLE", "Table \u00E9trang\u00E8re :"},
        {"LABC_INDEX_TYPE", "Type d'index :"},
        {"LABC_MAX_HASH_SIZE", "Taille de hachage maximale :"},
        {"LABC_NAME", "Nom :"},
        {"LABC_PAGE_SIZE", "Taille de page :"},
        {"LABC_PRIMARY_CONSTRAINT", "Contrainte primaire :"},
        {"LABC_PRIMARY_CONSTRAINT_TYPE", "Type de contrainte primaire :"},
        {"LABC_PRIMARY_KEY", "Cl\u00E9 primaire :"},
        {"LABC_PRIMARY_TABLE", "Table primaire :"},
        {"LABC_PUBLICATION", "Publication :"},
        {"LABC_STATUS", "Etat :"},
        {"LABC_TABLE", "Table :"},
        {"LABC_TYPE", "Type :"},
        {"LABC_UNIQUE", "Unicit\u00E9 :"},
        {"LABC_USER", "Utilisateur :"},

        {"LABL_ARTICLE", "Article"},
        {"LABL_ASCENDING", "Croissant"},
        {"LABL_COLUMN", "Colonne"},
        {"LABL_DATABASE", "Base de donn\u00E9es"},
        {"LABL_DEFAULT", "Par d\u00E9faut"},
        {"LABL_DESCENDING", "D\u00E9croissant"},
        {"LABL_FOREIGN_KEY", "Cl\u00E9 \u00E9trang\u00E8re"},
        {"LABL_FOREIGN_KEY_INDEX", "Index de cl\u00E9 \u00E9trang\u00E8re"},
        {"LABL_INDEX", "Index"},
        {"LABL_NO_DESCRIPTION_AVAILABLE", "Aucune description n'est disponible"},
        {"LABL_NONE", "Aucune"},
        {"LABL_NONE_PARENTHESIZED", "(aucun)"},
        {"LABL_PRIMARY_KEY", "Cl\u00E9 primaire"},
        {"LABL_PRIMARY_KEY_INDEX", "Index de cl\u00E9 primaire"},
        {"LABL_PUBLICATION", "Publication"},
        {"LABL_SIMPLE", "Simple"},
        {"LABL_TABLE", "Table"},
        {"LABL_UNIQUE_CONSTRAINT", "Contrainte d'unicit\u00E9"},
        {"LABL_UNIQUE_CONSTRAINT_INDEX", "Index avec contrainte d'unicit\u00E9"},
        {"LABL_UNIQUE_INDEX", "Index unique"},
        {"LABL_UNKNOWN_PARENTHESIZED", "(inconnu)"},
        {"LABL_UNNAMED_PARENTHESIZED", "(non nomm\u00E9)"},
        {"LABL_USER", "Utilisateur"},

        {"MHNT_CONNECT", "Etablit la connexion \u00E0 une base de donn\u00E9es."},
        {"MHNT_COPY", "Copie les \u00E9l\u00E9ments s\u00E9lectionn\u00E9s dans le Presse-papiers."},
        {"MHNT_CUT", "Supprime les \u00E9l\u00E9ments s\u00E9lectionn\u00E9s et les copie dans le Presse-papiers."},
        {"MHNT_DELETE", "Supprime les \u00E9l\u00E9ments s\u00E9lectionn\u00E9s."},
        {"MHNT_DISCONNECT", "Met fin aux connexions s\u00E9lectionn\u00E9es."},
        {"MHNT_OPEN", "Ouvre les \u00E9l\u00E9ments s\u00E9lectionn\u00E9s."},
        {"MHNT_OPTIONS", "Affiche les options des \u00E9l\u00E9ments s\u00E9lectionn\u00E9s."},
        {"MHNT_PASTE", "Colle dans l'emplacement s\u00E9lectionn\u00E9 les \u00E9l\u00E9ments pr\u00E9sents dans le Presse-papiers."},
        {"MHNT_PROPERTIES", "Affiche les propri\u00E9t\u00E9s des \u00E9l\u00E9ments s\u00E9lectionn\u00E9s."},
        {"MHNT_UNDO", "Annule la pr\u00E9c\u00E9dente modification."},
        {"MHNT_VIEW_DATA_IN_ISQL", "Ouvre une fen\u00EAtre Interactive SQL pour chaque \u00E9l\u00E9ment s\u00E9lectionn\u00E9 et affiche les donn\u00E9es des \u00E9l\u00E9ments."},

        {"TABP_ARTICLES", "Articles"},
        {"TABP_COLUMNS", "Colonnes"},
        {"TABP_CONSTRAINTS", "Contraintes"},
        {"TABP_CONTENTS", "Contenu"},
        {"TABP_DATA", "Donn\u00E9es"},
        {"TABP_DATABASES", "Bases de donn\u00E9es"},
        {"TABP_DATA_TYPE", "Type de donn\u00E9es"},
        {"TABP_EXTENDED_INFO", "Informations \u00E9tendues"},
        {"TABP_FOREIGN_KEYS", "Cl\u00E9s \u00E9trang\u00E8res"},
        {"TABP_GENERAL", "G\u00E9n\u00E9ral"},
        {"TABP_INDEXES", "Index"},
        {"TABP_PUBLICATIONS", "Publications"},
        {"TABP_REFERENCING_CONSTRAINTS", "Contraintes de r\u00E9f\u00E9rencement"},
        {"TABP_REFERENCING_TABLES", "Tables de r\u00E9f\u00E9rencement"},
        {"TABP_TABLES", "Tables"},
        {"TABP_UNIQUE_CONSTRAINTS", "Contraintes d'unicit\u00E9"},
        {"TABP_USERS", "Utilisateurs"},
        {"TABP_UTILITIES", "Utilitaires"},
        {"TABP_VALUE", "Valeur"},
        {"TABP_WHERE_CLAUSE", "Clause WHERE"},
        {"TABP_TABLE_DATA", "Donn\u00E9es de table"},
        {"TABP_ER_DIAGRAM", "Diagramme ER"},
    
        {"TBLH_ALLOWS_NULL", "Valeurs NULL admises"},
        {"TBLH_ALLOWS_NULL_TTIP", ""},
        {"TBLH_CHECK_ON_COMMIT", "V\u00E9rification \u00E0 la validation"},
        {"TBLH_CHECK_ON_COMMIT_TTIP", ""},
        {"TBLH_COLUMNS", "Colonnes"},
        {"TBLH_COLUMNS_TTIP", ""},
        {"TBLH_CONNECTION_ID", "ID conn."},
        {"TBLH_CONNECTION_ID_TTIP", "ID de connexion"},
        {"TBLH_CONNECTION_NAME", "Nom conn."},
        {"TBLH_CONNECTION_NAME_TTIP", "Nom de la connexion"},
        {"TBLH_DATABASE_FILE", "Fichier de base de donn\u00E9es"},
        {"TBLH_DATABASE_FILE_TTIP", ""},
        {"TBLH_DATA_TYPE", "Type de donn\u00E9es"},
        {"TBLH_DATA_TYPE_TTIP", ""},
        {"TBLH_DESCRIPTION", "Description"},
        {"TBLH_DESCRIPTION_TTIP", ""},
        {"TBLH_FOLDERS", "Dossiers"},
        {"TBLH_FOLDERS_TTIP", ""},
        {"TBLH_FOREIGN_COLUMN", "Colonne \u00E9trang\u00E8re"},
        {"TBLH_FOREIGN_COLUMN_TTIP", ""},
        {"TBLH_FOREIGN_COLUMNS", "Colonnes \u00E9trang\u00E8res"},
        {"TBLH_FOREIGN_COLUMNS_TTIP", ""},
        {"TBLH_ID", "ID"},
        {"TBLH_ID_TTIP", ""},
        {"TBLH_INDEX_TYPE", "Type d'index"},
        {"TBLH_INDEX_TYPE_TTIP", ""},
        {"TBLH_MASK", "Masque"},
        {"TBLH_MASK_TTIP", ""},
        {"TBLH_MAX_HASH_SIZE", "Tail. hach. max."},
        {"TBLH_MAX_HASH_SIZE_TTIP", "Taille de hachage maximale"},
        {"TBLH_NAME", "Nom"},
        {"TBLH_NAME_TTIP", ""},
        {"TBLH_NULLS", "Valeurs NULL"},
        {"TBLH_NULLS_TTIP", ""},
        {"TBLH_OPTION", "Option"},
        {"TBLH_OPTION_TTIP", ""},
        {"TBLH_ORDER", "Ordre"},
        {"TBLH_ORDER_TTIP", ""},
        {"TBLH_PAGE_SIZE", "Taille de page"},
        {"TBLH_PAGE_SIZE_TTIP", ""},
        {"TBLH_PRIMARY_ALLOWS_NULL", "NULL admises dans prim."},
        {"TBLH_PRIMARY_ALLOWS_NULL_TTIP", "Table primaire admet colonnes avec valeurs NULL"},
        {"TBLH_PRIMARY_COLUMN", "Colonne primaire"},
        {"TBLH_PRIMARY_COLUMNS", "Colonnes prim."},
        {"TBLH_PRIMARY_COLUMNS_TTIP", "Colonnes primaires"},
        {"TBLH_PRIMARY_COLUMN_TTIP", ""},
        {"TBLH_PRIMARY_CONSTRAINT", "Contrainte prim."},
        {"TBLH_PRIMARY_CONSTRAINT_TTIP", "Contrainte sur table primaire"},
        {"TBLH_PRIMARY_CONSTRAINT_TYPE", "Type contrainte prim."},
        {"TBLH_PRIMARY_CONSTRAINT_TYPE_TTIP", "Type de contrainte sur table primaire"},
        {"TBLH_PRIMARY_DATA_TYPE", "Type donn\u00E9es prim."},
        {"TBLH_PRIMARY_DATA_TYPE_TTIP", "Type de donn\u00E9es dans table primaire"},
        {"TBLH_PRIMARY_ID", "ID prim."},
        {"TBLH_PRIMARY_ID_TTIP", "ID primaire"},
        {"TBLH_PRIMARY_INDEX", "Index prim."},
        {"TBLH_PRIMARY_INDEX_TTIP", "Index primaire"},
        {"TBLH_PRIMARY_INDEX_TYPE", "Type index prim."},
        {"TBLH_PRIMARY_INDEX_TYPE_TTIP", "Type d'index  primaire"},
        {"TBLH_PRIMARY_KEY", "Cl\u00E9P"},
        {"TBLH_PRIMARY_KEY_COLUMNS", "Col. cl\u00E9 prim."},
        {"TBLH_PRIMARY_KEY_COLUMNS_TTIP", "Colonnes de cl\u00E9 primaire"},
        {"TBLH_PRIMARY_KEY_TTIP", "Cl\u00E9 primaire"},
        {"TBLH_PRIMARY_NAME", "Nom prim."},
        {"TBLH_PRIMARY_NAME_TTIP", "Nom de colonne dans table primaire"},
        {"TBLH_PRIMARY_TABLE_NAME", "Nom table prim."},
        {"TBLH_PRIMARY_TABLE_NAME_TTIP", "Nom de la table primaire"},
        {"TBLH_PRIMARY_UNIQUE", "Uni. prim."},
        {"TBLH_PRIMARY_UNIQUE_TTIP", "Unicit\u00E9 dans table primaire"},
        {"TBLH_PRIMARY_VALUE", "Val. prim."},
        {"TBLH_PRIMARY_VALUE_TTIP", "Valeur dans table primaire"},
        {"TBLH_SCALE", "Echelle"},
        {"TBLH_SCALE_TTIP", ""},
        {"TBLH_SEQUENCE", "S\u00E9q."},
        {"TBLH_SEQUENCE_TTIP", "S\u00E9quence"},
        {"TBLH_SETTING", "Param\u00E8tre"},
        {"TBLH_SETTING_TTIP", ""},
        {"TBLH_SIZE", "Taille"},
        {"TBLH_SIZE_TTIP", ""},
        {"TBLH_SYNC_TYPE", "Type de synchronisation"},
        {"TBLH_SYNC_TYPE_TTIP", "Type de synchronisation"},
        {"TBLH_TABLE_ID", "ID de table"},
        {"TBLH_TABLE_ID_TTIP", ""},
        {"TBLH_TABLE_NAME", "Nom de la table"},
        {"TBLH_TABLE_NAME_TTIP", ""},
        {"TBLH_TOTAL_CONNECTIONS", "Nbre conn."},
        {"TBLH_TOTAL_CONNECTIONS_TTIP", "Nombre de connexions"},
        {"TBLH_TYPE", "Type"},
        {"TBLH_TYPE_TTIP", ""},
        {"TBLH_UNIQUE", "Unicit\u00E9"},
        {"TBLH_UNIQUE_TTIP", ""},
        {"TBLH_USER", "Utilisateur"},
        {"TBLH_USER_TTIP", ""},
        {"TBLH_VALUE", "Valeur"},
        {"TBLH_VALUE_TTIP", ""},
        {"TBLH_WHERE_CLAUSE", "Clause WHERE"},
        {"TBLH_WHERE_CLAUSE_TTIP", ""},

        {"TBLC_ASCENDING", "Croissant"},
        {"TBLC_DATABASE", "Base de donn\u00E9es"},
        {"TBLC_DESCENDING", "D\u00E9croissant"},
        {"TBLC_FOREIGN_KEY", "Cl\u00E9 \u00E9trang\u00E8re"},
        {"TBLC_FOREIGN_KEY_INDEX", "Index de cl\u00E9 \u00E9trang\u00E8re"},
        {"TBLC_INDEX", "Index"},
        {"TBLC_NONE", "Aucun"},
        {"TBLC_NONE_PARENTHESIZED", "(aucun)"},
        {"TBLC_PRIMARY_KEY", "Cl\u00E9 primaire"},
        {"TBLC_PRIMARY_KEY_INDEX", "Index de cl\u00E9 primaire"},
        {"TBLC_SIMPLE", "Simple"},
        {"TBLC_SYNC_TYPE_NORMAL", "Normal"},
        {"TBLC_SYNC_TYPE_NO_SYNC", "Jamais"},
        {"TBLC_SYNC_TYPE_ALL_SYNC", "Toujours"},
        {"TBLC_TABLE", "Table"},
        {"TBLC_UNIQUE_CONSTRAINT", "Contrainte d'unicit\u00E9"},
        {"TBLC_UNIQUE_CONSTRAINT_INDEX", "Index de contrainte d'unicit\u00E9"},
        {"TBLC_UNIQUE_INDEX", "Index unique"},
        {"TBLC_UNKNOWN_PARENTHESIZED", "(inconnu)"},
        {"TBLC_UNNAMED_PARENTHESIZED", "(non nomm\u00E9)"},

        {"TBLT_COLUMN_NEW", "Colonne nouvelle"},
        {"TBLT_COLUMN_MARKED_FOR_DELETION", "Colonne marqu\u00E9e pour suppression"},
        {"TBLT_COLUMN_MODIFIED", "Colonne modifi\u00E9e"},

        {"TBLT_PKEY_CHECKED", "Colonne dans la cl\u00E9 primaire"},
        {"TBLT_PKEY_UNCHECKED", "Colonne ext\u00E9rieure \u00E0 la cl\u00E9 primaire"},
        {"TBLT_NULLS_CHECKED", "Colonne admettant les valeurs NULL"},
        {"TBLT_NULLS_UNCHECKED", "Colonne n'admettant pas les valeurs NULL"},
        {"TBLT_UNIQUE_CHECKED", "Colonne n'admettant que des valeurs uniques"},
        {"TBLT_UNIQUE_UNCHECKED", "Colonne admettant des valeurs non uniques"},

        {"TBLT_VALUE_USER_DEFINED_DEFAULT", "Valeur par d\u00E9faut d\u00E9finie par l'utilisateur : {0}"},
        {"TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING", "Valeur par d\u00E9faut d\u00E9finie par l'utilisateur : {0} (cha\u00EEne litt\u00E9rale)"},
        {"TBLT_VALUE_SYSTEM_DEFINED_DEFAULT", "Valeur syst\u00E8me par d\u00E9faut : {0}"},

        {"TPNL_COPY", "Copie"},
        {"TPNL_ORIGINAL", "Original"},
        {"TPNL_PRIMARY_KEY", "Cl\u00E9 primaire"},

        {"TSKL_CONNECTED_DB", "Bases de donn\u00E9es connect\u00E9es"},
        {"TSKL_DB_DESIGN", "T\u00E2ches de conception de base de donn\u00E9es"},
        {"TSKL_INDEX_DESIGN", "T\u00E2ches de conception d'index" },
        {"TSKL_MODE", "T\u00E2ches UltraLite"}, 
        {"TSKL_OTHER", "Autres t\u00E2ches"}, 
        {"TSKL_OTHER_DB", "Autres bases de donn\u00E9es"},
        {"TSKL_PUB_DESIGN", "T\u00E2ches de conception de publications"},
        {"TSKL_TABLE_DESIGN", "T\u00E2ches de conception de tables"},
        {"TSKL_USER_DESIGN", "T\u00E2ches de conception d'utilisateurs"},

        {"TASK_ADD_COLUMN", "Ajouter une colonne dans cette table"},
        {"TASK_ADD_INDEX", "Ajouter un index dans cette table"},
        {"TASK_CONNECT", "Se connecter \u00E0 une base de donn\u00E9es"},
        {"TASK_CONNECT_ANOTHER", "Se connecter \u00E0 une autre base de donn\u00E9es"},
        {"TASK_CREATE_ARTICLE", "Cr\u00E9er un article"},
        {"TASK_CREATE_DATABASE", "Cr\u00E9er une base de donn\u00E9es"},
        {"TASK_CREATE_INDEX", "Cr\u00E9er un index"}, 
        {"TASK_CREATE_PUB", "Cr\u00E9er une publication"}, 
        {"TASK_CREATE_TABLE", "Cr\u00E9er une table"}, 
        {"TASK_CREATE_USER", "Cr\u00E9er un utilisateur"},
        {"TASK_EXAMINE_EDIT_TABLE_DATA", "Examiner les donn\u00E9es de cette table"},
        {"TASK_EXAMINE_ER_DIAGRAM", "Examiner le diagramme ER pour cette base de donn\u00E9es"},
        {"TASK_HELP_ON_ARTICLES", "Aide sur les articles"},
        {"TASK_HELP_ON_INDEXES", "Aide sur les index"},
        {"TASK_HELP_ON_PUBS", "Aide sur les publications"},
        {"TASK_HELP_ON_TABLES", "Aide sur les tables"},
        {"TASK_HELP_ON_USERS", "Aide sur les utilisateurs"},
        {"TASK_HOME", "Accueil"},
        {"TASK_OPEN_DATABASE", "Afficher et modifier le sch\u00E9ma d'une base de donn\u00E9es"}, 
        {"TASK_OTHER_UL", "Autres t\u00E2ches UltraLite"},
        {"TASK_UL_HELP", "Aide sur UltraLite"},
        {"TASK_UPGRADE_DATABASE", "Mettre une ancienne base de donn\u00E9es \u00E0 niveau"},
        {"TASK_WORK_WITH_DB", "Utiliser la base de donn\u00E9es '{0}'"},
        {"TASK_WORK_WITH_INDEX", "Utiliser un autre index de cette base de donn\u00E9es"},
        {"TASK_WORK_WITH_PUB", "Utiliser une autre publication de cette base de donn\u00E9es"},
        {"TASK_WORK_WITH_TABLE", "Utiliser une autre table de cette base de donn\u00E9es"},
    
        // Warning messages

        {"TABLE_WARN_OBJECTS_NOT_COPIED", "Seules les colonnes et la cl\u00E9 primaire des tables suivantes seront copi\u00E9es dans le Presse-papiers. "+
                                          "Les autres informations associ\u00E9es \u00E0 ces tables (cl\u00E9s \u00E9trang\u00E8res, contraintes "+
                                          "d'unicit\u00E9, index, triggers, autorisations et donn\u00E9es) ne seront pas copi\u00E9es dans "+
                                          "le Presse-papiers et seront supprim\u00E9es si vous poursuivez."},
 
        // Exception error messages
        {"ERRM_UNKNOWN_ERROR", "Une erreur inconnue s'est produite."},
        {"ERRM_NO_SCJSERV", "La biblioth\u00E8que {0} n'a pas pu \u00EAtre charg\u00E9e. "+
                            "Il est possible que le fournisseur soit en cours de rechargement "+
                            "(vous devez alors red\u00E9marrer Sybase Central) ou que la biblioth\u00E8que soit introuvable "+
                            "dans l'installation SQL Anywhere. La gestion des services ne sera pas disponible."},
    
        {"ERRM_NO_SCULADMIN", "La biblioth\u00E8que {0} n'a pas pu \u00EAtre charg\u00E9e. "+
                              "Il est possible que le fournisseur soit en cours de rechargement "+
                              "(vous devez alors red\u00E9marrer Sybase Central) ou que la biblioth\u00E8que soit introuvable "+
                              "dans l'installation SQL Anywhere. La gestion des utilisateurs et des options UltraLite ne sera pas disponible."},
    
        {"ERRM_OLD_SC_VERSION", "Le module de connexion UltraLite 10 ne peut pas \u00EAtre charg\u00E9 car la version de Sybase Central "+
                                "est ant\u00E9rieure \u00E0 la version {0}."},
        {"ERRM_ALREADY_CONNECTED", "Vous \u00EAtes d\u00E9j\u00E0 connect\u00E9 \u00E0 cette base de donn\u00E9es."},
        {"ERRM_CANT_OBTAIN_DATABASE_INFO", "Impossible d'obtenir les informations n\u00E9cessaires pour "+
                                           "afficher la base de donn\u00E9es dans Sybase Central."},
        {"ERRM_RESTORING_CONN_PROF", "Le profil de connexion est incorrect. Vous allez devoir le corriger."},
        {"ERRM_CONNECTION_CLOSED", "Sybase Central a d\u00E9tect\u00E9 que sa connexion \u00E0 la base de donn\u00E9es '{0}' a \u00E9t\u00E9 ferm\u00E9e. "+
                                   "Cela peut se produire si le d\u00E9lai de la connexion expire ou si le serveur est arr\u00EAt\u00E9.\n"+
                                   "\nLa connexion sera supprim\u00E9e."},
    
        {"ERRM_PASSWORD_CONFIRM_FAILED", "Le mot de passe saisi pour confirmation est incorrect. Veuillez le corriger."},
        {"ERRM_ENCRYPTION_KEY_CONFIRM_FAILED", "La cl\u00E9 de cryptage saisie pour confirmation est incorrecte. Veuillez la corriger."},

        {"ERRM_DATATYPE_SIZE_INVALID", "Vous devez fournir un entier positif pour la taille."},
        {"ERRM_DATATYPE_SCALE_INVALID", "L'\u00E9chelle doit \u00EAtre inf\u00E9rieure ou \u00E9gale \u00E0 la taille."},

        {"ERRM_CREATE_DIRECTORY_FAILED", "Le r\u00E9pertoire '{0}' n'a pas pu \u00EAtre cr\u00E9\u00E9."},
        {"ERRM_FILE_IS_DIRECTORY", "Le fichier '{0}' est un r\u00E9pertoire. Vous devez d\u00E9signer un nouveau fichier."},
        {"ERRM_FILE_EXISTS", "Le fichier '{0}' existe d\u00E9j\u00E0. Vous devez d\u00E9signer un nouveau fichier."},
        {"ERRM_FILE_DOES_NOT_EXIST", "Le fichier '{0}' n'existe pas. Vous devez d\u00E9signer un fichier existant."},
        {"ERRM_FILE_INVALID", "Le fichier '{0}' est incorrect."},
        {"ERRM_START_ODBC_ADMIN_FAILED", "L'administrateur ODBC n'a pas pu \u00EAtre lanc\u00E9. V\u00E9rifiez que l'ex\u00E9cutable "+
                                         "de l'administrateur ODBC se trouve dans votre CHEMIN."},

        {"ERRM_SHOWING_HELP", "L'aide demand\u00E9e n'a pas pu \u00EAtre affich\u00E9e car les fichiers d'aide de cette langue n'ont pas \u00E9t\u00E9 "+
                              "install\u00E9s ou ne sont pas correctement configur\u00E9s."},

        {"ERRM_CLIPBOARD_INACCESSIBLE", "Le Presse-papiers n'est pas disponible. Il est peut-\u00EAtre utilis\u00E9 par une autre application."},
        {"ERRM_COPY_FAILED", "Les objets s\u00E9lectionn\u00E9s n'ont pas pu \u00EAtre copi\u00E9s dans le Presse-papiers."},
        {"ERRM_PASTE_FAILED", "Un objet n'a pas pu \u00EAtre coll\u00E9 depuis le Presse-papiers."},
        {"ERRM_GET_SCRIPT_FAILED", "Impossible de d\u00E9terminer le script de l'objet."},
        {"ERRM_INVALID_NEAREST_CENTURY", "Vous devez indiquer le si\u00E8cle le plus proche par un nombre compris entre 0 et 100 inclus."},
        {"ERRM_INVALID_PRECISION", "Vous devez indiquer la pr\u00E9cision par un nombre compris entre 0 et 127 inclus."},
        {"ERRM_INVALID_SCALE", "Vous devez indiquer l'\u00E9chelle par un nombre inf\u00E9rieur ou \u00E9gal \u00E0 la pr\u00E9cision."},
        {"ERRM_INVALID_TIMESTAMP_INCREMENT", "Vous devez indiquer l'incr\u00E9mentation d'estampille par un nombre compris entre 1 et 60 000 000 inclus."},
        {"ERRM_INVALID_FILENAME", "Nom de fichier incorrect."},
        {"ERRM_INVALID_DATABASE_FILENAME", "Le nom du fichier de base de donn\u00E9es UltraLite ne doit "+
                                           "contenir aucune combinaison incorrecte d'apostrophes, de guillemets et/ou de points-virgules."},
        {"ERRM_INVALID_DATABASE_FILENAME_OLD", "Le nom du fichier de base de donn\u00E9es UltraLite ne "+
                                               "doit pas contenir de point-virgule."},
        {"ERRM_INVALID_SCHEMAFILE", "Le nom de fichier du sch\u00E9ma UltraLite ne doit pas contenir de point-virgule."},
        {"ERRM_INVALID_CERT_FILENAME", "Le nom du fichier des certificats s\u00E9curis\u00E9s est incorrect."},
        {"ERRM_INVALID_IDENTITY_FILENAME", "Le nom du fichier des certificats d'identit\u00E9 est incorrect."},
        {"ERRM_INVALID_DATABASE_ID", "Vous devez sp\u00E9cifier l'ID de la base de donn\u00E9es sous forme de nombre positif."}, 
        {"ERRM_INVALID_XML_FILE", "Vous devez sp\u00E9cifier un chemin d'acc\u00E8s correct \u00E0 un fichier XML."},
        {"ERRM_INVALID_SQL_FILE", "Vous devez sp\u00E9cifier un chemin d'acc\u00E8s correct \u00E0 un fichier de commandes SQL."},
        {"ERRM_XML_FILE_DO_NOT_EXIST", "Le fichier XML sp\u00E9cifi\u00E9 '{0}' n'existe pas."},
        {"ERRM_DIRECTORY_DO_NOT_EXIST", "Le r\u00E9pertoire sp\u00E9cifi\u00E9 '{0}' n'existe pas."},
        {"ERRM_INVALID_USERID", "Vous devez indiquer un ID utilisateur correct."},
        {"ERRM_INVALID_PASSWORD", "Vous devez indiquer un mot de passe correct."},
        {"ERRM_INVALID_WCE", "Les noms de fichier commen\u00E7ant par wce: sont interdits "+
                             "dans ce contexte. Si vous voulez utiliser un fichier ne "+
                             "figurant pas sur un p\u00E9riph\u00E9rique CE, indiquez un "+
                             "chemin d'acc\u00E8s absolu."},        
        {"ERRM_INVALID_BACKUP_FILENAME", "Le nom de fichier de la base de donn\u00E9es de sauvegarde UltraLite est incorrect."},

        {"DATABASE_ERRM_LOAD_PROPERTIES_FAILED", "Impossible d'obtenir l'ensemble des propri\u00E9t\u00E9s de la base de donn\u00E9es."},
        {"DATABASE_ERRM_SET_OPTION_FAILED", "L'option n'a pas pu \u00EAtre d\u00E9finie."},
    
        {"TABLE_ERRM_LOAD_SET_FAILED", "L'ensemble de tables n'a pas pu \u00EAtre charg\u00E9 depuis la base de donn\u00E9es."},
        {"TABLE_ERRM_CREATE_FAILED", "La table n'a pas pu \u00EAtre cr\u00E9\u00E9e dans la base de donn\u00E9es."},        
        {"TABLE_ERRM_RENAME_FAILED", "La table n'a pas pu \u00EAtre renomm\u00E9e dans la base de donn\u00E9es. Pour cette op\u00E9ration, la table doit \u00EAtre vide."},
        {"TABLE_ERRM_MODIFY_FAILED", "La table n'a pas pu \u00EAtre modifi\u00E9e dans la base de donn\u00E9es."},
        {"TABLE_ERRM_DELETE_FAILED", "La table n'a pas pu \u00EAtre supprim\u00E9e de la base de donn\u00E9es."},         
        {"TABLE_ERRM_TABLE_NAME_EMPTY", "Vous devez fournir un nom de table."},
        {"TABLE_ERRM_NAME_EXISTS_TABLE", "Il existe d\u00E9j\u00E0 une table de ce nom dans cette base de donn\u00E9es."},
        {"TABLE_ERRM_ALL_COLUMNS_ALLOW_NULLS", "Vous ne pouvez pas cr\u00E9er de cl\u00E9 primaire pour cette table car toutes ses colonnes autorisent les valeurs NULL."},
        {"TABLE_ERRM_CREATE_PKEY_FAILED", "La cl\u00E9 primaire de la table n'a pas pu \u00EAtre cr\u00E9\u00E9e."},
        {"TABLE_ERRM_DELETE_PKEY_FAILED", "La cl\u00E9 primaire de la table n'a pas pu \u00EAtre supprim\u00E9e."},
        {"TABLE_ERRM_CHANGE_PKEY_FAILED", "Impossible de modifier la cl\u00E9 primaire. La table doit \u00EAtre vide et sa cl\u00E9 primaire ne doit \u00EAtre r\u00E9f\u00E9renc\u00E9e par aucune autre table."},

        {"PKEY_CHANGE_CONFIRM", "La d\u00E9finition de la cl\u00E9 primaire entra\u00EEnera la suppression et la recr\u00E9ation de la table. "+
                                "Toutes les donn\u00E9es seront perdues, y compris les modifications en attente de synchronisation. "+
                                "Etes-vous s\u00FBr de vouloir continuer ?"},
        {"PKEY_DROP_DATA_CONFIRM", "La table contient des donn\u00E9es. Voulez-vous les supprimer et continuer ?"},
        {"PKEY_CHANGE_TITLE", "D\u00E9finir une cl\u00E9 primaire"},

        {"TABLE_ERRM_NO_COLUMNS", "Vous devez indiquer au moins une colonne."},
        {"TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS", "Vous ne pouvez pas supprimer toutes les colonnes d'une table. Vous devez d'abord "+
                                                        "ajouter une colonne, puis enregistrer les modifications dans la base de donn\u00E9es."},
        {"TABLE_ERRM_LOAD_ROW_COUNT_FAILED", "La base de donn\u00E9es n'a pas pu fournir le nombre de lignes de la table."},
        {"TABLE_ERRM_PASTE_NO_PRIMARY_KEY", "La table n'ayant pas de colonne cl\u00E9 primaire, le collage a \u00E9chou\u00E9."},

        {"COLUMN_ERRM_LOAD_SET_FAILED", "L'ensemble de colonnes n'a pas pu \u00EAtre charg\u00E9 depuis la "+
                                        "base de donn\u00E9es."},
        {"COLUMN_ERRM_CREATE_FAILED", "La colonne '{0}' n'a pas pu \u00EAtre cr\u00E9\u00E9e."},
        {"COLUMN_ERRM_MODIFY_FAILED", "La colonne '{0}' n'a pas pu \u00EAtre modifi\u00E9e."},
        {"COLUMN_ERRM_DELETE_FAILED", "La colonne '{0}' n'a pas pu \u00EAtre supprim\u00E9e."},
        {"COLUMN_ERRM_NAME_EMPTY", "Vous devez fournir un nom de colonne."},
        {"COLUMN_ERRM_NAME_EXISTS", "Il existe d\u00E9j\u00E0 une colonne de ce nom."},
        {"COLUMN_ERRM_DATATYPE_EMPTY", "Vous devez indiquer un type de donn\u00E9es."},
        {"COLUMN_ERRM_DATATYPE_INVALID", "Vous devez indiquer un type de donn\u00E9es "+
                                         "UltraLite correct."},

        {"PKEY_ERRM_NO_PRIMARY_KEY", "La cl\u00E9 primaire doit comporter au moins une colonne."},
        {"PKEY_ERRM_NO_APPROPRIATE_COLUMN", "Vous ne pouvez pas cr\u00E9er de cl\u00E9 primaire pour cette table car aucune colonne ne s'y pr\u00EAte."},

        {"FKEY_ERRM_LOAD_SET_FAILED", "L'ensemble de cl\u00E9s \u00E9trang\u00E8res n'a pas pu \u00EAtre charg\u00E9 depuis la base de donn\u00E9es."},
        {"FKEY_ERRM_CREATE_COLUMN_FAILED", "Impossible de cr\u00E9er la colonne '{0}' dans la table '{1}'."},
        {"FKEY_ERRM_CREATE_FAILED", "La cl\u00E9 \u00E9trang\u00E8re n'a pas pu \u00EAtre cr\u00E9\u00E9e dans la base de donn\u00E9es."},
        {"FKEY_ERRM_MODIFY_FAILED", "La cl\u00E9 \u00E9trang\u00E8re n'a pas pu \u00EAtre modifi\u00E9e dans la base de donn\u00E9es."},
        {"FKEY_ERRM_DELETE_FAILED", "La cl\u00E9 \u00E9trang\u00E8re n'a pas pu \u00EAtre supprim\u00E9e de la base de donn\u00E9es."},
        {"FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS", "Vous ne pouvez pas cr\u00E9er de cl\u00E9 "+
                                                    "\u00E9trang\u00E8re pour cette table car "+
                                                    "elle ne comporte pas de cl\u00E9 primaire, "+
                                                    "ni de contrainte d'unicit\u00E9."},
        {"FKEY_ERRM_NAME_EMPTY", "Vous devez fournir un nom de cl\u00E9 \u00E9trang\u00E8re."},
        {"FKEY_ERRM_NAME_EXISTS", "Il existe d\u00E9j\u00E0 une cl\u00E9 \u00E9trang\u00E8re de ce nom pour cette table."},
        {"FKEY_ERRM_LOAD_COLUMNS_FAILED", "L'ensemble de colonnes de la cl\u00E9 \u00E9trang\u00E8re n'a pas pu \u00EAtre charg\u00E9 depuis la base de donn\u00E9es."},

        {"UNIQUE_ERRM_LOAD_SET_FAILED", "L'ensemble de contraintes d'unicit\u00E9 n'a pas pu \u00EAtre charg\u00E9 depuis la base de donn\u00E9es."},
        {"UNIQUE_ERRM_CREATE_FAILED", "La contrainte d'unicit\u00E9 n'a pas pu \u00EAtre cr\u00E9\u00E9e dans la base de donn\u00E9es."},
        {"UNIQUE_ERRM_MODIFY_FAILED", "La contrainte d'unicit\u00E9 n'a pas pu \u00EAtre modifi\u00E9e dans la base de donn\u00E9es."},
        {"UNIQUE_ERRM_DELETE_FAILED", "La contrainte d'unicit\u00E9 n'a pas pu \u00EAtre supprim\u00E9e de la base de donn\u00E9es."},
        {"UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS", "Vous ne pouvez pas cr\u00E9er de contrainte d'unicit\u00E9 pour cette table car toutes ses colonnes autorisent les valeurs NULL."},
        {"UNIQUE_ERRM_NAME_EMPTY", "Vous devez fournir un nom de contrainte d'unicit\u00E9."},
        {"UNIQUE_ERRM_NAME_EXISTS", "Il existe d\u00E9j\u00E0 une contrainte d'unicit\u00E9 de ce nom pour cette table."},

        {"INDEX_ERRM_LOAD_SET_FAILED", "L'ensemble d'index n'a pas pu \u00EAtre charg\u00E9 depuis la base de donn\u00E9es."},
        {"INDEX_ERRM_CREATE_FAILED", "L'index n'a pas pu \u00EAtre cr\u00E9\u00E9 dans la base de donn\u00E9es."},
        {"INDEX_ERRM_MODIFY_FAILED", "L'index n'a pas pu \u00EAtre modifi\u00E9 dans la base de donn\u00E9es."},
        {"INDEX_ERRM_DELETE_FAILED", "L'index n'a pas pu \u00EAtre supprim\u00E9 de la base de donn\u00E9es."},
        {"INDEX_ERRM_NAME_EMPTY", "Vous devez fournir un nom d'index."},
        {"INDEX_ERRM_NAME_EXISTS", "Il existe d\u00E9j\u00E0 un index ou une contrainte de ce nom pour cette table."}, 
        {"INDEX_ERRM_VALIDATE_FAILED", "Une erreur est survenue lors de la validation de l'index '{0}'."},

        {"CONSTRAINT_ERRM_MODIFY_FAILED", "La contrainte n'a pas pu \u00EAtre modifi\u00E9e dans la base de donn\u00E9es."},
        {"CONSTRAINT_ERRM_NAME_EMPTY", "Vous devez indiquer un nom de contrainte."},

        {"INDEXCOL_ERRM_LOAD_SET_FAILED", "L'ensemble de colonnes n'a pas pu \u00EAtre charg\u00E9 depuis la base de donn\u00E9es."},

        {"USER_ERRM_LOAD_SET_FAILED", "L'ensemble d'utilisateurs n'a pas pu \u00EAtre charg\u00E9 depuis la base de donn\u00E9es."},
        {"USER_ERRM_CREATE_FAILED", "L'utilisateur n'a pas pu \u00EAtre cr\u00E9\u00E9 dans la base de donn\u00E9es."},
        {"USER_ERRM_TOO_MANY_UIDS", "Le nombre maximal d'utilisateurs a d\u00E9j\u00E0 \u00E9t\u00E9 atteint pour cette base de donn\u00E9es. Vous ne pouvez pas y ajouter d'autres utilisateurs."},
        {"USER_ERRM_MODIFY_FAILED", "L'utilisateur n'a pas pu \u00EAtre modifi\u00E9 dans la base de donn\u00E9es."},
        {"USER_ERRM_DELETE_FAILED", "L'utilisateur n'a pas pu \u00EAtre supprim\u00E9 de la base de donn\u00E9es."},
        {"USER_ERRM_NAME_EXISTS_USER", "Il existe d\u00E9j\u00E0 un utilisateur de ce nom dans cette base de donn\u00E9es."},

        {"PUB_ERRM_LOAD_SET_FAILED", "L'ensemble de publications n'a pas pu \u00EAtre charg\u00E9 depuis la base de donn\u00E9es."},
        {"PUB_ERRM_CREATE_FAILED", "La publication n'a pas pu \u00EAtre cr\u00E9\u00E9e dans la base de donn\u00E9es."},
        {"PUB_ERRM_DELETE_FAILED", "La publication n'a pas pu \u00EAtre supprim\u00E9e de la base de donn\u00E9es."},
        {"PUB_ERRM_MODIFY_FAILED", "La publication n'a pas pu \u00EAtre modifi\u00E9e dans la base de donn\u00E9es."},
        {"PUB_ERRM_PASTE_ASA_ARTICLE_FAILED", "L'article n'a pas pu \u00EAtre coll\u00E9 dans la publication."},
        {"PUB_ERRM_PASTE_ASA_PUB_FAILED", "La publication n'a pas pu \u00EAtre coll\u00E9e dans la base de donn\u00E9es."},
        {"PUB_ERRM_NAME_EMPTY", "Vous devez fournir un nom de publication."},
        {"PUB_ERRM_NAME_AND_OWNER_EXISTS", "Il existe d\u00E9j\u00E0 une publication de ce nom dans cette base de donn\u00E9es."},
        {"PUB_ERRM_NO_TABLES", "Vous devez s\u00E9lectionner au moins une table."},

        {"ARTICLE_ERRM_LOAD_SET_FAILED", "L'ensemble d'articles n'a pas pu \u00EAtre charg\u00E9 depuis la base de donn\u00E9es."},
        {"ARTICLE_ERRM_CREATE_FAILED", "L'article n'a pas pu \u00EAtre cr\u00E9\u00E9 dans la base de donn\u00E9es."},
        {"ARTICLE_ERRM_MODIFY_FAILED", "L'article n'a pas pu \u00EAtre modifi\u00E9 dans la base de donn\u00E9es."},
        {"ARTICLE_ERRM_DELETE_FAILED", "L'article n'a pas pu \u00EAtre supprim\u00E9 de la base de donn\u00E9es."},
        {"ARTICLE_ERRM_ARTICLE_EXISTS", "Il existe d\u00E9j\u00E0 un article pour la table indiqu\u00E9e pour cette publication."},

        // Utility name and description strings
    
        {"UTILITY_NAME_CREATE_DATABASE", "Cr\u00E9er une base de donn\u00E9es"},
        {"UTILITY_DESC_CREATE_DATABASE", "Cr\u00E9e une base de donn\u00E9es."},

        {"UTILITY_NAME_LOAD_DATABASE", "Charger une base de donn\u00E9es"},
        {"UTILITY_DESC_LOAD_DATABASE", "Charge des donn\u00E9es dans la base \u00E0 partir d'un fichier XML."},

        {"UTILITY_NAME_SYNC_DATABASE", "Synchroniser la base de donn\u00E9es"},
        {"UTILITY_DESC_SYNC_DATABASE", "Synchronise une base de donn\u00E9es UltraLite."},

        {"UTILITY_NAME_UPGRADE_DATABASE", "Mettre la base de donn\u00E9es \u00E0 niveau"},
        {"UTILITY_DESC_UPGRADE_DATABASE", "Met \u00E0 niveau une base de donn\u00E9es UltraLite ant\u00E9rieure \u00E0 la version 10.0.0."},

        {"UTILITY_NAME_BACKUP_DATABASE", "Sauvegarder la base de donn\u00E9es"},
        {"UTILITY_DESC_BACKUP_DATABASE", "Sauvegarde d'une base de donn\u00E9es dans une archive."},

        {"UTILITY_NAME_RESTORE_DATABASE", "Restaurer la base de donn\u00E9es"},
        {"UTILITY_DESC_RESTORE_DATABASE", "Restaure une base de donn\u00E9es archiv\u00E9e."},

        {"UTILITY_NAME_UNLOAD_DATABASE", "D\u00E9charger la base de donn\u00E9es"},
        {"UTILITY_DESC_UNLOAD_DATABASE", "D\u00E9charge une base de donn\u00E9es dans un fichier XML, un fichier de commandes SQL ou une autre base."},

        {"UTILITY_NAME_EXTRACT_DATABASE", "Extraire la base de donn\u00E9es"},
        {"UTILITY_DESC_EXTRACT_DATABASE", "Extrait une base de donn\u00E9es UltraLite d'une base de donn\u00E9es SQL Anywhere de r\u00E9f\u00E9rence."},
    
        {"UTILITY_NAME_CONVERT_PALM_DATABASE", "Convertir une base de donn\u00E9es Palm"},
        {"UTILITY_DESC_CONVERT_PALM_DATABASE", "Convertit une base de donn\u00E9es UltraLite Palm afin qu'elle soit utilisable avec des outils bureautiques."},
    
        {"UTILITY_NAME_ERASE_DATABASE", "Supprimer la base de donn\u00E9es"},
        {"UTILITY_DESC_ERASE_DATABASE", "Supprime les fichiers d'une base de donn\u00E9es."},

        {"UTILITY_NAME_MIGRATE_CPP_API", "Faire migrer l'application C++"},
        {"UTILITY_DESC_MIGRATE_CPP_API", "Fait migrer une application C++ g\u00E9n\u00E9r\u00E9e avant la version 10.0.0 (ulgen) vers la nouvelle API du composant C++."},

        {"UTILITY_NAME_OPEN_INTERACTIVE_SQL", "Ouvrir Interactive SQL"},
        {"UTILITY_DESC_OPEN_INTERACTIVE_SQL", "Ouvre une fen\u00EAtre Interactive SQL."},

        {"UTILITY_NAME_OPEN_ODBC_ADMINISTRATOR", "Ouvrir l'administrateur ODBC"},
        {"UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR", "G\u00E8re les sources de donn\u00E9es ODBC."},

        // Question strings
    
        {"QUES_CONFIRM_CREATE_DIRECTORY", "Le r\u00E9pertoire '{0}' n'existe pas. Voulez-vous le cr\u00E9er ?"},

        // Window Titles
        {"WINT_EDIT_CONNECTION_PROFILE", "Modifier le profil de connexion"},
    
        // Subtitles
        {"SUBT_COPY_SUFFIX", "_copie"},
    };

    /**
     * Returns the contents of this ResourceBundle.
     */
    @Override
    public Object[][] getContents () {
        // The static array itself is returned, not a copy, so every instance and every caller gets
        // the same object. ListResourceBundle reads it once per bundle instance, on first lookup,
        // to build its map. Changing the array after that point does not change values that bundle
        // has already loaded.
        return contents;
    }
}
