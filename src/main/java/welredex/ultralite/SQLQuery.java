package welredex.ultralite;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;

///////////////////////////////////////////////////////////////////////////////
// SQLQuery
///////////////////////////////////////////////////////////////////////////////

public class SQLQuery {

    //
    // Public Constructors
    //

    public SQLQuery (ULConnection ulConnection) {
        _ulConnection = ulConnection;
    }

    public SQLQuery (ULConnection ulConnection, boolean usesExecute) {
        _ulConnection = ulConnection;
        _usesExecute = usesExecute;
    }

    protected void finalize () {
        if (_isOpened) close ();
    }

    //
    // Public Member Functions
    //

    /**
     * Returns the column count for the current opened SQL Query.
     * After the query has been closed this returns -1.
     *
     * @return the column count for the current opened SQL Query.
     */
    public int getColumnCount () {
        return _columnCount;
    }

    public synchronized ResultSet open (String queryStmt) throws SQLException {
        return open (queryStmt, null, false);
    }

    public synchronized ResultSet open (String queryStmt, Statement statement) throws SQLException {
        return open (queryStmt, statement, false);
    }

    public synchronized ResultSet open (
            String queryStmt,
            Statement statement,
            boolean commitOnClose
    ) throws SQLException {
        if (_usesExecute)
            _resultSet = _ulConnection.execute (queryStmt, statement);
        else
            _resultSet = _ulConnection.executeQuery (queryStmt, statement);

        if (_resultSet == null) return null;
        _commitOnClose = commitOnClose;
        _metaData  = _resultSet.getMetaData ();
        _columnCount = _metaData.getColumnCount ();
        _isOpened = true;

        return _resultSet;
    }

    public void close () {
        if (!_isOpened) return;

        try {
            if (_resultSet != null) {
                Statement statement = _resultSet.getStatement ();
                if (statement != null) statement.close ();
            }
            _ulConnection.setCurrentStatement (null);
        } catch (SQLException ignored) {
        }
        _metaData = null;
        _columnCount = -1;
        _isOpened = false;
        if (_commitOnClose) {
            try {
                _ulConnection.commit ();
            } catch (SQLException e) {
                throw new RuntimeException ("Commit on close failed", e);
            }
        }
    }

    public boolean next () throws SQLException {
        if (_resultSet == null) return false;
        return _resultSet.next ();
    }

    public boolean isNull (int column) throws SQLException {
        return _resultSet.getObject (column) == null;
    }

    public boolean wasNull () throws SQLException {
        return _resultSet.wasNull ();
    }

    public Object getObject (int column) throws SQLException {
        return _resultSet.getObject (column);
    }

    public byte getByte (int column) throws SQLException {
        return _resultSet.getByte (column);
    }

    public short getShort (int column) throws SQLException {
        return _resultSet.getShort (column);
    }

    public int getInt (int column) throws SQLException {
        return _resultSet.getInt (column);
    }

    public long getLong (int column) throws SQLException {
        return _resultSet.getLong (column);
    }

    public double getDouble (int column) throws SQLException {
        return _resultSet.getDouble (column);
    }

    public BigDecimal getBigDecimal (int column) throws SQLException {
        return _resultSet.getBigDecimal (column);
    }

    public String getString (int column) throws SQLException {
        String string = _resultSet.getString (column);
        if (string != null) string = string.trim ();
        return string;
    }

    public String getStringViaReader (int column) throws SQLException {
        Reader cstream = _resultSet.getCharacterStream (column);
        if (cstream == null) return null;

        BufferedReader reader = new BufferedReader (cstream);

        StringBuffer buffer = new StringBuffer (512);
        try {
            int ch;
            while ((ch = reader.read ()) != -1) {
                buffer.append ((char)ch);
            }
        } catch (IOException e) {
            throw new SQLException (e.getMessage ());
        }

        return buffer.toString ();
    }

    public byte[] getBytes (int column) throws SQLException {
        return _resultSet.getBytes (column);
    }

    public byte[] getBytesViaStream (int column, int max) throws SQLException {
        InputStream stream = _resultSet.getBinaryStream (column);
        if (stream == null) return null;

        BufferedInputStream bufferedStream = new BufferedInputStream (stream);

        byte[] temp = new byte [max];
        int count, b;
        try {
            for (count = 0 ; count < max && (b = bufferedStream.read ()) != -1 ; count++)
                temp[count] = (byte) b;

            // Copy to final byte array.
            byte[] bytes = new byte[count];
            System.arraycopy (temp, 0, bytes, 0, count);
            return bytes;

        } catch (IOException e) {
            throw new SQLException (e.getMessage ());
        }
    }

    public char getChar (int column) throws SQLException {
        char value;

        String string = _resultSet.getString (column);
        if (string != null && string.length () > 0) value = string.charAt (0);
        else value = '\u0000';

        return value;
    }

    public boolean isYes (int column) throws SQLException {
        boolean value;

        String string = _resultSet.getString (column);
        if (string == null || string.length () < 1) value = false;
        else {
            value = (Character.toUpperCase (string.charAt (0)) == 'Y');
        }

        return value;
    }

    public boolean isOn (int column) throws SQLException {
        boolean value;

        String string = _resultSet.getString (column);
        if (string == null || string.length () != 2) value = false;
        else {
            value = string.equalsIgnoreCase ("ON");
        }

        return value;
    }

    public boolean isThisChar (int column, char chkChar) throws SQLException {
        boolean value;

        String string = _resultSet.getString (column);
        if (string == null || string.length () != 1) value = false;
        else {
            value = (string.charAt(0) == chkChar);
        }

        return value;
    }

    public Date getDate (int column) throws SQLException {
        return _resultSet.getDate (column);
    }

    public Time getTime (int column) throws SQLException {
        return _resultSet.getTime (column);
    }

    public Timestamp getTimestamp (int column) throws SQLException {
        return _resultSet.getTimestamp (column);
    }

    public String[] getValuesAsStringArray () throws SQLException {
        String[] values = new String[_columnCount];
        for (int i = 0 ; i < _columnCount ; i++) {
            values[i] = getString (i + 1);
        }
        return values;
    }

    //
    // Private Data Members
    //

    private ULConnection      _ulConnection;
    private boolean       _usesExecute;// if true then always use execute to create ResultSet
    private ResultSet         _resultSet;
    private boolean       _commitOnClose; // if true then commit connection on close
    private ResultSetMetaData _metaData;
    private int               _columnCount;
    private boolean       _isOpened;
}
