package welredex.message.rules;

/**
 * Identifies the rule group of a client by the client's name.
 */
public class UserRuleGroupId implements RuleGroupId {

	private String name;

	public UserRuleGroupId(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean equals(Object obj) {
		return obj instanceof UserRuleGroupId && name.equals(((UserRuleGroupId) obj).name);
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name;
	}
}
