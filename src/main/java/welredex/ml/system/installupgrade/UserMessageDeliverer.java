package welredex.ml.system.installupgrade;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Encapsulate delivery of messages to the user.
 * 
 */
public interface UserMessageDeliverer {

    /**
     * clear the log
     */
    void clearLog();

    /**
     * Log a string.
     * 
     * @param text
     *            text to log
     */
    void logMessage(String text);

    /**
     * log a ResultSet in a formatted manner
     * 
     * @param rs
     *            ResultSet with the column names to log
     */
    void logResult(ResultSet rs) throws SQLException;

    /**
     * Set the progress of a lengthy out operation, in the range 0 to 1
     * inclusive.
     */
    void setProgress(double progress);

    /**
     * Set the command prompt
     * 
     * @param prompt
     *            the new prompt for downstream messages
     * @return true if you want the caller to reissue the command prompt, false
     *         otherwise.
     */
    boolean setPrompt(String prompt);

    /**
     * Are we inside a script? Query this method to find out whether to issue a
     * command prompt after outputting the log information
     * 
     * @return true if user is running from a sql input stream/file.
     */
    boolean getEchoCommands();

    /**
     * base implementation of {@link UserMessageDeliverer}. Implements the
     * optional methods, which can save you a little work if you want.
     */
    abstract class AbstractMessageDeliverer implements UserMessageDeliverer {
        /**
         * Off by default and changed only through setEchoCommands.
         */
        public boolean _echoCommands = false;

        public void clearLog() {
        }

        public boolean getEchoCommands() {
            return _echoCommands;
        }

        /**
         * Returning false means callers are not asked to reissue the prompt.
         */
        public boolean setPrompt(String prompt) {
            return false;
        }

        public void setEchoCommands(boolean echo) {
            _echoCommands = echo;
        }

        public void setProgress(double progress) {
        }
    }

    /**
     * An interactive facility for user messages. It just puts messages in
     * System.out.
     */
    public class SystemMessageDeliverer extends UserMessageDeliverer.AbstractMessageDeliverer {
        /** Default row count */
        public static final int DEFAULT_PRINT_ROWS = 0;
        /** Default column count */
        public static final int DEFAULT_PRINT_COLS = 6;

        /**
         * Rows default to 0, so the no-argument constructor prints no result sets at all.
         */
        private int _printRows;
        private int _printCols;
        /** The command prompt */
        public String _prompt;

        /**
         * Construct on standard out messages. Does NOT print ResultSet objects.
         */
        public SystemMessageDeliverer() {
            this(DEFAULT_PRINT_ROWS, DEFAULT_PRINT_COLS);
        }

        /**
         * Construct an instance of this class for printing to stdout.
         * @param printRows How many rows to print. Use 0 to turn off completely
         * @param printCols May be 0.
         */
        public SystemMessageDeliverer(int printRows, int printCols) {
            _printRows = printRows;
            _printCols = printCols;
        }

        public void logMessage(String text) {
            System.out.println(text);
        }

        public void logResult(ResultSet rs) throws SQLException {
            ResultSetMetaData meta = rs.getMetaData();
            int columnCount = meta.getColumnCount();
            // Extra columns are dropped. For example, 10 columns with the default 6 prints columns
            // 1 to 6.
            if (columnCount > _printCols) columnCount = _printCols;
            // With 0 rows nothing is printed, not even the header line.
            if (_printRows == 0) return;
            System.out.println("Results:");
            for (int i = 1; i <= columnCount; i++) {
                System.out.print("\"" + meta.getColumnName(i) + "\", ");
            }
            System.out.println();
            int j;
            // The row limit is tested before rs.next, so no row past the limit is consumed. j ends
            // as the count actually printed.
            for (j = 0; j < _printRows && rs.next(); j++) {
                for (int i = 1; i <= columnCount; i++) {
                    System.out.print("\"" + rs.getString(i) + "\", ");
                }
                System.out.println();
            }
            System.out.println("Rows printed: " + j );
        }

        @Override
        public boolean setPrompt(String prompt) {
            _prompt = prompt;
            // Always true, so callers reissue the prompt.
            return true;
        }
    }
}
