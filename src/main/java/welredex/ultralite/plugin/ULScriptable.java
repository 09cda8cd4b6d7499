package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyScriptable;

import welredex.ultralite.DatabaseObject;

import java.sql.SQLException;

/**
 * ULScriptable is a implementation of SQLAnyScriptable interface.
 *
 */
class ULScriptable implements SQLAnyScriptable {

    //--------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------

    ULScriptable(DatabaseObject databaseObject) {
        // Adapts one database object to the SQLAnyScriptable interface. The object is held by
        // reference and not copied.
        _databaseObject = databaseObject;
    }

    //--------------------------------------------------------------------------------
    // Public methods
    //--------------------------------------------------------------------------------

    /**
     * Returns the script for this object.
     *
     * @return The script for this object.
     * @exception com.sybase.sqlanywhere.util.SQLAnyException Thrown if this object's script could not be retrieved.
     */
    public String getScript() throws SQLAnyException {
		// A SQLException is rethrown as SQLAnyException with a localized message and the original
		// as its cause. Callers then only see the exception type the interface declares.
		try {
			return _databaseObject.getScript();
		}
		catch (SQLException ex) {
			throw new SQLAnyException(Support.getString("ERRM_GET_SCRIPT_FAILED"), ex);
		}
    }

	//--------------------------------------------------------------------------------
	// Private members
	//--------------------------------------------------------------------------------

	DatabaseObject _databaseObject;

}
