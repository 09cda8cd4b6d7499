package welredex.ml.design.jdbc.triggers;

import welredex.ml.design.jdbc.TriggerMetaData;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Lists triggers from the catalog of the SA database kind (SYS.SYSTRIGGER). The whole
 * trigger definition is the body; time and events are read from the definition's header, the
 * text before " ON ".
 */
public class AsaTriggerFactory extends AsaDb2OraTriggerFactory {
    private static final String SELECT =
            "SELECT tr.trigger_name, u.user_name, t.table_name, tr.trigger_defn, tr.remarks " +
            "FROM SYS.SYSTRIGGER tr JOIN SYS.SYSTABLE t ON tr.table_id = t.table_id " +
            "JOIN SYS.SYSUSERPERM u ON t.creator = u.user_id";
    private static final String WHERE[] = new String[]{" WHERE ", " AND ", " AND "};
    private static final String CONDS[] = new String[]{null,
                                                       "u.user_name LIKE ? ",
                                                       "t.table_name LIKE ? ",
                                                       "tr.trigger_name LIKE ? "};

    static final AsaTriggerFactory INSTANCE = new AsaTriggerFactory();

    private AsaTriggerFactory() {
        super(SELECT, WHERE, CONDS);
    }

    public TriggerMetaData makeMetaData(ResultSet rs) throws SQLException {
        final String defn = rs.getString(4);
        final String header = headerOf(defn);
        final String words[] = header.toUpperCase().split("\\s+");
        short time = 0;
        for (int i = 0; i < words.length && time == 0; i++) {
            time = TriggerMetaData.parseTime(words[i]);
        }
        return new TriggerMetaData(rs.getString(1), null, rs.getString(2), time,
                                   TriggerMetaData.parseEvent(header), rs.getString(3),
                                   rs.getString(5), defn, "WATCOM", null) {};
    }

    /** The text of a definition before its " ON " (the header naming time and events). */
    static String headerOf(String defn) {
        if (defn == null) {
            return "";
        }
        final int on = defn.toUpperCase().indexOf(" ON ");
        return on < 0 ? defn : defn.substring(0, on);
    }
}
