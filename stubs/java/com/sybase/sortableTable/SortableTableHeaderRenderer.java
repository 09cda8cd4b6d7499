/*
 * Stand-in for the sortable table library's header renderer: draws a header cell like the table header.
 */
package com.sybase.sortableTable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

public class SortableTableHeaderRenderer extends DefaultTableCellRenderer
{
    /** The table (or its owner) whose header this renderer draws. */
    public SortableTableHeaderRenderer( Object owner )
    {
        setHorizontalAlignment( CENTER );
        setHorizontalTextPosition( LEFT );
    }

    @Override
    public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
                                                    boolean hasFocus, int row, int column )
    {
        JTableHeader header = table == null ? null : table.getTableHeader();
        if (header != null) {
            setForeground( header.getForeground() );
            setBackground( header.getBackground() );
            setFont( header.getFont() );
        }
        setBorder( UIManager.getBorder( "TableHeader.cellBorder" ) );
        setText( value == null ? "" : value.toString() );
        return this;
    }
}
