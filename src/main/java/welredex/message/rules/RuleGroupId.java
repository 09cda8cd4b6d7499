package welredex.message.rules;

/**
 * This interface abstracts the id of a rule group.
 */
public interface RuleGroupId {
	public String getName(); 
}
