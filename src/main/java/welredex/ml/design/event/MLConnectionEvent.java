package welredex.ml.design.event;

/**
 * An event of the synchronization as a whole (a connection event).
 */
public class MLConnectionEvent extends MLEvent
{
	public MLConnectionEvent(MLEventID eventID)
	{
		super(eventID);
	}
}
