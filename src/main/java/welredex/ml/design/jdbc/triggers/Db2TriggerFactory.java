/*
 * Supplies the DB2 query that lists triggers from SYSCAT.TRIGGERS and makes a Db2TriggerMetaData
 * from each row, through one shared instance.
 */
package welredex.ml.design.jdbc.triggers;

import welredex.ml.design.jdbc.TriggerMetaData;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Lists triggers from the DB2 catalog (SYSCAT.TRIGGERS), in the column order Db2TriggerMetaData
 * reads.
 */
public class Db2TriggerFactory extends AsaDb2OraTriggerFactory {
    private static final String SELECT =
            "SELECT trigname, trigschema, tabschema, tabname, trigtime, trigevent, text FROM SYSCAT.TRIGGERS";
    /**
     * The SELECT has no WHERE, so the first joining word is WHERE and the later ones are AND.
     */
    private static final String WHERE[] = new String[]{" WHERE ", " AND ", " AND "};
    private static final String CONDS[] = new String[]{null,
                                                       "tabschema LIKE ? ",
                                                       "tabname LIKE ? ",
                                                       "trigname LIKE ? "};

    static final Db2TriggerFactory INSTANCE = new Db2TriggerFactory();

    private Db2TriggerFactory() {
        super(SELECT, WHERE, CONDS);
    }

    public TriggerMetaData makeMetaData(ResultSet rs) throws SQLException {
        return new Db2TriggerMetaData(rs);
    }
}
