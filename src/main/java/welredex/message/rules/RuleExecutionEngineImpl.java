package welredex.message.rules;

import welredex.common.ExecutionEnvironment;

import java.util.Vector;

/**
 * This class should be used as a base class for rule engines that
 * only need to implement evaluateRules(); evaluateRule() delegates to it
 * with a single-element rule list.
 */
public abstract class RuleExecutionEngineImpl implements RuleExecutionEngine {

	/**
	 * method evaluateRule()
	 * @see RuleExecutionEngine#evaluateRule(ExecutionEnvironment, RuleGroupId, Rule)
	 */
	public void evaluateRule(
		ExecutionEnvironment env,
		RuleGroupId ruleGroupId,
		Rule rule)
		throws RuleProcessingException {
		Vector rules = new Vector();
		rules.add(rule);
		evaluateRules(env, ruleGroupId, rules);
	}
}
