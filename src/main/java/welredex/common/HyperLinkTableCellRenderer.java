/*
 * Table cell renderer that creates a new HyperLink for every cell it paints; the cell value must
 * be a String or null, and selection and focus are ignored.
 */
package welredex.common;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class HyperLinkTableCellRenderer implements TableCellRenderer {

    /**
     * Returns a <code>Component</code> that displays a
     * <code>HyperLink</code>.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return new HyperLink((String) value);
    }
}
