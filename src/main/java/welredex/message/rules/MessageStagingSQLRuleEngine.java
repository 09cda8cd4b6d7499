package welredex.message.rules;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageBean;
import welredex.message.MessageResources;
import welredex.message.qa.QAAddress;
import welredex.message.repository.MessageBeanRepository;
import welredex.message.repository.MessageEnvironment;
import welredex.message.server.MessageStagingRepository;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;

import java.util.HashSet;
import java.util.Vector;

/**
 *
 * This class provides the logic for managing the staging tables used for
 * message download and for messages uploaded from clients.
 * stagedMessagesForClient() clears the staged messages for a given client,
 * clearUploadStaging() clears the messages uploaded by a given originator and
 * stageMessagesFromClient() copies uploaded messages for targetted recipients
 * into the main repository.
 */
public class MessageStagingSQLRuleEngine
		extends ReplicationSQLRuleEngine
		implements MessageResources.Keys {

	/**
	 * Constructor.
	 * @param env the execution environment
	 * @exception ObjectRepositoryException
	 */
	public MessageStagingSQLRuleEngine(ExecutionEnvironment env)
			throws ObjectRepositoryException {
		super(env);
	}

	/**
	 * Clear the staged messages for the given client.
	 * @param menv the message environment
	 * @param ruleGroupId an instance of the UserRuleGroupId class
	 * @exception ObjectRepositoryException
	 */
	public void stagedMessagesForClient(
		MessageEnvironment menv,
		RuleGroupId ruleGroupId)
		throws ObjectRepositoryException {
		if (!(ruleGroupId instanceof UserRuleGroupId))
			throw new IllegalArgumentException();

		UserRuleGroupId userGroupId = (UserRuleGroupId)ruleGroupId;
		MessageStagingRepository	ssms =
			menv.getMessageStagingRepository();
		ssms.clear(userGroupId.getName());
	}

	/**
	 * Clear any staged messages that were uploaded by this user (we do this to
	 * avoid downloading again this message for the sender).
	 * @param env the execution environment
	 * @param ruleGroupId the user ID
	 * @exception RuleProcessingException
	 */
	public void clearUploadStaging(
		MessageEnvironment env,
		RuleGroupId ruleGroupId)
		throws RuleProcessingException {

		if (!(ruleGroupId instanceof UserRuleGroupId))
			throw new IllegalArgumentException();

		UserRuleGroupId userGroupId = (UserRuleGroupId)ruleGroupId;
		MessageStagingRepository stagingrep =
			env.getMessageStagingRepository();
		try {
			stagingrep.clearByOriginator(userGroupId.getName());
		}
		catch (ObjectRepositoryException e) {
			throw new RuleProcessingException(
				PROBLEM_STAGING_MSGS.toString(userGroupId.getName(), e.getMessage()),
				e);
		}
	}

	/**
	 * stageMessageFromClient()
	 * move from the upload staging repository in the server to the live
	 * repository in the server.
	 * Only messages that were uploaded by the given originator, have no user
	 * and are not yet in the live repository are considered; each one with a
	 * targetted recipient is added to the live repository for that recipient,
	 * and the recipients are then notified.
	 */
	public void stageMessagesFromClient(
		MessageEnvironment env,
		String ruleGroupId,
		String ignored)
		throws RuleProcessingException {
		HashSet targettedClients = new HashSet();
		MessageBean[] beans = null;
		try {
			// get all headers we have received and only those not received
			// by their intended target
			beans =
				env.getLightMessageStagingRepository().
					getMessagesByCondition(
					"originator = ? and mluser is null and msgid not in (select msgid from ml_qa_repository where originator =  " + "msr"
								+ ".originator)",
					new Object[] { ruleGroupId },
					new String[] { "seqno" });
		} catch (ObjectRepositoryException e) {
			throw new RuleProcessingException(
				PROBLEM_STAGING_MSGS.toString(ruleGroupId, e.getMessage()),
				e);
		}

		MessageStagingRepository ssms = env.getMessageStagingRepository();
		MessageBeanRepository msgrep = env.getMessageRepository();
		for (int i = 0; i < beans.length; i++) {
			QAAddress qaaddr =
				QAAddress.unflatten(
					beans[i].getAddress());
			if (qaaddr == null)
				continue;
			String client = qaaddr.getAddress().substring(1);
			// add it to our notification list
			targettedClients.add(client);
			// now continue with the staging
			try {
				MessageBean mbean =
					ssms.getMessage(beans[i].getMsgId());
				mbean.setClient(client);
				msgrep.add(mbean);
			} catch (ObjectNotInRepositoryException e) {
				// the message is no longer staged; skip it
			} catch (ObjectRepositoryException e) {
				throw new RuleProcessingException(
					PROBLEM_STAGING_MSG.toString(
						beans[i].getMsgId(),
						e.getMessage()),
					e);
			}
		}

		// make sure we notify the recipients!
		if (targettedClients.size() > 0)
			ExecutionManager.mgr.triggerNotificationCheck(targettedClients.iterator());
	}

	/**
	 * Refill the light staging repository for the user with the messages from
	 * the message repository that have status 1 and sync status 3 for this
	 * client.
	 * @param env included here to be compatible with the superclass method; it
	 *          must be a MessageEnvironment
	 * @param ruleGroupId the group ID if this rule
	 * @param rules we don't care about that in this case
	 * @exception RuleProcessingException
	 */

	public void evaluateRules(
		ExecutionEnvironment env,
		RuleGroupId ruleGroupId,
		Vector rules)
		throws RuleProcessingException {

		if (!(ruleGroupId instanceof UserRuleGroupId))
			throw new IllegalArgumentException();

		MessageEnvironment menv = (MessageEnvironment) env;
		MessageBeanRepository lmsgrep = menv.getMessageRepository();
		UserRuleGroupId userGroupId = (UserRuleGroupId)ruleGroupId;
		Object[] params = { userGroupId.getName() };

		try {
			MessageStagingRepository ssms = menv.getLightMessageStagingRepository();
			ssms.clear(userGroupId.getName());
			ssms.addFromMessageRepositoryByCondition(
				userGroupId.getName(),
				lmsgrep,
				"status = 1 and client = ? and syncstatus = 3",
				params);
		} catch (ObjectRepositoryException e) {
			throw new RuleProcessingException(
				PROBLEM_EVALUATING_RULES_FOR_USER.toString(userGroupId.getName(), e.getMessage()),
				e);
		}
	}

	protected void clear(MessageEnvironment menv, String user) throws ObjectRepositoryException
	{
		MessageStagingRepository lssms = menv.getLightMessageStagingRepository();
		lssms.clear(user);
	} 
}
