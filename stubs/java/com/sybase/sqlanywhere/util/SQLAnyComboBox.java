/*
 * Stand-in for the plug-in framework's combo box: items are texts or icon-text data.
 */
package com.sybase.sqlanywhere.util;

import java.awt.Dimension;
import javax.swing.JComboBox;

public class SQLAnyComboBox extends JComboBox {
    public SQLAnyComboBox() {
        setRenderer(new SQLAnyList.Renderer());
    }

    public void clear() {
        removeAllItems();
    }

    /** The index of the first item with the text, or -1. */
    public int findItem(String text) {
        for (int i = 0; i < getItemCount(); i++)
            if (SQLAnyTable.text(getItemAt(i)).equals(text))
                return i;
        return -1;
    }

    /** The index of the first item whose text begins with the text (ignoring case), or -1. */
    public int matchItem(String text) {
        for (int i = 0; i < getItemCount(); i++)
            if (SQLAnyTable.text(getItemAt(i)).regionMatches(true, 0, text, 0, text.length()))
                return i;
        return -1;
    }

    public String getSelectedString() {
        Object v = getSelectedItem();
        return v == null ? null : SQLAnyTable.text(v);
    }

    public Object getSelectedUserData() {
        Object v = getSelectedItem();
        return v instanceof SQLAnyIconTextUserData ? ((SQLAnyIconTextUserData) v).userData : null;
    }

    public void setPreferredWidth(int width) {
        setPreferredSize(new Dimension(width, getPreferredSize().height));
    }
}
