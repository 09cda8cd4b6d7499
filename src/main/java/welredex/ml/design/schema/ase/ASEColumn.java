/*
 * Column type for the ASE database kind: equality and hashing go through the shared DColumn
 * helpers, and its factory is the ASE singleton. Its hash key is built from a copy marked
 * non-nullable, so two columns that differ only in nullability give the same key, and the receiver
 * itself is never changed.
 */
package welredex.ml.design.schema.ase;

import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DHashComparator;
import welredex.ml.design.schema.DHashKey;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.Factory;
import welredex.ml.design.schema.generic.GenericColumn;

import java.text.Collator;

import javax.xml.stream.XMLStreamException;

/** ASE-specific implementation of DColumn */
public class ASEColumn extends GenericColumn
{
	public ASEColumn(String namep, int ordinalp, DType typep,
	                 boolean primaryKeyp, boolean nullablep)
	{
		super(namep, ordinalp, typep, primaryKeyp, nullablep);
	}

	@Override
	public boolean equals(Object o)
	{
		return DColumn.Helper.equalColumns(this, o);
	}

	@Override
	public Factory getFactory()
	{
		return ASEFactory.getInstance();
	}

	@Override
	public int hashCode()
	{
		return DColumn.Helper.computeHash(this);
	}

	@Override
	public DHashKey asHashKey(Collator collator, DHashComparator comparator)
	{
		try
		{
			// The copy takes setNullable(false), so this column keeps its own flag; the cast means
			// copy() has to return an ASEColumn or a ClassCastException follows.
			ASEColumn nn = copyWithoutNullability();
			return nn._asHashKey(collator, comparator);
		}
		catch (XMLStreamException e)
		{
			// The checked exception from copying is wrapped unchecked, so asHashKey declares none.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Calling nn.asHashKey here would re-enter the override above and copy again without end, so
	 * this private bridge reaches the inherited key builder directly.
	 */
	private DHashKey _asHashKey(Collator collator, DHashComparator comparator)
	{
		return super.asHashKey(collator, comparator);
	}

	private ASEColumn copyWithoutNullability() throws XMLStreamException
	{
		ASEColumn nn = (ASEColumn)copy();
		nn.setNullable(false);
		return nn;
	}
}
