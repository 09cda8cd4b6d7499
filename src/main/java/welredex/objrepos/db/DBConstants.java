package welredex.objrepos.db;

/**
 * String constants used by ObjectRepositoryDB and related classes.
 */
public interface DBConstants
{
    /**
     * Indicates if the name of a column in the object origin's database can be lower case, upper case, or mixed case
     */
    String REPOS_COLUMN_CASE_LOWER = "1",
           REPOS_COLUMN_CASE_UPPER = "2",
           REPOS_COLUMN_CASE_MIXED = "3";
    /**
     * How the correlation name is applied to tables in delete statements
     */
    String DELETE_CORRNAME_VARIATION_ASA = "ASA",
           DELETE_CORRNAME_VARIATION_SS = "SS",
           DELETE_CORRNAME_VARIATION_STD = "STD";
    /**
     * How the database supports SQL extensions for selecting a limited number of rows, if at all
     */
    String SUPPORTS_SELECT_FIRST_ASA = "ASA",
           SUPPORTS_SELECT_FIRST_IBM = "IBM",
           SUPPORTS_SELECT_FIRST_ORA = "ORA",
           SUPPORTS_SELECT_FIRST_TOP = "TOP";
    /**
     * How the database uses procedure calling grammars
     */
    String PROC_CALL_VARIATION_STD = "STD",
           PROC_CALL_VARIATION_TSQL = "TSQL";

}
