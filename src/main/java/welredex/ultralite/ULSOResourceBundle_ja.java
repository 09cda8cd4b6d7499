/*
 * Supplies the Japanese text for the same resource keys, as a ListResourceBundle selected for the
 * ja language by the _ja suffix of its class name. The static pair table reaches the library
 * through getContents and is read to answer lookups. Messages keep the {0} and {1} placeholders,
 * placed where Japanese word order puts them.
 */
package welredex.ultralite;

import java.util.ListResourceBundle;

/**
 * A locale such as ja_JP resolves to this class, because getBundle tries the _ja_JP name before
 * falling back to _ja.
 */
public class ULSOResourceBundle_ja
  extends ListResourceBundle
  implements ULSOResourceConstants {
  /**
   * Rows are key/value String pairs in the same key order as the French table. A key missing here
   * would be looked up in the parent bundle instead.
   */
  static final Object[][] contents = {
    {"ARTICLE_ERRM_ARTICLE_EXISTS", "指定したテーブルのアーティクルは、このパブリケーションにすでに存在します。"},
    {"ARTICLE_ERRM_ARTICLE_TABLE_DONT_EXISTS", "テーブル '{0}' は存在しないので、有効なアーティクルにはなれません。"},
    {"COLUMN_ERRM_PASTE_SYS_DEFINED_VAL", "ロー '{0}' にシステム定義の値 '{1}' はサポートされていません。"},
    {"COLUMN_ERRM_PASTE_USER_DEFINED_VAL", "ロー '{0}' のユーザ定義の値 '{1}' はサポートされていません。"},
    {"COLUMN_ERRM_PASTE_COMPUTED_VAL", "ロー '{0}' の計算値 '{1}' はサポートされていません。"},
    {"COLUMN_ERRM_PASTE_DATA_TYPE", "ロー '{0}' のデータ型 '{1}' はサポートされていません。"},
    {"COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE", "ロー '{0}' のサイズが範囲 (1 〜 127) から外れています。"},
    {"COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE", "ロー '{0}' の位取りが範囲 (0 〜 127) から外れています。"},
    {"PUB_ERRM_PASTE_NO_VALID_ARTICLES", "パブリケーション '{0}' のアーティクルは 0 個です。"},
    {"TABLE_ERRM_PASTE_NO_PRIMARY_KEY", "テーブル '{0}' にはプライマリ・キーがありません。"},
    {"PROPERTY_DESC_CASE_SENSITIVE", "文字列比較での大文字と小文字の区別を制御します。"},
    {"PROPERTY_DESC_CHAR_SET", "データベースの文字セット"},
    {"PROPERTY_DESC_CHECKSUM_LEVEL", "データベースに対して有効になったデータベース・ページのチェックサム・レベル"},
    {"PROPERTY_DESC_COLLATION", "文字列比較に使用される照合名"},
    {"PROPERTY_DESC_CONN_COUNT", "アクティブな接続数"},
    {"PROPERTY_DESC_DATE_FORMAT", "DATE 値のフォーマットを制御します。"},
    {"PROPERTY_DESC_DATE_ORDER", "日付コンポーネントの順序を制御します。"},
    {"PROPERTY_DESC_ENCRYPTION", "データベースに適用される暗号化のタイプ"},
    {"PROPERTY_DESC_FILE", "データベース・ファイルの名前"},
    {"PROPERTY_DESC_GLOBAL_DB_ID", "DEFAULT GLOBAL AUTOINCREMENT カラムの初期値を制御します。"},
    {"PROPERTY_DESC_IDENTITY", "セキュア同期中に使用される TLS ID"},
    {"PROPERTY_DESC_IDENTITY_PASSWORD", "セキュア同期中に使用される TLS ID パスワード"},
    {"PROPERTY_DESC_MAX_HASH_SIZE", "インデックスのハッシュに使用するデフォルトの最大バイト数"},
    {"PROPERTY_DESC_NAME", "データベースの名前"},
    {"PROPERTY_DESC_NEAREST_CENTURY", "2 桁の年の解釈を制御します。"},
    {"PROPERTY_DESC_PAGE_SIZE", "データベースのページ・サイズ"},
    {"PROPERTY_DESC_PRECISION", "10 進数算術計算の最大桁数"},
    {"PROPERTY_DESC_REMOTE_ID", "Mobile Link リモート・データベース ID"},
    {"PROPERTY_DESC_SCALE", "小数点以下の最小桁数"},
    {"PROPERTY_DESC_TIME_FORMAT", "TIME 値のフォーマットを制御します。"},
    {"PROPERTY_DESC_TIMESTAMP_FORMAT", "TIMESTAMP 値のフォーマットを制御します。"},
    {"PROPERTY_DESC_TIMESTAMP_INCREMENT", "TIMESTAMP 値の精度を制御します。"},
    {"PROPERTY_DESC_TRUSTED_CERTIFICATES", "セキュア同期中に使用される信用されたルート証明書を一覧表示します。"},

    {"PROPERTY_LABL_ENCRYPTION_NONE", "なし"},
    {"PROPERTY_LABL_ENCRYPTION_SIMPLE", "簡易"},
    {"PROPERTY_LABL_UNKNOWN_PARENTHESIZED", "(不明)"}

  };
  
  /**
   * Hands the library the shared static table itself, not a copy.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  
}
