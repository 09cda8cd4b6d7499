package welredex.ml.system.installupgrade;

import java.sql.Connection;

/**
 * Creates the writer that runs the SQL scripts of one kind of database on a connection.
 */
public interface ConnectionWriterFactory {
    /**
     * @param close whether closing the writer closes the connection
     */
    public MetaSqlParser createWriter(Connection con, boolean close);
}
