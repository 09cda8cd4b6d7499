/*
 * Declares a column name that can be validated, matched and turned into a column reference.
 */
package welredex.ml.design.schema;

/**
 * A column name.
 */
public interface DColumnName
{
	DColumnReference asColumnReference();

	String getName();

	boolean isColumnNameValid();

	boolean matchesName(DColumnName name, boolean matchCase);
}
