/*
 * Integer status codes stored with each message; pending (1) and receiving (10) are the values the
 * repository delivery filters query.
 */
package welredex.message.repository;

/**
 * States of a message.
 */
public interface MessageState
{
	public static final int STATUS_PENDING     = 1;
	public static final int STATUS_RECEIVING = 10;	
	public static final int STATUS_EXPIRED   = 30;

	public static final int STATUS_RECEIVED      = 60;
	public static final int STATUS_CANCELLED     = 40;
	public static final int STATUS_UNRECEIVABLE  = 50;

	public static final int STATUS_FINAL         = 20;
}
