/*
 * Represents one publication in the database catalog, and builds and runs the statements that
 * create, alter and drop it. An instance is filled either from a query row by load, which sets the
 * id and name and leaves the articles to be loaded on first use, or from a DBPublication by
 * initPublicationFromDBPublication, which builds Article objects and gathers their error messages.
 * Editing follows the sequence beginModify, then the article-change setters, then doModify or
 * cancelModify. doModify turns the pending rename and the added, modified and deleted article
 * lists into separate ALTER PUBLICATION statements and then reloads. Most accessors behave
 * differently depending on _isLoaded.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.db.DBArticle;
import com.sybase.sqlanywhere.db.DBPublication;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

///////////////////////////////////////////////////////////////////////////////
// Publication
//
// Java Class implementation of an UltraLite Publication
///////////////////////////////////////////////////////////////////////////////
public class Publication extends DatabaseObject {
    //
    // Public Constructors
    //

    public Publication (Database database) {
        super (database);
    }

    /**
     * Initialize values from a DBPublication object.
     * Call this method directly after the constructor.
     */
    public ArrayList<String> initPublicationFromDBPublication (
                                                         DBPublication dbPublication
                                                               ) throws SQLException {
        DBArticle[] dbArticles = null;
        Article     article    = null;
        ArrayList<String>   articleErrorMessages = null;    // error messages returned
                                                       // by creating an Article
        ArrayList<String>   errorMessages = null;

        dbArticles = dbPublication.getArticles ();
        errorMessages = new ArrayList<String> ();

        // Resets the article list and validity so that a repeated call starts from scratch;
        // _isValid becomes true as soon as one article is valid.
        _articles = new ArrayList<Article> ();
        _isValid  = false;

        setName (dbPublication.getName ());

        // Add articles, but do not treat a failure as an error here.
        // Instead, collect the messages and return them to the caller.
        for (int i = 0 ; i < dbArticles.length ; i++) {
            // Each Article is bound to this publication and returns its own error list. Its
            // messages are merged whether or not it turns out valid, so an invalid article adds
            // messages but is left out of _articles.
            article = new Article (_database, this);
            articleErrorMessages = article.initArticleFromDBArticle (dbArticles[i]);

            // Add any error messages we've got.
            if (articleErrorMessages.size () != 0) {
                Iterator<String> iterator = articleErrorMessages.iterator ();
                while (iterator.hasNext ()) {
                    errorMessages.add (iterator.next ());
                }
            }

            // Only add valid articles.
            if (article.isValid ()) {
                _isValid = true;
                _articles.add (article);
            }
        }

        // We must have at least one valid article.
        if (!_isValid) {
            // The publication name is formatted into the message. Failures are returned as
            // messages rather than thrown, so callers must check isValid or the returned list.
            errorMessages.add (MessageText.format (SOSupport.getString ("PUB_ERRM_PASTE_NO_VALID_ARTICLES"), new Object[] { _name }));
        }

        // With both flags set, a later getArticles(false) returns the articles built here instead
        // of querying the database, and the article-change setters start to take effect.
        _areArticlesLoaded = true;
        _isLoaded = true;

        return errorMessages;
    }

    //
    // Public Member Functions
    //

    public long getId () {
        // Returns 0 until loaded, because _id is assigned only by load(SQLQuery).
        if (!_isLoaded) return 0;
        return _id;
    }

    public String getName () {
        return _name;
    }

    public void setName (String name) {
        _name = name;
    }

    public boolean isValid () {
        return _isValid;
    }

    public ArrayList<Article> getArticles (boolean refresh) throws SQLException {
        // Loads lazily. Before the object is loaded, the list from setArticles or
        // initPublicationFromDBPublication is returned as is. Once loaded, the database is queried
        // on first access, or whenever refresh is true.
        if (_isLoaded && (!_areArticlesLoaded || refresh)) _loadArticles ();
        return _articles;
    }

    public void setArticles (ArrayList<Article> articles) {
        // Ignored once loaded, so only an unsaved publication, such as a copy made by duplicate,
        // can take a preset list.
        if (_isLoaded) return;
        _articles = articles;
    }

    public ArrayList<Article> getArticlesAdded () {
        // The pending change lists exist only for a loaded publication: these getters return null
        // and the setters do nothing before that.
        if (!_isLoaded) return null;
        return _articlesAdded;
    }

    public void setArticlesAdded (ArrayList<Article> articlesAdded) {
        if (!_isLoaded) return;
        _articlesAdded = articlesAdded;
    }

    public ArrayList<Article> getArticlesModified () {
        if (!_isLoaded) return null;
        return _articlesModified;
    }

    public void setArticlesModified (ArrayList<Article> articlesModified) {
        if (!_isLoaded) return;
        _articlesModified = articlesModified;
    }

    public ArrayList<Article> getArticlesDeleted () {
        if (!_isLoaded) return null;
        return _articlesDeleted;
    }

    public void setArticlesDeleted (ArrayList<Article> articlesDeleted) {
        if (!_isLoaded) return;
        _articlesDeleted = articlesDeleted;
    }

    public void load () throws SQLException {
        SQLQuery query = createQuery ();
        try {
            // Selects the single row matching the current name; the finally block closes the query
            // even if reading fails.
            query.open (PublicationSet.getQueryStatement (_database, _name));
            query.next ();
            load (query);
        } finally {
            query.close ();
        }
    }

    public void load (SQLQuery query) throws SQLException {
        // The caller must have done a SELECT using
        // PublicationSet.getQueryStatement ().
        _id = query.getLong (PublicationSet.RSC_ID);
        _name = query.getString (PublicationSet.RSC_NAME);
        // The cached name is the baseline that _executeAlterPublication compares against to detect
        // a rename.
        _nameCache = _name;
        _isLoaded = true;
        // Clearing these makes the next getArticles and ALTER rebuild the articles and the cached
        // CREATE text from the database.
        _areArticlesLoaded = false;
        _createString = null;
    }

    public void create () throws SQLException {
        // Reloads by name afterwards to pick up the id the database assigned.
        _executeCreatePublication ();
        load ();
    }

    public void beginModify () {
        // Snapshots the name so that cancelModify can restore it and doModify can detect a rename;
        // the pending change lists start out empty.
        _nameCache = _name;
        _articlesAdded = null;
        _articlesModified = null;
        _articlesDeleted = null;
    }

    public boolean doModify () throws SQLException {
        // Returns false when nothing changed or the object is not loaded; in that case nothing is
        // executed or reloaded.
        if (!_executeAlterPublication ()) return false;
        load ();
        return true;
    }

    public void cancelModify () {
        _name = _nameCache;
        _articlesAdded = null;
        _articlesModified = null;
        _articlesDeleted = null;
    }

    public void delete () throws SQLException {
        _executeDropPublication ();
    }

    public Publication duplicate() throws SQLException {
        // The copy is not loaded, so setArticles accepts the list. It receives the same list
        // instance as this object and has id 0 until it is created.
        Publication publication = new Publication (_database);
        publication.setName(_name);
        publication.setArticles(getArticles (false));
        return publication;
    }


    public String getScript () throws SQLException {

        // build and return
        return SQLAnyUtils.buildScript (new String[] { _getCreatePublicationStatement () });
    }

    //
    // Private Methods
    //

    private void _loadArticles () throws SQLException {
        // Replaces the list with every article ArticleSet reads for this publication, then
        // rebuilds the cached CREATE text from those articles.
        ArticleSet articleSet = new ArticleSet (_database, this);
        _articles = new ArrayList<Article> ();
        articleSet.open ();
        while (articleSet.hasNext ()) {
            Article article = articleSet.next ();
            _articles.add (article);
        }
        articleSet.close ();
        _areArticlesLoaded = true;
        _createString = _getCreatePublicationStatement ();
    }

    private void _executeCreatePublication () throws SQLException {
        execute (_getCreatePublicationStatement ());
    }

    private String _getCreatePublicationStatement () throws SQLException {
        StringBuffer sql = new StringBuffer (128);
        // getArticles(false) may trigger a lazy load from the database here.
        ArrayList<Article> articles = getArticles (false);

        sql.append ("CREATE PUBLICATION ");
        sql.append (quoteIdentifier (_name));
        sql.append (" (\n");
        int n = articles.size ();
        for (int i = 0 ; i < n ; i++) {
            Article article = articles.get (i);
            sql.append ("\tTABLE ");
            sql.append (article.getArticleSQL (false));
            // A comma follows every article except the last. For example, two articles give CREATE
            // PUBLICATION name (, then a TABLE line for each article's getArticleSQL(false) text,
            // then ). An empty list yields only the header and the closing parenthesis.
            sql.append (i < n - 1 ? ",\n" : "\n");
        }
        sql.append (")");

        return sql.toString ();
    }

    //
    // Execute alter publication statements
    //
    private boolean _executeAlterPublication () throws SQLException {
        // Compares the edited name with the snapshot taken by load or beginModify.
        boolean  isNameModified        = !SQLAnyUtils.equals (_name, _nameCache);
        boolean  areArticlesAdded      = (_articlesAdded    != null) && (_articlesAdded.size    () > 0);
        boolean  areArticlesModified   = (_articlesModified != null) && (_articlesModified.size () > 0);
        boolean  areArticlesDeleted    = (_articlesDeleted  != null) && (_articlesDeleted.size  () > 0);

        // Check for an empty operation.
        if (!isNameModified    &&
            !areArticlesAdded  &&
            !areArticlesModified &&
            !areArticlesDeleted ) return false;

        if (!_isLoaded) return false;

        // Build the create statement if it is not cached yet.
        if (_createString == null) _createString = _getCreatePublicationStatement ();

        StringBuffer sql = new StringBuffer (128);

        //
        // Does the publication name need modification?
        //
        if (isNameModified) {
            // The rename runs first, so the statements that follow address the publication by its
            // new name.
            sql.append ("ALTER PUBLICATION ");
            sql.append (quoteIdentifier (_nameCache));
            sql.append (" RENAME ");
            sql.append (quoteIdentifier (_name));
            execute (sql.toString ());
            sql.setLength (0);
            // The baseline is updated immediately, so it matches the database even if a later
            // statement throws.
            _nameCache = _name;
        }

        //
        // Add any new articles
        //
        if (areArticlesAdded) {
            int n = _articlesAdded.size ();
            for (int i = 0 ; i < n ; i++) {
                Article article = _articlesAdded.get (i);
                sql.append ("ALTER PUBLICATION ");
                sql.append (quoteIdentifier (_name));
                sql.append (" ADD TABLE ");
                // Add and alter statements use getArticleSQL(true), whereas the CREATE text uses
                // false.
                sql.append (article.getArticleSQL (true));
                execute (sql.toString ());
                sql.setLength (0);
            }
            // Each list is cleared only after all of its statements have run.
            _articlesAdded = null;
        }

        //
        // Modify any modified articles
        //
        if (areArticlesModified) {
            int n = _articlesModified.size ();
            for (int i = 0 ; i < n ; i++) {
                Article article = _articlesModified.get (i);
                sql.append ("ALTER PUBLICATION ");
                sql.append (quoteIdentifier (_name));
                sql.append (" ALTER TABLE ");
                sql.append (article.getArticleSQL (true));
                execute (sql.toString ());
                sql.setLength (0);
            }
            _articlesModified = null;
        }

        //
        // Delete any deleted articles
        //
        if (areArticlesDeleted) {
            int n = _articlesDeleted.size ();
            for (int i = 0 ; i < n ; i++) {
                Article article = _articlesDeleted.get (i);
                sql.append ("ALTER PUBLICATION ");
                sql.append (quoteIdentifier (_name));
                sql.append (" DROP TABLE ");
                // Dropped articles are identified by their quoted table name only.
                sql.append (quoteIdentifier (article.getTableName ()));
                execute (sql.toString ());
                sql.setLength (0);
            }
            _articlesDeleted = null;
        }

        // Refreshes the article list and the cached CREATE text; doModify then reloads the id and
        // name as well.
        _loadArticles ();

        return true;
    }

    private void _executeDropPublication () throws SQLException {
        SQLQuery query = createQuery ();
        StringBuffer sql = new StringBuffer (128);
        sql.append ("DROP PUBLICATION ");
        sql.append (quoteIdentifier (_name));
        execute (sql.toString ());
    }

    //
    // Private Data Members
    //

    private long   _id;
    private String _name;
    private ArrayList<Article> _articles;
    private boolean     _areArticlesLoaded;
    /**
     * Name as of the last load, beginModify or rename. It serves as the old name in RENAME and as
     * the value cancelModify restores.
     */
    private String      _nameCache;
    private ArrayList<Article> _articlesAdded;
    private ArrayList<Article> _articlesModified;
    private ArrayList<Article> _articlesDeleted;
    /**
     * CREATE text cached by _loadArticles and _executeAlterPublication, and cleared by
     * load(SQLQuery).
     */
    private String      _createString;
    /**
     * True only after initPublicationFromDBPublication found at least one valid article; load
     * leaves it unchanged.
     */
    private boolean _isValid;
}
