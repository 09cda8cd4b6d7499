/*
 * Iterates over the publications in the catalog, turning each result row into a Publication
 * through Publication.load. The same query text, obtained from getQueryStatement, serves both for
 * listing all publications and for reloading a single one by name. The caller opens the set, calls
 * hasNext before each next, and closes it.
 */
package welredex.ultralite;

import com.sybase.sqlanywhere.util.MessageText;

import java.sql.SQLException;

///////////////////////////////////////////////////////////////////////////////
// PublicationSet
//
// Java Class implementation of an UltraLite PublicationSet
///////////////////////////////////////////////////////////////////////////////

public class PublicationSet extends DatabaseObjectSet {
    //
    // Result set column numbers (1-based, 1..N)
    //

    static final int RSC_ID   = 1;
    /**
     * Column positions that match the select list in SQL_SELECT; Publication.load reads its id and
     * name by these positions.
     */
    static final int RSC_NAME = 2;

    //
    // Public constructor and methods
    //

    public static String getQueryStatement (Database database, String publicationName) {
        String sql;

        // A null name selects every publication except the one named ul_no_pub, ordered by name.
        // Any other name is passed through database.prepareString before it is placed between the
        // quotes of SQL_SELECT_PUB.
        if (publicationName == null) {
            sql = SQL_SELECT_PUBS;
        } else {
            sql = MessageText.format (SQL_SELECT_PUB,
                                         new Object[] {
                                             database.prepareString (publicationName),
                                         });
        }

        return sql;
    }

    public PublicationSet (Database database) {
        super (database);
    }

    public void open () throws SQLException {
        _query.open (getQueryStatement (_database, null));
        _isOpened = true;
    }

    public void close () throws SQLException {
        if (_isOpened) _query.close ();
        _isOpened = false;
    }

    public boolean hasNext () throws SQLException {
        if (!_isOpened) return false;
        // hasNext advances the cursor itself, so next reads whichever row the last hasNext moved
        // onto; calling next twice without hasNext rereads the same row.
        return _query.next ();
    }

    public Publication next () throws SQLException {
        // Before open, or after close, next returns null and hasNext returns false.
        if (!_isOpened) return null;
        Publication publication = new Publication (_database);
        publication.load (_query);
        return publication;
    }

    //
    // Private Data Members
    //

    private static final String SQL_SELECT
        = "SELECT publication_id, publication_name FROM syspublication"
        ;

    private static final String SQL_SELECT_PUB
        = SQL_SELECT
        + " WHERE publication_name = '{0}' FOR READ ONLY"
        ;

    private static final String SQL_SELECT_PUBS
        = SQL_SELECT
        + " WHERE publication_name <> 'ul_no_pub' ORDER BY publication_name FOR READ ONLY"
        ;
}
