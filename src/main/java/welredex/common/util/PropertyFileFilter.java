/*
 * Lets a Swing file chooser show folders, so the user can browse, and files whose names end in
 * .properties in any letter case.
 */
package welredex.common.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter showing folders and properties files.
 */
public class PropertyFileFilter extends FileFilter
{
    public boolean accept(File f)
    {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".properties");
    }

    public String getDescription()
    {
        return "Properties files (*.properties)";
    }
}
