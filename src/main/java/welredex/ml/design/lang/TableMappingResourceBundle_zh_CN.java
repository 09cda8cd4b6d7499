/*
 * Simplified Chinese table-mapping messages for the zh_CN locale, which ResourceBundle lookup
 * tries before a plain zh bundle.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class TableMappingResourceBundle_zh_CN extends ListResourceBundle {

    /**
     * Holds the same ten keys as the French and Japanese bundles. The conversion messages name the
     * table or procedure first but keep {1} for it and {0} for the column.
     */
    private Object[][] _contents = {
        {"TABLEMAPPING_INVALID_REMOTE_TABLE",
                "远程表 '{0}' 无效"},
        {"TABLEMAPPING_TABLE_EMPTY",
                "表 '{0}' 没有列"},
        {"TABLEMAPPING_TABLE_NO_PKEYS",
                "远程表 '{0}' 没有主键列"},
        {"TABLEMAPPING_NO_PKEY_MAPPING",
                "主键列 '{0}' 未映射"},
        {"TABLEMAPPING_PKEY_NOT_ENABLED",
                "主键列 '{0}' 未启用"},
        {"TABLEMAPPING_REMOTE_COLUMN_MISSING",
                "没有为 '{0}' 指定远程列"},
        {"TABLEMAPPING_CONSOLIDATED_COLUMN_MISSING",
                "没有为 '{0}' 指定统一列"},
        {"TABLEMAPPING_UNKNOWN_JDBC_TYPE",
                "未知的 JDBC 类型 '{0}'（类型代码: {1}）"},
        {"TABLEMAPPING_COLUMN_TYPE_CONVERSION_ERROR",
                "表 '{1}' 的列 '{0}' 中，存在 JDBC 类型转换错误"},
        {"TABLEMAPPING_PCOLUMN_TYPE_CONVERSION_ERROR",
                "过程 '{1}' 的列 '{0}' 中，存在 JDBC 类型转换错误"}
   };

    @Override
    protected Object[][] getContents() { return _contents; }

}
