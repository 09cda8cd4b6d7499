/*
 * Stand-in for the sortable table library: a JTable whose rows sort by the clicked column header (a row
 * sorter), and a mouse listener whose handlers subclasses extend.
 */
package com.sybase.sortableTable;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class SortableTable extends JTable implements MouseListener
{
    public SortableTable()
    {
        setAutoCreateRowSorter( true );
    }

    public SortableTable( TableModel model )
    {
        super( model );
        setAutoCreateRowSorter( true );
    }

    public void mouseClicked( MouseEvent e )
    {
    }

    public void mousePressed( MouseEvent e )
    {
    }

    public void mouseReleased( MouseEvent e )
    {
    }

    public void mouseEntered( MouseEvent e )
    {
    }

    public void mouseExited( MouseEvent e )
    {
    }
}
