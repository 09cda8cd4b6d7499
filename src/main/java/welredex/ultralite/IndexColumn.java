/*
 * Holds the catalog description of one column of an index and, when the index refers to a primary
 * index, of the column at the same sequence in that primary index. IndexColumnSet.next creates
 * each instance and calls load with its positioned query, which reads one result row by fixed
 * column positions. load decodes type, width, scale and default through getDomainInfo and derives
 * unique, key and null flags through checkConstraintList. Once load sets _isLoaded, the setters do
 * nothing, while rename still changes the name and keeps the previous one for getOldName until
 * resetOldName clears it.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.SQLException;

public class IndexColumn extends DatabaseObject {

	public IndexColumn(Database database, Index index) {
		super(database);
		_index = index;
		// Cached for getDomainInfo, which maps domain ids and defaults through it during load.
		_builtinTypes = database.getBuiltinTypes();
	}

	public Index getIndex() {
		return _index;
	}

	public short getSequence() {
		return _sequence;
	}

	public void setSequence(short sequence) {
		// Setters are ignored once load has filled the object from the catalog, so loaded values
		// stay as read.
		if (_isLoaded)
			return;
		_sequence = sequence;
	}

	public boolean isAscending() {
		return _isAscending;
	}

	public void setAscending(boolean isAscending) {
		if (_isLoaded)
			return;
		_isAscending = isAscending;
	}

	public long getId() {
		return _id;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		if (_isLoaded)
			return;
		_name = name;
	}

	public String getOldName() {
		// After rename("b") on a column named "a", this returns "a" until resetOldName; with no
		// pending rename it returns the current name.
		return _oldName != null ? _oldName : _name;
	}

	/**
	 * Works even after load, unlike setName; a second rename overwrites _oldName with the
	 * intermediate name, so only one step back is kept.
	 */
	public void rename(String newName) {
		_oldName = _name;
		_name = newName;
	}

	public void resetOldName()
	{
		_oldName = null;
	}

	public String getDisplayDataType() {
		// Combines the type, width and scale decoded by getDomainInfo into the display name from
		// the builtin type table.
		return _database.getBuiltinTypes().getDisplayTypeName(_dataType, _width, _scale);
	}

	public String getDataType() {
		return _dataType;
	}

	public short getWidth() {
		return _width;
	}

	public short getScale() {
		return _scale;
	}

	public boolean isNullAllowed() {
		return _isNullAllowed;
	}

	public boolean isUnique() {
		return _isUnique;
	}

	public boolean isInPrimaryKey() {
		return _isInPrimaryKey;
	}

	public byte getValueType() {
		return _valueType;
	}

	public String getValue() {
		return _value;
	}

	public boolean isValueLiteralString() {
		return _isValueLiteralString;
	}

	public long getPrimaryId() {
		return _primaryId;
	}

	public String getPrimaryName() {
		return _primaryName;
	}

	public void setPrimaryName(String primaryName) {
		if (_isLoaded)
			return;
		_primaryName = primaryName;
	}

	public String getDisplayPrimaryDataType() {
		// Same as getDisplayDataType for the primary-index column; the values stay at their
		// defaults when the row had no primary column.
		return _database.getBuiltinTypes().getDisplayTypeName(_primaryDataType, _primaryWidth, _primaryScale);
	}

	public String getPrimaryDataType() {
		return _primaryDataType;
	}

	public short getPrimaryWidth() {
		return _primaryWidth;
	}

	public short getPrimaryScale() {
		return _primaryScale;
	}

	public boolean isPrimaryNullAllowed() {
		return _isPrimaryNullAllowed;
	}

	public boolean isPrimaryUnique() {
		return _isPrimaryUnique;
	}

	public boolean isPrimaryInPrimaryKey() {
		return _isPrimaryInPrimaryKey;
	}

	public byte getPrimaryValueType() {
		return _primaryValueType;
	}

	public String getPrimaryValue() {
		return _primaryValue;
	}

	public boolean isPrimaryValueLiteralString() {
		return _isPrimaryValueLiteralString;
	}

	public void load() throws SQLException {
	}

	/**
	 * Carries the decoded result of getDomainInfo so load can copy the same values into either the
	 * column fields or the primary-column fields.
	 */
	private class DomainTypeInfo {
		public String  dataType;
		public short   width;
		public short   scale;
		public byte    valueType;
		public String  value;
		public boolean isValueLiteralString;
	}

	/**
	 * Decodes a catalog domain id, its packed domain_info and the raw default text. Ids outside 0
	 * to 29 give an empty type with zero width and scale. An id that maps to the empty string
	 * returns at once, leaving valueType zero and value null even when default text was given.
	 */
	private DomainTypeInfo getDomainInfo(int domain, int domainInfo, String value) {
		DomainTypeInfo di = new DomainTypeInfo();

		if (domain >= 0 && domain < 30) {
			di.dataType = _builtinTypes.mapDomainIdToType(domain);
			if (SQLAnyUtils.equals(di.dataType,"")) {
				return di;
			} else if (!_builtinTypes.hasScale(di.dataType) || !_builtinTypes.hasSize(di.dataType)) {
				if (_builtinTypes.hasSize(di.dataType)) {
					di.width = (short)domainInfo;
					di.scale = 0;
				} else {
					di.width = 0;
					di.scale = 0;
				}
			} else {
				// A type with both size and scale packs width in the low byte and scale above it:
				// domain_info 522 = 2*256 + 10 gives width 10 and scale 2.
				di.width = (short)(domainInfo % 256);
				di.scale = (short)(domainInfo >> 8);
			}
		} else {
			di.dataType = "";
			di.width = 0;
			di.scale = 0;
		}
		// Missing default text gives NONE, and a default the type table recognizes as
		// system-defined is kept verbatim.
		if (value == null) {
			di.valueType = Column.NONE;
			di.value = null;
			di.isValueLiteralString = false;
		} else if (_builtinTypes.isDefaultSystemDefined(di.dataType,value)) {
			di.valueType = Column.SYSTEM_DEFINED;
			di.value = value;
			di.isValueLiteralString = false;
		} else {
			int len; // check if string literal
			di.valueType = Column.USER_DEFINED;
			// A default at least two characters long and wrapped in single quotes is a string
			// literal and is unquoted through the database; a lone quote character, length 1,
			// stays as it is.
			if ((len = value.length()) > 1 &&
				value.charAt(0) == '\'' && value.charAt(len-1) == '\'')
			{
				di.value = _database.unquoteString(value);
				di.isValueLiteralString = true;
			} else {
				di.value = value;
				di.isValueLiteralString = false;
			}
		}

		return di;
	}

	/**
	 * Reads the current row of stmt, which must already be positioned by next on a query built
	 * from IndexColumnSet's statement, since every value is fetched by the RSC_ position
	 * constants.
	 */
	public void load(SQLQuery stmt) throws SQLException {
		_sequence = stmt.getShort(IndexColumnSet.RSC_SEQ);
		_isAscending = stmt.isThisChar(IndexColumnSet.RSC_ORDER, 'A');
		_id = stmt.getLong(IndexColumnSet.RSC_ID);
		_name = stmt.getString(IndexColumnSet.RSC_NAME);

		int domain = stmt.getInt(IndexColumnSet.RSC_DOMAIN);
		int domainInfo = stmt.getInt(IndexColumnSet.RSC_DOMAIN_INFO);
		// Must be set before checkConstraintList, which can only clear this flag and never sets
		// it.
		_isNullAllowed = stmt.isYes(IndexColumnSet.RSC_NULLS);
		String value = stmt.getString(IndexColumnSet.RSC_DEFAULT);
		String constraintsList = stmt.getString(IndexColumnSet.RSC_CONSTRAINTS_LIST);
		checkConstraintList(constraintsList, false);
		DomainTypeInfo di = getDomainInfo(domain, domainInfo, value);
		_dataType = di.dataType;
		_width = di.width;
		_scale = di.scale;
		_valueType = di.valueType;
		_value = di.value;
		_isValueLiteralString = di.isValueLiteralString;

		// The primary columns come from outer joins, so a null id means no primary-index column
		// matched. In that case only the primary name is cleared, and the other primary fields
		// keep their current values.
		if (!stmt.isNull(IndexColumnSet.RSC_P_ID)) {
			_primaryId = stmt.getLong(IndexColumnSet.RSC_P_ID);
			_primaryName = stmt.getString(IndexColumnSet.RSC_P_NAME);

			domain = stmt.getInt(IndexColumnSet.RSC_P_DOMAIN);
			domainInfo = stmt.getInt(IndexColumnSet.RSC_P_DOMAIN_INFO);
			_isPrimaryNullAllowed = stmt.isYes(IndexColumnSet.RSC_P_NULLS);
			value = stmt.getString(IndexColumnSet.RSC_P_DEFAULT);
			constraintsList = stmt.getString(IndexColumnSet.RSC_P_CONSTRAINTS_LIST);
			checkConstraintList(constraintsList, true);
			di = getDomainInfo(domain, domainInfo, value);
			_primaryDataType = di.dataType;
			_primaryWidth = di.width;
			_primaryScale = di.scale;
			_primaryValueType = di.valueType;
			_primaryValue = di.value;
			_isPrimaryValueLiteralString = di.isValueLiteralString;
		} else
			_primaryName = null;

		// Marks the object as read from the catalog; from here on the setters are no-ops.
		_isLoaded = true;
	}

	public void create() throws SQLException {
	}

	public void beginModify() {
	}

	public boolean doModify() throws SQLException {
		return false;
	}

	public void cancelModify() {
	}

	public void delete() throws SQLException {
	}

	public IndexColumn duplicate() throws SQLException {
		return null;
	}

	public String getScript() throws SQLException {
		// The script for an index column is just its name.
		return _name;
	}

	/**
	 * Derives flags from the comma list the query builds per index covering the column, each entry
	 * being the index type followed by its column count, so "unique1" matches a one-column unique
	 * index. Any entry containing "key" forbids nulls, and "key1" also marks unique. Any entry
	 * containing "primary" marks primary-key membership and forbids nulls, and "primary1" marks
	 * unique.
	 */
	void checkConstraintList(String constraintsList, boolean forPrimary) {
		boolean isUnique = false;
		boolean isNullAllowed = true;
		boolean isInPrimaryKey = false;

		if (constraintsList != null) {
			isUnique = constraintsList.indexOf("unique1") != -1;
			if (constraintsList.indexOf("key") != -1) {
				if (constraintsList.indexOf("key1") != -1)
					isUnique = true;
				isNullAllowed = false;
			}
			if (constraintsList.indexOf("primary") != -1) {
				if (constraintsList.indexOf("primary1") != -1)
					isUnique = true;
				isInPrimaryKey = true;
				isNullAllowed = false;
			}
		}
		// Null permission is only ever cleared here, so a column the catalog allows to be null
		// still becomes non-null when a key or primary index covers it.
		if (forPrimary) {
			_isPrimaryUnique = isUnique;
			_isPrimaryInPrimaryKey = isInPrimaryKey;
			if (!isNullAllowed)
				_isPrimaryNullAllowed = false;
		} else {
			_isUnique = isUnique;
			_isInPrimaryKey = isInPrimaryKey;
			if (!isNullAllowed)
				_isNullAllowed = false;
		}
	}

	private Index   _index;
	private short   _sequence;
	private boolean _isAscending;
	private long    _id;
	private String  _name;
	private String  _dataType;
	private short   _width;
	private short   _scale;
	private boolean _isNullAllowed;
	private boolean _isUnique;
	private boolean _isInPrimaryKey;
	/**
	 * Holds Column.NONE, SYSTEM_DEFINED or USER_DEFINED as chosen in getDomainInfo, or zero for an
	 * empty type.
	 */
	private byte    _valueType;
	private String  _value;
	private boolean _isValueLiteralString;
	/**
	 * This field and those below describe the referenced primary-index column and are filled only
	 * when the row's primary id is not null.
	 */
	private long    _primaryId;
	private String  _primaryName;
	private String  _primaryDataType;
	private short   _primaryWidth;
	private short   _primaryScale;
	private boolean _isPrimaryNullAllowed;
	private boolean _isPrimaryUnique;
	private boolean _isPrimaryInPrimaryKey;
	private byte    _primaryValueType;
	private String  _primaryValue;
	private boolean _isPrimaryValueLiteralString;
	private BuiltinTypes _builtinTypes;
// rename
	private String _oldName;
}
