/*
 * Base for helpers that build reply messages for reports: subclasses provide createReport, and
 * makeMessage wraps text in an addressed text message with a random id. init must run before
 * makeMessage, since it sets the logger, the server client name and the password attached when the
 * target is the server's system address.
 */
package welredex.message.server;

import welredex.common.Logger;
import welredex.message.MessageProperties;
import welredex.message.connector.ConnectorRepository;
import welredex.message.msg.MAMessageFactory;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QATextMessage;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.PropertyBean;
import welredex.objrepos.ObjectRepositoryException;

import java.util.Random;

abstract class ReportHelper
  implements ServerConfigProperties, ServerActionTags, MessageProperties
{
  protected Logger logger;
  /**
   * Stays empty until init reads welredex.qa.server.id, which defaults to welredex.server.
   */
  private String serverClientName = "";
  private String serverPwd = "";
  private Random rnd = new Random();

  public abstract QAMessage createReport(String address, String XMLmessage)
   throws QAMessageException;

  public void init(MessageEnvironment env, ConnectorRepository addrRepos)
  {
    logger = env.getLogger();

    serverClientName = env.getProperties().getProperty(
                          "welredex.qa.server.id", "welredex.server");

    // A fixed default that remains in use when no stored property is found or the lookup fails.
    serverPwd = "QAnywhere";

    try
    {
      // The stored value is looked up under the server client name; a null result keeps the
      // default, and a repository error is only logged.
      PropertyBean prop = env.getPropertyRepository().getByName(
                             serverClientName, "welredex.qa.server.password.e");
      if (prop != null)
      {
        serverPwd = prop.getValue();
      }

    }
    catch (ObjectRepositoryException e)
    {
      logger.error(e);
    }
  }

  /**
   * Default implementation of delivery. Derived classes
   * should override this method if they send the message itself.
   *
   * @param msg - XML config message
   */
  protected QAMessage makeMessage(QAAddress to, String msg)
  {
    try
    {
      QATextMessage messageToClient = MAMessageFactory.INSTANCE.createTextMessage(msg);
      messageToClient.setAddress(to);

      // The password property is attached only when the address text equals the server name, a
      // backslash and system, such as welredex.server\system with the default id.
      if (to.toString().equals(serverClientName +"\\"+ "system"))
      {
        messageToClient.setStringProperty("ias_ServerPassword", serverPwd);
      }

      // Two random longs in hex without zero padding, so the part after ID: is 2 to 32 hex digits
      // long.
      messageToClient.setMessageID("ID:" + Long.toHexString(rnd.nextLong()) +
                                          Long.toHexString(rnd.nextLong()));
      return messageToClient;
    }
    catch(QAMessageException e)
    {
      // Failures are logged and reported as null, so callers must check the result.
      logger.error(e);
      return null;
    }
  }
}
