/*
 * Builds table and column mappings by pairing each remote table and column with the consolidated
 * one of the same name. generateTableMappings walks the remote tables, generateMapping finds a
 * consolidated table for one of them via findConsolidatedTable, and generateColumnMappings pairs
 * its columns. Tables with no match produce no mapping and stay in the caller's list.
 */
package welredex.ml.design.mapping;

import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class IdentityMappingGenerator extends TableMappingGenerator {
	/**
	 * Looks up a consolidated table with the specified name, falling back to
	 * a match on the bare table name only
	 */
	private DTable findConsolidatedTable(DTableName name, DSchema consSchema) {
		DTable[] consTables = consSchema.getTables();
		if (consTables == null || consTables.length == 0)
			return null;
		// An exact name match wins; only if it fails is the lookup retried with a reference that
		// carries just the bare table name.
		DTable t = consSchema.findTable(name, true);
		if (t != null)
			return t;
		DTableReference tableRef = new DTableReference(null, null, name.getTableName());
		return consSchema.findTable(tableRef, true);
	}

	public TableMapping[] generateTableMappings(List<DTable> remoteTables, DSchema remoteSchema, DSchema consolidatedSchema,
			boolean allowUnmappedColumns)
	{
		List<TableMapping> mappingList = new LinkedList<TableMapping>();
		// Mapped tables are removed from remoteTables through the iterator, so the caller's list
		// is changed in place and afterwards holds only tables that got no mapping; the list must
		// support Iterator.remove.
		for (Iterator<DTable> i = remoteTables.iterator(); i.hasNext();) {
			DTable remoteTable = i.next();
			TableMapping m = generateMapping(remoteTable, remoteSchema, consolidatedSchema, allowUnmappedColumns);
			if (m != null) {
				mappingList.add(m);
				i.remove();
			}
		}
		return mappingList.toArray(new TableMapping[mappingList.size()]);
	}

	private static final Logger logger = PackageLogger.logger;

	private TableMapping generateMapping(DTable remoteTable, DSchema remoteSchema, DSchema consolidatedSchema,
			boolean allowUnmappedColumns)
	{
		if (remoteTable.getColumns() == null)
			return null;

		if (logger.isDebugEnabled())
			logger.debug("Generating identity mapping for remote table " + remoteTable);

		// remoteTable is passed as a DTableName, so its own name is what gets looked up.
		DTable consTable = findConsolidatedTable(remoteTable, consolidatedSchema);

		if (consTable == null) {
			if (logger.isDebugEnabled())
				logger.debug("No matching table for "+remoteTable+" found in consolidated schema");
			return null;
		}

		TableMapping tableMapping = new TableMapping(remoteTable, consTable, null);

		List<DColumn> columns = remoteTable.getColumnsAsList();
		ColumnMapping[] mappings = generateColumnMappings(columns, remoteTable, consTable, allowUnmappedColumns);
		for (int i = 0; i < mappings.length; i++)
			tableMapping.addMapping(mappings[i]);

		if (logger.isDebugEnabled())
			logger.debug("An identity mapping for "+remoteTable+" was created");
		return tableMapping;
	}

	public ColumnMapping[] generateColumnMappings(List<DColumn> remoteColumns,
			DTable remoteTable, DTable consTable, boolean allowUnmappedColumns)
	{
		List<ColumnMapping> mappings = new ArrayList<ColumnMapping>(remoteColumns.size());
		for (int i = 0; i < remoteColumns.size(); i++) {
			DColumn remoteCol = remoteColumns.get(i);
			DColumn consCol = consTable.findColumn(remoteCol, true);
			// Example: remote columns a, b, c against consolidated a, c give mappings a, c when
			// allowUnmappedColumns is false, and a, b, c with b disabled and no consolidated
			// column when it is true; remote order is kept.
			if (consCol == null) {
				if (logger.isDebugEnabled())
					logger.debug("Column "+remoteCol.getName()+" is not found in consolidated table "+consTable);
				if (!allowUnmappedColumns)
					continue;
			}
			ColumnMapping mapping = new ColumnMapping();
			mapping.setRemoteColumn(remoteCol);
			if (consCol != null)
				mapping.setConsolidatedColumn(consCol);
			else
				mapping.setEnabled(false);
			mappings.add(mapping);
		}
		return mappings.toArray(new ColumnMapping[mappings.size()]);
	}

	/**
	 * Convenience form over every table of the remote schema that drops unmatched columns.
	 */
	public TableMapping[] generateTableMappings(DSchema remoteSchema, DSchema consolidatedSchema) {
		return generateTableMappings(remoteSchema.getTablesAsList(), remoteSchema,
				consolidatedSchema, false);
	}
}
