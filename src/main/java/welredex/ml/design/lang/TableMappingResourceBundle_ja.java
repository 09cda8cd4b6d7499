/*
 * Japanese counterpart of the table-mapping messages, chosen by ResourceBundle lookup for a
 * Japanese locale through the _ja suffix.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class TableMappingResourceBundle_ja extends ListResourceBundle {

    /**
     * Japanese word order puts the table or procedure name first in the conversion messages, but
     * the placeholder numbers stay the same, so {0} is still the column and {1} the table or
     * procedure.
     */
    private Object[][] _contents = {
        {"TABLEMAPPING_INVALID_REMOTE_TABLE",
                "リモート・テーブル '{0}' は無効です。"},
        {"TABLEMAPPING_TABLE_EMPTY",
                "テーブル '{0}' にはカラムがありません。"},
        {"TABLEMAPPING_TABLE_NO_PKEYS",
                "テーブル '{0}' にはプライマリ・キーカラムがありません。"},
        {"TABLEMAPPING_NO_PKEY_MAPPING",
                "プライマリ・キー・カラム '{0}' はマップされていません。"},
        {"TABLEMAPPING_PKEY_NOT_ENABLED",
                "プライマリ・キー・カラム '{0}' は有効になっていません。"},
        {"TABLEMAPPING_REMOTE_COLUMN_MISSING",
                "'{0}' のリモート・カラムが指定されていません。"},
        {"TABLEMAPPING_CONSOLIDATED_COLUMN_MISSING",
                "'{0}' の統合カラムが指定されていません。"},
        {"TABLEMAPPING_UNKNOWN_JDBC_TYPE",
                "不明な JDBC タイプ '{0}' (タイプ・コード : {1})"},
        {"TABLEMAPPING_COLUMN_TYPE_CONVERSION_ERROR",
                "テーブル '{1}' のカラム '{0}' で JDBC タイプ変換エラー"},
        {"TABLEMAPPING_PCOLUMN_TYPE_CONVERSION_ERROR",
                "プロシージャ '{1}' のカラム '{0}' で JDBC タイプ変換エラー"}
   };

    @Override
    protected Object[][] getContents() { return _contents; }

}
