/*
 * Abstract panel that lists elements in a sortable JTable and offers Export, Delete, Add... and
 * Refresh. These actions come both through getActions and through a right-click popup. Subclasses
 * supply the table model, fill elements in refreshData, and create and delete elements; the inner
 * ElementTableModel maps list positions to rows and fires change events. Because TableSorter
 * reorders rows, every view row is translated with modelIndex or viewIndex before elements is
 * touched. Deletions run with pauseRefresh set, and multi-row deletes go from the highest model
 * index down.
 */
package welredex.message.admin;

import welredex.common.HyperLink;
import welredex.common.util.TableSorter;
import welredex.message.MessageResources;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.repository.MessageEnvironment;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

public abstract class TableUI
    extends JPanel
    implements MessageResources.Keys, ActionsAssociation, ActionGroups, GatewayParameterNames, Exporter, AdminParameters
{
    protected GUIEnvironment genv;
    protected MessageEnvironment env;

    protected ElementTableModel tableModel;
    /**
     * Kept in model order; may stay null until refreshData fills it, and the row count treats null
     * as zero rows.
     */
    protected List elements;
    protected JTable table;
    protected TableSorter sorter;
    protected Vector actions = new Vector();
    private TableUI thiz = this;
    /**
     * Set true only around deleteElement calls in deleteElements.
     */
    protected boolean pauseRefresh = false;
    protected Action exportAction, deleteAction, insertAction, refreshAction;
    /**
     * Fixes both the column count and the header texts of the model.
     */
    private String[] colNames;

    TableUI(GUIEnvironment genv, String colNames[])
    {
        this.genv = genv;
        this.colNames = colNames;

        env = genv.getMessageEnvironment();

        setLayout(new GridLayout(1, 1));

        // Called during construction, before any subclass field initializers have run, so
        // implementations must not depend on them.
        tableModel = createTableModel();
        sorter = new TableSorter(tableModel);

        table = new JTable(sorter);
        sorter.setTableHeader(table.getTableHeader());
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // Delete is enabled only while at least one row is selected; events fired mid-adjustment
        // are skipped until the selection settles.
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if(e.getValueIsAdjusting()) {
                    return;
                }

                // deleteAction is assigned by initActions below; the listener only runs on later
                // selection changes, so it is set by then.
                if(table.getSelectedRow() >= 0) {
                    deleteAction.setEnabled(true);
                } else {
                    deleteAction.setEnabled(false);
                }
            }});

        add(new JScrollPane(table));

        // The popup reads actions when it is opened, so it sees the vector initActions builds
        // afterwards.
        initPopups();
        initActions();
    }

    public Vector getActions()
    {
        return actions;
    }

    private void initActions()
    {
        // Replaces the vector created by the field initializer.
        actions = new Vector();
        
        exportAction = new AbstractAction("Export")
        {
            public void actionPerformed(ActionEvent e)
            {
                try {
                    // This panel itself is the Exporter; a write failure is logged.
                    StandardExporter.export(thiz);
                } catch (IOException ioe) {
                    thiz.genv.getLogger().error(ioe);
                }
            }
        };

        actions.add(exportAction);
        actions.add(new JSeparator());

        deleteAction = new AbstractAction("Delete")
        {
            public void actionPerformed(ActionEvent e)
            {
                deleteElements();
            }
        };

        deleteAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
        // Starts disabled because nothing is selected yet.
        deleteAction.setEnabled(false);
        actions.add(deleteAction);

        insertAction = new AbstractAction("Add...")
        {
            public void actionPerformed(ActionEvent e)
            {
                createElement();
            }
        };

        actions.add(insertAction);

        refreshAction = new AbstractAction("Refresh")
        {
            public void actionPerformed(ActionEvent e)
            {
                refresh();
            }
        };

        actions.add(refreshAction);
    }

    /**
     * return the table element at row n.
     */
    protected Object getElement(int n)
    {
        // n is a view row, mapped back to the element's position in the list.
        return elements.get(sorter.modelIndex(n));
    }

    /**
     * Retrieve the list of available elements triggering a screen update
     */
    protected void refresh()
    {
        refreshData();
        // The data-changed event makes the sorter and table rebuild all rows from the new
        // elements.
        tableModel.fireTableDataChanged();
    }

    /**
     * Clear the table selection and display the passed object.
     * @param obj the object to become visible.
     */
    protected void showObject(Object obj)
    {
        // Clearing the selection before showing the object leaves no row that Delete could act on.
        table.clearSelection();
        deleteAction.setEnabled(false);
        genv.showObject(obj);
    }

    /**
     * Retrieve the list of available elements
     */
    protected abstract void refreshData();

    /**
     * Create a new element
     */
    protected abstract void createElement();

    /**
     * @returns the TableModel. Must never return null.
     */
    protected abstract ElementTableModel createTableModel();

    /**
     * Delete an element; returns false if the deletion failed
     */
    protected abstract boolean deleteElement(Object msg);

    private boolean shouldDelete()
    {
        // Prompts only if "promptBeforeDeleting" parses as true, ignoring case; by default
        // elements are deleted without asking.
        String promptBefore = genv.getProperties().getProperty("promptBeforeDeleting", Boolean.FALSE.toString());

        if(new Boolean(promptBefore).equals(Boolean.TRUE)) {
            // Closing the dialog counts as No.
            return JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(thiz, "Do you want to delete the selected element(s)?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        }

        return true;
    }

    private void deleteElements()
    {
        int selected[] = table.getSelectedRows(), pos;

        switch(selected.length) {
        case 0:
            break;
        case 1:
        {
            if(!shouldDelete()) {
                return;
            }

            // In the single-row case the result of deleteElement is not checked.
            pos = sorter.modelIndex(selected[0]);
            Object elem = elements.get(pos);
            pauseRefresh = true;
            deleteElement(elem);
            pauseRefresh = false;
        }
        break;

        default:
        {
            TreeSet treeSet;
            int modelIndex;
            Integer next;

            if(!shouldDelete()) {
                return;
            }

            treeSet = new TreeSet();

            pauseRefresh = true;

            // Find the elements POSitions and store them in a sorted tree set
            for(int j=0;j<selected.length;j++) {
                modelIndex = sorter.modelIndex(selected[j]);
                treeSet.add(new Integer(modelIndex));
            }

            // Start deleting from the end
            while(!treeSet.isEmpty()) {
                next = (Integer)treeSet.last();

                // A failed delete leaves this and all lower-index elements in place, and
                // pauseRefresh is still reset below.
                if(!deleteElement(elements.get(next.intValue()))) {
                    // Stop at the first failed deletion.
                    break;
                }

                treeSet.remove(next);
            }

            pauseRefresh = false;
        }
        break;
        }
    }

    /**
     * Reads the outer panel's elements and colNames, so it always reflects the current list.
     */
    abstract class ElementTableModel
        extends AbstractTableModel
    {
        public String getColumnName(int col)
        {
            return colNames[col];
        }

        public int getRowCount()
        {
            return elements == null ? 0 : elements.size();
        }

        public int getColumnCount()
        {
            return colNames.length;
        }

        protected void deleteElement(Object delElem)
        {
            int pos;
            int viewPos;

            // Find the model position of the deleted element
            pos = elements.indexOf(delElem);

            if(pos == -1) {
                return;
            }

            // Translate the model position to the sorted equivalent
            viewPos = sorter.viewIndex(pos);
            elements.remove(pos);

            fireTableRowsDeleted(viewPos, viewPos);
        }

        protected void updateElement(Object updElem)
        {
            int pos;

            // Find the old equivalent of the updated element
            pos = elements.indexOf(updElem);

            if(pos == -1) {
                return;
            }

            // Swaps the stored equal element for the new instance so the row shows the updated
            // values.
            elements.set(pos, updElem);
            // Translate the model position to the sorted equivalent
            pos = sorter.viewIndex(pos);

            fireTableRowsUpdated(pos, pos);
        }

        protected void addElement(Object addElem)
        {
            elements.add(addElem);

            // The new element is always the last model position; the sorter decides where it
            // appears in the view.
            fireTableRowsInserted(elements.size()-1, elements.size()-1);
        }
    }

    /**
     * Editing a cell shows the row element's GUI through showObject and puts a HyperLink holding
     * the cell text in the cell.
     */
    abstract class HyperLinkCellEditor
        extends AbstractCellEditor
        implements TableCellEditor
    {
        private HyperLink comp;

        public Object getCellEditorValue()
        {
            return comp.getText();
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
        {
            Component gui;

            // row is a view index, so it is translated before the list lookup.
            gui = getGUIComponent(elements.get(sorter.modelIndex(row)));

            showObject(gui);

            comp = new HyperLink(value.toString());
            return comp;
        }

        protected abstract Component getGUIComponent(Object elem);
    }

    private void initPopups()
    {
        table.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e)
            {
                if (e.isPopupTrigger()) {
                    // The menu is rebuilt on each popup from the current actions; JSeparator
                    // entries become menu separators, and entries of any other type are skipped.
                    JMenu m = new JMenu();

                    Iterator i = actions.iterator();
                    Object action;

                    while(i.hasNext()) {
                        action = i.next();

                        if(action instanceof Action) {
                            m.add((Action)action);
                        } else if(action instanceof JSeparator) {
                            m.addSeparator();
                        }
                    }

                    m.getPopupMenu().show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
    }
}
