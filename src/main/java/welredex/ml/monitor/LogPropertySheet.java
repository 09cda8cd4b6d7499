/*
 * Builds a two-tab property dialog for one Monitor session. display() creates a general page and a
 * statistics page, adds them as tabs and then shows the dialog, so it must be called after
 * construction. The general page lays out label and value pairs in a two-column grid filled from
 * the MLStatus passed in, split by a separator row. The statistics page shows a SortableTable
 * whose model reads per-property averages from the same MLStatus and line colors from the graph
 * settings. The page panels are kept in fields so onHelp can pick a help topic by the selected
 * tab.
 */
package welredex.ml.monitor;

import com.sybase.sortableTable.SortableTable;
import com.sybase.util.SybLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Property sheet showing general information and sample statistics of the current Monitor session.
 */
class LogPropertySheet extends PropertySheet implements ILogPropertyResources
{
    /**
     * Resolves the string keys used throughout this class. The LogPropertyResources tables give
     * English, German, French, Japanese and Simplified Chinese text for the same keys "1" to "18".
     */
    private Resources     _resources = Resources.getResources("LogPropertyResources");
                                                            // locale-specific resources
    private MainWindow    _mainWindow;                      // the parent window of this dialog
    /**
     * The general page copies its values into labels once, while the statistics model keeps
     * reading this object on every cell request.
     */
    private MLStatus      _logFile;                         // information about the session
    private JPanel        _generalPanel;                    // the dialog's general page
    private JPanel        _statsPanel;                      // the dialog's statistics page (for sample properties)
    
    /**
     * Only stores the window and session; no pages exist until display() is called.
     */
    LogPropertySheet(MainWindow mainWindow, MLStatus logFile)
    {
        // The title goes through the static lookup by bundle name because an instance field cannot
        // be referenced in the arguments of super(...). Key "1" is the dialog title.
        super(MainWindow.getFrame(), Resources.getMLString("LogPropertyResources", "1"), false, 9);
        // Field initializers have run by now, so _resources is usable here; key "9" is the
        // accessible description.
        this.getAccessibleContext().setAccessibleDescription(_resources.getMLString("9"));
        _mainWindow = mainWindow;
        _logFile = logFile;
    }
    
    /**
     * Builds both pages and adds them as tabs, general first and then statistics, before the
     * superclass shows the dialog, so the tabs are present when it appears.
     */
    void display()
    {
        //   Pages
        _generalPanel = getGeneralPage();
        _statsPanel = getStatisticsPage();
        
        this.addPage(_generalPanel, _resources.getMLString("7"));
        this.addPage(_statsPanel, _resources.getMLString("10"));
        
        super.display();
    }
    
    /**
     * Lays out a two-column grid with captions in column 0 and values in column 1. Rows 0 to 4
     * hold the first five pairs, row 5 a full-width separator, rows 6 to 8 the timing pairs, and
     * row 9 a filler that takes spare height.
     */
    private JPanel getGeneralPage()
    {
        Resources               r           = _resources;
        JPanel                  result      = new JPanel();
        GridBagConstraints      gbc         = new GridBagConstraints();
        // The value components below are added in the same order as these keys, each bound to the
        // caption at the same index, so reordering either list without the other mislabels values.
        String[]                resIDList1  = { "2", "16", "17", "3", "8" };
            // resource strings for the labels above the separator
        String[]                resIDList2  = { "4", "5", "6" };
            // resource strings for the labels below the separator
        SybLabel[]              labelList   = new SybLabel[resIDList1.length + resIDList2.length];
            
        MLStatus                logFile     = _logFile;
        Date                    sampleTime  = new Date();
        // Start and end times are formatted with the full date pattern from the monitor settings.
        SimpleDateFormat        dateFormat  = new SimpleDateFormat(MLMonitor.settings.getFullDateFormat());

        result.setLayout(new GridBagLayout());
        
        //   Labels
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.insets.left = 15;
        // Only the first row gets a 20-pixel top inset; the loop resets it to 0 after the first
        // add, leaving space above the grid but none between rows.
        gbc.insets.top = 20;
        gbc.insets.right = 7;
        gbc.insets.bottom = 4;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.weightx = 0;
        gbc.weighty = 0;
        for (int i = 0;i < resIDList1.length;i++)
        {
            labelList[i] = new SybLabel(r.getMLString(resIDList1[i]));
            result.add(labelList[i], gbc);
            gbc.insets.top = 0;
            gbc.gridy++;
        }
        // Skips row 5, which the separator takes, so the second list starts at row 6.
        gbc.gridy++;
        for (int i = 0;i < resIDList2.length;i++)
        {
            labelList[i + resIDList1.length] = new SybLabel(r.getMLString(resIDList2[i]));
            result.add(labelList[i + resIDList1.length], gbc);
            gbc.gridy++;
        }

        //   Data components
        //      The leftmost components (labels) are controlled by the preceding loop. 
        //      The index, i, parallels the index in the loop. 
        //      The first data component (name) is associated with label 0.
        int i = 0;
        // Restarts at row 0 in column 1 with the same top-inset handling, while index i walks
        // labelList in step with the rows.
        gbc.gridy = 0;
        gbc.gridx = 1;
        gbc.insets.left = 7;
        gbc.insets.right = 15;
        gbc.insets.top = 20;
    // name
            SybLabel label = new SybLabel(logFile.getName());
            // setLabelFor ties each caption to its value component, so accessibility tools treat
            // them as a pair.
            labelList[i].setLabelFor(label);
            result.add(label, gbc);
            gbc.gridy++;i++;
            gbc.insets.top = 0;
    // server version
            String serverVersion = logFile.getServerVersion();
            // getServerVersion must not return null here. An empty version still adds an empty
            // label, so the row and index i advance. Otherwise the text is key "18" followed by a
            // space and the version.
            if (serverVersion.equals("")) {
            label = new SybLabel("");
            }
            else
            {
            label = new SybLabel(r.getMLString("18") + " " + serverVersion);
            }
            labelList[i].setLabelFor(label);
            result.add(label, gbc);
            gbc.gridy++;i++;
            gbc.insets.top = 0;
    // server language
            label = new SybLabel(logFile.getServerLanguage());
            labelList[i].setLabelFor(label);
            result.add(label, gbc);
            gbc.gridy++;i++;
    // sync count
            label = new SybLabel(Integer.toString(logFile.getSyncSessionCount()));
            labelList[i].setLabelFor(label);
            result.add(label, gbc);
            gbc.gridy++;i++;
    // replaced count
            label = new SybLabel(Integer.toString(logFile.getReplacedCount()));
            labelList[i].setLabelFor(label);
            result.add(label, gbc);
            // Steps by two to skip separator row 5: the replaced count sits at row 4, and the
            // start time lands at row 6.
            gbc.gridy += 2;i++;
    // start time
            sampleTime.setTime(logFile.getStartTime());
            // The one Date object is reused; setTime takes the session start as milliseconds since
            // the epoch before it is formatted.
            label = new SybLabel(dateFormat.format(sampleTime));
            labelList[i].setLabelFor(label);
            result.add(label, gbc);
            gbc.gridy++;i++;
    // end time
            sampleTime.setTime(logFile.getEndTime());
            label = new SybLabel(dateFormat.format(sampleTime));
            labelList[i].setLabelFor(label);
            result.add(label, gbc);
            gbc.gridy++;i++;
    // duration
            label = new SybLabel(TimeUtility.getDisplayDuration(logFile.getDuration()));
            // The duration is a span rather than a point in time, so TimeUtility formats it
            // instead of the date pattern.
            labelList[i].setLabelFor(label);
            result.add(label, gbc);

            //   Horizontal separator
        int  savedGridy = gbc.gridy;     // gridy for vertical filler panel (below)
        // savedGridy, taken just above, holds 8, the duration row, so the filler goes one row
        // lower at 9.
        JSeparator sep = new JSeparator();
        gbc.gridx = 0;
        // Row resIDList1.length, which is 5, is the row both loops left empty; REMAINDER lets the
        // separator span both columns.
        gbc.gridy = resIDList1.length;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.ipady = sep.getPreferredSize().height;
        gbc.insets.left = 15;
        gbc.insets.right = 15;
        gbc.insets.top = 0;
        gbc.insets.bottom = 4;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        // Adds 10 pixels of internal padding to the separator's height in the grid.
        gbc.ipady = 10;
        result.add(sep, gbc);
        
        //   Vertical blank filler
        gbc.gridy = ++savedGridy;
        // The filler keeps the REMAINDER width and weightx from the separator. With weighty 1.0 it
        // absorbs all spare height, so the rows stay at the top of the page.
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        result.add(new JPanel(), gbc);
        return result;
    }
    
    /**
     * Builds a single cell holding a scrollable statistics table that fills the page; column
     * widths are set from font metrics after the table exists.
     */
    private JPanel getStatisticsPage()
    {
        Resources               r           = _resources;
        MLStatus                logFile     = _logFile;
        JPanel                  result      = new JPanel();            
        GridBagConstraints      gbc         = new GridBagConstraints();
        GraphUI                 ui          = MLMonitor.settings.getGraphUI();
        int                     column;                            // table column number

        result.setLayout(new GridBagLayout());                

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets.top = 20;
        gbc.insets.left = 15;
        gbc.insets.bottom = 10;
        gbc.insets.right = 15;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;

        SampleStatsTableModel  model = new SampleStatsTableModel(ui, logFile, r);
        JTable   table = new SortableTable(model);
        table.setRowSelectionAllowed(false);
        // A tiny viewport preference keeps the table from driving the page size; the page's own
        // 300 by 200 preferred size, set below, governs instead.
        table.setPreferredScrollableViewportSize(new Dimension(25, 15));

        column = SampleStatsTableModel.COLOR_COLUMN;
        TableColumn col = table.getColumnModel().getColumn(column);
        // The color column's renderer receives key "15", the hidden text, together with a color
        // renderer; the model returns null for this column when a line is not visible.
        col.setCellRenderer(new Renderers.NullTextCellRenderer(r.getMLString(
            "15"), new Renderers.ColorCellRenderer()));
        result.add(new JScrollPane(table), gbc);
                
        FontMetrics   fm = table.getFontMetrics(table.getFont());
        SybLabel      label = new SybLabel();
        int           maxWidth;
        
        //      The width of the color column is based on the width of the color icon plus the column header,
        //      plus an extra iconTextGap (a space between the icon and label)
        int iconTextGap = label.getIconTextGap();
        // Approximates the icon as the font ascent minus 2, plus three icon-text gaps; for
        // example, an ascent of 12 and a gap of 4 give 10 + 12 = 22 pixels.
        int colorWidth = ( fm.getAscent()-2 ) + 3*iconTextGap;
        int headerWidth = fm.stringWidth(r.getMLString("11")) + colorWidth;
        // The width is the larger of the header text plus the icon and the hidden text, and it is
        // then fixed by a maximum width and by disabling resizing.
        maxWidth = Math.max(headerWidth, fm.stringWidth(r.getMLString("15")));
        col.setPreferredWidth(maxWidth);
        col.setMaxWidth(maxWidth);
        col.setResizable(false);
          
        column = SampleStatsTableModel.VALUE_COLUMN;
        // The value and limit columns get only a preferred width: room for eight digits, or the
        // header plus the icon allowance if that is wider. The user can still resize them.
        maxWidth = Math.max(fm.stringWidth(r.getMLString("13")) + colorWidth, fm.stringWidth("99999999"));
        table.getColumnModel().getColumn(column).setPreferredWidth(maxWidth);
        
        column = SampleStatsTableModel.LIMIT_COLUMN;
        maxWidth = Math.max(fm.stringWidth(r.getMLString("14")) + colorWidth, fm.stringWidth("99999999"));
        table.getColumnModel().getColumn(column).setPreferredWidth(maxWidth);
          
          // set preferred size for just this panel (ignore the size of components around it)
        result.setPreferredSize(new Dimension(300, 200));     

        return result;
    }

    /**
     * Chooses the help topic by comparing the selected tab to the stored page panels by identity;
     * any other selection shows no help.
     */
    void onHelp()
    {
        String  resID = null;   // help ID dependent on the selected tab
        
        JPanel current =  (JPanel) _tabbedPane.getSelectedComponent();
        if (current == _generalPanel)       resID = "HELP_MLMON_LOG_PROPERTIES";
        else if (current == _statsPanel)    resID = "HELP_MLMON_LOG_PROPERTIES_STATS";
        
        if (resID != null)   MLMonHelpManager.showHelpIndex(this, resID);
    }
    
    // ----------------------------------------------------------------------------
    // Inner Class SampleStatsTableModel
    // ----------------------------------------------------------------------------
    /**
     * TableModel for the table of sample statistics.
     */
    static class SampleStatsTableModel extends AbstractTableModel
    {
        /**
         * These indexes fix the column order as color, name, value, limit. getStatisticsPage uses
         * them to size and render columns, so they must stay in step with NUM_COLUMNS and _titles.
         */
        static final int  COLOR_COLUMN  = 0;
        static final int  NAME_COLUMN   = 1;
        static final int  VALUE_COLUMN  = 2;
        static final int  LIMIT_COLUMN  = 3;
    
        static final int  NUM_COLUMNS   = 4;
        SamplePropertyInfo _propInfo;
        private GraphUI _graphUI;
        private static String[]  _titles;       // titles of columns, shared by all instances
        private MLStatus _status;               // provides the averaged result for each row
        
        SampleStatsTableModel(GraphUI graphUI, MLStatus status, Resources res)
        {
            _graphUI = graphUI;
            // Titles are built from the first model's resources only; later models reuse them even
            // if passed a different res.
            if (_titles == null)
            {   // the titles are only created the first time this table model is created
                _titles = new String[NUM_COLUMNS]; 
                _titles[NAME_COLUMN] = res.getMLString("12");
                _titles[COLOR_COLUMN] = res.getMLString("11");
                _titles[VALUE_COLUMN] = res.getMLString("13");
                _titles[LIMIT_COLUMN] = res.getMLString("14");
            }
            // Row i of this model is property i: the same index selects its name and maximum here
            // and its line in GraphUI.
            _propInfo = SamplePropertyInfo.getInfo();
            _status = status;
        }
    
        /**
         * JTable picks default renderers from these classes, so Number gives right-aligned values;
         * the color column's renderer is set explicitly. Any other column index gives null.
         */
        public Class  getColumnClass(int column)
        {
            Class  result;
        
            switch (column)
            {
                case NAME_COLUMN:   result = String.class;  break;
                case COLOR_COLUMN:  result = Color.class;   break;
                case VALUE_COLUMN:  result = Number.class;  break;
                case LIMIT_COLUMN:  result = Number.class;  break;
                default:            result = null;          break;
            }
            return result;
        }
        
        public int getColumnCount() { return NUM_COLUMNS; }
        
        public String getColumnName(int column) { return _titles[column]; }
        
        /**
         * Rows equal the number of sample properties, not the number of samples.
         */
        public int getRowCount() { return _propInfo.getNumProperties(); }
                
        // Returns the property name, its line color (null when hidden),
        // its average value or its limit (null when not available).
        public Object  getValueAt(int row, int column)
        {
            // The GraphUI is read from the settings on each call, so visibility and color changes
            // show on the next repaint.
            GraphUI ui = MLMonitor.settings.getGraphUI();
            
            // Each inner if has its own else, so exactly one branch answers per column. The value
            // is the mean: a total of 45 over 6 samples gives 7.5. With zero samples it returns
            // null rather than dividing by zero.
            if (column == NAME_COLUMN) 
                return _propInfo.getName(row);
            else if (column == COLOR_COLUMN)
                if (ui.getLineVisible(row)) return (ui.getLineColor(row)).getColor();
                else            return null;
            else if (column == VALUE_COLUMN)
                if (_status.getNumSamples() > 0)
                    return new Double(_status.getSampleTotal(row)/(double) _status.getNumSamples());
                else return null;
            else if (column == LIMIT_COLUMN)
                if (_propInfo.hasMaximum(row)) return new Integer(_propInfo.getMaximum(row));
                else return null;
            else return null;     
        }
    }     
}
