package welredex.message.connector.forward;

import welredex.message.connector.GatewayComponentFactory;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.connector.group.GroupConnector;
import welredex.message.qa.QAAddress;

import java.util.Properties;

/**
 * A ForwardConnector is a GroupConnector which contains a single
 * address.  This address is specified with the properties:
 * <ul><li><tt>welredex.qa.forwardClient</tt></li>
 *     <li><tt>welredex.qa.forwardAddress</tt></li>
 * </ul>
 */
public class ForwardConnector extends GroupConnector {
  private QAAddress fwdQaaddr;	/**< the forwarding address */

  /**
   * Create the address specified in the properties
   * (<tt>welredex.qa.forwardClient</tt>,
   * <tt>welredex.qa.forwardAddress</tt>).
   * @param factory the component factory
   * @param properties the configuration properties
   * @throws GatewayInitializationException if an error occurs
   */
  public void initialize(GatewayComponentFactory factory,
                         Properties properties)
    throws GatewayInitializationException
  {
    super.initialize(factory, properties);

    addAddress(createFwdQaaddr(properties.getProperty("welredex.qa.forwardClient"), properties.getProperty("welredex.qa.forwardAddress")), "Y");
  }

  /**
   * Create the forwarding address from the specified properties.
   * @param clientName the forwarding <tt>ClientName</tt>
   * @param address the forwarding <tt>Address</tt>
   * @throws GatewayInitializationException if no client name is specified
   */
  private static QAAddress createFwdQaaddr(String clientName, String address)
    throws GatewayInitializationException {
    if ((clientName == null) || (clientName.trim().length() == 0)) {
      throw new GatewayInitializationException(MISSING_DEST_NAME.toLocalizable());
    }

    return new QAAddress(clientName, address);
  }

}
