/*
 * Swing panel for building an ordered list of columns for a new index, unique constraint or
 * primary key, where each column is marked ascending or descending. initialize stores the database
 * and dialog type, then builds the widgets through _init. refresh fills the available list from a
 * table, filtered by dialog type. Buttons, double-clicks and list keystrokes are routed through
 * actionPerformed and mouseClicked to the add, remove, move and toggle helpers. Most paths end in
 * enableComponents, which resets button states and tells registered listeners how many columns are
 * now selected.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import welredex.ultralite.Column;
import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as the listener for its own lists and buttons, so every user gesture arrives at
 * valueChanged, mouseClicked or actionPerformed and is dispatched by comparing the event source
 * with the fields below.
 */
@SuppressWarnings("serial")
class ULIndexEditor extends SQLAnyGridBagPanel
                    implements ListSelectionListener, MouseListener, ActionListener
{

    /**
     * Dialog type identifiers kept in _dialogType. initialize accepts only values from 1 to 3, and
     * refresh uses them to decide which columns are offered.
     */
    static final int ADD_INDEX_ID             = 1;
    static final int ADD_UNIQUE_CONSTRAINT_ID = 2;
    static final int ADD_PRIMARY_KEY_ID       = 3;


    /**
     * Action command strings passed to registerKeyboardAction in _init and compared in
     * actionPerformed. They only need to differ from each other.
     */
    private static final String ACTN_ADD_ASC = "0";
    private static final String ACTN_ADD_DESC = "1";
    private static final String ACTN_REMOVE = "2";
    private static final String ACTN_MOVE_UP = "3";
    private static final String ACTN_MOVE_DOWN = "4";

    SQLAnyList          availableColumnsList;
    SybButton           detailsButton;
    SybButton           addAscendingButton;
    SybButton           addDescendingButton;
    SybButton           removeButton;
    SQLAnyList          selectedColumnsList;
    SybButton           moveUpButton;
    SybButton           moveDownButton;

    private DatabaseBO          _databaseBO;
    private Database            _database;
    /**
     * Cleared by _moveColumns while it moves and reselects items, so the selection events those
     * steps raise do not run enableComponents part way through.
     */
    private boolean             _processListSelectionEvents = true;

    /**
     * Receivers of ULIndexChangeEvent, fired from enableComponents with the current count of
     * selected columns.
     */
    private Vector<ULIndexChangeListener> _changeListeners = new Vector<ULIndexChangeListener>();

    /**
     * Owner for the error dialogs shown by refresh and for the column details dialogs.
     */
    JDialog             _parentDialog;
    int                 _dialogType;


    /**
     * A table can have a key only if at least one of its columns is neither
     * nullable nor of a long datatype.
     *
     * @param   tableBO     table
     *
     * @return true if the table can have a key; otherwise, false
     *
     * @throws  SQLAnyException
     *                  thrown on error
     */
    static boolean hasColumnForKey(TableBO tableBO)
        throws SQLAnyException
    {
        // check if there exists at least one column that can go into the key
        boolean foundNonNullColumn = false;
        Iterator columnBOs;

        // A loaded table reads its columns with getItems(2), and a table still under design uses
        // getItems(1), the same choice refresh makes.
        if (tableBO.getTable().isLoaded()) {
            columnBOs = tableBO.getItems(2);
        } else {
            columnBOs = tableBO.getItems(1);
        }

        while (columnBOs.hasNext()) {
            ColumnBO columnBO = (ColumnBO)columnBOs.next();
            Column column = columnBO.getColumn();

            // Returns on the first column that is neither nullable nor long. An empty column set,
            // or one where every column is nullable or long, ends the loop and gives false.
            if (!column.isNullAllowed() && !column.isLong()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Initializes the constructed object.
     * The available columns list is not filled until {@link #refresh} is called.
     *
     * @param   databaseBO
     *                  top-level database business object
     * @param   dialogType
     *                  type of dialog editor
     *
     * @throws  SQLAnyException
     *                  thrown on error
     */
    void initialize(DatabaseBO databaseBO, int dialogType)
        throws SQLAnyException
    {
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();
        // Any other value, for example 0 or 4, falls back to ADD_INDEX_ID, so refresh always
        // matches one of its switch cases.
        if (dialogType >= ADD_INDEX_ID && dialogType <= ADD_PRIMARY_KEY_ID) {
            _dialogType = dialogType;
        } else {
            _dialogType = ADD_INDEX_ID;
        }
        // Builds the lists and buttons. refresh and enableComponents dereference them, so
        // initialize must run before either.
        _init();
    }

    /**
     * Sets the parent dialog to which this UI component will be added.
     *
     * @param   dialog
     *                  parent dialog
     */
    public void setParentDialog(JDialog dialog) {
        _parentDialog = dialog;
    }

    /**
     * Refreshes the lists with the entries from the specified table.
     *
     * @param   tableBO
     *                  table whose columns are to be listed
     *  @throws  SQLAnyException
     *                  thrown on error
     */
    public void refresh(TableBO tableBO) throws SQLAnyException
    {
        boolean isLoaded = tableBO.getTable().isLoaded();

        try {
            // reset the lists
            selectedColumnsList.clear();
            availableColumnsList.clear();

            Iterator columnBOs;

            if (isLoaded) {
                columnBOs = tableBO.getItems(2);
            } else {
                // table under design
                columnBOs = tableBO.getItems(1);
            }
            ColumnBO columnBO;
            Column column;

            // Plain indexes offer every column that is not long. Unique constraints and primary
            // keys also drop nullable columns, which is the same rule hasColumnForKey applies.
            switch (_dialogType) {
                case ADD_INDEX_ID:
                    while (columnBOs.hasNext()) {
                        columnBO = (ColumnBO)columnBOs.next();
                        column = columnBO.getColumn();
                        if (!column.isLong()) {
                            availableColumnsList.addItem(
                                               new SQLAnyIconTextUserData(
                                               columnBO.getImage(),
                                               column.getName(),
                                               columnBO));
                        }
                    }
                    break;
                case ADD_UNIQUE_CONSTRAINT_ID:
                    while (columnBOs.hasNext()) {
                        columnBO = (ColumnBO)columnBOs.next();
                        column = columnBO.getColumn();
                        if (!column.isLong() && !column.isNullAllowed()) {
                            availableColumnsList.addItem(
                                new SQLAnyIconTextUserData(columnBO.getImage(),
                                                           column.getName(),
                                                           columnBO));
                        }
                    }
                    break;
                case ADD_PRIMARY_KEY_ID:
                    while (columnBOs.hasNext()) {
                        columnBO = (ColumnBO)columnBOs.next();
                        column = columnBO.getColumn();
                        // For a table under design, columns already flagged as primary key columns
                        // are preselected with their direction. A nullable flagged column can
                        // therefore appear in the selected list without appearing in the available
                        // list.
                        if (!isLoaded && column.isInPrimaryKey()) {
                            // Columns already marked as primary key columns
                            // are pre-selected; the user can remove them
                            if (!column.isLong()) {
                                selectedColumnsList.addItem(
                                    new SQLAnyIconTextData(
                                        column.isAscending()
                                            ? Constants.ICON_ASCENDING
                                            : Constants.ICON_DESCENDING,
                                        column.getName()));
                            }
                        }
                        if (!column.isLong() && !column.isNullAllowed()) {
                            // The available columns list only lists
                            // non-nullable columns
                            availableColumnsList.addItem(
                                new SQLAnyIconTextUserData(columnBO.getImage(),
                                                           column.getName(),
                                                           columnBO));
                        }
                    }
                    // For a loaded table, the preselection comes from the table's existing primary
                    // key index, in the order returned by getColumns(true).
                    if (isLoaded) {
                        // if the table has a primary key then those columns
                    // belong in the primary key. The user can also remove
                    // those columns, or append other columns to the primary key
                        Index pk = tableBO.getTable().getPrimaryKey(false);

                        if (pk != null) {
                            for (IndexColumn indexColumn : pk.getColumns(true)) {
                                selectedColumnsList.addItem(
                                    new SQLAnyIconTextData(
                                        indexColumn.isAscending()
                                            ? Constants.ICON_ASCENDING
                                            : Constants.ICON_DESCENDING,
                                        indexColumn.getName()));
                            }
                        }
                    }
                    break;
            }
        } catch (SQLAnyException e) {
            Support.showSQLAnyException(_parentDialog, e);
        } catch (SQLException ex) {
            Support.showSQLException(_parentDialog, ex,
                                     Support.getString("PKEY_ERRM_NO_PRIMARY_KEY"));
        }

        // disable and enable the corresponding buttons if the list is empty
        enableComponents();
    }

    /**
     * Recomputes every button state from the current selections. It runs after each list change
     * and after each selection event, unless _processListSelectionEvents is false.
     */
    public void enableComponents() {
        boolean availableColumnsSelected = !availableColumnsList.isSelectionEmpty();
        boolean selectedColumnsSelected = !selectedColumnsList.isSelectionEmpty();
        int selectedColumnsCount = selectedColumnsList.getItemCount();

        detailsButton.setEnabled(availableColumnsSelected);
        addAscendingButton.setEnabled(availableColumnsSelected);
        addDescendingButton.setEnabled(availableColumnsSelected);
        removeButton.setEnabled(selectedColumnsSelected);
        // Enabled only when the topmost selected item is below the first row. For selection [0,
        // 2], the minimum is 0, so the button is disabled even though item 2 could move, which
        // matches the early return in _moveColumns.
        moveUpButton.setEnabled(selectedColumnsSelected &&
                                selectedColumnsList.getMinSelectionIndex() > 0);
        // For three items with row 2 selected, the maximum index 2 is not less than 3 - 1, so
        // moving down is disabled.
        moveDownButton.setEnabled(selectedColumnsSelected &&
                                  selectedColumnsList.getMaxSelectionIndex() <
                                      selectedColumnsCount - 1);

        // notify listeners of the current number of selected columns
        _fireIndexChanged();
    }

    private void _init() throws SQLAnyException {
        SQLAnyGridBagPanel subPanel;
        SybLabel label;

        // Available columns list
        subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
        // Both lists get the same preferred scroll size of 125 by 100, so the two columns of the
        // layout start out balanced.
        availableColumnsList = new SQLAnyList();
        availableColumnsList.getScrollPane().setPreferredSize(new Dimension(125, 100));
        label = new SybLabel(Support.getString("INDEX_WIZ_SNCM_AVAILABLE_COLUMNS"));
        label.setLabelFor(availableColumnsList);
        subPanel.add(label, 0, 0, 1, 1, 0.0, 0.0,
                     GridBagConstraints.WEST, GridBagConstraints.NONE,
                     SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
        subPanel.add(availableColumnsList.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0,
                     GridBagConstraints.WEST, GridBagConstraints.BOTH,
                     SQLAnyPanelConstants.INSETS, 0, 0);
        detailsButton = new SybButton(Support.getString("INDEX_WIZ_BTTN_DETAILS"));
        subPanel.add(detailsButton, 0, 2, 1, 1, 0.0, 0.0,
                     GridBagConstraints.EAST, GridBagConstraints.NONE,
                     SQLAnyPanelConstants.INSETS, 0, 0);
        // The three sub-panels sit in grid columns 1, 2 and 3 of row 1. The available and selected
        // panels share the horizontal weight, and the button column keeps its natural width.
        add(subPanel, 1, 1, 1, 1, 0.5, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        // Action buttons
        subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
        addAscendingButton = new SybButton(Support.getString("INDEX_WIZ_BTTN_ADD_ASC_ARROWS"));
        addDescendingButton = new SybButton(Support.getString("INDEX_WIZ_BTTN_ADD_DESC_ARROWS"));
        removeButton = new SybButton(Support.getString("INDEX_WIZ_BTTN_REMOVE_ARROWS"));
        subPanel.add(addAscendingButton, 0, 0, 1, 1, 0.0, 0.5,
                     GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
                     SQLAnyPanelConstants.INSETS, 0, 0);
        subPanel.add(addDescendingButton, 0, 1, 1, 1, 0.0, 0.0,
                     GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                     SQLAnyPanelConstants.INSETS, 0, 0);
        subPanel.add(removeButton, 0, 2, 1, 1, 0.0, 0.5,
                     GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                     SQLAnyPanelConstants.INSETS, 0, 0);
        add(subPanel, 2, 1, 1, 1, 0.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        // Selected columns list
        subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
        selectedColumnsList = new SQLAnyList();
        selectedColumnsList.getScrollPane().setPreferredSize(new Dimension(125, 100));
        label = new SybLabel(Support.getString("INDEX_WIZ_SNCM_SELECTED_COLUMNS"));
        label.setLabelFor(selectedColumnsList);
        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the label and the list span the
        // rest of the row, above both move buttons placed in grid columns 0 and 1 below.
        subPanel.add(label, 0, 0, 0, 1, 0.0, 0.0,
                     GridBagConstraints.WEST, GridBagConstraints.NONE,
                     SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
        subPanel.add(selectedColumnsList.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0,
                     GridBagConstraints.WEST, GridBagConstraints.BOTH,
                     SQLAnyPanelConstants.INSETS, 0, 0);
        moveUpButton = new SybButton(SQLAnyImageLoader.getImageIcon("moveup", 1001));
        moveUpButton.setToolTipText(Support.getString("INDEX_WIZ_TTIP_MOVE_UP"));
        moveDownButton = new SybButton(SQLAnyImageLoader.getImageIcon("movedown", 1001));
        moveDownButton.setToolTipText(Support.getString("INDEX_WIZ_TTIP_MOVE_DOWN"));
        // Each move button has weightx 0.5, and they are anchored east and west respectively, so
        // the pair meets at the centre under the list.
        subPanel.add(moveUpButton, 0, 2, 1, 1, 0.5, 0.0,
                     GridBagConstraints.EAST, GridBagConstraints.NONE,
                     SQLAnyPanelConstants.INSETS, 0, 0);
        subPanel.add(moveDownButton, 1, 2, 1, 1, 0.5, 0.0,
                     GridBagConstraints.WEST, GridBagConstraints.NONE,
                     SQLAnyPanelConstants.INSETS, 0, 0);
        add(subPanel, 3, 1, 2, 1, 0.5, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        // Spruce up lists
        availableColumnsList.addListSelectionListener(this);
        availableColumnsList.addMouseListener(this);
        // Insert adds the selected available columns as ascending, and Shift+Insert adds them as
        // descending. The events reach actionPerformed with the list as source.
        availableColumnsList.registerKeyboardAction(this, ACTN_ADD_ASC, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), 0);
        availableColumnsList.registerKeyboardAction(this, ACTN_ADD_DESC, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, KeyEvent.SHIFT_MASK), 0);

        // Spruce up buttons
        detailsButton.addActionListener(this);
        addAscendingButton.addActionListener(this);
        addDescendingButton.addActionListener(this);
        removeButton.addActionListener(this);

        selectedColumnsList.addListSelectionListener(this);
        selectedColumnsList.addMouseListener(this);
        selectedColumnsList.registerKeyboardAction(this, ACTN_REMOVE, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), 0);
        // Moving uses the platform menu shortcut modifier with an arrow key. Plain arrows are left
        // to the list for changing the selection.
        selectedColumnsList.registerKeyboardAction(this, ACTN_MOVE_UP, KeyStroke.getKeyStroke(KeyEvent.VK_UP, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()), 0);
        selectedColumnsList.registerKeyboardAction(this, ACTN_MOVE_DOWN, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()), 0);

        moveUpButton.addActionListener(this);
        moveDownButton.addActionListener(this);
    }


    /**
     * Undoes every registration made in _init, then destroys both lists. Each unregistered
     * keystroke must equal the one registered, modifiers included, or its action stays bound.
     */
    void releaseResources()     {
        availableColumnsList.removeListSelectionListener(this);
        availableColumnsList.removeMouseListener(this);
        availableColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
        availableColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, KeyEvent.SHIFT_MASK));
        detailsButton.removeActionListener(this);
        addAscendingButton.removeActionListener(this);
        addDescendingButton.removeActionListener(this);
        removeButton.removeActionListener(this);

        selectedColumnsList.removeListSelectionListener(this);
        selectedColumnsList.removeMouseListener(this);
        selectedColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
        selectedColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        selectedColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        moveUpButton.removeActionListener(this);
        moveDownButton.removeActionListener(this);

        availableColumnsList.destroy();
        selectedColumnsList.destroy();
    }

    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    Database getDatabase() {
        return _database;
    }

    /**
     * Opens one details dialog for each selected available column, in selection order, using the
     * column business object stored as the item's user data.
     */
    private void _showColumnDetails() {
        ColumnBO columnBO;
        int[] indexes = availableColumnsList.getSelectedIndices();
        int n = indexes.length;

        for (int i = 0; i < n; i++) {
            columnBO = (ColumnBO)availableColumnsList.getUserDataAt(indexes[i]);
            ColumnDetailsDialog.showDialog(_parentDialog, columnBO);
        }
    }

    /**
     * Selected columns are matched by display name. If a name is already in the selected list, the
     * entry keeps its position and only its direction icon changes. For example, adding "id" as
     * descending when it is already ascending flips its icon in place. Available columns are never
     * removed, so they can be added again.
     */
    private void _addColumns(boolean ascending) {
        int[] indexes = availableColumnsList.getSelectedIndices();
        int n = indexes.length;

        for (int i = 0; i < n; i++) {
            // check to ensure the column is not already in the selected
            // columns list
            String columnName = availableColumnsList.getTextAt(indexes[i]);
            int index;
            if ((index = selectedColumnsList.findItem(columnName)) == -1) {
                selectedColumnsList.addItem(new SQLAnyIconTextData
                                (ascending ? Constants.ICON_ASCENDING
                                           : Constants.ICON_DESCENDING,
                                 columnName));
            } else {
                // column already exists in the selected columns list
                // change its toggle state to the new setting
                selectedColumnsList.setIconAt(index, ascending ? Constants.ICON_ASCENDING
                                                               : Constants.ICON_DESCENDING);
            }
        }

        enableComponents();
    }

    private void _removeColumns() {
        int[] indexes = selectedColumnsList.getSelectedIndices();

        // Removes from the highest index down, so each removal leaves the remaining lower indices
        // valid. For selection [1, 3], removing 1 first would shift the old item 3 to index 2.
        for (int i = indexes.length - 1; i >= 0; i--) {
            selectedColumnsList.removeItem(indexes[i]);
        }

        enableComponents();
    }

    /**
     * Switches the direction of each selected column. It skips enableComponents because neither
     * the item count nor the selection changes.
     */
    private void _toggleColumns() {
        boolean ascending;
        int[] indexes = selectedColumnsList.getSelectedIndices();
        int n = indexes.length;
        int index;

        for (int i = 0; i < n; i++) {
            index = indexes[i];
            // Compares by reference, so any icon other than the ascending constant is treated as
            // descending and becomes ascending.
            ascending = (selectedColumnsList.getIconAt(index) == Constants.ICON_ASCENDING);
            selectedColumnsList.setIconAt(index, ascending ? Constants.ICON_DESCENDING
                                                           : Constants.ICON_ASCENDING);
        }
    }

    private void _moveColumns(boolean up) {
        int[] selectedIndexes = selectedColumnsList.getSelectedIndices();
        int selectedIndexCount = selectedIndexes.length;
        int itemCount = selectedColumnsList.getItemCount();

        // Nothing moves if nothing is selected or if the selection already touches the edge in the
        // chosen direction. This keeps every target index inside 0 to itemCount - 1, assuming the
        // indices come back in ascending order.
        if (selectedIndexCount == 0 ||
            up && selectedIndexes[0] == 0 ||
            !up && selectedIndexes[selectedIndexCount - 1] == itemCount - 1)
        {
            return;
        }

        // Turned off so the moves and reselection below do not trigger enableComponents for each
        // intermediate selection.
        _processListSelectionEvents = false;

        if (up) {
            // Upward moves go from the first selected item to the last, so each item moves into a
            // slot that has just been vacated. With items a, b, c and selection [1, 2], the list
            // becomes b, c, a and the selection becomes [0, 1].
            for (int i = 0, n = selectedIndexes.length; i < n; i++) {
                int index = selectedIndexes[i];
                selectedColumnsList.moveItem(index, index - 1);
                selectedIndexes[i]--;
            }
        } else {
            // Downward moves go from the last selected item to the first, for the same reason in
            // the opposite direction.
            for (int i = selectedIndexes.length - 1; i >= 0; i--) {
                int index = selectedIndexes[i];
                selectedColumnsList.moveItem(index, index + 1);
                selectedIndexes[i]++;
            }
        }

        // Restores the selection on the shifted indices, so repeated presses keep moving the same
        // block of columns.
        selectedColumnsList.selectItems(selectedIndexes);

        _processListSelectionEvents = true;

        // A single update once the flag is restored, covering all the suppressed selection
        // changes.
        enableComponents();
    }

    private void _fireIndexChanged() {
        // The event carries only the number of columns in the selected list, not their names or
        // directions.
        ULIndexChangeEvent e = new ULIndexChangeEvent(this, selectedColumnsList.getItemCount());

        for (int i = 0, n = _changeListeners.size(); i < n; i++) {
            _changeListeners.get(i).valueChanged(e);
        }
    }

    void addIndexChangeListener(ULIndexChangeListener listener) {
        _changeListeners.add(listener);
    }

    void removeIndexChangeListener(ULIndexChangeListener listener) {
        _changeListeners.remove(listener);
    }

    /** ListSelectionListener method **/
    public void valueChanged(ListSelectionEvent e) {
        // Runs for selection changes in either list, except while _moveColumns has cleared the
        // flag.
        if (_processListSelectionEvents) {
            enableComponents();
        }
    }


    /** MouseListener methods **/

    public void mouseClicked(MouseEvent e) {
        Object source = e.getSource();
        int clickCount = e.getClickCount();

        // Double-clicking an available column adds it as ascending, or as descending if Shift is
        // held. Double-clicking the selected list flips the direction of its selected items. Any
        // click count above one triggers this, so a triple click acts again.
        if (source == availableColumnsList && clickCount > 1) {
            _addColumns(!e.isShiftDown());
        } else if (source == selectedColumnsList && clickCount > 1) {
            _toggleColumns();
        }
    }

    /**
     * The remaining MouseListener methods are required by the interface and do nothing here.
     */
    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    /** ActionListener method **/
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        String command = e.getActionCommand();

        // Keyboard actions registered on a list arrive with that list as the source and one of the
        // ACTN command strings. Buttons are recognised by source alone, and their command is
        // ignored.
        if (source == availableColumnsList) {
            // Events from the list with no command are ignored.
            if (command != null) {
                if (command.equals(ACTN_ADD_ASC)) {
                    _addColumns(true);
                } else if (command.equals(ACTN_ADD_DESC)) {
                    _addColumns(false);
                }
            }
        } else if (source == detailsButton) {
            _showColumnDetails();
        } else if (source == addAscendingButton) {
            _addColumns(true);
        } else if (source == addDescendingButton) {
            _addColumns(false);
        } else if (source == removeButton) {
            _removeColumns();
        } else if (source == selectedColumnsList) {
            // Delete, and the shortcut-modified up and down arrows, on the selected list map to
            // remove, move up and move down, mirroring the buttons.
            if (command != null) {
                if (command.equals(ACTN_REMOVE)) {
                    _removeColumns();
                } else if (command.equals(ACTN_MOVE_UP)) {
                    _moveColumns(true);
                } else if (command.equals(ACTN_MOVE_DOWN)) {
                    _moveColumns(false);
                }
            }
        } else if (source == moveUpButton) {
            _moveColumns(true);
        } else if (source == moveDownButton) {
            _moveColumns(false);
        }
    }

}
