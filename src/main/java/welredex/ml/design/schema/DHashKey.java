package welredex.ml.design.schema;

import java.text.Collator;

/**
 * Implementations must keep equals and hashCode consistent and return the wrapped object from
 * getSource.
 */
public interface DHashKey
{
    interface DHashKeyMaker
    {
        DHashKey asHashKey(Collator collator);
    }

    interface DHashKeyMakerComp
    {
        DHashKey asHashKey(Collator collator, DHashComparator comp);
    }

    boolean equals(Object obj);

    /**
     * Returns the object that this key refers to.
     * @return The underlying source object.
     */
    Object getSource();

    int hashCode();
}
