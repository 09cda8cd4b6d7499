/*
 * Provides a shared factory that builds Db2ConnectionWriter instances, passing the flag on as the
 * writer's throwOnError.
 */
package welredex.ml.system.installupgrade;

import java.sql.Connection;

public class Db2ConnectionWriterFactory implements ConnectionWriterFactory {
	static public final ConnectionWriterFactory INSTANCE = new Db2ConnectionWriterFactory();
	
    public MetaSqlParser createWriter(Connection con, boolean autocommit) {
        return new Db2ConnectionWriter(con, autocommit);
    }
}
