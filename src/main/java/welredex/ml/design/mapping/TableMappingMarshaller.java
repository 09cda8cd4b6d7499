/*
 * Converts a table mapping to and from an XML element. The remote table, consolidated table and
 * direction are attributes, and the sync-settings and column-mapping children are handed to their
 * own marshallers. Reading builds the object through its setters and addMapping, then clears the
 * dirty flags so a loaded mapping starts clean. Writing requires a named remote table and falls
 * back to a consolidated table taken from the column mappings. One shared instance is created
 * eagerly and returned by getInstance.
 */
package welredex.ml.design.mapping;

import welredex.ml.design.common.StringHelper;
import welredex.ml.design.common.XMLInvalidStateException;
import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;

import javax.xml.stream.XMLStreamException;

import org.apache.log4j.Logger;

public class TableMappingMarshaller extends XMLMarshallerImpl {
	private static final Logger logger = PackageLogger.logger;

	public static interface Tags {
		public static final String TABLE_MAPPING = "table-mapping";

		public static final String REMOTE = "remote";

		public static final String CONSOLIDATED = "consolidated";

		public static final String DIRECTION = "direction";

		public static final String COLUMN_MAPPING = "column-mapping";

		public static final String SYNC_SETTINGS = "sync-settings";
	}

	private static final TableMappingMarshaller _singleton;

	static {
		_singleton = new TableMappingMarshaller();
	}

	public TableMappingMarshaller() {
	}

	public XMLObject fromXML(XMLReader reader) throws XMLStreamException {
		boolean debug = logger.isDebugEnabled();
		String str;

		reader.skipToStartTag(Tags.TABLE_MAPPING);
		if (debug)
			logger.debug("<" + Tags.TABLE_MAPPING + ">");
		TableMapping tm = new TableMapping();
		// A null attribute leaves the default in place; the direction text is parsed by
		// MappingDirection.valueOf.
		String rAttr = reader.getNonEmptyAttr(Tags.REMOTE);
		String cAttr = reader.getNonEmptyAttr(Tags.CONSOLIDATED);
		String dAttr = reader.getNonEmptyAttr(Tags.DIRECTION);

		if (debug) {
			logger.debug("attribute " + Tags.REMOTE + ": " + rAttr);
			logger.debug("attribute " + Tags.CONSOLIDATED + ": " + cAttr);
			logger.debug("attribute " + Tags.DIRECTION + ": " + dAttr);
		}

		// by default, we assume both if not specified
		tm.setDirection(MappingDirection.BOTH);

		if (rAttr != null) {
			tm.setRemoteTable(new DTableReference(rAttr));
		}

		if (cAttr != null) {
			tm.setConsolidatedTable(new DTableReference(cAttr));
		}

		if (dAttr != null) {
			MappingDirection direction = MappingDirection.valueOf(dAttr);
			tm.setDirection(direction);
		}

		// move to field tags
		reader.nextTag();

		// read field tags
		while (reader.isStartElement()) {
			str = reader.getLocalName();
			if (str.equals(Tags.COLUMN_MAPPING)) {
				Object columnMapping = ColumnMappingMarshaller.getInstance()
						.fromXML(reader);
				tm.addMapping((ColumnMapping) columnMapping);
			} else if (str.equals(Tags.SYNC_SETTINGS)) {
				Object syncSettings = SyncSettingsMarshaller.getInstance()
						.fromXML(reader);
				tm.setSyncSettings((SyncSettings) syncSettings);
			} else {
				throw new XMLStreamException("Expected "
						+ Tags.COLUMN_MAPPING
						+ " within body of " + Tags.TABLE_MAPPING);
			}
			reader.skipWhiteSpace();
		}

		reader.skipOverEndTag(Tags.TABLE_MAPPING);
		if (debug)
			logger.debug("</" + Tags.TABLE_MAPPING + ">");

		// The setters above marked the object dirty, so it is cleared to show the loaded state as
		// unchanged.
		tm.setDirty(false);

		return tm;
	}

	public static TableMappingMarshaller getInstance() {
		return _singleton;
	}

	private boolean isValidTable(DTableName tableName) {
		return tableName != null
				&& StringHelper.isNotEmpty(tableName.getTableName());
	}

	/**
	 * Throws XMLInvalidStateException when the remote table is null or has an empty name. Sync
	 * settings are written before the column mappings, although the reader accepts the children in
	 * any order.
	 */
	public void toXML(XMLObject obj, XMLWriter writer)
			throws XMLStreamException {
		TableMapping tm = (TableMapping) obj;
		DTableName rTable = tm.getRemoteTable();
		DTableName cTable = tm.getConsolidatedTable();

		if (!isValidTable(rTable)) {
			throw new XMLInvalidStateException(tm,
					"Invalid remote table in table mapping");
		}

		// The fallback only affects the written attribute. It is left out when neither the table
		// nor its mappings name a consolidated table.
		if (cTable == null) {
			// fall back to the first consolidated table referenced by the mappings
			DTableReference[] tables = tm.getConsolidatedTables();
			if (tables.length > 0) {
				cTable = tables[0];
			}
		}

		writer.writeStartElement(Tags.TABLE_MAPPING);
		writer.writeAttr(Tags.REMOTE, rTable.getFullName());
		if (cTable != null) {
			writer.writeAttr(Tags.CONSOLIDATED, cTable.getFullName());
		}
		writer.writeAttr(Tags.DIRECTION, tm.getDirection());

		// should get written after the direction attribute and before any
		// column mapping
		SyncSettings ss = tm.getSyncSettings();

		if (ss != null) {
			ss.toXML(writer);
		}

		ColumnMapping[] pms = tm.getMappings();

		for (int i = 0; i < pms.length; i++) {
			pms[i].toXML(writer);
		}

		writer.writeEndElement();
	}
}
