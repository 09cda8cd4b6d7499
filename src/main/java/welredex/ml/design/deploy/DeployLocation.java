package welredex.ml.design.deploy;

import welredex.ml.design.common.StatusCallback;

import java.io.Writer;

/**
 * Where a deploy item is written: a target of type T (a file, a connection) that opens writers
 * failing with exceptions of type E.
 */
public abstract class DeployLocation<T, E extends Exception>
{
	private final T _location;

	protected DeployLocation(T location)
	{
		_location = location;
	}

	public T getLocation()
	{
		return _location;
	}

	/**
	 * Opens a new writer to the target; the deploy item closes it.
	 */
	protected abstract Writer newWriter(StatusCallback callback) throws E;
}
