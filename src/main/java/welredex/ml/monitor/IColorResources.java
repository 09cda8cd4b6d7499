package welredex.ml.monitor;

/**
 ** The <code>IColorResources</code> interface contains the keys of the standard
 * colors in the <code>ColorResources</code> resource bundle.
 **/
interface IColorResources {

	/*
	 * Resource name:  ColorResources
	 * Prefix: (none)
	 * Purpose: Stores the display name and color description for standard colors
	 */
	String BUNDLE_NAME = "ColorResources"; //$NON-NLS-1$

	/*
	 * Resource name: ColorResources
	 * Prefix: (none)
	 * Purpose: Indicate the palette position of the color and it's associated
	 *   string in the ColorResources file.
	 */
	String STR_DARK_RED = "1";

	String STR_RED = "2";

	String STR_CORAL = "3";

	String STR_PINK = "4";

	String STR_TAN = "5";

	String STR_BROWN = "6";

	String STR_ORANGE = "7";

	String STR_LIGHT_ORANGE = "8";

	String STR_GOLD = "9";

	String STR_OLIVE = "11";

	String STR_DARK_YELLOW = "12";

	String STR_YELLOW = "13";

	String STR_LIGHT_YELLOW = "14";

	String STR_IVORY = "15";

	String STR_LIME = "16";

	String STR_DARK_GREEN = "17";

	String STR_GREEN = "18";

	String STR_LIGHT_GREEN = "19";

	String STR_SEA_GREEN = "20";

	String STR_AQUA = "21";

	String STR_TEAL = "22";

	String STR_CYAN = "23";

	String STR_LIGHT_CYAN = "24";

	String STR_SKY_BLUE = "25";

	String STR_OCEAN_BLUE = "26";

	String STR_PALE_BLUE = "27";

	String STR_LIGHT_BLUE = "28";

	String STR_BLUE_GRAY = "29";

	String STR_INDIGO = "30";

	String STR_DARK_BLUE = "31";

	String STR_BLUE = "32";

	String STR_PERIWINKLE = "33";

	String STR_ICE_BLUE = "34";

	String STR_LAVENDER = "35";

	String STR_DARK_PURPLE = "36";

	String STR_VIOLET = "37";

	String STR_PLUM = "38";

	String STR_MAGENTA = "39";

	String STR_ROSE = "40";

	String STR_BLACK = "41";

	String STR_DARK_GRAY = "42";

	String STR_GRAY = "43";

	String STR_LIGHT_GRAY = "44";

	String STR_WHITE = "45";

	String STR_WINDOW_BACKGROUND = "46";

}
