/*
 * Closed set of conflict-resolution choices, looked up by name and ordered by declaration
 * position.
 */
package welredex.ml.design.mapping;

import org.apache.log4j.Logger;

public class ConflictResolution implements Comparable {
	public static final ConflictResolution REMOTE = new ConflictResolution("remote");
	public static final ConflictResolution CONSOLIDATED = new ConflictResolution("consolidated");
	public static final ConflictResolution TIMESTAMP = new ConflictResolution("timestamp");
	public static final ConflictResolution CUSTOM = new ConflictResolution("custom");

	private static final Logger logger = PackageLogger.logger;

	/**
	 * Difference of ordinals: REMOTE (0) before CONSOLIDATED (1), TIMESTAMP (2), CUSTOM (3); an
	 * argument of another type throws ClassCastException.
	 */
	public int compareTo(Object o) {
		return _ordinal - ((ConflictResolution)o)._ordinal;
	}

	public String getName() {
		return _name;
	}

	public String toString() {
		return getName();
	}


	/**
	 * The fallback for null or an unknown name is CONSOLIDATED; matching ignores case, so
	 * "Timestamp" finds TIMESTAMP.
	 */
	public static ConflictResolution valueOf(String name) {
		for (int i = 0; i < VALUES.length; i++) {
			ConflictResolution res = VALUES[i];
			if (res.getName().equalsIgnoreCase(name))
				return res;
		}
		return CONSOLIDATED;
	}

	private ConflictResolution(String name) {
		_name = name;
	}

	private static int _nextOrdinal = 0;
	private final String _name;
	/**
	 * Assigned during construction, in the order the constants are declared above.
	 */
	private final int _ordinal = _nextOrdinal++;

	private static final ConflictResolution[] VALUES = new ConflictResolution[] {
			REMOTE, CONSOLIDATED, TIMESTAMP, CUSTOM
	};
}
