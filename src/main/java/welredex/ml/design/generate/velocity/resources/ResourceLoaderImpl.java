package welredex.ml.design.generate.velocity.resources;

import welredex.ml.design.generate.velocity.resources.locators.FileLocator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.collections.ExtendedProperties;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.resource.Resource;
import org.apache.velocity.runtime.resource.loader.ResourceLoader;

/**
 * The project's resource loader and the base of its other loaders. The loader property "locator"
 * names FileLocator classes; {@link #locateFile(String)} asks them in turn, and a file they do not
 * find is taken as given. A resource is the file the locators find (so a template beside the jar
 * overrides the shipped one), else the class path resource under the loader property "path".
 */
public class ResourceLoaderImpl extends ResourceLoader
{
	private FileLocator[] _locators = FileLocator.EMPTY_ARRAY;
	private String _path = "/";

	@Override
	public void init(ExtendedProperties configuration)
	{
		_locators = FileLocator.loadFileLocators(configuration.getVector("locator"));
		_path = configuration.getString("path", _path);
	}

	protected File locateFile(String name)
	{
		File file = FileLocator.locateFile(name, _locators);
		if (file == null) {
			file = new File(name);
			if (!file.canRead())
				return null;
		}
		return file;
	}

	@Override
	public InputStream getResourceStream(String name) throws ResourceNotFoundException
	{
		try {
			File file = FileLocator.locateFile(name, _locators);
			if (file != null)
				return new FileInputStream(file);
		} catch (IOException e) {
			throw new ResourceNotFoundException(e.getMessage());
		}
		InputStream in = getClass().getResourceAsStream(_path + name.replace(File.separatorChar, '/'));
		if (in == null)
			throw new ResourceNotFoundException("Could not find resource '" + name + "'.");
		return in;
	}

	@Override
	public boolean isSourceModified(Resource resource)
	{
		return false;
	}

	@Override
	public long getLastModified(Resource resource)
	{
		return 0;
	}
}
