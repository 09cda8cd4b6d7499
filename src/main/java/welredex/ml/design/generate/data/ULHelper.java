package welredex.ml.design.generate.data;

import welredex.ml.design.schema.DTableName;

/**
 * This is a parallel-inheritance Helper.
 */
public class ULHelper extends Helper {

  ULHelper() {}

  /**
   * Only DTableName is special-cased, e.g. orders becomes "orders"; every other argument uses the
   * base quoting.
   */
  String quoteIfNeeded(Object x) {
    if (x instanceof DTableName) {
      // tables get quoted all the time
      return "\"" + ((DTableName)x).getTableName() + "\"";
    } else {
      return super.quoteIfNeeded(x);
    }
  }

}
