/*
 * Runs a modal dialog that copies a publication under a new name into a given database and adds
 * the copy's node to that database's publication set. showDialog builds the controller, whose
 * single page shows the original name and a suggested copy name. The page keeps OK enabled only
 * while the name is not blank. On deploy it duplicates, renames and creates the publication, then
 * returns the new node through the ObjectRef.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;

import welredex.ultralite.Database;
import welredex.ultralite.Publication;

import java.awt.Window;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PublicationDuplicateDialog extends SQLAnyBaseDialogController
{
    private PublicationBO _publicationBO;
    private Publication _publication;
    private DatabaseBO _databaseBO;
    private Database _database;
    private ObjectRef _ref;

    /**
     * Returns false without showing anything when building the page fails; otherwise returns the
     * result of render.
     */
    static boolean showDialog(Window parent, PublicationBO publicationBO,
            DatabaseBO databaseBO, ObjectRef ref)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        try {
            dialogSupport.setDialogController(new PublicationDuplicateDialog(
                    dialogSupport, publicationBO, databaseBO, ref));
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(parent, ex, databaseBO.getDatabase());
            return false;
        }

        dialogSupport.setTitle(Support.getString("PUB_DUP_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    PublicationDuplicateDialog(SCDialogSupport dialogSupport,
            PublicationBO publicationBO, DatabaseBO databaseBO, ObjectRef ref)
            throws SQLAnyException
    {
        // The page array is filled only after the fields are set, because the page's _init reads
        // _databaseBO and _publication through the outer instance.
        super(dialogSupport, new SCPageController[1]);

        _publicationBO = publicationBO;
        _publication = publicationBO.getPublication();

        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();

        _ref = ref;
        ((Object[]) _pageControllers)[0] = new PublicationDuplicateDialogPage(
                dialogSupport, new PublicationDuplicateDialogPageGO());
    }

    public void releaseResources()
    {
        _publicationBO = null;
        _publication = null;
        _databaseBO = null;
        _database = null;
        _ref = null;
        super.releaseResources();
    }

    class PublicationDuplicateDialogPage extends SQLAnyBasePageController
            implements DocumentListener
    {
        private PublicationDuplicateDialogPageGO _go;

        PublicationDuplicateDialogPage(SCDialogSupport dialogSupport,
                PublicationDuplicateDialogPageGO go) throws SQLAnyException
        {
            super(dialogSupport, go);
            _go = go;
            _init();
        }

        private void _init() throws SQLAnyException
        {
            // The suggested name comes from the target database's publication set and is built
            // from the original name and the copy suffix text.
            PublicationSetBO publicationSetBO = _databaseBO
                    .getPublicationSetBO();
            String originalName = _publication.getName();
            _go.originalNameLabel.setText(originalName);
            _go.copyNameTextField.setText(publicationSetBO.generateCopyName(
                    1, originalName, Support
                            .getString("SUBT_COPY_SUFFIX")));
            // The listener is added after the initial text is set, and from then on every edit
            // calls enableComponents.
            _go.copyNameTextField.getDocument().addDocumentListener(this);
        }

        public void enableComponents()
        {
            // A blank or whitespace-only name such as "  " disables OK, since deploy trims the
            // text before using it as the name.
            setOkButtonEnabled(_go.copyNameTextField.getText().trim().length() > 0);
        }

        /**
         * The copy gets the dialog's database, which may differ from the source publication's, and
         * the trimmed name. It is created in the database before its node is added and stored in
         * _ref.object. An SQLException is shown over this dialog and false is returned.
         */
        public boolean deploy()
        {
            try {
                Publication publication = _publication.duplicate();
                publication.setDatabase(_database);
                publication.setName(_go.copyNameTextField.getText().trim());
                publication.create();
                PublicationSetBO publicationSetBO = _databaseBO
                        .getPublicationSetBO();
                PublicationBO publicationBO = new PublicationBO(
                        publicationSetBO, publication);
                publicationSetBO.addItem(publicationBO, true);
                _ref.object = publicationBO;
                return true;
            } catch (SQLException ex) {
                Support.showSQLException(getJDialog(), ex, Support
                        .getString("PUB_ERRM_CREATE_FAILED"));

                return false;
            }
        }
        
        public void releaseResources()
        {
            // Removed before _go is cleared, since the text field is reached through _go.
            _go.copyNameTextField.getDocument().removeDocumentListener(this);
            _go = null;
            super.releaseResources();
        }

        public void changedUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e)
        {
            enableComponents();
        }
    }
}
