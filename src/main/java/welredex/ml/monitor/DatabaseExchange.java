/*
 * Writes the sync sessions of an MLStatus into two database tables over a JDBC connection: one row
 * per session in the sync table and one row per synced table of each session in the tables table.
 * export fixes the identifier quote and the driver's type names first, because every later CREATE,
 * INSERT and schema check reads the quote, the type-name fields and truncateLong that those steps
 * set. It then drops tables if asked, creates missing tables or checks existing ones, and runs two
 * prepared INSERT statements once per session and per table before committing. Progress and
 * failure go to the listener; SQL errors do not leave export as exceptions.
 */
package welredex.ml.monitor;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.swing.SwingUtilities;

/**
 *  Exports a sync status to the database over an existing connection,
 *  reporting progress to a listener.
 *
 *  Existing tables may be removed first. Otherwise existing tables are
 *  re-used and appended to; when the database supports transactions their
 *  schema is verified first.
 */

class DatabaseExchange implements ICSVFileResources {

    /**
     *  Parse/Format dates from/to database timestamps.
     */
    static SimpleDateFormat df;

    /**
     * The maximum length of strings in the database.
     */
    private static final int MAX_STRING_LENGTH = 128;

    /**
     *  The ODBC 2 type code for timestamps, which some drivers report
     *  instead of the JDBC one.
     */
    private static final short ODBC2_TIMESTAMP = 11;

    /**
     *  The name of the SQL Timestamp type.
     */
    private String timestampTypename = "TIMESTAMP";

    /**
     *  The name of the SQL integer type.
     */
    private String integerTypename = "INTEGER";

    /**
     *  The name of the SQL varchar type.
     */
    private String varcharTypename = "VARCHAR";

    /**
     *  The name of the SQL bigint type.
     */
    private String bigintTypename = "BIGINT";

    /**
     *  The name of the SQL boolean type.
     */
    private String bitTypename = "BIT";

    /**
     *  The quote identifier for the database.
     */
    private String quote = "\"";

    /**
     *  Escape string to specify a single-character wildcard in catalogue calls.
     */
    private static final String SINGLE_MATCH = "_";

    /**
     *  Escape string to specify a many-character wildcard in catalogue calls.
     */
    private static final String MULTIPLE_MATCH = "%";

    /**
     *  The driver specifies that this database does not handle 64bit integer
     *  types.
     */
    private boolean truncateLong = false;

    /**
     *  Creates an exporter to a database.
     */
    DatabaseExchange() {
        // The format is static, so only the first instance builds it from the full-date-format
        // setting; later instances reuse it and do not see a later change to that setting.
        if( df == null ) {
            df = new SimpleDateFormat();
            df.applyPattern( MLMonitor.settings.getFullDateFormat() );
        }
    }

    /**
     *  <p>Exports the given status instance over the given connection,
     *  reporting progress to the given listener.</p>
     */
    public void export( Connection conn, MLStatus status,
                        MLStatusFormatListener listener, boolean removeExisting,
                        String syncTableName, String tablesTableName ) {
        // Column names come from this bundle, and the English locale keeps them the same whatever
        // the user's default locale is, so later exports match the columns of tables made earlier.
        Resources res = Resources.getResources( "CSVFileResources",
                                                Locale.ENGLISH );
        // Taken once per export, so every row written in this run shares the same export time;
        // with the session id (and the table name in the tables table) it forms the primary key.
        Timestamp currentTime = new Timestamp( System.currentTimeMillis() );
        try {
            Statement stmt = conn.createStatement();
            DatabaseMetaData metaData = conn.getMetaData();

            // A quote lookup failure, including a failing "set quoted_identifier on", ends the
            // export with message 86 before any table is touched.
            try {
                setQuote( metaData, stmt );
            } catch ( SQLException e ) {
                listener.statusFailed( Resources.getResources(
                    "GeneralResources" ).getMLString( "86" ) );
                return;
            }

            // Throws with message 84 when the driver offers no usable varchar or 64-bit-capable
            // type; the outer catch reports it through message 80.
            setTypeNames( metaData );

            //  Transactions on the database can be used when creating tables
            //  and inserting data. Without them, the user is informed and
            //  no constraints are added to the created tables.
            final boolean transactions = metaData.supportsTransactions();
            // The notice is queued for the Swing event thread and the export carries on without
            // waiting for the user to close it.
            if ( !transactions ) {
                SwingUtilities.invokeLater( new Runnable() {
                    public void run() {
                        Resources appRes =
                            Resources.getResources( "GeneralResources" );
                        MessageBox.showInformation( null,
                            appRes.getMLString( "85" ) );
                    }
                } );
            }

            // Dropping comes before createTables, so the tables are then rebuilt from scratch
            // instead of being checked.
            if ( removeExisting ) {
                removeTables( metaData, stmt, syncTableName, tablesTableName );
            }

            // An existing table whose columns do not match throws with message 83, which stops the
            // export before any row is inserted.
            createTables( metaData, res, stmt, transactions, syncTableName,
                          tablesTableName );
            // May return early when the listener cancels; the commit below runs in that case as
            // well.
            exportAllSyncs( conn, status, res, currentTime, listener,
                            transactions, syncTableName, tablesTableName );

            conn.commit();

            //  The exporting has completed successfully.
            listener.statusCompleted( status );
        } catch ( SQLException se ) {
            // Any driver error from the steps above is reported with its localized text inserted
            // into message 80.
            listener.statusFailed( Resources.getResources(
                "GeneralResources" ).getFormattedString(
                "80", se.getLocalizedMessage() ) );
        }
    }

    /**
     *  Returns whether the given table exists.
     */
    private boolean tableExists( DatabaseMetaData metaData, String tableName )
            throws SQLException {
        //  Take into account that the "name" of the table
        //  might contain special characters like '_' and '%'.
        tableName = escapeName( tableName,
                                metaData.getSearchStringEscape() );
        // Catalog and schema are null, so a matching table in any catalog or schema counts; the
        // escaped name matches it literally instead of as a pattern.
        ResultSet tables = metaData.getTables( null, null, tableName, null );
        boolean result = tables.next();
        tables.close();
        return result;
    }

    /**
     *  Removes the tables table and the sync table, if they exist.
     */
    private void removeTables( DatabaseMetaData metaData, Statement stmt,
                               String syncTableName, String tablesTableName )
            throws SQLException {
        // The tables table goes first because, when made with transactions, its foreign key points
        // at the sync table, and the database could reject dropping a table that is still
        // referenced.
        removeTable( tablesTableName, metaData, stmt );
        removeTable( syncTableName, metaData, stmt );
    }

     /**
     * helper method for the method above, which checks
     * whether a particular table exists and then eliminates it.
     */
    private void removeTable( String name, DatabaseMetaData metaData,
                              Statement stmt )
        throws SQLException {
        if ( tableExists( metaData, name ) ) {
            // Quoting lets names with spaces or quote characters be dropped.
            stmt.execute( "DROP TABLE " + quoteString( name ) );
        }
    }

    /**
     *  Creates tables for the sync data and the database tables, if required.
     */
    private void createTables( DatabaseMetaData metaData, Resources res,
                               Statement stmt, boolean transactions,
                               String syncTableName,
                               String tablesTableName )
            throws SQLException {
        // create and verify sync table
        if ( !tableExists( metaData, syncTableName ) ) {
            // A freshly created table is not verified; without transactions an existing table is
            // reused without any schema check.
            createSyncTable( stmt, res, transactions, syncTableName );
        }
        else if ( transactions ) {
            if ( !verifySyncsSchema( res, metaData, syncTableName ) ) {
                String error =
                    Resources.getResources(
                        "GeneralResources" ).getFormattedString(
                                "83",
                                syncTableName );
                throw new SQLException( error );
            }
        }

        //  Create the table for tables information.
        if ( !tableExists( metaData, tablesTableName ) ) {
            // Created after the sync table because, with transactions, its foreign key references
            // the sync table, which must already exist.
            createTablesTable( stmt, res, transactions, syncTableName,
                    tablesTableName );
        } else if ( transactions ) {
            if ( !verifyTablesSchema( res, metaData, tablesTableName ) ) {
                String error =
                    Resources.getResources(
                        "GeneralResources" ).getFormattedString(
                                "83",
                                tablesTableName );
                throw new SQLException( error );
            }
        }
    }

    /**
     * helper method for create tables above, actually creates the
     * CREATE TABLE SQL sattements for the sync_logs
     * table
     */
    private void createSyncTable( Statement stmt, Resources res,
                                  boolean transactions, String syncTableName )
        throws SQLException {
        // suffix closes a quoted column name before its type and colSuffix ends a definition and
        // opens the next name; with quote " a column X of INTEGER gives "X" INTEGER, " ready for
        // the next name.
        final String suffix = quote + " ";
        final String colSuffix =  ", " + quote;

        StringBuffer sql = new StringBuffer();
        sql.append( "CREATE TABLE " );
        sql.append( quoteString( syncTableName ) );
        sql.append( " ( " );
        sql.append( quote );
        // Key 39 names the export-time column, the first value bound in exportSync; key 1 names
        // the session id column that comes next.
        sql.append( res.getMLString( "39" ) );
        sql.append( suffix );
        sql.append( timestampTypename );
        // NOT NULL, like the keys below, is added only when transactions are supported, matching
        // the rule in export.
        if ( transactions ) {
            sql.append( " NOT NULL" );
        }
        sql.append( colSuffix );
        sql.append( res.getMLString( "1" ) );
        sql.append( suffix );
        sql.append( integerTypename );
        if ( transactions ) {
            sql.append( " NOT NULL" );
        }
        // The two string columns are left nullable, so a session with no client or version string
        // can still be stored.
        sql.append( colSuffix );
        sql.append( res.getMLString( "2" ) );
        sql.append( suffix );
        sql.append( bitTypename );
        if ( transactions ) {
            sql.append( " NOT NULL" );
        }
        sql.append( colSuffix );
        sql.append( res.getMLString( "3" ) );
        sql.append( suffix );
        sql.append( bitTypename );
        if ( transactions ) {
            sql.append( " NOT NULL" );
        }
        sql.append( colSuffix );
        sql.append( res.getMLString( "4" ));
        sql.append( suffix );
        sql.append( varcharTypename );
        sql.append( "(" );
        // Strings longer than 128 characters do not fit these columns.
        sql.append( MAX_STRING_LENGTH );
        sql.append( ")" );
        sql.append( colSuffix );
        sql.append( res.getMLString( "5" ) );
        sql.append( suffix );
        sql.append( varcharTypename );
        sql.append( "(" );
        sql.append( MAX_STRING_LENGTH );
        sql.append( ")" );
        sql.append( colSuffix );
        sql.append( res.getMLString( "6" ) );
        sql.append( suffix );
        sql.append( timestampTypename );
        sql.append( colSuffix );
        sql.append( res.getMLString( "7" ) );
        sql.append( suffix );
        // When setTypeNames fell back to an integer or double type, this column uses that type and
        // exportSync clamps the value to an int.
        sql.append( bigintTypename );
        sql.append( colSuffix );

        // The phase range is inclusive; each phase column is created with the 64-bit type name.
        for ( int i = FIRST_PHASE_COLUMN; i <= LAST_PHASE_COLUMN; i++ ) {
            sql.append( res.getMLString( String.valueOf( i ) ) );
            sql.append( suffix );
            sql.append( bigintTypename );
            sql.append( colSuffix );
        }

        // The upper bound is exclusive so the last stat column can be written without a trailing
        // colSuffix; for stat columns A, B, C this yields "A" INTEGER, "B" INTEGER, "C" INTEGER.
        for ( int i = FIRST_STAT_COLUMN; i < LAST_STAT_COLUMN; i++ ) {
            sql.append( res.getMLString( String.valueOf( i ) ) );
            sql.append( suffix );
            sql.append( integerTypename );
            sql.append( colSuffix );
        }

        sql.append( res.getMLString( String.valueOf( LAST_STAT_COLUMN ) ) );
        sql.append( suffix );
        sql.append( integerTypename );

        if ( transactions ) {
            sql.append( ", PRIMARY KEY( " );
            sql.append( quote );
            sql.append( res.getMLString( "39" ) );
            sql.append( quote );
            sql.append( colSuffix );
            sql.append( res.getMLString( "1" ) );
            sql.append( quote );
            sql.append( " ) )" );
        } else {
            // Without transactions the table has no key, so duplicate rows are accepted.
            sql.append( " )" );
        }

        stmt.execute( sql.toString() );
    }

    /**
     *  helper method for create tables above, actually creates the
     *  CREATE TABLE SQL sattements for the table that holds
     *  the per-table information
     */
    private void createTablesTable( Statement stmt, Resources res,
                                    boolean transactions,
                                    String syncTableName,
                                    String tablesTableName)
        throws SQLException {
        // Same column-joining scheme as in createSyncTable.
        final String suffix = quote + " ";
        final String colSuffix = ", " + quote;

        StringBuffer sql = new StringBuffer();
        sql.append( "CREATE TABLE " );
        sql.append( quoteString( tablesTableName ) );
        sql.append( " ( " );
        sql.append( quote );
        sql.append( res.getMLString( "39" ) );
        sql.append( suffix );
        sql.append( timestampTypename );
        if ( transactions ) {
            sql.append( " NOT NULL" );
        }
        sql.append( colSuffix );
        sql.append( res.getMLString( "1" ) );
        sql.append( suffix );
        sql.append( integerTypename );
        if ( transactions ) {
            sql.append( " NOT NULL" );
        }
        sql.append( colSuffix );
        // Key 40 names the column that receives each table's name, taken from toString in
        // exportTable.
        sql.append( res.getMLString( "40" ) );
        sql.append( suffix );
        sql.append( varcharTypename );
        sql.append( "(" );
        sql.append( MAX_STRING_LENGTH );
        sql.append( ")" );
        if ( transactions ) {
            sql.append( " NOT NULL" );
        }
        sql.append( colSuffix );
        // Exclusive bound again, so the last stat column is appended without a dangling comma and
        // quote.
        for ( int i = FIRST_STAT_COLUMN; i < LAST_TABLE_STAT_COLUMN; i++ ) {
            sql.append( res.getMLString( String.valueOf( i ) ) );
            sql.append( suffix );
            sql.append( integerTypename );
            sql.append( colSuffix );
        }
        sql.append( res.getMLString( String.valueOf( LAST_TABLE_STAT_COLUMN ) ) );
        sql.append( suffix + integerTypename );
            // With transactions the text becomes ..."Last" INTEGER, FOREIGN KEY ( "T", "I")
            // REFERENCES "Sync", PRIMARY KEY( ... ) ); REFERENCES without a column list points at
            // the sync table's primary key, so each table row must belong to an exported session.
            if ( transactions ) {
                sql.append( ", FOREIGN KEY ( " );
                sql.append( quote );
                sql.append( res.getMLString( "39" ) );
                sql.append( quote );
                sql.append( colSuffix );
                sql.append( res.getMLString( "1" ) );
                sql.append( quote );
                sql.append( ") REFERENCES " );
                sql.append( quoteString( syncTableName ) );
                sql.append(", " );
            }
        // The key (export time, sync id, table name) allows one row per table per session per
        // export run.
        if ( transactions ) {
            sql.append( "PRIMARY KEY( " );
            sql.append( quote );
            sql.append( res.getMLString( "39" ) );
            sql.append( quote );
            sql.append( colSuffix );
            sql.append( res.getMLString( "1" ) );
            sql.append( quote );
            sql.append( colSuffix );
            sql.append( res.getMLString( "40" ) );
            sql.append( quote );
            sql.append( " )" );
        }
        // Closes the column list in both cases; without transactions the text ends ..."Last"
        // INTEGER ).
        sql.append( " )" );
        stmt.execute( sql.toString() );
    }

    /**
     *  Export all the sync records.
     */
    private void exportAllSyncs( Connection conn, MLStatus status,
                                 Resources res,
                                 Timestamp currentTime,
                                 MLStatusFormatListener listener,
                                 boolean transactions,
                                 String syncTableName,
                                 String tablesTableName ) throws SQLException {
        // Both statements are prepared once and reused for every session and table row.
        PreparedStatement syncStmt = prepareExportSyncStatement( conn, res,
                syncTableName );
        PreparedStatement tableStmt = prepareExportTableStatement( conn, res,
                tablesTableName );

        // The list is raw, so each element is cast to SyncSession when it is exported.
        List syncList = status.getSyncSessions();

        // Progress is reported at i = 0, 50, 100 and so on; the float cast avoids integer
        // division, so 100 of 400 sessions gives 0.25.
        for ( int i = 0; i < syncList.size(); i++ ) {
            exportSync( syncStmt, tableStmt, currentTime, (SyncSession)
                        syncList.get( i ), transactions );

             //  Update on the progress.
            if ( i % 50 == 0 ) {
                // A false return means the listener wants to stop; the remaining sessions are
                // skipped and the failure is reported with no message.
                if ( !listener.setProgress( (float) i / syncList.size() ) ) {
                    listener.statusFailed( null );
                    return;
                }
            }
        }

        //  Update on the progress.
        if ( !listener.setProgress( 1 ) ) {
            listener.statusFailed( null );
            return;
        }
    }

    /**
     *  Exports the given synchronization session, along with table
     *  information to the database.
     */
    private void exportSync( PreparedStatement syncStmt,
                             PreparedStatement tableStmt,
                             Timestamp date, SyncSession session,
                             boolean transactions )
            throws SQLException {
        // col advances with each value, so the binding order must follow the column list built in
        // prepareExportSyncStatement.
        int col = 1;
        //  Fill in the sync log table information.
        syncStmt.setTimestamp( col++, date );
        syncStmt.setInt( col++, session.getId() );

        // The names are equal only when setTypeNames found no BIT type and fell back to the
        // integer type, so the flags are stored as 1 or 0.
        if ( bitTypename.equals( integerTypename ) ) {
            int isActive = 0;
            if ( session.getActive() ) {
                isActive = 1;
            }

            syncStmt.setInt( col++, isActive );

            int isComplete = 0;
            if ( session.isCompleteSession() ) {
                isComplete = 1;
            }

            syncStmt.setInt( col++, isComplete );
        }
        else {
            syncStmt.setBoolean( col++, session.getActive() );
            syncStmt.setBoolean( col++, session.isCompleteSession() );
        }

        syncStmt.setString( col++, session.getClient() );
        syncStmt.setString( col++, session.getVersion() );
        syncStmt.setTimestamp( col++, new Timestamp(
                                   session.getStartTime() ) );

        // The long is bound only when transactions are supported and a 64-bit type was found;
        // otherwise the duration is clamped, so 3000000000 becomes 2147483647.
        if ( transactions && !truncateLong ) {
            syncStmt.setLong( col++, session.getDuration() );
        }
        else {
            long at = session.getDuration();
            int value = (int) at;
            if ( at > Integer.MAX_VALUE ) {
                value = Integer.MAX_VALUE;
            }

            syncStmt.setInt( col++, value );
        }

        // The array must hold at least PHASE_COUNT entries, one per phase column.
        long[] phaseList = session.getPhaseList();

        // Same rule as for the duration: 64-bit values only with transactions and no truncation.
        if ( transactions && !truncateLong ) {
                for ( int i = 0; i < SyncSession.PHASE_COUNT; i++ ) {
                    syncStmt.setLong( col++, phaseList[ i ] );
                }
        }
        else {
            for ( int i = 0; i < SyncSession.PHASE_COUNT; i++ ) {
                    int value = (int) phaseList[ i ];
                    if ( phaseList[ i ] > Integer.MAX_VALUE ) {
                        value = Integer.MAX_VALUE;
                    }

                    syncStmt.setInt( col++, value );
                }
        }

        // The values bound here must match the stat columns FIRST_STAT_COLUMN through
        // LAST_STAT_COLUMN one for one, or the statement has unset or missing parameters.
        for ( int i = Stats.ST_UPLOAD_MIN; i <= Stats.ST_SYNC_CONN_MAX; i++ ) {
            if ( i == Stats.ST_UPLOAD_ROWS || i == Stats.ST_DOWNLOAD_ROWS ) continue;  // no columns, as in the .csv file
            syncStmt.setInt( col++, session.getConnStat( i ) );
        }

        // Each session row is inserted on its own before its table rows; no batching is used.
        syncStmt.execute();

        //  Save the table information.
        exportAllTables( tableStmt, session.getId(), date, session );
    }

    /**
     *  Export the details about each of the synced tables.
     */
    private void exportAllTables( PreparedStatement tableStmt,
                                  int syncId, Timestamp date,
                                  SyncSession session )
            throws SQLException {
        SyncSession.SyncTable[] tables =
            session.getSyncTables();

        // An empty table array adds no rows for the session.
        for ( int i = 0; i < tables.length; i++ ) {
            exportTable( tableStmt, syncId, date, session,
                         tables[ i ] );
        }
    }

    /**
     *  Saves to the database the information about the given table.
     */
    private void exportTable( PreparedStatement tableStmt, int syncId,
                              Timestamp date,
                              SyncSession session, SyncSession.SyncTable table )
            throws SQLException {
        // Binding order must follow the column list from prepareExportTableStatement: export time,
        // sync id, table name, then the stats.
        int col = 1;

        //  Fill in the table information.
        tableStmt.setTimestamp( col++, date );
        tableStmt.setInt( col++, syncId );
        tableStmt.setString( col++, table.toString() );
        // Runs up to ST_SYNC_TABLE_MAX and skips the same two row counts as the session stats, so
        // the count must match FIRST_STAT_COLUMN through LAST_TABLE_STAT_COLUMN.
        for ( int i = Stats.ST_UPLOAD_MIN; i <= Stats.ST_SYNC_TABLE_MAX; i++ ) {
            if ( i == Stats.ST_UPLOAD_ROWS || i == Stats.ST_DOWNLOAD_ROWS ) continue;
            tableStmt.setInt( col++, session.getTableStat( table.getId(),
                            i ) );
        }

        tableStmt.execute();
    }

    /**
     *  Prepares a statement to insert all the sync information
     *  into the database.
     */
    private PreparedStatement prepareExportSyncStatement( Connection conn,
                                                          Resources res,
                                                          String syncTableName )
            throws SQLException {
        // The column list is key 39 followed by FIRST_COLUMN through LAST_COLUMN, and its order
        // decides the binding order in exportSync.
        StringBuffer sql = new StringBuffer();
        sql.append( "INSERT INTO " );
        sql.append( quoteString( syncTableName ) );
        sql.append(" ( \"");
        sql.append( res.getMLString( "39" ) );
        sql.append( "\", \"" );
        for ( int i = FIRST_COLUMN; i < LAST_COLUMN; i++ ) {
            sql.append( res.getMLString( String.valueOf( i ) ) );
            sql.append( "\", \"" );
        }
        sql.append( res.getMLString( String.valueOf( LAST_COLUMN ) ) );
        sql.append( "\" ) VALUES ( " );

        // The inclusive loop adds one marker per numbered column and the final "? )" adds the one
        // for key 39; with FIRST_COLUMN 1 and LAST_COLUMN 3 that is 3 + 1 = 4 markers for 4 names.
        for ( int i = FIRST_COLUMN; i <= LAST_COLUMN; i++ ) {
            sql.append( "?, " );
        }

        sql.append( "? )" );

        return conn.prepareStatement( sql.toString() );
    }

    /**
     *  Prepares a statement to insert one table's entry of
     *  sync information into the database.
     */
    private PreparedStatement prepareExportTableStatement( Connection conn,
                                                           Resources res,
                                                           String tableName )
            throws SQLException {
        // Lists export time, sync id and table name, then the stat columns, matching the order
        // bound in exportTable.
        StringBuffer sql = new StringBuffer();
        sql.append( "INSERT INTO " );
        sql.append( quoteString( tableName ) );
        sql.append(" ( \"");
        sql.append( res.getMLString( "39" ) );
        sql.append( "\", \"" );
        sql.append( res.getMLString( "1" ) );
        sql.append( "\", \"" );
        sql.append( res.getMLString( "40" ) );
        sql.append( "\", \"" );
        for ( int i = FIRST_STAT_COLUMN; i < LAST_TABLE_STAT_COLUMN; i++ ) {
            sql.append( res.getMLString( String.valueOf( i ) ) );
            sql.append( "\", \"" );
        }
        sql.append( res.getMLString( String.valueOf( LAST_TABLE_STAT_COLUMN ) ) );
        sql.append( "\" ) VALUES ( ?, ?, ?, " );

        // Three fixed markers, one per stat column but the last from this loop, and a final one
        // for the last stat column, so the markers equal the names.
        for ( int i = FIRST_STAT_COLUMN; i < LAST_TABLE_STAT_COLUMN; i++ ) {
            sql.append( "?, " );
        }

        sql.append( "? )" );

        return conn.prepareStatement( sql.toString() );
    }

    /**
     *  Verifies that the schema of the synchronization table matches what
     *  is expected.
     */
    private boolean verifySyncsSchema( Resources res,
                                       DatabaseMetaData metaData,
                                       String syncTableName )
        throws SQLException {
        // getColumns treats the table name as a pattern, so its wildcard characters are escaped to
        // match it literally.
        String tableName = escapeName( syncTableName,
                                       metaData.getSearchStringEscape() );
        // Stops at the first missing or mistyped column and returns false, which createTables
        // turns into message 83.
        if ( !verifyColumn( tableName,
                            res.getMLString( "39" ),
                            Types.TIMESTAMP,
                            timestampTypename, metaData) ) {
            return false;
        }

        if ( !verifyColumn( tableName,
                            res.getMLString( "1" ),
                            Types.INTEGER, integerTypename,
                            metaData ) ) {
            return false;
        }

        // Keys 2 and 3 are the two flag columns checked against the BIT type or its fallback name.
        for ( int i = 2; i <= 3; i++ ) {
            if ( !verifyColumn( tableName,
                                res.getMLString( String.valueOf( i ) ),
                                Types.BIT, bitTypename,
                                metaData ) ) {
                return false;
            }
        }

        // Keys 4 and 5 are the two string columns.
        for ( int i = 4; i <= 5; i++ ) {
            if ( !verifyColumn( tableName,
                                res.getMLString( String.valueOf( i ) ),
                                Types.VARCHAR, varcharTypename,
                                metaData ) ) {
                return false;
            }
        }

        if ( !verifyColumn( tableName,
                            res.getMLString( "7" ),
                            Types.BIGINT, bigintTypename,
                            metaData ) ) {
            return false;
        }

        for ( int i = FIRST_PHASE_COLUMN; i <= LAST_PHASE_COLUMN; i++ ) {
            if ( !verifyColumn( tableName,
                                res.getMLString( String.valueOf( i ) ),
                                Types.BIGINT, bigintTypename,
                                metaData ) ) {
                return false;
            }
        }

        // The stat range is inclusive here, covering the last stat column too.
        for ( int i = FIRST_STAT_COLUMN; i <= LAST_STAT_COLUMN; i++ ) {
            if ( !verifyColumn( tableName,
                                res.getMLString( String.valueOf( i ) ),
                                Types.INTEGER, integerTypename,
                                metaData ) ) {
                return false;
            }
        }

        return true;
    }

    /**
     *  Verifies that the schema of the table table matches what
     *  is expected.
     */
    private boolean verifyTablesSchema( Resources res,
                                        DatabaseMetaData metaData,
                                        String tablesTableName )
        throws SQLException {
        String tableName = escapeName( tablesTableName,
                                       metaData.getSearchStringEscape() );
        // Only the stat columns, the export-time column, the sync id and the table name are
        // checked; the foreign key and primary key are not.
        for ( int i = FIRST_STAT_COLUMN; i <= LAST_TABLE_STAT_COLUMN; i++ ) {
            if ( !verifyColumn( tableName,
                                res.getMLString( String.valueOf( i ) ),
                                Types.INTEGER, integerTypename,
                                metaData ) ) {
                return false;
            }
        }

        if ( !verifyColumn( tableName,
                            res.getMLString( String.valueOf( EXPORT_TIME_COLUMN ) ),
                            Types.TIMESTAMP,
                            timestampTypename, metaData ) ) {
            return false;
        }

        if ( !verifyColumn( tableName,
                            res.getMLString( "1" ),
                            Types.INTEGER, integerTypename,
                            metaData ) ) {
            return false;
        }

        if ( !verifyColumn( tableName,
                            res.getMLString( "40" ),
                            Types.VARCHAR,
                            varcharTypename, metaData ) ) {
            return false;
        }

        return true;
    }

    /**
     *  Verifies that the given tableName has a column with the given
     *  name of the given data type.
     */
    private boolean verifyColumn( String tableName, String columnName,
                                  int type, String dType,
                                  DatabaseMetaData metaData )
            throws SQLException {
        //  Since we are only interested in this catalogue call, the
        //  catalog, schema, and matching patterns are not of interest.
        ResultSet columns = metaData.getColumns( null, null, tableName,
                                                 columnName );

        // No matching row means the column does not exist.
        if ( !columns.next() ) {
            columns.close();
            return false;
        }

        // Only the first matching row is checked. For a driver that reports a timestamp with code
        // 11 instead of Types.TIMESTAMP, the column still passes when its TYPE_NAME equals
        // timestampTypename, ignoring case.
        if ( columns.getInt( "DATA_TYPE" ) != type ) {
            //  Maybe the driver was confused, and mislabeled a type.
            //  We will perform a case-insensitive string comparison.
            String actualDType = columns.getString( "TYPE_NAME" );
            if ( dType.compareToIgnoreCase( actualDType ) != 0 ) {
                columns.close();
                return false;
            }
        }

        columns.close();

        return true;
    }

    /**
     *  Tries to ask for the SQL quote identifier.
     */
    private void setQuote( DatabaseMetaData metaData,
                           Statement stmt ) throws SQLException {
        // Under JDBC a single space means the driver does not support identifier quoting.
        quote = metaData.getIdentifierQuoteString();

        //  Catch the odd case where nothing is returned by the
        //  driver, in this case, we will try and set the QUOTED_IDENTIFIER
        //  option be ON and try again.
        if ( quote.equals( " " ) ) {
            // If this statement fails, the exception reaches export, which reports message 86.
            stmt.execute( "set quoted_identifier on" );
            quote = metaData.getIdentifierQuoteString();

            //  If that also does not work, just default to the
            //  standard SQL quotes.
            if ( quote.equals( " " ) ) {
                // Falls back to the SQL-standard double quote.
                quote = "\"";
            }
        }
    }

    /**
     *  Initializes the SQL type names of each of the types used in this
     *  program.
     */
    private void setTypeNames( DatabaseMetaData metaData )
            throws SQLException {
        // getTypeInfo lists, within each data type, the closest mapping first, so only the first
        // name seen per type is kept.
        String ts = null;
        String oTS = null;
        String i = null;
        String v = null;
        String b = null;
        String bit = null;
        String d = null;
        // Reset on every call so a previous export on the same instance does not leave truncation
        // on.
        truncateLong = false;

        ResultSet typeInfo = metaData.getTypeInfo();
        while ( typeInfo.next() ) {
            String typeName = typeInfo.getString( "TYPE_NAME" );
            short sqlType = typeInfo.getShort( "DATA_TYPE" );
            switch(sqlType) {
            case Types.TIMESTAMP:
                if ( ts == null ) {
                    ts = typeName;
                }

                break;
            case ODBC2_TIMESTAMP:
                if ( oTS == null ) {
                    oTS = typeName;
                }

                break;
            case Types.INTEGER:
                if ( i == null ) {
                    i = typeName;
                }

                break;
            case Types.VARCHAR:
                if ( v == null ) {
                    v = typeName;
                }

                break;
            case Types.BIGINT:
                if ( b == null ) {
                    b = typeName;
                }

                break;
            case Types.BIT:
                if ( bit == null ) {
                    bit = typeName;
                }

                break;
            case Types.DOUBLE:
                if ( d == null ) {
                    d = typeName;
                }

                break;
            }
        }

        // A varchar type is required. For a driver offering only VARCHAR and INTEGER, timestamps
        // become the varchar name, the 64-bit type and the flags become the integer name, and
        // truncateLong is set.
        if ( v != null ) {
            varcharTypename = v;

            if ( ts != null ) {
                timestampTypename = ts;
            }
            else if ( oTS != null ) {
                timestampTypename = oTS;
            }
            else {
                // With no timestamp type of either code, timestamp columns are created with the
                // varchar type.
                timestampTypename = v;
            }

            if ( b != null ) {
                bigintTypename = b;
            }
            else if ( i != null ) {
                // With no 64-bit type, values bound for this type are clamped to int in
                // exportSync.
                bigintTypename = i;
                truncateLong = true;
            }
            else if ( d != null ) {
                bigintTypename = d;
                truncateLong = true;
            }
            else {
                String error =
                    Resources.getResources(
                        "GeneralResources" ).getMLString( "84" );
                throw new SQLException( error );
            }

            if ( i != null ) {
                integerTypename = i;
            }
            else {
                // Reached only when a BIGINT type was found but no INTEGER one, so integer columns
                // use the 64-bit name.
                integerTypename = bigintTypename;
            }

            if ( bit != null ) {
                bitTypename = bit;
            }
            else {
                //  Fall back on using integers for the boolean values.
                bitTypename = integerTypename;
            }
        }
        else {
            //  Without a varchar type we cannot use this driver.
            String error = Resources.getResources( "GeneralResources"
                   ).getMLString( "84" );
            throw new SQLException( error );
        }

        // The result set is closed only on the success path, after every throw above.
        typeInfo.close();
    }

    /**
     *  Returns the given string with the escape character before any
     *  instance of the given wildcard character.
     */
    private String escapeName( String name, String escapeString ) {
        // The escape string is escaped first so that the escapes added before _ and % are not
        // doubled; with escape \ the name a_b\c becomes a_b\\c and then a\_b\\c.
        name = escapeCharacter( name, escapeString, escapeString );
        name = escapeCharacter( name, escapeString, SINGLE_MATCH );
        name = escapeCharacter( name, escapeString, MULTIPLE_MATCH );
        return name;
    }

    /**
     *  Returns the given string with the escape character before any
     *  instance of the given search character.
     */
    private String escapeCharacter( String name, String escapeString,
                                    String searchChar ) {
        // An empty escape string, which a driver may report, or an empty search string leaves the
        // name unchanged.
        if ( ( escapeString.length() == 0 ) || ( searchChar.length() == 0 ) ) {
            return name;
        }

        StringBuffer escaped = new StringBuffer( name.length() );

        int start = 0;
        int index = name.indexOf( searchChar );

        while ( index >= 0 ) {
            // For a one-character escape, length is index - start, so the text up to the match is
            // copied, then the escape, then the matched character; a_b with escape \ and search _
            // gives a, \, _ and then b, so a\_b.
            int length = index + escapeString.length() - start - 1;
            escaped.append( name.substring( start, start + length ) );
            escaped.append( escapeString );
            escaped.append( name.substring( start + length, index + 1 ) );

            start = index + 1;
            index = name.indexOf( searchChar, start );
        }

        // Copies any text after the last match; with no match at all, start stays 0 and the whole
        // name is copied.
        if ( start < name.length() ) {
            escaped.append( name.substring( start, name.length() ) );
        }

        return escaped.toString();
    }


    /**
     *  Returns the given string suitably quoted, according to this driver's
     *  quoting protocol.
     */
    private String quoteString( String name ) {
        StringBuffer result = new StringBuffer( name.length() );
        result.append( quote );
        // Escaping the quote with itself doubles embedded quotes, so with quote " the name a"b
        // becomes "a""b".
        result.append( escapeCharacter( name, quote, quote ) );
        result.append( quote );
        return result.toString();
    }
}
