/*
 * Holds one table column's definition (name, data type with size and scale, nullability,
 * uniqueness, primary key membership and default value) and turns it into SQL run through the
 * inherited execute and query helpers. A column is filled from a catalog query row by load, from a
 * DBColumn by initColumnFromDBColumn, or through setters before create adds it with ALTER TABLE
 * ... ADD. Editing follows a fixed order. beginModify snapshots the attributes into the cache
 * fields and setters change the live fields. doModify then compares the two, runs the rename,
 * type, null/unique and default steps in that order and reloads, while cancelModify copies the
 * snapshot back.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The null, unique and primary key setters keep one rule between them: a nullable column is
 * neither unique nor in the primary key, so turning one flag on can silently turn another off.
 */
public class Column extends DatabaseObject {

    //--------------------------------------------------------------------------
    // Generic Member Variables

    private Table _table; // Column does not exist without Table

    /**
     * Catalog id of the owning table, read by load. getTableId reports 0 until then, and the
     * unique-index lookup uses it as placeholder {0}.
     */
    private long _tableId;

    /**
     * Catalog id of this column, read by load. The unique-index lookup compares it with an index's
     * comma-joined column list, so only indexes over this column alone match.
     */
    private long _objectId;

    /**
     * Size and scale only count when _builtinTypes says the data type has them; isModified and the
     * type step ignore them otherwise.
     */
    private short _size;

    private short _scale;

    /**
     * Raw domain number and extra info from the catalog; load derives _dataType, _size and _scale
     * from them when the domain is in 0..29.
     */
    private int _domain;

    private int _domainInfo;

    //--------------------------------------------------------------------------
    // Column Attributes

    private String _name;

    /**
     * Either a builtin name or any other name; getColumnSQL and the type step write a non-builtin
     * one as a quoted identifier.
     */
    private String _dataType;

    private boolean _isNullAllowed;

    private boolean _isUnique;

    private boolean _isInPrimaryKey;

    /**
     * Sort order used for primary key columns; load sets it from the constraint list, and neither
     * duplicate nor the modify snapshot carries it.
     */
    private boolean _isAscending = true;

    //--------------------------------------------------------------------------
    // Other Variables

    private byte _valueType;

    /**
     * For a user-defined literal the text is held without its surrounding quotes, and quoteString
     * adds them back when SQL is built; otherwise the text is written into SQL as it stands.
     */
    private String _value;

    /**
     * True when _value must be emitted as a quoted string; false emits it raw.
     */
    private boolean _isValueLiteralString;

    /**
     * Only read and written through its accessors here; no SQL step looks at it.
     */
    private boolean _isMarkedForDeletion;

    //--------------------------------------------------------------------------
    // Cached Variables

    private String _nameCache;

    /**
     * Snapshot taken by beginModify. Each _execute step writes the matching cache fields after its
     * statement runs, so the snapshot follows what has been applied and a second run of that step
     * finds nothing to do.
     */
    private String _dataTypeCache;

    private short _sizeCache;

    private short _scaleCache;

    private boolean _isNullAllowedCache;

    private boolean _isUniqueCache;

    private boolean _isInPrimaryKeyCache;

    private byte _valueTypeCache;

    private String _valueCache;

    private boolean _isValueLiteralStringCache;

    //--------------------------------------------------------------------------
    // Private constants

    private static final byte DEFAULT_VALUE_TYPE = Column.NONE;

    /**
     * Empty default used when a pasted default is rejected; _getValueSQL treats an empty
     * non-literal value as no default at all.
     */
    private static final String DEFAULT_VALUE = "";

    /**
     * Fallback type when a pasted base type has no mapping.
     */
    private static final String DEFAULT_DATA_TYPE = "varchar";

    /**
     * Finds primary or key indexes on table {0} whose column ids, listed with commas, equal {1}
     * exactly; MessageText.format fills the placeholders with _tableId and _objectId.
     */
    private static final String SQL_SELECT_UNIQUE = "SELECT I.index_name "
            + "FROM sysindex I JOIN sysixcol X ON X.index_id = I.object_id "
            + "AND I.table_id = {0} "
            + "AND ( I.type = 'primary' "
            + "OR I.type = 'key' ) "
            + "GROUP BY I.index_name "
            + "HAVING LIST( X.column_id, ',' ) = '{1}'";

    /**
     * Prefix that _defaultValueStr adds to bare time, timestamp and date defaults.
     */
    private static final String CURRENT_STR = "current";

    // value types (i.e.. how the user enters a value):
    public static final byte NONE = 0; // unspecified


    public static final byte USER_DEFINED = 1; // literal value





    public static final byte SYSTEM_DEFINED = 2; // pre-set by ASA

    /**
     * Taken from the Database given to the constructor; every size, scale, builtin and default
     * check goes through it.
     */
    private BuiltinTypes _builtinTypes;


    //--------------------------------------------------------------------------
    // Methods

    public Column( Database database, Table table ) {

        super( database );

        _table = table;

        // Must be set before any setter or check that consults type rules, which is why it is
        // assigned in the constructor.
        _builtinTypes = database.getBuiltinTypes();



    }

    /**
     * Converts a pasted column without throwing. Each problem is clamped or reset and a formatted
     * message is added to the returned list, which stays empty when everything carried over. The
     * name is copied unchanged and the type goes through convertASAToULDataType.
     */
    public ArrayList<String> initColumnFromDBColumn( DBColumn column ) {
    	ArrayList<String> errorMessages = new ArrayList<String>();
		String columnType = convertASAToULDataType( column.getBaseType() );
		String[] defaultValues = null;
		boolean valueValid = false;
		int i;

		setName( column.getName() );

		if ( columnType != null )
			setDataType( columnType, false );
		else {
			errorMessages.add( MessageText.format( SOSupport.getString("COLUMN_ERRM_PASTE_DATA_TYPE"),
			                                       new Object[] { _name, column.getBaseType() } ) );
			setDataType( DEFAULT_DATA_TYPE, false );
		}

		// Size is copied only for types that have one and is clamped to 1..32767, the largest
		// short. For example, a width of 40000 becomes 32767 and a width of 0 becomes 1, each with
		// a message.
		if ( _builtinTypes.hasSize( _dataType ) ) {
			if ( column.getWidth() < 1 ) {
				errorMessages.add( MessageText.format( SOSupport.getString("COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE"),
				                                       new Object[] { _name } ) );
				setSize( (short) 1 );
			}
			else if ( column.getWidth() > 32767 ) {
				errorMessages.add( MessageText.format( SOSupport.getString("COLUMN_ERRM_PASTE_SIZE_OUT_OF_RANGE"),
				                                       new Object[] { _name } ) );
				setSize( (short) 32767 );
			}
			else
				setSize( (short)column.getWidth() );
		}

		// Scale is clamped to 0..size, and size is set first so the clamp uses the adjusted size.
		// For example, size 10 with scale 12 gives scale 10. A negative source scale becomes 0 with a
		// message.
		if ( _builtinTypes.hasScale( _dataType ) ) {
			if ( column.getScale() < 0 ) {
				errorMessages.add( MessageText.format( SOSupport.getString("COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE"),
				                                       new Object[] { _name } ) );
				setScale( (short) 0 );
			}
			else if ( column.getScale() > getSize() ) {
				errorMessages.add( MessageText.format( SOSupport.getString("COLUMN_ERRM_PASTE_SCALE_OUT_OF_RANGE"),
				                                       new Object[] { _name } ) );
				setScale( getSize() );
			}
			else
				setScale( (short)column.getScale() );
		}

		setNullAllowed( column.isNullAllowed() );

		// DBColumn value types: 0 = none, 1 = user-defined, 2 = system-defined, 3 = computed

		if ( column.getValueType() == 0 ) {
			setValueType( NONE );
		}
		else if ( column.getValueType() == 1 ) {
			// A user-defined default survives only as a literal string; an expression default is
			// dropped and reported.
			if ( column.isValueLiteralString() ) {
				setValueType ( USER_DEFINED );
				setValue( column.getValue() );
			}
			else {
				setValueType( NONE );
				setValue( DEFAULT_VALUE );

				errorMessages.add( MessageText.format( SOSupport.getString("COLUMN_ERRM_PASTE_USER_DEFINED_VAL"),
					new Object[] { _name, column.getValue() } ) );
			}
		}
		else if ( column.getValueType() == 2 ) {
			// A system-defined default is kept only if SQLAnyUtils.equals matches it to one of the
			// defaults listed for the mapped type; the loop stops at the first match.
			defaultValues = _builtinTypes.getSystemDefinedDefaults( _dataType );

			for ( i = 0; i < defaultValues.length; i++ ) {
				if ( SQLAnyUtils.equals( defaultValues[i], column.getValue() ) ) {
					setValue( column.getValue() );
					setValueType( SYSTEM_DEFINED );
					valueValid = true;
					break;
				}
			}

			if ( !valueValid ) {
				setValueType( NONE );
				setValue( DEFAULT_VALUE );

				errorMessages.add( MessageText.format( SOSupport.getString("COLUMN_ERRM_PASTE_SYS_DEFINED_VAL"),
					new Object[] { _name, column.getValue() } ) );
			}
		}
		else if ( column.getValueType() == 3 ) {
			setValueType( NONE );
			setValue( DEFAULT_VALUE );

			errorMessages.add( MessageText.format( SOSupport.getString("COLUMN_ERRM_PASTE_COMPUTED_VAL"),
				new Object[] { _name, column.getValue() } ) );
		}

		// The source flag is copied even where the default was reset to none. isModified and the
		// SQL builders ignore it while the value type is NONE.
		setValueLiteralString( column.isValueLiteralString() );

		return errorMessages;
    }

    public Table getTable() {

        return _table;
    }

    public void setTable( Table table ) {

        // Once loaded, the column stays bound to its table and this call is ignored.
        if ( _isLoaded ) return; // table must be known before column is created/loaded

        _table = table;
    }

    public long getTableId() {

        // Ids are only meaningful after load, so 0 is returned until load has finished.
        if ( !_isLoaded ) return 0;

        return _tableId;
    }


    public long getObjectId() {

        if ( !_isLoaded ) return 0;

        return _objectId;
    }

    public String getName() {

        return _name;
    }

    public void setName( String name ) {

        _name = name;
    }

    public String getDataType() {

        return _dataType;
    }

    public String getDisplayDataType() {

        // Builds the same type text that getColumnSQL writes, with size and scale applied by
        // _builtinTypes.
        return _builtinTypes.getDisplayTypeName( _dataType, _size, _scale );
    }

    public void setDataType( String dataType, boolean validate ) {

        // With validate set, an unknown type name is dropped silently and the old type stays.
        // initColumnFromDBColumn and duplicate pass false so any name is accepted.
        if ( validate && !_builtinTypes.isBuiltinType( dataType ) ) return;

        _dataType = dataType;
    }

    public int getDomain() {

        return _domain;
    }

    public void setDomain( int domain ) {

        _domain = domain;
    }

    public int getDomainInfo() {

        return _domainInfo;
    }

    public void setDomainInfo( int domainInfo ) {

        _domainInfo = domainInfo;
    }

    public boolean isNullAllowed() {

        return _isNullAllowed;
    }

    public void setNullAllowed( boolean isNullAllowed ) {

        _isNullAllowed = isNullAllowed;

        // Turning nulls on clears both flags; turning them off leaves them as they are.
        if ( isNullAllowed ) {
            _isUnique = false;

            // a nullable column cannot be part of the primary key
            _isInPrimaryKey = false;
        }
    }

    public boolean isUnique() {

        return _isUnique;
    }

    public void setUnique( boolean isUnique ) {

        _isUnique = isUnique;

        // setUnique(false) leaves nullability alone.
        if ( isUnique ) {
            _isNullAllowed = false;
        }
    }

    public boolean isInPrimaryKey() {

        return _isInPrimaryKey;
    }

    public boolean isAscending() {

        return _isAscending;
    }

    public void setAscending( boolean isAscending) {

        _isAscending = isAscending;
    }

    public void setInPrimaryKey( boolean isInPrimaryKey ) {

        _isInPrimaryKey = isInPrimaryKey;

        // Only turning it on affects nullability.
        if ( isInPrimaryKey ) {
            _isNullAllowed = false;
        }
    }

    public byte getValueType() {

        return _valueType;
    }

    public void setValueType( byte valueType ) {

        _valueType = valueType;
    }

    public String getValue() {

        return _value;
    }

    public void setValue( String value ) {

        _value = value;
    }

    public boolean isValueLiteralString() {

        return _isValueLiteralString;
    }

    public void setValueLiteralString( boolean isValueLiteralString ) {

        _isValueLiteralString = isValueLiteralString;
    }

    public boolean hasSize() {

        // The null guard makes a column without a type answer false instead of passing null to
        // _builtinTypes.
        return _dataType != null && _builtinTypes.hasSize( _dataType );
    }

    public short getSize() {

        return _size;
    }

    public void setSize( short size ) {

        _size = size;
    }

    public boolean hasScale() {

        return _dataType != null && _builtinTypes.hasScale( _dataType );
    }

    public boolean isLong() {

        return _dataType != null && _builtinTypes.isLong( _dataType );
    }

    public short getScale() {

        return _scale;
    }

    public void setScale( short scale ) {

        _scale = scale;
    }

    public boolean isModified() {

        // True when any live attribute differs from the beginModify snapshot. Size and scale count
        // only for types that have them, and value and literal flag only while a default is set.
        // For example, a varchar going from 20 to 30 counts, but a changed _size on a type without
        // size does not.
        return !SQLAnyUtils.equals( _name, _nameCache )
            || !SQLAnyUtils.equals( _dataType, _dataTypeCache )
            || _builtinTypes.hasSize( _dataType ) && _size != _sizeCache
            || _builtinTypes.hasScale( _dataType ) && _scale != _scaleCache
            || _isNullAllowed != _isNullAllowedCache
            || _isUnique != _isUniqueCache
            || _isInPrimaryKey != _isInPrimaryKeyCache
            || _valueType != _valueTypeCache
            || _valueType != NONE && !SQLAnyUtils.equals( _value, _valueCache )
            || _valueType != NONE && _isValueLiteralString != _isValueLiteralStringCache;
    }

    public boolean isMarkedForDeletion() {

        return _isMarkedForDeletion;
    }

    public void setMarkedForDeletion( boolean isMarkedForDeletion ) {

        _isMarkedForDeletion = isMarkedForDeletion;
    }

    public String getCachedName() {

        // Name as it stood at beginModify, which is the name the database still holds until the
        // rename step runs; falls back to the live name when no snapshot exists.
        return _nameCache != null ? _nameCache : _name;
    }

    public boolean mustDropPrimaryKeyToModify() {

        // True only for a column that was in the primary key at beginModify and whose type,
        // applicable size or scale changed, or which is now nullable. For example, a key column
        // widened from 10 to 20 returns true.
        return _isInPrimaryKeyCache && 
           ( !SQLAnyUtils.equals( _dataType, _dataTypeCache )
		  || _builtinTypes.hasSize( _dataType ) && _size != _sizeCache
            || _builtinTypes.hasScale( _dataType ) && _scale != _scaleCache
            || _isNullAllowed );
    }

    /**
     * Builds SQL fragment which describes column. Does not include primary key or
     * references; a unique constraint is only included while the table is not loaded.
     *
     * @return SQL fragment describing column
     */
    public String getColumnSQL() {

        // Pieces go in order: quoted name, type, NULL or NOT NULL, an optional DEFAULT clause,
        // then an optional UNIQUE. For example, a non-null column with user-defined non-literal
        // value 0 ends in " NOT NULL DEFAULT 0".
        StringBuffer sql = new StringBuffer(128);

        sql.append( quoteIdentifier( _name ) );
        sql.append(' ');

        // TODO: check for extended types
        if ( _dataType != null && _dataType.length() > 0 && _builtinTypes.isBuiltinType( _dataType ) ) { // TODO: Is data type always required? 
            sql.append( _builtinTypes.getDisplayTypeName( _dataType, _size, _scale ) );
        }
        else {
            // TODO: user-defined data type, need to lookup udt columns and append name
            // this may not be reliable for all data types we might encounter in future
            sql.append( quoteIdentifier( _dataType ) );
        }

        sql.append( _isNullAllowed ? " NULL" : " NOT NULL" );

        // _getValueSQL may reset _valueType to NONE as a side effect, so building SQL can change
        // the column's state.
        String valueSQL = _getValueSQL();

        if ( valueSQL != null && valueSQL.length() > 0 ) {
            sql.append(' ');
            sql.append( valueSQL );
        }

		if (_isUnique && !_isInPrimaryKey ) {
			// the UNIQUE column constraint is only added for a table that is not loaded yet
			if (!_table.isLoaded()) {
				sql.append(" UNIQUE");
			}
		}

        return sql.toString();
    }

    @Override
    public void load() throws SQLException {

        // Reads one row looked up by table name and column name, so _table and _name must be set.
        // The query is closed even if loading throws.
        SQLQuery query = createQuery();

        try {

            query.open( ColumnSet.getQueryStatement( _database, _table.getName(), _name ) );

            query.next();

            load( query );
        }
        finally {

            query.close();
        }
    }

    @Override
    public void load( SQLQuery query ) throws SQLException {

        _tableId = query.getLong( ColumnSet.RSC_TABLE_ID );
        _objectId = query.getLong( ColumnSet.RSC_OBJECT_ID );

        _name = query.getString( ColumnSet.RSC_NAME );

        _domain = query.getInt( ColumnSet.RSC_DOMAIN );
        _domainInfo = query.getInt( ColumnSet.RSC_DOMAIN_INFO );

        _isNullAllowed = query.isYes( ColumnSet.RSC_NULLS );

        // Normalised by _defaultValueStr before it is classified; for example, "timestamp" becomes
        // "current timestamp".
        String value = _defaultValueStr(query.getString( ColumnSet.RSC_VALUE ));

        // The flags below are applied after _isNullAllowed was read, so a unique or key column
        // ends up not nullable whatever the nulls column said.
        String constraintsList = query.getString(ColumnSet.RSC_CONSTRAINTS_LIST);

        if ( constraintsList != null )
        {
            // Set from substring markers in the list. For example, a list containing "primary1x"
            // makes the column unique and also puts it in the primary key, since "primary" is
            // present too.
            setUnique( constraintsList.indexOf( "key1x" ) != -1
                || constraintsList.indexOf( "primary1x" ) != -1 );

            if ( constraintsList.indexOf( "primary" ) != -1 )
            {
                setInPrimaryKey( true );
                // Descending unless the list contains "Aprimary".
                setAscending( constraintsList.indexOf( "Aprimary" ) != -1 );
            }
            else
            {
                setInPrimaryKey( false );
            }
        }
        else
        {
            setUnique( false );
            setInPrimaryKey( false );
        }

        // Domains outside 0..29 leave type, size and scale as they were.
        if (_domain >= 0 && _domain < 30) {
            _dataType = BuiltinTypes.mapDomainIdToType(_domain);

            if (SQLAnyUtils.equals(_dataType, "")) {
                // An unmapped domain ends the load here, so the value fields keep their old
                // contents and _isLoaded is not set.
                return;
            }

            if (_builtinTypes.hasScale(_dataType) && _builtinTypes.hasSize(_dataType)) {
                // For types with both, the low byte is the size and the rest is the scale; for
                // example, 522 gives size 10 and scale 2.
                _size = (short)(_domainInfo % 256);
                _scale = (short)(_domainInfo >> 8);
            } else if (_builtinTypes.hasSize(_dataType)) {
                _size = (short)_domainInfo;
                _scale = 0;
            } else {
                _size = 0;
                _scale = 0;
            }
        }

        // Classifies the default: null means none, a value the type lists as system-defined is
        // kept raw, and anything else is user-defined.
        if ( value == null ) {

            _valueType = NONE;
            _value = null;
            _isValueLiteralString = false;
        }
        else if ( _builtinTypes.isDefaultSystemDefined(_dataType, value) ) {

            _valueType = SYSTEM_DEFINED;
            _value = value;
            _isValueLiteralString = false;
        }
        else {

            _valueType = USER_DEFINED;

            int len;

            // A value longer than one character and wrapped in single quotes is a string literal
            // and is stored unquoted. For example, 'abc' becomes abc with the flag set, while 42
            // or a lone quote stay as they are.
            if ( ( len = value.length() ) > 1 && value.charAt(0) == '\'' && value.charAt(len-1) == '\'' ) {

                _value = _database.unquoteString( value );
                _isValueLiteralString = true;
            }
            else {

                _value = value;
                _isValueLiteralString = false;
            }
        }

        // Set last, so the ids are reported only once the whole row has been applied.
        _isLoaded = true;
    }

    /**
     * Does nothing while the table is not loaded. After the ADD statement runs, load reads the
     * column back by name, which fills the ids and normalises the default.
     */
    @Override
    public void create() throws SQLException {

        // column can not be created without table

        if ( !_table.isLoaded() ) return;

        /*
         * execute statement
         */

        _executeAddColumn();

        /*
         * reload column
         */

        load();
    }

    /**
     * doModify, cancelModify, isModified, mustDropPrimaryKeyToModify and getCachedName all read
     * this snapshot, so it must be taken before editing starts.
     */
    @Override
    public void beginModify() {

        /*
         * cache values
         */

        _nameCache = _name;
        _dataTypeCache = _dataType;
        _sizeCache = _size;
        _scaleCache = _scale;
        _isNullAllowedCache = _isNullAllowed;
        _isUniqueCache = _isUnique;
        _isInPrimaryKeyCache = _isInPrimaryKey;
        _valueTypeCache = _valueType;
        _valueCache = _value;
        _isValueLiteralStringCache = _isValueLiteralString;
    }

    /**
     * Returns true when at least one statement ran and the column was reloaded, and false when
     * nothing differed. Rename runs first so the later ALTER statements already use the new name.
     */
    @Override
    public boolean doModify() throws SQLException {

        /*
         * alter column
         */

    	boolean success = true;

    	// every step runs; success stays true only if no step changed anything
    	success &= !_executeRenameColumn();
        // The type step drops any unique index and clears _isUniqueCache, so the null/unique step
        // that follows adds UNIQUE again when the column is still unique.
        success &= !_executeModifyDataType();
        success &= !_executeModifyNullsAndUnique();
        success &= !_executeAlterValue();

        if ( success ) {
        	return false;
        }

        /*
         * reload column
         */

        load();

        return true;
    }

    /**
     * Sends no SQL. It copies the snapshot back, and that snapshot already includes anything a
     * doModify step has written to the caches.
     */
    @Override
    public void cancelModify() {

        /*
         * restore from cache
         */

        _name = _nameCache;
        _dataType = _dataTypeCache;
        _size = _sizeCache;
        _scale = _scaleCache;
        _isNullAllowed = _isNullAllowedCache;
        _isUnique = _isUniqueCache;
        _isInPrimaryKey = _isInPrimaryKeyCache;
        _valueType = _valueTypeCache;
        _value = _valueCache;
        _isValueLiteralString = _isValueLiteralStringCache;
    }

    /**
     * Unique indexes go before the column itself. _executeDropUnique acts only when _isUniqueCache
     * is true, which beginModify or an added UNIQUE sets.
     */
    @Override
    public void delete() throws SQLException {

        /*
         * remove unique if present - uniques are separate indexes in ULDatabase
         */

        _executeDropUnique();

        /*
         * drop column
         */

        _executeDropColumn();
    }

    /**
     * Copies attributes through setters into a new, unloaded column on the same table, so ids,
     * caches, primary key membership and sort order are not carried over. Calling setUnique after
     * setNullAllowed keeps a unique source non-nullable.
     */
    @Override
    public Column duplicate() throws SQLException {

        Column column = new Column( _database, _table );

        /*
         * set attributes
         */

        column.setName( _name );
        column.setDataType( _dataType, false );
        column.setSize( _size );
        column.setScale( _scale );
        column.setNullAllowed( _isNullAllowed );
        column.setUnique( _isUnique );
        column.setValueType( _valueType );
        column.setValue( _value );
        column.setValueLiteralString( _isValueLiteralString );

        return column;
    }

    @Override
    public String getScript() throws SQLException {

        // A one-statement script holding the same ADD statement create would run.
        return SQLAnyUtils.buildScript( new String[] { _getAddColumnStatement() } );
    }

    /**
     * Rewrites catalog default text into SQL: time, timestamp and date get "current " in front,
     * and newid gets "()". A global autoincrement with a trailing size takes call form, so "global
     * autoincrement 4" becomes "global autoincrement(4)". Null and other text pass through
     * unchanged.
     */
    private String _defaultValueStr(String valStr)
    {
        String retStr;
        String globalStr = "global autoincrement" ;
        
        if(SQLAnyUtils.equals(valStr, "time") || SQLAnyUtils.equals(valStr, "timestamp") || SQLAnyUtils.equals(valStr, "date"))
        {
            retStr = CURRENT_STR + " " + valStr;
        }

        else if(SQLAnyUtils.equals(valStr, "newid"))
        {
             retStr = valStr+"()";
        }
        else if(valStr != null)
        {
            //look for the string like - global autoincrement default or global autoincrement 4
            if(valStr.indexOf(globalStr) != -1)
            {
                if(valStr.length() != globalStr.length()) //size added as well
                {
                    // Takes everything after the phrase's length and trims it; the bare phrase
                    // alone stays as it is.
                    String partitionSize = valStr.substring(globalStr.length());
                    partitionSize = partitionSize.trim();
                    retStr = globalStr + "(" + partitionSize +")";
                }
                else
                    retStr = valStr;
            }
            else
            {
                retStr = valStr;
            }
        }
        else
            retStr = valStr;

        return retStr;
    }

    private String _getValueSQL() {

        // if default value is empty string, reset it to no value

        if ( _value == null || _value.length() == 0 && !_isValueLiteralString ) {

            _valueType = NONE;
        }

        switch ( _valueType ) {
        case NONE:
            return null;
        case USER_DEFINED:
            return "DEFAULT " + ( _isValueLiteralString ? quoteString( _value ) : _value );
        case SYSTEM_DEFINED:
            return "DEFAULT " + _value;
        default: // this should never happen
            return null;
        }
    }

    private void _executeAddColumn() throws SQLException {

        execute( _getAddColumnStatement() );
    }

    /**
     * Shared by create and getScript so both emit the same statement.
     */
    private String _getAddColumnStatement() {

        StringBuffer sql = new StringBuffer( 128 );

        sql.append( "ALTER TABLE " );
        sql.append( quoteIdentifier( _table.getName() ) );
        sql.append( " ADD " );
        sql.append( getColumnSQL() );

        return sql.toString();
    }

    private boolean _executeRenameColumn() throws SQLException {

        // rename column if name has been changed

        if ( SQLAnyUtils.equals( _name, _nameCache ) ) return false;

        // Uses _nameCache as the old name, so beginModify must have run. The cache then takes the
        // new name so a second call does nothing.
        StringBuffer sql = new StringBuffer( 128 );

        sql.append( "ALTER TABLE " );
        sql.append( quoteIdentifier( _table.getName() ) );
        sql.append( " RENAME " );
        sql.append( quoteIdentifier( _nameCache ) );
        sql.append( " TO " );
        sql.append( quoteIdentifier( _name ) );

        execute( sql.toString() );

        // update cache variables

        _nameCache = _name;

        return true;
    }

    /**
     * Returns false when the type is unchanged and size and scale are unchanged wherever the type
     * has them.
     */
    private boolean _executeModifyDataType() throws SQLException {

        // modify data type if data type has been changed

        if ( SQLAnyUtils.equals( _dataType, _dataTypeCache ) &&
        	 ( !_builtinTypes.hasSize( _dataType ) || _size == _sizeCache ) &&
        	 ( !_builtinTypes.hasScale( _dataType ) || _scale == _scaleCache ) ) {
        	return false;
        }

        /*
         * drop unique if applied
         */

        if ( _isUniqueCache ) {
            // The index is dropped before the type changes; _executeModifyNullsAndUnique adds it
            // back if the column is still unique.
            _executeDropUnique();
        }

        /*
         * modify data type
         */

        StringBuffer sql = new StringBuffer( 128 );

        sql.append( "ALTER TABLE " );
        sql.append( quoteIdentifier( _table.getName() ) );
        sql.append( " ALTER " );
        sql.append( quoteIdentifier( _name ) );
        sql.append( ' ' );

        // Same choice between builtin display name and quoted identifier as getColumnSQL.
        if ( _builtinTypes.isBuiltinType( _dataType ) ) {
            sql.append( _builtinTypes.getDisplayTypeName( _dataType, _size, _scale ) );
        }
        else {
            sql.append( quoteIdentifier( _dataType ) );
        }

        execute( sql.toString() );

        /*
         * set cache variables
         */

        _dataTypeCache = _dataType;
        // With the snapshot matching the database, isModified no longer sees the type change.
        _sizeCache = _size;
        _scaleCache = _scale;

        return true;
    }

    /**
     * Drops every primary or key index on this table that covers this column alone. Each pass
     * queries again, drops the first match and stops when none is left, so the ids from load must
     * be present.
     */
    private void _executeDropUnique() throws SQLException {

        // _isUniqueCache can be false only if column was not unique before
        
        if ( !_isUniqueCache ) return;

        /*
         * Lookup index
         */

        StringBuffer sql = new StringBuffer( 128 );

        // One query object is reused, opened and closed on each pass.
        SQLQuery query = createQuery();

        for ( ; ; ) {

            String indexName = null;

            try {

                query.open( MessageText.format( SQL_SELECT_UNIQUE, new Object[] { Long.valueOf( _tableId ), Long.valueOf( _objectId ) } ) );

                // TODO: check if foreign key references unique index!

                if ( query.next() ) {

                    indexName = query.getString( 1 );
                }
            }
            finally {

                query.close();
            }

            if ( indexName == null || indexName.length() <= 0 ) break;

            /*
             * Drop unique
             */

            sql.setLength( 0 );
            sql.append( "DROP INDEX " );
            sql.append( quoteIdentifier( _table.getName() ) );
            sql.append( "." );
            sql.append( quoteIdentifier( indexName ) );

            execute( sql.toString() );
        }

        /*
         * Change state
         */

        _isUniqueCache = false;
    }

    /**
     * Returns false when neither flag changed; otherwise up to three statements run, each updating
     * its own cache field.
     */
    private boolean _executeModifyNullsAndUnique() throws SQLException {

        // the order in which NULL and UNIQUE are applied matters:
        // NOT NULL is applied before UNIQUE is added, and UNIQUE
        // is dropped before NULL is allowed again.

        if ( _isNullAllowed == _isNullAllowedCache &&
        	 _isUnique == _isUniqueCache ) {
        	return false;
        }

        if ( !_isNullAllowed && _isNullAllowedCache ) {
            StringBuffer sql = new StringBuffer( 128 );

            sql.append( "ALTER TABLE " );
            sql.append( quoteIdentifier( _table.getName() ) );
            sql.append( " ALTER " );
            sql.append( quoteIdentifier( _name ) );
            sql.append( " NOT NULL" );

            execute( sql.toString() );

            _isNullAllowedCache = false;
        }

        // The drop path goes through _executeDropUnique, which clears _isUniqueCache itself.
        if ( _isUnique != _isUniqueCache ) {
        	if ( _isUnique ) {
                StringBuffer sql = new StringBuffer( 128 );

                sql.append( "ALTER TABLE " );
                sql.append( quoteIdentifier( _table.getName() ) );
                sql.append( " ADD UNIQUE ( " );
                sql.append( quoteIdentifier( _name ) );
                sql.append( " )" );

                execute( sql.toString() );

                _isUniqueCache = _isUnique;
        	}
        	else {
	            /*
	             * drop unique
	             */

	            _executeDropUnique();
        	}
        }

        if ( _isNullAllowed && !_isNullAllowedCache ) {
            StringBuffer sql = new StringBuffer( 128 );

            sql.append( "ALTER TABLE " );
            sql.append( quoteIdentifier( _table.getName() ) );
            sql.append( " ALTER " );
            sql.append( quoteIdentifier( _name ) );
            sql.append( " NULL" );

            execute( sql.toString() );

            _isNullAllowedCache = true;
        }

        return true;
    }

    private boolean _executeAlterValue() throws SQLException {

        // We offer the following scenarios:
        //
        // 1. Both valueType and valueTypeCache are NONE : return
        // 2. valueType == valueTypeCache
        //      2a. str(value) == str(valueCache) and isValueLits == isValueLitsCache
        //      nothing has changed, return
        //      2b. str(value) != str(valueCache)
        //      alter value to valueType
        // 3. valueType != valueTypeCache
        //      3a. always set value to valueType

        if ( _valueType == NONE && _valueTypeCache == NONE ) {

            return false;
        }

        if ( _valueType == _valueTypeCache ) {

            if ( SQLAnyUtils.equals( _value, _valueCache ) &&
                 _isValueLiteralString == _isValueLiteralStringCache ) {

                return false;
            }
        }

        // if default value is empty string, reset it to no value

        if ( _value == null || _value.length() == 0 && !_isValueLiteralString ) {

            // Same empty-value rule as _getValueSQL. For example, a user-defined default cleared
            // to an empty non-literal value drops the default instead of writing an empty one.
            _valueType = NONE;
        }
        
        StringBuffer sql;
        
        // Each branch that runs a statement then sets all three default caches to match it.
        switch ( _valueType ) {
        case NONE:
            
            // reset value if we had a value before

            switch ( _valueTypeCache ) {
            case USER_DEFINED:
            case SYSTEM_DEFINED:
                sql = new StringBuffer( 128 );

                sql.append( "ALTER TABLE " );
                sql.append( quoteIdentifier( _table.getName() ) );
                sql.append( " ALTER " );
                sql.append( quoteIdentifier( _name ) );
                sql.append( " DROP DEFAULT" );

                execute( sql.toString() );

                _valueTypeCache = NONE;
                _valueCache = null;
                _isValueLiteralStringCache = false;
                break;
            case NONE:
                break; // nothing to do
            default: // never happen
            }
            break;
        case USER_DEFINED:
            sql = new StringBuffer( 128 );

            sql.append( "ALTER TABLE " );
            sql.append( quoteIdentifier( _table.getName() ) );
            sql.append( " ALTER " );
            sql.append( quoteIdentifier( _name ) );
            sql.append( " DEFAULT " );
            sql.append( ( _isValueLiteralString ? quoteString( _value ) : _value ) );

            execute( sql.toString() );

            _valueTypeCache = USER_DEFINED;
            _valueCache = _value;
            _isValueLiteralStringCache = _isValueLiteralString;
            break;
        case SYSTEM_DEFINED:
            sql = new StringBuffer( 128 );

            sql.append( "ALTER TABLE " );
            sql.append( quoteIdentifier( _table.getName() ) );
            sql.append( " ALTER " );
            sql.append( quoteIdentifier( _name ) );
            sql.append( " DEFAULT " );
            sql.append( _value );

            execute( sql.toString() );

            _valueTypeCache = SYSTEM_DEFINED;
            _valueCache = _value;
            _isValueLiteralStringCache = false;
            break;
        default: // this should do nothing
            break;
        }

        // Returns true even when the reset to NONE found no earlier default and no statement ran,
        // such as an empty user-defined value on a column that had none.
        return true;
    }

    // drop column

    private void _executeDropColumn() throws SQLException {

        StringBuffer sql = new StringBuffer( 128 );

        sql.append( "ALTER TABLE " );
        sql.append( quoteIdentifier( _table.getName() ) );
        sql.append( " DROP " );
        sql.append( quoteIdentifier( _name ) );

        execute( sql.toString() );
    }

    /**
     * Builtin names pass through and three other names are mapped. Anything else gives null, which
     * initColumnFromDBColumn reports and replaces with DEFAULT_DATA_TYPE.
     */
    private String convertASAToULDataType( String asaDataType ) {

		if ( _builtinTypes.isBuiltinType( asaDataType ) )
			return asaDataType;

		if ( SQLAnyUtils.equals( asaDataType, "char" ) )
			return "varchar";

		if ( SQLAnyUtils.equals( asaDataType, "decimal" ) )
			return "numeric";

		if ( SQLAnyUtils.equals( asaDataType, "varbinary" ) )
			return "binary";

		return null;
    }
}
