package welredex.ml.design.common.parsesql;

import java.util.regex.Matcher;

/**
 * State of a parse machine.  To help understand what is going on in these
 * states, realize that a transition is found on the <code>ParseState</code>
 * that holds the next pattern.  In the parse machine, you will in actuality
 * match the "next" patterns on the "previous" states.
 */
public abstract class ParseState
{
	protected static final boolean DEBUG = false;
	
	/**
	 * Transitions to this state signal that the next state is the end of the
	 * input.
	 */
	public static final ParseState END_STATE = new EndState();
	
	/**
	 * The default number of characters needed to be seen ahead of the current
	 * position before any transition can be made from this state.  In other
	 * words, this is the guaranteed number of characters to examine in the
	 * stream that are needed to correctly transition to the next state.  Thus,
	 * we should have seen this many more characters than wanted to consume to
	 * correctly determine which state is next.
	 */
	public static final int DEFAULT_LOOKAHEAD = 16;
	
	/**
	 * A regex that matches the characters to transition from.
	 */
	protected Matcher _nextMatcher;
	
	/**
	 * The number of characters that must be ahead, again, relative to the
	 * current position, in order for this state to find the next state.
	 * <i>Final</i> once set in the constructor.
	 */
	protected int _requiredLookAhead;
	
	/**
	 * The possible states to transition to.
	 */
	protected ParseState[]	_transitions;
	
	/**
	 * Protected constructor to allow subclasses to create their own matchers
	 * and transitions.  Sets up default state for required look ahead.
	 */
	protected ParseState()
	{
		// States built this way have no matcher and no transitions, so they can only be used as
		// transition targets. Calling findMatch, findTransition or next on them throws
		// NullPointerException.
		_requiredLookAhead = DEFAULT_LOOKAHEAD;
	}
	
	/**
	 * Sets up the matcher and transitions, with the default settings for
	 * required look ahead.
	 * 
	 * @param nextMatcher A regular expression that encompasses all possible
	 * 		  transitions out of this state.
	 * @param transitions Each index of the transitions array corresponds to
	 * 		  the group index in the 'next' regex.  Null entries at indexes
	 * 		  above zero are skipped when looking for a transition.
	 */
	public ParseState(Matcher nextMatcher, ParseState[] transitions)
	{
		_nextMatcher = nextMatcher;
		// The array is kept by reference, so a DelayInitParseState can later replace entries in
		// it.
		_transitions = transitions;
		_requiredLookAhead = DEFAULT_LOOKAHEAD;
	}

	/**
	 * Searches for the next match of <code>_nextMatcher</code>, starting at
	 * the given position.
	 * 
	 * @param fromPos The position from which the current state ended the next
	 * 		  transition.
	 * 
	 * @return The position relative the input, or -1 if no match was found.
	 */
	public int findMatch(int fromPos)
	{
		// find(int) resets the matcher before searching, so the group positions read later always
		// come from this search.
		if(!_nextMatcher.find(fromPos))
			return -1;
		
		// This may equal fromPos when the match is zero-width, such as "$".
		return _nextMatcher.start(0);
	}
	
	/**
	 * Searches for a transition using the matched groups to find the correct
	 * transition from the next state.  This is done as follows:  The matched
	 * group begins at 1 and incremented until the group where the matched
	 * pattern begins.  The transition at this group is taken.  If no such
	 * group exists, the transition at index 0 is taken.
	 * 
	 * @param machine The machine to take the transition on.
	 * @param fromPos The position from which the current state begins the
	 * 		  transition attempt.
	 * 
	 * @return The next position in the machine's sql.
	 */
	public int findTransition(ParseMachine machine, int fromPos)
	{
		// start(next) is -1 for groups that did not take part in the match. The lowest numbered
		// non-null group that matched wins.
		for(int next = 1; next < _transitions.length; ++next) {
			if(_transitions[next] != null && _nextMatcher.start(next) >= 0) {
				return _transitions[next].transition(machine, this, next, fromPos);
			}
		}
		
		// The state does not report all possible transitions.  If the state
		// can transition based on the input, include the capture groups;
		// otherwise make sure index 0 maps to exactly one other state.
		if(_transitions[0] == null)
			throw new IllegalStateException("See comments above this line.");
		
		// Index 0 is the fallback when a match was found but no listed group took part, for
		// example the ungrouped "$" alternative.
		return _transitions[0].transition(machine, this, 0, fromPos);
	}
	
	/**
	 * Returns the current matcher that is used to transition out of this
	 * state.
	 * 
	 * @return The matcher used to transition out of this state.
	 */
	final public Matcher getMatcher()
	{
		return _nextMatcher;
	}
	
	/**
	 * Takes the next transition out of this state.
	 * 
	 * @param machine The parse machine.
	 * @param fromPos Previous state's position in the sql.
	 * @param toPos The limit of <code>fromPos</code>.
	 * 
	 * @return The next position in the input.
	 */
	public int next(ParseMachine machine, int fromPos, int toPos)
	{
		/*
		 * The machine stops and waits for more input if all of these
		 * conditions are true:
		 * (1) the matcher has hit the end of the available input
		 * (2) the difference between the start of the found match and the end
		 *     of the available input is less than the required look ahead
		 * (3) the parse machine does not know the end of input for sure
		 */
		int nextPos = findMatch(fromPos);
		
		// With no match the position does not move and the machine stops.
		if(nextPos < 0) {
			machine._stop = true;
			return fromPos;
		}

		// Example: toPos 100, a match at 90 and a look ahead of 16 give 10 < 16. If the matcher
		// hit the end and the input may still grow, the machine stalls and returns max(fromPos,
		// 74), so that region is scanned again once more input arrives.
		final boolean shouldStall = _nextMatcher.hitEnd() && (toPos - nextPos < _requiredLookAhead) && !machine._endInput;
		
		if(shouldStall) {
			machine._stop = true;
			nextPos -= _requiredLookAhead;
			return nextPos < fromPos ? fromPos : nextPos;
		}
		
		// The persistent data sees the match start before any transition moves positions.
		machine._persistent.update(machine, this, nextPos);

		// A match exactly at toPos takes no transition. findTransition reads the groups left by
		// findMatch above, so no other search may run on this matcher in between.
		return nextPos == toPos ? nextPos : findTransition(machine, fromPos);
	}
	
	/**
	 * Returns the minimum number of characters needed to be seen ahead (from
	 * the current position) before transitioning to another state.
	 * 
	 * @return The number of characters.
	 */
	public int requiredLookAhead()
	{
		return _requiredLookAhead;
	}
	
	public String toString()
	{
		// States built with the no-arg constructor have no matcher.
		if(_nextMatcher != null)
			return getClass().getName() + '\n' + _nextMatcher.pattern().pattern();
		else
			return super.toString();
	}
	
	/**
	 * Defines the behavior taken when the machine should transition from this
	 * state.  When the matchers group index is zero, there was a match on the
	 * entire regex given in <code>_nextMatcher</code>.
	 * 
	 * @param machine The parse machine.
	 * @param from The from-state of the transition.
	 * @param match The capture group that was matched, starting at index 0.
	 * 		  Note that index 0 can indicate one of many possibilities.
	 * @param pos The position from the previous state.
	 * 
	 * @return The new location in the string.
	 */
	public abstract int transition(ParseMachine machine,
								   ParseState from,
								   int match,
								   int pos);
	
	/**
	 * Used to signal the parse machine can no longer transition to more states
	 * correctly and no more characters will be consumed.
	 */
	private final static class EndState extends ParseState
	{
		public EndState()
		{
			// NOP
		}

		/**
		 * The machine has reached the end state.  No other transitions are
		 * valid.  The parse stops.  Signals this by returning the end
		 * position of the sql.
		 */
		public int transition(ParseMachine machine,
							  ParseState from,
							  int match,
							  int pos)
		{
			// Jumping to the sql length consumes everything that remains.
			return machine._sql.length();
		}
	}
	
	/**
	 * This state is intended to be used when quickly building state machines
	 * to make complex lists of states.  Note that each state cannot be
	 * initialized before they all exist, and thus all exist but are empty
	 * until tied to other states.  These placeholders can be used initially.
	 * Then, when transitioned to, the <code>initialize</code> method creates
	 * the correct state, which replaces this placeholder for subsequent
	 * transitions.
	 */
	public abstract class DelayInitParseState extends ParseState
	{
		protected ParseState _initialized;
		
		/**
		 * This is an inner class, so each instance needs an enclosing ParseState.
		 */
		public DelayInitParseState(ParseState[] states)
		{
			_initialized = null;
		}
		
		/**
		 * Creates and initializes the state that this placeholder stands for.
		 * 
		 * @return The initialized state.
		 */
		public abstract ParseState initialize();
		
		@Override
		public int transition(ParseMachine machine,
							  ParseState from,
							  int match,
							  int pos)
		{
			// initialize() runs at most once per placeholder; later calls reuse the cached state.
			if(_initialized == null)
				_initialized = initialize();
			
			// Replace our state used to transition to us, with the initialized
			// state for subsequent transitions.
			from._transitions[match] = _initialized;
			
			// The original from and match are passed on, so the initialized state reads the same
			// match the placeholder was given.
			return _initialized.transition(machine, from, match, pos); 
		}
	}
}
