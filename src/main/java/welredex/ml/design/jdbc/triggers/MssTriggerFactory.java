/*
 * A single factory instance that supplies the catalog query joining trigger source text rows to
 * the trigger object, its table and its owner. AseMssTriggerFactory then groups the rows by c.id.
 * The catalog slot is null, so only the owner, table and trigger name filters add LIKE conditions.
 */
package welredex.ml.design.jdbc.triggers;

import java.sql.ResultSet;
import java.sql.SQLException;

public class MssTriggerFactory extends AseMssTriggerFactory {
    private static final String CONDS[] = new String[]{null,
                                                       " AND u.name LIKE ? ",
                                                       " AND t.name LIKE ? ",
                                                       " AND o.name LIKE ? "};

    /**
     * Column 1 must stay c.id, because the base class groups rows by it; the other columns are
     * read by MssTriggerMetaData.
     */
    private static final String SELECT = 
            "SELECT c.id, c.colid, c.text, o.name, t.name, OBJECTPROPERTY( o.id, 'ExecIsDeleteTrigger' ), " +
            "OBJECTPROPERTY( o.id, 'ExecIsInsertTrigger' ), OBJECTPROPERTY( o.id, 'ExecIsUpdateTrigger' ), " +
            "t.seltrig, u.name, OBJECTPROPERTY( O.ID, 'ExecIsAfterTrigger' ) FROM syscomments c, sysobjects o, " +
            "sysobjects t, sysusers u WHERE o.id=c.id AND t.id=o.deltrig AND o.type='TR' AND u.uid=o.uid";

    /**
     * The private constructor makes this package-visible instance the only one.
     */
    static final MssTriggerFactory INSTANCE = new MssTriggerFactory();

    private MssTriggerFactory() {
        super(SELECT, CONDS);
    }

    public AseMssTriggerMetaData makeMetaData(ResultSet rs) throws SQLException {
        return new MssTriggerMetaData(rs);
    }
}
