/*
 * Acts as the Publications folder under a database item, loading the database's publications into
 * child PublicationBO items on first open. It also supplies the folder's columns, creation menu
 * and toolbar, details panel, task lists and context menu. Paste and drop accept a PublicationBO
 * or a DBPublication; a DBPublication is first converted into a new Publication, with any
 * conversion messages shown for confirmation, and both paths end in the duplicate dialog. Commands
 * from menus, toolbar and task lists arrive in onCommand, and any id it does not handle goes to
 * the provider together with the cached task lists.
 */
package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBPublication;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import welredex.ultralite.Publication;
import welredex.ultralite.PublicationSet;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
<p>
Container of <code>PublicationBO</code>s.
</p>
*/
class PublicationSetBO extends SQLAnyBaseContainer {

    // column numbers
    static final int COL_NAME = 0x01;
    
    // command ids
    static final int NEW_PUB = 3001;
    /**
     * Command ids shared by the creation menu, toolbar and task items and dispatched in onCommand.
     */
    static final int HELP_ON_PUBS = 3002;
    static final int WORK_WITH_DB = 3003;

    /**
     * Class names checked by paste, by the paste menu and toolbar enabling, and by drag-and-drop;
     * one shared list keeps those checks in agreement.
     */
    static final String[] PASTABLE_CLASS_NAMES = new String[] {
        PublicationBO.class.getName(),
        DBPublication.class.getName()
    };
    
    // constructor data
    private DatabaseBO _databaseBO;
    /**
     * The database's publication collection, walked by populate to build child items.
     */
    private PublicationSet _publications;

    /**
     * Kept from the first context menu build so later calls can enable or disable it for the
     * current selection.
     */
    private SQLAnyMenuItem _pasteMenuItem;
    
    // other data
    private DefaultSCTaskList[] _taskLists = null;
    
    /**
     * Index of the connected-databases list in _taskLists; getSCTaskLists replaces this entry on
     * each call and onCommand passes the index to the provider.
     */
    private final static int DB_LIST = 1;
    
    /**
     * The folder has one Name column, 150 wide, which is also the default sort column.
     */
    PublicationSetBO(DatabaseBO databaseBO) {
        super(Support.getString("PUB_FOLD_FLDR_PUBLICATIONS"),
              true,
              databaseBO);
        _databaseBO = databaseBO;
        _publications = databaseBO.getDatabase().getPublications();
        setHeadingInfo(new SQLAnyHeader[] {
                           new SQLAnyHeader(Support.getString("TBLH_NAME"),
                                            Support.getString("TBLH_NAME_TTIP"),
                                            COL_NAME,
                                            150)
                       },
                       new int[] { COL_NAME },
                       COL_NAME);
    }
    
    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    PublicationSet getPublications() {
        return _publications;
    }
    
    /**
     * Returns true only when the duplicate dialog does, and other item types are refused with
     * false. A PublicationBO goes straight to the dialog.
     */
    public boolean pasteItem(JFrame mainFrame,
			     Object      item,
			     ObjectRef   itemResult) {
	if (item instanceof PublicationBO) {
	    return PublicationDuplicateDialog.showDialog(mainFrame,
                                                         (PublicationBO)item,
                                                         _databaseBO,
                                                         itemResult);
	}
        else if (item instanceof DBPublication) {
            ArrayList<String> errorMessages = null;
            boolean allowToCont = true;
            DBPublication dbPublication = null;
            Publication publication = null;
            PublicationBO publicationBO = null;

            // A DBPublication is first turned into a new Publication for this database; the
            // conversion returns a list of messages that is checked below.
            dbPublication = ((DBPublication)item);
            try {
                publication = new Publication(_databaseBO.getDatabase());
                errorMessages = publication.initPublicationFromDBPublication(dbPublication);
            }
            catch (SQLException ex) {
                // A database error during conversion is reported and the paste is abandoned.
                Support.handleSQLException(mainFrame,
                                           ex,
                                           _databaseBO.getDatabase(),
                                           Support.getString("PUB_ERRM_PASTE_ASA_PUB_FAILED"));
                return false;
            }
            // Messages are shown only when there are some; the dialog also receives whether the
            // converted publication is valid, and declining stops the paste.
            if (errorMessages.size() != 0) {
                allowToCont = PasteObjectsDialog.showDialog(mainFrame,
				                            errorMessages,
				                            MessageText.
                                                                format(Support.getString("PASTE_OBJECTS_DLG_PUB_WARNING"),
								       new Object[] { publication.getName() }),
                                                            publication.isValid());
	        if (!allowToCont) {
		    return false;
	        }
            }            
            // Wraps the converted publication in an item under this folder so the duplicate dialog
            // can treat it like a pasted PublicationBO.
            publicationBO = new PublicationBO(this, publication);
            return PublicationDuplicateDialog.showDialog(mainFrame,
                                                         publicationBO,
                                                         _databaseBO,
                                                         itemResult);
        }
        else {
	    return false;
	}
    }
    
    /**
     * Loads children once; a load failure is reported against the database and open returns false,
     * leaving the folder unopened.
     */
    public boolean open() {
        if (isOpened()) {
            return true;
        }
        try {
            populate();
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(ex, _publications.getDatabase());
            return false;
        }
        return true;
    }

    /**
     * Skips reloading when already opened, so repeated calls do not duplicate children; setOpened
     * runs only after every publication has been added.
     */
    public void populate()
      throws SQLAnyException {
        if (isOpened()) {
            return;
        }
        // Clears items first so a retry after a failed load starts from an empty list.
        clearItems();
        try {
            // The collection is opened and walked with hasNext and next, each Publication becoming
            // one child item, then closed.
            _publications.open();
            try {
                while (_publications.hasNext()) {
                    Publication publication = _publications.next();
                    addItem(new PublicationBO(this, publication));
                }
            } finally {
                _publications.close();
            }
        } catch (SQLException ex) {
            // A SQLException is wrapped with a load-failure message for the caller to report.
            throw new SQLAnyException(Support.getString("PUB_ERRM_LOAD_SET_FAILED"), ex);
        }
        setOpened(true);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Built on first call and cached; its single item issues NEW_PUB.
     */
    public SCMenu getCreationMenu() {
        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_PUB,
						 Constants.ICON_NEW_PUB,
                                                 Support.getString("PUB_TABP_CREA_MENE_PUBLICATION"),
                                                 Support.getString("CREA_MHNT_NEW_PUBLICATION")));
        return _creationMenu;
    }

    /**
     * Cached like the creation menu; the one button issues NEW_PUB.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }
        _creationToolBar
            = new SQLAnyToolBarButton[] {
                  new SQLAnyToolBarButton(NEW_PUB,
                                          Constants.ICON_NEW_PUB,
                                          Support.getString("CREA_TTIP_NEW_PUBLICATION"))
              };
        return _creationToolBar;
    }

    /**
     * One details tab listing the publications, built once.
     */
    public Object[] getDetailsPanels(JFrame mainFrame) {
        if (_detailsPanels != null) {
            return _detailsPanels;
        }
        _detailsPanels
            = new Object[] {
                  Support.createDetailsListPanel(Support.getString("TABP_PUBLICATIONS"))
              };
        return _detailsPanels;
    }

    /**
     * The design list and the other-tasks list are built only on the first call, while the
     * connected-databases list is rebuilt on every call.
     */
    public SCTaskList[] getSCTaskLists() {
        DefaultSCTaskList boTasks = null;
        DefaultSCTaskList databaseTasks = null;
        DefaultSCTaskList otherTasks = null;

        if (_taskLists == null) {
            boTasks = new DefaultSCTaskList(Support.getString("TSKL_PUB_DESIGN"),
                                            new SCTaskItem[] {
                                                new DefaultSCTaskItem(NEW_PUB,
                                                                      Support.getString("TASK_CREATE_PUB"),
                                                                      SQLAnyImageLoader.getImageIcon("newpublication", 1001),
                                                                      null)
                                            },
                                            null,
                                            true);
        }
        // Recomputed from the database on every call, unlike the other two lists.
        databaseTasks = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase());
        if (_taskLists == null) {
            otherTasks = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                                                         new DefaultSCTaskItem(WORK_WITH_DB, 
							                       MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
									                          new Object[] { _databaseBO.getDatabase().getName() }),
								               _databaseBO.getImage(true),
                                                                               null),
						     new DefaultSCTaskItem(HELP_ON_PUBS,
                                                                           Support.getString("TASK_HELP_ON_PUBS"),
                                                                           SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                                                           null)
                                                     });
        }
        // On the first call all three lists are stored in the order design, databases, other,
        // which is why DB_LIST is 1.
        if (_taskLists == null) {
            _taskLists = new DefaultSCTaskList[] { boTasks, databaseTasks, otherTasks };
        } else {
            // Later calls swap in the new databases list but carry over whether the old one was
            // expanded, so a refresh does not change its expanded state.
            boolean isExpanded = _taskLists[DB_LIST].isExpanded();
            _taskLists[DB_LIST] = databaseTasks;
            _taskLists[DB_LIST].setInitiallyExpanded(isExpanded);
        }
        return _taskLists;
    }

    public Icon getImage(boolean isOpened) {
        return Constants.ICON_PUB;
    }

    /**
     * Column 0 and COL_NAME (1) both show the folder's name; any other column gets an empty
     * string.
     */
    public String getDisplayName(int column) {
        return (column == 0 || column == COL_NAME)
            ? getDisplayName()
            : "";
    }

    /**
     * The menu holds only the paste item and is built once; the paste item's enabled state is
     * recomputed on every call from the current selection.
     */
    public SCMenu getContextMenu(boolean popupMenu,
			         Enumeration selectedItems) {
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();
            // 103: paste command
            _pasteMenuItem = new SQLAnyMenuItem(103,
						Support.ICON_PASTE,
						Support.getString("PUB_FOLD_CTXT_MENU_PASTE"),
						Support.getString("MHNT_PASTE"));
            _contextMenu.addItem(_pasteMenuItem);
        }

        // Enabled only when the selection passes the pastable check against the accepted class
        // names.
        _pasteMenuItem.setEnabled(arePastable(selectedItems, PASTABLE_CLASS_NAMES));
	return _contextMenu;
    }
    
    /**
     * Starts from an empty mask and adds only the paste bit, so no other viewer toolbar button is
     * enabled here.
     */
    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        int mask = 0x00;
        mask = addPasteToMask(mask, selectedItems, PASTABLE_CLASS_NAMES);
        return mask;
    }
    
    public void onCommand(JFrame mainFrame,
                          int command,
                          Enumeration selectedItems,
                          int flags) {
        // Ids 103 to 105 all take the same paste path; a failure is shown and the command ends.
        switch (command) {
            // paste commands
            case 103:
            case 104:
            case 105:

                try {
                    pasteItems(mainFrame, selectedItems, PASTABLE_CLASS_NAMES);
                }
                catch (SQLAnyException ex) {
                    Support.showSQLAnyException(mainFrame, ex);
                }
                break;
            // Opens the publication wizard with this folder as its parent.
            case NEW_PUB:
                PublicationWizard.showDialog(mainFrame,
                                             this,
                                             (byte) 2);
                break;
            case HELP_ON_PUBS:
                Support.showHelpIndex("HELP_UL_PUB_TASK", mainFrame, true);
                break;
            // Selects the database item and switches the viewer to its Contents tab.
            case WORK_WITH_DB:
                _databaseBO.select();
                Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(Support.getString("TABP_CONTENTS"));
                break;
            // Any other id goes to the provider's common-task handler along with the cached task
            // lists and DB_LIST.
            default:
                Support.getProviderBO().onCommonTask(mainFrame,
                                                     command,
                                                     flags,
                                                     _taskLists,
                                                     DB_LIST);
        }
    }

    /**
     * Accepts the drop as a copy when the dragged items pass the same pastable check used for
     * paste; otherwise no drop action is offered.
     */
    public int queryDropItems(int dropOperation,
			      DataFlavor[] flavors,
			      Enumeration draggedItems) {
        return arePastable(draggedItems, PASTABLE_CLASS_NAMES)
                                             ? DnDConstants.ACTION_COPY
                                             : DnDConstants.ACTION_NONE;
    }
    
    /**
     * Returns null, so the folder supplies no script of its own.
     */
    public String getItemScript() {
        return null;
    }
    
    /**
     * Drops references to the database item, collection and paste item before the base class
     * releases its own.
     */
    public void releaseResources() {
        _databaseBO = null;
        _publications = null;
        _pasteMenuItem = null;
        super.releaseResources();
    }

}
