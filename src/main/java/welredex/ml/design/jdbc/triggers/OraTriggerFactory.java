/*
 * Lists Oracle table triggers from ALL_TRIGGERS and builds a TriggerMetaData for each row, taking
 * the time from the trigger type and the events from the triggering event text.
 */
package welredex.ml.design.jdbc.triggers;

import welredex.ml.design.jdbc.TriggerMetaData;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Lists triggers from the Oracle catalog (ALL_TRIGGERS). The trigger type starts with the time
 * ("BEFORE EACH ROW", "INSTEAD OF"), and the triggering event names the events.
 */
public class OraTriggerFactory extends AsaDb2OraTriggerFactory {
    private static final String SELECT =
            "SELECT trigger_name, table_owner, table_name, trigger_type, triggering_event, " +
            "when_clause, description, trigger_body FROM ALL_TRIGGERS WHERE base_object_type = 'TABLE'";
    /**
     * Every joining word is AND because the SELECT already has a WHERE that keeps only table
     * triggers.
     */
    private static final String WHERE[] = new String[]{" AND ", " AND ", " AND "};
    private static final String CONDS[] = new String[]{null,
                                                       "table_owner LIKE ? ",
                                                       "table_name LIKE ? ",
                                                       "trigger_name LIKE ? "};

    static final OraTriggerFactory INSTANCE = new OraTriggerFactory();

    private OraTriggerFactory() {
        super(SELECT, WHERE, CONDS);
    }

    public TriggerMetaData makeMetaData(ResultSet rs) throws SQLException {
        // trim removes surrounding whitespace before the first word is split off.
        final String type = rs.getString(4).trim();
        // Example: "BEFORE EACH ROW" gives the time word "BEFORE", while "INSTEAD OF" is kept
        // whole because its first word alone would be "INSTEAD".
        short time = TriggerMetaData.parseTime(type.startsWith("INSTEAD OF") ? "INSTEAD OF" : type.split("\\s+")[0]);
        return new TriggerMetaData(rs.getString(1), null, rs.getString(2), time,
                                   TriggerMetaData.parseEvent(rs.getString(5)), rs.getString(3),
                                   rs.getString(7), rs.getString(8), type, rs.getString(6)) {};
    }
}
