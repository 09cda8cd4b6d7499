package welredex.ml.monitor;

public class CSVFileResources extends Resources implements ICSVFileResources {

    static final Object _contents[][] = {
        {"1","sync"}, 		// col 0
        {"2","active"},		// col 1
        {"3","completed"},	// col 2
        {"4","user"},		// col 3
        {"5","version"},	// col 4
        {"6","start_time"},	// col 5
        {"7","duration"},	// col 6
        {"8","sync_request"},		// col 7
        {"9","authenticate_user"},	// col 8
        {"10","begin_sync"},		// col 9
        {"11","upload"},			// col 10
        {"12","prepare_for_download"}, // col 11
        {"13","download"},			// col 12
        {"14","end_sync"},			// col 13
        {"15","upload_warnings"},	// col 14
        {"16","upload_errors"},		// col 15
        {"17","upload_inserted_rows"},		// col 16
        {"18","upload_deleted_rows"},		// col 17
        {"19","upload_updated_rows"},		// col 18
        {"20","conflicted_inserts"},		// col 19
        {"21","conflicted_deletes"},		// col 20
        {"22","conflicted_updates"},		// col 21
        {"23","ignored_inserts"},			// col 22
        {"24","ignored_deletes"},			// col 23
        {"25","ignored_updates"},			// col 24
        {"26","upload_bytes"},				// col 25
        {"27","upload_deadlocks"},			// col 26
        {"28","download_warnings"},			// col 27
        {"29","download_errors"},			// col 28
        {"30","download_fetched_rows"},		// col 29
        {"31","download_deleted_rows"},		// col 30
        {"32","download_filtered_rows"},	// col 31
        {"33","download_bytes"},			// col 32
        {"34","sync_warnings"},				// col 33
        {"35","sync_errors"},				// col 34
        {"36","sync_deadlocks"},			// col 35
        {"37","sync_tables"},				// col 36
        {"38","connection_retries"},		// col 37
        {"39","export_time"},				// col 38
        {"40","table_name"}					// col 39
     };

    public Object[][] getContents() 
	{
		return _contents;
	}
}
