/*
 * Defines the engine contract: evaluate one rule, or a batch of rules in a Vector, for a rule
 * group within an execution environment.
 */
package welredex.message.rules;

import welredex.common.ExecutionEnvironment;

import java.util.Vector;

public interface RuleExecutionEngine {
	public void evaluateRule(
		ExecutionEnvironment env,
		RuleGroupId ruleGroupId,
		Rule rule)
		throws RuleProcessingException;

	public void evaluateRules(
		ExecutionEnvironment env,
		RuleGroupId ruleGroupId,
		Vector rules)
		throws RuleProcessingException;
}
