package welredex.message.rules;

import welredex.common.ExecutionEnvironment;

/**
 * RuleExecutionGroup - an abstraction of the some object which keeps a set of rules, 
 *                    very much like an object with a set of event handlers.
 */
public interface RuleExecutionGroup {
	public String getName();
	
	public static final int DEFAULT_RULE_FALSE = 1;
	public static final int DEFAULT_RULE_TRUE = 2;

	public int getDefaultRulePolicy();
	// add rules/event handlers
	public void addAutomaticRule(Rule rule);
	public void addScheduledRule(ExecutionEnvironment env, ScheduleNode schedule, Rule rule);
	// clear rules
	public void clearRules();
	// to be called as often as the client needs it, e.g. by polling rep. manager
	public void evaluateAutomaticRules(ExecutionEnvironment env, RuleExecutionEngine engine) 
		throws RuleProcessingException;
	// rule accumulation per requestor
	public void accumulateRulesFor(Object requestor);
	public void evaluateAccumulatedRulesFor(ExecutionEnvironment env, Object requestor, RuleExecutionEngine engine)
			throws RuleProcessingException;

	// start and stop the execution machinery for the group
	public void start(ExecutionEnvironment env);
	public void stop();
}
