/*
 * Singleton factory for the MSS database kind. It reuses GenericFactory behaviour but produces
 * MSSColumn objects, so columns built through it get the MSS hash-key handling.
 */
package welredex.ml.design.schema.mss;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.generic.GenericFactory;

public class MSSFactory extends GenericFactory {
    private static final MSSFactory _singleton = new MSSFactory();
    private MSSFactory() {
        super(DatabaseKind.MSS);
    }
    public static MSSFactory getInstance() {
        return _singleton;
    }
    public DColumn createColumn(String name, int size, DType type,
                                boolean nullable, boolean autoinc) {
        return new MSSColumn(name, size, type, nullable, autoinc);
    }
    public DColumn[] createColumnArray(int count) {
        // The element type is MSSColumn, so storing a column of another class in this array throws
        // ArrayStoreException.
        return new MSSColumn[count];
    }
}
