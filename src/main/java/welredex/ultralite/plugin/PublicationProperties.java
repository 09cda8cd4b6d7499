/*
 * Runs the modal, resizable properties dialog for an existing publication, with a General tab for
 * its name and an Articles tab for its tables. Opening calls beginModify on the publication, and
 * each tab's deploy copies its edits onto that same Publication object. The dialog's deploy then
 * commits them with doModify and refreshes the tree item, while cancel calls cancelModify. Both
 * tabs mark the dialog modified through document or publication-change events, and their
 * releaseResources detach those listeners.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;

import welredex.ultralite.Publication;

import java.awt.Window;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
Content dialog component of modifying an existing <code>Publication</code> object.

@see PublicationBO
*/
class PublicationProperties extends SQLAnyBasePropertiesDialogController {

    private final static String[] STRS_TRISTATE_COMBOBOX_MODEL
        = new String[]{" ", "0", "1"};
    private final static String[] STRS_VERSION_COMBOBOX_MODEL
        = new String[]{" ", "1.0", "1.1"};
    
    /**
     * The browser item being edited; after a commit that reports a change, its display name is
     * recomputed and it is redisplayed and refreshed.
     */
    private PublicationBO _publicationBO;
    /**
     * Shared by both inner page classes, which read from and write to it directly.
     */
    private Publication _publication;
    /**
     * Kept so the commit step can clear the editor's batched article changes once they have been
     * handed to the publication.
     */
    private PublicationPropArticlesPage _articlesPage = null;

    /**
     * Returns false without rendering when building the pages throws, after reporting the error
     * against the publication's database; otherwise returns whatever render returns.
     */
    static boolean showDialog(Window window, PublicationBO publicationBO) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);

        try {
            dialogSupport.setDialogController(new PublicationProperties(dialogSupport,
                                                                        publicationBO));
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(window,
                                          ex,
                                          publicationBO.getPublication().getDatabase());
            return false;
        }
        
        // The window title is a formatted string whose single argument is the item's current
        // display name.
        dialogSupport.setTitle(MessageText.format(Support.getString("PUB_PROP_WINT"),
                                                  new Object[] { publicationBO.getDisplayName() }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }
    
    /**
     * Page 0 is General and page 1 is Articles, which fixes the tab order; building the Articles
     * page can throw when its editor fails to initialize.
     */
    PublicationProperties(SCDialogSupport dialogSupport, PublicationBO publicationBO)
      throws SQLAnyException {
        super(dialogSupport,
              new SCPageController[2]);
        _publicationBO = publicationBO;
        _publication = publicationBO.getPublication();
        _pageControllers[0]
            = new PublicationPropGeneralPage(dialogSupport, new PublicationPropGeneralPageGO());
        _pageControllers[1]
            = _articlesPage
                = new PublicationPropArticlesPage(dialogSupport,
                                                  new PublicationPropArticlesPageGO());

        // Called last, after both pages are built, so a constructor that throws never reaches
        // beginModify.
        _publication.beginModify();
    }

    /**
     * Commits the values the page deploy methods set on the publication; the item is relabelled
     * and refreshed only when doModify returns true. On SQLException the error is shown, false is
     * returned and the batched article changes stay in the editor.
     */
    public boolean deploy() {
        try {
            if (_publication.doModify()) {
                _publicationBO.setDisplayName(PublicationBO.getDisplayName(_publication));
                _publicationBO.redisplay();
                _publicationBO.refresh();
            }
            // Runs whether or not doModify reported a change, so after a successful commit the
            // editor no longer holds the additions, modifications and deletions just handed over.
            _articlesPage._go.editor.clearBatchedChanges();
            clearModified();
            return true;
        } catch (SQLException ex) {
            Support.showSQLException(getJDialog(),
                                     ex,
                                     Support.getString("PUB_ERRM_MODIFY_FAILED"));
            return false;
        }
    }

    /**
     * Discards the modification begun in the constructor and always lets the dialog close.
     */
    public boolean cancel() {
        _publication.cancelModify();
        return true;
    }

    /**
     * Drops references to the item, publication and articles page, then lets the base class
     * release the rest.
     */
    public void releaseResources() {
        _publicationBO = null;
        _publication = null;
        _articlesPage = null;
        super.releaseResources();
    }
    
    /**
     * General tab: shows the publication name, marks the dialog modified on any edit, rejects a
     * blank name and writes the trimmed name back on deploy.
     */
    class PublicationPropGeneralPage extends SQLAnyBasePropertiesPageController
      implements DocumentListener {

        private PublicationPropGeneralPageGO _go;
        
        PublicationPropGeneralPage(SCDialogSupport dialogSupport,
                                   PublicationPropGeneralPageGO go) {
            super(dialogSupport, go, Support.getString("TABP_GENERAL"));
            _go = go;
            _init();
        }

        /**
         * The text is set before the listener is attached, so loading the current name does not
         * mark the dialog modified.
         */
        private void _init() {
            _go.publicationNameTextField.setText(_publication.getName());
            _go.publicationNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * A name of only spaces counts as empty, e.g. "   " trims to length 0; the error is shown
         * and focus goes back to the field.
         */
        public boolean verify() {
            if (_go.publicationNameTextField.getText().trim().length() == 0) {
                Support.showError(getJDialog(),
                                  Support.getString("PUB_ERRM_NAME_EMPTY"));
                _go.publicationNameTextField.requestFocusInWindow();
                return false;
            }
            
            return true;
        }

        public boolean deploy() {
            // Stores the trimmed name, so " Sales " is saved as "Sales".
            _publication.setName(_go.publicationNameTextField.getText().trim());

            return true;
        }

        public void showHelp(boolean display) {
            Support.showHelpIndex("HELP_UL_PUB_PROP_GENERAL",
                                  _dialogSupport,
                                  display);
        }
        
        /**
         * Removes the listener before dropping _go, since the document would otherwise still
         * reference this page.
         */
        public void releaseResources() {
            _go.publicationNameTextField.getDocument().removeDocumentListener(this);
            _go = null;
            super.releaseResources();
        }
        
        public void changedUpdate(DocumentEvent e) {
            setModified(true);
        }
        
        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }
        
        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }

    }

    /**
     * Articles tab: hands table selection to the editor in its view, requires at least one
     * selected table, and on deploy passes the editor's batched additions, modifications and
     * deletions to the publication.
     */
    class PublicationPropArticlesPage extends SQLAnyBasePropertiesPageController
      implements ULPublicationChangeListener {

        private PublicationPropArticlesPageGO _go;

        PublicationPropArticlesPage(SCDialogSupport dialogSupport,
                                    PublicationPropArticlesPageGO go)
          throws SQLAnyException {
            super(dialogSupport, go, Support.getString("TABP_ARTICLES"));
            _go = go;
            _init();
        }

        private void _init()
          throws SQLAnyException {
            // The editor needs the database item, reached through the item's publication set,
            // along with the publication being edited.
            _go.editor.initialize(_publicationBO.getPublicationSetBO().getDatabaseBO(),
                                  _publication);
            _go.editor.addPublicationChangeListener(this);
        }

        /**
         * With zero selected tables the error is shown and the editor is switched to its first
         * page so the user can pick tables.
         */
        public boolean verify() {
            if (_go.editor.getSelectedTableCount() == 0) {
                Support.showError(getJDialog(),
                                  Support.getString("PUB_ERRM_NO_TABLES"));
                _go.editor.requestFocusInWindow();
                _go.editor.selectPage(ULPublicationEditor.TABLES_PAGE);
                return false;
            }
            
            return true;
        }
        
        /**
         * Only stages the three change batches on the publication; nothing is written until the
         * dialog's deploy calls doModify.
         */
        public boolean deploy() {
            _publication.setArticlesAdded(_go.editor.getBatchedAdditions());
            _publication.setArticlesModified(_go.editor.getBatchedModifications());
            _publication.setArticlesDeleted(_go.editor.getBatchedDeletions());
            
            return true;
        }

        public void showHelp(boolean display) {
            Support.showHelpIndex("HELP_UL_PUB_PROP_ARTICLES",
                                  _dialogSupport,
                                  display);
        }

        /**
         * Releases the editor and unregisters this page as its publication-change listener before
         * dropping the view.
         */
        public void releaseResources() {
            _go.editor.releaseResources();
            _go.editor.removePublicationChangeListener(this);
            _go = null;
            super.releaseResources();
        }
        
        /**
         * Any change reported by the editor marks the dialog modified.
         */
        public void valueChanged(ULPublicationChangeEvent e) {
            setModified(true);
        }

    }

}
