/*
 * Column type for the MSS database kind that ties its columns to the MSS factory. It builds hash
 * keys from a copy of the column with nullability switched off, so the key is computed as if the
 * column were not nullable.
 */
package welredex.ml.design.schema.mss;

import welredex.ml.design.schema.DHashComparator;
import welredex.ml.design.schema.DHashKey;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.Factory;
import welredex.ml.design.schema.generic.GenericColumn;

import java.text.Collator;

import javax.xml.stream.XMLStreamException;

public class MSSColumn extends GenericColumn {
    public MSSColumn(String name, int size, DType type, boolean nullable,
                     boolean autoinc) {
        super(name, size, type, nullable, autoinc);
    }

    public Factory getFactory() {
        return MSSFactory.getInstance();
    }
    public DHashKey asHashKey(Collator coll, DHashComparator comp) {
        try {
            // The copy is changed, not this column, so the caller's nullable flag is left as it
            // was.
            return copyWithoutNullability()._asHashKey(coll, comp);
        }
        catch(XMLStreamException ex) {
            // copy() declares XMLStreamException, and asHashKey declares no checked exceptions, so
            // the exception is rethrown unchecked.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reaches GenericColumn's key logic directly; calling asHashKey on the copy instead would copy
     * again and recurse without end.
     */
    private DHashKey _asHashKey(Collator coll, DHashComparator comp) {
        return super.asHashKey(coll, comp);
    }

    private MSSColumn copyWithoutNullability() throws XMLStreamException {
        MSSColumn d = (MSSColumn)copy();
        d.setNullable(false);
        return d;
    }
}
