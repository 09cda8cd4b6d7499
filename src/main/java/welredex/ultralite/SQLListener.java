package welredex.ultralite;

/**
 * Receives the SQL that a <code>ULConnection</code> sends to its database (the SQL log viewer).
 */
public interface SQLListener {

    /**
     * Called for each SQL statement before it is sent.
     * 
     * @param sql the statement, or a comment marker ("/*" or "*&#47;")
     * @param parms the values of the statement's parameters, or null
     * @param isQuery true if the statement returns a result set
     * @param isComment true if the text is a comment marker
     */
    void traceSQL(String sql, String[] parms, boolean isQuery, boolean isComment);

    /**
     * Called when the connection is closed and no more SQL will come.
     */
    void onStopTracing();
}
