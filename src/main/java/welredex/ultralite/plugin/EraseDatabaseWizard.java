package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;
import welredex.ultralite.ULNativeConnection;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.Icon;

/**
 * Wizard that deletes an UltraLite database.
 */
class EraseDatabaseWizard extends SQLAnyBaseWizardDialogController
{
    /**
     * Shared by the introduction page and the file page.
     */
    private static final Icon WIZARD_ICON =
        SQLAnyImageLoader.getImageIcon("erasedbwiz", 1005);

    /**
     * Shared with the file page, which fills it in. deploy and cancel read it.
     */
    private CommonWizExistingDatabase _parm = new CommonWizExistingDatabase();
    private Database _currDatabase;
    private String _databaseFileName;
    private SQLAnyBaseWizardPageController _fileNamePage;

    /**
     * Displays the UltraLite Erase Database wizard dialog.
     *
     * @param  parent the parent window of the dialog that is to be created
     * @return true if the wizard finished successfully
     *         false if the wizard was cancelled or failed to finish
     * @see #showDialog(Window, Database)
     */
    static boolean showDialog(Window parent)
    {
        return showDialog(parent, null);
    }

    /**
     * Displays the UltraLite Erase Database wizard dialog.
     *
     * If a non-null Database is passed to this method, the UltraLite Erase
     * Database wizard will be run taking the Database into account.
     *
     * @param  parent the parent window of the dialog that is to be created
     * @param  database the current Database, or null
     * @return true if the wizard finished successfully
     *         false if the wizard was cancelled or failed to finish
     */
    static boolean showDialog(Window parent, Database database)
    {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        
        // Do we need to show the introduction page?
        boolean doIntroductionPage = Support.getBooleanPreference(Support.getProfile(), "ShowEraseDatabaseWizIntro", true);
        
        // #Pages = 1 minimum (the database page), plus one if we need to show the introduction page
        int numPages = 1;
        if (doIntroductionPage) {
            numPages++;
        }
        
        // numPages must equal the number of pages the constructor adds: 2 with the introduction,
        // otherwise 1.
        ds.setDialogController(new EraseDatabaseWizard(ds, doIntroductionPage, numPages, database));
        ds.setTitle(Support.getString("ERASE_DATABASE_WIZ_WINT"));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);
        return ds.render();
    }

    EraseDatabaseWizard(SCDialogSupport ds, boolean doIntroductionPage, int numPages, Database database)
    {
        // The constructor fills exactly numPages slots in order: the optional introduction first,
        // then the file page.
        super(ds, new SCPageController[numPages]);

        _currDatabase = database;
        /* Add the introduction page, if needed */
        int pageNumber = 0;
        if (doIntroductionPage) {
            _pageControllers[pageNumber++] = new EraseDatabaseWizIntroPage(ds);
        }
        _fileNamePage = new EraseDatabaseWizULDatabasePage(ds, _parm, database);
        _pageControllers[pageNumber++] = _fileNamePage;
    }

    public void releaseResources()
    {
        _fileNamePage = null;
        super.releaseResources();
    }

    public boolean cancel()
    {
        // Parameters are released on cancel, and cancelling is always allowed.
        _parm.release(getJDialog());
        return true;
    }

    public boolean deploy()
    {
        boolean success = true;
        
        // beginDeploy runs before the connection string is read.
        _parm.beginDeploy(getJDialog());
        String conStr = _parm.getConnectionString();
        try {
        	ULNativeConnection.dropDatabase(conStr);
        } catch (SQLException ex) {
            // The message gets the database file name as argument 0 and the SQL error code as
            // argument 1.
            Support.showError(getJDialog(), MessageText.format(Support.getString("ERASE_MESSAGES_DLG_ERRM_DROP_FAILED"), new Object[]{_parm.databaseFileName, Integer.valueOf(ex.getErrorCode())}));
            success = false;
        }
        return success;
    }

    /**
     * Panel that designates the introduction page of the Erase UltraLite
     * Database wizard.
     *
     * @see SQLAnyBaseWizardPageController
     */
    static class EraseDatabaseWizIntroPage extends SQLAnyBaseWizardPageController
    {
        SybCheckBox doNotShowAgainCheckBox;
    	
        EraseDatabaseWizIntroPage(SCDialogSupport ds)
        {
            super(ds, WIZARD_ICON, 
            		Support.getString("ERASE_DATABASE_WIZ_TITLE_INTRO"),
            		Support.getString("ERASE_DATABASE_WIZ_DESCR_INTRO"));
        	
            SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("ERASE_DATABASE_WIZ_SENT_INTRO"));
            // The glue has a weighty of 1.0 and takes up the spare vertical space.
            _panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                        SQLAnyPanelConstants.INSETS, 0, 0);
            
            // The glue will align the checkbox to the bottom of the panel
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
                        SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
            _panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                    SQLAnyPanelConstants.INSETS, 0, 0);
        }

        public boolean deploy()
        {
            // Stores the inverse of the checkbox. Checking it hides the introduction next time,
            // and showDialog defaults the preference to true.
            Support.setBooleanPreference(Support.getProfile(), "ShowEraseDatabaseWizIntro", !doNotShowAgainCheckBox.isSelected());
            return true;
        }

        public void releaseResources()
        {
            super.releaseResources();
        }
    }

    /**
     * Panel displays the database file name of an UltraLite database.
     *
     * @see CommonWizOpenDatabasePage
     */
    static class EraseDatabaseWizULDatabasePage extends CommonWizOpenDatabasePage
    {
        EraseDatabaseWizULDatabasePage(SCDialogSupport ds, CommonWizExistingDatabase parm, Database currDatabase)
        {
            // Resource keys are passed by name rather than as resolved strings, unlike the
            // introduction page.
            super(ds, WIZARD_ICON,
            		"ERASE_DATABASE_WIZ_TITLE_FILE",
            		"ERASE_DATABASE_WIZ_DESCR_FILE",
            		"ERASE_DATABASE_WIZ_QUEM_FILE",
            		"ERASE_DATABASE_WIZ_EXIST_DB_INFO_WINT",
            		GUI_UNCONNECTED_ONLY,
            		16777280,
            		currDatabase, parm);
            
            // Create and add a final SybMultiLineLabel.
            SybMultiLineLabel finishTextMultiLineLabel = new SybMultiLineLabel(Support.getString("ERASE_DATABASE_WIZ_SENT_FINISH"));
            // _row++ puts the label on the next free row after the base page's rows.
            _panel.add(finishTextMultiLineLabel, 1, _row++, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        }
    }
}
