/*
 * Adapts an existing execution environment: the data source is always taken from the wrapped
 * environment, while the logger is created here under the given name and the properties and error
 * listener go to the superclass.
 */
package welredex.message.server;

import welredex.common.ExecutionEnvironment;
import welredex.common.Logger;
import welredex.message.connector.ErrorListener;

import java.util.Properties;

import javax.sql.DataSource;

/**
 * Wraps an existent execution environment.
 */
class WrappedEnvironment extends MLEnvironment
{
    private ExecutionEnvironment env;
    private Logger defaultLogger;

    public WrappedEnvironment(String loggerName, Properties props,
        ExecutionEnvironment env, ErrorListener error)
    {
        super(props, error);
        this.env = env;
        this.defaultLogger = createLogger(loggerName);
    }

    /**
     * Delegates on each call, so this always returns the wrapped environment's current data
     * source.
     */
    public DataSource getDataSource()
    {
        return env.getDataSource();
    }

    public Logger getLogger()
    {
        return defaultLogger;
    }
}
