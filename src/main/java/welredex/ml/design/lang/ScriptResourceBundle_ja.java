/*
 * Supplies Japanese-locale text for generating synchronization scripts and listener option files,
 * as key/value pairs that the standard ResourceBundle lookup reads by key. The class only hands
 * its table to ListResourceBundle. ListResourceBundle turns the table into a map the first time
 * any key is looked up, and serves later lookups from that map. Most values are message patterns
 * with numbered {n} placeholders that callers fill in. The DBLSN_OPT_ values are ready-made
 * comment lines for an options file.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is how ResourceBundle.getBundle picks this class for a Japanese locale. A key
 * with no entry here is looked up in the parent bundles that getBundle chains above it. If no
 * bundle in that chain has the key, getString throws MissingResourceException. Some values below
 * are English sentences rather than Japanese. Those keys still resolve from this class, so a
 * Japanese-locale user sees the English text and no fallback occurs.
 */
public class ScriptResourceBundle_ja extends ListResourceBundle
{

    /**
     * The constructor must stay public with no parameters. ResourceBundle.getBundle creates
     * class-based bundles by reflection through this constructor, and it cannot load the bundle
     * without one.
     */
    public ScriptResourceBundle_ja() {}

    /**
     * Returns the instance's own array rather than a copy. ListResourceBundle reads it once, on
     * the first lookup, and builds a map from it. Changes to the array after that first lookup are
     * not seen by getString or getObject. Each element is read as a pair: index 0 must be a String
     * key and index 1 is the value. A null key or value makes that first lookup throw
     * NullPointerException. If a key appears twice, the pair read later replaces the earlier one
     * in the map.
     */
    protected Object[][] getContents() { return _contents; }

    /**
     * Each inner array is one {key, value} pair, and the comma after each value is legal Java.
     * Placeholders are numbered by argument position, not by where they sit in the text. For
     * example, SCRIPT_HEADER_INSTALL_COMM formatted by java.text.MessageFormat with arguments a,
     * b, c, d gives "ML Install Script generated a for c (d) by b". Likewise,
     * SCRIPT_UPDATE_COL_IN_MODIFIED_ROW_COMM with "price" gives "Update the column price in
     * modified row.". Callers must pass arguments in the order the indices expect, not the order
     * they appear in the text. The \' sequences are plain single quotes in the Java string. Each
     * DBLSN_OPT_ value already starts with "#" and ends with "\n", so the values can be written
     * one after another to form the comment block of an options file. The caller chooses the order
     * of those lines, which may include the SETUP, TIP and FQA groups.
     */
    private Object[][] _contents =
    {
        {
            "SCRIPT_SQL_COMM",
            "{0}",
        },

        {
            "SCRIPT_CONSOLIDATED_STRING",
            "統合",
        },

        {
            "SCRIPT_CONSOLIDATED_CONNECTION_STRING",
            "統合データベース用の引用符付き {0} 接続文字列 (例 : \"DSN=my_dsn;UID=my_user;PWD=my_pwd\")",
        },

        {
            "SCRIPT_CONSOLIDATED_CONNECTION_STRING_ORA",
            "統合データベース用の引用符付き sqlplus 接続文字列 (例 : \"user/pwd@server\")",
        },

        {
            "SCRIPT_CREATE_INDEX_FOR_SCRIPT_COMM",
            "Create an index for the \'{0}\' script.",
        },

        {
            "SCRIPT_CREATE_SCHEMA_FOR_TABLE_COMM",
            "Creating schema related to the table \'{0}\'.",
        },

        {
            "SCRIPT_CREATE_SHADOW_DELETE_TABLE_COMM",
            "Create the shadow delete table \'{0}\'.",
        },

        {
            "SCRIPT_CREATE_SHADOW_DELETE_TRIGGER_COMM",
            "Create the shadow delete trigger \'{0}\'.",
        },

        {
            "SCRIPT_CREATE_SHADOW_TIMESTAMP_TABLE_COMM",
            "Create the shadow timestamp table \'{0}\'.",
        },

        {
            "SCRIPT_CREATE_SHADOW_TIMESTAMP_TRIGGER_COMM",
            "Create the shadow timestamp trigger \'{0}\'.",
        },

        {
            "SCRIPT_CREATE_DELETE_TRACKING_COL_COMM",
            "Create the delete tracking column \'{0}\'.",
        },

        {
            "SCRIPT_CREATE_PUBLICATION_COMM",
            "Create publication \'{0}\'.",
        },

        {
            "SCRIPT_CREATE_SUBSCRIPTION_COMM",
            "Create subscription to \'{0}\' for \'{1}\'.",
        },

        {
            "SCRIPT_CREATE_TABLE_COMM",
            "Create table \'{0}\'.",
        },

        {
            "SCRIPT_CREATE_TIMESTAMP_COL_COMM",
            "Create the timestamp column \'{0}\'.",
        },

        {
            "SCRIPT_CREATE_TIMESTAMP_TRIGGER_COMM",
            "Create the timestamp trigger \'{0}\'.",
        },

        {
            "SCRIPT_CREATE_SUBSET_COL_COMM",
            "Create the subset column \'{0}\'.",
        },

        {
            "SCRIPT_CREATE_USER_COMM",
            "Create the user \'{0}\'.",
        },

        {
            "SCRIPT_CUSTOM_CONFLICT_RESOULTION_COMM",
            "Place your custom conflict resolution logic here.You can get the remotes old row values like this:\n\n{0}\n\nYou can get the remotes new row values like this:\n\n{1}",
        },

        {
            "SCRIPT_CUSTOM_TABLE_SCRIPT_WARN",
            "警告 : テールブ \'{1}\' のスクリプト \'{0}\' は上書きしてください。",
        },

        {
            "SCRIPT_DATABASE_DOES_NOT_SUPPORT_SQL_COMM",
            "{0} does not support \'{1}\' statement.",
        },

        {
            "SCRIPT_DELETE_ROW_FROM_CONSOLIDATED_DATABASE_COMM",
            "Delete the row from the consolidated database.",
        },

        {
            "SCRIPT_DELETE_ROW_FROM_SHADOW_DELETE_TABLE_COMM",
            "Delete the row from the shadow delete table.(This trigger is only needed if deleted primary keys can be re-inserted.)",
        },

        {
            "SCRIPT_DELETE_ROW_FROM_SHADOW_TIMESTAMP_TABLE_COMM",
            "Delete the row from the shadow timestamp table.",
        },

        {
            "SCRIPT_DISPLAY_USAGE_COMM",
            "Display Usage",
        },

        {
            "SCRIPT_DROP_DELETE_TRACKING_COL_COMM",
            "Drop the delete tracking column \'{0}\'.",
        },

        {
            "SCRIPT_DROP_INDEX_FOR_SCRIPT_COMM",
            "Drop the index for the \'{0}\' script.",
        },

        {
            "SCRIPT_DROP_PUBLICATION_COMM",
            "Drop the publication \'{0}\'.",
        },

        {
            "SCRIPT_DROP_SCHEMA_FOR_TABLE_COMM",
            "Dropping schema related to the table \'{0}\'.",
        },

        {
            "SCRIPT_DROP_SHADOW_DELETE_TABLE_COMM",
            "Drop the shadow delete table \'{0}\'.",
        },

        {
            "SCRIPT_DROP_SHADOW_DELETE_TRIGGER_COMM",
            "Drop the shadow delete trigger \'{0}\'.",
        },

        {
            "SCRIPT_DROP_SHADOW_TIMESTAMP_TRIGGER_COMM",
            "Drop the shadow timestamp trigger \'{0}\'.",
        },

        {
            "SCRIPT_DROP_SHADOW_TIMESTAMP_TABLE_COMM",
            "Drop the shadow timestamp table \'{0}\'.",
        },

        {
            "SCRIPT_DROP_SUBSCRIPTION_COMM",
            "Drop the subscription to \'{0}\' for \'{1}\'.",
        },

        {
            "SCRIPT_DROP_TABLE_COMM",
            "Drop table \'{0}\'.",
        },

        {
            "SCRIPT_DROP_TIMESTAMP_COL_COMM",
            "Drop the timestamp column.",
        },

        {
            "SCRIPT_DROP_TIMESTAMP_TRIGGER_COMM",
            "Drop the timestamp trigger \'{0}\'.",
        },

        {
            "SCRIPT_DROP_USER_COMM",
            "Drop the user \'{0}\'.",
        },

        {
            "SCRIPT_DROP_SUBSET_COL_COMM",
            "Drop the subset column \'{0}\'.",
        },

        {
            "SCRIPT_EXECUTING_COMMANDS_COMM",
            "Executing commands...",
        },

        {
            "SCRIPT_FAILED_TO_GENERATE_SHADOW_DELETE_TRIGGER_ERRM",
            "エラー : シャドー削除トリガの生成に失敗しました。",
        },

        {
            "SCRIPT_FAILED_TO_GENERATE_SHADOW_TIMESTAMP_TRIGGER_ERRM",
            "エラー : シャドー・タイムスタンプ・トリガの生成に失敗しました。",
        },

        {
            "SCRIPT_FAILED_TO_GENERATE_SQL_STATEMENT_ERRM",
            "エラー : \'{0}\' 文の生成に失敗しました。",
        },

        {
            "SCRIPT_FLAG_ROW_AS_DELETED_COMM",
            "Flag the row as deleted in the consolidated database.",
        },

        {
            "SCRIPT_FOR_CONNECTION_CONTAINS_ERRORS_ERRM",
            "エラー : イベント \'{0}\' にエラーがあります。",
        },

        {
            "SCRIPT_FOR_TABLE_CONTAINS_ERRORS_ERRM",
            "エラー : テーブル \'{1}\' のイベント \'{0}\' にエラーがあります。",
        },

        {
            "SCRIPT_GENERATE_CONNECTION_EVENT",
            "接続イベント \'{0}\' を再生成中です。",
        },

        {
            "SCRIPT_GENERATE_TABLE_EVENT",
            "テーブル \'{1}\' のテーブル・イベント \'{0}\' を再生成中です。",
        },

        {
            "SCRIPT_HEADER_INSTALL_COMM",
            "ML Install Script generated {0} for {2} ({3}) by {1}",
        },

        {
            "SCRIPT_HEADER_UNINSTALL_COMM",
            "ML Uninstall Script generated {0} for {2} ({3}) by {1}",
        },

        {
            "SCRIPT_IGNORE_UPLOADED_ROW_CONS_WINS_COMM",
            "Ignore the uploaded row, so that the consolidated values will win.",
        },

        {
            "SCRIPT_INSERT_ROW_INTO_CONSOLIDATED_DATABASE_COMM",
            "Insert the row into the consolidated database.",
        },

        {
            "SCRIPT_INSERT_ROW_INTO_SHADOW_DELETE_TABLE_COMM",
            "Insert the row into the shadow delete table.",
        },

        {
            "SCRIPT_INSERT_ROW_INTO_SHADOW_TIMESTAMP_TABLE_COMM",
            "Insert the row into the shadow timestamp table.",
        },

        {
            "SCRIPT_INSERT_ROW_INTO_TEMP_TABLE_COMM",
            "Insert the row into the temporary table.",
        },

        {
            "SCRIPT_INVALID_DELETE_TRACKING_MODE_ERRM",
            "エラー : 削除追跡モード \'{0}\' は無効です。",
        },

        {
            "SCRIPT_INVALID_DOWNLOAD_MODE_ERRM",
            "エラー : ダウンロード・モード \'{0}\' は無効です。",
        },

        {
            "SCRIPT_INVALID_TABLE_MAPPING_ERRM",
            "エラー : \'{0}\' から \'{1}\' へのテーブル・マッピングは無効です。",
        },

        {
            "SCRIPT_INVALID_SUBSET_MODE_ERRM",
            "エラー : サブセット・モード \'{0}\' は無効です。",
        },

        {
            "SCRIPT_NO_COLUMNS_TO_UPDATE_COMM",
            "No columns to update.",
        },

        {
            "SCRIPT_NO_SCRIPTS_TO_DEPLOY_WARN",
            "警告 : 展開するスクリプトはありません。",
        },

        {
            "SCRIPT_NOTIFIER_NOT_ENABLED_ERRM",
            "エラー : 通知が無効になっています。",
        },

        {
            "SCRIPT_RDBA_CONNECT_STRING",
            "リモート・データベースを同期するのに使用する REMOTE DBA 接続文字列 (例 : \"DBF=my_db.db;UID=my_sync_user;PWD=my_sync_pass\")。マニュアルの「GRANT REMOTE DBA 文」も参照してください。",
        },

        {
            "SCRIPT_REMOTE_STRING",
            "リモート",
        },

        {
            "SCRIPT_REMOTE_CONNECTION_STRING",
            "リモート・データベース用の引用符付き接続文字列 (例 : \"DBF=my_db.db;UID=my_user;PWD=my_pwd\")",
        },

        {
            "SCRIPT_SETTING_VARIABLES_COMM",
            "Setting variables...",
        },

        {
            "SCRIPT_SYNCHRONIZE_WITH_USER_PUBLICATION_AND_OPTIONS_COMM",
            "Synchronize this client with user \'{0}\', publication \'{1}\', and options \'{2}\'.",
        },

        {
            "SCRIPT_TYPE_NOT_SUPPORTED_ERRM",
            "タイプ \'{0}\' のスクリプトはサポートされていません。",
        },

        {
            "SCRIPT_UNABLE_TO_GENERATE_INDEX_ERRM",
            "エラー : インデックスを生成できません。",
        },

        {
            "SCRIPT_UNKNOWN_ERROR_ERRM",
            "エラー : イベントの生成中に不明なエラーが発生しました。",
        },

        {
            "SCRIPT_UPDATE_COL_IN_MODIFIED_ROW_COMM",
            "Update the column {0} in modified row.",
        },

        {
            "SCRIPT_UPDATE_ROW_IN_CONSOLIDATED_DATABASE_COMM",
            "Update the row in the consolidated database.",
        },

        {
            "SCRIPT_UPDATE_ROW_IN_SHADOW_TIMESTAMP_TABLE_COMM",
            "Update the row in the shadow timestamp table.",
        },

        {
            "SCRIPT_USAGE_STRING",
            "使用法 :",
        },

        {
            "DBLSN_OPT_HEADER",
            "# このファイルは、Mobile Link リスナ･ユーティリティ (dblsn) を起動するためのオプション・ファイルです。\n",
        },

        {
            "DBLSN_OPT_COMMON_STEPS",
            "# 共通のセットアップ手順 :\n",
        },

        {
            "DBLSN_OPT_COMMON_STEP1",
            "#   1) 展開環境に応じて、-c オプションで接続パラメータを確認します。\n",
        },

        {
            "DBLSN_OPT_COMMON_STEP2",
            "#   2) リスナを起動する前に、リモート・データベースを手動で 1 回同期する必要があります。\n",
        },

        {
            "DBLSN_OPT_COMMON_STEP3",
            "#   3) 展開環境に応じて、-r オプションで .rid ファイルまたは .udb ファイルのロケーションを確認します。\n",
        },

        {
            "DBLSN_OPT_CE_STEPS",
            "# Windows CE 用のセットアップ手順 :\n",
        },

        {
            "DBLSN_OPT_CE_STEP1",
            "#   1) -l オプションで dbmlsync.exe または ulsync.exe のフル・パスを指定します。\n",
        },

        {
            "DBLSN_OPT_CE_STEP2",
            "#   2) dblsn.txt をデバイスのルート・ディレクトリにコピーします。ActiveSync のエクスプローラ機能を使用してコピーすることもできます。\n",
        },

        {
            "DBLSN_OPT_CE_STEP3",
            "#   3) SQL Anywhere のインストール・ディレクトリにある dblsn.exe を起動します (リスナはデフォルトで \\dblsn.txt を使用します)。\n",
        },

        {
            "DBLSN_OPT_WIN_STEPS",
            "# Windows 98/2000/XP 用のセットアップ手順 :\n",
        },

        {
            "DBLSN_OPT_WIN_STEP1",
            "#   1) $SQLANY が検索パスに含まれない場合は、-l オプションで dbmlsync.exe または ulsync.exe のフル・パスを指定する必要があります。\n",
        },

        {
            "DBLSN_OPT_WIN_STEP2",
            "#   2) dblsn.exe を実行しようとするディレクトリに dblsn.txt をコピーします。\n",
        },

        {
            "DBLSN_OPT_WIN_STEP3",
            "#   3) dblsn.txt が存在するディレクトリで dblsn.exe を起動します。\n",
        },

        {
            "DBLSN_OPT_DBFH_TIPS",
            "# このオプション・ファイルに含まれる機密情報を隠すためのヒント :\n",
        },

        {
            "DBLSN_OPT_DBFH_TIP1",
            "#   1) このファイルの名前を plain_dblsn.txt に変更します。\n",
        },

        {
            "DBLSN_OPT_DBFH_TIP2",
            "#   2) デスクトップで dbfhide.exe を使用して、このファイルを不明瞭ファイルにし、出力に dblsn.txt という名前を付けます。\n",
        },

        {
            "DBLSN_OPT_DBFH_TIP2a",
            "#      つまり dbfhide.exe plain_dblsn.txt dblsn.txt\n",
        },

        {
            "DBLSN_OPT_DBFH_TIP3",
            "#   3) plain_dblsn.txt を破棄するか、保護された記憶領域に隠します。\n",
        },

        {
            "DBLSN_OPT_DBFH_WARN",
            "#   警告 :不明瞭オプション・ファイルは、表示、復元、または編集できません。\n",
        },

        {
            "DBLSN_OPT_FQA",
            "# よくある質問 :\n",
        },

        {
            "DBLSN_OPT_FQA_Q1",
            "#   質問 1) SQL Anywhere データベースのリモート ID ファイルはどこにありますか ?\n",
        },

        {
            "DBLSN_OPT_FQA_A1",
            "#     答 :データベースを同期すると、データベース・ファイルと同じディレクトリに .rid ファイルが作成されます。\n",
        },

        {
            "DBLSN_OPT_FQA_Q2",
            "#   Q2) Ultra Light データベースのリモート ID ファイルはどこにありますか ?\n",
        },

        {
            "DBLSN_OPT_FQA_A2",
            "#     答 :Ultra Light データベース・ファイル自体が、リモート ID ファイルです。リモート ID は、最初の同期後に自動的に設定されます。\n",
        },

        {
            "DBLSN_OPT_FQA_Q3",
            "#   Q3) このファイルは Palm デバイスの Mobile Link Listener で使用できますか ?\n",
        },

        {
            "DBLSN_OPT_FQA_A3",
            "#     答 :いいえ。このオプション・ファイルは、Palm デバイスのリスナとは互換性がありません。\n",
        },

        {
            "DBLSN_OPT_ML_USR_PWD",
            "# Mobile Link のユーザ名とパスワード\n",
        },

        {
            "DBLSN_OPT_ML_COMM",
            "# Mobile Link の通信パラメータ\n",
        },

        {
            "DBLSN_OPT_ML_CLIENT_SPECIFIC",
            "# Mobile Link のクライアント固有セットアップ\n",
        },

        {
            "DBLSN_OPT_r",
            "# リモート ID ファイルまたは Ultra Light データベース・ファイル\n",
        },

        {
            "DBLSN_OPT_t",
            "# このリスナ用の Device Tracker として、このリモート ID をアップロードします。\n",
        },

        {
            "DBLSN_OPT_l",
            "# フィルタおよびアクション制御\n",
        },

        {
            "DBLSN_OPT_RECOMMENDED",
            "# その他の推奨オプション\n",
        },

        {
            "DBLSN_OPT_nu",
            "# UDP の受信をオフにします。\n",
        },

        {
            "DBLSN_OPT_m",
            "# 受信メッセージを表示します。\n",
        },

        {
            "DBLSN_OPT_v",
            "# 冗長性レベル\n",
        },

        {
            "DBLSN_OPT_o",
            "# 出力をログ・ファイルに追加します。\n",
        },

        {
            "DBLSN_OPT_os",
            "# ログ・ファイルのサイズを 200k に制限します。\n",
        },

        {
            "DBLSN_OPT_CUSTOM_PARAMS",
            "# 追加のカスタム・パラメータ\n",
        },

    };

}
