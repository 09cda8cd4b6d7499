/*
 * Supplies the English text of the synchronization properties dialog as key and string pairs, with
 * numeric string keys from 0 to 45 and no 41.
 */
package welredex.ml.monitor;

public class SyncPropertyResources extends Resources
    implements ISyncPropertyResources {

    /**
     * Keys 19 to 21 name the upload, download and synchronization groups, while labels 22 to 38
     * follow the order of the Stats indexes: upload 2 to 13, download 16 to 18, then sync tables
     * and connection retries.
     */
    static final Object[][] _contents = {
        {"0", "This dialog displays properties of a MobiLink synchronization." },
        {"1", "Synchronization Properties"},
        {"2", "General"},
        {"19", "Upload"},
        {"20", "Download"},
        {"21", "Synchronization"},
        {"3", "Start time:"},
        {"4", "End time:"},
        {"5", "Overall Synchronization Statistics"},
        {"6", "Synchronization Phase Statistics"},
        {"7", "Sync request:"},
        {"8", "Authenticate User:"},
        {"17", "Begin synchronization:"},
        {"18", "Upload:"},
        {"14", "Prepare for download:"},
        {"9", "Download:"},
        {"10", "End synchronization:"},
        {"45", "Sync:"},
        {"11", "Worker thread:"},
        {"12", "Number of errors:"},
        {"13", "Number of warnings:"},
        {"15", "User:"},
        {"16", "Version:"},
        {"22", "Inserted rows:"},
        {"23", "Deleted rows:"},
        {"24", "Updated rows:"},
        {"25", "Conflicted inserts:"},
        {"26", "Conflicted deletes:"},
        {"27", "Conflicted updates:"},
        {"28", "Ignored inserts:"},
        {"29", "Ignored deletes:"},
        {"30", "Ignored updates:"},
        {"31", "Total bytes:"},
        {"32", "Deadlocks:"},
        {"33", "Total rows:"},
        {"34", "Rows fetched:"},
        {"35", "Rows for delete:"},
        {"36", "Filtered rows:"},
        {"37", "Number of tables:"},
        {"38", "Connection retries:"},
        {"39", "Statistics"},
        {"40", "&Statistics for:"},
        {"42", "All tables"},
        {"43", "Completed:"},
        {"44", "Active:"}
    };

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object [][] getContents() {
        return _contents;
    }

}
