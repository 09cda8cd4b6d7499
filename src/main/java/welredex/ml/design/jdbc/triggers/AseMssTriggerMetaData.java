package welredex.ml.design.jdbc.triggers;

import welredex.ml.design.common.parsesql.ParseUtils;
import welredex.ml.design.jdbc.TriggerMetaData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Matcher;

/**
 * A T-SQL trigger read from the catalog rows of AseMssTriggerFactory: 1 id, 2 colid, 3 text
 * piece, 4 trigger, 5 table, 6-8 delete/insert/update flags, 9 select trigger id, 10 owner. The
 * definition comes in pieces, one per row; the part up to " as " is the description, the rest
 * the body. T-SQL triggers on these databases fire after the statement.
 */
public class AseMssTriggerMetaData extends TriggerMetaData implements TriggerMetaData.TSqlPattern {
    private final StringBuilder _text = new StringBuilder();

    public AseMssTriggerMetaData(ResultSet rs) throws SQLException {
        super(rs.getString(4), null, rs.getString(10), AFTER, (short) 0, rs.getString(5), null, null, "TSQL", null);
        if (rs.getInt(6) != 0) _events |= DELETE;
        if (rs.getInt(7) != 0) _events |= INSERT;
        if (rs.getInt(8) != 0) _events |= UPDATE;
        if (rs.getInt(9) == rs.getInt(1)) _events |= SELECT;
        insertDefinition(rs);
    }

    /**
     * Appends the text piece of a further row of the same trigger.
     */
    public void insertDefinition(ResultSet rs) throws SQLException {
        final String piece = rs.getString(3);
        if (piece != null) {
            _text.append(piece);
        }
        final String text = ParseUtils.canonicalSql(_text.toString(), null);
        final Matcher m = _tsqlDescription.matcher(text);
        if (m.find()) {
            _description = text.substring(0, m.end()).trim();
            _body = text.substring(m.end()).trim();
        } else {
            _body = text;
        }
    }
}
