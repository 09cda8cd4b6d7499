package welredex.ml.design.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * JDBC helpers.
 */
public class Utils
{
	/**
	 * Closes the result set, if any; a failure is logged and dropped.
	 */
	public static void close(ResultSet rs)
	{
		if (rs != null) {
			try {
				rs.close();
			}
			catch (SQLException e) {
				PackageLogger.logger.warn("Could not close result set", e);
			}
		}
	}

	/**
	 * Closes the statement, if any; a failure is logged and dropped.
	 */
	public static void close(Statement stmt)
	{
		if (stmt != null) {
			try {
				stmt.close();
			}
			catch (SQLException e) {
				PackageLogger.logger.warn("Could not close statement", e);
			}
		}
	}
}
