/*
 * Supplies the Simplified Chinese text for the same resource keys, as a ListResourceBundle whose
 * _zh_CN suffix ties it to the zh language with the CN country. Its static pair table reaches the
 * library through getContents and is read to answer string lookups.
 */
package welredex.ultralite;

import java.util.ListResourceBundle;

/**
 * Because the suffix includes the country, a plain zh locale does not select this class. For zh,
 * getBundle tries only the _zh name and then the base name, while zh_CN finds this class first.
 */
public class ULSOResourceBundle_zh_CN
  extends ListResourceBundle
  implements ULSOResourceConstants {
  /**
   * Holds the same keys as the other two bundles, each paired with a String value that must not be
   * null.
   */
  static final Object[][] contents = {
    {"ARTICLE_ERRM_ARTICLE_EXISTS", "对于此发布，已经存在指定表的项目。"},
    {"ARTICLE_ERRM_ARTICLE_TABLE_DONT_EXISTS", "表 '{0}' 不存在，因此它不是有效项目。"},
    {"COLUMN_ERRM_PASTE_SYS_DEFINED_VAL", "行 '{0}' 有一个不支持的系统定义值 '{1}'。"},
    {"COLUMN_ERRM_PASTE_USER_DEFINED_VAL", "行 '{0}' 有一个不支持的用户定义值 '{1}'。"},
    {"COLUMN_ERRM_PASTE_COMPUTED_VAL", "行 '{0}' 有一个不支持的计算值 '{1}'。"},
    {"COLUMN_ERRM_PASTE_DATA_TYPE", "行 '{0}' 有一个不支持的数据类型 '{1}'。"},
    {"COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE", "行 '{0}' 的大小超出范围（1 到 127）。"},
    {"COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE", "行 '{0}' 超出范围（0 到 127）。"},
    {"PUB_ERRM_PASTE_NO_VALID_ARTICLES", "发布 '{0}' 不包含任何项目。"},
    {"TABLE_ERRM_PASTE_NO_PRIMARY_KEY", "表 '{0}' 无主键。"},
    {"PROPERTY_DESC_CASE_SENSITIVE", "控制字符串比较时是否区分大小写"},
    {"PROPERTY_DESC_CHAR_SET", "数据库的字符集"},
    {"PROPERTY_DESC_CHECKSUM_LEVEL", "为数据库启用的数据库页校验和的级别"},
    {"PROPERTY_DESC_COLLATION", "用于字符串比较的归类名称"},
    {"PROPERTY_DESC_CONN_COUNT", "活动连接数"},
    {"PROPERTY_DESC_DATE_FORMAT", "控制 DATE 值的格式"},
    {"PROPERTY_DESC_DATE_ORDER", "控制日期组成部分的顺序"},
    {"PROPERTY_DESC_ENCRYPTION", "应用到数据库的加密类型"},
    {"PROPERTY_DESC_FILE", "数据库文件的名称"},
    {"PROPERTY_DESC_GLOBAL_DB_ID", "控制 DEFAULT GLOBAL AUTOINCREMENT 列的初始值"},
    {"PROPERTY_DESC_IDENTITY", "安全同步时使用的 TLS 标识"},
    {"PROPERTY_DESC_IDENTITY_PASSWORD", "安全同步时使用的 TLS 标识口令"},
    {"PROPERTY_DESC_MAX_HASH_SIZE", "用于索引散列的缺省最大字节数"},
    {"PROPERTY_DESC_NAME", "数据库的名称"},
    {"PROPERTY_DESC_NEAREST_CENTURY", "控制对两位数年份值的解释"},
    {"PROPERTY_DESC_PAGE_SIZE", "数据库的页面大小"},
    {"PROPERTY_DESC_PRECISION", "十进制算法中的最大位数"},
    {"PROPERTY_DESC_REMOTE_ID", "MobiLink 远程数据库 ID"},
    {"PROPERTY_DESC_SCALE", "小数点后的最小位数"},
    {"PROPERTY_DESC_TIME_FORMAT", "控制 TIME 值的格式"},
    {"PROPERTY_DESC_TIMESTAMP_FORMAT", "控制 TIMESTAMP 值的格式"},
    {"PROPERTY_DESC_TIMESTAMP_INCREMENT", "控制 TIMESTAMP 值的精度"},
    {"PROPERTY_DESC_TRUSTED_CERTIFICATES", "列出安全同步时使用的受信任的根证书"},

    {"PROPERTY_LABL_ENCRYPTION_NONE", "无"},
    {"PROPERTY_LABL_ENCRYPTION_SIMPLE", "简单"},
    {"PROPERTY_LABL_UNKNOWN_PARENTHESIZED", "（未知）"}

  };
  
  /**
   * Returns the same static table itself on every call.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  
}
