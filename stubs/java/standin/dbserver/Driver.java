/*
 * Stand-in for the database server's JDBC driver: the database server product can't be had here, so this
 * driver hands the work to H2 (a file database, or "mem:<name>") and takes the project's SQL as it is written
 * for that product: Dialect translates what H2 does not take, and the metadata reports the product name
 * that the project's code looks for (DatabaseKind.SA's long name), and the product's names of table types and large objects.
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
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.Properties;
import java.util.logging.Logger;

import org.h2.tools.SimpleResultSet;

public class Driver implements java.sql.Driver
{
    public static final String PREFIX = "jdbc:dbserver:";
    public static final String PRODUCT_NAME = welredex.ml.design.jdbc.DatabaseKind.SA.getLongName();

    /** H2 error codes and the product's SQLCODEs for them: index, table, trigger not found. */
    private static final int[][] CODES = { { 42112, -183 }, { 42102, -141 }, { 90042, -268 } };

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
        return (Connection) wrap( Connection.class, con, null, new Catalog( con, null, null ) );
    }

    /**
     * Wraps a JDBC object (a connection, or a statement or metadata of the wrapped connection owner) so that
     * the SQL handed to it is translated and the product name is the stand-in's. The DDL of the catalog (Catalog:
     * of a database of the embedded kind, and publications) that a statement executes goes to it; a connection of
     * the embedded kind has the database's name as its catalog name.
     */
    static Object wrap( Class<?> type, Object target, Object owner, Catalog catalog )
    {
        Object[] self = new Object[1];
        InvocationHandler handler = new InvocationHandler() {
            boolean closed;

            public Object invoke( Object proxy, Method m, Object[] args ) throws Throwable
            {
                try {
                    return call( m, args );
                } catch (SQLException e) {
                    // H2's errors that the project tells apart by the product's SQLCODE
                    for (int[] c : CODES)
                        if (e.getErrorCode() == c[0])
                            throw new SQLException( e.getMessage(), e.getSQLState(), c[1], e );
                    throw e;
                }
            }

            Object call( Method m, Object[] args ) throws Throwable
            {
                String name = m.getName();
                if (name.equals( "getDatabaseProductName" ))
                    return PRODUCT_NAME;
                boolean embedded = catalog != null  &&  catalog.file != null;
                if (embedded  &&  type == Connection.class) {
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
                    args[0] = Dialect.translate( (String) args[0], embedded );
                String[] types = null;
                if (name.equals( "getTables" )) {
                    // H2 is asked for all and the types are picked from the product's names
                    types = (String[]) args[3];
                    args[3] = null;
                }
                Object result;
                try {
                    result = m.invoke( target, args );
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (type == DatabaseMetaData.class  &&  name.matches( "getTables|getColumns|getProcedureColumns" ))
                    return product( (ResultSet) result, types );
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

    /**
     * The rows of a metadata result set with the product's names: H2's own tables and the catalog (sys) are SYSTEM TABLEs, base tables
     * TABLEs, large objects long binary / long varchar; only the rows of the types asked for (null: all).
     */
    private static ResultSet product( ResultSet rs, String[] types ) throws SQLException
    {
        SimpleResultSet out = new SimpleResultSet();
        ResultSetMetaData md = rs.getMetaData();
        int n = md.getColumnCount();
        for (int i = 1; i <= n; i++)
            out.addColumn( md.getColumnLabel( i ), md.getColumnType( i ), md.getPrecision( i ), md.getScale( i ) );
        while (rs.next()) {
            Object[] row = new Object[n];
            String type = null;
            for (int i = 0; i < n; i++) {
                String column = md.getColumnLabel( i + 1 ).toUpperCase();
                Object v = rs.getObject( i + 1 );
                if (column.equals( "TABLE_TYPE" ))
                    type = (String) (v = rs.getString( "TABLE_SCHEM" ).matches( "(?i)information_schema|sys" ) ? "SYSTEM TABLE"
                                         : "BASE TABLE".equals( v ) ? "TABLE" : v);
                else if (column.equals( "TYPE_NAME" ))
                    v = "BINARY LARGE OBJECT".equals( v ) ? "long binary" : "CHARACTER LARGE OBJECT".equals( v ) ? "long varchar" : v;
                else if (column.equals( "DATA_TYPE" )  &&  v instanceof Number)
                    v = ((Number) v).intValue() == Types.BLOB ? Types.LONGVARBINARY
                        : ((Number) v).intValue() == Types.CLOB ? Types.LONGVARCHAR : v;
                row[i] = v;
            }
            if (types == null  ||  Arrays.asList( types ).contains( type ))
                out.addRow( row );
        }
        rs.close();
        return out;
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
