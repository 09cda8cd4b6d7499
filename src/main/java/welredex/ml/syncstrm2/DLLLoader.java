package welredex.ml.syncstrm2;

import com.sybase.util.Platform;

import java.io.File;

import javax.swing.JOptionPane;

/**
 * DLL Loader initialization class
 *
 * Static fields:
 *      _installed - true if jstreams DLL is installed
 */
public class DLLLoader
{
	// true if jstreams dll installed
	private static boolean _installed = false;
	
	// system property name for dll location
	private static final String MLJSTRM_DLL_LOCATION =
    	"sybase.mljstrm.dll.location";

    // library base name 
    private static String dll_basename = "mljstrm10";
    
    /** Statically load correct jstrm...dll
    */
    static
    {
        // build the platform specific dll filename
        String tDLLName;
        // Windows uses the bare base name. Other platforms add "_r" to dll_basename itself, so
        // loadLibrary and the file name both use the suffixed name. Example: on Linux the file is
        // libmljstrm10_r.so.
        if( Platform.isWindows() )
        {
            tDLLName = dll_basename + ".dll";
        }
        else if( Platform.isMacOS() )
        {
            dll_basename = dll_basename + "_r";
            tDLLName = "lib" + dll_basename + ".dylib";
        }
        else
        {
            dll_basename = dll_basename + "_r";
            tDLLName = "lib" + dll_basename + ".so";
        }

        // check System Properties
        String tPropHome = System.getProperty (MLJSTRM_DLL_LOCATION);

        // Only UnsatisfiedLinkError is caught. Both failure paths show a modal error dialog and
        // leave _installed false, so the native classes skip their initIDs.
        try
        {
            // maybe this is null?
            if( tPropHome == null )
            {
            	// try default lib path
            	tPropHome = System.getProperty( "java.library.path" );

    			System.loadLibrary(dll_basename);
    			_installed = true;
            }
            else    // load dll from custom path
            {
    	        // make full dll filename
    		    StringBuffer buffer = new StringBuffer( tPropHome );
            	// The property value is joined straight to the file name, so it must end with a
            	// path separator. Example: "/opt/lib/" gives "/opt/lib/libmljstrm10_r.so".
            	buffer.append( tDLLName );
            	File f = new File( buffer.toString() );

            	// install dll
            	if( f.exists() && f.isFile() )
            	{
            		System.load( buffer.toString() );
            		_installed = true;
            	}
            	else// couldn't install dll
    			{
    				JOptionPane.showMessageDialog ( null,
    					DLLLoaderResourcesBase.getBundle().getFormatted(
    						"CANNOT_FIND_DLL",
    						tDLLName,
    						tPropHome),
    					DLLLoaderResourcesBase.getBundle().get( "CANNOT_FIND_DLL_TITLE" ),
    		            JOptionPane.ERROR_MESSAGE);
    			}
            }
        }
        catch( UnsatisfiedLinkError e )
        {
            _installed = false;
            JOptionPane.showMessageDialog ( null,
                DLLLoaderResourcesBase.getBundle().getFormatted(
                    "CANNOT_FIND_DLL",
                    tDLLName,
                    tPropHome),
                DLLLoaderResourcesBase.getBundle().get( "CANNOT_FIND_DLL_TITLE" ),
                JOptionPane.ERROR_MESSAGE);
        }
    }

	/**
	 * Check if jstrm..dll operational on load
	 * return true/false
	 */
	public static boolean isInstalled()
	{
		// Set once by the static initializer and not changed afterwards.
		return _installed;
	}
} /// DLL Loader <EOC>
