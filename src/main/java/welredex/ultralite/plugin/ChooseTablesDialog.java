/*
 * Lets the user choose which of a database's tables to include, using two lists. The left list
 * holds every table from the database's ER diagram information, and the right list holds the
 * chosen ones. The choice is remembered in the profile under the database name plus TABLES_CHOSEN:
 * _init reads it to preselect tables, and deploy writes the right list back. Tables move between
 * the lists through the Add and Remove buttons, double-clicks, or the Insert and Delete keys, and
 * every route ends in _addColumns or _removeColumns. Those two detach the page's listeners while
 * they edit the lists, then recompute which buttons are enabled, with OK enabled only while at
 * least one table is chosen.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ultralite.Database;
import welredex.ultralite.ERDiagramTable;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class implements the Choose Tables dialog.
 */
class ChooseTablesDialog extends SQLAnyBaseDialogController {

    /**
     * Suffix appended to the database name to form the profile key; a database named "sales" is
     * stored under "sales_PreviousERDiagramTables".
     */
    public static final String TABLES_CHOSEN = "_PreviousERDiagramTables";

    /**
     * Show the dialog.
     *
     * @param parent the parent Window
     * @param db the database in question
     */
    static boolean showDialog(Window parent, Database db) {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        try {
            ds.setDialogController(new ChooseTablesDialog(ds, db));
        }
        catch (SQLAnyException e) {
            // If the controller cannot be built, the error is shown and false is returned without
            // rendering.
            Support.showSQLAnyException(parent, e);
            return false;
        }

        ds.setTitle(
           Support.getString(("CHOOSE_TABLES_DLG_WINT"))
        );

        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);

        return ds.render();
    }

    ChooseTablesDialog(SCDialogSupport ds, Database db) throws SQLAnyException {
        // The dialog has a single page, so the array has one slot.
        super(ds, new SCPageController[1]);
        _pageControllers[0] = new ChooseTablesDialogPage(ds,
           new ChooseTablesDialogPageGO(), db);
    }

    /**
     * This class implements the Choose Tables dialog page
     */
    static class ChooseTablesDialogPage extends SQLAnyBasePageController implements ActionListener,
        ListSelectionListener, MouseListener {
        ChooseTablesDialogPage(
           SCDialogSupport ds, ChooseTablesDialogPageGO go, Database db
        ) throws SQLAnyException {
            super(ds, go);
            _go = go;
            _db = db;
            _init();
        }

        private void _init() throws SQLAnyException {
            ArrayList<String> al = new ArrayList<String>();
            // An absent or empty profile value leaves al empty, and the check in the loop then
            // preselects every table.
            String s = Support.getProfile().readString(_db.getName() +
               TABLES_CHOSEN);
            if (s != null && s.length() > 0) {
                al = SQLAnyUtils.parseProfileStringListIntoArrayList(s);
            }
            _go.availableTablesList.clear();
            try {
                // Whether system tables are listed follows the showSystemObjects preference, which
                // defaults to false.
                Iterator iterator = _db.getERDiagramInformation(
                   Support.getBooleanPreference(Support.getProfile(),
                                                "showSystemObjects", false));
                while(iterator.hasNext()) {
                    ERDiagramTable table = (ERDiagramTable)iterator.next();
                    s = table.getName();
                    _go.availableTablesList.addItem(new SQLAnyIconTextData(
                       Constants.ICON_TABLE, s));
                    // A table goes into the chosen list when there is no saved list or the saved
                    // list names it. For example, with a saved list of A and C and tables A, B and
                    // C, the right list gets A and C; with no saved list it gets all three. Saved
                    // names that are no longer in the database are never matched.
                    if (!al.contains(s) && !al.isEmpty()) {
                        continue;
                    }
                    _go.selectedTablesList.addItem(new SQLAnyIconTextData(
                       Constants.ICON_TABLE, s));
                }
            }
            catch (SQLException e) {
                // After reporting the failure, _init returns before any of the listeners and key
                // bindings below are installed.
                Support.handleSQLException(
                        e, _db, Support.getString("TABLE_ERRM_LOAD_SET_FAILED")
                );
                return;
            }

            _go.addButton.addActionListener(this);
            _go.removeButton.addActionListener(this);

            // Listeners are attached only after both lists are filled.
            _listenToTables(true);

            _addAction = new AddAction();
            _deleteAction = new DeleteAction();

            InputMap inputMap = _go.availableTablesList.getInputMap();
            ActionMap actionMap = _go.availableTablesList.getActionMap();

            // Insert on the left list adds the selected tables, and Delete on the right list
            // removes them. Both bindings go through each list's own input and action maps.
            inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
                         "addItem");
            actionMap.put("addItem", _addAction);

            inputMap = _go.selectedTablesList.getInputMap();
            actionMap = _go.selectedTablesList.getActionMap();

            inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
                         "deleteItem");
            actionMap.put("deleteItem", _deleteAction);

        }

        /**
         * Collects the text of each right-list item in order and writes it as a profile string
         * list, the same value _init parses the next time.
         */
        public boolean deploy() {
            int tableCount = _go.selectedTablesList.getItemCount();
            ArrayList<String> selectedTableNames = new ArrayList<String>(tableCount);
            for(int i = 0; i < tableCount; i++)
            {
                SQLAnyIconTextData iconTextData =
                   (SQLAnyIconTextData)_go.selectedTablesList.getValueAt(i);
                selectedTableNames.add(iconTextData.toString());
            }
            Support.getProfile().writeString(_db.getName() + TABLES_CHOSEN,
               SQLAnyUtils.buildProfileStringList(selectedTableNames));
            return true;
        }

        /**
         * Passing true first removes the page's listeners, so the page stays registered at most
         * once per list even when this is called repeatedly.
         */
        private void _listenToTables(boolean listen) {
            if(listen)
            {
                _listenToTables(false);
                _go.availableTablesList.addListSelectionListener(this);
                _go.selectedTablesList.addListSelectionListener(this);
                _go.availableTablesList.addMouseListener(this);
                _go.selectedTablesList.addMouseListener(this);
            }
            else
            {
                _go.availableTablesList.removeListSelectionListener(this);
                _go.selectedTablesList.removeListSelectionListener(this);
                _go.availableTablesList.removeMouseListener(this);
                _go.selectedTablesList.removeMouseListener(this);
            }
        }

        /**
         * Adds each selected left-list table that findItem does not already find in the right
         * list. For example, with A and B selected and B already chosen, only A is added.
         * Listeners stay off during the loop, and the button states are recomputed once at the
         * end.
         */
        private void _addColumns() {
            int[] indexes = _go.availableTablesList.getSelectedIndices();
            _listenToTables(false);

            for(int i = 0, n = indexes.length; i < n; i++)
            {
                String tableName = _go.availableTablesList.getTextAt(indexes[i]);
                int index;
                if((index = _go.selectedTablesList.findItem(tableName)) ==
                    -1) {
                    _go.selectedTablesList.addItem(
                       new SQLAnyIconTextData(Constants.ICON_TABLE, tableName));
                }
            }
            _listenToTables(true);
            _enableComponents();

        }

        /**
         * Removes from the highest selected index down, so each removal leaves the positions still
         * to be removed unchanged. With indices 1 and 3 selected, 3 goes first and then 1; in
         * ascending order, removing 1 would shift the second target from 3 to 2.
         */
        private void _removeColumns() {
            int[] indexes = _go.selectedTablesList.getSelectedIndices();
            _listenToTables(false);

            for (int i = indexes.length - 1; i >= 0; i--) {
                _go.selectedTablesList.removeItem(indexes[i]);
            }

            _listenToTables(true);

            _enableComponents();
        }

        /**
         * Add needs a selection in the left list, Remove needs a selection in the right list, and
         * OK needs a non-empty right list.
         */
        private void _enableComponents() {
            boolean availableTablesSelected =
               !_go.availableTablesList.isSelectionEmpty();
            boolean selectedTablesSelected =
               !_go.selectedTablesList.isSelectionEmpty();
            int selectedTablesCount = _go.selectedTablesList.getItemCount();

            _go.addButton.setEnabled(availableTablesSelected);
            _go.removeButton.setEnabled(selectedTablesSelected);
            setOkButtonEnabled(selectedTablesCount > 0);
        }

        /**
         * Undoes the registrations made in _init and clears both action-map entries, leaving the
         * keystrokes mapped to names with no action. Then it drops the page's references.
         */
        public void releaseResources()
        {
            _go.addButton.removeActionListener(this);
            _go.removeButton.removeActionListener(this);

            _listenToTables(false);

            _go.availableTablesList.getActionMap().remove("addItem");
            _addAction = null;
            _go.selectedTablesList.getActionMap().remove("deleteItem");
            _deleteAction = null;

            _go = null;
            _db = null;

            super.releaseResources();
        }

        /**
         * Button clicks are told apart by comparing the event source.
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if (source == _go.addButton) {
                _addColumns();
            }
            else if (source == _go.removeButton) {
                _removeColumns();
            }
        }

        /**
         * A selection change in either list re-evaluates the button states.
         */
        public void valueChanged(ListSelectionEvent e) {
            _enableComponents();
        }

        /**
         * A double-click selects the item under the pointer and moves it: on the left list it adds
         * the table, on the right list it removes it. Single clicks only toggle the listeners off
         * and back on.
         */
        public void mouseClicked(MouseEvent e) {
            _listenToTables(false);

            // if a double-click happened, we're going to do an add or remove
            if (e.getSource() == _go.availableTablesList &&
                e.getClickCount() == 2) {
                int index = _go.availableTablesList.locationToIndex(
                   e.getPoint());
                _go.availableTablesList.setSelectedIndex(index);
                _addColumns();
            }
            else if (e.getSource() == _go.selectedTablesList &&
                e.getClickCount() == 2) {
                int index = _go.selectedTablesList.locationToIndex(
                   e.getPoint());
                _go.selectedTablesList.setSelectedIndex(index);
                _removeColumns();
            }

            _listenToTables(true);
        }

        public void mouseEntered(MouseEvent e) {}

        public void mouseExited(MouseEvent e) {}

        public void mousePressed(MouseEvent e) {}

        public void mouseReleased(MouseEvent e) {}

        private ChooseTablesDialogPageGO _go;
        private Database _db;
        private AddAction _addAction;
        private DeleteAction _deleteAction;

        /**
         * Lets the Insert binding use the same path as the Add button.
         */
        class AddAction extends AbstractAction {
            public void actionPerformed(ActionEvent event) {
                _addColumns();
            }
        }

        /**
         * Lets the Delete binding use the same path as the Remove button.
         */
        class DeleteAction extends AbstractAction {
            public void actionPerformed(ActionEvent event) {
                _removeColumns();
            }
        }
    }
}
