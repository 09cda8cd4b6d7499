package welredex.message.rules;

/**
 * This general purpose exception encapsulates any checked
 * exception thrown by the message rules layer.
 */
public class RuleProcessingException extends Exception {

	/**
	 * Constructor for a rule processing exception
	 *
	 * @param e the cause
	 */
	public RuleProcessingException(Throwable e) {
		super(e);
	}

	/**
	 * Constructor for a rule processing exception
	 *
	 * @param message the exception message
	 */
	public RuleProcessingException(String message) {
		super(message);
	}

	/**
	 * Constructor for a rule processing exception
	 *
	 * @param message the exception message
	 * @param e the cause
	 */
	public RuleProcessingException(String message, Throwable e) {
		super(message, e);
	}
}
