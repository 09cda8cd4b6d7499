/*
 * Enumerates the ways deletes can be tracked as shared constants compared by identity and ordered
 * by declaration.
 */
package welredex.ml.design.mapping;

import org.apache.log4j.Logger;

public class DeleteTrackingMode implements Comparable {
	public static final DeleteTrackingMode NONE = new DeleteTrackingMode("none");
	public static final DeleteTrackingMode LOGICAL = new DeleteTrackingMode("logical");
	public static final DeleteTrackingMode SHADOW = new DeleteTrackingMode("shadow");
	public static final DeleteTrackingMode TRUNCATE = new DeleteTrackingMode("truncate");

	private static final Logger logger = PackageLogger.logger;

	/**
	 * NONE sorts lowest and TRUNCATE highest; ordinals stay in 0..3, so the subtraction cannot
	 * overflow.
	 */
	public int compareTo(Object o) {
		return _ordinal - ((DeleteTrackingMode)o)._ordinal;
	}

	public String getName() {
		return _name;
	}

	public String toString() {
		return getName();
	}


	/**
	 * Returns NONE for null or an unknown name, so a misspelled value quietly becomes NONE instead
	 * of throwing.
	 */
	public static DeleteTrackingMode valueOf(String name) {
		for (int i = 0; i < VALUES.length; i++) {
			DeleteTrackingMode res = VALUES[i];
			if (res.getName().equalsIgnoreCase(name))
				return res;
		}
		return NONE;
	}

	private DeleteTrackingMode(String name) {
		_name = name;
	}

	private static int _nextOrdinal = 0;
	private final String _name;
	private final int _ordinal = _nextOrdinal++;

	/**
	 * Lookup table for valueOf; a new constant must be added here as well or valueOf will never
	 * return it.
	 */
	private static final DeleteTrackingMode[] VALUES = new DeleteTrackingMode[] {
			NONE, LOGICAL, SHADOW, TRUNCATE
	};
}
