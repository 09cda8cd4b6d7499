/*
 * Routes QAnywhere message delivery to a Web Service listener: each received message is wrapped in
 * a result built with the shared manager, type map and logger, then passed to the listener's
 * result or exception callback. setWSListener and initialize must both run before any message
 * arrives, because every callback uses the listener and the logger.
 */
package welredex.qanywhere.ws;

import welredex.qanywhere.client.QABinaryMessage;
import welredex.qanywhere.client.QAException;
import welredex.qanywhere.client.QAManagerBase;
import welredex.qanywhere.client.QAMessage;
import welredex.qanywhere.client.QAMessageListener;

/**
 * Used as a listener for all types of Web Service messages. 
 */

public class WSBaseListener implements QAMessageListener {

	private WSLogger _wsLogger;
	private WSListener _listener;
	private QAManagerBase _mgr;
	private WSTypeMap _typeMap;

	protected WSBaseListener() {
		_listener = null;
		_wsLogger = null;
		_mgr = null;
		_typeMap = null;
	}
	
	/**
	 * Receives incoming messages as a QAMessageListener and sends the
	 * associated Web Service result to its WSListener.
	 */
	public void onMessage(QAMessage qaMessage) {
		WSResult wsResult = null;
		try {
			wsResult = new WSResult(_mgr, _typeMap);
			wsResult.setLogger(_wsLogger);
			wsResult.setQAMessage((QABinaryMessage)qaMessage);
			_wsLogger.log("WSBaseListener.onMessage received response, requestID " + wsResult.getRequestID() + ", messageID " + qaMessage.getMessageID(), 3);
			_listener.onResult(wsResult);
		}
		catch (QAException e) {
			_wsLogger.log("WSBaseListener.onMessage: QAException: [" + e.getErrorCode() + "] " + e.getMessage(), 1);
			// QA errors are wrapped so the listener sees only WSException. wsResult is passed as
			// far as it was built, and is null if its construction failed.
			_listener.onException(new WSException(e), wsResult);
		}
		catch (WSException wse) { 
			_wsLogger.log("WSBaseListener.onMessage WSException: [" + wse.getErrorCode() + "] " + wse.getMessage(), 1);
			_listener.onException(wse, wsResult);
		}
	}

	public void onException(QAException e, QAMessage qaMessage) {
		_wsLogger.log("WSBaseListener.onException: QAException: [" + e.getErrorCode() + "] " + e.getMessage(), 1);
		// A transport error brings no response to parse, so no result is passed, and the original
		// error code is kept.
		_listener.onException(new WSException(e.getMessage(), e.getErrorCode()), null);
	}

	protected void setWSListener(WSListener listener) {
		_listener = listener;
	}

	protected void initialize(QAManagerBase mgr, WSTypeMap typeMap, 
		WSLogger wsLogger) {
		_mgr = mgr;
		_typeMap = typeMap;
		_wsLogger = wsLogger;
	}

}
