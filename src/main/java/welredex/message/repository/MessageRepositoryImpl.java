/*
 * Abstract base for message repositories that finds the next message to deliver for a client
 * address. It queries two filters, one for redelivered messages (status 10) and one for pending
 * messages (status 1), and picks between their candidates by priority and then sequence number.
 * Subclasses supply getAsQueue, acknowledge, markUnreceivable and add. The shared helpers first
 * check a closed flag and then delegate to the MessageBeanRepository. Each filter builds its SQL
 * from its fixed status condition plus an optional user rule, then ANDs in any caller condition.
 */
package welredex.message.repository;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageBean;
import welredex.message.rules.ConditionParser;
import welredex.message.rules.MessageFilterRuleEngine;
import welredex.message.rules.MessagePropertySQLRule;
import welredex.message.rules.Parser;
import welredex.message.rules.Rule;
import welredex.message.rules.RuleGroupId;
import welredex.message.rules.RuleProcessingException;
import welredex.message.rules.UserRuleGroupId;
import welredex.message.server.ServerConfigProperties;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.RepositoryConnectionException;
import welredex.objrepos.db.DBProperties;

import java.util.Properties;
import java.util.Vector;

public abstract class MessageRepositoryImpl implements MessageRepository,
	MessageState, RepositoryConfigProperties, DBProperties,
	ServerConfigProperties
{
	protected MessageBeanRepository msgBeanRepos;
	// filters for pending and redelivered messages
	private MessageFilter pendingMsgFilter, redeliveredMsgFilter;

	private boolean closed;

	protected Properties props;
	private String [] basicOrderBy;
	private MessageRepositoryImpl thiz = this;

	private ExecutionEnvironment env;
	
    private final static String REPLACE_CONCAT_OP = "<replace with concat op>";
    private String pendingInitialCondition;
	private String redeliveredInitialCondition;

	public MessageRepositoryImpl(ExecutionEnvironment env,
			MessageBeanRepository msgBeanRepos)
			throws ObjectRepositoryInitializationException {
		super();

		this.env = env;
		this.props = env.getProperties();
		this.msgBeanRepos = msgBeanRepos;
		/*
		 * create the appropriate rule engine compute the correct condition from
		 * the user's rules, if any and from the default user condition if any.
		 * Make sure that the rule engine condition inserts the ? token at the
		 * proper place to be partially replaced.
		 */

		// specify the rule engines and their initial conditions
		pendingInitialCondition
		= " clientaddress = ? and status = 1";

		redeliveredInitialCondition 
		= " clientaddress = ? and status = 10";

		// Highest priority first, then ascending sequence number, the same order getMessage uses
		// to break ties, so each filter's first row is already its best candidate.
		basicOrderBy = new String[] { "priority desc", "seqno" };
		pendingMsgFilter = new MessageFilter(pendingInitialCondition);
		redeliveredMsgFilter = new MessageFilter(redeliveredInitialCondition);
	}

	public abstract MessageBean getAsQueue(String clientAddress,
			String condition) throws ObjectRepositoryException;

	public abstract void acknowledge(MessageBean bean)
			throws ObjectRepositoryException;

	public abstract void markUnreceivable(MessageBean bean)
			throws ObjectRepositoryException;

	public abstract void add(MessageBean bean)
			throws ObjectRepositoryException;

	/**
	 * Only sets the flag, after which every checkConnected call throws
	 * RepositoryConnectionException; nothing is called on msgBeanRepos here.
	 */
	public synchronized void close() throws ObjectRepositoryException {
		closed = true;
	}
	
	/* ensure the repository has not been closed */
	protected void checkConnected() throws ObjectRepositoryException {
		if ( closed )
			throw new RepositoryConnectionException("Connection closed");
	}

	/* get the next message to deliver at the head of the given queue */
	protected MessageBean getMessage(String clientAddress, String condition)
			throws ObjectRepositoryException {
		// A null address is rejected before the closed check, so IllegalArgumentException wins
		// over a connection error.
		if ( clientAddress == null )
			throw new IllegalArgumentException();

		checkConnected();

		/* get 1 message from each rule set */
		/* compare them and return the first */

		MessageBean bean1 = redeliveredMsgFilter.getNextMessage(clientAddress,
				condition);
		// Both filters are always queried, so each call issues two lookups even when the
		// redelivered filter already found a message.
		MessageBean bean2 = pendingMsgFilter.getNextMessage(clientAddress,
				condition);

		// If only one filter found a message, that one is returned. Otherwise higher priority
		// wins: priority 5 beats 3. On equal priority the lower sequence number wins: seqNo 7
		// beats 12. If both are equal, the pending bean2 is returned.
		if (bean1 == null)
			return bean2;
		else if (bean2 == null)
			return bean1;
		else {
			/* compare */
			if (bean2.getPriority() > bean1.getPriority())
				return bean2;
			else if (bean2.getPriority() < bean1.getPriority())
				return bean1;
			else if (bean2.getSeqNo() < bean1.getSeqNo())
				return bean2;
			else if (bean2.getSeqNo() > bean1.getSeqNo())
				return bean1;
			else // same seqno??
				return bean2;
		}
	}

	/* add a message to the repository */
	protected void addMessage(MessageBean msg)
			throws ObjectRepositoryException {
		checkConnected();
		// The status is forced to pending so that the pending filter's status = 1 condition can
		// select the new message.
		msg.setStatus(STATUS_PENDING);
		msgBeanRepos.add(msg);
	}

	public void updateState(MessageBean bean, int state)
			throws ObjectRepositoryException {
		checkConnected();
		msgBeanRepos.updateState(bean, state);
	}

	public void updateReceiverId(MessageBean bean, String clientAddress)
			throws ObjectRepositoryException {
		checkConnected();
		msgBeanRepos.updateReceiverId(bean, clientAddress);
	}

	/*
	 * A message filter looks for the next message given its initial condition
	 * and user filter
	*/
	private class MessageFilter extends MessageFilterRuleEngine {
		private String currentRuleStr;

		private UserRuleGroupId groupId;

		private String initialCondition;

		private Vector rules;

		/**
		 * The user rule is read once, when the filter is built; without the property the rules
		 * vector stays empty, and a parse failure aborts the repository constructor as an
		 * initialization exception.
		 */
		MessageFilter(String initialCondition)
				throws ObjectRepositoryInitializationException {
			super(env);

			this.initialCondition = initialCondition;

			rules = new Vector();
			String strUserRuleStr = props.getProperty("welredex.qa.server.rules");
			if (strUserRuleStr != null) {
				ConditionParser parser = new ConditionParser();
				MessagePropertySQLRule rule = new MessagePropertySQLRule();
				try {
					rule.source = parser.parseCondition(strUserRuleStr);
					rules.add(rule);
				} catch (Parser.ParserException e) {
					throw new ObjectRepositoryInitializationException(e);
				}
			}
		}

		/**
		 * Wraps the single rule in a one-element vector so the work goes through evaluateRules.
		 */
		public synchronized void evaluateRule(ExecutionEnvironment env,
				RuleGroupId groupId, Rule rule)
				throws RuleProcessingException {
			Vector rules = new Vector();
			rules.add(rule);
			evaluateRules(env, groupId, rules);
		}

		public synchronized void evaluateRules(ExecutionEnvironment env,
				RuleGroupId groupId, Vector rules)
				throws RuleProcessingException {
			MessageEnvironment msgEnv = (MessageEnvironment) env;

			// Only a UserRuleGroupId is accepted, because its name is the single parameter passed
			// to prepareCondition.
			if (!(groupId instanceof UserRuleGroupId))
				throw new IllegalArgumentException();

			// get the client address
			UserRuleGroupId userGroupId = (UserRuleGroupId) groupId;
			Object[] params = { userGroupId.getName() };
			try {
				// The prepared condition is kept in a field that getNextMessage reads straight
				// after evaluating; both methods synchronize on this filter, so concurrent callers
				// cannot swap each other's condition in between.
				currentRuleStr = prepareCondition(msgEnv, groupId, rules,
						initialCondition, params);
			} catch (ObjectRepositoryException e) {
				throw new RuleProcessingException(e);
			}
		}

		synchronized MessageBean getNextMessage(String clientAddress,
				String condition) throws ObjectRepositoryException {
			MessageEnvironment msgEnv = (MessageEnvironment) env;
			// The group id is rebuilt on every call from the address passed in, so one filter
			// serves any number of clients.
			groupId = new UserRuleGroupId(clientAddress);
			try {
				evaluateRules(env, groupId, rules);
			} catch (RuleProcessingException e) {
				throw new ObjectRepositoryException(e);
			}
			String condStr;
			if (condition != null) {
				// The caller's condition is wrapped in parentheses so that an OR inside it cannot
				// escape the rule, for example rule + " and (priority > 4 or type = 2)".
				StringBuffer buf = new StringBuffer(currentRuleStr);
				buf.append(" and (");
				buf.append(condition);
				buf.append(")");
				condStr = buf.toString();
			} else {
				condStr = currentRuleStr;
			}

			/*
			 * strip the queue prefix from the group name to get the
			 * client address
			 */
			return msgBeanRepos.getFirstByCondition(condStr, new Object[] { groupId
					.getName().substring(1) }, basicOrderBy);
		}
	}

}
