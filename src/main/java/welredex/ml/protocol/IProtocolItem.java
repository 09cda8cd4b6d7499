/*
 * Writes one item of the protocol's wire format to an output stream.
 */
package welredex.ml.protocol;

import java.io.IOException;
import java.io.OutputStream;

interface IProtocolItem
{
    void serialize(OutputStream out_stream) throws IOException;
}
