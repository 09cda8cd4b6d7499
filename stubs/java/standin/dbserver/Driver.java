/*
 * Stand-in for the database server's JDBC driver: the database server product can't be had here, so this
 * driver hands the work to H2 (a file database, or "mem:<name>") and takes the project's SQL as it is written
 * for that product: Dialect translates what H2 does not take, and the metadata reports the product name
 * "SQL Anywhere" that the project's code looks for.
 *
 * URL: jdbc:dbserver:<path of the database file without .mv.db>[;option=value...] (options are H2's). A path
 * that names an existing file is a database of the embedded kind (Embedded): its user and password are its
 * own users', its encryption key the property or option DBKEY; H2's options don't apply to it.
 */
package standin.dbserver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class Driver implements java.sql.Driver
{
    public static final String PREFIX = "jdbc:dbserver:";
    public static final String PRODUCT_NAME = "SQL Anywhere";

    /** H2 settings of the dialect: identifiers compare without case and read back in lower case. */
    static final String H2_SETTINGS =
        ";DATABASE_TO_LOWER=TRUE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;NON_KEYWORDS=VALUE,KEY";

    static {
        try {
            DriverManager.registerDriver( new Driver() );
        } catch (SQLException e) {
            throw new ExceptionInInitializerError( e );
        }
    }

    public boolean acceptsURL( String url )
    {
        return url != null  &&  url.startsWith( PREFIX );
    }

    public Connection connect( String url, Properties info ) throws SQLException
    {
        if (!acceptsURL( url ))
            return null;
        String path = url.substring( PREFIX.length() );
        String file = path.split( ";" )[0];
        if (Embedded.isDatabase( file )) {
            String key = info == null ? null : info.getProperty( "DBKEY" );
            for (String option : path.split( ";" ))
                if (option.toUpperCase().startsWith( "DBKEY=" ))
                    key = option.substring( 6 );
            return Embedded.connect( file, key, info == null ? new Properties() : info );
        }
        // H2 takes a relative file path only in the ./ form
        if (!path.startsWith( "mem:" )  &&  !path.startsWith( "/" )  &&  !path.startsWith( "." )  &&  !path.startsWith( "~" ))
            path = "./" + path;
        Connection con = new org.h2.Driver().connect( "jdbc:h2:" + path + H2_SETTINGS, info );
        try (Statement st = con.createStatement()) {
            for (String[] f : Dialect.FUNCTIONS)
                st.execute( "create alias if not exists " + f[0] + " for '" + Routines.class.getName() + "." + f[1] + "'" );
            for (String view : Dialect.CATALOG)
                st.execute( view );
        }
        return (Connection) wrap( Connection.class, con, null, null );
    }

    /**
     * Wraps a JDBC object (a connection, or a statement or metadata of the wrapped connection owner) so that
     * the SQL handed to it is translated and the product name is the stand-in's. A connection of the embedded
     * kind has its catalog: the DDL that a statement executes goes to it, and the catalog name is the database's.
     */
    static Object wrap( Class<?> type, Object target, Object owner, Catalog catalog )
    {
        Object[] self = new Object[1];
        InvocationHandler handler = new InvocationHandler() {
            boolean closed;

            public Object invoke( Object proxy, Method m, Object[] args ) throws Throwable
            {
                String name = m.getName();
                if (name.equals( "getDatabaseProductName" ))
                    return PRODUCT_NAME;
                if (catalog != null  &&  type == Connection.class) {
                    if (name.equals( "getCatalog" )  &&  catalog.name != null)
                        return catalog.name;
                    if (name.equals( "close" )  &&  !closed) {
                        closed = true;
                        Embedded.closed( catalog.file );
                    }
                }
                if (catalog != null  &&  type == Statement.class  &&  args != null  &&  args.length > 0
                    &&  args[0] instanceof String  &&  name.matches( "execute|executeUpdate|executeLargeUpdate" )
                    &&  catalog.execute( (String) args[0] ))
                    return m.getReturnType() == boolean.class ? (Object) false : m.getReturnType() == long.class ? (Object) 0L : (Object) 0;
                if (args != null  &&  args.length > 0  &&  args[0] instanceof String
                    &&  (name.startsWith( "prepare" )  ||  name.startsWith( "execute" )
                         ||  name.equals( "addBatch" )  ||  name.equals( "nativeSQL" )))
                    args[0] = Dialect.translate( (String) args[0], catalog != null );
                Object result;
                try {
                    result = m.invoke( target, args );
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Class<?> rt = m.getReturnType();
                if (name.equals( "getConnection" ))
                    return owner;
                if (Statement.class.isAssignableFrom( rt )  ||  rt == DatabaseMetaData.class)
                    return wrap( rt, result, owner != null ? owner : self[0], catalog );
                return result;
            }
        };
        return self[0] = Proxy.newProxyInstance( Driver.class.getClassLoader(), new Class<?>[] { type }, handler );
    }

    public DriverPropertyInfo[] getPropertyInfo( String url, Properties info )
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() { return 1; }

    public int getMinorVersion() { return 0; }

    public boolean jdbcCompliant() { return false; }

    public Logger getParentLogger() { return Logger.getLogger( "standin.dbserver" ); }
}
