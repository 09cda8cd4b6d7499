/*
 * Builds the SQL condition for a rule group and uses it to count messages, or to test whether any
 * exist, in the light message repository. prepareCondition turns each MessagePropertySQLRule into
 * SQL through a SQLExpressionNodeUnparser and caches the result on the rule. It joins the rules
 * with or and combines them with the caller's condition using and. Before returning, it adds the
 * message properties the rules reference to the property repository for messages matching the
 * caller's condition alone, so the count and exists queries run after that side effect.
 */
package welredex.message.rules;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageBean;
import welredex.message.MessageResources;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.objrepos.ObjectRepositoryException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

/**
 * Abstract class to define interfaces for messagefilter rule engine.
 *
 */
public abstract class MessageFilterRuleEngine extends RuleExecutionEngineImpl implements MessageResources.Keys, RepositoryConfigProperties {

	/**
	 * Table names are read once at construction, with defaults; three of them configure the
	 * unparser built for each call.
	 */
	private String msgPropsTabName;
	private String msgReposTabName;
	private String deliveryReposTabName;
	private String globalPropsTabName;

	protected Properties props;

    public MessageFilterRuleEngine(ExecutionEnvironment env) {
        super();
		props = env.getProperties();
        msgPropsTabName = props.getProperty("welredex.qa.db.repository.msgprop", "ml_qa_repository_props");
        msgReposTabName = props.getProperty("welredex.qa.db.repository.message", "ml_qa_messages");
        deliveryReposTabName = props.getProperty("welredex.qa.db.repository.delivery", "ml_qa_delivery");
        globalPropsTabName = props.getProperty("welredex.qa.db.repository.globalprop", "ml_qa_global_props");
    }

    /**
     * Returns 0 without querying only when rules and condition are both null, which is the single
     * case where prepareCondition yields null.
     */
    protected int countFilteredMessages(MessageEnvironment menv, RuleGroupId ruleGroupId,
			Vector rules, String condition, Object[] where)
		throws ObjectRepositoryException {
		condition = prepareCondition(menv, ruleGroupId, rules, condition, where);

		//No rules
		if(condition == null) {
			return 0;
		}

        menv.getLogger().debug(EVALUATING_RULE.toString(ruleGroupId.getName(), condition));
        return menv.getLightMessageRepository().countByCondition(condition, where);
    }

	/**
	 * Follows the count path, but returns false in that null case.
	 */
	protected boolean existsFilteredMessages(MessageEnvironment menv, RuleGroupId ruleGroupId,
			Vector rules, String condition, Object[] where)
		throws ObjectRepositoryException {
		condition = prepareCondition(menv, ruleGroupId, rules, condition, where);

		//No rules
		if(condition == null) {
			return false;
		}

        menv.getLogger().debug(EVALUATING_RULE.toString(ruleGroupId.getName(), condition));

		return menv.getLightMessageRepository().existsByCondition(condition, where);
	}

	//merge all the rules with 'or' concatenation
	private String groupRules(Vector rules, SQLExpressionNodeUnparser unparser, HashSet propSet){
		// Rules that cannot be prepared are skipped, and the first loop keeps or from leading the
		// text: with rule A having no source, followed by B and C, the result is B or C. The
		// result is empty when no rule is usable.
		StringBuffer buf = new StringBuffer();
		Iterator it = rules.iterator();
		//1st rule
		while(it.hasNext()) {
			MessagePropertySQLRule sr = (MessagePropertySQLRule)it.next();
			if(prepareRule(sr, unparser, propSet)) {
				buf.append(sr.sqlCondition);
				break;
			}
		}
		//other rules
		while(it.hasNext()) {
			MessagePropertySQLRule sr = (MessagePropertySQLRule)it.next();
			if(!prepareRule(sr, unparser, propSet)) {
				continue;
			}
			buf.append(" or ");
			buf.append(sr.sqlCondition);
		}
		return buf.toString();
	}

	/**
	 * Caches the SQL and the referenced properties on the rule, so each rule is unparsed only once
	 * across calls, and a rule with cached SQL is used even if its source is null. References are
	 * read and then cleared because the same unparser serves every rule in the group.
	 */
	private boolean prepareRule(MessagePropertySQLRule sr, SQLExpressionNodeUnparser unparser, HashSet propSet){
		if(sr.sqlCondition == null){
			ExpressionNode node = sr.source;
			if(node == null) {
				return false;
			}
			sr.sqlCondition = unparser.unparse(node);
			sr.propRefs = unparser.getPropertyReferences();
			unparser.clearPropertyReferences();
		}
		if(sr.propRefs != null) {
			propSet.addAll(sr.propRefs);
		}
		return true;
	}

	protected String prepareCondition(MessageEnvironment menv, RuleGroupId ruleGroupId,
			Vector rules, String condition, Object[] where)
		throws ObjectRepositoryException {
		if(rules == null ){ // No filtering rule exists.
			return condition;
		}

		HashSet propRefs = new HashSet();
		// Built for each call with the configured table names and the rule group's name.
		SQLExpressionNodeUnparser unparser = new SQLExpressionNodeUnparser(msgPropsTabName,
							deliveryReposTabName, globalPropsTabName,
							ruleGroupId.getName(), props);
		StringBuffer buf = new StringBuffer();
		//User's condition first
		if(condition != null && condition.length() > 0) {
			// The rules are put in parentheses so their or does not bind with the caller's
			// condition: a=1 with rules x and y gives a=1 and (x or y ). If no rule is usable the
			// condition stays as given; with no condition and no usable rule the result is an
			// empty string, not null.
			buf.append(condition);
			String tmp = groupRules(rules, unparser, propRefs);
			if(tmp.length() > 0) {
				buf.append(" and (");
				buf.append(tmp);
				buf.append(" )");
			}
		} else {
			String tmp = groupRules(rules, unparser, propRefs);
			if(tmp.length() > 0) {
				buf.append(tmp);
			}
		}

		// Population is skipped when no rule references a property.
		if(propRefs.size() > 0) {
			populateMessagePropertiesRepository(menv, condition, where, propRefs);
		}

		return buf.toString();

	}

	private void populateMessagePropertiesRepository(MessageEnvironment menv, String condition, Object[] where, HashSet props)
			throws ObjectRepositoryException{
		// Selects messages by the caller's condition and parameters, not by the combined
		// condition; a null result adds nothing.
		MessageBean[] mbs = menv.getLightMessageRepository().getByCondition(condition, where, null, -1);
		if(mbs == null) {
			return;
		}
		for(int i = 0; i < mbs.length; i ++){
			// Each message receives the full set of properties collected across all rules.
			menv.getMessagePropertyRepository().add(mbs[i], props, null);
		}
	}

}
