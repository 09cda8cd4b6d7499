/*
 * Supplies Simplified Chinese text for message keys. ListResourceBundle reads the key/text pairs
 * returned by getContents and matches them against the key strings in ResourceConstants. Keys
 * without a row here fall back to the parent bundle chain.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese resource bundle for MobiLink system setup messages.
 */
public class MLSystemResourceBundle_zh_CN extends ListResourceBundle
{
	/**
	 * Each row is {key, text}, and the key must equal a ResourceConstants value exactly. The last
	 * entry's {0} is a MessageFormat-style placeholder that stays literal unless the text is
	 * formatted with an argument.
	 */
	private Object[][] _contents = {
		{ResourceConstants.ML_SYS_SENC_EXECUTING_STATEMENT, "执行语句:"},
		{ResourceConstants.ML_SYS_SENC_IGNORED_ERROR,"忽略无害的错误:"},
		{ResourceConstants.ML_SYS_SENC_ROWS_UPDATED,"更新的行数:"},
		{ResourceConstants.ML_SYS_SENC_RUNNING_COMMAND,"运行命令:"},
		{ResourceConstants.ML_SYS_SENC_RUNNING_SQL_SCRIPT,"运行 SQL 脚本:"},
		{ResourceConstants.ML_SYS_SENT_MISSING_OBJECTS,"在 MobiLink 系统设置中，统一数据库缺少这些对象的当前版本。"},
		{ResourceConstants.ML_SYS_SENT_NO_CONFLICT,"统一数据库中的某些对象使用 'ML_' 前缀，可能干扰升级到以后版本的 MobiLink 系统设置。"},
		{ResourceConstants.ML_SYS_SENT_OTHER_CONFLICT,"统一数据库中的某些对象属于旧版本的 MobiLink 系统设置，应将其删除以避免混淆。"},
		{ResourceConstants.ML_SYS_SENT_UPGRADE_CONFLICT,"统一数据库中的某些对象可能干扰 MobiLink 系统设置的安装/升级，继续操作前应将其删除。"},
		{ResourceConstants.UNSUPPORTED_MODEL_FILE_SPEC_ERRM,"不支持的同步模式文件版本 '{0}'。"}
	};
	
	/**
	 * ListResourceBundle calls this once, on its first lookup, and loads every pair into its own
	 * table. If a key appears twice, the later row's text wins.
	 */
	@Override
	protected Object[][] getContents() {
		return _contents;
	}
}
