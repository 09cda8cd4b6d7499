package welredex.message.rules;

/**
 * This interface allows the definition of a rule. Any object that is cast as
 * rule in our repository must implement this interface.
 */
public interface Rule {}
