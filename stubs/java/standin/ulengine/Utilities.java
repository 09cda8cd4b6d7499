/*
 * Stand-in for the embedded database's native utility libraries: ulhltool10 (the utilities of
 * welredex.ultralite.ULNativeSupport) and ulscp10 (the functions of welredex.ultralite.ULNativeConnection). The C
 * stand-ins in stubs/native forward each native method here with its arguments, in the order its callers give
 * them. The work is done on the database stand-in (standin.dbserver: a database of the embedded kind). A utility
 * reports to its callback object (messageReceived(String)), stops between steps when its key is cancelled and
 * returns false when it fails. Load and unload use the stand-in's own file format: the statements of the
 * database's dialect, each followed by a line "go". A synchronization asks the sync server stand-in for one over its
 * stream protocol (welredex.ml.protocol over the stream library mljstrm10): the user, password and script version
 * of the sync parameters, the database's remote id.
 */
package standin.ulengine;

import standin.dbserver.Embedded;
import standin.dbserver.Routines;
import welredex.ml.protocol.ProtocolResponse;
import welredex.ml.protocol.ProtocolStream;
import welredex.ml.syncstrm2.JNIStream;
import welredex.ml.syncstrm2.JNIStreamFactoryImpl;
import welredex.ultralite.ULNativeConnection;
import welredex.ultralite.ULNativeSupport;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static standin.dbserver.Catalog.q;
import static standin.dbserver.Routines.rows;

public class Utilities
{
    private static final AtomicLong KEYS = new AtomicLong();
    private static final Set<Long> CANCELLED = ConcurrentHashMap.newKeySet();
    /** A database option of an unloaded file: SET OPTION "name" = 'value'. */
    private static final java.util.regex.Pattern OPTION = java.util.regex.Pattern.compile( "(?is)SET OPTION \"((?:[^\"]|\"\")*)\" = '((?:[^']|'')*)'" );

    /** The folder of the native libraries (the stand-in needs none of its files). */
    static String libraries;

    /** A utility stopped by cancelUtil. */
    private static class Cancelled extends Exception
    {
    }

    // ---- ULNativeSupport

    public static void initUtils( String pathToLibraries )
    {
        libraries = pathToLibraries;
    }

    public static long getUtilKey( boolean utf8Output )
    {
        return KEYS.incrementAndGet();
    }

    public static void cancelUtil( long key )
    {
        CANCELLED.add( key );
    }

    /** Creates a database: createOptions holds "-o name=value" settings; a null text is the setting's default. */
    public static boolean createDatabase( long key, Object callback, String conStr, String creatorID, String createOptions,
                                          boolean caseSensitive, long databaseID, String collation, String certificateFile,
                                          String identityFile, String identityPassword, String dateFormat, String dateOrder,
                                          String nearestCentury, String precision, String scale, String timeFormat,
                                          String timestampFormat, int timestampIncrement )
    {
        Map<String, String> c = params( conStr );
        try {
            message( callback, "Creating database " + c.get( "DBF" ) );
            Map<String, String> options = new LinkedHashMap<String, String>();
            options.put( "CaseSensitive", caseSensitive ? "On" : "Off" );
            options.put( "CollationName", collation == null ? "1252LATIN1" : collation );
            options.put( "date_format", dateFormat == null ? "YYYY-MM-DD" : dateFormat );
            options.put( "date_order", dateOrder == null ? "YMD" : dateOrder );
            options.put( "nearest_century", nearestCentury == null ? "50" : nearestCentury );
            options.put( "precision", precision == null ? "30" : precision );
            options.put( "scale", scale == null ? "6" : scale );
            options.put( "time_format", timeFormat == null ? "HH:NN:SS.SSS" : timeFormat );
            options.put( "timestamp_format", timestampFormat == null ? "YYYY-MM-DD HH:NN:SS.SSS" : timestampFormat );
            options.put( "timestamp_increment", String.valueOf( timestampIncrement ) );
            if (databaseID >= 0)
                options.put( "global_database_id", String.valueOf( databaseID ) );
            syncOptions( options, certificateFile, identityFile, identityPassword );
            create( c, createOptions, options );
            message( callback, "Database " + c.get( "DBF" ) + " created" );
            return true;
        } catch (Exception e) {
            return failed( callback, e );
        }
    }

    /** Loads a file of the stand-in's format (mode 0 data, 1 schema and options, 2 both) into a new or existing database. */
    public static boolean loadDatabase( long key, Object callback, String conStr, String creatorID, String fileName,
                                        String directory, int mode, boolean existingDB, boolean insertForUpload,
                                        long databaseID, String certificateFile, String identityFile,
                                        String identityPassword )
    {
        Map<String, String> c = params( conStr );
        try {
            Map<String, String> options = new LinkedHashMap<String, String>();
            if (databaseID >= 0)
                options.put( "global_database_id", String.valueOf( databaseID ) );
            syncOptions( options, certificateFile, identityFile, identityPassword );
            if (!existingDB) {
                message( callback, "Creating database " + c.get( "DBF" ) );
                create( c, "", new LinkedHashMap<String, String>() );
            }
            message( callback, "Loading " + fileName + " into " + c.get( "DBF" ) );
            int rows = 0;
            try (Connection con = connect( c ); Statement st = con.createStatement()) {
                for (Map.Entry<String, String> o : options.entrySet())
                    option( con, o.getKey(), o.getValue() );
                String script = new String( Files.readAllBytes( Paths.get( fileName ) ), StandardCharsets.UTF_8 );
                for (String s : script.split( "(?m)^go\\r?$" )) {
                    check( key );
                    s = s.trim();
                    boolean data = s.regionMatches( true, 0, "insert", 0, 6 );
                    if (s.isEmpty()  ||  (data ? mode == ULNativeSupport.LOAD_MODE_SCHEMA_ONLY : mode == ULNativeSupport.LOAD_MODE_DATA_ONLY))
                        continue;
                    if (!data)
                        message( callback, s.split( "\n" )[0] );
                    java.util.regex.Matcher o = OPTION.matcher( s );
                    if (o.matches()) {
                        String value = o.group( 2 ).replace( "''", "'" );
                        option( con, o.group( 1 ).replace( "\"\"", "\"" ), value );
                        if (o.group( 1 ).equals( "CaseSensitive" ))
                            st.execute( "set ignorecase " + !"On".equals( value ) );
                        continue;
                    }
                    int n = st.executeUpdate( s );
                    rows += data ? n : 0;
                }
            }
            message( callback, rows + " rows loaded" );
            return true;
        } catch (Exception e) {
            return failed( callback, e );
        }
    }

    /** Unloads the database (mode 0 data, 1 schema, 2 both; +UNLOAD_TO_SQL the same without the options) to the file named last. */
    public static boolean unloadDatabase( long key, Object callback, int blobSize, String blobDirectory, String conStr,
                                          int mode, String tables, boolean verbose, String fileName )
    {
        try (Connection con = connect( params( conStr ) )) {
            message( callback, "Unloading " + params( conStr ).get( "DBF" ) + " to " + fileName );
            List<String> only = tables == null  ||  tables.trim().isEmpty() ? null
                : Arrays.asList( tables.toLowerCase().split( "\\s*,\\s*" ) );
            unload( key, callback, con, mode & 3, (mode & welredex.ultralite.ULNativeSupport.UNLOAD_TO_SQL) == 0, only, fileName );
            message( callback, "Unloaded to " + fileName );
            return true;
        } catch (Exception e) {
            return failed( callback, e );
        }
    }

    /**
     * Unloads a database of an older kind: DBF=... names a database of the stand-in (unloaded whole), schema_file=...
     * a schema file of its format (taken as it is).
     */
    public static boolean unloadLegacyDatabase( long key, Object callback, String conStr, String fileName )
    {
        Map<String, String> c = params( conStr );
        try {
            message( callback, "Unloading " + conStr.split( ";" )[0] + " to " + fileName );
            if (c.get( "SCHEMA_FILE" ) != null)
                Files.copy( Paths.get( c.get( "SCHEMA_FILE" ) ), Paths.get( fileName ) );
            else
                try (Connection con = connect( c )) {
                    unload( key, callback, con, 2, true, null, fileName );
                }
            return true;
        } catch (Exception e) {
            return failed( callback, e );
        }
    }

    /**
     * Makes a new database with the schema of a reference database of the server kind (refConStr): the tables of the
     * publications named (a list, or "@file" of names; none: all its tables) with their columns, primary and foreign
     * keys, and those publications.
     */
    public static boolean extractDatabase( long key, Object callback, String conStr, String refConStr, String pubList,
                                           String syncList, String createOptions, String creatorID, String certificateFile,
                                           String identityFile, String identityPassword )
    {
        Map<String, String> c = params( conStr ), r = params( refConStr );
        // a reference database named by its store (x.mv.db) is the database x, as the logon stand-in takes it
        try (Connection ref = new standin.dbserver.Driver().connect( ("jdbc:dbserver:" + (r.get( "DBF" ) != null ? r.get( "DBF" ) : r.get( "DBN" )))
                                                                     .replaceFirst( "\\.mv\\.db$", "" ) + ";IFEXISTS=TRUE", user( r ) )) {
            message( callback, "Extracting from " + refConStr.replaceAll( "(?i)PWD=[^;]*;?", "" ) );
            List<String> pubs = new ArrayList<String>();
            String list = pubList == null ? "" : pubList.startsWith( "@" )
                ? new String( Files.readAllBytes( Paths.get( pubList.substring( 1 ) ) ), StandardCharsets.UTF_8 ) : pubList;
            for (String p : list.split( "[,\\s]+" ))
                if (!p.isEmpty()  &&  !p.equals( "*" ))  // "*" marks all tables
                    pubs.add( p );
            Map<String, String> tables = new LinkedHashMap<String, String>(); // lower-case name -> name
            DatabaseMetaData md = ref.getMetaData();
            if (pubs.isEmpty())
                try (ResultSet rs = md.getTables( null, null, "%", new String[] { "TABLE" } )) {
                    while (rs.next())
                        tables.put( rs.getString( "TABLE_NAME" ).toLowerCase(), rs.getString( "TABLE_NAME" ) );
                }
            for (String p : pubs)
                for (String[] a : articles( ref, p ))
                    tables.put( a[0].toLowerCase(), a[0] );
            Map<String, String> options = new LinkedHashMap<String, String>();
            syncOptions( options, certificateFile, identityFile, identityPassword );
            create( c, createOptions, options );
            try (Connection con = connect( c ); Statement st = con.createStatement()) {
                List<String> keys = new ArrayList<String>();
                for (String t : tables.values()) {
                    check( key );
                    message( callback, "Extracting table " + t );
                    st.execute( extractTable( md, t, tables, keys ) );
                }
                for (String k : keys)
                    st.execute( k );
                for (String p : pubs) {
                    StringBuilder b = new StringBuilder();
                    for (String[] a : articles( ref, p ))
                        b.append( b.length() == 0 ? "" : ",\n\t" ).append( "TABLE " ).append( q( a[0] ) )
                         .append( a[1] == null ? "" : " WHERE " + a[1] );
                    message( callback, "Extracting publication " + p );
                    if (b.length() > 0)
                        st.execute( "CREATE PUBLICATION " + q( p ) + " (\n\t" + b + "\n)" );
                }
            }
            message( callback, "Database " + c.get( "DBF" ) + " extracted" );
            return true;
        } catch (Exception e) {
            return failed( callback, e );
        }
    }

    public static boolean syncDatabase( long key, Object callback, String conStr, int streamType, String streamParms,
                                        String syncParms, String auth0, String auth1, String auth2, String auth3, String auth4,
                                        String auth5, String auth6, String auth7, String auth8, String auth9 )
    {
        Map<String, String> s = params( syncParms );
        boolean ping = "true".equalsIgnoreCase( s.get( "PING" ) );
        try (Connection con = connect( params( conStr ) )) {
            // the database gets its remote id at its first synchronization
            String remoteId = option( con, "ml_remote_id" );
            if (remoteId == null)
                option( con, "ml_remote_id", remoteId = java.util.UUID.randomUUID().toString() );
            message( callback, (ping ? "Pinging the server at " : "Synchronizing with the server at ") + streamParms );
            JNIStream stream = new JNIStreamFactoryImpl().createStream( new String[] { "tcpip", "http", "https", "tls" }[streamType],
                                                                        streamParms );
            stream.openConnection();
            ProtocolStream ps = new ProtocolStream( stream, welredex.ml.design.jdbc.DatabaseKind.UL.getLongName() );
            try {
                ps.sendHello();
                ps.sendUserInfo( s.get( "USERNAME" ), s.getOrDefault( "PWD", "" ), remoteId, ping ? "" : s.get( "VERSION" ) );
                ps.sendStartActions();
                ps.sendEndActions();
                ps.sendFlush();
                // the responses (length, handle, flags, id, body): an error says why, AUTH its status
                DataInputStream in = new DataInputStream( stream.getInputStream() );
                for (String step : new String[] { "Connection", "User information", "Authentication", "Synchronization", "Flush" }) {
                    byte[] r = new byte[Short.reverseBytes( in.readShort() ) & 0xffff];
                    in.readFully( r );
                    ByteBuffer b = ByteBuffer.wrap( r, 3, r.length - 3 ).order( ByteOrder.LITTLE_ENDIAN );
                    int id = b.getShort();
                    if (id == ProtocolResponse.MLRESP_ERROR) {
                        b.getInt();
                        byte[] m = new byte[b.getShort() & 0xffff];
                        b.get( m );
                        throw new SQLException( step + " failed: " + new String( m, StandardCharsets.UTF_8 ) );
                    }
                    if (id == ProtocolResponse.MLRESP_AUTH  &&  b.getShort() > ProtocolResponse.MLRESP_AUTH_SUCCEEDED_PASS_EXP_SOON)
                        throw new SQLException( "Authentication failed: user " + s.get( "USERNAME" ) );
                    check( key );
                }
                ps.sendGoodbye();
            } finally {
                ps.closeConnection();
            }
            message( callback, ping ? "The server answered" : "Synchronization completed" );
            return true;
        } catch (Exception e) {
            return failed( callback, e );
        }
    }

    // ---- ULNativeConnection

    /** Page size, encryption, character set, file, checksum level, max hash size, global database id, remote id. */
    public static String[] getDatabaseProperties( String conStr ) throws SQLException
    {
        Map<String, String> c = params( conStr );
        Properties h = Embedded.header( file( c ) );
        try (Connection con = connect( c )) {
            return new String[] { h.getProperty( "page_size" ), h.getProperty( "encryption" ), h.getProperty( "char_set" ),
                                  new File( c.get( "DBF" ) ).getAbsolutePath(), h.getProperty( "checksum_level" ),
                                  h.getProperty( "max_hash_size" ), option( con, "global_database_id" ),
                                  option( con, "ml_remote_id" ) };
        }
    }

    /** Sets the global database id (6) or remote id (7); null or "" clears it. Gives the value set. */
    public static String setDatabaseOption( String conStr, int option, String value ) throws SQLException
    {
        String name = option == ULNativeConnection.OPTION_GLOBAL_DB_ID ? "global_database_id" : option == ULNativeConnection.OPTION_REMOTE_ID ? "ml_remote_id" : null;
        if (name == null)
            throw new SQLException( "Option " + option + " not found", "42W06", -200 );
        if (option == ULNativeConnection.OPTION_GLOBAL_DB_ID  &&  value != null  &&  !value.isEmpty()  &&  !value.matches( "\\d{1,9}|[1-3]\\d{9}|4[01]\\d{8}" ))
            throw new SQLException( "Invalid value '" + value + "' for option " + name, "42W18", -201 );
        try (Connection con = connect( params( conStr ) )) {
            option( con, name, value == null  ||  value.isEmpty() ? null : value );
            return option( con, name );
        }
    }

    public static int getNumConnections( String conStr ) throws SQLException
    {
        return Embedded.connections( file( params( conStr ) ) );
    }

    public static void dropDatabase( String conStr ) throws SQLException
    {
        Embedded.drop( file( params( conStr ) ) );
    }

    /** The name of the n-th user (from 1), or null after the last. */
    public static String getUID( String conStr, int n ) throws SQLException
    {
        try (Connection con = connect( params( conStr ) )) {
            return Embedded.user( con, n );
        }
    }

    public static void grantConnectTo( String conStr, String user, String password ) throws SQLException
    {
        try (Connection con = connect( params( conStr ) )) {
            Embedded.grant( con, user, password );
        }
    }

    public static void revokeConnectFrom( String conStr, String user ) throws SQLException
    {
        try (Connection con = connect( params( conStr ) )) {
            Embedded.revoke( con, user );
        }
    }

    // ---- helpers

    /** The parameters of a connection string (KEY=value;...), keys in upper case under their short names. */
    static Map<String, String> params( String conStr )
    {
        Map<String, String> p = new LinkedHashMap<String, String>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile( "\\s*([^=;]+?)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^;]*)\\s*(;|$)" )
            .matcher( conStr == null ? "" : conStr );
        while (m.find()  &&  m.end() > m.start()) {
            String k = m.group( 1 ).toUpperCase(), v = m.group( 2 );
            for (String[] a : new String[][] { { "USERID", "UID" }, { "PASSWORD", "PWD" }, { "DATABASEFILE", "DBF" },
                                               { "DATABASENAME", "DBN" }, { "ENCRYPTIONKEY", "DBKEY" }, { "KEY", "DBKEY" } })
                k = k.equals( a[0] ) ? a[1] : k;
            p.put( k, v.matches( "\".*\"|'.*'" ) ? v.substring( 1, v.length() - 1 ) : v );
        }
        return p;
    }

    private static String file( Map<String, String> c ) throws SQLException
    {
        String f = c.get( "DBF" );
        if (f == null  ||  !new File( f ).isFile())
            throw new SQLException( "Database file " + f + " not found", "08001", -83 );
        return f;
    }

    private static Properties user( Map<String, String> c )
    {
        Properties p = new Properties();
        p.setProperty( "user", c.getOrDefault( "UID", "" ) );
        p.setProperty( "password", c.getOrDefault( "PWD", "" ) );
        if (c.get( "DBKEY" ) != null)
            p.setProperty( "DBKEY", c.get( "DBKEY" ) );
        return p;
    }

    /** A connection to the database of the embedded kind that the parameters name. */
    static Connection connect( Map<String, String> c ) throws SQLException
    {
        return new standin.dbserver.Driver().connect( "jdbc:dbserver:" + file( c ), user( c ) );
    }

    /** Creates the database with its header settings from "-o name=value" create options. */
    private static void create( Map<String, String> c, String createOptions, Map<String, String> options ) throws SQLException
    {
        Map<String, String> o = new LinkedHashMap<String, String>();
        for (String[] kv : new String[][] { { "page_size", "4096" }, { "checksum_level", "0" }, { "max_hash_size", "4" } })
            o.put( kv[0], kv[1] );
        java.util.regex.Matcher m = java.util.regex.Pattern.compile( "-o\\s+(\\w+)=(\\S*)" ).matcher( createOptions == null ? "" : createOptions );
        while (m.find())
            o.put( m.group( 1 ).toLowerCase(), m.group( 2 ) );
        String f = c.get( "DBF" ), key = c.get( "DBKEY" );
        Properties h = new Properties();
        h.setProperty( "name", new File( f ).getName().replaceFirst( "\\.[^.]*$", "" ) );
        for (String s : new String[] { "page_size", "checksum_level", "max_hash_size" })
            h.setProperty( s, o.get( s ) );
        h.setProperty( "encryption", key != null ? ("1".equals( o.get( "fips" ) ) ? "AES_FIPS" : "AES")
                       : "1".equals( o.get( "obfuscate" ) ) ? "Simple" : "None" );
        h.setProperty( "char_set", "YES".equalsIgnoreCase( o.get( "utf8_encoding" ) ) ? "UTF8"
                       : options.getOrDefault( "CollationName", "1252LATIN1" ) );
        if (!options.containsKey( "CaseSensitive" )) {
            options.put( "CaseSensitive", o.getOrDefault( "casesensitive", "Off" ) );
            options.put( "CollationName", "1252LATIN1" );
        }
        Embedded.create( f, h, key, c.getOrDefault( "UID", "DBA" ), c.getOrDefault( "PWD", "sql" ), options );
    }

    /** The certificates, identity and its password that a synchronization uses, kept as options. */
    private static void syncOptions( Map<String, String> options, String certificateFile, String identityFile,
                                     String identityPassword ) throws IOException
    {
        if (certificateFile != null)
            options.put( "SyncCertificates", new String( Files.readAllBytes( Paths.get( certificateFile ) ), StandardCharsets.UTF_8 ) );
        if (identityFile != null)
            options.put( "SyncIdentity", new String( Files.readAllBytes( Paths.get( identityFile ) ), StandardCharsets.UTF_8 ) );
        if (identityPassword != null)
            options.put( "SyncIdentityPassword", identityPassword );
    }

    static String option( Connection con, String name ) throws SQLException
    {
        return (String) Routines.value( con, "select setting from sysuldata where name = ?", name );
    }

    /** Sets an option; null removes it. */
    static void option( Connection con, String name, String value ) throws SQLException
    {
        Routines.update( con, "delete from sysuldata where name = ?", name );
        if (value != null)
            Routines.update( con, "insert into sysuldata (name, setting, type) values (?, ?, 'option')", name, value );
    }

    /**
     * Writes the database's options (the XML form only: SET OPTION statements), the tables (all user tables: null),
     * their keys and indexes, the publications and the rows.
     */
    private static void unload( long key, Object callback, Connection con, int mode, boolean xml, List<String> only,
                                String fileName ) throws SQLException, IOException, Cancelled
    {
        StringBuilder out = new StringBuilder(), keys = new StringBuilder();
        for (Object[] o : xml ? rows( con, "select name, setting from sysuldata where type = 'option' and name not in "
                                           + "('global_database_id', 'ml_remote_id') and name not like 'Sync%' order by name" )
                              : new ArrayList<Object[]>())
            out.append( "SET OPTION " ).append( q( (String) o[0] ) ).append( " = " ).append( literal( o[1] ) ).append( "\ngo\n" );
        Map<Long, String> tables = new LinkedHashMap<Long, String>();
        for (Object[] t : rows( con, "select object_id, table_name from systable where table_type = 'user' order by object_id" ))
            if (only == null  ||  only.contains( ((String) t[1]).toLowerCase() ))
                tables.put( ((Number) t[0]).longValue(), (String) t[1] );
        for (Map.Entry<Long, String> t : tables.entrySet()) {
            check( key );
            message( callback, "Unloading table " + t.getValue() );
            if (mode != 0) {
                StringBuilder b = new StringBuilder();
                for (Object[] c : rows( con, "select column_name, domain, domain_info, nulls, \"default\" from syscolumn "
                                             + "where table_id = ? order by object_id", t.getKey() ))
                    b.append( b.length() == 0 ? "" : ",\n\t" ).append( q( (String) c[0] ) ).append( ' ' )
                     .append( typeName( c ) )
                     .append( "Y".equals( c[3] ) ? " NULL" : " NOT NULL" ).append( c[4] == null ? "" : " DEFAULT " + sqlDefault( (String) c[4] ) );
                for (Object[] x : rows( con, "select I.object_id, I.index_name, I.type, I.hash_size, I.nullable, I.check_on_commit, "
                                             + "P.table_name, I.primary_table_id, I.primary_index_id from sysindex I left join "
                                             + "systable P on P.object_id = I.primary_table_id where I.table_id = ? order by I.object_id",
                                        t.getKey() )) {
                    String cols = indexColumns( con, t.getKey(), x[0], true ), hash = " WITH MAX HASH SIZE " + x[3];
                    if ("primary".equals( x[2] ))
                        b.append( ",\n\tPRIMARY KEY (" ).append( cols ).append( ')' ).append( hash );
                    else if ("foreign".equals( x[2] )) {
                        if (tables.containsKey( ((Number) x[7]).longValue() ))
                            keys.append( "ALTER TABLE " ).append( q( t.getValue() ) ).append( " ADD " )
                                .append( "N".equals( x[4] ) ? "NOT NULL " : "" ).append( "FOREIGN KEY " ).append( q( (String) x[1] ) )
                                .append( " (" ).append( indexColumns( con, t.getKey(), x[0], false ) ).append( ") REFERENCES " )
                                .append( q( (String) x[6] ) ).append( " (" ).append( indexColumns( con, x[7], x[8], false ) )
                                .append( ')' ).append( "Y".equals( x[5] ) ? " CHECK ON COMMIT" : "" ).append( hash ).append( "\ngo\n" );
                    } else
                        keys.append( "key".equals( x[2] ) ? "ALTER TABLE " + q( t.getValue() ) + " ADD CONSTRAINT " + q( (String) x[1] ) + " UNIQUE"
                                     : "CREATE " + ("unique".equals( x[2] ) ? "UNIQUE " : "") + "INDEX " + q( (String) x[1] ) + " ON " + q( t.getValue() ) )
                            .append( " (" ).append( cols ).append( ')' ).append( hash ).append( "\ngo\n" );
                }
                out.append( "CREATE TABLE " ).append( q( t.getValue() ) ).append( " (\n\t" ).append( b ).append( "\n)\ngo\n" );
            }
        }
        out.append( keys );
        for (Object[] p : mode == 0 ? new ArrayList<Object[]>() : rows( con, "select publication_id, publication_name from syspublication order by publication_id" )) {
            StringBuilder b = new StringBuilder();
            for (Object[] a : rows( con, "select table_id, where_expr from sysarticle where publication_id = ?", p[0] ))
                if (tables.containsKey( ((Number) a[0]).longValue() ))
                    b.append( b.length() == 0 ? "" : ",\n\t" ).append( "TABLE " ).append( q( tables.get( ((Number) a[0]).longValue() ) ) )
                     .append( a[1] == null ? "" : " WHERE " + a[1] );
            if (b.length() > 0)
                out.append( "CREATE PUBLICATION " ).append( q( (String) p[1] ) ).append( " (\n\t" ).append( b ).append( "\n)\ngo\n" );
        }
        for (String t : mode == 1 ? new ArrayList<String>() : tables.values()) {
            check( key );
            try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery( "select * from " + q( t ) )) {
                StringBuilder cols = new StringBuilder();
                int n = rs.getMetaData().getColumnCount();
                for (int i = 1; i <= n; i++)
                    cols.append( i == 1 ? "" : ", " ).append( q( rs.getMetaData().getColumnName( i ) ) );
                while (rs.next()) {
                    out.append( "INSERT INTO " ).append( q( t ) ).append( " (" ).append( cols ).append( ") VALUES (" );
                    for (int i = 1; i <= n; i++)
                        out.append( i == 1 ? "" : ", " ).append( literal( rs.getObject( i ) ) );
                    out.append( ")\ngo\n" );
                }
            }
        }
        Files.write( Paths.get( fileName ), out.toString().getBytes( StandardCharsets.UTF_8 ) );
    }

    private static String typeName( Object[] c )
    {
        return standin.dbserver.Catalog.typeName( ((Number) c[1]).intValue(), ((Number) c[2]).intValue() );
    }

    /** A default as the catalog keeps it, in SQL. */
    private static String sqlDefault( String d )
    {
        return d.matches( "date|time|timestamp" ) ? "current " + d : d.equals( "newid" ) ? "newid()"
            : d.matches( "global autoincrement \\d+" ) ? "global autoincrement(" + d.substring( 21 ) + ")" : d;
    }

    private static String indexColumns( Connection con, Object tid, Object iid, boolean order ) throws SQLException
    {
        StringBuilder b = new StringBuilder();
        for (Object[] c : rows( con, "select C.column_name, X.\"order\" from sysixcol X join syscolumn C on C.table_id = X.table_id "
                                     + "and C.object_id = X.column_id where X.table_id = ? and X.index_id = ? order by X.sequence", tid, iid ))
            b.append( b.length() == 0 ? "" : ", " ).append( q( (String) c[0] ) ).append( order ? ("D".equals( c[1] ) ? " DESC" : " ASC") : "" );
        return b.toString();
    }

    private static String literal( Object v ) throws SQLException
    {
        if (v instanceof Blob)
            v = ((Blob) v).getBytes( 1, (int) ((Blob) v).length() );
        if (v == null)
            return "NULL";
        if (v instanceof Number)
            return v.toString();
        if (v instanceof Boolean)
            return (Boolean) v ? "1" : "0";
        if (v instanceof byte[]) {
            StringBuilder b = new StringBuilder( "X'" );
            for (byte x : (byte[]) v)
                b.append( String.format( "%02x", x ) );
            return b.append( '\'' ).toString();
        }
        return "'" + v.toString().replace( "'", "''" ) + "'";
    }

    /** CREATE TABLE of the reference database's table in this dialect; its foreign keys to the tables go to keys. */
    private static String extractTable( DatabaseMetaData md, String t, Map<String, String> tables, List<String> keys )
        throws SQLException
    {
        StringBuilder b = new StringBuilder();
        try (ResultSet rs = md.getColumns( null, null, t, "%" )) {
            while (rs.next()) {
                String def = rs.getString( "COLUMN_DEF" );
                if ("YES".equals( rs.getString( "IS_AUTOINCREMENT" ) ))
                    def = "autoincrement";
                else if (def != null)
                    def = def.replaceAll( "(?i)^current_(date|time|timestamp)$", "current $1" ).replaceAll( "(?i)^random_uuid\\(\\)$", "newid()" );
                b.append( b.length() == 0 ? "" : ",\n\t" ).append( q( rs.getString( "COLUMN_NAME" ) ) ).append( ' ' )
                 .append( type( rs.getInt( "DATA_TYPE" ), rs.getString( "TYPE_NAME" ), rs.getInt( "COLUMN_SIZE" ), rs.getInt( "DECIMAL_DIGITS" ) ) )
                 .append( rs.getInt( "NULLABLE" ) == DatabaseMetaData.columnNoNulls ? " NOT NULL" : " NULL" )
                 .append( def == null ? "" : " DEFAULT " + def );
            }
        }
        StringBuilder pk = new StringBuilder();
        try (ResultSet rs = md.getPrimaryKeys( null, null, t )) {
            Map<Integer, String> cols = new java.util.TreeMap<Integer, String>();
            while (rs.next())
                cols.put( rs.getInt( "KEY_SEQ" ), q( rs.getString( "COLUMN_NAME" ) ) );
            pk.append( String.join( ", ", cols.values() ) );
        }
        Map<String, String[]> fks = new LinkedHashMap<String, String[]>(); // name -> table, columns, primary columns
        try (ResultSet rs = md.getImportedKeys( null, null, t )) {
            while (rs.next()) {
                if (!tables.containsKey( rs.getString( "PKTABLE_NAME" ).toLowerCase() ))
                    continue;
                String[] fk = fks.get( rs.getString( "FK_NAME" ) );
                if (fk == null)
                    fks.put( rs.getString( "FK_NAME" ), fk = new String[] { rs.getString( "PKTABLE_NAME" ), "", "" } );
                fk[1] += (fk[1].isEmpty() ? "" : ", ") + q( rs.getString( "FKCOLUMN_NAME" ) );
                fk[2] += (fk[2].isEmpty() ? "" : ", ") + q( rs.getString( "PKCOLUMN_NAME" ) );
            }
        }
        for (Map.Entry<String, String[]> fk : fks.entrySet())
            keys.add( "ALTER TABLE " + q( t ) + " ADD FOREIGN KEY " + q( fk.getKey() ) + " (" + fk.getValue()[1] + ") REFERENCES "
                      + q( tables.get( fk.getValue()[0].toLowerCase() ) ) + " (" + fk.getValue()[2] + ")" );
        return "CREATE TABLE " + q( t ) + " (\n\t" + b + (pk.length() == 0 ? "" : ",\n\tPRIMARY KEY (" + pk + ")") + "\n)";
    }

    /** The type of this dialect for a JDBC type of the reference database. */
    private static String type( int jdbc, String name, int size, int scale )
    {
        switch (jdbc) {
            case java.sql.Types.TINYINT: return "tinyint";
            case java.sql.Types.SMALLINT: return "smallint";
            case java.sql.Types.INTEGER: return "integer";
            case java.sql.Types.BIGINT: return "bigint";
            case java.sql.Types.REAL: return "float";
            case java.sql.Types.FLOAT: case java.sql.Types.DOUBLE: return "double";
            case java.sql.Types.DECIMAL: case java.sql.Types.NUMERIC: return "numeric(" + Math.min( size, 127 ) + "," + scale + ")";
            case java.sql.Types.DATE: return "date";
            case java.sql.Types.TIME: return "time";
            case java.sql.Types.TIMESTAMP: case java.sql.Types.TIMESTAMP_WITH_TIMEZONE: return "timestamp";
            case java.sql.Types.BIT: case java.sql.Types.BOOLEAN: return "bit";
            case java.sql.Types.CHAR: case java.sql.Types.VARCHAR: case java.sql.Types.NCHAR: case java.sql.Types.NVARCHAR:
                return size > 32767 ? "long varchar" : "varchar(" + size + ")";
            case java.sql.Types.BINARY: case java.sql.Types.VARBINARY:
                return name.equalsIgnoreCase( "uuid" ) ? "uniqueidentifier" : size > 32767 ? "long binary" : "binary(" + size + ")";
            case java.sql.Types.BLOB: case java.sql.Types.LONGVARBINARY: return "long binary";
            default: return name.equalsIgnoreCase( "uuid" ) ? "uniqueidentifier" : "long varchar";
        }
    }

    /** The tables and conditions of a publication of the reference database. */
    private static List<String[]> articles( Connection ref, String publication ) throws SQLException
    {
        List<String[]> a = new ArrayList<String[]>();
        for (Object[] r : rows( ref, "select T.table_name, A.where_expr from sys.sysarticle A join sys.syspublication P on "
                                     + "P.publication_id = A.publication_id join sys.systable T on T.table_id = A.table_id "
                                     + "where P.publication_name = ?", publication ))
            a.add( new String[] { (String) r[0], (String) r[1] } );
        if (a.isEmpty())
            throw new SQLException( "Publication '" + publication + "' not found or empty", "42W33", -141 );
        return a;
    }

    static void check( long key ) throws Cancelled
    {
        if (CANCELLED.remove( key ))
            throw new Cancelled();
    }

    /** Hands a message to the callback object's messageReceived(String). */
    static void message( Object callback, String text )
    {
        if (callback == null)
            return;
        try {
            Method m = callback.getClass().getMethod( "messageReceived", String.class );
            m.setAccessible( true );
            m.invoke( callback, text );
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException( e );
        }
    }

    static boolean failed( Object callback, Exception e )
    {
        message( callback, e instanceof Cancelled ? "Cancelled" : "Error: " + e.getMessage() );
        return false;
    }
}
