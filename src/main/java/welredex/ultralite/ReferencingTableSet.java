/*
 * Lists the tables that a given table's foreign keys point to, as Table objects built from each
 * result row. The query joins the catalog tables on the owning table's id and aggregates each
 * referenced table's primary key column names into one comma-separated value. Callers open the
 * set, call hasNext before each next, and close it.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

///////////////////////////////////////////////////////////////////////////////
// ReferencingTableSet
//
// Java Class implementation of an UltraLite ReferencingTableSet
///////////////////////////////////////////////////////////////////////////////

public class ReferencingTableSet extends DatabaseObjectSet {
    //
    // Result set column numbers (1-based, 1..N)
    //

    static final int RSC_ID   = 1;
    /**
     * Column positions in SQL_SELECT. RSC_IS_SYSTEM reads the table_type column, and
     * RSC_PKEY_COLUMN_LIST reads the aggregated key column list.
     */
    static final int RSC_NAME = 2;
    static final int RSC_IS_SYSTEM = 3;
    static final int RSC_SYNC_TYPE = 4;
    static final int RSC_PKEY_COLUMN_LIST = 5;

    //
    // Public Constructors
    //

    public static String getQueryStatement (Database database, long tableID) {
        // The table id is boxed and substituted for the {0} placeholder in SQL_SELECT.
        return MessageText.format (SQL_SELECT, new Object [] {
                                       Long.valueOf (tableID),
                                   });
    }

    public ReferencingTableSet (Database database, Table table) {
        super (database);
        _table = table;
    }

    //
    // Public Member Functions
    //

    public Table getTable () {
        return _table;
    }

    public void open () throws SQLException {
        // Uses the id of the table given at construction, so that table must be able to report its
        // id when the set is opened.
        _query.open (getQueryStatement (_database, _table.getId ()));
        _isOpened = true;
    }

    public void close () throws SQLException {
        if (_isOpened) _query.close ();
        _isOpened = false;
    }

    public boolean hasNext () throws SQLException {
        if (!_isOpened) return false;
        return _query.next ();
    }

    public Table next () throws SQLException {
        if (!_isOpened) return null;
        Table table = new Table (_database);
        // Each row loads a new Table, so repeated calls return distinct objects even for the same
        // referenced table.
        table.load (_query);
        return table;
    }

    //
    // Private Data Members
    //

    private Table _table;

    // Tables referenced by the foreign keys of table {0}, each with its
    // primary key column list.
    private static final String SQL_SELECT
        =     "SELECT T.object_id, T.table_name, T.table_type, T.sync_type, "
        + " LIST( C.column_name, ', ' ) AS pkey_column_list "
        + "FROM sysindex FX "
        + "JOIN systable T "
        + "ON FX.table_id = {0} "
        + "AND FX.primary_table_id = T.object_id "
        + "JOIN sysindex I "
        + "ON T.object_id = I.table_id AND I.type = 'primary' "
        + "JOIN sysixcol X "
        + "ON X.table_id = T.object_id "
        + "AND X.index_id = I.object_id "
        + "JOIN syscolumn C "
        + "ON C.table_id = T.object_id "
        + "AND C.object_id = X.column_id "
        + "GROUP BY T.object_id, T.table_name, T.table_type, T.sync_type "
        + "FOR READ ONLY OPTION ( FORCE ORDER )"
        ;
 }
