/*
 * Provides a two-tab Swing panel for choosing which tables a publication covers and for editing
 * each article's WHERE clause. initialize stores the database objects and publication and loads
 * its articles. _init then builds both pages, fills the available list with non-system tables,
 * fills the selected and where lists from the articles, and registers this object as listener.
 * Table adds, removes and clause edits are recorded as batched changes in the selected-tables
 * table, each row holding an ArticleData; callers read them back as new Article objects and then
 * call clearBatchedChanges. Every change notifies the registered publication change listeners, and
 * releaseResources must come last since it nulls the fields most methods use.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyBatchedTable;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import welredex.ultralite.Article;
import welredex.ultralite.Database;
import welredex.ultralite.Publication;
import welredex.ultralite.Table;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// **************************************************
// Class: ULPublicationEditor
// **************************************************
// Description:
//   UltraLite publication editor panel.
//
class ULPublicationEditor
    extends SQLAnyGridBagPanel
    implements ListSelectionListener
    ,           MouseListener
    ,           ActionListener
    ,           DocumentListener
{
    //
    // Constants
    //

    public static final int    TABLES_PAGE           = 0;
    /**
     * Tab indexes for selectPage; they match the order in which _init adds the tabs, tables first
     * and where clauses second.
     */
    public static final int    WHERE_PAGE            = 1;
    /**
     * Matches the keyword WHERE in any letter case, but only at the very start of the input (\A)
     * and only when at least one whitespace character follows; for example "where qty > 0" matches
     * up to "qty", while "WHEREAS" or a bare "WHERE" does not.
     */
    public static final Pattern REGEX_WHERE = Pattern.compile(
      "\\AWHERE\\s+", Pattern.CASE_INSENSITIVE);


    private static final byte PUBLICATION     = 0;
    private static final byte DEFINITION      = 1;
    private static final byte TEMPLATE        = 2;
    
    /**
     * Action commands bound to the Insert and Delete keys in _init; actionPerformed compares the
     * incoming command with these to tell a keyboard action from other events on the same table.
     */
    private static final String ACTN_ADD_TABLES    = "0";
    private static final String ACTN_REMOVE_TABLES = "1";

    private static final String STR_ASTERISK    = "*";

    
    //
    // Fields
    //

    private Vector<ULPublicationChangeListener> _changeListeners = new Vector<ULPublicationChangeListener>();

    // Tabbed pane
    private JTabbedPane        _tabbedPane;

    // START: Table page components
    private TablesPage              _tablesPage;
    private WherePage               _wherePage;
    /**
     * Each row holds an SQLAnyIconTextUserData whose user data is the table's TableBO.
     */
    private SQLAnyTable             _availableTablesTable;
    private SybButton               _addTablesButton;
    private SybButton               _removeTablesButton;
    /**
     * Each row's user data is an ArticleData; additions, modifications and deletions are recorded
     * here as batched changes keyed by the table id as a Long.
     */
    private SQLAnyBatchedTable  _selectedTablesTable;
    // END: Table page components
    
    // START: Where page components
    private SQLAnyTable        _whereArticlesTable;
    /**
     * Enabled together with the editor only while a row of the where list is selected.
     */
    private SybLabel            _whereClauseTextLabel;
    private SQLAnyEditor       _whereClauseEditor;
    // END: Where page components
    
    // The database
    private DatabaseBO          _databaseBO;
    /**
     * Taken from _databaseBO in initialize and passed to every Article that
     * ArticleData.createArticle builds.
     */
    private Database            _database;
    
    // The publication being edited.
    private Publication         _publication;
    
    // The list of articles for this panel's publication
    private ArrayList<Article>    _articles;
    
    // Prevents event handling while where clause is being adjusted
    private boolean            _isAdjustingWhereClause;
    
    // **************************************************
    // Method: initialize
    // **************************************************
    // Description:
    //   Initializes this component from the given
    //   publication.
    // 
    void initialize(
        DatabaseBO      databaseBO
        ,Publication    publication
        )
        throws SQLAnyException
    {
        // The fields must be set before _init runs, because _initTables and _initArticles read
        // _databaseBO; a null databaseBO fails at the next line.
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();
        _publication = publication;

        try
        {
            // A SQLException is wrapped in an SQLAnyException with a localized message; in that
            // case _init never runs and the panel stays without components or listeners.
            _articles = publication.getArticles(false);
        }
        catch (SQLException se)
        {
            throw new SQLAnyException(
              Support.getString("ARTICLE_ERRM_LOAD_SET_FAILED"), se);
        }
        // Runs only after _articles is loaded, since _initArticles reads it.
        _init();
    }

    // **************************************************
    // Method: _init
    // **************************************************
    // Description:
    //   Initializes this component. Builds the layout of sub components, populates
    //   tables and selection lists with the appropriate items, and adds
    //   event listeners for the components.
    private void _init()
        throws SQLAnyException
    {
        // The page constructors also create the list, button and editor fields, so the pages must
        // exist before _initTables, _initArticles or any listener registration touches those
        // fields.
        _tabbedPane = new JTabbedPane();
        _tablesPage = new TablesPage();
        _wherePage  = new WherePage();

        // The tables tab is added first so it sits at index TABLES_PAGE, and the where tab second
        // at WHERE_PAGE.
        _tabbedPane.addTab(
            Support.getString("PUBEDIT_TABP_TABLES"),
            _tablesPage);
        _tabbedPane.addTab(
            Support.getString("PUBEDIT_TABP_WHERE_CLAUSES"),
            _wherePage);

        add(_tabbedPane,
            0,0,0,0,1.0,1.0,GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,SQLAnyPanelConstants.INSETS_NONE,0,0);

        // Initialize.
        _initTables();
        // A null article list leaves both the selected-tables list and the where list empty.
        if (_articles != null)
            _initArticles();

        // Enable/disable components.
        _enableComponents();

        
        // Add event listeners.
        _availableTablesTable.addListSelectionListener(this);
        // Double clicks on this list reach mouseClicked, which adds the selected tables.
        _availableTablesTable.addMouseListener(this);
        // The Insert key acts only while this list has focus and arrives in actionPerformed with
        // the table as source and ACTN_ADD_TABLES as command.
        _availableTablesTable.registerKeyboardAction(this,ACTN_ADD_TABLES,
          KeyStroke.getKeyStroke(KeyEvent.VK_INSERT,0),JComponent.WHEN_FOCUSED);
        _addTablesButton.addActionListener(this);
        _removeTablesButton.addActionListener(this);
        _selectedTablesTable.addListSelectionListener(this);
        _selectedTablesTable.addMouseListener(this);
        // The Delete key likewise triggers ACTN_REMOVE_TABLES while the selected list has focus.
        _selectedTablesTable.registerKeyboardAction(this,ACTN_REMOVE_TABLES,
          KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0),JComponent.WHEN_FOCUSED);
        _whereArticlesTable.addListSelectionListener(this);
        // Every text change in the editor reaches _handleDocumentEvent, which writes the clause
        // back unless _isAdjustingWhereClause is set.
        _whereClauseEditor.getDocument().addDocumentListener(this);
    }
    
    // **************************************************
    // Method: releaseResources
    // **************************************************
    // Description:
    //   Removes the event listeners and releases all references.
    // 
    void releaseResources()
    {
        // Remove event listeners.
        _availableTablesTable.removeListSelectionListener(this);
        // Undoes each registration made in _init; because the fields are nulled afterwards, a
        // second call throws a NullPointerException at the first line.
        _availableTablesTable.removeMouseListener(this);
        _availableTablesTable.unregisterKeyboardAction(
          KeyStroke.getKeyStroke(KeyEvent.VK_INSERT,0));
        _addTablesButton.removeActionListener(this);
        _removeTablesButton.removeActionListener(this);
        _selectedTablesTable.removeListSelectionListener(this);
        _selectedTablesTable.removeMouseListener(this);
        _selectedTablesTable.unregisterKeyboardAction(
          KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0));
        _whereArticlesTable.removeListSelectionListener(this);
        _whereClauseEditor.getDocument().removeDocumentListener(this);

        // NULL all fields.
        _tabbedPane             = null;
        // After this, nearly every method of the panel dereferences null; getDatabaseBO and
        // getDatabase return null.
        _tablesPage             = null;
        _wherePage              = null;
        _availableTablesTable   = null;
        _addTablesButton        = null;
        _removeTablesButton     = null;
        _selectedTablesTable    = null;
        _whereArticlesTable     = null;
        _whereClauseTextLabel   = null;
        _whereClauseEditor      = null;
        _databaseBO             = null;
        _database               = null;
        _publication            = null;
        _articles               = null;
    }

    // **************************************************
    // Method: getDatabaseBO
    // **************************************************
    // Description:
    //   Returns the database business object associated this publication editor.
    //
    DatabaseBO getDatabaseBO()
    {
        return _databaseBO;
    }
    
    // **************************************************
    // Method: getDatabase
    // **************************************************
    // Description:
    //   Returns the database associated this publication editor.
    //
    Database getDatabase()
    {
        return _database;
    }
    
    // **************************************************
    // Method: selectPage
    // **************************************************
    // Description:
    //   Selects the page having the given index.
    // 
    void selectPage(
        int    index)
    {
        // Use TABLES_PAGE or WHERE_PAGE; JTabbedPane throws IndexOutOfBoundsException for an index
        // below -1 or at or past the tab count.
        _tabbedPane.setSelectedIndex(index);
    }

    // **************************************************
    // Method: getSelectedTableCount
    // **************************************************
    // Description:
    //   Returns the number of selected tables.
    // 
    int getSelectedTableCount()
    {
        // Reports the current row count of the selected-tables list.
        return _selectedTablesTable.getRowCount();
    }
    
    // **************************************************
    // Method: getBatchedAdditions
    // **************************************************
    // Description:
    //   Returns the set of articles which have been added.
    //
    ArrayList<Article> getBatchedAdditions()
    {
        Article     article;
        ArticleData articleData;

        ArrayList<Article> result = new ArrayList<Article>();
        // Every batched object is an ArticleData, the only type this class hands to the batched
        // table, so the cast holds.
        for (Object object: _selectedTablesTable.getBatchedAdditions())
        {
            articleData = (ArticleData)object;
            // createArticle builds a new Article from the row's current data instead of returning
            // one of the articles loaded in initialize.
            article = articleData.createArticle();
            result.add(article);
        }
        return result;
    }
    
    // **************************************************
    // Method: getBatchedModifications
    // **************************************************
    // Description:
    //   Returns the set of articles that have been modified.
    //  
    ArrayList<Article> getBatchedModifications()
    {
        Article     article;
        ArticleData articleData;

        ArrayList<Article> result = new ArrayList<Article>();
        // Built from the current ArticleData, so the returned Article carries the latest where
        // clause typed in the editor.
        for (Object object: _selectedTablesTable.getBatchedModifications())
        {
            articleData = (ArticleData)object;
            article = articleData.createArticle();
            result.add(article);
        }
        return result;
    }
    
    // **************************************************
    // Method: getBatchedDeletions
    // **************************************************
    // Description:
    //   Returns the set of articles that have been removed.
    // 
    ArrayList<Article> getBatchedDeletions()
    {
        Article     article;
        ArticleData articleData;

        ArrayList<Article> result = new ArrayList<Article>();
        // The ArticleData stored by _removeTables still holds the table name and clause, so the
        // removed article can be rebuilt here.
        for (Object object: _selectedTablesTable.getBatchedDeletions())
        {
            articleData = (ArticleData)object;
            article = articleData.createArticle();
            result.add(article);
        }
        return result;
    }

    // **************************************************
    // Method: clearBatchedChanges
    // **************************************************
    // Description:
    //   Clears the set of additions, modifications, and deletions.
    // 
    void clearBatchedChanges()
    {
        // Without this call after the caller applies the changes, the three getters keep returning
        // the same batch.
        _selectedTablesTable.clearBatchedChanges();
    }
    
    // **************************************************
    // Method: addPublicationChangeListener
    // **************************************************
    // Description:
    //   Adds the given listener to receive publication change events.
    //  
    void addPublicationChangeListener(
        ULPublicationChangeListener      listener)
    {
        // Vector allows duplicates, so a listener added twice is notified twice per change.
        _changeListeners.add(listener);
    }

    // **************************************************
    // Method: removePublicationChangeListener
    // **************************************************
    // Description:
    //   Removes the given listener from receiving publication change events.
    // 
    void removePublicationChangeListener(
        ULPublicationChangeListener      listener)
    {
        // Vector.remove drops only the first matching entry.
        _changeListeners.remove(listener);
    }

    // **************************************************
    // Method: firePublicationChanged
    // **************************************************
    // Description:
    //   Notifies all change listeners of the publication changes.
    //
    protected void firePublicationChanged()
    {
        // Notify all interested parties that the publication changed.
        ULPublicationChangeEvent      changeEvent;
        ULPublicationChangeListener   listener;
        int                                 n;
        int                                 i;

        // A single event object is passed to each listener in registration order.
        changeEvent = new ULPublicationChangeEvent(this);
        n = _changeListeners.size();
        for (i = 0; i < n; i++)
        {
            listener = _changeListeners.get(i);
            listener.valueChanged(changeEvent);
        }
    }

    
    // **************************************************
    // Method: _initTables
    // **************************************************
    // Description:
    //   Initializes the tables selection list with the database's non-system
    //   tables.
    // 
    private void _initTables()
        throws SQLAnyException
    {
        TableBO      tableBO;
        Table        table;
        TableSetBO   tableSetBO;
        Iterator     tableBOs;

        tableSetBO = _databaseBO.getTableSetBO();
        // Each item is expected to be a TableBO; the cast fails for anything else.
        tableBOs = tableSetBO.getItems(1);
        while (tableBOs.hasNext())
        {
            tableBO = (TableBO)tableBOs.next();
            table = tableBO.getTable();
            // System tables are left out, so they can never be offered for a publication.
            if (!table.isSystemTable())
            {
                _availableTablesTable.addRow(new Object[] {
                  new SQLAnyIconTextUserData(
                    tableBO.getImage(),
                    table.getName(),
                    tableBO)
                  });
            }
        }
    }

    // **************************************************
    // Method: _initArticles
    // **************************************************
    // Description:
    //   Initializes both the selected tables selection list and the "where page"
    //   articles selection list with the the available publication articles.
    // 
    private void _initArticles()
        throws SQLAnyException
    {
        Iterator<Article>    iterator;
        Article              article;
        ArticleData          articleData;
        TableBO              tableBO;
        TableSetBO           tableSetBO;
        String               tableName;

        iterator = _articles.iterator();
        tableSetBO = _databaseBO.getTableSetBO();
        while (iterator.hasNext())
        {
            article = iterator.next();
            tableName = article.getTableName();
            // Looked up by table name to get the icon shown in both lists.
            tableBO = (TableBO)tableSetBO.getItem(tableName);
            articleData = new ArticleData(article);

            // Populate the SELECTED tables table.
            _selectedTablesTable.addRow(new Object[] {
              new SQLAnyIconTextUserData(
                tableBO.getImage(),
                tableName,
                articleData)
              });

            // Populate the WHERE page.
            _whereArticlesTable.addRow(new Object[] {
              new SQLAnyIconTextUserData(
                tableBO.getImage(),
                tableName,
                tableBO)
              });
        }
    }

    // **************************************************
    // Method: _getSelectedTablesRowIndexForTable
    // **************************************************
    // Description:
    //   Returns the row index of the given table within the selected table components.
    // 
    private int _getSelectedTablesRowIndexForTable(
        long    tableId)
    {
        ArticleData    articleData;
        int             n;
        int             i;
        
        // A linear scan over rows comparing table ids; it returns the first matching row, or -1
        // when the table is absent or the list is empty.
        n = _selectedTablesTable.getRowCount();
        for (i = 0; i < n; i++)
        {
            articleData = (ArticleData)_selectedTablesTable.getUserDataAt(i,0);
            if (articleData.getTableId() == tableId)
                return i;
        }
        return -1;
    }
    
    // **************************************************
    // Method: _getWhereArticlesRowIndexForTable
    // **************************************************
    // Description:
    //   Returns the row index of the article within the "where" articles components.
    // 
    private int _getWhereArticlesRowIndexForTable(
        long    tableId)
    {
        TableBO    tableBO;
        int             n;
        int             i;
        
        // Same scan over the where list, reading the id through each row's TableBO; -1 when
        // absent.
        n = _whereArticlesTable.getRowCount();
        for (i = 0; i < n; i++)
        {
            tableBO = (TableBO)_whereArticlesTable.getUserDataAt(i,0);
            if (tableBO.getTable().getId() == tableId)
                return i;
        }
        return -1;
    }
    
    // **************************************************
    // Method: _addTables
    // **************************************************
    // Description:
    //   Adds the available tables to the table selection list.
    //
    private void _addTables()
    {
        ArticleData   articleData;
        int[]           rows;
        int            row;
        int             n;
        int             i;
        String         tableName;
        TableBO        tableBO;
        Table          table;
        long            tableId;

        // Works on every row selected in the available list, in the order getSelectedRows gives
        // them.
        rows = _availableTablesTable.getSelectedRows();
        n = rows.length;
        for (i = 0; i < n; i++)
        {
            row = rows[i];
            tableBO = (TableBO)_availableTablesTable.getUserDataAt(row,0);
            table = tableBO.getTable();
            tableId = table.getId();
            tableName = table.getName();
            // A table already in the selected list is skipped, so each table id has at most one
            // row; selecting A and B with A present adds only B and fires one change.
            if (_getSelectedTablesRowIndexForTable(tableId) == -1)
            {
                // A new ArticleData starts with no where clause.
                articleData = new ArticleData(table);
                // Recorded as a pending addition keyed by the table id, not written to the
                // publication here.
                _selectedTablesTable.addBatchedAddition(
                  new Long(tableId), articleData, new Object[] {
                    new SQLAnyIconTextUserData(
                      tableBO.getImage(),
                      tableName,
                      articleData)
                    });
                // A matching where row is added at once so a clause can be entered for the new
                // table before the changes are applied.
                _whereArticlesTable.addRow(new Object[] {
                  new SQLAnyIconTextUserData(
                    tableBO.getImage(),
                    tableName,
                    tableBO)
                  });

                // Fires once for each table actually added.
                firePublicationChanged();
            }
        }
        
        // Refreshes button and editor states after the lists changed.
        _enableComponents();
    }
    
    // **************************************************
    // Method: _removeTables
    // **************************************************
    // Description:
    //   Removes the selected tables from the table selection list.
    // 
    private void _removeTables()
    {
        ArticleData    articleData;
        int[]           rows;
        int            row;
        int             index;
        int             n;
        long            tableId;
        
        // getSelectedRows returns indexes in ascending order, which the reverse loop below relies
        // on.
        rows = _selectedTablesTable.getSelectedRows();
        n = rows.length;
        // Walks from the highest selected row down so each removal does not shift the rows still
        // to be processed; with rows {1,3}, row 3 goes first and row 1 keeps its index.
        for (int i = n - 1; i >= 0; i--)
        {
            row = rows[i];
            articleData = (ArticleData)_selectedTablesTable.getUserDataAt(row,0);
            tableId = articleData.getTableId();
            
            // The ArticleData travels with the deletion so getBatchedDeletions can rebuild the
            // Article.
            _selectedTablesTable.addBatchedDeletion(new Long(tableId),articleData,row);
            // Removes the matching where row, if present, so the where page lists only tables
            // still in the publication.
            if ((index = _getWhereArticlesRowIndexForTable(tableId)) != -1)
                _whereArticlesTable.removeRow(index);
            
            // Fires once per removed table.
            firePublicationChanged();
        }
        
        _enableComponents();
    }
    
    // **************************************************
    // Method: _refreshWhereClause
    // **************************************************
    // Description:
    //   Updates the where clause panel when a selected article changes.
    // 
    private void _refreshWhereClause()
    {
        ArticleData    articleData;
        int             row;
        int             index;
        TableBO        tableBO;
        
        row = _whereArticlesTable.getSelectedRow();
        // The flag makes _handleDocumentEvent ignore the document events that setText below
        // raises, so showing a clause is not recorded as an edit.
        _isAdjustingWhereClause = true;
        if (row != -1)
        {
            tableBO = (TableBO)_whereArticlesTable.getUserDataAt(row,0);
            // The where row's table is found in the selected list by id to read that article's
            // stored clause.
            if ((index = _getSelectedTablesRowIndexForTable(
              tableBO.getTable().getId())) != -1)
            {
                articleData = (ArticleData)_selectedTablesTable.getUserDataAt(index,0);
                _whereClauseEditor.setText(articleData.getWhereClause());
            }
        }
        else
            _whereClauseEditor.setText("");
        // Cleared only after setText, so later typing is handled again.
        _isAdjustingWhereClause = false;
        
        // Enables the editor and its label only while an article is selected.
        _enableComponents();
    }
    
    // **************************************************
    // Method: _updateWhereClause
    // **************************************************
    // Description:
    //   Updates the where clause which has been adjusted in the where page.
    // 
    private void _updateWhereClause()
    {
        ArticleData    articleData;
        int             row;
        int             index;
        TableBO        tableBO;
        long            tableId; 
        Table          table;
        String         tableName;
        String         whereClause;
        Matcher        matcher;
        
        // The where list is single-selection, so this row names the one article being edited.
        row = _whereArticlesTable.getSelectedRow();
        if (row != -1)
        {
            tableBO = (TableBO)_whereArticlesTable.getUserDataAt(row,0);
            tableId = tableBO.getTable().getId();
            table = tableBO.getTable();
            tableName = table.getName();
            if ((index = _getSelectedTablesRowIndexForTable(tableId)) != -1)
            {
                articleData = (ArticleData)_selectedTablesTable.getUserDataAt(index,0);
                // The text is trimmed before the keyword test; "  where qty > 0 " becomes "where
                // qty > 0", the match ends at index 6, and "qty > 0" is stored; empty text stores
                // "".
                whereClause = _whereClauseEditor.getText().trim();
                // Strip a leading WHERE keyword.
                matcher = REGEX_WHERE.matcher(whereClause);
                if (matcher.find())
                    whereClause = whereClause.substring(matcher.end());
                articleData.setWhereClause(whereClause);
                // Recorded as a pending modification keyed by the table id, replacing the display
                // row at the matching index; this runs on every document event, so each keystroke
                // records it again.
                _selectedTablesTable.addBatchedModification(new Long(tableId),articleData,index,
                  new Object[] {
                    new SQLAnyIconTextUserData(
                      tableBO.getImage(),
                      tableName,
                      articleData)
                    });
            }
        }
        
        // Fires even when no where row is selected.
        firePublicationChanged();
        _enableComponents();
    }
    
    // **************************************************
    // Method: _enableComponents
    // **************************************************
    // Description:
    //   Enables or disables components based on the states of the table selection
    //   tables.
    // 
    private void _enableComponents()
    {
        // The add button needs a selection in the available list and the remove button one in the
        // selected list.
        _addTablesButton.setEnabled(!_availableTablesTable.isSelectionEmpty());
        _removeTablesButton.setEnabled(!_selectedTablesTable.isSelectionEmpty());
        
        boolean      isWhereArticleSelected;
        
        // The clause editor and label are usable only while a where article is selected, so typing
        // always has a target row.
        isWhereArticleSelected = !_whereArticlesTable.isSelectionEmpty();
        _whereClauseTextLabel.setEnabled(isWhereArticleSelected);
        _whereClauseEditor.setEnabled(isWhereArticleSelected);
    }
    
    /*== TablesPage ==============================================
     *  Class: TablesPage (private inner class)
     *------------------------------------------------------------
     *  Description:
     *     Adds articles to the publication.
     */
    private class TablesPage
        extends SQLAnyGridBagPanel
    {
        //
        // Constructors
        //
        
        TablesPage()
        {
            // This constructor assigns fields of the enclosing editor as a side effect, which is
            // why _init builds the pages before anything else.
            SQLAnyGridBagPanel   subPanel;
            SybLabel              availableTablesTextLabel;
            SybLabel              selectedTablesTextLabel;

            // **************************************************
            // WEST WIDEST table panel.
            // **************************************************
            // Table panel.
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            // A single name column; row user data is set by _initTables.
            _availableTablesTable = new SQLAnyTable(new String[] {
              Support.getString("TBLH_NAME")
              });
            _availableTablesTable.setColumnToolTips(new String[] {
              Support.getString("TBLH_NAME_TTIP")
              });
            availableTablesTextLabel = new SybLabel(Support.getString("PUBEDIT_LBCM_AVAILABLE_TABLES"));
            availableTablesTextLabel.setLabelFor(_availableTablesTable);
            
            subPanel.add(availableTablesTextLabel,0,0,1,1,0.0,0.0,
              GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_FIRST,0,0);
            subPanel.add(_availableTablesTable.getScrollPane(),0,1,1,1,1.0,1.0,
              GridBagConstraints.WEST,GridBagConstraints.BOTH,SQLAnyPanelConstants.INSETS,0,0);

            // Table panel constraints.
            add(subPanel,0,0,1,1,0.5,1.0,GridBagConstraints.WEST,
              GridBagConstraints.BOTH,SQLAnyPanelConstants.INSETS_NONE,0,0);
            
            // **************************************************
            // CENTER SKINNIEST table panel.
            // **************************************************
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            // The button texts come from localized resources.
            _addTablesButton = new SybButton(Support.getString("PUBEDIT_BTTN_TABLE_ADD_ARROWS"));
            _removeTablesButton = new SybButton(Support.getString("PUBEDIT_BTTN_TABLE_REMOVE_ARROWS"));
            // Each button cell gets half of the extra height; anchoring add to the bottom of the
            // upper cell and remove to the top of the lower one keeps the pair together at the
            // vertical center.
            subPanel.add(_addTablesButton,0,0,1,1,0.0,0.5,
              GridBagConstraints.SOUTH,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS,0,0);
            subPanel.add(_removeTablesButton,0,1,1,1,0.0,0.5,
              GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS,0,0);
              
            add(subPanel,1,0,1,1,0.0,1.0,GridBagConstraints.WEST,
              GridBagConstraints.VERTICAL,SQLAnyPanelConstants.INSETS_NONE,0,0);

            // **************************************************
            // EAST WIDEST table panel.
            // **************************************************
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _selectedTablesTable = new SQLAnyBatchedTable(
              true, new String[] {
                Support.getString("TBLH_NAME")
                });
            _selectedTablesTable.setColumnToolTips(new String[] {
              Support.getString("TBLH_NAME_TTIP")
              });
            selectedTablesTextLabel = new SybLabel(Support.getString("PUBEDIT_LBCM_SELECTED_TABLES"));
            selectedTablesTextLabel.setLabelFor(_selectedTablesTable);

            subPanel.add(selectedTablesTextLabel,0,0,1,1,0.0,0.0,
              GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_FIRST,0,0);
            subPanel.add(_selectedTablesTable.getScrollPane(),0,1,1,1,1.0,1.0,
              GridBagConstraints.WEST,GridBagConstraints.BOTH,SQLAnyPanelConstants.INSETS,0,0);

            // Table panel constraints.
            add(subPanel,2,0,1,1,0.5,1.0,GridBagConstraints.WEST,
              GridBagConstraints.BOTH,SQLAnyPanelConstants.INSETS_NONE,0,0);
            
        }
    }


    /*== WherePage ===============================================
     *  Class: WherePage (private inner class)
     *------------------------------------------------------------
     *  Description:
     *     Sets the where clause for the selected TABLE with respect to this
     *     publication.
     */
    private class WherePage
        extends SQLAnyGridBagPanel
    {
        //
        // Constructors
        //
        
        WherePage()
        {
            // **************************************************
            // TOP LEFT table.
            // **************************************************
            _whereArticlesTable = new SQLAnyTable(new String[] {
              Support.getString("TBLH_NAME")
              });
            _whereArticlesTable.setColumnToolTips(new String[] {
              Support.getString("TBLH_NAME_TTIP")
              });
            // Single selection keeps getSelectedRow meaningful for _refreshWhereClause and
            // _updateWhereClause.
            _whereArticlesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Fixes the list's preferred size at 200 by 100 pixels, the same as the editor below.
            _whereArticlesTable.getScrollPane().setPreferredSize(
              new Dimension(200,100));
            
            SybLabel  whereArticlesTextLabel = new SybLabel(Support.getString("PUBEDIT_LBCM_WHERE_ARTICLES"));
            whereArticlesTextLabel.setLabelFor(_whereArticlesTable);
              
            // Panel constraints
            add(whereArticlesTextLabel,0,0,1,1,0.0,0.0,
              GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_FIRST,0,0);
            // The list and the editor each take a weighty of 0.5, so they share extra height
            // evenly.
            add(_whereArticlesTable.getScrollPane(),0,1,1,1,1.0,0.5,
              GridBagConstraints.WEST,GridBagConstraints.BOTH,SQLAnyPanelConstants.INSETS,0,0);

            // **************************************************
            // FINISHED TOP LEFT table.
            // **************************************************

            // **************************************************
            // BOTTOM LEFT text component.
            // **************************************************
            _whereClauseEditor = new SQLAnyEditor();
            _whereClauseEditor.getScrollPane().setPreferredSize(
              new Dimension(200,100));
            _whereClauseTextLabel = new SybLabel(Support.getString("PUBEDIT_SNCM_WHERE_CLAUSE"));
            _whereClauseTextLabel.setLabelFor(_whereClauseEditor);

            // Panel constraints
            add(_whereClauseTextLabel,0,2,1,1,0.0,0.0,
              GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_FIRST,0,0);
            // Row 3 places the editor below its label in row 2.
            add(_whereClauseEditor.getScrollPane(),0,3,1,1,1.0,0.5,
              GridBagConstraints.WEST,GridBagConstraints.BOTH,SQLAnyPanelConstants.INSETS,0,0);
        }
    }


    /*== ArticleData =============================================
     *  Class: ArticleData (private inner class)
     *------------------------------------------------------------
     *  Description:
     *     User data used by the "selected tables" table selection list during
     *     article creation.
     */
    private class ArticleData
    {
        //
        // Fields
        //
        
        private long        _tableId;
        /**
         * The table name is all createArticle passes to the Article to identify the table; the id
         * is used only to match rows.
         */
        private String     _tableName;
        private String     _whereClause;
        
        //
        // Constructors
        //
        
        ArticleData(
            Table        table)
        {
            // Used for tables newly added in _addTables; the where clause stays null until edited.
            _tableId = table.getId();
            _tableName = table.getName();
        }
        
        ArticleData(
            Article          article)
            throws SQLAnyException
        {
            // Used for existing articles, copying the stored where clause so the editor can show
            // it.
            _tableId = article.getTableId();
            _tableName = article.getTableName();
            _whereClause = article.getWhereClause();
        }
        
        //
        // Instance methods
        //
        
        //== CLASS OPERATIONS =======================================
        
        long getTableId()
        {
            return _tableId;
        }
        
        String getTableName()
        {
            return _tableName;
        }
        
        //== WHERE CLAUSE METHODS ===================================
        
        String getWhereClause()
        {
            return _whereClause;
        }
        
        void setWhereClause(
            String whereClause)
        {
            _whereClause = whereClause;
        }
        
        //== ARTICLE CREATION =======================================
        
        // Creates an article using this instance's current settings.
        Article createArticle()
        {
            // Uses the enclosing editor's _database and _publication, so it must run before
            // releaseResources nulls them.
            Article      article =
              new Article(_database,_publication);
              
            article.setTableName(_tableName);
            article.setWhereClause(_whereClause);
            return article;
        }
        
        //
        // Overrides
        //
        
        @Override
        public String toString()
        {
            // Produces the table name followed by ": ", so a table named Orders gives "Orders: ".
            StringBuffer     buffer = new StringBuffer(128);
            
            buffer.append(_tableName);
            buffer.append(": ");
            return buffer.toString();
        }
    }


    //
    // EVENT HANDLERS
    //

    //== LIST-SELECTION EVENT HANDLER =================================
    
    public void valueChanged(
        ListSelectionEvent   e)
    {
        Object   source;
        
        source = e.getSource();
        // The events come from the tables' selection models, so the source is compared with each
        // model rather than with the table.
        if (source == _availableTablesTable.getSelectionModel() ||
            source == _selectedTablesTable.getSelectionModel())
        {
            _enableComponents();
        }
        else if (source == _whereArticlesTable.getSelectionModel())
        {
            // Choosing a where article loads its clause into the editor.
            _refreshWhereClause();
        }
    }
    
    //== MOUSE EVENT HANDLER ==========================================
    
    public void mouseClicked(
        MouseEvent      e)
    {
        int      clickCount;
        
        clickCount = e.getClickCount();
        // Single clicks only change the selection; two or more clicks add or remove the selected
        // tables.
        if (clickCount <= 1)
            return;
            
        Object   source;
        
        source = e.getSource();
        if (source == _availableTablesTable)
            _addTables();
        else if (source == _selectedTablesTable)
            _removeTables();
    }
    
    /**
     * Required by MouseListener; only clicks are handled.
     */
    public void mouseEntered(MouseEvent e)
    {
    }
    
    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }
    
    public void mouseReleased(MouseEvent e)
    {
    }
    
    //== ACTION EVENT HANDLER =========================================
    
    public void actionPerformed(
        ActionEvent    e)
    {
        Object   source;
        String   command;
        
        source = e.getSource();
        command = e.getActionCommand();
        // Table sources come from the key bindings, so the command is checked; button sources need
        // no check.
        if (source == _availableTablesTable)
        {
            if (command != null && command.equals(ACTN_ADD_TABLES))
                _addTables();
        }
        else if (source == _addTablesButton)
        {
            _addTables();
        }
        else if (source == _removeTablesButton)
        {
            _removeTables();
        }
        else if (source == _selectedTablesTable)
        {
            if (command != null && command.equals(ACTN_REMOVE_TABLES))
                _removeTables();
        }
    }

    //== DOCUMENT EVENT HANDLING ======================================
    
    public void changedUpdate(
        DocumentEvent    e)
    {
        // changedUpdate, insertUpdate and removeUpdate all go to one handler, so any text change
        // is treated alike.
        _handleDocumentEvent(e);
    }
    
    public void insertUpdate(
        DocumentEvent    e)
    {
        _handleDocumentEvent(e);
    }
    
    public void removeUpdate(
        DocumentEvent    e)
    {
        _handleDocumentEvent(e);
    }
    
    private void _handleDocumentEvent(
        DocumentEvent    e)
    {
        Object     source;
        
        source = e.getDocument();
        // Events raised while _refreshWhereClause fills the editor are skipped, as
        // _isAdjustingWhereClause is set for that time.
        if (source == _whereClauseEditor.getDocument() &&
            !_isAdjustingWhereClause)
        {
            _updateWhereClause();
        }
    }
    
}
