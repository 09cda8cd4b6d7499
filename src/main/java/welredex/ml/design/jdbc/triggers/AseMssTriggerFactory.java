/*
 * Base for trigger factories whose query can return several rows per trigger, all with the same id
 * in column 1. The first row for an id builds the metadata through makeMetaData, and later rows
 * for that id are passed to insertDefinition on the same object. The acceptor runs only after all
 * rows have been read, so it sees each merged trigger. The result follows HashMap iteration order,
 * not the row order of the query.
 */
package welredex.ml.design.jdbc.triggers;

import welredex.ml.design.jdbc.TriggerFilter;
import welredex.ml.design.jdbc.TriggerMetaData;
import welredex.ml.design.jdbc.Utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

 public abstract class AseMssTriggerFactory extends TriggerFactory {
    protected static final int PARMS = 4;

    private final String _select;
    private final String _conds[];

    /**
     * Each non-null conds entry must bring its own leading AND and its placeholder, because no
     * WHERE text is added between entries; a null entry turns that filter slot off.
     */
    public AseMssTriggerFactory(String select, String[] conds) {
        _select = select;
        _conds = conds;
    }

    public List listTriggers(Connection connection, TriggerFilter acceptor, String catalog, String schema, String table, String name) throws SQLException {
        StringBuilder query = new StringBuilder(_select);
        String parmString[] = new String[]{catalog, schema, table, name};
        String parmList[] = new String[PARMS];
        int parmPos = 0;
        String escapeString = connection.getMetaData().getSearchStringEscape();
        // Has a leading space, unlike the clause in AsaDb2OraTriggerFactory, so the conds entries
        // may end right after their placeholder.
        String escapeClause = " ESCAPE '" + escapeString + '\'';

        for (int i = 0; i < PARMS; ++i) {
            if (parmString[i] != null && _conds[i] != null) {
                query.append(_conds[i]).append(escapeClause);
                parmList[parmPos++] = parmString[i];
            }
        }

        PreparedStatement stmt = null;
        ResultSet rs = null;
        Map triggerMap = new HashMap();
        PackageLogger.logger.debug("sending sql query " + query + Arrays.asList(parmList));
        try {
            stmt = connection.prepareStatement(query.toString());

            for (int i = 0; i < parmPos; ++i) {
                stmt.setString(i + 1, parmList[i]);
            }

            rs = stmt.executeQuery();
            while (rs.next()) {
                // Column 1 must be the trigger's id; it is the key that groups the rows.
                Integer key = new Integer(rs.getInt(1));
                AseMssTriggerMetaData ttmd = (AseMssTriggerMetaData) triggerMap.get(key);
                if (ttmd == null) {
                    ttmd = makeMetaData(rs);
                    triggerMap.put(key, ttmd);
                } else {
                    // A later row with an id already seen adds to the existing trigger instead of
                    // creating a second entry.
                    ttmd.insertDefinition(rs);
                }
            }
        } finally {
            Utils.close(rs);
            Utils.close(stmt);
        }

        List lt = new ArrayList();

        // Filters the merged triggers. The list order comes from the map, not from the query.
        for (Iterator it = triggerMap.values().iterator(); it.hasNext();) {
            TriggerMetaData ttmd = (TriggerMetaData) it.next();
            if (acceptor == null || acceptor.includeTrigger(ttmd)) {
                lt.add(ttmd);
            }
        }

        return lt;
    }

    public abstract AseMssTriggerMetaData makeMetaData(ResultSet rs) throws SQLException;
}
