package welredex.ml.system.installupgrade;

import java.sql.Connection;

/**
 * A class that constructs {@link OraConnectionWriter} objects where one
 * needs to create {@link OraConnectionWriter} object at runtime.
 */
public class OraConnectionWriterFactory implements ConnectionWriterFactory
{
   /**
    * Use this object instead of constructing
    * a new instance of OraConnectionWriterFactory.
    */
   public static final ConnectionWriterFactory INSTANCE = new OraConnectionWriterFactory();

   /**
    * {@inheritDoc}
    */
   public MetaSqlParser createWriter(Connection conn, boolean reportScan)
   {
      // Each call builds a new writer. The factory holds no state, so the shared INSTANCE can
      // serve all callers.
      return new OraConnectionWriter(conn, reportScan);
   }
}
