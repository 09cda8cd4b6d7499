package welredex.ultralite;

import java.sql.SQLException;

/**
 * The base of the sets of one kind of object of a database (tables, columns, indexes, publications,
 * ...). A set is opened, walked with <code>hasNext()</code> and <code>next()</code>, and closed;
 * the sets that read the catalog keep their query in <code>_query</code>.
 */
public abstract class DatabaseObjectSet {

    /**
     * The database whose objects this set holds
     */
    protected Database _database;

    /**
     * The query over the database's catalog
     */
    protected SQLQuery _query;

    /**
     * True between open() and close()
     */
    protected boolean _isOpened;

    public DatabaseObjectSet(Database database) {
        _database = database;
        _query = database.createQuery();
    }

    public Database getDatabase() {
        return _database;
    }

    public abstract void open() throws SQLException;

    public abstract void close() throws SQLException;

    public abstract boolean hasNext() throws SQLException;

    public abstract Object next() throws SQLException;
}
