/*
 * Default-language table mapping string keys to color display names, handed to the Resources base
 * class through getContents.
 */
package welredex.ml.monitor;

public class ColorResources
        extends Resources
        implements IColorResources
{

    public ColorResources()
    {
        super();
    }

    /**
     * Keys are strings, not integers, so lookups must use the same text; the German and French
     * tables repeat this exact key set with translated values.
     */
    static final Object[][] _contents = {
        { "1", "Dark red" },
        { "2", "Red" },
        { "3", "Coral" },
        { "4", "Pink" },
        { "5", "Tan" },
        { "6", "Brown" },
        { "7", "Orange" },
        { "8", "Light orange" },
        { "9", "Gold" },
        { "11", "Olive" },
        { "12", "Dark yellow" },
        { "13", "Yellow" },
        { "14", "Light yellow" },
        { "15", "Ivory" },
        { "16", "Lime" },
        { "17", "Dark green" },
        { "18", "Green" },
        { "19", "Light green" },
        { "20", "Sea green" },
        { "21", "Aqua" },
        { "22", "Teal" },
        { "23", "Cyan" },
        { "24", "Light cyan" },
        { "25", "Sky blue" },
        { "26", "Ocean blue" },
        { "27", "Pale blue" },
        { "28", "Light blue" },
        { "29", "Blue-gray" },
        { "30", "Indigo" },
        { "31", "Dark blue" },
        { "32", "Blue" },
        { "33", "Periwinkle" },
        { "34", "Ice blue" },
        { "35", "Lavender" },
        { "36", "Dark purple" },
        { "37", "Violet" },
        { "38", "Plum" },
        { "39", "Magenta" },
        { "40", "Rose" },
        { "41", "Black" },
        { "42", "Dark Gray" },
        { "43", "Gray" },
        { "44", "Light Gray" },
        { "45", "White" },
        { "46", "Window background" }
    };

    /**
     * Returns the shared static array itself, so any change a caller makes to it is seen by every
     * instance.
     */
    public Object[][] getContents() {
        return _contents;
    }
}
