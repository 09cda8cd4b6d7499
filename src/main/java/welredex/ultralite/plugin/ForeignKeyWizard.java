/*
 * Drives a three-page modal wizard that builds a foreign key on one table and creates it in the
 * database. The first page picks the referenced table and a name, and its verify collects that
 * table's primary key and unique constraints into shared fields. The second page reads those
 * fields to map each referenced column to a same-typed column of the foreign table, or to a new
 * one. Its verify works out whether nulls are required, forbidden or optional, which the third
 * page shows as a checkbox. Each page writes its choices into the shared Index, and the wizard's
 * deploy creates it and adds it to the index set.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyIconable;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPropertyData;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTable;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeEvent;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeListener;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Column;
import welredex.ultralite.Database;
import welredex.ultralite.Index;
import welredex.ultralite.IndexColumn;
import welredex.ultralite.Table;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ForeignKeyWizard
extends SQLAnyBaseWizardDialogController {
  /**
   * @return the result of rendering the dialog, or <code>false</code>
   * if the wizard could not be created.
   */
  static boolean showDialog(Window parent, IndexSubSetBO indexSubSetBO) {
    // The controller is built before any dialog settings so a failed constructor can be reported
    // and the dialog never shown.
    SCDialogSupport ds = Support.createDialogSupport(parent);
    try {
      ds.setDialogController(new ForeignKeyWizard(ds, indexSubSetBO));
    } catch (SQLAnyException e) {
      Support.handleSQLAnyException(parent, e, indexSubSetBO.getIndexSetBO().getDatabaseBO().getDatabase());
      return false;
    }
    ds.setTitle(Support.getString("FKEY_WIZ_WINT"));
    ds.setResizable(true);
    ds.setStandardButtons(true);
    ds.setHelpButton(false);
    ds.setModal(true);
    // Runs the modal dialog and returns its outcome.
    return ds.render();
  }

  private static final Icon ICON_FKEY_WIZ = SQLAnyImageLoader.getImageIcon("fkeywiz", 1005);
  private static final ImageIcon ICON_COLUMN_ASCENDING = SQLAnyImageLoader.getImageIcon("columnascending", 1001);
  private static final ImageIcon ICON_COLUMN_DESCENDING = SQLAnyImageLoader.getImageIcon("columndescending", 1001);

  /**
   * The Boolean user data marks the sort direction; the references page's deploy reads it back to
   * set each index column's ascending flag.
   */
  private static final SQLAnyIconTextUserData ORDER_ASCENDING = new SQLAnyIconTextUserData(ICON_COLUMN_ASCENDING, Support.getString("TBLC_ASCENDING"), Boolean.TRUE);
  private static final SQLAnyIconTextUserData ORDER_DESCENDING = new SQLAnyIconTextUserData(ICON_COLUMN_DESCENDING, Support.getString("TBLC_DESCENDING"), Boolean.FALSE);

  /**
   * Three-valued null requirement computed by the references page's verify and read by the options
   * page: TRUE forces nulls allowed, FALSE forbids them, UNDEFINED leaves the choice to the user.
   */
  private static final byte TRISTATE_TRUE = 1;
  private static final byte TRISTATE_FALSE = 0;
  private static final byte TRISTATE_UNDEFINED = -1;

  /**
   * Shown as the first choice when no foreign column matches by name, and compared by text in the
   * references page's deploy to detect rows that need a new column.
   */
  private static String STR_ADD_COLUMN = Support.getString("FKEY_WIZ_CMBO_ADD_COLUMN");

  /**
   * Set once in the constructor from the index subset and used by every page.
   */
  private IndexSetBO _indexSetBO;
  private TableBO _foreignTableBO;
  private Table _foreignTable;
  private DatabaseBO _databaseBO;
  private Database _database;
  private Index _index;
  /**
   * Columns of the foreign table in the order its BO returns them; this order decides the order of
   * candidates in each row's drop-down.
   */
  private ArrayList<ColumnBO> _foreignTableColumnBOs;

  /**
   * Filled by the table page's verify and read by the references page; they stay null until the
   * first page has been verified, so the references page must not refresh before that.
   */
  private TableBO _primaryTableBO;
  private IndexSubBO _primaryTablePrimaryKeyBO;
  private ArrayList<IndexSubBO> _primaryTableUniqueConstraintBOs;

  /**
   * Written by the references page's verify and read by the options page's refresh and
   * enableComponents.
   */
  private byte _allowsNullRequirement;
  private boolean _canSetNull;
  private boolean _canSetDefault;
  /**
   * Number of rows mapped to a new column; when above zero, deploy refreshes the foreign table BO
   * so the added columns appear.
   */
  private int _addColumnCount;

  /**
   * Held so each page can flag the later pages for refresh when its own choices change.
   */
  private ForeignKeyWizReferencesPage _referencesPage;
  private ForeignKeyWizUniquePage _uniquePage;

  /**
   * @param indexSubSetBO Must not be <code>null</code>.
   */
  private ForeignKeyWizard(SCDialogSupport ds,
                           IndexSubSetBO indexSubSetBO)
  throws SQLAnyException {
    // Passes a three-slot array, which the body fills with the three pages in display order.
    super(ds, new SCPageController[3]);

    _indexSetBO = indexSubSetBO.getIndexSetBO();
    _foreignTableBO = indexSubSetBO.getTableBO();
    _foreignTable = _foreignTableBO.getTable();
    _databaseBO = _indexSetBO.getDatabaseBO();
    _database = _databaseBO.getDatabase();

    // The Index starts as a foreign key on the foreign table; name, referenced table, columns,
    // null and check-on-commit flags are filled in by the pages.
    _index = new Index(_database);
    _index.setTableName(_foreignTable.getName());
    _index.setIndexType(Index.TYPE_FOREIGN_KEY);

    _foreignTableColumnBOs = new ArrayList<ColumnBO>();
    for (Iterator columnBOs = _foreignTableBO.getItems(2); columnBOs.hasNext();) {
      ColumnBO columnBO = (ColumnBO)columnBOs.next();
    
      _foreignTableColumnBOs.add(columnBO);
    }
  
    // Page order matters: the table page's verify fills the shared fields that the references page
    // reads, and that page's verify fills the null requirement the options page reads.
    _pageControllers[0] = new ForeignKeyWizTablePage(ds);
    _pageControllers[1] = _referencesPage = new ForeignKeyWizReferencesPage(ds);
    _pageControllers[2] = _uniquePage = new ForeignKeyWizUniquePage(ds);
  }

  /**
   * Expects _index to already carry the name, referenced table, columns and options set by the
   * pages; creates it, then registers it in the index set.
   */
  public boolean deploy() {
    try {
      _index.create();
      _indexSetBO.addToAll(_index);

      if (_addColumnCount > 0) {
        _foreignTableBO.refresh();
      }

      return true;
    } catch (SQLException e) {
      Support.showSQLException(getJDialog(), e, Support.getString(("FKEY_ERRM_CREATE_FAILED")));
    }

    return false;
  }

  /**
   * Drops every reference the wizard holds before the base class releases the pages.
   */
  public void releaseResources() {
    _indexSetBO = null;
    _foreignTableBO = null;
    _foreignTable = null;
    _databaseBO = null;
    _database = null;
    _index = null;
    _foreignTableColumnBOs = null;
    _primaryTableBO = null;
    _primaryTablePrimaryKeyBO = null;
    _primaryTableUniqueConstraintBOs = null;
    _referencesPage = null;
    _uniquePage = null;

    super.releaseResources();
  }

  /**
   * First page: lists the database's non-system tables to reference and proposes a key name that
   * follows the selected table until the user types their own.
   */
  private class ForeignKeyWizTablePage
  extends SQLAnyBaseWizardPageController
  implements ListSelectionListener, DocumentListener {
    /**
     * True only while _updateForeignKeyName writes the field, so the document events it causes are
     * not taken as the user typing.
     */
    private boolean _isAutomaticallyUpdatingName;
    /**
     * Set once the user types a non-empty name; clearing the field resets it to false, so the name
     * follows the selected table again.
     */
    private boolean _isNameOverridden;
    private SybMultiLineLabel _introTextMultiLineLabel;
    private SybLabel _primaryTableTextLabel;
    private SQLAnyTable _primaryTableTable;
    private SybLabel _nameTextLabel;
    private SQLAnyTextField _nameTextField;

    private ForeignKeyWizTablePage(SCDialogSupport ds)
    throws SQLAnyException {
      super(
        ds,
        ICON_FKEY_WIZ,
        Support.getString("FKEY_WIZ_TITLE_NAME"),
        Support.getString("FKEY_WIZ_DESCR_NAME"));
      _introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_INTRO"));
      _panel.add(_introTextMultiLineLabel,
        0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

      // Single-column, single-selection list; each row carries its TableBO as user data for
      // verify.
      _primaryTableTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
        new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"))});
      _primaryTableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      _primaryTableTable.getScrollPane().setPreferredSize(new Dimension(500, 200));
      _primaryTableTextLabel = new SybLabel(Support.getString("FKEY_WIZ_QUEM_TABLE"));
      _primaryTableTextLabel.setLabelFor(_primaryTableTable);
      _panel.add(_primaryTableTextLabel,
        0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(_primaryTableTable.getScrollPane(),
        0, 2, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

      _nameTextField = new SQLAnyTextField();
      _nameTextField.setPreferredWidth(500);
      _nameTextLabel = new SybLabel(Support.getString("FKEY_WIZ_QUEM_NAME"));
      _nameTextLabel.setLabelFor(_nameTextField);
      _panel.add(_nameTextLabel,
        0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(_nameTextField,
        0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

      _init();
    }

    /**
     * Rows are added before the listeners are attached, so filling the list does not run the name
     * or refresh logic.
     */
    private void _init()
    throws SQLAnyException {
      for (Iterator tableBOs = _databaseBO.getTableSetBO().getItems(1); tableBOs.hasNext();) {
        TableBO tableBO = (TableBO)tableBOs.next();
        Table table = tableBO.getTable();
    
        // System tables cannot be picked as the referenced table.
        if (table.isSystemTable()) {
          continue;
        }
    
        _primaryTableTable.addRow(
          new Object[] { new SQLAnyIconTextUserData(tableBO.getImage(), table.getName(), tableBO) });
      }

      _primaryTableTable.addListSelectionListener(this);
      _nameTextField.getDocument().addDocumentListener(this);
    }

    /**
     * Proceeding needs a selected table and a name that is not blank after trimming; verify
     * depends on this, since it reads the selected row without checking for -1.
     */
    public void enableComponents() {
      setProceedButtonsEnabled(_primaryTableTable.getSelectedRow() != -1
        && _nameTextField.getText().trim().length() > 0);
    }

    /**
     * Copies the selected table's name into the name field, e.g. selecting Orders proposes Orders;
     * with no selection the field is cleared.
     */
    private void _updateForeignKeyName() {
      if (_isNameOverridden) {
        return;
      }

      _isAutomaticallyUpdatingName = true;

      int row;
      if ((row = _primaryTableTable.getSelectedRow()) != -1) {
        _nameTextField.setText(_primaryTableTable.getTextAt(row, 0));
      } else {
        _nameTextField.setText("");
      }

      _isAutomaticallyUpdatingName = false;
    }

    /**
     * Reads the referenced table's constraints, stores them for the next page, then rejects a name
     * that already exists among the foreign table's indexes.
     */
    public boolean verify() {
      int row = _primaryTableTable.getSelectedRow();
      TableBO primaryTableBO = (TableBO)_primaryTableTable.getUserDataAt(row, 0);
      Table primaryTable = primaryTableBO.getTable();
      IndexSubBO primaryKeyBO = null;
      ArrayList<IndexSubBO> uniqueConstraintBOs = new ArrayList<IndexSubBO>();
      String name = _nameTextField.getText().trim();

      try {
        // Only IndexSubBO items are kept; if more than one primary key item appears, the last one
        // wins, and unique constraints keep their listed order.
        for (Iterator items = primaryTableBO.getConstraintSetBO().getItems(1); items.hasNext();) {
          Object item;
          if (!((item = items.next()) instanceof IndexSubBO)) {
            continue;
          }
    
          IndexSubBO indexSubBO = (IndexSubBO)item;
          byte indexType = indexSubBO.getIndexBO().getIndex().getIndexType();
    
          if (indexType == Index.TYPE_PRIMARY_KEY) {
            primaryKeyBO = indexSubBO;
          } else if (indexType == Index.TYPE_UNIQUE_CONSTRAINT) {
            uniqueConstraintBOs.add(indexSubBO);
          }
        }

        // These are stored before the duplicate-name check, so they hold the selected table's
        // constraints even when verify returns false.
        _primaryTableBO = primaryTableBO;
        _primaryTablePrimaryKeyBO = primaryKeyBO;
        _primaryTableUniqueConstraintBOs = uniqueConstraintBOs;

        try {
          IndexSubSetBO indexSubSetBO = _foreignTableBO.getIndexSetBO();

          // The lookup key combines the typed name and the referenced table's name through
          // IndexBO.getDisplayName; a hit means the name is taken, and focus returns to the field.
          if (indexSubSetBO.getItem(IndexBO.getDisplayName(name, primaryTableBO.getTable().getName())) != null) {
            Support.showError(getJDialog(), Support.getString("INDEX_ERRM_NAME_EXISTS"));
            _nameTextField.requestFocusInWindow();
            return false;
          }
        } catch (SQLAnyException e) {
          Support.showSQLAnyException(getJDialog(), e);
          return false;
        }
      } catch (SQLAnyException e) {
        Support.showSQLAnyException(getJDialog(), e);
        return false;
      }

      // Only reached after all checks pass, so _index is never given a rejected name.
      _index.setName(name);
      _index.setPrimaryTableName(primaryTable.getName());

      return true;
    }

    public void releaseResources() {
      _primaryTableTable.removeListSelectionListener(this);
      _nameTextField.getDocument().removeDocumentListener(this);

      _primaryTableTable.destroy();

      super.releaseResources();
    }

    /**
     * A new referenced table changes what both later pages show, so both are flagged to rebuild.
     */
    public void valueChanged(ListSelectionEvent e) {
      _updateForeignKeyName();
      _referencesPage.setRefresh();
      _uniquePage.setRefresh();
      enableComponents();
    }

    public void changedUpdate(DocumentEvent e) {
      _handleDocumentEvent();
    }

    public void insertUpdate(DocumentEvent e) {
      _handleDocumentEvent();
    }

    public void removeUpdate(DocumentEvent e) {
      _handleDocumentEvent();
    }

    /**
     * All three document callbacks funnel here so any edit updates the override flag and the
     * buttons.
     */
    private void _handleDocumentEvent() {
      if (!_isAutomaticallyUpdatingName) {
        _isNameOverridden = _nameTextField.getText().length() > 0;
      }

      enableComponents();
    }
  }

  /**
   * Second page: chooses the referenced key (primary key or one unique constraint) and maps each
   * of its columns to a foreign column, with order, in a property table.
   */
  private class ForeignKeyWizReferencesPage
  extends SQLAnyBaseWizardPageController
  implements ItemListener, SQLAnyPropertyTableChangeListener {
    /**
     * Blocks itemStateChanged while the unique-constraint combo is being cleared and refilled, so
     * each added item does not rebuild the column table.
     */
    private boolean _isProcessingItemEvent;
    private boolean _isProcessingListSelectionEvent;
    private SybMultiLineLabel _referencesTextMultiLineLabel;
    private SybRadioButton _primaryKeyRadioButton;
    private SybRadioButton _uniqueConstraintRadioButton;
    private SQLAnyComboBox _uniqueConstraintComboBox;
    private SQLAnyPropertyTable _columnsPropertyTable;
    private SybMultiLineLabel _columnsTextMultiLineLabel;

    private ForeignKeyWizReferencesPage(SCDialogSupport ds) {
      super(
        ds,
        ICON_FKEY_WIZ,
        Support.getString("FKEY_WIZ_TITLE_REFERENCE"),
        Support.getString("FKEY_WIZ_DESCR_REFERENCE"),
        16777312);
      _referencesTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_QUES_REFERENCES"));
      _panel.add(_referencesTextMultiLineLabel,
        0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

      _primaryKeyRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADB_PRIMARY_KEY"));
      _uniqueConstraintRadioButton = new SybRadioButton(Support.getString("FKEY_WIZ_RADC_UNIQUE_CONSTRAINT"));
      _uniqueConstraintComboBox = new SQLAnyComboBox();
      SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _primaryKeyRadioButton, _uniqueConstraintRadioButton });
      _panel.add(_primaryKeyRadioButton,
        0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
      _panel.add(_uniqueConstraintRadioButton,
        0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
      _panel.add(_uniqueConstraintComboBox,
        1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

      _columnsPropertyTable = new SQLAnyPropertyTable(new SQLAnyTableColumnInfo[] {
        new SQLAnyTableColumnInfo(Support.getString("TBLH_FOREIGN_COLUMN"), Support.getString("TBLH_FOREIGN_COLUMN_TTIP")),
        new SQLAnyTableColumnInfo(Support.getString("TBLH_ORDER"), Support.getString("TBLH_ORDER_TTIP")),
        new SQLAnyTableColumnInfo(Support.getString("TBLH_PRIMARY_COLUMN"), Support.getString("TBLH_PRIMARY_COLUMN_TTIP"))
        });
      _columnsPropertyTable.setColumnWidthToFit(1, new SQLAnyIconTextUserData[] {ORDER_ASCENDING, ORDER_DESCENDING });
      _columnsPropertyTable.getScrollPane().setPreferredSize(new Dimension(500, 150));
      _columnsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_COLUMNS"));
      _panel.add(_columnsTextMultiLineLabel,
        0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
      _panel.add(_columnsPropertyTable.getScrollPane(),
        0, 4, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

      _init();
    }

    private void _init() {
      _primaryKeyRadioButton.addItemListener(this);
      _uniqueConstraintRadioButton.addItemListener(this);
      _uniqueConstraintComboBox.addItemListener(this);
      _columnsPropertyTable.addPropertyTableChangeListener(this);
    }

    /**
     * Rebuilds the page from the shared fields set by the table page's verify.
     */
    public void refresh() {
      _isProcessingItemEvent = true;

      _uniqueConstraintComboBox.clear();

      // Each combo item carries its IndexSubBO as user data, which _refreshColumnsPropertyTable
      // reads back.
      for (int i = 0, n = _primaryTableUniqueConstraintBOs.size(); i < n; i++) {
        IndexSubBO uniqueConstraintBO = _primaryTableUniqueConstraintBOs.get(i);

        _uniqueConstraintComboBox.addItem(
          new SQLAnyIconTextUserData(
            uniqueConstraintBO.getImage(),
            uniqueConstraintBO.getIndexBO().getDisplayConstraintName(true),
            uniqueConstraintBO));
      }

      _isProcessingItemEvent = false;

      // Picks the primary key when the table has one, otherwise the unique-constraint choice;
      // changing the radio selection fires itemStateChanged, which rebuilds the columns.
      if (_primaryTablePrimaryKeyBO != null) {
        _primaryKeyRadioButton.setSelected(true);
      } else {
        _uniqueConstraintRadioButton.setSelected(true);
      }

      // Called directly as well, because setSelected on an already-selected button fires no item
      // event and the table would keep the old table's rows.
      _refreshColumnsPropertyTable();
    }

    /**
     * Builds one row per column of the chosen key: the foreign column drop-down, the sort order
     * and the referenced column.
     */
    private void _refreshColumnsPropertyTable() {
      try {
        Iterator indexColumnBOs;

        // When the primary key radio is selected the primary key BO is non-null, because refresh
        // selects it only then and enableComponents disables it otherwise.
        if (_primaryKeyRadioButton.isSelected()) {
          indexColumnBOs = _primaryTablePrimaryKeyBO.getIndexBO().getItems(3);
        } else {
          IndexSubBO uniqueConstraintBO = (IndexSubBO)_uniqueConstraintComboBox.getSelectedUserData();

          // With no unique constraint available, e.g. a table with no keys, the combo has no
          // selection and an empty iterator leaves the table with no rows.
          indexColumnBOs = (uniqueConstraintBO != null) ? uniqueConstraintBO.getIndexBO().getItems(3) : new ArrayList<Object>().iterator();
        }

        ArrayList<ColumnBO> primaryColumnBOs = new ArrayList<ColumnBO>();

        // Index columns are matched to the referenced table's column BOs by display name, keeping
        // the key's column order.
        while (indexColumnBOs.hasNext()) {
          IndexColumnBO indexColumnBO = (IndexColumnBO)indexColumnBOs.next();
          ColumnBO columnBO = (ColumnBO)_primaryTableBO.getItem(indexColumnBO.getDisplayName());

          primaryColumnBOs.add(columnBO);
        }

        // Any open cell editor is stopped before the rows it edits are cleared.
        _columnsPropertyTable.stopCellEditing();
        _columnsPropertyTable.clear();

        for (ColumnBO primaryColumnBO : primaryColumnBOs) {
          Column primaryColumn = primaryColumnBO.getColumn();
          String primaryColumnName = primaryColumn.getName();
          String primaryColumnType = primaryColumn.getDisplayDataType();
          int matchIndex = -1;
          ArrayList<SQLAnyIconTextUserData> foreignColumnCandidates = new ArrayList<SQLAnyIconTextUserData>();

		  int j = 0;
          // Only foreign columns whose display data type equals the referenced column's become
          // candidates; j counts candidates, so matchIndex is a position in the candidate list,
          // not in the column list.
          for (int i = 0, n = _foreignTableColumnBOs.size(); i < n; i++) {
            ColumnBO foreignTableColumnBO = _foreignTableColumnBOs.get(i);
            Column foreignTableColumn = foreignTableColumnBO.getColumn();
            String foreignTableColumnName = foreignTableColumn.getName();
            String foreignTableColumnType = foreignTableColumn.getDisplayDataType();

            if (foreignTableColumnType.equals(primaryColumnType)) {
              foreignColumnCandidates.add(
                new SQLAnyIconTextUserData(foreignTableColumnBO.getImage(), foreignTableColumnName, foreignTableColumnBO));

              // The first same-typed column with an equal name is the default, e.g. referenced id
              // INT against foreign a VARCHAR, id INT, b INT gives candidates id, b and matchIndex
              // 0.
              if ((matchIndex == -1)
                  && foreignTableColumnName.equals(primaryColumnName)) {
                matchIndex = j;
              }
              j++;
            }
          }

          // With no name match, the add-column entry, with null user data, goes in front; with
          // foreign b INT only the list becomes add-column, b and add-column is the default.
          // matchIndex is only used when nothing was inserted, so the shift does not affect it.
          if (matchIndex == -1) {
            foreignColumnCandidates.add(0,
              new SQLAnyIconTextUserData(
                Constants.ICON_NEW_COLUMN,
                STR_ADD_COLUMN,
                null));
          }

          Object[] candidates = foreignColumnCandidates.toArray(new Object[foreignColumnCandidates.size()]);

          // Each row starts ascending and offers both directions.
          Object orderValue = new OrderPropertyData(4, ORDER_ASCENDING, new SQLAnyIconTextUserData[] { ORDER_ASCENDING, ORDER_DESCENDING });

          _columnsPropertyTable.addRow(
            new Object[] { new ForeignColumnPropertyData(4, (matchIndex == -1) ? candidates[0] : candidates[matchIndex], candidates), orderValue, new SQLAnyIconTextData(primaryColumnBO.getImage(), primaryColumnName) });
        }
      } catch (SQLAnyException e) {
        Support.showSQLAnyException(getJDialog(), e);
      }

      // Changed rows change the null requirement, so the options page is flagged to rebuild.
      _uniquePage.setRefresh();
    }

    /**
     * Each radio is enabled only when its kind of key exists, and the combo only while the
     * unique-constraint radio is selected.
     */
    public void enableComponents() {
      boolean hasPrimaryKey = _primaryTablePrimaryKeyBO != null;
      boolean hasUniqueConstraints = _primaryTableUniqueConstraintBOs.size() > 0;
      boolean areColumnsSelected = !_columnsPropertyTable.isSelectionEmpty();
      boolean areColumnsEmpty = _columnsPropertyTable.getRowCount() == 0;

      _primaryKeyRadioButton.setEnabled(hasPrimaryKey);
      _uniqueConstraintRadioButton.setEnabled(hasUniqueConstraints);
      _uniqueConstraintComboBox.setEnabled(hasUniqueConstraints && _uniqueConstraintRadioButton.isSelected());
    }

    /**
     * Shifts the selected rows one place up or down as a block and keeps them selected; it does
     * nothing when nothing is selected or the block already touches that edge.
     */
    private void _moveColumns(boolean up) {
      int[] selectedRows = _columnsPropertyTable.getSelectedRows();
      int selectedRowCount = selectedRows.length;
      int rowCount = _columnsPropertyTable.getRowCount();

      _columnsPropertyTable.stopCellEditing();

      if ((selectedRowCount == 0)
          || (up && (selectedRows[0] == 0))
          || (!up && (selectedRows[selectedRowCount - 1] == (rowCount - 1)))) {
        return;
      }

      _isProcessingListSelectionEvent = true;

      // Going up, rows are moved in ascending order so each lands in the slot above before the
      // next one moves; the index array is adjusted to match.
      if (up) {
        for (int i = 0, n = selectedRows.length; i < n; i++) {
          int index = selectedRows[i];

          _columnsPropertyTable.moveRow(index, index, index - 1);
          selectedRows[i]--;
        }
      } else {
        // Going down, rows are moved from the bottom so a row never lands on a selected row that
        // has not moved yet, e.g. selection 2, 3 moves 3 to 4, then 2 to 3.
        for (int i = selectedRows.length - 1; i >= 0; i--) {
          int index = selectedRows[i];

          _columnsPropertyTable.moveRow(index, index, index + 1);
          selectedRows[i]++;
        }
      }

      // Reselects the shifted indexes, e.g. 3, 4 after the example above.
      _columnsPropertyTable.selectRows(selectedRows);

      _isProcessingListSelectionEvent = false;

      enableComponents();
    }

    /**
     * Classifies each row's foreign column as new, nullable and having a default, then derives the
     * null requirement and the add-column count for later steps.
     */
    public boolean verify() {
      int columnCount = _columnsPropertyTable.getRowCount();
      int addColumnCount = 0;
      int allowsNullCount = 0;
      int hasDefaultCount = 0;

      _columnsPropertyTable.stopCellEditing();

      try {
        for (int i = 0, n = columnCount; i < n; i++) {
          ForeignColumnPropertyData propertyData = (ForeignColumnPropertyData)_columnsPropertyTable.getValueAt(i, 0);
          SQLAnyIconTextUserData iconTextUserData = (SQLAnyIconTextUserData)propertyData.value;
          ColumnBO foreignColumnBO = (ColumnBO)iconTextUserData.userData;

          // Null user data marks the add-column entry, meaning the foreign column does not exist
          // yet.
          if (foreignColumnBO == null) {
            addColumnCount++;
          } else {
            Column foreignColumn = foreignColumnBO.getColumn();

            if (foreignColumn.isNullAllowed()) {
              allowsNullCount++;
            }

            String foreignColumnValue = foreignColumn.getValue();

            // A non-empty column value is counted as having a default; null and an empty string
            // both count as none.
            if (foreignColumnValue != null
                && foreignColumnValue.length() > 0) {
              hasDefaultCount++;
            }
          }
        }

        // New columns on a foreign table that has rows force TRUE; no new columns and no nullable
        // column force FALSE; otherwise UNDEFINED. E.g. two rows, one new, table not empty gives
        // TRUE.
        if (addColumnCount > 0
            && !_foreignTable.isEmpty()) {
          _allowsNullRequirement = TRISTATE_TRUE;
        } else if (addColumnCount == 0
                   && allowsNullCount == 0) {
          _allowsNullRequirement = TRISTATE_FALSE;
        } else {
          _allowsNullRequirement = TRISTATE_UNDEFINED;
        }

        // Both hold only when every row maps to an existing column with that property; with zero
        // rows both become true since 0 equals 0.
        _canSetNull = (allowsNullCount == columnCount);
        _canSetDefault = (hasDefaultCount == columnCount);

        _addColumnCount = addColumnCount;

        return true;
      } catch (SQLException e) {
        Support.showSQLException(getJDialog(), e, Support.getString("TABLE_ERRM_LOAD_ROW_COUNT_FAILED"));
      }

      return false;
    }

    /**
     * Turns each row into an IndexColumn on _index, in table row order.
     */
    public boolean deploy() {
      ArrayList<IndexColumn> indexColumns = new ArrayList<IndexColumn>();

      _columnsPropertyTable.stopCellEditing();

      for (int i = 0, n = _columnsPropertyTable.getRowCount(); i < n; i++) {
        String foreignColumnName = _columnsPropertyTable.getTextAt(i, 0);
        String primaryColumnName = _columnsPropertyTable.getTextAt(i, 2);

        // A new foreign column is named after the referenced column it maps to.
        if (foreignColumnName.equals(STR_ADD_COLUMN)) {
          foreignColumnName = primaryColumnName;
        }

        OrderPropertyData orderPropertyData = (OrderPropertyData)_columnsPropertyTable.getValueAt(i, 1);
        SQLAnyIconTextUserData iconTextUserData = (SQLAnyIconTextUserData)orderPropertyData.value;
        // Reads the Boolean stored as user data in ORDER_ASCENDING or ORDER_DESCENDING.
        boolean isAscending = ((Boolean)(iconTextUserData.getUserData())).booleanValue();

        IndexColumn indexColumn = new IndexColumn(_database, _index);
        indexColumn.setName(foreignColumnName);
        indexColumn.setPrimaryName(primaryColumnName);
        // The sequence is the row position, so the displayed order becomes the key's column order.
        indexColumn.setSequence((short)i);
        indexColumn.setAscending(isAscending);
        indexColumns.add(indexColumn);
      }

      _index.setColumns(indexColumns);

      return true;
    }

    public void releaseResources() {
      _primaryKeyRadioButton.removeItemListener(this);
      _uniqueConstraintRadioButton.removeItemListener(this);
      _uniqueConstraintComboBox.removeItemListener(this);
      _columnsPropertyTable.removePropertyTableChangeListener(this);

      _columnsPropertyTable.destroy();

      super.releaseResources();
    }

    /**
     * Ignores events raised by refresh while the combo is refilled.
     */
    public void itemStateChanged(ItemEvent e) {
      if (_isProcessingItemEvent) {
        return;
      }

      // Only SELECTED events rebuild, so switching radios or combo items rebuilds once rather than
      // again for the DESELECTED event.
      if (e.getStateChange() == ItemEvent.SELECTED) {
        _refreshColumnsPropertyTable();
        enableComponents();
      }
    }

    /**
     * Any edit to a row's foreign column or order can change the null requirement, so the options
     * page is flagged to rebuild.
     */
    public void valueChanged(SQLAnyPropertyTableChangeEvent e) {
      _uniquePage.setRefresh();
    }
  }

  /**
   * Last page: shows the allows-null choice dictated by the references page and a check-on-commit
   * option, and writes both into _index.
   */
  private class ForeignKeyWizUniquePage
  extends SQLAnyBaseWizardPageController
  implements ItemListener {
    private SybMultiLineLabel _allowsNullTextMultiLineLabel;
    private SybMultiLineLabel _allowsNullTextMultiLineLabel2;
    private SybCheckBox _allowsNullCheckBox;
    private SybMultiLineLabel _noteTextMultiLineLabel;
    private SybCheckBox _checkOnCommitCheckBox;
    private SybMultiLineLabel _checkOnCommitTextMultiLineLabel;
    private SybLabel _finishLabel;

    private ForeignKeyWizUniquePage(SCDialogSupport ds) {
      super(
        ds,
        ICON_FKEY_WIZ,
        Support.getString("FKEY_WIZ_TITLE_OPTIONS"),
        Support.getString("FKEY_WIZ_DESCR_OPTIONS"),
        16777280);
      _allowsNullTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_ALLOWS_NULL"));
      _panel.add(_allowsNullTextMultiLineLabel,
        0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
      _allowsNullTextMultiLineLabel2 = new SybMultiLineLabel(Support.getString("FKEY_WIZ_QUES_ALLOWS_NULL"));
      _panel.add(_allowsNullTextMultiLineLabel2,
        0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
      _allowsNullCheckBox = new SybCheckBox(Support.getString("FKEY_WIZ_CHKB_ALLOWS_NULL"));
      _panel.add(_allowsNullCheckBox,
        0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _noteTextMultiLineLabel = new SybMultiLineLabel();
      _panel.add(_noteTextMultiLineLabel,
        0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
      _checkOnCommitTextMultiLineLabel = new SybMultiLineLabel(Support.getString("FKEY_WIZ_SENT_CHECK_ON_COMMIT"));
      _checkOnCommitCheckBox = new SybCheckBox(Support.getString("FKEY_WIZ_CHKB_CHECK_ON_COMMIT"));
      _panel.add(_checkOnCommitTextMultiLineLabel,
        0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
      _panel.add(_checkOnCommitCheckBox,
        0, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(Box.createGlue(),
        0, 8, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
      _finishLabel = new SybLabel(Support.getString("FKEY_WIZ_SENT_FINISH"));
      _panel.add(_finishLabel,
        0, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      _init();
    }

    private void _init() {
      _allowsNullCheckBox.addItemListener(this);
    }

    /**
     * TRUE and FALSE fix the checkbox and show a note saying so; UNDEFINED starts it unchecked and
     * hides the note.
     */
    public void refresh() {
      switch (_allowsNullRequirement) {
      case TRISTATE_FALSE:
        _allowsNullCheckBox.setSelected(false);
        _noteTextMultiLineLabel.setVisible(true);
        _noteTextMultiLineLabel.setText(Support.getString("FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE"));
        break;
      case TRISTATE_TRUE:
        _allowsNullCheckBox.setSelected(true);
        _noteTextMultiLineLabel.setVisible(true);
        _noteTextMultiLineLabel.setText(Support.getString("FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE"));
        break;
      default:
        _allowsNullCheckBox.setSelected(false);
        _noteTextMultiLineLabel.setVisible(false);
        break;
      }
    }

    /**
     * The checkbox is editable only when the null requirement leaves the choice to the user.
     */
    public void enableComponents() {
      _allowsNullCheckBox.setEnabled(_allowsNullRequirement == TRISTATE_UNDEFINED);
    }

    /**
     * Copies both checkbox states into _index before the wizard creates it.
     */
    public boolean deploy() {
      _index.setNullAllowed(_allowsNullCheckBox.isSelected());
      _index.setCheckOnCommit(_checkOnCommitCheckBox.isSelected());

      return true;
    }

    public void releaseResources() {
      _allowsNullCheckBox.removeItemListener(this);

      super.releaseResources();
    }

    /**
     * Re-applies the enable rule after the checkbox changes.
     */
    public void itemStateChanged(ItemEvent e) {
      enableComponents();
    }
  }

  /**
   * Drop-down cell value for the foreign column; the value must be a SQLAnyIconTextUserData, whose
   * icon is shown beside the text.
   */
  private class ForeignColumnPropertyData
  extends SQLAnyPropertyData
  implements SQLAnyIconable {
    ForeignColumnPropertyData(int type, Object value, Object[] options) {
      super(type, value, options);
    }

    /**
     * The icon always comes from the current value, so setIcon has nothing to store.
     */
    public Icon getIcon() {
      return (value != null) ? ((SQLAnyIconTextUserData)value).icon : null;
    }

    public void setIcon(Icon icon) {
    }
  }

  /**
   * Drop-down cell value for the sort order, showing the ascending or descending icon of the
   * chosen item; the value must be a SQLAnyIconTextUserData.
   */
  private class OrderPropertyData
  extends SQLAnyPropertyData
  implements SQLAnyIconable {
    OrderPropertyData(int type, Object value, Object[] options) {
      super(type, value, options);
    }

    public Icon getIcon() {
      return (value != null) ? ((SQLAnyIconTextUserData)value).icon : null;
    }

    public void setIcon(Icon icon) {
    }
  }
}
