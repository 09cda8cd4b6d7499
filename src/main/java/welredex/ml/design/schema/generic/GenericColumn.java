/*
 * Column that remembers the factory it came from and delegates equality and hashing to
 * DColumn.Helper.
 */
package welredex.ml.design.schema.generic;

import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnImpl;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.Factory;

/**
 * Column made by a GenericFactory; subclasses of other kinds override getFactory.
 */
public class GenericColumn extends DColumnImpl {

	private final Factory _factory;

	/**
	 * Convenience constructor for callers outside the package; it binds the column to the
	 * GenericFactory singleton.
	 */
	public GenericColumn(String name, int ordinal, DType type, boolean primaryKey, boolean nullable) {
		this(GenericFactory.getInstance(), name, ordinal, type, primaryKey, nullable);
	}

	/**
	 * Package-private so that GenericFactory.createColumn can pass itself, which may be a subclass
	 * with another database kind.
	 */
	GenericColumn(Factory factory, String name, int ordinal, DType type, boolean primaryKey, boolean nullable) {
		super(name, ordinal, type, primaryKey, nullable);
		_factory = factory;
	}

	public Factory getFactory() { return _factory; }

	public boolean equals(Object other) { return DColumn.Helper.equalColumns(this, other); }
	public int hashCode() { return DColumn.Helper.computeHash(this); }
}
