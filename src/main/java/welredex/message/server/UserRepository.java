package welredex.message.server;

import welredex.objrepos.ObjectRepositoryException;

import java.util.Iterator;

/**
 * The UserRepository holds the MLUsers known to QA.
 */
public interface UserRepository
{
    public static final String name = "ur";

    /**
     * Indicates whether a <code>String</code>-represented user
     * is contained within this <code>UserRepository</code>.
     * 
     * @param user the MLUser's name to check whether it's contained
     * by this <code>UserRepository</code>
     * @return a boolean indicating whether a <code>String</code>-represented user
     * is contained within this <code>UserRepository</code>.
     */
    public boolean contains(String user) throws ObjectRepositoryException;

    /**
     * Returns an iterator for users (their <code>String</code> representation)
     * contained by this repository.
     */
    public Iterator iterator() throws ObjectRepositoryException;

    public void close() throws ObjectRepositoryException;

}
