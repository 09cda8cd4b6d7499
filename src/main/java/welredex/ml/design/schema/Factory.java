/*
 * Abstract factory contract for the schema model. It builds columns, procedure parameters,
 * procedures, schemas, tables, triggers and types, either from JDBC metadata or from explicit
 * values, and creates typed arrays of them. It also hands out the XML marshallers and answers
 * database-specific questions about tables. The marshallers created by FactoryImpl receive the
 * factory itself, so the objects they read are built by it.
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

public interface Factory {
  
  public DColumn createColumn(String name) throws JDBCUnknownTypeException;
  public DColumn createColumn(ColumnMetaData data,boolean isPrimaryKey) throws JDBCUnknownTypeException;
  
  /**
   * Position, type, primary-key flag and nullability are all given directly instead of being read
   * from metadata.
   */
  public DColumn createColumn(String name,int position,DType type,boolean ispk,boolean nullable) throws JDBCUnknownTypeException;
  
  public DColumn[] createColumnArray(int size);
  
  public DPColumn createPColumn(PColumnMetaData data) throws JDBCUnknownTypeException;
  
  /**
   * The kind is the parameter's column-type code as reported by procedure metadata.
   */
  public DPColumn createPColumn(String name,int position,DType type,short kind) throws JDBCUnknownTypeException;
  
  public DPColumn[] createPColumnArray(int size);
  
  public DProcedure createProcedure(ProcedureMetaData data,DPColumn[] columns);
  
  public DProcedure createProcedure(String catalog,String schema,String name,DPColumn[] columns);
  
  public DProcedure[] createProcedureArray(int size);
  
  public DNumericType createNumericType(JDBCType jdbcType,int digits,int scale,String typeName);
  
  public DOtherType createOtherType(JDBCType jdbcType,String typeName);
  
  public DSchema createSchema(String name);
  
  /**
   * Overloads without procedures or publications pass null for them in FactoryImpl.
   */
  public DSchema createSchema(String name,DTable[] tables,DPublication[] publications); 
  
  public DSchema createSchema(String name,DTable[] tables,DPublication[] publications,DProcedure[] procedures); 
  
  public DStringType createStringType(JDBCType jdbcType,int length,String typeName);

  public DTable createTable(String qualifiedName);
  
  public DTable createTable(TableMetaData data);
    
  public DTable createTable(TableMetaData data, DColumn[] columns);
  
  public DTable createTable(TableMetaData data, DColumn[] columns, DTrigger[] triggers);
  
  public DTable createTable(String catalog, String schema, String name, DColumn[] columns);

  public DTable createTable(String catalog, String schema, String name, 
  		DColumn[] columns, DTrigger[] triggers);
  
  /**
   * The type string is the table kind; the shorter overloads in FactoryImpl default it to "table".
   */
  public DTable createTable(String catalog, String schema, String name, 
	  String type, DColumn[] columns, DTrigger[] triggers);
  
  public DTable[] createTableArray(int size);
  
  public DTrigger createTrigger(TriggerMetaData data);
  
  public DTrigger createTrigger(String name, short time, short events, String type, String description, String body, String whenClause);
  
  public DTrigger[] createTriggerArray(int size);

  /**
   * Throws when neither the type name nor the type code maps to a JDBC type.
   */
  public DType createType(CreateType ct) throws JDBCUnknownTypeException;
  
  /**
   * For string types, precision is used as the length and scale is ignored.
   */
  public DType createType(JDBCType type,int precision,int scale) throws JDBCUnknownTypeException;
  
  public DColumnMarshaller getColumnMarshaller(); 

  public DPColumnMarshaller getPColumnMarshaller();
  
  public DatabaseKind getDatabaseKind();

  public DProcedureMarshaller getProcedureMarshaller();

  public DSchemaMarshaller getSchemaMarshaller(); 
 
  public DTableMarshaller getTableMarshaller();
  
  public DTriggerMarshaller getTriggerMarshaller();
  
  public DTypeMarshaller getTypeMarshaller();
  
  /**
   * FactoryImpl answers both table questions through the database kind.
   */
  public boolean isMobiLinkTable(DTableName tableName);
  
  public boolean isSystemTable(DTableName tableName);
  
  public boolean supportsPublications();

}
