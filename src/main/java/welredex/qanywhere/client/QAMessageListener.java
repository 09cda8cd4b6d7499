package welredex.qanywhere.client;

/**
 *     The <CODE>QAMessageListener</CODE> interface provides a way for an object to
 *     receive <CODE>QAMessages</CODE> asynchronously.
 *     You can use the <CODE>QAManager</CODE> method <CODE>setMessageListener()</CODE>
 *     to tell the <CODE>QAManager</CODE> to call the <CODE>onMessage()</CODE>
 *     method every time a new <CODE>QAMessage</CODE> is received for the specified
 *     <CODE>QADestination</CODE>.
 *
 *
 */

public interface QAMessageListener
{
    /**
     *  Passes a message received asynchronously to a client's <CODE>onMessage() </CODE>
     * method.
     *
     *  <P> Example:
     *  <CODE><em> //QAManager class uses the onMessage() method:</em>
     *  myMessageListener ml = new myMessageListener();
     *  qm.setMessageListener("destination", ml);
     *
     * <em>//Implements QAMessageListener class</em>
     *  public class myMessageListener implements QAMessageListener
     *  {
     *	  public void onMessage(QAMessage qm)
     *	  {
     *	    // code to process the message;
     *	  }
     *  }
     *
     * @param message the message delivered asynchronously to the listener.
     */
    void onMessage(QAMessage message);

    /**
     *  An <CODE>onException()</CODE> method capable of handling exceptions occurred during
     *  message processing. <CODE>onException()</CODE> can also be used to log messages that
     *  cause an exception to be thrown, provide details of the exception, or any other
     *  exception handling that may be useful.
     *
     * @param exception The <CODE>QAException</CODE> caused by the message processing.
     * @param message The message that caused the exception to be thrown.
     */
    void onException(QAException exception, QAMessage message);
}
