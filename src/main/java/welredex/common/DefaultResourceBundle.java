package welredex.common;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * <p>
 * Extends <span class="emphasis"><em>ResourceBundle</em></span>
 * turning it into a standard way of loading resources in OMU.
 * </p>
 *
 * @see java.util.ResourceBundle
 * @see Resource
 */

public abstract
class DefaultResourceBundle extends ResourceBundle
{
    //===========================================================//
    //                       Public methods                      //
    //===========================================================//

    protected
    DefaultResourceBundle()
    {
        Resource[] resources = getContents();

        if (resources != null) {
            for (int i = 0; i < resources.length; ++i) {
                Resource r = resources[i];
                _map.put(r.getKey(), r);
            }
        } else {
            loadContents(_map);
        }
    }

    /**
     * Used internally to add the keys of this resource bundle
     * to the passed collection.
     *
     * @param collection			  The collection to which the keys are added.
     */

    public void
    addKeys(Collection collection)
    {
        Iterator iter = _map.keySet().iterator();
        while (iter.hasNext())
            collection.add(iter.next());
    }

    /**
     * Returns the keys found in this and parent resource bundles.
     *
     * @see java.util.ResourceBundle#getKeys
     */

    @Override 
    public Enumeration
    getKeys()
    {
        Set keys = new HashSet(_map.keySet());

        if (parent != null)
        {
            if (parent instanceof DefaultResourceBundle)
                keys.addAll(Collections.list(parent.getKeys()));
            else
            {
                Enumeration parentKeys = parent.getKeys();
                while (parentKeys.hasMoreElements())
                    keys.add(parentKeys.nextElement());
            }
        }

        return Collections.enumeration(keys);
    }

    /**
     * Returns the object for the given key. The keys must be a <span class="emphasis"><em>String</em></span>
     * and the corresponding value must be an instances of the <span class="emphasis">Resource</span> class.
     *
     * @see java.util.ResourceBundle#handleGetObject
     */

    @Override 
    protected Object
    handleGetObject(String key)
    {
        return _map.get(key);
    }

    /**
     * To avoid casting applications can use this method to get the
     * instance of the <span class="emphasis">Resource</span> class
     * that corresponding to the given key.
     *
     * @see java.util.ResourceBundle#handleGetObject
     */

    public Object
    getResource(String key)
    {
        return handleGetObject(key);
    }

    /**
     * Subclasses of this class supply a list of the resources to be
     * loaded by overriding this method.
     *
     * @return An array of <span class="emphasis">Resource</span> instances to be loaded into the bundle.
     *
     * @see Resource
     */

    protected Resource[]
    getContents()
    {
        return null;
    }

    /** 
     * Used when getContents is not overridden to find and load Resources from this class.
     *
     * @param map			  The map where the Resources found will be added
     */

    protected void
    loadContents(Map map)
    {
        Field[] fields = getClass().getFields();

        for (int i = 0; i < fields.length; ++i) {
        	Field field = fields[i];
        	try {
        		Object fieldValue = field.get(null);

        		if (fieldValue instanceof Resource) {
        			Resource resource = (Resource) fieldValue;
					map.put(resource.getKey(), fieldValue);
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} 

        }
    }

    //===========================================================//
    //                       Member variables                    //
    //===========================================================//

    private Map _map = new HashMap();

    //===========================================================//
    //                       Inner classes                        //
    //===========================================================//

    //===========================================================//
    //                     LocalizableMessage                    //
    //===========================================================//

    /**
     * Provides functionality similar to the <span class="emphasis">MessageFormat</span>
     * class but allows lazy evaluation of messages encoded as string resources.
     *
     * @see Message
     * @see Resource
     * @see OneArgMessage
     * @see TwoArgMessage
     * @see java.text.MessageFormat
     */

    public static
    class LocalizableMessage
    {
        //===========================================================//
        //                       Public methods                      //
        //===========================================================//

        /**
         * Constructs a LocalizableMessage instance.
         *
         * Instances of the <span class="emphasis">LocalizableMessage</span> class bundle
         * a message with its arguments to provide the same functionality as the
         * <span class="emphasis">MessageFormat</span> class.  Using the instances
         * of this class the string construction may be done in a language-independent
         * manner avoiding the detrimental hard-coding of English strings.
         *
         * Unlike the <span class="emphasis">MessageFormat</span> objects instances of
         * the <span class="emphasis">LocalizableMessage</span> class take the arguments
         * in their construction and format them only when the message is converted
         * to a string.
         *
         * @param msg			  The message containing the format string
         * @param args			  The arguments of the message
         *
         * @see Message
         * @see OneArgMessage
         * @see TwoArgMessage
         * @see java.text.MessageFormat
         */
        public
        LocalizableMessage(Message msg, Object[] args)
        {
            _msg = msg;
            _args = args;
        }

        /**
         * Formats the message using the arguments passed to the constructor
         * and the default locale of the Java Virtual Machine.
         *
         * @return A formatted message.
         *
         * @see #toString(Locale)
         */

        public String
        toString()
        {
            return _msg.format(_args);
        }

        /**
         * Formats the message using the arguments passed to the constructor
         * and the passed locale.
         *
         * @param loc 					  The locale used to format the numeric arguments of the message.
         *
         * @return A formatted message.
         */

        public String
        toString(Locale loc)
        {
            return _msg.format(loc, _args);
        }

        /**
         * Returns the arguments of the message.
         *
         * @return  The arguments of the message.
         */

        public final Object[]
        getArgs()
        {
            return _args;
        }

        /**
         * Returns the message object bundled within this message.
         *
         * @return The message object.
         */

        public final Message
        getMessage()
        {
            return _msg;
        }

        //===========================================================//
        //                       Member variables                    //
        //===========================================================//

        private Message _msg;
        private Object[] _args;
    }

    //===========================================================//
    //                        Resource                          //
    //===========================================================//

    /**
     * A <span class="emphasis">Resource</span> instance represents an object which
     * is possibly localisable and can be loaded using the <span class="emphasis">DefaultResourceBundle</span>
     * class.
     *
     * @see DefaultResourceBundle
     */

    public static
    class Resource
    {
        //===========================================================//
        //                       Public methods                      //
        //===========================================================//

        /**
         * Constructs a resource given the object representing it.  When the resource has no localized
         * values the <span class="emphasis">toString</span> method returns the string representation of
         * the object.
         *
         * When the resource has localized values the <span class="emphasis">toString</span>
         * method looks for a resource with a key derived from the name of the class constructing
         * this instance and a unique ID for the object.  For example, for instances of
         * the <span class="emphasis">OneArgMessage</span> class look for the string resource
         * named <span class="emphasis">Class_Name@ObjectId</span>.
         *
         * Note that the object may be any valid Java object there are no restrictions on its type.  Hence
         * a <span class="emphasis">Message</span> is just a resource that expects a certain type of
         * object, i.e. a string.
         *
         * @param o 					  The object representing this resource.
         */
        public
        Resource(Object o)
        {
            this(o, (String)null);
        }

        /**
         * Constructs an explicitly-named resource. Note that as a rule of thumb
         * it's best to use the one-argument constructor unless the particulars of
         * a design dictate otherwise.
         *
         * This is necessary because resource names must be kept unique so that
         * resource looked-up is performed easily in methods like:
         * {@link DefaultResourceBundle#loadContents(Map) loadContents}.
         *
         * @param o 					  the object representing this resource.
         * @param key					  the name of this resource
         *
         * @see Resource#Resource(Object)
         * @see DefaultResourceBundle#loadContents(Map)
         * @see DefaultResourceBundle#getContents()
         */

        public
        Resource(Object o, String key)
        {
            _object = o;

            _key = key;

            if (_key == null)
                assignUniqueKey();
        }

        /**
         * Constructs a resource that shares the localized object with the resource
         * passed in the constructor.  The key and base name used for the lookup are
         * taken from the shared resource.
         *
         * @see #getBaseName
         * @see #getObject
         */

        public
        Resource(Object o, Resource shared)
        {
            _object = o;
            _key = shared;

            if (_key == null)
                assignUniqueKey();
        }

        /**
         * Assigns a unique key for this resource the identity hash code of the instance.
         * This should be extremely unlikely to collide with the identity hash codes of
         * other resources.
         */

        private void
        assignUniqueKey()
        {
            _key = getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this));
        }

        /**
         * Returns the base name of the localized resource.  The base name is the fully qualified
         * class name of the master resource with any inner class part (starting at the first
         * <span class="emphasis">$</span>) removed.
         *
         * @return base name of this resource bundle.
         */

        public String
        getBaseName()
        {
            String baseName = getMaster().getClass().getName();
            int dollarIndex = baseName.indexOf('$');
            if (dollarIndex != -1) {
                baseName = baseName.substring(0, dollarIndex);
            }

            return baseName;
        }

        /**
         * Returns the key used to access the localized value.  It is of fundamental importance
         * that these keys are kept unique in the application or at least in the package that the
         * resource is contained.
         */

        public final String
        getKey()
        {
            if (_key instanceof Resource)
                return ((Resource)_key).getKey();
            else
                return (String)_key;
        }

        /**
         * Used to get the 'main' resource shared by a set of resources.  This is the starting point
         * for resource lookup when multiple resources share the same translatable text.
         */

        public final Resource
        getMaster()
        {
            if (_key instanceof Resource)
                return (Resource)_key;
            else
                return this;
        }

        /**
         * Returns the object associated with this resource.
         */

        public final Object
        getObject()
        {
            return _object;
        }

        /**
         * Returns the object associated with the default locale.
         *
         * @see #getLocalizedObject(Locale)
         */

        public final Object
        getLocalizedObject()
        {
            return getLocalizedObject(Locale.getDefault());
        }

        /**
         * Returns the object associated with the given locale.
         *
         * The method looks up the key of this resource in the resource bundle named by
         * the <span class="emphasis">getBaseName()</span> method for the given locale.
         * If the bundle or the key is missing the method returns the object given in
         * the constructor.
         */

        public Object
        getLocalizedObject(Locale loc)
        {
            try {
                Object localized = (ResourceBundle.getBundle(getBaseName(), loc).getObject(getKey()));
                if (localized instanceof Resource)
                    localized = ((Resource)localized).getObject();

                return localized;
            }
            catch (MissingResourceException e) {
            }

            return getObject();
        }

        /**
         * Asks for the localized object using the default locale of the Java Virtual Machine.
         *
         * @see #getLocalizedObject()
         */

        public final String
        toString()
        {
            return toString(Locale.getDefault());
        }

        /**
         * Asks for the localized object given using the given locale.
         *
         * @see #getLocalizedObject(Locale)
         */
        public String
        toString(Locale loc)
        {
            Object obj = getLocalizedObject(loc);
            return ((obj != null) ? obj.toString() : "null");
        }

        //===========================================================//
        //                       Member variables                    //
        //===========================================================//

        private Object _key;
        private Object _object;
    }

    //===========================================================//
    //                          Message                        //
    //===========================================================//

    public static
    class Message
        extends Resource
    {
        //===========================================================//
        //                       Public methods                      //
        //===========================================================//

        public
        Message(String msg)
        {
            super(msg);
        }

        public
        Message(String msg, String key)
        {
            super(msg, key);
        }

        public
        Message(String msg, Message shared)
        {
            super(msg, shared);
        }

        public final String
        format(Object[] args)
        {
            return format(Locale.getDefault(), args);
        }

        public String
        format(Locale loc, Object[] args)
        {
            String msg = getLocalizedString(loc);
            MessageFormat msgFmt = new MessageFormat(msg);
            msgFmt.setLocale(loc);
            return msgFmt.format(args);
        }

        public final String getString()
        {
            return (String)getObject();
        }

        public final String getLocalizedString()
        {
            return (String)getLocalizedObject(Locale.getDefault());
        }

        public String
        getLocalizedString(Locale loc)
        {
            return (String)getLocalizedObject(loc);
        }

        public final String
        toString(Locale loc)
        {
            return format(loc, null);
        }
    }

    //===========================================================//
    //                       NoArgMessage                        //
    //===========================================================//

    /**
     * A string which when passed the result of formatting using no arguments has not
     * effect on the resource string.  Note that the format interface of
     * <span class="emphasis">NoArgMessage</span> is the same as <span class="emphasis">Message</span>
     * but the signature of the constructors allows us to make the distinction between the classes.
     * This distinction makes it harder to make careless mistakes.
     *
     * @see Resource
     * @see Message
     * @see OneArgMessage
     * @see TwoArgMessage
     */

    public static
    class NoArgMessage
        extends Message
    {
        //===========================================================//
        //                       Public methods                      //
        //===========================================================//

        public
        NoArgMessage(String msg)
        {
            super(msg);
        }

        public
        NoArgMessage(String msg, String key)
        {
            super(msg, key);
        }

        public
        NoArgMessage(String msg, NoArgMessage shared)
        {
            super(msg, shared);
        }

        public final LocalizableMessage
        toLocalizable()
        {
            return new LocalizableMessage(this, null);
        }
    }

    //===========================================================//
    //                      OneArgMessage                        //
    //===========================================================//

    /**
     * The text of this string may contain one, and just one, parameter that is marked
     * with '{0}' in the text.  One way of looking at this message is that it answers
     * the question "What is the result of doing <span class="emphasis">x</span> where
     * <span class="emphasis">x</span> is marked with the '{0}' parameter?".
     *
     * @see Resource
     * @see Message
     * @see TwoArgMessage
     */

    public static
    class OneArgMessage
        extends Message
    {
        //===========================================================//
        //                       Public methods                      //
        //===========================================================//

        public
        OneArgMessage(String msg)
        {
            super(msg);
        }

        public
        OneArgMessage(String msg, String key)
        {
            super(msg, key);
        }

        public
        OneArgMessage(String msg, OneArgMessage shared)
        {
            super(msg, shared);
        }

        //===========================================================//
        //            Methods to return the value of args            //
        //===========================================================//

        public final String
        toString(int v)
        {
            return toString(Locale.getDefault(), v);
        }

        public final String
        toString(Locale loc, int v)
        {
            return format(loc, new Object[] {new Integer(v)});
        }

        public final String
        toString(long v)
        {
            return toString(Locale.getDefault(), v);
        }

        public final String
        toString(Locale loc, long v)
        {
            return format(loc, new Object[] {new Long(v)});
        }

        public final String
        toString(Object obj)
        {
            return toString(Locale.getDefault(), obj);
        }

        public final String
        toString(Locale loc, Object obj)
        {
            return format(loc, new Object[] {obj});
        }

        //===========================================================//
        //             Methods to return the formatted message       //
        //===========================================================//

        /**
         * Used to return the localisable variation of this message.
         */

        public final LocalizableMessage
        toLocalizable(Object arg)
        {
            return new LocalizableMessage(this, new Object[] {arg});
        }
    }

    //===========================================================//
    //                          TwoArgMessage                        //
    //===========================================================//

    /**
     * The text of this string may contain just two parameters marked in the text
     * as <span class="emphasis">'{0}'</span> and <span class="emphasis">'{1}'</span>.
     *
     * @see Resource
     * @see Message
     * @see OneArgMessage
     */

    public static
    class TwoArgMessage
        extends Message
    {
        //===========================================================//
        //                       Public methods                      //
        //===========================================================//

        /**
         * Constructs an instance of <span class="emphasis">TwoArgMessage</span> using
         * its respective formatting string.
         */

        public
        TwoArgMessage(String msg)
        {
            super(msg);
        }

        public
        TwoArgMessage(String msg, String key)
        {
            super(msg, key);
        }

        public
        TwoArgMessage(String msg, TwoArgMessage shared)
        {
            super(msg, shared);
        }

        //===========================================================//
        //          Methods for formating of arguments               //
        //===========================================================//

        public final String
        toString(int v0, int v1)
        {
            return toString(Locale.getDefault(), v0, v1);
        }
        public final String
        toString(int v0, long v1)
        {
            return toString(Locale.getDefault(), v0, v1);
        }
        public final String
        toString(int v0, Object v1)
        {
            return toString(Locale.getDefault(), v0, v1);
        }

        public final String
        toString(Locale loc, int v0, int v1)
        {
            return format(loc, new Object[] {new Integer(v0), new Integer(v1)});
        }
        public final String
        toString(Locale loc, int v0, long v1)
        {
            return format(loc, new Object[] {new Integer(v0), new Long(v1)});
        }
        public final String
        toString(Locale loc, int v0, Object v1)
        {
            return format(loc, new Object[] {new Integer(v0), v1});
        }

        public final String
        toString(long v0, long v1)
        {
            return toString(Locale.getDefault(), v0, v1);
        }
        public final String
        toString(long v0, int v1)
        {
            return toString(Locale.getDefault(), v0, v1);
        }
        public final String
        toString(long v0, Object v1)
        {
            return toString(Locale.getDefault(), v0, v1);
        }

        public final String
        toString(Locale loc, long v0, long v1)
        {
            return format(loc, new Object[] {new Long(v0), new Long(v1)});
        }
        public final String
        toString(Locale loc, long v0, int v1)
        {
            return format(loc, new Object[] {new Long(v0), new Integer(v1)});
        }
        public final String
        toString(Locale loc, long v0, Object v1)
        {
            return format(loc, new Object[] {new Long(v0), v1});
        }

        public final String
        toString(Object v0, Object v1)
        {
            return toString(Locale.getDefault(), v0, v1);
        }
        public final String
        toString(Object v0, int v1)
        {
            return toString(Locale.getDefault(), v0, v1);
        }
        public final String
        toString(Object v0, long v1)
        {
            return toString(Locale.getDefault(), v0, v1);
        }

        public final String
        toString(Locale loc, Object v0, Object v1)
        {
            return format(loc, new Object[] {v0, v1});
        }
        public final String
        toString(Locale loc, Object v0, int v1)
        {
            return format(loc, new Object[] {v0, new Integer(v1)});
        }
        public final String
        toString(Locale loc, Object v0, long v1)
        {
            return format(loc, new Object[] {v0, new Long(v1)});
        }

        //===========================================================//
        //          Getting the message for lazy formating           //
        //===========================================================//

        /**
         * @see OneArgMessage#toLocalizable(Object)
         */

        public final LocalizableMessage
        toLocalizable(Object v0, Object v1)
        {
            return new LocalizableMessage(this, new Object[] {v0, v1});
        }
    }

    //===========================================================//
    //                        ThreeArgMessage                      //
    //===========================================================//

    public static
    class ThreeArgMessage
        extends Message
    {
        //===========================================================//
        //                       Public methods                      //
        //===========================================================//

        public
        ThreeArgMessage(String msg)
        {
            super(msg);
        }

        public
        ThreeArgMessage(String msg, String key)
        {
            super(msg, key);
        }

        public
        ThreeArgMessage(String msg, ThreeArgMessage shared)
        {
            super(msg, shared);
        }

        /**
         * @return returns the <span class="emphasis">String</span> version of this three
         * argument message using the given values.
         */

        public final String
        toString(Object v0, Object v1, Object v2)
        {
            return toString(Locale.getDefault(), v0, v1, v2);
        }

        /**
         * @return returns the <span class="emphasis">String</span> version of this three
         * argument message using the given values.
         */

        public final String
        toString(Locale loc, Object v0, Object v1, Object v2)
        {
            return format(loc, new Object[] {v0, v1, v2});
        }

        /**
         * @see OneArgMessage#toLocalizable(Object)
         */

        public final LocalizableMessage
        toLocalizable(Object v0, Object v1, Object v2)
        {
            return new LocalizableMessage(this, new Object[] {v0, v1, v2});
        }
    }
}
