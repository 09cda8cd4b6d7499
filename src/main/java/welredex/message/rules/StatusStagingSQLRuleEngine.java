package welredex.message.rules;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageResources;
import welredex.message.repository.MessageBeanRepository;
import welredex.message.repository.MessageEnvironment;
import welredex.message.server.StatusStagingRepository;
import welredex.objrepos.ObjectRepositoryException;

import java.util.Vector;

/**
 * This rule engine evaluates status filtering rules for a user and copies the
 * selected messages into the status staging repository.
 */
public class StatusStagingSQLRuleEngine extends ReplicationSQLRuleEngine implements MessageResources.Keys {
    /**
     * Constructs a StatusStagingSQLRuleEngine.
     * 
     * @param env
     *            An execution environment for the rule engine.
     * @exception ObjectRepositoryException
     *                thrown if an error occurs during execution.
     */
    public StatusStagingSQLRuleEngine(ExecutionEnvironment env)
        throws ObjectRepositoryException {
        super (env);
    }

    /**
     * Evaluates the filtering rules.
     * 
     * @param env
     *            An execution environment for the rule engine.
     * @param groupId
     *            An object representing the group under which the rules are
     *            evaluated.
     * @param rules
     *            The rules to evaluate.
     * @exception RuleProcessingException
     *                thrown if an error occurs during execution.
     */
    public void evaluateRules (ExecutionEnvironment env, RuleGroupId groupId,
                               Vector rules) throws RuleProcessingException {
        if ( !(groupId instanceof UserRuleGroupId) )
            throw new IllegalArgumentException();

        MessageEnvironment menv = ( MessageEnvironment ) env;
        MessageBeanRepository rep = menv.getMessageRepository();
        UserRuleGroupId ugroupId = ( UserRuleGroupId ) groupId;
        Object[] params = new Object[] { ugroupId.getName() };

        try {
            // reset the client's messages from syncstatus 3 back to 0
            rep.updateSyncStatus (0,"client = ? and syncstatus = 3",params );
            StringBuffer where = new StringBuffer();
            where.append ( "status = 1 and " );
            where.append ( "client = ? and " );
            where.append ( "syncstatus = 0" );
            String condition = prepareCondition ( menv, ugroupId, rules, where.toString(), params );
            if ( condition != null ) {
                env.getLogger().debug  (EVALUATING_RULE.toString(groupId.getName(),condition) );
                // mark the messages selected by the rules with syncstatus 3
                rep.updateSyncStatus ( 3,condition,params );
            }
            // mark the client's remaining messages with syncstatus 3
            rep.updateSyncStatus ( 3,"client = ? and syncstatus = 0",params );
            // clear the temporary staging table and copy all messages with
            // syncstatus 3 to the temporary staging table
            StatusStagingRepository srep = menv.getStatusStagingRepository();
            srep.clear ( ugroupId.getName() );
            srep.addFromMessageRepositoryByCondition ( ugroupId.getName(),
                                                       rep,"client = ? and syncstatus = 3",params );
        } catch ( ObjectRepositoryException ex ) {
            throw new RuleProcessingException (
                PROBLEM_EVALUATING_RULES_FOR_USER.toString(ugroupId.getName(),ex.getMessage() ),
                ex );
        }
    }

    protected void clear ( MessageEnvironment menv, String userName )
        throws ObjectRepositoryException {
        menv.getStatusStagingRepository().clear ( userName );
    }
}
