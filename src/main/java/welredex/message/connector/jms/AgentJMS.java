/*
 * Abstract base for JMS agents: initialize stores the gateway factory, takes the logger from its
 * environment, creates a gateway helper and keeps the JMS native connection, so subclasses should
 * use these fields only after it runs.
 */
package welredex.message.connector.jms;

import welredex.common.Logger;
import welredex.message.connector.Agent;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.connector.GatewayHelper;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.connector.NativeConnection;

import java.util.Properties;

public abstract class AgentJMS implements Agent
{
	protected GatewayComponentFactory
		gwFactory;
		
	protected GatewayHelper
		gwHelper;
		
	protected Logger
		logger;

	protected NativeConnectionJMS
		nativeConn;
		
	public void initialize(
		GatewayComponentFactory		gwFactory,
		Properties					props,
		NativeConnection			nativeConn)
		throws GatewayInitializationException
	{
		this.gwFactory	= gwFactory;
		this.logger		= gwFactory.getEnvironment().getLogger();

		gwHelper		= gwFactory.createGatewayHelper();
		// Throws ClassCastException if the connection passed in is not a NativeConnectionJMS.
		this.nativeConn	= (NativeConnectionJMS)nativeConn;
	}
	
	public void close()
	{
	}
}
