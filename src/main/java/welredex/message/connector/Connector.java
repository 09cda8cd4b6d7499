package welredex.message.connector;

/**Represents one of the gateway connectors.
 */
public interface Connector {
    /** returns connector's startup state as defined in {@link ConnectorStartupType}
     */
    public int getStartupType();

    /** Wakes up the connector outbound queue thread
     */
    public void notifySender();

    /** Returns current state of the connector as defined in {@link ConnectorState}
     */
    public int getState();
    
    /** returns connector address
     */
    public String getAddress();
    
    /** returns unique key of the connector. 
     */
    public String getKey();
    
    /** opens this connector
     */
    public void open();
    
    /** closes this connector
     */
    public void close();
    
    /** pauses this connector
     */
    public void pause();
    
    /** resumes this connector after the call to pause()
     */
    public void resume();

    /** sets connector state listener
     * @param l listener of state changes
     */
    public void setStateListener(StateListener l);
}
