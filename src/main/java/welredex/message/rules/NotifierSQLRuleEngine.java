package welredex.message.rules;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageResources;
import welredex.message.connector.Connector;
import welredex.message.connector.ConnectorRepository;
import welredex.message.repository.MessageEnvironment;
import welredex.message.server.NotifyUserRepository;
import welredex.ml.notifier.Manager;
import welredex.ml.notifier.Notifier;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Rule to notify user on every poll if they have any pending un-notified messages
 */
public class NotifierSQLRuleEngine 
		extends MessageFilterRuleEngine 
		implements MessageResources.Keys {

	protected String msgRoot;
	private Set notifiedUsers = Collections.synchronizedSet(new HashSet());
	private ConnectorRepository connectors;
	private boolean disableNotifier = false;
	private ExecutionEnvironment env;

	/**
	 * Constructor for the NotifierSQLRuleEngine object
	 *
	 * @param env ExecutionEnvironment
	 * @param connectors ConnectorRepository
	 * @throws ObjectRepositoryException
	 */
	public NotifierSQLRuleEngine(ExecutionEnvironment env,
			ConnectorRepository connectors) throws ObjectRepositoryException {
		super(env);
        
		this.env = env;
		this.connectors = connectors;
		msgRoot = "syncstatus = 0 and client = ?";
	}

	/**
	 * Notifies user if they have any messages pending for notification
	 *
	 * @param env - the user environment
	 * @param ruleGroupId - the name of the user
	 * @param rules - the rules for the user
	 */
	public void evaluateRules(ExecutionEnvironment env, 
                              RuleGroupId ruleGroupId, 
                              Vector rules) 
	{
		if (!(ruleGroupId instanceof UserRuleGroupId))
			throw new IllegalArgumentException();

		long start = System.currentTimeMillis();
		
		try {
			try
			{
				Connector[] conns = connectors.getByAddress(ruleGroupId.getName());
				
				// notify sender with the hope that this will help in this request
				if (conns.length > 0)
				{
					for (int i = 0; i < conns.length; i++)
						conns[i].notifySender();
				}
			}
			catch (ObjectNotInRepositoryException e)
			{
				// no problem
			}
		
			if (notifiedUsers.contains(ruleGroupId.getName().toLowerCase()))
				return;
			
			MessageEnvironment menv = (MessageEnvironment) env;
		
		    if (existsFilteredMessages(menv, ruleGroupId, rules, msgRoot, 
									  new Object[] { ruleGroupId.getName() }))
			{
				notifyUser(menv, ruleGroupId.getName());
			}
		
		} catch (ObjectRepositoryException e) {
			env.getLogger().error(
				PROBLEM_EVALUATING_RULES_FOR_USER.toString(ruleGroupId.getName(), e.getMessage()),
				e);
		}
		finally
		{
			long end = System.currentTimeMillis();
			env.getLogger().debug(
				NOTIFICATION_TIME.toString(ruleGroupId.getName(), Long.toString(end - start)));
		}
	}

	/**
	 * Clears the notification state for the specified user, i.e., we will be able to send
	 * a new notification to that user.
	 * @param menv the message environment.
	 * @param userid which user we refer to.
	 * 
	 * @return true if we actually sent a notification to this user before that we are
	 *	now clearing and false if there was no notification.
	 */
	public boolean clearNotificationForUser(MessageEnvironment menv, String userid)
	{
		menv.getLogger().debug(CLEARING_NOTIFICATION_FOR_USER.toString(userid));
		return notifiedUsers.remove(userid.toLowerCase());
	}

	/**
	 * Enable/disable the notifier engine dynamically (based on property change).
	 */
	public void setDisableNotifier(boolean disable) {
		disableNotifier = disable;
	}

	/**
	 * Initiate synchronous notification of users, if we can. Otherwise ignore for
	 * now (we don't throw an exception because this would mean anyone notifying would
	 * need to catch it; instead we log a message if the notifier isn't available).
	 */
	public void initiateNotification()
	{
		if (!disableNotifier) {
			synchronized (this) {
				Notifier notifier = Manager.getDefaultInstance().getNotifier(
											 "QAnyNotifier_client");

				if (notifier != null)
					notifier.pollNow();
				else
					env.getLogger().warn(NOTIFIER_NOT_READY.toString());
			}
		}
	}
	/**
	 * Marks the user as notified, records the user in the notify repository
	 * and wakes up the notifier.
	 *
	 * @param menv The environment for the user.
	 * @param userId The name of the user to notify.
	 * @exception ObjectRepositoryException Could not update the
	 *            NotifyUserRepository.
	 */
	private void notifyUser(MessageEnvironment menv, String userId)
			throws ObjectRepositoryException {

		menv.getLogger().debug(NOTIFICATION_FOR_USER.toString(userId));
        
		NotifyUserRepository notifyrep = menv.getNotifyUserRepository();
		// add user to the notify repository: either add as a new item, or
		// update an existing one.
		// Note that the add/update is repeated until either one succeeds for
		// sure. Without the loop, we could break in the add() (throwing an
		// exception if the record already exists or we could fail in the 
		// update if another thread has beaten us to the add).  The only risk
		// here is that we ping the notifier about twice for the same event,
		// (which is an acceptable loss for not having to include synchronization
		// code for this case).
		while (true) {
			if (!notifyrep.contains(userId)) {
				try {
					notifyrep.add(userId);
				} catch (ObjectRepositoryException e) {
					// If a user can't be added (e.g. a key conflict), it's still ok
					// if at the end of the add operation the user is in the repository
					if (!notifyrep.contains(userId))
						throw e;
				}
				break;
			} else {
				if (notifyrep.update(userId) > 0)
					break;
			}
		}
		notifiedUsers.add(userId.toLowerCase());

		// wake up a notifier that will send a message to this user
		initiateNotification();
	}
}
