/*
 * Defines two fixed sets of event identifiers, connection events and table events. Each constant
 * is built through one of two private subclasses, which set its kind and prefix its name with c_
 * or t_. The static initializer gives every constant its array position as an ordinal and indexes
 * it by plain event name in a map for its kind. Lookups go through kindOf, by ordinal or by name.
 * Equality, hashing and printing all use the prefixed unique name, so a name shared by both kinds
 * still gives two distinct IDs.
 */
package welredex.ml.design.event;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Implementing MLEventName lets the constants below use its name strings unqualified; the raw
 * Comparable is why compareTo takes an Object.
 */
public abstract class MLEventID
	implements Comparable, MLEventName
{
	/**
	 * Each connection constant passes only a name, so the varargs parameter array it stores is
	 * empty, not null.
	 */
	public static final MLEventID C_AUTHENTICATE_FILE_TRANSFER = new CID( AUTHENTICATE_FILE_TRANSFER );
	public static final MLEventID C_AUTHENTICATE_PARAMETERS = new CID( AUTHENTICATE_PARAMETERS );
	public static final MLEventID C_AUTHENTICATE_USER = new CID( AUTHENTICATE_USER );
	public static final MLEventID C_AUTHENTICATE_USER_HASHED = new CID( AUTHENTICATE_USER_HASHED );
	public static final MLEventID C_BEGIN_CONNECTION = new CID( BEGIN_CONNECTION );
	public static final MLEventID C_BEGIN_CONNECTION_AUTOCOMMIT = new CID( BEGIN_CONNECTION_AUTOCOMMIT );
	public static final MLEventID C_BEGIN_DOWNLOAD = new CID( BEGIN_DOWNLOAD );
	public static final MLEventID C_BEGIN_PUBLICATION = new CID( BEGIN_PUBLICATION );
	public static final MLEventID C_BEGIN_SYNCHRONIZATION = new CID( BEGIN_SYNCHRONIZATION );
	public static final MLEventID C_BEGIN_UPLOAD = new CID( BEGIN_UPLOAD );
	public static final MLEventID C_DOWNLOAD_STATISTICS = new CID( DOWNLOAD_STATISTICS );
	public static final MLEventID C_END_CONNECTION = new CID( END_CONNECTION );
	public static final MLEventID C_END_DOWNLOAD = new CID( END_DOWNLOAD );
	public static final MLEventID C_END_PUBLICATION = new CID( END_PUBLICATION );
	public static final MLEventID C_END_SYNCHRONIZATION = new CID( END_SYNCHRONIZATION );
	public static final MLEventID C_END_UPLOAD = new CID( END_UPLOAD );
	public static final MLEventID C_HANDLE_DOWNLOAD_DATA = new CID( HANDLE_DOWNLOAD_DATA );
	public static final MLEventID C_HANDLE_ERROR = new CID( HANDLE_ERROR );
	public static final MLEventID C_HANDLE_ODBC_ERROR = new CID( HANDLE_ODBC_ERROR );
	public static final MLEventID C_HANDLE_UPLOAD_DATA = new CID( HANDLE_UPLOAD_DATA );
	public static final MLEventID C_MODIFY_ERROR_MESSAGE = new CID( MODIFY_ERROR_MESSAGE );
	public static final MLEventID C_MODIFY_LAST_DOWNLOAD_TIMESTAMP = new CID( MODIFY_LAST_DOWNLOAD_TIMESTAMP );
	public static final MLEventID C_MODIFY_NEXT_LAST_DOWNLOAD_TIMESTAMP = new CID( MODIFY_NEXT_LAST_DOWNLOAD_TIMESTAMP );
	public static final MLEventID C_MODIFY_USER = new CID( MODIFY_USER );
	public static final MLEventID C_PREPARE_FOR_DOWNLOAD = new CID( PREPARE_FOR_DOWNLOAD );
	public static final MLEventID C_REPORT_ERROR = new CID( REPORT_ERROR );
	public static final MLEventID C_REPORT_ODBC_ERROR = new CID( REPORT_ODBC_ERROR );
	public static final MLEventID C_SYNCHRONIZATION_STATISTICS = new CID( SYNCHRONIZATION_STATISTICS );
	public static final MLEventID C_TIME_STATISTICS = new CID( TIME_STATISTICS );
	public static final MLEventID C_UPLOAD_STATISTICS = new CID( UPLOAD_STATISTICS );

	/**
	 * 	Kept in alphabetical order by name; the index becomes each event's ordinal.
	 */
	private static final MLEventID[] C_VALUES =
	{
		C_AUTHENTICATE_FILE_TRANSFER,
		C_AUTHENTICATE_PARAMETERS,
		C_AUTHENTICATE_USER,
		C_AUTHENTICATE_USER_HASHED,
		C_BEGIN_CONNECTION,
		C_BEGIN_CONNECTION_AUTOCOMMIT,
		C_BEGIN_DOWNLOAD,
		C_BEGIN_PUBLICATION,
		C_BEGIN_SYNCHRONIZATION,
		C_BEGIN_UPLOAD,
		C_DOWNLOAD_STATISTICS,
		C_END_CONNECTION,
		C_END_DOWNLOAD,
		C_END_PUBLICATION,
		C_END_SYNCHRONIZATION,
		C_END_UPLOAD,
		C_HANDLE_DOWNLOAD_DATA,
		C_HANDLE_ERROR,
		C_HANDLE_ODBC_ERROR,
		C_HANDLE_UPLOAD_DATA,
		C_MODIFY_ERROR_MESSAGE,
		C_MODIFY_LAST_DOWNLOAD_TIMESTAMP,
		C_MODIFY_NEXT_LAST_DOWNLOAD_TIMESTAMP,
		C_MODIFY_USER,
		C_PREPARE_FOR_DOWNLOAD,
		C_REPORT_ERROR,
		C_REPORT_ODBC_ERROR,
		C_SYNCHRONIZATION_STATISTICS,
		C_TIME_STATISTICS,
		C_UPLOAD_STATISTICS
	};

	/**
	 * Several table constants reuse connection names, such as BEGIN_DOWNLOAD; they stay distinct
	 * from the c_ constants because TID prefixes t_ instead.
	 */
	public static final MLEventID T_BEGIN_DOWNLOAD = new TID( BEGIN_DOWNLOAD );
	public static final MLEventID T_BEGIN_DOWNLOAD_DELETES = new TID( BEGIN_DOWNLOAD_DELETES );
	public static final MLEventID T_BEGIN_DOWNLOAD_ROWS = new TID( BEGIN_DOWNLOAD_ROWS );
	public static final MLEventID T_BEGIN_SYNCHRONIZATION = new TID( BEGIN_SYNCHRONIZATION );
	public static final MLEventID T_BEGIN_UPLOAD = new TID( BEGIN_UPLOAD );
	public static final MLEventID T_BEGIN_UPLOAD_DELETES = new TID( BEGIN_UPLOAD_DELETES );
	public static final MLEventID T_BEGIN_UPLOAD_ROWS = new TID( BEGIN_UPLOAD_ROWS );
	public static final MLEventID T_DOWNLOAD_CURSOR = new TID( DOWNLOAD_CURSOR );
	public static final MLEventID T_DOWNLOAD_DELETE_CURSOR = new TID( DOWNLOAD_DELETE_CURSOR );
	public static final MLEventID T_DOWNLOAD_STATISTICS = new TID( DOWNLOAD_STATISTICS );
	public static final MLEventID T_END_DOWNLOAD = new TID( END_DOWNLOAD );
	public static final MLEventID T_END_DOWNLOAD_DELETES = new TID( END_DOWNLOAD_DELETES );
	public static final MLEventID T_END_DOWNLOAD_ROWS = new TID( END_DOWNLOAD_ROWS );
	public static final MLEventID T_END_SYNCHRONIZATION = new TID( END_SYNCHRONIZATION );
	public static final MLEventID T_END_UPLOAD = new TID( END_UPLOAD );
	public static final MLEventID T_END_UPLOAD_DELETES = new TID( END_UPLOAD_DELETES );
	public static final MLEventID T_END_UPLOAD_ROWS = new TID( END_UPLOAD_ROWS );
	public static final MLEventID T_RESOLVE_CONFLICT = new TID( RESOLVE_CONFLICT );
	public static final MLEventID T_SYNCHRONIZATION_STATISTICS = new TID( SYNCHRONIZATION_STATISTICS );
	public static final MLEventID T_TIME_STATISTICS = new TID( TIME_STATISTICS );
	public static final MLEventID T_UPLOAD_DELETE = new TID( UPLOAD_DELETE );
	public static final MLEventID T_UPLOAD_FETCH = new TID( UPLOAD_FETCH );
	public static final MLEventID T_UPLOAD_FETCH_COLUMN_CONFLICT = new TID( UPLOAD_FETCH_COLUMN_CONFLICT );
	public static final MLEventID T_UPLOAD_INSERT = new TID( UPLOAD_INSERT );
	public static final MLEventID T_UPLOAD_NEW_ROW_INSERT = new TID( UPLOAD_NEW_ROW_INSERT );
	public static final MLEventID T_UPLOAD_OLD_ROW_INSERT = new TID( UPLOAD_OLD_ROW_INSERT );
	public static final MLEventID T_UPLOAD_STATISTICS = new TID( UPLOAD_STATISTICS );
	public static final MLEventID T_UPLOAD_UPDATE = new TID( UPLOAD_UPDATE );

	/**
	 * 	Kept in alphabetical order by name; the index becomes each event's ordinal.
	 */
	private static final MLEventID[] T_VALUES =
	{
		T_BEGIN_DOWNLOAD,
		T_BEGIN_DOWNLOAD_DELETES,
		T_BEGIN_DOWNLOAD_ROWS,
		T_BEGIN_SYNCHRONIZATION,
		T_BEGIN_UPLOAD,
		T_BEGIN_UPLOAD_DELETES,
		T_BEGIN_UPLOAD_ROWS,
		T_DOWNLOAD_CURSOR,
		T_DOWNLOAD_DELETE_CURSOR,
		T_DOWNLOAD_STATISTICS,
		T_END_DOWNLOAD,
		T_END_DOWNLOAD_DELETES,
		T_END_DOWNLOAD_ROWS,
		T_END_SYNCHRONIZATION,
		T_END_UPLOAD,
		T_END_UPLOAD_DELETES,
		T_END_UPLOAD_ROWS,
		T_RESOLVE_CONFLICT,
		T_SYNCHRONIZATION_STATISTICS,
		T_TIME_STATISTICS,
		T_UPLOAD_DELETE,
		T_UPLOAD_FETCH,
		T_UPLOAD_FETCH_COLUMN_CONFLICT,
		T_UPLOAD_INSERT,
		T_UPLOAD_NEW_ROW_INSERT,
		T_UPLOAD_OLD_ROW_INSERT,
		T_UPLOAD_STATISTICS,
		T_UPLOAD_UPDATE
	};

	private static final Logger logger = PackageLogger.logger;
	private static final String C_PREFIX = "c_";
	private static final String T_PREFIX = "t_";
	/**
	 * Keyed by the plain event name, one map per kind. They are filled only by the static block
	 * below, which must stay after these declarations because static initializers run in textual
	 * order.
	 */
	private static final HashMap<String, MLEventID> C_MAP = new HashMap<String, MLEventID>();
	private static final HashMap<String, MLEventID> T_MAP = new HashMap<String, MLEventID>();

	/**
	 * All set once by the constructor, except _ordinal, which the static block assigns after the
	 * constant has been created.
	 */
	private boolean _connEvent;
	private String _eventName;
	private String _uniqueName;
	private int _ordinal;
	private MLEventParameter[] _parameters;
	/**
	 * Computed once from _uniqueName in the constructor; equals also depends only on _uniqueName,
	 * so the two agree.
	 */
	private int _hashCode;

	/**
	 * Runs after both constant arrays and both maps exist, so every constant listed in an array
	 * gets an ordinal and a map entry.
	 */
	static
	{
		int i;
		MLEventID val;

		for ( i = 0; i < C_VALUES.length; ++i )
		{
			val = C_VALUES[ i ];
			// The ordinal is just the array index, so inserting or removing an entry shifts the
			// ordinals of every later entry. That changes both the compareTo order and what
			// kindOf(int) returns for those numbers.
			val.setOrdinal( i );
			C_MAP.put( val.getEventName(), val );
		}

		for ( i = 0; i < T_VALUES.length; ++i )
		{
			val = T_VALUES[ i ];
			val.setOrdinal( i );
			T_MAP.put( val.getEventName(), val );
		}

	}

	/**
	 * Private, so only the nested CID and TID classes can create instances; that keeps the set of
	 * IDs fixed to the constants above.
	 */
	private MLEventID( boolean connEvent, String eventName, String uniqueName,
										 MLEventParameter... parameters )
	{
		_connEvent = connEvent;
		_eventName = eventName;
		_uniqueName = uniqueName;
		_parameters = parameters;
		_hashCode = ObjectHelper.hashCode( 17, _uniqueName );
	}

	//	Comparable

	/**
	 * 	Connection events sort before table events; within each kind,
	 * 	events sort by ordinal.
	 */

	public int compareTo( final Object obj )
	{
		int answer;
		// Passing anything other than an MLEventID throws ClassCastException, and passing null
		// throws NullPointerException when the field is read.
		MLEventID id = ( MLEventID ) obj;

		if ( _connEvent == id._connEvent )
			answer = _ordinal - id._ordinal;
		else if ( _connEvent && !id._connEvent )
			answer = -1;
		else
			answer = 1;

		return answer;
	}

	//	Object

	public boolean equals( final Object other )
	{
		// Compares prefixed unique names, so C_BEGIN_DOWNLOAD ("c_begin_download") never equals
		// T_BEGIN_DOWNLOAD ("t_begin_download"), even though getEventName returns the same string
		// for both.
		return
			other instanceof MLEventID
			&&
			StringHelper.equals( _uniqueName, ( ( MLEventID ) other )._uniqueName );
	}

	public String getEventName()
	{
		return _eventName;
	}

	public MLEventParameter[] getParameters()
	{
		return _parameters;
	}

	public int getOrdinal()
	{
		return _ordinal;
	}

	public String getUniqueName()
	{
		return _uniqueName;
	}

	public int hashCode()
	{
		return _hashCode;
	}

	public boolean isConnectionEvent()
	{
		return _connEvent;
	}

	/**
	 *	Returns an array with all of the known connection events, in
	 *	alphabetical order by name.
	 *
	 *	@return an array with all of the known connection events, in
	 * 		alphabetical order by name.
	 */
	public static MLEventID[] getConnectionEvents()
	{
		// Returns the backing array itself, not a copy; storing into it changes what kindOf(int)
		// finds for every caller.
		return C_VALUES;
	}

	public static List<MLEventID> getConnectionEventsAsList()
	{
		// Builds a new list on each call, so changes to it leave the shared array untouched.
		List<MLEventID> answer = new ArrayList<MLEventID>( C_VALUES.length );
		for ( int i = 0; i < C_VALUES.length; ++i )
			answer.add( C_VALUES[ i ] );

		return answer;
	}

	public static MLEventID[] getTableEvents()
	{
		return T_VALUES;
	}

	public static List<MLEventID> getTableEventsAsList()
	{
		List<MLEventID> answer = new ArrayList<MLEventID>( T_VALUES.length );
		for ( int i = 0; i < T_VALUES.length; ++i )
			answer.add( T_VALUES[ i ] );

		return answer;
	}

	public static MLEventID kindOf( final int ordinal, final boolean isConnEvent )
	{
		// The boolean picks the table, so the same ordinal means different events per kind:
		// ordinal 0 is C_AUTHENTICATE_FILE_TRANSFER for connections and T_BEGIN_DOWNLOAD for
		// tables.
		MLEventID[] arr = isConnEvent ? C_VALUES : T_VALUES;

		MLEventID answer;

		// Out-of-range ordinals yield null instead of throwing: connection ordinals run 0 to 29
		// and table ordinals 0 to 27, so 29 returns null for table events.
		if ( ordinal < 0 || ordinal >= arr.length )
			answer = null;
		else
			answer = arr[ ordinal ];

		return answer;
	}

	public static MLEventID kindOf( final String eventName,
																 final boolean isConnEvent )
	{
		MLEventID answer;

		// Null or empty names return null before any map is consulted.
		if ( StringHelper.isEmptyOrNull( eventName ) )
			answer = null;
		else
		{
			HashMap<String, MLEventID> map = isConnEvent ? C_MAP : T_MAP;
			// The input is lowercased before the lookup, so "BEGIN_UPLOAD" with isConnEvent false
			// finds T_BEGIN_UPLOAD, while with true it finds C_BEGIN_UPLOAD.
			answer = map.get( eventName.toLowerCase() );
		}

		return answer;
	}

	private void setOrdinal( final int ordinal )
	{
		_ordinal = ordinal;
	}

	//	Object

	public String toString()
	{
		return _uniqueName;
	}

	private static class CID
		extends MLEventID
	{
		private CID( String eventName,
											 MLEventParameter... parameters )
		{
			// C_PREFIX is a compile-time constant, so it is already set here even though it is
			// declared after the constants that call this constructor.
			super( true, eventName, C_PREFIX + eventName, parameters );
		}
	}

	private static class TID
		extends MLEventID
	{
		private TID( String eventName,
											 MLEventParameter... parameters )
		{
			// Marks the ID as a table event, which makes it sort after every connection event in
			// compareTo.
			super( false, eventName, T_PREFIX + eventName, parameters );
		}
	}

}
