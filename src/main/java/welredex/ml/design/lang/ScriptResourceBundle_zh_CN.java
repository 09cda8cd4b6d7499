/*
 * Supplies the Simplified Chinese text for one locale as a fixed table of key/value string pairs,
 * which the standard ResourceBundle lookup reads through getContents. The entries fall into two
 * groups. Keys starting with SCRIPT_ hold messages and comment text for generated scripts, and
 * many carry numbered placeholders such as {0}, {1}, {2} and {3}, so callers must pass arguments
 * in that positional order. Keys starting with DBLSN_OPT_ hold ready-made lines that each begin
 * with "#" and end with "\n", so they can be concatenated directly as comment lines of a text
 * file. Every key must also be spelled exactly as callers and the other locale bundles spell it,
 * because a key missing here falls back to a parent bundle rather than failing.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese strings for the script utilities.
 * <p>
 * The naming scheme is as follows:
 * <ul>
 * <li>SCRIPT_XXX_ERRM - Error messages. These should be translated.
 * <li>SCRIPT_XXX_WARN - Warnings. These should be translated.
 * <li>SCRIPT_XXX_COMM - Comments. These should be translated.
 * </ul>
 */
public class ScriptResourceBundle_zh_CN
extends ListResourceBundle {
    
    // These are the contents for the resource bundle. Each
    // entry contains an object key/value pair - for example,
    // new Object[] { "OBJECT_KEY", "Value" }); Note that the
    // object key should be unique for each object--otherwise,
    // one will override the other, and you will have undesired
    // results.
    private Object[][] _contents = new Object [][]  
    {
        {   "SCRIPT_SQL_COMM", "{0}" },
        { "SCRIPT_CONSOLIDATED_STRING", "\u7edf\u4e00" },
        { "SCRIPT_CONSOLIDATED_CONNECTION_STRING", "\u7edf\u4e00\u6570\u636e\u5e93\u7684 {0} \u8fde\u63a5\u5b57\u7b26\u4e32\uff08\u4f8b\u5982 \"DSN=my_dsn;UID=my_user;PWD=my_pwd\"\uff09" },
        { "SCRIPT_CONSOLIDATED_CONNECTION_STRING_ORA", "\u7edf\u4e00\u6570\u636e\u5e93\u7684 sqlplus \u8fde\u63a5\u5b57\u7b26\u4e32\uff08\u4f8b\u5982 \"user/pwd@server\"\uff09" },
        { "SCRIPT_CREATE_INDEX_FOR_SCRIPT_COMM", "\u4e3a '{0}' \u811a\u672c\u521b\u5efa\u4e00\u4e2a\u7d22\u5f15\u3002" },
        { "SCRIPT_CREATE_SCHEMA_FOR_TABLE_COMM", "\u521b\u5efa\u4e0e\u8868 '{0}' \u76f8\u5173\u7684\u6a21\u5f0f\u3002" },
        { "SCRIPT_CREATE_SHADOW_DELETE_TABLE_COMM", "\u521b\u5efa\u5f71\u5b50\u5220\u9664\u8868 '{0}'\u3002" },
        { "SCRIPT_CREATE_SHADOW_DELETE_TRIGGER_COMM", "\u521b\u5efa\u5f71\u5b50\u5220\u9664\u89e6\u53d1\u5668 '{0}'\u3002" },
        { "SCRIPT_CREATE_SHADOW_TIMESTAMP_TABLE_COMM", "\u521b\u5efa\u5f71\u5b50\u65f6\u95f4\u6233\u8868 '{0}'\u3002" },
        { "SCRIPT_CREATE_SHADOW_TIMESTAMP_TRIGGER_COMM", "\u521b\u5efa\u5f71\u5b50\u65f6\u95f4\u6233\u89e6\u53d1\u5668 '{0}'\u3002" },
        { "SCRIPT_CREATE_DELETE_TRACKING_COL_COMM", "\u521b\u5efa\u5220\u9664\u8ddf\u8e2a\u5217 '{0}'\u3002" },
        { "SCRIPT_CREATE_PUBLICATION_COMM", "\u521b\u5efa\u53d1\u5e03 '{0}'\u3002" },
        { "SCRIPT_CREATE_SUBSCRIPTION_COMM", "\u4e3a '{1}' \u521b\u5efa '{0}' \u9884\u8ba2\u3002" },
        { "SCRIPT_CREATE_TABLE_COMM", "\u521b\u5efa\u8868 '{0}'\u3002" },
        { "SCRIPT_CREATE_TIMESTAMP_COL_COMM", "\u521b\u5efa\u65f6\u95f4\u6233\u5217 '{0}'\u3002" },
        { "SCRIPT_CREATE_TIMESTAMP_TRIGGER_COMM", "\u521b\u5efa\u65f6\u95f4\u6233\u89e6\u53d1\u5668 '{0}'\u3002" },
        { "SCRIPT_CREATE_SUBSET_COL_COMM", "\u521b\u5efa\u5b50\u96c6\u5217 '{0}'\u3002" },
        { "SCRIPT_CREATE_USER_COMM", "\u521b\u5efa\u7528\u6237 '{0}'\u3002" },
        { "SCRIPT_CUSTOM_CONFLICT_RESOULTION_COMM", "\u5728\u6b64\u5904\u653e\u7f6e\u81ea\u5b9a\u4e49\u51b2\u7a81\u89e3\u51b3\u903b\u8f91\u3002\u53ef\u83b7\u5f97\u7684\u8fdc\u7a0b\u65e7\u884c\u503c\u5982\u4e0b:\n\n{0}\n\n\u53ef\u83b7\u5f97\u7684\u8fdc\u7a0b\u65b0\u884c\u503c\u5982\u4e0b:\n\n{1}" },
        { "SCRIPT_CUSTOM_TABLE_SCRIPT_WARN", "\u8b66\u544a:\u5fc5\u987b\u8986\u76d6\u8868 '{1}' \u7684\u811a\u672c '{0}'\u3002" },
        { "SCRIPT_DATABASE_DOES_NOT_SUPPORT_SQL_COMM", "{0} \u4e0d\u652f\u6301 '{1}' \u8bed\u53e5\u3002" },
        { "SCRIPT_DELETE_ROW_FROM_CONSOLIDATED_DATABASE_COMM", "\u4ece\u7edf\u4e00\u6570\u636e\u5e93\u5220\u9664\u884c\u3002" },
        { "SCRIPT_DELETE_ROW_FROM_SHADOW_DELETE_TABLE_COMM", "\u4ece\u5f71\u5b50\u5220\u9664\u8868\u5220\u9664\u884c\u3002\uff08\u53ea\u6709\u80fd\u591f\u91cd\u65b0\u63d2\u5165\u5df2\u5220\u9664\u7684\u4e3b\u952e\u65f6\uff0c\u624d\u9700\u8981\u6b64\u89e6\u53d1\u5668\u3002\uff09" },
        { "SCRIPT_DELETE_ROW_FROM_SHADOW_TIMESTAMP_TABLE_COMM", "\u4ece\u5f71\u5b50\u65f6\u95f4\u6233\u8868\u5220\u9664\u884c\u3002" },
        { "SCRIPT_DISPLAY_USAGE_COMM", "\u663e\u793a\u7528\u6cd5" },
        { "SCRIPT_DROP_DELETE_TRACKING_COL_COMM", "\u5220\u9664\u5220\u9664\u8ddf\u8e2a\u5217 '{0}'\u3002" },
        { "SCRIPT_DROP_INDEX_FOR_SCRIPT_COMM", "\u5220\u9664 '{0}' \u811a\u672c\u7684\u7d22\u5f15\u3002" },
        { "SCRIPT_DROP_PUBLICATION_COMM", "\u5220\u9664\u53d1\u5e03 '{0}'\u3002" },
        { "SCRIPT_DROP_SCHEMA_FOR_TABLE_COMM", "\u6b63\u5728\u5220\u9664\u4e0e\u8868 '{0}' \u76f8\u5173\u7684\u6a21\u5f0f\u3002" },
        { "SCRIPT_DROP_SHADOW_DELETE_TABLE_COMM", "\u5220\u9664\u5f71\u5b50\u5220\u9664\u8868 '{0}'\u3002" },
        { "SCRIPT_DROP_SHADOW_DELETE_TRIGGER_COMM", "\u5220\u9664\u5f71\u5b50\u5220\u9664\u89e6\u53d1\u5668 '{0}'\u3002" },
        { "SCRIPT_DROP_SHADOW_TIMESTAMP_TRIGGER_COMM", "\u5220\u9664\u5f71\u5b50\u65f6\u95f4\u6233\u89e6\u53d1\u5668 '{0}'\u3002" },
        { "SCRIPT_DROP_SHADOW_TIMESTAMP_TABLE_COMM", "\u5220\u9664\u5f71\u5b50\u65f6\u95f4\u6233\u8868 '{0}'\u3002" },
        { "SCRIPT_DROP_SUBSCRIPTION_COMM", "\u5220\u9664 '{1}' \u7684 '{0}' \u9884\u8ba2\u3002" },
        { "SCRIPT_DROP_TABLE_COMM", "\u5220\u9664\u8868 '{0}'\u3002" },
        { "SCRIPT_DROP_TIMESTAMP_COL_COMM", "\u5220\u9664\u65f6\u95f4\u6233\u5217\u3002" },
        { "SCRIPT_DROP_TIMESTAMP_TRIGGER_COMM", "\u5220\u9664\u65f6\u95f4\u6233\u89e6\u53d1\u5668 '{0}'\u3002" },
        { "SCRIPT_DROP_USER_COMM", "\u5220\u9664\u7528\u6237 '{0}'\u3002" },
        { "SCRIPT_DROP_SUBSET_COL_COMM", "\u5220\u9664\u5b50\u96c6\u5217 '{0}'\u3002" },
        { "SCRIPT_EXECUTING_COMMANDS_COMM", "\u6267\u884c\u547d\u4ee4. . ." },
        { "SCRIPT_FAILED_TO_GENERATE_SHADOW_DELETE_TRIGGER_ERRM", "\u9519\u8bef: \u672a\u80fd\u751f\u6210\u5f71\u5b50\u5220\u9664\u89e6\u53d1\u5668\u3002" },
        { "SCRIPT_FAILED_TO_GENERATE_SHADOW_TIMESTAMP_TRIGGER_ERRM", "\u9519\u8bef: \u672a\u80fd\u751f\u6210\u5f71\u5b50\u65f6\u95f4\u6233\u89e6\u53d1\u5668\u3002" },
        { "SCRIPT_FAILED_TO_GENERATE_SQL_STATEMENT_ERRM", "\u9519\u8bef: \u672a\u80fd\u751f\u6210 '{0}' \u8bed\u53e5\u3002" },
        { "SCRIPT_FLAG_ROW_AS_DELETED_COMM", "\u5728\u7edf\u4e00\u6570\u636e\u5e93\u4e2d\u5c06\u884c\u6807\u8bb0\u4e3a\u5df2\u5220\u9664\u3002" },
        { "SCRIPT_FOR_CONNECTION_CONTAINS_ERRORS_ERRM", "\u9519\u8bef: \u4e8b\u4ef6 '{0}' \u5305\u542b\u9519\u8bef\u3002" },
        { "SCRIPT_FOR_TABLE_CONTAINS_ERRORS_ERRM", "\u9519\u8bef: \u8868 '{1}' \u7684\u4e8b\u4ef6 '{0}' \u5305\u542b\u9519\u8bef\u3002" },
        { "SCRIPT_GENERATE_CONNECTION_EVENT", "\u6b63\u5728\u518d\u751f\u8fde\u63a5\u4e8b\u4ef6 '{0}'\u3002" },
        { "SCRIPT_GENERATE_TABLE_EVENT", "\u6b63\u5728\u518d\u751f\u8868 '{1}' \u7684\u8868\u4e8b\u4ef6 '{0}'\u3002" },
        { "SCRIPT_HEADER_INSTALL_COMM", "ML \u5b89\u88c5\u811a\u672c\u901a\u8fc7 {1} \u4e3a {2} ({3}) \u751f\u6210\u4e86 {0}" },
        { "SCRIPT_HEADER_UNINSTALL_COMM", "ML \u5378\u8f7d\u811a\u672c\u901a\u8fc7 {1} \u4e3a {2} ({3}) \u751f\u6210\u4e86 {0}" },
        { "SCRIPT_IGNORE_UPLOADED_ROW_CONS_WINS_COMM", "\u5ffd\u7565\u4e0a\u8f7d\u7684\u884c\uff0c\u4ee5\u4f7f\u7edf\u4e00\u503c\u4f18\u5148\u3002" },
        { "SCRIPT_INSERT_ROW_INTO_CONSOLIDATED_DATABASE_COMM", "\u5c06\u884c\u63d2\u5165\u7edf\u4e00\u6570\u636e\u5e93\u3002" },
        { "SCRIPT_INSERT_ROW_INTO_SHADOW_DELETE_TABLE_COMM", "\u5c06\u884c\u63d2\u5165\u5f71\u5b50\u5220\u9664\u8868\u3002" },
        { "SCRIPT_INSERT_ROW_INTO_SHADOW_TIMESTAMP_TABLE_COMM", "\u5c06\u884c\u63d2\u5165\u5f71\u5b50\u65f6\u95f4\u6233\u8868\u3002" },
        { "SCRIPT_INSERT_ROW_INTO_TEMP_TABLE_COMM", "\u5c06\u884c\u63d2\u5165\u4e34\u65f6\u8868\u3002" },
        { "SCRIPT_INVALID_DELETE_TRACKING_MODE_ERRM", "\u9519\u8bef: \u5220\u9664\u8ddf\u8e2a\u6a21\u5f0f '{0}' \u65e0\u6548\u3002" },
        { "SCRIPT_INVALID_DOWNLOAD_MODE_ERRM", "\u9519\u8bef: \u4e0b\u8f7d\u6a21\u5f0f '{0}' \u65e0\u6548\u3002" },
        { "SCRIPT_INVALID_TABLE_MAPPING_ERRM", "\u9519\u8bef: \u4ece '{0}' \u5230 '{1}' \u7684\u8868\u6620\u5c04\u65e0\u6548\u3002" },
        { "SCRIPT_INVALID_SUBSET_MODE_ERRM", "\u9519\u8bef: \u5b50\u96c6\u6a21\u5f0f '{0}' \u65e0\u6548\u3002" },
        { "SCRIPT_NO_COLUMNS_TO_UPDATE_COMM", "\u6ca1\u6709\u8981\u66f4\u65b0\u7684\u5217\u3002" },
        { "SCRIPT_NO_SCRIPTS_TO_DEPLOY_WARN", "\u8b66\u544a: \u6ca1\u6709\u8981\u90e8\u7f72\u7684\u811a\u672c\u3002" },
        { "SCRIPT_NOTIFIER_NOT_ENABLED_ERRM", "\u9519\u8bef: \u901a\u77e5\u88ab\u7981\u7528\u3002" },
        { "SCRIPT_RDBA_CONNECT_STRING", "\u7528\u4e8e\u540c\u6b65\u8fdc\u7a0b\u6570\u636e\u5e93\u7684 REMOTE DBA \u8fde\u63a5\u5b57\u7b26\u4e32\uff08\u4f8b\u5982 \"DBF=my_db.db;UID=my_sync_user;PWD=my_sync_pass\"\uff09\u53e6\u8bf7\u53c2\u9605\u6587\u6863\u4e2d\u7684\u201cGRANT REMOTE DBA \u8bed\u53e5\u201d\u3002" },
        { "SCRIPT_REMOTE_STRING", "\u8fdc\u7a0b" },
        { "SCRIPT_REMOTE_CONNECTION_STRING", "\u8fdc\u7a0b\u6570\u636e\u5e93\u7684\u8fde\u63a5\u5b57\u7b26\u4e32\uff08\u4f8b\u5982 \"DBF=my_db.db;UID=my_user;PWD=my_pwd\"\uff09" },
        { "SCRIPT_SETTING_VARIABLES_COMM", "\u8bbe\u7f6e\u53d8\u91cf. . ." },
        { "SCRIPT_SYNCHRONIZE_WITH_USER_PUBLICATION_AND_OPTIONS_COMM", "\u4f7f\u7528\u7528\u6237 '{0}'\u3001\u53d1\u5e03 '{1}' \u548c\u9009\u9879 '{2}' \u540c\u6b65\u6b64\u5ba2\u6237\u7aef\u3002" },
        { "SCRIPT_TYPE_NOT_SUPPORTED_ERRM", "\u4e0d\u652f\u6301 '{0}' \u7c7b\u578b\u7684\u811a\u672c\u3002" },
        { "SCRIPT_UNABLE_TO_GENERATE_INDEX_ERRM", "\u9519\u8bef: \u65e0\u6cd5\u751f\u6210\u7d22\u5f15\u3002" },
        { "SCRIPT_UNKNOWN_ERROR_ERRM", "\u9519\u8bef: \u751f\u6210\u4e8b\u4ef6\u65f6\u9047\u5230\u672a\u77e5\u9519\u8bef\u3002" },
        { "SCRIPT_UPDATE_COL_IN_MODIFIED_ROW_COMM", "\u66f4\u65b0\u5df2\u4fee\u6539\u884c\u4e2d\u7684\u5217 {0}\u3002" },
        { "SCRIPT_UPDATE_ROW_IN_CONSOLIDATED_DATABASE_COMM", "\u66f4\u65b0\u7edf\u4e00\u6570\u636e\u5e93\u4e2d\u7684\u884c\u3002" },
        { "SCRIPT_UPDATE_ROW_IN_SHADOW_TIMESTAMP_TABLE_COMM", "\u66f4\u65b0\u5f71\u5b50\u65f6\u95f4\u6233\u8868\u4e2d\u7684\u884c\u3002" },
        { "SCRIPT_USAGE_STRING", "\u7528\u6cd5:" },
        // dblsn
        { "DBLSN_OPT_HEADER", "# \u8fd9\u662f\u4e00\u4e2a\u7528\u4e8e\u542f\u52a8 Windows \u7248 MobiLink \u76d1\u542c\u5668 (dblsn) \u7684\u9009\u9879\u6587\u4ef6\u3002\n" },
        { "DBLSN_OPT_COMMON_STEPS", "# \u901a\u7528\u5b89\u88c5\u8bf4\u660e:\n" },
        { "DBLSN_OPT_COMMON_STEP1", "#   1) \u6839\u636e\u60a8\u7684\u90e8\u7f72\u73af\u5883\u9a8c\u8bc1 -c \u9009\u9879\u4e2d\u7684\u8fde\u63a5\u53c2\u6570\u3002\n" },
        { "DBLSN_OPT_COMMON_STEP2", "#   2) \u60a8\u9700\u8981\u624b\u5de5\u540c\u6b65\u8fdc\u7a0b\u6570\u636e\u5e93\u4e00\u6b21\uff0c\u7136\u540e\u624d\u80fd\u542f\u52a8\u76d1\u542c\u5668\u3002\n" },
        { "DBLSN_OPT_COMMON_STEP3", "#   3) \u6839\u636e\u60a8\u7684\u90e8\u7f72\u73af\u5883\u9a8c\u8bc1 -r \u9009\u9879\u4e2d\u7684 .rid \u6587\u4ef6\u6216 .udb \u6587\u4ef6\u7684\u4f4d\u7f6e\u3002\n" },
        { "DBLSN_OPT_CE_STEPS", "# CE \u7248\u5b89\u88c5\u8bf4\u660e:\n" },
        { "DBLSN_OPT_CE_STEP1", "#   1) \u5728 -l \u9009\u9879\u4e0b\u586b\u5199 dbmlsync.exe \u6216 ulsync.exe \u7684\u5b8c\u6574\u8def\u5f84\u3002\n" },
        { "DBLSN_OPT_CE_STEP2", "#   2) \u5c06 dblsn.txt \u590d\u5236\u5230\u60a8\u8bbe\u5907\u7684\u6839\u76ee\u5f55\u3002\u60a8\u53ef\u4ee5\u4f7f\u7528 ActiveSync \u7684 explore \u51fd\u6570\u6765\u5b8c\u6210\u3002\n" },
        { "DBLSN_OPT_CE_STEP3", "#   3) \u5728\u60a8\u7684 SQLAnywhere \u5b89\u88c5\u76ee\u5f55\u4e0b\u542f\u52a8 dblsn.exe\uff08\u7f3a\u7701\u60c5\u51b5\u4e0b\uff0c\u76d1\u542c\u5668\u5c06\u83b7\u53d6 \\dblsn.txt\uff09\n" },
        { "DBLSN_OPT_WIN_STEPS", "# Win98\u3001Win2K\u3001WinXP \u7684\u5b89\u88c5\u8bf4\u660e:\n" },
        { "DBLSN_OPT_WIN_STEP1", "#   1) \u5982\u679c $SQLANY \u4e0d\u5728\u60a8\u7684\u641c\u7d22\u8def\u5f84\u4e2d\uff0c\u5219\u60a8\u9700\u8981\u5728 -l \u4e0b\u586b\u5199 dbmlsync.exe \u6216 ulsync.exe \u7684\u5b8c\u6574\u8def\u5f84\u3002\n" },
        { "DBLSN_OPT_WIN_STEP2", "#   2) \u5c06 dblsn.txt \u590d\u5236\u5230\u60a8\u8981\u8fd0\u884c dblsn.exe \u7684\u76ee\u5f55\u3002\n" },
        { "DBLSN_OPT_WIN_STEP3", "#   3) \u5728 dblsn.txt \u6240\u5728\u7684\u76ee\u5f55\u4e2d\u542f\u52a8 dblsn.exe\u3002\n" },
        { "DBLSN_OPT_DBFH_TIPS", "# \u5728\u6b64\u9009\u9879\u6587\u4ef6\u4e2d\u9690\u85cf\u654f\u611f\u4fe1\u606f\u7684\u63d0\u793a:\n" },
        { "DBLSN_OPT_DBFH_TIP1", "#   1) \u5c06\u6b64\u6587\u4ef6\u91cd\u547d\u540d\u4e3a plain_dblsn.txt\u3002\n" },
        { "DBLSN_OPT_DBFH_TIP2", "#   2) \u4f7f\u7528\u684c\u9762\u4e0a\u7684 dbfhide.exe \u6a21\u7cca\u6b64\u6587\u4ef6\uff0c\u5e76\u5c06\u8f93\u51fa\u547d\u540d\u4e3a dblsn.txt\u3002\n" },
        { "DBLSN_OPT_DBFH_TIP2a", "#      \u5373\uff0cdbfhide.exe plain_dblsn.txt dblsn.txt\n" },
        { "DBLSN_OPT_DBFH_TIP3", "#   3) \u7834\u574f\u6216\u8005\u9690\u85cf\u53d7\u4fdd\u62a4\u5b58\u50a8\u4e2d\u7684 plain_dblsn.txt\u3002\n" },
        { "DBLSN_OPT_DBFH_WARN", "#   \u8b66\u544a: \u65e0\u6cd5\u67e5\u770b\u3001\u56de\u590d\u6216\u7f16\u8f91\u6a21\u7cca\u540e\u7684\u9009\u9879\u6587\u4ef6\u3002\n" },
        { "DBLSN_OPT_FQA", "# \u5e38\u89c1\u95ee\u9898\u89e3\u7b54:\n" },
        { "DBLSN_OPT_FQA_Q1", "#   Q1) SQLAnywhere \u6570\u636e\u5e93\u7684\u8fdc\u7a0b id \u6587\u4ef6\u5728\u4ec0\u4e48\u4f4d\u7f6e\uff1f\n"},
        { "DBLSN_OPT_FQA_A1", "#     \u7b54: \u540c\u6b65\u6570\u636e\u5e93\u65f6\u5c06\u5728\u6570\u636e\u5e93\u6587\u4ef6\u7684\u540c\u4e00\u76ee\u5f55\u4e2d\u521b\u5efa .rid \u6587\u4ef6\u3002\n"},
        { "DBLSN_OPT_FQA_Q2", "#   Q2) UltraLite \u6570\u636e\u5e93\u7684\u8fdc\u7a0b id \u6587\u4ef6\u5728\u4ec0\u4e48\u4f4d\u7f6e\uff1f\n"},
        { "DBLSN_OPT_FQA_A2", "#     \u7b54: UltraLite \u6570\u636e\u5e93\u6587\u4ef6\u672c\u8eab\u5373\u662f\u8fdc\u7a0b id \u6587\u4ef6\u3002\u7b2c\u4e00\u6b21\u540c\u6b65\u540e\u4f1a\u81ea\u52a8\u8bbe\u7f6e\u8fdc\u7a0b id\u3002\n"},
        { "DBLSN_OPT_FQA_Q3", "#   Q3) \u662f\u5426\u53ef\u4ee5\u5728 Palm \u8bbe\u5907\u4e0a\u5c06\u6b64\u6587\u4ef6\u4e0e MobiLink \u76d1\u542c\u5668\u914d\u5408\u4f7f\u7528\uff1f\n"},
        { "DBLSN_OPT_FQA_A3", "#     \u7b54: \u4e0d\u53ef\u4ee5\u3002\u6b64\u9009\u9879\u6587\u4ef6\u4e0e Palm \u8bbe\u5907\u4e0a\u7684\u76d1\u542c\u5668\u4e0d\u517c\u5bb9\u3002\n"},
        { "DBLSN_OPT_ML_USR_PWD", "# MobiLink \u7528\u6237\u540d\u548c\u53e3\u4ee4\n" },
        { "DBLSN_OPT_ML_COMM", "# MobiLink \u901a\u4fe1\u53c2\u6570\n" },
        { "DBLSN_OPT_ML_CLIENT_SPECIFIC", "# MobiLink \u5ba2\u6237\u7aef\u7684\u7279\u5b9a\u5b89\u88c5\n" },
        { "DBLSN_OPT_r", "# \u8fdc\u7a0b id \u6587\u4ef6\u6216 UltraLite \u6570\u636e\u5e93\u6587\u4ef6\n" },
        { "DBLSN_OPT_t", "# \u5c06\u6b64\u8fdc\u7a0b id \u4f5c\u4e3a\u6b64\u76d1\u542c\u5668\u7684 DeviceTracker \u5730\u5740\u4e0a\u8f7d\n" },
        { "DBLSN_OPT_l", "# \u6d88\u606f\u5904\u7406\u7a0b\u5e8f\n" },
        { "DBLSN_OPT_RECOMMENDED", "# \u5176\u5b83\u63a8\u8350\u7684\u9009\u9879\n" },
        { "DBLSN_OPT_nu", "# \u5173\u95ed UDP \u76d1\u542c\n" },
        { "DBLSN_OPT_m", "# \u663e\u793a\u8fdb\u6765\u7684\u6d88\u606f\n" },
        { "DBLSN_OPT_v", "# \u8be6\u7ec6\u7a0b\u5ea6\u7ea7\u522b\n" },
        { "DBLSN_OPT_o", "# \u5c06\u8f93\u51fa\u8ffd\u52a0\u5230\u65e5\u5fd7\u6587\u4ef6\n" },
        { "DBLSN_OPT_os", "# \u5c06\u65e5\u5fd7\u6587\u4ef6\u5927\u5c0f\u9650\u5236\u4e3a 200k\n" },
        { "DBLSN_OPT_CUSTOM_PARAMS", "# \u5176\u5b83\u81ea\u5b9a\u4e49\u53c2\u6570\n" },
        
    };
        
    /**
     * ListResourceBundle calls this method itself, typically once on the first key lookup, and
     * turns the returned rows into its internal map. Each row must therefore be a two-element
     * array whose first element is a String key and whose second element is the value. A null key
     * or value makes that map building throw NullPointerException, which would break every lookup
     * against this bundle rather than only the bad entry.
     */
    @Override
    protected Object[][] getContents()
    {
         // The method returns the field itself, not a copy, and the field is private and never
         // reassigned, so every call yields the same rows. Adding or changing a message means
         // editing the initializer above. Changes made to the array after the bundle has built its
         // lookup are not picked up.
         return this._contents;
    }

}
