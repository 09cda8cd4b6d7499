/*
 * Stand-in for the console host's clipboard contents of copied items: a Vector of TransferableSCItem.
 */
package com.sybase.central.viewer;

import java.awt.datatransfer.*;
import java.util.Vector;

/**
 * Offers one flavor and hands out its own vector of added entries, not a copy.
 */
public class TransferableItems implements Transferable {
    public static final DataFlavor TransferableItemsFlavor = new DataFlavor(Vector.class, "SCItems");
    private final Vector<Transferable> _items = new Vector<Transferable>();

    public void addTransferable(Transferable t) {
        _items.add(t);
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { TransferableItemsFlavor };
    }

    public boolean isDataFlavorSupported(DataFlavor f) {
        return TransferableItemsFlavor.equals(f);
    }

    public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(f))
            throw new UnsupportedFlavorException(f);
        return _items;
    }
}
