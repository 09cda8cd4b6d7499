package welredex.message.rules;

import java.util.HashSet;

/**
 * MessagePropertySQLRule extends from ExpressionNodeRule and add
 * the cache for sql (which is unparsed from ExpressionNode in source) and
 * properties which are referenced in the rule (for message properties population)
 */
public class MessagePropertySQLRule extends ExpressionNodeRule{

	public String sqlCondition;
	public HashSet propRefs;

}
