package welredex.ml.design.schema.ora;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.generic.GenericFactory;

/** Specialization of GenericFactory for Oracle databases. */
public class ORAFactory extends GenericFactory {
  /**
   * Created once when the class loads. The private constructor leaves getInstance as the only way
   * to reach it.
   */
  private final static ORAFactory _singleton = new ORAFactory();

  private ORAFactory() {
      super(DatabaseKind.ORA);
  }

  /** Returns the singleton {@link ORAFactory} object. */
  public static ORAFactory getInstance() {
      return _singleton;
  }
}
