package welredex.message.connector;

import welredex.message.server.ClientStatusRequestInfo;
import welredex.message.server.ReportHandler;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.bean.BeanRepository;

import java.util.Properties;

/** Responsible for managing connectors, adding, closing or getting
 * object representation.
 */
public interface ConnectorRepository extends BeanRepository {
    public static final int CONN_ADD = 1;
    public static final int CONN_DELETE = 2;
    public static final int CONN_CLOSE = 3;
    public static final int CONN_OPEN = 4;
    public static final int CONN_PAUSE = 5;
    public static final int CONN_RESUME = 6;

    /** Creates and adds a new connector for the given name
     * @param className connector's name
     * @param props connector properties
     */
    public Connector add(String className, Properties props) 
        throws ObjectRepositoryException;

    /** Adds the given connector.
     * @param c connector to add
     */
    public Connector add(Connector c) throws ObjectRepositoryException;

    /** Close connector with given key.
     * @param key connector's key of the connector to close
     */
    public void close(String key) throws ObjectRepositoryException;
    
    /** Closes all connectors
     */
    public void closeAll() throws ObjectRepositoryException;

    /** Returns all connectors
     * @return array of all connectors
     */
    public Connector[] getAll() throws ObjectRepositoryException;

    /** Returns connectors by their addresses
     * @return array of matched connectors
     * @param address connector's address
     */
    public Connector[] getByAddress(String address)
            throws ObjectRepositoryException;

    /** Returns connector by its key
     * @return object representing a connector.
     * @param key connector's key
     */
    public Connector get(String key) throws ObjectRepositoryException;

    /** Determines if connector with given address exists
     */
    public boolean existsByAddress(String addr) throws ObjectRepositoryException;
    public boolean exists(String key) throws ObjectRepositoryException;

    /** registers watch for connector events.
     */
    public void registerEventWatch(ClientStatusRequestInfo event);
    
    /** registers report handler for report's events
     * @param rh report handler
     */
    public void registerEventHandler(ReportHandler rh);
}
