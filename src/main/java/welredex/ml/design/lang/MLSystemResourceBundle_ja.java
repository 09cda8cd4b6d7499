/*
 * Supplies Japanese texts for the MobiLink system-setup messages, selected by
 * ResourceBundle.getBundle for a Japanese locale through the _ja suffix.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class
MLSystemResourceBundle_ja
    extends ListResourceBundle
{
    @Override protected Object[][] getContents()
    {
	return _contents;
    }

    /**
     * Holds the same ten keys as the base bundle. The multi-line texts join without spaces because
     * Japanese needs none between the pieces. The literal characters require the source to be
     * compiled in an encoding that can represent them.
     */
    private Object[][] _contents =
    {
	{ "ML_SYS_SENC_EXECUTING_STATEMENT", "文の実行中 :" },
	{ "ML_SYS_SENC_IGNORED_ERROR", "無害なエラーを無視しています :" },
	{ "ML_SYS_SENC_ROWS_UPDATED", "ローを更新しました :" },
	{ "ML_SYS_SENC_RUNNING_COMMAND", "コマンドの実行中 :" },
	{ "ML_SYS_SENC_RUNNING_SQL_SCRIPT", "SQL スクリプトの実行中 :" },
	{ "ML_SYS_SENT_MISSING_OBJECTS",
	"統合データベースに、Mobile Link システム設定のこれらのオブジェクトの"
        + "最新バージョンがありません。"
	},
	{ "ML_SYS_SENT_NO_CONFLICT",
	"統合データベース内の一部のオブジェクトに 'ML_' プレフィクス"
        + "が使用されているので、Mobile Link システム設定の将来の"
        + "バージョンへのアップグレード時に問題が発生する可能性があります。"
	},
	{ "ML_SYS_SENT_OTHER_CONFLICT",
	"統合データベース内の一部のオブジェクトは Mobile Link "
        + "システム設定の旧バージョンのものなので、混乱を避けるために"
        + "削除してください。"
	},
	{ "ML_SYS_SENT_UPGRADE_CONFLICT",
	"統合データベース内の一部のオブジェクトは Mobile Link システム設定の"
        + "インストールまたはアップグレード時に問題を引き起こす可能性があるので、"
        + "削除してから続行してください。"
	},
	{ "UNSUPPORTED_MODEL_FILE_SPEC_ERRM",
	  "同期モデル・ファイル・バージョン '{0}' はサポートされて"
          + "いません。" },
    };
}
