/*
 * Stand-in for the console host's clipboard entry of one item.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCItem;
import java.awt.datatransfer.*;

/**
 * getSCItem casts the wrapped object, throwing ClassCastException when it isn't an SCItem.
 */
public class TransferableSCItem implements Transferable {
    public static final DataFlavor SCItemFlavor = new DataFlavor(SCItem.class, "SCItem");
    private final Object _item;

    public TransferableSCItem(Object item) {
        _item = item;
    }

    public SCItem getSCItem() {
        return (SCItem) _item;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { SCItemFlavor };
    }

    public boolean isDataFlavorSupported(DataFlavor f) {
        return SCItemFlavor.equals(f);
    }

    public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(f))
            throw new UnsupportedFlavorException(f);
        return _item;
    }
}
