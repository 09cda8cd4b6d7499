package welredex.ml.design.event;

/**
 *	This interface defines the names of all of the Mobilink events. Some
 *	events occur at the connection level, while others occur at the table
 *	level. If an event occurs at the connection level, then on the MLEvent
 *	object, the table name will be null or empty. If the table name is
 *	non-empty, then the event is a table-level event.
 *
 */

public interface MLEventName
{
	/**
	 * These values are what MLEventID.getEventName returns and what the marshaller writes as the
	 * id attribute. Changing one changes the stored XML, and files written with the old value will
	 * no longer resolve to an event.
	 */
	String AUTHENTICATE_FILE_TRANSFER = "authenticate_file_transfer";
	String AUTHENTICATE_PARAMETERS = "authenticate_parameters";
	String AUTHENTICATE_USER = "authenticate_user";
	String AUTHENTICATE_USER_HASHED = "authenticate_user_hashed";
	String BEGIN_CONNECTION = "begin_connection";
	String BEGIN_CONNECTION_AUTOCOMMIT = "begin_connection_autocommit";
	/**
	 * A name shared by a connection event and a table event, such as this one, appears only once
	 * here; MLEventID tells the two apart by kind.
	 */
	String BEGIN_DOWNLOAD = "begin_download";
	String BEGIN_DOWNLOAD_DELETES = "begin_download_deletes";
	String BEGIN_DOWNLOAD_ROWS = "begin_download_rows";
	String BEGIN_PUBLICATION = "begin_publication";
	String BEGIN_SYNCHRONIZATION = "begin_synchronization";
	String BEGIN_UPLOAD = "begin_upload";
	String BEGIN_UPLOAD_DELETES = "begin_upload_deletes";
	String BEGIN_UPLOAD_ROWS = "begin_upload_rows";
	String DOWNLOAD_CURSOR = "download_cursor";
	String DOWNLOAD_DELETE_CURSOR = "download_delete_cursor";
	String DOWNLOAD_STATISTICS = "download_statistics";
	String END_CONNECTION = "end_connection";
	String END_DOWNLOAD = "end_download";
	String END_DOWNLOAD_DELETES = "end_download_deletes";
	String END_DOWNLOAD_ROWS = "end_download_rows";
	String END_PUBLICATION = "end_publication";
	String END_SYNCHRONIZATION = "end_synchronization";
	String END_UPLOAD = "end_upload";
	String END_UPLOAD_DELETES = "end_upload_deletes";
	String END_UPLOAD_ROWS = "end_upload_rows";
	String HANDLE_DOWNLOAD_DATA = "handle_DownloadData";
	String HANDLE_ERROR = "handle_error";
	String HANDLE_ODBC_ERROR = "handle_odbc_error";
	String HANDLE_UPLOAD_DATA = "handle_UploadData";
	String MODIFY_ERROR_MESSAGE = "modify_error_message";
	String MODIFY_LAST_DOWNLOAD_TIMESTAMP = "modify_last_download_timestamp";
	String MODIFY_NEXT_LAST_DOWNLOAD_TIMESTAMP = "modify_next_last_download_timestamp";
	String MODIFY_USER = "modify_user";
	String PREPARE_FOR_DOWNLOAD = "prepare_for_download";
	String REPORT_ERROR = "report_error";
	String REPORT_ODBC_ERROR = "report_odbc_error";
	String RESOLVE_CONFLICT = "resolve_conflict";
	String SYNCHRONIZATION_STATISTICS = "synchronization_statistics";
	String TIME_STATISTICS = "time_statistics";
	String UPLOAD_DELETE = "upload_delete";
	String UPLOAD_FETCH = "upload_fetch";
	String UPLOAD_FETCH_COLUMN_CONFLICT = "upload_fetch_column_conflict";
	String UPLOAD_INSERT = "upload_insert";
	String UPLOAD_NEW_ROW_INSERT = "upload_new_row_insert";
	String UPLOAD_OLD_ROW_INSERT = "upload_old_row_insert";
	String UPLOAD_STATISTICS = "upload_statistics";
	String UPLOAD_UPDATE = "upload_update";

}
