package welredex.ml.monitor;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Common interface for saving and loading of MLMonitor statuses.
 */
interface MLStatusFormat {

    public void read(InputStream is, MLStatusFormatListener listen);

    public void write(OutputStream os, MLStatus status,
                      MLStatusFormatListener listen);

}
