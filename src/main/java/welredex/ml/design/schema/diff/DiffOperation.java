package welredex.ml.design.schema.diff;

import welredex.ml.design.common.PrettyPrinter;

/** A schema diff operation */
public abstract class DiffOperation
{
	protected DiffOperation()
	{
		// empty
	}

	/**
	 * Outputs information about the current operation to the specified output
	 * pretty printer.
	 *
	 * @param out the pretty printer where to output content
	 * @return the pretty printer passed on <tt>out</tt>
	 */
	public abstract PrettyPrinter toString(PrettyPrinter out);

	// Object

	@Override
	public String toString()
	{
		// Each call renders into a fresh PrettyPrinter, so nested toString(out) calls share
		// indentation only when the caller passes a printer.
		PrettyPrinter out = new PrettyPrinter();
		return toString(out).toString();
	}
}
