package welredex.ml.design.generate.data;

import java.io.File;

/**
 * This is a parallel-inheritance Helper.
 */
public class SHHelper extends Helper {

  /**
   * Shared instance that HelperWrapper.setHelperKind picks for the string "SH".
   */
  static final SHHelper INSTANCE = new SHHelper();

  SHHelper() {}
  SHHelper(int kind, int version) {
    super(kind, version);
  }

  String quoteIfNeeded(Object arg) {
    return super.quoteIfNeeded(arg);
  }

  String getName(Object arg) {
    if (arg instanceof File) {
      // no quotes for file names
      return arg.toString();
    } else {
      return super.getName(arg);
    }
  }

}
