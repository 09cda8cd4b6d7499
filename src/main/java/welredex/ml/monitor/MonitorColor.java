/*
 * Builds the palette of named colors offered to the user and wraps each one as a MonitorColor
 * holding a color, a display name and a type. getColorList assembles the list from the fixed color
 * constants below, with names read from the "ColorResources" resources, and can put a system
 * window background entry first. Each entry reduces to one int through getValueToStore, which is
 * also what equals compares, so a plain color and the window background can be told apart in a
 * single stored number.
 */
package welredex.ml.monitor;

import java.awt.Color;
import java.awt.SystemColor;
import java.io.Serializable;
import java.util.ArrayList;

class MonitorColor implements IColorResources, Serializable
{
    // If the WINDOW_BACKGROUND bit is set, the list starts with the system window background entry
    static MonitorColor[] getColorList(int includeCommand)
    {
        // The capacity of 44 matches the fixed entries below; with the window background entry
        // added the list holds 45.
        ArrayList colorList = new ArrayList(44);
        Resources resources = Resources.getResources("ColorResources");
        // includeCommand is read as a bit mask: with 1 or 3 the test is nonzero and the entry is
        // added, with 0 or 2 it is skipped.
        if ((includeCommand & WINDOW_BACKGROUND) != 0)
            colorList.add(new MonitorColor(WINDOW_BACKGROUND, resources.getMLString("46")));

        // The order of these adds is the order of the returned array. Each entry pairs a constant
        // with its resource key; the keys run from 1 to 45 with 10 unused, and 46 belongs to the
        // window background entry.
        colorList.add(new MonitorColor(darkRed, resources.getMLString("1")));
        colorList.add(new MonitorColor(red, resources.getMLString("2")));
        colorList.add(new MonitorColor(coral, resources.getMLString("3")));
        colorList.add(new MonitorColor(pink, resources.getMLString("4")));
        colorList.add(new MonitorColor(tan, resources.getMLString("5")));
        colorList.add(new MonitorColor(brown, resources.getMLString("6")));
        colorList.add(new MonitorColor(orange, resources.getMLString("7")));
        colorList.add(new MonitorColor(lightOrange, resources.getMLString("8")));
        colorList.add(new MonitorColor(gold, resources.getMLString("9")));
        colorList.add(new MonitorColor(olive, resources.getMLString("11")));
        colorList.add(new MonitorColor(darkYellow, resources.getMLString("12")));
        colorList.add(new MonitorColor(yellow, resources.getMLString("13")));
        colorList.add(new MonitorColor(lightYellow, resources.getMLString("14")));
        colorList.add(new MonitorColor(ivory, resources.getMLString("15")));
        colorList.add(new MonitorColor(lime, resources.getMLString("16")));
        colorList.add(new MonitorColor(darkGreen, resources.getMLString("17")));
        colorList.add(new MonitorColor(green, resources.getMLString("18")));
        colorList.add(new MonitorColor(lightGreen, resources.getMLString("19")));
        colorList.add(new MonitorColor(seaGreen, resources.getMLString("20")));
        colorList.add(new MonitorColor(aqua, resources.getMLString("21")));
        colorList.add(new MonitorColor(teal, resources.getMLString("22")));
        colorList.add(new MonitorColor(cyan, resources.getMLString("23")));
        colorList.add(new MonitorColor(lightCyan, resources.getMLString("24")));
        colorList.add(new MonitorColor(skyBlue, resources.getMLString("25")));
        colorList.add(new MonitorColor(oceanBlue, resources.getMLString("26")));
        colorList.add(new MonitorColor(paleBlue, resources.getMLString("27")));
        colorList.add(new MonitorColor(lightBlue, resources.getMLString("28")));
        colorList.add(new MonitorColor(blueGray, resources.getMLString("29")));
        colorList.add(new MonitorColor(indigo, resources.getMLString("30")));
        colorList.add(new MonitorColor(darkBlue, resources.getMLString("31")));
        colorList.add(new MonitorColor(blue, resources.getMLString("32")));
        colorList.add(new MonitorColor(periwinkle, resources.getMLString("33")));
        colorList.add(new MonitorColor(iceBlue, resources.getMLString("34")));
        colorList.add(new MonitorColor(lavender, resources.getMLString("35")));
        colorList.add(new MonitorColor(darkPurple, resources.getMLString("36")));
        colorList.add(new MonitorColor(violet, resources.getMLString("37")));
        colorList.add(new MonitorColor(plum, resources.getMLString("38")));
        colorList.add(new MonitorColor(magenta, resources.getMLString("39")));
        colorList.add(new MonitorColor(rose, resources.getMLString("40")));
        colorList.add(new MonitorColor(black, resources.getMLString("41")));
        colorList.add(new MonitorColor(darkGray, resources.getMLString("42")));
        colorList.add(new MonitorColor(gray, resources.getMLString("43")));
        colorList.add(new MonitorColor(lightGray, resources.getMLString("44")));
        colorList.add(new MonitorColor(white, resources.getMLString("45")));

        // Copies the raw list into a typed array one cast at a time, keeping the same order; every
        // call returns a new array.
        MonitorColor[] returnList = new MonitorColor[colorList.size()];
        for (int i=0; i<returnList.length; i++)
        {
            returnList[i] = (MonitorColor)colorList.get(i);
        }
        return returnList;
    }

    /**
     * Fixed RGB values for the palette. The three-argument Color constructor makes each one fully
     * opaque, which keeps their stored values apart from WINDOW_BACKGROUND in getValueToStore.
     */
    public static final Color darkRed       = new Color(128,   0,   0);
    public static final Color red           = new Color(255,   0,   0);
    public static final Color coral         = new Color(255, 128, 128);
    public static final Color pink          = new Color(255, 175, 175);
    public static final Color tan           = new Color(255, 204, 153);
    public static final Color brown         = new Color(153,  51,   0);
    public static final Color orange        = new Color(255, 102,   0);
    public static final Color lightOrange   = new Color(255, 153,   0);
    public static final Color gold          = new Color(255, 204,   0);
    public static final Color olive         = new Color( 51,  51,   0);
    public static final Color darkYellow    = new Color(128, 128,   0);
    public static final Color yellow        = new Color(255, 255,   0);
    public static final Color lightYellow   = new Color(255, 255, 153);
    public static final Color ivory         = new Color(255, 255, 204);
    public static final Color lime          = new Color(153, 204,   0);
    public static final Color darkGreen     = new Color(  0, 128,   0);
    public static final Color green         = new Color(  0, 255,   0);
    public static final Color lightGreen    = new Color(204, 255, 204);
    public static final Color seaGreen      = new Color( 51, 153, 102);
    public static final Color aqua          = new Color( 51, 204, 204);
    public static final Color teal          = new Color(  0, 128, 128);
    public static final Color cyan          = new Color(  0, 255, 255);
    public static final Color lightCyan     = new Color(204, 255, 255);
    public static final Color skyBlue       = new Color(  0, 204, 255);
    public static final Color oceanBlue     = new Color(  0, 102, 204);
    public static final Color paleBlue      = new Color(153, 204, 255);
    public static final Color lightBlue     = new Color( 51, 102, 255);
    public static final Color blueGray      = new Color(102, 102, 153);
    public static final Color indigo        = new Color( 51,  51, 153);
    public static final Color darkBlue      = new Color(  0,   0, 128);
    public static final Color blue          = new Color(  0,   0, 255);
    public static final Color periwinkle    = new Color(153, 153, 255);
    public static final Color iceBlue       = new Color(204, 204, 255);
    public static final Color lavender      = new Color(204, 153, 255);
    public static final Color darkPurple    = new Color(102,   0, 102);
    public static final Color violet        = new Color(128,   0, 128);
    public static final Color plum          = new Color(153,  51, 102);
    public static final Color magenta       = new Color(255,   0, 255);
    public static final Color rose          = new Color(255, 153, 204);
    public static final Color black         = new Color(  0,   0,   0);
    public static final Color darkGray      = new Color( 64,  64,  64);
    public static final Color gray          = new Color(128, 128, 128) ;
    public static final Color lightGray     = new Color(192, 192, 192);
    public static final Color white         = new Color(255, 255, 255);

    /**
     * One value with three roles: the bit tested in getColorList's includeCommand, the _type of a
     * system window background entry, and the int that getValueToStore returns for such an entry.
     */
    static final int       WINDOW_BACKGROUND = 1;

    /**
     * 0 marks a plain RGB color; WINDOW_BACKGROUND marks the system window color, which is taken
     * from SystemColor rather than stored as a fixed value.
     */
    private int     _type;
    private Color   _color;
    private String  _name;

    /**
     * A null color becomes a window background entry under the given name, so callers can pass
     * null for that case.
     */
    MonitorColor(Color color, String name)
    {
        if (color == null)
        {
            initSystemColor(WINDOW_BACKGROUND, name);
        }
        else
        {
            _color  = color;
            _type   = 0;
            _name   = name;
        }
    }

    MonitorColor(int type, String name)
    {
        initSystemColor(type, name);
    }

    /**
     * Only WINDOW_BACKGROUND is matched by the switch. For any other type, _color keeps its
     * default of null while _type and _name are still set.
     */
    private void initSystemColor(int type, String name)
    {
        _type = type;
        switch(type)
        {
            case WINDOW_BACKGROUND :
                _color = SystemColor.window;
                break;
        }
        _name = name;
    }

    String getName()
    {
        return _name;
    }

    Color getColor()
    {
        return _color;
    }

    /**
     * For the window background the stored value is 1. For a plain color it is getRGB, which packs
     * alpha into the top byte, so opaque colors come out negative: white gives 0xFFFFFFFF, that is
     * -1, and darkRed gives 0xFF800000, that is -8388608. An opaque color can therefore never be
     * stored as 1.
     */
    int getValueToStore()
    {
        if (_type == WINDOW_BACKGROUND)
            return WINDOW_BACKGROUND;
        else
            return _color.getRGB();
    }
    
   boolean isWindowBackground()
    {
        return _type == WINDOW_BACKGROUND;
    }
    
    /**
     * Compares stored values only, so names are ignored. Two window background entries match
     * whatever their names, and two plain entries match when their RGB and alpha agree.
     */
    public boolean equals(MonitorColor c)
    {
        return getValueToStore() == c.getValueToStore();
    }
}
