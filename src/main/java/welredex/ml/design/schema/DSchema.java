package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;

import java.util.List;

/**
 * A database schema: its tables, publications and procedures.
 */
public interface DSchema extends DObject
{
	DTable findTable(DTableName tableRef);

	DTable findTable(DTableName tableRef, boolean caseSensitive);

	String getName();

	DProcedure[] getProcedures();

	DPublication[] getPublications();

	DTable[] getTables();

	/**
	 * Returns a new list of the tables; changing it leaves the schema as it is.
	 */
	List<DTable> getTablesAsList();

	boolean isCaseSensitive();

	class Helper
	{
		public static int computeHash(DSchema schema)
		{
			int hash = ObjectHelper.hashCode(17, schema.getName());
			hash = ObjectHelper.hashCode(hash, schema.getTables());
			return ObjectHelper.hashCode(hash, schema.getProcedures());
		}

		public static boolean equalSchemas(Object o1, Object o2)
		{
			if (o1 == o2)
				return true;
			if (!(o1 instanceof DSchema) || !(o2 instanceof DSchema))
				return false;
			DSchema s1 = (DSchema) o1;
			DSchema s2 = (DSchema) o2;
			return ObjectHelper.equals(s1.getName(), s2.getName())
				&& ObjectHelper.equals(s1.getTables(), s2.getTables())
				&& ObjectHelper.equals(s1.getProcedures(), s2.getProcedures());
		}
	}
}
