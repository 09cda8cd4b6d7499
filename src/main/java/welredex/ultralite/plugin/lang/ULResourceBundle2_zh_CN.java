/*
 * Supplies the Simplified Chinese text for the plugin's wizards, dialogs, property sheets and
 * preference page as one static table of key/value pairs. getContents hands that table to
 * ListResourceBundle, which turns it into its own lookup map the first time a key is requested.
 * Callers then read a text by key through the usual ResourceBundle methods. Keys are upper-case
 * identifiers whose prefix names the screen that shows the text, such as DATABASE_WIZ, UNLOAD_WIZ
 * or FKEY_PROP. Some values hold numbered placeholders like {0} and {1}, and some hold \n line
 * breaks inside longer explanations.
 */
package welredex.ultralite.plugin.lang;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese texts for the UltraLite plugin. ResourceBundle finds this class from the base
 * name welredex.ultralite.plugin.lang.ULResourceBundle2 plus the zh_CN suffix. Renaming the class
 * or moving it to another package stops the lookup from finding it, and the plugin then falls back
 * to a less specific bundle without raising an error. The class has to stay public and keep a
 * public no-argument constructor, because ResourceBundle creates it by reflection.
 */
public class ULResourceBundle2_zh_CN extends ListResourceBundle implements
		ULResourceConstants {
	/**
	 * Each row must have exactly two elements: a String key first, then its text.
	 * ListResourceBundle rejects a null key or value when it builds its map, so one bad row makes
	 * every lookup in this bundle fail, not only that key. If a key appears twice, the map keeps
	 * the row that comes later. A key missing here is looked up in the parent bundle chain
	 * instead, so a text left out still resolves to a less specific locale. When you edit a value,
	 * keep its placeholders the same as in the other locales. For example, "DATABASE_PROP_WINT"
	 * must keep {0}, or the argument passed for it has nowhere to appear.
	 */
	static final Object[][] contents = {

			{ "UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN",
					"以后不再显示此页(&I)" },

			{ "UTILITY_MESSAGES_DLG_LBCM_MESSAGES", "消息(&M):" },

			{
					"UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED",
					"操作完成后关闭此窗口(&C)" },

			{ "UTILITY_MESSAGES_DLG_SENE_WORKING",
					"正在处理..." },

			{ "UTILITY_MESSAGES_DLG_SENT_COMPLETED", "已完成。" },

			{ "UTILITY_MESSAGES_DLG_SENT_FAILED", "失败。" },

			{ "UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE",
					"命令行:" },

			{ "COMMON_WIZ_RADB_SELECTED_DATABASE",
					"使用已经连接的数据库(&C)" },

			{ "COMMON_WIZ_SNCM_CONNECTED_DATABASE",
					"数据库名(&A):" },

			{ "COMMON_WIZ_RADB_EXISTING_DATABASE",
					"使用您未连接到的现有数据库(&E)" },

			{ "COMMON_WIZ_RADB_NEW_DATABASE", "新数据库(&D)" },

			{ "COMMON_WIZ_BTTN_EXIST_DB_INFO", "数据库(&S)..." },

			{ "DATABASE_WIZ_WINT", "创建数据库" },

			{
					"DATABASE_WIZ_ERRM_CHECK_FOR_CE_FILE",
					"无法确定文件 '{0}' 是否存在于 Windows CE 设备中。" },

			{ "DATABASE_WIZ_TITLE_WELCOME",
					"欢迎使用“创建数据库”向导" },

			{ "DATABASE_WIZ_DESCR_WELCOME",
					"利用此向导可新建 SQL Anywhere UltraLite 数据库。" },

			{
					"DATABASE_WIZ_SENT_WELCOME",
					"创建新数据库时，可指定许多数据库属性，例如，数据库是否区分大小写或加密、日期和时间格式以及数字计算的精度。" },

			{
					"DATABASE_WIZ_SENT_INTRO",
					"要创建新数据库，必须指定存储数据库的操作系统文件。" },

			{ "DATABASE_WIZ_TITLE_OS", "新数据库目标平台" },

			{ "DATABASE_WIZ_DESCR_OS",
					"指定可以部署此数据库的所有平台。" },

			{
					"DATABASE_WIZ_SENT_TARGET",
					"某些目标平台有文件类型和字符集方面的限制。\n\n当以多个不兼容平台为目标时，请使用此向导为一个平台创建数据库，然后使用“装载”向导制作适合其它平台的副本。" },

			{ "DATABASE_WIZ_CHKB_DESKTOP",
					"Windows 台式机(&D)" },

			{ "DATABASE_WIZ_CHKB_WIN_CE",
					"包含 Windows Mobile 的 Windows CE(&C)" },

			{ "DATABASE_WIZ_CHKB_PALM_PDB", "Palm OS (PDB)(&P)" },

			{ "DATABASE_WIZ_CHKB_PALM_VFS", "Palm OS (VFS)(&V)" },

			{ "DATABASE_WIZ_CHKB_SYMBIAN", "Symbian OS(&S)" },

			{
					"DATABASE_WIZ_SENT_DESKTOP",
					"为 Windows 台式机建立的数据库不能用作 Palm OS PDB 数据库。" },

			{
					"DATABASE_WIZ_SENT_WIN_CE",
					"为 Windows CE 建立的数据库不能用作 Palm OS PDB 数据库。" },

			{
					"DATABASE_WIZ_SENT_PALM_PDB",
					"作为用于 Palm OS 的 PDB 文件而建立的数据库不能用在任何其它设备平台上。" },

			{
					"DATABASE_WIZ_SENT_PALM_VFS",
					"为 Palm OS VFS 卡建立的数据库不能用作 Palm OS PDB 或 Symbian OS 数据库。" },

			{
					"DATABASE_WIZ_SENT_SYMBIAN",
					"为 Symbian OS 建立的数据库不能用作 Palm OS 数据库。" },

			{ "DATABASE_WIZ_TITLE_DATABASE_FILE",
					"新数据库文件名" },

			{ "DATABASE_WIZ_DESCR_DATABASE_FILE",
					"指定要保存数据库文件的目录和文件名。" },

			{
					"DATABASE_WIZ_SENT_DATABASE_FILE",
					"完成数据库配置后，向导会将数据库写入到本地操作系统文件中。如果没有扩展名，向导将添加扩展名 .{0}。" },

			{ "DATABASE_WIZ_SNCM_DATABASE_FILE",
					"将数据库另存为(&S):" },

			{ "DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE",
					"浏览(&R)..." },

			{ "DATABASE_WIZ_TITLE_PALM", "新 Palm OS 数据库设置" },

			{ "DATABASE_WIZ_DESCR_PALM",
					"指定创建新数据库 '{0}' 要使用的创建者 ID。" },

			{
					"DATABASE_WIZ_SENT_PALM",
					"Palm OS 设备上的每个应用程序都必须具有唯一的创建者 ID。创建者 ID 由四个 ASCII 可视（十进制数 33-127）字符组成。UltraLite 不处理带有单引号和双引号的创建者 ID。均由小写字母组成的创建者 ID 留待 PalmSource, Inc. 使用。\n\n欲了解更多信息，或要注册应用程序的创建者 ID，请访问:" },

			{ "DATABASE_WIZ_LBCM_CREATOR_ID",
					"创建者 ID(&C):" },

			{ "DATABASE_WIZ_TITLE_SETTINGS", "新数据库存储设置" },

			{ "DATABASE_WIZ_DESCR_SETTINGS",
					"指定创建新数据库 '{0}' 要使用的存储设置。" },

			{
					"DATABASE_WIZ_SENC_SETTINGS",
					"您可以为新数据库选择以下所有设置中的任意一种设置:" },

			{ "DATABASE_WIZ_CHKB_ENCRYPT", "加密数据库(&E)" },

			{
					"DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION",
					"使用简单加密（混淆）(&S)" },

			{
					"DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION",
					"使用高度加密(&T)" },

			{ "DATABASE_WIZ_RADB_AES", "AES(&A)" },

			{ "DATABASE_WIZ_RADB_AES_FIPS", "AES FIPS(&P)" },

			{ "DATABASE_WIZ_RADB_MDSR", "MDSR(&M)" },

			{ "DATABASE_WIZ_LBCM_ENCRYPTION_KEY",
					"加密密钥(&K):" },

			{ "DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY",
					"确认加密密钥(&Y):" },

			{ "DATABASE_WIZ_BTTN_UL_DEFAULTS",
					"UltraLite 缺省值(&U)" },

			{ "DATABASE_WIZ_QUES_PAGE_SIZE",
					"您希望数据库使用哪种页面大小？" },

			{ "DATABASE_WIZ_RADB_1024_BYTES", "1024 字节(&1)" },

			{ "DATABASE_WIZ_RADB_2048_BYTES", "2048 字节(&2)" },

			{ "DATABASE_WIZ_RADB_4096_BYTES", "4096 字节(&4)" },

			{ "DATABASE_WIZ_RADB_8192_BYTES", "8192 字节(&8)" },

			{ "DATABASE_WIZ_RADB_16384_BYTES",
					"16384 字节(&6)" },

			{ "DATABASE_WIZ_LBCM_MAX_HASH_SIZE",
					"索引的缺省最大散列大小(&D):" },

			{ "DATABASE_WIZ_LBCM_CHECKSUM_LEVEL",
					"数据库页的校验和级别(&C):" },

			{ "DATABASE_WIZ_TITLE_COLLATION",
					"新数据库归类和字符集" },

			{ "DATABASE_WIZ_DESCR_COLLATION",
					"指定新数据库 '{0}' 如何存储和比较字符串。" },

			{ "DATABASE_WIZ_QUES_COLLATION",
					"您希望数据库使用哪种归类序列？" },

			{ "DATABASE_WIZ_RADC_DEFAULT_COLLATION",
					"使用缺省归类(&D):" },

			{ "DATABASE_WIZ_RADC_SUPPLIED_COLLATION",
					"使用以下归类(&C):" },

			{ "DATABASE_WIZ_RADC_USER_DEFINED_COLLATION",
					"使用以下用户定义的归类(&U):" },

			{
					"DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES",
					"使用区分大小写字符串比较(&S)" },

			{
					"DATABASE_WIZ_QUES_CHAR_SET",
					"是否希望能够存储归类的字符集中不包含的字符？" },

			{
					"DATABASE_WIZ_RADB_DEFAULT_CHAR_SET",
					"否，使用 {0} 作为数据库字符集(&O)。" },

			{ "DATABASE_WIZ_RADB_UTF8_CHAR_SET",
					"是，使用 UTF8 作为数据库字符集(&Y)。" },

			{ "DATABASE_WIZ_TITLE_OPTIONS", "新数据库选项" },

			{ "DATABASE_WIZ_DESCR_OPTIONS",
					"指定用来初始化新数据库 '{0}' 的选项设置。" },

			{ "DATABASE_WIZ_LBCM_DATE_FORMAT",
					"日期格式(&D):" },

			{ "DATABASE_WIZ_LBCM_DATE_ORDER", "日期顺序(&O):" },

			{ "DATABASE_WIZ_LBCM_NEAREST_CENTURY",
					"最接近的世纪值(&C):" },

			{ "DATABASE_WIZ_LBCM_PRECISION", "精度(&P):" },

			{ "DATABASE_WIZ_LBCM_SCALE", "小数位数(&S):" },

			{ "DATABASE_WIZ_LBCM_TIME_FORMAT", "时间格式(&T):" },

			{ "DATABASE_WIZ_LBCM_TIMESTAMP_FORMAT",
					"时间戳格式(&M):" },

			{ "DATABASE_WIZ_LBCM_TIMESTAMP_INCREMENT",
					"时间戳增量(&I):" },

			{ "DATABASE_WIZ_CHKB_DATABASE_ID",
					"指定初始数据库 ID(&A)" },

			{ "DATABASE_WIZ_LBCM_DATABASE_ID",
					"数据库 ID(&E):" },

			{ "DATABASE_WIZ_TITLE_CERTIFICATES",
					"新数据库安全同步设置" },

			{
					"DATABASE_WIZ_DESCR_CERTIFICATES",
					"如果此数据库需要安全同步，请指定受信任的根证书文件。受信任的根证书用于服务器验证。" },

			{ "DATABASE_WIZ_TITLE2_CERTIFICATES",
					"替换安全同步设置" },

			{
					"DATABASE_WIZ_DESCR2_CERTIFICATES",
					"要替换正在卸载的数据库中的安全同步选项，请指定受信任的根证书文件。受信任的根证书用于服务器验证。" },

			{ "DATABASE_WIZ_SNCM_CERTIFICATE_FILE",
					"从以下文件中装载受信任的根证书(&T):" },

			{ "DATABASE_WIZ_BTTE_BROWSE_CERTIFICATE_FILE",
					"浏览(&R)..." },

			{ "DATABASE_WIZ_TITLE_CONNECT", "连接到新数据库" },

			{
					"DATABASE_WIZ_DESCR_CONNECT",
					"选中此复选框，以便新数据库一经创建即会与之相连。" },

			{ "DATABASE_WIZ_CHKB_CONNECT", "连接到新数据库(&C)" },

			{ "DATABASE_WIZ_LBCM_DATABASE_NAME",
					"数据库名(&D):" },

			{ "DATABASE_WIZ_SENT_FINISH",
					"单击“完成”创建数据库。" },

			{ "DATABASE_MESSAGES_DLG_WINT", "创建数据库" },

			{
					"DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED",
					"无法创建数据库文件 '{0}'。" },

			{ "UPGRADE_WIZ_WINT", "升级数据库" },

			{ "UPGRADE_WIZ_TITLE_INTRO",
					"欢迎使用“升级数据库”向导" },

			{
					"UPGRADE_WIZ_DESCR_INTRO",
					"利用此向导可对用该软件的较早版本创建的数据库进行升级。" },

			{
					"UPGRADE_WIZ_SENT_INTRO",
					"升级数据库会更新系统表、添加任何新数据库选项以及创建与此版本 UltraLite 兼容的新存储。升级期间，会将模式和数据（SSL 证书和用户除外）从旧数据库复制到新数据库中。旧数据库不会更改。\n\n可通过创建新数据库或将旧数据库装载到现有数据库中来升级数据库。如果要更改归类、选项或添加 SSL 证书，请退出本向导并创建带有所需归类和选项的新数据库，然后将旧数据库升级到新创建的数据库。\n\n警告:升级后，将不会上载任何非同步行更改。如果要升级的数据库为生产数据库，首先同步它，以确保更新统一数据库。" },

			{ "UPGRADE_WIZ_TITLE_PARAMS", "要升级的数据库" },

			{
					"UPGRADE_WIZ_DESCR_PARAMS",
					"指定要升级的 10.0.0 之前的 UltraLite 数据库或模式文件。可以不指定 wce: 路径。" },

			{ "UPGRADE_WIZ_SENT_DATABASE_OR_SCHEMA",
					"您要升级什么？" },

			{ "UPGRADE_WIZ_RADB_OLD_DATABASE", "旧数据库(&D)" },

			{ "UPGRADE_WIZ_RADB_OLD_SCHEMA", "旧模式文件(&S)" },

			{ "UPGRADE_WIZ_BTTE_BROWSE_DATABASE_FILE",
					"浏览(&R)..." },

			{ "UPGRADE_WIZ_SNCM_DATABASE_FILE", "旧文件(&O):" },

			{
					"UPGRADE_WIZ_SENT_DATABASE_FILE",
					"指定要升级的旧数据库的连接参数。" },

			{ "UPGRADE_WIZ_LBCM_ENCRYPTION_KEY",
					"加密密钥(&K):" },

			{ "UPGRADE_WIZ_LBCM_USER_ID", "用户 ID(&U):" },

			{ "UPGRADE_WIZ_LBCM_PASSWORD", "口令(&P):" },

			{ "UPGRADE_WIZ_TITLE_DEST", "升级目标" },

			{ "UPGRADE_WIZ_DESCR_DEST",
					"选择升级数据库的升级目标。" },

			{ "UPGRADE_WIZ_QUEM_DATABASE",
					"指定要装载到的数据库:" },

			{ "UPGRADE_WIZ_RADB_SELECTED_DATABASE",
					"使用已经连接的数据库(&C)" },

			{ "UPGRADE_WIZ_SNCM_CONNECTED_DATABASE",
					"数据库名(&A):" },

			{ "UPGRADE_WIZ_RADB_EXISTING_DATABASE",
					"使用您未连接到的现有数据库(&E)" },

			{ "UPGRADE_WIZ_RADB_NEW_DATABASE", "新数据库(&D)" },

			{ "UPGRADE_WIZ_BTTN_EXIST_DB_INFO", "数据库(&S)..." },

			{ "UPGRADE_WIZ_EXIST_DB_INFO_WINT", "升级数据库" },

			{ "UPGRADE_WIZ_TITLE_BACKUP", "备份现有数据库" },

			{
					"UPGRADE_WIZ_DESCR_BACKUP",
					"如果要卸载的数据库不为空，强烈建议您备份该数据库。" },

			{
					"UPGRADE_WIZ_SENT_BACKUP_DATABASE",
					"万一升级失败，数据库即会无效，您将需要从此文件恢复数据库。如果您当前没有数据库备份，该向导可为您创建一个备份。" },

			{ "UPGRADE_WIZ_SENT_CONNECT",
					"一旦升级了数据库，您就可以选择连接到该数据库。" },

			{ "UPGRADE_WIZ_CHKB_CONNECT",
					"连接到升级数据库(&C)" },

			{ "UPGRADE_WIZ_LBCM_DATABASE_NAME",
					"数据库名(&D):" },

			{ "UPGRADE_WIZ_SENT_FINISH",
					"单击“完成”升级数据库。" },

			{ "UPGRADE_WIZ_TITLE_CONNECT", "连接到升级数据库" },

			{
					"UPGRADE_WIZ_DESCR_CONNECT",
					"一旦升级了数据库，您就可以选择连接到该数据库。" },

			{ "UPGRADE_MESSAGES_DLG_WINT", "升级数据库" },

			{
					"UPGRADE_MESSAGES_DLG_ERRM_WORKDIR_FAILED",
					"升级失败:无法创建临时工作目录 '{0}'。" },

			{
					"UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED",
					"无法升级数据库文件 '{0}'。" },

			{
					"UPGRADE_MESSAGES_DLG_DOING_BACKUP",
					"正在将数据库文件 '{0}' 备份到文件 '{1}'。" },

			{ "BACKUP_WIZ_CHKB_BACKUP",
					"创建目标数据库的备份(&C)" },

			{ "BACKUP_WIZ_BTTE_BROWSE_BACKUP_FILE",
					"浏览(&R)..." },

			{ "BACKUP_WIZ_SNCM_BACKUP_FILE", "备份文件(&K):" },

			{ "LOAD_DATABASE_WIZ_WINT", "装载数据库" },

			{
					"LOAD_DATABASE_WIZ_SENT_WELCOME",
					"欢迎使用“装载数据库”向导。利用此向导可将数据从 XML 文件装载到 SQL Anywhere UltraLite 数据库中。" },

			{
					"LOAD_DATABASE_WIZ_SENT_INTRO",
					"可创建带有 XML 数据的新数据库，或者将 XML 数据装载到现有数据库中。如果要更改归类、选项或添加 SSL 证书，请退出本向导并创建带有所需归类和选项的新数据库，然后将 XML 数据装载到新创建的数据库中。\n\n装载数据库时，您必须指定数据库和 Sybase Central 要从中装载的 XML。" },

			{ "LOAD_DATABASE_WIZ_TITLE_INTRO",
					"欢迎使用“装载数据库”向导" },

			{
					"LOAD_DATABASE_WIZ_DESCR_INTRO",
					"利用此向导可将数据从 XML 文件装载到 UltraLite 数据库中。" },

			{ "LOAD_DATABASE_WIZ_BTTE_BROWSE_XML_FILE",
					"浏览(&R)..." },

			{ "LOAD_DATABASE_WIZ_SNCM_XML_FILE",
					"含有 XML 数据的文件的名称是什么？" },

			{ "LOAD_DATABASE_WIZ_TITLE_XML", "XML 文件" },

			{
					"LOAD_DATABASE_WIZ_DESCR_XML",
					"可以 XML 格式存储 UltraLite 数据库。指定要装载的 XML 文件的位置。" },

			{ "LOAD_DATABASE_WIZ_TITLE_DBF", "目标数据库" },

			{
					"LOAD_DATABASE_WIZ_DESCR_DBF",
					"选择 {0} 中数据的目标。您可以装载到新数据库中，或者装载到现有数据库中。" },

			{ "LOAD_DATABASE_WIZ_QUEM_DATABASE",
					"指定要装载到的数据库:" },

			{ "LOAD_DATABASE_WIZ_RADB_SELECTED_DATABASE",
					"使用已经连接的数据库(&C)" },

			{ "LOAD_DATABASE_WIZ_SNCM_CONNECTED_DATABASE",
					"数据库名(&A):" },

			{ "LOAD_DATABASE_WIZ_RADB_EXISTING_DATABASE",
					"使用您未连接到的现有数据库(&E)" },

			{ "LOAD_DATABASE_WIZ_RADB_NEW_DATABASE",
					"新数据库(&D)" },

			{
					"LOAD_DATABASE_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE",
					"浏览(&R)..." },

			{ "LOAD_DATABASE_WIZ_BTTN_EXIST_DB_INFO",
					"数据库(&S)..." },

			{ "LOAD_DATABASE_WIZ_EXIST_DB_INFO_WINT",
					"装载数据库" },

			{ "LOAD_DATABASE_WIZ_ERRM_DSN_CONN",
					"无法从使用 DSN 进行连接的数据库装载。" },

			{ "LOAD_DATABASE_WIZ_TITLE_OPTIONS", "XML 选项" },

			{
					"LOAD_DATABASE_WIZ_DESCR_OPTIONS",
					"指定用来控制如何将 XML 文件装载到目标数据库中的选项。" },

			{ "LOAD_DATABASE_WIZ_SENC_SETTINGS",
					"您可以选择以下所有设置中的任意一种设置:" },

			{ "LOAD_DATABASE_WIZ_SNCM_DIRECTORY",
					"指定存储在外部文件中的数据的目录(&T)。" },

			{
					"LOAD_DATABASE_WIZ_SENT_LOAD_MODE",
					"您希望从 XML 文件将哪种类型的信息装载到数据库中。" },

			{ "LOAD_DATABASE_WIZ_RADB_LOAD_DATA", "仅数据(&D)" },

			{ "LOAD_DATABASE_WIZ_RADB_LOAD_SCHEMA", "仅模式(&S)" },

			{ "LOAD_DATABASE_WIZ_RADB_LOAD_BOTH",
					"数据和模式(&O)" },

			{
					"LOAD_DATABASE_WIZ_CHKB_INSERT_FOR_UPLOAD",
					"在下一次上载同步中包括已插入行(&I)。" },

			{
					"LOAD_DATABASE_WIZ_SENT_CONNECT",
					"是否希望数据库装载后即与之相连？" },

			{ "LOAD_DATABASE_WIZ_CHKB_CONNECT",
					"连接到数据库(&C)" },

			{ "LOAD_DATABASE_WIZ_SENT_FINISH",
					"单击“完成”装载数据库。" },

			{ "LOAD_DATABASE_MESSAGES_DLG_WINT",
					"正在装载数据库" },

			{
					"LOAD_DATABASE_MESSAGES_DLG_ERRM_LOAD_FAILED",
					"无法装载数据库文件 '{0}'。" },

			{ "LOAD_DATABASE_WIZ_TITLE_CONNECT",
					"连接到已装载数据库" },

			{
					"LOAD_DATABASE_WIZ_DESCR_CONNECT",
					"一旦装载了数据库，您就可以选择连接到该数据库。" },

			{ "SYNC_DATABASE_WIZ_WINT", "同步数据库" },

			{
					"SYNC_DATABASE_WIZ_TITLE_INTRO",
					"欢迎使用“同步数据库”向导" },

			{ "SYNC_DATABASE_WIZ_DESCR_INTRO",
					"利用此向导可使 UltraLite 数据库与统一数据库同步。" },

			{
					"SYNC_DATABASE_WIZ_SENT_INTRO",
					"同步要求您确定必须同步哪些数据（全部或部分数据库）以及要成功联系 MobiLink 服务器需要何种网络协议和流信息。" },

			{ "SYNC_DATABASE_MESSAGES_DLG_WINT", "正在同步数据库" },

			{
					"SYNC_DATABASE_MESSAGES_DLG_ERRM_SYNC_FAILED",
					"无法同步数据库 '{0}'。" },

			{
					"SYNC_DATABASE_WIZ_TITLE_DATABASE",
					"要同步的数据库" },

			{ "SYNC_DATABASE_WIZ_DESCR_DATABASE",
					"指定要同步的 UltraLite 数据库。" },

			{ "SYNC_DATABASE_WIZ_QUEM_DATABASE",
					"您要同步哪个数据库？" },

			{
					"SYNC_DATABASE_WIZ_RADB_SELECTED_DATABASE",
					"已连接的数据库(&C)" },

			{ "SYNC_WIZ_SNCM_CONNECTED_DATABASE",
					"数据库名(&A):" },

			{ "SYNC_DATABASE_WIZ_RADB_EXISTING_DATABASE",
					"现有数据库(&E)" },

			{ "SYNC_DATABASE_WIZ_BTTN_EXIST_DB_INFO",
					"数据库(&S)" },

			{ "SYNC_DATABASE_WIZ_EXIST_DB_INFO_WINT",
					"同步数据库" },

			{ "SYNC_DATABASE_WIZ_CHKB_SHOW_SYNC_MSG",
					"显示同步消息。" },

			{ "SYNC_DATABASE_WIZ_TITLE_SETTINGS", "同步参数" },

			{
					"SYNC_DATABASE_WIZ_DESCR_SETTINGS",
					"指定用于说明同步会话的参数。选择网络协议（流）、特定流参数、同步脚本的版本和 MobiLink 用户名。" },

			{ "SYNC_DATABASE_WIZ_SENT_STREAM_TYPE",
					"您要与哪个流同步(&W)？" },

			{
					"SYNC_DATABASE_WIZ_LBCM_STREAM_PARM",
					"指定以分号分隔的同步流参数列表(&S):" },

			{ "SYNC_DATABASE_WIZ_VERSION", "版本(&V):" },

			{ "SYNC_DATABASE_WIZ_USERNAME", "用户名(&U):" },

			{ "SYNC_DATABASE_WIZ_PASSWORD", "口令(&P):" },

			{ "SYNC_DATABASE_WIZ_NEW_PASSWORD", "新口令(&E):" },

			{
					"SYNC_DATABASE_WIZ_CHKB_SEND_COLUMN_NAMES",
					"发送列名(&C)" },

			{
					"SYNC_DATABASE_WIZ_CHKB_PING_ONLY",
					"仅强制 MobiLink 服务器回应(&O)" },

			{ "SYNC_DATABASE_WIZ_TITLE_DATA", "同步数据" },

			{
					"SYNC_DATABASE_WIZ_DESCR_DATA",
					"指定必须同步的数据以及需要的同步操作类型。" },

			{ "SYNC_DATABASE_WIZ_QUEM_PUB", "您要同步什么？" },

			{ "SYNC_DATABASE_WIZ_RADB_ALL_TABLES",
					"所有表(&T)" },

			{ "SYNC_DATABASE_WIZ_RADB_ALL_PUB", "所有发布(&P)" },

			{ "SYNC_DATABASE_WIZ_RADB_SELECTED_PUB",
					"所选发布(&S):" },

			{ "SYNC_DATABASE_WIZ_SENT_SYNC_DATA",
					"您要在什么方向进行同步？" },

			{ "SYNC_DATABASE_WIZ_RADB_DOWNLOAD_ONLY",
					"仅下载(&D)" },

			{ "SYNC_DATABASE_WIZ_RADB_UPLOAD_ONLY",
					"仅上载(&U)" },

			{ "SYNC_DATABASE_WIZ_RADB_BOTH", "上载和下载(&A)" },

			{
					"SYNC_DATABASE_WIZ_CHKB_SEND_DOWNLOAD_ACK",
					"发送下载确认(&K)" },

			{ "SYNC_DATABASE_WIZ_TITLE_AUTH_PARMS",
					"验证参数" },

			{
					"SYNC_DATABASE_WIZ_DESCR_AUTH_PARMS",
					"为自定义用户验证脚本（MobiLink authenticate_parameters 连接事件）最多指定 10 个参数。" },

			{ "SYNC_DATABASE_WIZ_SENT_AUTH_PARMS",
					"指定要添加的验证参数(&S):" },

			{ "SYNC_DATABASE_WIZ_SENT_GOT_PARMS", "指定的参数(&P):" },

			{ "SYNC_DATABASE_WIZ_BTTN_ADD", "添加(&A)" },

			{ "SYNC_DATABASE_WIZ_BTTN_REMOVE", "删除(&R)" },

			{ "SYNC_DATABASE_WIZ_BTTN_MOVE_UP", "上移(&U)" },

			{ "SYNC_DATABASE_WIZ_BTTN_MOVE_DOWN", "下移(&D)" },

			{ "SYNC_DATABASE_WIZ_TITLE_CONNECT",
					"连接到同步数据库" },

			{
					"SYNC_DATABASE_WIZ_DESCR_CONNECT",
					"一旦同步了数据库，您就可以选择连接到该数据库。" },

			{ "SYNC_DATABASE_WIZ_CHKB_CONNECT", "连接到数据库(&C)" },

			{ "SYNC_DATABASE_WIZ_SENT_FINISH",
					"单击“完成”同步数据库。" },

			{ "ERASE_DATABASE_WIZ_WINT", "消除数据库" },

			{
					"ERASE_DATABASE_WIZ_SENT_INTRO",
					"消除数据库时，您必须指定该数据库的数据库信息。您无法消除正在使用中的数据库。" },

			{
					"ERASE_DATABASE_WIZ_SENT_FILE",
					"您必须指定要消除的 ultralite 数据库文件的名称。然后，该向导将消除与此文件相关联的所有文件。" },

			{ "ERASE_DATABASE_WIZ_TITLE_INTRO",
					"欢迎使用“消除数据库”向导" },

			{ "ERASE_DATABASE_WIZ_DESCR_INTRO",
					"利用此向导可消除 UltraLite 数据库文件。" },

			{ "ERASE_DATABASE_WIZ_TITLE_FILE", "数据库文件" },

			{
					"ERASE_DATABASE_WIZ_DESCR_FILE",
					"指定要消除的 UltraLite 数据库文件。然后，该向导将消除与此文件相关联的所有文件。" },

			{ "ERASE_DATABASE_WIZ_QUEM_FILE",
					"您要消除哪个数据库？" },

			{ "ERASE_DATABASE_WIZ_SENT_FINISH",
					"单击“完成”消除数据库文件。" },

			{ "ERASE_DATABASE_WIZ_EXIST_DB_INFO_WINT",
					"消除数据库" },

			{ "ERASE_DATABASE_WIZ_BTTE_BROWSE",
					"浏览(&R)..." },

			{
					"ERASE_DATABASE_WIZ_QUEM_ENCRYPTION_KEY",
					"如果该文件是用高度加密进行加密的，那么加密密钥是什么(&I)？" },

			{ "ERASE_MESSAGES_DLG_ERRM_DROP_FAILED",
					"无法消除数据库文件 '{0}': {1}" },

			{ "UNLOAD_WIZ_WINT", "卸载数据库" },

			{ "UNLOAD_WIZ_TITLE_INTRO",
					"欢迎使用“卸载数据库”向导" },

			{
					"UNLOAD_WIZ_DESCR_INTRO",
					"利用此向导可卸载数据库的内容。" },

			{
					"UNLOAD_WIZ_SENT_INTRO",
					"卸载数据库会创建一个称为重装文件的 XML 文件，该文件中包含重建数据库模式和重装其数据所必需的信息。此外，还会创建一系列 BLOB 文件，每个文件中都包含超出最大 BLOB 大小的列的内容。\n\n或者，您可以使用该向导卸载到 SQL 命令文件或直接将数据库卸载和重装到另一个数据库中，而不创建任何重装或 BLOB 文件。" },

			{ "UNLOAD_WIZ_TITLE_FROM_ULDB", "要卸载的数据库" },

			{ "UNLOAD_WIZ_DESCR_FROM_ULDB",
					"指定要卸载哪个 UltraLite 数据库。" },

			{ "UNLOAD_WIZ_SENT_SELECT_FROM_DB",
					"您要卸载哪个数据库？" },

			{ "UNLOAD_WIZ_EXIST_DB_INFO_WINT", "卸载数据库" },

			{ "UNLOAD_WIZ_RADB_SRC_CONNECTED_DATABASE",
					"已连接的数据库(&C)" },

			{ "UNLOAD_WIZ_SNCM_SRC_CONNECTED_DATABASE",
					"数据库名(&A):" },

			{ "UNLOAD_WIZ_RADB_SRC_EXISTING_DATABASE",
					"您未连接到的现有数据库(&E)" },

			{ "UNLOAD_WIZ_BTTN_SRC_EXIST_DB_INFO",
					"数据库(&S)..." },

			{ "UNLOAD_WIZ_ULTRALITE_DB", "UltraLite 数据库" },

			{ "UNLOAD_WIZ_TITLE_TYPE", "卸载类型" },

			{
					"UNLOAD_WIZ_DESCR_TYPE",
					"指定是将数据库卸载到重装文件、SQL 命令文件还是另一个数据库。" },

			{ "UNLOAD_WIZ_SENT_RELOAD_TYPE",
					"您要卸载到何处？" },

			{ "UNLOAD_WIZ_RADB_RELOAD_FILE",
					"卸载到 XML 重装文件(&X)" },

			{
					"UNLOAD_WIZ_SENT_RELOAD_FILE",
					"这会创建一个 XML 文件，可用来重建数据库和重装其数据。" },

			{ "UNLOAD_WIZ_RADB_RELOAD_SQL",
					"卸载到 SQL 命令文件(&S)" },

			{
					"UNLOAD_WIZ_SENT_RELOAD_SQL",
					"将会创建一个 SQL 文件，可用来重建数据库和重装其数据。将不记录数据库选项、归类序列和字符集。" },

			{ "UNLOAD_WIZ_RADB_NEW_DATABASE",
					"卸载并重装到新数据库(&W)" },

			{
					"UNLOAD_WIZ_SENT_NEW_DATABASE",
					"这会在本地计算机上创建一个数据库，然后直接将该数据库重装到新数据库中。" },

			{ "UNLOAD_WIZ_RADB_EXISTING_DATABASE",
					"卸载并重装到现有数据库(&E)" },

			{
					"UNLOAD_WIZ_SENT_EXISTING_DATABASE",
					"这会直接将数据库重装到另一个数据库中。" },

			{ "UNLOAD_WIZ_TITLE_TOPTIONS", "卸载表选项" },

			{
					"UNLOAD_WIZ_DESCR_TOPTIONS",
					"选择要卸载的选项。\n\n注意:不可以将“仅数据”卸载到没有相同数据库模式的现有数据库。" },

			{ "UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA",
					"您要卸载数据库的模式、数据，还是两者都卸载？" },

			{
					"UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA",
					"卸载结构和数据(&U)" },

			{ "UNLOAD_WIZ_RADB_STRUCTURE_ONLY", "只卸载结构(&S)" },

			{ "UNLOAD_WIZ_RADB_DATA_ONLY", "只卸载数据(&D)" },

			{ "UNLOAD_WIZ_QUES_TABLES",
					"您要卸载所有数据库表，还是只卸载表的子集？" },

			{
					"UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS",
					"卸载所有数据库表(&U)" },

			{ "UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES",
					"只卸载所选表(&T):" },

			{ "UNLOAD_WIZ_SNCM_AVAILABLE_TABLES",
					"可用表(&V):" },

			{ "UNLOAD_WIZ_BTTN_ADD_ARROWS", "添加(&A) >>" },

			{ "UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS",
					"全部添加(&L) >>" },

			{ "UNLOAD_WIZ_BTTN_REMOVE_ARROWS", "<< 删除(&R)" },

			{ "UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS",
					"<< 全部删除(&M)" },

			{ "UNLOAD_WIZ_SNCM_SELECTED_TABLES", "所选表(&E):" },

			{ "UNLOAD_WIZ_TITLE_XMLFILE", "输出文件" },

			{
					"UNLOAD_WIZ_DESCR_XMLFILE",
					"指定保存重装 XML 文件的位置。" },

			{
					"UNLOAD_WIZ_DESCR_SQLFILE",
					"指定保存 SQL 命令文件的位置。" },

			{
					"UNLOAD_WIZ_SENT_RELOAD_FILE_NAME",
					"必须指定要保存文件的目录和文件名。" },

			{ "UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME",
					"将数据卸载到以下文件(&U):" },

			{
					"UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME",
					"浏览(&R)..." },

			{ "UNLOAD_WIZ_TITLE_BOPTIONS", "卸载到 XML 选项" },

			{
					"UNLOAD_WIZ_DESCR_BOPTIONS",
					"指定内置到重装文件 '{0}' 中的字符串和二进制的最大大小，并为过大的数据指定目录。" },

			{
					"UNLOAD_MESSAGES_DLG_ERRM_BLOB_SIZE",
					"无效的 blob 大小。" },

			{ "UNLOAD_WIZ_QUES_BLOB_SIZE",
					"存储在 XML 重装文件内的数据的最大大小(&M):" },

			{ "UNLOAD_WIZ_QUES_BLOB_DIR",
					"过大数据的目录(&D):" },

			{ "UNLOAD_WIZ_SENT_FINISH",
					"单击“完成”卸载数据库" },

			{ "UNLOAD_WIZ_TITLE_EXISTDBF",
					"现有重装数据库文件" },

			{
					"UNLOAD_WIZ_DESCR_EXISTDBF",
					"指定要将数据重装到其中的现有数据库。" },

			{ "UNLOAD_WIZ_QUEM_EXISTING_DATABASE",
					"您要将数据重装到哪个数据库？" },

			{ "UNLOAD_WIZ_EXIST_TO_DB_INFO_WINT",
					"重装数据库" },

			{ "UNLOAD_WIZ_BTTE_CONNECT", "连接(&C)..." },

			{
					"UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE",
					"不能卸载并重装到同一个数据库。请选择另一个数据库。" },

			{ "UNLOAD_WIZ_TITLE_NEWDBF", "新数据库文件" },

			{
					"UNLOAD_WIZ_DESCR_NEWDBF",
					"数据库将存储在操作系统文件中。必须指定要保存数据库文件的目录和文件名。" },

			{ "UNLOAD_WIZ_TITLE_BACKUPDB", "备份现有数据库" },

			{
					"UNLOAD_WIZ_DESCR_BACKUPDB",
					"如果要卸载的数据库不为空，强烈建议您备份该数据库。" },

			{
					"UNLOAD_WIZ_SENT_BACKUP_DATABASE",
					"如果重装失败，目标数据库可能会无效，您将需要从此文件恢复数据库。如果您当前没有目标数据库备份，该向导可为您创建一个备份。" },

			{ "UNLOAD_WIZ_TITLE_CONNECT", "连接到已重装的数据库" },

			{
					"UNLOAD_WIZ_DESCR_CONNECT",
					"选中此复选框，以便操作完成后即连接到重装数据库。" },

			{ "UNLOAD_MESSAGES_DLG_ERRM_UPGRADE_FAILED",
					"无法卸载数据库文件 '{0}'。" },

			{ "UNLOAD_WIZ_CHKB_CONNECT",
					"连接到重装数据和/或模式的数据库(&C)。" },

			{ "EXTRACT_DATABASE_WIZ_WINT", "抽取数据库" },

			{
					"EXTRACT_DATABASE_WIZ_TITLE_INTRO",
					"欢迎使用“抽取数据库”向导" },

			{
					"EXTRACT_DATABASE_WIZ_DESCR_INTRO",
					"利用此向导可从 SQL Anywhere 数据库抽取模式以创建 UltraLite 数据库。" },

			{
					"EXTRACT_DATABASE_WIZ_SENT_INTRO",
					"为了从 SQL Anywhere 数据库抽取 UltraLite 数据库，您必须为本向导提供一些信息。本向导基于发布抽取表，且可以指定表顺序。所收集的其余信息为新 UltraLite 数据库的选项。" },

			{
					"EXTRACT_DATABASE_WIZ_TITLE_REFERENCE",
					"参考 SQL Anywhere 数据库" },

			{
					"EXTRACT_DATABASE_WIZ_DESCR_REFERENCE",
					"指定要从中抽取 UltraLite 数据库的参考数据库。" },

			{ "EXTRACT_DATABASE_WIZ_TITLE_PUBLICATION",
					"新数据库模式" },

			{
					"EXTRACT_DATABASE_WIZ_DESCR_PUBLICATION",
					"指定要为 UltraLite 数据库抽取的表。可使用发布来选择表和列的子集，也可抽取所有表。" },

			{ "EXTRACT_DATABASE_WIZ_QUES_TABLES",
					"您要抽取哪些表？" },

			{ "EXTRACT_DATABASE_WIZ_RADC_ALL_TABLES",
					"所有表(&A)" },

			{ "EXTRACT_DATABASE_WIZ_RADC_FROM_PUBS",
					"以下发布中的表(&T):" },

			{ "EXTRACT_DATABASE_WIZ_QUEM_PUBLICATION", "发布" },

			{ "EXTRACT_DATABASE_WIZ_QUEM_TABLES", "表" },

			{ "EXTRACT_DATABASE_WIZ_QUEM_EXTRACT", "抽取" },

			{ "EXTRACT_DATABASE_WIZ_SNCM_AVAILABLE_PUBS",
					"可用发布(&P):" },

			{ "EXTRACT_DATABASE_WIZ_BTTN_SELECT_ALL",
					"选择所有发布(&S)" },

			{ "EXTRACT_DATABASE_WIZ_TITLE_SYNC", "同步" },

			{
					"EXTRACT_DATABASE_WIZ_DESCR_SYNC",
					"可从所列出的发布中指定在 MobiLink 同步中包括哪些发布。" },

			{ "EXTRACT_DATABASE_WIZ_QUEM_SYNCHRONIZE", "同步" },

			{ "EXTRACT_DATABASE_WIZ_TITLE_TABLES", "表顺序" },

			{
					"EXTRACT_DATABASE_WIZ_DESCR_TABLES",
					"指定将在新 UltraLite 数据库中创建的表顺序。外键依赖性使得指定表顺序显得非常重要。创建表时，必须确保其外键所指向的表确实存在。" },

			{ "EXTRACT_DATABASE_WIZ_SNCM_SELECTED_TABLES",
					"表:" },

			{ "EXTRACT_DATABASE_MESSAGES_DLG_WINT",
					"正在抽取数据库" },

			{
					"EXTRACT_DATABASE_MESSAGES_DLG_ERRM_EXTRACT_FAILED",
					"无法抽取数据库文件 '{0}'。" },

			{ "MIGRATE_CPP_API_WIZ_WINT", "迁移 C++ API" },

			{ "MIGRATE_CPP_API_WIZ_TITLE_INTRO",
					"欢迎使用“迁移 C++ API”向导" },

			{
					"MIGRATE_CPP_API_WIZ_DESCR_INTRO",
					"利用本向导可将任何旧版本的 UltraLite C++ API 迁移到当前版本的 C++ API。" },

			{
					"MIGRATE_CPP_API_WIZ_SENT_INTRO",
					"此向导可从已升级到版本 10 的 SQL Anywhere 数据库创建语句和表的列表，也可从文件读取语句和表的列表。\n\n因为 UltraLite 10 可能不支持一些 SQL 语句，所以此向导允许您对其进行相应修改。\n\n您可以使用取消按钮来中断您的工作，此时将保存语句和表的列表。\n\n在所有语句经过校验（这需要 UltraLite 10 数据库）后，此向导将生成新的 API 文件。" },

			{ "MIGRATE_CPP_API_WIZ_TITLE_REFERENCE",
					"SQL 语句源" },

			{
					"MIGRATE_CPP_API_WIZ_DESCR_REFERENCE",
					"选择 SQL 语句和表的来源。您可以从 SQL Anywhere 版本 10 数据库装载 SQL 语句，或者从所选的 UAG 文件装载 SQL 语句。" },

			{ "MIGRATE_CPP_API_WIZ_QUEM_MESSAGE",
					"SQL 语句源:" },

			{ "MIGRATE_CPP_API_WIZ_RADB_REFERENCE",
					"连接到参考 SQL 数据库(&D)" },

			{ "MIGRATE_CPP_API_WIZ_BTTN_EXIST_DB_INFO",
					"数据库(&S)..." },

			{ "MIGRATE_CPP_API_WIZ_RADB_TEXT_FILE",
					"从上一个向导会话读取输出(&O)" },

			{ "MIGRATE_CPP_API_WIZ_BTTE_BROWSE", "浏览(&R)..." },

			{ "MIGRATE_CPP_API_WIZ_QUEM_STATEMENT",
					"语句文件(&T):" },

			{
					"MIGRATE_CPP_API_WIZ_STMT_FORMAT_ERR",
					"读取语句文件时出错。请检查格式。" },

			{ "MIGRATE_CPP_API_WIZ_NOT_CONN_DB", "未连接到数据库！" },

			{ "MIGRATE_CPP_API_WIZ_REF_TITLE",
					"SQL Anywhere 参考数据库" },

			{ "MIGRATE_CPP_API_WIZ_TITLE_ULDB",
					"UltraLite 数据库" },

			{
					"MIGRATE_CPP_API_WIZ_DESCR_ULDB",
					"选择校验数据库。此数据库必须与应用程序数据库具有相同的模式。通过根据此数据库准备每一个 SQL 语句，该向导将检查这些语句的有效性。" },

			{ "MIGRATE_CPP_API_WIZ_DATABASE_INTRO",
					"选择您的校验数据库:" },

			{ "MIGRATE_CPP_API_WIZ_ULTRALITE_DB",
					"UltraLite 校验数据库" },

			{ "MIGRATE_CPP_API_WIZ_TITLE_PROJECT",
					"UltraLite 项目" },

			{
					"MIGRATE_CPP_API_WIZ_DESCR_PROJECT",
					"选择 UltraLite 项目。此项目中的语句将输出到您所选的临时 UAG 语句文件中。由于该文件为文本文件，因此，稍后您可手动编辑此文件，或者将此文件重装到新向导会话中。" },

			{
					"MIGRATE_CPP_API_WIZ_PROJECT_INTRO",
					"参考 SQL Anywhere 数据库上存在以下项目。本向导将帮助您迁移一个项目。" },

			{ "MIGRATE_CPP_API_WIZ_PROJECT_CHOOSE",
					"请选择要迁移的项目(&P):" },

			{ "MIGRATE_CPP_API_WIZ_SAVE_LOCATION",
					"将数据保存到此语句文件中(&S):" },

			{ "MIGRATE_CPP_API_WIZ_SQL_SAVED_STMT",
					"语句和表的列表已保存到: " },

			{ "MIGRATE_CPP_API_WIZ_TITLE_SQLEDIT", "SQL 校验" },

			{
					"MIGRATE_CPP_API_WIZ_DESCR_SQLEDIT",
					"此屏幕中所列出的 SQL 语句必须符合 UltraLite 10 说明。反复修改 SQL 语句，直到它们对于此版本而言均有效为止。如果单击“取消”，则会将 SQL 语句保存到所选的 UAG 文件中。" },

			{
					"MIGRATE_CPP_API_WIZ_SQL_INTRO",
					"下面列出了有效和无效的 SQL 语句。选择无效语句，对其进行修改，然后单击“校验 SQL”。如果您已正确地校验了 SQL，则与该语句相关联的图标将相应地发生变化。" },

			{ "MIGRATE_CPP_API_WIZ_SQL_STMT_NAMES",
					"已检测到的语句名称(&D): " },

			{ "MIGRATE_CPP_API_WIZ_SQL_RESET",
					"回复当前语句(&R)" },

			{ "MIGRATE_CPP_API_WIZ_SQL_STMT",
					"所选的 SQL 语句(&S): " },

			{ "MIGRATE_CPP_API_WIZ_SQL_VALIDATE",
					"校验所有 SQL 语句(&V)" },

			{
					"MIGRATE_CPP_API_WIZ_SQL_VALIDATE_ERR",
					"所有语句均无效。请对其进行校验。" },

			{ "MIGRATE_CPP_API_WIZ_SQL_STMT_CHANGED",
					"语句已更改。不知道状态。" },

			{ "MIGRATE_CPP_API_WIZ_SQL_STMT_VALID", "有效语句" },

			{ "MIGRATE_CPP_API_WIZ_TITLE_OPTIONS",
					"API 类输出" },

			{ "MIGRATE_CPP_API_WIZ_DESCR_OPTIONS",
					"选择 C++ 类的输出格式。可将类输出到单个文件或输出到多个文件。" },

			{
					"MIGRATE_CPP_API_WIZ_OPTION_WELCOME",
					"如果您将所有类输出到单个源文件，请为输出键入一个基本文件名。如果您将每个类输出到单独的文件，请改用类名作为文件名。" },

			{ "MIGRATE_CPP_API_WIZ_RADB_SINGLE_FILE",
					"将所有类输出到一个源文件和一个头文件中(&O)" },

			{ "MIGRATE_CPP_API_WIZ_OPTION_PROJ_NAME",
					"基本文件名(&A):" },

			{ "MIGRATE_CPP_API_WIZ_RADB_MULTIPLE_FILE",
					"将每一个类输出到单独的文件中(&S)" },

			{ "MIGRATE_CPP_API_WIZ_OPTION_DIR",
					"为源文件指定输出目录(&D):" },

			{ "DEPLOY_APPLICATION_WIZ_WINT", "部署应用程序向导" },

			{
					"DEPLOY_APPLICATION_WIZ_TITLE_INTRO",
					"欢迎使用“部署应用程序”向导" },

			{
					"DEPLOY_APPLICATION_WIZ_DESCR_INTRO",
					"此向导可将所有需要的文件打包，以便将其部署到一个文件夹中。还会将台式计算机配置为使用 Hot Sync 管道。" },

			{
					"DEPLOY_APPLICATION_WIZ_SENT_INTRO",
					"有许多部署方法。此向导将处理这些部署路径之一。它可作为一个帮助您了解部署要求的工具。" },

			{ "DEPLOY_APPLICATION_WIZ_TITLE_DEVICE",
					"设备类型页" },

			{ "DEPLOY_APPLICATION_WIZ_DESCR_DEVICE",
					"选择要部署应用程序的设备类型。" },

			{ "DEPLOY_APPLICATION_WIZ_SENT_DEVICE", "设备: " },

			{ "DEPLOY_APPLICATION_WIZ_RADB_PALM", "Palm" },

			{ "DEPLOY_APPLICATION_WIZ_RADB_WINDOWSCE",
					"Windows CE" },

			{ "DEPLOY_APPLICATION_WIZ_RADB_SYMBIAN", "Symbian" },

			{ "DEPLOY_APPLICATION_PALM_DESCR",
					"部署到 palm 设备涉及在客户端计算机上安装管道。要部署的应用程序数据库必须为 MBCS 格式。" },

			{ "DEPLOY_APPLICATION_WINDOWSCE_DESCR",
					"部署向导将创建一个带有应用程序、数据库和所有需要的 DLL 的 CAB 文件。" },

			{ "DEPLOY_APPLICATION_SYMBIAN_DESCR",
					"尚未完成 symbian 部署。" },

			{ "DEPLOY_APPLICATION_WIZ_TITLE_DB",
					"部署数据库" },

			{
					"DEPLOY_APPLICATION_WIZ_DESCR_DB",
					"您必须为您的应用程序指定一个数据库。如果部署到 symbian，则数据库必须为 UTF8 格式。如果部署 Palm，则数据库必须为 MBCS 格式。" },

			{
					"DEPLOY_APPLICATION_WIZ_QUEM_FILE",
					"指定要部署的数据库文件的位置: " },

			{ "DEPLOY_APPLICATION_WIZ_TITLE_PROC",
					"CPU 类型" },

			{ "DEPLOY_APPLICATION_WIZ_DESCR_PROC",
					"对于 Windows CE 设备，UltraLite 将使用芯片特定的 DLL。选择 CPU 将为该 CPU 生成一个包含相应 DLL 的 CAB 文件。" },

			{
					"DEPLOY_APPLICATION_WIZ_SENT_PROC_TYPE",
					"您要将设备部署为使用哪种 CPU？" },

			{ "DEPLOY_APPLICATION_WIZ_TITLE_APP",
					"部署应用程序" },

			{
					"DEPLOY_APPLICATION_WIZ_DESCR_APP",
					"您必须指定要部署在设备上的已编译应用程序。Palm 可执行文件具有 .prc 扩展名。Windows CE 可执行文件具有 .exe 扩展名。" },

			{
					"DEPLOY_APPLICATION_WIZ_APP_QUEM_FILE",
					"指定要部署的应用程序文件的位置: " },

			{
					"DEPLOY_APPLICATION_WIZ_QUEM_CLASS_NAME",
					"输入应用程序的已注册 Windows 类名: " },

			{
					"DEPLOY_APPLICATION_WIZ_QUEM_CMD_ARGS",
					"输入 ActiveSync 启动应用程序时使用的命令行参数（可选）: " },

			{ "DEPLOY_APPLICATION_WIZ_TITLE_STREAM",
					"同步流设置" },

			{
					"DEPLOY_APPLICATION_WIZ_DESCR_STREAM",
					"要在管道和 MobiLink 同步服务器之间进行通信，您需要一个 DLL。将为每个同步流提供单独的 DLL。选择要使用的同步流，以便该向导可将相应的 DLL 复制到部署文件夹中。" },

			{ "DEPLOY_APPLICATION_WIZ_TITLE_DIR",
					"部署目录" },

			{
					"DEPLOY_APPLICATION_WIZ_DESCR_DIR",
					"所有必需的应用程序文件、数据库文件和 DLL 都将复制到部署目录中。" },

			{ "DEPLOY_APPLICATION_WIZ_SENT_DIR",
					"指定部署目录: " },

			{ "TABLE_WIZ_WINT_TABLE", "新建表" },

			{
					"TABLE_WIZ_SENT_INTRO_TABLE",
					"UltraLite 使用表在数据库中存储数据。" },

			{
					"TABLE_WIZ_QUEM_NAME",
					"您要给新表指定什么名称(&W)？" },

			{ "TABLE_WIZ_TITLE_NAME",
					"欢迎使用“创建表”向导" },

			{ "TABLE_WIZ_DESCR_NAME",
					"此向导将帮助您创建新表。" },

			{ "PKEY_WIZ_WINT", "设置主键" },

			{ "PKEY_WIZ_TITLE_COLUMNS",
					"欢迎使用“主键”向导。" },

			{
					"PKEY_WIZ_DESCR_COLUMNS",
					"此向导将帮助您为 UltraLite 表设置主键。\n\n指定列及其索引方向。只有不允许为空值且不属于 long varchar 或 long binary 类型的列才能成为主键的部分。" },

			{
					"PKEY_WIZ_QUEM_COLUMNS",
					"希望哪些列属于该唯一约束(&W)？" },

			{
					"PKEY_WIZ_TITLE_MAX_HASH_SIZE",
					"主键的最大散列大小" },

			{
					"PKEY_WIZ_DESCR_MAX_HASH_SIZE",
					"散列是将索引条目转换到键中的索引优化。但是，散列大小越大，所需的索引页数就越大。在一些设备上，大量的索引页数会对数据库性能有消极的影响，而且使在其它方面获得的优化都无效。" },

			{ "PKEY_WIZ_LBCM_MAX_HASH_SIZE",
					"主键的最大散列大小(&H):" },

			{ "PKEY_WIZ_SENT_FINISH",
					"单击“完成”创建主键。" },

			{ "FKEY_WIZ_WINT", "新建外键" },

			{ "FKEY_WIZ_TITLE_NAME",
					"欢迎使用“创建外键”向导" },

			{
					"FKEY_WIZ_DESCR_NAME",
					"此向导将帮助您创建新外键。UltraLite 使用外键来建立表与表之间的关系。" },

			{
					"FKEY_WIZ_SENT_INTRO",
					"外键是对一列或者列集的限制，它指定一个表中的数据与另一表或同一表中的数据如何相关。将外键约束强加到列集上即可使这些列成为外键。" },

			{
					"FKEY_WIZ_QUEM_TABLE",
					"希望此外键引用哪个表(&T)？" },

			{
					"FKEY_WIZ_QUEM_NAME",
					"您要给新外键指定什么名称(&H)？" },

			{
					"FKEY_WIZ_TITLE_REFERENCE",
					"正在引用约束和列" },

			{
					"FKEY_WIZ_DESCR_REFERENCE",
					"尽管您可以创建引用唯一约束的外键，但是多数情况下，外键将引用主键。" },

			{ "FKEY_WIZ_QUES_REFERENCES",
					"您希望此外键引用主键还是引用唯一约束？" },

			{ "FKEY_WIZ_RADB_PRIMARY_KEY", "主键(&P)" },

			{ "FKEY_WIZ_RADC_UNIQUE_CONSTRAINT",
					"唯一约束(&U):" },

			{
					"FKEY_WIZ_SENT_COLUMNS",
					"对于被引用表中的每个主列，您必须指定它应该引用的外列，或者选择为该表添加新列。" },

			{ "FKEY_WIZ_CMBO_ADD_COLUMN", "添加列" },

			{ "FKEY_WIZ_TITLE_OPTIONS", "外键选项" },

			{ "FKEY_WIZ_DESCR_OPTIONS", "指定新外键的选项" },

			{
					"FKEY_WIZ_SENT_ALLOWS_NULL",
					"您可以选择在外键列中不允许空值。外键中的空值意味着在主表中没有任何行与外表中的此行相对应。" },

			{ "FKEY_WIZ_QUES_ALLOWS_NULL",
					"是否允许任意或全部外键列包含空值？" },

			{ "FKEY_WIZ_CHKB_ALLOWS_NULL", "允许空值(&A)" },

			{
					"FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE",
					"注意: 外键必须允许空值，因为您已选择向非空表中添加一列或多列。" },

			{
					"FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE",
					"注意: 外键必须禁止空值，因为所有选中的外列均禁止空值。" },

			{
					"FKEY_WIZ_SENT_CHECK_ON_COMMIT",
					"您可以将此外键的完整性检查推迟到提交数据库操作之时，而不用在更新外键中的列后立即检查。" },

			{ "FKEY_WIZ_CHKB_CHECK_ON_COMMIT",
					"只在提交时检查(&C)" },

			{ "FKEY_WIZ_SENT_FINISH",
					"单击“完成”创建外键。" },

			{ "UNIQUE_WIZ_WINT", "新建唯一约束" },

			{
					"UNIQUE_WIZ_TITLE_INTRO",
					"欢迎使用“创建唯一约束”向导。" },

			{
					"UNIQUE_WIZ_DESCR_INTRO",
					"此向导将帮助您在表上创建新唯一约束。UltraLite 使用唯一约束来避免表中的两行或多行的一列或一组列的值相同。" },

			{
					"UNIQUE_WIZ_SENT_INTRO",
					"唯一约束与主键相似，它是在一列或一组列上的一个限制，要求所有值不能相同且不为空。但是，一个表可以具有多个唯一约束。" },

			{
					"UNIQUE_WIZ_SNCM_NAME",
					"您要给新唯一约束指定什么名称(&W)？" },

			{ "UNIQUE_WIZ_TITLE_COLUMNS", "唯一约束列" },

			{
					"UNIQUE_WIZ_DESCR_COLUMNS",
					"指定列及其索引方向。只有不允许为空值且不属于 long varchar 或 long binary 类型的列才能成为唯一约束的部分。" },

			{ "UNIQUE_WIZ_QUEM_COLUMNS",
					"希望哪些列属于该唯一约束(&W)？" },

			{
					"UNIQUE_WIZ_TITLE_MAX_HASH_SIZE",
					"唯一约束的最大散列大小" },

			{
					"UNIQUE_WIZ_DESCR_MAX_HASH_SIZE",
					"散列是将索引条目转换到键中的索引优化。但是，散列大小越大，所需的索引页数就越大。在一些设备上，大量的索引页数会对数据库性能有消极的影响，而且使在其它方面获得的优化都无效。" },

			{ "UNIQUE_WIZ_LBCM_MAX_HASH_SIZE",
					"唯一约束的最大散列大小(&H):" },

			{
					"UNIQUE_WIZ_SENT_FINISH",
					"单击“完成”创建唯一约束。" },

			{ "INDEX_WIZ_WINT", "新建索引" },

			{ "INDEX_WIZ_TITLE_NAME",
					"欢迎使用“创建索引”向导" },

			{
					"INDEX_WIZ_DESCR_NAME",
					"此向导将帮助您在表上创建新索引。UltraLite 使用索引来改进搜索性能。" },

			{
					"INDEX_WIZ_SENT_INTRO",
					"索引可以大大提高在索引列或列集上的搜索性能。但是，索引会占用数据库的空间并降低插入、更新和删除操作的速度。" },

			{
					"INDEX_WIZ_QUEM_NAME",
					"您要给新索引指定什么名称(&W)？" },

			{
					"INDEX_WIZ_QUEM_TABLE",
					"您要为哪个表创建索引(&T)？" },

			{
					"INDEX_WIZ_QUES_COLUMNS",
					"希望哪些列属于该索引？" },

			{
					"INDEX_WIZ_SNCM_AVAILABLE_COLUMNS",
					"可用列(&V):" },

			{ "INDEX_WIZ_BTTN_DETAILS", "详细信息(&L)" },

			{ "INDEX_WIZ_BTTN_ADD_ARROWS", "添加(&A) >>" },

			{ "INDEX_WIZ_BTTN_ADD_ASC_ARROWS",
					"按升序添加(&A) >>" },

			{ "INDEX_WIZ_BTTN_ADD_DESC_ARROWS",
					"按降序添加(&D) >>" },

			{ "INDEX_WIZ_BTTN_REMOVE_ARROWS", "<< 删除(&R)" },

			{ "INDEX_WIZ_TTIP_MOVE_UP", "上移" },

			{ "INDEX_WIZ_TTIP_MOVE_DOWN", "下移" },

			{ "INDEX_WIZ_TITLE_COLUMNS", "索引列" },

			{
					"INDEX_WIZ_DESCR_COLUMNS",
					"为索引选择列及其排序方向。只有不属于 long varchar 或 long binary 类型的列才能成为索引的部分。" },

			{ "INDEX_WIZ_SNCM_SELECTED_COLUMNS", "所选列(&M):" },

			{ "INDEX_WIZ_TITLE_UNIQUE", "索引唯一性" },

			{
					"INDEX_WIZ_DESCR_UNIQUE",
					"创建唯一索引可确保在表中没有两行在索引中的所有列中具有相同的值。" },

			{ "INDEX_WIZ_SENT_UNIQUE", "是否创建唯一索引？" },

			{ "INDEX_WIZ_CHKB_UNIQUE", "创建唯一索引(&C)" },

			{ "INDEX_WIZ_TITLE_MAX_HASH_SIZE",
					"索引的最大散列大小" },

			{
					"INDEX_WIZ_DESCR_MAX_HASH_SIZE",
					"散列是将索引条目转换到键中的索引优化。但是，散列大小越大，所需的索引页数就越大。在一些设备上，大量的索引页数会对数据库性能有消极的影响，而且使在其它方面获得的优化都无效。" },

			{ "INDEX_WIZ_LBCM_MAX_HASH_SIZE",
					"索引的最大散列大小(&H):" },

			{ "INDEX_WIZ_SENT_FINISH",
					"单击“完成”创建索引。" },

			{ "USER_WIZ_WINT_USER", "新建用户" },

			{
					"USER_WIZ_TITLE_NAME",
					"欢迎使用“创建用户”向导" },

			{ "USER_WIZ_DESCR_NAME",
					"此向导将帮助您创建新数据库用户。" },

			{
					"USER_WIZ_SENT_INTRO_USER",
					"当连接到 UltraLite 数据库时，您必须始终提供一个用户。用户名始终不区分大小写。" },

			{
					"USER_WIZ_QUEM_NAME_USER",
					"您要给新用户指定什么名称(&W)？" },

			{ "USER_WIZ_TITLE_PASSWORD", "用户口令" },

			{
					"USER_WIZ_DESCR_PASSWORD",
					"当连接到 UltraLite 数据库时，您必须始终提供一个口令。口令始终区分大小写。" },

			{ "USER_WIZ_LBCM_PASSWORD", "口令(&P):" },

			{ "USER_WIZ_LBCM_CONFIRM_PASSWORD", "确认口令(&C):" },

			{
					"USER_WIZ_SENT_FINISH_USER",
					"单击“完成”创建用户。" },

			{ "PUB_WIZ_WINT", "新建发布" },

			{
					"PUB_WIZ_SENT_INTRO",
					"当在数据库之间同步数据时，UltraLite 将使用发布。" },

			{ "PUB_WIZ_QUEM_NAME",
					"您要给新发布指定什么名称(&W)？" },

			{ "PUB_WIZ_TITLE_NAME",
					"欢迎使用“创建发布”向导" },

			{ "PUB_WIZ_DESCR_NAME",
					"此向导将帮助您创建新发布。" },

			{
					"PUB_WIZ_QUES_ARTICLES",
					"此发布中要包括哪些表（项目）？" },

			{ "PUB_WIZ_SENT_FINISH",
					"单击“完成”创建发布。" },

			{ "PUB_WIZ_TITLE_ARTICLE", "项目" },

			{
					"PUB_WIZ_DESCR_ARTICLE",
					"为发布中的每个表创建可选项目。可使用项目来表示表的子集。" },

			{ "ARTICLE_WIZ_WINT", "新建项目" },

			{
					"ARTICLE_WIZ_SENT_INTRO",
					"UltraLite 使用项目来表示发布中的整张表或表中行的子集。" },

			{
					"ARTICLE_WIZ_QUEM_TABLE",
					"您要将哪张表用于此项目(&W)？" },

			{
					"ARTICLE_WIZ_TITLE_TABLE",
					"欢迎使用“创建项目”向导" },

			{ "ARTICLE_WIZ_DESCR_TABLE",
					"此向导将帮助您为发布创建新项目。" },

			{
					"ARTICLE_WIZ_SNTM_WHERE_CLAUSE",
					"您可以为此项目指定 WHERE 子句(&Y)。" },

			{ "ARTICLE_WIZ_TITLE_WHERE", "项目" },

			{
					"ARTICLE_WIZ_DESCR_WHERE",
					"为所选表创建项目。可使用项目来表示表的子集。" },

			{ "ARTICLE_WIZ_SENT_FINISH",
					"单击“完成”创建项目。" },

			{ "PLUGINPREF_PROP_WINT", "UltraLite 插件首选项" },

			{ "PLUGINPREF_PROP_LBCM_SETTINGS", "设置(&S):" },

			{ "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS",
					"恢复缺省值(&R)" },

			{
					"PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW",
					"编辑表数据时确认删除" },

			{
					"PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW",
					"编辑表数据时确认更新" },

			{
					"PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW",
					"编辑表数据时确认隐式更新" },

			{
					"PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW",
					"编辑表数据时确认取消" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO",
					"显示“创建数据库”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_LOAD_WIZ_INTRO",
					"显示“装载数据库”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO",
					"显示“升级数据库”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO",
					"显示“备份数据库”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO",
					"显示“恢复数据库”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO",
					"显示“创建备份映像”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO",
					"显示“卸载数据库”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO",
					"显示“抽取数据库”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO",
					"显示“校验数据库”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO",
					"显示“创建写文件”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_COLLATION_WIZ_INTRO",
					"显示“创建自定义归类”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO",
					"显示“消除数据库”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_CPP_API_WIZ_INTRO",
					"显示“迁移 C++ API”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_SYNC_WIZ_INTRO",
					"显示“同步数据库”向导介绍页" },

			{
					"PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO",
					"显示“迁移数据库”向导介绍页" },

			{ "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW",
					"完成时关闭向导消息窗口" },

			{ "PLUGINPREF_PROP_DATA_WHICH_FONT",
					"您要使用哪种字体显示表数据？" },

			{ "PLUGINPREF_PROP_DATA_SYSTEM_FONT", "系统(&S)" },

			{ "PLUGINPREF_PROP_DATA_EDITOR_FONT", "编辑器(&E)" },

			{ "PLUGINPREF_PROP_DATA_CUSTOM_FONT", "自定义(&C)" },

			{ "PLUGINPREF_PROP_DATA_BROWSE_FONT", "浏览(&B)..." },

			{ "DATABASE_PROP_WINT", "{0} 数据库属性" },

			{ "DATABASE_PROP_LABL_BYTES", "{0} 字节" },

			{
					"DATABASE_PROP_SNCM_PROPERTIES",
					"此数据库具有以下属性(&T):" },

			{ "DATABASE_PROP_BTTN_REFRESH_PROPERTIES",
					"刷新(&R)" },

			{ "DATABASE_PROP_LBCM_DESCRIPTION", "说明(&D):" },

			{ "TABLE_PROP_WINT_TABLE", "{0} 表属性" },

			{ "TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW",
					"立即设置主键(&P)..." },

			{
					"TABLE_PROP_SNCM_COLUMNS",
					"此表包含以下列(&T):" },

			{ "TABLE_PROP_BTTN_DETAILS", "详细信息(&D)" },

			{ "TABLE_PROP_SYNC_TYPE_TITLE", "同步类型" },

			{ "TABLE_PROP_SYNC_TYPE_NORMAL", "常规" },

			{ "TABLE_PROP_SYNC_TYPE_ALWAYS", "始终" },

			{ "TABLE_PROP_SYNC_TYPE_NEVER", "永不" },

			{ "COLUMN_PROP_WINT", "{0} 列属性" },

			{ "COLUMN_PROP_WINT_UNNAMED", "列属性" },

			{ "COLUMN_PROP_LBCM_COMMENT", "注释(&C):" },

			{ "COLUMN_PROP_RADC_BUILTIN_TYPE", "内部类型(&B):" },

			{ "COLUMN_PROP_LBCM_SIZE", "大小(&S):" },

			{ "COLUMN_PROP_LBCM_SCALE", "小数位数(&C):" },

			{ "COLUMN_PROP_RADB_NO_DEFAULT", "无缺省值(&N)" },

			{ "COLUMN_PROP_RADC_DEFAULT_VALUE", "缺省值(&D):" },

			{ "COLUMN_PROP_RADC_USER_DEFINED", "用户定义的(&U):" },

			{ "COLUMN_PROP_CHKB_LITERAL_STRING", "字符串(&L)" },

			{ "COLUMN_PROP_RADC_SYSTEM_DEFINED",
					"系统定义的(&S):" },

			{ "COLUMN_PROP_LBCM_PARTITION_SIZE", "分区大小(&P):" },

			{ "COLUMN_PROP_RADC_COMPUTED_VALUE", "计算值(&C):" },

			{ "FKEY_PROP_WINT", "{0} 外键属性" },

			{
					"FKEY_PROP_QUES_FKEY_DELETED",
					"外键被删除，而且尝试重新创建该外键时出现错误。因此，现在关闭此对话框将要求您重新创建该外键。确实要关闭此对话框？" },

			{ "FKEY_PROP_BTTE_CHANGE", "更改(&N)..." },

			{
					"FKEY_PROP_SNCM_COLUMNS",
					"此外键包含以下列(&T):" },

			{ "FKEY_PROP_BTTN_DETAILS", "详细信息(&D)" },

			{ "PKEY_PROP_WINT", "{0} 主键属性" },

			{
					"PKEY_PROP_SNCM_COLUMNS",
					"此主键包含以下列(&T):" },

			{ "UNIQUE_PROP_WINT", "{0} 唯一约束属性" },

			{
					"UNIQUE_PROP_SNCM_COLUMNS",
					"此唯一约束包含以下列(&T):" },

			{ "UNIQUE_PROP_BTTN_DETAILS", "详细信息(&D)" },

			{ "INDEX_PROP_WINT", "{0} 索引属性" },

			{
					"INDEX_PROP_SNCM_COLUMNS",
					"此索引包含以下列(&T):" },

			{ "INDEX_PROP_BTTN_DETAILS", "详细信息(&D)" },

			{ "USER_PROP_WINT_USER", "{0} 用户属性" },

			{
					"USER_PROP_SENT_PASSWORD",
					"请为此用户输入新口令。口令始终区分大小写。" },

			{ "USER_PROP_LBCM_PASSWORD", "口令(&P):" },

			{ "USER_PROP_LBCM_CONFIRM_PASSWORD", "确认口令(&C):" },

			{
					"USER_PROP_ERRM_DELETING_CURRENT_UID",
					"不能删除当前正使用其进行连接的用户。要删除此用户，请断开连接并使用另一用户重新连接。" },

			{ "PUB_PROP_WINT", "{0} 发布属性" },

			{
					"PUB_PROP_SENC_ARTICLES",
					"此发布包含以下项目:" },

			{ "ARTICLE_PROP_WINT", "{0} 项目属性" },

			{
					"ARTICLE_PROP_SNCM_WHERE_CLAUSE",
					"此项目具有以下 WHERE 子句(&T):" },

			{ "CHOOSE_TABLES_DLG_WINT", "选择 ER 图表" },

			{ "CHOOSE_DATABASE_DLG_LABL",
					"应在 ER 图中显示哪些表？" },

			{ "CHOOSE_DATABASE_DLG_AVAILABLE_TABLES_LABC",
					"可用表(&V):" },

			{ "CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC",
					"所选表(&S):" },

			{ "CHOOSE_DATABASE_DLG_ADD_BTTN", "添加(&A) >>" },

			{ "CHOOSE_DATABASE_DLG_REMOVE_BTTN", "<< 删除(&R)" },

			{ "TABLE_DUP_DLG_WINT_TABLE", "复制表" },

			{ "TABLE_DUP_DLG_LBCM_NAME", "名称(&N):" },

			{ "TABLE_SET_PKEY_DLG_WINT", "设置主键" },

			{ "TABLE_SET_PKEY_DLG_LBCM_NAME", "名称(&N):" },

			{ "TABLE_SET_PKEY_DLG_LBCM_COLUMNS", "列(&C):" },

			{ "COLUMN_DUP_DLG_WINT", "复制列" },

			{ "COLUMN_DETAILS_DLG_WINT", "列详细信息" },

			{ "FKEY_CHANGE_SETTINGS_DLG_WINT", "更改设置" },

			{
					"FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED",
					"注意: 更改以下任何设置都将导致外键被删除并重建。" },

			{
					"FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT",
					"只在提交时检查(&K)" },

			{ "FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL",
					"允许空值(&A)" },

			{ "DATABASE_OPTIONS_DLG_WINT", "数据库选项" },

			{
					"DATABASE_OPTIONS_DLG_SENC_OPTIONS_DATABASE",
					"此数据库具有以下选项设置:" },

			{ "DATABASE_OPTIONS_DLG_BTTN_SET_NOW", "立即设置(&S)" },

			{ "DATABASE_OPTIONS_DLG_BTTN_RESET_NOW",
					"立即重置(&R)" },

			{ "DATABASE_OPTIONS_DLG_LBCM_VALUE", "值(&V):" },

			{ "PUB_DUP_DLG_WINT", "复制发布" },

			{ "PUB_DUP_DLG_LBCM_NAME", "名称(&N):" },

			{ "DELETE_OBJECTS_DLG_WINT_DELETE", "确认删除" },

			{ "DELETE_OBJECTS_DLG_WINT_CUT", "确认剪切" },

			{
					"DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE",
					"确实要删除下列对象？" },

			{
					"DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT",
					"确实要将以下对象复制到剪贴板然后删除它们？" },

			{ "DELETE_OBJECTS_DLG_BTTN_YES", "是(&Y)" },

			{ "DELETE_OBJECTS_DLG_BTTN_NO", "否(&N)" },

			{ "PASTE_OBJECTS_DLG_WINT", "确认粘贴" },

			{ "PASTE_OBJECTS_DLG_BTTN_CONTINUE", "继续(&C)" },

			{ "PASTE_OBJECTS_DLG_BTTN_STOP", "停止(&S)" },

			{
					"PASTE_OBJECTS_DLG_ERROR_LIST",
					"您要粘贴对象中的错误列表。" },

			{
					"PASTE_OBJECTS_DLG_ARTICLE_WARNING",
					"无法将项目 '{0}' 粘贴到发布 '{1}' 中。" },

			{
					"PASTE_OBJECTS_DLG_COL_WARNING",
					"列 '{0}' 中包含不支持的值。如果继续，则所有不支持的值都将被设置为 UltraLite 插件缺省值。" },

			{
					"PASTE_OBJECTS_DLG_PUB_WARNING",
					"发布 '{0}' 包含无效项目。如果您继续，则将从发布中删除所有无效项目。" },

			{
					"PASTE_OBJECTS_DLG_TABLE_WARNING",
					"表 '{0}' 中包含一个或多个带有不支持值的行。如果继续，则所有不支持的行值都将被设置为 UltraLite 插件缺省值。" },

			{
					"PASTE_OBJECTS_DLG_NO_PRIMARY_COL_WARNING",
					"无主列，UltraLite 要求每个表至少应有一个主列。请至少选择一个主列。" },

			{
					"DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN",
					"以后不再提出此问题(&D)" },

			{
					"DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN",
					"以后不再显示此消息(&D)" },

			{ "DONT_SHOW_DLG_BTTN_YES", "是(&Y)" },

			{ "DONT_SHOW_DLG_BTTN_NO", "否(&N)" },

			{ "DONT_SHOW_DLG_BTTN_OK", "确定" } };

	/*********************************** LOCALIZABLE STRINGS END HERE ************************/

	@Override
	public Object[][] getContents() {
		// This returns the shared static array itself, not a fresh copy. ListResourceBundle calls
		// getContents when it first needs a key and caches the pairs it reads. Later lookups use
		// that cache and do not call this method again.
		return contents;
	}
}
