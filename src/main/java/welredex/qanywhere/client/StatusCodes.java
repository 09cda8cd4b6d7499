package welredex.qanywhere.client;

/**
 *     The <CODE>StatusCodes</CODE> define constants for the state of a
 * <CODE>QAMessage</CODE>. These are used in the <CODE>getQueueDepth()</CODE>
 * methods.
 *
 *
 */

public interface StatusCodes
{
    // status codes
    /**
     *  Message is queued within  <CODE>WelreDexObjects.QAnywhere</CODE> for delivery to its destination messaging system
     */
    static final int PENDING      = 1;
    /**
     *  Message is being received.
     */
    static final int RECEIVING    = 10;
    /**
     *  Message has reached its final state.
     */
    static final int FINAL        = 20;
    /**
     *  Message has expired.
     */
    static final int EXPIRED      = 30;
    /**
     *  The message has been cancelled.
     */
    static final int CANCELLED    = 40;
    /**
     *  Message cannot be received.
     */
    static final int UNRECEIVABLE = 50;
    /**
     *  Message has been received.
     */
    static final int RECEIVED     = 60;

    // Transmission status
    /**
     *  Message has not been transmitted.
     */
    static final int UNTRANSMITTED   = 0;
    /**
     *  Message has been transmitted.
     */
    static final int TRANSMITTED     = 1;
    /**
     *  Message is local.
     */
    static final int LOCAL           = 2;
    /**
     *  Message is being transmitted.
     */
    static final int TRANSMITTING    = 3;

} // interface StatusCodes
