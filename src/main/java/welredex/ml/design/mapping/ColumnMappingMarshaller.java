/*
 * Reads and writes one column mapping as a single XML element whose attributes hold the remote
 * column, consolidated column, consolidated table, direction and enabled flag. The two directions
 * share defaults: fromXML assumes enabled and BOTH when those attributes are absent, and toXML
 * leaves them out when they hold exactly those values.
 */
package welredex.ml.design.mapping;

import welredex.ml.design.common.StringHelper;
import welredex.ml.design.common.XMLInvalidStateException;
import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;

import javax.xml.stream.XMLStreamException;

/**
 * Handles reading/writing ColumnMapping objects to/from XML
 */
public class ColumnMappingMarshaller extends XMLMarshallerImpl {
	public XMLObject fromXML(XMLReader in) throws XMLStreamException {
		in.skipToStartTag(Tags.COLUMN_MAPPING);
		ColumnMapping mapping = new ColumnMapping();
		String remoteColumn = in.getNonEmptyAttr(Tags.REMOTE_COLUMN);
		String consColumn = in.getNonEmptyAttr(Tags.CONS_COLUMN);
		String consTable = in.getNonEmptyAttr(Tags.CONS_TABLE);
		String direction = in.getNonEmptyAttr(Tags.DIRECTION);
		boolean enabled = in.getAttrBoolean(Tags.ENABLED, true);
		// Default first; a direction attribute overrides it, and MappingDirection.valueOf also
		// returns BOTH for a name it does not recognise.
		mapping.setDirection(MappingDirection.BOTH);
		mapping.setEnabled(enabled);
		if (remoteColumn != null)
			mapping.setRemoteColumn(new DColumnReference(remoteColumn));
		if (consColumn != null)
			mapping.setConsolidatedColumn(new DColumnReference(consColumn));
		if (consTable != null)
			mapping.setConsolidatedTable(new DTableReference(consTable));
		if (direction != null)
			mapping.setDirection(MappingDirection.valueOf(direction));
		in.nextTag(); // process startTag
		in.skipOverEndTag(Tags.COLUMN_MAPPING);
		// Cleared only after every setter has run, so the freshly read mapping does not start out
		// flagged as changed.
		mapping.setDirty(false);
		return mapping;
	}


	private static final ColumnMappingMarshaller _singleton = new ColumnMappingMarshaller();

	public static ColumnMappingMarshaller getInstance() {
		return _singleton;
	}

	/**
	 * Rejects null and a column whose name is empty.
	 */
	private boolean isValidColumn(DColumnName colName) {
		return colName != null && StringHelper.isNotEmpty(colName.getName());
	}

	public void toXML(XMLObject object, XMLWriter out) throws XMLStreamException {
		ColumnMapping mapping = (ColumnMapping)object;
		DColumnName remoteCol = mapping.getRemoteColumn();
		DColumnName consCol = mapping.getConsolidatedColumn();
		MappingDirection direction = mapping.getDirection();

		// The remote column is mandatory: without a usable name, XMLInvalidStateException is
		// thrown before anything is written.
		if (!isValidColumn(remoteCol))
			throw new XMLInvalidStateException(mapping, "Invalid remote column in column mapping");

		out.writeStartElement(Tags.COLUMN_MAPPING);
		out.writeAttr(Tags.REMOTE_COLUMN, remoteCol.getName());
		if (consCol != null)
			out.writeAttr(Tags.CONS_COLUMN, consCol.getName());
		// Only non-default values are written, so an enabled BOTH mapping produces just its column
		// and table attributes, and fromXML restores the defaults on reading.
		if (!mapping.isEnabled())
			out.writeAttr(Tags.ENABLED, false);
		if (direction != MappingDirection.BOTH)
			out.writeAttr(Tags.DIRECTION, direction.getName());
		DTableName consTable = mapping.getConsolidatedTable(false);
		if (consTable != null)
			out.writeAttrIfNonEmpty(Tags.CONS_TABLE, consTable.getFullName());
		out.writeEndElement();
	}


	/**
	 * Names used by both fromXML and toXML; changing one changes the XML format in both
	 * directions.
	 */
	public interface Tags {
		String COLUMN_MAPPING = "column-mapping";
		String REMOTE_COLUMN = "remote";
		String CONS_COLUMN = "consolidated";
		String DIRECTION = "direction";
		String ENABLED = "enabled";
		String CONS_TABLE = "table";
	}
}
