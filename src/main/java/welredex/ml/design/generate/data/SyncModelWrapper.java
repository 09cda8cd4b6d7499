/*
 * Adapts a DatabaseSyncModel for the templates. Most getters pass straight through. Default
 * settings and table mappings come back wrapped together with the database kind of the
 * consolidated schema, so those wrappers can adjust names for that database. Each call to wrap,
 * getDefaultSyncSettings, getRemoteTableMapping or getTableMappings builds new wrapper objects
 * rather than reusing earlier ones.
 */
package welredex.ml.design.generate.data;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.auth.AuthSettings;
import welredex.ml.design.event.MLEvent;
import welredex.ml.design.event.MLProperty;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.notifier.NotifierSettings;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTableName;

import java.util.List;

/** Wraps the DatabaseSyncModel, to support the data generation
 * templates.
 */
public class SyncModelWrapper {
  private final DatabaseSyncModel _syncProj;

  public static synchronized SyncModelWrapper wrap(DatabaseSyncModel s) {
    return new SyncModelWrapper(s);
  }

  private SyncModelWrapper(DatabaseSyncModel s) {
    _syncProj = s;
  }

  public AuthSettings getAuthSettings() {
    return _syncProj.getAuthSettings();
  }

  public NotifierSettings getNotifierSettings() {
    return _syncProj.getNotifierSettings();
  }

  public DSchema getConsolidatedSchema() {
    return _syncProj.getConsolidatedSchema();
  }

  public SyncSettingsWrapper getDefaultSyncSettings() {
    // The database kind is read through the consolidated schema's factory, so the consolidated
    // schema and its factory must be non-null here and in both mapping methods.
    DatabaseKind db = _syncProj.getConsolidatedSchema().getFactory().getDatabaseKind();
    return SyncSettingsWrapper.wrap(_syncProj.getDefaultSyncSettings(), db);
  }

  public MLProperty[] getProperties() {
    return _syncProj.getProperties();
  }

  public String getPublicationName() {
    return _syncProj.getPublicationName();
  }

  public DSchema getRemoteSchema() {
    return _syncProj.getRemoteSchema();
  }

  public TableMappingWrapper getRemoteTableMapping(DTableName remoteTableName) {
    DatabaseKind db = _syncProj.getConsolidatedSchema().getFactory().getDatabaseKind();
    return TableMappingWrapper.wrap(_syncProj.getRemoteTableMapping(remoteTableName), db);
  }

  /**
   * Builds a fresh wrapper for each mapping on every call, in the model's order. Trigger
   * definitions stored with putTrigger on one returned wrapper are not seen by the wrappers from a
   * later call.
   */
  public TableMappingWrapper[] getTableMappings() {
    DatabaseKind db = _syncProj.getConsolidatedSchema().getFactory().getDatabaseKind();
    TableMapping[] tm = _syncProj.getTableMappings();
    TableMappingWrapper[] rtn = new TableMappingWrapper[tm.length];
    _syncProj.getConsolidatedSchema();
    for (int i = 0; i < tm.length; i++) {
      rtn[i] = TableMappingWrapper.wrap(tm[i], db);
    }
    return rtn;
  }

  public java.util.List<MLEvent> getEvents() {
    return _syncProj.getEvents();
  }

  public String getScriptVersion() {
    return _syncProj.getScriptVersion();
  }

  public java.util.List<MLEvent> getConnectionEvents() {
    return _syncProj.getConnectionEvents();
  }

  public java.util.List<MLEvent> getTableEvents(DTableName table) {
    return _syncProj.getTableEvents(table);
  }
}
