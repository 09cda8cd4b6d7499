/*
 * Holds one mapping between a remote table and a consolidated table, made of column mappings, a
 * table direction and optional sync settings. Every mutator sets a dirty flag and a revalidate
 * flag. validate checks the mapping against a remote schema lazily: it rebuilds the cached status
 * list only when the revalidate flag is set, and getStatus and isValid read that cached list.
 * isDirty also asks the sync settings and each column mapping, and setDirty(false) clears all of
 * them, so a freshly loaded object can start clean.
 */
package welredex.ml.design.mapping;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.common.XMLObjectImpl;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.log4j.Logger;

public class TableMapping extends XMLObjectImpl {
	private static final Logger logger = PackageLogger.logger;

	/**
	 * Table-level consolidated table; may be null while column mappings still name consolidated
	 * tables of their own.
	 */
	private DTableReference _cTable;

	private DTableReference _rTable;

	private MappingDirection _direction;

	private SyncSettings _syncSettings;

	private Collection<ColumnMapping> _mappings;

	/**
	 * Statuses produced by the last revalidate run; null until the first validation.
	 */
	private List<TableMappingStatus> _statusList;

	/**
	 * Tracks only changes made to this object; isDirty checks the sync settings and column
	 * mappings separately.
	 */
	private boolean _dirty;

	/**
	 * True when _statusList is stale; it starts true so the first validate call always runs
	 * revalidate.
	 */
	private boolean _revalidate;

	/**
	 * Starts with direction BOTH, no column mappings and both tables null.
	 */
	public TableMapping() {
		_direction = MappingDirection.BOTH;
		_mappings = new ArrayList<ColumnMapping>();
		_revalidate = true;
	}

	/**
	 * Null names leave the matching table null; fields are assigned directly, so the new object is
	 * not marked dirty.
	 */
	public TableMapping(DTableName rTable, DTableName cTable, SyncSettings ss) {
		this();
		_rTable = rTable != null ? rTable.asTableReference() : null;
		_cTable = cTable != null ? cTable.asTableReference() : null;
		_syncSettings = ss;
	}

	/**
	 * Returns false, adding nothing, when the remote column is null or unnamed. Otherwise it drops
	 * existing mappings for the same remote column whose direction overlaps the new one on upload
	 * or download, then adds the new one. For example, an existing upload mapping on column A is
	 * replaced by a new upload mapping on A.
	 */
	public boolean addMapping(ColumnMapping cm) {
		boolean existingUpload = false;
		boolean existingDownload = false;
		DColumnReference rColumn = cm.getRemoteColumn();

		if (rColumn == null) {
			if (logger.isDebugEnabled())
				logger
						.debug("Could not add mapping because remote column was not defined");
			return false;
		}

		// only one mapping for a given remote column and direction allowed.
		if (!rColumn.isColumnNameValid()) {
			if (logger.isDebugEnabled())
				logger
						.debug("Could not add mapping because remote column is unnamed");
			return false;
		}

		MappingDirection direction = cm.getDirection();
		Iterator it = _mappings.iterator();

		// Scanning ends once mappings covering both upload and download for this column have been
		// seen, whether in one mapping or two.
		while (it.hasNext() && (!existingUpload || !existingDownload)) {
			ColumnMapping mapping = (ColumnMapping) it.next();
			DColumnReference curRColumn = mapping.getRemoteColumn();

			// Mappings for other remote columns are left untouched.
			if (!rColumn.equals(curRColumn)) {
				continue;
			}

			MappingDirection curDirection = mapping.getDirection();

			if (curDirection.isUpload()) {
				existingUpload = true;
			}

			if (curDirection.isDownload()) {
				existingDownload = true;
			}

			if ((curDirection.isUpload() && direction.isUpload())
					|| (curDirection.isDownload() && direction.isDownload())) {
				// Removal goes through the iterator so the loop can continue without a
				// ConcurrentModificationException.
				it.remove();
			}
		}

		// Both flags are set so the next validate call rebuilds the status list with the new
		// mapping included.
		cm.setParent(this);
		_mappings.add(cm);
		_dirty = true;
		_revalidate = true;
		return true;
	}

	/**
	 * Returns null when the argument is null, when either table of this mapping is unset, or when
	 * no column mapping points at the given consolidated table. Otherwise it combines the
	 * directions of the matching mappings: any BOTH gives BOTH, and download mixed with upload
	 * gives BOTH. Else the last matching direction wins. For example, UPLOAD then UPLOAD gives
	 * UPLOAD, and UPLOAD then DOWNLOAD gives BOTH.
	 */
	public MappingDirection deriveDirection(DTableName cTable) {
		if (cTable == null) {
			return null;
		}

		if (_rTable == null || _cTable == null) {
			return null;
		}

		DTableReference tableRef = cTable.asTableReference();
		MappingDirection dir = null;
		MappingDirection newDir = null;

		for (ColumnMapping mapping : _mappings) {
			DTableReference cr = mapping.getConsolidatedTable(true);
			if (tableRef.equals(cr)) {
				// The consolidated table name passed in matches the mapping
				// We want to find all our candidate mapping directions
				dir = mapping.getDirection();

				if (dir.isBoth()) {
					// If one mapping is BOTH, the table's direction is BOTH
					// No need to continue
					newDir = dir;
					break;
				}

				if (newDir != null) {
					if (newDir.isDownload() && dir.isUpload()) {
						// We have a mixed direction table
						// No need to continue
						newDir = MappingDirection.BOTH;
						break;
					}
					if (newDir.isUpload() && dir.isDownload()) {
						// We have a mixed direction table
						// No need to continue
						newDir = MappingDirection.BOTH;
						break;
					}
				}

				newDir = dir;
			}
		}

		return newDir;
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof TableMapping)) {
			return false;
		}

		TableMapping tm = (TableMapping) obj;

		if (!ObjectHelper.equals(_rTable, tm._rTable)
				|| !ObjectHelper.equals(_cTable, tm._cTable)
				|| !ObjectHelper.equals(_direction, tm._direction)
				|| !ObjectHelper.equals(_syncSettings, tm._syncSettings)) {
			return false;
		}

		// Size check plus containsAll compares the column mappings without regard to their order.
		if (_mappings.size() != tm._mappings.size()) {
			return false;
		}

		return _mappings.containsAll(tm._mappings);
	}

	/**
	 * Returns the first mapping whose remote column matches the name, or null if none does. Remote
	 * columns are not null-checked because addMapping never stores a mapping without one.
	 */
	public ColumnMapping findMapping(DColumnName fullName) {
		Iterator it = _mappings.iterator();

		while (it.hasNext()) {
			ColumnMapping pm = (ColumnMapping) it.next();

			if (pm.getRemoteColumn().matchesName(fullName, false)) {
				return pm;
			}
		}

		return null;
	}

	public DTableReference getConsolidatedTable() {
		return _cTable;
	}

	/**
	 * Lists the table-level consolidated table first, then each table the column mappings
	 * reference, in first-seen order; the LinkedHashSet drops repeats.
	 */
	public DTableReference[] getConsolidatedTables() {
		LinkedHashSet<DTableReference> set = new LinkedHashSet<DTableReference>();

		if (_cTable != null) {
			set.add(_cTable);
		}

		for (ColumnMapping pm : _mappings) {
			DTableReference consolidatedTable = pm.getConsolidatedTable(false);

			if (consolidatedTable != null) {
				set.add(consolidatedTable);
			}
		}

		return set.toArray(new DTableReference[set.size()]);
	}

	public MappingDirection getDirection() {
		return _direction;
	}

	/**
	 * A mapping is included when its direction reports download, so one mapping can also appear in
	 * getUploadMappings.
	 */
	public ColumnMapping[] getDownloadMappings() {
		List<ColumnMapping> mappings = new ArrayList<ColumnMapping>(_mappings
				.size());

		for (ColumnMapping mapping : _mappings) {
			if (mapping.getDirection().isDownload()) {
				mappings.add(mapping);
			}
		}

		return mappings.toArray(new ColumnMapping[mappings.size()]);
	}

	public ColumnMapping[] getMappings() {
		// Returns a new array, so changing it does not change the stored mappings.
		return _mappings.toArray(new ColumnMapping[_mappings.size()]);
	}

	public DTableReference getRemoteTable() {
		return _rTable;
	}

	/**
	 * Returns the highest status type in the validated list: 0 when the list is empty and -1 when
	 * the schema is null. Types 1 and 2, for example, give 2. The call may trigger revalidation.
	 */
	public int getStatus(DSchema rSchema) {
		int status = 0;
		List<TableMappingStatus> statusList = validate(rSchema);
		if (statusList == null) {
			return -1;
		}

		for (TableMappingStatus ms : statusList) {
			int curStatus = ms.getType();

			if (curStatus > status) {
				status = curStatus;
			}
		}

		return status;
	}

	public SyncSettings getSyncSettings() {
		return _syncSettings;
	}

	public ColumnMapping[] getUploadMappings() {
		List<ColumnMapping> mappings = new ArrayList<ColumnMapping>(_mappings
				.size());

		for (ColumnMapping mapping : _mappings) {
			if (mapping.getDirection().isUpload()) {
				mappings.add(mapping);
			}
		}

		return mappings.toArray(new ColumnMapping[mappings.size()]);
	}

	public XMLMarshaller getXMLMarshaller() {
		return TableMappingMarshaller.getInstance();
	}

	public int hashCode() {
		int hashCode = 17;

		hashCode = ObjectHelper.hashCode(hashCode, _rTable);
		hashCode = ObjectHelper.hashCode(hashCode, _cTable);
		hashCode = ObjectHelper.hashCode(hashCode, _direction);
		hashCode = ObjectHelper.hashCode(hashCode, _syncSettings);
		// Mappings are wrapped in a HashSet so the hash ignores their order, matching the
		// order-insensitive equals.
		hashCode = ObjectHelper.hashCode(hashCode, new HashSet<ColumnMapping>(_mappings));

		return hashCode;
	}

	public boolean isDirty() {
		if (_dirty) {
			return true;
		}

		if (_syncSettings != null && _syncSettings.isDirty()) {
			return true;
		}

		for (ColumnMapping mapping : _mappings) {
			if (mapping.isDirty()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * An empty mapping collection counts as fully mapped.
	 */
	public boolean isFullyMapped() {
		ColumnMapping[] mappings = getMappings();

		for (ColumnMapping mapping : mappings) {
			if (!mapping.isEnabled()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Reads the cached status list, so the result follows the last revalidation.
	 */
	public boolean isValid(DSchema rSchema) {
		if (rSchema == null) {
			return false;
		}

		List<TableMappingStatus> statusList = validate(rSchema);

		if (statusList == null) {
			return false;
		}

		for (TableMappingStatus ms : statusList) {
			if (ms.isError()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Mappings without a remote column are rejected because addMapping never stores one. The
	 * parent is cleared only if it points here, and the flags change only when something was
	 * actually removed.
	 */
	public boolean removeMapping(ColumnMapping pm) {
		if (pm == null) {
			return false;
		}

		if (pm.getRemoteColumn() == null) {
			return false;
		}

		boolean removed = _mappings.remove(pm);

		if (pm.getParent() == this) {
			pm.setParent(null);
		}

		if (removed) {
			_dirty = true;
			_revalidate = true;
		}

		return removed;
	}

	public void setConsolidatedTable(DTableName consolidatedTable) {
		_cTable = consolidatedTable != null ? consolidatedTable
				.asTableReference() : null;
		_dirty = true;
		_revalidate = true;
	}

	public void setDirection(MappingDirection direction) {
		// A null direction falls back to BOTH.
		_direction = direction != null ? direction : MappingDirection.BOTH;
		_dirty = true;
		_revalidate = true;
	}

	/**
	 * Passing true marks only this object. Passing false also clears the sync settings and every
	 * column mapping, so isDirty then returns false.
	 */
	public void setDirty(boolean isDirty) {
		_dirty = isDirty;

		if (_dirty) {
			return;
		}

		if (_syncSettings != null) {
			_syncSettings.setDirty(false);
		}

		for (ColumnMapping mapping : _mappings) {
			mapping.setDirty(false);
		}
	}

	public void setRemoteTable(DTableName remoteTable) {
		_rTable = remoteTable != null ? remoteTable.asTableReference() : null;
		_dirty = true;
		_revalidate = true;
	}

	/**
	 * Package-private hook that lets code in this package force or suppress the next revalidation.
	 */
	void setRevalidate(boolean revalidate) {
		_revalidate = revalidate;
	}

	public void setSyncSettings(SyncSettings ss) {
		// Compares by identity, so setting the same object again does not mark the mapping dirty.
		if (_syncSettings != ss) {
			_syncSettings = ss;
			_dirty = true;
			_revalidate = true;
		}
	}

	/**
	 * The cached list is returned as it is, whichever schema is passed, unless a mutator has set
	 * the revalidate flag.
	 */
	public List<TableMappingStatus> validate(DSchema rSchema) {
		if (rSchema == null) {
			return null;
		}

		if (_revalidate) {
			revalidate(rSchema);
		}

		return _statusList;
	}

	private void addStatus(String msgCode) {
		// The list is created lazily on the first status.
		if (_statusList == null) {
			_statusList = new ArrayList<TableMappingStatus>();
		}

		_statusList.add(new TableMappingStatus(msgCode));
	}

	private void addStatus(String msgCode, String param) {
		if (_statusList == null) {
			_statusList = new ArrayList<TableMappingStatus>();
		}

		_statusList.add(new TableMappingStatus(msgCode, param));
	}

	/**
	 * @param rSchema
	 * @return true if no error conditions, false otherwise
	 */
	protected boolean revalidate(DSchema rSchema) {
		// The list is reset and the flag cleared first, so even the early returns below leave a
		// fresh list and no rerun until the next change.
		_statusList = new ArrayList<TableMappingStatus>();
		_revalidate = false;
		DTable rTable = getRemoteTable() != null ? rSchema.findTable(getRemoteTable()) : null;
		boolean result = true;

		// make sure remote table specified by this table mapping is valid
		if (rTable == null) {
			// A missing reference and a table absent from the schema both produce this status,
			// with the table name or null.
			addStatus("TABLEMAPPING_INVALID_REMOTE_TABLE", getRemoteTable() == null ? null : getRemoteTable().getTableName());
			return false;
		}

		DColumn[] rColumns = rTable.getColumns();
		DColumn[] rPKColumns = rTable.getPrimaryKeyColumns();

		// The later checks need columns and a primary key, so each of these failures stops
		// validation right away.
		if (rColumns == null || rColumns.length == 0) {
			// empty table: no columns
			addStatus("TABLEMAPPING_TABLE_EMPTY", rTable.getTableName());
			return false;
		}

		if (rPKColumns == null || rPKColumns.length == 0) {
			// no primary key
			addStatus("TABLEMAPPING_TABLE_NO_PKEYS", rTable.getTableName());
			return false;
		}

		// check all primary key columns for mapping status
		for (int i = 0; i < rPKColumns.length; i++) {
			ColumnMapping pm = findMapping(rPKColumns[i]);

			if (pm == null) {
				addStatus("TABLEMAPPING_NO_PKEY_MAPPING", rPKColumns[i]
						.getName());
				result = false;
			} else if (!pm.isEnabled()) {
				addStatus("TABLEMAPPING_PKEY_NOT_ENABLED", rPKColumns[i]
						.getName());
				result = false;
			}
		}

		// now make sure all enabled column mappings have both a remote
		// column and a consolidated column
		for (int i = 0; i < rColumns.length; i++) {
			ColumnMapping pm = findMapping(rColumns[i]);

			if (pm == null || !pm.isEnabled()) {
				continue;
			}

			if (pm.getRemoteColumn() == null) {
				addStatus("TABLEMAPPING_REMOTE_COLUMN_MISSING", rColumns[i]
						.getName());
				result = false;
			}

			if (pm.getConsolidatedColumn() == null) {
				addStatus("TABLEMAPPING_CONSOLIDATED_COLUMN_MISSING",
						rColumns[i].getName());
				result = false;
			}
		}

		return result;
	}
}
