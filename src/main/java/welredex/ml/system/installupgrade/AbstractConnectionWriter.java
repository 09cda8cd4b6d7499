package welredex.ml.system.installupgrade;

import welredex.ml.design.common.parsesql.ParseMachine;
import welredex.ml.design.common.parsesql.ParseState;
import welredex.ml.design.generate.logging.LogSystemImpl;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;

/** This class bridges a writer to a JDBC connection.
    <p>On write, the buffered SQL is scanned and the part already
    processed is removed from the internal buffer.  On flush, the
    rest of the input is scanned.
     <p>Closing the writer flushes it, commits any uncommited work
    and, if requested, closes the connection.  After closing, the
    writer is no longer usable.</p>*/
public abstract class AbstractConnectionWriter extends Writer {

    public static class Unhandled extends RuntimeException {
        public Unhandled(String message) { super(message); LogSystemImpl.ExceptionHolder.set(this); }
        public Unhandled(Throwable cause) { super(cause); LogSystemImpl.ExceptionHolder.set(this); }
        public Unhandled(String message, Throwable cause) {super(message, cause); LogSystemImpl.ExceptionHolder.set(this); }
    }

    /** Get the Connection for this object.*/
    public Connection getConnection() { return _conn; }

    protected interface WriterData extends ParseMachine.PersistentData {
        public boolean reportScanned(int from);

        public int resetStart(int delta);
    }

    protected Connection _conn;
    protected final boolean _closeConn;
    protected int _scanned;
    protected int _done;
    protected final StringBuffer _buf;
    protected boolean _endInput;
    protected UserMessageDeliverer _umd;

    protected ParseState _initialState;
    protected ParseState _lastState;
    protected WriterData _persistent;
    protected RuntimeException _currentException;

    public AbstractConnectionWriter(Connection conn,
                                    ParseState st,
                                    WriterData data,
                                    boolean closeConn) {
        _conn = conn;
        _closeConn = closeConn;
        _buf = new StringBuffer("\r\n");
        _scanned = 0;
        _done = 0;
        _initialState = st;
        _lastState = st;
        _persistent = data;
        _currentException = null;
        _endInput = false;
    }

    /** The data in a transaction is discarded. */
    public void rollback() throws SQLException { _conn.rollback(); }

    /** Commit any uncommited work. Do not close the connection.*/
    public void commit() throws SQLException { _conn.commit(); }

    public void close() throws IOException {
        boolean ok = false;
        try {
            flush();
            commit();
            ok = true;
        } catch (SQLException sql) {
            throw new Unhandled(sql);
        } finally {
            if (_closeConn && _conn != null) {
                try {
                    _conn.close();
                } catch (SQLException sql) {
                    if (ok) throw new Unhandled(sql);
                }
            }
            if (ok) _conn = null;
        }
    }

    public void flush() throws IOException {
        int l = _buf.length();
        _endInput = true;
        try {
            scanAndClear();
        } catch (Exception e) {
            throw new Unhandled(e);
        }
        if (_currentException != null) {
            RuntimeException outException = _currentException;
            LogSystemImpl.ExceptionHolder.set(outException);
            _currentException = null;
            throw outException;
        }
    }

    /** Set the object to deliver messages to.*/
    public void setMessageDeliverer(UserMessageDeliverer umd) {
        _umd = umd;
    }

    /** Get the object set to receive all messages arriving.*/
    public UserMessageDeliverer getMessageDeliverer() {
        return _umd;
    }

    public abstract int doStatement(int begin, int from, ParseMachine pm) throws IOException;

    protected void scanAndClear() throws IOException {
        int lastScan = -1;
        while (_persistent.reportScanned(lastScan) && _currentException == null) {
            lastScan = ParseMachine.parse(_lastState, _buf, _scanned,
                                          _persistent, _initialState, _endInput);
        }

        if (_done > 0) {
            _persistent.resetStart(_done);
            _buf.delete(0, _done);
            _scanned -= _done;
        }
        _done = 0;
        if (_scanned < 0) _scanned = 0;
    }

    protected void setException (RuntimeException ex) { _currentException = ex; }

    public void write(char[] cbuf, int off, int len) throws IOException {
        _buf.append(cbuf, off, len);
        if (_buf.length() - _scanned >= _lastState.requiredLookAhead()) {
            _endInput = false;
            scanAndClear();
        }
        if (_currentException != null) {
            RuntimeException outException = _currentException;
            LogSystemImpl.ExceptionHolder.set(outException);
            _currentException = null;
            throw outException;
        }
    }
}
