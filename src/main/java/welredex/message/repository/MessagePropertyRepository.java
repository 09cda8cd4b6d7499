/*
 * Declares storage operations for message property beans: adding or updating a single bean, adding
 * the properties taken from a message bean, looking one up by message ID and name or by name and
 * value, and closing.
 */
package welredex.message.repository;

import welredex.message.MessageBean;
import welredex.objrepos.ObjectRepositoryException;

import java.util.HashSet;

public interface MessagePropertyRepository {
    public static final String name="mpr";
    public void add(MessagePropertyBean mpb) throws ObjectRepositoryException;
    public void update(MessagePropertyBean mpb) throws ObjectRepositoryException;
    public void add(MessageBean msgBean) throws ObjectRepositoryException;
    public void add(MessageBean msgBean,
                    HashSet names,
                    HashSet values) throws ObjectRepositoryException;
    public MessagePropertyBean getByName(String msgID,
                                         String name) throws ObjectRepositoryException;
    /**
     * Finds a bean from a property name and value rather than from a message ID.
     */
    public MessagePropertyBean getByValue(String name,
                                          String value) throws ObjectRepositoryException;
    public void close() throws ObjectRepositoryException;
}
