package welredex.message.rules;

import welredex.common.ExecutionEnvironment;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.MessageState;
import welredex.objrepos.ObjectRepositoryException;

import java.util.Vector;

/**
 * This class is the abstract base class of the SQL-based rule engines that
 * work on the message repositories.
 */
public abstract class ReplicationSQLRuleEngine extends MessageFilterRuleEngine
	implements MessageState
{
	public ReplicationSQLRuleEngine(ExecutionEnvironment env)
		throws ObjectRepositoryException
	{ super (env); }

	public abstract void evaluateRules(
		ExecutionEnvironment env,
		RuleGroupId ruleGroupId,
		Vector rules)
		throws RuleProcessingException;

	/**
	 *  Clears the repository for the specified client.
	 */
	protected abstract void clear(MessageEnvironment menv, String user)
		throws ObjectRepositoryException;

}
