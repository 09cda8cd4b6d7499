/*
 * Builds and runs the monitor's options dialog, which holds six pages: general, table columns,
 * graph, chart layout, chart colors and overview. Each page is built by a nested page class whose
 * getPanel lays out controls from the current settings and wires them back to this sheet, so any
 * click, keystroke or table edit sets the sheet's changed flag. On OK or Apply, onOK first runs
 * hasErrors on the four pages that validate input and stops at the first failure. Only then does
 * it call every page's setProperties, which compares control values with MLMonitor.settings, or
 * with the chart, graph and overview UI objects it returns, and writes only the differences.
 * Validation also caches parsed numbers in page fields that setProperties reads, so the two calls
 * must stay in that order.
 */
package welredex.ml.monitor;

import com.sybase.sortableTable.SortableTable;
import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybLabel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.NotSerializableException;
import java.text.Collator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Options dialog.  Contains several options pages for various UI components.
 */
class OptionsPropertySheet
extends PropertySheet
implements IOptionsResources, ActionListener, DocumentListener
{

// -------------------------------------------------------------------------- 
private Resources    _resources;
/**
 * Window that onOK asks to refresh after settings change; refreshDisplay is the only call made on
 * it here.
 */
private MainWindow   _mainWindow;

// Property pages.
private ChartColorPage  _chartColorPage;
/**
 * Page objects are created anew on every display() call, and onOK and onHelp read them, so both
 * assume display() has already run.
 */
private ChartLayoutPage _chartLayoutPage;
private GeneralPage     _generalPage;
private OverviewPage    _overviewPage;
private TablePage       _tablePage;
private GraphPage       _graphPage;

// Panels containing pages.
private JPanel _chartColorPanel;
/**
 * Panels are kept so that onHelp can match the selected tab by identity and pick a help topic.
 */
private JPanel _chartLayoutPanel;
private JPanel _generalPanel;
private JPanel _overviewPanel;
private JPanel _tablePanel;
private JPanel _graphPanel;

// -------------------------------------------------------------------------- 

OptionsPropertySheet( final MainWindow mainWindow ) 
{
    // getPlatformTitle must be static because an instance method cannot be called in the argument
    // list of a super constructor call.
    super( MainWindow.getFrame(), getPlatformTitle(), true, 15 );
    final Resources    resources = Resources.getResources( "OptionsResources" );

    // The accessible description comes from the same OptionsResources bundle that later supplies
    // every page's labels and messages.
    getAccessibleContext().setAccessibleDescription( resources.getMLString( "100" ) );
    
    // The bundle is kept for display(), which passes it to each page, and for the error messages
    // produced while onOK validates.
    _resources   = resources;
    _mainWindow  = mainWindow;
}

private static String getPlatformTitle()
{
    // Picks between two title strings in the OptionsResources bundle: key 2 on macOS, key 1 on any
    // other platform.
    if ( Platform.isMacOS() )
    {
        return Resources.getMLString( "OptionsResources",  "2" );
    }
    else
    {
        return Resources.getMLString( "OptionsResources",  "1" );
    }
}

// -------------------------------------------------------------------------- 

/**
 * Show and realize the property sheet.
 */
void display() 
{
    // Each call rebuilds all pages, so the controls show the settings as they are when the dialog
    // is opened.
    final Resources resources = _resources;

    // Build pages.
    _generalPage      = new GeneralPage();
    // Pages are constructed first and their panels built after. Each getPanel also registers this
    // sheet as a listener and fills the fields that the page's setProperties later compares
    // against.
    _tablePage        = new TablePage();
    _chartLayoutPage  = new ChartLayoutPage();
    _chartColorPage   = new ChartColorPage();
    _overviewPage     = new OverviewPage();
    _graphPage        = new GraphPage();

    _generalPanel     = _generalPage.getPanel( this, resources );
    _tablePanel       = _tablePage.getPanel( this, resources );
    _chartLayoutPanel = _chartLayoutPage.getPanel( this, resources );
    _chartColorPanel  = _chartColorPage.getPanel( this, resources );
    _overviewPanel    = _overviewPage.getPanel( this, resources );
    _graphPanel       = _graphPage.getPanel( this, resources );

    // Add pages to property sheet.
    addPage( _generalPanel, resources.getMLString( "79" ) );
    // Pages are handed to addPage in this order: general, table, graph, chart layout, chart
    // colors, overview. This differs from the order in which they were built.
    addPage( _tablePanel, resources.getMLString( "101" ) );
    addPage( _graphPanel, resources.getMLString( "128" ) );
    addPage( _chartLayoutPanel, resources.getMLString( "3" ) );
    addPage( _chartColorPanel, resources.getMLString( "22" ) );
    addPage( _overviewPanel, resources.getMLString( "26" ) );
    
    // The base display runs only after all six pages are in place.
    super.display();
}
    
/**
 * If anything on the property sheet has changed, apply the changes and tell the main window to update appropriate
 * components.
 *
 * Each property page that has list items implements two basic functions:
 *
 * hasErrors( parent )  - returns true if there are errors in input, false otherwise.  If true, the error should have
 *                        already been reported to the user and parent is for the MessageBox.showError method.
 *
 * setProperties()  - gets user input from its controls and write that data to the global dataset and returns true when
 *                    the data has been changed.
 */
boolean onOK()
{
    // Do nothing unless we are supposed to do something.
    if ( _isChanged == false )
    {
        // No edit has been recorded since the dialog opened or since the last successful Apply.
        // Nothing is validated or written, and the caller still gets true.
        return true;
    }

    // Set up page objects.
    final GeneralPage     generalPage     = _generalPage;
    // Only four pages validate input. The chart color and graph pages take their values from combo
    // boxes and the table model, and have no hasErrors.
    final TablePage       tablePage       = _tablePage;
    final ChartColorPage  chartColorPage  = _chartColorPage;
    final ChartLayoutPage chartLayoutPage = _chartLayoutPage;
    final OverviewPage    overviewPage    = _overviewPage;
    final GraphPage       graphPage       = _graphPage;

    // Check for errors and return false if any page has an error.
    if ( generalPage.hasErrors( this, _resources ) )
    {
        // Checks stop at the first failing page, which has already shown its message and moved
        // focus. Returning false leaves every setting untouched, because no setProperties has run
        // yet.
        return false;
    }
    if ( tablePage.hasErrors( this, _resources ) )
    {
        return false;
    }
    // The chart layout and overview checks also store the bar height and gaps that their
    // setProperties write. Skipping a check would make setProperties write a stale or zero value.
    if ( chartLayoutPage.hasErrors( this, _resources ) )
    {
        return false;
    }
    if ( overviewPage.hasErrors( this, _resources ) )
    {
        return false;
    }

    // Get results from pages.
    boolean refresh = false;
    
    // Each setProperties call sits left of the || so it always runs. With refresh first,
    // short-circuit evaluation would skip every page after the first one that changed.
    final boolean genOptsChanged = generalPage.setProperties();
    refresh = genOptsChanged || refresh;

    final boolean cColorsChanged = chartColorPage.setProperties();
    refresh = cColorsChanged || refresh;

    final boolean cLayoutChanged = chartLayoutPage.setProperties();
    refresh = cLayoutChanged || refresh;

    // A graph change only sets refresh; refreshDisplay has no flag of its own for it.
    refresh = graphPage.setProperties() || refresh;

    final boolean olViewChanged = overviewPage.setProperties();
    refresh = olViewChanged || refresh;

    final boolean tbViewChanged = tablePage.setProperties();
    // Example: if only a chart color was edited, refresh becomes true while all three flags stay
    // false, so refreshDisplay is still called with false, false, false.
    refresh = tbViewChanged || refresh;

    // Refresh the main window if anything changed.
    if ( refresh )
        _mainWindow.refreshDisplay( olViewChanged, genOptsChanged, tbViewChanged );

    // True means validation passed, whether or not any setting was actually written.
    return true;
}

/**
 * If any changes have been made, write these changes to the settings object.
 */
void onApply()
{
    // The changed flag is cleared only after a successful onOK. If validation fails it stays set,
    // so the next OK or Apply validates and writes again.
    if ( onOK() )
    {
        setChanged( false );
    }
}

/**
 * Call the MLMonHelpManager to display the help topic for the selected page.
 */
void onHelp()
{
    // Stays null if the selected tab is none of the six stored panels; in that case no help is
    // shown.
    String helpTopic = null;

    // The cast relies on every tab being a JPanel, which holds for the six panels added in
    // display().
    JPanel selectedPanel = ( JPanel ) _tabbedPane.getSelectedComponent();

    if ( selectedPanel == _generalPanel )
    {
        helpTopic = "HELP_MLMON_OPTIONS_GENERAL";
    }
    else if ( selectedPanel == _chartLayoutPanel )
    {
        helpTopic = "HELP_MLMON_OPTIONS_CHART_LAYOUT";
    }
    else if ( selectedPanel == _chartColorPanel )
    {
        helpTopic = "HELP_MLMON_OPTIONS_CHART_COLORS";
    }
    else if ( selectedPanel == _graphPanel )
    {
        helpTopic = "HELP_MLMON_OPTIONS_GRAPH";
    }
    else if ( selectedPanel == _overviewPanel )
    {
        helpTopic = "HELP_MLMON_OPTIONS_OVERVIEW";
    }
    else if ( selectedPanel == _tablePanel )
    {
        helpTopic = "HELP_MLMON_OPTIONS_TABLE";
    }

    // Get help.
    if ( helpTopic != null )
    {
        // The topic constant chosen above is handed to the help manager together with this dialog.
        MLMonHelpManager.showHelpIndex( this, helpTopic );
    }
}

// -- "Change" tracking code --------------------------------------------------

/**
 * Call action performed on parent object and note a change to page.
 */
public void actionPerformed( ActionEvent e )
{
    // Page controls, the graph table model and the column buttons all end up here. Each one marks
    // the sheet changed before the base class handles the event.
    setChanged( true );
    // Call to parent.
    super.actionPerformed( e );
}

/**
 * An attribute set was received.  Note a change to page.
 */
public void changedUpdate( DocumentEvent e )
{
    // Page text fields register this sheet as their document listener, so any change to their
    // documents marks the sheet changed.
    setChanged( true );
}

/**
 * Text was inserted.  Note a change to page.
 */
public void insertUpdate( DocumentEvent e )
{
    // Covers typing as well as setText calls, such as the path that handleBrowseFile writes into
    // the auto save file field.
    setChanged( true );
}

/**
 * Text was removed.  Note a change to page.
 */
public void removeUpdate( DocumentEvent e )
{
    // Deleting text also counts as a change, even if the field later returns to its old value;
    // setProperties then finds no difference and writes nothing.
    setChanged( true );
}
// -------------------------------------------------------------------------- 
//
//
//          P r o p e r t y   P a g e   C l a s s e s
//
//
// -------------------------------------------------------------------------- 
//
// -------------------------------------------------------------------------- 

// This property page allows the user to set the connect prompt, the maximum
// number of syncs and sample time kept, and the auto save options.
//
static class GeneralPage
implements ActionListener
{
    /**
     * Text fields report edits to the sheet through their documents. The check boxes, the unit box
     * and the browse button use this page as their listener, so it can react before forwarding.
     */
    private JTextField       _maxSyncsField;
    private SybCheckBox      _replaceOldCheckBox;
    private SybCheckBox      _autoSaveCheckBox;
    private SybLabel         _fileLabel;
    private JTextField       _fileField;
    private SybButton        _browseButton;
    private SybLabel         _saveDelayLabel;
    private JTextField       _saveDelayField;
    private SybLabel         _saveDelayUnitsLabel;
    private SybCheckBox      _promptConnectCheckBox;
    private JTextField       _maxSamplesField;
    private TimeUnitComboBox _maxSampleUnits;

    /**
     * Values parsed by the last successful hasErrors: _delay in seconds, _maxSyncs as a count,
     * _maxSampleTime in milliseconds. setProperties writes these, not the raw field text.
     */
    private int _delay;
    private int _maxSyncs;
    private long _maxSampleTime;
    /**
     * Lower bounds only: a one second save delay, two syncs, and 3000 ms of sample time. No upper
     * bound is checked.
     */
    private final static int _minDelay = 1;
    private final static int _minMaxSyncs = 2;
    private final static long _minMaxSampleTime = 3000L;

    /**
     * Set by getPanel; actionPerformed forwards to it only when it is present.
     */
    private OptionsPropertySheet _parent;

    JPanel getPanel( OptionsPropertySheet parent, Resources resources )
    {
        // One GridBagConstraints object is reused for every row. Each block changes only the
        // fields it needs and inherits the rest from the block before, so moving a block can
        // change its layout.
        final JPanel panel = new JPanel();
        final GridBagConstraints gbc = new GridBagConstraints();
        // Initial values use the same defaults as setProperties, so an untouched page compares
        // equal on OK. The exception is the auto save file, which setProperties compares against a
        // null default.
        final Settings settings = MLMonitor.settings;

        // Stored before any control is built, so events forwarded from this page reach the sheet.
        _parent = parent;

        panel.setLayout( new GridBagLayout() );

        // ---------- Create the "Prompt to connect" check box ----------

        gbc.gridx = 0;
        gbc.gridy = 0;

        gbc.insets.left   = 15;
        gbc.insets.right  = 15;
        gbc.insets.top    = 20;
        gbc.insets.bottom = 4;

        gbc.weightx   = 0.0;
        // The prompt check box spans the first two grid columns, anchored west.
        gbc.gridwidth = 2;
        gbc.fill      = GridBagConstraints.NONE;
        gbc.anchor    = GridBagConstraints.WEST;

        _promptConnectCheckBox = new SybCheckBox( resources.getMLString( "95" ),
                                                  settings.getBoolProperty( "PromptConnect", true ) );
        _promptConnectCheckBox.addActionListener( this );
        panel.add( _promptConnectCheckBox, gbc );

        // ---------- Create separator ----------

        final JSeparator separator0 = new JSeparator();

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.insets.top = 0;

        gbc.fill      = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        // ipady adds the separator's preferred height as internal padding, so the line gets a row
        // of that height. It is set back to 0 right after so later rows are not padded.
        gbc.ipady     = separator0.getPreferredSize().height;

        panel.add( separator0, gbc );

        gbc.ipady = 0;

        // ---------- Create the "Maximum syncs" label & field ----------

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.insets.left  = 15;
        gbc.insets.right = 7;
        gbc.insets.top   = 0;

        gbc.fill = GridBagConstraints.NONE;

        final SybLabel maxSyncsL = new SybLabel( resources.getMLString( "80" ) );
        panel.add( maxSyncsL, gbc );

        // The field starts at grid column 2 and takes the rest of the row, leaving column 1 empty.
        gbc.gridx = 2;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.weightx = 1.0;
        gbc.weighty = 0.0;

        gbc.insets.right = 15;
        gbc.insets.left  = 7;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        // 100000 syncs is the default when no MaxSyncs setting exists; setProperties uses the same
        // default.
        _maxSyncsField = new JTextField( String.valueOf( settings.getIntProperty( "MaxSyncs", 100000 ) ) );
        _maxSyncsField.getDocument().addDocumentListener( parent );
        maxSyncsL.setLabelFor( _maxSyncsField );
        panel.add( _maxSyncsField, gbc );

        // ---------- Create the "Replace old syncs" check box ----------

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.insets.left = 15;
        gbc.insets.top  = 0;

        gbc.fill = GridBagConstraints.NONE;

        // Replacing old syncs defaults to on, matching the default used in setProperties.
        _replaceOldCheckBox = new SybCheckBox( resources.getMLString( "92" ),
                                               settings.getBoolProperty( "ReplaceOld", true ) );
        _replaceOldCheckBox.addActionListener( this );
        panel.add( _replaceOldCheckBox, gbc );

        // ---------- Create separator ----------

        final JSeparator separator1 = new JSeparator();

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.insets.left  = 15;
        gbc.insets.right = 15;

        gbc.fill      = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.ipady     = separator1.getPreferredSize().height;

        panel.add( separator1, gbc );

        gbc.ipady = 0;

        // ---------- Create the "Maximum sample time" label, field & units ----------

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.weightx = 0.0;

        gbc.fill = GridBagConstraints.NONE;

        gbc.insets.right = 7;

        final SybLabel maxSamplesL = new SybLabel( resources.getMLString( "134" ) );
        panel.add( maxSamplesL, gbc );

        gbc.gridx = 2;
        gbc.weightx = 1.0;
        // RELATIVE makes the field the next-to-last cell in its row, leaving the remainder for the
        // unit box added after it.
        gbc.gridwidth = GridBagConstraints.RELATIVE;

        gbc.insets.left = 7;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        // The default of 604800000 ms, or 604800 seconds, applies when no MaxSampleTime setting
        // exists.
        _maxSampleTime = settings.getLongProperty( "MaxSampleTime", 604800000L );

        // Pick the largest unit that divides the stored time evenly.
        long value = 3000L;
        int unit = 1;
        // Finds the largest unit from 1 to 4 whose conversion factor divides the stored time
        // exactly, and stops at the first unit that does not. Example: if the time divides evenly
        // by the factors of units 1 and 2 but not 3, the loop breaks at u = 3 with unit 2, and the
        // value is the time divided by unit 2's factor. If all four divide it, the loop ends with
        // unit 4 and the value from its last pass.
        for ( int u = 1; u <= 4; u++ )
        {
            value = _maxSampleTime / TimeUnitComboBox.getConversion( u );

            if ( value * TimeUnitComboBox.getConversion( u ) != _maxSampleTime )
            {
                // Steps back to the last unit that did divide evenly. If unit 1 itself fails, this
                // becomes unit 0.
                unit = u - 1;
                value = _maxSampleTime / TimeUnitComboBox.getConversion( unit );
                break;
            }

            unit = u;
        }

        _maxSamplesField = new JTextField( String.valueOf( value ) );
        maxSamplesL.setLabelFor( _maxSamplesField );
        _maxSamplesField.getDocument().addDocumentListener( parent );
        panel.add( _maxSamplesField, gbc );

        gbc.gridx = 5;
        gbc.weightx = 0.0;

        gbc.insets.right = 15;

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        // The box offers units 1 through 4, the same range the loop above searches.
        _maxSampleUnits = new TimeUnitComboBox( 1, 4 );
        _maxSampleUnits.selectUnit( unit );
        _maxSampleUnits.addActionListener( this );
        // The minimum size is set to the preferred size so the combo box is not squeezed when the
        // panel narrows.
        _maxSampleUnits.setMinimumSize( _maxSampleUnits.getPreferredSize() );
        panel.add( _maxSampleUnits, gbc );

        // ---------- Create separator ----------

        final JSeparator separator2 = new JSeparator();

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.insets.left  = 15;
        gbc.insets.right = 15;

        gbc.fill      = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.ipady     = separator2.getPreferredSize().height;

        panel.add( separator2, gbc );

        gbc.ipady = 0;

        // ---------- Create the "Auto save" check box ----------

        gbc.gridy ++;
        gbc.weightx = 0.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.fill = GridBagConstraints.NONE;

        gbc.insets.left  = 15;
        gbc.insets.right = 15;

        gbc.anchor = GridBagConstraints.WEST;

        // Auto save defaults to off. enableControls at the end of getPanel greys the file and
        // delay controls to match.
        _autoSaveCheckBox = new SybCheckBox( resources.getMLString( "82" ),
                                             settings.getBoolProperty( "AutoSave", false ) );
        _autoSaveCheckBox.addActionListener( this );
        panel.add( _autoSaveCheckBox, gbc );

        // ---------- Create the auto save file label, field & browse button ----------

        gbc.gridx = 0;
        gbc.gridy ++;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 0.0;

        // The auto save file label and field use a 30 pixel left inset, indenting them under the
        // check box.
        gbc.insets.left  = 30;
        gbc.insets.right = 15;

        _fileLabel = new SybLabel( resources.getMLString( "84" ) );
        panel.add( _fileLabel, gbc );

        // The file field gets its own full row under its label and takes the extra width.
        gbc.gridy ++;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        // Default file is "autosave.mlm" in the previous directory or the current one.
        final StringBuffer defaultFile = new StringBuffer();
        // PrevDir is also written by handleBrowseFile whenever a file is chosen, so the default
        // follows the last browsed folder.
        final String prevDir = settings.getStringProperty( "PrevDir", null );

        if ( prevDir != null )
        {
            defaultFile.append( prevDir );
        }
        else
        {
            defaultFile.append( System.getProperty( "user.dir" ) );
        }

        final String fileSeparator = System.getProperty( "file.separator" );

        // A separator is appended only if the directory does not already end with one. Example:
        // "/data" becomes "/data/autosave.mlm", and "/data/" just gets the file name.
        if ( !fileSeparator.equalsIgnoreCase( defaultFile.substring( defaultFile.length() - 1 ) ) )
        {
            defaultFile.append( fileSeparator );
        }

        defaultFile.append( "autosave.mlm" );

        // The computed path is only a display default. setProperties compares against a null
        // default, so while no AutoSaveFile is stored, the first OK that reaches setProperties
        // writes the shown path.
        _fileField = new JTextField( settings.getStringProperty( "AutoSaveFile", defaultFile.toString() ), 15 );
        _fileField.getDocument().addDocumentListener( parent );
        _fileLabel.setLabelFor( _fileField );
        panel.add( _fileField, gbc );

        // The browse button goes on the next row, one column right, anchored east and not
        // stretched.
        gbc.gridy ++;
        gbc.gridx ++;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.insets.left = 0;

        gbc.anchor = GridBagConstraints.EAST;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;

        _browseButton = new SybButton( resources.getMLString( "87" ) );
        _browseButton.setDefaultCapable( false );
        _browseButton.addActionListener( this );
        panel.add( _browseButton, gbc );

        // ---------- Create the "Save delay" label, field & units ----------

        gbc.gridx = 0;
        gbc.gridy ++;
        gbc.gridwidth = 1;
        gbc.weightx = 0.0;

        gbc.insets.left   = 30;
        gbc.insets.right  = 7;
        gbc.insets.bottom = 10;

        gbc.anchor = GridBagConstraints.WEST;

        _saveDelayLabel = new SybLabel( resources.getMLString( "89" ) );
        panel.add( _saveDelayLabel, gbc );

        gbc.gridx ++;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;

        gbc.insets.left = 7;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        // The delay is stored in milliseconds but shown in seconds.
        _saveDelayField = new JTextField( String.valueOf( settings.getIntProperty( "SaveDelay", 120000 ) / 1000 ) );
        _saveDelayField.getDocument().addDocumentListener( parent );
        _saveDelayLabel.setLabelFor( _saveDelayField );
        panel.add( _saveDelayField, gbc );

        gbc.gridx += 2;
        gbc.weightx = 0.0;
        gbc.gridwidth = 1;

        gbc.insets.right = 15;

        gbc.fill = GridBagConstraints.NONE;

        _saveDelayUnitsLabel = new SybLabel( resources.getMLString( "77" ) );
        panel.add( _saveDelayUnitsLabel, gbc );

        // Add a spacer panel - this pushes items upward.
        gbc.gridy ++;
        gbc.gridx = 0;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gbc.weighty = 1.0;

        panel.add( new JPanel(), gbc );

        // Runs once every control exists, so the auto save group starts enabled or greyed to match
        // the stored setting.
        enableControls();

        return panel;
    }

    public void actionPerformed( ActionEvent e )
    {
        // The browse button is handled here and not forwarded, so opening the chooser alone does
        // not mark the sheet changed. A chosen path does, through the file field's document
        // listener.
        final Object obj = e.getSource();

        if ( obj == _browseButton )
        {
            handleBrowseFile();
        }
        else
        {
            if ( obj == _autoSaveCheckBox )
            {
                // Toggling auto save updates the dependent controls first; the event is then
                // forwarded like any other.
                enableControls();
            }

            if ( _parent != null )
            {
                _parent.actionPerformed( e );
            }
        }
    }

    // Let the user pick the auto save file.
    //
    public void handleBrowseFile()
    {
        // The filter description comes from the GeneralResources bundle, not from
        // OptionsResources.
        final Resources resources = Resources.getResources( "GeneralResources" );
        final Settings settings = MLMonitor.settings;

        final SybFileChooser chooser = new SybFileChooser( 18 );
        chooser.setFilters( new SybFileFilter[] { new SybFileFilter( "mlm", resources.getMLString( "49" ) ) }, 0 );
        chooser.setDefaultExtension( "mlm" );

        // The current field text is passed to the chooser as its starting file.
        final File current = new File( _fileField.getText() );

        if ( chooser.showDialog( _parent, null, current ) )
        {
            final File selected = chooser.getSelectedFile();
            String path = selected.getAbsolutePath();

            // Add the default extension if none was given.
            if ( selected.getName().indexOf( '.' ) == -1 )
            {
                path = path.concat( ".mlm" );
            }

            _fileField.setText( path );
            // PrevDir is written to the settings at once, not in setProperties, so it is kept even
            // if OK is never pressed.
            settings.setStringProperty( "PrevDir", selected.getParent() );
        }
    }

    // Enable the auto save controls only when auto save is selected.
    //
    private void enableControls()
    {
        // The check box state drives all six dependent controls; the check box itself always stays
        // enabled.
        final boolean enabled = _autoSaveCheckBox.isSelected();

        _browseButton.setEnabled( enabled );
        _fileLabel.setEnabled( enabled );
        _fileField.setEnabled( enabled );
        _saveDelayLabel.setEnabled( enabled );
        _saveDelayField.setEnabled( enabled );
        _saveDelayUnitsLabel.setEnabled( enabled );
    }

    // If there are errors on the page, report them and return true after
    // setting the focus.
    //
    boolean hasErrors( Component parent, Resources resources )
    {
        // Fields are checked in a fixed order: save delay, maximum syncs, then sample time. The
        // first bad one shows its message, takes focus and ends the check with true.
        final JTextField saveDelay = _saveDelayField;
        final JTextField maxSyncs = _maxSyncsField;

        int value = 0;

        // Check save delay.
        try
        {
            // Integer.valueOf throws NumberFormatException on blanks, decimals, surrounding spaces
            // or values outside the int range. Message 23 then reports the raw text.
            value = Integer.valueOf( saveDelay.getText() ).intValue();
        }
        catch( NumberFormatException nfe )
        {
            MessageBox.showError( parent, resources.getFormattedString( "23", saveDelay.getText() ) );
            saveDelay.requestFocus();
            return true;
        }

        // Example: 0 fails with message 78, which names the minimum of 1; 1 passes.
        if ( value < _minDelay )
        {
            MessageBox.showError( parent, resources.getFormattedString( "78", Integer.toString( _minDelay ) ) );
            saveDelay.requestFocus();
            return true;
        }

        // Kept only after both tests pass, still in seconds; setProperties converts it to
        // milliseconds.
        _delay = value;

        // Check maximum syncs.
        try
        {
            value = Integer.valueOf( maxSyncs.getText() ).intValue();
        }
        catch( NumberFormatException nfe )
        {
            MessageBox.showError( parent, resources.getFormattedString( "23", maxSyncs.getText() ) );
            maxSyncs.requestFocus();
            return true;
        }

        // Example: 1 is rejected with message 94 naming 2; 2 and above are accepted.
        if ( value < _minMaxSyncs )
        {
            MessageBox.showError( parent, resources.getFormattedString( "94", Integer.toString( _minMaxSyncs ) ) );
            maxSyncs.requestFocus();
            return true;
        }

        _maxSyncs = value;

        // Check maximum sample time.
        long time = 0;
        try
        {
            // The stored time is the entered number multiplied by the value that the unit box's
            // getSelectedUnit returns.
            time = Long.valueOf( _maxSamplesField.getText() ).longValue() * _maxSampleUnits.getSelectedUnit();
        }
        catch( NumberFormatException nfe )
        {
            MessageBox.showError( parent, resources.getFormattedString( "23", _maxSamplesField.getText() ) );
            _maxSamplesField.requestFocus();
            return true;
        }

        // Assigned before the minimum test. setProperties only runs after every page passes, so a
        // value rejected below is never written.
        _maxSampleTime = time;

        // The minimum is shown in seconds: 3000 / 1000 gives 3.
        if ( time < _minMaxSampleTime )
        {
            // The minimum is reported in seconds.
            MessageBox.showError( parent, resources.getFormattedString( "133", Long.toString( _minMaxSampleTime / 1000 ) ) );
            _maxSamplesField.requestFocus();
            return true;
        }

        return false;
    }

    boolean setProperties()
    {
        // Each setting is compared with its stored value, under the same default used when the
        // page was built, and written only if it differs. changed reports whether anything was
        // written.
        boolean changed = false;
        final Settings settings = MLMonitor.settings;

        // Prompt to connect.
        final boolean promptConnect = _promptConnectCheckBox.isSelected();
        if ( settings.getBoolProperty( "PromptConnect", true ) != promptConnect )
        {
            settings.setBoolProperty( "PromptConnect", promptConnect );
            changed = true;
        }

        // Maximum syncs.
        if ( settings.getIntProperty( "MaxSyncs", 100000 ) != _maxSyncs )
        {
            settings.setIntProperty( "MaxSyncs", _maxSyncs );
            changed = true;
        }

        // Maximum sample time.
        if ( settings.getLongProperty( "MaxSampleTime", 604800000L ) != _maxSampleTime )
        {
            settings.setLongProperty( "MaxSampleTime", _maxSampleTime );
            changed = true;
        }

        // Replace old syncs.
        final boolean replaceOld = _replaceOldCheckBox.isSelected();
        if ( settings.getBoolProperty( "ReplaceOld", true ) != replaceOld )
        {
            settings.setBoolProperty( "ReplaceOld", replaceOld );
            changed = true;
        }

        // Auto save.
        final boolean autoSave = _autoSaveCheckBox.isSelected();
        if ( settings.getBoolProperty( "AutoSave", false ) != autoSave )
        {
            settings.setBoolProperty( "AutoSave", autoSave );
            changed = true;
        }

        // Auto save file.
        final String file = _fileField.getText();
        // While no AutoSaveFile is stored, the null default never equals the text, so the text is
        // written and changed becomes true.
        if ( !file.equals( settings.getStringProperty( "AutoSaveFile", null ) ) )
        {
            settings.setStringProperty( "AutoSaveFile", file );
            changed = true;
        }

        // Save delay, stored in milliseconds.
        if ( settings.getIntProperty( "SaveDelay", 120000 ) != _delay * 1000 )
        {
            // Example: a _delay of 120 gives 120000, which equals the default, so nothing is
            // written.
            settings.setIntProperty( "SaveDelay", _delay * 1000 );
            changed = true;
        }

        return changed;
    }

}
// GeneralPage.

// -------------------------------------------------------------------------- 

// This property page allows the user to set values for the Chart UI sync
// colors and the background color for the chart.
//
static class ChartColorPage
{
    /**
     * One box per sync stage, matching ChartUI stage indexes 0 to 6 in field order, plus boxes for
     * the two outline colors and the chart background.
     */
    private ColorComboBox    _syncRequestCB;
    private ColorComboBox    _authUserCB;
    private ColorComboBox    _beginSyncCB;
    private ColorComboBox    _uploadCB;
    private ColorComboBox    _prepForDownloadCB;
    private ColorComboBox    _downloadCB;
    private ColorComboBox    _endSyncCB;
    private ColorComboBox    _chartBackgroundCB;
    private ColorComboBox    _syncOutlineSelectedCB;
    private ColorComboBox    _syncOutlineCB;

    JPanel getPanel( OptionsPropertySheet parent, Resources resources )
    {
        final JPanel panel = new JPanel();
        final GridBagConstraints gbc = new GridBagConstraints();

        // Initial colors come from the ChartUI object held by the settings; setProperties writes
        // back to the same source.
        final ChartUI cUI = MLMonitor.settings.getChartUI();

        panel.setLayout( new GridBagLayout() );

        // ---------- Sync stage colors ----------

        // SyncRequest label
        gbc.gridx = 0;
        // The seven stage labels stack in column 0, rows 0 to 6. The combo boxes are added later
        // into column 1, after gridy is reset to 0.
        gbc.gridy = 0;

        gbc.gridwidth = 1;
        gbc.gridheight = 1;

        gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.WEST;

        gbc.insets.left   = 15;
        gbc.insets.right  = 7;
        gbc.insets.top    = 20;
        gbc.insets.bottom = 4;

        gbc.fill = GridBagConstraints.NONE;

        final SybLabel syncRequestL = new SybLabel( resources.getMLString( "4" ) );
        panel.add( syncRequestL, gbc );

        // AuthUser label
        gbc.gridy ++;
        // Only the first row gets the 20 pixel top inset; the rows below it sit flush.
        gbc.insets.top = 0;

        final SybLabel authUserL = new SybLabel( resources.getMLString( "5" ) );
        panel.add( authUserL, gbc );

        // BeginSync label
        gbc.gridy ++;

        final SybLabel beginSyncL = new SybLabel( resources.getMLString( "67" ) );
        panel.add( beginSyncL, gbc );

        // Upload label
        gbc.gridy ++;

        final SybLabel uploadL = new SybLabel( resources.getMLString( "68" ) );
        panel.add( uploadL, gbc );

        // PrepForDownload label
        gbc.gridy ++;

        final SybLabel prepForDownloadL = new SybLabel( resources.getMLString( "69" ) );
        panel.add( prepForDownloadL, gbc );

        // Download label
        gbc.gridy ++;

        final SybLabel downloadL = new SybLabel( resources.getMLString( "6" ) );
        panel.add( downloadL, gbc );

        // EndSync label
        gbc.gridy ++;

        final SybLabel endSyncL = new SybLabel( resources.getMLString( "7" ) );
        panel.add( endSyncL, gbc );


        // Color combo boxes.
        gbc.gridx ++;
        // Returning to row 0 puts each combo box on the same row as its label.
        gbc.gridy = 0;

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets.top   = 20;
        gbc.insets.left  = 7;
        gbc.insets.right = 15;

        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;

        _syncRequestCB     = new ColorComboBox();
        _authUserCB        = new ColorComboBox();
        _beginSyncCB       = new ColorComboBox();
        _uploadCB          = new ColorComboBox();
        _prepForDownloadCB = new ColorComboBox();
        _downloadCB        = new ColorComboBox();
        _endSyncCB         = new ColorComboBox();

        // Each box is populated before it is added to the panel and before a color is selected in
        // it.
        _syncRequestCB.populate();
        _authUserCB.populate();
        _beginSyncCB.populate();
        _uploadCB.populate();
        _prepForDownloadCB.populate();
        _downloadCB.populate();
        _endSyncCB.populate();

        panel.add( _syncRequestCB, gbc );

        gbc.gridy ++;
        gbc.insets.top = 0;
        panel.add( _authUserCB, gbc );

        gbc.gridy ++;
        panel.add( _beginSyncCB, gbc );

        gbc.gridy ++;
        panel.add( _uploadCB, gbc );

        gbc.gridy ++;
        panel.add( _prepForDownloadCB, gbc );

        gbc.gridy ++;
        panel.add( _downloadCB, gbc );

        gbc.gridy ++;
        panel.add( _endSyncCB, gbc );

        // Set current color selection values.
        _syncRequestCB.setSelectedColor( cUI.getSyncColor( 0 ) );
        // The stage index given to getSyncColor for each box must match the index used for that
        // box in setProperties: 0 for sync request through 6 for end sync.
        _authUserCB.setSelectedColor( cUI.getSyncColor( 1 ) );
        _beginSyncCB.setSelectedColor( cUI.getSyncColor( 2 ) );
        _uploadCB.setSelectedColor( cUI.getSyncColor( 3 ) );
        _prepForDownloadCB.setSelectedColor( cUI.getSyncColor( 4 ) );
        _downloadCB.setSelectedColor( cUI.getSyncColor( 5 ) );
        _endSyncCB.setSelectedColor( cUI.getSyncColor( 6 ) );

        // Set label for attribute.
        syncRequestL.setLabelFor( _syncRequestCB );
        authUserL.setLabelFor( _authUserCB );
        beginSyncL.setLabelFor( _beginSyncCB );
        uploadL.setLabelFor( _uploadCB );
        prepForDownloadL.setLabelFor( _prepForDownloadCB );
        downloadL.setLabelFor( _downloadCB );
        endSyncL.setLabelFor( _endSyncCB );

        // ---------- Create separator ----------

        final JSeparator separator = new JSeparator();

        gbc.gridx = 0;
        // gridy was 6 after the last stage box, so the separator lands on row 7 and spans the
        // whole row.
        gbc.gridy ++;

        gbc.weightx = 1.0;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.insets.left = 15;
        gbc.insets.right = 15;
        gbc.insets.top  = 0;
        gbc.insets.bottom  = 4;

        gbc.ipady = separator.getPreferredSize().height;

        panel.add( separator, gbc );

        gbc.ipady = 0;

        // ---------- Create the "Sync selected outline color" label & combo box ----------

        final SybLabel syncOutlineSelectedL = new SybLabel( resources.getMLString( "50" ) );

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.weightx = 0.0;

        gbc.fill = GridBagConstraints.NONE;

        gbc.insets.left  = 15;
        gbc.insets.right  = 7;
        gbc.insets.bottom  = 4;

        gbc.gridwidth = 1;
        // Each of the three rows below pairs a label in column 0 with a stretching box in column
        // 1.
        panel.add( syncOutlineSelectedL, gbc );

        gbc.gridx ++;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.insets.left  = 7;
        gbc.insets.right = 15;

        final ColorComboBox syncOutlineSelectedCB = new ColorComboBox( true );
        syncOutlineSelectedL.setLabelFor( syncOutlineSelectedCB );

        syncOutlineSelectedCB.populate();
        panel.add( syncOutlineSelectedCB, gbc );

        syncOutlineSelectedCB.setSelectedColor( MLMonitor.settings.getChartUI().getSyncOutlineSelectedColor() );

        _syncOutlineSelectedCB = syncOutlineSelectedCB;

        // ---------- Create the "Sync outline color" label & combo box ----------

        final SybLabel syncOutlineL = new SybLabel( resources.getMLString( "52" ) );

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.weightx = 0.0;

        gbc.fill = GridBagConstraints.NONE;

        gbc.insets.left  = 15;
        gbc.insets.right  = 7;
        gbc.insets.bottom  = 4;

        gbc.gridwidth = 1;
        panel.add( syncOutlineL, gbc );

        gbc.gridx ++;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.insets.left  = 7;
        gbc.insets.right = 15;

        final ColorComboBox syncOutlineCB = new ColorComboBox( true );
        syncOutlineL.setLabelFor( syncOutlineCB );

        syncOutlineCB.populate();
        panel.add( syncOutlineCB, gbc );

        syncOutlineCB.setSelectedColor( MLMonitor.settings.getChartUI().getSyncOutlineColor() );

        _syncOutlineCB = syncOutlineCB;

        // ---------- Create the "Chart background color" label & combo box ----------

        final SybLabel chartBackgroundL = new SybLabel( resources.getMLString( "48" ) );

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.weightx = 0.0;

        gbc.fill = GridBagConstraints.NONE;

        gbc.insets.left  = 15;
        gbc.insets.right  = 7;
        // The background row is the last on the page and gets a 10 pixel bottom inset.
        gbc.insets.bottom  = 10;

        gbc.gridwidth = 1;
        panel.add( chartBackgroundL, gbc );

        gbc.gridx ++;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.insets.left  = 7;
        gbc.insets.right = 15;

        final ColorComboBox chartBackgroundCB = new ColorComboBox( true );
        chartBackgroundL.setLabelFor( chartBackgroundCB );

        chartBackgroundCB.populate();
        panel.add( chartBackgroundCB, gbc );

        chartBackgroundCB.setSelectedColor( MLMonitor.settings.getChartUI().getChartColor() );

        _chartBackgroundCB = chartBackgroundCB;

        // ---------- Initialize Action Listeners ----------

        _syncRequestCB.addActionListener( parent );
        // Listeners are added only after every initial color is selected, so setting those colors
        // cannot reach the sheet and mark it changed.
        _authUserCB.addActionListener( parent );
        _beginSyncCB.addActionListener( parent );
        _uploadCB.addActionListener( parent );
        _prepForDownloadCB.addActionListener( parent );
        _downloadCB.addActionListener( parent );
        _endSyncCB.addActionListener( parent );
        _syncOutlineSelectedCB.addActionListener( parent );
        _syncOutlineCB.addActionListener( parent );
        _chartBackgroundCB.addActionListener( parent );

        return panel;
    }

    boolean setProperties()
    {
        final ChartUI cUI = MLMonitor.settings.getChartUI();

        // No validation is needed before this, because every value comes from a box. Each selected
        // color is compared with the stored one using equals, and only the colors that differ are
        // written.
        boolean changed = false;

        // Sync stage colors.
        if ( !cUI.getSyncColor( 0 ).equals( _syncRequestCB.getSelectedColor() ) )
        {
            cUI.setSyncColor( 0, _syncRequestCB.getSelectedColor() );
            changed = true;
        }

        if ( !cUI.getSyncColor( 1 ).equals( _authUserCB.getSelectedColor() ) )
        {
            cUI.setSyncColor( 1, _authUserCB.getSelectedColor() );
            changed = true;
        }
        
        if ( !cUI.getSyncColor( 2 ).equals( _beginSyncCB.getSelectedColor() ) )
        {
            cUI.setSyncColor( 2, _beginSyncCB.getSelectedColor() );
            changed = true;
        }

        if ( !cUI.getSyncColor( 3 ).equals( _uploadCB.getSelectedColor() ) )
        {
            cUI.setSyncColor( 3, _uploadCB.getSelectedColor() );
            changed = true;
        }

        if ( !cUI.getSyncColor( 4 ).equals( _prepForDownloadCB.getSelectedColor() ) )
        {
            cUI.setSyncColor( 4, _prepForDownloadCB.getSelectedColor() );
            changed = true;
        }

        if ( !cUI.getSyncColor( 5 ).equals( _downloadCB.getSelectedColor() ) )
        {
            cUI.setSyncColor( 5, _downloadCB.getSelectedColor() );
            changed = true;
        }

        if ( !cUI.getSyncColor( 6 ).equals( _endSyncCB.getSelectedColor() ) )
        {
            cUI.setSyncColor( 6, _endSyncCB.getSelectedColor() );
            changed = true;
        }

        // Chart background color.
        if ( !cUI.getChartColor().equals( _chartBackgroundCB.getSelectedColor() ) )
        {
            cUI.setChartColor( _chartBackgroundCB.getSelectedColor() );
            changed = true;
        }

        // Sync selected outline color.
        if ( !cUI.getSyncOutlineSelectedColor().equals( _syncOutlineSelectedCB.getSelectedColor() ) )
        {
            cUI.setSyncOutlineSelectedColor( _syncOutlineSelectedCB.getSelectedColor() );
            changed = true;
        }

        // Sync outline color.
        if ( !cUI.getSyncOutlineColor().equals( _syncOutlineCB.getSelectedColor() ) )
        {
            cUI.setSyncOutlineColor( _syncOutlineCB.getSelectedColor() );
            changed = true;
        }

        return changed;
    }

}
// ChartColorPage.

// -------------------------------------------------------------------------- 

// This property page allows the user to set the ruler visibility, whether or
// not the chart will scroll automatically, as well as the minimum height of
// the sync bars in the chart and the amount of space between consecutive bars.
//
static class ChartLayoutPage
{
    /**
     * The text fields hold the minimum bar height and the bar gap in pixels; hasErrors parses them
     * into _height and _gap.
     */
    private JTextField _barMinHeightField;
    private JTextField _barGapField;
    private SybCheckBox _hRulerCheckbox;
    private SybCheckBox _vRulerCheckbox;
    private SybCheckBox _autoScrollCheckBox;

    private int _height;
    /**
     * The minimum bar height is accepted from 4 to 40, inclusive.
     */
    private final static int _minMinHeight = 4;
    private final static int _maxMinHeight   = 40;

    private int _gap;
    /**
     * The gap is accepted from 0 to 400, inclusive.
     */
    private final static int _minGap = 0;
    private final static int _maxGap = 400;

    JPanel getPanel( OptionsPropertySheet parent, Resources resources )
    {
        final JPanel panel = new JPanel();
        final GridBagConstraints gbc = new GridBagConstraints();
        // Initial values come from the settings' ChartUI, the same object that setProperties
        // writes.
        final ChartUI cUI = MLMonitor.settings.getChartUI();

        panel.setLayout( new GridBagLayout() );

        gbc.gridx = 0;
        gbc.gridy = 0;
        
        gbc.gridwidth = 1;
        
        gbc.insets.left   = 15;
        gbc.insets.right  = 7;
        gbc.insets.top    = 20;
        gbc.insets.bottom = 4;
        gbc.weightx       = 0.0;
        gbc.fill          = GridBagConstraints.NONE;
        gbc.anchor        = GridBagConstraints.WEST;

        // Min bar height label.
        final SybLabel minHeightL = new SybLabel( resources.getMLString( "12" ) );
        panel.add( minHeightL, gbc );

        // Each number row has three cells: the label, a stretching field four columns wide, and a
        // units label.
        gbc.gridx ++;
        gbc.gridwidth = 1;

        gbc.insets.left = 7;
        gbc.weightx     = 1.0;
        gbc.weighty     = 0.0;
        gbc.fill        = GridBagConstraints.HORIZONTAL;

        // Min bar height field.
        _barMinHeightField= new JTextField( Integer.toString( cUI.getBarMinHeight() ), 4 );
        minHeightL.setLabelFor( _barMinHeightField );
        panel.add( _barMinHeightField, gbc );

        gbc.gridx ++;
        gbc.gridwidth = 1;

        gbc.insets.right= 15;
        gbc.weightx     = 0.0;
        gbc.fill        = GridBagConstraints.NONE;

        // Min bar height "pixels" label at end of row.
        final SybLabel pixelsLL = new SybLabel( resources.getMLString( "14" ) );
        panel.add( pixelsLL, gbc );

        // ---------- Set up thumb gap text field components. ----------
        
        gbc.gridx = 0;
        // The gap row repeats the label, field and units pattern, with no top inset.
        gbc.gridy ++;
        gbc.gridwidth = 1;

        gbc.insets.left  = 15;
        gbc.insets.right = 7;
        gbc.insets.top        = 0;
        gbc.insets.bottom     = 4;
        gbc.weightx           = 0.0;
        gbc.fill              = GridBagConstraints.NONE;
        gbc.anchor            = GridBagConstraints.WEST;

        // Gap label and field in one horizontal band.
        final SybLabel gapL = new SybLabel( resources.getMLString( "15" ) );
        panel.add( gapL, gbc );

        gbc.gridx ++;
        gbc.gridwidth = 1;

        gbc.insets.left = 7;
        gbc.weightx     = 1.0;
        gbc.weighty     = 0.0;
        gbc.fill        = GridBagConstraints.HORIZONTAL;

        // Gap text field.
        _barGapField = new JTextField( Integer.toString( cUI.getBarGap() ), 4 );
        gapL.setLabelFor( _barGapField );
        panel.add( _barGapField, gbc );

        gbc.gridx ++;
        gbc.gridwidth = 1;

        gbc.insets.right = 15;
        gbc.weightx      = 0.0;
        gbc.fill         = GridBagConstraints.NONE;
        
        // End of gap band.
        final SybLabel pixelsLR = new SybLabel( resources.getMLString( "17" ) );
        panel.add( pixelsLR, gbc );

        // ---------- End thumb gap controls. ----------

        // Create separator.
        final JSeparator separator = new JSeparator();

        gbc.gridx = 0;
        gbc.gridy ++;
        
        gbc.insets.left  = 15;
        gbc.insets.right = 15;
        gbc.insets.top   = 0;
        gbc.insets.bottom  = 4;

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill      = GridBagConstraints.HORIZONTAL;
        // The separator's preferred height becomes row padding and is reset after, as on the other
        // pages.
        gbc.ipady     = separator.getPreferredSize().height;

        panel.add( separator, gbc );

        gbc.ipady = 0;

        // Create check boxes for ruler visibility.
        gbc.gridx         = 0;
        gbc.gridy ++;
        gbc.gridwidth     = GridBagConstraints.REMAINDER;
        gbc.gridheight    = 1;

        gbc.insets.left   = 15;
        gbc.insets.right  = 15;
        gbc.insets.top    = 0;
        gbc.insets.bottom = 4;

        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;

        gbc.weightx = 0.0;
        gbc.weighty = 0.0;

        // The ruler and auto scroll check boxes start from ChartUI values; their listeners are
        // added at the end of getPanel.
        _hRulerCheckbox = new SybCheckBox( resources.getMLString( "18" ), cUI.isHRulerShowing() );
        panel.add( _hRulerCheckbox, gbc );

        gbc.gridy ++;

        gbc.insets.top = 0;

        _vRulerCheckbox = new SybCheckBox( resources.getMLString( "19" ), cUI.isVRulerShowing() );
        panel.add( _vRulerCheckbox, gbc );

        // ---------- Create separator ----------

        final JSeparator separator1 = new JSeparator();

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.ipady = separator1.getPreferredSize().height;

        panel.add( separator1, gbc );

        gbc.ipady = 0;

        // ---------- Create "Auto scroll" check box ----------

        gbc.gridy ++;
        gbc.weightx = 0.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.fill = GridBagConstraints.NONE;

        gbc.insets.left  = 15;
        gbc.insets.right = 15;

        gbc.anchor = GridBagConstraints.WEST;

        _autoScrollCheckBox = new SybCheckBox( resources.getMLString( "73" ), cUI.isAutoScroll() );
        panel.add( _autoScrollCheckBox, gbc );

        // Add a spacer panel - this pushes items upward.
        gbc.gridy     ++;
        gbc.gridx      = 0;
        gbc.gridwidth  = GridBagConstraints.REMAINDER;
        // The spacer fills the remaining rows and both directions, so the controls above it stay
        // at the top left.
        gbc.gridheight = GridBagConstraints.REMAINDER;

        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.left = 15;

        panel.add( new JPanel(), gbc );

        // Register action listener.
        _barMinHeightField.getDocument().addDocumentListener( parent );
        // Listeners are registered last, so setting the initial text and selections does not mark
        // the sheet changed.
        _barGapField.getDocument().addDocumentListener( parent );

        _hRulerCheckbox.addActionListener( parent );
        _vRulerCheckbox.addActionListener( parent );
        _autoScrollCheckBox.addActionListener( parent );

        return panel;
    }

    /**
     * If there are errors on the page, report them and return true after
     * setting the focus.
     */
    boolean hasErrors( Component parent, Resources resources )
    {
        // Height is checked first, then gap. A parse failure uses message 23 with the raw text,
        // and a range failure names both bounds.
        final JTextField barMinHeight = _barMinHeightField;
        final JTextField barGap = _barGapField;
        
        int value = 0;
        try 
        {
            value = Integer.valueOf( barMinHeight.getText() ).intValue();
        }
        catch( NumberFormatException nfe ) 
        {
            MessageBox.showError( parent, resources.getFormattedString( "23", barMinHeight.getText() ) );
            // Set the focus to the min height field.
            barMinHeight.requestFocus();
            return true;
        }

        // Example: 3 or 41 fail with message 24 naming 4 and 40; 4 and 40 themselves pass.
        if ( value < _minMinHeight || value > _maxMinHeight ) 
        {
            MessageBox.showError( parent, resources.getFormattedString( "24", Integer.toString( _minMinHeight ), Integer.toString( _maxMinHeight ) ) );
            barMinHeight.requestFocus();
            return true;
        }

        // Now check the thumb gap field.
        _height = value;

        try 
        {
            value = Integer.valueOf( barGap.getText() ).intValue();
        }
        catch( NumberFormatException nfe ) 
        {
            MessageBox.showError( parent, resources.getFormattedString( "23", barGap.getText() ) );
            barGap.requestFocus();
            return true;
        }

        // Example: -1 fails with message 25 naming 0 and 400.
        if ( value < _minGap || value > _maxGap ) 
        {
            MessageBox.showError( parent, resources.getFormattedString( "25", Integer.toString( _minGap ), Integer.toString( _maxGap ) ) );
            barGap.requestFocus();
            return true;
        }
        // _height and _gap are set only when their own check passes, so setProperties relies on
        // onOK running this first.
        _gap = value;

        return false;
    }

    boolean setProperties()
    {
        final ChartUI cUI = MLMonitor.settings.getChartUI();
        
        // Height and gap come from the last hasErrors, and the check boxes are read directly; each
        // is written only when it differs from ChartUI.
        boolean changed = false;

        // Height.
        if ( _height != cUI.getBarMinHeight() )
        {
            cUI.setBarMinHeight( _height );
            changed = true;
        }

        // Gap.
        if ( _gap != cUI.getBarGap() )
        {
            cUI.setBarGap( _gap );
            changed = true;
        }

        // Horizontal ruler.
        if ( cUI.isHRulerShowing() != _hRulerCheckbox.isSelected() )
        {
            cUI.setHRulerShowing( _hRulerCheckbox.isSelected() );
            changed = true;
        }

        // Vertical ruler.
        if ( cUI.isVRulerShowing() != _vRulerCheckbox.isSelected() )
        {
            cUI.setVRulerShowing( _vRulerCheckbox.isSelected() );
            changed = true;
        }

        // Auto scroll.
        if ( cUI.isAutoScroll() != _autoScrollCheckBox.isSelected() )
        {
            cUI.setAutoScroll( _autoScrollCheckBox.isSelected() );
            changed = true;
        }

        return changed;
    }
}
// ChartLayoutPage.

// -------------------------------------------------------------------------- 

// This page allows the user to configure the display of properties on the
// metrics graph.  These options map to the GraphOptionsTableModel inner class,
// which provides the model for a SortableTable which is driven by this page.
// This property page contains a sortable table, one checkbox, and three
// color combobox controls.
//
static class GraphPage
{

    /**
     * Table over GraphOptionsTableModel, with one row per sample property.
     */
    private SortableTable           _table;

    private GraphOptionsTableModel  _model;

    /**
     * Background, selection and grid colors for the graph, compared with GraphUI on OK.
     */
    private ColorComboBox           _graphBackgroundCB;
    private ColorComboBox           _graphSelectionCB;
    private ColorComboBox           _gridCB;

    private SybCheckBox             _antialiasCheckBox;

    JPanel getPanel( OptionsPropertySheet parent, Resources resources )
    {
        final JPanel panel = new JPanel();
        final GridBagConstraints gbc = new GridBagConstraints();
        // The graph UI settings supply both the table model's lazily read values and the initial
        // box colors.
        final GraphUI gUI = MLMonitor.settings.getGraphUI();

        panel.setLayout( new GridBagLayout() );

        // Create a label for the table.
        final SybLabel tableLabel = new SybLabel( resources.getMLString( "120" ) );

        gbc.gridx = 0;
        gbc.gridy = 0;

        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;

        gbc.anchor = GridBagConstraints.WEST;

        gbc.insets.top    = 20;
        gbc.insets.left   = 15;

        gbc.insets.right  = 15;
        gbc.insets.bottom = 4;

        panel.add( tableLabel, gbc );

        // ---------- Start SortableTable related code. ----------
        //
        gbc.gridx = 0;
        gbc.gridy ++;

        // The table cell fills both ways with weighty 1, so it takes all the extra height; this
        // page needs no spacer panel.
        gbc.fill = GridBagConstraints.BOTH;

        gbc.gridwidth = 2;
        gbc.gridheight = 1;

        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        gbc.insets.top    = 0;
        gbc.insets.left   = 15;
        gbc.insets.right  = 15;
        gbc.insets.bottom = 4;

        // Instantiate the table model.
        _model = new GraphOptionsTableModel( gUI, resources );

        // Instantiate the actual SortableTable we'll display.
        _table = new SortableTable( _model );
        // Row selection is off, so cells are edited in place. The viewport asks for 200 by 105
        // pixels.
        _table.setRowSelectionAllowed( false );
        _table.setPreferredScrollableViewportSize( new Dimension( 200, 105 ) );

        // Instantiate the scroll pane and associate it with the table.
        final JScrollPane tableScrollPane = new JScrollPane( _table );

        // Associate the label and table.
        tableLabel.setLabelFor( _table );

        // Set the column editors.  Note that the first column uses the default editor.
        final TableColumn clrCol    = _table.getColumnModel().getColumn( GraphOptionsTableModel.COLOR_COLUMN );
        // The color column edits through a DefaultCellEditor around this ColorComboBox. The value
        // it commits is a ComboBoxColorItem, which setValueAt unwraps.
        final ColorComboBox graphCB = new ColorComboBox( false );
        graphCB.populate();
        clrCol.setCellEditor( new DefaultCellEditor( graphCB ) );
        clrCol.setCellRenderer( new Renderers.ColorComboBoxCellRenderer() );

        // Install a possible null value renderer.
        final TableColumn scaleCol = _table.getColumnModel().getColumn( GraphOptionsTableModel.SCALE_COLUMN );
        // Scale cells are null for properties that have a maximum (see getValueAt). The Double
        // default renderer is wrapped together with the resource 132 text for those cells.
        scaleCol.setCellRenderer( new Renderers.NullTextCellRenderer( resources.getMLString( "132" ),
                                                                      _table.getDefaultRenderer( _model.getColumnClass(GraphOptionsTableModel.SCALE_COLUMN ) ) ) );

        // Set reasonable column widths.
        final FontMetrics fontMetrics = _table.getFontMetrics( _table.getFont() );
        final int halfGap = new SybLabel().getIconTextGap();
        // Padding is three label icon-text gaps plus the font ascent less 2. Example: a gap of 4
        // and an ascent of 12 give 12 + 10 = 22 pixels.
        final int cellPad = 3*halfGap + ( fontMetrics.getAscent() - 2 );

        final TableColumn column1 = scaleCol;
        int width = fontMetrics.stringWidth( resources.getMLString( "127" ) ) + cellPad;
        // The scale column takes its header width plus padding, or the null text width if that is
        // larger; the null text width gets no padding. Example: 40 + 22 = 62 against a null text
        // of 70 gives 70.
        column1.setPreferredWidth( Math.max( width, fontMetrics.stringWidth( resources.getMLString( "132" ) ) ) );

        // Figure column 0 width.
        width = fontMetrics.stringWidth( resources.getMLString( "124" ) ) + cellPad;

        final TableColumn column0 = _table.getColumnModel().getColumn( 0 );
        final Component comp = new SybCheckBox();
        // The show column is made at least as wide as a bare check box.
        final int cbwidth = comp.getMinimumSize().width;

        if ( cbwidth > width )
        {
            width = cbwidth;
        }

        // Set checkbox column width and make it a constant value.
        column0.setPreferredWidth( width );
        // The maximum width equals the preferred width and resizing is off, so the show column
        // keeps a fixed width.
        column0.setMaxWidth( width );
        column0.setResizable( false );

        width = fontMetrics.stringWidth( resources.getMLString( "125" ) ) + cellPad;
        final double fudgeFactor = 1.05;        // Multiply width by fudge factor.
        // The name column starts at its header width plus padding and grows to the widest name
        // times 1.05, cut to an int. Example: a 200 pixel name gives 210.
        for ( int i=0; i<_model.getRowCount(); i++ )
        {
            // Reading NAME_COLUMN returns the name directly, so this loop does not fill any of the
            // model's cached values.
            final String name = (String) _model.getValueAt( i, 1 );
            final int wdth = (int) ( fontMetrics.stringWidth( name ) * fudgeFactor );

            if ( wdth > width )
            {
                width = wdth;
            }
        }

        // Set the column 1 preferred width, but make it resizable.
        final TableColumn column2 = _table.getColumnModel().getColumn( 1 );
        // Only the preferred width is set, so the user can still resize the name column.
        column2.setPreferredWidth( width );

        // Add the table's scroll pane to the panel.
        panel.add( tableScrollPane, gbc );
        //
        // ---------- End SortableTable related code. ----------

        // ---------- Create separator ----------

        final JSeparator separator0 = new JSeparator();

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.weightx = 1.0;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.insets.left = 15;
        gbc.insets.right = 15;
        gbc.insets.top  = 0;
        gbc.insets.bottom  = 4;

        gbc.ipady = separator0.getPreferredSize().height;

        panel.add( separator0, gbc );

        gbc.ipady = 0;

        // ---------- Create the "Selection color" label & combo box ----------
        
        final SybLabel gridSelectionL = new SybLabel( resources.getMLString( "130" ) );

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.weightx = 0.0;
        gbc.weighty = 0.0;

        gbc.gridwidth = 1;

        gbc.fill = GridBagConstraints.NONE;

        gbc.insets.left = 15;
        gbc.insets.right = 7;
        panel.add( gridSelectionL, gbc );

        gbc.gridx ++;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.insets.left = 7;
        gbc.insets.right = 15;

        // Each color box is populated here, but gets its initial color and listener only at the
        // end of getPanel.
        _graphSelectionCB = new ColorComboBox( true );
        gridSelectionL.setLabelFor( _graphSelectionCB );
        
        _graphSelectionCB.populate();
        panel.add( _graphSelectionCB, gbc );

        // ---------- Create the "Grid color" label & combo box ----------
        
        final SybLabel gridL = new SybLabel( resources.getMLString( "131" ) );

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.weightx = 0.0;

        gbc.fill = GridBagConstraints.NONE;

        gbc.insets.left = 15;
        gbc.insets.right = 7;
        panel.add( gridL, gbc );

        gbc.gridx ++;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.insets.left = 7;
        gbc.insets.right = 15;

        _gridCB = new ColorComboBox( true );
        gridL.setLabelFor( _gridCB );
        
        _gridCB.populate();
        panel.add( _gridCB, gbc );

        // ---------- Create the "Background color" label & combo box ----------
        
        final SybLabel backgroundL = new SybLabel( resources.getMLString( "122" ) );

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.weightx = 0.0;

        gbc.fill = GridBagConstraints.NONE;

        gbc.insets.left = 15;
        gbc.insets.right = 7;
        gbc.insets.bottom = 4;
        panel.add( backgroundL, gbc );

        gbc.gridx ++;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.insets.left = 7;
        gbc.insets.right = 15;

        _graphBackgroundCB = new ColorComboBox( true );
        backgroundL.setLabelFor( _graphBackgroundCB );
        
        _graphBackgroundCB.populate();
        panel.add( _graphBackgroundCB, gbc );

        // Add separator between the color props and the antialias prop.
        final JSeparator separator1 = new JSeparator();

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.weightx = 1.0;
        // gridwidth 2 makes the separator span both the label column and the box column.
        gbc.gridwidth = 2;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.insets.left = 15;
        gbc.insets.right = 15;
        gbc.insets.top  = 0;
        gbc.insets.bottom  = 4;

        gbc.ipady = separator1.getPreferredSize().height;

        panel.add( separator1, gbc );

        gbc.ipady = 0;

        // Create antialias check box.
        gbc.gridx         = 0;
        gbc.gridy ++;

        gbc.gridwidth     = 1;

        gbc.weightx       = 0.0;
        gbc.weighty       = 0.0;

        gbc.fill          = GridBagConstraints.NONE;

        gbc.insets.top    = 0;
        gbc.insets.left   = 15;
        gbc.insets.right  = 15;
        gbc.insets.bottom = 10;

        gbc.gridwidth = 1;

        // Antialiasing starts from GraphUI and is the last row, with a 10 pixel bottom inset.
        _antialiasCheckBox = new SybCheckBox( resources.getMLString( "129" ), gUI.useAntialiasing() );
        panel.add( _antialiasCheckBox, gbc );

        // First set up the combo box to display the current value.
        _graphBackgroundCB.setSelectedColor( gUI.getGraphColor() );
        // Each initial color is selected before its listener is added, and the table model gets
        // the sheet as a listener last, so building the page does not mark the sheet changed.
        _graphBackgroundCB.addActionListener( parent );

        // Setup the combo box for the grid selection color field.
        _graphSelectionCB.setSelectedColor( gUI.getSelectionColor() );
        _graphSelectionCB.addActionListener( parent );

        // Setup the combo box for the grid color field.
        _gridCB.setSelectedColor( gUI.getGridColor() );
        _gridCB.addActionListener( parent );

        // Set up Action Listener for Antialias checkbox.
        _antialiasCheckBox.addActionListener( parent );

        // Add an Action Listener to model.  This listener notifies owner that changes have been made to the table.
        _model.addActionListener( parent );

        return panel;
    }

    /**
     * Since this page has no errors, set the properties. 
     */
    boolean setProperties() 
    {
        // There is no hasErrors for this page, so onOK calls this without validation. Colors are
        // compared with equals, and the model merges the table edits.
        boolean changed = false;
        final GraphUI gUI = MLMonitor.settings.getGraphUI();

        // Graph background color.
        if ( !_graphBackgroundCB.getSelectedColor().equals( gUI.getGraphColor() ) )
        {
            gUI.setGraphColor( _graphBackgroundCB.getSelectedColor() );
            changed = true;
        }

        // Graph selection color.
        if ( !_graphSelectionCB.getSelectedColor().equals( gUI.getSelectionColor() ) )
        {
            gUI.setSelectionColor( _graphSelectionCB.getSelectedColor() );
            changed = true;
        }

        // Grid color.
        if ( !_gridCB.getSelectedColor().equals( gUI.getGridColor() ) )
        {
            gUI.setGridColor( _gridCB.getSelectedColor() );
            changed = true;
        }

        // Line color and scale, and visibility - delegate to model.
        if ( _model.setProperties() )
        {
            // The model writes back only rows whose cached values are set; the other rows keep
            // their GraphUI values.
            changed = true;
        }

        // Antialiasing.
        if ( _antialiasCheckBox.isSelected() != gUI.useAntialiasing() )
        {
            gUI.setAntialiasing( _antialiasCheckBox.isSelected() );
            changed = true;
        }

        return changed;
    }

}
// GraphPage.

// -------------------------------------------------------------------------- 

// This class is the model for the table used by the Graph page.  The table
// displays the list of properties for which graph information may be displayed.
// The table columns are show, property name, color, and scale.
//
static class GraphOptionsTableModel
extends AbstractTableModel
{

    /**
     * Column indexes used by this model and by GraphPage when it looks up table columns.
     */
    static final int SHOW_COLUMN  = 0;
    static final int NAME_COLUMN  = 1;
    static final int COLOR_COLUMN = 2;
    static final int SCALE_COLUMN = 3;
    static final int NUM_COLUMNS  = 4;

    /**
     * Scales are shown at 100 times their GraphUI value. Example: 0.5 shows as 50.0, and an edit
     * to 25 is stored as 0.25.
     */
    private final static double SCALE_FACTOR = 100.0;  // Scale factor to handle decimal place.

    private GraphUI              _graphUI;
    /**
     * Per-row caches stay null until a cell is first read or edited; setProperties merges only the
     * entries that are set.
     */
    private MonitorColor[]       _colors;
    private Boolean[]            _visible;
    private Double[]             _scales;
    private String[]             _titles;
    /**
     * Supplies each property's name, the property count, and whether a property has a maximum,
     * which decides whether its row has a scale.
     */
    SamplePropertyInfo           _propInfo;

    /**
     * Receivers of the ActionEvent fired on each edit; GraphPage adds the sheet here.
     */
    private List<ActionListener> _listeners;

    GraphOptionsTableModel( GraphUI graphUI, Resources resources )
    {
        _propInfo    = SamplePropertyInfo.getInfo();

        // The row count is fixed at construction from the number of properties.
        final int length = _propInfo.getNumProperties();

        _graphUI     = graphUI;
        _colors      = new MonitorColor[ length ];
        _visible     = new Boolean[ length ];
        _scales      = new Double[ length ];
        // Titles indexed by the column constants. GraphPage measures the same resource strings,
        // 124 and 125, to size columns.
        _titles      = new String[ NUM_COLUMNS ];
        _titles[SHOW_COLUMN]  = resources.getMLString( "124" );
        _titles[NAME_COLUMN]  = resources.getMLString( "125" );
        _titles[COLOR_COLUMN] = resources.getMLString( "126" );
        _titles[SCALE_COLUMN] = resources.getMLString( "127" );

        _listeners   = new LinkedList<ActionListener>();
    }

    //Add an action listener to notify of changes to the table data.
    void addActionListener( final ActionListener listener )
    {
        _listeners.add( listener );
    }

    void removeActionListener( final ActionListener listener )
    {
        // List.remove drops the first equal entry and ignores a listener that was never added.
        _listeners.remove( listener );
    }

    void fireActionEvent()
    {
        final String arg = "table data changed";
        // Event id 0 with the command text "table data changed"; the sheet's handler only uses it
        // to mark the dialog changed.
        final ActionEvent event = new ActionEvent( this, 0, arg );

        // Listeners are called one after another in the order added, on the calling thread.
        for ( final Iterator<ActionListener> i = _listeners.iterator(); i.hasNext(); )
        {
            final ActionListener listener =  i.next();
            listener.actionPerformed( event );
        }
    }

    // Returns class type of each column.
    public Class getColumnClass( int column )
    {
        // With JTable's defaults, Boolean gives the show column check boxes and Double gives
        // numeric scale editing.
        if ( column == SHOW_COLUMN )
        {
            return Boolean.class;
        }
        else if ( column == NAME_COLUMN )
        {
            return String.class;
        }
        else if ( column == COLOR_COLUMN )
        {
            return MonitorColor.class;
        }
        else if ( column == SCALE_COLUMN )
        {
            return Double.class;
        }

        // Any other column index reaches this debug assertion and gets null.
        Dbg.wassert( false );

        return null;
    }

    // Returns number of columns.
    public int getColumnCount()
    {
        return NUM_COLUMNS;
    }

    // Returns title of each column.
    public String getColumnName( int col )
    {
        return _titles[ col ];
    }

    // Returns number of rows in the model.
    public int getRowCount()
    {
        // _colors has one slot per property, so its length is the row count.
        return _colors.length;
    }

    // Returns value in model at row and column.
    public Object getValueAt( int row, int col )
    {
        if ( col == NAME_COLUMN )
        {
            // Names are not cached; every read goes to the property info.
            return _propInfo.getName( row ); // Just return the name.
        }
        else if ( col == SHOW_COLUMN )
        {
            // The first read fills the cache from GraphUI, and later reads return the cached,
            // possibly edited, value.
            if ( _visible[ row ] == null )
            {
                _visible[ row ] = new Boolean( _graphUI.getLineVisible( row ) );
            }

            return _visible[ row ];
        }
        else if ( col == COLOR_COLUMN )
        {
            if ( _colors[ row ] == null )
            {
                _colors[ row ] = _graphUI.getLineColor( row );
            }

            return _colors[ row ];
        }
        else if ( col == SCALE_COLUMN )
        {
            // Rows whose property has a maximum never get a scale, so this returns null for them.
            if ( ( _scales[ row ] == null ) && ( !_propInfo.hasMaximum( row ) ) )
            {
                _scales[ row ] = new Double( _graphUI.getLineScale( row ) * SCALE_FACTOR );
            }

            return _scales[ row ];
        }

        return null;
    }

    public boolean isCellEditable( int row, int col )
    {
        if ( col == SHOW_COLUMN )
        {
            return true;
        }
            
        if ( col == COLOR_COLUMN )
        {
            return true;
        }

        // The show and color columns are always editable, scale only where a scale exists, and the
        // name column never.
        if ( ( col == SCALE_COLUMN ) && ( !_propInfo.hasMaximum( row ) ) )
        {
            return true;
        }

        return false;
    }

    public void setValueAt( Object obj, int row, int col )
    {
        if ( col == SHOW_COLUMN )
        {
            // The show column's editor supplies a Boolean.
            _visible[ row ] = ( Boolean ) obj;
            fireActionEvent();
        }
        else if ( col == COLOR_COLUMN )
        {
            // Only the MonitorColor inside the combo box item is kept.
            final ColorComboBox.ComboBoxColorItem item = ( ColorComboBox.ComboBoxColorItem ) obj;
            _colors[ row ] = item.getMonitorColor();
            fireActionEvent();
        }
        else if ( ( col == SCALE_COLUMN ) &&
                  ( ! _propInfo.hasMaximum( row ) ) )
        {
            _scales[ row ] = ( Double ) obj;
            fireActionEvent();
        }
        else
        {
            // Reached for the name column, or for a scale cell whose property has a maximum,
            // neither of which isCellEditable allows. The cell update below is sent in every case.
            Dbg.wassert( false );
        }

        // Cause the table to update this cell because this change has
        // no effect on other cells.
        //
        fireTableCellUpdated( row, col );
    }
    

    // Extract the properties from this table model and store them in
    // the settings.
    //
    boolean setProperties()
    {
        // Three passes write back colors, visibility and scales. Null cache entries mean the row
        // was never read or edited; they are skipped and leave GraphUI unchanged.
        boolean changed = false;
        
        // Merge changes in color selections back into settings.
        for ( int i=0; i<_colors.length; i++ )
        {
            MonitorColor current = _colors[ i ];

            if ( current != null )
            {
                MonitorColor saved   = _graphUI.getLineColor( i );
                if ( !current.equals( saved ) )
                {
                    _graphUI.setLineColor( i, current );
                    changed = true;
                }
            }
        }

        // Merge changes in visibility selections back into settings.
        for ( int i=0; i<_visible.length; i++ )
        {
            Boolean current = _visible[ i ];

            if ( current != null )
            {
                // Compared as primitives, so a new Boolean holding the stored value counts as no
                // change.
                if ( current.booleanValue() != _graphUI.getLineVisible( i ) )
                {
                    _graphUI.setLineVisible( i, current );
                    changed = true;
                }
            }
        }

        // Merge changes in scale selections back into settings.
        for ( int i=0; i<_scales.length; i++ )
        {
            // Do not merge change if there is no scale at current row.
            if ( _scales[ i ] == null )
            {
                continue;
            }

            // Dividing by 100 undoes the display factor, so 50.0 becomes 0.5. The result is
            // compared exactly with the stored scale.
            final double current = _scales[ i ].doubleValue() / SCALE_FACTOR;

            if ( current != _graphUI.getLineScale( i ) )
            {
                _graphUI.setLineScale( i, current );
                changed = true;
            }
        }

        return changed;
    }

}
// GraphOptionsTableModel.

// -------------------------------------------------------------------------- 

// This property page allows the user to control the display of the OverviewWindow
// and to change the colors and gap for the watches.
//
static class OverviewPage
{
    /**
     * The check box and gap field set overview display options; the five boxes set three watch
     * colors plus the outline and background colors.
     */
    private SybCheckBox        _embedCheckbox;
    private JTextField         _barGapField;
    private ColorComboBox      _activeSyncCB;
    private ColorComboBox      _completedSyncCB;
    private ColorComboBox      _failedSyncCB;
    private ColorComboBox      _regionOutlineCB;
    private ColorComboBox      _backgroundCB;

    /**
     * System watches whose overview colors this page edits; found in getPanel and written again in
     * setProperties.
     */
    private Watch _activeWatch = null;
    private Watch _completedWatch = null;
    private Watch _failedWatch = null;

    /**
     * The gap bounds match the chart layout page: 0 to 400, inclusive.
     */
    private int _gap;
    private final static int _minGap = 0;
    private final static int _maxGap = 400;

    JPanel getPanel( OptionsPropertySheet parent, Resources resources )
    {
        final JPanel panel = new JPanel();
        final GridBagConstraints gbc = new GridBagConstraints();

        final OverviewDisplayUI oUI = MLMonitor.settings.getOverviewDisplayUI();

        // WatchManager.instance supplies every watch; the loop below picks out three system
        // watches.
        final List watches = WatchManager.instance.getAllWatches();

        // get the system watches that we are interested in
        int found = 0;
        Watch watch;

        // Stops once three are found. A system watch with one active or completed condition fills
        // that slot, and a system watch with any other number of conditions fills the failed slot.
        // A single-condition system watch of another type is passed over.
        for ( int i = 0; ( i < watches.size() ) && ( found < 3 ) ; i++ )
        {
            watch = (Watch) watches.get( i );

            if ( watch.getSystem() == true )
            {
                if ( watch.getConditions().size() == 1)
                {
                    Watch.Condition condition = watch.getConditions().get( 0 );

                    if ( condition instanceof Watch.ActiveCondition)
                    {
                        _activeWatch = watch;
                        found++;
                    }
                    else if ( condition instanceof Watch.CompletedCondition)
                    {
                        _completedWatch = watch;
                        found++;
                    }
                }
                else // a system watch with several conditions is the failed-sync watch
                {
                    _failedWatch = watch;
                    found++;
                }
            }
        }

        // Debug check that all three were found; each color box below also asserts that its own
        // watch is present.
        Dbg.wassert( found == 3 );

        panel.setLayout( new GridBagLayout() );

        // ---------- Create the "Display overview" check box ----------

        gbc.gridx = 0;
        gbc.gridy = 0;

        gbc.gridwidth     = GridBagConstraints.REMAINDER;
        gbc.gridheight    = 1;

        gbc.insets.left   = 15;
        gbc.insets.right  = 15;
        gbc.insets.top    = 20;
        gbc.insets.bottom = 4;

        gbc.weightx       = 1.0;
        gbc.weighty       = 0.0;

        gbc.fill          = GridBagConstraints.NONE;
        
        gbc.anchor        = GridBagConstraints.WEST;

        final SybCheckBox embedCheckBox = new SybCheckBox( resources.getMLString( "29" ) );

        panel.add( embedCheckBox, gbc );

        _embedCheckbox = embedCheckBox;
        // Selection is set before initControls adds the listener, so it does not mark the sheet
        // changed.
        _embedCheckbox.setSelected( oUI.isOverviewAttached() );

        // ---------- Create the "Bar gap" field ----------
        final Container barGapPanel = Box.createHorizontalBox();

        // The gap row is a horizontal Box holding the label, a 14 pixel strut, the field, another
        // strut and the units label. It goes into the grid as one cell.
        final SybLabel barGapL = new SybLabel( resources.getMLString( "15" ) );
        barGapPanel.add( barGapL );
        barGapPanel.add( Box.createHorizontalStrut( 14 ) );

        // A field four columns wide, showing the current overview bar gap.
        _barGapField = new JTextField( Integer.toString( oUI.getOverviewBarGap() ), 4 );
        barGapL.setLabelFor( _barGapField );
        barGapPanel.add( _barGapField );
        barGapPanel.add( Box.createHorizontalStrut( 14 ) );

        barGapPanel.add( new SybLabel( resources.getMLString( "17" ) ), gbc );

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.insets.left = 15;
        gbc.insets.right = 15;
        gbc.insets.top  = 0;
        gbc.insets.bottom  = 4;

        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.weightx = 0.0;

        gbc.fill = GridBagConstraints.NONE;

        gbc.anchor = GridBagConstraints.WEST;

        panel.add( barGapPanel, gbc );

        // ---------- Create separator ----------

        final JSeparator separator0 = new JSeparator();

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.insets.left = 15;
        gbc.insets.right = 15;

        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.ipady = separator0.getPreferredSize().height;

        panel.add( separator0, gbc );

        gbc.ipady = 0;

        // ---------- Create watches area ----------

        // layout constants for the rows of the table
        final int vGap = 0;
        // hGap separates each label from its box; vGap is the top inset of the watch and color
        // rows.
        final int hGap = 7;

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.insets.left = 15;
        gbc.insets.right = 15;
        gbc.insets.top  = vGap;
        gbc.insets.bottom  = 4;

        gbc.weightx = 0.0;

        gbc.fill = GridBagConstraints.NONE;

        gbc.anchor = GridBagConstraints.WEST;

        // Heading row above the three watch color rows.
        panel.add( new SybLabel( resources.getMLString( "31" ) ), gbc );
            
        // active watch

        final SybLabel activeL = new SybLabel( resources.getMLString( "32" ) );

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.gridwidth = 1;

        gbc.insets.left = 15;
        gbc.insets.right = hGap;
        gbc.insets.bottom = 4;

        gbc.weightx = 0.0;

        gbc.fill = GridBagConstraints.NONE;

        panel.add( activeL, gbc );

        gbc.gridx ++;

        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.insets.left = hGap;
        gbc.insets.right = 15;

        gbc.weightx = 1.0;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        final ColorComboBox activeCB = new ColorComboBox( true );
        activeL.setLabelFor( activeCB );
        activeCB.populate();
        panel.add( activeCB, gbc );

        Dbg.wassert( _activeWatch != null );

        // The box starts at the active watch's own overview color, not at a value from
        // OverviewDisplayUI.
        activeCB.setSelectedColor( _activeWatch.getOverviewColor() );

        _activeSyncCB = activeCB;

        // completed watch

        final SybLabel completedL = new SybLabel( resources.getMLString( "34" ) );

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.gridwidth = 1;

        gbc.insets.left = 15;
        gbc.insets.right = hGap;
        gbc.insets.bottom = 4;

        gbc.weightx = 0.0;

        gbc.fill = GridBagConstraints.NONE;

        panel.add( completedL, gbc );

        gbc.gridx ++;

        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.insets.left = hGap;
        gbc.insets.right = 15;

        gbc.weightx = 1.0;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        final ColorComboBox completedCB = new ColorComboBox( true );
        completedL.setLabelFor( completedCB );
        completedCB.populate();
        panel.add( completedCB, gbc );

        Dbg.wassert( _completedWatch != null );

        // Same pattern for the completed watch: the assertion first, then its current color.
        completedCB.setSelectedColor( _completedWatch.getOverviewColor() );

        _completedSyncCB = completedCB;

        // failed watch
        
        final SybLabel failedL = new SybLabel( resources.getMLString( "36" ) );

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.gridwidth = 1;

        gbc.insets.left = 15;
        gbc.insets.right = hGap;
        gbc.insets.bottom = 4;

        gbc.weightx = 0.0;

        gbc.fill = GridBagConstraints.NONE;

        panel.add( failedL, gbc );

        gbc.gridx ++;

        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.insets.left = hGap;
        gbc.insets.right = 15;

        gbc.weightx = 1.0;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        final ColorComboBox failedCB = new ColorComboBox( true );
        failedL.setLabelFor( failedCB );
        failedCB.populate();
        panel.add( failedCB, gbc );

        Dbg.wassert( _failedWatch != null );

        // The failed watch's color comes from the watch found by its condition count in the loop
        // above.
        failedCB.setSelectedColor( _failedWatch.getOverviewColor() );

        _failedSyncCB = failedCB;

        // ---------- Create separator ----------

        final JSeparator separator1 = new JSeparator();

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.insets.left = 15;
        gbc.insets.right = 15;

        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.ipady = separator1.getPreferredSize().height;

        panel.add( separator1, gbc );

        gbc.ipady = 0;

        // ---------- Create the "Region outline" label & combo box ----------

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.gridwidth     = 1;
        gbc.gridheight    = 1;

        gbc.insets.left   = 15;
        gbc.insets.right  = hGap;
        gbc.insets.top    = vGap;
        gbc.insets.bottom = 4;

        gbc.anchor        = GridBagConstraints.WEST;

        gbc.fill          = GridBagConstraints.NONE;

        final SybLabel outlineL = new SybLabel( resources.getMLString( "38" ) );

        panel.add( outlineL, gbc );

        gbc.gridx ++;

        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.insets.left   = hGap;
        gbc.insets.right  = 15;

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;

        final ColorComboBox outlineCB = new ColorComboBox( true );
        outlineCB.populate();
        panel.add( outlineCB, gbc );
        
        this._regionOutlineCB = outlineCB;
        // The outline color starts from OverviewDisplayUI before any listener is attached.
        this._regionOutlineCB.setSelectedColor( oUI.getOutlineColor() );

        outlineL.setLabelFor( outlineCB );

        // ---------- Create the "Background color" label & combo box ----------

        gbc.gridx = 0;
        gbc.gridy ++;

        gbc.gridwidth     = 1;
        gbc.gridheight    = 1;

        gbc.insets.left   = 15;
        gbc.insets.right  = hGap;
        gbc.insets.top    = vGap;
        gbc.insets.bottom = 10;

        gbc.anchor        = GridBagConstraints.WEST;

        gbc.fill          = GridBagConstraints.NONE;

        final SybLabel backgroundL = new SybLabel( resources.getMLString( "27" ) );

        panel.add( backgroundL, gbc );

        gbc.gridx ++;

        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.insets.left   = 7;
        gbc.insets.right  = 15;

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;

        final ColorComboBox backgroundCB = new ColorComboBox( true );
        backgroundCB.populate();
        panel.add( backgroundCB, gbc );

        this._backgroundCB = backgroundCB;
        this._backgroundCB.setSelectedColor( oUI.getBackgroundColor() );

        backgroundL.setLabelFor( backgroundCB );

        // Add spacer panel to push the controls above it upward.
        gbc.gridy ++;
        gbc.gridx = 0;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gbc.weighty = 1.0;

        panel.add( new JPanel(), gbc );

        // Listeners attach only after every initial value is set.
        initControls( parent );

        return panel;
    }

    /**
     * Registers the sheet on each control so that edits set the changed flag; the gap field
     * reports through its document.
     */
    private void initControls( OptionsPropertySheet parent )
    {
        // Enable ActionListeners.
        
        _embedCheckbox.addActionListener( parent );
        _barGapField.getDocument().addDocumentListener( parent );

        _regionOutlineCB.addActionListener( parent );
        _backgroundCB.addActionListener( parent );

        _activeSyncCB.addActionListener( parent );
        _completedSyncCB.addActionListener( parent );
        _failedSyncCB.addActionListener( parent );
    }

    // If there are errors on the page, report them and return true after
    // setting the focus.
    //
    boolean hasErrors( Component parent, Resources resources )
    {
        // The same parse and range rules as the chart layout gap, but the result is stored in this
        // page's own _gap.
        int value = 0;

        final JTextField barGap = _barGapField;

        // Check gap.
        try 
        {
            value = Integer.valueOf( barGap.getText() ).intValue();
        }
        catch( NumberFormatException nfe ) 
        {
            MessageBox.showError( parent, resources.getFormattedString( "23", barGap.getText() ) );
            barGap.requestFocus();
            return true;
        }

        // Example: 401 fails with message 25 naming 0 and 400; 400 passes.
        if ( value < _minGap || value > _maxGap ) 
        {
            MessageBox.showError( parent, resources.getFormattedString( "25", Integer.toString( _minGap ), Integer.toString( _maxGap ) ) );
            barGap.requestFocus();
            return true;
        }

        _gap = value;

        return false;
    }

    boolean setProperties()
    {
        // Display options go to OverviewDisplayUI, while watch colors are set on the watch objects
        // themselves.
        boolean changed = false;
        final OverviewDisplayUI oUI = MLMonitor.settings.getOverviewDisplayUI();

        if ( _embedCheckbox.isSelected() != oUI.isOverviewAttached() )
        {
            oUI.setOverviewAttached( _embedCheckbox.isSelected() );
            changed = true;
        }

        if ( this._gap != oUI.getOverviewBarGap() )
        {
            oUI.setOverviewBarGap( _gap );
            changed = true;
        }

        if ( !oUI.getOutlineColor().equals( this._regionOutlineCB.getSelectedColor() ) )
        {
            oUI.setOutlineColor( this._regionOutlineCB.getSelectedColor() );
            changed = true;
        }
        
        if ( !oUI.getBackgroundColor().equals( this._backgroundCB.getSelectedColor() ) )
        {
            oUI.setBackgroundColor( this._backgroundCB.getSelectedColor() );
            changed = true;
        }


        // whether any watch color changed
        boolean save = false;

        // save tracks only watch color edits, since those live in the watches and are persisted by
        // writing the whole WatchManager.
        if ( !_activeWatch.getOverviewColor().equals( this._activeSyncCB.getSelectedColor() ) )
        {
            save = true;
            _activeWatch.setOverviewColor( this._activeSyncCB.getSelectedColor() );
            changed = true;
        }

        if ( !_completedWatch.getOverviewColor().equals( this._completedSyncCB.getSelectedColor() ) )
        {
            save = true;
            _completedWatch.setOverviewColor( this._completedSyncCB.getSelectedColor() );
            changed = true;
        }

        if ( !_failedWatch.getOverviewColor().equals( this._failedSyncCB.getSelectedColor() ) )
        {
            save = true;
            _failedWatch.setOverviewColor( this._failedSyncCB.getSelectedColor() );
            changed = true;
        }

        if ( save )
        {
            // Write the watch properties.
            try
            {
                // The WatchManager is written once, even if several watch colors changed.
                MLMonitor.settings.writeWatchManager( WatchManager.instance );
            }
            catch ( final NotSerializableException e )
            {
                // A NotSerializableException is reported through a debug assertion and otherwise
                // ignored; changed still reports the edits.
                Dbg.wassert( false, "Not Serializable Exception: " + e.getMessage() );
            }
        }

        return changed;
    }

}
// OverviewPage.

// -------------------------------------------------------------------------- 

// This page allows the user to select the columns for display in the Table UI.
//
static class TablePage
implements ActionListener, ListSelectionListener, MouseListener
{
    /**
     * Available columns are kept in collator order; used columns are kept in display order.
     */
    JList _availableList;
    DefaultListModel _availableModel;

    JList _usedList;
    DefaultListModel _usedModel;

    SybButton _addButton;
    SybButton _removeButton;
    SybButton _upButton;
    SybButton _downButton;
    SybButton _defaultButton;

    // Indexed by the column number in _colNames, which is the id.  Value is the width.
    Hashtable<Integer, Integer> _columnWidths = new Hashtable<Integer, Integer>();

    /**
     * Also supplies the font used to size the lists, and receives every button event and double
     * click.
     */
    OptionsPropertySheet _parent;

    /**
     * Maps between column names and ids; ids are the values stored under the VisibleColumn keys.
     */
    SyncColumnNames _colNames = new SyncColumnNames();

    // Set when the defaults are restored; forces every visible column to be rewritten to the settings.
    boolean _resetAll = false;

    /**
     * Cached list width in pixels; 0 means it has not been computed yet.
     */
    private int _listWidth = 0;
    /**
     * The number of VisibleColumn entries as last read by populate or written by setProperties.
     * setProperties uses it to delete stale trailing entries.
     */
    int _numColumns = 0;

    /**
     * The list width is clamped to the range 50 to 250 pixels.
     */
    private static final int MAX_LIST_WIDTH = 250;
    private static final int MIN_LIST_WIDTH = 50;

    // Build the Property Page Panel.
    //
    JPanel getPanel( OptionsPropertySheet parent, Resources resources )
    {
        final GridBagConstraints gbc = new GridBagConstraints();

        final JPanel panel = new JPanel();

        // _parent is set before the sub-panels are built, because getListWidth reads its font.
        _parent = parent;

        panel.setLayout( new GridBagLayout() );

        // Add the available items box.
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        // The two lists share extra width equally at 0.5 each; the button column in between takes
        // none.
        gbc.weightx = 0.5;
        gbc.weighty = 1.0;
        gbc.insets.left = 0;
        gbc.insets.right = 0;
        gbc.insets.top = 0;
        gbc.insets.bottom = 0;

        panel.add( getAvailablePanel( parent, resources ), gbc );

        // Add the button panel.
        gbc.gridx ++;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;

        panel.add( getButtonPanel( parent, resources ), gbc );

        // Add the selected items box.
        gbc.gridx ++;
        gbc.weightx = 0.5;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;

        panel.add( getUsedPanel( parent, resources ), gbc );

        // Listeners are added before populate, so its initial selections enable the add, remove
        // and move buttons through valueChanged.
        _availableList.addListSelectionListener( this );
        _availableList.addMouseListener( this );

        _usedList.addListSelectionListener( this );
        _usedList.addMouseListener( this );

        populate();

        return panel;
    }

    private JPanel getAvailablePanel( OptionsPropertySheet parent, Resources resources )
    {
        final JPanel panel = new JPanel();
        final GridBagConstraints gbc = new GridBagConstraints();

        panel.setLayout( new GridBagLayout() );

        gbc.gridx = 0;
        gbc.gridy = 0;
        
        gbc.fill      = GridBagConstraints.BOTH;
        
        gbc.weightx   = 0.0;
        gbc.weighty   = 0.0;

        gbc.insets.left   = 15;
        gbc.insets.right  = 7;
        gbc.insets.top    = 20;
        gbc.insets.bottom = 4;

        // Add the Label.
        final SybLabel l = new SybLabel( resources.getMLString( "102" ) );
        panel.add( l, gbc );

        gbc.gridy ++;

        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        gbc.insets.top    = 0;
        gbc.insets.bottom = 10;

        // Add the list of available columns.
        _availableModel = new DefaultListModel();
        _availableList = new JList( _availableModel );
        // Single selection, so each button moves exactly one item.
        _availableList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        
        // Associate label and widget.
        l.setLabelFor( _availableList );

        // Both lists use the same fixed cell width. getListWidth computes it on the first call and
        // the second call reuses it.
        _availableList.setFixedCellWidth( getListWidth() );

        final JScrollPane scroll = new JScrollPane( _availableList );
        scroll.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );

        // Set scroll bar policy to prevent horizontal scrolling on macOS.
        if ( Platform.isMacOS() )
        {
            scroll.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
        }

        panel.add( scroll, gbc );

        return panel;
    }

    private JPanel getUsedPanel( OptionsPropertySheet parent, Resources resources )
    {
        final JPanel panel = new JPanel();

        final GridBagConstraints gbc = new GridBagConstraints();

        // Holds the up and down buttons, in the row below the used list.
        final JPanel movePanel = new JPanel();

        panel.setLayout( new GridBagLayout() );

        gbc.gridx = 0;
        gbc.gridy = 0;
        
        gbc.fill      = GridBagConstraints.BOTH;
        
        gbc.weightx   = 0.0;
        gbc.weighty   = 0.0;

        gbc.insets.left   = 7;
        gbc.insets.right  = 15;
        gbc.insets.top    = 20;
        gbc.insets.bottom = 4;

        // Add the Label.
        final SybLabel l = new SybLabel( resources.getMLString( "104" ) );
        panel.add( l, gbc );

        gbc.gridy ++;

        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        gbc.insets.top    = 0;
        gbc.insets.bottom = 4;

        // Add the list of used columns.
        _usedModel = new DefaultListModel();

        _usedList = new JList( _usedModel );
        _usedList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        
        // Associate the label and widget.
        l.setLabelFor( _usedList );

        _usedList.setFixedCellWidth( getListWidth() );

        final JScrollPane scroll = new JScrollPane( _usedList );
        scroll.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );

        // Set scroll bar policy to prevent horizontal scrolling on macOS.
        if ( Platform.isMacOS() )
        {
            scroll.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
        }

        panel.add( scroll, gbc );

        // ---------- Add containing panel for buttons.  ----------

        gbc.gridy ++;

        gbc.weightx = 0.0;
        gbc.weighty = 0.0;

        gbc.insets.bottom = 4;

        panel.add( movePanel, gbc );

        // ---------- Add up/down buttons to move panel.  ----------

        gbc.gridx = 0;
        gbc.gridy = 0;

        gbc.insets.left   = 0;
        gbc.insets.right  = 7;
        gbc.insets.bottom = 0;
        gbc.insets.top    = 0;
        
        gbc.fill = GridBagConstraints.NONE;

        _upButton = new SybButton( MLMonImages.getPushButtonImageIcon( "arrowUp" ) );
        _upButton.addActionListener( this );
        _upButton.setToolTipText( resources.getMLString( "111" ) );
        // The mnemonic is the first character of resource 112; resource 114 serves the down button
        // the same way.
        _upButton.setMnemonic( ( resources.getMLString( "112" ) ).charAt( 0 ) );

        movePanel.add( _upButton, gbc );

        gbc.gridx ++;

        gbc.insets.right  = 0;
        gbc.insets.left   = 7;

        _downButton = new SybButton( MLMonImages.getPushButtonImageIcon( "arrowDown" ) );
        _downButton.addActionListener( this );
        _downButton.setToolTipText( resources.getMLString( "113" ) );
        _downButton.setMnemonic( ( resources.getMLString( "114" ) ).charAt( 0 ) );

        movePanel.add( _downButton, gbc );

        // Turn off the buttons.
        _upButton.setEnabled( false );
        // The move buttons start disabled, and updateUpDownButtons sets them once the used list
        // has a selection.
        _downButton.setEnabled( false );

        return panel;
    }

    private JPanel getButtonPanel( OptionsPropertySheet parent, Resources resources )
    {
        final JPanel panel = new JPanel();
        final GridBagConstraints gbc = new GridBagConstraints();

        panel.setLayout( new GridBagLayout() );

        gbc.gridx = 0;
        gbc.gridy = 0;
        
        gbc.fill = GridBagConstraints.NONE;
        
        gbc.weightx   = 1.0;
        gbc.weighty   = 1.0;

        gbc.insets.left   = 7;
        gbc.insets.right  = 7;
        gbc.insets.top    = 20;
        gbc.insets.bottom = 4;

        _addButton = new SybButton( MLMonImages.getPushButtonImageIcon( "arrowRight" ) );
        _addButton.setToolTipText( resources.getMLString( "107" ) );
        _addButton.setMnemonic( ( resources.getMLString( "108" ) ).charAt( 0 ) );
        _addButton.addActionListener( this );
        panel.add( _addButton, gbc );

        gbc.gridy ++;
        gbc.insets.top    = 0;
        gbc.insets.bottom = 4;

        _removeButton = new SybButton( MLMonImages.getPushButtonImageIcon( "arrowLeft" ) );
        _removeButton.setToolTipText( resources.getMLString( "109" ) );
        _removeButton.setMnemonic( ( resources.getMLString( "110" ) ).charAt( 0 ) );
        _removeButton.addActionListener( this );
        panel.add( _removeButton, gbc );

        gbc.gridy ++;

        gbc.insets.bottom = 10;

        _defaultButton = new SybButton( resources.getMLString( "115" ) );
        _defaultButton.addActionListener( this );
        panel.add( _defaultButton, gbc );

        final SybButton[] compla = { _addButton, _removeButton, _defaultButton };
        
        // The add, remove and default buttons get one common width.
        DialogUtils.makeComponentsSameWidth( compla );

        // Start with some buttons disabled.
        _addButton.setEnabled( false );
        // Add and remove start disabled until a list selection enables them.
        _removeButton.setEnabled( false );

        return panel;
    }

    int getListWidth()
    {
        // Return saved value.
        if ( ( _listWidth >= MIN_LIST_WIDTH ) &&
             ( _listWidth <= MAX_LIST_WIDTH ) )
        {
            // The cached value is reused only when it lies inside the allowed range, and the
            // initial 0 never does, so the first call always measures.
            return _listWidth;
        }

        // Calculate a good listWidth based on the width of the largest name.
        final Font font = _parent.getFont();
        // Measured with the sheet's font, so this needs _parent to be set.
        final FontMetrics fm = _parent.getFontMetrics( font );
        
        final int numColumns = _colNames.getNumColumns();
        // Takes the width of the widest name across all columns, not only the available ones.
        for( int i=0; i<numColumns; i++ )
        {
            final int width = fm.stringWidth( _colNames.getName( i ) );

            if ( width > _listWidth )
            {
                _listWidth = width;
            }
        }

        // Cutoffs.
        if ( _listWidth > MAX_LIST_WIDTH )
        {
            // Example: a widest name of 300 pixels gives 250, and one of 30 gives 50.
            _listWidth = MAX_LIST_WIDTH;
        }
        else if ( _listWidth < MIN_LIST_WIDTH )
        {
            _listWidth = MIN_LIST_WIDTH;
        }

        return _listWidth;
    }

    private void populate() 
    {
        // Populate the available list.
        //
        final int numColumns = _colNames.getNumColumns();

        // Every column starts in the available list, and the stored visible ones are moved out
        // below.
        for ( int i=0; i<numColumns; i++ )
        {
            insertColumnSorted( _colNames.getName( i ) );
        }

        // Read the number of visible columns.
        int id    = 0;
        int count = 0;
        _numColumns = 0;
        // Reads VisibleColumn0, VisibleColumn1 and so on up to the first missing key; entries
        // after a gap are not read. Example: VisibleColumn0 = 3, VisibleColumn1 = 0 and no
        // VisibleColumn2 give a used list of column 3 then column 0, with _numColumns at 2.
        while ( id != -1 )
        {
            final String key = "VisibleColumn" + count;
            id = MLMonitor.settings.getIntProperty( key, -1 );

            if ( id != -1 )
            {
                final String sizeKey = "ColumnWidth" + count;
                // The width defaults to 90 when that position has no ColumnWidth. It is kept by
                // column id, so it follows the column if the column is reordered.
                final int width = MLMonitor.settings.getIntProperty( sizeKey, 90 );
                final String name = _colNames.getName( id );

                // Add column name to the used list.
                _availableModel.removeElement( name );
                _usedModel.addElement( name );
                
                _columnWidths.put( new Integer( id ), new Integer( width ) );
                _numColumns ++;
            }
            count ++;
        }

        // Debug check that at least one stored column was found.
        Dbg.wassert( _numColumns > 0 );

        // Select something.
        if ( _availableModel.size() > 0 ) 
        {
            // Selecting the first item in each list fires valueChanged, which sets the initial
            // button states.
            _availableList.setSelectedIndex( 0 );
        }
        
        if ( _usedModel.size() > 0 ) 
        {
            _usedList.setSelectedIndex( 0 );
        }
        
    }

    private void insertColumnSorted( final String name ) 
    {
        // Collator.getInstance orders names for the default locale.
        final Collator collator = Collator.getInstance();

        // Insert the item in sorted order.
        int i = 0;
        // Scans for the first item that sorts after the name and inserts before it, or at the end.
        // Example: inserting Beta into [Alpha, Gamma] stops at Gamma and puts Beta at index 1. A
        // name equal to an existing one goes after it.
        for ( i = 0; i < _availableModel.size(); i++ ) 
        {
            final String thisone = (String) _availableModel.getElementAt( i );
            final int compare = collator.compare( name, thisone );
            
            if ( compare < 0 ) 
            {
                // This goes here!
                break;
            }
        }
        _availableModel.add( i, name );
    }

    boolean setProperties()
    {
        // Writes the used columns by position. A position is rewritten only when its stored id
        // differs, or after defaults were restored. It gets the width remembered for that id, or
        // 90 when none is known.
        boolean changed = false;

        // Write the visible columns and their widths into the settings.
        int x = 0;
        for ( x=0; x < _usedModel.size(); x++ )
        {
            final Integer id = new Integer( _colNames.getId( (String) _usedModel.get( x ) ) );

            final String key = "VisibleColumn" + x;
            if ( ( MLMonitor.settings.getIntProperty( key, -1 ) != id.intValue() ) || _resetAll )
            {
                MLMonitor.settings.setIntProperty( key, id );

                // Get the corresponding width or set the default so that this table is not empty.
                int width = 90;

                if ( _columnWidths.containsKey( id ) )
                {
                    width = ( _columnWidths.get( id ) ).intValue();
                }

                final String sizeKey = "ColumnWidth" + x;
                MLMonitor.settings.setIntProperty( sizeKey, width );
                changed = true;
            }
        }

        // Delete stored value for the trailing columns that are no longer used.
        // This prevents "holes" in the stored values.
        final int numColumns = x;
        // Removes the VisibleColumn and ColumnWidth keys from the new count up to the old count,
        // inclusive, so populate stops at the new end. Example: an old count of 4 and a new count
        // of 2 remove positions 2, 3 and 4. The loop runs whenever the count did not grow, so
        // changed is then true as well.
        while ( x<=_numColumns )
        {
            final String key = "VisibleColumn" + x;
            MLMonitor.settings.removeProperty( key );

            final String sizeKey = "ColumnWidth" + x;
            MLMonitor.settings.removeProperty( sizeKey );
            
            changed = true;

            x++;
        }
        // The new count becomes the base for the next call, and the reset flag is cleared.
        _numColumns = numColumns;
        _resetAll   = false;
        
        return changed;
    }

    // Test for errors.
    //
    boolean hasErrors( Component parent, Resources resources ) 
    {
        // Make sure at least one element is in the list.
        if ( _usedModel.size() < 1 )
        {
            // A table with no columns is refused with message 106, which stops onOK.
            MessageBox.showError( parent, resources.getMLString( "106" ) );
            return true;
        }

        return false;
    }

    public void actionPerformed( ActionEvent e )
    {
        final Object obj = e.getSource();

        if ( obj == _addButton ) 
        {
            // Moves the selected available item to the end of the used list, then keeps the
            // selection at the same index in the available list, or on its last item if the index
            // is now past the end.
            final String selected = (String) _availableList.getSelectedValue();
            final int index = _availableList.getSelectedIndex();

            if ( selected != null )
            {
                _usedModel.addElement( selected );
                _availableModel.removeElement( selected );

                // Manually pick the correct spot to select in this case.
                if ( index < _availableModel.size() ) 
                {
                    _availableList.setSelectedIndex( index );
                }
                else 
                {
                    // Select the last item.
                    _availableList.setSelectedIndex( _availableModel.size() - 1);
                }

                // The used list grew, so the item that used to be last may now need its down
                // button enabled.
                updateUpDownButtons();
                // Focus is requested through invokeLater, so the request runs after the current
                // event has been handled.
                SwingUtilities.invokeLater( new Runnable()
                    {
                        public void run()
                        {
                            _addButton.requestFocusInWindow();
                        }
                    }
                );
            }
        }
        else if ( obj == _removeButton ) 
        {
            final String selected = (String) _usedList.getSelectedValue();
            final int index = _usedList.getSelectedIndex();

            if ( selected != null )
            {
                // A removed item goes back into the available list in sorted order, not at its old
                // position.
                insertColumnSorted( selected );
                _usedModel.removeElement( selected );

                // Manually pick the correct spot to select in this case.
                if ( index < _usedModel.size() ) 
                {
                    _usedList.setSelectedIndex( index );
                }
                else 
                {
                    // Select the last item.
                    _usedList.setSelectedIndex( _usedModel.size() - 1 );
                }

                // Move focus back to the remove button.
                SwingUtilities.invokeLater( new Runnable()
                    {
                        public void run()
                        {
                            _removeButton.requestFocusInWindow();
                        }
                    }
                );
            }
        }
        else if ( obj == _upButton ) 
        {
            final int selected = _usedList.getSelectedIndex();

            // Example: with item 2 selected, it is removed, reinserted at index 1, selected there
            // and scrolled into view.
            if ( selected > 0 )
            {
                String move = (String) _usedModel.get( selected );

                _usedModel.remove( selected );
                _usedModel.add( selected - 1, move );
                _usedList.setSelectedIndex( selected - 1 );

                // Scroll selected row into visibility.
                final Rectangle cellRec = _usedList.getCellBounds( selected - 1, selected - 1 );
                _usedList.scrollRectToVisible( cellRec );

                // the buttons have to change so if you then
                // remove the current guy and don't choose a new
                // one, the buttons don't carry the state over.
                updateUpDownButtons();

                SwingUtilities.invokeLater( new Runnable()
                    {
                        public void run()
                        {
                            _upButton.requestFocusInWindow();
                        }
                    }
                );
            }
        }
        else if ( obj == _downButton ) 
        {
            final int selected = _usedList.getSelectedIndex();

            // Down needs a selection that exists and is not the last item.
            if ( ( selected < _usedModel.size() - 1 ) && ( selected >= 0 ) )
            {
                String move = (String) _usedModel.get( selected );

                
                _usedModel.remove( selected );
                _usedModel.add( selected + 1, move );
                _usedList.setSelectedIndex( selected + 1 );
                // Scroll selected row into visibility.
                final Rectangle cellRec = _usedList.getCellBounds( selected + 1, selected + 1 );
                _usedList.scrollRectToVisible( cellRec );

                
                // the buttons have to change so if you then
                // remove the current guy and don't choose a new
                // one, the buttons don't carry the state over.
                updateUpDownButtons();

                SwingUtilities.invokeLater( new Runnable()
                {
                    public void run()
                    {
                        _downButton.requestFocusInWindow();
                    }
                } );
            }
        }
        else if ( obj == _defaultButton ) 
        {
            // Replaces the used list with the defaults; see setDefaults.
            setDefaults();

            // Move focus to Default button.
            SwingUtilities.invokeLater( new Runnable()
                {
                    public void run()
                    {
                        _defaultButton.requestFocusInWindow();
                    }
                }
            );
        }

        // Every button event, including one that moved nothing, is forwarded so the sheet is
        // marked changed.
        _parent.actionPerformed( e );
    }

    // Set used columns to defaults.
    //
    void setDefaults() 
    {
        // _resetAll makes the next setProperties rewrite every position, even ones whose stored id
        // already matches.
        _resetAll = true;

        // Remove elements from used list.
        while ( _usedModel.getSize() > 0 )
        {
            // Each used item returns to the available list in sorted order before the defaults are
            // applied.
            final String name = (String) _usedModel.get( 0 );
            _usedModel.remove( 0 );
            insertColumnSorted( name );
        }

        // Get default column names from configuration.
        final String[] defaultNames = _colNames.getDefaultNames();

        // Add default column names to used list if they are available.
        for ( int i=0; i<defaultNames.length; i++ )
        {
            final String name = defaultNames[ i ];
            _availableModel.removeElement( name );
            // Default names are added in the order that SyncColumnNames gives them. Their
            // remembered widths are then dropped, so setProperties stores 90 for each of them.
            _usedModel.addElement( name );

            // Remove the corresponding widths that we save.
            _columnWidths.remove( new Integer( _colNames.getId( name ) ) );
        }
    }

    public void valueChanged( ListSelectionEvent e )
    {
        // The add button follows the available list's selection. Used list changes go through
        // updateUpDownButtons, which also sets the remove button.
        if ( e.getSource() == _availableList ) 
        {
            boolean selectionMade = _availableList.getSelectedIndex() != -1;
            _addButton.setEnabled( selectionMade );
        }
        else if ( e.getSource() == _usedList )
        {
            updateUpDownButtons();
        }
    }
    
    public void mouseClicked( MouseEvent e )
    {
        if ( e.getClickCount() == 2 ) 
        {
            // A double click.
            if ( e.getSource() == _availableList ) 
            {
                final int index = _availableList.getSelectedIndex();

                // Only a double click inside the selected cell moves it. A double click on the
                // empty area below the items does nothing, even though a selection remains.
                if ( index != -1 && ( _availableList.getCellBounds( index, index ).contains( e.getPoint() ) ) )
                {
                    final String selected = (String) _availableList.getSelectedValue();

                    if ( selected != null )
                    {
                        // Moves the item the same way as the add button, but does not reselect a
                        // neighbor or request focus.
                        _usedModel.addElement( selected );
                        _availableModel.removeElement( selected );
                    }
                }
            }
            else if ( e.getSource() == _usedList ) 
            {
                // A double click.
                final int index = _usedList.getSelectedIndex();
                // For either list, any double click sets the changed flag directly instead of
                // sending an ActionEvent, even when nothing moved.
                if ( index != -1 && ( _usedList.getCellBounds( index, index ).contains( e.getPoint() ) ) )
                {
                    final String selected = (String) _usedList.getSelectedValue();

                    if ( selected != null )
                    {
                        insertColumnSorted( selected );
                        _usedModel.removeElement( selected );
                    }
                }
            }
            // Call to set the changed boolean on parent so that
            // when the dialog is committed, the changes will be
            // stored.
            _parent.setChanged( true );
        }
    }

    /**
     * Only clicks are handled; the other mouse events are empty.
     */
    public void mouseEntered( MouseEvent e ) { }
    public void mouseExited( MouseEvent e ) { }
    public void mousePressed( MouseEvent e ) { }
    public void mouseReleased( MouseEvent e ) { }

    void updateUpDownButtons() 
    {
        // Enable or disable move-up and move-down buttons.
        final int selected = _usedList.getSelectedIndex();
        // Example with three used items: index 0 enables down only, index 2 enables up only, and
        // index 1 enables both. With no selection, remove, up and down are all off. With a single
        // item, both move buttons are off.
        boolean upok = selected != -1;
        boolean dnok = selected != -1;
        _removeButton.setEnabled(selected != -1);
        if ( selected == 0 )
        {
            upok = false;
        }

        if ( selected == _usedModel.size() - 1 )
        {
            dnok = false;
        }
        _upButton.setEnabled( upok );
        _downButton.setEnabled( dnok );
    }

}

}
// OptionsPropertySheet
