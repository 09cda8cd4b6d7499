/*
 * Singleton factory that builds the ASA versions of schemas, tables, columns, procedure
 * parameters, types, triggers and procedures, plus typed arrays to hold them. Column and
 * procedure-parameter creation first run the incoming type through mapType, so those nodes store
 * the type's ASA equivalent rather than the caller's type. Each product class shown returns this
 * same instance from getFactory, which ties the built tree back to this factory and its
 * marshallers.
 */
package welredex.ml.design.schema.asa;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.jdbc.JDBCUnknownTypeException;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DNumericType;
import welredex.ml.design.schema.DOtherType;
import welredex.ml.design.schema.DPColumn;
import welredex.ml.design.schema.DProcedure;
import welredex.ml.design.schema.DPublication;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DStringType;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTrigger;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.FactoryImpl;

public class ASAFactory extends FactoryImpl {
	
	/**
	 * Returns the one shared instance; the private constructor prevents any other from being made.
	 */
	public static ASAFactory getInstance() { return _singleton; }
		
	/**
	 * Created eagerly when the class is initialised, so no lazy setup or locking is needed in
	 * getInstance.
	 */
	private static final ASAFactory _singleton = new ASAFactory();
	
	private ASAFactory() {};


	// 
	// database kind produced by this factory
	//

	public DatabaseKind getDatabaseKind() { return DatabaseKind.ASA; }
		
		
	// 
	//
	// maps a type to its ASA equivalent
	//
	
	public DType mapType(DType inputType) throws JDBCUnknownTypeException {
		// A null type passes through as null; otherwise the type itself reports its ASA
		// equivalent, and any JDBCUnknownTypeException goes to the caller.
		return inputType != null ?  inputType.getASAEquivalent() : null;
	}
	

	//
	//
	// DSchema factory methods
	//
	//

	public boolean supportsPublications() { return true; }

	/**
	 * Builds the schema from parts that are already built; tables, publications and procedures are
	 * passed straight through.
	 */
	public DSchema createSchema(
		String TABLE_SCHEM, DTable[] tables,
		DPublication[] publications, DProcedure[] procedures
	) {
		return new ASASchema(TABLE_SCHEM, tables, publications, procedures);		
	}
	

	//
	//
	// DTable factory methods
	//
	//
	
	public DTable[] createTableArray(int size) { return new ASATable[size]; }
	
	public DTable createTable(
			String name, String ownerName, String DB_name, String remarks,
			DColumn[] columns, DTrigger[] triggers
	) {
		// Columns and triggers are taken as given; unlike createColumn, no type mapping happens
		// here.
		return new ASATable(name, ownerName, DB_name, remarks, columns, triggers);		
	}
	
	
	//
	//
	// DColumn factory methods
	//
	//
	
	public DColumn createColumn(
			String name, int ordinalPosition, DType type, boolean null_allowed, boolean is_key
	) throws JDBCUnknownTypeException {
		// The type is mapped before the column is built, so a null type gives a column with a null
		// type.
		return new ASAColumn(name, ordinalPosition, mapType(type), null_allowed, is_key);
	}
	
	/**
	 * The array factories return ASA-typed arrays, so storing a non-ASA element in one throws
	 * ArrayStoreException.
	 */
	public DColumn[] createColumnArray(int size) { return new ASAColumn[size]; }

	
	
	//
	//
	// DPColumn factory methods
	//
	//

	public DPColumn[] createPColumnArray(int size) { return new ASAPColumn[size]; }
	
	public DPColumn createPColumn(
			String columnName, int position,
			DType type, short procedureColumnType
	) throws JDBCUnknownTypeException {
		// Applies the same mapping as createColumn, here to procedure parameters.
		return new ASAPColumn(columnName, position, mapType(type), procedureColumnType);		
	}
	

	//
	//
	// DType factory methods
	//
	//
	
	public DStringType createStringType(JDBCType type, int displaySize, String localName) {
		// The type factories build their products directly and do not call mapType.
		return new ASAStringType(type, displaySize, localName);
	}
	
	public DNumericType createNumericType(JDBCType type, int precision, int scale, String localName) {
		return new ASANumericType(type, precision, scale, localName);
	}
	
	public DOtherType createOtherType(JDBCType type, String localName) {
		return new ASAOtherType(type, localName);
	}
	

	//
	//
	// DTrigger factory methods
	//
	//
	
	public DTrigger[] createTriggerArray(int size) { return new ASATrigger[size]; }

	public DTrigger createTrigger(
			String name, short eventType, short actionTime,
			String actionStatements, String oldName, String newName, String tableName
	) {
		return new ASATrigger(name, eventType, actionTime, actionStatements, oldName, newName, tableName);
	}
	

	//
	//
	// DProcedure factory methods
	//
	//
	
	public DProcedure[] createProcedureArray(int size) { return new ASAProcedure[size]; }

	public DProcedure createProcedure(
			String procedureNameKey, String ordinalPositionKey, String procedureName, DPColumn[] parameters
	) {
		// The two key arguments fill the first two constructor parameters, which ASAProcedure
		// names CATALOG_SCHEM and PROCEDURE_OWNER.
		return new ASAProcedure(procedureNameKey, ordinalPositionKey, procedureName, parameters);
	}

}
