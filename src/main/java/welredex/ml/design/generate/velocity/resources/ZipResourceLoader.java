package welredex.ml.design.generate.velocity.resources;

import welredex.ml.design.common.ObjectHelper;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.collections.ExtendedProperties;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.resource.Resource;

/**
 * A Velocity ResourceLoader that loads templates from .zip/.jar files.
 * 
 * Duplicate file names will not throw an exception; an entry loaded later
 * replaces an entry of the same name loaded earlier.  Note that some file 
 * names may not be unique across zip files when using embedded paths.
 * 
 * Note that initialization is rather complex.  Every zip path will 
 * open a connection to the file, and explore all the entry paths to determine
 * all file names available.  As a result, the ZipResourceLoader is moderately 
 * slow at startup time, but once up and running it's as fast as std ResourceLoaders.
 * 
 * <pre>
 * This loader defines a single property called "path".  "path" must declared
 * at least once, but you may have as many as you wish.  Each value names a
 * zip file, followed by "!/" and the path inside the zip file from which
 * resources are served.
 * 
 * Example:
 * -------------------------------------------------------------------------------
 * zips.resource.loader.path=lib/templates.zip!/org/example/templates/
 * </pre>
 */
public class ZipResourceLoader extends ResourceLoaderImpl
{
	/**
	 * Maps ZipEntry objects to ZipFileWrapper objects
	 */
	protected Hashtable<ZipEntry,ZipFileWrapper> 	_cacheZips	 = new Hashtable<ZipEntry,ZipFileWrapper>();
	/**
	 * An over-lapping representation of _cacheZips, except maps
	 * paths to ZipEntry objects which enables this ResourceLoader
	 * the ability to look up a resources in exactly O(1).  The
	 * ability to map these entries is acquired at initialization 
	 * time of this ResourceLoader.
	 */
	protected HashMap<String,ZipEntry> 				_cacheEntries = new HashMap<String,ZipEntry>();
	
	
	/**
	 * Initialization ritual.  Initializes the ZipResourceLoader by
	 * loading up all the zips.  After completion, the ZipResourceLoader 
	 * is fully functional.
	 * <pre>
	 * This loader defines a single property called "path".  "path" must declared
	 * at least once, but you may have as many as you wish.  Each value names a
	 * zip file, followed by "!/" and the path inside the zip file from which
	 * resources are served.
	 * </pre>
	 * 
	 * @see #getResourceStream(String)
	 * @see #loadZip(String)
	 */
	@ SuppressWarnings("unchecked")
	@Override
	public void init(ExtendedProperties configuration)
	{
		// initialize the ResourceLoader
		super.init(configuration);
		// Paths are loaded in the order they are configured. A later zip replaces any entry of the
		// same name from an earlier zip, so the last path listed wins.
		rsvc.info("ZipResourceLoader : initialization starting.");

		// get the Paths to the zips
		Vector<String> paths = configuration.getVector("path");
		rsvc.info("ZipResourceLoader # of paths : " + paths.size());

		// load up every path we can find
		for (int i=0; i < paths.size(); i++) {
			String path = paths.get(i);
			loadZip(path);
		}

		// finished 
		rsvc.info("ZipResourceLoader : initialization complete.");
	}
	
	
	/**
	 * Loads up all the entries in a zip file.
	 * @param path path to a local zip file (may be in form: /path/to/file.zip!/maybe_an_overriding_path)
	 * @see #unloadZip
	 */
	private void loadZip(String path) 
	{
		// take out the old version
		unloadZip(path);
		
		// open up a "connection" to the zip
		ZipFileWrapper wrapper = new ZipFileWrapper(path);

		// get every entry that we can reference at O(1) access
		synchronized (this) {
			// Keys are entry paths relative to the zip's inner path, normalized to platform
			// separators. A put replaces an earlier entry of the same name in both maps. Both maps
			// change under the same lock that getResourceStream takes, so a lookup never sees one
			// map updated without the other.
			for (Map.Entry entry : wrapper.getEntries().entrySet()) {
				_cacheEntries.put((String) entry.getKey(), (ZipEntry) entry.getValue());
				_cacheZips.put((ZipEntry) entry.getValue(), wrapper);
			}				
		}
	}
	
	
	/**
	 * Unloads the given zip file from the resource pool.
	 * @param path path to zip file to remove
	 * @see #loadZip
	 */
	private void unloadZip(String path)
	{
		ZipFileWrapper wrapper = null;
		synchronized (this) {
			for (Iterator<Map.Entry<ZipEntry,ZipFileWrapper>> it = _cacheZips.entrySet().iterator(); it.hasNext(); ) {
				ZipFileWrapper w = it.next().getValue();
				if (path.equals(w._path)) { wrapper = w; it.remove(); }
			}
			if (wrapper == null) return;
			for (Iterator<ZipEntry> it = _cacheEntries.values().iterator(); it.hasNext(); ) {
				if (!_cacheZips.containsKey(it.next())) it.remove();
			}
		}
		wrapper.close();
	}

	
	/**
	 * Gets an InputStream for a given resource path.  Assumes
	 * that the path follows the Java Resource naming conventions.
	 * Resource names are in "path" form using File.separator's to divide
	 * up the hierarchy.  Example: 
	 * /ml/design/generate/velocity/locators/RelativeTemplateLocator.java.vm
	 * 
	 * @param resourcePath name of resource to load
	 * @return loadable InputStream
	 * @see #loadZip(String)
	 */
	public InputStream getResourceStream(String resourcePath) throws ResourceNotFoundException
	{
		// get the correct handling of the path
		if (resourcePath == null || resourcePath.length() == 0) {
			// A null or empty name is rejected before any lookup.
			throw new ResourceNotFoundException ("Need to have a resource!");
		}
		// Normalizes the name through java.io.File the same way getEntries builds its keys. For
		// example, on Windows "a/b.vm" becomes "a\b.vm", and a trailing separator is dropped.
		String resource_path = new File(resourcePath).getPath();
		
		// find the appropriate resource
		synchronized (this) {
			
			// get the ZipEntry
			ZipEntry entry = _cacheEntries.get(resource_path);
			
			// known entry ? 
			if (entry != null) {

				// open up a stream
				ZipFileWrapper wrapper = _cacheZips.get(entry);
				// Both lookups must succeed. Any miss falls through to the single
				// ResourceNotFoundException below.
				if (wrapper != null) {
					// This may itself throw ResourceNotFoundException if the zip cannot produce a
					// stream for the entry.
					InputStream input = wrapper.getResource(entry);
					
					if (input != null) {
						// loaded!
						rsvc.debug("Loaded resource '" + resource_path + "' from file '" + entry + "'.");
						// The caller owns the returned stream and must close it.
						return input;
					}
				}
				
			}
			
			// failed
			throw new ResourceNotFoundException ("ZipResourceLoader : Could not find resource '" + resource_path + "'.");
		}		
	}


    /**
     * Checks and returns whether or not the resource was modified
     *
     * This implementation checks the last modified date of the underlying
     * zip file that the resource was pulled from.  For efficiency reasons
     * we don't check the specific resource as we're only looking for occasional
     * modification, not major destruction.
     *
     * @param resource
     * @return true if the resource was modified, false otherwise.
     */
	public boolean isSourceModified(Resource resource)
    {
        ZipEntry entry = _cacheEntries.get(resource.getName());

        if (entry != null) {
            // grab the file in question
            ZipFileWrapper wrapper = _cacheZips.get(entry);
            if (wrapper != null) {
                return wrapper.isSourceModified();
            }
        }
        // An unknown name, or an entry without a wrapper, is always reported as modified.
        return true;
    }

    /**
     * Checks and returns the last modified date from the zip file
     * of the resource.
     *
     * @param resource
     * @return last modified time of the zip file, or 0 if unknown
     */
    public long getLastModified(Resource resource)
    {
        ZipEntry entry = _cacheEntries.get(resource.getName());

        if (entry != null) {
            // grab the file in question
            ZipFileWrapper wrapper = _cacheZips.get(entry);
            if (wrapper != null) {
                return wrapper.getLastModified();
            }
        }
        // Zero stands for an unknown modification time.
        return 0;
    }


    /**
     * Obtains a checksum combining the names and CRCs of all the entries
     * of the zip file the resource belongs to.
     *
     * Forces a sort based on file name so that checksums are consistent
     * across different file systems.
     *
     * @param resource
     * @return checksum, or 0 if the resource is unknown
     */
    public int getChecksum(Resource resource)
    {
        // The result stays 0 when the resource is unknown or its zip has no entries under the
        // inner path.
        int crc = 0;
        ZipEntry entry = _cacheEntries.get(resource.getName());
        if (entry != null) {
            // grab the file in question
            ZipFileWrapper wrapper = _cacheZips.get(entry);
            if (wrapper != null) {
                // stuff all entries into a sortable collection
                ArrayList<ZipEntry> entries = new ArrayList<ZipEntry>(wrapper.getEntries().values());
                // The fold below depends on order, so entries are sorted by name. This keeps the
                // result independent of the zip's enumeration order.
                Collections.sort(entries, new Comparator<ZipEntry>() {
		            public int compare(ZipEntry o1, ZipEntry o2) {
                        return o1.getName().compareTo(o2.getName());
                    }} );

                // form a hash code based on the names and CRCs of the zip entries
                for (ZipEntry e : entries) {
                    // Mixes each entry's name and then its CRC into the running value.
                    // ZipEntry.getCrc() gives -1 when the CRC is unknown.
                    crc = ObjectHelper.hashCode(ObjectHelper.hashCode(crc, e.getName()), e.getCrc());
                }
            }
        }

        return crc;
    }



	/**
	 * ZipFileWrapper provides a central point where all the action is at.
	 * It allows the ZipResourceLoader to open/close connections to zips,
	 * and retrieve resources from inside them.
	 */
	protected class ZipFileWrapper 
	{
		/**
		 * File based ZipFile.  This will be null if the zip file
		 * could not be located.
		 */
		private File 	 _file;
		/**
		 * ZipFile object providing access to the zip file.
		 */
		private ZipFile  _zipfile;
		/**
		 * Date of last modification to this ZipFile
		 * as reported by the java.io.File object.
		 */
		private long _lastModified;
		/**
		 * Path of the file, relative to the current classpath
		 * or a pathname.  This excludes any path in the zip file
		 * after the normal zip name.
		 * 
		 * <pre>
		 * Example: 
		 * If zip name was this:  /tmp/archive.zip!/subdir1
		 * Then 'pathToFile' is:  /tmp/archive.zip 
		 * </pre>
		 */
		private String _pathToFile;
		/**
		 * Path in the zip file (if any).
		 * 
		 * <pre>
		 * Example: 
		 * If zip name was this:  /tmp/archive.zip!/subdir1
		 * Then 'pathInFile' is:  subdir1/
		 * </pre>
		 */
		private String _pathInFile;
		/**
		 * Path as configured, used to find this wrapper when it is unloaded.
		 */
		private String _path;
		
		/**
		 * Sets up a new ZipFileWrapper, which pre-loads some
		 * paths and prepares the wrapper for going.
		 * <pre>
		 * Example:
		 * --------------------------------------------------------------
		 * ZipFileWrapper( "lib/util.jar!/locators/" );
		 * </pre>
		 */
		protected ZipFileWrapper(String path) 
		{
			// setup the paths 
			_path = path;
			int index = path.indexOf("!/");
			if (index == -1) index = path.length();
			// Splits on the first "!/". For example, "lib/util.jar!/locators" gives pathToFile
			// "lib/util.jar" and pathInFile "locators".
			_pathToFile = path.substring(0, index);
			_pathInFile = path.substring(Math.min(index+2, path.length()));
			// The trailing "/" makes the prefix test in getEntries match whole directory names
			// only. With "loc/", an entry under "locators/" does not match.
			if (_pathInFile.length() > 0 && !_pathInFile.endsWith("/")) _pathInFile += "/";
			
			// init up this wrapper
			init();
		}
		
		/**
		 * Initializes the ZipFileWrapper.
		 */
		private void init()
		{
            // If the file is not located, _file and _zipfile stay null and _lastModified stays 0.
            // The wrapper then contributes no entries.
            _file = locateFile(_pathToFile);
            if (_file == null) return;
            
            // The timestamp is taken when the zip is opened; isSourceModified compares the file
            // against it.
            _lastModified = _file.lastModified();
            try {
	            // An open failure is logged, not thrown. _zipfile stays null, so getEntries
	            // returns an empty map.
	            _zipfile = new ZipFile(_file);
            } catch (Exception exp) {
            	rsvc.error("Error opening zip file '"+_pathToFile+"': "+exp);
            }
		}
		
		/**
		 * Discovers all the ZipEntry objects inside the zip
		 * file.  This routine adjusts for any paths that are included
		 * in the filename.  Entry paths are normalized through
		 * java.io.File to match the platform's separators.
		 * 
		 * @return entries of the zip file keyed by their normalized path
		 */
		protected HashMap<String,ZipEntry> getEntries()
		{
			// get a connection to the zip file
			HashMap<String,ZipEntry> entries = new HashMap<String,ZipEntry>();
			if (_zipfile == null) return entries;
			
            Enumeration e = _zipfile.entries ();
            while (e.hasMoreElements ()) {
                ZipEntry entry = (ZipEntry) e.nextElement ();
                // Directories are skipped, as are entries outside the inner path. The prefix is
                // stripped, so "locators/a/b.vm" with pathInFile "locators/" is keyed as "a/b.vm"
                // in platform separators.
                if (!entry.isDirectory() && entry.getName().startsWith (_pathInFile)) {
                	String name = entry.getName().substring(_pathInFile.length()); 
                    entries.put (new File(name).getPath(), entry);
                }
            }
            
            // done
            return entries;
		}
		
		/**
		 * Retrieves a ZipEntry from the ZipFile
		 * @param entry entry to load out of the zip file
		 * @return InputStream to a zip-entry inside the zip file
		 */
		protected InputStream getResource(ZipEntry entry) throws ResourceNotFoundException
		{
			try {
				return _zipfile.getInputStream (entry);
				
			} catch (Exception exp) {
				// Failures are logged, then rethrown as ResourceNotFoundException carrying the
				// original message.
				rsvc.error("Error getting resource '"+entry.getName()+"' for zip file '"+_file+"': "+exp);
				throw new ResourceNotFoundException(exp.getMessage());
			}
		}
		
		/**
		 * Retrieves the File represented by this ZipFileWrapper.
		 * @return File represented by this wrapper.  null if none exists.
		 */
		protected File getFile ()
		{
			return _file;
		}
		
		/**
		 * Closes the ZipFile.
		 */
		protected void close()
		{
			try {
				_zipfile.close();
				
			} catch (Exception exp) {
				// Close errors are logged, not thrown.
				rsvc.error("Error closing zip file '"+_file+"': "+exp);
			}
		}

        /**
         * Checks the modification time of the zip file.
         *
         * @return true if the zip file has been modified since the loader
         *         originally cached its contents.
         */
        protected boolean isSourceModified()
        {
            // A file that was never located leaves _lastModified at 0, so this reports unmodified.
            if (_file == null) return _lastModified != 0;
            // Any timestamp change counts as modified, including a move to an earlier time.
            return _file.lastModified() != _lastModified;
        }

        /**
         * Retrieves the last modified time as reported by the java.io.File
         * object.
         *
         * @return last modified time of the zip file
         */
        protected long getLastModified()
        {
            // This is the time cached when the zip was opened, not the file's current time.
            return _lastModified;
        }
	}
}
