/*
 * Builds a modal preferences dialog with three tabs. Two tabs show rows of check boxes tied to
 * boolean profile preferences, and the third chooses the font for table data. The constructor
 * creates the three page controllers. Each page reads its current values from the profile when it
 * is built, marks itself modified when the user changes something, and writes its values back in
 * its own deploy. Fonts are stored under "TableDataFont" as a "size;name;style" string or as one
 * of two keywords, and parseFontDescription reads that string back.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.util.SybFontChooser;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.StringTokenizer;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

class PluginPreferencesProperties extends SQLAnyBasePropertiesDialogController
                                  implements PluginPreferences
{
    /**
     * Each entry's index is also its row index in the General check table: _init adds rows in
     * array order, and deploy and _restoreDefaults read rows by the same index.
     */
    static final PrefInfo[] GENERAL_PREFS =
    {
        new PrefInfo( "ConfirmDeleteRow", "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW", true ),
        new PrefInfo( "ConfirmUpdateRow", "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW", true ),
        new PrefInfo( "ConfirmImplicitUpdateRow", "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW", true ),
        new PrefInfo( "ConfirmCancelRow", "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW", true )
    };

    /**
     * Uses the same index-to-row rule as GENERAL_PREFS; only the last entry defaults to unchecked.
     */
    static final PrefInfo[] UTILITIES_PREFS =
    {
        new PrefInfo( "ShowCreateDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO", true ),
        new PrefInfo( "ShowEraseDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO", true ),
        new PrefInfo( "ShowExtractDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO", true ),
        new PrefInfo( "ShowLoadDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_LOAD_WIZ_INTRO", true ),
        new PrefInfo( "ShowMigrateCppApiWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_CPP_API_WIZ_INTRO", true ),
        new PrefInfo( "ShowSyncDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_SYNC_WIZ_INTRO", true ),
        new PrefInfo( "ShowUnloadDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO", true ),
        new PrefInfo( "ShowUpgradeDatabaseWizIntro", "PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO", true ),
        new PrefInfo( "CloseWizMessagesWindow", "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW", false )
    };

	/**
	 * Stored under "TableDataFont" in place of a font description; the data page treats any other
	 * non-null value as a custom description.
	 */
	static final String SYSTEM_FONT = "SYSTEM";
	static final String EDITOR_FONT = "EDITOR";

    /**
     * Read by the two check-table pages, which are inner classes, both while loading and in
     * deploy.
     */
    private SCProfile _profile;

    PluginPreferencesProperties( SCDialogSupport ds )
    {
        // The array size matches the three pages assigned below. _profile must be set before the
        // pages are built because their constructors call _init, which reads it.
        super( ds, new SCPageController[3] );
        _profile = Support.getProfile();
        _pageControllers[0] = new PluginPreferencesPropGeneralPage( ds, new PluginPreferencesPropGeneralPageGO() );
        _pageControllers[1] = new PluginPreferencesPropUtilitiesPage( ds, new PluginPreferencesPropUtilitiesPageGO() );
        _pageControllers[2] = new PluginPreferencesPropDataPage( ds, new PluginPreferencesPropDataPageGO() );
    }


    /**
     * Returns whatever render returns for this modal dialog.
     */
    static boolean showDialog( Window parent )
    {
        SCDialogSupport ds = Support.createDialogSupport( parent );
        ds.setDialogController( new PluginPreferencesProperties( ds ) );
        ds.setTitle( Support.getString( "PLUGINPREF_PROP_WINT" ) );
        ds.setResizable( true );
        ds.setStandardButtons( true );
        ds.setModal( true );
        return ds.render();
    }

    /**
     * Refreshes the provider object so it can pick up preferences the pages wrote, then clears the
     * dialog's modified state.
     */
    public boolean deploy()
    {
        Support.getProviderBO().refresh();
        clearModified();
        return true;
    }

	// Parses a "size;name;style" description; returns null if it is malformed.
	static Font parseFontDescription( String fontDescription )
	{
		Font font = null;

		if( fontDescription != null )
		{
			// StringTokenizer skips empty tokens, so a string such as "12;;0" counts as two tokens
			// and yields null.
			StringTokenizer tk = new StringTokenizer( fontDescription, ";" );
			if( tk.countTokens() == 3 )
			{
				try
				{
					// A non-numeric size or style throws NumberFormatException, which is caught
					// below, so the method returns null.
					final float sz = Float.valueOf( tk.nextToken() ).floatValue();
					final String name = tk.nextToken();
					final int st = Integer.valueOf( tk.nextToken() ).intValue();

					// Font's constructor takes an integer size. For "12.5;Dialog;1", this line
					// first builds a 12-point bold Dialog font.
					font = new Font( name, st, (int) sz  );

					// Restores a fractional size: 12.5 truncates to 12, which differs from 12.5,
					// so deriveFont(12.5f) is applied. For "12.0" no derivation happens.
					if( (int) sz != sz )
						font = font.deriveFont( sz );
				}
				catch( NumberFormatException NFE )
				{
				}
			}
		}

		return font;
	}

    /**
     * Drops the profile reference before the base class releases the pages.
     */
    public void releaseResources()
    {
        _profile = null;
        super.releaseResources();
    }

    /**
     * The General tab, one check row per GENERAL_PREFS entry. The user's choices stay in the table
     * until deploy copies them to the profile.
     */
    class PluginPreferencesPropGeneralPage extends SQLAnyBasePropertiesPageController
                                           implements SQLAnyTableCheckListener, ActionListener
    {
        private PluginPreferencesPropGeneralPageGO _go;

        PluginPreferencesPropGeneralPage( SCDialogSupport ds, PluginPreferencesPropGeneralPageGO go )
        {
            super( ds, go, Support.getString( "TABP_GENERAL" ) );
            _go = go;
            _init();
        }

        private void _init()
        {
            boolean value;
            final int n = GENERAL_PREFS.length;

            for( int i = 0; i < n; ++i )
            {
                // Falls back to the entry's default when the profile holds no value for the key.
                value = Support.getBooleanPreference( _profile, GENERAL_PREFS[i].name,
                                                      GENERAL_PREFS[i].defaultValue );
                _go.settingsCheckTable.addRow(
                    new Object[] {
                        new SQLAnyCheckIconTextUserData( value, true, null, Support.getString( GENERAL_PREFS[i].description ), null )
                    }
                );
            }
            _go.settingsCheckTable.setColumnWidthToFit( 0 );
            // Listeners are attached only after the rows are filled, so loading the rows does not
            // pass through valueChanged or mark the page modified.
            _go.settingsCheckTable.addTableCheckListener( this );
            _go.restoreDefaultsButton.addActionListener( this );
        }

        /**
         * Resets only the check table; the profile changes when deploy runs.
         */
        private void _restoreDefaults()
        {
            final int n = GENERAL_PREFS.length;
            for( int i = 0; i < n; ++i )
                _go.settingsCheckTable.setRowChecked( i, GENERAL_PREFS[i].defaultValue );
        }

        /**
         * Writes every row's checked state, whether or not that row changed.
         */
        public boolean deploy()
        {
            final int n = GENERAL_PREFS.length;
            for( int i = 0; i < n; ++i )
                Support.setBooleanPreference( _profile, GENERAL_PREFS[i].name,
                                              _go.settingsCheckTable.isRowChecked( i ) );
            return true;
        }

        public void showHelp( boolean forceOpen )
        {
            Support.showHelpIndex( "HELP_UL_PLUGINPREF_PROP_GENERAL", _dialogSupport, forceOpen  );
        }

        public void releaseResources()
        {
            // Listeners are detached before the table is destroyed and before _go is cleared, so
            // no callback can reach a null _go.
            _go.settingsCheckTable.removeTableCheckListener( this );
            _go.restoreDefaultsButton.removeActionListener( this );
            _go.settingsCheckTable.destroy();
            _go = null;
            super.releaseResources();
        }

        public void valueChanged( SQLAnyTableCheckEvent e )
        {
            setModified( true );
        }

        public void actionPerformed( ActionEvent e )
        {
            _restoreDefaults();
        }
    }

    /**
     * The Utilities tab. It works the same way as the General tab but over UTILITIES_PREFS and its
     * own help topic.
     */
    class PluginPreferencesPropUtilitiesPage extends SQLAnyBasePropertiesPageController
                                             implements SQLAnyTableCheckListener, ActionListener
    {
        private PluginPreferencesPropUtilitiesPageGO _go;

        PluginPreferencesPropUtilitiesPage( SCDialogSupport ds, PluginPreferencesPropUtilitiesPageGO go )
        {
            super( ds, go, Support.getString( "TABP_UTILITIES" ) );
            _go = go;
            _init();
        }

        private void _init()
        {
            boolean value;
            final int n = UTILITIES_PREFS.length;

            for( int i = 0; i < n; ++i )
            {
                value = Support.getBooleanPreference( _profile, UTILITIES_PREFS[i].name,
                                                      UTILITIES_PREFS[i].defaultValue );
                _go.settingsCheckTable.addRow(
                    new Object[] {
                        new SQLAnyCheckIconTextUserData( value, true, null, Support.getString( UTILITIES_PREFS[i].description ), null )
                    }
                );
            }
            _go.settingsCheckTable.setColumnWidthToFit( 0 );
            _go.settingsCheckTable.addTableCheckListener( this );
            _go.restoreDefaultsButton.addActionListener( this );
        }

        private void _restoreDefaults()
        {
            final int n = UTILITIES_PREFS.length;
            for( int i = 0; i < n; ++i )
                _go.settingsCheckTable.setRowChecked( i, UTILITIES_PREFS[i].defaultValue );
        }

        public boolean deploy()
        {
            final int n = UTILITIES_PREFS.length;
            for( int i = 0; i < n; ++i )
                Support.setBooleanPreference( _profile, UTILITIES_PREFS[i].name,
                                              _go.settingsCheckTable.isRowChecked( i ) );
            return true;
        }

        public void showHelp( boolean forceOpen )
        {
            Support.showHelpIndex( "HELP_UL_PLUGINPREF_PROP_UTILITIES", _dialogSupport, forceOpen  );
        }

        public void releaseResources()
        {
            _go.settingsCheckTable.removeTableCheckListener( this );
            _go.restoreDefaultsButton.removeActionListener( this );
            _go.settingsCheckTable.destroy();
            _go = null;
            super.releaseResources();
        }

        public void valueChanged( SQLAnyTableCheckEvent e )
        {
            setModified( true );
        }

        public void actionPerformed( ActionEvent e )
        {
            _restoreDefaults();
        }
    }

	/**
	 * A static nested class, so it has no access to the outer _profile and calls
	 * Support.getProfile() each time instead.
	 */
	static final class PluginPreferencesPropDataPage extends SQLAnyBasePropertiesPageController
												     implements ActionListener, ItemListener
	{
		private PluginPreferencesPropDataPageGO	_go;
		/**
		 * Stays null when no custom font has been chosen or the stored description could not be
		 * parsed.
		 */
		private Font _customFontObject = null;

		PluginPreferencesPropDataPage( SCDialogSupport ds, PluginPreferencesPropDataPageGO go )
		{
			super( ds, go, Support.getString( "TABP_TABLE_DATA" ) );
			_go = go;
			_init();
		}

		private void _init()
		{
			final String fontDesc = Support.getProfile().readString("TableDataFont");

			// A missing value selects the system font.
			if( fontDesc == null || fontDesc.equals( SYSTEM_FONT ) )
			{
				_go.systemFont.setSelected( true );
			}
			else if( fontDesc.equals( EDITOR_FONT ) )
			{
				_go.editorFont.setSelected( true );
			}
			else if( fontDesc != null )
			{
				_go.customFont.setSelected( true );
				// If parsing fails, the custom option stays selected with a null font, and the
				// name field is left empty.
				_customFontObject = parseFontDescription( fontDesc );
				_setFontDescription();
			}

			// Listeners are added after the initial selection, so setting the stored choice does
			// not mark the page modified.
			_go.systemFont.addItemListener( this );
			_go.editorFont.addItemListener( this );
			_go.customFont.addItemListener( this );
			_go.browseFont.addActionListener( this );
		}

		private void _handleBrowseFont()
		{
			// Finds the enclosing Dialog by walking up from the page's component, to act as the
			// chooser's owner.
			final Dialog parent = (Dialog) SwingUtilities.getAncestorOfClass( Dialog.class, _go );
			Font initialFont = null;

			if( _customFontObject != null )
				initialFont = _customFontObject;
			else
				initialFont = new JTable().getFont();

            Font f = SybFontChooser.create( parent, initialFont );
			// Only a non-null result from the chooser replaces the font and marks the page
			// modified.
			if( f != null )
			{
				_customFontObject = f;
				_setFontDescription();
				setModified( true );
			}
		}

		/**
		 * Shows a short label for the custom font in the read-only name field, or clears the field
		 * when there is none.
		 */
		private void _setFontDescription()
		{
			if( _customFontObject == null )
			{
				_go.fontName.setText( "" );
			}
			else
			{
                final StringBuffer buffer = new StringBuffer( 64 );
                // Integer three-quarters of the font size, rounded to nearest. A 16-point font
                // gives (48+2)/4 = 12, so the label reads "12.Dialog"; size 13 gives 41/4 = 10.
                final int size = (_customFontObject.getSize() * 3 + 2) / 4;
                
                buffer.append( size );
                buffer.append( "." );
                buffer.append( _customFontObject.getFamily() );
                
				_go.fontName.setText( buffer.toString() );
			}
		}

		/**
		 * The name field and the browse button are usable only while the custom option is
		 * selected.
		 */
		public void enableComponents()
		{
			final boolean enabled = _go.customFont.isSelected();

			_go.fontName.setEnabled( enabled );
			_go.browseFont.setEnabled( enabled );
		}

		/**
		 * Produces the "size;name;style" form that parseFontDescription reads. getSize2D keeps
		 * fractions, so 12.5-point bold Dialog becomes "12.5;Dialog;1".
		 */
		private String _createFontDescription( Font f )
		{
		    final char separator = ';';
		    
			final StringBuffer buffer = new StringBuffer( 64 );
			buffer.append( Float.toString( f.getSize2D() ) );
			buffer.append( separator );
			buffer.append( f.getName() );
			buffer.append( separator );
			buffer.append( Integer.toString( f.getStyle() ) );

			return buffer.toString();
		}

		public boolean deploy()
		{
			if( _go.customFont.isSelected() )
			{
				_go.fontName.getText().trim();

				// When the custom option is chosen but no font was picked, the system keyword is
				// saved instead.
				if( _customFontObject != null )
					Support.getProfile().writeString("TableDataFont", _createFontDescription( _customFontObject ) );
				else
					Support.getProfile().writeString("TableDataFont", "SYSTEM");
			}
			else if( _go.systemFont.isSelected() )
				Support.getProfile().writeString("TableDataFont", "SYSTEM");
			else
				Support.getProfile().writeString("TableDataFont", "EDITOR");

			return true;
		}

		public void showHelp( boolean forceOpen )
		{
			Support.showHelpIndex( "HELP_UL_PLUGINPREF_PROP_DATA", _dialogSupport, forceOpen  );
		}

		public void releaseResources()
		{
			_go.systemFont.removeItemListener( this );
			_go.editorFont.removeItemListener( this );
			_go.customFont.removeItemListener( this );
			_go.browseFont.removeActionListener( this );
			_go = null;
			super.releaseResources();
		}

		/**
		 * Deselection events are ignored, so only the newly chosen option marks the page modified
		 * and updates which controls are enabled.
		 */
		public void itemStateChanged( ItemEvent e )
		{
			if( e.getStateChange() == ItemEvent.SELECTED )
			{
				setModified( true );
				enableComponents();
			}
		}

		public void actionPerformed( ActionEvent e )
		{
			_handleBrowseFont();
		}
	}

    /**
     * Describes one boolean preference. name is the profile key, description is a resource key
     * passed to Support.getString for the row text, and defaultValue is used when the profile has
     * no value and when defaults are restored.
     */
    static class PrefInfo
    {
        String name;
        String description;
        boolean defaultValue;

        PrefInfo( String name, String description, boolean defaultValue )
        {
            this.name = name;
            this.description = description;
            this.defaultValue = defaultValue;
        }
    }
}
