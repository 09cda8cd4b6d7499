/*
 * Supplies German texts for the MobiLink system-setup messages. ResourceBundle.getBundle chooses
 * this class for a German locale through the _de suffix, and keys not found here come from the
 * base bundle.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class
MLSystemResourceBundle_de
    extends ListResourceBundle
{
    @Override protected Object[][] getContents()
    {
	return _contents;
    }

    /**
     * Carries the same ten keys as the base bundle, so each of these messages is shown in German
     * rather than falling back to English. The unsupported-version text keeps {0} for the version
     * but places it mid-sentence, as German word order requires.
     */
    private Object[][] _contents =
    {
	{ "ML_SYS_SENC_EXECUTING_STATEMENT", "Anweisung ausführen:" },
	{ "ML_SYS_SENC_IGNORED_ERROR", "Harmlosen Fehler ignorieren:" },
	{ "ML_SYS_SENC_ROWS_UPDATED", "Aktualisierte Zeilen:" },
	{ "ML_SYS_SENC_RUNNING_COMMAND", "Befehl ausführen:" },
	{ "ML_SYS_SENC_RUNNING_SQL_SCRIPT", "SQL-Skript ausführen:" },
	{ "ML_SYS_SENT_MISSING_OBJECTS",
	"In der konsolidierten Datenbank fehlen aktuelle Verisonen "
        + "dieser Objekte der MobiLink-Systemeinrichtung."
	},
	{ "ML_SYS_SENT_NO_CONFLICT",
	"Einige Objekte in der konsolidierten Datenbank verwenden "
        + "das Präfix 'ML_' und können das Upgrade auf künftige "
        + "Versionen der MobiLink-Systemeinrichtung."
	},
	{ "ML_SYS_SENT_OTHER_CONFLICT",
	"Einige Objekte in der konsolidierten Datenbank gehören "
        + "zu älteren Versionen der MobiLink-Systemeinrichtung "
        + "und sollten entfernt werden, um Probleme zu vermeiden."
	},
	{ "ML_SYS_SENT_UPGRADE_CONFLICT",
	"Einige Objekte in der konsolidierten Datenbank können sich auf "
        + "Installation/Upgrade der MobiLink-Systemeinführung auswirken "
        + "und sollten entfernt werden, bevor Sie fortfahren."
	},
	{ "UNSUPPORTED_MODEL_FILE_SPEC_ERRM",
	  "Nicht unterstützte Version '{0}' der "
	  + "Synchronisationsmodelldatei." },
    };
}
