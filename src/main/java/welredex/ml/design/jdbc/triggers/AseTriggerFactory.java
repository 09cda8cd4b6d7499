package welredex.ml.design.jdbc.triggers;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Lists triggers from the catalog of the ASE database kind, in the column order of
 * AseMssTriggerMetaData; a table names its triggers in deltrig, instrig and updtrig.
 */
public class AseTriggerFactory extends AseMssTriggerFactory {
    private static final String CONDS[] = new String[]{null,
                                                       " AND u.name LIKE ? ",
                                                       " AND t.name LIKE ? ",
                                                       " AND o.name LIKE ? "};

    private static final String SELECT =
            "SELECT c.id, c.colid, c.text, o.name, t.name, " +
            "CASE WHEN t.deltrig = o.id THEN 1 ELSE 0 END, CASE WHEN t.instrig = o.id THEN 1 ELSE 0 END, " +
            "CASE WHEN t.updtrig = o.id THEN 1 ELSE 0 END, t.seltrig, u.name " +
            "FROM syscomments c, sysobjects o, sysobjects t, sysusers u " +
            "WHERE o.id = c.id AND o.type = 'TR' AND u.uid = t.uid " +
            "AND (t.deltrig = o.id OR t.instrig = o.id OR t.updtrig = o.id)";

    static final AseTriggerFactory INSTANCE = new AseTriggerFactory();

    private AseTriggerFactory() {
        super(SELECT, CONDS);
    }

    public AseMssTriggerMetaData makeMetaData(ResultSet rs) throws SQLException {
        return new AseMssTriggerMetaData(rs);
    }
}
