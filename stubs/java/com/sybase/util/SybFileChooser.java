/*
 * Stand-in for the widget library's file chooser: a JFileChooser of a kind (OPEN or SAVE) with filters;
 * a saved name without extension gets the default extension.
 */
package com.sybase.util;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class SybFileChooser extends JFileChooser
{
    private static final int SAVE = 18;

    private final int _kind;
    private String _defaultExtension;

    public SybFileChooser( int kind )
    {
        _kind = kind;
    }

    /** Sets the filters; the one at the given index is selected. */
    public void setFilters( SybFileFilter[] filters, int selected )
    {
        for (SybFileFilter f : filters)
            addChoosableFileFilter( f );
        setFileFilter( filters[selected] );
    }

    public void setDefaultExtension( String extension )
    {
        _defaultExtension = extension;
    }

    /** Shows the dialog in a folder, or on a file; true when the user chose a file. */
    public boolean showDialog( Component parent, File folder, File file )
    {
        if (folder != null)
            setCurrentDirectory( folder );
        if (file != null)
            setSelectedFile( file );
        if ((_kind == SAVE ? showSaveDialog( parent ) : showOpenDialog( parent )) != APPROVE_OPTION)
            return false;
        File f = getSelectedFile();
        if (_kind == SAVE  &&  f.getName().indexOf( '.' ) < 0) {
            String ext = getFileFilter() instanceof SybFileFilter
                ? ((SybFileFilter) getFileFilter()).getExtension() : _defaultExtension;
            if (ext != null)
                setSelectedFile( new File( f.getPath() + "." + ext ) );
        }
        return true;
    }
}
