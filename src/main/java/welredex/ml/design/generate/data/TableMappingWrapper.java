/*
 * Adapts a TableMapping for the templates, forwarding its getters and rewrapping its sync settings
 * with the database kind given at wrap time. It also keeps a per-wrapper set of trigger
 * definitions: putTrigger adds them, keeping the first of any equal pair, and getTriggers exposes
 * the result.
 */
package welredex.ml.design.generate.data;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTableReference;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Wraps the TableMapping, to support the data generation
 * templates.
 */
public class TableMappingWrapper extends DataCommon {
  private final TableMapping _tm;
  private final DatabaseKind _db;
  /**
   * Created on the first putTrigger; each key maps to itself.
   */
  private Map<TriggerDefinition,TriggerDefinition> _triggers;

  public static synchronized TableMappingWrapper wrap(TableMapping tm, DatabaseKind db) {
    return new TableMappingWrapper(tm, db);
  }

  private TableMappingWrapper(TableMapping tm, DatabaseKind db) {
    _tm = tm;
    _db = db;
    _triggers = null;
  }

  public DTableReference getConsolidatedTable() {
    return _tm.getConsolidatedTable();
  }

  public DTableReference[] getConsolidatedTables() {
    return _tm.getConsolidatedTables();
  }

  public MappingDirection getDirection() {
    return _tm.getDirection();
  }

  public ColumnMapping[] getDownloadMappings() {
    return _tm.getDownloadMappings();
  }

  public ColumnMapping[] getMappings() {
    return _tm.getMappings();
  }

  public DTableReference getRemoteTable() {
    return _tm.getRemoteTable();
  }

  public SyncSettingsWrapper getSyncSettings() {
    // null for a mapping without its own settings (it uses the model's default settings)
    return _tm.getSyncSettings() == null ? null : SyncSettingsWrapper.wrap(_tm.getSyncSettings(), _db);
  }

  /**
   * Returns null rather than an empty collection before any putTrigger. After that it returns the
   * map's live key view, in HashMap order.
   */
  public Collection<TriggerDefinition> getTriggers() {
    if (_triggers == null) {
      return null;
    } else {
      return _triggers.keySet();
    }
  }

  public ColumnMapping[] getUploadMappings() {
    return _tm.getUploadMappings();
  }

  public boolean isFullyMapped() {
    return _tm.isFullyMapped();
  }

  public boolean isValid(DSchema dSchema) {
    return _tm.isValid(dSchema);
  }

  /**
   * Returns the definition the map now holds. For a new trig that is trig itself. If an equal
   * definition a is already stored, put keeps key a, sets the value to trig and returns a; the
   * second put then restores a as the value, so callers get a back.
   */
  public TriggerDefinition putTrigger(TriggerDefinition trig) {
    if (_triggers == null) {
      _triggers = new HashMap<TriggerDefinition,TriggerDefinition>();
    }
    TriggerDefinition that = _triggers.put(trig, trig);
    if (that == null) {
      return trig;
    } else {
      _triggers.put(that, that); // keep the earlier definition as the stored value
    }
    return that;
  }

}
