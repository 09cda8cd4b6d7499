package welredex.ml.design.notifier;

/**
 * What a device's listener does when a push notification reaches it: run a synchronization, or
 * only show a message.
 */
public enum ActionType
{
	RUN, MESSAGE
}
