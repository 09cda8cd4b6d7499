/*
 * Appends SQL text for insert, select, update and delete statements, piece by piece, to a
 * StringBuffer the caller owns. Each clause helper first calls space(), which adds one blank only
 * when the buffer is non-empty and does not already end in one, so clauses can be chained or
 * appended after existing text. The key-based variants turn a column list into a "k1 = ? and k2 =
 * ?" condition, which where() then writes.
 */
package welredex.common.sql;

/**
 * Builds the text of SQL statements into a StringBuffer. Values are always left as '?' parameters;
 * where clauses, order-by and value columns are SQL text given by the caller.
 */
public class SQLHelper
{
    /** insert into tab (c1, c2) values (?, ?) */
    public static void insert( StringBuffer sql, String tabName, String[] cols )
    {
        // Example: cols {a, b} on table t gives "insert into t (a, b) values (?, ?)". There is one
        // "?" per column, so cols must not be null.
        insertNoValues( sql, tabName, cols );
        sql.append( " values (" );
        for (int i = 0; i < cols.length; i++)
            sql.append( i == 0 ? "?" : ", ?" );
        sql.append( ')' );
    }

    /** insert into tab (c1, c2) */
    public static void insertNoValues( StringBuffer sql, String tabName, String[] cols )
    {
        space( sql ).append( "insert into " ).append( tabName ).append( " (" );
        list( sql, cols, "" );
        sql.append( ')' );
    }

    public static void select( StringBuffer sql, String tabName, String corrName, String[] cols,
                               String whereClause, String[] orderBy )
    {
        // A null qualifier writes just "select " followed by the columns.
        selectQualifier( sql, null, cols );
        from( sql, tabName, corrName );
        where( sql, whereClause );
        orderBy( sql, orderBy );
    }

    /** select by key columns: where k1 = ? and k2 = ? */
    public static void select( StringBuffer sql, String tabName, String corrName, String[] cols,
                               String[] keys, String[] orderBy )
    {
        // With null or empty keys the condition is an empty string, and where() then writes no
        // where clause at all.
        select( sql, tabName, corrName, cols, keysCondition( keys ), orderBy );
    }

    public static void selectFirst( StringBuffer sql, String tabName, String corrName, String[] cols,
                                    String whereClause, String[] orderBy )
    {
        // Same as select, except that "first" is written between select and the columns.
        selectQualifier( sql, "first", cols );
        from( sql, tabName, corrName );
        where( sql, whereClause );
        orderBy( sql, orderBy );
    }

    /** select [qualifier] c1, c2 */
    public static void selectQualifier( StringBuffer sql, String qualifier, String[] cols )
    {
        space( sql ).append( "select " );
        if (qualifier != null)
            sql.append( qualifier ).append( ' ' );
        list( sql, cols, "" );
    }

    /** from tab [corr] */
    public static void from( StringBuffer sql, String tabName, String corrName )
    {
        space( sql ).append( "from " ).append( tabName );
        if (corrName != null)
            sql.append( ' ' ).append( corrName );
    }

    public static void where( StringBuffer sql, String condition )
    {
        // Null, empty or blank conditions are skipped, so callers can always pass their condition
        // straight through.
        if (condition != null  &&  condition.trim().length() > 0)
            space( sql ).append( "where " ).append( condition );
    }

    public static void orderBy( StringBuffer sql, String[] cols )
    {
        // Nothing is written for a null or empty array. Each entry is written as given, so a
        // direction such as desc can be part of it.
        if (cols != null  &&  cols.length > 0)
            list( space( sql ).append( "order by " ), cols, "" );
    }

    /** update tab set c1 = ?, c2 = ? where condition */
    public static void update( StringBuffer sql, String tabName, String[] cols, String whereClause )
    {
        space( sql ).append( "update " ).append( tabName ).append( " set " );
        // Example: cols {a, b} gives "update t set a = ?, b = ?".
        list( sql, cols, " = ?" );
        where( sql, whereClause );
    }

    public static void update( StringBuffer sql, String tabName, String[] cols, String[] keys )
    {
        update( sql, tabName, cols, keysCondition( keys ) );
    }

    /** update tab set c1 = v1, c2 = v2 where condition; the values are SQL expressions */
    public static void update( StringBuffer sql, String tabName, String[] cols, String[] values,
                               String whereClause )
    {
        space( sql ).append( "update " ).append( tabName ).append( " set " );
        // values needs at least cols.length entries; each one is inserted as SQL text, not as a
        // parameter.
        for (int i = 0; i < cols.length; i++)
            sql.append( i == 0 ? "" : ", " ).append( cols[i] ).append( " = " ).append( values[i] );
        where( sql, whereClause );
    }

    public static void delete( StringBuffer sql, String tabName, String corrName, String whereClause )
    {
        space( sql ).append( "delete " );
        from( sql, tabName, corrName );
        where( sql, whereClause );
    }

    public static void delete( StringBuffer sql, String tabName, String[] keys )
    {
        // Key-based deletes write no correlation name.
        delete( sql, tabName, null, keysCondition( keys ) );
    }

    private static String keysCondition( String[] keys )
    {
        StringBuffer cond = new StringBuffer();
        // A null array is treated like an empty one and yields "".
        for (int i = 0; keys != null  &&  i < keys.length; i++)
            cond.append( i == 0 ? "" : " and " ).append( keys[i] ).append( " = ?" );
        return cond.toString();
    }

    private static void list( StringBuffer sql, String[] items, String suffix )
    {
        // suffix follows every item, for example " = ?" in update set lists.
        for (int i = 0; i < items.length; i++)
            sql.append( i == 0 ? "" : ", " ).append( items[i] ).append( suffix );
    }

    private static StringBuffer space( StringBuffer sql )
    {
        // Example: "select a" becomes "select a " before "from" is appended; an empty buffer, or
        // one already ending in a blank, is left as it is.
        if (sql.length() > 0  &&  sql.charAt( sql.length() - 1 ) != ' ')
            sql.append( ' ' );
        return sql;
    }
}
