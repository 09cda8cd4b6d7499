/*
 * Shows synchronization sessions in a sortable, single-selection table inside its own scroll pane,
 * backed by a SyncTableModel that is created on the first setWorkerData call and reused
 * afterwards. Sessions come in through setWorkerData, addSyncSession or replaceSyncSession, but
 * the view only changes when doUpdates runs. doUpdates pushes the batched model changes, keeps the
 * selected session selected and follows the last row if the user had scrolled to the end.
 * Selection changes go to a SelectionManager, and selectSession brings a session back into view,
 * with a flag that stops the two from echoing each other. Visible columns, their order and their
 * widths are stored in settings under numbered VisibleColumn and ColumnWidth keys, rebuilt by
 * updateColumns and updated by the column listeners.
 */
package welredex.ml.monitor;

import com.sybase.sortableTable.SortableTable;
import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;

import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

//////////////////////////////////////////////////////////////////////////////
///
///     Table listing the synchronization sessions
///
//////////////////////////////////////////////////////////////////////////////
class SyncTable
    extends SortableTable
    implements SyncSessionList, MouseListener,
            KeyListener, AdjustmentListener
{
    private SyncTableModel _model;
    private JScrollPane _scroll;
    private SelectionManager _selectionManager;
    private boolean _isSelectionChanging;

    /**
     * Holds every column taken out of the column model, keyed by its header text, so updateColumns
     * and defaultColumns can put columns back by name.
     */
    private Hashtable<String,TableColumn> _unusedColumns;

    /**
     * True while this class rearranges columns itself, so columnMoved and columnMarginChanged
     * don't write those moves back into settings.
     */
    private boolean _updatingColumns = false;
    private int _lastSortColumn = -1;

    private SyncColumnNames _colNames;

    /**
     * Set by adjustmentValueChanged when the vertical bar reaches its end, so that doUpdates keeps
     * the last row in view as rows arrive.
     */
    private boolean _scrollToBottom = false;
    /**
     * True while doUpdates scrolls on its own, so adjustmentValueChanged doesn't mistake that
     * scroll for a user action.
     */
    private boolean _isUpdateScrolling = false;

    private JScrollBar _hScroll;
    private JScrollBar _vScroll;

    static final int DEFAULT_COLUMN_WIDTH = 90;

    SyncTable(SelectionManager manager)
    {
        super();
        _scroll = new JScrollPane(this);
        // Automatic resizing is off so the widths restored from settings are kept, and a
        // horizontal scroll bar appears instead of squeezing the columns.
        setAutoResizeMode(AUTO_RESIZE_OFF);
        getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);

        _selectionManager = manager;

        addMouseListener(this);
        addKeyListener(this);

        _unusedColumns = new Hashtable<String,TableColumn>();

        _colNames = new SyncColumnNames();

        setDefaultRenderer(Boolean.class, 
            new Renderers.BooleanTableCellRenderer());

        setDefaultRenderer(Date.class,
            new Renderers.DateCellRenderer(MLMonitor.settings.getFullDateFormat()));

        // The pane and both bars report mouse events to this table, which is why mouseClicked
        // checks the event source before opening a property sheet.
        _scroll.addMouseListener(this);
        _vScroll = _scroll.getVerticalScrollBar();
        _vScroll.addMouseListener(this);
        _vScroll.addAdjustmentListener(this);
        _hScroll = _scroll.getHorizontalScrollBar();
        _hScroll.addMouseListener(this);

        if ( Platform.isMacOS() )
        {
            _scroll.setVerticalScrollBarPolicy(JScrollPane.
                VERTICAL_SCROLLBAR_ALWAYS);

            _scroll.setHorizontalScrollBarPolicy(JScrollPane.
                HORIZONTAL_SCROLLBAR_ALWAYS);
        }
    }
    /**
     * Detaches the model from its sessions and clears the scroll pane; _scroll is null afterwards,
     * so no other method may be called after this one.
     */
    void fini()
    {
        if(_model != null)
        {
            _model.removeData();
            _model = null;
        }

        DialogUtils.removeComponents(_scroll);
        _scroll = null;
        _selectionManager = null;
    }
    void setWorkerData(MLStatus status)
    {
        // The model is created once and reused; removeData detaches the old sessions' listeners
        // before the new list is loaded.
        SyncTableModel model = _model;
        if(model == null)
        {
            model = new SyncTableModel();
            _model = model;
        }
        else
        {
            model.removeData();
        }

        if(status != null)
            model.setData(status.getSyncSessions());
        else
            model.setData(null);

        tableChanged(null);
        // setModel rebuilds the table's columns from the model, so updateColumns must run after it
        // to restore the saved column layout.
        setModel(model);
        getSelectionModel().setSelectionMode(
            ListSelectionModel.SINGLE_SELECTION);
        _isSelectionChanging = false;

        updateColumns();

        /* only update if we are given new data */
        if(status != null)
            doUpdates();
    }
    
    /**
     * Remembers the selected row as a model index before the insert and maps it back to a view
     * index afterwards, because sorting can move the row.
     */
    void addSyncSession(SyncSession session)
    {
        int selectedRow = getSelectedRow();
        if(selectedRow >= 0)
            selectedRow = convertRowIndexToModel(selectedRow);

        _model.addRow(session);
        
        if(selectedRow >= 0)
        {
            selectedRow = convertRowIndexToView(selectedRow);
            // In single-selection mode the selection model keeps only the second index, so this
            // selects just selectedRow.
            getSelectionModel().setSelectionInterval(0, selectedRow);
        }
        else
        {
            getSelectionModel().clearSelection();
        }
    }

    void replaceSyncSession(
        SyncSession oldSession,
        SyncSession newSession)
    {
        _model.replaceRow(oldSession, newSession);
    }

    JScrollPane getComponent() {return _scroll;}
    
    /**
     * Reacts only to the final event of a selection gesture. With no selection the row stays -1
     * and getSessionAtRow returns null, so the manager is told that nothing is selected.
     */
    public void valueChanged(ListSelectionEvent event)
    {
        super.valueChanged(event);
        if(_model == null) return;        
        if(!event.getValueIsAdjusting())
        {
            int selectedRow = getSelectedRow();
            if (selectedRow >= 0)
                selectedRow = convertRowIndexToModel(selectedRow);
            SyncSession session = (_model.getSessionAtRow(selectedRow));
            // The flag makes selectSession ignore any call back from the manager during this
            // notification, which would otherwise select the row again.
            _isSelectionChanging = true;
            _selectionManager.selectionChanged(1, session);
            _isSelectionChanging = false;
        }
    }

    public void selectSession(SyncSession session)
    {
        if(_isSelectionChanging)
            return;

        if(session!=null)
        {
            int index=_model.getIndexOfSession(session);
            
            if(index >= 0)
                index = convertRowIndexToView(index);

            // Column 1 is used to build the rectangle, so the table scrolls vertically to the row.
            scrollRectToVisible(getCellRect(index, 1, false));
            getSelectionModel().setSelectionInterval(0, index);
        }
        else
        {
            getSelectionModel().clearSelection();
        }
    }

    /**
     * Moves every column into _unusedColumns, then adds back the columns listed under
     * VisibleColumn0, VisibleColumn1 and so on until the first missing key. Each column gets the
     * width stored at the same position, or 90 if none is stored. If VisibleColumn0 is missing,
     * defaultColumns fills in the defaults and saves them.
     */
    public void updateColumns()
    {
        TableColumnModel columnModel = getColumnModel();

        _updatingColumns = true;

        while(columnModel.getColumnCount() > 0)
        {
            TableColumn column = columnModel.getColumn(0);
            // Header values are the model's column names, the same names _colNames.getName
            // returns, so the lookup below finds the column again.
            String headerValue = (String)column.getHeaderValue();
            _unusedColumns.put(headerValue, column);
            columnModel.removeColumn(column);
        }

        int i = 0;
        int value = 0;

        while(value != -1)
        {
            String keyString = "VisibleColumn" + i;
            value = MLMonitor.settings.getIntProperty(keyString, -1);

            if(value != -1)
            {
                // Get string of column
                String columnString = _colNames.getName(value);

                TableColumn column;
                column = _unusedColumns.get(columnString);

                keyString = "ColumnWidth" + i;
                int width = MLMonitor.settings.getIntProperty(
                    keyString, DEFAULT_COLUMN_WIDTH);
                column.setPreferredWidth(width);

                columnModel.addColumn(column);
            }
            else
            {
                keyString = "VisibleColumn" + i;
                MLMonitor.settings.removeProperty(keyString);

                if (i == 0)
                {
                    defaultColumns();
                }
            }

            i++;
        }
        _updatingColumns = false;
    }

    // Restores the default set of visible columns and their widths
    private void defaultColumns()
    {
        TableColumnModel columnModel = getColumnModel();

        String[] names = _colNames.getDefaultNames();
        int[] ids = _colNames.getDefaultIds();

        int length = names.length;

        for(int i = 0; i < length; i++)
        {
            String keyString = "VisibleColumn"+i;

            MLMonitor.settings.setIntProperty(keyString, ids[i]);

            keyString = "ColumnWidth" + i;
            MLMonitor.settings.setIntProperty(
                keyString, DEFAULT_COLUMN_WIDTH);

            columnModel.addColumn(_unusedColumns.get(names[i]));
        }
    }

    /**
     * Records the selected session before the model refreshes, because firing a data change resets
     * both the selection and the sorted row order. Afterwards it looks the session up again and
     * reselects it by its new view index.
     */
    public void doUpdates()
    {
        _isUpdateScrolling = true;

        SyncSession oldSession = null;

        if(_model.getRowCount() >= 0)
        {
            int selectedRow = getSelectedRow();
            if(selectedRow >= 0)
            {
                int realRow = convertRowIndexToModel(selectedRow);
                oldSession = _model.getSessionAtRow(realRow);
            }
        }

        _model.doUpdates();

        if(oldSession!=null)
        {
            int index = _model.getIndexOfSession(oldSession);
            if(index >= 0)
            {
                int newIndex = convertRowIndexToView(index);
                getSelectionModel().setSelectionInterval(0, newIndex);
            }
            else
            {
                getSelectionModel().clearSelection();
            }
        }

        // The target rectangle keeps the current x and width and takes only the last row's y and
        // height, so only the vertical position changes.
        if ( _scrollToBottom )        
        {
            Rectangle cellRect = getCellRect(
                    _model.getRowCount() - 1, 1, false);
            Rectangle visibleRect  = getVisibleRect();

            scrollRectToVisible(new Rectangle((int)visibleRect.getX(),
                                              (int)cellRect.getY(),
                                              (int)visibleRect.getWidth(),
                                              (int)cellRect.getHeight()));
        }

        _isUpdateScrolling = false;
    }

    void updateReplacementPolicy()
    {
        _model.updateReplacementPolicy();
    }

    /**
     * A double-click in the table body with a row selected opens the property sheet for that row's
     * session. Clicks that come from the header, the pane or the scroll bars are ignored here.
     */
    public void mouseClicked(MouseEvent event)
    {
        if (event.getSource() != getTableHeader() &&
            event.getSource() != _scroll &&
            event.getSource() != _hScroll &&
            event.getSource() != _vScroll &&
            event.getClickCount() == 2 &&
            getSelectedRow() != -1)
        {
            int selectedRow = getSelectedRow();

            if(selectedRow > -1)
            {
                selectedRow = convertRowIndexToModel(selectedRow);
            }

            SyncSession session = _model.getSessionAtRow(selectedRow);
            SyncPropertySheet.showPropertySheet(
                MainWindow.getFrame(), session);
        }

        // Clicks on the bars or the pane also give the table keyboard focus, so Enter works
        // without first clicking a row.
        requestFocusInWindow();

        super.mouseClicked(event);
    }

    public void mousePressed(MouseEvent event)
    {
        requestFocusInWindow();

        super.mousePressed(event);
    }

    public void keyTyped(KeyEvent event)
    {}

    public void keyReleased(KeyEvent event)
    {}

    /**
     * Enter opens the selected session's property sheet. The key code is then changed, so handling
     * that runs later no longer sees the event as Enter.
     */
    public void keyPressed(KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(getSelectedRow() != -1)
            {
                int selectedRow = convertRowIndexToModel(getSelectedRow());
                SyncSession session = 
                    _model.getSessionAtRow(selectedRow);
                SyncPropertySheet.showPropertySheet(
                    MainWindow.getFrame(), session);
            }

            event.setKeyCode(KeyEvent.CHAR_UNDEFINED);
        }
    }

    /**
     * Swaps the stored id and width between the from and to positions, so the saved order follows
     * the columns the user drags. Moves made by updateColumns itself are skipped.
     */
    public void columnMoved(TableColumnModelEvent evt)
    {
        if (!_updatingColumns)
        {
            int fromIndex = evt.getFromIndex();
            int toIndex = evt.getToIndex();

            if (toIndex != fromIndex)
            {
                String keyString = "VisibleColumn" + toIndex;
                int value = MLMonitor.settings.getIntProperty(keyString, -1);

                keyString = "ColumnWidth" + toIndex;
                int width = MLMonitor.settings.getIntProperty(
                    keyString, DEFAULT_COLUMN_WIDTH);

                keyString = "VisibleColumn" + fromIndex;
                int value1 = MLMonitor.settings.getIntProperty(keyString, -1);

                keyString = "ColumnWidth" + fromIndex;
                int width1 = MLMonitor.settings.getIntProperty(
                    keyString, DEFAULT_COLUMN_WIDTH);

                keyString = "VisibleColumn" + fromIndex;
                MLMonitor.settings.setIntProperty(keyString, value);

                keyString = "ColumnWidth" + fromIndex;
                MLMonitor.settings.setIntProperty(keyString, width);

                keyString = "VisibleColumn" + toIndex;
                MLMonitor.settings.setIntProperty(keyString, value1);

                keyString = "ColumnWidth" + toIndex;
                MLMonitor.settings.setIntProperty(keyString, width1);

            }
        }

        super.columnMoved(evt);
    }

    /**
     * After any resize made by the user, saves every visible column's current width under its
     * position's ColumnWidth key.
     */
    public void columnMarginChanged(ChangeEvent event)
    {
        TableColumnModel columnModel = getColumnModel();

        if (!_updatingColumns)
        {
            columnModel = getColumnModel();

            for(int counter = 0;
                counter < columnModel.getColumnCount();
                counter++)
            {
                TableColumn column = columnModel.getColumn(counter);

                int width = column.getWidth();

                String keyString = "ColumnWidth"+counter;

                MLMonitor.settings.setIntProperty(keyString, width);
            }
        }

        super.columnMarginChanged(event);
    }

    /**
     * Sets _scrollToBottom when the bar's value equals maximum minus visible amount (the end) and
     * clears it elsewhere. A value of 0 leaves the flag unchanged, and scrolls made by doUpdates
     * are ignored.
     */
    public void adjustmentValueChanged(AdjustmentEvent e)
    {
        JScrollPane scroll = _scroll; 
        JScrollBar vertBar = scroll.getVerticalScrollBar();
        int position = vertBar.getValue();

        if ( !_isUpdateScrolling )
        {
            if ( position != 0 )
            {
                if( position == (vertBar.getMaximum() - 
                                    vertBar.getVisibleAmount()) )
                {
                    _scrollToBottom = true;
                }
                else
                {
                    _scrollToBottom = false;
                }
            }            
        }
    }
}
