/*
 * Read-only facade over one DeploySettings object for the generators. Most getters forward
 * unchanged, while a few derive values. getClientStreamOptions assembles a semicolon-separated
 * client connection string from the host, port, TLS settings and extra params. getDeployTime
 * renders the deploy time as text, and the file getters turn the FileLocation registered for a
 * deploy item into a File or null. Values are read from the wrapped settings on every call, so
 * they reflect later changes to that object.
 */
package welredex.ml.design.generate.data;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeployLocation;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.EncryptionType;
import welredex.ml.design.deploy.FileLocation;
import welredex.ml.design.deploy.MobiLinkClientVerbosity;
import welredex.ml.design.deploy.MobiLinkServerVerbosity;
import welredex.ml.design.deploy.StreamType;
import welredex.ml.design.generate.FileGenerator;
import welredex.ml.design.generate.formatter.SQLWriterEscapes;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.notifier.ActionType;
import welredex.ml.design.schema.ConnectionInfo;

import java.io.File;
import java.text.SimpleDateFormat;

//////////////////////////////////////////////////
public class DeploySettingsWrapper {
//////////////////////////////////////////////////

	private final DeploySettings _ds;

	//////////////////////////////////////////////////
	public static synchronized DeploySettingsWrapper wrap(final DeploySettings ds)
	//////////////////////////////////////////////////
	{
		// Each call builds a new wrapper. Two calls for the same settings give distinct wrappers
		// that share a hash code.
		return new DeploySettingsWrapper(ds);
	}

	//////////////////////////////////////////////////
	private DeploySettingsWrapper(final DeploySettings ds)
		//////////////////////////////////////////////////
	{
		// The settings are not checked here; a null argument fails on the first getter that reads
		// them.
		_ds = ds;
	}

	public String getClientCertificateCompany() {
		return _ds.getClientCertificateCompany();
	}

	public String getClientCertificateName() {
		return _ds.getClientCertificateName();
	}

	public String getClientCertificateUnit() {
		return _ds.getClientCertificateUnit();
	}

	public File getClientRootCertificateFile() {
		return _ds.getClientRootCertificateFile();
	}

	public String getClientStreamOptions() {
        // Each key is written as key=value; only when its value is non-null with non-empty text.
        // For example, host "srv", port 2439, a non-TLS stream and no extra params give
        // "host=srv;port=2439;".
        final StringBuilder streamOptionsBuilder = new StringBuilder();
        _appendIfNonEmpty(streamOptionsBuilder, "host=", getServerHostName(), ";");
        // The port is an int, boxed to a non-empty string, so it is always written, even as
        // port=0.
        _appendIfNonEmpty(streamOptionsBuilder, "port=", getStreamPortNumber(), ";");
        // Certificate and TLS settings are added only for TLS streams, and unset names or files
        // drop out.
        if (getStreamType().isTls()) {
            _appendIfNonEmpty(streamOptionsBuilder, "tls_type=", getStreamEncryptionType().getType(), ";");
            _appendIfNonEmpty(streamOptionsBuilder, "fips=", getStreamEncryptionType().isFips(), ";");
            // The certificate file is written through File's string form, which is its path.
            _appendIfNonEmpty(streamOptionsBuilder, "trusted_certificates=", getClientRootCertificateFile(), ";");
            _appendIfNonEmpty(streamOptionsBuilder, "certificate_company=", getClientCertificateCompany(), ";");
            _appendIfNonEmpty(streamOptionsBuilder, "certificate_unit=", getClientCertificateUnit(), ";");
            _appendIfNonEmpty(streamOptionsBuilder, "certificate_name=", getClientCertificateName(), ";");
        }
        // Free-form client params go last with an empty prefix, so their text is copied as is and
        // followed by a semicolon.
        _appendIfNonEmpty(streamOptionsBuilder, "", getClientStreamParams(), ";");
        return streamOptionsBuilder.toString();
	}

	public String getClientStreamParams() {
		return _ds.getClientStreamParams();
	}

	public DeploySettings.DeployType getConsDeploy() {
		return _ds.getConsDeploy();
	}

	public ConnectionInfo getConsolidatedConnectionInfo() {
		return _ds.getConsolidatedConnectionInfo();
	}

	public File getConsolidatedSQLFile() {
		// The location for this item is cast to FileLocation, which throws ClassCastException if
		// the item maps to another DeployLocation type. A missing location yields null.
		return _fileLocationPath((FileLocation) _ds.getDeployLocation(DeployItem.CONSOLIDATED_FILE));
	}

	public boolean getCreateIndex() {
		return _ds.getCreateIndex();
	}

	public File getDbmlsyncLogFile() {
		return _ds.getDbmlsyncLogFile();
	}

	public String getDbmlsyncParams() {
		return _ds.getDbmlsyncParams();
	}

	public MobiLinkClientVerbosity getDbmlsyncVerbosity() {
		return _ds.getDbmlsyncVerbosity();
	}

	public int getDeployInstallationVersion() {
		return _ds.getDeployInstallationVersion();
	}

	public DeployLocation getDeployLocation(DeployItem deployItem) {
		return _ds.getDeployLocation(deployItem);
	}

	public String getDeploymentName() {
		return _ds.getDeploymentName();
	}

	public String getDeployTime() {
		// A new SimpleDateFormat is made per call because that class is not thread-safe. Output is
		// in 24-hour time in the JVM's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(_ds.getDeployTime());
	}

	public SQLWriterEscapes getEscapes() {
		return _ds.getEscapes();
	}

	public String getGeneratedBy() {
		return _ds.getGeneratedBy();
	}

	public ActionType getListenerActionType() {
		return _ds.getListenerActionType();
	}

	public String getListenerParams() {
		return _ds.getListenerParams();
	}

	public File getListenerRIDFile() {
		return _ds.getListenerRIDFile();
	}

	public String getListenerWindowsClassName() {
		return _ds.getListenerWindowsClassName();
	}

	public String getListenerWindowsMessage() {
		return _ds.getListenerWindowsMessage();
	}

	public String getMobiLinkPassword() {
		return _ds.getMobiLinkPassword();
	}

	public String getMobiLinkUser() {
		return _ds.getMobiLinkUser();
	}

	public ConnectionInfo getRemoteConnectionInfo() {
		return _ds.getRemoteConnectionInfo();
	}

	public DatabaseKind getRemoteDatabaseKind() {
		return _ds.getRemoteDatabaseKind();
	}

	public DeploySettings.DeployType getRemoteDeploy() {
		return _ds.getRemoteDeploy();
	}

	public File getSARemoteDatabaseFile() {
		// Same cast and null rules as getConsolidatedSQLFile, applied to a different deploy item.
		return _fileLocationPath((FileLocation) _ds.getDeployLocation(DeployItem.SA_REMOTE_DATABASE_FILE));
	}

	public File getSARemoteSQLFile() {
		return _fileLocationPath((FileLocation) _ds.getDeployLocation(DeployItem.SA_REMOTE_FILE));
	}

	public String getServerHostName() {
		return _ds.getServerHostName();
	}

	public File getServerIdentityCertificateFile() {
		return _ds.getServerIdentityCertificateFile();
	}

	public File getServerLogFile() {
		return _ds.getServerLogFile();
	}

	public String getServerName() {
		return _ds.getServerName();
	}

	public String getServerParams() {
		return _ds.getServerParams();
	}

	public String getServerStreamParams() {
		return _ds.getServerStreamParams();
	}

	public MobiLinkServerVerbosity getServerVerbosity() {
		return _ds.getServerVerbosity();
	}

	public FileGenerator.ShellType getShellType(DeployItem deployItem) {
		return _ds.getShellType(deployItem);
	}

	public EncryptionType getStreamEncryptionType() {
		return _ds.getStreamEncryptionType();
	}

	public int getStreamPortNumber() {
		return _ds.getStreamPortNumber();
	}

	public StreamType getStreamType() {
		return _ds.getStreamType();
	}

	public String getSubscriptionExtendedOptions() {
		return _ds.getSubscriptionExtendedOptions();
	}

	public File getULRemoteDatabaseFile() {
		return _fileLocationPath((FileLocation) _ds.getDeployLocation(DeployItem.UL_REMOTE_DATABASE_FILE));
	}

	public File getULRemoteSQLFile() {
		return _fileLocationPath((FileLocation) _ds.getDeployLocation(DeployItem.UL_REMOTE_FILE));
	}

	public String getUlsyncParams() {
		return _ds.getUlsyncParams();
	}

	public XMLMarshaller getXMLMarshaller() {
		return _ds.getXMLMarshaller();
	}

	@Override
	public int hashCode() {
		// The hash is the wrapped settings' hash, so wrappers around the same settings hash alike.
		// equals is inherited from Object, so such wrappers still compare unequal.
		return _ds.hashCode();
	}

	public boolean isAutoRegisterMobiLinkUser() {
		return _ds.isAutoRegisterMobiLinkUser();
	}

	public boolean isClientUseCertificateStore() {
		return _ds.isClientUseCertificateStore();
	}

	public boolean isCreateNewRemote() {
		return _ds.isCreateNewRemote();
	}

	public boolean isDbmlsyncSaveLog() {
		return _ds.isDbmlsyncSaveLog();
	}

	public boolean isDeployEnabled(DeployItem deployItem) {
		return _ds.isDeployEnabled(deployItem);
	}

	public boolean isDeployToConsolidated() {
		return _ds.isDeployToConsolidated();
	}

	public boolean isDeployToMobiLinkServer() {
		return _ds.isDeployToMobiLinkServer();
	}

	public boolean isDeployToRemote() {
		return _ds.isDeployToRemote();
	}

	public boolean isListenerAutoStart() {
		return _ds.isListenerAutoStart();
	}

	public boolean isServerSaveLog() {
		return _ds.isServerSaveLog();
	}

	private void _appendIfNonEmpty(final StringBuilder sb, final String prefix, final Object value, final String suffix) {
        // Tests value.toString(), so null values, empty strings and objects whose text is empty
        // are skipped. The prefix and suffix are written only together with a value.
        if (value != null && value.toString().length() > 0) {
            sb.append(prefix);
            sb.append(value);
            sb.append(suffix);
        }
    }

	private File _fileLocationPath(FileLocation fileLocation) {

		// Null when no location is configured for the item.
		if (fileLocation == null) {
			return null;
		}
		return fileLocation.getLocation();
	}
}
