/*
 * Polls a database on a schedule and turns the rows of a configured request cursor into
 * Notification objects, which it sends, resends and finally deletes through optional SQL
 * statements and handler calls. init reads and checks the properties, builds the optional control
 * window and registers with the Scheduler. connectDB then runs begin_connection and prepares every
 * statement on the connection it is handed. Each work call that falls due runs begin_poll, the
 * shutdown query, gatherRequests, processRequests and end_poll in that order, then computes the
 * next due time. disconnectDB closes the statements. _notificationIdMap carries requests from one
 * poll to the next, and _dueMillis is shared with the window's listeners under this object's lock.
 */
package welredex.ml.notifier;

import welredex.ml.jdbcodbc.IResource;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Statement;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;

/**
 * Properties, names, logging and the manager come from ManagedObject. Each init call that passes
 * validation takes the next value of a process-wide id counter.
 */
public final class Notifier extends ManagedObject {

    /**
     * init throws once the counter reaches this value, so working notifiers have ids 0 to 127.
     */
    public static final int MAX_NOTIFIER = 128;

    /**
     * Action codes returned in parameter 1 of the ack and error handlers and passed to
     * internalAction. Code 2 deletes the request and 3 calls fallBackSend. 0 and 1 do nothing
     * there, but processRequests turns a 0 from an ack timeout into 3.
     */
    public static final int INTERNAL_DEFAULT = 0;
    public static final int INTERNAL_NONE = 1;
    public static final int INTERNAL_DELETE_REQUEST = 2;
    public static final int INTERNAL_FALLBACK_DELIVERY = 3;

    public static final String ISO_NONE = "NONE";
    public static final String ISO_READ_UNCOMMITTED = "READ UNCOMMITTED";
    public static final String ISO_READ_COMMITTED = "READ COMMITTED";
    public static final String ISO_REPEATABLE_READ = "REPEATEABLE READ";
    public static final String ISO_SERIALIZABLE = "SERIALIZABLE";
    public static final String ISO_UNKNOWN = "UNKNOWN";

// --- Notifier configuration tags ---
    public static final String CONNECT_STRING_TAG =  "connect_string";
    public static final String SHARED_DATABASE_CONNECTION_TAG =  "shared_database_connection";
    public static final String ISOLATION_TAG =  "isolation";
    public static final String POLL_EVERY_TAG =  "poll_every";
    public static final String GUI_TAG =  "gui";

    /**
     * Each of these tags holds SQL text. Only request_cursor is required; each other statement is
     * skipped when its tag is absent.
     */
    public static final String BEGIN_CONNECTION_TAG =  "begin_connection";
    public static final String BEGIN_POLL_TAG =  "begin_poll";
    public static final String SHUTDOWN_QUERY_TAG =  "shutdown_query";
    public static final String REQUEST_CURSOR_TAG =  "request_cursor";
    public static final String REQUEST_DELETE_TAG =  "request_delete";
    public static final String CONFIRM_HANDLER_TAG =  "confirmation_handler";
    public static final String ERR_HANDLER_TAG =  "error_handler";
    public static final String END_POLL_TAG =  "end_poll";
    public static final String END_CONNECTION_TAG =  "end_connection";

    public static final String DESCRIPTION_TAG =  "description";

    public static final String MEDIUM_UDP = "_UDP_";
// --- Defaults -------------------------------------------------------
    public static final String SHARED_DATABASE_CONNECTION_DEFAULT =  "off";
    /**
     * Parsed as an int and accepted only in the range 0 to 3.
     */
    public static final String ISOLATION_DEFAULT =  "1";
    /**
     * Read by Manager.parseTimeToSecond, so the stored interval is in seconds.
     */
    public static final String POLL_EVERY_DEFAULT =  "30";
    public static final String GUI_DEFAULT =  "on";

// Parameter index of the request id in the request_delete statement ----
    public static final int REMOVE_PIDX_REQUEST_ID = 1;

    /**
     * Synchronized so that concurrent init calls get distinct ids. The counter never goes down, so
     * a repeated init, or one that fails after taking an id, uses up a value.
     */
    private static synchronized int getNextId() {
	return _nextId++;
    }

    public int getId() {
	return _id;
    }

    /**
     * Every key in the properties, including any inherited from a defaults chain, must equal one
     * of the tag constants exactly, case included. The first unknown key aborts with an exception.
     */
    public void verifyAllPropertyNames() throws Exception {
	Properties p = getProperties();
	Enumeration e = p.propertyNames();
	while( e.hasMoreElements() ) {
	    String s = (String)e.nextElement();
	    if( !s.equals( CONNECT_STRING_TAG ) &&
		!s.equals( SHARED_DATABASE_CONNECTION_TAG ) &&
		!s.equals( ISOLATION_TAG ) &&
		!s.equals( POLL_EVERY_TAG ) &&
		!s.equals( GUI_TAG ) &&

		!s.equals( BEGIN_CONNECTION_TAG ) &&
		!s.equals( BEGIN_POLL_TAG ) &&
		!s.equals( SHUTDOWN_QUERY_TAG ) &&
		!s.equals( REQUEST_CURSOR_TAG ) &&
		!s.equals( REQUEST_DELETE_TAG ) &&
		!s.equals( CONFIRM_HANDLER_TAG ) &&
		!s.equals( ERR_HANDLER_TAG ) &&
		!s.equals( END_POLL_TAG ) &&
		!s.equals( END_CONNECTION_TAG ) &&

		!s.equals( DESCRIPTION_TAG )  ) {
		throw new Exception( IResource.getString( "NOTIFIER_INVALID_TAG", s ) );
	    }
	}
    }

    @Override
    public void init() throws Exception {
	// Runs before any value is read, so a misspelt tag fails init rather than quietly leaving its
	// setting at the default.
	verifyAllPropertyNames();
	Properties p = getProperties();
	_connectString = p.getProperty( CONNECT_STRING_TAG );
	String _isSharedConn_str = p.getProperty( SHARED_DATABASE_CONNECTION_TAG, SHARED_DATABASE_CONNECTION_DEFAULT );
	_isSharedConn = Manager.yesNoOrThrow( getName(), SHARED_DATABASE_CONNECTION_TAG, _isSharedConn_str );
	// A non-numeric value throws NumberFormatException here. The range check comes after the
	// settings are logged.
	_isolation = Integer.parseInt( p.getProperty( ISOLATION_TAG, ISOLATION_DEFAULT ) );
	// Narrowed to int seconds. work and the slider multiply it by 1000 to get milliseconds.
	_pollEvery = (int)Manager.parseTimeToSecond( p.getProperty( POLL_EVERY_TAG, POLL_EVERY_DEFAULT ) );
	_gui = p.getProperty( GUI_TAG, GUI_DEFAULT );

	_beginConnection  = p.getProperty( BEGIN_CONNECTION_TAG );
	_beginPoll = p.getProperty( BEGIN_POLL_TAG );
	_shutdownQuery = p.getProperty( SHUTDOWN_QUERY_TAG );
	_requestCursor = p.getProperty( REQUEST_CURSOR_TAG );
	_requestDelete = p.getProperty( REQUEST_DELETE_TAG );
	_ackHandler = p.getProperty( CONFIRM_HANDLER_TAG );
	_errHandler = p.getProperty( ERR_HANDLER_TAG );
	_endPoll = p.getProperty( END_POLL_TAG );
	_endConnection  = p.getProperty( END_CONNECTION_TAG );
	// Checked before an id is taken, so a missing cursor does not use up an id.
	if( _requestCursor == null ) {
	    throw new Exception( IResource.getString( "NOTIFIER_MISSING_REQ_CURSOR", getName() ) );
	}

    // Initialize temporary variables
	_shutdown = false;
	// A zero due time makes the first work call poll at once. MAX_VALUE means no resend or ack
	// deadline limits the interval until processRequests computes one.
	_lastPollBeginMillis = 0;
	_minResendMillis = Long.MAX_VALUE;
	_dueMillis = 0;
	_nextPollLabel = null;
	// Created only once, so tracked requests survive a repeated init.
	if( _notificationIdMap == null ) {
        _notificationIdMap = Collections.synchronizedMap( new HashMap() );
	}

    // Reset resources
	_beginPollStmt = null;
	_requestCursorStmt = null;
	_requestDeleteStmt = null;
	_endPollStmt  = null;

	// Taken only after the tag and cursor checks. A later failure, such as a bad isolation value,
	// still uses up this id.
	_id = getNextId();
	if( _id >= MAX_NOTIFIER ){
	    throw new Exception( IResource.getString( "NOTIFIER_TOO_MANY" ) );
	}

    // output to log file
	printInfoLn( 1,   "id: " + _id );
	// passwords in the connect string are masked
	printInfoLn( 1, CONNECT_STRING_TAG         + ": "  + ( _connectString == null ? null : _connectString.replaceAll( "(?i)(pwd|password)\\s*=[^;]*", "$1=***" ) ) );
	printInfoLn( 1, SHARED_DATABASE_CONNECTION_TAG + ": "  + _isSharedConn_str );
	printInfoLn( 1, ISOLATION_TAG              + ": "  + _isolation );
	printInfoLn( 1, POLL_EVERY_TAG             + ": "  + Manager.secondToTimeString(_pollEvery) );
	printInfoLn( 1, GUI_TAG           + ": "  + _gui );
	printInfoLn( 1, BEGIN_CONNECTION_TAG     + ": "  + this._beginConnection );
	printInfoLn( 1, BEGIN_POLL_TAG     + ": "  + this._beginPoll );
	printInfoLn( 1, SHUTDOWN_QUERY_TAG     + ": "  + this._shutdownQuery );
	printInfoLn( 1, REQUEST_CURSOR_TAG     + ": "  + this._requestCursor );
	printInfoLn( 1, REQUEST_DELETE_TAG     + ": "  + this._requestDelete );
	printInfoLn( 1, CONFIRM_HANDLER_TAG     + ": "  + this._ackHandler );
	printInfoLn( 1, ERR_HANDLER_TAG     + ": "  + this._errHandler );
	printInfoLn( 1, END_POLL_TAG     + ": "  + this._endPoll );
	printInfoLn( 1, END_CONNECTION_TAG     + ": "  + this._endConnection );

    // parameter verification
	if( _isolation < 0 || _isolation > 3 ){
	    // For example, an isolation of 4 is logged and then rejected here.
	    throw new Exception( IResource.getString( "NOTIFIER_INVALID_ISO", String.valueOf(_isolation) ) );
	}
	// The window and _nextPollLabel exist before the Scheduler can start polling.
	createGui();

    // Hand the connection settings to the Scheduler.
    // The rest of the initialization is performed in connectDB.
	Scheduler.add( this, _isSharedConn, _connectString, _isolation );
    }

    /**
     * Needs a live connection and runs after init. Every statement text is prepared once here and
     * reused on each poll.
     */
    public void connectDB( java.sql.Connection conn ) throws Exception {	
	// Initialize connection by executing SQL begin_connection statement
	if( _beginConnection != null ) {
	    Statement stmt = conn.createStatement();
	    try {
		stmt.execute( _beginConnection );
	    } finally {
		stmt.close();
	    }
	    // Committed at once, so the effect of begin_connection is in place before the first poll.
	    conn.commit();
	}    

	// Prepare private statements
	if( _beginPoll != null ) {
	    _beginPollStmt = conn.prepareStatement( _beginPoll );
	}
	if( _shutdownQuery != null) {
	  _shutdownQueryStmt = conn.prepareStatement( _shutdownQuery );
	}

	_requestCursorStmt = conn.prepareStatement( _requestCursor );
	if( _requestCursorStmt == null ) {
	    throw new Exception( IResource.getString( "REQ_CUR_PREPARE_FAILED" ) );
	}
	// Makes gatherRequests read the column layout again from the first result set on this
	// connection.
	_requestCursorCidxIsKnown = false;    // shall be resolved on first execution

	if( this._requestDelete != null ) {
	    // The id column index is set only when a cursor result is first read. Before the first
	    // poll it still holds 0 and this passes; gatherRequests enforces the same rule once the
	    // layout is known.
	    if( _requestCursorCidxId == -1 ) {
		throw new Exception( IResource.getString( "NOTIFIER_IDLESS_CANT_HAVE_RQ_DELETE" ) );
	    }
	    _requestDeleteStmt = conn.prepareStatement( this._requestDelete );
	}
	if( _ackHandler != null ) {
	    // Parameter 1 of each handler is an INTEGER out value that becomes an action code.
	    // countParameters counts every marker, this out value included, to decide how many input
	    // parameters to bind.
	    _ackHandlerStmt = conn.prepareCall( _ackHandler );
	    _ackHandlerStmt.registerOutParameter(1, java.sql.Types.INTEGER );
	    _ackHandlerParamCount = countParameters( _ackHandler );
	}
	if( _errHandler != null ) {
	    _errHandlerStmt = conn.prepareCall( _errHandler );
	    _errHandlerStmt.registerOutParameter( 1, java.sql.Types.INTEGER );
	    _errHandlerParamCount = countParameters( _errHandler );
	}

	if( _endPoll != null ) {
	    _endPollStmt = conn.prepareStatement( _endPoll );
	}
    }

    @Override
    public void fini() {
	// Set before shutdown so that disconnectDB skips asking the manager to remove this notifier.
	_finiing = true;
	shutdown();
    }

    @Override
    public String getPrintLabel() {
	return "Notifier(" +getName()+ ")";
    }

    /**
     * Failures are printed rather than thrown, so one failed close does not stop the others from
     * being released.
     */
    private static void closeStatement( Statement s ) {
	try {
	    s.close();
	} catch( java.sql.SQLException e ) {
	    e.printStackTrace();
	}
    }

    public void disconnectDB( java.sql.Connection conn ){
	// A failed close is logged; the remaining closes and the end_connection statement still run.
	try {
	    // Release resources
	    if( this._beginPollStmt != null ) {
		closeStatement( _beginPollStmt );
		_beginPollStmt = null;
	    }
	    if( this._shutdownQueryStmt != null ) {
		closeStatement( _shutdownQueryStmt );
		_shutdownQueryStmt = null;
	    }
	    if( this._requestCursorStmt != null ) {
		closeStatement( _requestCursorStmt );
		_requestCursorStmt = null;
	    }
	    if( this._requestDeleteStmt != null ) {
		closeStatement( _requestDeleteStmt );
		_requestDeleteStmt = null;
	    }
	    if( this._ackHandlerStmt != null ) {
		closeStatement( _ackHandlerStmt );
		_ackHandlerStmt = null;
	    }
	    if( this._errHandlerStmt != null ) {
		closeStatement( _errHandlerStmt );
		_errHandlerStmt = null;
	    }
	    if( this._endPollStmt != null ) {
		closeStatement( _endPollStmt );
		_endPollStmt = null;
	    }

	    // Runs after all prepared statements are closed and is committed through the scheduler
	    // rather than on conn directly.
	    if( this._endConnection != null ) {
		Statement stmt = conn.createStatement();
		try {
		    stmt.execute( _endConnection );
		} finally {
		    stmt.close();
		}
		_scheduler.sqlCommit();
	    }
	} catch( java.sql.SQLException e ) {
	    e.printStackTrace();
	}
	// When the stop came from the window, the database or shutdown rather than from fini, the
	// notifier asks the manager to remove it by name.
	if( !_finiing ) {
	    getManager().removeNotifier( getName() );
	}
    }
    /**
     * Reads only the first column of the first row. A yes value calls shutdown and returns true. A
     * no value, any other value (which is logged) or an empty result returns false. Without a
     * shutdown query it always returns false.
     */
    private boolean isToldByDatabaseToShutdown() throws Exception {
  	if( _shutdownQueryStmt == null ) {
  	    return false;
  	}

    // execute shutdown query
    printInfoLn( 3, IResource.getString( "NOTIFIER_EXEC_SHUTDOWN_QUERY" ) );
    java.sql.ResultSet rs = _shutdownQueryStmt.executeQuery();
    _scheduler.sqlCommit();

    // fetch the result ...
    if( rs.next() ) {
	String vt = rs.getString( 1 );
	rs.close();

	if( Manager.isYes( vt ) ) {
	    shutdown();
	    return true;
	} else if( Manager.isNo( vt ) ) {
	    return false;
	} else {
	    printErrLn( IResource.getString( "MGR_INVALID_YES_NO_VALUE",  SHUTDOWN_QUERY_TAG, getName() ) );
	    return false;
	}
    } else {
	rs.close();
	return false;
    }
}
		
				 
    /**
     * Called repeatedly with the current time in milliseconds. It polls only when that time is
     * strictly after _dueMillis. For example, with a due time of 129800, a call at 129800 returns
     * at once and a call at 129801 polls.
     */
    public void work( long timeOfDayInMilliS ) throws Exception{

	// shutdown only sets the flag. Deregistering happens here on the next call, on the scheduler's
	// side.
	if( _shutdown ) {
	    _scheduler.remove( this );
	    return;
	}

	// Locked because the window's listeners change _dueMillis from another thread.
	synchronized( this ) {
	    if( timeOfDayInMilliS <= _dueMillis ) {
		return;
	    }
	}

	printInfoLn( 3, IResource.getString( "NOTIFIER_POLL" ) );
	// Recorded before any SQL runs, so resend delays, ack timeouts and new notifications in this
	// poll all measure from the same instant.
	_lastPollBeginMillis = timeOfDayInMilliS;

	// execute start poll statement
	if( _beginPollStmt != null ) {
	    printInfoLn( 3, IResource.getString( "NOTIFIER_EXEC_BEGIN_POLL" ) );
	    _beginPollStmt.execute();
	    _scheduler.sqlCommit();
	}

	// A yes answer skips gathering, processing and end_poll. The next work call then removes the
	// notifier from the scheduler.
	if( isToldByDatabaseToShutdown() ) {
	    return;
	}

	gatherRequests();
	processRequests();

    // execute end of poll statement
    if( _endPollStmt != null ) {
	printInfoLn( 3, IResource.getString( "NOTIFIER_EXEC_END_POLL" ) );
	_endPollStmt.execute();
	_scheduler.sqlCommit();
    }

    synchronized( this ) {
	// For example, with poll_every 30 and a resend due in 5000 ms, polling at 100000 gives a due
	// time of 100000 + 5000 - 200 = 104800. With nothing pending, the due time is 129800.
	long ivl = Math.min( _pollEvery * 1000, _minResendMillis );
	_dueMillis = timeOfDayInMilliS + ivl - 200; // due 0.2s early as tolerance
    }
    updateNextPollLabel();
}

    /**
     * With gui off, no frame is built and _nextPollLabel stays null, so updateNextPollLabel only
     * logs. Otherwise it builds a window with poll-now, interval and stop controls wired to this
     * notifier.
     */
    private void createGui() throws Exception {
	if( !Manager.yesNoOrThrow( getName(), GUI_TAG, _gui ) ) {
	    _guiShown = false;
	    return;
	}

	try {
	    // Any failure is ignored and the current look and feel is kept.
	    javax.swing.UIManager.setLookAndFeel( javax.swing.UIManager.getCrossPlatformLookAndFeelClassName() );
	} catch (Exception e) {}

	JButton stopButton = new JButton("Stop");
	JButton checkNowButton = new JButton("Poll now");
	final JLabel intervalLabel = new JLabel("Interval: " + Manager.secondToTimeString(_pollEvery) );
	// The slider works in seconds from 1 to 10000. JSlider rejects an initial value outside that
	// range, so with the GUI on, poll_every must fall within it.
	final JSlider intervalSlider = new JSlider(1, 10000, _pollEvery );
	this._nextPollLabel = new JLabel();

	// One listener instance serves both buttons, told apart by event source, as well as the slider
	// and the window close. It captures the controls built above.
	class GuiListener extends java.awt.event.WindowAdapter implements ActionListener, javax.swing.event.ChangeListener {
	    private Notifier _notifier;

	    GuiListener( Notifier n ) {
		_notifier = n;
	    }

	    public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if(source.equals( stopButton ) ) {
		    _notifier.shutdown();
		} else if(source.equals( checkNowButton )) {
		    _notifier.pollNow();
		} 
	    }

	    public void stateChanged( javax.swing.event.ChangeEvent e ) {
		if( e.getSource().equals( intervalSlider ) ) {
		    int i = intervalSlider.getValue();
		    // Fires on every step of a drag. Each call moves the pending due time by the change in
		    // seconds.
		    _notifier.setIntervalAndUpdateDueTime( i );
		    intervalLabel.setText("Interval: " + Manager.secondToTimeString( i )  );
		}
	    }

	    @Override
	    public void windowClosing( java.awt.event.WindowEvent event ) {
		// Clears _guiShown first, so shutdown does not dispose the frame that is already closing.
		_notifier.shutdownWithoutGui();
	    }
	};

    // Prepare GUI notifier
	GuiListener action = new GuiListener( this );
	stopButton.addActionListener( action );
	checkNowButton.addActionListener( action );
	intervalSlider.addChangeListener( action );
	intervalLabel.setLabelFor( intervalSlider );

	
	javax.swing.JPanel panel = new javax.swing.JPanel();
	panel.setBorder( javax.swing.BorderFactory.createEmptyBorder( 20, 20, 20, 20 ) );
	panel.setLayout( new java.awt.GridLayout( 0, 1 ) );

	panel.add( checkNowButton );
	panel.add( intervalLabel );
	panel.add( intervalSlider );
	panel.add( this._nextPollLabel );
	panel.add( stopButton );

	_guiFrame = new JFrame( IResource.getString( "MOBILINK_NOTIFIER_TITLE" ) + "(" + getName() + ")"  );
	_guiFrame.setIconImage( Images.getNotifier() );
	_guiShown = true;

	_guiFrame.getContentPane().add(panel, BorderLayout.CENTER );
	_guiFrame.addWindowListener( action );

	//Position the window in the center of the screen.
	_guiFrame.pack();
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	java.awt.Dimension guiSize = _guiFrame.getSize();
	// Centres the frame. For example, a 1920x1080 screen and a 300x400 frame give a location of
	// (810, 340).
	_guiFrame.setLocation( (screenSize.width - guiSize.width) / 2, (screenSize.height - guiSize.height) / 2);
	_guiFrame.setVisible( true );
    }

    /**
     * Reads the row through the resolved column indices and turns null subject or content into "".
     * Returns null, after logging, when the gateway name is unknown; callers then skip the row.
     */
    private Notification readNotification( int id, java.sql.ResultSet rs ) throws Exception {
	String gatewayName = rs.getString( _requestCursorCidxGateway );
	String subject = rs.getString( _requestCursorCidxSubject );
	String content = rs.getString(  _requestCursorCidxContent );
	String address = rs.getString( _requestCursorCidxAddress );
	if( subject == null ) {
	    subject = "";
	}
	if( content == null ) {
	    content = "";
	}
	long delay = 0;
	long ttl = 0;
	// Resend and time to live are read only in the 6- and 7-column layouts. Both must be non-null,
	// or both stay 0. Each is parsed with 60 as the second argument to parseTimeToSecond, then
	// multiplied by 1000 for createNotification.
	if( _requestCursorCidxResendMinute > 0 ) {
	    String delayString = rs.getString( _requestCursorCidxResendMinute );
	    if( delayString != null ) {
		String ttlString = rs.getString( _requestCursorCidxMinuteToLive );
		if( ttlString != null ) {
		    delay = Manager.parseTimeToSecond( delayString, 60 );
		    ttl = Manager.parseTimeToSecond( ttlString, 60 );
		}
	    }
	}

	Gateway g = getManager().getGateway( gatewayName );
	if( g == null ) {
	    this.printErrLn( IResource.getString( "GATEWAY_NOT_FOUND", gatewayName ) );
	    return null;
	}

	return g.createNotification( this, id, subject, content, address, delay*1000, ttl*1000, _lastPollBeginMillis );
    }

    /**
     * 1-based JDBC column indices into the request cursor, where -1 means the column is absent.
     * They are resolved from the column count on the first gatherRequests after each connectDB.
     */
    private boolean _requestCursorCidxIsKnown = false;
    private int _requestCursorCidxId;
    private int _requestCursorCidxGateway;
    private int _requestCursorCidxSubject;
    private int _requestCursorCidxContent;
    private int _requestCursorCidxAddress;
    private int _requestCursorCidxResendMinute;
    private int _requestCursorCidxMinuteToLive;

    /**
     * Runs the request cursor and merges its rows into _notificationIdMap. Known rows are marked
     * as present again, and new rows become Notifications. Nothing is removed here;
     * processRequests uses the present flag to find requests that have vanished.
     */
    private void gatherRequests() throws Exception {
	Object newRequestKey = null;

	java.sql.ResultSet rs = _requestCursorStmt.executeQuery();
	try {


	// Depending on the number of columns, discover the columns assignments.
	if( !_requestCursorCidxIsKnown) {
	    // The layout depends only on the column count. 5 or 7 columns put the id first; 4 or 6
	    // have no id; 6 and 7 add resend and time to live as the last two. Any other count aborts
	    // the poll.
	    switch (rs.getMetaData().getColumnCount() ) {
	    case 4:     // gateway, subject, content, address
		_requestCursorCidxId = -1;
		_requestCursorCidxGateway = 1;
		_requestCursorCidxSubject = 2;
		_requestCursorCidxContent = 3;
		_requestCursorCidxAddress  = 4;
		_requestCursorCidxResendMinute = -1;
		_requestCursorCidxMinuteToLive = -1;
		break;
	    case 5:    // id, gateway, subject, content, address
		_requestCursorCidxId = 1;
		_requestCursorCidxGateway = 2;
		_requestCursorCidxSubject = 3;
		_requestCursorCidxContent = 4;
		_requestCursorCidxAddress  = 5;
		_requestCursorCidxResendMinute = -1;
		_requestCursorCidxMinuteToLive = -1;
		break;
	    case 6:    // gateway, subject, content, address, resend interval, time to live
		_requestCursorCidxId = -1;
		_requestCursorCidxGateway = 1;
		_requestCursorCidxSubject = 2;
		_requestCursorCidxContent = 3;
		_requestCursorCidxAddress  = 4;
		_requestCursorCidxResendMinute = 5;
		_requestCursorCidxMinuteToLive = 6;
		break;
	    case 7:    // id, gateway, subject, content, address, resend interval, time to live
		_requestCursorCidxId = 1;
		_requestCursorCidxGateway = 2;
		_requestCursorCidxSubject = 3;
		_requestCursorCidxContent = 4;
		_requestCursorCidxAddress  = 5;
		_requestCursorCidxResendMinute = 6;
		_requestCursorCidxMinuteToLive = 7;
		break;
	    default:
		throw new Exception( IResource.getString( "NOTIFIER_RC_INVALID_COLUMN_COUNT" ) );
	    }
	    // Deleting a request is done by id, so a layout without an id column cannot be combined
	    // with request_delete.
	    if( _requestDeleteStmt != null && _requestCursorCidxId == -1 ) {
		throw new Exception( IResource.getString( "NOTIFIER_IDLESS_CANT_HAVE_RQ_DELETE" ) );
	    }
	    _requestCursorCidxIsKnown = true;
	}

	while( rs.next() ) {
	    Notification n = null;

	    Integer messageId = null;

	    // Create an object to key the request.
	    if(_requestCursorCidxId > 0) {                          // Requests have a primary key
		messageId = new Integer(rs.getInt( _requestCursorCidxId ) );
		printInfoLn( 10,IResource.getString( "READING_REQUEST", String.valueOf(messageId) ) );
		newRequestKey = messageId;
	    } else {                                                // Idless message...
		printInfoLn( 10,IResource.getString( "NOTIFIER_READING_IDLESS_REQUEST" ) );
		n = readNotification( 0, rs);
		if(n == null) {
		    continue;
		}
		newRequestKey = n.toString();
	    }

	    // Marking the entry keeps processRequests from treating it as gone.
	    if(_notificationIdMap.containsKey( newRequestKey )) {
		printInfoLn( 10,IResource.getString( "READ_SEEN_REQUEST" ) );
		((Notification)_notificationIdMap.get(newRequestKey))._inQueryResult = true;
	    } else {
		// n is still null here only for rows with ids, so messageId is set.
		if( n == null ) {
		    n = readNotification( messageId.intValue(), rs );
		    if(n == null) {
			continue;
		    }
		} else {
		    // idless requests are not tracked for delivery or action
		    n._isTrackingDelivery = false;
		    n._isTrackingAction = false;
		}
		printInfoLn( 10,IResource.getString( "READ_NEW_REQUEST" ) + n.toString() );
		_notificationIdMap.put( newRequestKey, n );
	    }
	}

	} finally {
	    // Release query resources.
	    rs.close();
	}
	// Committed after the result set is closed, including on a poll that read no rows.
	_scheduler.sqlCommit();
    }

    /**
     * Visits every tracked request once per poll. It sends due ones, handles ack timeouts, deletes
     * dead or vanished ones and collects the shortest pending delay into _minResendMillis for
     * work.
     */
    private void processRequests() {
	// Reset so that only deadlines found in this pass shorten the next interval.
	_minResendMillis = Long.MAX_VALUE;
	Iterator i = _notificationIdMap.values().iterator();
	while( i.hasNext() ) {
	    Notification n = (Notification)i.next();
	    printInfoLn( 10,IResource.getString( "PROCESSING_REQUEST", String.valueOf( n._id ) ) );

	    if( n._inQueryResult ) {
		// still there
		n._inQueryResult = false;

		// Any received ack is handled before the liveness and send decisions below.
		n.handleAckIfAny();
		boolean alive = n.isAlive( this._lastPollBeginMillis );	    
		// deleteRequestFromDb sets state 2 once the request is deleted. Such entries only wait for
		// removal at the bottom of the loop.
		if( n._state != 2 ) {
		    if( alive ) {
			// For example, a delay of 300 ms sends now if the scheduler accepts it through
			// pendNotification. A delay of 4000 ms caps _minResendMillis at 4000, so the next poll
			// is about 3.8 s away.
			long delay = n.timeToSendFromNow( _lastPollBeginMillis );
			// check if we should resend the message
			if( delay < 500 ) { // 500 millisecond tolerance
			    printInfoLn( 10,IResource.getString( "TIME_TO_SEND" ) );
			    if( this._scheduler.pendNotification( n ) ) {
				n.send();
			    }
			} else {
			    printInfoLn( 10,IResource.getString( "NOT_YET_TIME_TO_SEND" ) );
			    _minResendMillis = Math.min( this._minResendMillis, delay);
			}
		    }
		    if( n.requireConfirmation() && n.isWaitingForAck() ) {
			// An ack deadline within 500 ms calls the error handler with send id -1. A result of
			// INTERNAL_DEFAULT becomes fallback delivery; callErrHandler also returns that value
			// when no handler is configured or when its call fails.
			if( n.ackTimeoutFromNow(_lastPollBeginMillis) < 500 ) {
			    printInfoLn( 3,IResource.getString( "NOTIFIER_CONFIRM_TIMEOUT" ) );
			    int r = callErrHandler( n, -1 );
			    if(r == INTERNAL_DEFAULT ) {
				r = INTERNAL_FALLBACK_DELIVERY;
			    }
			    internalAction( r, n );
			} else {
			    printInfoLn( 10,IResource.getString( "NOTIFIER_WAITING_FOR_ACK" ) );
			}
		    } else {
			// Dead requests that are not waiting for an ack are deleted. The log line is skipped
			// when the last send failed.
			if( !alive ) { // clean the dead
			    if( ! n._lastSendFailed ) {                 // already invoked the handler
				printInfoLn( 10,IResource.getString( "NOTIFIER_DELETE_EXPIRED_REQUEST" ) );
			    }
			    deleteRequestFromDb( n );
			}
		    }
		}
	    } else {
		// Request no longer returned by the request cursor
		printInfoLn( 10,IResource.getString( "NOTIFIER_REQUEST_EXTINGUISHED" ) );
		// The cursor no longer returns this request, so it is deleted, or only marked when there
		// is no request_delete statement.
		deleteRequestFromDb( n );
	    }

	    // This is where entries leave the map. A request still waiting for an ack with time left
	    // shortens the next poll to that remaining time.
	    if( n._state == 2 ) {
		i.remove();
	    } else if( n.isWaitingForAck() ) {
		long ms = n.ackTimeoutFromNow( _lastPollBeginMillis );
		if( ms > 0 ) {
		    _minResendMillis = Math.min( _minResendMillis, ms );
		}
	    }
	}
    }

    /**
     * Returns at once for a request already in state 2, so repeated calls do not delete twice.
     */
    public void deleteRequestFromDb(  Notification n ) {
	if( n._state == 2 ) {
	    return;
	}

	// The state is set only once the delete has succeeded, so a failed delete keeps the entry in
	// the map and is tried again later.
	if( _requestDeleteStmt != null ) {
	    printInfoLn( 3, IResource.getString("NOTIFIER_REMOVE_REQUEST", String.valueOf( n._id) )  );
	    try {
		// The request id is bound to the delete statement's only expected marker.
		_requestDeleteStmt.setInt( REMOVE_PIDX_REQUEST_ID, n._id );
		_requestDeleteStmt.executeUpdate();
		_scheduler.sqlCommit();
		n._state = 2;
	    } catch(java.sql.SQLException e) {
		// FIXME: Handle error
		e.printStackTrace();
	    }
	} else {
	    // Without a delete statement the request is only marked, and the entry then leaves the map
	    // in processRequests. A row the cursor still returns is read again as a new request on the
	    // next poll.
	    n._state = 2;
	    printInfoLn( 10,IResource.getString( "NOT_REMOVE_REQUEST"  ));
	}
    }

    /**
     * Formats _dueMillis with java.sql.Time, which gives hh:mm:ss in the local time zone.
     */
    private void updateNextPollLabel() {
	java.sql.Time t = new java.sql.Time( _dueMillis );
	if ( _nextPollLabel != null ) {
	    _nextPollLabel.setText( "next poll: " + t.toString() );
	}
	printInfoLn( 10,IResource.getString( "NEXT_POLL", t.toString() )  );
    }

    /**
     * Runs on the GUI thread under the same lock as work. For example, changing the interval from
     * 30 to 60 moves a due time of 129800 to 159800.
     */
    private synchronized void setIntervalAndUpdateDueTime( int i ) {
	_dueMillis += (i - _pollEvery ) * 1000;
	_pollEvery = i;
	updateNextPollLabel();
    }

    /**
     * A zero due time makes the next work call poll whatever the schedule.
     */
    public synchronized void pollNow() {
	_dueMillis = 0;
    }

    /**
     * Stops nothing directly. work sees the flag on its next call and removes the notifier from
     * the scheduler.
     */
    public void shutdown() {
	if( _guiShown ) {
	    _guiFrame.dispose();
	}
	_shutdown = true;
    }

    private void shutdownWithoutGui() {
	_guiShown = false;
	shutdown();
    }

    /* Return the number of parameter marker in a statement. A statement 
     * may not be well formated.
     */
    public static int countParameters( String statement ) {
	// Counts ? markers outside quoted text. A ' or " opens a span that only the same character
	// closes. For example, "{? = call h(?, ?, '?')}" gives 3, and the out marker is included in
	// that count.
	int count = 0;
	char m = 0;
//process each character in the string
	for (int i=0; i < statement.length(); i++) { 
	    switch( statement.charAt(i) ) {
	    case '\'':
	    case '"':
		if( m==0 ) {
		    m = statement.charAt(i);
		} else {
		    if( m == statement.charAt(i) ) {
			m = 0;
		    }
		}
		break;
	    case '?':
		if( m==0 ) {
		    count++;
		}
		break;
	    default:
		break;
	    }
	}
	return count;
    }


    // Returns the value of the first (out) parameter
    public int callAckHandler( Notification n, Ack ack, int sendId ){
	int r = 0;
	if( _ackHandlerStmt == null ) {
	    return INTERNAL_DEFAULT;
	}

	try {
	  // send id, request id, code, device, respondent, action return, action, gateway, address, subject, content
	    if( _ackHandlerParamCount >= 2 ) {
		_ackHandlerStmt.setInt( 2, sendId );
		if( _ackHandlerParamCount >= 3 ) {
		    _ackHandlerStmt.setInt( 3, n._id );
		    if( _ackHandlerParamCount >= 4 ) {
			_ackHandlerStmt.setInt( 4, ack._code );
			if( _ackHandlerParamCount >= 5 ) {
			    _ackHandlerStmt.setString( 5, ack._device );
			    if( this._ackHandlerParamCount >= 6 ) {
				_ackHandlerStmt.setString( 6, ack._respondent );
				if( _ackHandlerParamCount >= 7 ){
				    _ackHandlerStmt.setString( 7, ack._actionReturn );
				    if( _ackHandlerParamCount >= 8 ) {
					_ackHandlerStmt.setString( 8, ack._action );
					if( _ackHandlerParamCount >= 9 ) {
					    _ackHandlerStmt.setString( 9, n._gateway.getName() );
					    if( _ackHandlerParamCount >= 10 ) {
						_ackHandlerStmt.setString( 10, n._address );
						if( _ackHandlerParamCount >= 11 ) {
						    _ackHandlerStmt.setString( 11, n._subject );
						    if( _ackHandlerParamCount >= 12 ) {
							_ackHandlerStmt.setString( 12, n._content );
						    }
						}
					    }
					}
				    }
				}
			    }
			}
		    }
		}
	    }
	    _ackHandlerStmt.executeUpdate();
	    // If the call fails, r stays 0, which equals INTERNAL_DEFAULT.
	    r = _ackHandlerStmt.getInt( 1 );
	    _scheduler.sqlCommit();
	} catch( java.sql.SQLException e ) {
	    // FIXME: Handle error
	    e.printStackTrace();
	}
	return r;
    }

    // Returns the value of the first (out) parameter
    public int callErrHandler( Notification n, int sendId ) {
	int r = 0;
	if( _errHandlerStmt == null ) {
	    return INTERNAL_DEFAULT;
	}
	try {
      // send id, request id, gateway, address, subject, content
	    if( _errHandlerParamCount >= 2 ) {
		_errHandlerStmt.setInt( 2, sendId );
		if( _errHandlerParamCount >= 3 ) {
		    _errHandlerStmt.setInt( 3, n._id );
		    if( _errHandlerParamCount >= 4 ) {
			_errHandlerStmt.setString( 4, n._gateway.getName() );
			if( _errHandlerParamCount >= 5 ) {
			    _errHandlerStmt.setString( 5, n._address );
			    if( _errHandlerParamCount >= 6 ) {
				_errHandlerStmt.setString( 6, n._subject );
				if( _errHandlerParamCount >= 7 ) {
				    _errHandlerStmt.setString( 7, n._content );
				}
			    }
			}
		    }
		}
	    }
	    _errHandlerStmt.executeUpdate();
	    r = _errHandlerStmt.getInt( 1 );
	    _scheduler.sqlCommit();
	} catch( java.sql.SQLException  e ){
	    // FIXME: Handle error
	    e.printStackTrace();
	}
	return r;
    }

    /**
     * Codes other than 2 and 3 do nothing here.
     */
    public void internalAction( int action, Notification n ) {
	switch( action ) {
	case INTERNAL_DELETE_REQUEST:
	    deleteRequestFromDb( n );
	    break;
	case INTERNAL_FALLBACK_DELIVERY:
	    n.fallBackSend();
	    break;
	}
    }

    /**
     * new Integer(String) throws NumberFormatException on non-numeric text. Only requests with ids
     * can be found this way, since requests without ids are keyed by text.
     */
    public Notification getNotification( String id) {
	return (Notification)_notificationIdMap.get( new Integer( id ) );
    }

    public Notification getNotification( int id ) {
	return (Notification)_notificationIdMap.get( new Integer( id ) );
    }

    /**
     * Must be set before work or disconnectDB runs, since both use it without a null check.
     */
    public void setScheduler( Scheduler s ) {
	_scheduler = s;
    }

    public Scheduler getScheduler() {
	return this._scheduler;
    }

    // --- Static variables -----------------------------------------------
    private static int _nextId = 0;

    // --- fields ---------------------------------------------------------
    // General properties
    private int _id;

    // Copy of tag parameters
    private String _connectString;
    private boolean _isSharedConn;
    private int    _isolation;
    /**
     * In seconds; changed at runtime by the interval slider.
     */
    private int    _pollEvery;
    private String _gui;

    private String _beginConnection;
    private String _beginPoll;
    private String _shutdownQuery;
    private String _requestCursor;
    private String _requestDelete;
    private String _ackHandler;
    private String _errHandler;
    private String _endPoll;
    private String _endConnection;
    /**
     * Total ? markers in each handler's text, the out parameter included.
     */
    private int _ackHandlerParamCount;
    private int _errHandlerParamCount;

    // Private databse statements
    private java.sql.PreparedStatement _beginPollStmt;
    private java.sql.PreparedStatement _shutdownQueryStmt;
    private java.sql.PreparedStatement _requestCursorStmt;
    private java.sql.PreparedStatement _requestDeleteStmt;
    private java.sql.CallableStatement _ackHandlerStmt;
    private java.sql.CallableStatement _errHandlerStmt;
    private java.sql.PreparedStatement _endPollStmt;

    // Temporary variable
    private boolean _shutdown;
    private JFrame _guiFrame;
    private JLabel _nextPollLabel;
    /**
     * Tells shutdown whether there is a frame to dispose.
     */
    private boolean _guiShown;

    private long _lastPollBeginMillis;      // mark the time we last looked into the DB
    /**
     * work polls only when its time is strictly later than this. Guarded by this object's lock.
     */
    private long _dueMillis;
    /**
     * Shortest resend delay or remaining ack time, in ms, found in the last processRequests pass.
     * It caps the next poll interval, and MAX_VALUE means there is none.
     */
    private long _minResendMillis;

    private Map _notificationIdMap;         // Map: request id (Integer) or idless request text -> Notification
    /**
     * Set only by fini.
     */
    private boolean _finiing = false;
    private Scheduler _scheduler;
}
