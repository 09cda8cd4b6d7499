package welredex.ml.design.jdbc.triggers;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A Microsoft SQL Server trigger; column 11 tells whether it fires after (1) or instead of the
 * statement.
 */
public class MssTriggerMetaData extends AseMssTriggerMetaData {
    public MssTriggerMetaData(ResultSet rs) throws SQLException {
        super(rs);
        _time = rs.getInt(11) == 1 ? AFTER : INSTEAD_OF;
    }
}
