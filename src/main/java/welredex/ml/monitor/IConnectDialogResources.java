/*
 * Holds keys for the ConnectDialogResources bundle, not display text, so each string must match a
 * bundle key exactly. Keys sit in numeric blocks: dialog title at 1–2, user fields at 10–13, host
 * at 20–21, protocol, port and encryption choices at 30–45, and errors from 50 on.
 */
package welredex.ml.monitor;

/**
 ** The resource keys for the connect dialog, stored in the
 ** <code>ConnectDialogResources</code> resource bundle.
 **/
interface IConnectDialogResources {

	/**
	 * Resource name: ConnectDialogResources<br>
	 * Prefix: (none)<br>
	 */
	String BUNDLE_NAME = "ConnectDialogResources"; //$NON-NLS-1$

	String TITLE = "1";

	String ACCESSIBLE_DESCRIPTION = "2";

	String LABEL_ABOUT_MLUSERID = "10";

	String LABEL_MLUSERID = "11";

	// no range 12

	String LABEL_MLPASSWORD = "13";

	String LABEL_ABOUT_MLHOST = "20";

	String LABEL_MLHOST = "21";

	String LABEL_PROTOCOL = "30";

	String STR_TCPIP = "31";

	String STR_TLS = "32";

	String STR_HTTP = "33";

	String STR_HTTPS = "35";

	String LABEL_PORT = "36";

	String LABEL_ENCRYPTION = "37";

	String STR_RSA= "38";
	
	String STR_RSA_FIPS= "39";

	String STR_ECC= "40";

	String STREAM_PARAMETERS = "45";

	/**
	 * Error keys run from 50 to 55, while the no-connection error stands alone at 60.
	 */
	String ERR_INVALID_PORT = "50";

	String ERR_INVALID_PROTOCOL = "51";

	String ERR_INVALID_USERID_OR_PASSWORD = "52";

	String ERR_USERID_ALREADY_IN_USE = "53";

	String ERR_AUTHENTICATION_READ = "54";

	String ERR_AUTHENTICATION_IO = "55";

	String ERR_CONNECT_NO_CONNECTION = "60";

}
