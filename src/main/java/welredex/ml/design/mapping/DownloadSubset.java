/*
 * Named download-subset options with a name-based lookup and declaration-order comparison.
 */
package welredex.ml.design.mapping;

import org.apache.log4j.Logger;

public class DownloadSubset implements Comparable {
	public static final DownloadSubset NONE = new DownloadSubset("none");
	public static final DownloadSubset USER = new DownloadSubset("user");
	public static final DownloadSubset REMOTE = new DownloadSubset("remote");
	public static final DownloadSubset CUSTOM = new DownloadSubset("custom");

	private static final Logger logger = PackageLogger.logger;

	public int compareTo(Object o) {
		return _ordinal - ((DownloadSubset)o)._ordinal;
	}

	public String getName() {
		return _name;
	}

	public String toString() {
		return getName();
	}


	/**
	 * The fallback is USER, not NONE: null or "everyone" returns USER, while "none" in any case
	 * returns NONE.
	 */
	public static DownloadSubset valueOf(String name) {
		for (int i = 0; i < VALUES.length; i++) {
			DownloadSubset res = VALUES[i];
			if (res.getName().equalsIgnoreCase(name))
				return res;
		}
		return USER;
	}

	private DownloadSubset(String name) {
		_name = name;
	}

	private static int _nextOrdinal = 0;
	private final String _name;
	/**
	 * NONE 0, USER 1, REMOTE 2, CUSTOM 3, taken from a static counter as each constant is
	 * constructed.
	 */
	private final int _ordinal = _nextOrdinal++;

	private static final DownloadSubset[] VALUES = new DownloadSubset[] {
			NONE, USER, REMOTE, CUSTOM
	};
}
