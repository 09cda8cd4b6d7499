/*
 * Stand-in for the database server's stored routines: the routines of the system tables that
 * src/main/resources/mlscripts/setup/syncsa.sql declares (external name ... language java), and the built-in
 * functions of the dialect that H2 lacks (Dialect.FUNCTIONS). H2 runs them inside the database with the
 * caller's connection.
 */
package standin.dbserver;

import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Routines
{
    /** datetime(x): x as a timestamp. */
    public static Timestamp datetime( String value )
    {
        if (value == null)
            return null;
        return Timestamp.valueOf( value.length() == 10 ? value + " 00:00:00" : value.replace( 'T', ' ' ) );
    }

    /** db_property(name): the database's Name and CaseSensitive (Off where H2's IGNORECASE is set); null for others. */
    public static String dbProperty( Connection c, String name ) throws SQLException
    {
        if ("CaseSensitive".equalsIgnoreCase( name ))
            return "1".equals( value( c, "select setting_value from information_schema.settings where setting_name = ?",
                                      "IGNORECASE" ) ) ? "Off" : "On";
        return "Name".equalsIgnoreCase( name ) ? c.getCatalog() : null;
    }

    /** ml_add_user(name, password): adds the user or sets its password; a null password is kept as null. */
    public static void addUser( Connection c, String name, byte[] password ) throws Exception
    {
        byte[] hash = password == null ? null : MessageDigest.getInstance( "SHA-256" ).digest( password );
        if (update( c, "update ml_user set hashed_password = ? where name = ?", hash, name ) == 0)
            update( c, "insert into ml_user (hashed_password, name) values (?, ?)", hash, name );
    }

    /** ml_delete_user(name) */
    public static void deleteUser( Connection c, String name ) throws SQLException
    {
        update( c, "delete from ml_user where name = ?", name );
    }

    /** ml_add_connection_script(version, event, script): a null script removes the event's script. */
    public static void addConnectionScript( Connection c, String version, String event, String script ) throws SQLException
    {
        addScript( c, version, null, event, script, "sql" );
    }

    public static void addJavaConnectionScript( Connection c, String version, String event, String script ) throws SQLException
    {
        addScript( c, version, null, event, script, "java" );
    }

    /** ml_add_table_script(version, table, event, script) */
    public static void addTableScript( Connection c, String version, String table, String event, String script ) throws SQLException
    {
        addScript( c, version, table, event, script, "sql" );
    }

    public static void addJavaTableScript( Connection c, String version, String table, String event, String script ) throws SQLException
    {
        addScript( c, version, table, event, script, "java" );
    }

    private static void addScript( Connection c, String version, String table, String event, String script, String language )
        throws SQLException
    {
        Object versionId = id( c, "ml_script_version", "version_id", version );
        String where = " where version_id = ? and event = ?" + (table == null ? "" : " and table_id = ?");
        Object[] key = table == null ? new Object[] { versionId, event }
                                     : new Object[] { versionId, event, id( c, "ml_table", "table_id", table ) };
        String mapping = table == null ? "ml_connection_script" : "ml_table_script";
        // the mapping row goes with its script (on delete cascade)
        update( c, "delete from ml_script where script_id in (select script_id from " + mapping + where + ")", key );
        if (script == null)
            return;
        Object[] row = Arrays.copyOf( key, key.length + 1 );
        try (PreparedStatement ps = prepare( c, "insert into ml_script (script, script_language) values (?, ?)",
                                             Statement.RETURN_GENERATED_KEYS, script, language )) {
            ps.executeUpdate();
            ResultSet keys = ps.getGeneratedKeys();
            keys.next();
            row[key.length] = keys.getObject( 1 );
        }
        update( c, "insert into " + mapping + " (version_id, event" + (table == null ? "" : ", table_id")
                   + ", script_id) values (?, ?, ?" + (table == null ? "" : ", ?") + ")", row );
    }

    /** The id of the named row of a version or table, made if missing. */
    private static Object id( Connection c, String tab, String idCol, String name ) throws SQLException
    {
        String select = "select " + idCol + " from " + tab + " where name = ?";
        Object id = value( c, select, name );
        if (id == null) {
            update( c, "insert into " + tab + " (name) values (?)", name );
            id = value( c, select, name );
        }
        return id;
    }

    /** ml_add_property(component, property set, name, value): a null value removes the property. */
    public static void addProperty( Connection c, String component, String set, String name, String value ) throws SQLException
    {
        update( c, "delete from ml_property where component_name = ? and property_set_name = ? and property_name = ?",
                component, set, name );
        if (value != null)
            update( c, "insert into ml_property (component_name, property_set_name, property_name, property_value) "
                       + "values (?, ?, ?, ?)", component, set, name, value );
    }

    /**
     * ml_qa_get_message_property(agent, msgid, name): the message's property; failing that, when an agent
     * is given, the agent's property.
     */
    public static String messageProperty( Connection c, String agent, String msgid, String name ) throws SQLException
    {
        Object v = value( c, "select value from ml_qa_repository_props where msgid = ? and name = ?", msgid, name );
        return v != null ? v.toString() : agent == null ? null : agentProperty( c, agent, name );
    }

    /** ml_qa_get_agent_property(agent, name): the agent's global property, else the default client's. */
    public static String agentProperty( Connection c, String agent, String name ) throws SQLException
    {
        String select = "select value from ml_qa_global_props where client = ? and name = ?";
        Object v = value( c, select, agent, name );
        if (v == null)
            v = value( c, select, "welredex.server.defaultClient", name );
        return v == null ? null : v.toString();
    }

    /** ml_qa_get_agent_network_property(agent, name): the agent's property ias_Network.name */
    public static String agentNetworkProperty( Connection c, String agent, String name ) throws SQLException
    {
        return agentProperty( c, agent, "ias_Network." + name );
    }

    /** ml_qa_get_agent_object_property(agent, object, name): the agent's property object.name */
    public static String agentObjectProperty( Connection c, String agent, String object, String name ) throws SQLException
    {
        return agentProperty( c, agent, object + "." + name );
    }

    /** ml_set_device(device, address, port, description, defer, source); defer 'y' keeps an existing row. */
    public static void setDevice( Connection c, String device, String address, Integer port, String description,
                                  String defer, String source ) throws SQLException
    {
        merge( c, defer, "ml_device", "device_name", "address, control_port, description, source",
               device, address, port, description, source );
    }

    /** ml_set_device_address(device, medium, address, active, defer, source) */
    public static void setDeviceAddress( Connection c, String device, String medium, String address, String active,
                                         String defer, String source ) throws SQLException
    {
        merge( c, defer, "ml_device_address", "device_name, medium", "address, active, source",
               device, medium, address, active, source );
    }

    /** ml_set_listening(name, device, listening, defer, source) */
    public static void setListening( Connection c, String name, String device, String listening, String defer,
                                     String source ) throws SQLException
    {
        merge( c, defer, "ml_listening", "name", "device_name, listening, source", name, device, listening, source );
    }

    private static void merge( Connection c, String defer, String tab, String keys, String cols, Object... values )
        throws SQLException
    {
        String[] k = keys.split( ", " );
        Object[] keyValues = new Object[k.length];
        System.arraycopy( values, 0, keyValues, 0, k.length );
        if ("y".equals( defer )
            &&  value( c, "select 1 from " + tab + " where " + String.join( " = ? and ", k ) + " = ?", keyValues ) != null)
            return;
        update( c, "merge into " + tab + " (" + keys + ", " + cols + ") key (" + keys + ") values (?"
                   + ", ?".repeat( values.length - 1 ) + ")", values );
    }

    public static int update( Connection c, String sql, Object... params ) throws SQLException
    {
        try (PreparedStatement ps = prepare( c, sql, Statement.NO_GENERATED_KEYS, params )) {
            return ps.executeUpdate();
        }
    }

    public static Object value( Connection c, String sql, Object... params ) throws SQLException
    {
        try (PreparedStatement ps = prepare( c, sql, Statement.NO_GENERATED_KEYS, params ); ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getObject( 1 ) : null;
        }
    }

    public static List<Object[]> rows( Connection c, String sql, Object... params ) throws SQLException
    {
        List<Object[]> rows = new ArrayList<Object[]>();
        try (PreparedStatement ps = prepare( c, sql, Statement.NO_GENERATED_KEYS, params ); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                Object[] row = new Object[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; i++)
                    row[i] = rs.getObject( i + 1 );
                rows.add( row );
            }
        }
        return rows;
    }

    private static PreparedStatement prepare( Connection c, String sql, int keys, Object... params ) throws SQLException
    {
        PreparedStatement ps = c.prepareStatement( sql, keys );
        for (int i = 0; i < params.length; i++)
            ps.setObject( i + 1, params[i] );
        return ps;
    }
}
