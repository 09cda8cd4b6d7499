package welredex.ml.system;

/**
 * A version number of three parts, major.minor.revision, ordered part by part.
 */
public interface Version extends Comparable
{
  public int getMajor();
  public int getMinor();
  public int getRevision();

  /**
   * Compares, hashes and prints a version by its three parts only, so versions of different
   * classes with the same parts are equal.
   */
  public abstract class AbstractVersion implements Version
  {
    public int compareTo(Object obj)
    {
      Version other = (Version) obj;
      int cmp = getMajor() - other.getMajor();
      if (cmp == 0)
        cmp = getMinor() - other.getMinor();
      if (cmp == 0)
        cmp = getRevision() - other.getRevision();
      return cmp;
    }

    public boolean equals(Object obj)
    {
      return obj instanceof Version && compareTo(obj) == 0;
    }

    public int hashCode()
    {
      return (getMajor() * 100 + getMinor()) * 100 + getRevision();
    }

    public String toString()
    {
      return getMajor() + "." + getMinor() + "." + getRevision();
    }
  }
}
