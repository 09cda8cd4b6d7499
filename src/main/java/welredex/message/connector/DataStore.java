package welredex.message.connector;

/** An abstract object that represents a data store like
 * a database
 */
public interface DataStore {
    public void close();
}
