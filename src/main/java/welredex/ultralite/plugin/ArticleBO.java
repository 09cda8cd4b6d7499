/*
 * Presents one publication article as an item in the plugin's tree and list views, using its table
 * name as display text, with a cached context menu, a properties dialog, deletion, duplication and
 * text search. Menu commands arrive in onCommand by numeric id and are dispatched to the cut,
 * copy, delete, properties and go-to-table handlers. A search runs in a Searcher worker that asks
 * the Article whether it matches the text, then reports a SearchHit and completion to the viewer.
 * The hit splits the publication's path so the viewer can navigate back to this item.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCSearch;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCViewerSupport5;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.util.SwingWorker;

import welredex.ultralite.Article;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

class ArticleBO extends SQLAnyBaseItem implements SCSearch {

    // Context Menu values
    static final int GO_TO_TABLE = 3001;

    /**
     * Static so the constructor can compute the display name inside its super call, before any
     * field is set.
     */
    static String getDisplayName(Article article) {
        return article.getTableName();
    }

    /**
     * Separator used by SearchHit.getContext to split the publication's full display name into
     * path segments.
     */
    private static final char PATH_DELIM = '/';

    private PublicationBO _publicationBO;
    private Article _article;

    ArticleBO(PublicationBO publicationBO, Article article) {
        super(getDisplayName(article), // display name
              publicationBO, // parent BO
              new ULScriptable(article)); // delegate
        _publicationBO = publicationBO;
        _article = article;
    }

    PublicationBO getPublicationBO() {
        return _publicationBO;
    }

    Article getArticle() {
        return _article;
    }

    /**
     * Deletes each selected article from the database and then removes its node, in list order;
     * every item must be an ArticleBO or the cast fails. The first SQLException ends the loop, so
     * items before it stay deleted and removed while later ones are untouched, and the error is
     * reported once.
     */
    public void deleteItems(JFrame frame, ArrayList items, boolean showWarning) {

        if(showWarning) {
            if(!DeleteObjectsDialog.showDialog(frame, items)) {
                return;
            }
        }

        try {
            int n = items.size();
            for(int i = 0; i < n; ++i) {
                ArticleBO articleBO = (ArticleBO)items.get(i);
                Article article = articleBO.getArticle();

                article.delete();

                // Runs only after delete returns, so a node is removed only when the database
                // delete succeeded.
                articleBO.remove();
            }
        } catch(SQLException e) {
            Support.handleSQLException(
                frame, e, _article.getDatabase(),
                Support.getString("ARTICLE_ERRM_DELETE_FAILED"));
        }
    }

    public Icon getImage(boolean isOpened) {
        return Constants.ICON_ARTICLE;
    }

    /**
     * Maps a list column to text; column 0 is the tree display name, and any unmatched column
     * yields an empty string rather than null.
     */
    public String getDisplayName(int column) {
        switch(column) {
            case 0:
                return getDisplayName();
            case PublicationBO.COL_NAME:
                return _article.getTableName();
            case PublicationBO.COL_WHERE:
                return _article.getWhereClause();
            default:
                return "";
        }
    }

    public SCMenu getContextMenu(boolean isPopupMenu,
                                 Enumeration transferables) {
        // The menu is built on the first request and reused afterwards, so later arguments have no
        // effect on it.
        if(_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new SQLAnyMenu();

        _contextMenu.addItem(new SQLAnyMenuItem(
                                 GO_TO_TABLE,
                                 Support.getString("ARTICLE_CTXT_MENU_GO_TO_TABLE"),
                                 Support.getString("ARTICLE_CTXT_MHNT_GO_TO_TABLE"),
                                 KeyStroke.getKeyStroke(KeyEvent.VK_G,
                                                        Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        _contextMenu.addItem(new SQLAnyMenuItem());

        _contextMenu.addItem(new SQLAnyMenuItem(
                                 101, Support.ICON_CUT,
                                 Support.getString("ARTICLE_CTXT_MENU_CUT"),
                                 Support.getString("MHNT_CUT")));

        _contextMenu.addItem(new SQLAnyMenuItem(
                                 102, Support.ICON_COPY,
                                 Support.getString("ARTICLE_CTXT_MENU_COPY"),
                                 Support.getString("MHNT_COPY")));

        _contextMenu.addItem(new SQLAnyMenuItem(
                                 106, Support.ICON_DELETE,
                                 Support.getString("ARTICLE_CTXT_MENU_DELETE"),
                                 Support.getString("MHNT_DELETE")));

        _contextMenu.addItem(new SQLAnyMenuItem());

        _contextMenu.addItem(new SQLAnyMenuItem(
                                 107, Support.ICON_PROPERTIES,
                                 Support.getString("ARTICLE_CTXT_MENU_PROPERTIES"),
                                 Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration transferables) {
        return 108;
    }

    public void onCommand(JFrame frame,
                          int cmdId,
                          Enumeration items,
                          int flags) {
        // Ids 107 and 100 both open the properties dialog; ids not listed here are ignored.
        switch(cmdId) {
            case 101:
                cutItems(frame, items);
                break;
            case 102:
                copyItems(frame, items);
                break;
            case 106:
                deleteItems(frame, items);
                break;

            case 107:
            case 100:
                ArticleProperties.showDialog(frame, this);
                break;

            case GO_TO_TABLE:
                _goToTable(frame);
                break;
        }
    }

    /**
     * Wraps a duplicate of the article in a new item under the same publication; on failure the
     * error is shown and null is returned.
     */
    public SCItem4 getDuplicateItem() {
        try {
            Article article = _article.duplicate();
            ArticleBO articleBO = new ArticleBO(_publicationBO, article);

            return articleBO;
        } catch(SQLException e) {
            Support.handleSQLException(e, _article.getDatabase(),
                                       Support.getString("ERRM_COPY_FAILED"));
        }

        return null;
    }

    /**
     * Drops the references to the publication item and the article before the superclass releases
     * its own, so this item cannot be used afterwards.
     */
    public void releaseResources() {
        _publicationBO = null;
        _article = null;

        super.releaseResources();
    }

    /***** SCSearch implementation *****/
    private Searcher _searcher = null;

    public SCSearchOption[] getSCSearchOptions() {
        return null;
    }

    public void searchOptionChange(int[] setOptions) {
        // ignore
    }

    /**
     * Starts a background Searcher and returns false at once; the match, if any, and completion
     * reach the viewer later from Searcher.finished.
     */
    public boolean search(String text, int[] options, String[] context) {
        _searcher = new Searcher(this, text);
        _searcher.start();
        return false;
    }

    public void stopSearch() {
        // Only the worker still referenced is interrupted; finished clears the reference once a
        // search has reported.
        if(_searcher != null) {
            _searcher.interrupt();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //////////////////// INNER CLASS Searcher  /////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    static class Searcher extends SwingWorker {
        private ArticleBO _articleBO;
        private String _text;
        /**
         * Written by construct and read by finished, which decides from it whether to report a
         * hit.
         */
        private boolean _matches;

        Searcher(ArticleBO articleBO, String text) {
            _articleBO = articleBO;
            _text = text;
            _matches = false;
        }

        public Object construct() {
            // ask the article whether it matches the search text
            _matches = _articleBO.getArticle().search(_text);

            Thread.currentThread().setPriority(Thread.NORM_PRIORITY - 1);
            return null;
        }

        public void finished() {
            SCViewerSupport5 vs = Support.getViewerSupport();

            if(_matches) {
                SearchHit searchHit = new SearchHit(_articleBO);
                vs.addSearchHits(new SCSearchHit[] { searchHit });
            }
            // Completion is signalled whether or not the article matched, and the reference is
            // cleared so stopSearch has nothing left to interrupt.
            vs.searchComplete(_articleBO);
            _articleBO._searcher = null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //////////////////// INNER CLASS SearchHit  ///////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    static class SearchHit implements SCSearchHit {
        private ArticleBO _articleBO;
        /**
         * Filled by getContext and read by show; if show runs first, the size is 0, the walk is
         * skipped and selection starts at the provider item.
         */
        private String[] _context = null;
        private int _contextSize = 0;

        SearchHit(ArticleBO articleBO) {
            _articleBO = articleBO;
        }

        public Icon getIcon() {
            return Constants.ICON_ARTICLE;
        }

        public String getName() {
            return _articleBO.getArticle().getTableName();
        }

        public Comparable getComparable() {
            return null;
        }

        public String getType() {
            return Support.getString("TABP_ARTICLES");
        }

        /**
         * Splits the publication's full display name at each slash, keeping empty segments. For
         * "A/B/C" the loop adds "A" and "B" at each slash and "C" once no slash remains, giving
         * three entries; "A/" gives "A" and an empty string; a name without a slash gives one
         * entry.
         */
        public String[] getContext() {
            ArrayList<String> path =  new ArrayList<String>();
            String fullPath = null;
            String subStr = null;
            int startIndex = 0;
            int delimIndex = -1;

            fullPath = _articleBO.getPublicationBO().getFullDisplayName();

            while(true) {
                delimIndex = fullPath.indexOf(PATH_DELIM, startIndex);
                if (delimIndex == -1) {
                    subStr = fullPath.substring(startIndex, fullPath.length());
                    path.add(subStr);
                    _context = path.toArray(new String[path.size()]);
                    _contextSize = path.size();
                    return _context;
                }
                subStr = fullPath.substring(startIndex, delimIndex);
                startIndex = delimIndex + 1;
                delimIndex = -1;
                path.add(subStr);
            }
        }

        /**
         * Starts at the ProviderBO ancestor, skips context entry 0, and for each later entry
         * finds, expands and selects the child container of that name. Returns false if there is
         * no provider or an entry is not a container; otherwise returns the result of selecting
         * this article in the last container's list.
         */
        public boolean show() {
            String str = null;
            SQLAnyBaseContainer container = null;

            // first item is provider BO
            container = (SQLAnyBaseContainer)_articleBO.getAncestor(ProviderBO.class);
            if(container == null) {
                return false;
            }

            for(int i = 1; i < _contextSize; i++) {
                Object obj = container.findItem(_context[i]);
                if(!(obj instanceof SQLAnyBaseContainer)) {
                    return false;
                }

                container = (SQLAnyBaseContainer)obj;
                container.expand();
                container.select();
            }

            return container.selectListItem(_articleBO);
        }

        public void releaseResources() {
            _articleBO = null;
            _context = null;
        }
    }


    /**
     * Reaches the database's table set through the publication set, and populates it before
     * expanding so the table's node exists when it is selected by the article's table name.
     */
    private void _goToTable(JFrame frame) {

        TableSetBO tableSetBO = _publicationBO.getPublicationSetBO().getDatabaseBO().getTableSetBO();

        try {
            // populate, expand, and select the table
            tableSetBO.populate();
            tableSetBO.expand();

            tableSetBO.selectTreeItem(_article.getTableName());
        } catch(SQLAnyException e) {
            Support.handleSQLAnyException(frame, e, _article.getDatabase());
        }
    }
}
