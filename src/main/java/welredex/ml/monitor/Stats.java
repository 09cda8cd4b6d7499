/*
 * Gives each synchronization statistic a fixed index: upload counts take 0 to 13, download counts
 * 14 to 20 and whole-sync counts 21 to 25. The MIN and MAX constants mark inclusive spans inside
 * those groups.
 */
package welredex.ml.monitor;

interface Stats {
    static final int ST_UPLOAD_WARNINGS = 0;
    static final int ST_UPLOAD_ERRORS = 1;
    static final int ST_UPLOAD_INSERTED_ROWS = 2;
    static final int ST_UPLOAD_DELETED_ROWS = 3;
    static final int ST_UPLOAD_UPDATED_ROWS = 4;
    static final int ST_CONFLICTED_INSERTS = 5;
    static final int ST_CONFLICTED_DELETES = 6;
    static final int ST_CONFLICTED_UPDATES = 7;
    static final int ST_IGNORED_INSERTS = 8;
    static final int ST_IGNORED_DELETES = 9;
    static final int ST_IGNORED_UPDATES = 10;
    static final int ST_UPLOAD_BYTES = 11;
    static final int ST_UPLOAD_DEADLOCKS = 12;
    static final int ST_UPLOAD_ROWS = 13;

    static final int ST_DOWNLOAD_WARNINGS = 14;
    static final int ST_DOWNLOAD_ERRORS = 15;
    static final int ST_DOWNLOAD_FETCHED_ROWS = 16;
    static final int ST_DOWNLOAD_DELETED_ROWS = 17;
    static final int ST_DOWNLOAD_FILTERED_ROWS = 18;
    static final int ST_DOWNLOAD_BYTES = 19;
    static final int ST_DOWNLOAD_ROWS = 20;

    static final int ST_SYNC_WARNINGS = 21;
    static final int ST_SYNC_ERRORS = 22;
    static final int ST_SYNC_DEADLOCKS = 23;
    static final int ST_SYNC_TABLES = 24;
    static final int ST_CONNECTION_RETRIES = 25;

    /**
     * The upload span stops at 12, so ST_UPLOAD_ROWS (13) lies outside it, just as
     * ST_DOWNLOAD_ROWS (20) lies outside 14 to 19.
     */
    static final int ST_UPLOAD_MIN = 0;
    static final int ST_UPLOAD_MAX = 12;
    static final int ST_DOWNLOAD_MIN = 14;
    static final int ST_DOWNLOAD_MAX = 19;
    static final int ST_SYNC_MIN = 21;
    /**
     * Both sync spans start at 21; the table span covers only warnings and errors, while the
     * connection span runs on to retries at 25.
     */
    static final int ST_SYNC_TABLE_MAX = 22;
    static final int ST_SYNC_CONN_MAX = 25;

    // At the beginning and end of the contiguous upload rows fields
    static final int ST_UPLOAD_ROW_MIN = ST_UPLOAD_INSERTED_ROWS;
    static final int ST_UPLOAD_ROW_MAX = ST_IGNORED_UPDATES;
}
