/*
 * Represents one UltraLite publication as a container node whose children are ArticleBO items, one
 * per article of the publication. Opening the node calls populate, which loads the articles once
 * and then marks the node opened. Paste and drop accept tables, articles and SQL Anywhere
 * DBArticle objects, and each becomes a new article created in the database and added as a child.
 * Menus, toolbar buttons, details panels and task lists are built lazily and cached on the
 * instance. onCommand dispatches the numeric ids those items carry, and releaseResources drops the
 * references to the parent set and the publication.
 */
package welredex.ultralite.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBArticle;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import welredex.ultralite.Article;
import welredex.ultralite.Publication;
import welredex.ultralite.Table;

import java.awt.datatransfer.DataFlavor;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JFrame;

class PublicationBO extends SQLAnyBaseContainer {
    /**
     * Column ids for the details list; COL_WHERE has a header, but getDisplayName(int) returns an
     * empty string for it on a publication row.
     */
    static final int COL_NAME = 1;
    static final int COL_WHERE = 2;

    /**
     * Command ids for the creation menu, toolbar and task items, routed by onCommand; they sit
     * apart from the 101 to 107 ids used by the context menu.
     */
    final static int NEW_ARTICLE = 3001;
    final static int NEW_PUB = 3002;
    final static int HELP_ON_ARTICLES = 3003;
    final static int HELP_ON_PUBS = 3004;
    final static int WORK_WITH_ANOTHER_PUB = 3005;
    final static int WORK_WITH_DB = 3006;

    /**
     * Fully qualified names of the three types pasteItem handles, passed to arePastable,
     * addPasteToMask and pasteItems so that the paste, toolbar and drop checks all use the same
     * set.
     */
    final static String[] PASTABLE_CLASS_NAMES = {
	    "welredex.ultralite.plugin.TableBO",
	    "welredex.ultralite.plugin.ArticleBO",
	    "com.sybase.sqlanywhere.db.DBArticle"
    };

    private PublicationSetBO _publicationSetBO;
    private Publication _publication;
    private SQLAnyMenuItem _pasteMenuItem;

    /**
     * Task lists cached on the first getSCTaskLists call, in the order design, database, other;
     * only the database entry is replaced on later calls.
     */
    private DefaultSCTaskList[] _taskLists = null;

    /**
     * Index of the database task list inside _taskLists, matching its position in the array built
     * by getSCTaskLists and handed to onCommonTask.
     */
    private static final int DB_LIST = 1;

    /**
     * Static so the constructor can compute the label in the super call, before any instance field
     * is set.
     */
    static String getDisplayName(Publication publication)
    {
	return publication.getName();
    }

    PublicationBO(PublicationSetBO publicationSetBO, Publication publication)
    {
	super(getDisplayName(publication), false, publicationSetBO, new ULScriptable(publication));
	_publicationSetBO = publicationSetBO;
	_publication = publication;

	// Two headers, the name at width 150 and the where clause at width 200, keyed by the same
	// column ids that getDisplayName(int) switches on.
	SQLAnyHeader[] headers = {
	    new SQLAnyHeader(Support.getString("TBLH_TABLE_NAME"),
		Support.getString("TBLH_TABLE_NAME_TTIP"), COL_NAME, 150),
	    new SQLAnyHeader(Support.getString("TBLH_WHERE_CLAUSE"),
		Support.getString("TBLH_WHERE_CLAUSE_TTIP"), COL_WHERE, 200),
	};
	setHeadingInfo(headers, new int[] { COL_NAME, COL_WHERE }, COL_NAME);
    }

    PublicationSetBO getPublicationSetBO()
    {
	return _publicationSetBO;
    }

    Publication getPublication()
    {
	return _publication;
    }

    /**
     * Each object is cast to PublicationBO, so the list must hold only publication nodes.
     * Declining the confirmation dialog deletes nothing. An SQLException from one delete ends the
     * loop, so the objects after it are neither deleted nor removed, and the error is then
     * reported.
     */
    public void deleteItems(JFrame parent, ArrayList objects,
	    boolean confirmDelete)
    {
	if (confirmDelete) {
	    if (!DeleteObjectsDialog.showDialog(parent, objects)) {
		return;
	    }
	}

	try {
	    for (int i = 0, n = objects.size(); i < n; i++) {
		PublicationBO publicationBO = (PublicationBO) objects.get(i);
		Publication publication = publicationBO.getPublication();
		// The database row is deleted before the node is removed, so a failed delete leaves that
		// node in the tree.
		publication.delete();
		publicationBO.remove();
	    }
	} catch (SQLException ex) {
	    Support.handleSQLException(parent, ex, _publication.getDatabase(),
		    Support.getString("PUB_ERRM_DELETE_FAILED"));
	}
    }

    /**
     * Returns true only when a new article node was created and stored in ref.object; any other
     * pasted type returns false.
     */
    public boolean pasteItem(JFrame parent, Object pastedObject, ObjectRef ref)
    {
	if (pastedObject instanceof TableBO) {
	    return _pasteTable(parent, (TableBO) pastedObject, ref);
	} else if (pastedObject instanceof ArticleBO) {
	    return _pasteArticle(parent, (ArticleBO) pastedObject, ref);
	} else if (pastedObject instanceof DBArticle) {
	    // A DBArticle is first converted into a new Article of this publication, and the resulting
	    // ArticleBO then goes through _pasteArticle, which duplicates it and creates the duplicate
	    // in the database.
	    DBArticle dbArticle = (DBArticle) pastedObject;
	    Article article = null;
	    ArticleBO articleBO = null;
	    ArrayList<String> errorMessages = null;
	    boolean allowToCont = true;

	    try {
		article = new Article(_publication.getDatabase(), _publication);
		// Conversion problems come back as messages, and isValid decides whether the user may
		// still go on past them.
		errorMessages = article.initArticleFromDBArticle(dbArticle);
		allowToCont = article.isValid();
	    } catch (SQLException ex) {
		Support.handleSQLException(parent, ex, _publication.getDatabase(),
			Support.getString("PUB_ERRM_PASTE_ASA_ARTICLE_FAILED"));
		return false;
	    }

	    // With no messages the paste goes ahead without a dialog, whatever allowToCont holds; with
	    // messages, declining the dialog cancels the paste.
	    if (errorMessages.size() != 0) {
		String message = MessageText
			.format(
				Support
					.getString("PASTE_OBJECTS_DLG_ARTICLE_WARNING"),
				new Object[] { dbArticle.getTableName(),
					_publication.getName() });
		// the dialog is displayed only if there are any messages.
		if (!PasteObjectsDialog.showDialog(parent, errorMessages,
			message, allowToCont)) {
		    return false;
		}
	    }

	    articleBO = new ArticleBO(this, article);
	    return _pasteArticle(parent, articleBO, ref);
	}

	return false;
    }

    /**
     * An already opened node returns true at once; otherwise a load failure is reported and false
     * is returned, leaving the node unopened.
     */
    public boolean open()
    {
	if (isOpened()) {
	    return true;
	}
	try {
	    populate();
	    return true;
	} catch (SQLAnyException ex) {
	    Support.handleSQLAnyException(ex, _publication.getDatabase());
	    return false;
	}
    }

    /**
     * Clears any earlier children before loading, then wraps each article from getArticles(true)
     * in an ArticleBO.
     */
    public void populate() throws SQLAnyException
    {
	if (isOpened()) {
	    return;
	}

	clearItems();

	try {
	    for (Iterator iter = _publication.getArticles(true).iterator(); iter
		    .hasNext();) {

		Article article = (Article) iter.next();
		addItem(new ArticleBO(this, article));
	    }
	} catch (SQLException ex) {
	    throw new SQLAnyException(Support
		    .getString("ARTICLE_ERRM_LOAD_SET_FAILED"), ex);
	}

	// Set only after every article has been added, so a failed load leaves the node unopened and
	// the next open retries the full load.
	setOpened(true);
    }

    /**
     * Get the profile for this object.
     */
    public SCProfile getSCProfile()
    {
	return Support.getProfile();
    }

    /**
     * Built once and cached in the inherited _creationMenu field, so later calls return the same
     * menu.
     */
    public SCMenu getCreationMenu()
    {
	if (_creationMenu != null) {
	    return _creationMenu;
	}

	_creationMenu = new SQLAnyMenu();
	_creationMenu.addItem(new SQLAnyMenuItem(NEW_ARTICLE,
		Constants.ICON_NEW_ARTICLE,
		Support.getString("ARTICLE_TABP_CREA_MENE_ARTICLE"),
		Support.getString("CREA_MHNT_NEW_ARTICLE")));
	_creationMenu.addItem(new SQLAnyMenuItem());
	_creationMenu.addItem(new SQLAnyMenuItem(NEW_PUB,
		Constants.ICON_NEW_PUB,
		Support.getString("ARTICLE_TABP_CREA_MENE_PUBLICATION"),
		Support.getString("CREA_MHNT_NEW_PUBLICATION")));

	return _creationMenu;
    }

    /**
     * Cached in _creationToolBar like the creation menu; here the publication button comes before
     * the article one, the reverse of the menu order.
     */
    public SCToolBarButton[] getCreationToolBarButtons()
    {
	if (_creationToolBar != null) {
	    return _creationToolBar;
	}

	_creationToolBar = new SQLAnyToolBarButton[] {
		new SQLAnyToolBarButton(NEW_PUB, Constants.ICON_NEW_PUB,
			Support.getString("CREA_TTIP_NEW_PUBLICATION")),
		null,
		new SQLAnyToolBarButton(NEW_ARTICLE, Constants.ICON_NEW_ARTICLE,
			Support.getString("CREA_TTIP_NEW_ARTICLE")),
	};

	return _creationToolBar;
    }

    public void close()
    {
	super.close();
    }

    /**
     * Cached after the first call: one list panel titled with the articles tab label.
     */
    public Object[] getDetailsPanels(JFrame parent)
    {
	if (_detailsPanels != null) {
	    return _detailsPanels;
	}

	_detailsPanels = new Object[] { Support
		.createDetailsListPanel(Support.getString("TABP_ARTICLES")) };

	return _detailsPanels;
    }

    /**
     * The design and other lists are built only on the first call, while the connected-databases
     * list is fetched fresh on every call. The first call stores all three in _taskLists; later
     * calls swap only the DB_LIST slot, and the new list takes over the expanded state of the old
     * one.
     */
    public SCTaskList[] getSCTaskLists()
    {
	DefaultSCTaskList boTasks = null;
	DefaultSCTaskList databaseTasks = null;
	DefaultSCTaskList otherTasks = null;

	if (_taskLists == null) {
	    boTasks = new DefaultSCTaskList(Support
		    .getString("TSKL_PUB_DESIGN"),
		    new SCTaskItem[] {
			    new DefaultSCTaskItem(
				    NEW_ARTICLE,
				    Support
					    .getString("TASK_CREATE_ARTICLE"),
				    SQLAnyImageLoader.getImageIcon("newarticle",
					    1001),
				    null) }, null, true);
	}

	// The other list needs the database name and image, so dbBO is looked up before that list is
	// built.
	DatabaseBO dbBO = _publicationSetBO.getDatabaseBO();
	databaseTasks = ProviderBO.getAllConnectedDatabasesTaskList(dbBO
		.getDatabase());
	if (_taskLists == null) {
	    otherTasks = ProviderBO
		    .getOtherTaskList(new DefaultSCTaskItem[] {
			    new DefaultSCTaskItem(WORK_WITH_ANOTHER_PUB,
				    Support.getString("TASK_WORK_WITH_PUB"),
				    _publicationSetBO.getImage(true), null),

			    new DefaultSCTaskItem(WORK_WITH_DB, MessageText
				    .format(Support
					    .getString("TASK_WORK_WITH_DB"),
					    new Object[] { dbBO.getDatabase()
						    .getName() }), dbBO
				    .getImage(true), null),

			    new DefaultSCTaskItem(
				    HELP_ON_ARTICLES,
				    Support.getString("TASK_HELP_ON_ARTICLES"),
				    SQLAnyImageLoader.getImageIcon(
					    "help16.png",
					    1006),
				    null),

			    new DefaultSCTaskItem(HELP_ON_PUBS, Support
				    .getString("TASK_HELP_ON_PUBS"),
				    SQLAnyImageLoader.getImageIcon("help16.png",
					    1006),
				    null), });
	}

	if (_taskLists == null) {
	    _taskLists = new DefaultSCTaskList[] { boTasks, databaseTasks,
		    otherTasks };
	} else {
	    // replace the database task list, keeping its expanded state
	    boolean isExpanded = _taskLists[DB_LIST].isExpanded();
	    _taskLists[DB_LIST] = databaseTasks;
	    _taskLists[DB_LIST].setInitiallyExpanded(isExpanded);
	}
	return _taskLists;
    }

    public Icon getImage(boolean large)
    {
	return Constants.ICON_PUB;
    }

    /**
     * Column 0 is the node's own label; COL_WHERE, which is 2, falls to the default and gives an
     * empty cell.
     */
    public String getDisplayName(int column)
    {
	switch (column) {
	case 0: // object name
	    return getDisplayName();
	case COL_NAME:
	    return _publication.getName();
	default:
	    return "";
	}
    }

    /**
     * The menu is built once, but the paste item's enabled state is recomputed from the passed
     * selection on every call, which is why that item is kept in _pasteMenuItem.
     */
    public SCMenu getContextMenu(boolean isPopup, Enumeration objectsSelected)
    {
	if (_contextMenu == null) {
	    _contextMenu = new SQLAnyMenu();
	    _contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT,
		    Support.getString("PUB_CTXT_MENU_CUT"), Support
			    .getString("MHNT_CUT")));
	    _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
		    Support.getString("PUB_CTXT_MENU_COPY"), Support
			    .getString("MHNT_COPY")));
	    _contextMenu.addItem(new SQLAnyMenuItem(106,
		    Support.ICON_DELETE, Support
			    .getString("PUB_CTXT_MENU_DELETE"), Support
			    .getString("MHNT_DELETE")));
	    _contextMenu.addItem(new SQLAnyMenuItem());
	    _pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE,
		    Support.getString("PUB_CTXT_MENU_PASTE"), Support
			    .getString("MHNT_PASTE"));
	    _contextMenu.addItem(_pasteMenuItem);
	    _contextMenu.addItem(new SQLAnyMenuItem());
	    _contextMenu.addItem(new SQLAnyMenuItem(107,
		    Support.ICON_PROPERTIES, Support
			    .getString("PUB_CTXT_MENU_PROPERTIES"), Support
			    .getString("MHNT_PROPERTIES")));

	}
	_pasteMenuItem.setEnabled(arePastable(objectsSelected,
		PASTABLE_CLASS_NAMES));
	return _contextMenu;
    }

    /**
     * Recomputed on each call from the current selection; nothing here is cached.
     */
    public int getEnabledViewerToolBarButtons(Enumeration objectsSelected)
    {
	int mask = 108;
	// enable paste when the selection holds pastable objects
	mask = addPasteToMask(mask, objectsSelected, PASTABLE_CLASS_NAMES);
	return mask;
    }

    /**
     * Handles a menu, toolbar or task command.
     */
    public void onCommand(javax.swing.JFrame parent, int command,
	    java.util.Enumeration items, int support)
    {
	// Ids 101, 102, 106 and 107 match the context menu items built in getContextMenu, and 103 to
	// 105 all take the same paste path.
	switch (command) {
	case 101:
	    cutItems(parent, items);
	    break;
	case 102:
	    copyItems(parent, items);
	    break;
	case 103:
	case 104:
	case 105:
	    // Paste failures are shown to the user here instead of being passed to the caller.
	    try {
		pasteItems(parent, items, PASTABLE_CLASS_NAMES);
	    } catch (SQLAnyException ex) {
		Support.showSQLAnyException(parent, ex);
	    }
	    break;
	case 106:
	    deleteItems(parent, items);
	    break;
	case 107:
	    PublicationProperties.showDialog(parent, this);
	    break;
	case NEW_ARTICLE:
	    ArticleWizard.showDialog(parent, this);
	    break;
	case NEW_PUB:
	    PublicationWizard
		    .showDialog(parent, _publicationSetBO, (byte) 1);
	    break;
	case HELP_ON_ARTICLES:
	    Support.showHelpIndex("HELP_UL_ARTICLE_TASK", parent, true);
	    break;
	case HELP_ON_PUBS:
	    Support.showHelpIndex("HELP_UL_PUB_TASK", parent, true);
	    break;
	case WORK_WITH_ANOTHER_PUB:
	    _publicationSetBO.select();
	    break;
	// Selects the database node, then switches its details view to the contents tab.
	case WORK_WITH_DB:
	    DatabaseBO dbBO = _publicationSetBO.getDatabaseBO();
	    dbBO.select();
	    Support.getViewerSupport().notifyAndSetSelectedDetailsTabByName(
		    Support.getString("TABP_CONTENTS"));
	    break;
	default:
	    // remaining commands are common tasks of the database task list
	    Support.getProviderBO().onCommonTask(parent, command, support,
		    _taskLists, DB_LIST);
	}
    }

    /**
     * Returns 1 when arePastable accepts the items and 0 otherwise, whatever the action or
     * flavors.
     */
    public int queryDropItems(int action, DataFlavor[] availableFlavors,
	    java.util.Enumeration items)
    {
	return arePastable(items, PASTABLE_CLASS_NAMES) ? 1
		: 0;
    }

    /**
     * Duplicates the publication and wraps it in a new node under the same publication set; on
     * SQLException the error is reported and null is returned.
     */
    public SCItem4 getDuplicateItem()
    {
	try {
	    Publication publication = _publication.duplicate();
	    PublicationBO publicationBO = new PublicationBO(_publicationSetBO,
		    publication);
	    return publicationBO;
	} catch (SQLException ex) {
	    Support.handleSQLException(ex, _publication.getDatabase(), Support
		    .getString("ERRM_COPY_FAILED"));
	    return null;
	}
    }

    /**
     * Clears this node's references before the superclass releases its own, so methods that read
     * _publication cannot be used afterwards.
     */
    public void releaseResources()
    {
	_publicationSetBO = null;
	_publication = null;
	_pasteMenuItem = null;
	super.releaseResources();
    }

    /**
     * Creates a new article of this publication on the pasted table's name, adds its node and
     * hands it back through ref.object; the table itself is only read.
     */
    private boolean _pasteTable(JFrame parent, TableBO tableBO, ObjectRef ref)
    {
	Table table = tableBO.getTable();
	try {
	    Article article = new Article(_publication.getDatabase(),
		    _publication);
	    article.setTableName(table.getName());
	    // create writes the article to the database, and the node is added only after it succeeds.
	    article.create();
	    ArticleBO articleBO = new ArticleBO(this, article);
	    addItem(articleBO, true);
	    ref.object = articleBO;
	    return true;
	} catch (SQLException ex) {
	    Support.handleSQLException(parent, ex, _publication.getDatabase(),
		    Support.getString("ARTICLE_ERRM_CREATE_FAILED"));
	    return false;
	}
    }

    /**
     * Copies the pasted article rather than moving it: the duplicate is pointed at this
     * publication and its database before create, so an article from another publication or
     * database ends up here.
     */
    private boolean _pasteArticle(JFrame parent, ArticleBO articleBO,
	    ObjectRef ref)
    {
	Article article = articleBO.getArticle();
	try {
	    Article duplicateArticle = article.duplicate();
	    duplicateArticle.setDatabase(_publication.getDatabase());
	    duplicateArticle.setPublication(_publication);
	    duplicateArticle.create();
	    ArticleBO duplicateArticleBO = new ArticleBO(this, duplicateArticle);
	    addItem(duplicateArticleBO, true);
	    ref.object = duplicateArticleBO;
	    return true;
	} catch (SQLException ex) {
	    Support.handleSQLException(parent, ex, _publication.getDatabase(),
		    Support.getString("ARTICLE_ERRM_CREATE_FAILED"));
	    return false;
	}
    }
}
