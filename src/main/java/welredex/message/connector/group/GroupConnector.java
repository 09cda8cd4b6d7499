/*
 * Fans one outgoing message out to a set of member addresses read from configuration, passing one
 * copy per member back to the registered receive listener. Initialization scans the properties for
 * member entries, turns each key suffix into a QAAddress and each value into an on/off condition
 * plus an optional filter rule group, kept in groupAddrs. The same object serves as native
 * connection, sending agent and listening agent, so send feeds straight into whatever listener
 * setReceiveListener installed. A shared filter engine holds the message being sent while each
 * member's rule group is evaluated against it.
 */
package welredex.message.connector.group;

import welredex.common.ExecutionEnvironment;
import welredex.common.InvalidPropertyException;
import welredex.common.PropertiesHelper;
import welredex.message.MessageResources;
import welredex.message.StatusResult;
import welredex.message.connector.GatewayComponentFactory;
import welredex.message.connector.GatewayInitializationException;
import welredex.message.connector.ListeningAgent;
import welredex.message.connector.NativeConnection;
import welredex.message.connector.ReceiveListener;
import welredex.message.connector.SendingAgent;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactory;
import welredex.message.qa.QAMessageHelper;
import welredex.message.rules.ConditionParser;
import welredex.message.rules.ExpressionNode;
import welredex.message.rules.MessagePropertySQLRule;
import welredex.message.rules.Parser;
import welredex.message.rules.RuleExecutionGroup;
import welredex.message.rules.RuleExecutionGroupImpl;
import welredex.message.rules.RuleProcessingException;
import welredex.message.rules.UserRuleGroupId;
import welredex.message.server.ServerConfigProperties;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class GroupConnector
  implements NativeConnection, SendingAgent, ListeningAgent, ServerConfigProperties, MessageResources.Keys {

  private ExecutionEnvironment env;
  protected GatewayComponentFactory gwFactory;
  private QAMessageFactory msgFactory;
  private ReceiveListener listener;
  /**
   * Holds each enabled member address with its filter rule group, or with null when the member
   * takes every message; members whose condition is false are never added. HashMap iteration gives
   * no fixed member order in send.
   */
  private HashMap/*<QAAddress,RuleExecutionGroup>*/ groupAddrs;
  private GroupMemberMessageFilterRuleEngine filterEngine;
  private ConditionParser conditionParser;

  public GroupConnector() {
    groupAddrs = new HashMap();
    conditionParser = new ConditionParser();
  }

  /**
   * Order matters: env and msgFactory are set before members are added because addAddress builds
   * rule groups with env, and filterEngine only exists afterwards, so send needs initialize to
   * have completed.
   */
  public void initialize(GatewayComponentFactory gwFactory,
                         Properties properties)
    throws GatewayInitializationException
  {
    this.gwFactory = gwFactory;
    this.env = gwFactory.createExecutionEnvironment();
    this.msgFactory = gwFactory.createMessageFactory();

    initializeGroupAddresses(properties);
    filterEngine = new GroupMemberMessageFilterRuleEngine(env);
  }

  public void initialize(GatewayComponentFactory gwFactory,
                         Properties properties,
                         NativeConnection nativeConnection)
    throws GatewayInitializationException
  {
  }

  public void close() {
  }

  /**
   * Returns this object, so the sending and listening roles share one instance and sent messages
   * come back out through onReceive.
   */
  public SendingAgent createSendingAgent() {
    return this;
  }

  public ListeningAgent createListeningAgent() {
    return this;
  }

  public void send(QAMessage message) 
    throws QAMessageException, StatusResult
  {
    QAAddress sourceAddr = message.getAddress();

    // The message is parked in the shared filter engine so each member's rule evaluation can look
    // it up by message ID; it is cleared after the loop.
    filterEngine.setMessage(message);
    Iterator iter = groupAddrs.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry e = (Map.Entry)iter.next();
      QAAddress destAddr = (QAAddress)e.getKey();
      String qaaddress = destAddr.getNativeAddress();
      RuleExecutionGroup rules = 
        (RuleExecutionGroup)e.getValue();

      if (rules != null) {
        try {
          // A rule failure for one member is logged and only that member is skipped; the rest
          // still get the message.
          rules.evaluateAutomaticRules(env, filterEngine);
        } catch (RuleProcessingException err) {
          env.getLogger().error(err);
          continue;
        }

        if (filterEngine.isFiltered()) {
          continue;
        }
      }
      
      // each member gets its own copy of the message
      QAMessage msg = 
        QAMessageHelper.cloneMessage(message,
                                     msgFactory,
                                     null);

      if ((qaaddress == null) || (qaaddress.trim().length() == 0)) {
        // no address specified:
        // keep the member's ClientName and use the source's Address
        destAddr = new QAAddress(destAddr.getAddress(),
                                 sourceAddr.getNativeAddress());
      }

      msg.setAddress(destAddr);
      
      // Without a listener the copy is dropped; a StatusResult thrown by the listener leaves send,
      // so later members in the iteration get nothing.
      onReceive(msg);
    }

    filterEngine.setMessage(null);
  }

  public void setReceiveListener(ReceiveListener listener) {
    this.listener = listener;
  }

  public void start() {
    // no-op 
  }

  public void stop() {
    // no-op
  }

  /**
   * The value is either "condition" or "condition,filter": the text before the first comma must
   * read as a boolean and decides whether the member is kept, and everything after it is a filter
   * expression. For "c,a,b" the condition is "c" and the filter is "a,b". An unreadable condition
   * or filter fails initialization with GatewayInitializationException.
   */
  protected void addAddress(QAAddress qaaddress, String rules) throws GatewayInitializationException {
    if (rules == null) {
      // this group address should not be used:
      // condition evaluates to FALSE
      return;
    }

    int index = rules.indexOf(',');
    if (index == -1) {
      // all of the rules are automatic:
      // check whether FALSE
      try {
        if (!PropertiesHelper.valueToBoolean(qaaddress.toString(),
                                             rules)) {
          // this group address should not be used:
          // condition evaluates to FALSE
          return;
        }

        // Clearing rules routes this member to the null-rule-group branch below, so it receives
        // every message.
        rules = null;
      } catch (InvalidPropertyException ex) {
        // invalid condition
        throw new GatewayInitializationException(ex);
      }
    } else {
      // check the automatic rule and make sure it isn't FALSE
      String cond = rules.substring(0, index);
      try {
        if (!PropertiesHelper.valueToBoolean(qaaddress.toString(),
                                             cond)) {
          // this group address should not be used:
          // condition evaluates to FALSE
          return;
        }

        rules = rules.substring(index + 1);
      } catch (InvalidPropertyException ex) {
        // invalid condition
        throw new GatewayInitializationException(ex);
      }
    }

    if (rules != null) {
      // build a rule group filtering messages for this member

      UserRuleGroupId ruleGroupId = new UserRuleGroupId(qaaddress.getAddress());
      try {
        // The group is started once here and reused on every send; its single automatic rule
        // carries the parsed filter expression.
        RuleExecutionGroup ruleGroup = new RuleExecutionGroupImpl(env, ruleGroupId, null, null, null, 2);

        // evaluate the rules
        ExpressionNode expr = conditionParser.parseCondition(rules);
        MessagePropertySQLRule sqlRule = new MessagePropertySQLRule();
        sqlRule.source = expr;
        ruleGroup.addAutomaticRule(sqlRule);
        ruleGroup.start(env);

        groupAddrs.put(qaaddress, ruleGroup);
      } catch (Parser.ParserException e) {
        throw new GatewayInitializationException(e);
      } catch (RuleProcessingException e) {
        throw new GatewayInitializationException(e);
      }
    } else {
      groupAddrs.put(qaaddress, null);
    }
  }

  private void onReceive(QAMessage message) throws StatusResult {
    if (listener != null) {
      listener.onReceive(message);
    }
  }

  /**
   * Each property whose name begins with the member prefix adds one member: the rest of the name
   * is unflattened into the address and the value is the condition string; the first addAddress
   * failure aborts initialization.
   */
  private void initializeGroupAddresses(Properties props)
    throws GatewayInitializationException
  {
    Enumeration names = props.propertyNames();
    while (names.hasMoreElements()) {
      String propname = (String) names.nextElement();

      if (propname.startsWith("welredex.qa.member.")) {
	QAAddress qaaddress =
	  QAAddress.unflatten(propname.substring("welredex.qa.member.".length()));
	
	addAddress(qaaddress, props.getProperty(propname));
      }
    }
  }
}
