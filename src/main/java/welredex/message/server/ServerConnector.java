/*
 * Runs server-side administration commands that arrive as XML text messages, and sends responses
 * and reports back through the registered receive listener. send first checks the message's server
 * password. A shared SAX reader then walks the XML, and ActionsHandler hands each child of the
 * actions element to a fresh inner handler, which calls a private method to open, close, pause or
 * resume connectors, restart rules, edit the property repository, cancel queued messages or set up
 * reports. The replyAddr field carries the reply-to address of the message being parsed to every
 * handler, and handleMessage clears it when parsing ends. Scheduled and event-driven reports are
 * registered with a ReportScheduler built on first use, which calls back onReportEvent; persistent
 * requests are stored as properties and rebuilt by initialize, which must run before send.
 */
package welredex.message.server;

import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.StatusCodes;
import welredex.message.StatusResult;
import welredex.message.connector.Connector;
import welredex.message.connector.ConnectorRepository;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.connector.ListeningAgent;
import welredex.message.connector.NativeConnection;
import welredex.message.connector.ReceiveListener;
import welredex.message.connector.SendingAgent;
import welredex.message.msg.MAMessageFactory;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactory;
import welredex.message.qa.QATextMessage;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.PropertyRepository;
import welredex.message.rules.ExecutionManager;
import welredex.message.rules.RuleExecutionGroup;
import welredex.message.rules.RuleProcessingException;
import welredex.message.rules.UserRuleGroupId;
import welredex.message.rules.XMLScheduleParser;
import welredex.message.xml.XMLHelper;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The server agent gateway component.
 */
public class ServerConnector implements NativeConnection, 
									SendingAgent,
									ListeningAgent,
									ServerConfigProperties,
									MessageResources.Keys,
									ServerActionProperties,
									ServerActionTags,
									ReportHandler,
									GatewayParameterNames{
	/**
	 * Configuration handed to initialize; the only entry read from it here is the server password.
	 */
	private Properties props;
	private GatewayComponentFactory gwFactory;
	private Logger logger;
	private QAMessageFactory msgFactory;
	
	/**
	 * Password that every incoming message must carry in its ias_ServerPassword property; it is
	 * read once in initialize, with a built-in default when the property is absent.
	 */
	private String serverPwd;
	/**
	 * Reply-to address of the message being parsed, or one given by a request's replyAddr element;
	 * every response and report request built during the parse goes to it, and handleMessage
	 * resets it to null afterwards.
	 */
	private String replyAddr;
	private ConnectorRepository connectors;
	/**
	 * Outer instance that ActionsHandler uses to create the other inner handlers through thiz.new.
	 */
	private ServerConnector thiz = this;
	/**
	 * Receives every response and report; while it is null, onReceive drops them.
	 */
	private ReceiveListener listener;
	
	/**
	 * Created on the first addReportSchedule call and reused for all later requests.
	 */
	private ReportScheduler reportSched;
	/**
	 * A single reader made in initialize and shared by every send; handleMessage gives it a fresh
	 * content handler for each message.
	 */
	private XMLReader parser;
	
	/* NativeConnection interface methods */
	/**
	 * @see NativeConnection#initialize
	 */

	public void initialize(GatewayComponentFactory gwFactory, Properties props)
			throws GatewayInitializationException {
		this.gwFactory = gwFactory;
		this.props = props;
		
		serverPwd = props.getProperty("welredex.qa.server.password.e", "QAnywhere");
		replyAddr = null;
		msgFactory = gwFactory.createMessageFactory();
		logger = gwFactory.getEnvironment().getLogger();
		// Must be set before initServerReportsFromDB, which registers this object and restored
		// event watches on this repository.
		connectors = ExecutionManager.mgr.connectors;
		
		// Restores requests saved by earlier runs, so scheduled reports resume as soon as the
		// connector is initialized.
		initServerReportsFromDB();
		
		try {
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			// do not resolve external entities in incoming messages
			try {
				parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				/* feature not supported by this parser */
			} catch (ParserConfigurationException e) {
				/* feature not supported by this parser */
			}
			// Any failure to build the reader aborts initialization with a
			// GatewayInitializationException that carries the parser's message.
			parser = parserFactory.newSAXParser().getXMLReader();
		} catch (SAXException e) {
			throw new GatewayInitializationException(
					PROBLEM_CREATING_XML_PARSER.toLocalizable(
							e.getMessage()),e);
		} catch (ParserConfigurationException e) {
			throw new GatewayInitializationException(
					PROBLEM_CREATING_XML_PARSER.toLocalizable(
							e.getMessage()),e);
		}
	}

	/**
	 * @see NativeConnection#initialize(GatewayComponentFactory, Properties, NativeConnection)
	 */
	public void initialize(
		GatewayComponentFactory factory,
		Properties props,
		NativeConnection connector)
		throws GatewayInitializationException {
		/* no-op */
	}

	/**
	 * @see NativeConnection#start
	 */
	public void start() {
		/* no-op */
	}

	/**
	 * @see NativeConnection#stop
	 */
	public void stop() {
		/* no-op */
	}

	/**
	 * @see NativeConnection#close
	 */
	public void close() {
		/* no-op */
	}

	/**
	 * @see NativeConnection#createSendingAgent
	 */
	public SendingAgent createSendingAgent() {
		// The same object acts as sender and listener, so responses produced while handling send
		// reach the listener set through setReceiveListener.
		return this;
	}

	/**
	 * @see NativeConnection#createListeningAgent
	 */
	public ListeningAgent createListeningAgent() {
		return this;
	}

	/* SendingAgent interface methods */
	/**
	 * @see SendingAgent#send(QAMessage)
	 */
	public void send(QAMessage msg) 
		throws QAMessageException, StatusResult{
			// Authentication runs first and throws StatusResult on a missing or wrong password, so
			// nothing in an unauthenticated message is parsed or run.
			authenticateMessage(msg);
			handleMessage(msg);
	}

	/* ListeningAgent interface methods */
	/**
	 * @see ListeningAgent#setReceiveListener(ReceiveListener)
	 */
	public void setReceiveListener(ReceiveListener l) {
		listener = l;
	}
	
	/**
	 * Callback for ReportScheduler object.
	 * @see ReportHandler#onReportEvent(ReportHelper, String, String)
	 */
	public void onReportEvent(ReportHelper helper, String id, String time) {		
		try {
			// always need to initialize the ReportHelper
			helper.init(new MessageEnvironment(gwFactory.getEnvironment()),
						connectors);
			// A null report means there is nothing to send for this event, so the method returns
			// without logging.
			QAMessage report = helper.createReport(id,time);
			if(report == null){
				return;
			}
			// The report goes out through the listener like any other response; a StatusResult
			// from the listener is logged inside onReceive, and the REPORT_SENT line is still
			// logged afterwards.
			onReceive(report);
			logger.info(REPORT_SENT,report.getAddress());
		} catch (QAMessageException e) {
			logger.error(e);
		} catch (ObjectRepositoryException e) {
			logger.error(e);
		}
	}
	
	/**
	 * Hands a generated message to the listener; a StatusResult thrown by the listener is logged
	 * and not passed to the caller.
	 */
	private void onReceive(QAMessage msg){
		try {
			if(listener != null)
				listener.onReceive(msg);
		} catch (StatusResult e) {
			logger.error(e);
		}
	}
	
	/**
	 * Compares the ias_ServerPassword string property with serverPwd by exact, case-sensitive
	 * equals; a missing property and a mismatch both raise AUTH_ERROR, each with its own localized
	 * message.
	 */
	private void authenticateMessage(QAMessage msg)
		throws QAMessageException, StatusResult{
		
		/* mandatory authentication when running as a server
		 * on the server side */
		String pwd = msg.getStringProperty("ias_ServerPassword");
		if(pwd == null)
			throw new StatusResult(StatusCodes.AUTH_ERROR,
				MSG_SERVER_AUTH_MISSING.toLocalizable());
		if(!pwd.equals(serverPwd))
			throw new StatusResult(StatusCodes.AUTH_ERROR,
				MSG_SERVER_AUTH_FAILURE.toLocalizable());
	}
	
	/**
	 * Parses the text body as XML and runs its actions in document order during the parse;
	 * non-text and empty messages return without error, so send reports success for them.
	 */
	private void handleMessage(QAMessage msg)
		throws QAMessageException, StatusResult{
	
		/* only text messages, containing a list of
		 * instructions, are handled */
		if(!(msg instanceof QATextMessage))
			return;
		
		QATextMessage tMsg = (QATextMessage) msg;
		String msgStr = tMsg.getText();
		
		/* An empty instruction set is ignored. */
		if(msgStr==null || msgStr.length()==0)
			return;

		// The reply-to address is flattened to a string here and turned back into a QAAddress by
		// the response builders through QAAddress.unflatten.
		if(tMsg.getReplyToAddress() != null)
			replyAddr = tMsg.getReplyToAddress().toString();
		else
			replyAddr = null;
		
		// A new ActionsHandler per message means no nesting state carries over from an earlier
		// message.
		ActionsHandler handler = new ActionsHandler();
		parser.setContentHandler(handler);
		try{
			// Handlers run synchronously inside parse, so any action that comes before a malformed
			// spot has already taken effect when the MALFORMED_MESSAGE StatusResult is thrown.
			parser.parse(new InputSource(new StringReader(msgStr)));
		}catch(IOException e){
			throw new StatusResult(StatusCodes.MALFORMED_MESSAGE,e);
		}catch(SAXException e){
			throw new StatusResult(StatusCodes.MALFORMED_MESSAGE,e);
		}
		
		// Cleared once the whole message has been handled, so the address does not carry over to a
		// later message.
		replyAddr = null;
	}
	
	/**
	 * Closes a {@link Connector}
	 * @param client the name of the connector to close
	 */
	private void closeConnector(String client){
		// A connector that is not in the repository is ignored silently; other repository errors
		// are logged.
		try {
			connectors.close(client);	
		} catch (ObjectNotInRepositoryException e) {
			/* no-op */
		} catch (ObjectRepositoryException e) {
			logger.error(e);
		}
	}
	
	/**
	 * Opens a {@link Connector}
	 * @param client the name of the connector to open
	 */
	private void openConnector(String client){
		Connector c;
		try {
			try{
				c = connectors.get(client);
			}catch(ObjectNotInRepositoryException e){
				// An unknown name is first registered with a null second argument, so
				// OpenConnector also creates connectors that did not exist.
				c = connectors.add(client,null);
			}
			c.open();
		} catch (ObjectRepositoryException e) {
			logger.error(e);
		}
	}

	/**
	 * Pauses a {@link Connector}
	 * @param client the name of the connector to pause
	 */
	private void pauseConnector(String client){
		try {
			Connector c;
			try{
				c = connectors.get(client);
			}catch(ObjectNotInRepositoryException e){
				// Unknown names are ignored here, unlike openConnector, which creates them.
				return;
			}
			c.pause();
		} catch (ObjectRepositoryException e) {
			logger.error(e);
		}
	}
	
	/**
	 * Resumes a (paused) {@link Connector}
	 * @param client the name of the connector to resume
	 */
	private void resumeConnector(String client){
		try {
			Connector c;
			try{
				c = connectors.get(client);
			}catch(ObjectNotInRepositoryException e){
				// As with pause, resuming an unknown connector does nothing.
				return;
			}
			c.resume();
		} catch (ObjectRepositoryException e) {
			logger.error(e);
		}
	}
	
	/**
	 * Converts Rules from strings, read from the Message Repository,
	 * and schedules them for execution.
	 * @param client the name of the connector whose rules should be restarted
	 */
	private void restartRules(String client){
		ExecutionManager mgr = ExecutionManager.mgr;
		
		// Without an execution manager there are no rule groups to restart.
		if(mgr == null)
			return;
		
		try {
			UserRuleGroupId rgId = mgr.getRuleGroupId(client);
			UserRuleGroupId tempId = null;
			 	
			RuleExecutionGroup g;
			
			// We lock the ruleGroupId to force other code
			// that uses the same id to wait for this method to finish
			synchronized(rgId){
				g = (RuleExecutionGroup) mgr.ruleExecutionGroups.get(rgId);
				// Only a group that is already registered is restarted; for a client with no group
				// the method does nothing.
				if(g != null){
					logger.info(RULES_RESTARTING.toString(client));
					g.stop();
					g.clearRules();
					// Rebuilds the client's rules from the repository after the old group is
					// stopped and emptied; the group registered under the id looked up after
					// processing is the one that gets started.
					mgr.processRulesFromRepository(client);
					/* look up the rule group id again after the rules have been processed */
					tempId = mgr.getRuleGroupId(client);
					((RuleExecutionGroup) mgr.ruleExecutionGroups.get(tempId)).start(gwFactory.getEnvironment());
				}
			}
		} catch (IOException e) {
			logger.error(e);
		} catch (ObjectRepositoryException e) {
			logger.error(e);
		} catch (RuleProcessingException e) {
			logger.error(e);
		}
	}
	
	/**
	 * Cancels all currently queued messages for the given 'client'
	 * @param client the name of the connector whose messages should be canceled
	 */
	private void cancelMessagesToClient(String client){
		// Moves every repository row for this client whose status is below 20 to status 40 in one
		// conditional update, with the client name bound as the single query parameter.
		try {
			((new MessageEnvironment(gwFactory.getEnvironment())).getLightMessageRepository()).updateStateByCondition(
				"client = ? and status < 20",
				new Object[]{client},40);
		} catch (ObjectRepositoryException e) {
			logger.error(e);
		}
	}
	
	/**
	 * Sets a property in the Message Repository.
	 */
	private void setProperty(String client, String name, String value){
		// A blank client or name, or a null value, is skipped silently; an empty-string value is
		// still stored.
		if(client == null || client.trim().length()==0)
			return;
		if(name == null || name.trim().length()==0)
			return;	
		if(value == null)
			return;
			
		try{
			((new MessageEnvironment(
				gwFactory.getEnvironment())).getPropertyRepository()).set(client, name, value);
		}catch(ObjectRepositoryException e){
			logger.error(e);
		}
	}
	
	/**
	 * Sends all of the Message Repository properties
	 * for a certain client to the reply address.
     * @param client the name of the connector whose properties should be
     * retrieved
     */
	private void getProperties(String client){
		// Builds a GetPropertiesResponse document holding a client element and one prop element,
		// with name and value, per stored property, then sends it to replyAddr.
		if(client == null || client.trim().length()==0)
			return;

		try{
			PropertyBean p[] = ((new MessageEnvironment(
				gwFactory.getEnvironment())).getPropertyRepository()).getByClient(client);
			StringWriter writer = new StringWriter();
			TransformerHandler hd = XMLHelper.createTransformerHandler(writer);
			hd.startDocument();
			AttributesImpl attr = new AttributesImpl();
			hd.startElement("" ,"" , "GetPropertiesResponse" ,attr);
			XMLHelper.tagData(hd, "client", attr, client);
			// A null result array yields a response that holds only the client element.
			for(int i=0; p!=null && i<p.length; i++){
				hd.startElement("" ,"" , "prop" ,attr);
				XMLHelper.tagData(hd, "name", attr, p[i].getName());
				XMLHelper.tagData(hd, "value", attr, p[i].getValue());
				hd.endElement("" ,"" , "prop");
			}				
			hd.endElement("" ,"" , "GetPropertiesResponse");
			hd.endDocument();
			QATextMessage msg = MAMessageFactory.INSTANCE.createTextMessage(writer.toString());
			msg.setAddress(QAAddress.unflatten(replyAddr));
			Random rand = new Random();
			// The ID is ID: followed by two random longs in unpadded hex, so its length varies;
			// for example, values 255 and 4096 give ID:ff1000, while any negative value always
			// yields 16 hex digits.
			msg.setMessageID("ID:"+
				Long.toHexString(rand.nextLong())+
				Long.toHexString(rand.nextLong()));
			// Delivered through the listener rather than returned, so the sender of the request
			// gets no direct result.
			onReceive(msg);
		} catch (QAMessageException e) {
			logger.error(e);
		} catch (SAXException e) {
			logger.error(e);
		} catch (ObjectRepositoryException e) {
			logger.error(e);
		} catch (IOException e) {
			logger.error(e);
		}
	}
	
	/**
	 * Sends the addresses of all of the connectors
	 * currently registered in the ConnectorRepository to the reply address.
	 */
	private void getClientList(){
		try{
			// The local array shadows the connectors field, which is why the repository is reached
			// through this.
			Connector[] connectors = this.connectors.getAll();
			StringWriter writer = new StringWriter();
			TransformerHandler hd = XMLHelper.createTransformerHandler(writer);
			hd.startDocument();
			AttributesImpl attr = new AttributesImpl();
			hd.startElement("" ,"" , "GetClientListResponse" ,attr);
			for(int i=0; connectors!=null && i<connectors.length; i++){
				XMLHelper.tagData(hd, "client", attr, connectors[i].getAddress());
			}				
			hd.endElement("" ,"" , "GetClientListResponse");
			hd.endDocument();
			QATextMessage msg = MAMessageFactory.INSTANCE.createTextMessage(writer.toString());
			msg.setAddress(QAAddress.unflatten(replyAddr));
			Random rand = new Random();
			msg.setMessageID(
				"ID:"+Long.toHexString(rand.nextLong())+Long.toHexString(rand.nextLong()));
			onReceive(msg);
		} catch (QAMessageException e) {
			logger.error(e);
		} catch (ObjectRepositoryException e) {
			logger.error(e);
		} catch (IOException e) {
			logger.error(e);
		} catch (SAXException e) {
			logger.error(e);
		}
	}
	
	/**
	 * Removes one or all registered properties
	 * from the Message Repository.
	 * @param client the name of the connector whose property should be removed
	 * @param name the name of the property to remove, or null to remove all of them
	 */
	private void unsetProperty(String client, String name){
		if(client == null || client.trim().length()==0)
			return;

		try{
			PropertyRepository propRep = ((new MessageEnvironment(
				gwFactory.getEnvironment())).getPropertyRepository());
			// A null name removes every property of the client; otherwise only the named one is
			// removed, and a property that is not there is ignored.
			if(name == null){
				propRep.removeByClient(client);
			}else{
				PropertyBean p = new PropertyBean();
				p.setClient(client);
				p.setName(name);
				propRep.remove(p);
			}
		}catch(ObjectNotInRepositoryException e){
		}catch(ObjectRepositoryException e){
			logger.error(e);
		}
	}
	
	/**
	 * Registers a request to receive information on the status
     * of one or more {@link Connector}s. 
     * @param requestID request identifier.
     * @param connectorNames list of the names of the connectors
     * @param eventsToWatch list of events which trigger a notification if they occur
     * @param schedules list of report schedules
     * @param isPersistent true if the request should be saved to the DB and restored after the gateway is recycled
	 */
	private void clientStatusRequest(
		String requestID,
		Vector connectorNames,
		Vector eventsToWatch,
		Vector schedules,
		boolean isPersistent){
		ClientStatusRequestInfo req = null;
		try {
			if(schedules == null && eventsToWatch == null){
				// no schedules set - this is a one time report
				req = new ClientStatusRequestInfo(requestID,connectorNames,replyAddr);
				// One-time reports are produced at once on this thread and never stored, even when
				// the persistent marker was given.
				req.onReportEvent(this,ONE_TIME_REPORT_MSG.toString(),null);
				return;
			}
			// A request that has a schedule or an event list is registered both as an event watch
			// and with the scheduler.
			req = new ClientStatusRequestInfo(requestID,connectorNames,eventsToWatch,replyAddr,schedules);
			connectors.registerEventWatch(req);
			addReportSchedule(req);
			// Non-persistent requests live only in memory and are gone after the gateway restarts.
			if(!isPersistent)
				return;
			// The request supplies its own storage key; the properties under that key hold each
			// part of the request as a string.
			String client = req.clientStrToDB();
			// Depending on isRemoveFromDBRequest, the four stored properties are either written or
			// deleted; a null replyAddr makes setProperty skip that one write.
			if(!req.isRemoveFromDBRequest()){
				setProperty(client, 
							"welredex.connector.statusRequest.replyAddr", 
							replyAddr);
				setProperty(client, 
							"welredex.connector.statusRequest.clients", 
							req.connectorsToDB());
				setProperty(client, 
							"welredex.connector.statusRequest.events", 
							req.eventsToDB());
				setProperty(client, 
							"welredex.connector.statusRequest.schedule", 
							req.scheduleToDB());
			}else{
				unsetProperty(client, 
							"welredex.connector.statusRequest.replyAddr");
				unsetProperty(client, 
							"welredex.connector.statusRequest.clients");
				unsetProperty(client, 
							"welredex.connector.statusRequest.events");
				unsetProperty(client, 
							"welredex.connector.statusRequest.schedule");
			}
		} catch (RequestInfo.RequestException e) {
			logger.error(e);
		}
	}
		
	/**
	 * Sets a query for retrieving message details, then reports
     * on the result.
     * @param requestID request identifier.
     * @param cond the condition for retrieving messages, specified as a map
     * from condition type to a list of values.
     * @param schedules list of report schedules
     * @param o the details to include in each report
     * @param isPersistent true if the request should be saved to the DB and restored after the gateway is recycled
	 */
	private void messageDetailsRequest(
		String requestID,
		HashMap cond,
		Vector schedules,
		boolean[] o,
		boolean isPersistent){
		
		MessageRequestInfo req;
		MessageEnvironment env = null;
		try {
			// The environment is needed for both one-time and scheduled requests, so if it cannot
			// be built the request ends after logging.
			env = new MessageEnvironment(gwFactory.getEnvironment());
		} catch (ObjectRepositoryException e) {
			logger.error(e);
			return;
		}
		
		try {
			// Unlike status requests, a missing schedule alone makes this a one-time report.
			if(schedules == null){
				// no schedules set - this is a one time report
				req = new MessageRequestInfo(requestID,cond,replyAddr,o,env);
				req.onReportEvent(this,ONE_TIME_REPORT_MSG.toString(),null);
				return;
			}
			req = new MessageRequestInfo(requestID,cond,replyAddr,schedules,o,env);
			addReportSchedule(req);	
			if(!isPersistent)
				return;
			String client = req.clientStrToDB();
			// The five properties written here are the ones getRequestsFromDB reads back for
			// message requests during initialization.
			if(!req.isRemoveFromDBRequest()){
				setProperty(client, 
							"welredex.connector.msgRequest.replyAddr", 
							replyAddr);
				setProperty(client, 
							"welredex.connector.msgRequest.details", 
							req.detailsToDB());
				setProperty(client, 
							"welredex.connector.msgRequest.condition", 
							req.getConditionStr());
				setProperty(client, 
							"welredex.connector.msgRequest.schedule", 
							req.scheduleToDB());
				setProperty(client, 
							"welredex.connector.msgRequest.msgProps", 
							req.msgPropsToDB());
				
			}else{
				unsetProperty(client, 
							"welredex.connector.msgRequest.replyAddr");
				unsetProperty(client, 
							"welredex.connector.msgRequest.details");
				unsetProperty(client, 
							"welredex.connector.msgRequest.condition");
				unsetProperty(client, 
							"welredex.connector.msgRequest.schedule");
				unsetProperty(client, 
							"welredex.connector.msgRequest.msgProps");
			}
		} catch (RequestInfo.RequestException e) {
			logger.error(e);
		}	
	}

	/**
	 * Follows the same flow as messageDetailsRequest, but builds a CancelRequestInfo that also
	 * carries createReports and stores it under the cancelRequest property names, including a
	 * report entry for that flag.
	 */
	private void cancelMessageRequest(
		String requestID,
		HashMap cond,
		Vector schedules,
		boolean[] o,
		boolean isPersistent,
		boolean createReports){
		
		CancelRequestInfo req;
		MessageEnvironment env = null;
		try {
			env = new MessageEnvironment(gwFactory.getEnvironment());
		} catch (ObjectRepositoryException e) {
			logger.error(e);
			return;
		}
		
		try {
			if(schedules == null){
				// no schedules set - this is a one time report
				req = new CancelRequestInfo(requestID,cond,replyAddr,o,createReports,env);
				req.onReportEvent(this,ONE_TIME_REPORT_MSG.toString(),null);
				return;
			}
			req = new CancelRequestInfo(requestID,cond,replyAddr,schedules,o,createReports,env);
			addReportSchedule(req);	
			if(!isPersistent)
				return;
			String client = req.clientStrToDB();
			if(!req.isRemoveFromDBRequest()){
				setProperty(client, 
							"welredex.connector.cancelRequest.replyAddr", 
							replyAddr);
				setProperty(client, 
							"welredex.connector.cancelRequest.report", 
							req.createReportsToDB());
				setProperty(client, 
							"welredex.connector.cancelRequest.details", 
							req.detailsToDB());
				setProperty(client, 
							"welredex.connector.cancelRequest.condition", 
							req.getConditionStr());
				setProperty(client, 
							"welredex.connector.cancelRequest.schedule", 
							req.scheduleToDB());
				setProperty(client, 
							"welredex.connector.cancelRequest.msgProps", 
							req.msgPropsToDB());
			}else{
				unsetProperty(client, 
							"welredex.connector.cancelRequest.replyAddr");
				unsetProperty(client, 
							"welredex.connector.cancelRequest.report");
				unsetProperty(client, 
							"welredex.connector.cancelRequest.details");
				unsetProperty(client, 
							"welredex.connector.cancelRequest.condition");
				unsetProperty(client, 
							"welredex.connector.cancelRequest.schedule");
				unsetProperty(client, 
							"welredex.connector.cancelRequest.msgProps");
			}
		} catch (RequestInfo.RequestException e) {
			logger.error(e);
		}	
	}
	
	/**
	 * Builds the scheduler on first use with this object as its report handler; if the environment
	 * cannot be built, the request is not scheduled and the error is logged.
	 */
	private void addReportSchedule(RequestInfo request){
		try{
			if(reportSched==null){
				MessageEnvironment env = (new MessageEnvironment(gwFactory.getEnvironment()));
				reportSched = new ReportScheduler(this,env);
			}
			reportSched.registerSchedule(request);	
		}catch(ObjectRepositoryException e){
			logger.error(e);
		}
	}
	
	private void initServerReportsFromDB(){
		try{
			// Registers this object for connector events before any status watch is restored.
			connectors.registerEventHandler(this);
			// restore the persistent requests from the DB
			getRequestsFromDB("welredex.connector.statusRequest.replyAddr",
				new String[]{"welredex.connector.statusRequest.clients",
							"welredex.connector.statusRequest.events",
							"welredex.connector.statusRequest.replyAddr",
							"welredex.connector.statusRequest.schedule"});
			getRequestsFromDB("welredex.connector.msgRequest.replyAddr",
				new String[]{"welredex.connector.msgRequest.condition",
							"welredex.connector.msgRequest.replyAddr",
							"welredex.connector.msgRequest.schedule",
							"welredex.connector.msgRequest.details",
							"welredex.connector.msgRequest.msgProps"});
			getRequestsFromDB("welredex.connector.cancelRequest.replyAddr",
				new String[]{"welredex.connector.cancelRequest.condition",
							"welredex.connector.cancelRequest.replyAddr",
							"welredex.connector.cancelRequest.schedule",
							"welredex.connector.cancelRequest.details",
							"welredex.connector.cancelRequest.report",
							"welredex.connector.cancelRequest.msgProps"});
		
		}catch(ObjectRepositoryException e){
			logger.error(e);
		}
	}
	
	/**
	 * Rebuilds stored requests of one kind: each property bean returned by getByValue for
	 * keyReplyAddr names a client key, the listed properties of that key are read into vals by
	 * position, and the matching RequestInfo is built and scheduled.
	 */
	private void getRequestsFromDB(String keyReplyAddr, String[] params) 
		throws ObjectRepositoryException{

		PropertyRepository propRepos = ((new MessageEnvironment(
			gwFactory.getEnvironment())).getPropertyRepository());
		
		RequestInfo r;
		
		PropertyBean[] reps = propRepos.getByValue(keyReplyAddr);
		// Reused for every client; each slot is overwritten on every pass, with null for a
		// property that is absent.
		String[] vals = new String[params.length];
			
		for(int i=0; reps!=null && i<reps.length; i++){
			String client = reps[i].getClient();
			for(int j=0; j<params.length; j++){
				PropertyBean prop = propRepos.getByName(client, params[j]);
				if(prop != null)
					vals[j] = prop.getValue();
				else
					vals[j] = null;
			}
			
			try {
				// Drops the first nine characters, the length of ReportID:, to recover the request
				// id from the storage key.
				String reportId = client.substring("ReportID:".length());
			
				r = null;
				if("welredex.connector.statusRequest.replyAddr".equals(keyReplyAddr)){
					// Status requests also get their event watch back, as clientStatusRequest does
					// for new requests.
					r = new ClientStatusRequestInfo(reportId,vals[0],vals[1],vals[2],vals[3]);
					connectors.registerEventWatch((ClientStatusRequestInfo) r);
					
				}else if("welredex.connector.msgRequest.replyAddr".equals(keyReplyAddr)){
					r = new MessageRequestInfo(reportId,vals[0],vals[1],vals[2],vals[3],vals[4]);
				
				}else if("welredex.connector.cancelRequest.replyAddr".equals(keyReplyAddr)){
					r = new CancelRequestInfo(reportId,vals[0],vals[1],vals[2],vals[3],vals[4],vals[5]);
				}
				addReportSchedule(r);
			} catch (RequestInfo.RequestException e) {
				// A request that cannot be rebuilt is logged and skipped, so the remaining ones
				// still load.
				logger.error(e);
			}
		}
	}
	
	/**
	 * Base for actions that take only client names: the text of each client element is gathered,
	 * possibly across several characters calls, and action runs once per closing client tag, so
	 * one action element can name several clients.
	 */
	abstract static class ClientAction extends DefaultHandler{
		private String clientName;
		private String tag;
		
		public ClientAction(){
			clientName = "";
		}

		/**
		 * @see org.xml.sax.helpers.DefaultHandler#startElement(String, String, String, Attributes)
		 */
		public void startElement(
			String uri,
			String localName,
			String qName,
			Attributes attributes)
			{
			tag = qName;
		}
	
		/**
		 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
		 */
		public void characters(char[] chars, int start, int length) 
			{
			if("client".equals(tag))
				clientName += new String(chars,start,length);
		}

		/**
		 * @see org.xml.sax.helpers.DefaultHandler#endElement(String, String, String)
		 */
		public void endElement(
			String uri,
			String localName,
			String qName)
			{
			// Clearing tag on every end element keeps whitespace between elements out of
			// clientName.
			tag = null;
			if(qName.equals("client")){
				action(clientName);
				// Reset so that the next client element starts from an empty name.
				clientName = "";
			}
		}
		
		protected abstract void action(String client);
	}
	
	/**
	 * Each of these subclasses maps one action element to one private method of the outer class.
	 */
	class CloseConnector extends ClientAction{
		protected void action(String clientName){
			closeConnector(clientName);
		}
	}
	
	class OpenConnector extends ClientAction{
		protected void action(String clientName){
			openConnector(clientName);
		}
	}
	
	class PauseConnector extends ClientAction{
		protected void action(String clientName){
			pauseConnector(clientName);
		}
	}
	
	class ResumeConnector extends ClientAction{
		protected void action(String clientName){
			resumeConnector(clientName);
		}
	}	

	class RestartRules extends ClientAction{
		protected void action(String clientName){
			restartRules(clientName);
		}
	}	

	class GetProperties extends ClientAction{
		protected void action(String clientName){
			getProperties(clientName);
		}
	}	
	
	/**
	 * Handles prop elements, each with client, name and an optional value; a prop with no value
	 * text removes the named property, and one with no name text removes all of the client's
	 * properties.
	 */
	class SetProperty extends DefaultHandler{
		private String clientName;
		private String propName;
		private String propValue;
		private String tag;
		
		public SetProperty(){
			clientName = "";
			propName = null;
			propValue = null;
		}
		
		/**
		 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
		 */
		public void characters(char[] chars, int start, int length) 
			{
			String tmp = new String(chars,start,length);
			if("client".equals(tag)){
				// Client text is appended to an empty start, while name and value stay null until
				// text arrives, so a missing value can be told apart.
				clientName += tmp;
			}else if("name".equals(tag)){
				if(propName == null)
					propName = tmp;
				else
					propName += tmp;
			}else if("value".equals(tag)){
				if(propValue == null)
					propValue = tmp;
				else
					propValue += tmp;
			}
		}

		/**
		 * @see org.xml.sax.helpers.DefaultHandler#startElement(String, String, String, Attributes)
		 */
		public void startElement(
			String uri,
			String localName,
			String qName,
			Attributes attributes)
			{
			tag = qName;
		}

		/**
		 * @see org.xml.sax.helpers.DefaultHandler#endElement(String, String, String)
		 */
		public void endElement(
			String uri,
			String localName,
			String qName)
			{
			tag = null;
			if(qName.equals("prop")){
				// For example, a prop holding client c1 and name n but no value removes n for c1;
				// an empty value element produces no text and counts as no value too.
				if(propValue == null)
					unsetProperty(clientName, propName);
				else
					setProperty(clientName, propName, propValue);
				// Reset after each prop, so several prop elements in one SetProperty are handled
				// independently.
				clientName = "";
				propName = null;
				propValue = null;
			}
		}
	}
	
	/**
	 * Collects request elements holding requestId, replyAddr, client names, distinct onEvent
	 * names, schedule blocks fed to XMLScheduleParser and a persistent marker, then calls
	 * clientStatusRequest at each closing request tag.
	 */
	class ClientStatusRequest extends DefaultHandler{
		private String requestID;
		private String reply;
		private Vector connectorNames;
		private String client;
		private Vector eventsToWatch;
		private boolean inSchedTag;
		private boolean persistent;
		
		private XMLScheduleParser schedParser;
		private Vector schedules;
		private String tag;
		
		public ClientStatusRequest(){
			requestID = "";
			reply = null;
			connectorNames = new Vector();
			client = "";
			inSchedTag = false;
			persistent = false;
		}
		
		/**
		 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
		 */
		public void characters(char[] chars, int start, int length) 
			{
			String str = new String(chars,start,length);
			// A schedule element whose text is exactly none marks that schedule as never firing;
			// this is checked before the in-schedule branch so the text is not passed on as tag
			// data.
			if("schedule".equals(tag)
			&&	"none".equals(str)){
				
				schedParser.setNever();
				
			}else if(inSchedTag){
				schedParser.nextTag(tag,str);
						
			}else if("requestId".equals(tag)){
				// requestID starts empty but is null after a request closes, so appending handles
				// both cases.
				if(requestID == null)
					requestID = str;
				else
					requestID += str;
				
			}else if("replyAddr".equals(tag)){
				if(reply == null)
					reply = str;
				else
					reply += str;
				
			}else if("client".equals(tag)){
							
				client += str;
			
			}else if("onEvent".equals(tag)){
				// The event list is created on the first onEvent and otherwise stays null, which
				// clientStatusRequest uses to recognise one-time requests.
				if(eventsToWatch == null)
					eventsToWatch = new Vector();
				if(!eventsToWatch.contains(str)){
					eventsToWatch.add(str);
				}
			}
		}

		/**
		 * @see org.xml.sax.helpers.DefaultHandler#startElement(String, String, String, Attributes)
		 */
		public void startElement(
			String uri,
			String localName,
			String qName,
			Attributes attributes)
			{
			tag = qName;
			// Each schedule element starts a new XMLScheduleParser, and nested tags feed it until
			// the schedule closes.
			if("schedule".equals(qName)){
				inSchedTag=true;
				schedParser = new XMLScheduleParser();
			}else if(inSchedTag){
				schedParser.nextTag(tag,"");
			}else if("persistent".equals(tag)){
				// Only the presence of a persistent element matters; its content is ignored.
				persistent = true;
			}
		}

		/**
		 * @see org.xml.sax.helpers.DefaultHandler#endElement(String, String, String)
		 */
		public void endElement(
			String uri,
			String localName,
			String qName)
			{
			tag = null;
			if(qName.equals("schedule")){
				inSchedTag = false;
				if(schedules==null)
					schedules = new Vector();
				// Each closed schedule adds one schedule string, so several schedule elements give
				// several schedules.
				schedules.add(schedParser.getScheduleString());
			}else if(inSchedTag){
				schedParser.endTag(qName);
						
			}else if(qName.equals("client")){
				connectorNames.add(client);
				client = "";
			}else if(qName.equals("request")){
				
				// A replyAddr inside the request replaces the outer field and stays in effect for
				// later actions of the same message until handleMessage clears it.
				if(reply != null)
					replyAddr = reply;	
						
				clientStatusRequest(
					requestID,connectorNames,eventsToWatch,schedules,persistent);

				// clean up
				requestID = null;
				reply = null;
				connectorNames = new Vector();
				eventsToWatch = null;
				schedules = null;
				client= "";
				persistent=false;
			}
		}
	}
	
	
	/**
	 * Collects message-request elements holding requestId, replyAddr, schedules, a condition
	 * block, a persistent marker and detail flags, and passes them to the overridable action at
	 * each closing request tag.
	 */
	class MessageDetailsRequest extends DefaultHandler{
		private String requestID;
		private String reply;
		private boolean inSchedTag;
		private boolean inCondTag;
		private XMLScheduleParser schedParser;
		private Vector schedules;
		private HashMap condElements;
		private String condType;
		private String condVal;
		private String tag;
		private boolean persistent;
		private boolean[] details;
		
		public MessageDetailsRequest(){
			requestID = null;
			reply = null;
			inSchedTag = false;
			inCondTag = false;
			condElements = null;
			condType = "";
			condVal = "";
			persistent = false;
			// One flag per entry of MessageRequestInfo.REQ_TAGS; an element with the same name as
			// an entry sets its flag.
			details = new boolean[MessageRequestInfo.REQ_TAGS.length];
		}
		
		/**
		 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
		 */
		public void characters(char[] chars, int start, int length) 
			{
			String str = new String(chars,start,length);
			if("schedule".equals(tag)
			&&	"none".equals(str)){
				
				schedParser.setNever();
				
			}else if(inSchedTag){
				schedParser.nextTag(tag,str);
						
			}else if(inCondTag
					&& tag != null
					&& !"condition".equals(tag)){
				
				condVal += str;
				
			}else if("requestId".equals(tag)){
				if(requestID == null)
					requestID = str;
				else
					requestID += str;
				
			}else if("replyAddr".equals(tag)){
				if(reply == null)
					reply = str;
				else
					reply += str;
			}
		}

		/**
		 * @see org.xml.sax.helpers.DefaultHandler#startElement(String, String, String, Attributes)
		 */
		public void startElement(
			String uri,
			String localName,
			String qName,
			Attributes attributes)
			{
			tag = qName;
			
			if("schedule".equals(qName)){
				inSchedTag=true;
				schedParser = new XMLScheduleParser();
				
			}else if("condition".equals(qName)){
				inCondTag = true;
				// A new map per condition element, so a second condition in the same request
				// replaces the first.
				condElements = new HashMap();
				
			}else if(inSchedTag){
				schedParser.nextTag(tag,"");
			
			}else if(inCondTag){
				// Inside condition, the child's element name becomes the condition type.
				condType = qName;
			
			}else if("persistent".equals(tag)){
				persistent = true;
				
			}else{
				// Any other element is matched against REQ_TAGS, and names with no match are
				// ignored.
				for(int i=0; i<MessageRequestInfo.REQ_TAGS.length; i++)
					if(MessageRequestInfo.REQ_TAGS[i].equals(qName))
						details[i] = true;
			}				
		}

		/**
		 * @see org.xml.sax.helpers.DefaultHandler#endElement(String, String, String)
		 */
		public void endElement(
			String uri,
			String localName,
			String qName)
			{
			tag = null;
			if(qName.equals("schedule")){
				inSchedTag = false;
				if(schedules==null)
					schedules = new Vector();
				schedules.add(schedParser.getScheduleString());
				
			}else if(qName.equals("condition")){
				inCondTag = false;
			
			}else if(inSchedTag){
				schedParser.endTag(qName);
						
			}else if(inCondTag){
				// Each closed child appends its text under its type, so a condition with children
				// a=1, a=2 and b=3 gives the map {a=[1,2], b=[3]}.
				Vector values = (Vector) condElements.get(condType);
				if(values==null){
					values = new Vector();
					condElements.put(condType, values);
				}
				values.add(condVal);
				condType = "";
				condVal = "";
				
			}else if(qName.equals("request")){
				if(reply != null)
					replyAddr = reply;
				
				// Calls the overridable action, so CancelMessageRequest reuses all of the parsing
				// above.
				action(requestID, condElements, schedules, details, persistent);
				
				// clean up
				requestID = null;
				reply = null;
				schedules = null;
				condElements = null;
				condType = "";
				condVal = "";
				persistent = false;
				// A new array is made instead of clearing the old one, which was handed to action.
				details = new boolean[MessageRequestInfo.REQ_TAGS.length];
			}
		}
		protected void action(
			String requestID, 
			HashMap condElements,
			Vector schedules,
			boolean[] details,
			boolean isPersistent){
			messageDetailsRequest(
				requestID, condElements, schedules, details, isPersistent);
		}
	}

	/**
	 * Parses the same request layout as MessageDetailsRequest and adds a report element that sets
	 * createReports for the request.
	 */
	class CancelMessageRequest extends MessageDetailsRequest{
		
		private boolean createReports;
		CancelMessageRequest(){
			super();
			createReports = false;
		}
		
		/**
		 * @see DefaultHandler#startElement(String, String, String, Attributes)
		 */
		public void startElement(
				String uri,
				final String localName,
				String qName,
				Attributes attributes)
			{
			super.startElement(uri,localName,qName,attributes);
			if("report".equals(qName)){
				createReports = true;
			}	
		}
				
		/**
		 * @see DefaultHandler#endElement(String, String, String)
		 */
		public void endElement(String uri, String localName, String qName) {
			// super.endElement runs action for a closing request before the flag is reset below,
			// so the flag set inside that request is the one passed on.
			super.endElement(uri,localName,qName);
			if(qName.equals("request")){
				createReports = false;		
			}
		}
		
		protected void action(
			String requestID, 
			HashMap condElements,
			Vector schedules,
			boolean[] details,
			boolean isPersistent){
			
			cancelMessageRequest(
				requestID, condElements, schedules, details, isPersistent, createReports);
		}
	}

	class CancelMessages extends ClientAction{
		protected void action(String clientName){
			cancelMessagesToClient(clientName);
		}
	}
	
	/**
	 * Top-level handler: it ignores everything outside actions, creates the matching inner handler
	 * for each child of actions, and forwards every event nested inside that child to it.
	 */
	class ActionsHandler extends DefaultHandler{
		private boolean inActions = false;
		private boolean inAction = false;
		private String delegateTag;
		private DefaultHandler delegate;

		/**
		 * @see org.xml.sax.ContentHandler#characters(char[], int, int)
		 */
		public void characters(char[] chars, int start, int len) throws SAXException {
			// Text outside an action element is dropped.
			if(delegate!=null)
				delegate.characters(chars,start,len);
		}
		
		/**
		 * @see org.xml.sax.ContentHandler#startElement(String, String, String, Attributes)
		 */
		public void startElement(
			String namespaceUri, 
			String localName, 
			String qName, 
			Attributes attrs)
			throws SAXException {
				
				// The action element's own start tag is not forwarded, so delegates only see its
				// children.
				if(delegate!=null)
					delegate.startElement(namespaceUri,localName,qName,attrs);
				else if(qName.equals("actions")){
					inActions = true;
				}else if(inActions){
					if(qName.equals("CloseConnector")){
						delegate = thiz.new CloseConnector();
					}else if(qName.equals("OpenConnector")){
						delegate = thiz.new OpenConnector();
					}else if(qName.equals("PauseConnector")){
						delegate = thiz.new PauseConnector();
					}else if(qName.equals("ResumeConnector")){
						delegate = thiz.new ResumeConnector();
					}else if(qName.equals("RestartRules")){
						delegate = thiz.new RestartRules();
					}else if(qName.equals("SetProperty")){
						delegate = thiz.new SetProperty();
					}else if(qName.equals("GetProperties")){
						delegate = thiz.new GetProperties();
					}else if(qName.equals("CancelMessages")){
						delegate = thiz.new CancelMessages();
					}else if(qName.equals("ClientStatusRequest")){
						delegate = thiz.new ClientStatusRequest();
					}else if(qName.equals("MessageDetailsRequest")){
						delegate = thiz.new MessageDetailsRequest();
					}else if(qName.equals("CancelMessageRequest")){
						delegate = thiz.new CancelMessageRequest();
					}
					// Set even for names with no handler class; for GetClientList the delegate
					// stays null and its end tag is handled below.
					delegateTag = qName;
				}
		}
		
		/**
		 * @see org.xml.sax.ContentHandler#endElement(String, String, String)
		 */
		public void endElement(
			String namespaceUri, 
			String localName, 
			String qName)
			throws SAXException {
				if(delegate!=null){
					// The first closing tag with the action's name ends the delegate, and that end
					// tag is not forwarded to it.
					if(delegateTag.equals(qName)){
						delegate = null;
					}else{
						delegate.endElement(namespaceUri,localName,qName);
					}
				}else if(qName.equals("GetClientList")){
					// GetClientList has no handler class; it takes no arguments and runs at its
					// closing tag.
					getClientList();
				}else if(qName.equals("actions")){
					inActions = false;
				}			
		}
	}
}
