/*
 * Holds a web service endpoint configuration read from a Properties set and turns it into Commons
 * HttpClient objects for one POST. The Properties constructor parses the URL, proxy, credential,
 * timeout and stream-option settings once, and fails with GatewayInitializationException on a bad
 * or incomplete set. override then copies those settings into a new instance bound to one outgoing
 * message and its request entity. A sender combines getHostConfiguration, getHttpState,
 * configureClient and getPostMethod to issue the call. Copies share the props and streamOptions
 * objects with the base instance, so neither is changed after initialize.
 */
package welredex.message.connector.ws;

import welredex.message.MessageResources;
import welredex.message.StatusResult;
import welredex.message.connector.ConnectorPropertiesHelper;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.qa.QABinaryMessage;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QATextMessage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.Properties;

import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.NTCredentials;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;

/*
 * Encapsulate information about a web service connection. Includes stream options, URL, etc.
 * Once created, the information here is SHARED and must NOT be modified.
 * Outgoing messages are converted into RequestEntity objects before sending.
 */
class WSRequest implements WSProperties, MessageResources.Keys {

    // The properites used to set up instances of this class
    private Properties props;
    
    /**
     * Null on the base instance built from properties; it is set only by the copy that override
     * makes.
     */
    private QAMessage msg;                   // The outgoing message
    /**
     * Built from msg by createRequestEntity; it stays null for messages that are neither text nor
     * binary, and getPostMethod then passes null to setRequestEntity.
     */
    private RequestEntity requestEntity; //null if there isn't a message
    
    // Stream connection (including authentication) options
    private boolean isSecure;      // Is the URL secure? (That is, does it start with https://?)
    /**
     * Keyed by the renamed option names from setStreamOption, plus "fips" for https URLs; every
     * copy made by override shares this object, so getStreamOptions hands out clones only.
     */
    private Properties streamOptions;
     
    /**
     * Null unless both the proxy host and port properties are present; isProxied tests this field
     * alone.
     */
    private String proxyHost;    // If nonnull, proxy and port to connect to, then
    private int proxyPort;       //    username and password for proxy
    private String proxyUser;
    private String proxyPass;
     
    private String host;         // Hostname and port specified in the URL
    private int port;
    private String pathAndQuery; // The path and query of the URL
    private String username;     // Web Server username and password
    private String password;
    private String wsUrl;        // The complete URL
    private URI wsUri;
    /**
     * Set only by the copy constructor, from the message's ias_ws_SoapAction property; otherwise
     * it stays null.
     */
    private String soapAction;
    
    /**
     * Used for both the connect and read timeouts in configureClient; it defaults to 0 when the
     * property is absent.
     */
    private int timeout;
    
    private static final String HTTP_SCHEME = "http";
    private static final String HTTPS_SCHEME = "https";

    /**
     * Throws when webservice.url is missing, cannot be parsed or is not http/https, or when one
     * property of a required pair appears without its partner.
     */
    WSRequest(Properties props) throws GatewayInitializationException {
        this.props = props;
        initialize();
    }
    
    /**
     * Builds a per-message copy and leaves the receiver untouched, so one configured instance can
     * serve many messages.
     */
    WSRequest override(QAMessage msg) throws StatusResult, QAMessageException {
        return new WSRequest(msg, this);
    }
    
    private WSRequest(QAMessage msg, WSRequest r) throws StatusResult, QAMessageException {
        this.props = r.props;
        
        this.msg = msg;
        this.requestEntity = createRequestEntity(msg);

        this.isSecure = r.isSecure;
        this.streamOptions = r.streamOptions;       
        
        this.proxyHost = r.proxyHost;
        this.proxyPort = r.proxyPort;
        this.proxyUser = r.proxyUser;
        this.proxyPass = r.proxyPass;
         
        this.host = r.host;
        this.port = r.port;
        this.pathAndQuery = r.pathAndQuery;
        this.username = r.username;
        this.password = r.password;
        this.wsUrl = r.wsUrl;
        this.wsUri = r.wsUri;
        
        //soap action override: won't be updated if the property doesn't exist.
        if (msg.propertyExists("ias_ws_SoapAction")) {
            this.soapAction = msg.getStringProperty("ias_ws_SoapAction");
        }
        this.timeout = r.timeout;
    }

    String getUrl() {
        return wsUrl;
    }

    boolean isHttps() {
        return isSecure;
    }   
    
    boolean isProxied() {
        return proxyHost != null;
    }

    /**
     * Cloned because streamOptions is shared among all copies, so callers may change the result
     * freely.
     */
    Properties getStreamOptions() {
        return (Properties)streamOptions.clone();
    }
    
    /*
     * Get the hostname, port, and proxy settings. The proxy is only used for
     * secure URLs when forceProxy is set.
     */
    HostConfiguration getHostConfiguration(ProtocolSocketFactory sslSocketFactory, boolean forceProxy) {
        HostConfiguration hcfg = new HostConfiguration();
        Protocol prot;
        // The scheme fixes the Protocol and its default port, 443 for https and 80 for http; the
        // port taken from the URL is what goes to setHost.
        if (isSecure) {
            prot = new Protocol(HTTPS_SCHEME, sslSocketFactory, 443);
        } else {
            prot = new Protocol(HTTP_SCHEME, sslSocketFactory, 80);
        }
        hcfg.setHost(host, port, prot);
        // Plain http always goes through a configured proxy, but https does so only when
        // forceProxy is true. Example: with a proxy set, isSecure true and forceProxy false, the
        // connection is direct.
        if (isProxied() && (forceProxy || !isSecure)) {
            hcfg.setProxy(proxyHost, proxyPort);
        }
        return hcfg;
    }
    
    /*
     * Get the authentication and proxy authentication information
     */
    HttpState getHttpState() throws IOException {
        // Each credential is scoped to exactly one host and port, the proxy's or the target's, for
        // any realm.
        HttpState state = new HttpState();
        
        // proxyHost is checked too, because the proxy credential pair can be configured without
        // the proxy host and port pair.
        if (proxyUser != null && proxyPass != null && proxyHost != null) {
            state.setProxyCredentials(new AuthScope(proxyHost, proxyPort, AuthScope.ANY_REALM),
                    new UsernamePasswordCredentials(proxyUser, proxyPass));
        }
        
        if (username != null && password != null) {
            //Check username for domain (domain characters will always preceded user name characters)
            int slash = username.indexOf("\\");
            if (slash != -1) {
                //There is OS account information mixed into the username
                String domain = username.substring(0, slash);
                String user = username.substring(slash + 1);    
                
                // InetAddress.getLocalHost can throw UnknownHostException, an IOException, which
                // is why this method declares IOException.
                state.setCredentials(new AuthScope(host, port, AuthScope.ANY_REALM),
                        new NTCredentials(user, password, InetAddress.getLocalHost().getHostName(), domain));
            } else {
                state.setCredentials(new AuthScope(host, port, AuthScope.ANY_REALM),
                        new UsernamePasswordCredentials(username, password));
            }
        }
        return state;
    }
    
    PostMethod getPostMethod() {
        // pathAndQuery comes from the URL, so the query string stays on the request line.
        final PostMethod method = new PostMethod(pathAndQuery);
        // A SOAPAction header is always sent; it is empty when the message gave no override.
        if (soapAction != null) {
            method.setRequestHeader("SOAPAction", soapAction);
        } else {
            method.setRequestHeader("SOAPAction", "");
        }
        method.setRequestEntity(requestEntity);
        return method;
    }

    void configureClient(HttpClient client) {
        // The same value serves both the connect and the socket timeout; the default of 0 means
        // HttpClient waits without limit.
        client.getParams().setIntParameter("http.connection.timeout", timeout);
        client.getParams().setIntParameter("http.socket.timeout", timeout);
    }

    private void initialize() throws GatewayInitializationException {
        streamOptions = new Properties();
        
        wsUrl = props.getProperty("webservice.url");
        if (wsUrl == null) {
            throw new GatewayInitializationException(WS_MISSING_REQUIRED_PROPERTY.toLocalizable("webservice.url"));
        }
        
        try {
            wsUri = new URI(wsUrl);
            // Only http and https are accepted; any other scheme ends initialization.
            String scheme = wsUri.getScheme();
            if (HTTP_SCHEME.equals(scheme)) {
                isSecure = false;
            } else if (HTTPS_SCHEME.equals(scheme)) {
                isSecure = true;
                // FIPS is on if the connector property says so, or if the JVM system property
                // equals "yes" in any letter case. It only adds a "fips" stream option, and only
                // for https.
                boolean fipsMode = ConnectorPropertiesHelper.getBoolean(props, "webservice.tls.fips", "false");
                if ("yes".equalsIgnoreCase(System.getProperty("welreDex.MobiLink.FIPSMode"))) {
                    //Force FIPS on, because the instance is already running in FIPS mode
                    fipsMode = true;
                }
                if (fipsMode) {
                    streamOptions.setProperty("fips", "true");
                }
            } else {
                throw new GatewayInitializationException(WS_UNRECOGNIZED_SCHEME.toLocalizable(scheme));
            }
            host = wsUri.getHost();
            port = wsUri.getPort();
            pathAndQuery = wsUri.getPathQuery();
        } catch (URIException e) {
            // URIException covers parse failures from the constructor and from the getters alike,
            // and is reported together with the full URL.
            throw new GatewayInitializationException(WS_MALFORMED_URL.toLocalizable(wsUrl, e.getMessage()));
        }

        // Each pair must appear together or not at all; requireBoth throws and names the missing
        // key.
        if (requireBoth("webservice.http.proxy.host", "webservice.http.proxy.port")) {
            proxyHost = props.getProperty("webservice.http.proxy.host");
            proxyPort = ConnectorPropertiesHelper.getInt(props, "webservice.http.proxy.port", "0");
        }

        if (requireBoth("webservice.http.proxy.authName", "webservice.http.proxy.password.e")) {
            proxyUser = props.getProperty("webservice.http.proxy.authName");
            proxyPass = props.getProperty("webservice.http.proxy.password.e");
        }

        if (requireBoth("webservice.http.authName", "webservice.http.password.e")) {
            username = props.getProperty("webservice.http.authName");
            password = props.getProperty("webservice.http.password.e");
        }
        
        timeout = ConnectorPropertiesHelper.getInt(props, "webservice.socket.timeout", "0");

        // Copies only the keys that are present, renaming each to its stream option name.
        setStreamOption("webservice.dun.networkName", "network_name");
        setStreamOption("webservice.dun.leaveOpen", "network_leave_open");
        setStreamOption("webservice.tls.trustedCertificates", "trusted_certificates");
        setStreamOption("webservice.tls.certificateCompany", "certificate_company");
        setStreamOption("webservice.tls.certificateUnit", "certificate_unit");
        setStreamOption("webservice.tls.certificateName", "certificate_name");
        setStreamOption("webservice.tls.readBufferSize", "tls_read_buffer_size");
        setStreamOption("webservice.tls.certificate", "certificate");
        setStreamOption("webservice.tls.certificatePassword.e", "certificate_password");
        // The result is ignored because this call only enforces that the certificate and its
        // password come as a pair; both were already copied above.
        requireBoth("webservice.tls.certificate", "webservice.tls.certificatePassword.e");
                
    }
    
    private void setStreamOption(String localKey, String remoteKey) {
        if (props.containsKey(localKey)) {
            String streamOpt = props.getProperty(localKey);
            streamOptions.put(remoteKey, streamOpt);
        }
    }

    /**
     * Returns true when both keys are present and false when neither is, and throws naming the
     * absent key when only one is. Example: key1 present and key2 absent throws for key2. Presence
     * is tested with containsKey, so an empty value counts as present.
     */
    private boolean requireBoth(String key1, String key2) throws GatewayInitializationException {
        if (props.containsKey(key1)) {
            if (props.containsKey(key2)) {
                return true;
            } else {
                throw new GatewayInitializationException(WS_MISSING_REQUIRED_PROPERTY.toLocalizable(key2));
            }
        } else {
            if (props.containsKey(key2)) {
                throw new GatewayInitializationException(WS_MISSING_REQUIRED_PROPERTY.toLocalizable(key1));
            } else {
                return false;
            }
        }
    }
    
    /**
     * Text messages become a UTF-8 text/xml string body, and binary messages are wrapped in
     * MessageRequestEntity; any other message type yields null.
     */
    private RequestEntity createRequestEntity(QAMessage msg) throws QAMessageException {
        RequestEntity entity = null;
        
        //A text message is sent as an XML string body.
        if (msg instanceof QATextMessage) {
            String body = ((QATextMessage)msg).getText();
            try {
                entity = new StringRequestEntity(body, "text/xml; charset=\"utf-8\"", "UTF-8");
            } catch (UnsupportedEncodingException uee) {
                // Fallback when the UTF-8 charset is rejected; it uses StringRequestEntity's own
                // defaults for content type and charset.
                entity = new StringRequestEntity(body);
            }
            
            //This case uses a binary message.  Any other message gives no RequestEntity.
        } else if (msg instanceof QABinaryMessage) {
            entity = new MessageRequestEntity((QABinaryMessage)msg);
        }
        
        return entity;
    }
}
