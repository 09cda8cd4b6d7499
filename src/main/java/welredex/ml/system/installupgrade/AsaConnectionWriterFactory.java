/*
 * Supplies one shared factory that makes AsaConnectionWriter parsers over a connection, passing on
 * whether closing the writer closes the connection.
 */
package welredex.ml.system.installupgrade;

import java.sql.Connection;

public class AsaConnectionWriterFactory implements ConnectionWriterFactory {
    public static final ConnectionWriterFactory INSTANCE = new AsaConnectionWriterFactory();
    public MetaSqlParser createWriter(Connection con, boolean close) {
        return new AsaConnectionWriter(con, close);
    }
}
