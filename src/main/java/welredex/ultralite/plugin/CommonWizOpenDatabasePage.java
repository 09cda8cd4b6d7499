/*
 * Builds a wizard page where the user picks the database a wizard will work on. The choice can be
 * an already connected database from a combo box, an existing database file reached through a
 * connect dialog, or a new database, depending on the GUI_ constant passed in. The constructor
 * lays out the rows, groups the radio buttons and picks an initial choice. Only then does it
 * register listeners, and it leaves the next free row in _row. Radio and combo changes go through
 * enableComponents, which sets the proceed mask and enablement. verify records the final choice in
 * the shared CommonWizExistingDatabase, which the info button's handler also fills for an existing
 * file.
 */
package welredex.ultralite.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.Dbg;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ultralite.Database;
import welredex.ultralite.ULConnection;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;

/**
 * The page listens to its own controls: item changes from the radios and combo, and actions from
 * the info button, both end in enableComponents.
 */
class CommonWizOpenDatabasePage extends SQLAnyBaseWizardPageController implements ItemListener, ActionListener
{
    // gui variations
    public static final int GUI_ALL_DATABASES = 0;
    /**
     * GUI_ALL_DATABASES builds the new, connected and existing radios; GUI_NO_NEW_DATABASE leaves
     * out the new radio; GUI_UNCONNECTED_ONLY builds no radios and no combo, only the info button
     * and file field, so those component fields stay null.
     */
    public static final int GUI_NO_NEW_DATABASE = 1;
    public static final int GUI_UNCONNECTED_ONLY = 2;

    // the components on the page
    private UltraLiteConnectionInfo existingDB;
    /**
     * Null only with GUI_UNCONNECTED_ONLY, and non-null exactly when the combo, its label and the
     * existing radio are too; enableComponents, verify and releaseResources test this one field to
     * tell that layout apart.
     */
    private SybRadioButton connectedDatabaseRadioButton;
    private SybLabel connectedDatabaseTextLabel;
    /**
     * Its model is filled once in the constructor from ULConnection.getDatabaseNames, and verify
     * maps the selected name back with findDatabaseByName.
     */
    protected SQLAnyComboBox connectedDatabaseComboBox;
    private SybRadioButton existingDatabaseRadioButton;
    private SybButton setExistingDatabaseInfoSybButton;
    /**
     * Read-only for the user; in this class its text is set only in actionPerformed after a
     * successful connect, and enableComponents reads it to decide whether proceed is allowed in
     * existing mode.
     */
    protected SQLAnyTextField existingDatabaseFileNameTextField;
    private SybRadioButton newDatabaseRadioButton;
    /**
     * Resource key resolved through Support.getString and passed to Support.connect when the info
     * button is pressed.
     */
    private String _existingDlgResource;

    // mask specifying at connect time which buttons should be enabled on proceed
    protected int _buttonMask;

    // set for overriding classes;
    protected int _row;

    // the entered parameters to communicate back to the wizard
    CommonWizExistingDatabase _parm;

    // variations in button settings
    public static final int TYPE_NEW_DATABASE = 0;
    public static final int TYPE_UNCONNECTED = 1;
    public static final int TYPE_CONNECTED = 2;

    //Constructor
    CommonWizOpenDatabasePage (
            SCDialogSupport ds,
            Icon wizardIcon,
            String titleResource,
            String descrResource,
            String questionResource,
            String existingDlgResource,
            int guiType,
            int buttonMask,
            Database currDatabase,
            CommonWizExistingDatabase dbParm )
    {
        // Title and description arrive as resource keys and are resolved here, as the question
        // text is below.
        super( ds, wizardIcon, Support.getString( titleResource ), Support.getString( descrResource ) );

        _existingDlgResource = existingDlgResource;
        _buttonMask = buttonMask;
        _parm = dbParm;

        // Next free grid row. With GUI_ALL_DATABASES it runs question 0, new radio 1, connected
        // radio 2, label and combo 3, existing radio 4, info button and file field 5, glue 6,
        // leaving 7 in _row; with GUI_UNCONNECTED_ONLY the question takes 0, button and field 1,
        // glue 2, leaving 3.
        int row = 0;

        SybMultiLineLabel selectDatabaseTextMultiLineLabel =
                new SybMultiLineLabel( Support.getString( questionResource ) );
        _panel.add( selectDatabaseTextMultiLineLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

        // only add the new database radio button option if it is allowed
        if( guiType == GUI_ALL_DATABASES )
        {
            newDatabaseRadioButton = new SybRadioButton( Support.getString( "COMMON_WIZ_RADB_NEW_DATABASE" ) );
            _panel.add( newDatabaseRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
        }

        if( guiType != GUI_UNCONNECTED_ONLY )
        {
            connectedDatabaseRadioButton =
                    new SybRadioButton( Support.getString( "COMMON_WIZ_RADB_SELECTED_DATABASE" ) );
            _panel.add( connectedDatabaseRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

            connectedDatabaseComboBox = new SQLAnyComboBox();
            connectedDatabaseComboBox.setPreferredWidth( 250 );

            connectedDatabaseTextLabel = new SybLabel( Support.getString ( "COMMON_WIZ_SNCM_CONNECTED_DATABASE" ) );
            connectedDatabaseTextLabel.setLabelFor( connectedDatabaseComboBox );

            // Label and combo share one row: only the second add increments row. The info button
            // and file field below follow the same pattern.
            _panel.add( connectedDatabaseTextLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );
            _panel.add( connectedDatabaseComboBox, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0 );
        }

        if( guiType != GUI_UNCONNECTED_ONLY )
        {
            existingDatabaseRadioButton = new SybRadioButton( Support.getString( "COMMON_WIZ_RADB_EXISTING_DATABASE" ) );
            _panel.add( existingDatabaseRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
        }

        setExistingDatabaseInfoSybButton = new SybButton( Support.getString ( "COMMON_WIZ_BTTN_EXIST_DB_INFO" ) );

        existingDatabaseFileNameTextField = new SQLAnyTextField();
        existingDatabaseFileNameTextField.setPreferredWidth( 250 );
        existingDatabaseFileNameTextField.setEditable( false );

        _panel.add( setExistingDatabaseInfoSybButton, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );
        _panel.add( existingDatabaseFileNameTextField, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0 );

        // Glue row after the controls fills leftover space below them.
        _panel.add( Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

        // Groups only the radios that were built, so selecting one clears the others; with
        // GUI_UNCONNECTED_ONLY there is nothing to group.
        if( guiType == GUI_ALL_DATABASES )
            SQLAnyButtonGroup.createButtonGroup( new SybRadioButton[]{
                connectedDatabaseRadioButton, existingDatabaseRadioButton, newDatabaseRadioButton} );
        else if( guiType != GUI_UNCONNECTED_ONLY )
            SQLAnyButtonGroup.createButtonGroup( new SybRadioButton[]{
                connectedDatabaseRadioButton, existingDatabaseRadioButton} );

        if( guiType != GUI_UNCONNECTED_ONLY )
        {
            // set up db combo box
            connectedDatabaseComboBox.setModel( new DefaultComboBoxModel<>( ULConnection.getDatabaseNames() ) );

            // Initial selection: with no current database (or nothing connected), the new radio if
            // it exists, else the existing-file radio when nothing is connected, else the
            // connected radio with the combo's first name. The connected radio is disabled
            // whenever no database is connected, since the combo would be empty.
            if( currDatabase == null || ULConnection.getNumDatabases() == 0 )
            // no current database
            {
                if( newDatabaseRadioButton != null )
                {
                    newDatabaseRadioButton.setSelected( true );
                    // no connected, then it will be grayed out...
                    if( ULConnection.getNumDatabases() == 0 )
                        connectedDatabaseRadioButton.setEnabled( false );
                }
                else if( ULConnection.getNumDatabases() == 0 )
                {
                    existingDatabaseRadioButton.setSelected( true );
                    connectedDatabaseRadioButton.setEnabled( false );
                }
                else
                {
                    connectedDatabaseRadioButton.setSelected( true );
                    // Called so _parm records the combo's preselected connected database at once,
                    // as the current-database branch does explicitly; the boolean result is
                    // ignored here.
                    verify();
                }
            }
            else
            // a current database
            {
                connectedDatabaseRadioButton.setSelected( true );
                connectedDatabaseComboBox.setSelectedItem( currDatabase.getName() );
                // keep the current selected parameters as though they are connected
                _parm.setConnected( getJDialog(), currDatabase );
                // Runs the subclass hook for the preselected database, as verify and
                // actionPerformed do when a database is chosen later.
                databaseSelected( currDatabase );
            }

            // Attached only after the initial setSelected calls, so those calls do not reach
            // itemStateChanged during construction.
            connectedDatabaseRadioButton.addItemListener( this );
            existingDatabaseRadioButton.addItemListener( this );
            connectedDatabaseComboBox.addItemListener( this );

            if( newDatabaseRadioButton != null )
                newDatabaseRadioButton.addItemListener( this );
        }

        // The info button exists in every layout, so its listener is added unconditionally.
        setExistingDatabaseInfoSybButton.addActionListener( this );

        _row = row;
    }

    /**
     * Empty hook called from the constructor, verify and actionPerformed with the database just
     * chosen; overriding it lets a subclass react to the choice.
     */
    protected void databaseSelected( Database db )
    {}

    public void refresh()
    {}

    /**
     * Derives the active choice from the radios, enables only the controls for that choice, and
     * sets the proceed buttons. Without the connected radio the page always counts as
     * existing-file mode.
     */
    public void enableComponents ()
    {
        boolean useConnected;
        boolean useExisting;

        if( connectedDatabaseRadioButton != null )
        {
            useConnected = connectedDatabaseRadioButton.isSelected();
            connectedDatabaseTextLabel.setEnabled( useConnected );
            connectedDatabaseComboBox.setEnabled( useConnected );

            useExisting = existingDatabaseRadioButton.isSelected();
            setExistingDatabaseInfoSybButton.setEnabled( useExisting );
        }
        else
        {
            useConnected = false;
            useExisting = true;
            setExistingDatabaseInfoSybButton.setEnabled( true );
        }

        // New mode is inferred as neither connected nor existing; it gets the fixed mask 32
        // instead of existingButtonMask and proceed is always allowed.
        boolean useNew = !useConnected && !useExisting;
        if( useNew )
        {
            setProceedButtonMask( 32 );
            setProceedButtonsEnabled( true );
        }
        else
        {
            // Connected mode always allows proceed; existing mode only once the file field holds
            // non-blank text, so before the info dialog succeeds the field is empty and proceed
            // stays disabled.
            setProceedButtonMask( existingButtonMask( useConnected ) );
            setProceedButtonsEnabled( !useExisting || existingDatabaseFileNameTextField.getText().trim().length() > 0 );
        }
    }

    /**
     * Returns the constructor's mask whatever the flag; the flag lets an override choose a
     * different mask for connected versus existing mode.
     */
    public int existingButtonMask( boolean useConnected )
    {
        return _buttonMask;
    }

    /**
     * Commits the chosen option into _parm. Connected mode looks the combo name up in ULConnection
     * and returns false if it is not found. Existing mode relies on what actionPerformed already
     * stored through setUnconnected. New mode asks _parm to prepare a new database.
     */
    public boolean verify()
    {
        // if current database radiobutton is set, use that one,
        // otherwise, set as existing if a name was entered
        Database database;
        // A null connected radio means GUI_UNCONNECTED_ONLY, which falls to the existing branch;
        // the else-if tests for null before reading the existing radio, so that absent radio is
        // never touched.
        if( connectedDatabaseRadioButton != null && connectedDatabaseRadioButton.isSelected() )
        {
            // set current, then set existing
            database = ULConnection.findDatabaseByName( connectedDatabaseComboBox.getSelectedString() );
            if( database == null )
            {
                Dbg.println( "INTERNAL ERROR CommonWizOpenDatabasePage can't find already connected database " + connectedDatabaseComboBox.getSelectedString() );
                return false;
            }
            // get the currently connected database parameters
            _parm.setConnected( getJDialog(), database );
            databaseSelected( database );
        }
        else if( connectedDatabaseRadioButton == null || existingDatabaseRadioButton.isSelected() )
        {
            // this will be the deafult, so don't set if it is missing
            String existFileName = existingDatabaseFileNameTextField.getText().trim();
            if( existFileName == null )
                return false;
        }
        else
        // new database
        {
            // Reached when neither the connected nor the existing radio is selected.
            _parm.setNewDatabase( getJDialog() );
        }
        return true;
    }

    /**
     * Nothing is applied at deploy time; the choice was already stored in verify.
     */
    public boolean deploy()
    {
        return true;
    }

    /**
     * Removes exactly the listeners the constructor added, using the same layout test, then lets
     * the base class release the rest.
     */
    public void releaseResources()
    {
        if( connectedDatabaseRadioButton != null )
        {
            connectedDatabaseRadioButton.removeItemListener( this );
            existingDatabaseRadioButton.removeItemListener( this );
            connectedDatabaseComboBox.removeItemListener( this );
            if( newDatabaseRadioButton != null )
                newDatabaseRadioButton.removeItemListener( this );
        }
        setExistingDatabaseInfoSybButton.removeActionListener( this );

        super.releaseResources();
    }

    //  ItemListener interface methods

    public void itemStateChanged( ItemEvent e )
    {
        enableComponents();
    }

    // ActionListener interface methods
    public void actionPerformed( ActionEvent e )
    {
        // Only the info button opens the connect dialog, but every action still ends in
        // enableComponents.
        if( e.getSource() == setExistingDatabaseInfoSybButton )
        {
            UltraLiteConnectionInfo connectionInfo;
            // existingDB holds the connection info from the last successful connect through this
            // button, so reopening the dialog starts from a clone of it; the first time, default
            // info with a freshly created connection name is used.
            if( existingDB != null )
                connectionInfo = (UltraLiteConnectionInfo) existingDB.clone();
            else
            {
                connectionInfo = Support.getULSQLConnectConnectionInfo();
                connectionInfo.setConnectionName( Support.createConnectionName() );
            }
            Database database = Support.connect( getJDialog(), connectionInfo, true, false, Support.getString( _existingDlgResource ) );
            // A null result leaves existingDB, _parm and the file field unchanged.
            if( database != null )
            {
                existingDB = database.getConnectionInfo();
                databaseSelected( database );
                _parm.setUnconnected( getJDialog(), database, existingDB );
                // Filling the field is what lets enableComponents allow proceed in existing mode.
                existingDatabaseFileNameTextField.setText( database.getFileName() );
            }
        }
        enableComponents();
    }
}
