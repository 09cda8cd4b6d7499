package welredex.message.admin;

import java.io.IOException;
import java.io.Writer;

/**
 * A view that can write its (selected) content as XML.
 */
public interface Exporter
{
    public void export(Writer writer) throws IOException;
}
