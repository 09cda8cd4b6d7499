package welredex.ml.design.mapping;

import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Used to generate {@link TableMapping} or {@link ColumnMapping} objects.
 */
public abstract class TableMappingGenerator {
	private static final Logger logger = PackageLogger.logger;

	/**
	 * Protected, so generators are created only through subclasses.
	 */
	protected TableMappingGenerator() {
	}

    /**
     * Maps every table of the remote schema without overwriting; rSchema must not be null.
     */
    public TableMapping[] generateTableMappings(DSchema rSchema,
			DSchema cSchema) throws TableMappingFailedException {
    	List<DTable> rTables = rSchema.getTablesAsList();
		return generateTableMappings(rTables, rSchema, cSchema, false);
    }

	/**
	 * Generate table mappings for the given remote tables.
	 * 
	 * @param rTables
	 * @param rSchema
	 * @param cSchema
	 * @param overwrite
	 * @return the generated table mappings
	 * @throws TableMappingFailedException
	 */
	public abstract TableMapping[] generateTableMappings(List<DTable> rTables,
			DSchema rSchema, DSchema cSchema, boolean overwrite) throws TableMappingFailedException;

	/**
	 * Column-level counterpart of the table method, for the given remote columns of rTable against
	 * cTable.
	 */
	public abstract ColumnMapping[] generateColumnMappings(List<DColumn> rColumns,
			DTable rTable, DTable cTable, boolean overwrite) throws TableMappingFailedException;
}
