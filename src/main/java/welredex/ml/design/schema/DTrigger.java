package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.StringHelper;

/**
 * This interface describes a trigger associated with a database.
 */
public interface DTrigger extends DObject, DHashKey.DHashKeyMaker
{
    /**
     * Identifies a trigger that has been registered against a database table
     * that will be invoked "before" the DML action.
     */
    short BEFORE = 0x01;

    /**
     * Identifies a trigger that has been registered against a database table
     * that will be invoked "after" the DML action.
     */
    short AFTER  = 0x02;

    /**
     * Identifies a trigger that has been registered against a database table
     * that will be invoked for the UPDATE DML action.
     */
    short UPDATE = 0x01;

    /**
     * Identifies a trigger that has been registered against a database table
     * that will be invoked for the INSERT DML action.
     */
    short INSERT = 0x02;

    /**
     * Identifies a trigger that has been registered against a database table
     * that will be invoked for the DELETE DML action.
     */
    short DELETE = 0x04;

    /**
     * Identifies a trigger that has been registered against a database table
     * that will be invoked for the SELECT DML action.
     */
    short SELECT = 0x08;

    /**
     * Returns the name of the trigger object.
     *
     * @return The name of the trigger.
     */
    String getName();

    /**
     * Returns the type of the trigger object.
     *
     * @return The type of the trigger.
     */
    String getType();

    /**
     * Returns the event(s) associated with the trigger.
     *
     * @return The event(s) associated with the trigger.
     */
    short getEvents();

    /**
     * Returns the event firing-sequence order associated with the trigger.
     *
     * @return The firing-sequence order associated with the trigger.
     */
    short getTime();
    
    /**
     * Returns the textual description of the trigger.
     *
     * @return The description of the trigger.
     */
    String getDescription();

    /**
     * Returns the body of the trigger.
     *
     * @return The body of the trigger.
     */
    String getBody();

    /**
     * Returns the WHEN clause of the trigger.
     *
     * @return The WHEN clause of the trigger.
     */
    String getWhenClause();

    /**
     * Implements default methods for the implementation of trigger objects.
     * This avoids the need to have a base class into which all functionality
     * must go.
     */ 
    class Helper 
    {
        /**
         * Computes a hash code for the object. This is done by a combination
         * of the following fields:
         *    *) computeHashEventTime
         *    *) name
         * 
         * @return The hashcode of this object.
         */
        public static int computeHash(DTrigger obj)
        {
            // The hash leaves out body, description and WHEN clause. Those are only extra equality
            // checks, so equal triggers still hash alike.
            return ObjectHelper.hashCode(computeHashEventTime(obj), obj.getName());
        }
        /**
         * Computes a hash code for the object. This is done by a combination
         * of the following fields:
         *    *) time
         *    *) events
         *    *) type
         * 
         * @return The hashcode of the time, events, and type fields of this object.
         */
        public static int computeHashEventTime(DTrigger obj)
        {
            // Starts from seed 17 and folds in time, events and then type. The order changes the
            // result.
            int seed = ObjectHelper.hashCode(17, obj.getTime());
            seed = ObjectHelper.hashCode(seed, obj.getEvents());
            return ObjectHelper.hashCode(seed, obj.getType());
        }
        /**
         * Determine whether the input parameter matches the object. This is 
         * done by comparing all of the fields of a trigger object.
         * 
         * @return true if the parameter and the object are equal.
         */
        public static boolean equalTriggers(Object o1, Object o2) 
        {
            // Returns false for null or for any object that is not a DTrigger.
            if (o1 == o2) return true;

            if (o1 instanceof DTrigger && o2 instanceof DTrigger) {
                return sameTriggers((DTrigger)o1, (DTrigger)o2);
            }

            return false;
        }
        /**
         * Compares two triggers against one another. This is done by comparing 
         * all of the fields in trigger.
         * 
         * @return true if the two trigger objects are equal.
         */
        public static boolean sameTriggers(DTrigger trigger1, DTrigger trigger2) 
        {
            if (trigger1 == trigger2) return true;
            // Two nulls were already caught as identical above; a single null never matches.
            if (trigger1 == null || trigger2 == null) return false;
            // Name and type must match exactly. WHEN clause, description and body ignore case but
            // not whitespace, unlike DTriggerImpl.HashKey, which collapses whitespace in the body.
            return ObjectHelper.equals(trigger1.getName(), trigger2.getName()) &&
                   StringHelper.equalsIgnoreCase(trigger1.getWhenClause(), trigger2.getWhenClause()) &&
                   StringHelper.equalsIgnoreCase(trigger1.getDescription(), trigger2.getDescription()) &&
                   StringHelper.equalsIgnoreCase(trigger1.getBody(), trigger2.getBody()) &&
                   sameTriggersEventTime(trigger1, trigger2);
        }
        /**
         * Compares two triggers against one another. This is done by comparing 
         * the following fields in trigger.
         *    *) time 
         *    *) events 
         *    *) type
         * 
         * @return true if the two trigger objects are equal.
         */
        public static boolean sameTriggersEventTime(DTrigger trigger1, DTrigger trigger2)
        {
            // Time and events are compared as raw values. INSERT|UPDATE (0x03) differs from INSERT
            // alone, and BEFORE and UPDATE share the value 0x01 only because they live in separate
            // fields. Both triggers must be non-null.
            return trigger1.getTime() == trigger2.getTime() && 
                   trigger1.getEvents() == trigger2.getEvents() && 
                   ObjectHelper.equals(trigger1.getType(), trigger2.getType());
        }
    }
}
