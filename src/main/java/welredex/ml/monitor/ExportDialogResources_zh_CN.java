/*
 * Supplies the Simplified Chinese strings for the database export dialog as key and text pairs,
 * handed out through getContents.
 */
package welredex.ml.monitor;

public class ExportDialogResources_zh_CN extends Resources
      implements IExportDialogResources
{
       
   static final Object[][] _contents = {

	  { "01",        "导出到数据库" },
      { "02",
		"这会将当前会话作为两个表导出到兼容的 ODBC 数据源中。\n"
	  + "\n"
	  + "具有其它表格中每个表格详细信息的"
	  + "每个同步项 都将在主表中创建一行。\n" },

	  { "06",    "主表(&M):" },
	  { "08", "详细信息表(&D):" },
	  { "03",    "覆盖任何现有数据(&O)" },

      { "05",         "该对话框解释导出过程并设置导出选项。" },

	  { "10",    "mlm_by_sync" },
	  { "11", "mlm_by_table" },
	  { "12", "必须提供一个表名，而且它必须少于 128 个字符。" }
   };

   /**
    * Returns the one static table itself, so every call and every caller gets the same array.
    */
   public Object[][] getContents() { return _contents; }

}
