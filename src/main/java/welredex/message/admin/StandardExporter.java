/*
 * Asks for a target file, lets the Exporter write into a FileWriter on it, and closes the writer
 * even when export throws; cancelling returns silently, while I/O errors reach the caller.
 */
package welredex.message.admin;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;

public class StandardExporter
{
    public static void export(Exporter exporter)
        throws IOException
    {
        JFileChooser fc = new JFileChooser();
        File exportFile;
        FileWriter fw;

        int returnVal = fc.showOpenDialog(null);

        if(returnVal != JFileChooser.APPROVE_OPTION) {
            return;
        }

        exportFile = fc.getSelectedFile();

        if(exportFile == null) {
            return;
        }

        fw = new FileWriter(exportFile);
        try {
            exporter.export(fw);
        } finally {
            fw.close();
        }
    }
}
