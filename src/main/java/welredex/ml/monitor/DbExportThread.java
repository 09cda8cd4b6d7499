/*
 * Runs one database export on its own thread. The constructor stores the connection, status,
 * listener, overwrite flag and both table names, and run hands all of them unchanged to a single
 * DatabaseExchange export call.
 */
package welredex.ml.monitor;

import java.sql.Connection;

class DbExportThread extends Thread {

	/**
	 * Each thread builds its own DatabaseExchange, so two export threads never share one exporter
	 * object.
	 */
	protected DatabaseExchange _format = new DatabaseExchange();
	protected Connection _connection;
	protected MLStatus _status;
	protected MLStatusFormatListener _listener;
	protected boolean _removeExisting;
	protected String _masterName;
	protected String _detailsName;

    DbExportThread(Connection connection, MLStatus db,
    		MLStatusFormatListener listener,  boolean removeExisting,
    			String masterName,  String detailsName) {
        super();
        _connection = connection;
        _status = db;
        _listener = listener;
        _masterName = masterName;
        _detailsName = detailsName;
        _removeExisting = removeExisting;
        // A fixed name makes this thread easy to find in thread dumps and debuggers.
        this.setName("DbExportThread");
    }
    
    public void run() {
    	_format.export(_connection, _status, _listener, _removeExisting, _masterName, _detailsName);
	}
}
