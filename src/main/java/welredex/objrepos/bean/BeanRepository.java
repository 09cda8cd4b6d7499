package welredex.objrepos.bean;

import java.util.EventListener;
import java.util.EventObject;

/**
 * A bean repository interface
 *
 */
public interface BeanRepository
{
    /**
     * Adds a listener to be notified when an object is created, updated, or deleted in the repository.<p/>
     * Multiple listeners can be registered at any time, and notices are sent in the order in which the
     * listeners are registered.
     * @param listener the listener to add
     */
    public void addChangeListener(ChangeListener listener);
    /**
     * Removes a listener so that it will not be notified when an object is created, updated, or deleted
     * in the repository
     * @param listener the listener to remove
     */
    public void removeChangeListener(ChangeListener listener);

    /**
     * Adds a listener to be called before an object is created, updated, or deleted in the repository.<p/>
     * Multiple listeners can be registered at any time, and notices are sent in the order in which the
     * listeners are registered.
     * @param listener the listener to add
     */
    public void addVetoableChangeListener(VetoableChangeListener listener);
    /**
     * Removes a listener so that it will not be called before an object is created, updated, or deleted in the
     * repository
     * @param listener the listener to remove
     */
    public void removeVetoableChangeListener(VetoableChangeListener listener);

    /** A listener for repository changes */
    public interface ChangeListener extends EventListener
    {
        /**
         * Called when an object is created, updated, or deleted in the repository
         * @param evt the change event
         */
        public void repositoryChange(ChangeEvent evt);
    }
    /** A listener for pending repository changes. Implementors can specify that a change not be allowed */
    public interface VetoableChangeListener extends EventListener
    {
        /**
         * Called when an object is about to be created, updated, or deleted in the
         * repository but before the change has actually occurred. Implementors can determine if the change
         * should be disallowed.
         * @param evt the change event
         * @throws BeanRepository.ChangeVetoException if the change should not be allowed
         */
        public void repositoryChange(ChangeEvent evt) throws ChangeVetoException;
    }
    /**
     * A bean repository change event
     */
    public class ChangeEvent extends EventObject
    {
        private int evtType;
        private Object obj;
        /**
         * Create a new ChangeEvent
         * @param source the source of the event
         * @param evtType the type of the event (creation, update, deletion)
         * @param obj the object affected by the change
         */
        public ChangeEvent(Object source, int evtType, Object obj)
        {
            super(source);
            this.evtType = evtType;
            this.obj = obj;
        }
        /**
         * Get the type of the event (creation, update, deletion) or pending change for either of those
         * @return the event type
         */
        public int getEventType()
        {
            return evtType;
        }
        /**
         * Get the object affected by the change
         * @return the object affected by the change
         */
        public Object getObject()
        {
            return obj;
        }
    }
    /**
     * An exception used to veto a change to the repository
     * @see #addVetoableChangeListener(VetoableChangeListener)
     */
    public class ChangeVetoException extends Exception
    {
        private ChangeEvent evt;
        /**
         * Create a new ChangeVetoException
         * @param message the veto message
         * @param evt the event being vetoed
         */
        public ChangeVetoException(String message, ChangeEvent evt)
        {
            super(message);
            this.evt = evt;
        }

        /**
         * Get the change event associated with the veto
         * @return the change event associated with the veto
         */
        public ChangeEvent getChangeEvent()
        {
            return evt;
        }
    }
}
