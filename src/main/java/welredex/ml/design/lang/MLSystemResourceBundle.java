/*
 * Supplies the default English messages for checking and setting up the MobiLink system objects in
 * a consolidated database. These cover labels for executed statements, commands and scripts,
 * warnings about conflicting or missing objects, and an error for an unsupported model file
 * version. Localized subclasses override them by key through ResourceBundle lookup.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class
MLSystemResourceBundle
    extends ListResourceBundle
{
    @Override protected Object[][] getContents()
    {
	return _contents;
    }

    /**
     * Long texts are split with + into constant pieces that are joined at compile time. Each piece
     * must therefore end with its own space.
     */
    private Object[][] _contents =
    {
	{ "ML_SYS_SENC_EXECUTING_STATEMENT", "Executing statement:" },
	{ "ML_SYS_SENC_IGNORED_ERROR", "Ignoring innocuous error:" },
	{ "ML_SYS_SENC_ROWS_UPDATED", "Rows updated:" },
	{ "ML_SYS_SENC_RUNNING_COMMAND", "Running command:" },
	{ "ML_SYS_SENC_RUNNING_SQL_SCRIPT", "Running SQL script:" },
	{ "ML_SYS_SENT_MISSING_OBJECTS",
	"The consolidated database is missing current versions of "
        + "these objects in the MobiLink system setup."
	},
	{ "ML_SYS_SENT_NO_CONFLICT",
	"Some objects in the consolidated database use the 'ML_' prefix "
        + "and might interfere with upgrading to future versions of the "
        + "MobiLink system setup."
	},
	{ "ML_SYS_SENT_OTHER_CONFLICT",
	"Some objects in the consolidated database belong to "
        + "old versions of the MobiLink system setup and should be "
        + "removed to avoid confusion."
	},
	{ "ML_SYS_SENT_UPGRADE_CONFLICT",
	"Some objects in the consolidated database might interfere with "
        + "an install/upgrade of the MobiLink system setup and "
        + "should be removed before you proceed."
	},
	{ "UNSUPPORTED_MODEL_FILE_SPEC_ERRM",
	  "Unsupported synchronization model file version '{0}'." },
    };
}
