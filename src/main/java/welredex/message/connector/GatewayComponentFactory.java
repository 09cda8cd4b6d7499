package welredex.message.connector;

import welredex.common.ExecutionEnvironment;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageFactory;
import welredex.message.qarepository.QANonTransactionalManagerRepository;
import welredex.message.repository.MessageEnvironment;

import java.util.EventListener;
import java.util.EventObject;
import java.util.Set;

/** Creates different object components used by the connectors' implementations
 */
public interface GatewayComponentFactory {
    /** closes all permanent objects created by this factory
     */
    public void close();

    /**
    * Creates OutboundMessageStore instance and establish connection to it
    */
    OutboundMessageStore createOutboundMessageStore() 
        throws GatewayInitializationException;    
        
    /**
    * Creates MessageStore instance to hold dead incoming messages, and establishes connection to it 
    */
    MessageStore createDeadMessageStore() 
        throws GatewayInitializationException;
    
    /**
    * Creates SendingAgent  
    */
    SendingAgent createSendingAgent() 
        throws GatewayInitializationException;
        
    /**
    * Creates ReceiveListenerAgent  
    */
    ReceiveListenerAgent createReceiveListenerAgent() 
        throws GatewayInitializationException;
            
	/**
	* Returns gateway environment
	* @return gateway environment singleton
	 */
    MessageEnvironment getEnvironment();
    
	/**
	* Creates new QAMessage factory
	* @return new QAMessage factory
	 */
    public QAMessageFactory createMessageFactory() 
        throws GatewayInitializationException;

	/**
	* Creates message repository
	 */
    public QANonTransactionalManagerRepository createMessageRepository()
        throws GatewayInitializationException;

    /** Initializes and returns new GatewayHelper        
     */
    public GatewayHelper createGatewayHelper()
        throws GatewayInitializationException;
        
    /** Creates Execution environment
     */
    public ExecutionEnvironment createExecutionEnvironment()
        throws GatewayInitializationException;
        
    public OutboundGateway createOutboundGateway()
        throws GatewayInitializationException;
        
    /** Returns Receiver Id (same for all outgoing messages) */
    public String getReceiverId();
    /** Returns the set of live connectors. */
    public Set getLiveConnectors();

    public void addLiveConnectorsChangeListener(LiveConnectorsChangeListener listener);
    public void removeLiveConnectorsChangeListener(LiveConnectorsChangeListener listener);
    
    // gateway errors
    void addMessageErrorListener(MessageErrorListener listener);
    void removeMessageErrorListener(MessageErrorListener listener);
    void notifyMessageError(Object source, QAMessage msg, boolean isOutgoing, Throwable error);
    
    void addGatewayErrorListener(GatewayErrorListener listener);
    void removeGatewayErrorListener(GatewayErrorListener listener);
    void notifyGatewayError(Object source, Throwable error);
    
    public static class LiveConnectorsChangeEvent extends EventObject {
        private Set liveConnectors;
        public LiveConnectorsChangeEvent(Object source, Set liveConnectors) {
            super(source);
            this.liveConnectors = liveConnectors;
        }
        
        public Set getLiveConnectors() {return liveConnectors;}
    }
    
    public interface LiveConnectorsChangeListener extends EventListener {
        public void liveConnectorsChanged(LiveConnectorsChangeEvent event);
    }

    /** MessageErrorEvent is triggered when problem occurs with sending or receiving a particular message
    */
    public static class MessageErrorEvent extends EventObject {    
        private QAMessage msg;
        private Throwable error;
        private boolean isOutgoing;        
        public MessageErrorEvent(Object source, QAMessage msg, boolean isOutgoing, Throwable error) {
            super(source);
            this.msg = msg; this.isOutgoing = isOutgoing; this.error = error;
        }
        
        public QAMessage getMessage() { return msg; }
        public Throwable getError() { return error; }
        public boolean isOutgoing() { return isOutgoing; }
        public boolean isIncoming() { return !isOutgoing; }
    }

    /** GatewayErrorEvent is triggered when a general error occurs with the gateway
        (that is not associated with any particular message)
    */
    public static class GatewayErrorEvent extends EventObject {    
        private QAMessage msg;
        private Throwable error;
        public GatewayErrorEvent(Object source, Throwable error) {
            super(source);
            this.error = error;
        }
        
        public Throwable getError() { return error; }
    }

    
    public interface MessageErrorListener extends EventListener {
        public void onError(MessageErrorEvent event);
    }
    
    public interface GatewayErrorListener extends EventListener {
        public void onError(GatewayErrorEvent event);
    }
}
