/*
 * Supplies French texts for the MobiLink system-setup messages. ResourceBundle.getBundle selects
 * this class for a French locale through the _fr suffix and uses the base bundle as the parent for
 * absent keys.
 */
package welredex.ml.design.lang;

import java.util.ListResourceBundle;

public class
MLSystemResourceBundle_fr
    extends ListResourceBundle
{
    @Override protected Object[][] getContents()
    {
	return _contents;
    }

    /**
     * Holds the same ten keys as the base bundle. The upgrade-conflict text moves the advice to
     * the start of the sentence, and the version error puts {0} before the closing phrase, so only
     * keys and placeholders, not word order, match the English. Each colon is preceded by a space
     * in French style.
     */
    private Object[][] _contents =
    {
	{ "ML_SYS_SENC_EXECUTING_STATEMENT", "Exécution de l'instruction :" },
	{ "ML_SYS_SENC_IGNORED_ERROR",
	"Ignorer une erreur sans conséquence :" },
	{ "ML_SYS_SENC_ROWS_UPDATED", "Lignes mises à jour :" },
	{ "ML_SYS_SENC_RUNNING_COMMAND", "Exécution de la commande :" },
	{ "ML_SYS_SENC_RUNNING_SQL_SCRIPT", "Exécution du script SQL :" },
	{ "ML_SYS_SENT_MISSING_OBJECTS",
	"Il manque dans la base de données consolidée les versions en "
        + "cours de ces objets de la configuration système MobiLink."
	},
	{ "ML_SYS_SENT_NO_CONFLICT",
	"Certains objets de la base de données consolidée "
        + "utilisent le préfixe 'ML_', ce qui pourrait compromettre "
        + "la mise à niveau vers des versions futures de la "
        + "configuration système MobiLink."
	},
	{ "ML_SYS_SENT_OTHER_CONFLICT",
	"Certains objets de la base de données consolidée, qui appartiennent "
        + "à d'anciennes versions de la configuration système MobiLink, "
        + "devraient être supprimés pour éviter toute confusion."
	},
	{ "ML_SYS_SENT_UPGRADE_CONFLICT",
	"Avant de continuer, vous devriez supprimer certains objets de la "
        + "base de données consolidée, qui pourraient perturber l'installation "
        + "ou la mise à niveau de la configuration système MobiLink."
	},
	{ "UNSUPPORTED_MODEL_FILE_SPEC_ERRM",
	  "Version de fichier de modèle de synchronisation '{0}' "
	  + "non supportée." },
    };
}
