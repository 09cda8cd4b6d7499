package welredex.ultralite;

import java.util.ArrayList;

//------------------------------------------------------------------------
/**
 * Index.
 */
public class Index extends DatabaseObject {

    /**
     * Index type unknown.
     */
    public static final byte TYPE_UNKNOWN = -1;

    /**
     * Index type not applicable.
     */
    public static final byte TYPE_NOT_APPLICABLE = 0;

    /**
     * Primary key index.
     */
    public static final byte TYPE_PRIMARY_KEY = 10;

    /**
     * Foreign key index.
     */
    public static final byte TYPE_FOREIGN_KEY = 20;

    /**
     * Unique constraint.
     */
    public static final byte TYPE_UNIQUE_CONSTRAINT = 30;

    /**
     * Unique index.
     */
    public static final byte TYPE_UNIQUE_INDEX = 35;

    /**
     * Index.
     */
    public static final byte TYPE_INDEX = 40;

    //------------------------------------------------------------------------
    /**
     * Check if the index type is a constraint.
     * 
     * @param indexType The index type.
     * @return true if the type is a constraint, false otherwise.
     */
    public static boolean isConstraint(byte indexType) {
        // Primary keys, foreign keys and unique constraints count as constraints. Plain and unique
        // indexes, TYPE_UNKNOWN and any other value do not.
        switch (indexType) {
            case TYPE_PRIMARY_KEY:
            case TYPE_FOREIGN_KEY:
            case TYPE_UNIQUE_CONSTRAINT: {
                return true;
            }
            case TYPE_UNIQUE_INDEX:
            case TYPE_INDEX: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    //------------------------------------------------------------------------
    /**
     * Convert a string index type to its internal equivalent.
     * 
     * @param typeStr The string index type.
     * @return The internal equivalent of the string index type.
     */
    public static byte getIndexType(String typeStr) {
        // Catalog text maps to types: null gives TYPE_UNKNOWN, and any text not matched below
        // gives TYPE_INDEX (40).
        if (typeStr == null)
            return TYPE_UNKNOWN;

        if (com.sybase.sqlanywhere.util.SQLAnyUtils.equals(
                typeStr,
                "primary"))
            return TYPE_PRIMARY_KEY;

        // "key" means a unique constraint (30), which is kept apart from a unique index (35).
        if (com.sybase.sqlanywhere.util.SQLAnyUtils.equals(
                typeStr,
                "key"))
            return TYPE_UNIQUE_CONSTRAINT;

        if (com.sybase.sqlanywhere.util.SQLAnyUtils.equals(
                typeStr,
                "foreign"))
            return TYPE_FOREIGN_KEY;

        if (com.sybase.sqlanywhere.util.SQLAnyUtils.equals(
                typeStr,
                "unique"))
            return TYPE_UNIQUE_INDEX;

        return TYPE_INDEX;
    }

    //------------------------------------------------------------------------
    /**
     * Is the index unique?
     * 
     * @param indexType The index type.
     * @return true if the index type is unique, false otherwise.
     */
    public static boolean isUnique(byte indexType) {
        // Primary keys, unique constraints and unique indexes are unique. Foreign keys, plain
        // indexes and unknown types are not.
        switch (indexType) {
            case TYPE_PRIMARY_KEY:
            case TYPE_UNIQUE_CONSTRAINT:
            case TYPE_UNIQUE_INDEX: {
                return true;
            }
            case TYPE_FOREIGN_KEY:
            case TYPE_INDEX: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    //------------------------------------------------------------------------
    /**
     * Constructor.
     * 
     * @param database The database.
     */
    public Index(Database database) {
        super(database);

        // The hash size starts at the database default. load() replaces it with the catalog value.
        _maxHashSize = Integer.valueOf(_database.getMaxHashSize());
    }

    //------------------------------------------------------------------------
    /**
     * Get the table ID.
     * 
     * @return The table ID.
     */
    public long getTableId() {
        // The ids are 0 until the index is loaded from the catalog.
        if (!_isLoaded) {
            return 0;
        }

        return _tableId;
    }

    //------------------------------------------------------------------------
    /**
     * Get the index ID.
     * 
     * @return The index ID.
     */
    public long getIndexId() {
        if (!_isLoaded) {
            return 0;
        }

        return _indexId;
    }

    //------------------------------------------------------------------------
    /**
     * Get the index name.
     * 
     * @return The index name.
     */
    public String getName() {
        return _name;
    }

    //------------------------------------------------------------------------
    /**
     * Set the index name.
     * 
     * @param name The index name.
     */
    public void setName(String name) {
        // Unlike the table name, the index name can change after loading. doModify uses that to
        // rename, with _nameCache holding the old name.
        _name = name;
    }

    //------------------------------------------------------------------------
    /**
     * Get the table name.
     * 
     * @return The table name.
     */
    public String getTableName() {
        return _tableName;
    }

    //------------------------------------------------------------------------
    /**
     * Set the table name.
     * 
     * @param tableName The table name.
     */
    public void setTableName(String tableName) {
        // The table is fixed once loaded, because load, drop and rename statements are all built
        // from it.
        if (_isLoaded) {
            return;
        }

        _tableName = tableName;
    }

    //------------------------------------------------------------------------
    /**
     * Check if the index is a constraint.
     * 
     * @return true if it is, false otherwise.
     */
    public boolean isConstraint() {
        return Index.isConstraint(_indexType);
    }

    //------------------------------------------------------------------------
    /**
     * Check if the index is a primary key.
     * 
     * @return true if it is, false otherwise.
     */
    public boolean isPrimaryKey() {
        return _indexType == TYPE_PRIMARY_KEY;
    }

    //------------------------------------------------------------------------
    /**
     * Get the index type.
     * 
     * @return The index type.
     */
    public byte getIndexType() {
        return _indexType;
    }

    //------------------------------------------------------------------------
    /**
     * Set the index type.
     * 
     * @param type The index type.
     */
    public void setIndexType(byte type) {
        _indexType = type;
    }

    //------------------------------------------------------------------------
    /**
     * Check if the index is unique.
     * 
     * @return true if it is, false otherwise.
     */
    public boolean isUnique() {
        return Index.isUnique(_indexType);
    }

    //------------------------------------------------------------------------
    /**
     * Set the index unique.
     * 
     * @param isUnique true if it is unique, false otherwise.
     */
    public void setUnique(boolean isUnique) {
        // Uniqueness can only change before the index exists in the catalog.
        if (_isLoaded)
            return;

        // This only switches between TYPE_INDEX and TYPE_UNIQUE_INDEX. Constraint types and
        // TYPE_UNKNOWN are left unchanged.
        if (_indexType == TYPE_INDEX) {
            if (isUnique) {
                _indexType = TYPE_UNIQUE_INDEX;
            }
        } else if (_indexType == TYPE_UNIQUE_INDEX) {
            if (!isUnique) {
                _indexType = TYPE_INDEX;
            }
        }
    }

    //------------------------------------------------------------------------
    /**
     * Get the display column list.
     * 
     * @return The display column list.
     */
    public String getDisplayColumnList() {
        if (!_isLoaded) {
            return null;
        }

        return _displayColumnList;
    }

    //------------------------------------------------------------------------
    /**
     * Get the primary table ID.
     * 
     * @return The primary table ID.
     */
    public long getPrimaryTableId() {
        if (!_isLoaded) {
            return 0;
        }

        return _primaryTableId;
    }

    //------------------------------------------------------------------------
    /**
     * Get the primary index ID.
     * 
     * @return The primary index ID.
     */
    public long getPrimaryIndexId() {
        if (!_isLoaded) {
            return 0;
        }

        return _primaryIndexId;
    }

    //------------------------------------------------------------------------
    /**
     * Get the primary index name.
     * 
     * @return The primary index name.
     */
    public String getPrimaryIndexName() {
        return _primaryIndexName;
    }

    //------------------------------------------------------------------------
    /**
     * Set the primary index name.
     * 
     * @param primaryIndexName The primary index name.
     */
    public void setPrimaryIndexName(String primaryIndexName) {
        _primaryIndexName = primaryIndexName;
    }

    //------------------------------------------------------------------------
    /**
     * Get the primary table name.
     * 
     * @return The primary table name.
     */
    public String getPrimaryTableName() {
        return _primaryTableName;
    }

    //------------------------------------------------------------------------
    /**
     * Set the primary table name.
     * 
     * @param primaryTableName The primary table name.
     */
    public void setPrimaryTableName(String primaryTableName) {
        if (_isLoaded)
            return;

        _primaryTableName = primaryTableName;
    }

    //------------------------------------------------------------------------
    /**
     * Get the primary index type.
     * 
     * @return The primary index type.
     */
    public byte getPrimaryIndexType() {
        // An unloaded index reports TYPE_UNKNOWN. A loaded index that is not a foreign key reports
        // TYPE_NOT_APPLICABLE.
        if (!_isLoaded) {
            return TYPE_UNKNOWN;
        }

        if (_indexType == TYPE_FOREIGN_KEY) {
            return _primaryIndexType;
        } else {
            return TYPE_NOT_APPLICABLE;
        }
    }

    //------------------------------------------------------------------------
    /**
     * Get the display primary column list.
     * 
     * @return The display primary column list.
     */
    public String getDisplayPrimaryColumnList() {
        if (!_isLoaded) {
            return null;
        }

        return _displayPrimaryColumnList;
    }

    //------------------------------------------------------------------------
    /**
     * Check if the index is check on commit.
     * 
     * @return true if it is, false otherwise.
     */
    public boolean isCheckOnCommit() {
        return _checkOnCommit;
    }

    //------------------------------------------------------------------------
    /**
     * Set the index check on commit.
     * 
     * @param checkOnCommit true if it is check on commit, false otherwise.
     */
    public void setCheckOnCommit(boolean checkOnCommit) {
        _checkOnCommit = checkOnCommit;
    }

    //------------------------------------------------------------------------
    /**
     * Check if a null entry is allowed.
     * 
     * @return true if it is, false otherwise.
     */
    public boolean isNullAllowed() {
        return _isNullAllowed;
    }

    //------------------------------------------------------------------------
    /**
     * Set whether or not a null entry is allowed.
     * 
     * @param isNullAllowed true if it is, false otherwise.
     */
    public void setNullAllowed(boolean isNullAllowed) {
        _isNullAllowed = isNullAllowed;
    }

    //------------------------------------------------------------------------
    /**
     * Get the max hash size.
     * 
     * @return The max hash size.
     */
    public int getMaxHashSize() {
        return _maxHashSize;
    }

    //------------------------------------------------------------------------
    /**
     * Set the max hash size.
     * 
     * @param maxHashSize The max hash size.
     */
    public void setMaxHashSize(int maxHashSize) {
        _maxHashSize = maxHashSize;
    }

    //------------------------------------------------------------------------
    /**
     * Get the columns in the index.
     * 
     * @param refresh Refresh the content.
     * @return The columns in the index.
     */
    public ArrayList<IndexColumn> getColumns(boolean refresh)
            throws java.sql.SQLException {
        // A loaded index fetches its columns once and reuses them unless refresh is true. An
        // unloaded index returns whatever setColumns stored.
        if (_isLoaded && (!_areColumnsLoaded || refresh)) {
            _loadColumns();
        }

        return _columns;
    }

    //------------------------------------------------------------------------
    /**
     * Set the columns in the index.
     * 
     * @param columns The columns in the index.
     */
    public void setColumns(ArrayList<IndexColumn> columns) {
        // Once loaded, the columns come from the catalog, so values supplied here are ignored.
        if (_isLoaded)
            return;

        _columns = columns;
    }

    //------------------------------------------------------------------------
    /**
     * Get the primary key SQL.
     * 
     * @return The primary key SQL.
     * @throws java.sql.SQLException
     */
    String getPrimaryKeySQL()
            throws java.sql.SQLException {
        ArrayList<IndexColumn> columns = getColumns(false);
        // With no columns, no primary key clause is produced.
        if (columns.size() == 0) {
            return null;
        }

        StringBuilder sql = new StringBuilder(128);
        sql.append("PRIMARY KEY");
        sql.append(" ( ");
        // For columns a ascending and b descending with hash size 32, the text is PRIMARY KEY ( a
        // ASC, b DESC ) WITH MAX HASH SIZE 32, with each name as quoteIdentifier returns it.
        sql.append(_getColumnListSQL());
        sql.append(" )");
        sql.append(" WITH MAX HASH SIZE ");
        sql.append(_maxHashSize);
        return sql.toString();
    }

    ///////////////////////////////////////////////////////////////////////////

    //------------------------------------------------------------------------
    /**
     * Load this object from the catalog.
     * 
     * @throws java.sql.SQLException
     */
    public void load()
            throws java.sql.SQLException {
        SQLQuery query = createQuery();

        try {
            // The lookup uses the current table and index names, so both must be set before
            // loading.
            query.open(IndexSet.getQueryStatement(_database, _tableName,
                    _name));
            query.next();
            load(query);
        } finally {
            // The query is closed even when the lookup or load throws.
            query.close();
        }
    }

    //------------------------------------------------------------------------
    /**
     * Load this object from a data source.
     * 
     * @param query The query.
     */
    public void load(SQLQuery query)
            throws java.sql.SQLException {
        // Result columns: 1 table id, 2 index id, 3 display columns, 4 table name, 5 index name, 6
        // type text, 9 nulls allowed, 10 check on commit, 11 hash size. Columns 7, 8 and 12 to 15
        // are read for foreign keys only.
        _tableId = query.getLong(IndexSet.RSC_TABLE_ID);
        _indexId = query.getLong(IndexSet.RSC_INDEX_ID);
        _name = query.getString(IndexSet.RSC_INDEX_NAME);
        _tableName = query.getString(IndexSet.RSC_TABLE_NAME);
        String indexType = query.getString(IndexSet.RSC_INDEX_TYPE);
        _displayColumnList = query.getString(IndexSet.RSC_COLUMN_LIST);
        // The type must be decoded before the branch below, which depends on it.
        _indexType = Index.getIndexType(indexType);

        // The referenced-side fields come from the row only for foreign keys. For other types they
        // are cleared, so values from an earlier load do not remain.
        if (_indexType == TYPE_FOREIGN_KEY) {
            _primaryTableId = query.getLong(IndexSet.RSC_P_TABLE_ID);
            _primaryIndexId = query.getLong(IndexSet.RSC_P_INDEX_ID);

            _primaryIndexName = query.getString(IndexSet.RSC_P_INDEX_NAME);
            _primaryTableName = query.getString(IndexSet.RSC_P_TABLE_NAME);

            _primaryIndexType = Index.getIndexType(query.getString(IndexSet.RSC_P_INDEX_TYPE));

            _displayPrimaryColumnList = query.getString(IndexSet.RSC_P_COLUMN_LIST);
        } else {
            _primaryTableId = 0;
            _primaryIndexId = 0;

            _primaryIndexName = null;
            _primaryTableName = null;

            _primaryIndexType = TYPE_NOT_APPLICABLE;

            _displayPrimaryColumnList = null;
        }

        _checkOnCommit = query.isYes(IndexSet.RSC_CHECK);

        _isNullAllowed = query.isYes(IndexSet.RSC_NULLS);

        // The catalog hash size is read as a short and replaces the default taken in the
        // constructor.
        _maxHashSize = query.getShort(IndexSet.RSC_HASH);

        _isLoaded = true;
        // The cached columns are marked stale, so the next getColumns fetches them again.
        _areColumnsLoaded = false;

        // The drop statement is captured under the name just loaded, so a later rename can still
        // drop the index by its old name.
        _dropIndexString = _getDropIndexStatement();
    }

    //------------------------------------------------------------------------
    /**
     * Create this object.
     * 
     * @throws java.sql.SQLException
     */
    public void create()
            throws java.sql.SQLException {
        // Each type issues its own DDL. TYPE_UNKNOWN issues none but still reloads.
        switch (getIndexType()) {
            case TYPE_PRIMARY_KEY: {
                execute(_getAddPrimaryKeyStatement());
                break;
            }
            case TYPE_FOREIGN_KEY: {
                _executeAddForeignKey();
                break;
            }
            case TYPE_UNIQUE_CONSTRAINT: {
                _executeAddUniqueConstraint();
                break;
            }
            case TYPE_UNIQUE_INDEX:
            case TYPE_INDEX: {
                _executeCreateIndex();
                break;
            }
        }

        // The reload fills in ids and catalog values. It looks the index up by _tableName and
        // _name.
        load();
    }

    //------------------------------------------------------------------------
    /**
     * Begin a modify operation.
     */
    public void beginModify() {
        // This snapshot is the name the database currently knows. Renames and cancelModify rely on
        // it.
        _nameCache = _name;
    }

    //------------------------------------------------------------------------
    /**
     * Perform a modify operation.
     * 
     * @return <b>true </b> if the modify operation was successful,
     *         <b>false </b> otherwise.
     * @throws java.sql.SQLException
     */
    public boolean doModify()
            throws java.sql.SQLException {
        // An unchanged name returns false and runs no SQL. So does an index that is not loaded.
        if (com.sybase.sqlanywhere.util.SQLAnyUtils.equals(_name, _nameCache))
            return false;
        if (!_isLoaded)
            return false;

        // Constraints are renamed in place. Plain and unique indexes are dropped and created
        // again.
        switch (getIndexType()) {
            case TYPE_PRIMARY_KEY:
            case TYPE_FOREIGN_KEY:
            case TYPE_UNIQUE_CONSTRAINT: {
                _executeRenameUniqueConstraint();
                break;
            }
            case TYPE_UNIQUE_INDEX:
            case TYPE_INDEX: {
                _executeRenameIndex();
                break;
            }
        }

        // The reload refreshes the catalog fields and captures a drop statement for the new name.
        load();
        return true;
    }

    //------------------------------------------------------------------------
    /**
     * Cancel a modify operation.
     */
    public void cancelModify() {
        // This restores the name saved at beginModify. It is null if beginModify was never called.
        _name = _nameCache;
    }

    //------------------------------------------------------------------------
    /**
     * Delete this object.
     * 
     * @throws java.sql.SQLException
     */
    public void delete()
            throws java.sql.SQLException {
        // Primary keys and TYPE_UNKNOWN fall through, and no statement is issued.
        switch (getIndexType()) {
            case TYPE_FOREIGN_KEY: {
                // false selects the current name rather than _nameCache.
                _executeDropForeignKey(false);
                break;
            }
            case TYPE_UNIQUE_CONSTRAINT:
            case TYPE_UNIQUE_INDEX:
            case TYPE_INDEX: {
                _executeDropIndex();
                break;
            }
        }
    }

    //------------------------------------------------------------------------
    /**
     * Create a duplicate of this object.
     * 
     * @return The duplicate object.
     * @throws java.sql.SQLException
     */
    public Index duplicate()
            throws java.sql.SQLException {
        // The copy is unloaded, so its guarded setters take effect. Ids and display lists are not
        // copied, and create() on the copy runs its own DDL.
        Index index = new Index(_database);
        index.setName(_name);
        index.setTableName(_tableName);
        index.setIndexType(_indexType);

        // Referenced-side names and the foreign key flags are copied only for foreign keys.
        if (_indexType == TYPE_FOREIGN_KEY) {
            index.setPrimaryIndexName(_primaryIndexName);
            index.setPrimaryTableName(_primaryTableName);

            index.setCheckOnCommit(_checkOnCommit);
            index.setNullAllowed(_isNullAllowed);
        }

        index.setMaxHashSize(_maxHashSize);

        // The copy shares this index's column list object.
        index.setColumns(getColumns(false));
        return index;
    }

    //------------------------------------------------------------------------
    /**
     * Get the SQL create script for the index.
     * 
     * @return The SQL script.
     * @throws java.sql.SQLException
     */
    public String getScript()
            throws java.sql.SQLException {
        // Each script holds the same single statement that create() would run for that type.
        // TYPE_UNKNOWN gives null.
        switch (getIndexType()) {
            case TYPE_PRIMARY_KEY:
                return com.sybase.sqlanywhere.util.SQLAnyUtils
                        .buildScript(new String[] { _getAddPrimaryKeyStatement() });
            case TYPE_FOREIGN_KEY:
                return com.sybase.sqlanywhere.util.SQLAnyUtils
                        .buildScript(new String[] { _getAddForeignKeyStatement() });
            case TYPE_UNIQUE_CONSTRAINT:
                return com.sybase.sqlanywhere.util.SQLAnyUtils
                        .buildScript(new String[] { _getAddUniqueConstraintStatement() });
            case TYPE_UNIQUE_INDEX:
            case TYPE_INDEX:
                return com.sybase.sqlanywhere.util.SQLAnyUtils
                        .buildScript(new String[] { _getCreateIndexStatement() });
        }
        return null;
    }

    //------------------------------------------------------------------------
    /**
     * Load the index columns.
     * 
     * @throws java.sql.SQLException
     */
    private void _loadColumns()
            throws java.sql.SQLException {
        IndexColumnSet columns = new IndexColumnSet(_database, this);
        // A new list is built on each load, so a refresh never appends to old entries. Lists
        // handed out earlier keep their old contents.
        _columns = new ArrayList<IndexColumn>();

        columns.open();
        try {
            while (columns.hasNext()) {
                IndexColumn column = columns.next();
                _columns.add(column);
            }
        } finally {
            columns.close();
        }

        // This is set only after every column has been read.
        _areColumnsLoaded = true;
    }

    //------------------------------------------------------------------------
    /**
     * Get the add primary key statement.
     * 
     * @return The add primary key statement.
     * @throws java.sql.SQLException
     */
    private String _getAddPrimaryKeyStatement()
            throws java.sql.SQLException {
        StringBuilder sql = new StringBuilder(128);
        sql.append("ALTER TABLE ");
        sql.append(quoteIdentifier(_tableName));
        sql.append(" ADD ");

        sql.append(getPrimaryKeySQL());

        return (sql.toString());
    }

    //------------------------------------------------------------------------
    /**
     * Execute the add foreign key statement.
     * 
     * @throws java.sql.SQLException
     */
    private void _executeAddForeignKey()
            throws java.sql.SQLException {
        execute(_getAddForeignKeyStatement());
    }

    //------------------------------------------------------------------------
    /**
     * Get the add foreign key statement.
     * 
     * @return The add foreign key statement.
     * @throws java.sql.SQLException
     */
    private String _getAddForeignKeyStatement()
            throws java.sql.SQLException {
        StringBuilder sql = new StringBuilder(128);
        sql.append("ALTER TABLE ");
        sql.append(quoteIdentifier(_tableName));
        sql.append(" ADD ");

        // When nulls are not allowed the clause starts ADD NOT NULL FOREIGN KEY. Otherwise it
        // starts ADD FOREIGN KEY.
        if (!_isNullAllowed) {
            sql.append("NOT NULL ");
        }

        sql.append("FOREIGN KEY ");

        sql.append(quoteIdentifier(_name));
        sql.append(" ( ");
        sql.append(_getColumnListSQL());
        sql.append(" ) REFERENCES ");
        sql.append(quoteIdentifier(_primaryTableName));
        sql.append(" ( ");
        // Referenced columns are paired by position with the foreign key columns, using each
        // column's primary name.
        sql.append(_getPrimaryColumnListSQL());
        sql.append(" )");

        // CHECK ON COMMIT is added only when the flag is set. Without it, nothing about checking
        // is written.
        if (_checkOnCommit) {
            sql.append(" CHECK ON COMMIT");
        }

        sql.append(" WITH MAX HASH SIZE ");
        sql.append(_maxHashSize);

        return (sql.toString());
    }

    //------------------------------------------------------------------------
    /**
     * Execute the add unique constraint statement.
     * 
     * @throws java.sql.SQLException
     */
    private void _executeAddUniqueConstraint()
            throws java.sql.SQLException {
        execute(_getAddUniqueConstraintStatement());
    }

    //------------------------------------------------------------------------
    /**
     * Get the add unique constraint statement.
     * 
     * @return The add unique constraint statement.
     * @throws java.sql.SQLException
     */
    private String _getAddUniqueConstraintStatement()
            throws java.sql.SQLException {
        StringBuilder sql = new StringBuilder(128);
        sql.append("ALTER TABLE ");
        sql.append(quoteIdentifier(_tableName));
        sql.append(" ADD");

        // A null or empty name leaves out the CONSTRAINT clause.
        if (_name != null && _name.length() > 0) {
            sql.append(" CONSTRAINT ");
            sql.append(quoteIdentifier(_name));
        }

        sql.append(" UNIQUE");

        sql.append(" ( ");
        sql.append(_getColumnListSQL());
        sql.append(" ) ");

        sql.append("WITH MAX HASH SIZE ");
        sql.append(_maxHashSize);

        return (sql.toString());
    }

    //------------------------------------------------------------------------
    /**
     * Execute the create index statement.
     * 
     * @throws java.sql.SQLException
     */
    private void _executeCreateIndex()
            throws java.sql.SQLException {
        execute(_getCreateIndexStatement());
    }

    //------------------------------------------------------------------------
    /**
     * Get the create index statement.
     * 
     * @return The create index statement.
     * @throws java.sql.SQLException
     */
    private String _getCreateIndexStatement()
            throws java.sql.SQLException {
        StringBuffer sql = new StringBuffer(128);
        sql.append("CREATE ");

        // UNIQUE is added only for TYPE_UNIQUE_INDEX.
        if (_indexType == TYPE_UNIQUE_INDEX) {
            sql.append("UNIQUE ");
        }

        sql.append("INDEX ");

        sql.append(quoteIdentifier(_name));
        sql.append(" ON ");
        sql.append(quoteIdentifier(_tableName));

        sql.append(" ( ");
        sql.append(_getColumnListSQL());
        sql.append(" ) ");

        sql.append("WITH MAX HASH SIZE ");
        sql.append(_maxHashSize);

        return (sql.toString());
    }

    //------------------------------------------------------------------------
    /**
     * Get the column list SQL.
     * 
     * @return The column list SQL.
     * @throws java.sql.SQLException
     */
    private String _getColumnListSQL()
            throws java.sql.SQLException {
        StringBuffer sql = new StringBuffer(128);

        ArrayList<IndexColumn> columns = getColumns(false);
        for (int i = 0, n = columns.size(); i < n; ++i) {
            IndexColumn column = columns.get(i);

            // Entries are joined with ", ", giving a ASC, b DESC for two columns.
            if (i > 0)
                sql.append(", ");

            sql.append(quoteIdentifier(column.getName()));
            // Every column gets an explicit direction.
            sql.append(column.isAscending() ? " ASC" : " DESC");
        }

        return sql.toString();
    }

    //------------------------------------------------------------------------
    /**
     * Get the primary column list SQL.
     * 
     * @return The primary column list SQL.
     * @throws java.sql.SQLException
     */
    private String _getPrimaryColumnListSQL()
            throws java.sql.SQLException {
        StringBuilder sql = new StringBuilder(128);

        ArrayList<IndexColumn> columns = getColumns(false);
        for (int i = 0, n = columns.size(); i < n; ++i) {
            IndexColumn column = columns.get(i);

            if (i > 0)
                sql.append(", ");

            // Referenced columns are listed by name only, with no direction.
            sql.append(quoteIdentifier(column.getPrimaryName()));
        }

        return sql.toString();
    }

    //------------------------------------------------------------------------
    /**
     * Execute a rename unique constraint statement.
     */
    private void _executeRenameUniqueConstraint()
            throws java.sql.SQLException {
        StringBuffer sql = new StringBuffer(128);
        sql.append("ALTER TABLE ");
        sql.append(quoteIdentifier(_tableName));
        sql.append(" RENAME CONSTRAINT ");

        // The old name comes from the snapshot, so beginModify must have run before the name
        // changed.
        sql.append(quoteIdentifier(_nameCache));

        sql.append(" TO ");
        sql.append(quoteIdentifier(_name));

        execute(sql.toString());

        // The snapshot is updated, so a second doModify without a rename runs no SQL.
        _nameCache = _name;
    }

    //------------------------------------------------------------------------
    /**
     * Execute a rename index statement.
     */
    private void _executeRenameIndex()
            throws java.sql.SQLException {
        // Drop the old index, then create it again under the new name.
        //
        String createIndexString = _getCreateIndexStatement();

        // The drop uses the statement captured at load, which holds the old name. The create
        // statement was built first, with the new name. These are separate calls, so if the create
        // fails the index stays dropped.
        execute(_dropIndexString);
        execute(createIndexString);

        _nameCache = _name;
        // The stored drop statement now refers to the new name.
        _dropIndexString = _getDropIndexStatement();
    }

    //------------------------------------------------------------------------
    /**
     * Execute the drop foreign key statement.
     * 
     * @throws java.sql.SQLException
     */
    private void _executeDropForeignKey(boolean isModified)
            throws java.sql.SQLException {
        StringBuilder sql = new StringBuilder(128);

        sql.append("ALTER TABLE ");
        sql.append(quoteIdentifier(_tableName));
        sql.append(" DROP CONSTRAINT ");

        // isModified chooses the name saved at beginModify instead of the current one.
        sql.append(quoteIdentifier(isModified ? _nameCache : _name));

        execute(sql.toString());
    }

    //------------------------------------------------------------------------
    /**
     * Execute the drop unique constraint statement.
     * 
     * @throws java.sql.SQLException
     */
    private void _executeDropUniqueConstraint()
            throws java.sql.SQLException {
        // Unique constraints are dropped with the same DROP INDEX statement as indexes.
        _executeDropIndex();
    }

    //------------------------------------------------------------------------
    /**
     * Execute the drop index statement.
     */
    private void _executeDropIndex()
            throws java.sql.SQLException {
        // This is built from the current names, unlike the _dropIndexString captured at load.
        execute(_getDropIndexStatement());
    }

    //------------------------------------------------------------------------
    /**
     * Get the drop index statement for this index.
     */
    private String _getDropIndexStatement()
            throws java.sql.SQLException {
        StringBuffer sql = new StringBuffer(128);
        sql.append("DROP INDEX ");
        sql.append(quoteIdentifier(_tableName));
        sql.append('.');
        sql.append(quoteIdentifier(_name));

        return (sql.toString());
    }

    /**
     * The table ID.
     */
    private long _tableId;

    /**
     * The index ID.
     */
    private long _indexId;

    /**
     * The index name.
     */
    private String _name;

    /**
     * The table name.
     */
    private String _tableName;

    /**
     * The index type.
     */
    private byte _indexType = TYPE_UNKNOWN;

    /**
     * The display column list.
     */
    private String _displayColumnList;

    /**
     * The primary table ID.
     */
    private long _primaryTableId;

    /**
     * The primary index ID.
     */
    private long _primaryIndexId;

    /**
     * The primary index name.
     */
    private String _primaryIndexName;

    /**
     * The primary table name.
     */
    private String _primaryTableName;

    /**
     * The primary index type.
     */
    private byte _primaryIndexType = TYPE_UNKNOWN;

    /**
     * The display primary column list.
     */
    private String _displayPrimaryColumnList;

    /**
     * true if index is check on commit, false otherwise.
     */
    private boolean _checkOnCommit;

    /**
     * true if a null entry is allowed, false otherwise.
     */
    private boolean _isNullAllowed;

    /**
     * The max hash size.
     */
    private int _maxHashSize;

    /**
     * The list of IndexColumn's associated with the index.
     */
    private ArrayList<IndexColumn> _columns;

    /**
     * true if the index columns are loaded, false otherwise.
     */
    private boolean _areColumnsLoaded;

    /**
     * The cache of the index name.
     */
    private String _nameCache;

    /**
     * The drop index statement for this index.
     */
    private String _dropIndexString;
}
