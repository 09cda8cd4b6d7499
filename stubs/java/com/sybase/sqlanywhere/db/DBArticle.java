/*
 * Stand-in for the server database plug-in's publication article object: table name and where clause.
 */
package com.sybase.sqlanywhere.db;

public class DBArticle {
    private final String _tableName, _whereClause;

    public DBArticle(String tableName, String whereClause) {
        _tableName = tableName;
        _whereClause = whereClause;
    }

    public String getTableName() { return _tableName; }
    public String getWhereClause() { return _whereClause; }
}
