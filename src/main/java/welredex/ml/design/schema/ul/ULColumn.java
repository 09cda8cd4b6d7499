/*
 * UltraLite column that reports ULFactory as its factory. It bases equality and hashing on the
 * shared DColumn helper, so the two stay consistent with each other.
 */
package welredex.ml.design.schema.ul;

import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnImpl;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.Factory;

public class ULColumn extends DColumnImpl {
    public ULColumn(String name, int size, DType type, boolean nullable,
                    boolean autoinc) {
        super(name, size, type, nullable, autoinc);
    }

    /**
     * equals and hashCode are overridden as a pair, so columns that compare equal also hash alike
     * in hash-based collections.
     */
    public boolean equals(Object obj) {
        return DColumn.Helper.equalColumns(this, obj);
    }
  
    public welredex.ml.design.schema.Factory getFactory() {
        return ULFactory.getInstance();
    }
    
    public int hashCode() {
        return DColumn.Helper.computeHash(this);
    }
}
