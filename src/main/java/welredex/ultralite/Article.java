/*
 * Represents one table within a publication as an in-memory object, filled from a DBArticle by
 * initArticleFromDBArticle, from a catalog row by load, or by duplicate. It turns its table name
 * and optional WHERE clause into ALTER PUBLICATION statements. create runs ADD TABLE and then
 * reloads from the catalog. A modification is beginModify to snapshot the WHERE clause, then
 * either doModify or cancelModify. delete issues DROP TABLE. After loading, setTableName and
 * setPublication ignore calls, while the WHERE clause stays editable.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.db.DBArticle;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

public class Article extends DatabaseObject {

    /**
     * Owning publication; its name is quoted into every ALTER PUBLICATION statement and its
     * database supplies the table list for validation.
     */
    private Publication _publication;   // back ref

    /**
     * Set only by load(SQLQuery); getTableId hides it and returns 0 until then.
     */
    private long    _tableId;           // property
    private String  _tableName;         // property
    private String  _whereClause;       // property

    /**
     * Snapshot taken by beginModify; _executeModifyArticle compares against it to decide whether
     * any SQL is needed, and cancelModify restores from it.
     */
    private String  _whereClauseCache;  // for modify and compare

    /**
     * Written only by initArticleFromDBArticle; false until that method runs.
     */
    private boolean _isValid;


    // Constructors

    public Article(Database db, Publication publication) {
        super(db);

        _publication = publication;
    }

    /**
     * Scans every table of the publication's database for the DBArticle's table name, then scans
     * the publication's articles for the same name. Each failed check adds one message and clears
     * _isValid, so the list holds zero, one or two messages. The name and WHERE clause are copied
     * whatever the outcome.
     */
    public ArrayList<String> initArticleFromDBArticle(DBArticle dbArticle) throws SQLException {
        ArrayList<String> result = new ArrayList<String>();

        TableSet tables = null;
        Table table = null;
        boolean found = false;

        // Reset first so a failure from an earlier call does not stick.
        _isValid = true;

        tables = _publication.getDatabase().getTables();
        tables.open();
        // The finally block closes the table set even when reading a row throws.
        try {
            while (tables.hasNext()) {
                table = tables.next();
                if (SQLAnyUtils.equals(table.getName(),dbArticle.getTableName())) {
                    found = true;
                    break;
                }
            }
        } finally {
            tables.close();
        }

        if (!found) {
            // tableNot found - not valid
            result.add(MessageText.format(SOSupport.getString("ARTICLE_ERRM_ARTICLE_TABLE_DONT_EXISTS"), 
                                          new Object[] {dbArticle.getTableName()}));
            _isValid = false;
        }

        // Breaks at the first matching article, so a duplicate adds at most one message however
        // many copies exist.
        Iterator itr = _publication.getArticles(true).iterator();
        while (itr.hasNext()) {
            Article article = (Article)itr.next();
            if (SQLAnyUtils.equals(article.getTableName(), dbArticle.getTableName())) {
                //name already there
                result.add(SOSupport.getString("ARTICLE_ERRM_ARTICLE_EXISTS"));
                _isValid = false;
                break;
            }
        }

        // Copied even when invalid; setTableName does nothing if this article was already loaded.
        setTableName(dbArticle.getTableName());
        setWhereClause(dbArticle.getWhereClause());

        return result;
    }

    // Getters and Setters

    public Publication getPublication() { return _publication; }
    public void setPublication(Publication publication) {
        // Check if loaded
        if (_isLoaded) {
            return;
        }

        _publication = publication;
    }

    /**
     * Tells whether the last initArticleFromDBArticle call found no errors.
     */
    public boolean isValid() {
        return _isValid;
    }

   
    /**
     * Before load the id is not known, so 0 is returned rather than the field.
     */
    public long getTableId() {
        // Make sure loaded
        if (!_isLoaded) {
            return 0;
        }
        
        return _tableId;
    }
    
    public String getTableName() { return _tableName; }
    public void setTableName(String tableName) {
        // Check if loaded
        if (_isLoaded) {
            return;
        }
        
        _tableName = tableName;
    }

    public String getWhereClause() { return _whereClause; }
    public void setWhereClause(String whereClause) { 
        _whereClause = whereClause; 
    }

    // Helpers 

    public String getArticleSQL(boolean alter) throws SQLException {
        StringBuffer sql = new StringBuffer(128);

        sql.append(quoteIdentifier(_tableName));

        if (_whereClause != null && _whereClause.length() > 0) {
            sql.append(" WHERE ").append(_whereClause);
        }

        return sql.toString();
    }

    /**
     * Case-sensitive substring test on the WHERE clause only; the table name is not searched, and
     * a null clause never matches.
     */
    public boolean search(String text) {
        // Articles are matched if the condition matches the specified text
        if (_whereClause == null) return false;
        if (_whereClause.indexOf(text) != -1) return true;
        return false;
    }

    // Loading

    @Override
    public void load() throws SQLException {
        // Runs the single-article catalog query for this publication and table name and reads its
        // first row into the fields.
        SQLQuery query = createQuery();
        try {
            query.open(ArticleSet.getQueryStatement(_database, _publication.getName(), _tableName));
            query.next();

            load(query);
        } finally {
            query.close();
        }
    }
    
    @Override
    public void load(SQLQuery query) throws SQLException {
        _tableId     = query.getLong(ArticleSet.RSC_TABLE_ID);
        _tableName   = query.getString(ArticleSet.RSC_TABLE_NAME);
        _whereClause = query.getString(ArticleSet.RSC_WHERE);
        
        _isLoaded = true;
    }

    // Object Construction

    @Override
    public void create() throws SQLException {
        // ADD TABLE first, then load, because the table id is only known from the catalog after
        // the add.
        _executeAddArticle();

        load();
    }

    // Object Modification

    @Override
    public void beginModify() {
        // Save before modification
        _whereClauseCache = _whereClause;
    }

    @Override
    public boolean doModify() throws SQLException {
        if (!_executeModifyArticle()) {
            return false;
        }

        // Reload the article
        load();

        return true;
    }

    @Override
    public void cancelModify() {
        // Restore previous value
        _whereClause = _whereClauseCache;
    }

    // Object Destruction

    @Override
    public void delete() throws SQLException {
        _executeDropArticle();
    }

    // Object Copying/Duplication

    @Override
    public Article duplicate() throws SQLException {
        Article articleDup = new Article(_database, _publication);
        articleDup.setTableName(_tableName);
        articleDup.setWhereClause(_whereClause);

        return articleDup;
    }

    // Script Generation

    @Override
    public String getScript() throws SQLException {
        // Wraps the single ADD statement, so the script matches what create executes.
        String statements[] = new String[]{
            _getAddArticleStatement()
        };

        return SQLAnyUtils.buildScript(statements);
    }

    // Private Implementation

    private void _executeAddArticle() throws SQLException {
        execute(_getAddArticleStatement());
    }

    /**
     * Yields "ALTER PUBLICATION <publication> ADD TABLE <table> [WHERE <clause>]" with both names
     * quoted.
     */
    private String _getAddArticleStatement() throws SQLException {
        StringBuffer sql = new StringBuffer(128);

        sql.append("ALTER PUBLICATION ").append(quoteIdentifier(_publication.getName()));
        sql.append(" ADD TABLE ").append(getArticleSQL(false));
            
        return sql.toString();
    }

    /**
     * Compares against the beginModify snapshot. After executing, it refreshes the snapshot so a
     * repeated doModify with no further edits issues nothing.
     */
    private boolean _executeModifyArticle() throws SQLException {
        // Check for changes in properties
        if (SQLAnyUtils.equals(_whereClause, _whereClauseCache)) {
            return false;
        }

        StringBuilder sql = new StringBuilder(128);

        sql.append("ALTER PUBLICATION ").append(quoteIdentifier(_publication.getName()));
        sql.append(" ALTER TABLE ").append(getArticleSQL(true));

        execute(sql.toString());

        // Update
        _whereClauseCache = _whereClause;

        return true;
    }

    /**
     * Only the table name is needed to drop; the WHERE clause is ignored.
     */
    private void _executeDropArticle() throws SQLException {
        StringBuilder sql = new StringBuilder(128);

        sql.append("ALTER PUBLICATION ").append(quoteIdentifier(_publication.getName()));
        sql.append(" DROP TABLE ").append(quoteIdentifier(_tableName));

        execute(sql.toString());
    }
}
