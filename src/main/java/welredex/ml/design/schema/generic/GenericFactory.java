/*
 * Builds the generic implementation of every schema object and hands each one this factory. Each
 * object's getFactory then returns its creator, and its getXMLMarshaller asks that creator for the
 * matching marshaller. One shared instance serves the generic kind. Subclasses pass another
 * DatabaseKind to the protected constructor and inherit all the create methods, so the objects
 * they build point back at the subclass instance. The array methods return arrays of the interface
 * types with the requested length and every slot null, for the caller to fill.
 */
package welredex.ml.design.schema.generic;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.JDBCType;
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

/**
 * Factory for databases without a factory of their own, and base of the factories of other
 * database kinds. Every object it creates answers this factory from getFactory; types are kept as
 * given.
 */
public class GenericFactory extends FactoryImpl {

	/**
	 * Created eagerly with DatabaseKind.GENERIC; the public GenericColumn constructor binds to
	 * this instance.
	 */
	private static final GenericFactory _singleton = new GenericFactory(DatabaseKind.GENERIC);

	public static GenericFactory getInstance() { return _singleton; }

	private final DatabaseKind _kind;

	protected GenericFactory(DatabaseKind kind) { _kind = kind; }

	public DatabaseKind getDatabaseKind() { return _kind; }

	public boolean supportsPublications() { return false; }

	public DSchema createSchema(String name, DTable[] tables, DPublication[] publications, DProcedure[] procedures) {
		return new GenericSchema(this, name, tables, publications, procedures);
	}

	public DTable createTable(String catalog, String owner, String name, String type, DColumn[] columns, DTrigger[] triggers) {
		return new GenericTable(this, catalog, owner, name, type, columns, triggers);
	}

	public DTable[] createTableArray(int size) { return new DTable[size]; }

	public DColumn createColumn(String name, int ordinal, DType type, boolean primaryKey, boolean nullable) {
		return new GenericColumn(this, name, ordinal, type, primaryKey, nullable);
	}

	public DColumn[] createColumnArray(int size) { return new DColumn[size]; }

	public DPColumn createPColumn(String name, int ordinal, DType type, short columnType) {
		return new GenericPColumn(this, name, ordinal, type, columnType);
	}

	public DPColumn[] createPColumnArray(int size) { return new DPColumn[size]; }

	/**
	 * The three type methods differ only in which parameters they keep. All three results take
	 * their marshaller from this factory's getTypeMarshaller.
	 */
	public DStringType createStringType(JDBCType type, int length, String typeName) {
		return new GenericStringType(this, type, length, typeName);
	}

	public DNumericType createNumericType(JDBCType type, int digits, int scale, String typeName) {
		return new GenericNumericType(this, type, digits, scale, typeName);
	}

	public DOtherType createOtherType(JDBCType type, String typeName) {
		return new GenericOtherType(this, type, typeName);
	}

	/**
	 * Passes all seven trigger values on unchanged, which is what lets DTriggerCopier copy a
	 * trigger through any factory.
	 */
	public DTrigger createTrigger(String name, short time, short events, String type, String description, String body, String whenClause) {
		return new GenericTrigger(this, name, time, events, type, description, body, whenClause);
	}

	public DTrigger[] createTriggerArray(int size) { return new DTrigger[size]; }

	/**
	 * No full name is given here; GenericProcedure derives it from owner and name.
	 */
	public DProcedure createProcedure(String catalog, String owner, String name, DPColumn[] columns) {
		return new GenericProcedure(this, catalog, owner, name, columns);
	}

	public DProcedure[] createProcedureArray(int size) { return new DProcedure[size]; }
}
