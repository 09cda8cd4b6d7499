/*
 * Sets up the server's execution environment from a server context, in a fixed order: console
 * output handling, then the logger, then a one-off schema and vendor check on a single connection,
 * then a pooled data source built from the same context. The logger and data source are created
 * once in the constructor and handed out unchanged by the getters. Failures while checking the
 * database are only logged, so construction still succeeds, while a bad property value or an
 * unwritable output file aborts it with a LauncherException.
 */
package welredex.message.server;

import welredex.common.InvalidPropertyException;
import welredex.common.Logger;
import welredex.common.PropertiesHelper;
import welredex.ml.script.ServerContext;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

/**
 * Execution environment configured from a server context.
 */
class ServerContextEnvironment extends MLEnvironment
{
    private Logger defaultLogger;
    private DataSource datasource;

    public ServerContextEnvironment(Properties props, ServerContext context)
        throws Launcher.LauncherException
    {
        super(props);
        // Console closing and output redirection run here, before the logger named after the
        // current thread is created.
        setLogger();
        // For a thread named "main" this gives the logger name "QA main".
        defaultLogger = getLogger("QA " + Thread.currentThread().getName());
        Connection conn = null;
        try
        {
            // This connection serves only the schema check and the vendor-specific property setup;
            // it is not kept.
            conn = context.makeConnection();
            DBMSProperties.checkServerSchema(conn);
            DBMSProperties.setVendorSpecificProperties(conn, props);
        }
        catch (SQLException ex)
        {
            // Nothing that we can do...
            defaultLogger.error(ex);
        }
        finally
        {
            // The connection is null when makeConnection itself failed, so there is nothing to
            // close.
            if (conn != null)
            {
                try
                {
                    conn.close();
                }
                catch (SQLException cl) // Just print an error.
                {
                    defaultLogger.error(cl);
                }
            }
        }
        // Runs even when the schema check failed, so the environment always ends up with a data
        // source.
        datasource = createDataSource(context);
    }

    public Logger getLogger()
    {
        return defaultLogger;
    }

    public DataSource getDataSource()
    {
        return datasource;
    }


    /**
     * Returns the existing data source if one is set; when called from the constructor the field
     * is still null, so a new one is built.
     */
    private DataSource createDataSource(ServerContext context) throws Launcher.LauncherException
    {
        if (datasource != null)
        {
            return datasource;
        }
        else
        {
            // Since we're having our own data source, set the statement cache.
            int pStmtCacheSize = 0;
            try
            {
                // The prepared statement cache size defaults to 20; a value such as "abc" fails to
                // parse and turns into a LauncherException naming the property.
                pStmtCacheSize = Integer.parseInt(
                props.getProperty("welredex.qa.db.pstmtCacheSize", "20"));
            }
            catch (NumberFormatException nfex)
            {
                throw new Launcher.LauncherException(
                INVALID_PROPERTY.toString("welredex.qa.db.pstmtCacheSize"));
            }
            datasource = new MLDataSource(context, pStmtCacheSize, null, 20);
            return datasource;
        }
    }

    private void setLogger() throws Launcher.LauncherException
    {
        // Setting the stream output to be closed...
        try
        {
            // An invalid boolean value for the property surfaces as InvalidPropertyException and
            // is rethrown as a LauncherException; with the default "N" both streams stay open.
            if (PropertiesHelper.getBoolean(props, ServerConfigProperties.CLOSE_SYSTEM_OUT, 
                                            ServerConfigProperties.CLOSE_SYSTEM_OUT_DEFAULT))
            {
                System.out.close();
                System.err.close();
            }
        }
        catch (InvalidPropertyException invalidpex)
        {
            throw new Launcher.LauncherException(invalidpex);
        }

        String outputFile = props.getProperty(ServerConfigProperties.OUTPUT_FILE);
        // Redirection happens only when an output file is configured and the inherited os stream
        // has not been set already.
        if (outputFile != null && os == null)
        {
            // Truncating the output file.
            try
            {
                // Opening without append and closing at once empties any earlier contents, so
                // output starts fresh each time the environment is created.
                new FileOutputStream(outputFile, false).close();
                // Setting the internal output stream; each write appends to the file.
                os = new OutputStream()
                {
                    public void close() {}
                    public void flush() {}
                    public void write(byte[] b) throws IOException
                    {
                        write(b, 0, b.length);
                    }
                    // Each write opens the file in append mode, writes, flushes and closes, so
                    // nothing stays buffered or held open between writes; synchronizing keeps
                    // concurrent writes on this stream from interleaving.
                    public synchronized void write(byte[] b, int offset, int length)
                        throws IOException
                    {
                        FileOutputStream os = new FileOutputStream(outputFile, true);
                        try
                        {
                            os.write(b, offset, length);
                            os.flush();
                        }
                        finally
                        {
                            os.close();
                        }
                    }

                    public void write(int b) throws IOException
                    {
                        write(new byte[] {(byte) b}, 0, 1);
                    }

                };
            }
            catch (IOException ioex)
            {
                throw new Launcher.LauncherException(ioex);
            }
        }
    }

}
