package welredex.ml.system;

import java.text.CollationKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Priority;

/**
	The ExamineResult information for a set of database objects after
	several comparison operations have been performed.  This is internal
	to assist database examination.

	<p>
	Each VER template parameter keeps track of results for a
	particular database object, such as a publication.  The results
	accumulate incrementally in the process of tallying matches
	against counters for all the synchronization objects.  The
	nested <code>tally*</code> operations are internal methods that
	assist with this process, going from the strongest to the weakest
	match strength.
*/
class ExamineResultImpl<Ver> implements ExamineResult<Ver>
{
	/**
		Constructor used for a child object.
	*/
	public ExamineResultImpl(TallyHelper helper)
	{
		// _versions stays null until setVersions runs; until then record throws and the getMatch
		// methods return null.
		_tallyHelper = helper;
		_resultsRecorded = 0;
	}

	/**
		Database object that may be extra/obsolete since it
		has no corresponding synchronization object.
	*/
	protected Object _extraneous;

	/**
		Database object that may be extra/obsolete since it
		is deleted by synchronization objects.
	*/
	protected Object _deletion = null;
	
	/**
		A count of nested synchronization objects that may not match
		a database object.
	*/
	protected int _nestedExtraneous;

	/**
		List of database objects that may be missing
	*/
	protected List<Object> _additions;

	/**
		Versions that the database object may match.
		Incrementally computed (see setVersions and tally).
	*/
	protected Map<Ver, Counter> _versions = null;

	/**
		Nested subobjects (keyed by collation key values)
	*/
	protected Map<CollationKey, ExamineResultImpl<Ver>> _nested = null;

	/**
		The helper used to compute approximate matches.
	*/
	protected TallyHelper _tallyHelper;
	
	/**
		Indicates the lowest strength of match that has been attempted
		when computing matches.
	*/
	protected MatchStrength _lowestStrength = MatchStrength.NONE;
	
	/**
	 * Sum of the version-set sizes passed to record, including versions that have no counter here.
	 */
	protected int _resultsRecorded;
	
	/**
	 * Synchronization object information recorded per version so
	 * that matches may later be determined.
	*/
	public static class SetVersionData
	{
		/**
			Number of users (synchronization objects) for a particular version
		*/
		public final int _total;  
		/**
			The size of a synchronization object
		*/
		public final int _size;
		
		public SetVersionData(int total, int size)
		{
			_total = total;
			_size = size;
		}
		
		/**
		 * A null source gives one user of size one, so a version mapped to null still gets a
		 * counter.
		 */
		public SetVersionData(SetVersionData t)
		{
			if (t != null)
			{
				_total = t._total;
				_size = t._size;
			}
			else
			{
				_size = 1;
				_total = 1;
			}
		}
	}
	
	/**
		The state of the computation in each level for all synchronization object
		versions or subversions the database object may match.
	*/
	protected static class Counter extends SetVersionData
	{
		@Override
		public String toString() { return "Counter(" + 
				_total + "," + _size + ":" + _accumulated + "," + _cumulative + "," +
				_accumulatedUnordered + "," + _cumulativeUnordered + 
				";" + _approx + "," + _cumulativeExtra + ")"; }
		
		public Counter(int total, int size) { super(total, size); }		
		public Counter(SetVersionData t)    { super(t); }

		/**
			Number of users accumulated (for each incremental level)
		*/
		public int  _accumulated;

		/**
			Number of users accumulated per synchronization object (subversion) size
			(for each accumulation level)
		*/
		public int  _cumulative;

		/**
			Number of users accumulated (for each incremental level)
			without regard to ordering (match inside nested)
		*/
		public int  _accumulatedUnordered;

		/**
			Number of users accumulated per synchronization object (subversion) size
			(for each accumulation level)
			without regard to ordering (match inside nested)
		*/
		public int  _cumulativeUnordered;

		/**
			Approximation level of match attempt.
		*/
		public int  _approx;
		
		/**
			Extra information that can be used by the approximate
			matching algorithm.
		*/
		public int  _cumulativeExtra;
		
		/**
			Match information for this version.
		*/
		public MatchStrength.MatchInfo _match;
		
		
		/**
			Adds information for a particular count of elements
			to the cumulative values.
		*/
		public void accumulate(boolean ordered, int size)
		{
			// An ordered result counts toward both the ordered and the unordered totals, so the
			// unordered values are never below the ordered ones. For example, accumulate(true, 3)
			// then accumulate(false, 2) gives _accumulated 1, _cumulative 3, _accumulatedUnordered
			// 2 and _cumulativeUnordered 5.
			if (ordered)
			{
				++_accumulated;
				_cumulative += size;
			}
			
			++_accumulatedUnordered;
			_cumulativeUnordered += size;
		}
	}
	
	/**
		Template for closure-like operations on individual ExamineResultImpl objects.
		This incremental state machine for cumulative evaluation depends on storing
		the type of tally last performed.
	*/
	protected static abstract class TallyPointer
	{
		/**
		 * True only for APPROX. The approximate pass then runs at this level even when no nested
		 * subobject matched in that pass.
		 */
		public final boolean _tallyPrivate;

		public abstract int tally(ExamineResultImpl object, ExamineResultImpl global);

		public TallyPointer(boolean privateTallied)
		{
			_tallyPrivate = privateTallied;
		}

		public static final TallyPointer EXACT = new TallyPointer(false)
		{
			@Override
			public int tally(ExamineResultImpl object, ExamineResultImpl global)
			{
				return object.tallyExactPrivate(global);
			}
		};

		public static final TallyPointer SECONDARY = new TallyPointer(false)
		{
			@Override
			public int tally(ExamineResultImpl object, ExamineResultImpl global)
			{
				return object.tallySecondaryPrivate(global);
			}
		};
		
		public static final TallyPointer TERTIARY = new TallyPointer(false)
		{
			@Override
			public int tally(ExamineResultImpl object, ExamineResultImpl global)
			{
				return object.tallyTertiaryPrivate(global);
			}
		};
		
		public static final TallyPointer APPROX = new TallyPointer(true)
		{
			@Override
			public int tally(ExamineResultImpl object, ExamineResultImpl global)
			{
				return object.tallyApproximatePrivate(global);
			}
		};
	
		/**
			Table of accumulation functions for incremental approximation.
		*/
		public static final TallyPointer[] TALLY_TABLE = {
			EXACT, SECONDARY, TERTIARY, APPROX, SECONDARY, TERTIARY, APPROX
		};
	}
	
	/**
		Decides whether accumulated results approximately match.
	*/
	public static interface TallyHelper<TVer>
	{
		/**
			Whether the size of a nested or top-level match is approximately
			equal to the requested size.
		*/
		public boolean isApprox(int size, int extra, TVer target);
	}

	/**
		Set the versions or subfeature version
		information for a single element. (i.e. for the Publications test, these are the
		applicable publication versions for the particular ExamineResultImpl being
		operated on.)
	*/
	public void setVersions(Map<Ver, ? extends SetVersionData> versions)
	{
		// Replaces every counter, so matches and counts from earlier passes are discarded.
		reset(versions.size());

		for (Map.Entry<Ver, ? extends SetVersionData> entry : versions.entrySet())
		{
			SetVersionData value = entry.getValue();
			_versions.put(entry.getKey(), new Counter(value));
		}
	}
	
	/**
		Reset the state of the object to its initial (unused) state
	*/
	protected void reset(int size)
	{
		// Initialize _versions table, sized for the number of versions.
		_versions = new HashMap<Ver, Counter>(size * 10 / 7 + 1);

		// Going back to NONE makes the next tally start again with the exact pass. Nested results,
		// additions, deletion and extraneous entries are not cleared.
		_lowestStrength = MatchStrength.NONE;
		_resultsRecorded = 0;
	}

	/**
		Construct a nested ExamineResultImpl, used for looking for matches
		inside the database object.
	*/
	public void makeNested()
	{
		// Replaces any existing nested map. The map must exist before makeNested(lookup, helper)
		// or getNested is called.
		_nested = new HashMap<CollationKey, ExamineResultImpl<Ver>>();
	}

	/**
		Add a nested ExamineResultImpl object to the current object. This is
		used for determining matches inside a database object.
		
		@param lookup	locale-sensitive (collatable) key referencing the particular
						subobject (e.g. subscription name, or column-list)
	*/
	public ExamineResultImpl<Ver> makeNested(CollationKey lookup, TallyHelper helper)
	{
		// A duplicate key is only logged. The new child below replaces the earlier one together
		// with its results.
		if (_nested.get(lookup) != null)
		{
			PackageLogger.logger.debug("Discarding duplicate nested ExamineResultImpl");
		}

		ExamineResultImpl<Ver> target = new ExamineResultImpl<Ver>(helper);
		_nested.put(lookup, target);
		return target;
	}

	/**
		Whether none of the given versions has any recorded result.
	*/
	public boolean isExtra(Collection<Ver> versions)
	{
		for (Ver item : versions)
		{
			Counter counter = _versions.get(item);

			// Unordered counts include ordered ones, so this test covers both. Versions without a
			// counter are skipped, and an empty collection yields true.
			if (counter != null && counter._accumulatedUnordered > 0)
			{
				return false;	// at least one result was recorded for this version
			}
		}

		return true;
	}
	
	/**
		This database object was deleted according to synchronization definitions.
	*/
	public void setDeletion(Object source)
	{
		// A null source keeps the previous deletion. A non-null one replaces it, so only the last
		// one is reported.
		if (source == null)
		{
			return;
		}
		
		_deletion = source;
		PackageLogger.logger.log(Priority.DEBUG,
								  "Corrupt or unnecessary database object: " + source);
	}
	
	/**
		Set information on an extraneous database object.
		Note that this does not imply the database object is really extra/obsolete.
	*/
	public void setExtraneous(Object source)
	{
		// As with deletions, null is ignored and only the last source is kept.
		if (source == null)
		{
			return;
		}
		
		_extraneous = source;
		PackageLogger.logger.log(Priority.DEBUG,
								  "Found an extraneous database object: " + source);
	}

	
	/**
		Record information for a database object that may be missing,
		or for a more detailed database object that should be contained inside one.
	*/
	public void insertAddition(Object addition)
	{
		if (addition == null)
			return;

		if (_additions == null)
		{
			_additions = new ArrayList<Object>();
		}
		
		_additions.add(addition);

		PackageLogger.logger.log(Priority.DEBUG,
					"Incorrect version of database object or database object missing: " + addition);
	}
	

	/**
		Record a matching result against the synchronization objects
		for this database object.
	
		@param versions the versions for which this database object matches the
				   synchronization object.
	*/
	public void record(Set<Ver> versions, boolean ordered, int count)
	{
		if (_versions == null)
		{
			throw new IllegalStateException("please call setVersions first");
		}

		Counter counter;
		
		for (Ver item : versions)
		{
			counter = _versions.get(item);

			// Versions with no counter are skipped here but are still counted in _resultsRecorded
			// below.
			if (counter != null)
			{
				counter.accumulate(ordered, count);
			}
		}
		
		_resultsRecorded += versions.size();
	}

	public void removeDeletion()
	{ _deletion = null; }

	protected static <Ver> void addMatch(ExamineResultImpl<Ver> target, Ver version,
									MatchStrength match, boolean ordered, int cardinality, Counter counter)
	{
		// Only the first match per counter is kept. Passes run from strongest to weakest, so the
		// strongest strength wins and later passes leave it unchanged.
		if (counter._match == null)
		{
			counter._match = new MatchStrength.MatchInfo(match, ordered, cardinality);

			if (target != null)
			{
				// target must hold a counter for every version this child can match. The parent's
				// counter records the approximation level of the nested match, which
				// tallyApproximatePrivate checks.
				Counter temp = target._versions.get(version);
				temp.accumulate(ordered, cardinality);
				
				temp._approx = match.approxLevel();
			}
		}
	}

	/**
		Adds information on any nested synchronization subobjects that
		do not correspond to this database object.
	*/
	public void addNestedExtraneous(Object source)
	{
		++_nestedExtraneous;
		
		PackageLogger.logger.log(Priority.DEBUG,
								  "Found a nested extraneous database object: " + source);
	}
	
	/**
		Get the weakest match strength attempted so far.
	*/
	public MatchStrength weakestAttemptedMatch()
	{
		return _lowestStrength;
	}

	/**
		Perform the operations for an approximate result.
	*/
	protected int tallyApproximatePrivate(ExamineResultImpl<Ver> global)
	{
		int matchCount = 0;
		
		// Without nested subobjects, a single result is expected per version.
		int requiredNestedMatches = _nested == null ? 1 : _nested.size();
		
		boolean canMatch;
		boolean ordered;
		int size;

		for (Map.Entry<Ver, Counter> entry : _versions.entrySet())
		{
			Counter counter = entry.getValue();
			ordered = true; // default

			MatchStrength strength = _lowestStrength;

			// When a nested match arrived at the current approximation level, the exact test is
			// tried first. tallyExactInner may rewrite the accumulated counts even when it fails.
			if (counter._approx == strength.approxLevel() &&
				tallyExactInner(global, entry, requiredNestedMatches))
			{
				++matchCount;
				continue;   // tallyExactInner added the match
			}

			// Otherwise ask the helper whether the accumulated sizes are close enough.
			Object version = entry.getKey();
			canMatch = false;
			
			// The ordered cumulative size is tried before the unordered one, so an ordered match
			// is preferred.
			if (_tallyHelper.isApprox(counter._size, counter._cumulative, version))
			{
				canMatch = true;
			}
			else if (_tallyHelper.isApprox(counter._size, counter._cumulativeUnordered, version))
			{
				canMatch = true;
				ordered = false;
			}

			if (canMatch)
			{
				size = ordered ? counter._cumulative : counter._cumulativeUnordered;
				addMatch(global, entry.getKey(), strength, ordered, size, entry.getValue());
				++matchCount;
			}
		}

		return matchCount;
	}

	/**
		Perform the operations for an exact top-level result.
	*/
	protected boolean tallyExactInner(ExamineResultImpl<Ver> global,
		Map.Entry<Ver, Counter> entry, int requiredNestedMatches)
	{
		Counter counter;
		boolean isMatching;
		boolean ordered = true;
		
		counter = entry.getValue();
		isMatching = false;
		MatchStrength match = _lowestStrength;
		
		// Exact means every user was accounted for and that count equals the number of nested
		// subobjects.
		if (counter._total == counter._accumulated)
		{
			if (counter._total == requiredNestedMatches)
			{
				isMatching = true;
			}
			else
			{
				// The count is rewritten to the nested count so that the later secondary pass sees
				// the surplus. For example, _total 2 with 3 nested subobjects fails here and
				// leaves _accumulated at 3. The secondary test then matches if _nestedExtraneous
				// is 1.
				counter._accumulated = requiredNestedMatches;
				
				if (counter._total == counter._accumulatedUnordered)
				{
					counter._accumulatedUnordered = requiredNestedMatches;
				}
			}
		}
		else if (counter._total == counter._accumulatedUnordered)
		{
			if (counter._total == requiredNestedMatches)
			{
				isMatching = true;
				ordered = false;
			}
			else
			{
				counter._accumulatedUnordered = requiredNestedMatches;
			}
		}
		// else nothing matches here.
		
		if (isMatching)
		{
			addMatch(global, entry.getKey(), match, ordered,
					 counter._size, entry.getValue());
		}
		
		return isMatching;
	}
	
	/**
		Perform the operations for an exact top-level result.
	*/
	public int tallyExactPrivate(ExamineResultImpl<Ver> global)
	{
		int matchCount = 0;
		int requiredNestedMatches = _nested == null ? 1 : _nested.size();

		for (Map.Entry<Ver, Counter> entry : _versions.entrySet())
		{
			if (tallyExactInner(global, entry, requiredNestedMatches))
				++matchCount;
		}

		return matchCount;
	}

	/**
		Perform the operations for a secondary result.
	*/
	protected int tallySecondaryPrivate(ExamineResultImpl<Ver> global)
	{
		int matchCount = 0;
		for (Map.Entry<Ver, Counter> entry : _versions.entrySet())
		{
			Counter counter = entry.getValue();
			boolean canMatch = false;
			boolean ordered = true; 
			MatchStrength match = _lowestStrength;
			// Surplus of recorded results over users; it can be negative. For example, _total 3,
			// _accumulated 4 and _nestedExtraneous 1 give a surplus of 1 and an ordered match.
			int orderedExtra = counter._accumulated - counter._total;
			int unorderedExtra = counter._accumulatedUnordered - counter._total;

			// Matches when the surplus is none or exactly the nested extraneous count.
			if (orderedExtra == _nestedExtraneous || orderedExtra == 0)
			{
				canMatch = true;				
			}
			else if (unorderedExtra == _nestedExtraneous || unorderedExtra == 0)
			{
				// If ordering does not match, an unordered result can still be found.
				canMatch = true;
				ordered = false;
			}
			// else no match

			if (canMatch)
			{
				addMatch(global, entry.getKey(), match, ordered, counter._size,
							 entry.getValue());
				++matchCount;
			}
		}

		return matchCount;
	}

	/**
		Perform the operations for a tertiary result.
	*/
	protected int tallyTertiaryPrivate(ExamineResultImpl<Ver> global)
	{
		int matchCount = 0;
		for (Map.Entry<Ver, Counter> entry : _versions.entrySet())
		{
			Counter counter = entry.getValue();			
			MatchStrength match = _lowestStrength;

			boolean canMatch = false;
			boolean ordered = true;

			// Weakest non-approximate test: at least as many results as users, with any surplus
			// allowed.
			if (counter._accumulated >= counter._total)
			{
				canMatch = true;
			}
			else if (counter._accumulatedUnordered >= counter._total)
			{
				canMatch = true;
				ordered = false; // nested ordering does not match
			}

			if (canMatch)
			{
				addMatch(global, entry.getKey(), match, ordered, counter._size,
							 entry.getValue());
				++matchCount;
			}
		}
		
		return matchCount;
	}
	
	/**
		Tally the match results from this-level to an enclosing level,
		based upon the most recent match agreement at a lower-level
		for each distinct entry.
	*/
	public int tally(ExamineResultImpl<Ver> global, MatchStrength match)
	{
		int matchCount = 0;

		// A strength equal to match also leaves the loop below unrun, so 0 is returned.
		if (_lowestStrength.compareTo(match) > 0)
			return matchCount;   // already completely tallied
		
		TallyPointer tally;
		while (_lowestStrength.compareTo(match) < 0)
		{
			// TALLY_TABLE is indexed by ordinal + 1 of the strength before advancing, and it holds
			// the test for the next strength. NONE selects EXACT, TERTIARY selects APPROX, and
			// APPROXIMATE selects SECONDARY again to produce SECOND_APPROXIMATE. Because
			// _lowestStrength stays below match and the weakest defined strength is
			// APPROX_APPROXIMATE, the index is at most 6.
			tally = TallyPointer.TALLY_TABLE[_lowestStrength._ordinal - MatchStrength.NONE._ordinal];
			boolean tallyPrivate = tally._tallyPrivate;
			
			// Advanced before the nested and private tallies, so both record the new strength and
			// children are tallied up to it.
			_lowestStrength = _lowestStrength.nextWeakest();

			// Without nested subobjects, this level tallies whenever versions are set, regardless
			// of the flag.
			if (_nested == null || _nested.size() <= 0)
			{
				tallyPrivate = _versions != null;
			}
			else
			{
				for (ExamineResultImpl<Ver> subObject : _nested.values())
				{
					// Every child is tallied, without stopping at the first match, so each one
					// advances to the same strength. Children accumulate into this object's
					// counters. A positive count may include versions already matched at a
					// stronger pass.
					if (subObject.tally(this, _lowestStrength) > 0)
					{
						tallyPrivate = true;
					}
				}
			}

			// Compute the matches at this level
			if (tallyPrivate)
			{
				matchCount += tally.tally(this, global);
			}
		}
		
		return matchCount;
	}

	/**
		Get any version whose match has exactly the given strength.
	*/
	public Ver getMatch(MatchStrength match)
	{
		if (_versions == null)
			return null;
		
		for (Map.Entry<Ver, Counter> entry : _versions.entrySet())
		{
			// MatchInfo equality compares only the strength ordinal, so ordered and unordered
			// matches both qualify. HashMap order decides which version is returned.
			if (match.equals(entry.getValue()._match))
				return entry.getKey();
		}
		
		return null;
	}
	
	/**
		Get any database version supported by this sub-element.
	*/
	public Ver getMatch()
	{
		if (_versions == null)
			return null;
		
		for (Map.Entry<Ver, Counter> entry : _versions.entrySet())
		{
			if (entry.getValue()._match != null)
				return entry.getKey();
		}
		
		return null;
	}
	
	/**
		Get database versions having a match in the specified range.
	*/
	public List<Ver> getMatchRange(MatchStrength first, MatchStrength last)
	{
		// Returns null without versions and an empty list when nothing matches. Both ends are
		// inclusive, and first is the stronger, lower ordinal.
		if (_versions == null)
			return null;
		
		List<Ver> results = new ArrayList<Ver>();
		MatchStrength match;
		
		for (Map.Entry<Ver, Counter> entry : _versions.entrySet())
		{
			match = entry.getValue()._match;
			
			if (match != null && match.compareTo(first) >= 0
							  && match.compareTo(last)  <= 0)
			{
				results.add(entry.getKey());
			}
		}
		
		return results;
	}

	/**
		Get database versions having a match in the specified range.
	*/
	public Map<Ver, MatchStrength.MatchInfo> getMatchRange(InclusiveRange matchRange)
	{
		if (_versions == null)
			return null;
		
		Map<Ver, MatchStrength.MatchInfo> results =
			new HashMap<Ver, MatchStrength.MatchInfo>();
			
		MatchStrength.MatchInfo match;
		
		for (Map.Entry<Ver, Counter> entry : _versions.entrySet())
		{
			match = entry.getValue()._match;
			
			if (match != null && matchRange.includes(match))
			{
				results.put(entry.getKey(), match);
			}
		}

		return results;
	}

	/**
		Get the nested match for a particular subobject. Returns <code>null</code>
		if not found.
	*/
	public ExamineResultImpl<Ver> getNested(CollationKey lookup)
	{
		// _nested must exist (see makeNested()). An unknown key gives null.
		return _nested.get(lookup);
	}

	/**
		Get all objects supported by this object that are possibly extra or obsolete
	*/
	public List<Object> getAllExtra()
	{
		// Order of the result: deletion, then extraneous, then extras from nested subobjects.
		List<Object> extras = new ArrayList<Object>();
		
		int extraCount = 0;
		
		if (_deletion != null)
		{
			extras.add(_deletion);
			extraCount = extras.size();
		}
		
		if (_extraneous != null)
		{
			extras.add(_extraneous);
		}
		
		// Nested extras are only collected when this level has no deletion.
		if (_nested != null && extraCount <= 0)
		{
			for (ExamineResultImpl<Ver> subObject : _nested.values())
			{
				extras.addAll(subObject.getAllExtra());
			}
		}
		
		return extras;
	}

	/**
		Get all database objects that may be missing, including nested ones.
	*/
	public List<Object> getAllMissing()
	{
		List<Object> missing = new ArrayList<Object>();

		if (_additions != null)
		{
			missing.addAll(_additions);
		}

		if (_nested != null)
		{
			for (ExamineResultImpl<Ver> subObject : _nested.values())
			{
				missing.addAll(subObject.getAllMissing());
			}
		}

		return missing;
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("< ");
		
		buffer.append(_nestedExtraneous);

		buffer.append(getMatchRange(MatchStrength.ALL_RANGE));
		
		buffer.append('\n');
		buffer.append(_versions);
		buffer.append(" ==> ");

		if (_nested == null)
		{
			buffer.append("null");
		}
		else
		{
			buffer.append('{');
			for (Map.Entry<CollationKey, ExamineResultImpl<Ver>> entry : _nested.entrySet())
			{
				CollationKey key = entry.getKey();
				buffer.append('\n');
				buffer.append(key.getSourceString());
				buffer.append('=');
				buffer.append(entry.getValue());
			}
			buffer.append('}');
		}

		buffer.append(" >\n");
		return buffer.toString();
	}
}
