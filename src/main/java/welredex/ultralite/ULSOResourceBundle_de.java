/*
 * Supplies the German text for the same keys as the default bundle. Because of the "_de" suffix,
 * ResourceBundle.getBundle picks this class for German locales and chains it to the default bundle
 * as its parent. A key missing here is therefore answered in English rather than failing. Each key
 * in this table also appears in the default table, and the {0} and {1} placeholders keep the same
 * meaning as in the English text, so callers fill them in the same way whichever language is
 * chosen. For example, "PUB_ERRM_PASTE_NO_VALID_ARTICLES" with "P1" filled in as {0} reads "Die
 * Publikation 'P1' hat null Artikel."
 */
package welredex.ultralite;

import java.util.ListResourceBundle;

/**
 * German ULSO resources bundle.
 */
public class ULSOResourceBundle_de extends ListResourceBundle implements ULSOResourceConstants
{

    /**
     * Resources returned by getContents().
     */
    static final Object[][] contents =
    {
        {"ARTICLE_ERRM_ARTICLE_EXISTS",
        	"Ein Artikel für die angegebene Tabelle ist für diese Publikation bereits vorhanden."},
        {"ARTICLE_ERRM_ARTICLE_TABLE_DONT_EXISTS",
        	"Die Tabelle '{0}' ist nicht vorhanden. Daher kann sie kein gültiger Artikel sein."},
        {"COLUMN_ERRM_PASTE_SYS_DEFINED_VAL",
            "Die Zeile '{0}' hat einen nicht unterstützten systemdefinierten Wert '{1}'."},
        {"COLUMN_ERRM_PASTE_USER_DEFINED_VAL",
            "Die Zeile '{0}' hat einen nicht unterstützten benutzerdefinierten Wert '{1}'."},
        {"COLUMN_ERRM_PASTE_COMPUTED_VAL",
            "Die Zeile '{0}' hat einen nicht unterstützten berechneten Wert '{1}'."},
        {"COLUMN_ERRM_PASTE_DATA_TYPE",
            "Die Zeile '{0}' hat einen nicht unterstützten Datentyp '{1}'."},
        {"COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE",
            "Der Wert von Zeile '{0}' liegt außerhalb des Gültigkeitsbereichs (1 bis 127)."},
        {"COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE",
            "Die Dezimalstellen von Zeile '{0}' liegen außerhalb des Gültigkeitsbereichs (0 bis 127)."},
        {"PUB_ERRM_PASTE_NO_VALID_ARTICLES",
            "Die Publikation '{0}' hat null Artikel."},
        {"TABLE_ERRM_PASTE_NO_PRIMARY_KEY",
            "Die Tabelle '{0}' hat keinen Primärschlüssel."},
        {"PROPERTY_DESC_CASE_SENSITIVE",
            "Steuert die Berücksichtigung von Groß- und Kleinschreibung bei Zeichenfolgenvergleichen"},
        {"PROPERTY_DESC_CHAR_SET",
            "Der Zeichensatz der Datenbank"},
        {"PROPERTY_DESC_CHECKSUM_LEVEL",
            "Die Ebene der für die Datenbank aktivierten Datenbankseiten-Prüfsummen"},
        {"PROPERTY_DESC_COLLATION",
            "Name der für Zeichenfolgenvergleiche verwendeten Kollatierung"},
        {"PROPERTY_DESC_CONN_COUNT",
            "Die Anzahl der aktiven Verbindungen"},
        {"PROPERTY_DESC_DATE_FORMAT",
            "Steuert das Format für DATE-Werte"},
        {"PROPERTY_DESC_DATE_ORDER",
            "Steuert die Reihenfolge von Datumskomponenten"},
        {"PROPERTY_DESC_ENCRYPTION",
            "Der Typ der für die Datenbank angewendeten Verschlüsselung"},
        {"PROPERTY_DESC_FILE",
            "Der Name der Datenbankdatei"},
        {"PROPERTY_DESC_GLOBAL_DB_ID",
            "Steuert den Anfangswert für DEFAULT GLOBAL AUTOINCREMENT-Spalten"},
        {"PROPERTY_DESC_IDENTITY",
            "Die TLS-Identität während der sicheren Synchronisation"},
        {"PROPERTY_DESC_IDENTITY_PASSWORD",
            "Das Kennwort der TLS-Identität während der sicheren Synchronisation"},
        {"PROPERTY_DESC_MAX_HASH_SIZE",
            "Die standardmäßige maximale Anzahl von Byte für Index-Hashing"},
        {"PROPERTY_DESC_NAME",
            "Der Name der Datenbank"},
        {"PROPERTY_DESC_NEAREST_CENTURY",
			"Steuert die Interpretation von zweistelligen Jahresangaben"},
        {"PROPERTY_DESC_PAGE_SIZE",
            "Die Seitengröße der Datenbank"},
        {"PROPERTY_DESC_PRECISION",
            "Die maximale Anzahl von Ziffern in Dezimalarithmetik"},
        {"PROPERTY_DESC_REMOTE_ID",
            "Die ID der entfernten MobiLink-Datenbank"},
        {"PROPERTY_DESC_SCALE",
            "Die Mindestanzahl von Ziffern nach dem Dezimalzeichen"},
        {"PROPERTY_DESC_TIME_FORMAT",
            "Steuert das Format für TIME-Werte"},
        {"PROPERTY_DESC_TIMESTAMP_FORMAT",
			"Steuert das Format für TIMESTAMP-Werte"},
        {"PROPERTY_DESC_TIMESTAMP_INCREMENT",
        	"Steuert die Gesamtstellenzahl von TIMESTAMP-Werten"},
        {"PROPERTY_DESC_TRUSTED_CERTIFICATES",
        	"Listet die vertrauenswürdigen Stammzertifikate auf, die bei der sicheren Synchronisation verwendet werden"},
        {"PROPERTY_LABL_ENCRYPTION_NONE",
            "Keine"},
        {"PROPERTY_LABL_ENCRYPTION_SIMPLE",
            "Einfach"},
        {"PROPERTY_LABL_UNKNOWN_PARENTHESIZED",
            "(unbekannt)"},
    };

    /**
     * Returns the array of resources contained in this ResourceBundle; used
     * inside ListResourceBundle.
     */
    @Override
    public Object[][] getContents()
    {
        // The shared static table is returned directly, so editing it at runtime would change what
        // this bundle reports for German lookups. A key must keep exactly the spelling used in the
        // default table. A misspelled key is never found here, and the lookup quietly falls
        // through to the English parent.
        return contents;
    }
}
