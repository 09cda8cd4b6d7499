/*
 * Pairs a synchronization version, kept in the inherited VersionImpl part, with a consolidated
 * database version held as a DBVersion. Ordering, equality, hashing and text all use both parts,
 * base version first.
 */
package welredex.ml.system;

/**
	Synchronization version information, together with the version of the
	consolidated database.
*/
public class MLVersion extends VersionImpl
{
	/**
		Version of the consolidated database
	*/
	protected DBVersion _consolidated;

	public MLVersion(int major, int minor, int beta,
					 int cMajor, int cMinor, int cBeta)
	{
		super(major, minor, beta);
		_consolidated = new DBVersion(cMajor, cMinor, cBeta);
	}

	public MLVersion(Version v, Version c)
	{
		super(v);
		_consolidated = new DBVersion(c);
	}

	/**
		Compare by version first, then by consolidated database version.
	*/
	@Override
	public int compareTo(Object obj)
	{
		// Any object that is not an MLVersion is compared by the base version alone, so the
		// consolidated part plays no role then.
		if (!(obj instanceof MLVersion))
			return super.compareTo(obj);

		MLVersion other = (MLVersion) obj;
		int cmp = super.compareTo(other);

		if (cmp != 0)
			return cmp;

		// The consolidated version only breaks ties between equal base versions.
		return _consolidated.compareTo(other._consolidated);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		else if (obj == this)
			return true;
		else if (!(obj instanceof MLVersion))
			return super.equals(obj);
		else
		{
			MLVersion other = (MLVersion) obj;
			return super.equals(other) && _consolidated.equals(other._consolidated);
		}
	}

	public DBVersion getConsolidated()
	{ return _consolidated; }

	/**
	 * The base hash is shifted left 16 bits before the consolidated hash is added, so both parts
	 * affect the result.
	 */
	@Override
	public int hashCode()
	{ return (super.hashCode() << 16) + _consolidated.hashCode(); }

	@Override
	public String toString()
	{ return super.toString() + "/" + _consolidated.toString(); }
}
