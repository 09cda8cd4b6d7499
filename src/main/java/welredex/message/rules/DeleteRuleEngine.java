/*
 * Evaluates delete rules against the light message repository in three fixed steps: expire overdue
 * messages, mark connector-originated messages as synced, then delete the messages matching the
 * rules. The constructor copies the inherited properties with function support turned off, and
 * puts the configured current-timestamp function into the expiry condition. Each step times itself
 * and logs at debug level. Repository errors are logged rather than thrown, so later steps still
 * run. evaluateRules is synchronized, so one engine runs one evaluation at a time.
 */
package welredex.message.rules;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageResources;
import welredex.message.connector.Connector;
import welredex.message.connector.ConnectorRepository;
import welredex.message.repository.MessageBeanRepository;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.MessageState;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.db.DBProperties;

import java.util.Properties;
import java.util.Vector;

/**
 * A DeleteRuleEngine evaluates rules to determine which messages should be
 * deleted and then deletes them.
 */
public class DeleteRuleEngine extends MessageFilterRuleEngine
	implements MessageResources.Keys, DBProperties {
	/**
	 * A placeholder that the constructor replaces inside expiresCondition.
	 */
	private String currTSToken = "<current timestamp toke>";
	private String expiresCondition =
		"expires < "+currTSToken+" and status = 1 and syncstatus = 0";

	//////////////////////////////////////////
	// Construction

	public DeleteRuleEngine(ExecutionEnvironment env)
		throws ObjectRepositoryException {
		super(env);

		// Replaces the inherited props with a copy in which welredex.qa.db.supportsFunctions is
		// false.
		this.props = prepareProperties(props);
		// Example: with the default value the condition becomes "expires < current timestamp and
		// status = 1 and syncstatus = 0".
		String ctsFunc = env.getProperties().getProperty("welredex.qa.db.currentTimestampFunction", "current timestamp");
		expiresCondition = expiresCondition.replaceAll(currTSToken, ctsFunc);
	}

	//////////////////////////////////////////
	// RuleExecutionEngine methods

	/**
	 * Overridden to also expire messages and to mark messages as synchronized
	 * if they were originated by one of the connectors maintained by the
	 * server.
	 *
	 * @see RuleExecutionEngine#evaluateRules(ExecutionEnvironment,RuleGroupId,Vector)
	 */
	public synchronized void evaluateRules(ExecutionEnvironment env,
		RuleGroupId groupId, Vector/*<Rule>*/ rules) {
		// env must be a MessageEnvironment, or this cast throws ClassCastException.
		MessageEnvironment menv = (MessageEnvironment) env;

		// First expire messages.
		expireMessages(menv, groupId);

		// Then mark messages originated by any of the connectors as being
		// synced.
		markConnectorOriginatedMessagesSynchronized(menv);

		// Finally delete messages that match the specified rules.
		deleteMessages(menv, groupId, rules);
	}

	//////////////////////////////////////////

	private void markConnectorOriginatedMessagesSynchronized(MessageEnvironment env) {
		ExecutionManager mgr = ExecutionManager.mgr;
		// Returns quietly when there is no manager or no connector repository.
		if (mgr == null) { return; }
		ConnectorRepository conns = mgr.connectors;
		if (conns == null) { return; }
		long then = System.currentTimeMillis();
		try {
			Connector[] connectors = conns.getAll();
			// Example: connectors with addresses a and o'b give "status >= 20 and syncstatus = 0
			// and originator in ('a','o''b')"; with no connectors, no update is issued.
			if (connectors.length > 0) {
				StringBuffer cond = new StringBuffer();
				cond.append("status >= 20 and ");
				cond.append("syncstatus = 0 and ");
				cond.append("originator in (");
				String addr = connectors[0].getAddress();
				cond.append('\'');
				cond.append(escapeQuotes(addr));
				cond.append('\'');
				for (int i = 1, n = connectors.length; i < n; i++) {
					addr = connectors[i].getAddress();
					cond.append(',');
					cond.append('\'');
					cond.append(escapeQuotes(addr));
					cond.append('\'');
				}
				cond.append(")");
				MessageBeanRepository mbr = env.getLightMessageRepository();
				// Passes 1 as the new sync status for every row matching the condition.
				mbr.updateSyncStatus(1, cond.toString(), null);
			}
		} catch (ObjectRepositoryException e) {
			env.getLogger().error(PROBLEM_MARKING_CONN_MSGS_SYNCED.toString(e.getMessage()), e);
		} finally {
			long now = System.currentTimeMillis();
			env.getLogger().debug(
				CONN_MSGS_SYNCED_TIME.toString("" + (now - then)));
		}
	}

	// Doubles single quotes so the value stays inside its SQL string literal.
	private static String escapeQuotes(String value) {
		// A null value is passed through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	private void expireMessages(MessageEnvironment env, RuleGroupId groupId) {
		MessageBeanRepository repos = env.getLightMessageRepository();
		long then = System.currentTimeMillis();
		try {
			// Rows matching expiresCondition are set to STATUS_EXPIRED, and the returned count is
			// logged.
			int nmsgs = repos.updateStateByCondition(expiresCondition, null, MessageState.STATUS_EXPIRED);
			env.getLogger().info(TOTAL_MSGS_EXPIRED.toString(Integer.toString(nmsgs)));
		} catch (ObjectRepositoryException e) {
			env.getLogger().error(
				PROBLEM_EVALUATING_RULES_FOR_USER.toString(groupId.getName(),
					e.getMessage()), e);
		} finally {
			long now = System.currentTimeMillis();
			env.getLogger().debug(MSG_EXPIRE_TIME.toString("" + (now - then)));
		}
	}

	private void deleteMessages(MessageEnvironment env,
		RuleGroupId groupId, Vector/*<Rule>*/ rules) {
		MessageBeanRepository mrepos = env.getLightMessageRepository();
		long then = System.currentTimeMillis();
		try {
			// A null condition means nothing is deleted, and 0 is logged as the total.
			String condition = prepareCondition(env, groupId, rules, "", null);
			int msgsDeleted = 0;
			if (condition != null) {
				env.getLogger().debug(EVALUATING_RULE.toString(
						groupId.getName(), condition));
				msgsDeleted = mrepos.deleteByCondition(condition, null);
			}
			env.getLogger().info(TOTAL_MSGS_DELETED.toString(Integer.toString(msgsDeleted)));
		} catch (ObjectRepositoryException e) {
			env.getLogger().error(
				PROBLEM_EVALUATING_RULES_FOR_USER.toString(groupId.getName(),
					e.getMessage()), e);
		} finally {
			long now = System.currentTimeMillis();
			env.getLogger().debug(MSG_DELETE_TIME.toString(""+(now-then)));
		}
	}

	// Copies the properties with database function support turned off.
	private static Properties prepareProperties(Properties props) {
		// Copies the properties, so the caller's object is left unchanged.
		Properties delProps = new Properties();
		delProps.putAll(props);
		delProps.setProperty("welredex.qa.db.supportsFunctions", "false");

		return delProps;
	}
}
