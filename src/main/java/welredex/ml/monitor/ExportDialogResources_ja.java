/*
 * Supplies the Japanese strings for the database export dialog as key and text pairs, handed out
 * through getContents.
 */
package welredex.ml.monitor;

public class ExportDialogResources_ja extends Resources
      implements IExportDialogResources
{
       
   /**
    * Keys 10 and 11 keep their ASCII values, identical to the Chinese table, while the labels
    * around them are translated.
    */
   static final Object[][] _contents = {

	  { "01",        "データベースへのエクスポート" },
      { "02",
		"これは、現在のセッションを互換性のある 2 つのテーブルの ODBC データ・ソースにエクスポートします。\n"
	  + "\n"
	  + "マスタ・テーブルには、他のテーブル内にあるテーブルごとの詳細と "
	  + "それぞれ同期するローが含まれています。\n" },

	  { "06",    "マスタ・テーブル(&M) :" },
	  { "08", "詳細テーブル(&D) :" },
	  { "03",    "既存データの上書き(&O)" },

      { "05",         "ダイアログはエクスポート・プロセスについて説明し、エクスポート・オプションを設定します。" },

	  { "10",    "mlm_by_sync" },
	  { "11", "mlm_by_table" },
	  { "12", "128 文字以内のテーブル名を指定する必要があります。" }
   };

   public Object[][] getContents() { return _contents; }

}
