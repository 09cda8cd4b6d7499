/*
 * Maps a message status code to its display text from MessageResources keys; a code without a
 * case, such as STATUS_FINAL (20), is rendered through UNKNOWN_STATE with the number as argument.
 */
package welredex.message.repository;

import welredex.message.MessageResources;

public class MessageStateHelper implements MessageState, MessageResources.Keys
{
    public static String stateToString( int state ) {
		switch( state )
		{
		case MessageStateHelper.STATUS_PENDING :
			return PENDING.toString();
		case MessageStateHelper.STATUS_RECEIVING :
			return RECEIVING.toString();
		case MessageStateHelper.STATUS_EXPIRED :
			return EXPIRED.toString();
		case MessageStateHelper.STATUS_CANCELLED :
			return CANCELLED.toString();
		case MessageStateHelper.STATUS_UNRECEIVABLE :
			return UNRECEIVABLE.toString();
		case MessageStateHelper.STATUS_RECEIVED :
			return RECEIVED.toString();
		default :
			return UNKNOWN_STATE.toString( ""+state );
		}
    }

}
