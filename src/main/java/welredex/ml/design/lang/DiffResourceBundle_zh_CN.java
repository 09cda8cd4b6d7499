/*
 * Supplies Chinese texts for the change-report messages. getBundle matches the _zh_CN suffix only
 * for language zh with country CN, so a zh_TW locale does not select this class.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class
DiffResourceBundle_zh_CN
    extends ListResourceBundle
{
    @Override protected Object[][] getContents()
    {
	return _contents;
    }

    /**
     * Holds the same thirteen keys as the base bundle, each with the same placeholders.
     */
    private Object[][] _contents =
    {
	{ "DIFF_COLUMN_ADDED", "列 '{0}' 已添加" },
	{ "DIFF_COLUMN_ALTERED", "列 '{0}' 已更改:" },
	{ "DIFF_COLUMN_ALTERED_NAME", "名称从 {0} 到 {1}" },
	{ "DIFF_COLUMN_ALTERED_TYPE", "类型从 {0} 到 {1}" },
	{ "DIFF_COLUMN_ALTERED_PKEY", "主键从 {0} 到 {1}" },
	{ "DIFF_COLUMN_ALTERED_ORDINAL", "顺序从 {0} 到 {1}" },
	{ "DIFF_COLUMN_DELETED", "列 '{0}' 已删除" },
	{ "DIFF_TABLE_ADDED", "表 '{0}' 已添加" },
	{ "DIFF_TABLE_ALTERED", "表 '{0}' 已更改:" },
	{ "DIFF_TABLE_DELETED", "表 '{0}' 已删除" },
	{ "DIFF_TRIGGER_ADDED", "触发器 '{0}' 已添加" },
	{ "DIFF_TRIGGER_ALTERED", "触发器 '{0}' 已更改" },
	{ "DIFF_TRIGGER_DELETED", "触发器 '{0}' 已删除" },
    };
}
