/*
 * Closed set of conflict-detection modes, each carrying a lower-case name and an ordinal that
 * gives its sort order.
 */
package welredex.ml.design.mapping;

import org.apache.log4j.Logger;

public class ConflictDetection implements Comparable {
	public static final ConflictDetection NONE = new ConflictDetection("none");
	public static final ConflictDetection ROW_BASED = new ConflictDetection("row-based");
	public static final ConflictDetection COLUMN_BASED = new ConflictDetection("column-based");

	private static final Logger logger = PackageLogger.logger;

	public int compareTo(Object o) {
		return _ordinal - ((ConflictDetection)o)._ordinal;
	}

	public String getName() {
		return _name;
	}

	public String toString() {
		return getName();
	}


	/**
	 * Case-insensitive; null or an unrecognised name yields NONE instead of an error.
	 */
	public static ConflictDetection valueOf(String name) {
		for (int i = 0; i < VALUES.length; i++) {
			ConflictDetection res = VALUES[i];
			if (res.getName().equalsIgnoreCase(name))
				return res;
		}
		return NONE;
	}

	private ConflictDetection(String name) {
		_name = name;
	}

	private static int _nextOrdinal = 0;
	private final String _name;
	/**
	 * The constants are built before _nextOrdinal's own initialiser runs, so they take 0, 1, 2 in
	 * declaration order and the counter is then reset to 0.
	 */
	private final int _ordinal = _nextOrdinal++;

	private static final ConflictDetection[] VALUES = new ConflictDetection[] {
			NONE, ROW_BASED, COLUMN_BASED
	};
}
