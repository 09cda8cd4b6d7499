/*
 * Stand-in for the widget library's file filter: files with one extension, and folders.
 */
package com.sybase.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SybFileFilter extends FileFilter
{
    private final String _extension;
    private final String _description;

    public SybFileFilter( String extension, String description )
    {
        _extension = extension;
        _description = description;
    }

    String getExtension()
    {
        return _extension;
    }

    @Override
    public boolean accept( File f )
    {
        return f.isDirectory()  ||  f.getName().toLowerCase().endsWith( "." + _extension.toLowerCase() );
    }

    @Override
    public String getDescription()
    {
        return _description + " (*." + _extension + ")";
    }
}
