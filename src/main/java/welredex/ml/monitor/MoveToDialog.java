package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class implements the "Move To" dialog.
 * 
 */
class MoveToDialog extends BaseDialog implements IMoveToDialogResources
{
    /**
     * Create the dialog, load its resources and lay out the controls.
     */
    public MoveToDialog(
        MainWindow mainWindow )
    {
        super( mainWindow, Resources.getMLString( "MoveToDialogResources", "1" ), true, "HELP_MLMON_GO_TO" );
        _resources = Resources.getResources( "MoveToDialogResources" );
        getAccessibleContext().setAccessibleDescription( _resources.getMLString( "2" ) );
        _dateFormat = new SimpleDateFormat( MLMonitor.settings.getFullDateFormat() );
        _dateFormat.setLenient( true );
        layoutControl();
    }
    
    /**
     * Initialize and display the dialog. Return true if OK was pressed.
     */
    public boolean showDialog( 
        long startTime,
        long duration,
        long minDuration, 
        MLStatus status )
    {
        _startTime = startTime;
        _duration = duration;
        _minDuration = minDuration;
        _status = status;
        
        // Update the date and duration.
        _startField.setText( _dateFormat.format( new Date( _startTime ) ) );
        _durationField.setText( String.valueOf( _duration ) );
    
        // Show the dialog, defaulting to "cancel".
        _result = false;
        display();
        return _result;
    }
    
    /**
     * Layout the custom control.
     */
    protected void layoutControl()
    {
        // Get the content pane.
        Container content = getContentPane();
        GridBagConstraints c = new GridBagConstraints();
        
        // Use a GridBag layout.
        content.setLayout( new GridBagLayout() );
        
        // First row:  label for start date and time.
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets.top = 20;
        c.insets.bottom = 4;
        c.insets.left = 15;
        c.insets.right = 7;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0;
        c.weighty = 0;
        SybLabel startLabel = new SybLabel( _resources.getMLString( "3" ) );
        content.add( startLabel, c );
        
        // Second row:  label for duration.
        c.gridy++;
        c.insets.top = 0;
        SybLabel durationLabel = new SybLabel( _resources.getMLString( "4" ) );
        content.add( durationLabel, c );
        
        // First row of text fields.
        c.gridx++;
        c.gridy = 0;
        c.insets.top = 20;
        c.insets.right = 15;
        c.insets.left = 7;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        _startField = new JTextField( 15 );
        startLabel.setLabelFor( _startField );
        content.add( _startField, c );
        
        // Second row of text fields.
        c.gridy++;
        c.gridwidth = 1;
        c.insets.top = 0;
        c.insets.right = 7;
        _durationField = new JTextField( 15 );
        durationLabel.setLabelFor( _durationField );
        content.add( _durationField, c );
        
        // Second row of combo boxes.
        c.gridx++;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        c.anchor = GridBagConstraints.EAST;
        c.insets.right = 15;
        c.insets.left = 0;
        _unitCombo = new TimeUnitComboBox();
        content.add( _unitCombo, c );
        
        // OK, Cancel and Help buttons.
        c.gridx = 0;
        c.gridy++;
        c.fill = GridBagConstraints.BOTH;
        c.insets.top = 20;
        c.insets.left = 15;
        c.insets.bottom = 10;
        c.gridheight = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.SOUTHEAST;
        c.weightx = 1.0;
        c.weighty = 1.0;
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER ) );
        SybButton okButton = getOKButton();
        SybButton cancelButton = getCancelButton();
        SybButton helpButton = getHelpButton();
        DialogUtils.makeComponentsSameWidth( new SybButton[] { okButton, cancelButton, helpButton } );
        buttonPanel.add( okButton );
        buttonPanel.add( cancelButton );
        buttonPanel.add( helpButton );
        content.add( buttonPanel, c );
        
        // Map the Enter key to OK.
        getRootPane().setDefaultButton( okButton );
    }
    
    /**
     * Close the dialog.
     */
    @Override
    boolean onCancel()
    {
        _result = false;
        return super.onCancel();
    }
    
    /**
     * Validate the input. Return true if the dialog may close.
     */
    @Override
    boolean onOK()
    {
        // Get the text in the start field and the duration field.
        String startStr = _startField.getText();
        String durationStr = _durationField.getText();
        
        // Get the start and end time.
        long start = _status.getStartTime();
        long stop = _status.getEndTime();
        
        // Parse the new start date.
        ParsePosition pos = new ParsePosition( 0 );
        Date date = _dateFormat.parse( startStr, pos );
        if ( date == null )
        {
            // Parse it using a list of date formats.
            String[] formats = { 
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm",
                "yyyy-MM-dd HH",
                "yyyy-MM-dd" 
            };
            SimpleDateFormat simple = new SimpleDateFormat();
            for ( int i = 0; date == null && i < formats.length; date = simple.parse( startStr, pos ), ++i )
                simple.applyPattern( formats[ i ] );
        }
        
        // Did the parsing succeed?
        if ( date == null )
        {
            MessageBox.showError( this, _resources.getFormattedString( "11", startStr ) );
            _startField.requestFocus();
            return false;
        }
        long newStart = date.getTime();
        
        // The start time must be between the session start time and the session end time less the minimum duration.
        if ( newStart < start || newStart > stop - _minDuration )
        {
            MessageBox.showError( this, _resources.getFormattedString( "13", _dateFormat.format( new Date( start ) ), _dateFormat.format( new Date( stop - _minDuration ) ) ) );
            _startField.requestFocus();
            return false;
        }
        
        // Get the duration.
        long durationInt;
        try 
        {
            durationInt = Long.parseLong( durationStr );
        }
        catch ( NumberFormatException e ) 
        {
            MessageBox.showError( this, _resources.getFormattedString( "12", durationStr ) );
            _durationField.requestFocus();
            return false;
        }
        long newDuration = durationInt * _unitCombo.getSelectedUnit();
        
        // Ensure the duration is valid.
        if ( newStart + newDuration > stop || newDuration < _minDuration )
        {
            MessageBox.showError( this, _resources.getFormattedString( "14", Long.toString( _minDuration ), Long.toString( stop - newStart ) ) );
            _durationField.requestFocus();
            return false;
        }
        
        // The data is valid.
        _startTime = newStart;
        _duration = newDuration;
        _result = true;
        return true;
    }
    
    /**
     * Return the start time.
     */
    long getStartTime()
    {
        return _startTime;
    }
    
    /**
     * Return the duration.
     */
    long getDuration()
    {
        return _duration;
    }
    
    /////////////////////////////
    //
    //  Data Members
    //
    /////////////////////////////
    
    protected JTextField _startField;
    protected JTextField _durationField;
    protected TimeUnitComboBox _unitCombo;
    protected DateFormat _dateFormat;
    
    protected Resources _resources;
    protected long _startTime;
    protected long _duration;
    protected long _minDuration;
    private MLStatus _status = null;
    boolean _result;
}

// EOF
