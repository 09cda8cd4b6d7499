/*
 * log4j factory hook that makes the repository create this package's Logger subclass.
 */
package welredex.common;

public class LoggerFactory implements org.apache.log4j.spi.LoggerFactory {
	public LoggerFactory() {
	}

	public org.apache.log4j.Logger makeNewLoggerInstance(String name) {
		return new Logger(name);
	}
}
