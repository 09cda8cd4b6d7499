package welredex.ml.design.deploy;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.common.XMLObjectImpl;
import welredex.ml.design.generate.FileGenerator;
import welredex.ml.design.generate.formatter.SQLWriterEscapes;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.notifier.ActionType;
import welredex.ml.design.schema.ConnectionInfo;

import java.io.File;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Priority;

/**
 * Stores the deploy settings for a database synchronization model. Users of
 * DeploySettings are allowed to make any changes they like to the settings. No
 * changes will be reflected in the database synchronization model until the
 * settings are used in a deployment call.
 */
public class DeploySettings extends XMLObjectImpl implements PackageLogger
{

	/**
	 * Stores a deploy action type for schema and scripts.
	 * <p>
	 * Deploy actions are either:
	 * <ul>
	 * <li>{@link #getSchemaDeploy()}
	 * <li>{@link #getScriptDeploy()}
	 * </ul>
	 */
	public static class DeployType implements Serializable
	{
		/**
		 * Both fields are null after the default constructor. isDeploySchema, isDeployScripts and
		 * isOverwriteSchema throw NullPointerException until the matching setter or constructor
		 * has supplied a value.
		 */
		private SchemaDeployType _schemaDeployType;
		private ScriptDeployType _scriptDeployType;

		/**
		 * Default constructor. Both deploy actions are left unset.
		 */
		public DeployType()
		{
		}

		/**
		 * Copy constructor.
		 * <p>
		 * 
		 * @param value
		 *            DeployType to copy.
		 */
		public DeployType(DeployType value)
		{
			// Only enum references are copied, so the new instance can be changed independently.
			// value must be non-null.
			_schemaDeployType = value._schemaDeployType;
			_scriptDeployType = value._scriptDeployType;
		}
		
		/**
		 * Convenience constructor.
		 * <p>
		 * 
		 * @param scriptDeploy
		 *            value for {@link #setScriptDeploy(ScriptDeployType)}
		 * @param schemaDeploy
		 *            value for {@link #setSchemaDeploy(SchemaDeployType)}
		 */
		public DeployType(ScriptDeployType scriptDeploy, SchemaDeployType schemaDeploy)
		{
			// The argument order is the script action first, then the schema action, which is the
			// reverse of the field order.
			_scriptDeployType = scriptDeploy;
			_schemaDeployType = schemaDeploy;
		}

		/**
		 * Returns the schema deploy action option.
		 * 
		 * @return schema deploy action option.
		 */
		public SchemaDeployType getSchemaDeploy()
		{
			return _schemaDeployType;
		}

		/**
		 * Returns the script deploy action option.
		 * 
		 * @return script deploy action option.
		 */
		public ScriptDeployType getScriptDeploy()
		{
			return _scriptDeployType;
		}

		/**
		 * Returns whether the schema is to be deployed.
		 */
		public boolean isDeploySchema()
		{
			// This delegates to the stored schema action and throws NullPointerException if none
			// was set.
			return _schemaDeployType.isDeploySchema();
		}

		/**
		 * Returns whether scripts are to be deployed.
		 */
		public boolean isDeployScripts()
		{
			// This delegates to the stored script action and throws NullPointerException if none
			// was set.
			return _scriptDeployType.isDeployScripts();
		}

		/**
		 * Returns whether the schema should be overwritten (if it exists).
		 */
		public boolean isOverwriteSchema()
		{
			// Overwriting is reported by the schema action alone. A caller should check
			// isDeploySchema too if it needs both.
			return _schemaDeployType.isOverwriteSchema();
		}

		/**
		 * Sets schema deploy action option.
		 * 
		 * @param value
		 *            schema deploy action option to set
		 */
		public void setSchemaDeploy(SchemaDeployType value)
		{
			_schemaDeployType = value;
		}

		/**
		 * Sets script deploy action option.
		 * 
		 * @param value
		 *            script deploy action option to set.
		 */
		public void setScriptDeploy(ScriptDeployType value)
		{
			_scriptDeployType = value;
		}

	}

	/**
	 * Storage class for each deploy item record.
	 */
	private class DeployItemRecord implements Serializable
	{
		/**
		 * As a non-static inner class, each record holds a reference to the DeploySettings that
		 * created it. Records built in the copy constructor belong to the copy.
		 */
		private boolean _enabled;
		/**
		 * The location is null until setDeployLocation is called for the item.
		 */
		private DeployLocation<?, ?> _location;
		private FileGenerator.ShellType _shellType;
	}

	/**
	 * Script deploy actions.
	 */
	public enum ScriptDeployType
	{
		/**
		 * Deploy scripts.
		 */
		DEPLOY_SCRIPTS(true),
		/**
		 * Do not deploy scripts.
		 */
		NO_SCRIPT_DEPLOY(false);
		/**
		 * This is true only for DEPLOY_SCRIPTS.
		 */
		private boolean _deployScripts;

		ScriptDeployType(boolean deployScripts)
		{
			_deployScripts = deployScripts;
		}

		/**
		 * Tests whether scripts should be deployed.
		 * 
		 * @return deploy scripts.
		 */
		public boolean isDeployScripts()
		{
			return _deployScripts;
		}

	}

	/**
	 * Schema deploy actions.
	 */
	public enum SchemaDeployType
	{
		/** Deploy schema and overwrite existing schema. */
		DEPLOY_SCHEMA_AND_OVERWRITE(true, true),
		/** Deploy schema but do not overwrite if existing. */
		DEPLOY_SCHEMA_NO_OVERWRITE(true, false),
		/** Do not deploy schema. */
		NO_SCHEMA_DEPLOY(false, false);

		/**
		 * Overwrite is true only together with deploy. No constant overwrites a schema without
		 * deploying it.
		 */
		private final boolean _deploySchema;
		private final boolean _overwriteSchema;

		SchemaDeployType(boolean deploySchema, boolean overwriteSchema)
		{
			_deploySchema = deploySchema;
			_overwriteSchema = overwriteSchema;
		}

		/**
		 * Tests whether a schema should be deployed.
		 * 
		 * @return deploy schema.
		 */
		public boolean isDeploySchema()
		{
			return _deploySchema;
		}

		/**
		 * Whether the schema should be overwritten if it exists.
		 * 
		 * @return overwrite schema.
		 */
		public boolean isOverwriteSchema()
		{
			return _overwriteSchema;
		}

	}

	private boolean _autoRegisterMobiLinkUser;
	private String _clientCertificateCompany;
	private String _clientCertificateName;
	private String _clientCertificateUnit;
	private File _clientRootCertificateFile;
	private String _clientStreamParams;
	private boolean _clientUseCertificateStore;
	private DeployType _consDeploy;
	private ConnectionInfo _consolidatedConnectionInfo;
	/**
	 * The field is boxed, but it is only assigned through the boolean setter or copied from
	 * another constructed instance. It is therefore non-null after construction.
	 */
	private Boolean _createIndex;
	private boolean _createNewRemote;
	private File _dbmlsyncLogFile;
	private String _dbmlsyncParams;
	private boolean _dbmlsyncSaveLog;
	private MobiLinkClientVerbosity _dbmlsyncVerbosity;
	private int _deployInstallationVersion;
	private String _deploymentName;
	/**
	 * This field is excluded from Java serialization, so a deserialized instance has a null deploy
	 * time until one is set.
	 */
	private transient Date _deployTime;
	private boolean _deployToConsolidated;
	private boolean _deployToMobiLinkServer;
	private boolean _deployToRemote;
	private String _generatedBy;
	/**
	 * Holds one record per DeployItem, pre-filled by initDefaults. getDeployItemRecord creates a
	 * record for any key that is missing.
	 */
	private HashMap<DeployItem, DeployItemRecord> _items;
	private ActionType _listenerActionType;
	private boolean _listenerAutoStart;
	private String _listenerParams;
	private File _listenerRIDFile;
	private String _listenerWindowsClassName;
	private String _listenerWindowsMessage;
	private String _mobiLinkPassword;
	private String _mobiLinkUser;

	private ConnectionInfo _remoteConnectionInfo;
	private DatabaseKind _remoteDatabaseKind;
	private DeployType _remoteDeploy;

	private String _serverHostName;
	private File _serverIdentityCertificateFile;
	private File _serverLogFile;
	private String _serverName;
	private String _serverParams;
	private boolean _serverSaveLog;
	private String _serverStreamParams;
	private MobiLinkServerVerbosity _serverVerbosity;
	private EncryptionType _streamEncryptionType;
	private int _streamPortNumber;
	private StreamType _streamType;
	private String _subscriptionExtendedOptions;
	private String _ulsyncParams;

	/**
	 * Constructs a default DeploySettings.
	 */
	public DeploySettings()
	{
		initDefaults();
	}

	/**
	 * Main constructor.
	 * 
	 * @param model
	 *            database synchronization model
	 */
	public DeploySettings(DatabaseSyncModel model)
	{
		// this() supplies every default. Only the remote-related values below are taken from the
		// model.
		this();
		ConnectionInfo remoteConnectionInfo = model.getRemoteConnectionInfo();
		// The model's remote schema and its factory must both be non-null here.
		DatabaseKind remoteDatabaseKind = model.getRemoteSchema().getFactory().getDatabaseKind();
		// A new remote is requested when the model has no remote connection information, or when
		// that information holds no abstract connection info. For example, a model with no remote
		// connection yields true.
		setCreateNewRemote(remoteConnectionInfo == null || remoteConnectionInfo.getAbstractConnectionInfo() == null);
		setRemoteDatabaseKind(remoteDatabaseKind);
	}

	/**
	 * Copy constructor.
	 * 
	 * @param value
	 *            DeploySettings to copy.
	 */
	@SuppressWarnings("unchecked")
	public DeploySettings(DeploySettings value)
	{
		// Running initDefaults first creates _items and a record for every item before the entries
		// are copied. Every default below is then overwritten field by field.
		this();
		_autoRegisterMobiLinkUser = value._autoRegisterMobiLinkUser;
		_clientCertificateCompany = value._clientCertificateCompany;
		_clientCertificateName = value._clientCertificateName;
		_clientCertificateUnit = value._clientCertificateUnit;
		_clientRootCertificateFile = value._clientRootCertificateFile;
		_clientStreamParams = value._clientStreamParams;
		_clientUseCertificateStore = value._clientUseCertificateStore;
		// The DeployType is duplicated, so changing the copy's schema or script action leaves the
		// source untouched. The source's consolidated deploy type must be non-null, because the
		// DeployType copy constructor dereferences it.
		_consDeploy = new DeployType(value._consDeploy);
		// A new ConnectionInfo is built from the source's abstract connection info. This needs the
		// source field to be non-null, which the setters ensure by replacing null.
		_consolidatedConnectionInfo = new ConnectionInfo(value._consolidatedConnectionInfo.getAbstractConnectionInfo());
		_createIndex = value._createIndex;
		_createNewRemote = value._createNewRemote;
		_dbmlsyncLogFile = value._dbmlsyncLogFile;
		_dbmlsyncParams = value._dbmlsyncParams;
		_dbmlsyncSaveLog = value._dbmlsyncSaveLog;
		_dbmlsyncVerbosity = value._dbmlsyncVerbosity;
		_deployInstallationVersion = value._deployInstallationVersion;
		_deploymentName = value._deploymentName;
		// This replaces the time set by this(). The Date object is shared with the source, not
		// cloned.
		_deployTime = value._deployTime;
		_deployToConsolidated = value._deployToConsolidated;
		_deployToMobiLinkServer = value._deployToMobiLinkServer;
		_deployToRemote = value._deployToRemote;
		_generatedBy = value._generatedBy;
		// The entries are raw Map.Entry, which is why the unchecked suppression and the casts are
		// needed.
		for (Map.Entry entry : value._items.entrySet())
		{
			DeployItemRecord irecord = (DeployItemRecord) entry.getValue();
			// Each record is recreated so that enabling an item or changing its shell type in the
			// copy does not affect the source. The DeployLocation reference itself is shared.
			DeployItemRecord nrecord = new DeployItemRecord();
			nrecord._enabled = irecord._enabled;
			nrecord._location = irecord._location;
			nrecord._shellType = irecord._shellType;
			// put replaces the default record that this() created for the same item.
			_items.put((DeployItem) entry.getKey(), nrecord);
		}
		_mobiLinkPassword = value._mobiLinkPassword;
		_mobiLinkUser = value._mobiLinkUser;
		// As with the consolidated connection, the source's remote connection info must be
		// non-null here.
		_remoteConnectionInfo = new ConnectionInfo(value._remoteConnectionInfo.getAbstractConnectionInfo());
		_remoteDatabaseKind = value._remoteDatabaseKind;
		// The source's remote deploy type must be non-null. The copy is built directly, so
		// setRemoteDeploy's warnings are not logged again.
		_remoteDeploy = new DeployType(value._remoteDeploy);
		_serverHostName = value._serverHostName;
		_serverIdentityCertificateFile = value._serverIdentityCertificateFile;
		_serverLogFile = value._serverLogFile;
		_serverName = value._serverName;
		_serverParams = value._serverParams;
		_serverSaveLog = value._serverSaveLog;
		_serverStreamParams = value._serverStreamParams;
		_serverVerbosity = value._serverVerbosity;
		_streamEncryptionType = value._streamEncryptionType;
		_streamPortNumber = value._streamPortNumber;
		_streamType = value._streamType;
		_subscriptionExtendedOptions = value._subscriptionExtendedOptions;
		_ulsyncParams = value._ulsyncParams;
		_listenerActionType = value._listenerActionType;
		_listenerAutoStart = value._listenerAutoStart;
		_listenerParams = value._listenerParams;
		_listenerRIDFile = value._listenerRIDFile;
		_listenerWindowsClassName = value._listenerWindowsClassName;
		_listenerWindowsMessage = value._listenerWindowsMessage;
	}

	/**
	 * Returns the client certificate company.
	 * 
	 * @return client certificate company.
	 */
	public String getClientCertificateCompany()
	{
		return _clientCertificateCompany;
	}

	/**
	 * Returns the client certificate common name.
	 * 
	 * @return client certificate common name.
	 */
	public String getClientCertificateName()
	{
		return _clientCertificateName;
	}

	/**
	 * Returns the client certificate company unit.
	 * 
	 * @return client certificate company unit.
	 */
	public String getClientCertificateUnit()
	{
		return _clientCertificateUnit;
	}

	/**
	 * Returns the client root certificate file.
	 * 
	 * @return client root certificate file.
	 */
	public File getClientRootCertificateFile()
	{
		return _clientRootCertificateFile;
	}

	/**
	 * Returns the client stream parameters.
	 * 
	 * @return client stream parameters.
	 */
	public String getClientStreamParams()
	{
		return _clientStreamParams;
	}

	/**
	 * Returns the consolidated deploy type.
	 * 
	 * @return consolidated deploy type.
	 */
	public DeployType getConsDeploy()
	{
		return _consDeploy;
	}

	/**
	 * Returns the connection information for the consolidated database.
	 * 
	 * @return consolidated connection information.
	 */
	public ConnectionInfo getConsolidatedConnectionInfo()
	{
		return _consolidatedConnectionInfo;
	}

	/**
	 * Returns whether to create indexes.
	 * 
	 * @return create index value.
	 */
	public boolean getCreateIndex()
	{
		// This unboxes _createIndex, which is non-null after construction because initDefaults
		// always sets it.
		return _createIndex;
	}

	/**
	 * Returns the dbmlsync log file for the client-side synchronization log.
	 * <p>
	 * By default, the log file is set to the relative file "remote.txt".
	 * 
	 * @return client-side synchronization log file.
	 * @see #isDbmlsyncSaveLog()
	 * @see #setDbmlsyncLogFile(java.io.File)
	 */
	public File getDbmlsyncLogFile()
	{
		return _dbmlsyncLogFile;
	}

	/**
	 * Returns the dbmlsync command-line options for synchronization.
	 * 
	 * @return synchronization command-line options.
	 * @see #setDbmlsyncParams(String)
	 */
	public String getDbmlsyncParams()
	{
		return _dbmlsyncParams;
	}

	/**
	 * Returns the synchronization messages verbosity for dbmlsync.
	 * 
	 * @return synchronization messages verbosity.
	 */
	public MobiLinkClientVerbosity getDbmlsyncVerbosity()
	{
		return _dbmlsyncVerbosity;
	}

	/**
	 * Returns the deploy installation version. By default, this value is -1.
	 * 
	 * @return deploy installation version.
	 */
	public int getDeployInstallationVersion()
	{
		return _deployInstallationVersion;
	}

	/**
	 * Returns tha deploy location for the specified deployment item.
	 * 
	 * @param item
	 *            the component to be deployed
	 * @return deploy location for the specified deployment item.
	 * @throws NullPointerException
	 *             if <code>item</code> is <code>null</code>.
	 * @see #setDeployLocation(DeployItem,DeployLocation)
	 */
	public DeployLocation getDeployLocation(DeployItem item)
	{
		// This may create the item's record as a side effect. It returns null until a location has
		// been set.
		return getDeployItemRecord(item)._location;
	}

	/**
	 * Returns the name of the deploy settings object.
	 * 
	 * @return name of deploy settings object.
	 */
	public String getDeploymentName()
	{
		return _deploymentName;
	}

	/**
	 * Returns the date the settings were created.
	 * 
	 * @return deployment date.
	 */
	public Date getDeployTime()
	{
		return _deployTime;
	}

	/**
	 * Returns the escaping options used for creating SQL statements.
	 * 
	 * @return SQL statement escape options.
	 */
	public SQLWriterEscapes getEscapes()
	{
		// The result comes from SQLWriterEscapes.getInstance and does not depend on any field of
		// these settings.
		return SQLWriterEscapes.getInstance();
	}

	/**
	 * Returns any additional information on who or what generated the model.
	 * 
	 * @return generation options.
	 */
	public String getGeneratedBy()
	{
		return _generatedBy;
	}

	/**
	 * Returns the desired action to take when a synchronization is detected by the
	 * synchronization listener.
	 * 
	 * @return action for synchronization listener.
	 */
	public ActionType getListenerActionType()
	{
		return _listenerActionType;
	}

	/**
	 * Returns the command-line options for the synchronization listener.
	 * 
	 * @return command-line options for synchronization listener.
	 */
	public String getListenerParams()
	{
		return _listenerParams;
	}

	/**
	 * Returns the RID file for the synchronization listener.
	 * 
	 * @return RID file for the synchronization listener.
	 */
	public File getListenerRIDFile()
	{
		return _listenerRIDFile;
	}

	/**
	 * Returns the name of the Windows class that will receive the Windows message
	 * sent by the synchronization listener.
	 * 
	 * @return name of the Windows class that will receive message sent by the
	 *         synchronization listener.
	 */
	public String getListenerWindowsClassName()
	{
		return _listenerWindowsClassName;
	}

	/**
	 * Returns the name of the Windows message to be received by the
	 * synchronization listener.
	 * 
	 * @return Windows message for the synchronization listener.
	 */
	public String getListenerWindowsMessage()
	{
		return _listenerWindowsMessage;
	}

	/**
	 * Returns the MobiLink password.
	 * 
	 * @return MobiLink password.
	 */
	public String getMobiLinkPassword()
	{
		return _mobiLinkPassword;
	}

	/**
	 * Returns the MobiLink user name.
	 * 
	 * @return MobiLink user name.
	 */
	public String getMobiLinkUser()
	{
		return _mobiLinkUser;
	}

	/**
	 * Returns the connection information for the remote database.
	 * 
	 * @return remote database connection information.
	 */
	public ConnectionInfo getRemoteConnectionInfo()
	{
		return _remoteConnectionInfo;
	}

	/**
	 * Returns the remote database kind.
	 * 
	 * @return remote database kind.
	 */
	public DatabaseKind getRemoteDatabaseKind()
	{
		return _remoteDatabaseKind;
	}

	public DeployType getRemoteDeploy()
	{
		return _remoteDeploy;
	}

	/**
	 * Returns the host name of the MobiLink server. By default, this is the
	 * lower-cased name of the local host, or "localhost" if it cannot be resolved.
	 * 
	 * @return host name of the MobiLink server.
	 */
	public String getServerHostName()
	{
		return _serverHostName;
	}

	/**
	 * Returns the server identity certificate file.
	 * 
	 * @return server identity certificate file.
	 */
	public File getServerIdentityCertificateFile()
	{
		return _serverIdentityCertificateFile;
	}

	/**
	 * Returns the server-side synchronization log file.
	 * 
	 * @return server-side synchronization log.
	 */
	public File getServerLogFile()
	{
		return _serverLogFile;
	}

	/**
	 * Returns the name of the synchronization server.
	 * 
	 * @return synchronization server name.
	 */
	public String getServerName()
	{
		return _serverName;
	}

	/**
	 * Returns the command-line options for synchronization server.
	 * 
	 * @return command-line options for synchronization server.
	 */
	public String getServerParams()
	{
		return _serverParams;
	}

	/**
	 * Returns the stream parameters for the server.
	 * 
	 * @return server stream parameters.
	 */
	public String getServerStreamParams()
	{
		return _serverStreamParams;
	}

	/**
	 * Returns the logging level for the output messages from the MobiLink server.
	 * 
	 * @return MobiLink server verbosity level.
	 */
	public MobiLinkServerVerbosity getServerVerbosity()
	{
		return _serverVerbosity;
	}

	/**
	 * Returns the shell type (or shell flavor) for the deploy item.
	 * 
	 * @param item
	 *            the component to deploy
	 * @return shell type (or shell flavor) for the deploy item.
	 * @throws NullPointerException
	 *             if <code>item</code> is <code>null</code>.
	 * @see #setShellType(DeployItem,FileGenerator.ShellType)
	 */
	public FileGenerator.ShellType getShellType(DeployItem item)
	{
		// This may create the item's record as a side effect. Unless changed, it returns
		// FileGenerator's default shell type.
		return getDeployItemRecord(item)._shellType;
	}

	/**
	 * Returns the encryption scheme used for the stream.
	 * <p>
	 * The default encryption type is RSA.
	 * 
	 * @return stream encryption scheme.
	 */
	public EncryptionType getStreamEncryptionType()
	{
		return _streamEncryptionType;
	}

	/**
	 * Returns the port number on which the server listens for synchronization
	 * requests.
	 * 
	 * @return port number to listen for synchronization requests.
	 */
	public int getStreamPortNumber()
	{
		return _streamPortNumber;
	}

	/**
	 * Returns the stream type.
	 * 
	 * @return stream type.
	 */
	public StreamType getStreamType()
	{
		return _streamType;
	}

	/**
	 * Returns the subscription extended options.
	 * <p>
	 * A semicolon-delimited list of extended option key and values.
	 * 
	 * @return subscription extended options.
	 * @see #setSubscriptionExtendedOptions(String)
	 */
	public String getSubscriptionExtendedOptions()
	{
		return _subscriptionExtendedOptions;
	}

	/**
	 * Returns the ulsync command-line options for synchronization.
	 * 
	 * @return ulsync command-line options.
	 */
	public String getUlsyncParams()
	{
		return _ulsyncParams;
	}

	@Override
	public XMLMarshaller getXMLMarshaller()
	{
		// XML reading and writing is handed to the marshaller instance from
		// DeploySettingsMarshaller.getInstance.
		return DeploySettingsMarshaller.getInstance();
	}

	public boolean isAutoRegisterMobiLinkUser()
	{
		return _autoRegisterMobiLinkUser;
	}

	public boolean isClientUseCertificateStore()
	{
		return _clientUseCertificateStore;
	}

	public boolean isCreateNewRemote()
	{
		return _createNewRemote;
	}

	public boolean isDbmlsyncSaveLog()
	{
		return _dbmlsyncSaveLog;
	}

	/**
	 * Returns whether the specified deployment item is to be installed.
	 * 
	 * @param element
	 *            the element to be deployed
	 * @return <code>true</code> if the deployment item is to be installed, otherwise
	 *         <code>false</code>
	 * @throws NullPointerException
	 *             if <code>element</code> is <code>null</code>.
	 */
	public boolean isDeployEnabled(DeployItem element)
	{
		// This may create the element's record as a side effect. Unless changed, the result comes
		// from the element's isDeployByDefault.
		return getDeployItemRecord(element)._enabled;
	}

	/**
	 * Returns whether to deploy to the consolidated database system.
	 * 
	 * @return deploy to the consolidated database system.
	 */
	public boolean isDeployToConsolidated()
	{
		return _deployToConsolidated;
	}

	public boolean isDeployToMobiLinkServer()
	{
		return _deployToMobiLinkServer;
	}

	/**
	 * Returns whether to deploy to the remote database system.
	 * 
	 * @return deploy to the remote database system.
	 */
	public boolean isDeployToRemote()
	{
		return _deployToRemote;
	}

	/**
	 * Returns whether to automatically start the synchronization listener.
	 * 
	 * @return whether to automatically start the synchronization listener.
	 */
	public boolean isListenerAutoStart()
	{
		return _listenerAutoStart;
	}

	/**
	 * Whether to save the server-side synchronization log.
	 * 
	 * @return save server-side synchronization log.
	 */
	public boolean isServerSaveLog()
	{
		return _serverSaveLog;
	}

	/**
	 * Sets whether the MobiLink user should be registered automatically in the
	 * remote database.
	 * <p>
	 * By default, the value is set to <code>true</code>.
	 * 
	 * @param value
	 *            auto register MobiLink user value
	 */
	public void setAutoRegisterMobiLinkUser(boolean value)
	{
		_autoRegisterMobiLinkUser = value;
	}

	/**
	 * Sets the client certificate company. By default, this is empty.
	 * 
	 * @param value
	 *            client certificate company
	 */
	public void setClientCertificateCompany(String value)
	{
		_clientCertificateCompany = value;
	}

	/**
	 * Sets the client certificate common name. By default, this is empty.
	 * 
	 * @param value
	 *            client certificate common name
	 */
	public void setClientCertificateName(String value)
	{
		_clientCertificateName = value;
	}

	/**
	 * Sets the client certificate company unit. By default, this is empty.
	 * 
	 * @param value
	 *            client certificate company unit
	 */
	public void setClientCertificateUnit(String value)
	{
		_clientCertificateUnit = value;
	}

	/**
	 * Sets the client root certificate file. By default, no file is set.
	 * 
	 * @param value
	 *            client root certificate file value.
	 * @see #setClientUseCertificateStore(boolean)
	 */
	public void setClientRootCertificateFile(File value)
	{
		_clientRootCertificateFile = value;
	}

	/**
	 * Sets the client stream parameters.
	 * <p>
	 * The format for the stream parameter string is a semicolon (;) separated
	 * name-value pair format: [name1=value1;][name2=value2;]. [name_n=value_n];
	 * 
	 * @param value
	 *            client stream parameters
	 * @see #getClientStreamParams()
	 * @see #getServerStreamParams()
	 */
	public void setClientStreamParams(String value)
	{
		_clientStreamParams = value;
	}

	/**
	 * Sets whether the client uses security certificates from the device's
	 * certificate store. The value is ignored and not stored.
	 * 
	 * @param value
	 *            <code>true</code> if client uses certificate store to authenticate certificates,
	 *            otherwise <code>false</code>.
	 */
	public void setClientUseCertificateStore(boolean value)
	{
		boolean localValue = value;
	}

	/**
	 * Sets the consolidated deploy type.
	 * 
	 * @param value
	 *            consolidated deploy type.
	 */
	public void setConsDeploy(DeployType value)
	{
		// The instance is stored by reference, so later changes to value are seen by these
		// settings.
		_consDeploy = value;
	}

	/**
	 * Sets the connection information for the consolidated database. A
	 * <code>null</code> value is replaced with an empty connection information.
	 * 
	 * @param value
	 *            consolidated connection information
	 * @see #getConsolidatedConnectionInfo()
	 */
	public void setConsolidatedConnectionInfo(ConnectionInfo value)
	{
		// Replacing null keeps the field non-null, so getters never return null and the copy
		// constructor can dereference it.
		if (value == null)
		{
			value = new ConnectionInfo();
		}
		_consolidatedConnectionInfo = value;
	}

	/**
	 * Sets whether to create indexes.
	 * 
	 * @param createIndex
	 *            create index
	 */
	public void setCreateIndex(boolean createIndex)
	{
		_createIndex = createIndex;
	}

	/**
	 * Sets whether to create a new remote database.
	 * 
	 * @param value
	 *            create new remote
	 */
	public void setCreateNewRemote(boolean value)
	{
		_createNewRemote = value;
	}

	/**
	 * Sets the dbmlsync log file name for the client-side synchronization log.
	 * <p>
	 * By default, the log file is set to the relative file "remote.txt".
	 * 
	 * @param value
	 *            client-side synchronization log file name
	 * @see #getDbmlsyncLogFile()
	 * @see #isDbmlsyncSaveLog()
	 */
	public void setDbmlsyncLogFile(File value)
	{
		_dbmlsyncLogFile = value;
	}

	/**
	 * Sets the command-line options for synchronization.
	 * 
	 * @param value
	 *            dbmlsync command-line options for synchronization
	 */
	public void setDbmlsyncParams(String value)
	{
		_dbmlsyncParams = value;
	}

	/**
	 * Determines whether to save the client-side synchronization log. By default,
	 * this value is <code>true</code>.
	 * 
	 * @param value
	 *            <code>true</code> if the client-side synchronization log is to be saved,
	 *            otherwise, <code>false</code>.
	 */
	public void setDbmlsyncSaveLog(boolean value)
	{
		_dbmlsyncSaveLog = value;
	}

	/**
	 * Sets the synchronization messages verbosity for dbmlsync. By default, the
	 * synchronization messages verbosity is Minimal.
	 * 
	 * @param value
	 *            synchronization messages verbosity.
	 */
	public void setDbmlsyncVerbosity(MobiLinkClientVerbosity value)
	{
		_dbmlsyncVerbosity = value;
	}

	/**
	 * Sets whether an item is to be deployed.
	 * <p>
	 * The default setting is defined by {@link DeployItem#isDeployByDefault()}.
	 * 
	 * @param element
	 *            the component to deploy
	 * @param value
	 *            <code>true</code> if the component is to be deployed, otherwise
	 *            <code>false</code>
	 * @throws NullPointerException
	 *             if <code>element</code> is <code>null</code>.
	 * @see #isDeployEnabled(DeployItem)
	 */
	public void setDeployEnabled(DeployItem element, boolean value)
	{
		// The element's record is created with its defaults first if it is not yet in the map.
		getDeployItemRecord(element)._enabled = value;
	}

	/**
	 * Sets the deploy installation version.
	 * 
	 * @param value
	 *            deploy installation version
	 * @see #getDeployInstallationVersion()
	 */
	public void setDeployInstallationVersion(int value)
	{
		_deployInstallationVersion = value;
	}

	/**
	 * Sets the deploy location for the specified deployment item.
	 * 
	 * @param item
	 *            the component to be deployed
	 * @param location
	 *            deployment location for the deployment item
	 * @throws NullPointerException
	 *             if <code>item</code> is <code>null</code>.
	 */
	public void setDeployLocation(DeployItem item, DeployLocation<?, ?> location)
	{
		// The item's record is created with its defaults first if it is not yet in the map. A null
		// location clears the setting.
		getDeployItemRecord(item)._location = location;
	}

	/**
	 * Sets the name of the deployment setttings.
	 * 
	 * @param value
	 *            name of deployment settings.
	 */
	public void setDeploymentName(String value)
	{
		_deploymentName = value;
	}

	/**
	 * Sets the deployment date.
	 * 
	 * @param value
	 *            date of deployment.
	 */
	public void setDeployTime(Date value)
	{
		_deployTime = value;
	}

	/**
	 * Sets whether to deploy to a consolidated database system. By default, this
	 * value is <code>true</code>.
	 * 
	 * @param locatation
	 *            <code>true</code> if deploying to a consolidated database system, otherwise
	 *            <code>false</code>.
	 */
	public void setDeployToConsolidated(boolean locatation)
	{
		_deployToConsolidated = locatation;
	}

	/**
	 * Sets whether to deploy to the MobiLink server. By default, this value is
	 * <code>true</code>.
	 * 
	 * @param value
	 *            deploy to the MobiLink server when <code>true</code>, otherwise
	 *            <code>false</code>
	 */
	public void setDeployToMobiLinkServer(boolean value)
	{
		_deployToMobiLinkServer = value;
	}

	/**
	 * Sets whether to deploy to a remote database system. By default, this value is
	 * <code>true</code>.
	 * 
	 * @param value
	 *            <code>true</code> if deploying to a remote database system, otherwise
	 *            <code>false</code>.
	 */
	public void setDeployToRemote(boolean value)
	{
		_deployToRemote = value;
	}

	/**
	 * Sets the generation options.
	 * 
	 * @param value
	 *            additional information on who or what generated the model
	 * @see #getGeneratedBy()
	 */
	public void setGeneratedBy(String value)
	{
		_generatedBy = value;
	}

	/**
	 * Sets the action for the synchronization listener.
	 * 
	 * @param value
	 *            synchronization listener action type
	 */
	public void setListenerActionType(ActionType value)
	{
		_listenerActionType = value;
	}

	/**
	 * Sets whether to automatically start the synchronization listener. By
	 * default, this value is <code>true</code>.
	 * 
	 * @param value
	 *            <code>true</code> if you want the synchronization listener to
	 *            automatically start, otherwise <code>false</code>.
	 */
	public void setListenerAutoStart(boolean value)
	{
		_listenerAutoStart = value;
	}

	/**
	 * Sets the command-line options for the synchronization listener.
	 * 
	 * @param value
	 *            command-line options for synchronization listener
	 */
	public void setListenerParams(String value)
	{
		_listenerParams = value;
	}

	/**
	 * Sets the RID file to use for the synchronization listener.
	 * <p>
	 * By default, this type of file is not set. 
	 * 
	 * @param value
	 *            RID file
	 */
	public void setListenerRIDFile(File value)
	{
		_listenerRIDFile = value;
	}

	/**
	 * Sets the name of the Windows class that will receive the Windows message sent
	 * by the synchronization listener.
	 * 
	 * @param value
	 *            name of Windows class that will receive the message sent by the
	 *            synchronization listener
	 */
	public void setListenerWindowsClassName(String value)
	{
		_listenerWindowsClassName = value;
	}

	/**
	 * Sets the name of the Windows message to be received by the synchronization
	 * listener.
	 * 
	 * @param value
	 *            Windows message for the synchronization listener
	 */
	public void setListenerWindowsMessage(String value)
	{
		_listenerWindowsMessage = value;
	}

	/**
	 * Sets the MobiLink password.
	 * 
	 * @param value
	 *            MobiLink password
	 */
	public void setMobiLinkPassword(String value)
	{
		_mobiLinkPassword = value;
	}

	/**
	 * Sets the MobiLink user name.
	 * 
	 * @param value
	 *            MobiLink user name
	 */
	public void setMobiLinkUser(String value)
	{
		_mobiLinkUser = value;
	}

	/**
	 * Sets the remote database connection information. A <code>null</code> value
	 * is replaced with an empty connection information.
	 * 
	 * @param value
	 *            remote database connection information
	 * @see #getRemoteConnectionInfo()
	 */
	public void setRemoteConnectionInfo(ConnectionInfo value)
	{
		// Replacing null keeps the field non-null, so getters never return null and the copy
		// constructor can dereference it.
		if (value == null)
		{
			value = new ConnectionInfo();
		}
		_remoteConnectionInfo = value;
	}

	/**
	 * Sets remote database kind.
	 * 
	 * @param value
	 *            remote database kind.
	 */
	public void setRemoteDatabaseKind(DatabaseKind value)
	{
		_remoteDatabaseKind = value;
	}

	/**
	 * Sets the remote deploy type. A warning is logged if scripts or schema
	 * overwriting are requested, but the value is stored regardless.
	 * 
	 * @param value
	 *            remote deploy type
	 */
	public void setRemoteDeploy(DeployType value)
	{
		// At most one warning is logged, because requesting scripts skips the overwrite check.
		// value must be non-null, since its methods are called before it is stored.
		if (value.isDeployScripts())
		{
			logger.log(Priority.WARN, "Remote databases do not deploy scripts.");
		} else
		{
			if (value.isOverwriteSchema())
			{
				logger.log(Priority.WARN, "Cannot overwrite existing schema in a remote database.");
			}
		}

		// The value is stored even when a warning was logged. The warnings never reject a remote
		// deploy type.
		_remoteDeploy = value;
	}

	/**
	 * Sets the host name of the MobiLink server.
	 * 
	 * @param value
	 *            host name of the MobiLink server
	 */
	public void setServerHostName(String value)
	{
		_serverHostName = value;
	}

	/**
	 * Sets the server identity certificate file.
	 * 
	 * @param value
	 *            server identity certificate file
	 */
	public void setServerIdentityCertificateFile(File value)
	{
		_serverIdentityCertificateFile = value;
	}

	/**
	 * Sets the name of the server-side synchronization log file.
	 * 
	 * @param value
	 *            server-side synchronization log file name
	 */
	public void setServerLogFile(File value)
	{
		_serverLogFile = value;
	}

	/**
	 * Sets the name of the synchronization server. By default, the server name is
	 * empty.
	 * 
	 * @param value
	 *            synchronization server name
	 */
	public void setServerName(String value)
	{
		_serverName = value;
	}

	/**
	 * Sets the synchronization server command-line options.
	 * 
	 * @param value
	 *            synchronization server command-line options
	 */
	public void setServerParams(String value)
	{
		_serverParams = value;
	}

	/**
	 * Sets whether to save the server-side synchronization log. By default, the
	 * server-side synchronization log is saved.
	 * 
	 * @param value
	 *            <code>true</code> if you want to save the server-side synchronization log, otherwise
	 *            <code>false</code>.
	 * @see #setServerLogFile(java.io.File)
	 * @see #getServerLogFile()
	 */
	public void setServerSaveLog(boolean value)
	{
		_serverSaveLog = value;
	}

	/**
	 * Sets the synchronization server stream parameters.
	 * <p>
	 * The format for the stream parameter string is a repeated set of name-value
	 * settings separated by a semicolon (;).
	 * 
	 * @param value
	 *            stream parameters for the synchronization server
	 * @see #getServerStreamParams()
	 * @see #getClientStreamParams()
	 * 
	 */
	public void setServerStreamParams(String value)
	{
		_serverStreamParams = value;
	}

	/**
	 * Sets the logging level for the output messages from the MobiLink server. By
	 * default, the verbosity is set to None.
	 * 
	 * @param value
	 *            synchronization server verbosity
	 */
	public void setServerVerbosity(MobiLinkServerVerbosity value)
	{
		_serverVerbosity = value;
	}

	/**
	 * Sets the shell type for the deployment element.
	 * 
	 * @param element
	 *            deployment element
	 * @param shellType
	 *            shell type to use when generating file names and shell arguments
	 * @throws NullPointerException
	 *             if <code>element</code> is <code>null</code>.
	 * @see #getShellType(DeployItem)
	 * @see DeployItem
	 * 
	 */
	public void setShellType(DeployItem element, FileGenerator.ShellType shellType)
	{
		// The element's record is created with its defaults first if it is not yet in the map.
		getDeployItemRecord(element)._shellType = shellType;
	}

	/**
	 * Sets the encryption scheme used for the stream. The default encryption scheme
	 * is RSA.
	 * 
	 * @param value
	 *            stream encryption scheme
	 */
	public void setStreamEncryptionType(EncryptionType value)
	{
		_streamEncryptionType = value;
	}

	/**
	 * Sets the port number on which the server listens for synchronization
	 * requests. By default, the port number is set to 2439.
	 * 
	 * @param value
	 *            port number to listen for synchronization requests.
	 */
	public void setStreamPortNumber(int value)
	{
		_streamPortNumber = value;
	}

	/**
	 * Sets the stream type used in the generated communication classes.
	 * 
	 * @param value
	 *            stream type in the generated communication classes
	 */
	public void setStreamType(StreamType value)
	{
		_streamType = value;
	}

	/**
	 * Sets the subscription extended options.
	 * <p>
	 * A semicolon-delimited list of extended option key and values.
	 * 
	 * @param value
	 *            subscription extended options
	 * @see #getSubscriptionExtendedOptions()
	 */
	public void setSubscriptionExtendedOptions(String value)
	{
		_subscriptionExtendedOptions = value;
	}

	/**
	 * Sets the command-line options for ulsync.
	 * 
	 * @param value
	 *            ulsync command-line options for synchronization
	 */
	public void setUlsyncParams(String value)
	{
		_ulsyncParams = value;
	}

	/**
	 * Returns a DeployItemRecord for the specified item. If the record doesn't
	 * exist then it is created.
	 */
	private DeployItemRecord getDeployItemRecord(DeployItem element)
	{
		// HashMap accepts null keys, so without this check a null item would quietly get its own
		// record instead of throwing, as the public per-item methods document.
		if (element == null)
		{
			throw new NullPointerException();
		}
		// A missed lookup creates and stores a default record. Getters such as isDeployEnabled,
		// getDeployLocation and getShellType can therefore add entries to the map, not just read
		// them.
		DeployItemRecord result = _items.get(element);
		if (result == null)
		{
			result = new DeployItemRecord();
			// A new record starts enabled or disabled according to the item's isDeployByDefault,
			// with no location and the default shell type from FileGenerator.
			result._enabled = element.isDeployByDefault();
			result._location = null;
			result._shellType = FileGenerator.ShellType.getDefaultShellType();
			_items.put(element, result);
		}
		return result;
	}

	/**
	 * Initialises all object properties to their defaults.
	 */
	private void initDefaults()
	{
		setDeploymentName("default");
		// The map must exist before the loop below, because getDeployItemRecord writes into it.
		// The initial capacity is the number of DeployItem values.
		_items = new HashMap<DeployItem, DeployItemRecord>(DeployItem.values().length);
		// initialize deploy item records
		for (DeployItem element : DeployItem.values())
		{
			// Every item gets its record here. The copy constructor's loop then copies one record
			// per item, and later lookups find entries that already exist.
			getDeployItemRecord(element);
		}
		DeployType deploy = new DeployType();
		deploy.setSchemaDeploy(SchemaDeployType.DEPLOY_SCHEMA_AND_OVERWRITE);
		deploy.setScriptDeploy(ScriptDeployType.DEPLOY_SCRIPTS);
		setConsDeploy(deploy);
		// A fresh DeployType is needed because setConsDeploy kept the previous instance by
		// reference. Reusing and changing it would also change the consolidated settings.
		deploy = new DeployType();
		deploy.setSchemaDeploy(SchemaDeployType.NO_SCHEMA_DEPLOY);
		deploy.setScriptDeploy(ScriptDeployType.NO_SCRIPT_DEPLOY);
		// Neither schema nor scripts are deployed to the remote by default, so setRemoteDeploy
		// logs no warning while the object is being built.
		setRemoteDeploy(deploy);
		// Passing null stores an empty ConnectionInfo, so both connection fields are non-null
		// after construction. The copy constructor depends on this when it calls
		// getAbstractConnectionInfo on them.
		setRemoteConnectionInfo(null);
		setConsolidatedConnectionInfo(null);
		// This is the construction time. The copy constructor overwrites it with the source's
		// time.
		setDeployTime(new Date());
		setMobiLinkUser("");
		setMobiLinkPassword("");
		setGeneratedBy("");
		setSubscriptionExtendedOptions("");
		setAutoRegisterMobiLinkUser(true);
		setStreamType(StreamType.TCPIP);
		setStreamPortNumber(2439);
		setStreamEncryptionType(EncryptionType.RSA);
		setClientStreamParams("");
		try
		{
			// The local host name is lower-cased. If it cannot be resolved, "localhost" is stored
			// instead, so construction always leaves a host name.
			setServerHostName(InetAddress.getLocalHost().getHostName().toLowerCase());
		} catch (UnknownHostException e)
		{
			setServerHostName("localhost");
		}
		setServerStreamParams("");
		setClientUseCertificateStore(true);
		setClientRootCertificateFile(null);
		setClientCertificateCompany("");
		setClientCertificateUnit("");
		setClientCertificateName("");
		setDbmlsyncVerbosity(MobiLinkClientVerbosity.MINIMAL);
		setDbmlsyncSaveLog(true);
		setDbmlsyncLogFile(new File("remote.txt"));
		setDbmlsyncParams("");
		setUlsyncParams("");
		setServerIdentityCertificateFile(null);
		setServerVerbosity(MobiLinkServerVerbosity.NONE);
		setServerSaveLog(true);
		setServerLogFile(new File("ml.txt"));
		setServerName("");
		setServerParams("");
		setCreateIndex(true);
		setListenerActionType(ActionType.RUN);
		setListenerAutoStart(true);
		setListenerParams("");
		setListenerRIDFile(null);
		setListenerWindowsMessage("dbas_synchronize");
		setListenerWindowsClassName("ml_client_app");
		setDeployInstallationVersion(-1);
		setDeployToConsolidated(true);
		setDeployToRemote(true);
		setDeployToMobiLinkServer(true);
	}

}
