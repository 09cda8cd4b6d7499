/*
 * Builds SQL text fragments and schema helper objects for generating synchronization scripts from
 * a sync model's table mappings. A database-kind lookup hands out one shared instance per kind,
 * held in a nested holder class. Mapping-driven methods pick column mappings by direction
 * (download, upload or both) and keep only enabled ones. They resolve each mapping to a column in
 * the consolidated or remote schema and filter by primary-key status; the results are then quoted,
 * declared or joined into lists. Name builders fill a "[table]" placeholder within a per-instance
 * length limit, and errors are logged and rethrown as RuntimeException through throwException.
 */
package welredex.ml.design.generate.data;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.jdbc.JDBCUnknownTypeException;
import welredex.ml.design.jdbc.TriggerMetaData;
import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DNumericType;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DSchemaCopier;
import welredex.ml.design.schema.DStringType;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableFilter;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;
import welredex.ml.design.schema.DTrigger;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Priority;

public class Helper extends DataCommon {
    /**
     * Maximum length of a generated index name; makeIndexName passes it to makeNameFromPattern as
     * the limit.
     */
    final int _idxNamelen;
    /**
     * Maximum length of a generated trigger name; makeTriggerName passes it as the limit in the
     * same way.
     */
    final int _trigNamelen;
    
    /**
     * Both limits default to 128 characters when the no-argument constructor is used.
     */
    final static int DEFAULT_INDEX_NAMELEN = 128;
    final static int DEFAULT_TRIGGER_NAMELEN = 128;

    /**
     * Ordinal given to columns created by addColumn, which have no type; getDeclaration rejects
     * any column carrying it because there is no type to print.
     */
    final static int ADDED_DCOL_ORDINAL = -2;
    
    /**
     * Get the dbspecific instance of the helper class
     * 
     * @param dk database kind, may be null
     * @return the helper for that kind of database
     */
    static Helper getInstance(DatabaseKind dk) {
        // A null kind, like any kind not matched below, falls back to the generic instance.
        if (dk == null) return HelperLazyInitializer.INSTANCE;
        if (dk.equals(DatabaseKind.ORA)) return HelperLazyInitializer.ORA_INSTANCE;
        if (dk.equals(DatabaseKind.DB2)) return HelperLazyInitializer.DB2_INSTANCE;
        if (dk.equals(DatabaseKind.ASE)) return HelperLazyInitializer.ASE_INSTANCE;
        else if (dk.equals(DatabaseKind.ASA))return HelperLazyInitializer.ASA_INSTANCE;
        else if (dk.equals(DatabaseKind.UL))return HelperLazyInitializer.UL_INSTANCE;
        return HelperLazyInitializer.INSTANCE;
    }

    /**
     * The JVM initializes this holder the first time getInstance reads one of its fields, and all
     * six helpers are created together at that point. Every later call returns the same objects,
     * so helper state is shared by all callers of a kind.
     */
    static private class HelperLazyInitializer {
        public static final Helper INSTANCE = new Helper();
        public static final Helper ORA_INSTANCE = new OraHelper();
        public static final Helper ASE_INSTANCE = new AseHelper();
        public static final Helper DB2_INSTANCE = new Db2Helper();
        public static final Helper ASA_INSTANCE = new AsaHelper();
        public static final Helper UL_INSTANCE = new ULHelper();
    }
    
    /**
     * Text wrapped in this type is emitted verbatim by quoteIfNeeded and getName and is never
     * quoted.
     */
    protected static class SQLKeyword {
        private final String _str;
        protected SQLKeyword(String str) {
            _str = str;
        }
        public String getKeyword() {
            return _str;
        }
        @Override
        public String toString() {
            return _str;
        }
    }
    
    /**
     * Holds the prefixed text as its keyword and keeps the second part alone in _bare; for example
     * ("t.", "\"ID\"") reads as t."ID", with "ID" as the unprefixed form.
     */
    public static class SQLKeywordPair extends SQLKeyword {
        public final SQLKeyword _bare;
        protected SQLKeywordPair(String str0, String str1) {
            super(str0 + str1);
            _bare = new SQLKeyword(str1);
        }
        
        public SQLKeyword getUNPREFIXED() {
            return _bare;
        }
    }

    /**
     * getColumns builds every pair through this method, so overriding it changes all pairs that
     * getColumns returns.
     */
    SQLKeywordPair makeSQLKeywordPair(String str0, String str1) {
        return new SQLKeywordPair(str0, str1);
    }
    
    Helper() {
        this(DEFAULT_INDEX_NAMELEN, DEFAULT_TRIGGER_NAMELEN);
    }
    
    /**
     * Sets the index and trigger name limits used by makeIndexName and makeTriggerName.
     */
    Helper(int iMaxIndexLen, int iMaxTrigLen) {
        _idxNamelen = iMaxIndexLen;
        _trigNamelen = iMaxTrigLen;
    }
    
    /**
     * Add a column without a type to a table.
     * 
     * @param schema local schema
     * @param table non-null table in the schema
     * @param sName unique (per-table) column name
     * @return an empty string
     */
    String addColumn(DSchema schema, DTable table, String sName) {
        Factory fact = table.getFactory();
        try {
            // The column is created with a null type, not primary key, not nullable, and ordinal
            // ADDED_DCOL_ORDINAL. An unknown-type error is rethrown as a RuntimeException whose
            // localized message names the column and the table's full name.
            table.addColumn(fact.createColumn(sName, ADDED_DCOL_ORDINAL, null, false, false));
        } catch (JDBCUnknownTypeException ex) {
            String strFormat = ResourceSupport.getString("TABLEMAPPING_COLUMN_TYPE_CONVERSION_ERROR");
            String strMessage = ResourceSupport.format(strFormat, sName, table.getFullName());
            throw new RuntimeException(strMessage, ex);
        }
        // The result carries no text; the only effect is the column added to the table.
        return "";
    }
    
    /**
     * Convert Object into List
     * @param oa
     * @return 
     */
    List asList(Object oa) {
        // Copies into a new ArrayList. Anything that is not a List is cast to Object[], so other
        // types fail with ClassCastException and null fails with NullPointerException.
        ArrayList alRet = new ArrayList();
        
        if (oa instanceof List) alRet.addAll((List)oa);
        else Collections.addAll(alRet, (Object[])oa);
        
        return alRet;
    }

    /** 
     * Convert to list
     * 
     * @param objs
     * @return
     */
    List convertToList(Object objs) {
        // Unlike asList, no copy is made: a List comes back as the same object and an array as the
        // fixed-size view from Arrays.asList, which is backed by the array and rejects add or
        // remove.
        List dObjs;
        // convert from Object[] to List, if necessary
        if (objs instanceof List) {
            dObjs = (List)objs;
            // assume Object[]
        } else {
            dObjs = Arrays.asList((Object[]) objs);
        }
        return dObjs;
    }
    
    /**
     * Determine which tables on the consolidated-side the users wants to
     * copy.
     * 
     */
    DSchema copyConsolidatedSchema(SyncModelWrapper syn) {
        // Copies the consolidated schema with only the tables that some mapping names as a
        // consolidated table. MappedTableFilter matches on table name alone, so tables with the
        // same name under different owners are all kept.
        TableMappingWrapper[] tableMaps = syn.getTableMappings();
        final DSchema cSchema = syn.getConsolidatedSchema();
        return new DSchemaCopier(new MappedTableFilter(tableMaps)).copy(cSchema);
    }
    
    /**
     * Returns a new list in the same order. Each DColumn is rebuilt with a non-identity type,
     * keeping its name, ordinal, primary-key and nullable flags, and every other element is passed
     * through as the same object.
     */
    List createNonIdentityColumns(Object objs) throws JDBCUnknownTypeException {
        List dObjs = convertToList(objs);
        // create another list, with the columns recreated using non-identity types
        List dObjsPrime = new ArrayList(dObjs.size());
        // other objects are copied over as they are
        for (Object iter : dObjs) {
            if (iter instanceof DColumn) {
                DColumn dcol = (DColumn)iter;
                DType dt = createNonIdentityType(dcol.getType());
                DColumn dcolPrime = dcol.getFactory().createColumn(dcol.getName(), dcol.getOrdinal(),
                        dt, dcol.isPrimaryKey(),dcol.isNullable());
                dObjsPrime.add(dcolPrime);
            } else {
                dObjsPrime.add(iter);
            }
        }
        return dObjsPrime;
    }

    /**
     * Size comes from the digits of a numeric type or the length of a string type, and scale only
     * from numeric types; other types get 0 and 0. The JDBCType is looked up again from the type
     * name and type, and if that lookup still reports identity an IllegalArgumentException is
     * thrown.
     */
    DType createNonIdentityType(DType type) throws JDBCUnknownTypeException {
        Factory fact = type.getFactory();
        // determine the size and scale
        int size = 0, scale = 0;
        if (type instanceof DNumericType) {
            size = ((DNumericType)type).getDigits();
            scale = ((DNumericType)type).getScale();
        } else if (type instanceof DStringType) {
            size = ((DStringType)type).getLength();
        }
        JDBCType typeNoIdty = JDBCType.typeOf(type.getTypeName(), type.getType());
        if (typeNoIdty.isIdentity()) throw new IllegalArgumentException("Cannot create non-identity type for " + type);
        return fact.createType(typeNoIdty, size, scale);
    }
    
    /**
     * Same as the prefixed form, with no prefix on any column.
     */
    List<SQLKeywordPair> getColumns(TableMappingWrapper table, 
            DSchema consolidated, DSchema remote, String dbType, 
            String mappingDirec, String strColsType) {
        return getColumns(null, table, consolidated, remote, dbType, mappingDirec, strColsType);
    }
    
    /**
     * A null pfix adds nothing, and a String is used exactly as given, so it must include its own
     * separator. Any other object is quoted and followed by "." ; for a table reference with owner
     * dbo and table T each result reads "dbo"."T"."COL". The three string arguments are compared
     * case-insensitively.
     */
    List<SQLKeywordPair> getColumns(Object pfix, TableMappingWrapper table, 
            DSchema consolidated, DSchema remote, String dbType, 
            String mappingDirec, String strColsType) {
        ColumnMapping[] maps = null;
        String prefix = null;
        boolean isConsol = false;
        boolean matchPK = false;
        boolean bothClauses = false;
        DColumn col = null;

        if (strColsType.equalsIgnoreCase("PRIMARY_KEY")) {
            matchPK = true;
        } else if (strColsType.equalsIgnoreCase("NON_PRIMARY_KEY")) {
            matchPK = false;
        } else if (strColsType.equalsIgnoreCase("ALL")) {
            bothClauses = true;
        } else {
            // Any restriction other than PRIMARY_KEY, NON_PRIMARY_KEY or ALL stops here with a
            // logged RuntimeException.
            throwException("Unsupported column type restriction.");
        }

        if (dbType.equalsIgnoreCase("CONSOLIDATED")) {
            isConsol = true;
        } else if (dbType.equalsIgnoreCase("REMOTE")) {
            isConsol = false;
        } else {
            throwException("Unsupported database");
        }
        if (pfix == null) prefix = "";
        else if (pfix instanceof String) prefix = (String)pfix;
        else prefix = quoteIfNeeded(pfix) + ".";
        
        // The mapping direction selects which mapping array is used; anything else throws.
        if (mappingDirec.equalsIgnoreCase("DOWNLOAD")) {
            maps = table.getDownloadMappings();
        } else if (mappingDirec.equalsIgnoreCase("UPLOAD")) {
            maps = table.getUploadMappings();
        }else if (mappingDirec.equalsIgnoreCase("BOTH")) {
            maps = table.getMappings();
        }else {
            throwException("Unsupported mapping direction.");
        }
        
        // The remote table is resolved once and reused by the sort and by the remote branch of the
        // loop.
        final DTable rTable = remote.findTable(table.getRemoteTable());
        
        List<SQLKeywordPair> sqlkList = new ArrayList(maps.length);
        // order the mappings by the ordinal of the remote column
        Arrays.sort(maps, new Comparator<ColumnMapping>() {
            private DTable tableRef = remote.findTable(rTable);
            public int compare(ColumnMapping m1, ColumnMapping m2) {
                return ((Integer)(tableRef.findColumn(m1.getRemoteColumn(), true).getOrdinal())).compareTo
                    (((Integer)(tableRef.findColumn(m2.getRemoteColumn(), true).getOrdinal())));
            }
        });
        for (int j = 0; j < maps.length; j++) {
            DColumnReference colRef = null;
            DTable table1 = null;
            // Disabled mappings are skipped entirely.
            if (maps[j].isEnabled()) {
                if (isConsol) { 
                    colRef = maps[j].getConsolidatedColumn(); 
                    // On the consolidated side each mapping names its own table, so the table is
                    // looked up once per mapping.
                    table1 = consolidated.findTable(maps[j].getConsolidatedTable());
                } else {
                    colRef = maps[j].getRemoteColumn();
                    table1 = rTable;
                }
                col = table1.findColumn(colRef, true);
                // With ALL every column is kept; otherwise the column's primary-key flag must
                // equal matchPK.
                if (bothClauses || (col.isPrimaryKey() == matchPK)) {
                    sqlkList.add(makeSQLKeywordPair(prefix, quoteIfNeeded(col)));
                }
            } 
        }
        return sqlkList;
    }

    /**
     * Maps each consolidated column to its remote column, taking both tables from the table
     * mapping itself rather than from each column mapping. The LinkedHashMap keeps mapping order,
     * which is not sorted. A matchPK of null stands for ALL; otherwise both columns must have the
     * requested primary-key status. A repeated consolidated column replaces the earlier remote
     * value but keeps its first position.
     */
    Map<DColumn,DColumn> getColumnMap(TableMappingWrapper table, DSchema consolidated, DSchema remote, String mappingDirec, String strColsType) {
        ColumnMapping[] maps = null;
        Boolean matchPK = null;
        if (strColsType.equalsIgnoreCase("PRIMARY_KEY")) {
            matchPK = true;
        } else if (strColsType.equalsIgnoreCase("NON_PRIMARY_KEY")) {
            matchPK = false;
        } else if (strColsType.equalsIgnoreCase("ALL")) {
        } else {
            throwException("Unsupported column type restriction.");
        }

        if (mappingDirec.equalsIgnoreCase("DOWNLOAD")) {
            maps = table.getDownloadMappings();
        } else if (mappingDirec.equalsIgnoreCase("UPLOAD")) {
            maps = table.getUploadMappings();
        }else if (mappingDirec.equalsIgnoreCase("BOTH")) {
            maps = table.getMappings();
        }else {
            throwException("Unsupported mapping direction.");
        }
        Map<DColumn,DColumn> colMap = new LinkedHashMap();
        for (int j = 0; j < maps.length; j++) {
            if (maps[j].isEnabled()) {
                DColumn remoteColumn = remote.findTable(table.getRemoteTable()).findColumn(maps[j].getRemoteColumn(), true);
                DColumn consolidatedColumn = consolidated.findTable(table.getConsolidatedTable()).findColumn(maps[j].getConsolidatedColumn(), true);
                if (matchPK == null || ((remoteColumn.isPrimaryKey() == matchPK) && consolidatedColumn.isPrimaryKey() == matchPK)) colMap.put(consolidatedColumn,remoteColumn); 
                
            } 
        }
        return colMap;
    }
    
    /**
     * Resolves every column against the single table passed in, whatever dbType says. dbType only
     * chooses whether the consolidated or the remote column reference is looked up. Results follow
     * mapping order, unsorted, with the same enabled and primary-key filtering as getColumns.
     */
    List<DColumn> getDColumns(TableMappingWrapper table, DTable cTableRef, String dbType, String mappingDirec, String strColsType) {
        List<DColumn> dcList = new ArrayList();
        ColumnMapping[] maps = null;
        boolean isConsol = false;
        boolean matchPK = false;
        boolean bothClauses = false;
        DColumn col = null;

        if (strColsType.equalsIgnoreCase("PRIMARY_KEY")) {
            matchPK = true;
        } else if (strColsType.equalsIgnoreCase("NON_PRIMARY_KEY")) {
            matchPK = false;
        } else if (strColsType.equalsIgnoreCase("ALL")) {
            bothClauses = true;
        } else {
            throwException("Unsupported column type restriction.");
        }

        if (dbType.equalsIgnoreCase("CONSOLIDATED")) {
            isConsol = true;
        } else if (dbType.equalsIgnoreCase("REMOTE")) {
            isConsol = false;
        } else {
            throwException("Unsupported database");
        }
        if (mappingDirec.equalsIgnoreCase("DOWNLOAD")) {
            maps = table.getDownloadMappings();
        } else if (mappingDirec.equalsIgnoreCase("UPLOAD")) {
            maps = table.getUploadMappings();
        }else if (mappingDirec.equalsIgnoreCase("BOTH")) {
            maps = table.getMappings();
        }else {
            throwException("Unsupported mapping direction.");
        }
        
        for (int j = 0; j < maps.length; j++) {
            DColumnReference colRef = null;
            if (maps[j].isEnabled()) {
                if (isConsol) { 
                    colRef = maps[j].getConsolidatedColumn(); 
                } else {
                    colRef = maps[j].getRemoteColumn();
                }
                col = cTableRef.findColumn(colRef, true);
                if (bothClauses || (col.isPrimaryKey() == matchPK)) {
                    dcList.add(col);
                }
            } 
        }
        return dcList;
    }
     
    /**
     * Produces "name type nullability", for example "ID" integer not null. Primary keys always get
     * not null, whatever their nullable flag says; anything other than a DColumn throws.
     */
    String getDeclaration(Object colObj) {
        if (colObj instanceof DColumn) {
            DColumn col = ((DColumn)colObj);
            if (col.getOrdinal() == ADDED_DCOL_ORDINAL) {
                throw new IllegalArgumentException("Insufficient information to generate declaration");
            }
            StringBuffer sbDecl = new StringBuffer();
            sbDecl.append(quoteIfNeeded(col)).append(" ");
            sbDecl.append(getType(col));

            if (col.isPrimaryKey()) sbDecl.append(" not null");
            else sbDecl.append(col.isNullable()?" null":" not null");
            return sbDecl.toString();
        } else throwUnknownObjectException(colObj);
        return null;
    }
    
    /**
     * SQLKeyword text passes through unchanged. A DTable needs both owner and table name and
     * yields "owner"."table"; a DTableReference may omit the owner. An empty string stays empty so
     * empty prefixes are not turned into quotes, and everything else goes through getName and is
     * then quoted.
     */
    String quoteIfNeeded(Object obj) {
        if (obj instanceof SQLKeyword) return getName(obj);
        if (obj instanceof DTable) { 
            DTable dtr = (DTable)obj;
            StringBuilder sb = new StringBuilder();
            if (dtr.getOwnerName() == null || dtr.getTableName() == null) throw new NullPointerException();
            sb.append(quoteStringIfNeeded(dtr.getOwnerName()));
            sb.append(".");
            sb.append(quoteStringIfNeeded(dtr.getTableName()));
            return sb.toString();
        }
        if (obj instanceof DTableReference) {
            DTableReference dtr = (DTableReference)obj;
            if (dtr.getTableName() == null) throw new NullPointerException();
            if (dtr.getOwnerName() == null) return quoteStringIfNeeded(dtr.getTableName());
            else {
                StringBuilder sb = new StringBuilder();
                sb.append(quoteStringIfNeeded(dtr.getOwnerName()));
                sb.append(".");
                sb.append(quoteStringIfNeeded(dtr.getTableName()));
                return sb.toString();
            }
        }
        if (obj instanceof String && ((String)obj).length() == 0) {
            return "";
        }
        return quoteStringIfNeeded(getName(obj));
    }

    /**
     * The base helper reports true for every name, so quoteStringIfNeeded always adds double
     * quotes unless a subclass overrides this.
     */
    boolean requiresQuotes(String name) { 
        //TODO add checks here to see if it has reserved keywords/invalid stuff in it, like spaces
        //right now we just add quotes all the time
        return true;
    }
    
    String quoteStringIfNeeded(String string) { 
        return requiresQuotes(string) ? "\"" + string + "\"" : string;
    }
    
    /**
     * Gives the bare name of a table name, column name, string or keyword; any other type throws.
     */
    String getName(Object obj) {
        if (obj instanceof DTableName) {
            return ((DTableName)obj).getTableName();
        } else if (obj instanceof DColumnName) {
            return ((DColumnName)obj).getName();
        } else if (obj instanceof String) {
            return (String)obj;
        } else if (obj instanceof SQLKeyword) {
            return obj.toString();
        } else throwUnknownObjectException(obj);
        return null;
    }
    
    /**
     * For example, a string type named varchar with length 20 gives varchar(20), and length 0
     * gives just the name. A fixed-point type with 10 digits and scale 2 gives the name followed
     * by (10, 2). A binary type adds (n) only when digits exceed 1, and identity types end with "
     * identity".
     */
    String getType(Object obj) {
        if (obj instanceof DColumn) {
            return getType(((DColumn)obj).getType());
        } else if (obj instanceof DType) {
            StringBuilder sb = new StringBuilder();
            DType dt = (DType)obj;
            sb.append(dt.getTypeName());
            if (dt instanceof DStringType) {
                DStringType dst = (DStringType)obj;
                if (dst.getLength() > 0) {
                    sb.append("(");
                    sb.append(dst.getLength());
                    sb.append(")");
                }
            } else if (dt instanceof DNumericType) {
                DNumericType dnt = (DNumericType)obj;
                // leave off some clauses for binary
                if (dt.getType().isFixedPoint()) { 
                    if (dnt.getDigits() > 0) {
                        sb.append("(");
                        sb.append(dnt.getDigits());
                        sb.append(", ");
                        sb.append(dnt.getScale());
                        sb.append(")");
                    }
                } else if (dt.getType().isBinary() && dnt.getDigits() > 1) {
                    sb.append("(");
                    sb.append(dnt.getDigits());
                    sb.append(")");
                }
            }
            if (dt.isIdentity()) sb.append(" identity");
            return sb.toString();
        } else throwUnknownObjectException(obj);
        return null;
    }
    
    /**
     * Joins the declaration of each element with the separator; an empty input gives "".
     */
    String makeDeclarationList(String str, Object objs) {
        List dObjs = convertToList(objs);
        int size = dObjs.size();
        if (size == 0) return "";
        StringBuffer sb = new StringBuffer();
        sb.append(getDeclaration(dObjs.get(0)));
        for (int i = 1; i < size; i++) {
            sb.append(str);
            sb.append(getDeclaration(dObjs.get(i)));
        }
        return sb.toString();
    }
    
    /**
     * Index names always come from the download index pattern, limited to _idxNamelen.
     */
    String makeIndexName(SyncSettingsWrapper syn, DTable table) {
        // use the download index pattern
        String strPattern = syn.getDownloadIndexPattern();
        String tName = table.getTableName();
        return makeNameFromPattern(strPattern, tName, _idxNamelen);
    }

    /**
     * The fixed part is the pattern length minus the 7-character placeholder. For pattern
     * "idx_[table]" the fixed part is 4, so with a limit of 10 there are 6 characters left and
     * CUSTOMERS is cut to CUSTOM, giving idx_CUSTOM. If no room is left an
     * IllegalArgumentException is thrown.
     */
    String makeNameFromPattern(String strPattern, String tName, int iIdxLen) {
        // length of the pattern without the placeholder
        int iPlaceHolder = strPattern.length() - getTableNamePlaceholder().length();
        int iNeeded = tName.length();
        
        // make sure our placeholder can fit within the index name
        int iAvailable = iIdxLen - iPlaceHolder;
        if (iAvailable <= 0) throw new IllegalArgumentException("SyncSettings' Index name pattern is " + 
                iPlaceHolder + ", longer than maximum index name length of " + _idxNamelen);
        
        if (iAvailable < iNeeded) tName = tName.substring(0, iAvailable);
        return strPattern.replace(getTableNamePlaceholder(), tName);        
    }

    /**
     * The placeholder text that makeNameFromPattern replaces and subtracts from the pattern
     * length.
     */
    String getTableNamePlaceholder() {
        return "[table]";
    }
    
    /**
     * Joins each element's toString with the separator, with no quoting; ["a","b"] with ", " gives
     * "a, b".
     */
    String makeList(String str, Object objs) {
        List dObjs = convertToList(objs);
        int size = dObjs.size();
        if (size == 0) return "";
        StringBuffer sb = new StringBuffer();
        sb.append(dObjs.get(0));
        for (int i = 1; i < size; i++) {
            sb.append(str);
            sb.append(dObjs.get(i));
        }
        return sb.toString();
    }
    
    Map makeMap() {
        return new HashMap();
    }
    /**
     * Reads the array as alternating keys and values; a trailing odd element is ignored and later
     * duplicate keys win, so {"a",1,"b"} gives {a=1}.
     */
    Map makeMap(Object[] os) {
        Map hm = new HashMap();
        for (int i = 0; i + 1 < os.length; i += 2) {        
            hm.put(os[i], os[i + 1]);
        }
        return hm;
    }

    /**
     * Same as makeList, but each element goes through quoteIfNeeded first.
     */
    String makeQuotedList(String str, Object objs) {
        List dObjs = convertToList(objs);
        int size = dObjs.size();
        if (size == 0) return "";
        StringBuffer sb = new StringBuffer();
        sb.append(quoteIfNeeded(dObjs.get(0)));
        for (int i = 1; i < size; i++) {
            sb.append(str);
            sb.append(quoteIfNeeded(dObjs.get(i)));
        }
        return sb.toString();
    }
    /**
     * For primary keys A and B this yields a newline, then INNER JOIN "shadow" ON owner.table.A =
     * "shadow".A AND owner.table.B = "shadow".B, with every part quoted. The table must have at
     * least one primary-key column, since the first one is read without a check.
     */
    String makeShadowJoinClause(DTable dt, String strShadow) {
        StringBuffer sb = new StringBuffer();
        sb.append("\nINNER JOIN ");
        sb.append(quoteIfNeeded(strShadow));
        sb.append(" ON ");
        DColumn[] pkeys = dt.getPrimaryKeyColumns();
        makeShadowJoinClauseHelper(dt, strShadow, sb, pkeys[0]);
        for (int i = 1; i < pkeys.length; i++) {
            DColumn col = pkeys[i];
            sb.append(" AND ");
            makeShadowJoinClauseHelper(dt, strShadow, sb, col);
        }
        return sb.toString();
    }
    /**
     * Appends one equality between the table column and the same-named shadow column.
     */
    private void makeShadowJoinClauseHelper(DTable dt, String strShadow,
            StringBuffer sb, DColumn col) {
        sb.append(quoteIfNeeded(dt));
        sb.append(".");
        sb.append(quoteIfNeeded(col));
        sb.append(" = ");
        sb.append(quoteIfNeeded(strShadow));
        sb.append(".");
        sb.append(quoteIfNeeded(col));
    }

    SQLKeyword makeSQLKeyword(String str) {
        return new SQLKeyword(str);
    }

    /**
     * Create a trigger name from a pattern and a tablename
     * 
     * @param strPattern
     * @param tName
     * @return
     */
    String makeTriggerName(String strPattern, String tName) {
        // Trigger names are fitted to _trigNamelen with the same truncation as index names.
        return makeNameFromPattern(strPattern, tName, _trigNamelen);
    }
    
    /**
     * Trigger definition from an existing trigger.
     * 
     * @param trig
     * @param dt
     * @param event
     * @return
     */
    TriggerDefinition 
    makeTriggerDefinition(DTrigger trig, DTable dt, short event) {
        // The existing trigger's name and time are reused, for-each-row is passed as -1, the
        // pre-trigger SQL is a marker comment, and hasEventTime is false.
        TriggerDefinition trigDef = makeTriggerDefinition(trig.getName(), 
                 event, trig.getTime(), dt, -1,
                 "-- Existing Trigger:", false);

        return trigDef;
    }
    
    TriggerDefinition 
    makeTriggerDefinition(String strName, short iEvent, short iTime, 
            DTable dtPriming, int iForEachRow, String strPreTriggerSQL, boolean hasEventTime) {
        return new TriggerDefinition(strName,  
                iEvent, iTime, dtPriming, 
                iForEachRow,
                 strPreTriggerSQL, hasEventTime);
    }
    TriggerDefinition 
    makeTriggerDefinitionT(String strName, String strEvent, String strTime, 
            DTable dtPriming, int iForEachRow, String strPreTriggerSQL) {
        // Parses the event and time strings through TriggerMetaData and always sets hasEventTime
        // to true.
        return makeTriggerDefinition(strName, TriggerMetaData.parseEvent(strEvent), TriggerMetaData.parseTime(strTime), 
                dtPriming, iForEachRow,
                 strPreTriggerSQL, true);
    }

    /**
     * Returns true only when both definitions list columns and the two column sets differ; {A,B}
     * against {B,A} is false and {A} against {A,B} is true. The same object, or a null left side,
     * gives false. When only the right side is null it takes the left side's collection and false
     * is returned, so this call can change trigDefRight.
     */
    boolean needIfUpdate(TriggerDefinition trigDefLeft, TriggerDefinition trigDefRight) {
        if (trigDefLeft == trigDefRight) return false;
        Collection lColl = trigDefLeft.getColumns();
        Collection rColl = trigDefRight.getColumns();
        
        // Specifies the whole syncedTable so no need for this clause
        if (lColl == null) return false;
        else if (rColl == null) {
            trigDefRight.setColumns(lColl);
            return false;
        }
        return !(lColl.containsAll(rColl) && rColl.containsAll(lColl));
    }

    /**
     * The base helper only logs a warning and leaves the table and its triggers unchanged.
     */
    void mergeTriggers(DTable syncedTable, TableMappingWrapper table) {
        logger.warn("Merge Exisiting Triggers not yet supported for this type of consolidated database");
    }

    /**
     * The base helper always throws here.
     */
    String makeUpdateSetClause(List<String> strNames, List<DColumn> dcols, String str) {
        throw new RuntimeException("Method not implemented: makeUpdateSetClause");
    }
    
    /**
     * Create a list of column names, except the provided one
     * @param dcnNames
     * @param dcnMatch
     * @param bCasesensitive
     * @return
     */
    List<DColumnName> removeColumnFromList(DColumnName[] dcnNames, DColumnName dcnMatch, boolean bCasesensitive) {
        // Keeps the original order and drops every entry that matches, not only the first, using
        // the given case sensitivity.
        List<DColumnName> dcnRet = new ArrayList(dcnNames.length);
        for (int iDx = 0; iDx < dcnNames.length; iDx++) {
            if (dcnMatch.matchesName(dcnNames[iDx], bCasesensitive) == false) {
                dcnRet.add(dcnNames[iDx]);
            }
        }
        return dcnRet;
    }
    /**
     * A count of 0 gives ""; a negative count makes the initial capacity negative, so StringBuffer
     * throws NegativeArraySizeException.
     */
    String repeat(String str, int i) {
        StringBuffer sb = new StringBuffer(str.length() * i);
        for (int iDx = 0; iDx < i; iDx++) sb.append(str);
        return sb.toString();
    }
    /**
     * A single shared instance is created when this class is initialized.
     */
    static class FakeNull {
        protected static FakeNull INSTANCE = new FakeNull();
    }

    /**
     * Return the number of elements in o.
     * 
     * @param oArr
     * @return
     */
    int size(Object oArr) {
        // Counts a List or an array; other types throw, and null ends in NullPointerException
        // while the error message is built.
        if (oArr instanceof List) {
            return ((List)oArr).size();
        } else if (oArr instanceof Object[]) {
            return ((Object[])oArr).length;
        } else throwUnknownObjectException(oArr);
        return 0;
    }
    
    /**
     * Throw exception, using object information
     * 
     * @param obj
     * @throws RuntimeException
     */
    void throwUnknownObjectException(Object obj) throws RuntimeException {
        // Always ends in a RuntimeException, so the return statements that follow calls to it are
        // never reached.
        throwException("Unknown object type '" + obj.getClass().toString() + "' for object " + obj.toString());
    }
    
    /**
     * Log the exception and throw to the application layer.
     * 
     * @param msg
     * @throws RuntimeException
     */
    void throwException(String msg) throws RuntimeException {
        // Logs at ERROR level before throwing, so every failure raised through here also appears
        // in the log.
        logger.log(Priority.ERROR, msg);
        // translate to our own exception
        throw new RuntimeException(msg);
    }
    
    /**
     * Bundles a variable's name, its declaration and the column expression it reads; toString
     * gives the expression so it can be concatenated directly into SQL.
     */
    public static class SQLVariable {
        public SQLVariable(String name, String declaration, String columnExpr) {
            _name = name;
            _declaration = declaration;
            _columnExpression = columnExpr;
        }
        
        public String getColumnExpression() {
            return _columnExpression;
        }
        public String getDeclaration() {
            return _declaration;
        }
        public String getName() {
            return _name;
        }
        
        public String toString() {
            return getColumnExpression();
        }
        public final String _name,
            _columnExpression,
            _declaration;
    }
    
    public static class SchemaData {
        public SchemaData() {
            _trimStatements = new StringBuilder();
        }
        private static StringBuilder _trimStatements;
    }

    /**
     * Collects the consolidated table names of all mappings once, when it is constructed, so each
     * later includeTable call is a single set lookup.
     */
    private static class MappedTableFilter implements DTableFilter {
        private HashSet<String> _map;
        
        public MappedTableFilter(TableMappingWrapper[] maps) {
            // initialize the map
            _map = new HashSet();
            for (TableMappingWrapper tmw : maps) {
                DTableReference[] dtrArr = tmw.getConsolidatedTables();
                for (DTableReference dtr : dtrArr) {
                    _map.add(dtr.getTableName());
                }
            }
        }
        /**
         * The schema argument is not consulted; only the table name decides inclusion.
         */
        public boolean includeTable(DTable dTable, DSchema dSchema) {
            return _map.contains(dTable.getTableName());
        }
        
    }

}
