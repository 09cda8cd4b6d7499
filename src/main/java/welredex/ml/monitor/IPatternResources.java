package welredex.ml.monitor;

/**
 ** The <code>IPatternResources</code> interface constants that match those in
 ** the PatternResources resource bundle, indicating the fill pattern represented at
 ** that string resource.
 **/
interface IPatternResources {

	/*
	 * Resource name:   PatternResources
	 * Prefix: (none)
	 * Purpose: Indicate the mask numbers used for graphics brush patterns.
	 */
	String BUNDLE_NAME = "PatternResources";

	String SOLID = Integer.toString(0);

	String SMALL_CHECKERS = Integer.toString(1);

	String MEDIUM_CHECKERS = Integer.toString(2);

	String LARGE_CHECKERS = Integer.toString(3);

	String SMALL_HORIZONTAL_STRIPES = Integer.toString(4);

	String MEDIUM_HORIZONTAL_STRIPES = Integer.toString(5);

	String LARGE_HORIZONTAL_STRIPES = Integer.toString(6);

	String SMALL_VERTICAL_STRIPES = Integer.toString(7);

	String MEDIUM_VERTICAL_STRIPES = Integer.toString(8);

	String LARGE_VERTICAL_STRIPES = Integer.toString(9);

	String SMALL_FORWARD_DIAG_STRIPES = Integer.toString(10);

	String LARGE_FORWARD_DIAG_STRIPES = Integer.toString(11);

	String SMALL_BACKWARD_DIAG_STRIPES = Integer.toString(12);

	String LARGE_BACKWARD_DIAG_STRIPES = Integer.toString(13);

	String SMALL_CROSS_HATCH = Integer.toString(14);

	String MEDIUM_CROSS_HATCH = Integer.toString(15);

	String LARGE_CROSS_HATCH = Integer.toString(16);

}
