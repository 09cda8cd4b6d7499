/*
 * Runs three synchronization hooks for a remote client by handing the work to the shared rule
 * engine: filtering outgoing messages, handling uploaded ones, and confirming delivered ones. Each
 * hook first requires the static ExecutionManager.mgr to be set. It then resolves the caller's
 * rule group from the remote ID held by the connection context and uses the
 * MessageSynchronizationEngine created in the constructor. Rule and repository failures are logged
 * and rethrown as SynchronizationException, and each call's elapsed time is logged at debug level.
 */
package welredex.message.sync;

import welredex.message.MessageResources;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.message.rules.ExecutionManager;
import welredex.message.rules.ExecutionManagerTask;
import welredex.message.rules.MessageSynchronizationEngine;
import welredex.message.rules.RuleExecutionGroup;
import welredex.message.rules.RuleProcessingException;
import welredex.message.rules.UserRuleGroupId;
import welredex.message.server.Launcher;
import welredex.ml.script.DBConnectionContext;
import welredex.ml.script.InOutInteger;
import welredex.ml.script.SynchronizationException;
import welredex.objrepos.ObjectRepositoryException;

import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * This class implement the particular tasks related to Synchronization
 * in order to be executed by the task executer.
 */
public class SynchronizationTask extends ExecutionManagerTask
    implements MessageResources.Keys, RepositoryConfigProperties {

    /**
     * Created once in the constructor and reused by every hook, so all calls on one task share
     * this engine instance.
     */
    private MessageSynchronizationEngine syncEngine = null;
    private String agentName = null;
    private DBConnectionContext dbConnContext;
    /**
     * Field initializers run after the superclass constructor returns, so env here is whatever
     * ExecutionManagerTask set during super(dbConnContext).
     */
    private MessageEnvironment menv = new MessageEnvironment(env);

    public SynchronizationTask(DBConnectionContext dbConnContext) throws SQLException,
        ObjectRepositoryException, Launcher.LauncherException {
        super(dbConnContext);
        syncEngine = new MessageSynchronizationEngine(env);

        this.dbConnContext = dbConnContext;
    }

    public void filterMessages(Timestamp lastSynchronization, String deviceId) throws SynchronizationException {

        // Checked before the timer starts, so an uninitialized manager produces no timing log.
        if (ExecutionManager.mgr == null) {
            // The ExecutionManager has not been initialized
            throw new SynchronizationException(UNINITIALIZED_RULE_ENGINE.toString());
        }

        long initTime = System.currentTimeMillis();

        try {
            UserRuleGroupId userRuleGroupId = ExecutionManager.mgr.getRuleGroupId(dbConnContext.getRemoteID());
            RuleExecutionGroup group = (RuleExecutionGroup)ExecutionManager.mgr.ruleExecutionGroups.get(userRuleGroupId);
            // A user whose group has no entry in ruleExecutionGroups gets no filtering, and the
            // call returns normally.
            if (group != null) {
                group.evaluateAccumulatedRulesFor(menv, "msgSync", syncEngine);
            }
        }
        catch (RuleProcessingException e) {
            menv.getLogger().error(e);
            // Only the message text is carried into the SynchronizationException; the full
            // exception was logged on the line above.
            throw new SynchronizationException(e.getMessage());
        }
        finally {
            // Runs on success and on any exception from the try block; for example, a start of
            // 1000 ms and an end of 1250 ms logs "250".
            long endTime = System.currentTimeMillis();
            menv.getLogger().debug(FILTER_MESSAGES_TIME.toString(
                "" + ((endTime - initTime))));
        }
    }


    public void uploadedMessages(Timestamp lastSynchronization, String deviceId) throws SynchronizationException {

        if (ExecutionManager.mgr == null) {
            // The ExecutionManager has not been initialized
            throw new SynchronizationException(UNINITIALIZED_RULE_ENGINE.toString());
        }

        long initTime = System.currentTimeMillis();

        try {
            UserRuleGroupId userRuleGroupId = ExecutionManager.mgr.getRuleGroupId(dbConnContext.getRemoteID());
            // The group ID is passed on even when ruleExecutionGroups has no entry for it; this
            // method does no such check.
            syncEngine.uploadedMessagesFromClient(menv, userRuleGroupId);
        }
        catch (RuleProcessingException e) {
            menv.getLogger().error(e);
            throw new SynchronizationException(e.getMessage());
        }
        catch (ObjectRepositoryException e) {
            // Handled the same way as RuleProcessingException: logged, then rethrown with only its
            // message.
            menv.getLogger().error(e);
            throw new SynchronizationException(e.getMessage());
        }
        finally {
            long endTime = System.currentTimeMillis();
            menv.getLogger().debug(UPLOAD_PROCESS_TIME.toString(
                "" + ((endTime - initTime))));
        }
    }

    /**
     * Clears any pending notification for the remote user and confirms the messages
     * sent to the client in the given time range.
     * @param count count
     * @param msgType message type
     * @param msgCustomerId message customer id
     * @param sentFrom start of the time range
     * @param sentTo end of the time range
     */
    public void confirmMessages(InOutInteger count, String msgType, String msgCustomerId,
                                Timestamp sentFrom, Timestamp sentTo) throws SynchronizationException {

        if (ExecutionManager.mgr == null) {
            // The ExecutionManager has not been initialized
            throw new SynchronizationException(UNINITIALIZED_RULE_ENGINE.toString());
        }

        long initTime = System.currentTimeMillis();

        try {

            // The notifier is optional; when it is null, confirmation still proceeds without
            // clearing notifications.
            if (ExecutionManager.mgr.notifierEngine != null) {
                ExecutionManager.mgr.notifierEngine.clearNotificationForUser(menv,
                                                         dbConnContext.getRemoteID());
            }

            // Notifications are cleared before the confirmation, so if the confirmation throws,
            // the clearing has already happened.
            UserRuleGroupId userRuleGroupId = ExecutionManager.mgr.getRuleGroupId(dbConnContext.getRemoteID());
            syncEngine.confirmMessagesToClient(menv, userRuleGroupId,
                                               sentFrom, sentTo);
        }
        catch (RuleProcessingException e) {
            menv.getLogger().error(e);
            throw new SynchronizationException(e.getMessage());
        }
        catch (ObjectRepositoryException e) {
            menv.getLogger().error(e);
            throw new SynchronizationException(e.getMessage());
        }
        finally {
            long endTime = System.currentTimeMillis();
            menv.getLogger().debug(MSG_CONF_TIME.toString(
                "" + ((endTime - initTime))));
        }
    }
}
