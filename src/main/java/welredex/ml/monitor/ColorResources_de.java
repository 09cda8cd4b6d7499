/*
 * German display names for the same color keys as the default table, returned through getContents
 * for the Resources base class.
 */
package welredex.ml.monitor;

public class ColorResources_de
        extends Resources
        implements IColorResources
{

    public ColorResources_de()
    {
        super();
    }

    /**
     * Rows must keep exactly the keys of the default table so every color has a German name; only
     * the second column is translated.
     */
    static final Object[][] _contents = {
        { "1", "Dunkelrot" },
        { "2", "Rot" },
        { "3", "Korallenrot" },
        { "4", "Pink" },
        { "5", "Gelbbraun" },
        { "6", "Braun" },
        { "7", "Orange" },
        { "8", "Hellorange" },
        { "9", "Gold" },
        { "11", "Olivgrün" },
        { "12", "Dunkelgelb" },
        { "13", "Gelb" },
        { "14", "Hellgelb" },
        { "15", "Elfenbein" },
        { "16", "Limonengrün" },
        { "17", "Dunkelgrün" },
        { "18", "Grün" },
        { "19", "Hellgrün" },
        { "20", "Seegrün" },
        { "21", "Aquamarin" },
        { "22", "Blaugrün" },
        { "23", "Zyan" },
        { "24", "Hellzyan" },
        { "25", "Himmelblau" },
        { "26", "Ozeanblau" },
        { "27", "Blassblau" },
        { "28", "Hellblau" },
        { "29", "Blaugrau" },
        { "30", "Indigo" },
        { "31", "Dunkelblau" },
        { "32", "Blau" },
        { "33", "Veilchenblau" },
        { "34", "Eisblau" },
        { "35", "Lavendel" },
        { "36", "Dunkelviolett" },
        { "37", "Violett" },
        { "38", "Pflaumenblau" },
        { "39", "Magenta" },
        { "40", "Rosa" },
        { "41", "Schwarz" },
        { "42", "Dunkelgrau" },
        { "43", "Grau" },
        { "44", "Hellgrau" },
        { "45", "Weiß" },
        { "46", "Fenster-Hintergrund" }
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
