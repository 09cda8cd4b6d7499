// Stand-in for the sync server's message texts (welredex.ml.jdbcodbc) used by the notifier.
package welredex.ml.jdbcodbc;

import java.text.MessageFormat;
import java.util.Map;

/** Message texts by key; {0}, {1} take the arguments. */
public class IResource {
    private static final Map<String, String> TEXTS = Map.ofEntries(
        Map.entry("CONNECTED_TO_DB", "Connected to the database"),
        Map.entry("DISCONNECTED_FROM_DB", "Disconnected from the database"),
        Map.entry("DB_CONN_FAILED", "Could not connect to the database"),
        Map.entry("DB_COMMIT", "Commit"),
        Map.entry("RECONNECTING_TO_DB", "Connection to the database lost, reconnecting"),
        Map.entry("FAILED_TO_RECONNECT", "Could not reconnect to the database after {0} attempts"),
        Map.entry("MOBILINK_NOTIFIER_TITLE", "Notifier "),
        Map.entry("GATEWAY_NOT_FOUND", "No gateway named \"{0}\""),
        Map.entry("MGR_INVALID_YES_NO_VALUE", "Property {0} of {1} must be yes or no"),
        Map.entry("NEXT_POLL", "Next poll at {0}"),
        Map.entry("DT_INVALID_TAG", "Unknown device tracker property \"{0}\""),
        Map.entry("DT_NO_DELIVERY_PATH", "No way left to deliver to {0}"),
        Map.entry("DT_NO_SMTP_GATEWAY", "Device tracker {0}: no SMTP gateway named \"{1}\""),
        Map.entry("DT_NO_SYNC_GATEWAY", "Device tracker {0}: no sync gateway named \"{1}\""),
        Map.entry("DT_NO_UDP_GATEWAY", "Device tracker {0}: no UDP gateway named \"{1}\""),
        Map.entry("NOTIFIER_INVALID_TAG", "Unknown notifier property \"{0}\""),
        Map.entry("NOTIFIER_MISSING_REQ_CURSOR", "Notifier {0} has no request_cursor"),
        Map.entry("NOTIFIER_TOO_MANY", "Too many notifiers"),
        Map.entry("NOTIFIER_INVALID_ISO", "Invalid isolation level {0}: use 0 to 3"),
        Map.entry("NOTIFIER_IDLESS_CANT_HAVE_RQ_DELETE",
            "A request_cursor without an id column cannot have a request_delete"),
        Map.entry("NOTIFIER_RC_INVALID_COLUMN_COUNT", "The request_cursor must return 4 to 7 columns"),
        Map.entry("REQ_CUR_PREPARE_FAILED", "Could not prepare the request_cursor"),
        Map.entry("NOTIFIER_POLL", "Polling"),
        Map.entry("NOTIFIER_EXEC_BEGIN_POLL", "Running begin_poll"),
        Map.entry("NOTIFIER_EXEC_END_POLL", "Running end_poll"),
        Map.entry("NOTIFIER_EXEC_SHUTDOWN_QUERY", "Running shutdown_query"),
        Map.entry("NOTIFIER_CONFIRM_TIMEOUT", "No confirmation in time"),
        Map.entry("NOTIFIER_WAITING_FOR_ACK", "Waiting for a confirmation"),
        Map.entry("NOTIFIER_DELETE_EXPIRED_REQUEST", "Deleting an expired request"),
        Map.entry("NOTIFIER_REQUEST_EXTINGUISHED", "The request is gone from the request_cursor"),
        Map.entry("NOTIFIER_REMOVE_REQUEST", "Removing request {0}"),
        Map.entry("NOTIFIER_DEACTIVATE_UDP_ADDRESS", "Delivery to {0} at UDP address {1} failed, deactivating it"),
        Map.entry("NOTIFIER_READING_IDLESS_REQUEST", "Reading a request without id"),
        Map.entry("NOT_REMOVE_REQUEST", "No request_delete: the request stays"),
        Map.entry("NOT_YET_TIME_TO_SEND", "Not yet time to send"),
        Map.entry("TIME_TO_SEND", "Time to send"),
        Map.entry("PROCESSING_REQUEST", "Processing request {0}"),
        Map.entry("READING_REQUEST", "Reading request {0}"),
        Map.entry("READ_NEW_REQUEST", "New request: "),
        Map.entry("READ_SEEN_REQUEST", "Request already known"));

    public static String getString(String key, Object... args) {
        String text = TEXTS.get(key);
        return text == null ? key : MessageFormat.format(text, args);
    }
}
