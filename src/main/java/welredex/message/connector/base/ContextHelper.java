package welredex.message.connector.base;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Opens the JNDI context of a connector.
 */
public class ContextHelper {

    /**
     * Returns the initial JNDI context for the given factory, provider URL and
     * credentials. The connector properties are handed to the context as well,
     * so that a provider finds its own settings (e.g. the names it binds) there.
     * @param factory initial context factory class, or null for the default
     * @param url provider URL, or null
     * @param user user name, or null
     * @param pwd password, or null
     * @param props connector properties
     */
    public static Context getContext(String factory, String url, String user,
            String pwd, Properties props) throws NamingException {
        Hashtable env = new Hashtable(props);
        if (factory != null) {
            env.put(Context.INITIAL_CONTEXT_FACTORY, factory);
        }
        if (url != null) {
            env.put(Context.PROVIDER_URL, url);
        }
        if (user != null) {
            env.put(Context.SECURITY_PRINCIPAL, user);
        }
        if (pwd != null) {
            env.put(Context.SECURITY_CREDENTIALS, pwd);
        }
        return new InitialContext(env);
    }
}
