/*
 * Builds SQL statement text for one table, choosing among several database dialects. The
 * constructor turns three database properties into boolean flags and stores the table name,
 * correlation name and column arrays. Each builder method then starts a fresh StringBuffer, reads
 * those flags to pick a syntax variant, and hands the stored names and columns to SQLHelper, which
 * appends the clauses. No method shown here changes a field after construction, so a returned
 * string depends only on the arguments and the values fixed at construction.
 */
package welredex.objrepos.db;

import welredex.common.sql.SQLHelper;

import java.util.Properties;

public class TableSchemaHelper
    implements SchemaHelper, DBProperties, DBConstants
{

    /**
     * The column arrays are kept by reference, so later changes a caller makes to them show up in
     * every statement built afterwards.
     */
    public TableSchemaHelper( Properties dbProperties,
                              String tabName,
                              String corrName,
                              String[] selectCols,
                              String[] insertCols,
                              String[] updateCols )
    {
        this.tabName = tabName;
        // The default is "ASA", and the comparison is exact and case-sensitive. Any other value,
        // such as "asa", leaves both delete flags false and sends deletes to the plain branch.
        String s = dbProperties.getProperty( "welredex.qa.db.deleteCorrNameVariation", "ASA" );

        // Each flag compares against a different literal, so at most one of the two is true.
        this.deleteCorrNameASA = (s.equals( "ASA" ));
        this.deleteCorrNameSS = (s.equals( "SS" ));

        // This follows the same pattern. An unrecognised value leaves all four select-first flags
        // false, and a one-row request then builds an ordinary select.
        s = dbProperties.getProperty( "welredex.qa.db.supportsSelectFirst",
                                      "ASA" );

        this.selectFirstASA = (s.equals( "ASA" ));
        this.selectFirstORA = (s.equals( "ORA" ));
        this.selectFirstTop = (s.equals( "TOP" ));
        this.selectFirstIBM = (s.equals( "IBM" ));

        // Only the exact value "TSQL" switches calls to the exec form; the default "std" and any
        // other value keep the standard call form.
        s = dbProperties.getProperty( "welredex.qa.db.callVariation",
                                      "std" );
        this.callTSQL = (s.equals( "TSQL" ));

        this.corrName = corrName;
        this.selectCols = selectCols;
        this.insertCols = insertCols;
        this.updateCols = updateCols;
    }

    /**
     * @inheritDoc
     */
    public String getCallProcedureStatement( String proc_name,
                                             int paramCount )
    {
        // With three parameters the standard form gives "call p(?,?,?)" and the TSQL form gives
        // "exec p ?,?,?". With zero or a negative count the results are "call p()" and "exec p "
        // with a trailing space.
        StringBuffer sql = new StringBuffer();

        if (this.callTSQL)
        {
            sql.append( "exec " );
        }
        else
        {
            sql.append( "call " );
        }

        sql.append( proc_name );

        if (this.callTSQL)
        {
            sql.append( ' ' );
        }
        else
        {
            sql.append( '(' );
        }

        if (paramCount > 0)
        {
            sql.append( '?' );

            for (int i = 1; i < paramCount; i++)
            {
                sql.append( ',' );
                sql.append( "?" );
            }
        }

        if (!this.callTSQL)
        {
            sql.append( ')' );
        }

        return sql.toString();
    }

    public String getCallFunctionStatement( String fname,
                                            int paramCount )
    {
        // Unlike procedure calls, functions are always invoked through a select, whatever the call
        // variation. Two parameters give "select f(?, ?)", and zero gives "select f()".
        StringBuffer sql = new StringBuffer();

        sql.append( "select " );
        sql.append( fname );
        sql.append( "(" );

        if (paramCount > 0)
        {
            sql.append( '?' );

            for (int i = 1; i < paramCount; i++)
            {
                sql.append( ", ?" );
            }
        }

        sql.append( ')' );

        return sql.toString();
    }

    public String getInsertStatement()
    {
        StringBuffer sql = new StringBuffer();

        // This uses the insertCols fixed at construction, not the select or update columns.
        SQLHelper.insert( sql, this.tabName, this.insertCols );

        return sql.toString();
    }

    public String getInsertSelectStatement( String[] cols,
                                            String selectStatement )
    {
        StringBuffer sql = new StringBuffer();

        // The column list comes from the caller, and selectStatement is appended unchanged after
        // one space. The select therefore has to produce values matching cols in number and order.
        SQLHelper.insertNoValues( sql, this.tabName, cols );

        sql.append( ' ' );
        sql.append( selectStatement );

        return sql.toString();
    }

    public String getSelectByConditionStatement( String whereClause,
                                                 String[] orderByClause,
                                                 int support )
    {
        StringBuffer sql = new StringBuffer();

        // A support value of 1 asks for at most one row. Any other value builds an ordinary select
        // in every dialect.
        if (support == 1)
        {
            if (this.selectFirstASA)
            {
                SQLHelper.selectFirst( sql, this.tabName, this.corrName, this.selectCols,
                                          whereClause, orderByClause );
            }
            else if (this.selectFirstORA)
            {
                // wrap the full query and limit the outer one to the first row
                StringBuffer sql2 = new StringBuffer();

                // The inner query carries the where clause and the ordering, so the outer rownum
                // filter keeps the first row after ordering. The outer from gets no correlation
                // name.
                SQLHelper.select( sql2, this.tabName, this.corrName, this.selectCols,
                                  whereClause, orderByClause );

                SQLHelper.selectQualifier( sql, "/*+ FIRST_ROWS */", this.selectCols );
                SQLHelper.from( sql, "(" + sql2.toString() + ")", null );
                SQLHelper.where( sql, "rownum <= 1" );
            }
            else if (this.selectFirstTop)
            {
                // This variant is built clause by clause because TOP 1 must sit between the select
                // keyword and the column list.
                SQLHelper.selectQualifier( sql, "TOP 1", this.selectCols );
                SQLHelper.from( sql, this.tabName, this.corrName );
                SQLHelper.where( sql, whereClause );
                SQLHelper.orderBy( sql, orderByClause );
            }
            else if (this.selectFirstIBM)
            {
                SQLHelper.select( sql, this.tabName, this.corrName, this.selectCols,
                                  whereClause, orderByClause );
                // The fetch clause is appended last, after the order by that SQLHelper.select
                // writes.
                sql.append( " fetch first 1 rows only" );
            }
            else
            {
                // This is reached when support is 1 but the property matched none of the four
                // dialects, so no row limit is applied.
                SQLHelper.select( sql, this.tabName, this.corrName, this.selectCols,
                                  whereClause, orderByClause );
            }
        }
        else
        {
            SQLHelper.select( sql, this.tabName, this.corrName, this.selectCols,
                              whereClause, orderByClause );
        }

        return sql.toString();
    }

    public String getSelectColumnsByConditionStatement( String[] selectCols,
                                                        String whereClause,
                                                        String[] orderByClause,
                                                        int support )
    {
        StringBuffer sql = new StringBuffer();

        // Only the ASA variant limits the row count here. For the ORA, TOP and IBM dialects a
        // support value of 1 still builds a full select.
        if (support == 1  &&  this.selectFirstASA)
        {
            SQLHelper.selectFirst( sql, this.tabName, this.corrName, selectCols,
                                   whereClause, orderByClause );
        }
        else
        {
            SQLHelper.select( sql, this.tabName, this.corrName, selectCols,
                              whereClause, orderByClause );
        }

        return sql.toString();
    }

    public String getCountByConditionStatement( String whereClause )
    {
        StringBuffer sql = new StringBuffer();

        // CNT_AGG replaces the select list, and a null ordering is passed because a count returns
        // one row.
        SQLHelper.select( sql, this.tabName, this.corrName, CNT_AGG, whereClause, null );

        return sql.toString();
    }

    public String getUpdateByConditionStatement( String whereClause )
    {
        StringBuffer sql = new StringBuffer();

        SQLHelper.update( sql, this.tabName, this.updateCols, whereClause );

        return sql.toString();
    }

    public String getUpdateFieldsByConditionStatement( String whereClause,
                                                       String[] fields,
                                                       String[] values )
    {
        StringBuffer sql = new StringBuffer();

        // A null values array picks the SQLHelper overload that takes field names only. Otherwise
        // fields and values are passed together, so the two arrays presumably need to line up.
        if (values == null)
        {
            SQLHelper.update( sql, this.tabName, fields, whereClause );
        }
        else
        {
            SQLHelper.update( sql, this.tabName, fields, values, whereClause );
        }

        return sql.toString();
    }

    public String getDeleteByConditionStatement( String whereClause )
    {
        StringBuffer sql = new StringBuffer();

        // Both flag-driven branches also require a correlation name. With a null corrName every
        // setting ends in the final branch, which passes the null on.
        if (this.deleteCorrNameASA  &&  this.corrName != null)
        {
            sql.append( "delete " );
            // The table is appended twice, first without and then with the correlation name, and
            // the where clause follows both.
            SQLHelper.from( sql, this.tabName, null );
            SQLHelper.from( sql, this.tabName, this.corrName );
            SQLHelper.where( sql, whereClause );
        }
        else if (this.deleteCorrNameSS  &&  this.corrName != null)
        {
            // delete against the base table without the correlation name
            SQLHelper.delete( sql, this.tabName, null, whereClause );
        }
        else
        {
            // This branch runs when neither variant applies or corrName is null, and it passes the
            // stored correlation name as is.
            SQLHelper.delete( sql, this.tabName, this.corrName, whereClause );
        }

        return sql.toString();
    }

    public String getSelectByKeysStatement( String[] keys,
                                            String[] orderByClause )
    {
        StringBuffer sql = new StringBuffer();

        // This is the key-array overload of select. The keys take the place of a free-text where
        // clause, while the stored select columns and the caller's ordering are kept.
        SQLHelper.select( sql, this.tabName, this.corrName, this.selectCols,
                          keys, orderByClause );

        return sql.toString();
    }

    public String getCountByKeysStatement( String[] keys )
    {
        StringBuffer sql = new StringBuffer();

        // This counts rows by key, using the same single-aggregate column list as the count by
        // condition.
        SQLHelper.select( sql, this.tabName, this.corrName, CNT_AGG, keys, null );

        return sql.toString();
    }

    public String getDeleteByKeysStatement( String[] keys )
    {
        StringBuffer sql = new StringBuffer();

        // The correlation name and the delete-variation flags play no part here, unlike the delete
        // by condition.
        SQLHelper.delete( sql, this.tabName, keys );

        return sql.toString();
    }

    public String getUpdateByKeysStatement( String[] keys )
    {
        StringBuffer sql = new StringBuffer();

        // This updates every stored update column. The next method lets the caller name the fields
        // instead.
        SQLHelper.update( sql, this.tabName, this.updateCols, keys );

        return sql.toString();
    }

    public String getUpdateFieldsByKeysStatement( String[] keys,
                                                  String[] fields )
    {
        StringBuffer sql = new StringBuffer();

        SQLHelper.update( sql, this.tabName, fields, keys );

        return sql.toString();
    }

    /** is table name */
    protected String tabName;
    /** is correllation name for table */
    protected String corrName;
    /** are columns that can be selected */
    protected String[] selectCols;
    /** are column that can be inserted */
    protected String[] insertCols;
    /** are columns that can be updated */
    protected String[] updateCols;

    /** whether the DELETE with correlation name uses the ASA form */
    protected boolean deleteCorrNameASA;

    /** whether the DELETE with correlation name is issued against the base table */
    protected boolean deleteCorrNameSS;

    /** whether the SELECT FIRST clause can be used in implementation */
    protected boolean selectFirstASA;

    /** whether the SELECT FIRST clause emulation can be used in implementation */
    protected boolean selectFirstORA;

    /** whether the SELECT TOP clause can be used in implementation */
    protected boolean selectFirstTop;

    /** whether FETCH FIRST clause emulation can be used in implementation */
    protected boolean selectFirstIBM;

    /** whether the call keyword must be replaced by exec */
    protected boolean callTSQL;

    /** constant aggregate select statement for count(*) */
    private static final String[] CNT_AGG = new String[]
    {
        "count(*)"
    };
}
