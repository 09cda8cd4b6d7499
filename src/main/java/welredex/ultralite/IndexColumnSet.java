/*
 * Iterates the columns of one index as IndexColumn objects by running a catalog query. open builds
 * the statement from the index's table and index ids and opens the shared _query; each hasNext
 * advances the cursor, and the following next builds an IndexColumn from the current row. Calls go
 * open, then alternating hasNext and next, then close; before open or after close, hasNext returns
 * false and next returns null. The query joins each index column to its catalog column, to the
 * index types covering it and, through outer joins, to the same-sequence column of the referenced
 * primary index.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

public class IndexColumnSet extends DatabaseObjectSet {

    /**
     * Puts the table and index ids into {0} and {1}; a column name also filters by name, with
     * single quotes doubled so a name such as o'k stays inside the quoted literal {2}.
     */
    public static String getQueryStatement (Database db, long tableId, long indexId, String colName) {
	String stmt;
	if (colName == null) {
	    stmt = MessageText.format(SQL_SELECT_ALL,
		new Object[] { new Long(tableId), new Long(indexId) });
	} else {
	    stmt = MessageText.format(SQL_SELECT_COL,
		new Object[] { new Long(tableId), new Long(indexId), colName.replace("'", "''") });
	}
	return stmt;
    }

    public IndexColumnSet (Database database, Index index) {
	super(database);
	_index = index;
    }

    public Index getIndex() { return _index; }

    public void open() throws SQLException {
	// Passes a null column name, so every column of the index is read.
	_query.open(getQueryStatement(_database, _index.getTableId(), _index.getIndexId(), null));
	_isOpened = true;
    }

    public void close() throws SQLException {
	// Closes the query only if it is open, so close can be called again after a close.
	if (_isOpened) {
	    _query.close();
	}
	_isOpened = false;
    }

    public boolean hasNext() throws SQLException {
	if (!_isOpened)
	    return false;
	// Advances the cursor; next reads the row this call moved to, so calling next twice without
	// hasNext loads the same row again.
	return _query.next();
    }

    public IndexColumn next() throws SQLException {
	if (!_isOpened)
	    return null;
	// A new object per row; load marks it as loaded, so its setters no longer change it.
	IndexColumn ixCol = new IndexColumn(_database, _index);
	ixCol.load(_query);
	return ixCol;
    }

    // Result set column positions of the query below
    static final int RSC_SEQ             = 1;
    static final int RSC_ORDER           = 2;
    static final int RSC_ID              = 3;
    static final int RSC_NAME            = 4;
    static final int RSC_DOMAIN          = 5;
    static final int RSC_DOMAIN_INFO     = 6;
    static final int RSC_NULLS           = 7;
    static final int RSC_DEFAULT         = 8;
    static final int RSC_CONSTRAINTS_LIST= 9;
    /**
     * Positions 10 to 16 come from the outer-joined primary-index column and are null when no such
     * column matches.
     */
    static final int RSC_P_ID            = 10;
    static final int RSC_P_NAME          = 11;
    static final int RSC_P_DOMAIN        = 12;
    static final int RSC_P_DOMAIN_INFO   = 13;
    static final int RSC_P_NULLS         = 14;
    static final int RSC_P_DEFAULT       = 15;
    static final int RSC_P_CONSTRAINTS_LIST = 16;

    /**
     * The CX and PCX derived tables list, for one column, each index on it as its type followed by
     * its column count, comma separated; IndexColumn.checkConstraintList parses this list. The
     * primary side matches through the primary index ids on the index row and an equal sequence.
     */
    private static final String SQL_SELECT =
"SELECT "+
"X.sequence, X.\"order\", C.object_id, C.column_name, C.domain,"+
" C.domain_info, C.nulls, C.\"default\", CX.index_types, "+
"PC.object_id, PC.column_name, PC.domain, PC.domain_info, PC.nulls,"+
" PC.\"default\", PCX.index_types "+
"FROM "+
"sysixcol X "+
"JOIN syscolumn C ON C.table_id = X.table_id AND C.object_id = X.column_id"+
" AND X.table_id = {0} AND X.index_id = {1} "+
"JOIN ( "+
"SELECT XX.table_id, XX.column_id, LIST( STRING( XI.type, XI.ixcol_count ), ',' ) "+
"FROM sysixcol XX "+
"JOIN sysindex XI "+
"ON XX.table_id = XI.table_id AND XX.index_id = XI.object_id "+
"WHERE XX.table_id = X.table_id AND XX.column_id = X.column_id "+
"GROUP BY XX.table_id, XX.column_id ) CX( table_id, column_id, index_types ) "+
"ON CX.table_id = X.table_id AND CX.column_id = X.column_id "+
"JOIN sysindex I ON I.table_id = X.table_id AND I.object_id = X.index_id "+
"LEFT OUTER JOIN sysixcol PX ON PX.table_id = I.primary_table_id"+
" AND PX.index_id = I.primary_index_id "+
"AND PX.sequence = X.sequence "+
"LEFT OUTER JOIN syscolumn PC ON PC.table_id = PX.table_id AND"+
" PC.object_id = PX.column_id "+
"LEFT OUTER JOIN ( SELECT PXX.table_id, PXX.column_id, LIST( "+
"STRING( PXI.type, PXI.ixcol_count ), ',' ) "+
"FROM sysixcol PXX "+
"JOIN sysindex PXI ON PXX.table_id = PXI.table_id AND PXX.index_id = PXI.object_id "+
"WHERE PXX.table_id = PX.table_id "+
"AND PXX.column_id = PX.column_id GROUP BY PXX.table_id, PXX.column_id ) "+
"PCX( table_id, column_id, index_types ) "+
"ON PCX.table_id = PX.table_id AND PCX.column_id = PX.column_id ";

    /**
     * FORCE ORDER keeps the join order as written, and the cursor is read-only.
     */
    private static final String SQL_SELECT_ALL = SQL_SELECT+
    " FOR READ ONLY OPTION( FORCE ORDER )";

    /**
     * SQL_SELECT ends without a WHERE clause, so the name filter is appended directly after the
     * last join.
     */
    private static final String SQL_SELECT_COL = SQL_SELECT+
    "WHERE C.column_name = '{2}'  FOR READ ONLY OPTION( FORCE ORDER )";

    private Index _index;
}
