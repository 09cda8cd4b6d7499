/*
 * Singleton factory for the ASE database kind: getInstance returns the one instance built when the
 * class loads, and the columns and column arrays it creates are ASEColumn objects.
 */
package welredex.ml.design.schema.ase;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.generic.GenericFactory;

public class ASEFactory extends GenericFactory
{
	private static final ASEFactory _singleton = new ASEFactory();

	private ASEFactory()
	{
		super(DatabaseKind.ASE);
	}

	public static ASEFactory getInstance()
	{
		return _singleton;
	}

	// column

	@Override
	public DColumn createColumn(String namep, int ordinalp, DType typep,
	                            boolean primaryKeyp, boolean nullablep)
	{
		return new ASEColumn(namep, ordinalp, typep, primaryKeyp, nullablep);
	}

	@Override
	public DColumn[] createColumnArray(int n)
	{
		// The element type is ASEColumn, so storing any other DColumn in the array throws
		// ArrayStoreException.
		return new ASEColumn[n];
	}
}
