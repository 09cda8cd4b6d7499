package welredex.ml.system;

public class MatchStrength implements Comparable<MatchStrength>
{
	/**
	 * Ordinals must stay contiguous from -1, because ARRAY, DESCRIPTIONS and the tally table in
	 * ExamineResultImpl index by ordinal + 1. Weaker matches have higher ordinals.
	 */
	public static final MatchStrength NONE				= new MatchStrength(-1);
	public static final MatchStrength EXACT 			= new MatchStrength(0);
	public static final MatchStrength SECONDARY 		= new MatchStrength(1);
	public static final MatchStrength TERTIARY			= new MatchStrength(2);
	public static final MatchStrength APPROXIMATE 		= new MatchStrength(3);
	public static final MatchStrength SECOND_APPROXIMATE= new MatchStrength(4);
	public static final MatchStrength THIRD_APPROXIMATE	= new MatchStrength(5);
	public static final MatchStrength APPROX_APPROXIMATE= new MatchStrength(6);
	
	public static final InclusiveRange ALL_RANGE = new InclusiveRange(EXACT, APPROX_APPROXIMATE);
	
	/**
	 * Indexed by ordinal + 1. nextWeakest reads ARRAY[_ordinal + 2] to get the next ordinal; for
	 * example, TERTIARY (2) gives ARRAY[4], APPROXIMATE. APPROX_APPROXIMATE yields NONE.
	 */
	public static final MatchStrength ARRAY[] =
	{
		NONE,
		EXACT,
		SECONDARY,
		TERTIARY,
		APPROXIMATE,
		SECOND_APPROXIMATE,
		THIRD_APPROXIMATE,
		APPROX_APPROXIMATE
	};

	/**
	 * Must stay parallel to ARRAY, with the same ordinal + 1 index.
	 */
	public static String[] DESCRIPTIONS = 
	{
		"None",
		"Exact",
		"Secondary",
		"Tertiary",
		"Approximate",
		"Second-Approx",
		"Third-Approx",
		"Approx-Approx"
	};

    public final int _ordinal;

    protected MatchStrength(int ordinal)
    {
    	_ordinal = ordinal;
    }

	public int getStrengthOrdinal()
	{ return _ordinal; }
	
	/**
		Description of this match strength.
	*/
	public String getStrengthDescription()
	{ return MatchStrength.DESCRIPTIONS[_ordinal - MatchStrength.NONE._ordinal]; }

    /**
		Approximation level: 0 for NONE through TERTIARY, 1 for APPROXIMATE
		through THIRD_APPROXIMATE, 2 for APPROX_APPROXIMATE.
	*/
	public int approxLevel()
	{ return _ordinal / MatchStrength.APPROXIMATE._ordinal; }

	/**
		Get the next weaker strength, or NONE after the weakest.
	*/
	public MatchStrength nextWeakest()
	{ return (
			_ordinal < MatchStrength.APPROX_APPROXIMATE._ordinal &&
			_ordinal >= MatchStrength.NONE._ordinal) ?
					ARRAY[_ordinal + 2] :
					MatchStrength.NONE; }

    /**
        Compare the quality of results to this object versus another object.
        Ordinals range from -1 (no match) over 0 (exact match) to higher
        values for weaker matches.
    */
    public int compareTo(MatchStrength other)
    { return _ordinal - other.getStrengthOrdinal(); }


 	/**
		Description of this match strength.
	*/
	@Override
 	public String toString()
 	{ return getStrengthDescription() + " match"; }
 	
	@Override
    public boolean equals(Object obj)
    {
		if (this == obj)
			return true;
		else if (obj == null)
			return false;
		else if (!(obj instanceof MatchStrength))
			return false;
		else
		{
			MatchStrength other = (MatchStrength) obj;
			return _ordinal == other._ordinal; 
		}
    }
 	
 	@Override
 	public int hashCode()
 	{ return _ordinal;	}

 	/**
 	 * equals and hashCode are inherited, so a MatchInfo equals any strength with the same ordinal;
 	 * ordering and size are ignored.
 	 */
 	public static class MatchInfo extends MatchStrength
 	{
		public final boolean _ordered;
		public final int     _size;
		
 		public MatchInfo(MatchStrength strength, boolean ordered, int size)
 		{
 			super(strength._ordinal);
 			_ordered = ordered;
 			_size = size;
 		}
 		
		public boolean isOrdered() { return _ordered; }
		
 		@Override
 		public String getStrengthDescription()
 		{
			return DESCRIPTIONS[_ordinal - NONE._ordinal] + whetherOrdered(_ordered);
 		}

		/**
			Description suffix for the ordering.
		*/
		public static String whetherOrdered(boolean ordered)
		{ return ordered ? "(Ordered)" : "(Unordered)"; }
 	}
}
