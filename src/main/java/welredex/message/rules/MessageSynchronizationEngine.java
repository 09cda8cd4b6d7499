package welredex.message.rules;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageResources;
import welredex.message.repository.MessageBeanRepository;
import welredex.message.repository.MessageEnvironment;
import welredex.objrepos.ObjectRepositoryException;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class responsible for keeping track of whether messages have been
 * (successfully) received by their intended recipients. It marks messages for
 * synchronization if they have any recipients that have yet to confirm. It also
 * marks messages as synchronized once all the necessary confirmation have been
 * received to do so.
 * 
 */
public class MessageSynchronizationEngine extends MessageFilterRuleEngine
		implements MessageResources.Keys {

	/**
	 * Constructor for the MessageSynchronizationEngine object.
	 * 
	 * @param env
	 *            The user's environment.
	 * 
	 * @exception ObjectRepositoryException
	 *                An exception occured.
	 */
	public MessageSynchronizationEngine(ExecutionEnvironment env)
			throws ObjectRepositoryException {
		super(env);
	}

	/**
	 * Identifies which messages need to be marked for synchronization. In other
	 * words, messages that are intended for multiple recipients and have not
	 * (successfully) reached all of their recipients.
	 * 
	 * @param env
	 *            Environment from which the repository can be retrieved.
	 * @param ruleGroupId
	 *            An object containing the name of the user.
	 * @param rules
	 *            The rules used to filter the messages; if empty, all
	 *            messages of the user are marked.
	 * @exception RuleProcessingException
	 *                an exception occured with the rule processing.
	 */

	public void evaluateRules(ExecutionEnvironment env, RuleGroupId ruleGroupId,
			Vector rules) throws RuleProcessingException {

		if (!(ruleGroupId instanceof UserRuleGroupId))
			throw new IllegalArgumentException();

		UserRuleGroupId userGroupId = (UserRuleGroupId) ruleGroupId;
		Object[] params = { userGroupId.getName() };
		MessageEnvironment menv = (MessageEnvironment)env;
		MessageBeanRepository lmsgrep = menv.getLightMessageRepository();

		try {
			if (rules == null || rules.size() <= 0) {
				lmsgrep.updateSyncStatus(3, 
										 userGroupId.getName(), 
										 0);
			}
			else
			{
				String condition = prepareCondition(menv, userGroupId, rules,
								"client = ? and syncstatus = 0", params);

				if (condition == null)
					return;
				
				env.getLogger().debug(EVALUATING_RULE.toString(ruleGroupId.getName(), condition));
				 
				lmsgrep.updateSyncStatus(3, condition, params);
			}
		}
		catch (ObjectRepositoryException e) {
			throw new RuleProcessingException(PROBLEM_EVALUATING_RULES_FOR_USER
					.toString(userGroupId.getName(), e.getMessage()), e);
		}
	}


	/**
	 * Called after messages are uploaded from a client. In this case, we want to
	 * trigger the downloads for existing targetted recipients.
	 *  
	 *
	 * @param env 
	 *            The environment
	 * @param ruleGroupId
	 *            The group id for  whom the rule is to be applied
	 * @exception ObjectRepositoryException
	 *                Thrown if a repository error occurs
	 */
	public void uploadedMessagesFromClient(
		MessageEnvironment env,
		RuleGroupId ruleGroupId)
		throws ObjectRepositoryException {
			
		if (!(ruleGroupId instanceof UserRuleGroupId))
				throw new IllegalArgumentException();

		MessageBeanRepository lmrep = env.getLightMessageRepository();
		final Object[] targettedClients = 
						lmrep.getTargettedClients(((UserRuleGroupId)ruleGroupId).getName());
		if (targettedClients == null || targettedClients.length <= 0)
			return;
		
		ExecutionManager.mgr.triggerNotificationCheck(
			new Iterator() {
			
				int index = 0;
			
				public boolean hasNext() {
					return (index < targettedClients.length);
				}
            
				public Object next() {
					return targettedClients[index++];
				}
			
				public void remove() {
					throw new UnsupportedOperationException();
				}
			});
	}

	/**
	 * method confirmMessagesToClient()
	 *
	 * @param env	MessageEnvironment
	 * @param ruleGroupId	RuleGroupId
	 * @param messageTime	Timestamp for message posting (regardless of times
	 * 						when they are delivered to there recipients
	 * @param confirmTime	Timestamp (corresponds to the date from
	 *					when we want to confirm; ergo, confirm anything that's
	 *					not later than that, allowing one second of tolerance)
	 * @throws ObjectRepositoryException 
	 */
	public void confirmMessagesToClient(
		MessageEnvironment env,
		RuleGroupId ruleGroupId,
		Timestamp messageTime,
		Timestamp confirmTime)
		throws ObjectRepositoryException {
			
		if (!(ruleGroupId instanceof UserRuleGroupId))
			throw new IllegalArgumentException();

		UserRuleGroupId userGroupId = (UserRuleGroupId)ruleGroupId;
		MessageBeanRepository mbrep = env.getLightMessageRepository();
		
		mbrep.resetTargettedClients();
		if (!messageTime.after(confirmTime)) // confirm even on equality
		{
			mbrep.updateSyncStatus(1, userGroupId.getName(), 3);
		}
		else // see if we qualify for an adjusted time
		{
			GregorianCalendar cal = new GregorianCalendar();
			
			cal.setTime(confirmTime);
			cal.add(Calendar.SECOND, 1);
			if (!messageTime.after(cal.getTime())) // got it!
				mbrep.updateSyncStatus(1, userGroupId.getName(), 3);
			else
				mbrep.updateSyncStatus(0, userGroupId.getName(), 3);
		}
	}
}
