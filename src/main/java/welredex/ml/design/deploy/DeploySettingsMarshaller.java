package welredex.ml.design.deploy;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;
import welredex.ml.design.generate.FileGenerator;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.notifier.ActionType;
import welredex.ml.design.schema.ConnectionInfo;
import welredex.ml.design.schema.ConnectionInfoMarshaller;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

/**
 * The marshaller class for a {@linkplain welredex.ml.design.deploy.DeploySettings} object.
 */
public class DeploySettingsMarshaller extends XMLMarshallerImpl {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static XMLMarshaller _instance = new DeploySettingsMarshaller();

    /**
     * Gets the singleton instance of this class.
     *
     * @return The instance.
     */
    public static XMLMarshaller getInstance() {
        return _instance;
    }

    /**
     * Protected rather than private so a subclass can override individual load or save steps.
     * Other callers go through getInstance.
     */
    protected DeploySettingsMarshaller() {
        // Not publicly accessible
    }

    /**
     * Interface containing the tags that correspond to elements in XML.
     */
    public interface Tags {

        /**
         * The tag for the flag indicating if a MobiLink user is to be automatically registered.
         */
        String AUTO_REGISTER_MOBILINK_USER = "auto-register-mobilink-user";

        /**
         * The company to use for the client certificate.
         */
        String CLIENT_CERTIFICATE_COMPANY = "client-certificate-company";

        /**
         * The name of the client certificate.
         */
        String CLIENT_CERTIFICATE_NAME = "client-certificate-name";

        /**
         * The organizational unit to use within the cerficate.
         */
        String CLIENT_CERTIFICATE_UNIT = "client-certificate-unit";

        /**
         * The root certificate file used by the client.
         */
        String CLIENT_ROOT_CERTIFICATE_FILE = "client-root-certificate-file";

        /**
         * Any extra params to use for the client stream.
         */
        String CLIENT_STREAM_PARAMS = "client-stream-params";

        /**
         * Flag indicating if the Windows certificate store is to be used as the source of the cerficate.
         */
        String CLIENT_USE_CERTIFICATE_STORE = "client-use-certificate_store";

        /**
         * The tag for the flag indicating the deployment type for the consolidated schema.
         */
        String CONS_SCHEMA_DEPLOY_TYPE = "cons-schema-deploy-type";

        /**
         * The tag for the flag indicating the deployment type for the consolidated scripts.
         */
        String CONS_SCRIPT_DEPLOY_TYPE = "cons-script-deploy-type";

        /**
         * The tag for the connection information of the consolidated database.
         */
        String CONSOLIDATED_CONNECTION_INFO = "consolidated-connection-info";

        /**
         * The tag for the flag indicating if indexes are to be created on the remote database.
         */
        String CREATE_INDEX = "create-index";

        /**
         * Create a MobiLink remote.
         */
        String CREATE_NEW_REMOTE = "create-new-remote";

        /**
         * The DBMLSync log file to use.
         */
        String DBMLSYNC_LOG_FILE = "dbmlsync-log-file";

        /**
         * Extra command-line parameters to dbmlsync.
         */
        String DBMLSYNC_PARAMS = "dbmlsync-params";

        /**
         * Flag indicating if the dbmlsync log file is to be saved onto the client.
         */
        String DBMLSYNC_SAVE_LOG = "dbmlsync-save-log";

        /**
         * Extended logging level to be used by dbmlsync.
         */
        String DBMLSYNC_VERBOSITY = "dbmlsync-verbosity";

        /**
         * The tag for the installation version of the deploy settings.
         */
        String DEPLOY_INSTALLATION_VERSION = "deploy-installation-version";

        /**
         * The tag for the location that a deployed file is to be written to.
         */
        String DEPLOY_LOCATION = "deploy-location";

        /**
         * Tag for the encoding of a file deploy location. It is read only together with
         * DEPLOY_LOCATION and written only when the encoding is non-null.
         */
        String DEPLOY_ENCODING = "deploy-encoding";

        /**
         * The tag for all of the deployment settings.
         */
        String DEPLOY_SETTINGS = "deploy-settings";

        /**
         * The tag for a flag indicating whether consolidated database deployment has been selected.
         */
        String DEPLOY_TO_CONSOLIDATED = "deploy-to-consolidated";

        /**
         * The tag for a flag indicating whether MobiLink server deployment has been selected.
         */
        String DEPLOY_TO_MOBILINK = "deploy-to-mobilink";

        /**
         * The tag for a flag indicating whether remote database deployment has been selected.
         */
        String DEPLOY_TO_REMOTE = "deploy-to-remote";

        /**
         * The tag for the deployment name.
         */
        String DEPLOYMENT_NAME = "deployment-name";

        /**
         * The tag for the boolean flag indicating whether a deploy item is enabled or not.
         */
        String ENABLED = "enabled";

        /**
         * The type of listener to use on the remote database.
         */
        String LISTENER_ACTION_TYPE = "listener-action-type";

        /**
         * Set to true if the listener requires auto start.
         */
        String LISTENER_AUTO_START = "listener-auto-start";

        /**
         * Extra params to use for the listener program.
         */
        String LISTENER_PARAMS = "listener-params";

        /**
         * The file to use for the Registered ID of a listener.
         */
        String LISTENER_RID_FILE = "listener-rid-file";

        /**
         * This name uses underscores where the other tags use hyphens. The string itself is the
         * XML name, so editing it changes what files contain.
         */
        String LISTENER_UL_RID_FILE = "listener_ul_rid_file";

        /**
         * The Windows class name to use for the listener.
         */
        String LISTENER_WINDOW_CLASS_NAME = "listener-window-class-name";

        /**
         * The message ID to use for the listener.
         */
        String LISTENER_WINDOW_MESSAGE = "listener-window-message";

        /**
         * The tag for the MobiLink password.
         */
        String MOBILINK_PASSWORD = "mobilink-password";

        /**
         * The tag for the MobiLink user.
         */
        String MOBILINK_USER = "mobilink-user";

        /**
         * The tag for the flag indicating the deployment type for the remote schema.
         */
        String REM_SCHEMA_DEPLOY_TYPE = "rem-schema-deploy-type";

        /**
         * The tag for the flag indicating the deployment type for the remote scripts.
         */
        String REM_SCRIPT_DEPLOY_TYPE = "rem-script-deploy-type";

        /**
         * The tag for the connection information of the remote database.
         */
        String REMOTE_CONNECTION_INFO = "remote-connection-info";

        /**
         * The tag for the connection string of the remote database connection information.
         */
        String REMOTE_CONNECTION_STRING = "remote-connection-string";

        /**
         * The tag for the file name of the remote database connection information.
         */
        String REMOTE_DATABASE_FILE = "remote-database-file";

        /**
         * The tag for the kind of the remote database connection information.
         */
        String REMOTE_DATABASE_KIND = "remote-database-kind";

        /**
         * The tag for the host name of the MobiLink server.
         */
        String SERVER_HOST_NAME = "server-host-name";

        /**
         * The file with SSL server credentials.
         */
        String SERVER_IDENTITY_CERTIFICATE_FILE = "server-identity-certificate-file";

        /**
         * The tag for the log file location on the MobiLink server.
         */
        String SERVER_LOG_FILE = "server-log-file";

        /**
         * The tag for the name of the MobiLink server.
         */
        String SERVER_NAME = "server-name";

        /**
         * Extra command-line parameters to the MobiLink server.
         */
        String SERVER_PARAMS = "server-params";

        /**
         * Flag indicating if the MobiLink server log file is to be saved onto the client.
         */
        String SERVER_SAVE_LOG = "server-save-log";

        /**
         * Stream-specific parameters for the MobiLink server. The format depends on the stream type.
         */
        String SERVER_STREAM_PARAMS = "server-stream-params";

        /**
         * Extended logging level to be used by the MobiLink server.
         */
        String SERVER_VERBOSITY = "server-verbosity";

        /**
         * The type of shell (Windows or Unix) that the generated code is to be written to.
         */
        String SHELL_TYPE = "shell-type";

        /**
         * The tag for the encryption type of the synchronization stream.
         */
        String STREAM_ENCRYPTION_TYPE = "encryption-type";

        /**
         * The tag for the port number of the synchronization stream.
         */
        String STREAM_PORT_NUMBER = "stream-port-number";

        /**
         * The tag for the type of synchronization stream.
         */
        String STREAM_TYPE = "stream-type";

        /**
         * The tag for a subscription stored in the consolidated database.
         */
        String SUBSCRIPTION_OPTIONS = "subscription-options";

        /**
         * Extra command-line parameters to ulsync.
         */
        String ULSYNC_PARAMS = "ulsync-params";
    }

    /**
     * Parses the given XML to produce a {@linkplain welredex.ml.design.schema.ConnectionInfo} object.
     *
     * @param xml The XML to parse.
     * @return The object that was read.
     * @throws XMLStreamException If the XML is not well-formed or otherwise invalid.
     */
    protected ConnectionInfo loadConnectionInfo(final XMLReader xml) throws XMLStreamException {
        // The shared marshaller returns a plain XMLObject. The cast holds as long as that
        // marshaller builds ConnectionInfo objects.
        return (ConnectionInfo) ConnectionInfoMarshaller.getInstance().fromXML(xml);
    }

    /**
     * Parses XML to fill in settings for a particular deploy item (such as a savable file or generated code file).
     *
     * @param xml The XML to parse.
     * @param tag The tag for the deploy item.
     * @param item The deploy item itself.
     * @param settings The deployment settings to fill in.
     * @throws XMLStreamException If the XML is not well-formed or otherwise invalid.
     */
    protected void loadDeployItem(final XMLReader xml, final String tag, final DeployItem item, final DeploySettings settings)
            throws XMLStreamException {
        // An item with no enabled attribute falls back to the item's own deploy-by-default flag,
        // not to false.
        settings.setDeployEnabled(item, xml.getAttrBoolean(Tags.ENABLED, item.isDeployByDefault()));
        settings.setDeployLocation(item, loadDeployLocation(xml));
        // No null check is done here, so the shell-type attribute has to be present and hold a
        // name valueOf accepts. saveDeployItem writes it for every item.
        settings.setShellType(item, FileGenerator.ShellType.valueOf(xml.getAttr(Tags.SHELL_TYPE)));
        // Consumes the rest of the item element, so the caller's loop is left at the next sibling.
        // The element's attributes must all be read before this call.
        xml.skipOverEndTag(tag);
    }

    /**
     * Parses XML to fill in the location where a deployable file is to be written.
     *
     * The caller should have already read the start element tag for the file before calling this method.
     *
     * @param xml The XML to parse.
     * @return The deployment location, or {@code null} if no location has been defined.
     * @throws XMLStreamException If the XML is not well-formed or otherwise invalid.
     */
    protected DeployLocation<?, ?> loadDeployLocation(final XMLReader xml) throws XMLStreamException {
        // Both attributes are read before the null check. An encoding without a location is
        // dropped.
        final String location = xml.getNonEmptyAttr(Tags.DEPLOY_LOCATION);
        final String encoding = xml.getNonEmptyAttr(Tags.DEPLOY_ENCODING);
        // A missing or empty location means no location is defined. This is the null that
        // saveDeployLocation skips on the way out.
        if (location == null) return null;
        return new FileLocation(location, encoding);
    }

    /**
     * Parses XML to fill in the action to be taken when a schema or script is deployed.
     *
     * @param xml The XML to parse.
     * @param schemaName The name of the deploy action for the schema.
     * @param scriptName The name of the deploy action for the scripts.
     * @param type The deploy type object to fill in.
     * @throws XMLStreamException If the XML is not well-formed or otherwise invalid.
     */
    protected void loadDeployType(final XMLReader xml, final String schemaName, final String scriptName, final DeploySettings.DeployType type)
            throws XMLStreamException {
        // An absent attribute leaves the existing value in the DeployType untouched. fromXML
        // passes in the settings' own DeployType objects, so their defaults survive.
        final String schemaType = xml.getAttr(schemaName);
        if (schemaType != null) {
            type.setSchemaDeploy(DeploySettings.SchemaDeployType.valueOf(schemaType));
        }
        final String scriptType = xml.getAttr(scriptName);
        if (scriptType != null) {
            type.setScriptDeploy(DeploySettings.ScriptDeployType.valueOf(scriptType));
        }
    }

    /**
     * Parses the given XML to produce a {@linkplain File} object.
     *
     * @param xml The XML stream reader.
     * @param tag The tag for the file setting.
     * @return The file that was specified, or {@code null} if there is no such file.
     */
    protected File loadFile(final XMLReader xml, final String tag) throws XMLStreamException {
        // An absent attribute yields null rather than a File. This mirrors saveFile, which writes
        // nothing for null.
        final String path = xml.getAttr(tag);
        if (path == null) return null;
        return new File(path);
    }

    /**
     * Writes the given object as XML onto the given stream.
     *
     * @param xml The XML stream writer.
     * @param tag The tag to wrap the object in.
     * @param connectionInfo The object to store.
     * @throws XMLStreamException If an I/O exception occurs.
     */
    protected void saveConnectionInfo(final XMLWriter xml, final String tag, final ConnectionInfo connectionInfo)
            throws XMLStreamException {
        // A null ConnectionInfo produces no element at all. On load the element is then missing,
        // and the setter is never called.
        if (connectionInfo == null) return;
        xml.writeStartElement(tag);
        connectionInfo.toXML(xml);
        xml.writeEndElement();
    }

    /**
     * Writes the given deployment item onto the given stream as XML.
     *
     * @param xml The XML stream writer.
     * @param tag The tag for the item.
     * @param item The deployment item.
     * @param settings The deployment settings.
     * @throws XMLStreamException If an I/O exception occurs.
     */
    protected void saveDeployItem(final XMLWriter xml, final String tag, final DeployItem item, final DeploySettings settings)
            throws XMLStreamException {
        // The enabled, location and shell-type attributes must all be written between the start
        // tag and the end tag. The element name is the item's enum name, which is the key fromXML
        // looks up.
        xml.writeStartElement(tag);
        xml.writeAttr(Tags.ENABLED, settings.isDeployEnabled(item));
        saveDeployLocation(xml, settings.getDeployLocation(item));
        xml.writeAttr(Tags.SHELL_TYPE, settings.getShellType(item));
        xml.writeEndElement();
    }

    /**
     * Writes the given deployment location onto the given stream as XML.
     *
     * @param xml The XML stream writer.
     * @param location The deployment location.
     * @throws XMLStreamException If an I/O exception occurs.
     */
    protected void saveDeployLocation(final XMLWriter xml, final DeployLocation<?, ?> location) throws XMLStreamException {
        // Only file locations are written.
        if (!(location instanceof FileLocation)) return;

        // Any other kind of location is silently left out. Such a location comes back as null
        // after a save and load.
        final FileLocation fileLocation = (FileLocation) location;
        // toString is the stored path. Loading passes this string back to the FileLocation
        // constructor, so the two must agree for the location to survive a round trip.
        xml.writeAttr(Tags.DEPLOY_LOCATION, fileLocation.toString());
        // Omitted when null, so loading sees no attribute and hands a null encoding to
        // FileLocation.
        xml.writeAttrIfNonNull(Tags.DEPLOY_ENCODING, fileLocation.getEncoding());
    }

    /**
     * Writes the given deploy type onto the given stream as XML.
     *
     * @param xml The XML stream writer.
     * @param schemaName The name of the deploy action for the schema.
     * @param scriptName The name of the deploy action for the scripts.
     * @param type The deploy type to write.
     * @throws XMLStreamException If an I/O exception occurs.
     */
    protected void saveDeployType(final XMLWriter xml, final String schemaName, final String scriptName, final DeploySettings.DeployType type)
            throws XMLStreamException {
        // Both deploy types must be non-null here. Their toString values must be names that
        // valueOf in loadDeployType accepts.
        xml.writeAttr(schemaName, type.getSchemaDeploy().toString());
        xml.writeAttr(scriptName, type.getScriptDeploy().toString());
    }

    /**
     * Writes a file name onto the given stream as XML.
     *
     * @param xml The XML stream writer.
     * @param tag The attribute name for the file.
     * @param file The file to store.
     * @throws XMLStreamException If an I/O exception occurs.
     */
    protected void saveFile(final XMLWriter xml, final String tag, final File file) throws XMLStreamException {
        // A null file writes no attribute, which loadFile turns back into null.
        if (file == null) return;
        xml.writeAttr(tag, file.getPath());
    }

    /**
     * Attributes are read in the order they appear in toXML, but any order works while the reader
     * sits on the start tag. Every attribute read must come before the nextTag call below.
     */
    @Override
    public XMLObject fromXML(final XMLReader xml) throws XMLStreamException {
        // Each tag is read explicitly.

        final DeploySettings settings = new DeploySettings();

        // Anything before the deploy-settings start element is skipped.
        xml.skipToStartTag(Tags.DEPLOY_SETTINGS);

        settings.setDeploymentName(xml.getAttr(Tags.DEPLOYMENT_NAME));
        // Boolean, int and file settings fall back to the value a new DeploySettings already holds
        // when their attribute is absent.
        settings.setAutoRegisterMobiLinkUser(xml.getAttrBoolean(Tags.AUTO_REGISTER_MOBILINK_USER, settings.isAutoRegisterMobiLinkUser()));
        settings.setClientCertificateCompany(xml.getAttr(Tags.CLIENT_CERTIFICATE_COMPANY));
        settings.setClientCertificateName(xml.getAttr(Tags.CLIENT_CERTIFICATE_NAME));
        settings.setClientCertificateUnit(xml.getAttr(Tags.CLIENT_CERTIFICATE_UNIT));
        settings.setDbmlsyncSaveLog(xml.getAttrBoolean(Tags.DBMLSYNC_SAVE_LOG, settings.isDbmlsyncSaveLog()));
        settings.setDbmlsyncLogFile(loadFile(xml, Tags.DBMLSYNC_LOG_FILE));
        settings.setDbmlsyncParams(xml.getAttr(Tags.DBMLSYNC_PARAMS));
        settings.setUlsyncParams(xml.getAttr(Tags.ULSYNC_PARAMS));
        settings.setClientRootCertificateFile(loadFile(xml, Tags.CLIENT_ROOT_CERTIFICATE_FILE));
        settings.setClientStreamParams(xml.getAttr(Tags.CLIENT_STREAM_PARAMS));
        settings.setClientUseCertificateStore(xml.getAttrBoolean(Tags.CLIENT_USE_CERTIFICATE_STORE,
            settings.isClientUseCertificateStore()));
        // Like the other valueOf calls below, this assumes the attribute is present and names a
        // valid constant. toXML writes every one of them.
        settings.setDbmlsyncVerbosity(MobiLinkClientVerbosity.valueOf(xml.getAttr(Tags.DBMLSYNC_VERBOSITY)));
        loadDeployType(xml, Tags.CONS_SCHEMA_DEPLOY_TYPE, Tags.CONS_SCRIPT_DEPLOY_TYPE, settings.getConsDeploy());
        settings.setCreateIndex(xml.getAttrBoolean(Tags.CREATE_INDEX, settings.getCreateIndex()));
        settings.setCreateNewRemote(xml.getAttrBoolean(Tags.CREATE_NEW_REMOTE, settings.isCreateNewRemote()));
        settings.setMobiLinkPassword(xml.getAttr(Tags.MOBILINK_PASSWORD));
        settings.setMobiLinkUser(xml.getAttr(Tags.MOBILINK_USER));
        loadDeployType(xml, Tags.REM_SCHEMA_DEPLOY_TYPE, Tags.REM_SCRIPT_DEPLOY_TYPE, settings.getRemoteDeploy());
        // Maps the stored text back through kindOf rather than valueOf.
        settings.setRemoteDatabaseKind(DatabaseKind.kindOf(xml.getAttr(Tags.REMOTE_DATABASE_KIND)));
        settings.setServerHostName(xml.getAttr(Tags.SERVER_HOST_NAME));
        settings.setServerIdentityCertificateFile(loadFile(xml, Tags.SERVER_IDENTITY_CERTIFICATE_FILE));
        settings.setServerLogFile(loadFile(xml, Tags.SERVER_LOG_FILE));
        settings.setServerName(xml.getAttr(Tags.SERVER_NAME));
        settings.setServerParams(xml.getAttr(Tags.SERVER_PARAMS));
        settings.setServerSaveLog(xml.getAttrBoolean(Tags.SERVER_SAVE_LOG, settings.isServerSaveLog()));
        settings.setServerStreamParams(xml.getAttr(Tags.SERVER_STREAM_PARAMS));
        settings.setServerVerbosity(MobiLinkServerVerbosity.valueOf(xml.getAttr(Tags.SERVER_VERBOSITY)));
        settings.setStreamEncryptionType(EncryptionType.valueOf(xml.getAttr(Tags.STREAM_ENCRYPTION_TYPE)));
        // A missing port keeps the port number a new DeploySettings starts with.
        settings.setStreamPortNumber(xml.getAttrInt(Tags.STREAM_PORT_NUMBER, settings.getStreamPortNumber()));
        settings.setStreamType(StreamType.valueOf(xml.getAttr(Tags.STREAM_TYPE)));
        settings.setDeployToConsolidated(xml.getAttrBoolean(Tags.DEPLOY_TO_CONSOLIDATED, settings.isDeployToConsolidated()));
        settings.setDeployToMobiLinkServer(xml.getAttrBoolean(Tags.DEPLOY_TO_MOBILINK, settings.isDeployToMobiLinkServer()));
        settings.setDeployToRemote(xml.getAttrBoolean(Tags.DEPLOY_TO_REMOTE, settings.isDeployToRemote()));
        settings.setListenerActionType(ActionType.valueOf(xml.getAttr(Tags.LISTENER_ACTION_TYPE)));
        settings.setListenerAutoStart(xml.getAttrBoolean(Tags.LISTENER_AUTO_START, settings.isListenerAutoStart()));
        settings.setListenerParams(xml.getAttr(Tags.LISTENER_PARAMS));
        settings.setListenerRIDFile(loadFile(xml, Tags.LISTENER_RID_FILE));
        settings.setListenerWindowsClassName(xml.getAttr(Tags.LISTENER_WINDOW_CLASS_NAME));
        settings.setListenerWindowsMessage(xml.getAttr(Tags.LISTENER_WINDOW_MESSAGE));

        // And finally, I will loop on the sub-tags.
        xml.nextTag();

        // First, I will create a map of the deployable items keyed by their tags so that I can fill them in. That
        // saves me from having to have a bunch of "if" statements.
        final Map<String, DeployItem> deployItem = new HashMap<String, DeployItem>();
        // Keys are enum constant names, matching the element names saveDeployItem writes. Renaming
        // a constant changes the tag and breaks loading of files written before.
        for (DeployItem item : DeployItem.values()) {
            deployItem.put(item.name(), item);
        }

        // Runs while the reader sits on a child start element and stops at the deploy-settings end
        // tag. Each branch must leave the reader past its own end tag so skipWhiteSpace reaches
        // the next sibling.
        for (; xml.isStartElement(); xml.skipWhiteSpace()) {
            final String tag = xml.getLocalName();
            if (tag.equals(Tags.REMOTE_CONNECTION_INFO)) {
                // Steps from the wrapper element onto the nested element that
                // ConnectionInfoMarshaller expects to parse.
                xml.nextTag();
                final ConnectionInfo remoteConnectionInfo = loadConnectionInfo(xml);
                settings.setRemoteConnectionInfo(remoteConnectionInfo);
                xml.skipOverEndTag(Tags.REMOTE_CONNECTION_INFO);
            } else if (tag.equals(Tags.CONSOLIDATED_CONNECTION_INFO)) {
                xml.nextTag();
                final ConnectionInfo consolidatedConnectionInfo = loadConnectionInfo(xml);
                settings.setConsolidatedConnectionInfo(consolidatedConnectionInfo);
                xml.skipOverEndTag(Tags.CONSOLIDATED_CONNECTION_INFO);
            } else if (deployItem.containsKey(tag)) {
                // Rereading a tag for the same item overwrites the earlier values for that item.
                loadDeployItem(xml, tag, deployItem.get(tag), settings);
            } else {
                // An unknown child element fails the whole load rather than being skipped.
                throw new XMLStreamException("Unexpected tag " + tag + " within body of " + Tags.DEPLOY_SETTINGS);
            }
        }
        // The loop has stopped at this end tag, which is consumed here so the caller continues
        // after the settings element.
        xml.skipOverEndTag(Tags.DEPLOY_SETTINGS);

        // Items with no element in the XML keep whatever settings a new DeploySettings gives them.
        return settings;
    }

    @Override
    public void toXML(XMLObject obj, XMLWriter xml) throws XMLStreamException {
        // Any other XMLObject type fails here with a ClassCastException.
        final DeploySettings settings = (DeploySettings) obj;

        // Every attribute has to be written before the first child element. After a child is
        // started, attributes can no longer be added to this element.
        xml.writeStartElement(Tags.DEPLOY_SETTINGS);
        xml.writeAttr(Tags.DEPLOYMENT_NAME, settings.getDeploymentName());
        xml.writeAttr(Tags.AUTO_REGISTER_MOBILINK_USER, settings.isAutoRegisterMobiLinkUser());
        xml.writeAttr(Tags.CLIENT_CERTIFICATE_COMPANY, settings.getClientCertificateCompany());
        xml.writeAttr(Tags.CLIENT_CERTIFICATE_NAME, settings.getClientCertificateName());
        xml.writeAttr(Tags.CLIENT_CERTIFICATE_UNIT, settings.getClientCertificateUnit());
        xml.writeAttr(Tags.DBMLSYNC_SAVE_LOG, settings.isDbmlsyncSaveLog());
        saveFile(xml, Tags.DBMLSYNC_LOG_FILE, settings.getDbmlsyncLogFile());
        xml.writeAttr(Tags.DBMLSYNC_PARAMS, settings.getDbmlsyncParams());
        xml.writeAttr(Tags.ULSYNC_PARAMS, settings.getUlsyncParams());
        saveFile(xml, Tags.CLIENT_ROOT_CERTIFICATE_FILE, settings.getClientRootCertificateFile());
        xml.writeAttr(Tags.CLIENT_STREAM_PARAMS, settings.getClientStreamParams());
        xml.writeAttr(Tags.CLIENT_USE_CERTIFICATE_STORE, settings.isClientUseCertificateStore());
        xml.writeAttr(Tags.DBMLSYNC_VERBOSITY, settings.getDbmlsyncVerbosity());
        saveDeployType(xml, Tags.CONS_SCHEMA_DEPLOY_TYPE, Tags.CONS_SCRIPT_DEPLOY_TYPE, settings.getConsDeploy());
        xml.writeAttr(Tags.CREATE_INDEX, settings.getCreateIndex());
        xml.writeAttr(Tags.CREATE_NEW_REMOTE, settings.isCreateNewRemote());
        xml.writeAttr(Tags.MOBILINK_PASSWORD, settings.getMobiLinkPassword());
        xml.writeAttr(Tags.MOBILINK_USER, settings.getMobiLinkUser());
        saveDeployType(xml, Tags.REM_SCHEMA_DEPLOY_TYPE, Tags.REM_SCRIPT_DEPLOY_TYPE, settings.getRemoteDeploy());
        xml.writeAttr(Tags.REMOTE_DATABASE_KIND, settings.getRemoteDatabaseKind());
        xml.writeAttr(Tags.SERVER_HOST_NAME, settings.getServerHostName());
        saveFile(xml, Tags.SERVER_IDENTITY_CERTIFICATE_FILE, settings.getServerIdentityCertificateFile());
        saveFile(xml, Tags.SERVER_LOG_FILE, settings.getServerLogFile());
        xml.writeAttr(Tags.SERVER_NAME, settings.getServerName());
        xml.writeAttr(Tags.SERVER_PARAMS, settings.getServerParams());
        xml.writeAttr(Tags.SERVER_SAVE_LOG, settings.isServerSaveLog());
        xml.writeAttr(Tags.SERVER_STREAM_PARAMS, settings.getServerStreamParams());
        xml.writeAttr(Tags.SERVER_VERBOSITY, settings.getServerVerbosity());
        xml.writeAttr(Tags.STREAM_ENCRYPTION_TYPE, settings.getStreamEncryptionType());
        xml.writeAttr(Tags.STREAM_PORT_NUMBER, settings.getStreamPortNumber());
        xml.writeAttr(Tags.STREAM_TYPE, settings.getStreamType());
        xml.writeAttr(Tags.DEPLOY_TO_CONSOLIDATED, settings.isDeployToConsolidated());
        xml.writeAttr(Tags.DEPLOY_TO_MOBILINK, settings.isDeployToMobiLinkServer());
        xml.writeAttr(Tags.DEPLOY_TO_REMOTE, settings.isDeployToRemote());
        xml.writeAttr(Tags.LISTENER_ACTION_TYPE, settings.getListenerActionType());
        xml.writeAttr(Tags.LISTENER_AUTO_START, settings.isListenerAutoStart());
        xml.writeAttr(Tags.LISTENER_PARAMS, settings.getListenerParams());
        saveFile(xml, Tags.LISTENER_RID_FILE, settings.getListenerRIDFile());
        xml.writeAttr(Tags.LISTENER_WINDOW_CLASS_NAME, settings.getListenerWindowsClassName());
        xml.writeAttr(Tags.LISTENER_WINDOW_MESSAGE, settings.getListenerWindowsMessage());

        // And now that all of the attributes are handled, I can write all of the tags that represent particular
        // objects.
        saveConnectionInfo(xml, Tags.REMOTE_CONNECTION_INFO, settings.getRemoteConnectionInfo());
        // Written in a fixed order. fromXML accepts the children in any order.
        saveConnectionInfo(xml, Tags.CONSOLIDATED_CONNECTION_INFO, settings.getConsolidatedConnectionInfo());

        // Each deploy item is written as its own tag.
        for (DeployItem item : DeployItem.values()) {
            // One element per enum constant, in declaration order, even when an item is disabled.
            saveDeployItem(xml, item.name(), item, settings);
        }
        // Closes deploy-settings, which the load loop treats as the end of the children.
        xml.writeEndElement();
    }
}
