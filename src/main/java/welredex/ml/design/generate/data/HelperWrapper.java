/*
 * Gives the data generation templates one object whose helper operations mostly forward to a
 * Helper chosen by setHelperKind. The strings "MSDOS" and "SH" select the shared MSDOSHelper and
 * SHHelper instances. Any other kind is cast to DatabaseKind and passed to Helper.getInstance. The
 * choice can be changed at any time, and every later forwarded call, including equals, hashCode
 * and toString, then uses the new helper. Three string utilities, dbfToRid, doubleUpSingleQuotes
 * and reQuoteForDblsnAction, are computed here without the helper.
 */
package welredex.ml.design.generate.data;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.JDBCUnknownTypeException;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTrigger;
import welredex.ml.design.schema.DType;

import java.util.List;
import java.util.Map;

public class HelperWrapper {

  /**
   * Replaced by each successful setHelperKind call; the constructor sets it once with a null kind.
   */
  private Helper helper;

  /** Creates a new instance of HelperWrapper */
  public HelperWrapper() {
    // Starts with whatever Helper.getInstance returns for a null kind; call setHelperKind to pick
    // another helper.
    setHelperKind(null);
  }
  
  /**
   * The argument is compared with equals, so the two strings must match exactly and by case:
   * "msdos" falls through to the cast. A non-null argument that is neither string nor a
   * DatabaseKind makes the cast throw ClassCastException, and the field keeps its previous helper.
   * A null argument skips both string checks and reaches getInstance as a null kind.
   */
  public void setHelperKind(Object helper) {
    if (helper != null) {
      if (helper.equals("MSDOS")) {
        this.helper = MSDOSHelper.INSTANCE;
        return;
      } else if (helper.equals("SH")) {
        this.helper = SHHelper.INSTANCE;
        return;
      }
    }
    this.helper = Helper.getInstance((DatabaseKind)helper);
  }
  
  public String addColumn(DSchema schema, DTable table, String columnName) {
    return helper.addColumn(schema, table, columnName);
  }
  
  public List asList(Object obj) {
    return helper.asList(obj);
  }
  
  public DSchema copyConsolidatedSchema(SyncModelWrapper wrapper) {
    return helper.copyConsolidatedSchema(wrapper);
  }
  
  public List<DColumn> createNonIdentityColumns(Object objCols) throws JDBCUnknownTypeException {
    return helper.createNonIdentityColumns(objCols);
  }
  
  public DType createNonIdentityType(DType dType) throws JDBCUnknownTypeException {
    return helper.createNonIdentityType(dType);
  }
  
  /**
   * Trims the name, and if it ends in ".db" in any letter case, drops the last two characters and
   * appends "rid". For example " data.DB " becomes "data.DB", then "data.", then "data.rid". Other
   * names come back trimmed but otherwise unchanged, and a null name throws NullPointerException.
   */
  public String dbfToRid(String filename) {
    filename = filename.trim();
    if (filename.toLowerCase().endsWith(".db")) {
      filename = filename.substring(0, filename.length() - 2);
      filename += "rid";
    }
    return filename;
  }
  
  /**
   * Each single quote becomes two, so "it's" becomes "it''s"; null passes through as null.
   */
  public String doubleUpSingleQuotes(String str) {
    return str == null ? null : str.replaceAll("'", "''");
  }
  
  /**
   * Equality and hashing go to the current helper, so their results can change after
   * setHelperKind.
   */
  public boolean equals(Object obj) {
    return helper.equals(obj);
  }
  
  public Map<DColumn,DColumn> getColumnMap(TableMappingWrapper tm, DSchema consolidatedSchema, DSchema remoteSchema, String role, String consolidatedUserList) {
    return helper.getColumnMap(tm, consolidatedSchema, remoteSchema, role, consolidatedUserList);
  }
  
  /**
   * The first overload takes an extra leading argument and passes x and y in the slots where the
   * second passes the two user lists; both return the helper's pairs unchanged.
   */
  public List<Helper.SQLKeywordPair> getColumns(Object arg, TableMappingWrapper tm,
                                         DSchema consolidatedSchema, DSchema remoteSchema,
                                         String role, String x, String y) {
    return helper.getColumns(arg, tm, consolidatedSchema, remoteSchema, role, x, y);
  }
  
  public List<Helper.SQLKeywordPair> getColumns(TableMappingWrapper tm,
                                         DSchema consolidatedSchema, DSchema remoteSchema,
                                         String role, String consolidatedUserList, String remoteUserList) {
    return helper.getColumns(tm, consolidatedSchema, remoteSchema, role, consolidatedUserList, remoteUserList);
  }
  
  public List<DColumn> getDColumns(TableMappingWrapper tm, DTable table, String role, String consolidatedUserList, String remoteUserList) {
    return helper.getDColumns(tm, table, role, consolidatedUserList, remoteUserList);
  }
  
  public String getDeclaration(Object obj) {
    return helper.getDeclaration(obj);
  }
  
  public String getName(Object obj) {
    return helper.getName(obj);
  }
  
  public String quoteIfNeeded(Object obj) {
    return helper.quoteIfNeeded(obj);
  }    
  
  public String getTableNamePlaceholder(){ return helper.getTableNamePlaceholder(); }
  
  public String getType(Object obj) {
    return helper.getType(obj);
  }
  
  public int hashCode() {
    return helper.hashCode();
  }
  
  public String makeDeclarationList(String sep, Object obj) {
    return helper.makeDeclarationList(sep, obj);
  }
  
  public String makeIndexName(SyncSettingsWrapper ss, DTable table) {
    return helper.makeIndexName(ss, table);
  }
  
  public String makeList(String sep, Object obj) {
    return helper.makeList(sep, obj);
  }
  
  public Map makeMap() {
    return helper.makeMap();
  }
  
  public Map makeMap(Object[] args) {
    return helper.makeMap(args);
  }
  
  public String makeNameFromPattern(String pattern, String tableName, int index) {
    return helper.makeNameFromPattern(pattern, tableName, index);
  }
  
  public String makeQuotedList(String sep, Object obj) {
    return helper.makeQuotedList(sep, obj);
  }
  
  public String makeShadowJoinClause(DTable table, String downloadTimestampShadowTablePattern) {
    return helper.makeShadowJoinClause(table, downloadTimestampShadowTablePattern);
  }
  
  
  public DataCommon.TriggerDefinition makeTriggerDefinition(String name, short subtype,
                                               short type,
                                               DTable table,
                                               int priority,
                                               String definition,
                                               boolean existsInDB) {
    return helper.makeTriggerDefinition(name, subtype, type, table, priority, definition, existsInDB);  
  }
  
  public DataCommon.TriggerDefinition makeTriggerDefinitionT(String name,
                                                             String eventtype, String eventsubtype,
                                                             DTable table, int priority,
                                                             String definition) {
    return helper.makeTriggerDefinitionT(name, eventtype, eventsubtype, table, priority, definition);
  }

  public String makeTriggerName(String prefix, String suffix){
    return helper.makeTriggerName(prefix, suffix);
  }
  
  public String makeUpdateSetClause(List<String> refs, List<DColumn> cols, String prefix) { return helper.makeUpdateSetClause(refs, cols, prefix); }
  
  public void mergeTriggers(DTable table, TableMappingWrapper tm) {
    helper.mergeTriggers(table, tm);
  }
  
  public boolean needIfUpdate(DataCommon.TriggerDefinition t1, DataCommon.TriggerDefinition t2) {
    return helper.needIfUpdate(t1, t2);
  }
  
  public List<DColumnName> removeColumnFromList(DColumnName[] refs, DColumnName ref, boolean removeDate) {
    return helper.removeColumnFromList(refs, ref, removeDate);
  }
  
  public String repeat(String str, int count) {
    return helper.repeat(str, count);
  }
  
  public int size(Object obj) {
    return helper.size(obj);
  }
  
  public String toString() {
    return helper.toString();
  }
  
  public Helper.SQLKeyword makeSQLKeyword(String str) {
    return helper.makeSQLKeyword(str);
  }
  
  public Helper.SQLKeywordPair makeSQLKeywordPair(String k1, String k2) {
    return helper.makeSQLKeywordPair(k1, k2);
  }
  
  public DataCommon.TriggerDefinition makeTriggerDefinition(DTrigger trigger, DTable table, short kind) {
    return helper.makeTriggerDefinition(trigger, table, kind);
  }
  
  /**
   * Example: "\"a'b\"" has quotes at both ends, so it becomes "\"a''''b\"" and then "''a''''b''";
   * "[x]" has none and becomes "''x''". The trimmed input must be at least two characters long,
   * otherwise substring throws StringIndexOutOfBoundsException.
   */
  public String reQuoteForDblsnAction(String str) {
    // Drops the first and last characters and wraps the rest in doubled
    // single quotes; inside a double-quoted string every single quote
    // is quadrupled first.
    str = str.trim();
    if (str.startsWith("\"") && str.endsWith("\"")) {
      str = str.replaceAll("'", "''''");
    }
    return "''" + str.substring(1, str.length()-1) + "''";
  }

}
