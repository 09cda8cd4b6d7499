/*
 * Part of the plug-in framework stand-in: the details panel that lists the items of a container (or of a
 * details container) in the columns of its headings; the selection goes to the viewer, a double click opens
 * an item, the right button shows the selection's menu.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.*;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import javax.swing.*;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

class DetailsListPanel extends JPanel implements SCDetailsPanel4, Runnable {
    private final String _name;
    private final SQLAnyBaseDetailsContainer _detailsContainer;
    private Items _items;
    private SCViewerManager _viewerManager;
    private Object[] _rows = new Object[0];
    private SQLAnyHeader[] _columns = new SQLAnyHeader[0];
    private final JTable _table = new JTable();

    private final AbstractTableModel _model = new AbstractTableModel() {
        public int getRowCount() {
            return _rows.length;
        }

        public int getColumnCount() {
            return _columns.length;
        }

        public String getColumnName(int c) {
            return _columns[c].title;
        }

        public Object getValueAt(int r, int c) {
            return ((SCItem) _rows[r]).getDisplayName(_columns[c].id);
        }
    };

    DetailsListPanel(String name, SQLAnyBaseDetailsContainer detailsContainer) {
        super(new BorderLayout());
        _name = name;
        _detailsContainer = detailsContainer;
        _table.setModel(_model);
        _table.setAutoCreateRowSorter(true);
        _table.setFillsViewportHeight(true);
        _table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable t, Object v, boolean sel, boolean f, int r, int c) {
                super.getTableCellRendererComponent(t, v, sel, f, r, c);
                int m = t.convertColumnIndexToModel(c);
                setIcon(m == 0 ? ((SCItem) _rows[t.convertRowIndexToModel(r)]).getImage(false) : null);
                setHorizontalAlignment(_columns[m].right ? RIGHT : LEFT);
                return this;
            }
        });
        _table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && _viewerManager != null)
                _viewerManager.setSelectedDetailsItems(selection());
        });
        _table.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                int r = _table.rowAtPoint(e.getPoint());
                if (SwingUtilities.isRightMouseButton(e) && r >= 0 && !_table.isRowSelected(r))
                    _table.setRowSelectionInterval(r, r);
                if (e.isPopupTrigger())
                    popup(e);
            }

            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger())
                    popup(e);
            }

            public void mouseClicked(MouseEvent e) {
                SCItem[] sel = selection();
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) && sel != null) {
                    if (sel[0] instanceof SCContainer)
                        SQLAnySupport._viewerSupport.selectItem(sel[0]);
                    else
                        sel[0].onCommand(SQLAnySupport.getViewerFrame(), 100, Collections.enumeration(java.util.Arrays.asList(sel)), 0);
                }
            }
        });
        add(new JScrollPane(_table));
    }

    private SCItem[] selection() {
        int[] rows = _table.getSelectedRows();
        if (rows.length == 0)
            return null;
        SCItem[] items = new SCItem[rows.length];
        for (int i = 0; i < rows.length; i++)
            items[i] = (SCItem) _rows[_table.convertRowIndexToModel(rows[i])];
        return items;
    }

    private void popup(MouseEvent e) {
        JMenuItem[] items = _viewerManager == null ? null : _viewerManager.buildContextMenuItems();
        if (items == null)
            return;
        JPopupMenu menu = new JPopupMenu();
        for (JMenuItem mi : items) {
            if (mi == null)
                menu.addSeparator();
            else
                menu.add(mi);
        }
        _viewerManager.setPopupMenu(menu);
        menu.show(_table, e.getX(), e.getY());
    }

    /** Selects the item in the list; false when it is not there. */
    boolean select(Object item) {
        for (int r = 0; r < _rows.length; r++)
            if (_rows[r] == item) {
                int v = _table.convertRowIndexToView(r);
                _table.setRowSelectionInterval(v, v);
                _table.scrollRectToVisible(_table.getCellRect(v, 0, true));
                return true;
            }
        return false;
    }

    /** Reloads the rows (and the columns, when the headings changed). */
    public void run() {
        if (_items == null)
            return;
        _rows = _items.list.toArray();
        SQLAnyHeader[] columns = _items.headers;
        if (_items.shown != null) {
            java.util.ArrayList<SQLAnyHeader> l = new java.util.ArrayList<SQLAnyHeader>();
            for (int id : _items.shown)
                for (SQLAnyHeader h : _items.headers)
                    if (h.id == id)
                        l.add(h);
            columns = l.toArray(new SQLAnyHeader[l.size()]);
        }
        if (columns.length == 0)
            columns = new SQLAnyHeader[] { new SQLAnyHeader(_name, null, 0, 200) };
        if (!java.util.Arrays.equals(columns, _columns)) {
            _columns = columns;
            _model.fireTableStructureChanged();
            for (int c = 0; c < _columns.length; c++)
                _table.getColumnModel().getColumn(c).setPreferredWidth(_columns[c].width);
        } else
            _model.fireTableDataChanged();
    }

    public void onOpen(SCContainer container) {
        if (_items == null)
            _items = _detailsContainer != null ? _detailsContainer._items : Items.of(container);
    }

    public void setViewerManager(SCViewerManager viewerManager) {
        _viewerManager = viewerManager;
    }

    public String getPanelName() {
        return _name;
    }

    public JComponent getJComponent() {
        return this;
    }

    public SCDetailsContainer getSCDetailsContainer() {
        return _detailsContainer;
    }

    /** While shown, the panel follows the changes of the items. */
    public void onSetActive() {
        if (_items != null && !_items.listeners.contains(this))
            _items.listeners.add(this);
        if (_detailsContainer != null)
            _detailsContainer.open();
        run();
    }

    public boolean onKillActiveNotification() {
        return true;
    }

    public void onKillActive() {
        if (_items != null)
            _items.listeners.remove(this);
        _table.clearSelection();
    }

    public void releaseResources() {
        if (_items != null)
            _items.listeners.remove(this);
        _items = null;
    }
}
