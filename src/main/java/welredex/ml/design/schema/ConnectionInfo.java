/*
 * Stores a connection-info object as two strings, its concrete class name and the text its
 * serialize method returns, so that ConnectionInfoMarshaller can write the pair to XML and read it
 * back. setAbstractConnectionInfo captures the pair by reflection against the class named in
 * ACI_CLASS_NAME. getAbstractConnectionInfo reverses this: it loads the stored class, builds an
 * instance with the no-argument constructor and passes the stored text to its deserialize method.
 * A live JDBC Connection can also be attached, but it is held only in memory and is not part of
 * the stored pair.
 */
package welredex.ml.design.schema;

import welredex.ml.design.common.XMLMarshaller;
import welredex.ml.design.common.XMLObjectImpl;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.sql.Connection;

/**
 * Holds the connection settings to be stored into the XML.
 */
public class ConnectionInfo extends XMLObjectImpl
{
    private static final String DESERIALIZE_METHOD_NAME = "deserialize";
    private static final String SERIALIZE_METHOD_NAME = "serialize";
    private static final String ACI_CLASS_NAME = "com.sybase.logon.AbstractConnectionInfo";

    private String _className;
    private String _data;
    /**
     * Held only in memory; the marshaller reads and writes just the class name and data.
     */
    private Connection _c;

    public ConnectionInfo()
    {
        // Passing null leaves both class name and data null, giving the blank object that
        // ConnectionInfoMarshaller.fromXML fills through the setters.
        this(null);
    }

    public ConnectionInfo(Object connectionInfo)
    {
        setAbstractConnectionInfo(connectionInfo);
    }

    public XMLMarshaller getXMLMarshaller()
    {
        return ConnectionInfoMarshaller.getInstance();
    }

    protected String getData()
    {
        return _data;
    }

    protected void setData(String data)
    {
        _data = data;
    }

    protected String getClassName()
    {
        return _className;
    }

    protected void setClassName(String className)
    {
        _className = className;
    }

    /**
     * Sets the connection info as the serialized object. The connection info object must implement the
     * interface equivalent to AbstractConnectionInfo class. 
     * @param connectionInfo Connection info.
     */
    public void setAbstractConnectionInfo(Object connectionInfo)
    {
        // Both values start as null, so a null argument clears any pair stored earlier.
        String className = null;
        String data = null;

        if (connectionInfo != null)
        {
            try
            {
                // Attempt reflection
                Class type = Class.forName(ACI_CLASS_NAME);
                Object typedObj = type.cast(connectionInfo);

                Method method = type.getMethod(SERIALIZE_METHOD_NAME);

                // The concrete runtime class is recorded, not the ACI_CLASS_NAME type, so
                // restoring later instantiates that same subclass.
                className = typedObj.getClass().getName();
                data = (String) method.invoke(typedObj);
            }
            catch (Throwable err)
            {
                // A missing class, an argument of the wrong type or an exception thrown by
                // serialize all surface here. Because the setters run only after this block, the
                // previously stored pair is left unchanged when this throws.
                throw new IllegalArgumentException(err);
            }
        }

        setClassName(className);
        setData(data);
    }

    public Object getAbstractConnectionInfo()
    {
        try
        {
            Class type = Class.forName(ACI_CLASS_NAME);
            // The stored class is loaded through this class's own loader without initialising it.
            // A null stored class name makes this call fail, and the method then returns null.
            Class clazz = Class.forName(getClassName(), false, ConnectionInfo.class.getClassLoader());

            // A stored class that is not a subtype of ACI_CLASS_NAME yields null instead of an
            // instance.
            if (!type.isAssignableFrom(clazz))
            {
                return null;
            }

            // The stored class must expose a public no-argument constructor and a public
            // deserialize(String) method.
            Constructor constructor = clazz.getConstructor();
            Method method = clazz.getMethod(DESERIALIZE_METHOD_NAME, new Class[] {String.class});

            Object instance = constructor.newInstance();

            method.invoke(instance, new Object[] {getData()});

            return clazz.cast(instance);
        }
        catch (Throwable err)
        {
            // Every failure collapses to null, so callers cannot tell a missing class apart from a
            // failed deserialize.
            return null;
        }
    }

    public void setConnection(Connection c)
    {
        _c = c;
    }

    public Connection getConnection()
    {
        return _c;
    }

    public String getConnectionString()
    {
        try
        {
            Class clazz = Class.forName(ACI_CLASS_NAME);
            Method method = clazz.getMethod("getConnectionString");
            
            // When getAbstractConnectionInfo returns null, invoking an instance method on a null
            // target throws, and the catch below turns that into an empty string.
            return (String) method.invoke(getAbstractConnectionInfo());
        }
        catch (Throwable err)
        {
            return "";
        }
    }
}
