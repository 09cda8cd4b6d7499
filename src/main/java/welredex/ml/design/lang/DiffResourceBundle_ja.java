/*
 * Supplies Japanese texts for the change-report messages, selected by ResourceBundle.getBundle for
 * a Japanese locale through the _ja suffix.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class
DiffResourceBundle_ja
    extends ListResourceBundle
{
    @Override protected Object[][] getContents()
    {
	return _contents;
    }

    /**
     * Non-ASCII characters appear directly in these literals, so the source must be compiled with
     * an encoding that can represent them, such as UTF-8.
     */
    private Object[][] _contents =
    {
	{ "DIFF_COLUMN_ADDED", "カラム '{0}' が追加されました。" },
	{ "DIFF_COLUMN_ALTERED", "カラム '{0}' は変更されています :" },
	{ "DIFF_COLUMN_ALTERED_NAME", "名前が {0} から {1} に変更" },
	{ "DIFF_COLUMN_ALTERED_TYPE", "タイプが {0} から {1} に変更" },
	{ "DIFF_COLUMN_ALTERED_PKEY", "プライマリ・キーが {0} から {1} に変更" },
	{ "DIFF_COLUMN_ALTERED_ORDINAL", "序数が {0} から {1} に変更" },
	{ "DIFF_COLUMN_DELETED", "カラム '{0}' は削除されました。" },
	{ "DIFF_TABLE_ADDED", "テーブル '{0}' が追加されました。" },
	{ "DIFF_TABLE_ALTERED", "テーブル '{0}' は変更されています :" },
	{ "DIFF_TABLE_DELETED", "テーブル '{0}' は削除されました。" },
	{ "DIFF_TRIGGER_ADDED", "トリガ '{0}' が追加されました。" },
	{ "DIFF_TRIGGER_ALTERED", "トリガ '{0}' は変更されています。" },
	{ "DIFF_TRIGGER_DELETED", "トリガ '{0}' は削除されました。" },
    };
}
