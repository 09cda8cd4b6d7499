/*
 * Holds a fixed table that pairs collation names with Java character set names.
 * SOSupport.getCharacterSet builds a lookup map from it and falls back to the collation name
 * itself when there is no entry.
 */
package welredex.ultralite;

///////////////////////////////////////////////////////////////////////////////
// SupportedCollations
//
// Maps UltraLite collation names to Java character set names.
//
///////////////////////////////////////////////////////////////////////////////

public class SupportedCollations {
    /**
     * Each row is a pair: column 0 holds the collation name, used as the map key, and column 1
     * holds the character set name. Several collations share one character set; for example, all
     * four 1252 entries map to windows-1252. Keys must stay unique, because a later row would
     * replace an earlier one in the map.
     */
    public static final String LIST[][]
        =
        {
            { "1250LATIN2", "windows-1250" },
            { "1250POL", "windows-1250" },
            { "1251CYR", "windows-1251" },
            { "1252LATIN1", "windows-1252" },
            { "1252NOR", "windows-1252" },
            { "1252SPA", "windows-1252" },
            { "1252SWEFIN", "windows-1252" },
            { "1253ELL", "windows-1253" },
            { "1254TRK", "windows-1254" },
            { "1254TRKALT", "windows-1254" },
            { "1255HEB", "windows-1255" },
            { "1256ARA", "windows-1256" },
            { "1257LIT", "windows-1257" },
            { "874THAIBIN", "TIS-620" },
            { "932JPN", "Windows-31J" },
            { "936ZHO", "GBK" },
            { "949KOR", "IBM949" },
            { "950ZHO_HK", "Big5-HKSCS" },
            { "950ZHO_TW", "Big5" },
            { "EUC_CHINA", "GB2312" },
            { "EUC_JAPAN", "EUC-JP" },
            { "EUC_KOREA", "EUC-KR" },
            { "EUC_TAIWAN", "eucb5" },
            { "ISO1LATIN1", "ISO_8859-1:1987" },
            { "ISO9LATIN1", "ISO-8859-15" },
            { "ISO_1", "ISO_8859-1:1987" },
            { "ISO_BINENG", "ISO_8859-1:1987" }
        };
}
