/*
 * Direction in which a mapping applies, with BOTH counting as both upload and download.
 */
package welredex.ml.design.mapping;

import org.apache.log4j.Logger;

public class MappingDirection implements Comparable {
	public static final MappingDirection BOTH = new MappingDirection("both");
	public static final MappingDirection UPLOAD = new MappingDirection("upload");
	public static final MappingDirection DOWNLOAD = new MappingDirection("download");

	private static final Logger logger = PackageLogger.logger;

	public int compareTo(Object o) {
		return _ordinal - ((MappingDirection)o)._ordinal;
	}

	public String getName() {
		return _name;
	}

	public boolean isBoth() {
		return this == BOTH;
	}

	/**
	 * True for BOTH as well as DOWNLOAD; isUpload mirrors this, so a BOTH mapping passes both
	 * checks.
	 */
	public boolean isDownload() {
		return this == BOTH || this == DOWNLOAD;
	}

	public boolean isUpload() {
		return this == BOTH || this == UPLOAD;
	}

	public String toString() {
		return getName();
	}


	/**
	 * Null or an unknown name falls back to BOTH, which is also the value ColumnMappingMarshaller
	 * assumes when the direction attribute is absent.
	 */
	public static MappingDirection valueOf(String name) {
		for (int i = 0; i < VALUES.length; i++) {
			MappingDirection res = VALUES[i];
			if (res.getName().equalsIgnoreCase(name))
				return res;
		}
		return BOTH;
	}

	private MappingDirection(String name) {
		_name = name;
	}

	private static int _nextOrdinal = 0;
	private final String _name;
	private final int _ordinal = _nextOrdinal++;

	private static final MappingDirection[] VALUES = new MappingDirection[] {
			BOTH, UPLOAD, DOWNLOAD
	};
}
