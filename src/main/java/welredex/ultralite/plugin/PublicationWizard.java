/*
 * Runs a two-page modal wizard that creates a new publication for the database behind a
 * publication set. The constructor makes one unsaved Publication that both pages share. The name
 * page checks the typed name against the set and stores it on that Publication. The articles
 * page's editor is initialized with it, and the editor's batched additions are copied into it when
 * that page deploys. The wizard's deploy creates the publication in the database, wraps it in a
 * PublicationBO, adds it to the set and selects the given component; if creation fails, an error
 * is shown and false is returned.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ultralite.Database;
import welredex.ultralite.Publication;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PublicationWizard extends SQLAnyBaseWizardDialogController {

    private static final Icon WIZARD_ICON 
	= SQLAnyImageLoader.getImageIcon("publicationwiz", 1005);

    //
    // Static factory method
    //

    static boolean showDialog(Window parent, PublicationSetBO publicationSetBO,
	byte componentForSelection) {

	SCDialogSupport ds =
	    Support.createDialogSupport(parent);

	// Building the wizard and its pages can throw. In that case the error is reported against the
	// set's database, the dialog is never shown, and the method returns false.
	try {
	    ds.setDialogController(
		new PublicationWizard(ds, publicationSetBO, componentForSelection));
	} catch (SQLAnyException e) {
	    Support.handleSQLAnyException(parent, e,
	            publicationSetBO.getPublications().getDatabase());
	    return false;
	}

	ds.setTitle(Support.getString("PUB_WIZ_WINT"));
	ds.setResizable(true);
	ds.setStandardButtons(true);
	ds.setHelpButton(false);
	ds.setModal(true);

	// The caller gets whatever render reports for this modal dialog.
	return ds.render();
    }


    //
    // Instance Members
    //

    private PublicationSetBO _publicationSetBO;
    /**
     * Passed unchanged to PublicationBO.select once the publication has been created.
     */
    private byte _componentForSelection;
    
    private DatabaseBO _databaseBO;
    private Database _database;
    /**
     * Filled in by the pages: the name page sets its name and the articles page sets its articles.
     */
    private Publication _publication;


    //
    // Construction, Initialization, Opening, Closing
    //

    PublicationWizard(SCDialogSupport ds,
	    PublicationSetBO publicationSetBO,
	    byte componentForSelection) throws SQLAnyException {

	// Two slots, filled below with the name page and then the articles page.
	super(ds, new SCPageController[2]);

	_publicationSetBO = publicationSetBO;
	_componentForSelection = componentForSelection;

	_databaseBO = publicationSetBO.getDatabaseBO();

	_database = _databaseBO.getDatabase();
	// These fields must be assigned before the pages are built, because the articles page's _init
	// reads _databaseBO and _publication straight away.
	_publication = new Publication(_database);

	_pageControllers[0] = new PublicationWizNamePage(ds);
	_pageControllers[1] = new PublicationWizArticlesPage(ds);
    }

    public boolean deploy() {
	try {
	    // Creation runs first, so if it throws, no PublicationBO is added to the set and nothing
	    // is selected.
	    _publication.create();
	    PublicationBO publicationBO =
		new PublicationBO(_publicationSetBO, _publication);
	    _publicationSetBO.addItem(publicationBO, true, true);
	    publicationBO.select(_componentForSelection);
	} catch (SQLException e) {
	    Support.showSQLException(getJDialog(), e,
		Support.getString("PUB_ERRM_CREATE_FAILED"));
	    return false;
	}
	return true;
    }

    public void releaseResources() {
	_publicationSetBO = null;

	_databaseBO = null;
	_database = null;
	_publication = null;

	super.releaseResources();
    }

    //
    // Pages
    //

    class PublicationWizNamePage extends SQLAnyBaseWizardPageController 
	    implements DocumentListener {

	// Components

	SQLAnyTextField publicationNameTextField;

	// Construction

	PublicationWizNamePage(SCDialogSupport ds) throws SQLAnyException {
	    super(ds, WIZARD_ICON, Support.getString("PUB_WIZ_TITLE_NAME"),
		Support.getString("PUB_WIZ_TITLE_NAME"));
	    SybMultiLineLabel introTextMultiLineLabel =
		new SybMultiLineLabel(Support.getString("PUB_WIZ_SENT_INTRO"));

	    _panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, 
		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    // Name field

	    publicationNameTextField = new SQLAnyTextField();
	    publicationNameTextField.setPreferredWidth(500);
	    SybLabel publicationNameTextLabel =	new SybLabel(Support.getString("PUB_WIZ_QUEM_NAME"));
	    publicationNameTextLabel.setLabelFor(publicationNameTextField);

	    _panel.add(publicationNameTextLabel, 1, 2, 0, 1, 0.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE,
		    SQLAnyPanelConstants.INSETS, 0, 0);

	    _panel.add(publicationNameTextField, 1, 3, 0, 1, 1.0, 0.0,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    SQLAnyPanelConstants.INSETS, 0, 0);

	    // Glue

	    _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0,
		GridBagConstraints.CENTER,	GridBagConstraints.VERTICAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    _init();
	}

	private void _init() throws SQLAnyException {
	    // Removed again in releaseResources, so each text change calls enableComponents while the
	    // page is alive.
	    publicationNameTextField.getDocument().addDocumentListener(this);
	}

	public void enableComponents() {
	    // Proceed is enabled only for a name with non-blank text; for example, "   " trims to an
	    // empty string and keeps the buttons disabled.
	    setProceedButtonsEnabled(publicationNameTextField.getText().trim().length() > 0);
	}

	public boolean verify() {

	    // The same trimmed text is used for the duplicate lookup and the stored name, so " Sales "
	    // is checked and saved as "Sales".
	    String name = publicationNameTextField.getText().trim();

	    // Reject a name that is already in use
	    try {
		// A non-null item under this name means it is taken, so the page refuses to advance and
		// returns focus to the field.
		if (_publicationSetBO.getItem(name) != null)  {
		    Support.showError(getJDialog(), Support.getString("PUB_ERRM_NAME_AND_OWNER_EXISTS"));
		    publicationNameTextField.requestFocusInWindow();
		    return false;
		}
	    } catch (SQLAnyException e) {
		// A failed lookup also blocks advancing, because the name could not be checked.
		Support.showSQLAnyException(getJDialog(), e);
		return false;
	    }

	    // Success
	    _publication.setName(name);
	    return true;
	}

	public void releaseResources() {
	    publicationNameTextField.getDocument().removeDocumentListener(this);
	    super.releaseResources();
	}

	/**
	 * Every kind of document change re-evaluates whether the proceed buttons are enabled.
	 */
	public void changedUpdate(DocumentEvent e) {
	    enableComponents();
	}

	public void insertUpdate(DocumentEvent e) {
	    enableComponents();
	}

	public void removeUpdate(DocumentEvent e) {
	    enableComponents();
	}
    }

    class PublicationWizArticlesPage extends SQLAnyBaseWizardPageController { 
	
	// Components

	ULPublicationEditor editor;

	// Construction

	PublicationWizArticlesPage(SCDialogSupport ds) throws SQLAnyException {
	    // Last page: wizard page flags
	    super(ds, WIZARD_ICON, Support.getString("PUB_WIZ_TITLE_ARTICLE"), 
	    	Support.getString("PUB_WIZ_DESCR_ARTICLE"), 
	    	16777280);

	    SybLabel articlesTextLabel = new SybLabel(Support.getString("PUB_WIZ_QUES_ARTICLES"));
	    editor = new ULPublicationEditor();
	    editor.setPreferredSize(new Dimension(500, 300));

	    _panel.add(articlesTextLabel, 1, 0, 1, 1, 0.0, 0.0, 
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(editor, 1, 1, 1, 1, 1.0, 1.0, 
		GridBagConstraints.WEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	    SybLabel finishTextLabel = new SybLabel(Support.getString("PUB_WIZ_SENT_FINISH") );
	    _panel.add(finishTextLabel, 1, 2, 0, 1, 0.0, 0.0, 
		GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

	    _init();
	}	

	private void _init() throws SQLAnyException {
	    editor.initialize(_databaseBO, _publication);
	}

	public boolean verify() {
	    // At least one table must be selected. With zero, an error is shown, focus moves to the
	    // editor, and the editor switches to its tables page so the user can pick one.
	    if (editor.getSelectedTableCount() == 0) {
		Support.showError(getJDialog(), 
	    	    Support.getString("PUB_ERRM_NO_TABLES"));
		editor.requestFocusInWindow();
		editor.selectPage(ULPublicationEditor.TABLES_PAGE);
		return false;
	    }
	    return true;
	}

	public boolean deploy() {
	    // Copies the editor's pending article additions into the shared publication; this step
	    // always reports success.
	    _publication.setArticles(editor.getBatchedAdditions());
	    return true;
	}

	public void releaseResources() {
	    super.releaseResources();
	}
    }
}
