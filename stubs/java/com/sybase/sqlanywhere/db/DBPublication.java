/*
 * Stand-in for the server database plug-in's publication object: name and articles.
 */
package com.sybase.sqlanywhere.db;

public class DBPublication {
    private final String _name;
    private final DBArticle[] _articles;

    public DBPublication(String name, DBArticle[] articles) {
        _name = name;
        _articles = articles;
    }

    public String getName() { return _name; }
    public DBArticle[] getArticles() { return _articles; }
}
