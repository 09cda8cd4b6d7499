/*
 * Models one table of the database as an editable object. It reads its own row from the table
 * catalog, loads columns and the primary key on demand, and builds a CREATE TABLE statement from
 * them. Edits follow beginModify, then doModify or cancelModify: beginModify snapshots the name
 * and primary key, and doModify compares against that snapshot to either rename the table or
 * rebuild it and drop the old copy. A table can also be built in memory from a DBTable before it
 * exists in the database. Static helpers recognise the "_nosync" and "_allsync" name suffixes.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.db.DBTable;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// table
public class Table extends DatabaseObject {
    // static members
    public static boolean isNameNoSync( String tableName ) {
        // Case-insensitive suffix test, so "Orders_NOSYNC" matches; a name of exactly "_nosync"
        // also matches because only len >= suffixLen is required, and null gives false.
        int suffixLen = "_nosync".length();
        if( tableName == null )  return false;
        int len = tableName.length();
        return ( len >= suffixLen && tableName.regionMatches( true, len - suffixLen, "_nosync", 0, suffixLen ) ) ? true : false;
    }
    
    /**
     * Same test for the 8-character "_allsync" suffix.
     */
    public static boolean isNameAllSync( String tableName ) {
        int suffixLen = "_allsync".length();
        if( tableName == null )  return false;
        int len = tableName.length();
        return ( len >= suffixLen && tableName.regionMatches( true, len - suffixLen, "_allsync", 0, suffixLen ) ) ? true : false;
    }
    
    /**
     * Strips at most one suffix, checking "_nosync" first; "orders_nosync" gives "orders", and a
     * name with neither suffix, or null, comes back unchanged.
     */
    public static String trimSyncTypeFromName( String tableName ) {
        if( isNameNoSync( tableName ) ) {
            int len = tableName.length();
            return tableName.substring( 0, len - "_nosync".length() );
        } else if( isNameAllSync( tableName ) ) {
            int len = tableName.length();
            return tableName.substring( 0, len - "_allsync".length() );
        }
        return tableName;
    }
    
    // private static constants
    private static final String SQL_SELECT_NEXT_TEMPORARY_NAME_NUM =
    "SELECT CAST( SUBSTR( IFNULL( MAX( T.table_name ), '0', MAX( T.table_name ) ), 9, 3 ) AS integer ) + 1" +
    " FROM systable T" +
    " WHERE T.table_name LIKE '[_][_]sctemp[0-9][0-9][0-9]%'" +
    " FOR READ ONLY";
    
    // private static members
    private static DecimalFormat TEMP_NAME_FORMAT = new DecimalFormat( "'__sctemp'000" );
    
    // private members
    private long _id;
    /**
     * Current, possibly edited name; after beginModify, _nameCache holds the name the table has in
     * the database.
     */
    private String _name;
    private boolean _isSystemTable;
    /**
     * Sync type string exactly as read from the catalog's sync_type column.
     */
    private String _syncType;
    
    /**
     * Null until loaded or set; the flags below tell getColumns and getPrimaryKey whether they
     * still need to query.
     */
    private ArrayList<Column> _columns;
    private Index _primaryKey;
    private boolean _areColumnsLoaded;
    private boolean _isPrimaryKeyLoaded;
    
    /**
     * Snapshots taken by beginModify; doModify compares against them and cancelModify restores
     * from them.
     */
    private String _nameCache;
    private Index _primaryKeyCache;
    /**
     * Non-primary indexes copied from the old table before a rebuild, recreated afterwards, then
     * replaced by an empty list.
     */
    private ArrayList<Index> _cachedIndexes = new ArrayList<Index>();
    
    // construction
    public Table( Database database ) {
        super( database );
    }
    
    
    // public methods
    public ArrayList<String> initTableFromDBTable( DBTable table ) {
        // Column errors are gathered rather than thrown, so the caller receives every message from
        // all columns in one list.
        ArrayList<String> errorMessages = new ArrayList<String>();
        // Null when the DBTable has no primary key, which skips building the key index below.
        DBColumn[] dbKeyColumns = table.getPrimaryKey() != null ? table.getPrimaryKey().getColumns() : null;
        DBColumn[] dbColumns = table.getColumns();
        _columns = new ArrayList<Column>();
        setName( table.getName() );
        for( int i = 0 ; i < dbColumns.length ; i++ ) {
            Column column = new Column( _database, this );
            ArrayList<String> columnErrorMessages = column.initColumnFromDBColumn( dbColumns[i] );
            if( columnErrorMessages.size() != 0 ) {
                Iterator iterator = columnErrorMessages.iterator();
                while( iterator.hasNext() ) {
                  errorMessages.add( (String)iterator.next() );
                }
            }
            _columns.add( column );
        }
        setColumns( _columns );
        _areColumnsLoaded = true;
        // The key index is named "primary", the same name _loadPrimaryKey queries for; each
        // column's sequence is its position (the second column gets 1) and every column is
        // ascending.
        if( dbKeyColumns != null && dbKeyColumns.length > 0 ) {
            Index primaryKey = new Index( _database );
            primaryKey.setName( "primary" );
            primaryKey.setTableName( _name );
            primaryKey.setIndexType( Index.TYPE_PRIMARY_KEY );
            ArrayList<IndexColumn> keyColumns = new ArrayList<IndexColumn>();
            for( short i = 0 ; i < dbKeyColumns.length ; i++ ) {
                IndexColumn keyColumn = new IndexColumn( _database, primaryKey );
                keyColumn.setName( dbKeyColumns[i].getName() );
                keyColumn.setSequence( i );
                keyColumn.setAscending( true );
                keyColumns.add( keyColumn );
            }
            primaryKey.setColumns( keyColumns );
            setPrimaryKey( primaryKey );
        }
        _isPrimaryKeyLoaded = true;
        // Setting the loaded flag last lets setColumns above still assign; afterwards both loaded
        // flags are true, so getters return these objects instead of querying unless refresh is
        // passed.
        _isLoaded = true;
        return errorMessages;
    }

    
    public long getId() {
        // Unloaded tables report 0; a table built by initTableFromDBTable also yields 0 because
        // _id is never assigned there.
        if( !_isLoaded )  return 0;
        return _id;
    }
    
    public String getName() {
        return _name;
    }
    
    public void setName( String name ) {
        _name = name;
    }
    
    public boolean isSystemTable() {
        return _isSystemTable;
    }
    
    public String getSyncType() {
        return _syncType;
    }
    
    public void setSyncType( String syncType ) {
        _syncType = syncType;
    }
    
    public String getDisplayPrimaryKeyColumnList() {
        // Returns null when the table is unloaded, has no primary key, or the primary key query fails.
        if( !_isLoaded )  return null;
        
        try {
            // Passing refresh forces a catalog query on every call.
            Index primaryKey = getPrimaryKey( true );
            return primaryKey != null ? primaryKey.getDisplayColumnList() : null;
        } catch( SQLException x ) {
            return null;
        }
    }
    
    public ArrayList<Column> getColumns( boolean refresh ) throws SQLException {
        // An unloaded table returns whatever was set, possibly null, without querying; a loaded
        // one queries the first time or whenever refresh is true.
        if( _isLoaded && ( !_areColumnsLoaded || refresh ) ) {
            _loadColumns();
        }
        return _columns;
    }
    
    public void setColumns( ArrayList<Column> columns ) {
        if( _isLoaded ) {
            // columns can't be replaced once the table is loaded
            return;
        }
        _columns = columns;
    }
    
    public Index getPrimaryKey( boolean refresh ) throws SQLException {
        // Same lazy rule as getColumns; after the query, _primaryKey is null if the table has
        // none.
        if( _isLoaded && ( !_isPrimaryKeyLoaded || refresh ) ) {
            _loadPrimaryKey();
        }
        return _primaryKey;
    }
    
    public void setPrimaryKey( Index primaryKey ) {
        _primaryKey = primaryKey;
    }
    
    public boolean isEmpty() throws SQLException {
        // Either branch passes the current name's value; isTableEmpty reports false if its query
        // fails.
        return isTableEmpty( SQLAnyUtils.equals( _name, _nameCache ) ? _nameCache : _name );
    }
    
    /**
     * Keys count as modified when their lengths differ or any position differs in name or
     * direction; order matters, so (a,b) against (b,a) is modified, and a null list counts as
     * empty.
     */
    public boolean arePrimaryKeyColumnsModified( List<IndexColumn> newColumns, List<IndexColumn> oldColumns ) {
        int newColumnCount = ( newColumns != null ) ? newColumns.size() : 0;
        int oldColumnCount = ( oldColumns != null ) ? oldColumns.size() : 0;
        if( newColumnCount != oldColumnCount )  return true;
        for( int i = 0 ; i < newColumnCount ; i++ ) {
            IndexColumn newColumn = newColumns.get( i );
            IndexColumn oldColumn = oldColumns.get( i );
            String newColumnName = newColumn.getName();
            String oldColumnName = oldColumn.getName();
            boolean isNewColumnAscending = newColumn.isAscending();
            boolean isOldColumnAscending = oldColumn.isAscending();
            if( !newColumnName.equals( oldColumnName ) || isNewColumnAscending != isOldColumnAscending ) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Re-reads this table's catalog row by its current name, then load(SQLQuery) reloads the
     * primary key.
     */
    public void load() throws SQLException {
        SQLQuery query = createQuery();
        try {
            query.open( TableSet.getQueryStatement( _database, _name ) );
            query.next();
            load( query );
        } finally {
            query.close();
        }
    }
    
    /**
     * Reads by the column positions fixed in TableSet; any table_type other than "user" counts as
     * a system table. Columns are marked stale for the next getColumns, while the primary key is
     * queried immediately.
     */
    public void load( SQLQuery query ) throws SQLException {
        _id = query.getLong( TableSet.RSC_ID );
        _name = query.getString( TableSet.RSC_NAME );
        _isSystemTable = !query.getString( TableSet.RSC_IS_SYSTEM ).equals( "user" );
        _syncType = query.getString( TableSet.RSC_SYNC_TYPE );
        _isLoaded = true;
        _areColumnsLoaded = false;
        getPrimaryKey( true );
    }
    
    /**
     * Creates the table from the in-memory definition, then loads it to pick up the id and catalog
     * values.
     */
    public void create() throws SQLException {
        _executeCreateTable();
        load();
    }
    
    /**
     * Must run before doModify, which splits _nameCache and would fail if it were null.
     */
    public void beginModify() {
        _nameCache = _name;
        _primaryKeyCache = _primaryKey;
    }
    
    /**
     * Returns true only if the database changed. A pure rename uses ALTER TABLE; a changed key
     * column list, a different key max hash size, or toggling the nosync suffix forces a rebuild.
     * A rebuild of a non-empty table is declined, returning false, unless dropData is true.
     */
    public boolean doModify( boolean dropData ) throws SQLException {
        boolean hasNameChanged = !SQLAnyUtils.equals( _name, _nameCache );
        boolean recreate = false;
        // Compares the last "_"-separated token exactly and case-sensitively: "orders" to
        // "orders_nosync" toggles, as does "a_nosync" to "a".
        String [] tableName = _name.split( "_" );
        String [] tableNameCache = _nameCache.split( "_" );
        // adding or removing the nosync suffix needs the table to be recreated
        if( hasNameChanged &&
            ( tableName[tableName.length - 1].equals( "nosync" ) ^ 
            tableNameCache[tableNameCache.length - 1].equals( "nosync" ) ) ) {
            recreate = true;
        }
        // The hash size comparison applies only when both the old and new key exist.
        if( !recreate &&
            !arePrimaryKeyColumnsModified( _primaryKey != null ? _primaryKey.getColumns( false ) : null,
                _primaryKeyCache != null ? _primaryKeyCache.getColumns( false ) : null ) &&
            ( _primaryKey == null || _primaryKeyCache == null ||
              _primaryKeyCache.getMaxHashSize() == _primaryKey.getMaxHashSize() ) ) {
            if( !hasNameChanged ) {
                // unchanged
                return false;
            }
        } else {
            recreate = true;
            // A failed emptiness query reads as not empty, so it also blocks the rebuild.
            if( !dropData && !isTableEmpty( _nameCache ) ) {
                return false;
            }
        }
        String originalName = _nameCache;
        String tempName = null;
        String newName = _name;
        if( !recreate ) {
            _executeRenameTable( originalName, newName );
        } else {
            // Indexes must be read from the old table before it is renamed or replaced; they are
            // retargeted to the new name.
            _cacheTableObjects( originalName, newName );
            // With an unchanged name, the old table moves to a temporary name so CREATE TABLE can
            // reuse the name; with a new name, old and new exist side by side.
            if( !hasNameChanged ) {
                tempName = getTemporaryName( originalName );
                _executeRenameTable( originalName, tempName );
            }
            try {
                _executeCreateTable();
                // Set before index creation so the cached name already matches the created table.
                _nameCache = _name;
            } catch( SQLException e ) {
                // The old table is moved back to its name; rename errors are swallowed so the
                // original create error is the one thrown.
                if( !hasNameChanged ) {
                    try {
                        _executeRenameTable( tempName, originalName );
                    } catch( Throwable t ) {
                        // ignore
                    }
                }
                throw e;
            }
            try {
                _executeCreateCachedIndexes();
            } catch( SQLException e ) {
                // Index failure removes the new table and restores the old one's name before
                // rethrowing.
                try {
                    _executeDropTable( newName );
                } catch( Throwable t ) {
                    // ignore
                }
                if( !hasNameChanged ) {
                    try {
                        _executeRenameTable( tempName, originalName );
                    } catch( Throwable t ) {
                        // ignore
                    }
                }
                throw e;
            }
            // the old table: moved aside, or still under its old name when the name changed
            _executeDropTable( tempName != null ? tempName : originalName );
        }
        // Reload picks up the new id and catalog values and re-queries the primary key.
        _nameCache = _name;
        load();
        return true;
    }
    
    /**
     * Keeps data: a rebuild of a non-empty table is declined.
     */
    public boolean doModify() throws SQLException {
        return doModify( false );
    }
    
    /**
     * Restores only the name and primary key; column edits have no snapshot and stay.
     */
    public void cancelModify() {
        _name = _nameCache;
        _primaryKey = _primaryKeyCache;
    }
    
    public void delete() throws SQLException {
        _executeDropTable();
    }
    
    /**
     * The copy is unloaded, so its id reads 0 and setColumns accepts input; it shares this table's
     * column list and primary key Index object.
     */
    public Table duplicate() throws SQLException {
        Table table = new Table( _database );
        table.setName( _name );
        table.setSyncType( _syncType );
        table.setColumns( getColumns( false ) );
        table.setPrimaryKey( getPrimaryKey( false ) );
        return table;
    }
    
    /**
     * The script holds only the CREATE TABLE statement; indexes are not included.
     */
    public String getScript() throws SQLException {
        ArrayList<String> script = new ArrayList<String>();
        script.add( _getCreateTableStatement() );
        return SQLAnyUtils.buildScript( script );
    }
    
    // private methods
    private void _loadColumns() throws SQLException {
        // A fresh list per load keeps a refresh from appending duplicate columns.
        ColumnSet columns = new ColumnSet( _database, this );
        _columns = new ArrayList<Column>();
        columns.open();
        try {
            while( columns.hasNext() ) {
                Column column = columns.next();
                _columns.add( column );
            }
        } finally {
            columns.close();
        }
        _areColumnsLoaded = true;
    }
    
    private void _loadPrimaryKey() throws SQLException {
        SQLQuery query = createQuery();
        try {
            query.open( IndexSet.getQueryStatement( _database, _name, "primary" ) );
            // No row means the table has no primary key.
            if( query.next() ) {
                _primaryKey = new Index( _database );
                _primaryKey.load( query );
            } else {
                _primaryKey = null;
            }
        } finally {
            query.close();
        }
        _isPrimaryKeyLoaded = true;
    }
    
    /**
     * Takes three digits after position 8 of the largest "__sctemp" name plus one: with
     * "__sctemp004" present the result is "__sctemp005", with none it is "__sctemp001", and a
     * failed query leaves 0, giving "__sctemp000". The original's sync suffix is appended, e.g.
     * "__sctemp005_nosync".
     */
    private String getTemporaryName( String originalName ) throws SQLException {
        String num = null;
        {
            SQLQuery query = createQuery();
            int n = 0;
            try {
                query.open( SQL_SELECT_NEXT_TEMPORARY_NAME_NUM );
                query.next();
                n = query.getInt( 1 );
            } catch( Throwable t ) {
                // do nothing, skip this step
            } finally {
                query.close();
            }
            num = TEMP_NAME_FORMAT.format( n );
        }
        String tempName = null;
        if( isNameNoSync( originalName ) ) {
            tempName = num + "_nosync";
        } else if( isNameAllSync( originalName ) ) {
            tempName = num + "_allsync";
        } else {
            tempName = num;
        }
        return tempName;
    }
    
    private void _executeCreateTable() throws SQLException {
        execute( _getCreateTableStatement() );
    }
    
    private void _executeCreateCachedIndexes() throws SQLException {
        // The list is reset only after every index is created; an exception leaves it unchanged.
        if( _cachedIndexes != null ) {
            for( int i = 0 ; i < _cachedIndexes.size() ; i++ ) {
                _cachedIndexes.get( i ).create();
            }
        }
        _cachedIndexes = new ArrayList<Index>();
    }
    
    /**
     * Clears the previous list, then keeps only indexes on oldName that are not the primary key,
     * because the key is already part of CREATE TABLE.
     */
    private void _cacheTableObjects( String oldName, String newName ) throws SQLException {
        // get the cached indexes now
        _cachedIndexes.clear();
        IndexSet idxs = new IndexSet( _database );
        idxs.open( true, oldName );
        try {
            while( idxs.hasNext() ) {
                Index ni = idxs.next();
                if( !ni.isPrimaryKey() ) {
                    Index newIdx = idxs.next();
                    newIdx = newIdx.duplicate();
                    newIdx.setTableName( newName );
                    _cachedIndexes.add( newIdx );
                }
            }
        } finally {
            idxs.close();
        }
    }
    
    /**
     * Emits one tab-indented column per line, then a primary key clause after a comma only when
     * one is produced, closing with ")".
     */
    private String _getCreateTableStatement() throws SQLException {
        StringBuffer sql = new StringBuffer( 128 );
        sql.append( "CREATE TABLE " );
        sql.append( quoteIdentifier( _name ) );
        sql.append( " (\n\t" );
        sql.append( _getColumnsSQL() );
        String primaryKeySQL;
        if( ( primaryKeySQL = _getPrimaryKeySQL() ) != null && primaryKeySQL.length() > 0 ) {
            sql.append( ",\n\t" );
            sql.append( primaryKeySQL );
        }
        sql.append( "\n)" );
        return sql.toString();
    }
    
    private String _getColumnsSQL() throws SQLException {
        ArrayList<Column> columns = getColumns( false );
        if( columns == null )  return null;
        StringBuffer sql = new StringBuffer( 128 );
        int n = columns.size();
        for( int i = 0 ; i < n ; i++ ) {
            Column column = columns.get( i );
            if( i > 0 ) {
                sql.append( ",\n\t" );
            }
            sql.append( column.getColumnSQL() );
        }
        return sql.toString();
    }
    
    /**
     * A failure building the key clause is swallowed, so the statement is built without a primary
     * key clause.
     */
    private String _getPrimaryKeySQL() {
        try {
            return _primaryKey != null ? _primaryKey.getPrimaryKeySQL() : null;
        } catch( SQLException e ) {
            return null;
        }
    }
    
    private void _executeRenameTable( String oldName, String newName ) throws SQLException {
        StringBuffer sql = new StringBuffer( 128 );
        sql.append( "ALTER TABLE " );
        sql.append( quoteIdentifier( oldName ) );
        sql.append( " RENAME " );
        sql.append( quoteIdentifier( newName ) );
        execute( sql.toString() );
    }
    
    private void _executeRecreate( String newName ) throws SQLException {
        _executeCreateTable();
        _nameCache = _name;
        _executeCreateCachedIndexes();
    }
    
    /**
     * True only when the SELECT returns no row; any failure, such as a missing table, gives false,
     * which doModify treats as not empty.
     */
    public boolean isTableEmpty( String tableName ) {
        SQLQuery query = createQuery();
        boolean ret = false;
        try{
            query.open( "SELECT * FROM " + quoteIdentifier( tableName ) );
            ret = !query.next();
        } catch( Throwable t ) {
            // do nothing, skip this step
            return ret;
        }finally {
            query.close();
        }
        return ret;
    }
    
    private void _executeDropTable() throws SQLException {
        _executeDropTable( _name );
    }
    
    /**
     * The name is passed through quoteIdentifier, so temporary and suffixed names are used exactly
     * as built.
     */
    private void _executeDropTable( String name ) throws SQLException {
        StringBuffer sql = new StringBuffer( 128 );
        sql.append( "DROP TABLE " );
        sql.append( quoteIdentifier( name ) );
        execute( sql.toString() );
    }
}
