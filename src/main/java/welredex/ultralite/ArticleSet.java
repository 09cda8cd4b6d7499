/*
 * Builds catalog queries for a publication's articles and iterates the rows as Article objects.
 * getQueryStatement fills a shared SELECT over the publication, article and table catalogs with
 * the prepared publication name and, optionally, one table name. open runs the all-articles form
 * ordered by table name. Each hasNext advances one row, which next reads into a new Article
 * through Article.load. Callers go open, then hasNext before every next, then close.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

public class ArticleSet extends DatabaseObjectSet {

     //
     // Constants
     //

    static final int RSC_TABLE_ID   = 1;
    /**
     * 1-based column positions in the SELECT list below; Article.load depends on them, so
     * reordering the SELECT means changing these.
     */
    static final int RSC_TABLE_NAME = 2;
    static final int RSC_WHERE      = 3;

    /**
     * {0} and {1} are MessageText placeholders, filled with values already passed through
     * database.prepareString.
     */
    private static final String SQL_SELECT = 
        "SELECT A.table_id, T.table_name, A.where_expr " + 
        "FROM syspublication P, sysarticle A, systable T " + 
        "WHERE P.publication_name ='{0}' " + 
        "AND P.publication_id = A.publication_id " + 
        "AND A.table_id = T.object_id";

    private static final String SQL_SELECT_ARTICLE = SQL_SELECT + " AND T.table_name = '{1}'" +
                                                     " FOR READ ONLY"; 

    private static final String SQL_SELECT_ARTICLES = SQL_SELECT + " ORDER BY T.table_name" +
                                                      " FOR READ ONLY"; 
    //
    // Static Methods
    //

    public static String getQueryStatement(Database database, 
                                           String publicationName, 
                                           String tableName) {
        // No publication name means no query; callers get null instead of SQL.
        if (publicationName == null) {
            return null;
        }

        String sql;
        // A null table name selects every article of the publication sorted by table name;
        // otherwise only the row for that table.
        if (tableName == null) {
            sql = MessageText.format(SQL_SELECT_ARTICLES, new Object[] {
                database.prepareString(publicationName)
            });
        } else {
            sql = MessageText.format(SQL_SELECT_ARTICLE, new Object[] {
                database.prepareString(publicationName),
                database.prepareString(tableName)
            });
        }
        
        return sql;
    }


    //
    // Members
    //

    private Publication _publication;   // back ref


    //
    // Constructors
    //

    public ArticleSet(Database database, Publication publication) {
        super(database);

        _publication = publication;
    }


    //
    // Accessors
    //

    public Publication getPublication() { return _publication; }


    //
    // DatabaseObjectSet methods
    //

    @Override
    public void open() throws SQLException {
        // Always queries all articles of the owning publication.
        _query.open(getQueryStatement(_database, _publication.getName(), null));

        _isOpened = true;
    }

    @Override
    public void close() throws SQLException {
        // Can be called when not opened; the set always ends closed.
        if (_isOpened) {
            _query.close();
        }
        
        _isOpened = false;
    }

    @Override
    public boolean hasNext() throws SQLException {
        if (!_isOpened) {
            return false;
        }

        // Advances the cursor, so calling hasNext twice without next skips a row.
        return _query.next();
    }

    @Override
    public Article next() throws SQLException {
        // Does not advance; it reads whichever row the last hasNext moved to, into a fresh
        // Article.
        if (!_isOpened) {
            return null;
        }

        Article article = new Article(_database, _publication);
        article.load(_query);
        
        return article;
    }
}
