/*
 * Holds a fixed major, minor and revision triple as a Version, built from three ints or copied
 * from another Version.
 */
package welredex.ml.system;

public class VersionImpl extends Version.AbstractVersion
{
  final int _major;
  final int _minor;
  final int _revision;

  public VersionImpl(int major, int minor, int revision)
  {
    _major = major;
    _minor = minor;
    _revision = revision;
  }

  public VersionImpl(Version other)
  {
    if (other != null)
    {
      _major = other.getMajor();
      _minor = other.getMinor();
      _revision = other.getRevision();
    } else {
      // A null source sets every part to -1, so valid() returns false for it.
      _major = _minor = _revision = -1;
    }
  }

  public int getMajor() { return _major; }
  public int getMinor() { return _minor; }
  public int getRevision() { return _revision; }
  /**
   * Valid only when all three parts are zero or more; a single -1, such as a minor of -1, fails
   * it.
   */
  public boolean valid() { return _major >=0 && _minor >=0 && _revision >= 0; }
}
