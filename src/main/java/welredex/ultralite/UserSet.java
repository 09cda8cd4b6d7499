package welredex.ultralite;

import java.sql.SQLException;

/**
 * Provides access to all the <code>User</code>s in the current database.
 */
public class UserSet extends DatabaseObjectSet {

    /**
     * _currID is the 1-based index of the last user returned, 0 before the first. _currName caches
     * the name hasNext found.
     */
    private int _currID;
    private String _currName;

    public UserSet(Database database) {
        super(database);
    }

    /**
     * Opens this <code>UserSet</code> in order to iterate over
     * the set of children.
     *
     * This method must be called before <code>hasNext()</code> or
     * <code>next()</code> can be called.
     *
     * @see #next
     * @see #hasNext
     */
    public void open() throws SQLException {
        // Reopening restarts the walk at the first user.
        _currID = 0;
        _isOpened = true;
    }

    /**
     * Closes this <code>UserSet</code>.
     */
    public void close() throws SQLException {
        _isOpened = false;
    }

    /**
     * Returns <code>true</code> if there are more child
     * <code>User</code> in this <code>UserSet</code>.
     *
     * @return <code>true</code> if there are more children,
     *     and <code>false</code> otherwise.
     */
    public boolean hasNext() throws SQLException {
        if (! _isOpened) {
            return false;
        }

        String conStr = _database.getULConnection().getNativeURL();
        // Probes the next index and caches the result. A null name means the set is past its end.
        _currName = ULNativeConnection.getUID(conStr, _currID + 1);
        return _currName != null;
    }

    /**
     * Returns a <code>User</code> instance encapsulating
     * information for the next child <code>User</code> in the database.
     *
     * @return The next child <code>User</code>, or <code>null</code>
     *    if the <code>UserSet</code> hasn't been opened.
     */
    public User next() throws SQLException {
        if (! _isOpened) {
            return null;
        }

        User user = new User(_database);
        // Uses the name cached by hasNext, so every call must follow a hasNext that returned true.
        // The ids run 1, 2, 3 and so on.
        user.load(++_currID, _currName);

        return user;
    }
}
