package welredex.ml.system;

/**
 * Version of the database server product; built from a null version it is not valid().
 */
public class DBVersion extends VersionImpl
{
  public DBVersion(int major, int minor, int revision)
  {
    super(major, minor, revision);
  }

  public DBVersion(Version other)
  {
    super(other);
  }
}
