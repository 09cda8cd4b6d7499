package welredex.qanywhere.ws;

import welredex.qanywhere.client.QABinaryMessage;
import welredex.qanywhere.client.QAException;
import welredex.qanywhere.client.QAManager;
import welredex.qanywhere.client.QAManagerBase;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * WSBase is the base class for the Web Service method classes of the
 * QAnywhere Java Client. Requests are sent as QAnywhere messages to the
 * connector address. Results can be received synchronously with
 * invokeWait(), or asynchronously with invoke() together with getResult()
 * or setListener().
 */
public class WSBase {
	
	/**
	 * Stays null until setQAManager() is called. createQAMessage() refuses to build messages
	 * before then.
	 */
	private QAManagerBase _mgr = null;
    private final static int WS_WAIT_FOREVER = -1;

	protected String _serviceID = "";
	protected String _serviceName = "";
	protected String _connectorAddress;
	protected WSTypeMap _typeMap = new WSTypeMap();
	protected int _logLevel;
	protected String _logFile;
	protected WSLogger _wsLogger;
	protected boolean _disableSettingProperties;
	private Random _random;
	private HashMap _requestProps;

	/**
	 * Constructs a Web Service method class instance, using the supplied initialization file.
	 * 
	 * @param iniFile the INI file to use. Used to specify logging options and the WS address
	 */
	public WSBase(String iniFile) throws WSException {
		// The defaults and the logger must exist before the INI file overrides them.
		this();
		parseIniFile(iniFile);
	}

	/**
	 * Constructs a Web Service method class instance with default initialization values.
	 */
	public WSBase() throws WSException {
		_connectorAddress = "welredex.connector.webservices\\";
		_logLevel = 0;
		_logFile = "";
 		try {
			_wsLogger = new WSLogger();
		} catch (FileNotFoundException e) {
			throw new WSException("WSBase constructor error: " + e.getMessage());
		}
		_disableSettingProperties = false;
		_random = new Random();
		_requestProps = new HashMap();
	}

	/**
	 * Parses the initialization file supplied in the WSBase constructor. The 
	 * valid properties are connector address, log level, and log file.
	 * 
	 * @param iniFile the INI file to use. Used to specify logging options and the WS address
	 */
	private void parseIniFile(String iniFile) throws WSException {
		// Lines that don't start with one of the three keys, have no '=', or have nothing after
		// '=' are skipped. Keys match by prefix, so "LOG_LEVEL2=3" also sets the log level. Unlike
		// setProperty(), LOG_LEVEL is not clamped to 0..6 here. Any failure, including an
		// unreadable file or a non-numeric level, becomes a WSException.
		String line;
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(iniFile));
			while ((line = br.readLine()) != null) {
				line = line.trim();
				if (!(line.startsWith("LOG_FILE")) && !(line.startsWith("LOG_LEVEL")) && !(line.startsWith("WS_CONNECTOR_ADDRESS")))
					continue;
				int index = line.indexOf("=");
				if (index < 0)
					continue;
				String firstToken = line.substring(0, index).trim();
				// The value is everything after the first '=', so "LOG_FILE = a=b" yields "a=b"
				// once trimmed.
				String secondToken = line.substring(index + 1);
				if (secondToken == null || secondToken.equals(""))
					continue;
				secondToken = secondToken.trim();
				if (firstToken.startsWith("LOG_FILE")) {
					_logFile = secondToken;
					_wsLogger.setLogFile(_logFile);
				}
				else if (firstToken.startsWith("LOG_LEVEL")) {
					_logLevel = Integer.parseInt(secondToken);
					_wsLogger.setLogLevel(_logLevel);
				}
				else if (firstToken.startsWith("WS_CONNECTOR_ADDRESS")) {
					_connectorAddress = secondToken;
				}
			}
		} catch (Exception e) {
			throw new WSException("WSBase.parseIniFile exception: " + e.getMessage());
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
				}
			}
		}
	}

    /**
     * Loops until the int is strictly positive, so the ID has no minus sign and is never zero,
     * e.g. "123456789".
     */
    private String generateRandom(int size) {
		int randomNum;
		String result = null;
		do {
			randomNum = _random.nextInt();
		} while (randomNum <= 0);
		result = String.valueOf(randomNum);
		return result;
    }

	/**
	 * Sets the Service ID for the Web Service method class.
	 * 
	 * @param serviceID the service ID
	 */
	public void setServiceID(String serviceID) {
		_serviceID = serviceID;
	}

	/**
	 * Gets the Web Service method class Service ID.
	 */
	public String getServiceID() {
		return(_serviceID);
	}

	/**
	 * Sets the Service Name for the Web Service method class.
	 * 
	 * @param serviceName the service name
	 */
	protected void setServiceName(String serviceName) {
		_serviceName = serviceName;
	}

	/**
	 * Sets the QAManager that the Web Service will use to connect.
	 * 
	 * @param mgr the QAManager to use
	 */
	public void setQAManager(QAManagerBase mgr) {
		_mgr = mgr;
	}

	/**
	 * Gets the result of a Web Service method call. Returns a WSResult instance
	 * which encapsulates the raw WS message. 
	 * 
	 * @param requestID the ID of a message previously sent with invoke().
	 * @return the WSResult associated with the requestID.
	 * @see WSResult
	 */
	public WSResult getResult(String requestID) throws QAException {
		WSResult wsResult;
		wsResult = new WSResult(_mgr, _typeMap);
		// Building a result counts as an invocation: setProperty() throws from now on.
		_disableSettingProperties = true;
		wsResult.setLogger(_wsLogger);
		wsResult.setRequestID(requestID);
		// Asynchronous replies arrive on the queue named service name plus service ID, the same
		// reply address invoke() sets.
		wsResult.setQueueName(_serviceName + _serviceID);
		wsResult.setStatus(WSResult.STATUS_QUEUED);
		return wsResult;
	}
	
	/**
	 * Sets/removes a listener for asychronously receiving responses from the Web Service.
	 * If a request ID is specified, the listener is only called for responses to 
	 * that request. If no request ID is specified, the listener is called for all
	 * responses to this class's Web Service.
	 * 
	 * @param requestID the request to receive messages for, or null to receive all messages.
	 * @param listener the listener to receive messages, or null to remove the existing listener.
	 * @throws QAException if an error occurs during communication with the QAnywhere server.
	 */
	public void setListener(String requestID, WSListener listener) throws QAException {
		WSBaseListener wsBaseListener = null;
		String selector;
		// This is invoke()'s reply queue. invokeWait() replies use a "Sync" prefix, so listeners
		// never see them.
		String listenQueue = _serviceName + _serviceID; 
		
		// A null listener clears the queue's listener whatever requestID is.
		if (listener == null) {
			_mgr.setMessageListener(listenQueue, null);
		}
		else {
			wsBaseListener = new WSBaseListener();
			wsBaseListener.setWSListener(listener);
			wsBaseListener.initialize(_mgr, _typeMap, _wsLogger);
			if (requestID != null) {	// set selector-specific listener
				// Matches the REQUEST_ID property that invoke() stamps on each request, giving the
				// form name='REQ42'.
				selector = WSProperty.REQUEST_ID + "='" + requestID + "'";
				_mgr.setMessageListenerBySelector(listenQueue, selector, wsBaseListener);
			}
			else {	// set general listener
				_mgr.setMessageListener(listenQueue, wsBaseListener);
			}
		}
	}
	
	/**
	 * Sets a general listener for asychronously receiving responses from the Web Service.
	 * The listener will be called for all responses to this class's Web Service.
	 * 
	 * @param listener the listener to receive messages, or null to remove the existing listener.
	 * @throws QAException if an error occurs during communication with the QAnywhere server.
	 */
	public void setListener(WSListener listener) throws QAException {
		setListener(null, listener);
	}
	
	/**
	 * The body is encoded as UTF-8 to match the encoding declared by writeSOAPHeader(). Every Java
	 * platform supports UTF-8.
	 */
	protected QABinaryMessage createQAMessage(String soapRequest, String soapAction, String responseMessageName) 
	throws QAException, WSException 
	{
		QABinaryMessage ret = createQAMessage();
		try {
			ret.writeBinary(soapRequest.getBytes("UTF-8"));
		}
		catch(UnsupportedEncodingException e) {
			throw new WSException(e);
		}
		ret.setStringProperty(WSProperty.SOAP_ACTION, soapAction);
		ret.setStringProperty(WSProperty.RESPONSE_MESSAGE_NAME, responseMessageName);
		return(ret);
	}

	/**
	 * Creates a QABinaryMessage (without any content or request specific script properties), 
	 * that is initialized with the user-specified request properties.
	 * 
	 * @throws QAException if the QAManager is not set or the message cannot be created.
	 */
	protected QABinaryMessage createQAMessage() throws QAException {
		QABinaryMessage msg = null;
		if (_mgr == null) {
			throw new QAException("QAManager not set in WSBase. Make sure to call WSBase.setQAManager()", 
				QAException.COMMON_INIT_ERROR);
		}
		msg = _mgr.createBinaryMessage();
		
		// Request properties are copied at creation. Later calls to setRequestProperty() don't
		// change messages already built.
		Iterator iter = _requestProps.keySet().iterator();
		while (iter.hasNext()) {
			String name = (String)iter.next();
			msg.setProperty(name, _requestProps.get(name));
		}
		
		return(msg);
	}
	
	/**
	 * Writes the SOAP headers to the given StringBuffer
	 * @param buf the StringBuffer to write the headers to
	 * @param request the name of the SOAP request
	 * @param url the namespace of the web service
	 */		
	protected void writeSOAPHeader(StringBuffer buf, String request, String url) {
		// Opens Envelope, Body and the request element. writeSOAPFooter() must get the same
		// request name to close them.
		buf.append("<?xml version='1.0' encoding='UTF-8'?>\n");
		buf.append("<SOAP-ENV:Envelope ");
		buf.append("xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		buf.append("xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" ");
		buf.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n");
		buf.append("<SOAP-ENV:Body>\n");
		buf.append("<");
		buf.append(request);
		buf.append(" xmlns=\"");
		buf.append(url);
		buf.append("\" SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n");
	}

	/**
	 * Writes the SOAP footers to the given StringBuffer
	 * @param buf the StringBuffer to write the footers to
	 * @param request the name of the SOAP request
	 */	
	protected void writeSOAPFooter(StringBuffer buf, String request) {
		buf.append("</");
		buf.append(request);
		buf.append(">\n");
		buf.append("</SOAP-ENV:Body>\n");
		buf.append("</SOAP-ENV:Envelope>\n");
	}

	/**
	 * Invokes the Web Service method and waits without a timeout for a result.
	 * This function is used by synchronous Web Service methods.
	 * 
	 * @param msg the QABinaryMessage to send
	 * @return the WSResult containing the result
	 * @see WSResult
	 */
	protected WSResult invokeWait(QABinaryMessage msg) throws QAException, WSException {
		return invokeWait(WS_WAIT_FOREVER, msg);
	}
    
	/**
	 * Converts the contents of a QABinaryMessage into a String.
	 * @param msg the message to convert.
	 * @return the String contents of the message.
	 */
    private String readMessageText(QABinaryMessage msg) {
        try {
	        ByteArrayOutputStream str = new ByteArrayOutputStream();
	        String soap = null;
	        int len;
	        int readLength = 10240;
	        byte[] buf = new byte[readLength];
	        
	        // Rewinds the body so reading starts at the first byte.
	        msg.reset();
	        for (;;) {
	            len = msg.readBinary(buf, readLength);
	            // A negative length marks the end of the body.
	            if (len < 0) {
	                break;
	            }
	            str.write(buf, 0, len);
	        }
	        soap = new String(str.toByteArray(), Charset.forName("UTF-8"));
	        return soap;
        }
        catch(QAException e) {
        	// Wrapped unchecked so the call can sit inline in a log statement.
        	throw new RuntimeException(e);
        }
    }

	/**
	 * Invokes a WebService method and waits for the result. Used by synchronous 
	 * Web Service methods. Waits the specified number of milliseconds 
	 * (forever if -1) for the result and throws a WSException if no 
	 * response message is received.
	 * 
	 * @param timeout - number of milliseconds to wait for a result.
	 * @param request the QABinaryMessage to send
	 * @return the WSResult containing the result
	 * @see WSResult
	 */
	protected WSResult invokeWait(int timeout, QABinaryMessage request) throws QAException, WSException {
		QABinaryMessage qaResponse;
		WSResult wsResult;
		String selector;
		String requestID;
		String responseQueue;
		
		qaResponse = null;
		wsResult = new WSResult(_mgr, _typeMap);
		// A fresh ID per call lets the selector below pick out this request's response.
		requestID = "REQ" + generateRandom(16);
		// The "Sync" prefix keeps synchronous replies off the queue that invoke() and listeners
		// use.
		responseQueue = "Sync" + _serviceName + _serviceID;
		// From here on setProperty() throws, so connector and logging settings stay fixed.
		_disableSettingProperties = true;
		wsResult.setLogger(_wsLogger);
		// The reply address and REQUEST_ID must be set before putMessage(), or the response cannot
		// be matched.
		request.setReplyToAddress(responseQueue);
		request.setStringProperty(WSProperty.REQUEST_ID, requestID);
		request.setStringProperty(WSProperty.WS_MSG, "true");
		_mgr.putMessage(_connectorAddress, request);
		_wsLogger.log("WSBase.invokeWait() sent request, requestID " + requestID + ", messageID " + request.getMessageID(), 3);
		// The body is read and decoded even when level 6 is off, because the argument is built
		// before log() is called.
		_wsLogger.log("WSBase.InvokeWait() sent request: " + readMessageText(request), 6);
		selector = WSProperty.REQUEST_ID + "='" + requestID + "'";
		// -1 waits with no limit. Any other value is passed as milliseconds.
		if (timeout == WS_WAIT_FOREVER) {
			qaResponse = (QABinaryMessage)_mgr.getMessageBySelector(responseQueue, selector);
		} else {
			qaResponse = (QABinaryMessage)_mgr.getMessageBySelectorTimeout(responseQueue, selector, timeout);
		}
		// A timeout returns null here and surfaces as a WSException.
		if (qaResponse == null) {
			throw new WSException("Received null message!");
		}
		else {
			_wsLogger.log("WSBase.invokeWait() received response, requestID " + requestID + ", messageID " + qaResponse.getMessageID(), 3);

			/* This method is only called in synchronous calls, so we can provide the message immediately for type mapping */
			wsResult.setQAMessage(qaResponse);
			// Only in manager mode 1 is the response acknowledged here.
			if (_mgr.getMode() == 1) {
				((QAManager)_mgr).acknowledge(qaResponse);
			}
		}
		return wsResult;
	}

	/**
	 * Invokes the Web Service method and returns immediately. 
	 * 
	 * Used by asynchronous Web Service methods. The request message is 
	 * sent to the connector, and a WSResult holding the generated request ID
	 * is passed back.
	 * 
	 * @param request the QABinaryMessage to send
	 * @return the WSResult used to store the result of the Web Service invocation
	 * @see WSResult
	 */
	protected WSResult invoke(QABinaryMessage request) throws QAException {
		// Unlike invokeWait(), replies go to the unprefixed queue that getResult() and
		// setListener() read.
		WSResult result = new WSResult(_mgr, _typeMap);
		String requestID = "REQ" + generateRandom(16);
		String responseQueue = _serviceName + _serviceID;
		_disableSettingProperties = true;
		result.setLogger(_wsLogger);
		request.setReplyToAddress(responseQueue);
		request.setStringProperty(WSProperty.REQUEST_ID, requestID);
		request.setStringProperty(WSProperty.WS_MSG, "true");
		_mgr.putMessage(_connectorAddress, request);
		_wsLogger.log("WSBase.invoke() sent request, requestID " + requestID + ", messageID " + request.getMessageID(), 3);
		_wsLogger.log("WSBase.InvokeWait() sent request: " + readMessageText(request), 6);
		// The result holds only the ID and queue. The response itself is fetched later.
		result.setRequestID(requestID);
		result.setStatus(WSResult.STATUS_QUEUED);
		result.setQueueName(responseQueue);
		return result;
	}
	

	/**
	 * Used by the implementation to register a type mapping name to its type. 
	 * 
	 * @param key name of the type mapping
	 * @param value the type string to associate to the name
	 */	
	protected void registerType(String key, String value) {
		_typeMap.registerType(key, value);
	}

	/**
	 * Sets a property that changes the functionality of the Web Service class 
	 * instance. After invoking the Web Service method, any calls to setProperty() 
	 * will raise an exception about attempting to set the property after a Web
	 * Service method invocation. 
	 * 
	 * Valid values for property:
	 *	<ul>
	 *	<li>WS_CONNECTOR_ADDRESS: use this value for specifying a different
	 *	destination for where the WS message is sent through QAnywhere.</li>
	 *	<li>LOG_LEVEL: use this value for setting the log level of this
	 *	web service instance.</li>
	 *	<li>LOG_FILE: use this value for setting the log file of this
	 *	web service instance.</li>
	 *	</ul>
	 * 
	 * @param property the property to set
	 * @param val the value to set to the property
	 * @throws WSException when an invalid property is set or value is invalid.
	 */	
	public void setProperty(String property, String val) 
      throws WSException {
	  	// invoke(), invokeWait() and getResult() set this flag, and nothing clears it.
	  	if (_disableSettingProperties) {
            throw new WSException("Setting properties is not allowed after web service method invocation");
	  	}
		else if ( property.equals("LOG_FILE") ) {
			_logFile = val;
			try {
				_wsLogger.setLogFile(val);
			} catch (IOException e) {
				throw new WSException("WSBase.setProperty() setLogFile ex: " + e.getMessage());
			}
		}
		else if ( property.equals("LOG_LEVEL") ) {
			try {
				_logLevel = Integer.parseInt(val);
			} catch (Exception e) {
				throw new WSException("Error setting property: " + property + " reason: " + e.getMessage());
			}
			// Clamp the log level to the range 0..6
			if (_logLevel < 0) {
				_logLevel = 0;
			}
			if (_logLevel > 6) {
				_logLevel = 6;
			}
			else if (_logLevel <= 6) {
				if (_logLevel < 0) {
					_logLevel = 0;
				}
			}
			_wsLogger.setLogLevel(_logLevel);
		}
		else if ( property.equals("WS_CONNECTOR_ADDRESS") ) {
			// Read when each request is sent, so this affects only later requests.
			_connectorAddress = val;
		}
		else {
	  		throw new WSException("Invalid property: " + property);
		}
	}
	
	/**
	 * Sets the given property as a request property, which is set on all
	 * request messages created by this instance. A null value removes it.
	 */
	public void setRequestProperty(String name, Object value) {
		// Null means removal, so a property can't be sent with a null value.
		if (value == null) {
			_requestProps.remove(name);
		}
		else {
			_requestProps.put(name, value);
		}
	}
		
	/**
	 * Clears all previously set request properties.
	 */
	public void clearRequestProperties() {
		_requestProps.clear();
	}
	
}
