/*
 * Stand-in for the help library's viewer factory.
 */
package com.sybase.helpManager;

import java.io.File;

public class FactoryHelp
{
    /**
     * A viewer of the help pages <folder>/<file>/<page key>.html; fails when the folder does not exist.
     * The version is not used by the stand-in.
     */
    public static HelpViewer getViewer( String folder, String file, String version ) throws HelpNotFoundException
    {
        if (!new File( folder ).isDirectory())
            throw new HelpNotFoundException( "No help folder " + folder );
        return new HelpViewer( new File( folder, file ) );
    }
}
