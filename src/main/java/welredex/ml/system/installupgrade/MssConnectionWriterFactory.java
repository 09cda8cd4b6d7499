package welredex.ml.system.installupgrade;

import java.sql.Connection;

/**
 * A class that constructs {@link MssConnectionWriter} objects where one
 * needs to create {@link MssConnectionWriter} object at runtime.
 */
public class MssConnectionWriterFactory implements ConnectionWriterFactory
{
   /**
    * Use this object instead of constructing
    * a new instance of MssConnectionWriterFactory.
    */
   public static final ConnectionWriterFactory INSTANCE = new MssConnectionWriterFactory();

   /**
    * {@inheritDoc}
    */
   public MetaSqlParser createWriter(Connection conn, boolean reportScan)
   {
      // Each call builds a new writer. The factory holds no state, so the shared INSTANCE can
      // serve all callers.
      return new MssConnectionWriter(conn, reportScan);
   }
}
