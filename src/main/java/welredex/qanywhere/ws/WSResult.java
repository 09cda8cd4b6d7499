package welredex.qanywhere.ws;

import welredex.qanywhere.client.QABinaryMessage;
import welredex.qanywhere.client.QAException;
import welredex.qanywhere.client.QAManager;
import welredex.qanywhere.client.QAManagerBase;
import welredex.qanywhere.client.QAMessage;

import java.io.UnsupportedEncodingException;

/**
 * The result of a Web Service call: the SOAP response, read with the typed getters of
 * WSSoapParser. A result from invoke() or getResult() has STATUS_QUEUED until getStatus()
 * finds its response on the response queue.
 */
public class WSResult extends WSSoapParser {

	public static final int STATUS_SUCCESS = 1;
	public static final int STATUS_QUEUED = 2;
	/** The connector answered with an error status; see getErrorMessage(). */
	public static final int STATUS_ERROR = 3;

	private QAManagerBase _mgr;
	private String _requestID;
	private String _queueName;
	private int _status;
	private String _errorMessage;

	public WSResult(QAManagerBase mgr, WSTypeMap typeMap) {
		_mgr = mgr;
		setTypeMap(typeMap);
	}

	/**
	 * Takes the response message: its request ID, its status and its SOAP body (UTF-8).
	 */
	public void setQAMessage(QABinaryMessage msg) throws QAException, WSException {
		_requestID = msg.getStringProperty(WSProperty.REQUEST_ID);
		_status = STATUS_SUCCESS;
		if (msg.propertyExists(WSProperty.STATUS_CODE)
				&& msg.getIntProperty(WSProperty.STATUS_CODE) != WSException.WS_STATUS_HTTP_OK) {
			_status = STATUS_ERROR;
			_errorMessage = msg.getStringProperty(WSProperty.STATUS_MESSAGE);
			return;
		}
		byte[] body = new byte[(int)msg.getBodyLength()];
		msg.reset();
		msg.readBinary(body);
		try {
			initialize(new String(body, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new WSException(e);
		}
	}

	/**
	 * While the result is queued, looks for its response (without waiting) and takes it.
	 */
	public int getStatus() throws QAException, WSException {
		if (_status == STATUS_QUEUED) {
			QAMessage msg = _mgr.getMessageBySelectorNoWait(_queueName, WSProperty.REQUEST_ID + "='" + _requestID + "'");
			if (msg != null) {
				setQAMessage((QABinaryMessage)msg);
				// acknowledged as WSBase.invokeWait() does
				if (_mgr.getMode() == 1) {
					((QAManager)_mgr).acknowledge(msg);
				}
			}
		}
		return _status;
	}

	public void setStatus(int status) {
		_status = status;
	}

	public String getErrorMessage() {
		return _errorMessage;
	}

	public String getRequestID() {
		return _requestID;
	}

	public void setRequestID(String requestID) {
		_requestID = requestID;
	}

	public void setQueueName(String queueName) {
		_queueName = queueName;
	}
}
