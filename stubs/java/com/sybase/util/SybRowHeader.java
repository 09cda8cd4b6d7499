/*
 * Stand-in for the widget library's row header: a one-column table beside another table that numbers its
 * rows, shares its row selection and follows its rows.
 */
package com.sybase.util;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

public class SybRowHeader extends JTable implements TableModelListener
{
    private JTable _table;

    public SybRowHeader( JTable table )
    {
        _table = table;
        setModel( new AbstractTableModel() {
            public int getRowCount()
            {
                return _table == null ? 0 : _table.getRowCount();
            }

            public int getColumnCount()
            {
                return 1;
            }

            public Object getValueAt( int row, int column )
            {
                return row + 1;
            }

            public Class<?> getColumnClass( int column )
            {
                return Integer.class;
            }
        } );
        setSelectionModel( table.getSelectionModel() );
        setRowHeight( table.getRowHeight() );
        setFocusable( false );
        setPreferredScrollableViewportSize( new java.awt.Dimension( 40, 0 ) );
        table.getModel().addTableModelListener( this );
    }

    @Override
    public void tableChanged( TableModelEvent e )
    {
        if (e == null  ||  e.getSource() == getModel())
            super.tableChanged( e );
        else
            ((AbstractTableModel) getModel()).fireTableDataChanged();
    }

    /** Lets go of the other table. */
    public void destroy()
    {
        _table.getModel().removeTableModelListener( this );
        _table = null;
    }
}
