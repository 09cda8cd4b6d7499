/*
 * ExecutionEnvironment that returns the logger, data source and properties passed to its
 * constructor, unchecked and unchanged; close does nothing.
 */
package welredex.common;

import java.util.Properties;

import javax.sql.DataSource;

public class SimpleEnvironment implements ExecutionEnvironment {
    private Logger logger;
    private DataSource dataSource;
    private Properties props;

    public SimpleEnvironment(Logger _logger, DataSource _dataSource, Properties _props) {
        logger = _logger;
        dataSource = _dataSource;
        props = _props;
    }

    public void close() {
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * The name is ignored, so every caller gets the same logger.
     */
    public Logger getLogger(String tag) {
        return logger;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public Properties getProperties() {
        return props;
    }
}
