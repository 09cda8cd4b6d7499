/*
 * Base for trigger factories whose query returns one row per trigger, each turned into metadata by
 * the subclass's makeMetaData. The query is the subclass's SELECT plus one LIKE condition for each
 * non-null filter argument that the subclass supports. Arguments are bound as parameters in the
 * order their conditions were added, and the acceptor filters each row as it is read.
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
import java.util.List;

 public abstract class AsaDb2OraTriggerFactory extends TriggerFactory {
    /**
     * There are four filter slots: catalog, schema, table and trigger name, in that order in
     * _conds and in parmString.
     */
    protected static final int PARMS = 4;

    protected final String _select;
    /**
     * Chosen by how many conditions have already been added, not by filter slot, so the first
     * condition added always uses _where[0], whatever its slot.
     */
    protected final String _where[];
    protected final String _conds[];

    protected AsaDb2OraTriggerFactory(String select, String[] where, String[] conds) {
        _select = select;
        _where = where;
        _conds = conds;
    }

    public List listTriggers(Connection connection, TriggerFilter acceptor, String catalog, String schema, String table, String name) throws SQLException {
        int parmPos = 0;
        StringBuilder query = new StringBuilder(_select);
        String parmList[] = new String[PARMS];
        String parmString[] = new String[]{catalog, schema, table, name};
        String escapeString = connection.getMetaData().getSearchStringEscape();
        // The escape string comes from the driver so that its escape character is honored in the
        // LIKE patterns. This clause has no leading space, so each _conds entry must end with its
        // own whitespace.
        String escapeClause = "ESCAPE '" + escapeString + '\'';

        for (int i = 0; i < PARMS; ++i) {
            // A slot takes part only if the caller gave a value and the subclass has a condition
            // for it. For example, schema "S%" and name "T", with conditions for both, give two
            // clauses, parmList {"S%", "T", null, null} and parmPos 2.
            if (parmString[i] != null && _conds[i] != null) {
                query.append(_where[parmPos]).append(_conds[i]).append(escapeClause);
                parmList[parmPos++] = parmString[i];
            }
        }

        ResultSet rs = null;
        List lt = new ArrayList();
        PreparedStatement stmt = null;
        PackageLogger.logger.debug("sending sql query " + query + Arrays.asList(parmList));
        try {
            stmt = connection.prepareStatement(query.toString());
            for (int i = 0; i < parmPos; ++i) {
                // JDBC parameters start at 1, and they are bound in the same order the conditions
                // were added.
                stmt.setString(i + 1, parmList[i]);
            }

            rs = stmt.executeQuery();
            while (rs.next()) {
                TriggerMetaData ttmd = makeMetaData(rs);
                if (acceptor == null || acceptor.includeTrigger(ttmd)) {
                    lt.add(ttmd);
                }
            }
        } finally {
            Utils.close(rs);
            Utils.close(stmt);
        }

        return lt;
    }

    public abstract TriggerMetaData makeMetaData(ResultSet rs) throws SQLException;
}
