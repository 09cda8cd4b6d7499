package welredex.message.rules;

/**
 * A rule given by a condition: the parse tree of the condition is its source.
 */
public class ExpressionNodeRule implements Rule {

	public ExpressionNode source;

}
