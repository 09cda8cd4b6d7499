package welredex.ml.design.jdbc;

import welredex.ml.design.schema.DTableName;

/**
* Stores patterns for filtering a tabular dataset.
*/
public class LoaderPatterns {
  public static final String DEFAULT_ESCAPE = "\\";
  public static final char PERCENT = '%';
  public static final String PERCENT_STR = "%";
  public static final char UNDERSCORE = '_';
  public static final String UNDERSCORE_STR = "_";
  private String _catalog;
  private String _escape;
  private boolean _ignoreCase;
  private String [] _owner;
  private String [] _proc;
  /**
   * All three arrays start as this one empty array. Sharing it is harmless because matchString
   * returns a different array whenever the current one is empty. No method here replaces the
   * procedure array, so its pattern stays empty.
   */
  private String [] _table = new String [0];

  /**
  * Creates a new instance of LoaderPatterns.
  */
  public LoaderPatterns() {
    this(DEFAULT_ESCAPE, false);
  }

  /**
  * Creates a new instance of LoaderPatterns.
  */
  public LoaderPatterns(String escape, boolean ignoreCase) {
    this._proc = this._table;
    this._owner = this._table;
    // An empty catalog means none has been seen yet, and null means the tables seen so far had
    // different catalogs.
    this._catalog = "";
    this._escape = escape;
    this._ignoreCase = ignoreCase;
  }

  private String [] escape(String value) {
      // There is one element per source character, so names can be compared position by position.
      // Wildcards are prefixed with the escape string so they match literally; for example, "MY_T"
      // with ignoreCase gives m, y, \_, t.
      String [] ret = new String [value.length()];
      for (int i = 0; i < ret.length; i++) {
        String s = null;
        char c = value.charAt(i);
        if (this._ignoreCase) {
          c = Character.toLowerCase(c);
        }
        switch(c) {
          case PERCENT:
          case UNDERSCORE:
            s = this._escape+ c;
            break;
          default:
            s = String.valueOf(c);
        }
        ret[i] = s;
      }
    return ret;
  }

  /**
  * Returns the catalog name, or, if the catalog name cannot be determined,
  * <code>null</code>.
  *
  * @return The catalog name, or, if the catalog name cannot be determined,
  * <code>null</code>.
  */
  public String getCatalog() {
    return this._catalog;
  }

  /**
  * Returns the owner name pattern.
  *
  * @return The owner name pattern.
  */
  public String getOwnerPattern() {
    return toPattern(this._owner);
  }

  /**
  * Returns the procedure name pattern.
  *
  * @return The procedure name pattern.
  */
  public String getProcedurePattern() {
    return toPattern(this._proc);
  }

  /**
  * Returns the table name pattern.
  *
  * @return The table name pattern.
  */
  public String getTablePattern() {
    return toPattern(this._table);
  }

  private void matchCatalog(String catalog) {
      if (this._catalog == null) {
        return;
      }
    // The first table's catalog is taken as it is; if it is null, all later matching stops.
    if (this._catalog == "") {
      this._catalog = catalog;
      return;
    }
    if (this._ignoreCase) {
      if (! this._catalog.equalsIgnoreCase(catalog)) {
        this._catalog = null;
      }
    } else {
      if (! this._catalog.equals(catalog)) {
        this._catalog = null;
      }
    }
  }

  /**
   * This folds a new name into the running pattern: differing positions become "_", and a length
   * mismatch cuts the pattern to the shorter length and ends it with "%". For example, "abc" then
   * "abd" gives "ab_", then "ab" gives "ab%", then "axyz" gives "a_%".
   */
  private static String [] matchString(String [] current, String [] value) {
      String [] ret = null;

    int len = current.length;
    // An empty current array means no name has been seen yet, so the new name is taken whole. An
    // empty name is therefore forgotten by the next match.
    if (len == 0) {
      return value;
    }

    // Check for all pattern
    if (current[len - 1] == PERCENT_STR) {
      len -= 1;
    }

    // Check that they are the same len
    boolean trueLen = (len == value.length);
    if (trueLen) {
      // With equal lengths, current is updated in place and returned, and any trailing "%" is
      // kept.
      ret = current;
    } else {
      // We need to take the minimum for the len and use the
      // wildcard
      len = (len < value.length) ? len : value.length;
      ret = new String [len + 1];
      ret[len] = PERCENT_STR;
    }
    for (int i = 0; i < len; i++) {
      if (! current[i].equals(value[i])) {
        ret[i] = UNDERSCORE_STR;
      } else {
        ret[i] = current[i];
      }
    }
    return ret;
  }

  /**
  * @undocumented
  */
  public void matchTable(DTableName tableName) {
    // Match the table name
    this._table = matchString(this._table, escape(tableName.getTableName()));

    // Match the owner
    this._owner = matchString(this._owner, escape(tableName.getOwnerName()));

    this.matchCatalog(tableName.getCatalog());
  }

  /**
  * Returns a pattern string, joined from an array of elements.
  *
  * @return A pattern string, joined from an array of elements.
  */
  private static String toPattern(String [] s) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < s.length; i++) {
        sb.append(s[i]);
      }
    return sb.toString();
  }

  public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(this.getCatalog());
      sb.append('.');
      sb.append(this.getOwnerPattern());
      sb.append('.');
      sb.append(this.getTablePattern());
      sb.append('/');
      sb.append(this.getProcedurePattern());
    return sb.toString();
  }
}
