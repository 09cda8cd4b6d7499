/*
 * Defines the string keys for the plugin's settings as constants of an interface, where they are
 * implicitly public, static and final. Other code can refer to a setting through one shared name
 * instead of repeating the literal.
 */
package welredex.ultralite.plugin;

interface PluginPreferences {
    /**
     * Each value is a distinct string. Giving two constants the same value would make them name
     * one and the same setting.
     */
    public static final String WARN_IF_USER_NOT_DBA            = "WarnIfUserNotDba";
    public static final String INFORM_OF_BREAKPOINT_HIT        = "InformOfBreakpointHit";
    public static final String INFORM_OF_BREAKPOINT_CANCEL     = "InformOfBreakpointCancel";
    /**
     * Constant names and their values do not always match word for word. For example, PERMS here
     * becomes Permissions, so a key must be taken from the constant and never rebuilt from its
     * name.
     */
    public static final String CONFIRM_GRANT_PERMS             = "ConfirmGrantPermissions";
    public static final String CONFIRM_CREATE_SQLREMOTE_SUB   = "ConfirmCreateSQLRemoteSubscription";
    public static final String CONFIRM_CREATE_SYNCH_SUB        = "ConfirmCreateSynchronizationSubscription";
    public static final String CONFIRM_DELETE_ROW              = "ConfirmDeleteRow";
    public static final String CONFIRM_UPDATE_ROW              = "ConfirmUpdateRow";
    public static final String CONFIRM_IMPLICIT_UPDATE_ROW     = "ConfirmImplicitUpdateRow";
    public static final String CONFIRM_CANCEL_ROW              = "ConfirmCancelRow";
    public static final String SHOW_DATABASE_WIZ_INTRO         = "ShowCreateDatabaseWizIntro";
    public static final String SHOW_ERASE_WIZ_INTRO            = "ShowEraseDatabaseWizIntro";
    public static final String SHOW_EXTRACT_WIZ_INTRO          = "ShowExtractDatabaseWizIntro";
    public static final String SHOW_LOAD_WIZ_INTRO             = "ShowLoadDatabaseWizIntro";
    public static final String SHOW_MIGRATE_CPP_API_WIZ_INTRO  = "ShowMigrateCppApiWizIntro";
    public static final String SHOW_SYNC_WIZ_INTRO             = "ShowSyncDatabaseWizIntro";
    public static final String SHOW_UNLOAD_WIZ_INTRO           = "ShowUnloadDatabaseWizIntro";
    public static final String SHOW_UPGRADE_WIZ_INTRO          = "ShowUpgradeDatabaseWizIntro";
    public static final String CLOSE_WIZ_MESSAGES_WINDOW       = "CloseWizMessagesWindow";
    public static final String SHOW_PROFILE_WIZ_INTRO          = "ShowProfileWizIntro";
    public static final String SHOW_PROFILE_WIZ                = "ShowProfileWiz";
    /**
     * Of all the keys, this is the only one whose name refers to a font rather than a warning,
     * confirmation or wizard page.
     */
    public static final String TABLE_DATA_FONT                 = "TableDataFont";
}
