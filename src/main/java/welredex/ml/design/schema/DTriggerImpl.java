package welredex.ml.design.schema;

import welredex.ml.design.common.ObjectHelper;

import java.text.CollationKey;
import java.text.Collator;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * DTriggerImpl implements methods that are common to all DTrigger objects.
 * 
 * @see DTrigger
 */
public abstract class DTriggerImpl 
    extends DObjectImpl 
    implements DTrigger
{
    private static final Logger logger = PackageLogger.logger;

    /**
     * Persistent storage of values.
     */

    private String _name;
    /**
     * _events is a bit set of UPDATE, INSERT, DELETE and SELECT. _time holds BEFORE or AFTER.
     */
    private short _events;
    private short _time;
    private String _type;
    private String _description;
    private String _body;
    private String _whenClause;

    /**
     * Initialize the trigger fields.
     * 
     * @param name The trigger name.
     * @param time The event firing-sequence associated with the trigger. 
     * @param events The events associated with the trigger.
     * @param type The type of trigger.
     * @param description The textual description of the trigger.
     * @param body The included body of the trigger.
     * @param whenClause The WHEN clause of the trigger.
     */
    protected DTriggerImpl(String name, short time, short events, String type, 
        String description, String body, String whenClause) 
    {
        super();
        _name = name;
        _events = events;
        _time = time;
        _type = type;
        _description = description;
        _body = body;
        _whenClause = whenClause;
    }

    /**
     * Returns a new hash key object for the object.
     * 
     * @param collator The collation order to use for text matches.
     * @return The hash key for this object.
     */
    public DHashKey asHashKey(Collator collator)
    {
        // Without a collator no key is made, and callers receive null.
        if (collator == null) return null;
        return new HashKey(this, collator);
    }

    // Object overrides

    /*
     * Returns true if the input parameter matches the object. This is done by
     * comparing all of the fields in a DTrigger object. 
     * 
     * @param obj An object to compare to this object.
     * @return true if both objects are logically equivalent.
     */
    public abstract boolean equals(Object obj);

    /**
     * Returns the body of the trigger.
     * @return The body of the trigger.
     */
    public String getBody() 
    { 
        return _body;
    }

    /**
     * Returns the textual description assigned to the trigger.
     * @return The textual description assigned to the trigger.
     */
    public String getDescription() 
    { 
        return _description;
    }

    /**
     * Returns the types of events that the trigger is registered to handle.
     * Can contain one or more data manipulation events.
     * @return The data manipulation events against which the trigger is
     *    registered.
     * @see DTrigger#UPDATE
     * @see DTrigger#INSERT
     * @see DTrigger#DELETE
     * @see DTrigger#SELECT
     */
    public short getEvents() { 
        return _events;
    }

    /**
     * Returns the name assigned to the trigger.
     *
     * @return If the name has not been assigned, then null is returned.
     */
    public String getName() {
        return _name;
    }

    /**
     * Returns the time that the trigger is fired.
     * @see DTrigger#BEFORE
     * @see DTrigger#AFTER
     */
    public short getTime() { 
        return _time;
    }

    /**
     * Returns the type assigned to the trigger.
     * @return The type assigned to the trigger.
     */
    public String getType() 
    { 
        return _type;
    }

    /**
     * Returns the WHEN clause associated with the trigger.
     * @return The WHEN clause assigned to the trigger.
     */
    public String getWhenClause() 
    { 
        return _whenClause;
    }

    public abstract int hashCode();

    /**
     * Set the name of the trigger object. 
     * @param name The name of the trigger object.
     */
    protected void setName(String name) 
    { 
        _name = name;
    }

    /**
     * Set the type of the trigger object. 
     * @param type The type of the trigger object.
     */
    protected void setType(String type) 
    { 
        _type = type;
    }

    /**
     * This is a light-weight hash key implementation that is dependent on
     * a trigger's name, body, WHEN clause, time, events and type.
     */
    private static class HashKey implements DHashKey
    {
        /**
         * The collation keys for name, body and WHEN clause are fixed when the key is built. Time,
         * events and type are read from _outer at each call.
         */
        public final CollationKey _body;
        public final CollationKey _name;
        public final CollationKey _whenClause;
        public final DTriggerImpl _outer;
    
        // collapses runs of whitespace into single blanks
        protected static String normalize(String str) 
        {
            if (str == null) {
                return null;
            }

            StringBuilder buff = new StringBuilder(str.length());

            // Splits only on space, newline, carriage return and tab, so other whitespace stays
            // inside tokens. "BEGIN\n\t  x;  END " becomes "BEGIN x; END", with leading and
            // trailing blanks dropped.
            StringTokenizer tokens = new StringTokenizer(str, " \n\r\t", false);
            
            while (tokens.hasMoreElements()) {
                buff.append(tokens.nextElement());
                if (tokens.hasMoreElements()) {
                    buff.append(" ");
                }
            }
            
            return buff.toString();
        }
        
        /**
         * Create the hash key for the trigger object.
         * @param outer The outer object.
         * @param collator The collator used to generate the properly underlying
         *    hash code for text.
         */
        public HashKey(DTriggerImpl outer, Collator collator) 
        {
            // Per java.text.Collator, a null string yields a null key, so missing fields compare
            // as equal nulls.
            _name = collator.getCollationKey(outer._name);
            // Only the body is whitespace-normalized. The name and WHEN clause are compared as
            // written, under the collator.
            _body = collator.getCollationKey(normalize(outer._body));
            _whenClause = collator.getCollationKey(outer._whenClause);
            _outer = outer;
        }

        /**
         * Determines whether the hash key is equal to the other.
         * @param o The other object to compare against the hash key.
         */
        public boolean equals(Object o) 
        {
            if (o == this) return true;
            if (o == null) return false;
            if (!(o instanceof HashKey)) return false;

            HashKey other = (HashKey)o;
            // Text equality follows the collator's strength. For example, a collator that ignores
            // case treats bodies that differ only in case as equal.
            if (!ObjectHelper.equals(_name, other._name) || 
                !ObjectHelper.equals(_body, other._body) ||
                !ObjectHelper.equals(_whenClause, other._whenClause)) 
            {
                return false;
            }

            // Time, events and type come from the triggers themselves, as they are at the time of
            // comparison.
            return Helper.sameTriggersEventTime(_outer, other._outer);
        }

        /**
         * Returns the hashcode as an integer value.
         */
        public int hashCode() {
            // Uses only the name key plus time, events and type, all of which equals also checks,
            // so equal keys hash alike.
            return ObjectHelper.hashCode(Helper.computeHashEventTime(_outer), _name);
        }

        public DHashKey.DHashKeyMaker getSource() {
            // Lets a holder of the key get back to the trigger it came from.
            return _outer;
        }
    }
}
