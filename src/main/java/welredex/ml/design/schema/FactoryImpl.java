/*
 * Skeleton factory that reduces each convenience overload to one abstract constructor-like method
 * per object kind, pulling names, positions and types out of JDBC metadata. Types are resolved by
 * name first and then by type code, and are dispatched by JDBC category to the string, numeric or
 * other builders. Marshallers are created lazily through overridable load methods and cached in
 * fields. Table questions are delegated to the subclass's database kind.
 */
package welredex.ml.design.schema;

import welredex.ml.design.jdbc.ColumnMetaData;
import welredex.ml.design.jdbc.CreateType;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.jdbc.JDBCUnknownTypeException;
import welredex.ml.design.jdbc.PColumnMetaData;
import welredex.ml.design.jdbc.ProcedureMetaData;
import welredex.ml.design.jdbc.TableMetaData;
import welredex.ml.design.jdbc.TriggerMetaData;

public abstract class FactoryImpl implements Factory {
	
	/**
	 * Each marshaller is created on first request by its load method and reused afterwards.
	 */
	private DColumnMarshaller _columnMarshaller;
	private DPColumnMarshaller _pcolumnMarshaller;
	private DProcedureMarshaller _procedureMarshaller;
	private DSchemaMarshaller _schemaMarshaller;
	private DTableMarshaller _tableMarshaller;
	private DTriggerMarshaller _triggerMarshaller;
  private DTypeMarshaller _typeMarshaller;
	
	public FactoryImpl() {
	}
	
	public DColumn createColumn(String name) throws JDBCUnknownTypeException {
		
		// Gives position 0, no type, not a primary key and not nullable.
		return createColumn(name,0,null,false,false);
	}
	
	public DColumn createColumn(ColumnMetaData data,boolean isPrimaryKey) throws JDBCUnknownTypeException {
		
		String name = data.getColumn();
		int position = data.getOrdinal();
		// The column metadata is passed as a CreateType to resolve its type.
		DType type = createType(data);
		// Only nullability code 1 counts as nullable; every other code gives false.
		boolean isNullable = data.getNullable() == 1;
		return createColumn(name,position,type,isPrimaryKey,isNullable);
	}
	
	public abstract DColumn createColumn(String name,int position,DType type,boolean ispk,boolean nullable) throws JDBCUnknownTypeException;
	
	public abstract DColumn[] createColumnArray(int size);

	public DPColumn createPColumn(PColumnMetaData data) throws JDBCUnknownTypeException {
		
		String name = data.getPColumn();
		int position = data.getOrdinal();
		DType type = createType(data);
		short kind = data.getColumnType();
		return createPColumn(name,position,type,kind);
	}
	
	public abstract DPColumn createPColumn(String name,int position,DType type,short kind) throws JDBCUnknownTypeException;
	
	public abstract DPColumn[] createPColumnArray(int size);

	public DProcedure createProcedure(ProcedureMetaData data,DPColumn[] pcolumns) {
		
		String catalog = data.getCatalog();
		String schema = data.getSchema();
		String procedure = data.getProcedure();
		return createProcedure(catalog, schema, procedure, pcolumns);
	}
	
	public abstract DProcedure createProcedure(String catalog,String schema,String procedure,DPColumn[] pcolumns);
	
	public abstract DProcedure[] createProcedureArray(int size);
	
	public abstract DNumericType createNumericType(JDBCType jdbcType,int digits,int scale,String typeName);
	
	public abstract DOtherType createOtherType(JDBCType jdbcType,String typeName);

	public DSchema createSchema(String name) {

		return createSchema(name,null,null,null);
	}

	public DSchema createSchema(String name, DTable[] tables, DPublication[] pubs) {

		return createSchema(name,tables,pubs,null);
	}

	public abstract DSchema createSchema(String name, DTable[] tables, DPublication[] pubs, DProcedure[] procedures);
	
	public abstract DStringType createStringType(JDBCType jdbcType,int length,String typeName);
	
	/**
	 * Splits at the last dot: "a.b.t" gives schema "a.b" and table "t", while a name with no dot
	 * leaves the schema null. The catalog is always null and the table kind is "table".
	 */
	public DTable createTable(String qualifiedName) {
		
		String catalog = null;
		String schema = null;
		String tableName = qualifiedName;
		if (qualifiedName!=null) {
			int pos = qualifiedName.lastIndexOf('.');
			if (pos>-1) {
				schema = qualifiedName.substring(0,pos);
				tableName = qualifiedName.substring(pos+1);
			}
		}
		DColumn[] columns = null;
		return createTable(catalog,schema,tableName,columns);
	}
	
	public DTable createTable(TableMetaData data) {
		
		DColumn[] columns = null;
		DTrigger[] triggers = null;
		return createTable(data,columns,triggers);
	}
	
	public DTable createTable(TableMetaData data, DColumn[] columns) {
		
		DTrigger[] triggers = null;
		return createTable(data,columns,triggers);
	}
	
	public DTable createTable(TableMetaData data, DColumn[] columns,DTrigger[] triggers) {
		
		String catalog = data.getCatalog();
		String schema = data.getSchema();
		String table = data.getTable();
		String type = data.getType();
		return createTable(catalog, schema, table, type, columns,triggers);
	}

	public DTable createTable(String catalog, String schema, String table, DColumn[] columns) {
		
		// Tables built without an explicit kind are of kind "table".
		String type = "table";
		DTrigger[] triggers = null;
		return createTable(catalog, schema, table, type, columns,triggers);
	}
	
	public DTable createTable(String catalog, String schema, String table, DColumn[] columns, DTrigger[] triggers) {
		
		String type = "table";
		return createTable(catalog, schema, table, type, columns,triggers);
	}
	
	public abstract DTable createTable(String catalog, String schema, String table, String type,DColumn[] columns, DTrigger[] triggers);
	
	public abstract DTable[] createTableArray(int size);
	
	public DTrigger createTrigger(TriggerMetaData data) {
		
		return createTrigger(data.getName(),data.getTime(),data.getEvents(),data.getType(),data.getDescription(),data.getBody(),data.getWhenClause());
	}
	
	public abstract DTrigger createTrigger(String name, short time, short events, String type, String description, String body, String whenClause);
	
	public abstract DTrigger[] createTriggerArray(int size);

	/**
	 * The type name is tried before the numeric code; for example, an unrecognised name with a
	 * known code still resolves through the code.
	 */
	public DType createType(CreateType ct) throws JDBCUnknownTypeException {
		
		JDBCType type = JDBCType.typeOf(ct.getTypeName());
		if (type==null)
			type = JDBCType.typeOf(ct.getType());
		if (type==null)
			throw new JDBCUnknownTypeException(ct.getTypeName(),ct.getType());
		return createType(type,ct.getSize(),ct.getScale());
	}
	
	/**
	 * Binary types are built as numeric types with precision and scale, and period types are built
	 * as other types. The JDBC type's own name becomes the type name.
	 */
	public DType createType(JDBCType jdbcType,int precision,int scale) throws JDBCUnknownTypeException {
		
		String name = jdbcType.getName();
		if (jdbcType.isString()) {
			return createStringType(jdbcType,precision,name);
		} else if (jdbcType.isNumeric() || jdbcType.isBinary()) {
			return createNumericType(jdbcType,precision,scale,name);
		} else if (jdbcType.isOther() || jdbcType.isPeriod()) {
			return createOtherType(jdbcType,name);
		} else {
			System.out.println("returned null!!!");
			throw new JDBCUnknownTypeException(jdbcType);
		}
	}
	
	public DColumnMarshaller getColumnMarshaller() {
		
		if (_columnMarshaller==null)
			_columnMarshaller = loadColumnMarshaller();
		return _columnMarshaller;
	}
	
	public DPColumnMarshaller getPColumnMarshaller() {
		
		if (_pcolumnMarshaller==null)
			_pcolumnMarshaller = loadPColumnMarshaller();
		return _pcolumnMarshaller;
	}

	public abstract DatabaseKind getDatabaseKind();
	
	public DProcedureMarshaller getProcedureMarshaller() {
		
		if (_procedureMarshaller==null)
			_procedureMarshaller = loadProcedureMarshaller();
		return _procedureMarshaller;
	}

	public DSchemaMarshaller getSchemaMarshaller() {
		
		if (_schemaMarshaller==null)
			_schemaMarshaller = loadSchemaMarshaller();
		return _schemaMarshaller;
	}

	public DTableMarshaller getTableMarshaller() {
		
		if (_tableMarshaller==null)
			_tableMarshaller = loadTableMarshaller();
		return _tableMarshaller;
	}
	
	public DTriggerMarshaller getTriggerMarshaller() {
		
		if (_triggerMarshaller==null)
			_triggerMarshaller = loadTriggerMarshaller();
		return _triggerMarshaller;
	}

  public DTypeMarshaller getTypeMarshaller() {
    
    if (_typeMarshaller==null)
      _typeMarshaller = loadTypeMarshaller();
    return _typeMarshaller;
  }
  
  public boolean isMobiLinkTable(DTableName tableName) {
  	
  	// Relies on the subclass returning a non-null database kind.
  	return getDatabaseKind().isMobiLinkTable(tableName);
  }
  
  public boolean isSystemTable(DTableName tableName) {
  	
  	return getDatabaseKind().isSystemTable(tableName);
  }
	
	/**
	 * Subclasses can override the load methods to supply their own marshaller subclasses; each
	 * marshaller is given this factory.
	 */
	protected DColumnMarshaller loadColumnMarshaller() {
		
		return new DColumnMarshaller(this);
	}
	
	protected DPColumnMarshaller loadPColumnMarshaller() {
		
		return new DPColumnMarshaller(this);
	}
	
	protected DProcedureMarshaller loadProcedureMarshaller() {
		
		return new DProcedureMarshaller(this);
	}

	protected DSchemaMarshaller loadSchemaMarshaller() {
		
		return new DSchemaMarshaller(this);
	}

	protected DTableMarshaller loadTableMarshaller() {
		
		return new DTableMarshaller(this);
	}
	
	protected DTriggerMarshaller loadTriggerMarshaller() {
		
		return new DTriggerMarshaller(this);
	}

  protected DTypeMarshaller loadTypeMarshaller() {
    
    return new DTypeMarshaller(this);
  }
  
  public abstract boolean supportsPublications();

}
