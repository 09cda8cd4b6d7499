/*
 * Decides whether a group member's filter rules let the current message through: evaluateRules
 * asks the repository whether any message matching the rule group has this message's ID, and sets
 * filtered to true when none does. GroupConnector sets the message before evaluating each member,
 * reads isFiltered afterwards and clears the message once all members are done.
 */
package welredex.message.connector.group;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageResources;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.repository.MessageEnvironment;
import welredex.message.rules.MessageFilterRuleEngine;
import welredex.message.rules.RuleGroupId;
import welredex.message.rules.RuleProcessingException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.db.DBProperties;

import java.util.Vector;

public class GroupMemberMessageFilterRuleEngine extends MessageFilterRuleEngine
  implements MessageResources.Keys, DBProperties {

  /**
   * Must be set through setMessage before evaluateRules runs; while it is null, msg.getMessageID()
   * throws NullPointerException.
   */
  private QAMessage msg;
  private boolean filtered;

  public GroupMemberMessageFilterRuleEngine(ExecutionEnvironment env) {
    super(env);
  }

  public void evaluateRules(ExecutionEnvironment execEnv,
                            RuleGroupId parentRuleGroupId, 
                            Vector toDoRuleGroupIds)
    throws RuleProcessingException
  {
    MessageEnvironment env = (MessageEnvironment)execEnv;
    long start = System.currentTimeMillis();
    // If either exception below is thrown, filtered keeps its value from the previous evaluation,
    // and the elapsed time is still logged.
    try {
      filtered = !existsFilteredMessages(env, parentRuleGroupId,
                                         toDoRuleGroupIds,
                                         "msgid = ?", new Object[] { msg.getMessageID() });
    } catch (ObjectRepositoryException e) {
      throw new RuleProcessingException(PROBLEM_EVALUATING_RULES_FOR_MEMBER.toString(parentRuleGroupId.getName(), e.getMessage()),
                                        e);
    } catch (QAMessageException e) {
      throw new RuleProcessingException(PROBLEM_EVALUATING_RULES_FOR_MEMBER.toString(parentRuleGroupId.getName(), e.getMessage()),
                                        e);
    } finally {
      long end = System.currentTimeMillis();
      execEnv.getLogger().debug(GROUP_MEMBER_FILTER_TIME.toString(""+(end - start)));
    }
  }

  void setMessage(QAMessage msg) {
      this.msg = msg;
  }

  boolean isFiltered() {
      return filtered;
  }

}
