/*
 * Contract that supplies code with a logger, a data source and configuration properties, plus a
 * close hook.
 */
package welredex.common;

import java.util.Properties;

import javax.sql.DataSource;

public interface ExecutionEnvironment
{
    public Logger getLogger();
    public Logger getLogger(String name);

    public void close();

    public DataSource getDataSource();
    public Properties getProperties();
}
