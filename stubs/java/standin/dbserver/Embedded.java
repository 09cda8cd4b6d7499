/*
 * Stand-in for the embedded database engine of the plug-in (its database files and their users). A database of
 * this kind is the file that the connection names (e.g. x.udb): a header in properties text with the settings
 * it was created with (name, page size, encryption, ...), with its H2 store beside it (x.udb.mv.db, encrypted
 * by H2 when the header says so). The driver takes a URL whose path names an existing file as this kind. Its
 * tables live in the schema "DBA"; its catalog is kept by Catalog; its users and their password hashes are in
 * the catalog table sysuser.
 */
package standin.dbserver;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Embedded
{
    /** Open connections of each database of this process, by canonical path. */
    private static final Map<String, Integer> OPEN = new HashMap<String, Integer>();

    static boolean isDatabase( String path )
    {
        return new File( path ).isFile();
    }

    /** The settings of the database's header. */
    public static Properties header( String path ) throws SQLException
    {
        Properties p = new Properties();
        try (Reader r = new FileReader( path )) {
            p.load( r );
        } catch (IOException e) {
            throw new SQLException( "Database file " + path + " not found", "08001", -83 );
        }
        return p;
    }

    /** The H2 connection of the database's store, made when create is true. */
    private static Connection open( String path, String key, boolean create ) throws SQLException
    {
        String abs = new File( path ).getAbsolutePath();
        Properties p = header( path );
        boolean cipher = !"None".equals( p.getProperty( "encryption", "None" ) )  &&  p.getProperty( "key" ) != null;
        if (cipher  &&  (key == null  ||  !hash( key ).equals( p.getProperty( "key" ) )))
            throw new SQLException( "Invalid or missing encryption key", "08001", -840 );
        Properties info = new Properties();
        info.setProperty( "user", "sa" );
        // an encrypted store takes "<file password> <user password>"
        info.setProperty( "password", cipher ? key + " " : "" );
        Connection con = new org.h2.Driver().connect( "jdbc:h2:" + abs + Driver.H2_SETTINGS + (create ? "" : ";IFEXISTS=TRUE")
                                                      + (cipher ? ";CIPHER=AES" : ""), info );
        try (Statement st = con.createStatement()) {
            st.execute( "create schema if not exists \"DBA\"" );
            st.execute( "set schema \"DBA\"" );
            for (String[] f : Dialect.FUNCTIONS)
                st.execute( "create alias if not exists " + f[0] + " for '" + Routines.class.getName() + "." + f[1] + "'" );
        }
        return con;
    }

    /** A connection of the driver to the database: the user must give a name and password of its users. */
    static Connection connect( String path, String key, Properties info ) throws SQLException
    {
        String user = info.getProperty( "user", "" ), password = info.getProperty( "password" );
        if (user.isEmpty()) {
            user = "DBA";
            password = password == null  ||  password.isEmpty() ? "sql" : password;
        }
        Connection con = open( path, key, false );
        try {
            if (!hash( password == null ? "" : password ).equals( Routines.value( con, "select password from sysuser "
                                                                   + "where lower(user_name) = lower(?)", user ) ))
                throw new SQLException( "Invalid user ID or password", "28000", -103 );
        } catch (SQLException e) {
            con.close();
            throw e;
        }
        String file = canonical( path );
        synchronized (OPEN) {
            OPEN.merge( file, 1, Integer::sum );
        }
        return (Connection) Driver.wrap( Connection.class, con, null,
                                         new Catalog( con, file, header( path ).getProperty( "name" ) ) );
    }

    static void closed( String file )
    {
        synchronized (OPEN) {
            OPEN.computeIfPresent( file, ( f, n ) -> n > 1 ? n - 1 : null );
        }
    }

    /** How many connections of this process the database has. */
    public static int connections( String path )
    {
        synchronized (OPEN) {
            return OPEN.getOrDefault( canonical( path ), 0 );
        }
    }

    /**
     * Makes a new database: its header (with the encryption key's hash), its store with the catalog, its
     * options (sysuldata) and its first user.
     */
    public static void create( String path, Properties header, String key, String user, String password,
                               Map<String, String> options ) throws SQLException
    {
        File f = new File( path );
        if (f.exists()  ||  new File( path + ".mv.db" ).exists())
            throw new SQLException( "Database file " + path + " already exists", "08001", -644 );
        if (key != null)
            header.setProperty( "key", hash( key ) );
        try (Writer w = new FileWriter( f )) {
            header.store( w, "Database of the embedded database stand-in; its store: " + f.getName() + ".mv.db" );
        } catch (IOException e) {
            throw new SQLException( "Cannot create " + path + ": " + e.getMessage(), "08001", -644 );
        }
        try (Connection con = open( path, key, true )) {
            Catalog.bootstrap( con, path, !"On".equals( options.get( "CaseSensitive" ) ) );
            for (Map.Entry<String, String> o : options.entrySet())
                if (o.getValue() != null)
                    Routines.update( con, "insert into sysuldata (name, setting, type) values (?, ?, 'option')",
                                     o.getKey(), o.getValue() );
            grant( con, user, password );
        } catch (SQLException e) {
            drop( path );
            throw e;
        }
    }

    /** Erases the database's files; a database in use stays. */
    public static void drop( String path ) throws SQLException
    {
        if (connections( path ) > 0)
            throw new SQLException( "Database " + path + " is in use", "08001", -664 );
        if (!new File( path ).delete())
            throw new SQLException( "Database file " + path + " not found", "08001", -83 );
        new File( path + ".mv.db" ).delete();
        new File( path + ".trace.db" ).delete();
    }

    /** Adds a user or sets its password. */
    public static void grant( Connection con, String user, String password ) throws SQLException
    {
        if (user == null  ||  user.isEmpty()  ||  user.length() > 31)
            throw new SQLException( "Invalid user ID '" + user + "'", "28000", -140 );
        String h = hash( password == null ? "" : password );
        if (Routines.update( con, "update sysuser set password = ? where lower(user_name) = lower(?)", h, user ) == 0)
            Routines.update( con, "insert into sysuser (user_id, user_name, password) values (?, ?, ?)",
                             Routines.value( con, "select coalesce(max(user_id), 0) + 1 from sysuser" ), user, h );
    }

    /** Takes a user away; the last user stays. */
    public static void revoke( Connection con, String user ) throws SQLException
    {
        if (Routines.value( con, "select user_name from sysuser where lower(user_name) <> lower(?)", user ) == null)
            throw new SQLException( "Cannot revoke the last user", "28000", -149 );
        if (Routines.update( con, "delete from sysuser where lower(user_name) = lower(?)", user ) == 0)
            throw new SQLException( "User '" + user + "' not found", "28000", -140 );
    }

    /** The name of the n-th user (from 1), or null. */
    public static String user( Connection con, int n ) throws SQLException
    {
        try (PreparedStatement ps = con.prepareStatement( "select user_name from sysuser order by user_id limit 1 offset ?" )) {
            ps.setInt( 1, n - 1 );
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString( 1 ) : null;
            }
        }
    }

    static String canonical( String path )
    {
        try {
            return new File( path ).getCanonicalPath();
        } catch (IOException e) {
            return new File( path ).getAbsolutePath();
        }
    }

    static String hash( String s )
    {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance( "SHA-256" ).digest( s.getBytes( "UTF-8" ) ))
                b.append( String.format( "%02x", x ) );
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException( e );
        }
    }
}
