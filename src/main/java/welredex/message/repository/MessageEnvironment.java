/*
 * Combines a host execution environment with the message repositories for either a server store or
 * a client store, and sends messages and server commands through them. The constructor chooses the
 * repository set from the server flag. On a client it first rewrites the database table properties
 * and leaves the light, message-property, notify and staging repositories unset, so their getters
 * return null. Each outgoing message gets a random ID, is turned into a message bean, and is added
 * through a non-transacted wrapper around the main message repository. Server system messages are
 * built as small XML action documents, stamped with the stored server password and addressed to
 * the server's system queue.
 */
package welredex.message.repository;

import welredex.common.ExecutionEnvironment;
import welredex.common.Logger;
import welredex.message.MessageBean;
import welredex.message.MessageProperties;
import welredex.message.MessageResources;
import welredex.message.ml.ServerRequestorMLSyncStream;
import welredex.message.msg.MessageMA;
import welredex.message.msg.TextMessageMA;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessageException;
import welredex.message.qarepository.QAMessageHelper;
import welredex.message.server.MessageStagingRepository;
import welredex.message.server.MessageStagingRepositoryBean;
import welredex.message.server.NotifyUserRepository;
import welredex.message.server.NotifyUserRepositoryBean;
import welredex.message.server.ServerActionTags;
import welredex.message.server.ServerAuthenticator;
import welredex.message.server.ServerConfigProperties;
import welredex.message.server.ServerRequestException;
import welredex.message.server.StatusStagingRepository;
import welredex.message.server.StatusStagingRepositoryBean;
import welredex.message.xml.XMLHelper;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.db.DBProperties;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Properties;
import java.util.Random;

import javax.sql.DataSource;
import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Every ExecutionEnvironment method forwards to the wrapped env, so logging, data source,
 * properties and close all act on that object.
 */
public class MessageEnvironment implements
            ExecutionEnvironment,
            RepositoryConfigProperties,
            ServerConfigProperties,
            MessageProperties,
            ServerActionTags,
            DBProperties,
            MessageResources.Keys {
    /**
     * Defaults to a server store.
     */
    public MessageEnvironment(ExecutionEnvironment ee) throws ObjectRepositoryInitializationException {
        this(ee,true);
    }
    public MessageEnvironment(ExecutionEnvironment ee, boolean server) throws ObjectRepositoryInitializationException {
        env=ee;
        isServerStore=server;
        // Runs before any repository is created, so the client table settings are already in env's
        // properties when each repository receives ee.
        if (!isServerStore){
            adjustPropertiesForClient();
        }
        // The server branch fills every repository field; the client branch below sets only
        // msgRepos, gpropRepos and deliveryRepos.
        if (isServerStore){
            lightMsgRepos=new LightMessageRepository();
            lightMsgRepos.initialize(ee);
            msgRepos=new MainMessageRepository();
            msgRepos.initialize(ee);
            // gpropRepos is typed as the PropertyRepository interface, so the cast on the next
            // line is needed to reach initialize.
            gpropRepos=new PropertyRepositoryBean();
            ((PropertyRepositoryBean)gpropRepos).initialize(ee);
            DeliveryRepositoryImpl del=new DeliveryRepositoryImpl();
            del.initialize(ee);
            deliveryRepos=del;
            propRepos=new MessagePropertyRepositoryBean();
            propRepos.initialize(ee);
            notifierRepos=new NotifyUserRepositoryBean();
            notifierRepos.initialize(ee);
            // The staging repositories take ee in their constructors instead of a separate
            // initialize call; the boolean picks the main (false) or light (true) message staging
            // store.
            statusStagingRepos=new StatusStagingRepositoryBean(ee);
            msgStagingRepos=new MessageStagingRepositoryBean(ee,false);
            lightMsgStagingRepos=new MessageStagingRepositoryBean(ee,true);
        } else {
            msgRepos=new ClientMessageRepositoryImpl();
            msgRepos.initialize(ee);
            gpropRepos=new ClientPropertyRepositoryImpl();
            ((ClientPropertyRepositoryImpl)gpropRepos).initialize(ee);
            ClientDeliveryRepositoryImpl del=new ClientDeliveryRepositoryImpl();
            del.initialize(ee);
            deliveryRepos=del;
        }
        // Built after both branches because it wraps whichever msgRepos was just chosen; moving it
        // earlier would wrap null.
        ntMsgRepos=new NonTransactedMessageRepositoryImpl(ee,msgRepos,true);
    }
    /**
     * Only the wrapped environment is closed; the repositories are not closed one by one here.
     */
    public void close() {
        env.close();
    }
    public Logger getLogger() {
        return env.getLogger();
    }
    public Logger getLogger(String loggerName) {
        return env.getLogger(loggerName);
    }
    public DataSource getDataSource() {
        return env.getDataSource();
    }
    public Properties getProperties() {
        return env.getProperties();
    }
    /**
     * Null on a client store, like the other server-only getters down to
     * getLightMessageStagingRepository.
     */
    public MessageBeanRepository getLightMessageRepository() {
        return lightMsgRepos;
    }
    public MessageBeanRepository getMessageRepository() {
        return msgRepos;
    }
    public MessagePropertyRepository getMessagePropertyRepository() {
        return propRepos;
    }
    public PropertyRepository getPropertyRepository() {
        return gpropRepos;
    }
    public DeliveryRepository getDeliveryRepository() {
        return deliveryRepos;
    }
    public NotifyUserRepository getNotifyUserRepository() {
        return notifierRepos;
    }
    public StatusStagingRepository getStatusStagingRepository() {
        return statusStagingRepos;
    }
    public MessageStagingRepository getMessageStagingRepository() {
        return msgStagingRepos;
    }
    public MessageStagingRepository getLightMessageStagingRepository() {
        return lightMsgStagingRepos;
    }
    public boolean isServerStore() {
        return isServerStore;
    }
    /**
     * While this stays null, sendServerXMLMessage stores the message but does not kick the server.
     */
    public void setServerAuthenticator(ServerAuthenticator serverAuth) {
        serverAuthenticator=serverAuth;
    }
    /**
     * Any repository failure is rethrown as a ServerRequestException whose text carries the client
     * name and the cause's message, with the original kept as cause.
     */
    public void createClient(String clientName,
                             String clientPasswd) throws ServerRequestException {
        try {
            gpropRepos.addClient(clientName,clientPasswd);
        } catch (ObjectRepositoryException ore){
            throw new ServerRequestException(CLIENT_CREATE_PROBLEM.toString(clientName,ore.getMessage()),ore);
        }
    }
    public void deleteClient(String clientName) throws ServerRequestException {
        try {
            gpropRepos.deleteClient(clientName);
        } catch (ObjectRepositoryException ore){
            throw new ServerRequestException(CLIENT_DELETE_PROBLEM.toString(clientName,ore.getMessage()),ore);
        }
    }
    /**
     * Sets the address only when one is given, so a null qaAddress keeps whatever address ma
     * already holds, then assigns a new ID and stores the message.
     */
    public void sendMessage(MessageMA ma,
                            QAAddress qaAddress,
                            String originator,
                            int type) throws QAMessageException {
        if (qaAddress!=null){
            ma.setAddress(qaAddress);
        }
        try {
            // The ID is two random longs in unpadded hex, so its length varies; for example 255
            // and -1 give "ID:ff" followed by sixteen f characters.
            ma.setMessageID("ID:"+Long.toHexString(rnd.nextLong())+
                    Long.toHexString(rnd.nextLong()));
            MessageBean mb=QAMessageHelper.fromMessage(type,ma);
            mb.setOriginator(originator);
            // Messages are added through the non-transacted wrapper, not directly through
            // msgRepos.
            ntMsgRepos.add(mb);
        } catch (ObjectRepositoryException ore){
            throw new QAMessageException(GUI_SEND_MSG_PROBLEM.toString(ore.getMessage()),ore);
        }
    }
    /**
     * Wraps the XML text in a text message and sends it with type 0 and no change to the address
     * unless qaAddress is set.
     */
    public void sendXMLMessage(String xml,
                               QAAddress qaAddress,
                               String originator) throws QAMessageException {
        TextMessageMA mma=new TextMessageMA();
        mma.setText(xml);
        sendMessage(mma,
                    qaAddress,
                    originator,
                    0);
    }
    /**
     * Builds an action document naming the given client and sends it
     * to the server's system queue.
     */
    public void sendServerSystemMessage(String action,
                                        String clientName) throws ServerRequestException, QAMessageException {
        String content=serverActionText(action,
                                        clientName);
        // If content is null, nothing is sent and no error is raised.
        if (content==null){
            return;
        }
        sendServerXMLMessage(content);
    }
    public void sendServerXMLMessage(String content) throws ServerRequestException, QAMessageException {
        TextMessageMA tma=new TextMessageMA();
        try {
            tma.setText(content);
            // If no password can be found, the method returns quietly and nothing is sent.
            String serverPasswd=getServerPassword();
            if (serverPasswd==null){
                return;
            }
            tma.setStringProperty("ias_ServerPassword",serverPasswd);
            // Uses the same property name and default as getServerPassword, so both resolve the
            // same server ID.
            String serverId=env.getProperties().getProperty("welredex.qa.server.id","welredex.server");
            // The server ID serves as both the destination client and the originator, with the
            // queue name "system".
            sendMessage(tma,new QAAddress(serverId,"system"),serverId,0);
            try {
                if (serverAuthenticator!=null){ // kick the server only when an authenticator is set
                    new ServerRequestorMLSyncStream().kickServer(serverAuthenticator);
                }
            } catch (ServerRequestException sre){
                // Rewraps the kick failure with a stream-connection message. The message has
                // already been stored at this point, so it is not withdrawn.
                throw new ServerRequestException(ML_STRM_CONN_PROBLEM.toString(sre.getMessage()),sre);
            }
        } catch (ObjectRepositoryException ore){
            // Covers the password lookup; failures in sendMessage come out as QAMessageException
            // instead.
            throw new ServerRequestException(ore);
        }
    }
    /**
     * triggerSendReceive on the QA repositories. The client kicks off the
     * synchronization; on the server store this is not supported.
     */
    public void triggerSendReceive() throws ServerRequestException {
        if (isServerStore()){
            throw new java.lang.IllegalStateException("Triggering message transmission is not supported on the server");
        }
        // The server check above keeps the server-side MainMessageRepository out of this cast,
        // which relies on the client msgRepos being a ClientMessageRepository.
        try {
            ((ClientMessageRepository)msgRepos).triggerSendReceive();
        } catch (ObjectRepositoryException ore){
            throw new ServerRequestException(TRIGGER_SEND_RECEIVE_PROBLEM.toString(ore.getMessage()),ore);
        }
    }
    /**
     * Overwrites entries in env's shared Properties object, so the client table names and the
     * disabled functions flag are seen by everything else that reads those properties.
     */
    private void adjustPropertiesForClient(){
        Properties prop=env.getProperties();
        prop.setProperty("welredex.qa.db.repository.msgprop","ml_qa_user_group.ml_qa_repository_props_client");
        prop.setProperty("welredex.qa.db.repository.messageCorrName","mrc");
        prop.setProperty("welredex.qa.db.repository.message","ml_qa_user_group.ml_qa_messages_client");
        prop.setProperty("welredex.qa.db.repository.messagebody","ml_qa_user_group.ml_qa_repository_client");
        prop.setProperty("welredex.qa.db.repository.delivery","ml_qa_user_group.ml_qa_delivery_client");
        prop.setProperty("welredex.qa.db.repository.globalprop","ml_qa_user_group.ml_qa_global_props_client");
        prop.setProperty("welredex.qa.db.repository.statusHistory","ml_qa_user_group.ml_qa_status_history_client");
        prop.setProperty("welredex.qa.db.supportsFunctions","false");
    }
    /**
     * Looks up the password property stored under the server ID. If no bean exists, it falls back
     * to a fixed default; otherwise the stored value is returned as is, which may be null.
     */
    private String getServerPassword() throws ObjectRepositoryException {
        PropertyBean pb=getPropertyRepository().getByName(env.getProperties().getProperty("welredex.qa.server.id","welredex.server"),
                                                          "welredex.qa.server.password.e");
        if (pb==null){
            return "QAnywhere";
        }
        return pb.getValue();
    }
    /**
     * Streams SAX events into a string. For action "a" and client "c" the result is an actions
     * element wrapping an a element whose client child holds c. Because action becomes an element
     * name, it must be a legal XML name.
     */
    private String serverActionText(String action,
                                    String clientName) throws QAMessageException {
        try {
            StringWriter sw=new StringWriter();
            TransformerHandler th=XMLHelper.createTransformerHandler(sw);
            th.startDocument();
            AttributesImpl empty=new AttributesImpl();
            th.startElement("","","actions",empty);
            th.startElement("","",action,empty);
            XMLHelper.tagData(th,"client",empty,clientName);
            th.endElement("","",action);
            th.endElement("","","actions");
            th.endDocument();
            return sw.toString();
        } catch (SAXException sax){
            throw new QAMessageException(sax);
        } catch (IOException ioe){
            throw new QAMessageException(ioe);
        }
    }
    private ExecutionEnvironment env;
    private boolean isServerStore;
    /**
     * Holds the server MainMessageRepository or the client ClientMessageRepositoryImpl, depending
     * on the constructor flag.
     */
    private MessageBeanRepositoryBean msgRepos;
    private LightMessageRepository lightMsgRepos;
    private MessagePropertyRepositoryBean propRepos;
    private NotifyUserRepositoryBean notifierRepos;
    private StatusStagingRepository statusStagingRepos;
    private MessageStagingRepository msgStagingRepos;
    private MessageStagingRepository lightMsgStagingRepos;
    private PropertyRepository gpropRepos;
    private DeliveryRepository deliveryRepos;
    /**
     * The path used by sendMessage for storing messages.
     */
    private NonTransactedMessageRepositoryImpl ntMsgRepos;
    /**
     * Source of the two random longs in each message ID.
     */
    private Random rnd=new Random();
    private ServerAuthenticator serverAuthenticator;
}
