package welredex.ultralite;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.SQLException;

/**
 * Represents a single user in the current database.
 */
public class User extends DatabaseObject {

    /**
     * Meaningful only after a load; getId reports 0 until then.
     */
    private long _id;
    private String _name;
    private String _password;
    private boolean _isPasswordModified;


    public User(Database database) {
        super(database);
    }

    /**
     * Returns the <code>User</code>'s ID
     * number in the database, or <code>0</code>
     * if the <code>User</code> hasn't been loaded.
     */
    public long getId() {
        // 0 therefore stands for "not loaded". A created user keeps _id at 0, because load() does
        // not assign it.
        if (! _isLoaded) {
            return 0;
        }

        return _id;
    }

    /**
     * Returns the user name for this <code>User</code> instance.
     */
    public String getName() {
        return _name;
    }

    /**
     * Sets the user name for this <code>User</code> instance.
     *
     * <p>This method has no effect if it is called on a
     *    <code>User</code> that has already been loaded.</p>
     *
     * @param name The new name for this <code>User</code>
     */
    public void setName(String name) {
        // The name is fixed once loaded, because grant and revoke act on _name. A rename would
        // address a different user, so it is silently ignored.
        if (_isLoaded) {
            return;
        }

        _name = name;
    }

    /**
     * Sets the password for this <code>User</code> instance.
     *
     * @param password The password that will be set for this
     *     <code>User</code> when <code>doModify()</code> is called.
     * @see #doModify
     */
    public void setPassword(String password) {
        // The password is held until doModify. The flag tells the alter form of the statement that
        // there is something to emit.
        _password = password;
        _isPasswordModified = true;
    }

    @Override
    public void load(SQLQuery query) throws SQLException {
    }

    @Override
    public void load() {
        _isLoaded = true;
    }

    /**
     * The id is widened from int to long.
     */
    public void load(int id, String name) {
        _id = id;
        _name = name;

        _isLoaded = true;
    }

    @Override
    public void create() throws SQLException {
        // Passing false leaves the modified flag set and never touches the session password.
        _executeGrantConnect(false);
        load();
    }

    @Override
    public void beginModify() {
    }

    /**
     * Applies the changes made to this <code>User</code>
     * instance in the current database.
     *
     * @return <code>true</code> on success, and <code>false</code>
     *     otherwise
     */
    @Override
    public boolean doModify() throws SQLException {
        if (! _executeGrantConnect(true)) {
            return false;
        }

        load();
        return true;
    }

    @Override
    public void cancelModify() {
    }

    @Override
    public void delete() throws SQLException {
        _executeRevokeConnect();
    }

    @Override
    public User duplicate() throws SQLException {
        User user = new User(_database);
        // Only the name is copied. The copy has no password until setPassword is called, so its
        // script statement is null.
        user.setName(_name);

        return user;
    }

    @Override
    public String getScript() throws SQLException {
        // The script always uses the create form, never the alter form.
        return SQLAnyUtils.buildScript(
            new String[] { _getGrantConnectStatement(false) });
    }

    private boolean _executeGrantConnect(boolean isAlter) throws SQLException {
        if (isAlter && ! _isPasswordModified) {
            return true;
        }

        String conStr = _database.getULConnection().getNativeURL();
        ULNativeConnection.grantConnectTo(conStr, _name, _password);

        // On alter, the flag is cleared. If the changed user is the one connected (names compared
        // ignoring case), the database's stored password is updated so later connections use the
        // new one.
        if (isAlter) {
            _isPasswordModified = false;

            if (_database.getCurrentUser().equalsIgnoreCase(_name)) {
                _database.setPassword(_password);
            }
        }

        return true;
    }

    private String _getGrantConnectStatement(boolean isAlter)
    throws SQLException {

        // Returns null when there is nothing to emit: an alter without a new password, or a create
        // with no password.
        if (isAlter && ! _isPasswordModified) {
            return null;
        }

        if (! isAlter && _password == null) {
            return null;
        }

        StringBuilder sql = new StringBuilder(128);
        sql.append("GRANT CONNECT TO ");
        // The name is quoted as an identifier and the password as a string literal.
        sql.append(quoteIdentifier(_name));
        sql.append(" IDENTIFIED BY ");
        sql.append(quoteString(_password));

        return sql.toString();
    }

    private void _executeRevokeConnect() throws SQLException {
        String conStr = _database.getULConnection().getNativeURL();
        ULNativeConnection.revokeConnectFrom(conStr, _name);
    }
}
