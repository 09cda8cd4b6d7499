/*
 * French display names for the same color keys as the default table, returned through getContents
 * for the Resources base class.
 */
package welredex.ml.monitor;

public class ColorResources_fr
        extends Resources
        implements IColorResources
{

    public ColorResources_fr()
    {
        super();
    }

    /**
     * Rows must keep exactly the keys of the default table so every color has a French name; only
     * the second column is translated, and two keys may share one name, as 4 and 40 do here.
     */
    static final Object[][] _contents = {
        { "1", "Rouge foncé" },
        { "2", "Rouge" },
        { "3", "Rouge corail" },
        { "4", "Rose" },
        { "5", "Marron clair" },
        { "6", "Marron" },
        { "7", "Orange" },
        { "8", "Orange clair" },
        { "9", "Or" },
        { "11", "Vert olive" },
        { "12", "Jaune foncé" },
        { "13", "Jaune" },
        { "14", "Jaune clair" },
        { "15", "Ivoire" },
        { "16", "Jaune citron" },
        { "17", "Vert foncé" },
        { "18", "Vert" },
        { "19", "Vert clair" },
        { "20", "Vert marin" },
        { "21", "Turquoise" },
        { "22", "Sarcelle" },
        { "23", "Cyan" },
        { "24", "Cyan clair" },
        { "25", "Bleu ciel" },
        { "26", "Bleu océan" },
        { "27", "Bleu pâle" },
        { "28", "Bleu clair" },
        { "29", "Gris-bleu" },
        { "30", "Indigo" },
        { "31", "Bleu foncé" },
        { "32", "Bleu" },
        { "33", "Bleu pervenche" },
        { "34", "Bleu glacé" },
        { "35", "Bleu lavande" },
        { "36", "Pourpre foncé" },
        { "37", "Violet" },
        { "38", "Prune" },
        { "39", "Magenta" },
        { "40", "Rose" },
        { "41", "Noir" },
        { "42", "Gris foncé" },
        { "43", "Gris" },
        { "44", "Gris clair" },
        { "45", "Blanc" },
        { "46", "Arrière-plan de la fenêtre" }
    };


    /**
     * Hands back the static array itself rather than a copy, so all instances share it and a
     * caller's change to it affects every one.
     */
    public Object[][] getContents()
    {
        return _contents;
    }
}
