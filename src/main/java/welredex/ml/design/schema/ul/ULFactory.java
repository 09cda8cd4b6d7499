/*
 * Singleton factory that builds UltraLite schema objects. Tables, columns, types and schemas come
 * back as UL subclasses, and each of those returns this factory from getFactory. Procedures and
 * triggers are refused: the single-object creators always throw. The array creators accept a count
 * of zero or less and return an empty array, so callers can still pass empty procedure or trigger
 * lists. Publications are reported as supported.
 */
package welredex.ml.design.schema.ul;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DNumericType;
import welredex.ml.design.schema.DOtherType;
import welredex.ml.design.schema.DPColumn;
import welredex.ml.design.schema.DProcedure;
import welredex.ml.design.schema.DPublication;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DStringType;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTrigger;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.FactoryImpl;

/**
 * Factory class to create schema objects for Ultralite databases.
 */

public class ULFactory extends FactoryImpl {
    /**
     * Created eagerly at class load, and the private constructor allows no other instance.
     */
    private static final ULFactory _singleton = new ULFactory();

    private ULFactory() {
    }
    public DColumn createColumn(String name, int size, DType type,
                                boolean nullable, boolean autoinc) {
        return new ULColumn(name, size, type, nullable, autoinc);
    }
    public DColumn[] createColumnArray(int count) {
        return new ULColumn[count];
    }
    public DPColumn createPColumn(String name, int size, DType type,
                                  short dirn) {
        throw new UnsupportedOperationException(
            "Ultralite does not have procedures.");
    }
    public DPColumn[] createPColumnArray(int count) {
        // Only a positive count throws. For example, count 0 or -1 returns DPColumn[0], while
        // count 2 throws UnsupportedOperationException.
        if(count > 0)
            throw new UnsupportedOperationException(
                "Ultralite does not have procedures.");

        return new DPColumn[0];
    }
    public DProcedure createProcedure(String name, String owner, String def, 
                                      DPColumn[] params) {
        throw new UnsupportedOperationException(
            "Ultralite does not have procedures.");
    }
    public DProcedure[] createProcedureArray(int count) {
        // As with parameter columns, an empty procedure array is allowed so that a schema can be
        // built with no procedures.
        if(count > 0)
            throw new UnsupportedOperationException(
                "Ultralite does not have procedures.");

        return new DProcedure[0];
    }
    public DNumericType createNumericType(JDBCType type, int prec, 
                                          int scale, String name) {
        return new ULNumericType(type, prec, scale, name);
    }
    public DOtherType createOtherType(JDBCType type, String name) {
        return new ULOtherType(type, name);
    }
    public DSchema createSchema(String name, DTable[] tables,
                                DPublication[] pubs,
                                DProcedure[] procs) {
        // ULSchema passes a fixed true to its superclass for every schema made here.
        return new ULSchema(name, tables, pubs, procs);
    }
    public DStringType createStringType(JDBCType type, int size, String name) {
        return new ULStringType(type, size, name);
    }
    public DTable createTable(String name, String catalog, String owner,
                              String remarks, DColumn[] columns, 
                              DTrigger[] triggers) {
        return new ULTable(name, catalog, owner, remarks, columns, triggers);
    }
    public DTable[] createTableArray(int count) {
        // The element type is ULTable, so only UL tables can be stored in the returned array.
        return new ULTable[count];
    }
    public DTrigger createTrigger(String name, short timing, short event,
                                  String table, String when, String trigger,
                                  String comment) {
        throw new UnsupportedOperationException(
            "Ultralite does not have triggers.");
    }
    public DTrigger[] createTriggerArray(int count) {
        // A zero or negative count yields an empty array, which lets ULTable be built with no
        // triggers.
        if(count > 0)
            throw new UnsupportedOperationException(
                "Ultralite does not have triggers.");

        return new DTrigger[0];
    }
    public DatabaseKind getDatabaseKind() {
        return DatabaseKind.UL;
    }
    /**
     * Returns the singleton {@link FactoryImpl} object for UltraLite schemas.
     */
    public static ULFactory getInstance() {
        return _singleton;
    }
    public boolean supportsPublications() {
        // Returns true, unlike the procedure and trigger methods, which refuse.
        return true;
    }
}
