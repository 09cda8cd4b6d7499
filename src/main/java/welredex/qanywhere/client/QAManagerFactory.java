package welredex.qanywhere.client;

import welredex.qanywhere.client.jni.JNIManagerFactory;

import java.util.Hashtable;

/**
 * Provides the methods to create an
 * <CODE>WelreDexObjects.QAnywhere</CODE> instance. The <CODE>QAManagerFactory</CODE>
 * creates <CODE>QAManager</CODE>s and <CODE>QATransactionalManager</CODE>s.
 *
 *
 */
public abstract class QAManagerFactory
{

    /**
     * Selector for the private getInstance(int). This is the only type the switch handles.
     */
    private static final int JNI_FACTORY = 1;

    /**
     * Creates an instance of the <CODE>QAManagerFactory</CODE> which connects to the
     * RDBMS via the native <CODE>WelreDexObjects.QAnywhere</CODE> library. If an
     * implementation is not found, the return will be <CODE>null</CODE>.
     *
     * @return a valid <CODE>QAManagerFactory</CODE>, if one can be instantiated;
     * <CODE>null</CODE> otherwise.
     *
     * @exception QAException if an underlying failure occurs.
     */
    public static QAManagerFactory getInstance()
        throws QAException
    {
        try {
            // The public entry point always asks for the JNI factory.
            return getInstance(JNI_FACTORY);
        }
        catch (ClassNotFoundException e) {
            // A ClassNotFoundException is reported as a null factory, which matches the documented
            // contract. A QAException still reaches the caller.
            return null;
        }
    }

    /**
     * Maps a factory type to its implementation. Any type the switch does not handle ends in
     * ClassNotFoundException.
     */
    private static QAManagerFactory getInstance(int type)
        throws QAException, ClassNotFoundException {
        switch(type) {
        case JNI_FACTORY:
            // A QAException from the JNI factory passes through unchanged.
            return JNIManagerFactory.getInstance();
        default:
            break;
        }
        // Reached only for a type other than JNI_FACTORY. The public getInstance() never passes
        // such a type.
        throw new ClassNotFoundException();
    }

    /**
     * Creates a <CODE>QAManager</CODE> instance which connects to the RDBMS via the native
     * <CODE>QAnywhere</CODE> library. The <I>propOverrides</I> parameter may be used to override
     * the properties read from the <CODE>ini</CODE> file or the <CODE>SetProperty()</CODE> call to
     * set QAS properties. This call is equivalent to calling <CODE>(createQAManager())</CODE>
     * followed by <CODE>setProperty()</CODE> operations.
     *
     * @param propOverrides a <CODE>Hashtable</CODE> of properties that to be overridden.
     * @return the <CODE>QAManager</CODE> instance.
     *
     * @exception QAException if an underlying failure occurs.
     */
    public abstract QAManager createQAManager(Hashtable propOverrides)
        throws QAException;

    /**
     * Creates a <CODE>QAManager</CODE> instance for the specified
     * <I>iniFilePath</I> that connects to the RDBMS database via the native
     * <CODE>WelreDexObjects.QAnywhere</CODE> library.
     *
     * @param iniFilePath the ini file that corresponds to the name of the
     * initialization file, which cannot be <CODE>null</CODE>.
     * @return the new <CODE>QAManager</CODE>.
     *
     * @exception QAException an underlying factory failure occurs.
     */
    public abstract QAManager createQAManager(String iniFilePath)
        throws QAException;

    /**
     * Creates a <CODE>QAManager</CODE> using the default value for
     * the ini file.
     *
     * @return a new <CODE>QAManager</CODE>.
     * @exception QAException an underlying factory failure occurs.
     */
    public abstract QAManager createQAManager()
        throws QAException;

    /**
     * Creates a <CODE>QATransactionalManager</CODE> for the specified
     * <I>propOverrides</I> that connects to the RDBMS database via the native
     * <CODE>WelreDexObjects.QAnywhere</CODE> library. If <I>propOverrides</I>
     * is <CODE>null</CODE>, QAS property operations must be used to obtain the
     * necessary properties.
     *
     * @param propOverrides a <CODE>Hashtable</CODE> of properties that to be overridden.
     * @return a new <CODE>QATransactionalManager</CODE>.
     * @exception QAException if an underlying factory failure occurs.
     */
    public abstract QATransactionalManager createQATransactionalManager(Hashtable propOverrides)
        throws QAException;

    /**
     * Creates a <CODE>QATransactionalManager</CODE> for the specified
     * <I>iniFilePath</I> that connects to the RDBMS database via the native
     * <CODE>WelreDexObjects.QAnywhere</CODE> library.
     *
     * @param iniFilePath the ini file that corresponds to the name of the
     * initialization file, which cannot be <CODE>null</CODE>.
     * @return the new <CODE>QATransactionalManager</CODE>.
     *
     * @exception QAException an underlying factory failure occurs.
     */
    public abstract QATransactionalManager createQATransactionalManager(String iniFilePath)
        throws QAException;


    /**
     * Creates a <CODE>QATransactionalManager</CODE> using the default value
     * for the ini file.
     *
     * @return a new <CODE>QATransactionalManager</CODE>.
     * @exception QAException if an underlying factory failure occurs.
     */
    public abstract QATransactionalManager createQATransactionalManager()
        throws QAException;


} // class QAManagerFactory
