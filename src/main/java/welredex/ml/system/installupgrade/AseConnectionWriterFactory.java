/*
 * Supplies one shared factory that makes AseConnectionWriter parsers over a connection, passing on
 * whether closing the writer closes the connection.
 */
package welredex.ml.system.installupgrade;

import java.sql.Connection;

public class AseConnectionWriterFactory implements ConnectionWriterFactory {
    public static final ConnectionWriterFactory INSTANCE = new AseConnectionWriterFactory();
    public MetaSqlParser createWriter(Connection con, boolean close) {
        return new AseConnectionWriter(con, close);
    }
}
