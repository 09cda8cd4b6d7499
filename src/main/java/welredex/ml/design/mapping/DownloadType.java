/*
 * Named download strategies with case-insensitive lookup and ordinal-based ordering.
 */
package welredex.ml.design.mapping;

import org.apache.log4j.Logger;

public class DownloadType implements Comparable {
	public static final DownloadType CUSTOM = new DownloadType("custom");
	public static final DownloadType SNAPSHOT = new DownloadType("snapshot");
	public static final DownloadType TIMESTAMP = new DownloadType("timestamp");

	private static final Logger logger = PackageLogger.logger;

	public int compareTo(Object o) {
		// Ordinals follow declaration, not VALUES: CUSTOM is declared first and gets 0, so it
		// sorts before SNAPSHOT (1) and TIMESTAMP (2).
		return _ordinal - ((DownloadType)o)._ordinal;
	}

	public String getName() {
		return _name;
	}

	public String toString() {
		return getName();
	}


	/**
	 * Null or an unknown name returns SNAPSHOT.
	 */
	public static DownloadType valueOf(String name) {
		for (int i = 0; i < VALUES.length; i++) {
			DownloadType res = VALUES[i];
			if (res.getName().equalsIgnoreCase(name))
				return res;
		}
		return SNAPSHOT;
	}

	private DownloadType(String name) {
		_name = name;
	}

	private static int _nextOrdinal = 0;
	private final String _name;
	private final int _ordinal = _nextOrdinal++;

	/**
	 * Only the search order for valueOf; it has no effect on ordinals.
	 */
	private static final DownloadType[] VALUES = new DownloadType[] {
			SNAPSHOT, TIMESTAMP, CUSTOM
	};
}
