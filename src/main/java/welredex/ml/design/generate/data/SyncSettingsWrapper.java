/*
 * Adapts a project's SyncSettings for the templates. Most getters pass straight through. Every
 * name pattern getter, covering the delete tracking table and triggers, the download index, the
 * shadow table, the download timestamp triggers and the conflict resolution tables, returns the
 * pattern uppercased when the database kind is DB2 or ORA and as stored otherwise. The settings
 * are read afresh on each call, so the wrapper only reshapes values and holds no copies.
 */
package welredex.ml.design.generate.data;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.mapping.ConflictDetection;
import welredex.ml.design.mapping.ConflictResolution;
import welredex.ml.design.mapping.DeleteTrackingMode;
import welredex.ml.design.mapping.DownloadSubset;
import welredex.ml.design.mapping.DownloadType;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DTableName;

/** Really a wrapper for SyncSettings, to transform certain customizable
 * elements without modifying the template code.
 */
public class SyncSettingsWrapper {
  /**
   * Read on every getter call, so later changes to these settings show through this wrapper.
   */
  private final SyncSettings _ss;
  /**
   * Database kind given at wrap time; only DB2 and ORA change any result.
   */
  private final DatabaseKind _db;

  /**
   * Creates a new wrapper on each call; nothing is cached or shared between wrappers.
   */
  public static synchronized SyncSettingsWrapper wrap(SyncSettings ss, DatabaseKind db) {
    return new SyncSettingsWrapper(ss, db);
  }

  private SyncSettingsWrapper(SyncSettings ss, DatabaseKind db) {
    _ss = ss;
    _db = db;
  }

  public ConflictDetection getConflictDetection() {
    return _ss.getConflictDetection();
  }

  public ConflictResolution getConflictResolution() {
    return _ss.getConflictResolution();
  }

  public String getCustomDownloadSubsetTableList() {
    return _ss.getCustomDownloadSubsetTableList();
  }

  public String getCustomDownloadSubsetWhereClauses() {
    return _ss.getCustomDownloadSubsetWhereClauses();
  }

  /**
   * Column names are returned as stored; unlike the name patterns, they get no uppercasing for DB2
   * or ORA.
   */
  public DColumnName getDeleteTimestampColumn() {
    return _ss.getDeleteTimestampColumn();
  }

  public DColumnName getDeleteTrackingColumn() {
    return _ss.getDeleteTrackingColumn();
  }

  public DeleteTrackingMode getDeleteTrackingMode() {
    return _ss.getDeleteTrackingMode();
  }

  /**
   * Under DB2 or ORA a stored pattern such as "del_track" comes back as "DEL_TRACK"; for every
   * other kind, including a null kind, the stored text is returned unchanged. A null stored
   * pattern throws NullPointerException only under DB2 or ORA.
   */
  public String getDeleteTrackingTablePattern() {
    if (_db == DatabaseKind.DB2 || _db == DatabaseKind.ORA) {
      return _ss.getDeleteTrackingTablePattern().toUpperCase();
    } else {
      return _ss.getDeleteTrackingTablePattern();
    }
  }

  /**
   * The insert and delete trigger patterns follow the same DB2/ORA rule, uppercasing every letter
   * of the pattern text.
   */
  public String getDeleteTrackingInsertTriggerPattern() {
    if (_db == DatabaseKind.DB2 || _db == DatabaseKind.ORA) {
      return _ss.getDeleteTrackingInsertTriggerPattern().toUpperCase();
    } else {
      return _ss.getDeleteTrackingInsertTriggerPattern();
    }
  }

  public String getDeleteTrackingDeleteTriggerPattern() {
    if (_db == DatabaseKind.DB2 || _db == DatabaseKind.ORA) {
      return _ss.getDeleteTrackingDeleteTriggerPattern().toUpperCase();
    } else {
      return _ss.getDeleteTrackingDeleteTriggerPattern();
    }
  }

  public String getDeletedValue() {
    return _ss.getDeletedValue();
  }

  public boolean getDownloadDeletes() {
    return _ss.getDownloadDeletes();
  }

  public DownloadSubset getDownloadSubset() {
    return _ss.getDownloadSubset();
  }

  /**
   * The uppercasing is applied on every call to the value just read from the settings; nothing is
   * stored here.
   */
  public String getDownloadIndexPattern() {
    if (_db == DatabaseKind.DB2 || _db == DatabaseKind.ORA) {
      return _ss.getDownloadIndexPattern().toUpperCase();
    } else {
      return _ss.getDownloadIndexPattern();
    }
  }

  public DColumnName getDownloadTimestampColumn() {
    return _ss.getDownloadTimestampColumn();
  }

  /**
   * HelperWrapper.makeShadowJoinClause takes a shadow table pattern as a string, so passing it
   * this getter's result gives it the database-adjusted form.
   */
  public String getDownloadTimestampShadowTablePattern() {
    if (_db == DatabaseKind.DB2 || _db == DatabaseKind.ORA) {
      return _ss.getDownloadTimestampShadowTablePattern().toUpperCase();
    } else {
      return _ss.getDownloadTimestampShadowTablePattern();
    }
  }

  /**
   * The delete, insert and update timestamp trigger patterns each apply the rule on their own, so
   * a null in one throws under DB2 or ORA without affecting the others.
   */
  public String getDownloadTimestampTriggerPatternDel() {
    if (_db == DatabaseKind.DB2 || _db == DatabaseKind.ORA) {
      return _ss.getDownloadTimestampTriggerPatternDel().toUpperCase();
    } else {
      return _ss.getDownloadTimestampTriggerPatternDel();
    }
  }

  public String getDownloadTimestampTriggerPatternIns() {
    if (_db == DatabaseKind.DB2 || _db == DatabaseKind.ORA) {
      return _ss.getDownloadTimestampTriggerPatternIns().toUpperCase();
    } else {
      return _ss.getDownloadTimestampTriggerPatternIns();
    }
  }

  public String getDownloadTimestampTriggerPatternUpd() {
    if (_db == DatabaseKind.DB2 || _db == DatabaseKind.ORA) {
      return _ss.getDownloadTimestampTriggerPatternUpd().toUpperCase();
    } else {
      return _ss.getDownloadTimestampTriggerPatternUpd();
    }
  }

  public DownloadType getDownloadType() {
    return _ss.getDownloadType();
  }

  public String getNonDeletedValue() {
    return _ss.getNonDeletedValue();
  }

  public DColumnReference getTimestampConflictColumn() {
    return _ss.getTimestampConflictColumn();
  }

  public boolean isDownloadTimestampFromShadowTable() {
    return _ss.isDownloadTimestampFromShadowTable();
  }

  /**
   * Both conflict resolution table patterns, new and old, are uppercased for DB2 and ORA like the
   * other patterns.
   */
  public  String getConflictResolutionNewTablePattern(){
    if (_db == DatabaseKind.DB2 || _db == DatabaseKind.ORA) {
      return _ss.getConflictResolutionNewTablePattern().toUpperCase();
    } else {
      return _ss.getConflictResolutionNewTablePattern();
    }
  }

  public  String getConflictResolutionOldTablePattern(){
    if (_db == DatabaseKind.DB2 || _db == DatabaseKind.ORA) {
      return _ss.getConflictResolutionOldTablePattern().toUpperCase();
    } else {
      return _ss.getConflictResolutionOldTablePattern();
    }
  }

  public DColumnName getConflictIDColumn() {
    return _ss.getConflictIDColumn();
  }

  public boolean getMergeExistingTriggers() {
    return _ss.getMergeExistingTriggers();
  }

  public boolean getMergeGeneratedTriggers() {
    return _ss.getMergeGeneratedTriggers();
  }

  /**
   * The remote and user download subset accessors, join flags included, are plain pass-throughs
   * with no per-database change.
   */
  public DColumnReference getRemoteDownloadSubsetJoinColumn() {
    return _ss.getRemoteDownloadSubsetJoinColumn();
  }

  public DColumnReference getRemoteDownloadSubsetJoinLeft() {
    return _ss.getRemoteDownloadSubsetJoinLeft();
  }

  public DColumnReference getRemoteDownloadSubsetJoinRight() {
    return _ss.getRemoteDownloadSubsetJoinRight();
  }

  public DTableName getRemoteDownloadSubsetJoinTable() {
    return _ss.getRemoteDownloadSubsetJoinTable();
  }

  public DColumnReference getRemoteDownloadSubsetNonJoinColumn() {
    return _ss.getRemoteDownloadSubsetNonJoinColumn();
  }

  public DColumnReference getUserDownloadSubsetJoinColumn() {
    return _ss.getUserDownloadSubsetJoinColumn();
  }

  public DColumnReference getUserDownloadSubsetJoinLeft() {
    return _ss.getUserDownloadSubsetJoinLeft();
  }

  public DColumnReference getUserDownloadSubsetJoinRight() {
    return _ss.getUserDownloadSubsetJoinRight();
  }

  public DTableName getUserDownloadSubsetJoinTable() {
    return _ss.getUserDownloadSubsetJoinTable();
  }

  public DColumnReference getUserDownloadSubsetNonJoinColumn() {
    return _ss.getUserDownloadSubsetNonJoinColumn();
  }

  public boolean isRemoteDownloadSubsetJoin() {
    return _ss.isRemoteDownloadSubsetJoin();
  }

  public boolean isUserDownloadSubsetJoin() {
    return _ss.isUserDownloadSubsetJoin();
  }
}
