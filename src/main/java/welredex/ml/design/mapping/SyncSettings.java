/*
 * Holds one project's synchronization options as a mutable bean. The options cover conflict
 * detection and resolution, delete tracking, timestamp or subset downloads, trigger merging, and
 * the name patterns for generated tables, triggers and indexes. A new instance takes the field
 * initializers; initDefaults then upper-cases the default column names for ORA and DB2, while the
 * copy constructor overwrites every option through copyFrom. Every setter except setDirty raises
 * the dirty flag, even when the value is unchanged, and many replace a null or empty argument with
 * the matching DEFAULT_ constant. equals and hashCode cover the same options and ignore the dirty
 * flag, and XML persistence goes through SyncSettingsMarshaller.
 */
package welredex.ml.design.mapping;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.StringHelper;
import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.common.XMLObjectImpl;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;

import org.apache.log4j.Logger;

/**
 * Contains synchronization property settings.
 */
public class SyncSettings extends XMLObjectImpl
{
    // Default values.
    public static final String DEFAULT_DELETE_COLUMN = "deleted";
    public static final String DEFAULT_TIMESTAMP_COLUMN = "last_modified";
    /**
     * Pattern defaults embed the literal token "[table]". Several share identical text:
     * "[table]_del" is the default for the delete tracking table, the delete-tracking delete
     * trigger and the download-timestamp delete trigger, and "[table]_ins" serves both insert
     * trigger patterns.
     */
    public static final String DEFAULT_DELETE_TABLE_PATTERN = "[table]_del";
    public static final String DEFAULT_DOWNLOAD_INDEX_PATTERN = "[table]_ml";
    public static final String DEFAULT_DELETED_VALUE = "Y";
    public static final String DEFAULT_NON_DELETED_VALUE = "N";
    /**
     * These two constants are single shared DColumnReference instances. The non-join fields start
     * out pointing at them, and the non-join setters fall back to them on null.
     */
    public static final DColumnReference DEFAULT_REMOTE_NON_JOIN_COLUMN = new DColumnReference("sync_remote");
    public static final DColumnReference DEFAULT_USER_NON_JOIN_COLUMN = new DColumnReference("sync_user");
    public static final String DEFAULT_CONFLICT_ID_COLUMN = "process_id";
    public static final String DEFAULT_TIMESTAMP_SHADOW_TABLE_PATTERN = "[table]_mod";
    public static final String DEFAULT_CONFLICT_RESOLUTION_NEW_TABLE_PATTERN = "[table]_new";
    public static final String DEFAULT_CONFLICT_RESOLUTION_OLD_TABLE_PATTERN = "[table]_old";
    public static final String DEFAULT_DELETE_DELETE_TRIGGER_PATTERN = "[table]_del";
    public static final String DEFAULT_DELETE_INSERT_TRIGGER_PATTERN = "[table]_ins";

    public static final String DEFAULT_DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_DEL = "[table]_del";
    public static final String DEFAULT_DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_INS = "[table]_ins";
    public static final String DEFAULT_DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_UPD = "[table]_upd";

    /**
     * Model triggers are by default not merged with triggers already on the database, but are
     * merged with previously generated ones.
     */
    public static final boolean DEFAULT_MERGE_EXISTING_TRIGGERS = false;
    public static final boolean DEFAULT_MERGE_GENERATED_TRIGGERS = true;

    // Simple properties.
    private static final Logger logger = PackageLogger.logger;
    /**
     * Each enum default here matches the fallback its setter uses for null, so clearing a value
     * restores the state a new instance starts with.
     */
    private ConflictDetection _conflictDetection = ConflictDetection.NONE;
    /**
     * Column-name fields start from the lower-case constants; initDefaults may replace several of
     * them with upper-case names.
     */
    private DColumnName _conflictIDColumn = DColumnReference.fromName(DEFAULT_CONFLICT_ID_COLUMN);
    private ConflictResolution _conflictResolution = ConflictResolution.CONSOLIDATED;
    private String _conflictResolutionNewTablePattern = DEFAULT_CONFLICT_RESOLUTION_NEW_TABLE_PATTERN;
    private String _conflictResolutionOldTablePattern = DEFAULT_CONFLICT_RESOLUTION_OLD_TABLE_PATTERN;
    /**
     * Both custom subset strings stay null until set, and their setters store null or empty text
     * as given.
     */
    private String _customDownloadSubsetTableList;
    private String _customDownloadSubsetWhereClauses;
    private DColumnName _deleteColumn = DColumnReference.fromName(DEFAULT_DELETE_COLUMN);
    private String _deletedValue = DEFAULT_DELETED_VALUE;
    private DeleteTrackingMode _deleteMode = DeleteTrackingMode.SHADOW;
    private String _deleteTablePattern = DEFAULT_DELETE_TABLE_PATTERN;
    private DColumnName _deleteTimestampColumn = DColumnReference.fromName(DEFAULT_TIMESTAMP_COLUMN);
    private String _deleteInsertTriggerPattern = DEFAULT_DELETE_INSERT_TRIGGER_PATTERN;
    private String _deleteDeleteTriggerPattern = DEFAULT_DELETE_DELETE_TRIGGER_PATTERN;
    /**
     * Not copied by copyFrom and left out of equals and hashCode, so two instances with the same
     * options compare equal whatever their dirty state. Only setDirty can clear it.
     */
    private boolean _dirty;
    private boolean _downloadDeletes = true;
    private String _downloadIndexPattern = DEFAULT_DOWNLOAD_INDEX_PATTERN;
    private DownloadSubset _downloadSubset = DownloadSubset.NONE;
    private DColumnName _downloadTimestampColumn = DColumnReference.fromName(DEFAULT_TIMESTAMP_COLUMN);
    private boolean _downloadTimestampFromShadowTable = false;
    private String _downloadTimestampShadowTablePattern = DEFAULT_TIMESTAMP_SHADOW_TABLE_PATTERN;

    private String _downloadTimestampTriggerPatternDel = DEFAULT_DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_DEL;
    private String _downloadTimestampTriggerPatternIns = DEFAULT_DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_INS;
    private String _downloadTimestampTriggerPatternUpd = DEFAULT_DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_UPD;

    /**
     * Download type defaults to TIMESTAMP, but unlike most enum setters, setDownloadType has no
     * null fallback.
     */
    private DownloadType _downloadType = DownloadType.TIMESTAMP;
    private boolean _mergeExistingTriggers = DEFAULT_MERGE_EXISTING_TRIGGERS;
    private boolean _mergeGeneratedTriggers = DEFAULT_MERGE_GENERATED_TRIGGERS;
    private String _nonDeletedValue = DEFAULT_NON_DELETED_VALUE;
    /**
     * Join flags start false. The join column, left, right and table fields below start null and
     * have no fallback in their setters.
     */
    private boolean _remoteDownloadSubsetJoin = false;
    private DColumnReference _remoteDownloadSubsetJoinColumn;
    private DColumnReference _remoteDownloadSubsetJoinLeft;
    private DColumnReference _remoteDownloadSubsetJoinRight;
    private DTableReference _remoteDownloadSubsetJoinTable;
    /**
     * Shares the static default instance rather than holding its own reference.
     */
    private DColumnReference _remoteDownloadSubsetNonJoinColumn = DEFAULT_REMOTE_NON_JOIN_COLUMN;
    /**
     * Null until setTimestampConflictColumn is called; nothing supplies a default.
     */
    private DColumnReference _timestampConflictColumn;
    private boolean _userDownloadSubsetJoin = false;
    private DColumnReference _userDownloadSubsetJoinColumn;
    private DColumnReference _userDownloadSubsetJoinLeft;
    private DColumnReference _userDownloadSubsetJoinRight;
    private DTableReference _userDownloadSubsetJoinTable;
    private DColumnReference _userDownloadSubsetNonJoinColumn = DEFAULT_USER_NON_JOIN_COLUMN;

    /**
     * Field initializers have already run when this body starts, so initDefaults only needs to
     * override the kind-dependent values.
     */
    public SyncSettings(DatabaseKind kind)
    {
        initDefaults(kind);
    }

    /**
     * Does not call initDefaults, since copyFrom overwrites every option, kind-dependent or not.
     * The dirty flag keeps its initial false. A null argument fails with a NullPointerException on
     * the first field access inside copyFrom.
     */
    public SyncSettings(SyncSettings copy)
    {
        copyFrom(copy);
    }

    // Initializes any default values that depend on the target type.
    protected void initDefaults(DatabaseKind kind)
    {
        // Assume unquoted identifiers are upper-case on these platforms.
        if (kind == DatabaseKind.ORA || kind == DatabaseKind.DB2)
        {
            // For ORA and DB2, six default column names are rebuilt in upper case, so "deleted"
            // becomes "DELETED" and "last_modified" becomes "LAST_MODIFIED". Patterns and the
            // "Y"/"N" marker values are left alone. Any other kind, including null, keeps the
            // lower-case names, because the comparisons simply fail. The setters' null fallbacks
            // always use the lower-case constants, so a column reset after construction gets, for
            // example, "deleted" rather than "DELETED".
            _deleteColumn = DColumnReference.fromName(DEFAULT_DELETE_COLUMN.toUpperCase());
            _deleteTimestampColumn = DColumnReference.fromName(DEFAULT_TIMESTAMP_COLUMN.toUpperCase());
            _downloadTimestampColumn = DColumnReference.fromName(DEFAULT_TIMESTAMP_COLUMN.toUpperCase());
            // Builds new references from the constants' names instead of reusing the shared static
            // instances, so these two fields no longer point at those constants.
            _remoteDownloadSubsetNonJoinColumn = DColumnReference.fromName(DEFAULT_REMOTE_NON_JOIN_COLUMN.getName().toUpperCase());
            _userDownloadSubsetNonJoinColumn = DColumnReference.fromName(DEFAULT_USER_NON_JOIN_COLUMN.getName().toUpperCase());
            _conflictIDColumn = DColumnReference.fromName(DEFAULT_CONFLICT_ID_COLUMN.toUpperCase());
        }
    }

    /**
     * Enums, strings and booleans are assigned directly. Every column and table name goes through
     * toColumnReference or toTableReference, so the reference-typed fields receive reference
     * values. The target's dirty flag is not touched. A field added to the class must also be
     * added here, in equals and in hashCode, or copies and comparisons will silently drop it.
     */
    protected void copyFrom(SyncSettings copy)
    {
        _conflictDetection = copy._conflictDetection;
        // Although this field is declared as DColumnName, it is stored in the form returned by
        // toColumnReference.
        _conflictIDColumn = DColumnReference.toColumnReference(copy._conflictIDColumn);
        _conflictResolution = copy._conflictResolution;
        _conflictResolutionNewTablePattern = copy._conflictResolutionNewTablePattern;
        _conflictResolutionOldTablePattern = copy._conflictResolutionOldTablePattern;
        _customDownloadSubsetTableList = copy._customDownloadSubsetTableList;
        _customDownloadSubsetWhereClauses = copy._customDownloadSubsetWhereClauses;
        _deleteColumn = DColumnReference.toColumnReference(copy._deleteColumn);
        _deletedValue = copy._deletedValue;
        _deleteMode = copy._deleteMode;
        _deleteTablePattern = copy._deleteTablePattern;
        _deleteTimestampColumn = DColumnReference.toColumnReference(copy._deleteTimestampColumn);
        _deleteInsertTriggerPattern = copy._deleteInsertTriggerPattern;
        _deleteDeleteTriggerPattern = copy._deleteDeleteTriggerPattern;
        _downloadDeletes = copy._downloadDeletes;
        _downloadIndexPattern = copy._downloadIndexPattern;
        _downloadSubset = copy._downloadSubset;
        _downloadTimestampColumn = DColumnReference.toColumnReference(copy._downloadTimestampColumn);
        _downloadTimestampFromShadowTable = copy._downloadTimestampFromShadowTable;
        _downloadTimestampShadowTablePattern = copy._downloadTimestampShadowTablePattern;

        _downloadTimestampTriggerPatternDel = copy._downloadTimestampTriggerPatternDel;
        _downloadTimestampTriggerPatternIns = copy._downloadTimestampTriggerPatternIns;
        _downloadTimestampTriggerPatternUpd = copy._downloadTimestampTriggerPatternUpd;

        _downloadType = copy._downloadType;
        _mergeExistingTriggers = copy._mergeExistingTriggers;
        _mergeGeneratedTriggers = copy._mergeGeneratedTriggers;
        _nonDeletedValue = copy._nonDeletedValue;
        _remoteDownloadSubsetJoin = copy._remoteDownloadSubsetJoin;
        _remoteDownloadSubsetJoinColumn = DColumnReference.toColumnReference(copy._remoteDownloadSubsetJoinColumn);
        _remoteDownloadSubsetJoinLeft = DColumnReference.toColumnReference(copy._remoteDownloadSubsetJoinLeft);
        _remoteDownloadSubsetJoinRight = DColumnReference.toColumnReference(copy._remoteDownloadSubsetJoinRight);
        _remoteDownloadSubsetJoinTable = DTableReference.toTableReference(copy._remoteDownloadSubsetJoinTable);
        _remoteDownloadSubsetNonJoinColumn = DColumnReference.toColumnReference(copy._remoteDownloadSubsetNonJoinColumn);
        _timestampConflictColumn = DColumnReference.toColumnReference(copy._timestampConflictColumn);
        _userDownloadSubsetJoin = copy._userDownloadSubsetJoin;
        _userDownloadSubsetJoinColumn = DColumnReference.toColumnReference(copy._userDownloadSubsetJoinColumn);
        _userDownloadSubsetJoinLeft = DColumnReference.toColumnReference(copy._userDownloadSubsetJoinLeft);
        _userDownloadSubsetJoinRight = DColumnReference.toColumnReference(copy._userDownloadSubsetJoinRight);
        _userDownloadSubsetJoinTable = DTableReference.toTableReference(copy._userDownloadSubsetJoinTable);
        _userDownloadSubsetNonJoinColumn = DColumnReference.toColumnReference(copy._userDownloadSubsetNonJoinColumn);
    }

    @Override
    public boolean equals(Object o)
    {
        // The instanceof test lets a subclass instance compare equal to a base instance that has
        // the same options.
        if (o == this)
        {
            return true;
        }
        else if (!(o instanceof SyncSettings))
        {
            return false;
        }
        else
        {
            SyncSettings that = (SyncSettings) o;

            // Compares every option except the dirty flag, in the same order hashCode folds them.
            // Booleans use == directly and everything else goes through ObjectHelper.equals. Keep
            // this list in step with hashCode so equal objects keep equal hashes.
            return ObjectHelper.equals(_conflictDetection, that._conflictDetection)
                    && ObjectHelper.equals(_conflictIDColumn, that._conflictIDColumn)
                    && ObjectHelper.equals(_conflictResolution, that._conflictResolution)
                    && ObjectHelper.equals(_conflictResolutionNewTablePattern, that._conflictResolutionNewTablePattern)
                    && ObjectHelper.equals(_conflictResolutionOldTablePattern, that._conflictResolutionOldTablePattern)
                    && ObjectHelper.equals(_customDownloadSubsetTableList, that._customDownloadSubsetTableList)
                    && ObjectHelper.equals(_customDownloadSubsetWhereClauses, that._customDownloadSubsetWhereClauses)
                    && ObjectHelper.equals(_deleteColumn, that._deleteColumn)
                    && ObjectHelper.equals(_deletedValue, that._deletedValue)
                    && ObjectHelper.equals(_deleteMode, that._deleteMode)
                    && ObjectHelper.equals(_deleteTablePattern, that._deleteTablePattern)
                    && ObjectHelper.equals(_deleteTimestampColumn, that._deleteTimestampColumn)
                    && ObjectHelper.equals(_deleteInsertTriggerPattern, that._deleteInsertTriggerPattern)
                    && ObjectHelper.equals(_deleteDeleteTriggerPattern, that._deleteDeleteTriggerPattern)
                    && _downloadDeletes == that._downloadDeletes
                    && ObjectHelper.equals(_downloadIndexPattern, that._downloadIndexPattern)
                    && ObjectHelper.equals(_downloadSubset, that._downloadSubset)
                    && ObjectHelper.equals(_downloadTimestampColumn, that._downloadTimestampColumn)
                    && _downloadTimestampFromShadowTable == that._downloadTimestampFromShadowTable
                    && ObjectHelper.equals(_downloadTimestampShadowTablePattern, that._downloadTimestampShadowTablePattern)

                    && ObjectHelper.equals(_downloadTimestampTriggerPatternDel, that._downloadTimestampTriggerPatternDel)
                    && ObjectHelper.equals(_downloadTimestampTriggerPatternIns, that._downloadTimestampTriggerPatternIns)
                    && ObjectHelper.equals(_downloadTimestampTriggerPatternUpd, that._downloadTimestampTriggerPatternUpd)

                    && ObjectHelper.equals(_downloadType, that._downloadType)
                    && _mergeExistingTriggers == that._mergeExistingTriggers
                    && _mergeGeneratedTriggers == that._mergeGeneratedTriggers
                    && ObjectHelper.equals(_nonDeletedValue, that._nonDeletedValue)
                    && _remoteDownloadSubsetJoin == that._remoteDownloadSubsetJoin
                    && ObjectHelper.equals(_remoteDownloadSubsetJoinColumn, that._remoteDownloadSubsetJoinColumn)
                    && ObjectHelper.equals(_remoteDownloadSubsetJoinLeft, that._remoteDownloadSubsetJoinLeft)
                    && ObjectHelper.equals(_remoteDownloadSubsetJoinRight, that._remoteDownloadSubsetJoinRight)
                    && ObjectHelper.equals(_remoteDownloadSubsetJoinTable, that._remoteDownloadSubsetJoinTable)
                    && ObjectHelper.equals(_remoteDownloadSubsetNonJoinColumn, that._remoteDownloadSubsetNonJoinColumn)
                    && ObjectHelper.equals(_timestampConflictColumn, that._timestampConflictColumn)
                    && _userDownloadSubsetJoin == that._userDownloadSubsetJoin
                    && ObjectHelper.equals(_userDownloadSubsetJoinColumn, that._userDownloadSubsetJoinColumn)
                    && ObjectHelper.equals(_userDownloadSubsetJoinLeft, that._userDownloadSubsetJoinLeft)
                    && ObjectHelper.equals(_userDownloadSubsetJoinRight, that._userDownloadSubsetJoinRight)
                    && ObjectHelper.equals(_userDownloadSubsetJoinTable, that._userDownloadSubsetJoinTable)
                    && ObjectHelper.equals(_userDownloadSubsetNonJoinColumn, that._userDownloadSubsetNonJoinColumn);
        }
    }

    /**
     * Returns the conflict detection strategy.
     */
    public ConflictDetection getConflictDetection()
    {
        return _conflictDetection;
    }

    /**
     * Returns the default conflict resolution action.
     */
    public ConflictResolution getConflictResolution()
    {
        return _conflictResolution;
    }

    /**
     * Returns the user-specified download subset table list, if any.
     */
    public String getCustomDownloadSubsetTableList()
    {
        return _customDownloadSubsetTableList;
    }

    /**
     * Returns the user-specified download subset where clause, if any.
     */
    public String getCustomDownloadSubsetWhereClauses()
    {
        return _customDownloadSubsetWhereClauses;
    }

    /**
     * Returns the delete-tracking column held in _deleteColumn. It is non-null after construction
     * and after either overload of its setter.
     */
    public DColumnName getDeleteTrackingColumn()
    {
        return _deleteColumn;
    }

    public DColumnName getConflictIDColumn()
    {
        return _conflictIDColumn;
    }

    /**
     * Returns the delete tracking approach.
     */
    public DeleteTrackingMode getDeleteTrackingMode()
    {
        return _deleteMode;
    }

    /**
     * Returns the value to be used in the delete tracking column indicating a
     * deleted row.
     */
    public String getDeletedValue()
    {
        return _deletedValue;
    }

    /**
     * Returns true if deletes are to be downloaded.
     */
    public boolean getDownloadDeletes()
    {
        return _downloadDeletes;
    }

    /**
     * Returns the pattern for the names of generated indexes.
     */
    public String getDownloadIndexPattern()
    {
        return _downloadIndexPattern;
    }

    /**
     * Returns the download subset strategy.
     */
    public DownloadSubset getDownloadSubset()
    {
        return _downloadSubset;
    }

    /**
     * Separate from getDeleteTimestampColumn, although both start from the same default name, so
     * changing one leaves the other as it was.
     */
    public DColumnName getDownloadTimestampColumn()
    {
        return _downloadTimestampColumn;
    }

    public String getDownloadTimestampShadowTablePattern()
    {
        return _downloadTimestampShadowTablePattern;
    }

    public String getDownloadTimestampTriggerPatternDel()
    {
        return _downloadTimestampTriggerPatternDel;
    }

    public String getDownloadTimestampTriggerPatternIns()
    {
        return _downloadTimestampTriggerPatternIns;
    }

    public String getDownloadTimestampTriggerPatternUpd()
    {
        return _downloadTimestampTriggerPatternUpd;
    }

    /**
     * Returns the default pattern used to derive the name of the table that
     * contains new rows during conflict resolution.
     */
    public String getConflictResolutionNewTablePattern()
    {
        return _conflictResolutionNewTablePattern;
    }

    /**
     * Returns the default pattern used to derive the name of the table that
     * contains old rows during conflict resolution.
     */
    public String getConflictResolutionOldTablePattern()
    {
        return _conflictResolutionOldTablePattern;
    }

    /**
     * Returns the download approach.
     */
    public DownloadType getDownloadType()
    {
        return _downloadType;
    }

    /**
     * Returns true iff the triggers specified directly in the model are to be
     * merged with any existing triggers on the database.
     */
    public boolean getMergeExistingTriggers()
    {
        return _mergeExistingTriggers;
    }

    /**
     * Returns true iff the triggers specified directly in the model are to be
     * merged with any triggers that were previously generated by the tool.
     */
    public boolean getMergeGeneratedTriggers()
    {
        return _mergeGeneratedTriggers;
    }

    /**
     * Returns the value to be used in the delete tracking column indicating a
     * non-deleted row.
     */
    public String getNonDeletedValue()
    {
        return _nonDeletedValue;
    }

    /**
     * Null until a value is set; the join flag does not guarantee that this column is present.
     */
    public DColumnReference getRemoteDownloadSubsetJoinColumn()
    {
        return _remoteDownloadSubsetJoinColumn;
    }

    public DColumnReference getRemoteDownloadSubsetJoinLeft()
    {
        return _remoteDownloadSubsetJoinLeft;
    }

    public DColumnReference getRemoteDownloadSubsetJoinRight()
    {
        return _remoteDownloadSubsetJoinRight;
    }

    /**
     * The field holds a DTableReference, which is returned here as the DTableName type.
     */
    public DTableName getRemoteDownloadSubsetJoinTable()
    {
        return _remoteDownloadSubsetJoinTable;
    }

    public DColumnReference getRemoteDownloadSubsetNonJoinColumn()
    {
        // Starts as a non-null default, and its setter replaces null with the default before
        // storing.
        return _remoteDownloadSubsetNonJoinColumn;
    }

    public DColumnReference getTimestampConflictColumn()
    {
        // Returns null unless setTimestampConflictColumn has stored a value.
        return _timestampConflictColumn;
    }

    public DColumnReference getUserDownloadSubsetJoinColumn()
    {
        return _userDownloadSubsetJoinColumn;
    }

    public DColumnReference getUserDownloadSubsetJoinLeft()
    {
        return _userDownloadSubsetJoinLeft;
    }

    public DColumnReference getUserDownloadSubsetJoinRight()
    {
        return _userDownloadSubsetJoinRight;
    }

    public DTableName getUserDownloadSubsetJoinTable()
    {
        return _userDownloadSubsetJoinTable;
    }

    public DColumnReference getUserDownloadSubsetNonJoinColumn()
    {
        return _userDownloadSubsetNonJoinColumn;
    }

    public boolean isDownloadTimestampFromShadowTable()
    {
        return _downloadTimestampFromShadowTable;
    }

    /**
     * Separate field from the download timestamp column; see getDownloadTimestampColumn.
     */
    public DColumnName getDeleteTimestampColumn()
    {
        return _deleteTimestampColumn;
    }

    /**
     * Never null or empty after the setter, which falls back to DEFAULT_DELETE_TABLE_PATTERN.
     */
    public String getDeleteTrackingTablePattern()
    {
        return _deleteTablePattern;
    }

    public String getDeleteTrackingInsertTriggerPattern()
    {
        return _deleteInsertTriggerPattern;
    }

    public String getDeleteTrackingDeleteTriggerPattern()
    {
        return _deleteDeleteTriggerPattern;
    }

    @Override
    public XMLMarshaller getXMLMarshaller()
    {
        // Every instance returns whatever SyncSettingsMarshaller.getInstance supplies, rather than
        // creating a marshaller of its own.
        return SyncSettingsMarshaller.getInstance();
    }

    @Override
    public int hashCode()
    {
        int result;

        // Seeds with 17 and folds each option in through ObjectHelper.hashCode, following the same
        // order and field set as equals. Booleans are folded in too.
        result = 17;
        result = ObjectHelper.hashCode(result, _conflictDetection);
        result = ObjectHelper.hashCode(result, _conflictIDColumn);
        result = ObjectHelper.hashCode(result, _conflictResolution);
        result = ObjectHelper.hashCode(result, _conflictResolutionNewTablePattern);
        result = ObjectHelper.hashCode(result, _conflictResolutionOldTablePattern);

        result = ObjectHelper.hashCode(result, _customDownloadSubsetTableList);
        result = ObjectHelper.hashCode(result, _customDownloadSubsetWhereClauses);

        result = ObjectHelper.hashCode(result, _deleteColumn);
        result = ObjectHelper.hashCode(result, _deletedValue);
        result = ObjectHelper.hashCode(result, _deleteMode);
        result = ObjectHelper.hashCode(result, _deleteTablePattern);
        result = ObjectHelper.hashCode(result, _deleteTimestampColumn);
        result = ObjectHelper.hashCode(result, _deleteInsertTriggerPattern);
        result = ObjectHelper.hashCode(result, _deleteDeleteTriggerPattern);
        // The dirty flag is left out on purpose, matching equals.
        result = ObjectHelper.hashCode(result, _downloadDeletes);
        result = ObjectHelper.hashCode(result, _downloadIndexPattern);
        result = ObjectHelper.hashCode(result, _downloadSubset);
        result = ObjectHelper.hashCode(result, _downloadTimestampColumn);
        result = ObjectHelper.hashCode(result, _downloadTimestampFromShadowTable);
        result = ObjectHelper.hashCode(result, _downloadTimestampShadowTablePattern);

        result = ObjectHelper.hashCode(result, _downloadTimestampTriggerPatternDel);
        result = ObjectHelper.hashCode(result, _downloadTimestampTriggerPatternIns);
        result = ObjectHelper.hashCode(result, _downloadTimestampTriggerPatternUpd);

        result = ObjectHelper.hashCode(result, _downloadType);
        result = ObjectHelper.hashCode(result, _mergeExistingTriggers);
        result = ObjectHelper.hashCode(result, _mergeGeneratedTriggers);
        result = ObjectHelper.hashCode(result, _nonDeletedValue);
        result = ObjectHelper.hashCode(result, _remoteDownloadSubsetJoin);
        result = ObjectHelper.hashCode(result, _remoteDownloadSubsetJoinColumn);
        result = ObjectHelper.hashCode(result, _remoteDownloadSubsetJoinLeft);
        result = ObjectHelper.hashCode(result, _remoteDownloadSubsetJoinRight);
        result = ObjectHelper.hashCode(result, _remoteDownloadSubsetJoinTable);
        result = ObjectHelper.hashCode(result, _remoteDownloadSubsetNonJoinColumn);
        result = ObjectHelper.hashCode(result, _timestampConflictColumn);
        result = ObjectHelper.hashCode(result, _userDownloadSubsetJoin);
        result = ObjectHelper.hashCode(result, _userDownloadSubsetJoinColumn);
        result = ObjectHelper.hashCode(result, _userDownloadSubsetJoinLeft);
        result = ObjectHelper.hashCode(result, _userDownloadSubsetJoinRight);
        result = ObjectHelper.hashCode(result, _userDownloadSubsetJoinTable);
        result = ObjectHelper.hashCode(result, _userDownloadSubsetNonJoinColumn);

        return result;
    }

    /**
     * Returns true iff the properties have changed since they were last saved.
     */
    public boolean isDirty()
    {
        return _dirty;
    }

    /**
     * Returns true if the remote download subset uses a join.
     */
    public boolean isRemoteDownloadSubsetJoin()
    {
        return _remoteDownloadSubsetJoin;
    }

    /**
     * Returns true if the user download subset uses a join.
     */
    public boolean isUserDownloadSubsetJoin()
    {
        return _userDownloadSubsetJoin;
    }

    /**
     * Sets the conflict detection strategy.
     */
    public void setConflictDetection(ConflictDetection value)
    {
        if (value == null)
        {
            // Null resets to NONE, the same value a new instance starts with.
            value = ConflictDetection.NONE;
        }
        _conflictDetection = value;
        // Marks the settings changed even when the new value equals the old one.
        _dirty = true;
    }

    /**
     * Sets the default conflict resolution action.
     */
    public void setConflictResolution(ConflictResolution value)
    {
        if (value == null)
        {
            // Null resets to CONSOLIDATED, matching the field default.
            value = ConflictResolution.CONSOLIDATED;
        }
        _conflictResolution = value;
        _dirty = true;
    }

    /**
     * Sets the user-specified download subset table list.
     */
    public void setCustomDownloadSubsetTableList(String value)
    {
        // No fallback: null or empty text is stored as given.
        _customDownloadSubsetTableList = value;
        _dirty = true;
    }

    /**
     * Sets the user-specified download subset where clause.
     */
    public void setCustomDownloadSubsetWhereClauses(String value)
    {
        _customDownloadSubsetWhereClauses = value;
        _dirty = true;
    }

    public void setDeleteTrackingColumn(String value)
    {
        // The String overload treats empty or null input, as reported by
        // StringHelper.isEmptyOrNull, as a request for the lower-case default, and then wraps the
        // name with fromName.
        if (StringHelper.isEmptyOrNull(value))
        {
            value = DEFAULT_DELETE_COLUMN;
        }
        _deleteColumn = DColumnReference.fromName(value);
        _dirty = true;
    }

    /**
     * The DColumnName overload stores a non-null argument as given, without converting it through
     * toColumnReference the way the join setters do.
     */
    public void setDeleteTrackingColumn(DColumnName value)
    {
        if (value == null)
        {
            _deleteColumn = DColumnReference.fromName(DEFAULT_DELETE_COLUMN);
        }
        else
        {
            _deleteColumn = value;
        }
        _dirty = true;
    }

    public void setConflictIDColumn(String value)
    {
        // The same empty-or-null rule as setDeleteTrackingColumn(String): blank input becomes
        // "process_id" in lower case.
        if (StringHelper.isEmptyOrNull(value))
        {
            value = DEFAULT_CONFLICT_ID_COLUMN;
        }
        _conflictIDColumn = DColumnReference.fromName(value);
        _dirty = true;
    }

    public void setConflictIDColumn(DColumnName value)
    {
        if (value == null)
        {
            // Null restores the lower-case default name, whatever database kind the instance was
            // created for.
            _conflictIDColumn = DColumnReference.fromName(SyncSettings.DEFAULT_CONFLICT_ID_COLUMN);
        }
        else
        {
            _conflictIDColumn = value;
        }
        _dirty = true;
    }

    public void setDeleteTimestampColumn(DColumnName value)
    {
        // Null becomes a fresh reference to "last_modified".
        if (value == null)
        {
            value = DColumnReference.fromName(DEFAULT_TIMESTAMP_COLUMN);
        }
        _deleteTimestampColumn = value;
        _dirty = true;
    }

    public void setDeleteTimestampColumn(String value)
    {
        // Only null falls back to the default here; an empty string is passed to fromName as it
        // stands.
        if (value == null)
        {
            value = DEFAULT_TIMESTAMP_COLUMN;
        }
        _deleteTimestampColumn = DColumnReference.fromName(value);
        _dirty = true;
    }

    /**
     * Sets the delete tracking approach.
     */
    public void setDeleteTrackingMode(DeleteTrackingMode value)
    {
        // No null fallback: null is stored as given, and getDeleteTrackingMode will then return
        // null.
        _deleteMode = value;
        _dirty = true;
    }

    /**
     * Sets the value to be used in the delete tracking column indicating a
     * deleted row.
     */
    public void setDeletedValue(String value)
    {
        // Null becomes "Y"; an empty string is kept as a valid marker value.
        _deletedValue = value != null ? value : DEFAULT_DELETED_VALUE;
        _dirty = true;
    }

    /**
     * Sets whether the properties have changed since they were last saved.
     */
    public void setDirty(boolean value)
    {
        // The only way to clear the flag. It is also the only setter that does not itself mark the
        // settings dirty.
        _dirty = value;
    }

    /**
     * Sets whether deletes are to be downloaded.
     */
    public void setDownloadDeletes(boolean value)
    {
        _downloadDeletes = value;
        _dirty = true;
    }

    /**
     * Sets the pattern for the names of generated indexes.
     */
    public void setDownloadIndexPattern(String value)
    {
        // Empty or null input falls back to "[table]_ml".
        _downloadIndexPattern = StringHelper.isEmptyOrNull(value) ? DEFAULT_DOWNLOAD_INDEX_PATTERN : value;
        _dirty = true;
    }

    /**
     * Sets the strategy to be used for partial downloads.
     */
    public void setDownloadSubset(DownloadSubset value)
    {
        // Null becomes NONE, matching the field default.
        _downloadSubset = value != null ? value : DownloadSubset.NONE;
        _dirty = true;
    }

    public void setDownloadTimestampColumn(DColumnName value)
    {
        if (value == null)
        {
            value = DColumnReference.fromName(DEFAULT_TIMESTAMP_COLUMN);
        }
        _downloadTimestampColumn = value;
        _dirty = true;
    }

    public void setDownloadTimestampColumn(String value)
    {
        // As in the delete-timestamp overload, only null falls back and an empty string is kept.
        if (value == null)
        {
            value = DEFAULT_TIMESTAMP_COLUMN;
        }
        _downloadTimestampColumn = DColumnReference.fromName(value);
        _dirty = true;
    }

    public void setDownloadTimestampFromShadowTable(boolean value)
    {
        // Only records the choice. Which shadow table pattern applies is read through
        // getDownloadTimestampShadowTablePattern.
        _downloadTimestampFromShadowTable = value;
        _dirty = true;
    }

    public void setDownloadTimestampShadowTablePattern(String value)
    {
        // Blank input restores "[table]_mod".
        _downloadTimestampShadowTablePattern = StringHelper.isEmptyOrNull(value)
                ? DEFAULT_TIMESTAMP_SHADOW_TABLE_PATTERN
                : value;
        _dirty = true;
    }

    public void setDownloadTimestampTriggerPatternDel(String value)
    {
        // Each of the three download-timestamp trigger patterns falls back to its own default on
        // empty or null input.
        _downloadTimestampTriggerPatternDel = StringHelper.isEmptyOrNull(value)
                ? DEFAULT_DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_DEL
                : value;
        _dirty = true;
    }

    public void setDownloadTimestampTriggerPatternIns(String value)
    {
        _downloadTimestampTriggerPatternIns = StringHelper.isEmptyOrNull(value)
                ? DEFAULT_DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_INS
                : value;
        _dirty = true;
    }

    public void setDownloadTimestampTriggerPatternUpd(String value)
    {
        _downloadTimestampTriggerPatternUpd = StringHelper.isEmptyOrNull(value)
                ? DEFAULT_DOWNLOAD_TIMESTAMP_TRIGGER_PATTERN_UPD
                : value;
        _dirty = true;
    }

    /**
     * Sets the default pattern used to derive the name of the table that
     * contains new rows during conflict resolution.
     */
    public void setConflictResolutionNewTablePattern(String value)
    {
        // Only null falls back. An empty pattern is kept, unlike the delete-tracking pattern
        // setters, which also treat empty text as a request for the default.
        if (value == null)
        {
            value = DEFAULT_CONFLICT_RESOLUTION_NEW_TABLE_PATTERN;
        }
        _conflictResolutionNewTablePattern = value;
        _dirty = true;
    }

    /**
     * Sets the default pattern used to derive the name of the table that
     * contains old rows during conflict resolution.
     */
    public void setConflictResolutionOldTablePattern(String value)
    {
        if (value == null)
        {
            value = DEFAULT_CONFLICT_RESOLUTION_OLD_TABLE_PATTERN;
        }
        _conflictResolutionOldTablePattern = value;
        _dirty = true;
    }

    /**
     * Sets the download approach.
     */
    public void setDownloadType(DownloadType value)
    {
        // No null fallback, so null is stored as given.
        _downloadType = value;
        _dirty = true;
    }

    public void setDeleteTrackingTablePattern(String value)
    {
        // Empty or null input restores "[table]_del".
        if (StringHelper.isEmptyOrNull(value))
        {
            value = DEFAULT_DELETE_TABLE_PATTERN;
        }
        _deleteTablePattern = value;
        _dirty = true;
    }

    public void setDeleteTrackingInsertTriggerPattern(String value)
    {
        // Empty or null input restores "[table]_ins".
        if (StringHelper.isEmptyOrNull(value))
        {
            value = DEFAULT_DELETE_INSERT_TRIGGER_PATTERN;
        }
        _deleteInsertTriggerPattern = value;
        _dirty = true;
    }

    public void setDeleteTrackingDeleteTriggerPattern(String value)
    {
        // Empty or null input restores "[table]_del", the same text as the delete tracking table
        // default.
        if (StringHelper.isEmptyOrNull(value))
        {
            value = DEFAULT_DELETE_DELETE_TRIGGER_PATTERN;
        }
        _deleteDeleteTriggerPattern = value;
        _dirty = true;
    }

    /**
     * Sets whether triggers specified directly in the model are to be
     * merged with any existing triggers on the database.
     */
    public void setMergeExistingTriggers(boolean value)
    {
        _mergeExistingTriggers = value;
        _dirty = true;
    }

    /**
     * Sets whether triggers specified directly in the model are to be
     * merged with any triggers that were previously generated by the tool.
     */
    public void setMergeGeneratedTriggers(boolean value)
    {
        _mergeGeneratedTriggers = value;
        _dirty = true;
    }

    /**
     * Sets the value to be used in the delete tracking column indicating a
     * non-deleted row.
     */
    public void setNonDeletedValue(String value)
    {
        // Null becomes "N"; an empty string is kept.
        _nonDeletedValue = value != null ? value : DEFAULT_NON_DELETED_VALUE;
        _dirty = true;
    }

    public void setRemoteDownloadSubsetJoin(boolean value)
    {
        // Only the flag changes. Setting it false does not clear the stored join column, left,
        // right or table values.
        _remoteDownloadSubsetJoin = value;
        _dirty = true;
    }

    public void setRemoteDownloadSubsetJoinColumn(DColumnName value)
    {
        // Converted with toColumnReference so the field and its getter carry the DColumnReference
        // type. There is no default for null.
        _remoteDownloadSubsetJoinColumn = DColumnReference.toColumnReference(value);
        _dirty = true;
    }

    public void setRemoteDownloadSubsetJoinLeft(DColumnName value)
    {
        _remoteDownloadSubsetJoinLeft = DColumnReference.toColumnReference(value);
        _dirty = true;
    }

    public void setRemoteDownloadSubsetJoinRight(DColumnName value)
    {
        _remoteDownloadSubsetJoinRight = DColumnReference.toColumnReference(value);
        _dirty = true;
    }

    public void setRemoteDownloadSubsetJoinTable(DTableName value)
    {
        // Converted with toTableReference, and stored with no default for null.
        _remoteDownloadSubsetJoinTable = DTableReference.toTableReference(value);
        _dirty = true;
    }

    public void setRemoteDownloadSubsetNonJoinColumn(DColumnName value)
    {
        // The fallback must come before the call, because asColumnReference is invoked on the
        // value itself and would throw on null. The fallback is the shared lower-case constant,
        // even for ORA or DB2 instances.
        if (value == null)
        {
            value = DEFAULT_REMOTE_NON_JOIN_COLUMN;
        }
        _remoteDownloadSubsetNonJoinColumn = value.asColumnReference();
        _dirty = true;
    }

    public void setTimestampConflictColumn(DColumnName value)
    {
        // No default: storing null removes the timestamp conflict column.
        _timestampConflictColumn = DColumnReference.toColumnReference(value);
        _dirty = true;
    }

    public void setUserDownloadSubsetJoin(boolean value)
    {
        // Independent of the user join fields, which keep their values when the flag is turned
        // off.
        _userDownloadSubsetJoin = value;
        _dirty = true;
    }

    public void setUserDownloadSubsetJoinColumn(DColumnName value)
    {
        // Mirrors the remote join setters: converted to a reference, with no default for null.
        _userDownloadSubsetJoinColumn = DColumnReference.toColumnReference(value);
        _dirty = true;
    }

    public void setUserDownloadSubsetJoinLeft(DColumnName value)
    {
        _userDownloadSubsetJoinLeft = DColumnReference.toColumnReference(value);
        _dirty = true;
    }

    public void setUserDownloadSubsetJoinRight(DColumnName value)
    {
        _userDownloadSubsetJoinRight = DColumnReference.toColumnReference(value);
        _dirty = true;
    }

    public void setUserDownloadSubsetJoinTable(DTableName value)
    {
        // Converted with toTableReference, with no default for null.
        _userDownloadSubsetJoinTable = DTableReference.toTableReference(value);
        _dirty = true;
    }

    public void setUserDownloadSubsetNonJoinColumn(DColumnName value)
    {
        // Null is replaced by the shared user default before asColumnReference is called on it,
        // because that call would throw on null.
        if (value == null)
        {
            value = DEFAULT_USER_NON_JOIN_COLUMN;
        }
        _userDownloadSubsetNonJoinColumn = value.asColumnReference();
        _dirty = true;
    }
}
