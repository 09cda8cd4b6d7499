/*
 * Holds the metadata of one database trigger and converts trigger times and events between short
 * codes and their names. Events are bit flags that can be combined with OR (UPDATE=1, INSERT=2,
 * DELETE=4, SELECT=8), while times are single codes that index TRIGTIMES. Subclasses fill the
 * protected fields, either through the full constructor or directly after the no-argument one.
 * listTriggers finds the TriggerFactory for the connection's database kind and passes the whole
 * request to it.
 */
package welredex.ml.design.jdbc;

import welredex.ml.design.jdbc.triggers.TriggerFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public abstract class TriggerMetaData extends FullTableName.AbstractFullTableName {
    public interface TSqlPattern {
        /**
         * Matches case-insensitively and captures as group 1 the token after " on ", but only when
         * " for ", one or more comma-separated tokens and " as " follow it; for example, " on
         * dbo.t for insert, update as " captures "dbo.t".
         */
        public static final Pattern _tsqlDescription = Pattern.compile(" on (\\S+) for \\S+(?: ?, ?\\S+)* as ", Pattern.CASE_INSENSITIVE);
    }

    // trigger times

    public static final short BEFORE = 1;
    public static final short AFTER = 2;
    public static final short RESOLVE = 3;
    public static final short INSTEAD_OF = 4;

    /**
     * Index 0 is null so that each time constant can index its own name directly; parseTime
     * therefore starts at index 1.
     */
    public static final String TRIGTIMES[] = new String[]{null, "BEFORE", "AFTER", "RESOLVE", "INSTEAD OF"};

    // trigger events

    public static final short UPDATE = 1;
    public static final short INSERT = 2;
    public static final short DELETE = 4;
    public static final short SELECT = 8;

    /**
     * The order follows the event bits: entry i names the flag with value 1 << i, which is what
     * eventString relies on.
     */
    public static final String TRIGEVENTS[] = new String[]{"UPDATE", "INSERT", "DELETE", "SELECT"};

    /**
     * Walks the four bits from lowest to highest and puts the separator before each name. For
     * events INSERT|DELETE = 6 with ", ", the buffer becomes ", INSERT, DELETE", and "INSERT,
     * DELETE" is returned. Zero gives "", and bits above SELECT are ignored.
     */
    public static String eventString(short events, String seperator) {
        StringBuilder buff = new StringBuilder();

        short event = 1;
        for (int i = 0; i < TRIGEVENTS.length; ++i) {
            if ((event & events) != 0) {
                buff.append(seperator).append(TRIGEVENTS[i]);
            }

            // Moves to the next flag value so that it stays in step with index i.
            event <<= 1;
        }

        if (buff.length() == 0) {
            return "";
        }
        // Drops the separator that was put before the first name.
        return buff.substring(seperator.length());
    }

    protected static final Pattern _insertPattern = Pattern.compile("insert", Pattern.CASE_INSENSITIVE);
    protected static final Pattern _deletePattern = Pattern.compile("delete", Pattern.CASE_INSENSITIVE);
    protected static final Pattern _updatePattern = Pattern.compile("update", Pattern.CASE_INSENSITIVE);
    protected static final Pattern _selectPattern = Pattern.compile("select", Pattern.CASE_INSENSITIVE);

    /**
     * Each pattern is searched for anywhere in the text, with case ignored, so the flags add up.
     * For example, "INSERT OR UPDATE" gives 2 | 1 = 3, and text with none of the four words gives
     * 0.
     */
    public static short parseEvent(String event) {
        short events = 0;

        if (_insertPattern.matcher(event).find()) {
            events |= INSERT;
        }

        if (_deletePattern.matcher(event).find()) {
            events |= DELETE;
        }

        if (_updatePattern.matcher(event).find()) {
            events |= UPDATE;
        }

        if (_selectPattern.matcher(event).find()) {
            events |= SELECT;
        }

        return events;
    }

    /**
     * Returns the trigger time constant matching the given name, ignoring case.
     *
     * @param time  "before", "after", "resolve", "instead of"
     * @return the time, or zero if not recognized
     */
    public static short parseTime(String time) {
        if (time == null) {
            return 0;
        }
        // The comparison ignores case but spaces must match exactly, so only "instead of" with a
        // single space gives INSTEAD_OF.
        for (short x = 1; x < TRIGTIMES.length; x++) {
            if (time.equalsIgnoreCase(TRIGTIMES[x])) {
                return x;
            }
        }
        return 0;
    }

    protected String _name;

    protected String _catalog;
    protected String _schema;
    protected String _table;
    protected String _qualifiedTableName;

    protected short _time;
    protected short _events;

    protected String _description;
    protected String _body;
    protected String _whenClause;

    protected String _type;

    /**
     * Lets subclasses create an empty instance and assign the protected fields themselves.
     */
    protected TriggerMetaData() {
    }

    public TriggerMetaData(String name, String catalog, String schema, short time, short events, String table, String description, String body, String type, String whenClause) {
        _name = name;
        _catalog = catalog;
        _schema = schema;
        _time = time;
        _events = events;
        _table = table;
        _description = description;
        _body = body;
        _whenClause = whenClause;
        _type = type;
    }

    public String getBody() {
        return _body;
    }

    public String getCatalog() {
        return _catalog;
    }

    public String getDescription() {
        return _description;
    }

    public short getEvents() {
        return _events;
    }

    public String getName() {
        return _name;
    }

    public String getSchema() {
        return _schema;
    }

    public String getTable() {
        return _table;
    }

    public short getTime() {
        return _time;
    }

    public String getType() {
        return _type;
    }

    public String getWhenClause() {
        return _whenClause;
    }

    /**
     * Returns all of the matching triggers in the database, or an empty list if there
     * is no trigger factory for the kind of database.
     */
    public static List listTriggers(Connection conn, TriggerFilter filter, String catalog, String schema, String table, String name) throws SQLException {
        // No factory for this database kind means an empty list, not an exception.
        TriggerFactory factory = TriggerFactory.factoryFor(DatabaseKind.kindOf(conn.getMetaData()));
        if (factory == null) {
            return new ArrayList();
        }
        return factory.listTriggers(conn, filter, catalog, schema, table, name);
    }
}
