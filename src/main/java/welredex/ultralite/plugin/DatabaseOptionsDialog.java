package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyTableModel;
import com.sybase.util.DelegatingFocusTraversalPolicy;

import welredex.ultralite.Database;
import welredex.ultralite.DatabaseOption;
import welredex.ultralite.DatabaseOptionSet;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Modal dialog with a single page that lists the database's options. Set Now and Reset Now apply
 * each change to the database at once, so nothing is left pending when the dialog closes.
 */
class DatabaseOptionsDialog extends SQLAnyBaseDialogController {

    private DatabaseBO       _databaseBO;
    private Database         _database;
    private DatabaseOptionsPage _optionPage;
    private DatabaseOptionSet _options;
    private boolean          _isReadOnly;


    /**
     * Returns false without showing anything when building the controller fails, for example when
     * the option list cannot be loaded. Otherwise it returns the result of render().
     */
    static boolean showDialog(Window parent, DatabaseBO databaseBO) {

        // instantiate dialog support with appropriate SQL Central plugin
        // dialog support class
	SCDialogSupport ds = Support.createDialogSupport(parent);

	try {

            // tell dialog support what kind of controller will drive this
            // dialog
            ds.setDialogController(new DatabaseOptionsDialog(ds, databaseBO));

	} catch (SQLAnyException e) {

	    // if there was a problem, we don't have to clean up - we can just
	    // return and allow garbage collection to do the dirty work
	    Support.handleSQLAnyException(parent, e, databaseBO.getDatabase());
	    return false;
	}

        ds.setTitle(Support.getString("DATABASE_OPTIONS_DLG_WINT"));
        ds.setResizable(true);

        // turn off the 'standard' dialog buttons as we have our own
        ds.setStandardButtons(false);

        // make this dialog modal
        ds.setModal(true);


        // show the dialog
	return ds.render();
    }


    DatabaseOptionsDialog(SCDialogSupport ds, DatabaseBO databaseBO)
	throws SQLAnyException {

        // There is only one slot, and the constructor fills slot 0 with the options page.
        super(ds, new SCPageController[1]);

	_databaseBO = databaseBO;
        _database = _databaseBO.getDatabase();
        _options = databaseBO.getDatabase().getDatabaseOptions();
        // This is read once here, and enableComponents keeps every editing control disabled while
        // it is true.
        _isReadOnly = _database.areOptionsReadOnly();

        // instantiate page controller objects
	_pageControllers[0] = _optionPage
	    = new DatabaseOptionsPage(ds, new DatabaseOptionsPageGO());
    }


    /**
     * The Set Now and Reset Now buttons have already applied every change, so deploy and cancel
     * have no work to do and never block closing.
     */
    public boolean deploy() {
        return true;
    }
    public boolean cancel() {
        return true;
    }

    private static final int OPTION_MAX_DISPLAY_LEN = 128;

    /**
     * Values longer than OPTION_MAX_DISPLAY_LEN characters are cut and marked. A 200-character
     * value shows as its first 128 characters plus "...", 131 characters in all. Null and shorter
     * strings come back unchanged.
     */
    private static String trunc(String s) {
        if (s != null && s.length() > OPTION_MAX_DISPLAY_LEN) {
            return s.substring(0, OPTION_MAX_DISPLAY_LEN) + "...";
        } else {
            return s;
        }
    }

    public void releaseResources() {

        _databaseBO = null;
        _database = null;
        _optionPage = null;

        super.releaseResources();
    }

    // page controller class to handle the dialog page related functionality
    class DatabaseOptionsPage extends SQLAnyBasePropertiesPageController
            implements ActionListener, ListSelectionListener {


        private DatabaseOptionsPageGO _go;


        DatabaseOptionsPage(SCDialogSupport ds, DatabaseOptionsPageGO go)
                throws SQLAnyException {

            // call base class with the page's GUI object and tab title
            super(ds, go, Support.getString("TABP_COLUMNS"));


            // record GUI object
            _go = go;

            // initialize page's GUI
            _init();

        }


        /**
         * Builds the two-column table and fills it from the option set. Column 0 holds the
         * DatabaseOption object itself, which _setOption casts back, so it must not be replaced by
         * a plain name. Listeners are attached only after the rows are in.
         */
        private void _init() throws SQLAnyException{

            // create data table and its optionColumn headings and set the
	    // optionColumns on the optionTable

	    // optionTable columns
            String[] optionNames = new String[] {Support.getString("TBLH_OPTION"),
            	Support.getString("TBLH_SETTING")};

	    // table column headers' tooltips for the optionTable
            String []optionToolTips = new String[]{Support.getString("TBLH_OPTION_TTIP"),
		Support.getString("TBLH_SETTING_TTIP")};

            // table column widths 
            int[] optionWidths = {120,176};

            // create table model object with our column heading names
            _go.optionsTable.setModel(
                new SQLAnyTableModel(optionNames,
                    0));

            // give column headings tooltips
            _go.optionsTable.setColumnToolTips(optionToolTips);

            // set column widths
            _go.optionsTable.setColumnWidths(optionWidths);


            // set page content labels
            _go.nameTextLabel.setText(Support.getString("LABC_DATABASE"));

            _go.nameLabel.setText(
                    _databaseBO.getDatabase().getName());

            try {

            	// The set is opened before iterating and closed after the last row or on failure. A SQLException
            	// is rethrown as SQLAnyException, which escapes the constructor and makes
            	// showDialog return false.
            	_options.open();
            	try {
            	
        		 while (_options.hasNext()) {
        		 	
        		 	DatabaseOption option = _options.next();
        		 	
        		 	// An option that is not known shows a placeholder text instead of its value.
        		 	Object[] rowData = new Object[] {
                        option,
                        ( (! option.isKnown()) ? Support.getString("TBLC_UNKNOWN_PARENTHESIZED") : trunc(option.getOptionValue()) ),
                    };
                    
        		 	_go.optionsTable.addRow(rowData);
        		 }
        			
        		 } finally {
        		 _options.close();
        		 }
            } catch (SQLException e) {

                throw new SQLAnyException(
                    Support.getString("TABLE_ERRM_LOAD_SET_FAILED") ,
                    e);
            }


            // attach listeners to buttons

            _go.closeButton.addActionListener(this);

	    // add a listener to the table so that we know when its selection
	    // changes
	    _go.optionsTable.addListSelectionListener(this);

            _go.setNowButton.addActionListener(this);
            _go.resetNowButton.addActionListener(this);
            _go.helpButton.addActionListener(this);

        }


        /**
         * Editing needs a writable connection and a selected row. Reset Now also needs a non-empty
         * setting in column 1, so an option with nothing set cannot be reset.
         */
        public void enableComponents() {


	    // get the current selection, if any
            int row = _go.optionsTable.getSelectedRow();
            boolean isRowSelected = (row != -1);

	    // enable on whether this is a read-only connection, whether anything is selected
	    // and whether there is anything in the text field
            _go.resetNowButton.setEnabled(!_isReadOnly && isRowSelected && (_go.optionsTable.getTextAt(row, 1).length() > 0));

            _go.setNowButton.setEnabled(!_isReadOnly && isRowSelected);
	    
	        _go.valueTextLabel.setEnabled(!_isReadOnly && isRowSelected);	    
	        _go.valueTextField.setEnabled(!_isReadOnly && isRowSelected);
            
        }


	/**
	 * Copies column 1 of the selected row into the value field, or empties the field when nothing
	 * is selected.
	 */
	private void _refreshValueTextField() {
	
            int row = _go.optionsTable.getSelectedRow();
            DatabaseOption option = (row != -1) ? (DatabaseOption) _go.optionsTable.getValueAt(row, 0) : null;
            _go.valueTextField.setText(
                (option != null && option.isKnown()) 
		? option.getOptionValue()
		: ""	
	    );
	}
	


        /**
         * Passing true writes the trimmed text of the value field, and passing false passes null
         * to reset the option. Nothing happens without a selection. On success the cell shows the
         * value read back from the option, not the typed text. On failure the cell keeps its old
         * value, and the same error is shown whether doModify returned false or threw. The value
         * field and buttons are refreshed afterwards in every case.
         */
        private void _setOption(boolean toVal) {

            int row = _go.optionsTable.getSelectedRow();

            if (row == -1) {
                return;
            }
            
            DatabaseOption option = (DatabaseOption) _go.optionsTable.getValueAt(row, 0);;

	    String newValue;
	    if (toVal) {
	    
	    	newValue = _go.valueTextField.getText().trim();
	    } else {
	    
		newValue = null;
	    }
	    try {
	    
		option.beginModify();
		option.setOptionValue(newValue);
		
		if(option.doModify()) {
		
			_go.optionsTable.setValueAt(option.getOptionValue(), row, 1);
		} else {
		
		    Support.showError(getJDialog(), Support.getString("DATABASE_ERRM_SET_OPTION_FAILED"));
		}

            } catch (SQLException e) {
            
	    	Support.showError(getJDialog(), Support.getString("DATABASE_ERRM_SET_OPTION_FAILED"));                
	    }
            _refreshValueTextField();
            enableComponents();
        }

	
        public void onInitDialog() {

            super.onInitDialog();

            // make the 'close' button the default button so that it
            // fires if the user hits the Enter key
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(
                _go.closeButton);
        }


        /**
         * Installs a custom Tab order: table, value field, Close, Set Now, Reset Now, Help.
         * Components not handled below fall back to the policy that was already in place.
         */
        public boolean onSetActive() {

            // override focus order
            JDialog d = _dialogSupport.getJDialog();
            FocusTraversalPolicy focusTraversalPolicy = d.getFocusTraversalPolicy();
            d.setFocusTraversalPolicy(new DelegatingFocusTraversalPolicy(focusTraversalPolicy) {
    
                public Component getComponentAfter(Container aContainer,Component aComponent) {
                
                    if (aComponent == _go.optionsTable) {
                    	
                        return _go.valueTextField;

                    } else if (aComponent == _go.valueTextField) {
                    
                        return _go.closeButton;
                            
                    } else if (aComponent == _go.closeButton) {
                    
                        // Reset Now is only enabled when Set Now is, so a disabled Set Now means
                        // both are skipped.
                        return (_go.setNowButton.isEnabled()) ? _go.setNowButton : _go.helpButton;
                        
                    } else if (aComponent == _go.setNowButton) {
                    
                        return _go.resetNowButton;
                        
                    } else if (aComponent == _go.resetNowButton) {
                    
                        return _go.helpButton;
                        
                    }

                    return super.getComponentAfter(aContainer, aComponent);
                }


                public Component getComponentBefore(Container aContainer,Component aComponent) {

                	if (aComponent == _go.helpButton) {
                    
                        // Skips each edit button that is disabled.
                        return (_go.resetNowButton.isEnabled()) ? _go.resetNowButton
                            : (_go.setNowButton.isEnabled()) ? _go.setNowButton : _go.closeButton;
                    
                    } else if (aComponent == _go.resetNowButton) {
                    
                        return _go.setNowButton;
                        
                    } else if (aComponent == _go.setNowButton) {
                    
                        return _go.closeButton;
                
                    } else if (aComponent == _go.closeButton) {

                        return _go.valueTextField;
                            
                    } else if (aComponent == _go.valueTextField) {
                    
                        return _go.optionsTable;
                    }
                    
                    return super.getComponentBefore(aContainer, aComponent);
                }
            });

            return super.onSetActive();
        }


        public void showHelp(boolean forceOpen) {

		Support.showHelpIndex("HELP_UL_USER_OPTIONS_DLG_DATABASE", _dialogSupport, forceOpen);
        }


        public void releaseResources() {

            // The table is destroyed before _go is cleared, because it can no longer be reached
            // afterwards.
            _go.optionsTable.destroy();
            _go = null;

            super.releaseResources();
        }




	/************************/
	/* EventListenerSupport */
	/************************/


        // process action events from the dialog page's buttons
        public void actionPerformed(ActionEvent e) {

            Object source = e.getSource();

            if (source == _go.closeButton) {

                // Closes the dialog first, then frees the dialog support.
                _dialogSupport.closeDialog(true);
		_dialogSupport.releaseResources();

            } else if (source == _go.setNowButton) {
            
                _setOption(true);
                           
            } else if (source == _go.resetNowButton) {
            
                _setOption(false);
                
            } else if (source == _go.helpButton) {

                onHelp();
            }
        }


	// process list selection events from the options table
	public void valueChanged(ListSelectionEvent e) {

		// Keeps the value field and the buttons in step with the newly selected row.
		_refreshValueTextField();
		enableComponents();
        }

    } // DatabaseOptionsPage
}
