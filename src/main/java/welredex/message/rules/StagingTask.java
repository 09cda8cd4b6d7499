/*
 * Runs staging actions for the client tied to one database connection. Each public action first
 * requires ExecutionManager.mgr to be set, maps the connection's remote ID to a rule group, then
 * hands the work to the status or the message staging engine. The elapsed milliseconds are logged
 * in a finally block, so timing appears even when the engine throws. The field
 * uploadProcessingStart links two calls: stageMessagesFromClient records it and clearUploadStaging
 * measures against it, so the logged upload time is meaningful only when those run in that order
 * on the same instance.
 */
package welredex.message.rules;

import welredex.message.MessageResources;
import welredex.message.repository.MessageEnvironment;
import welredex.message.server.Launcher;
import welredex.ml.script.DBConnectionContext;
import welredex.objrepos.ObjectRepositoryException;

import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * The methods within this class are used for staging incoming or outgoing
 * messages and status information. A task class specifies the Java methods that
 * must be executed for an action. That action would be attached to the entries
 * in the rules' tables.
 */
public class StagingTask extends ExecutionManagerTask implements MessageResources.Keys
{
    /**
     * Holds the status staging engine under the general engine type, since it is only passed to
     * the group's accumulated-rule evaluation for "statusStaging".
     */
    private RuleExecutionEngine stagingEngine;
    private MessageStagingSQLRuleEngine msgStagingEngine;
    /**
     * Wall-clock start in milliseconds, set by stageMessagesFromClient; it stays 0 until that call
     * runs.
     */
    private long uploadProcessingStart;
    /**
     * Field initializers run after the superclass constructor returns, so this wraps whatever env
     * the super(context) call has set.
     */
    private MessageEnvironment menv = new MessageEnvironment(env);
    private DBConnectionContext dbConnContext;

    public StagingTask(DBConnectionContext context)
            throws SQLException, ObjectRepositoryException,
            Launcher.LauncherException {
        super(context);
        stagingEngine = new StatusStagingSQLRuleEngine ( env );
        msgStagingEngine = new MessageStagingSQLRuleEngine ( env );
        dbConnContext = context;
    }

    /**
     * Accepts the standard event arguments and returns at once without touching the engines.
     */
    public void doNothing ( Timestamp eventTime, String event )
        throws RuleProcessingException {

    }

    public void clearUploadStaging ( Timestamp eventTime, String event )
        throws RuleProcessingException {
        // This check throws before anything is timed, so an uninitialized manager produces no
        // timing log.
        if ( ExecutionManager.mgr == null )
            throw new RuleProcessingException ( UNINITIALIZED_RULE_ENGINE.toString() );

        try {
            UserRuleGroupId groupId = ExecutionManager.mgr.getRuleGroupId(
                    dbConnContext.getRemoteID() );
            msgStagingEngine.clearUploadStaging ( menv, groupId );
        } finally {
            // The logged duration runs from stageMessagesFromClient's start, not from entry to
            // this method; for example, a start of 1000 and an end of 4500 log 3500.
            long endTime = System.currentTimeMillis();
            menv.getLogger().debug (UPLOAD_PROCESS_TIME.toString(
                                        "" + (endTime - uploadProcessingStart)) );
        }
    }

    public void stageStatus ( Timestamp eventTime, String event, String userName )
        throws RuleProcessingException {
        if ( ExecutionManager.mgr == null )
            throw new RuleProcessingException ( UNINITIALIZED_RULE_ENGINE.toString() );
        long startTime = System.currentTimeMillis();
        try {
            UserRuleGroupId groupId = ExecutionManager.mgr.getRuleGroupId(
                    dbConnContext.getRemoteID() );
            RuleExecutionGroup exeGroup = ( RuleExecutionGroup )
                                          ExecutionManager.mgr.ruleExecutionGroups.get ( groupId );
            // A remote client with no registered execution group gets no rule evaluation, and only
            // the timing line is logged.
            if ( exeGroup != null )
                exeGroup.evaluateAccumulatedRulesFor ( menv, "statusStaging", stagingEngine );
        } finally {
            long endTime = System.currentTimeMillis();
            menv.getLogger().debug (
                FILTER_STATUS_TIME.toString("" + (endTime - startTime)) );
        }
    }

    public void stageMessages ( Timestamp eventTime, String event, String userName )
        throws RuleProcessingException {
        if ( ExecutionManager.mgr == null )
            throw new RuleProcessingException ( UNINITIALIZED_RULE_ENGINE.toString() );
        long startTime = System.currentTimeMillis();
        try {
            UserRuleGroupId groupId = ExecutionManager.mgr.getRuleGroupId(
                    dbConnContext.getRemoteID() );
            RuleExecutionGroup exeGroup = ( RuleExecutionGroup )
                                          ExecutionManager.mgr.ruleExecutionGroups.get ( groupId );
            if ( exeGroup != null )
                exeGroup.evaluateAccumulatedRulesFor ( menv, "msgStaging", msgStagingEngine );
        } finally {
            long endTime = System.currentTimeMillis();
            menv.getLogger().debug (FILTER_MESSAGES_TIME.toString("" + (endTime - startTime)) );
        }
    }

    public void stageMessagesFromClient ( String eventCondition, String userName )
        throws RuleProcessingException {
        if ( ExecutionManager.mgr == null )
            throw new RuleProcessingException ( UNINITIALIZED_RULE_ENGINE.toString());
        // Recorded before staging and without a finally block, so the start time is kept for
        // clearUploadStaging even if staging then throws.
        uploadProcessingStart = System.currentTimeMillis();
        msgStagingEngine.stageMessagesFromClient(menv,dbConnContext.getRemoteID(),userName );
    }

    public void stagedMessages(Timestamp timestamp,String data,String user)
        throws ObjectRepositoryException,RuleProcessingException {
        if ( ExecutionManager.mgr == null )
            throw new RuleProcessingException ( UNINITIALIZED_RULE_ENGINE.toString());
        long startTime = System.currentTimeMillis();
        try {
            UserRuleGroupId groupId =
                ExecutionManager.mgr.getRuleGroupId(dbConnContext.getRemoteID());
            // Post-download cleanup for the group; its duration is logged as download cleanup
            // time.
            msgStagingEngine.stagedMessagesForClient(menv,groupId);
        } finally {
            long endTime = System.currentTimeMillis();
            menv.getLogger().debug (
                DOWNLOAD_CLEANUP_TIME.toString("" + (endTime - startTime)) );
        }
    }
}
