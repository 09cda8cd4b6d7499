package welredex.ml.design.common;

/**
 * Class loader helpers. The XML stream factories are looked up through the thread's context class
 * loader, so callers swap in the loader of this library while they use them.
 */
public class CLUtils
{
	/**
	 * Makes the loader of this library the thread's context class loader.
	 * 
	 * @return The loader that was in place, to hand back to {@link #swap(ClassLoader)}.
	 */
	public static ClassLoader swap()
	{
		return swap(CLUtils.class.getClassLoader());
	}

	/**
	 * Sets the thread's context class loader.
	 * 
	 * @return The loader that was in place.
	 */
	public static ClassLoader swap(ClassLoader loader)
	{
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(loader);
		return previous;
	}
}
