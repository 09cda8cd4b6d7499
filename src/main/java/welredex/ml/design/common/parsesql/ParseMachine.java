package welredex.ml.design.common.parsesql;

/**
 * Runs a machine of {@link ParseState}s over a character sequence. Each step asks the current
 * state for its next match and transition; transitions move the position and may name the next
 * state. The machine stops at the end of the input, when no match is found, when a state asks it
 * to stop, or, while more input may still arrive, when a state needs more look ahead.
 */
public class ParseMachine
{
	/**
	 * Data carried through one parse.
	 */
	public interface PersistentData
	{
		/**
		 * Called with the start of each match found by <code>from</code>, before its transition.
		 */
		void update(ParseMachine machine, ParseState from, int pos);

		/**
		 * Called once when the parse stops at <code>endPos</code>.
		 */
		void finish(ParseMachine machine, int endPos);
	}

	/** The input. */
	public final CharSequence _sql;

	/** The state the next step starts from; transitions may change it. */
	public ParseState _nextState;

	/** The state the parse was told to return to between statements. */
	public final ParseState _initialState;

	public final PersistentData _persistent;

	/** Set to stop the parse after the current step. */
	public boolean _stop;

	/** Whether the input is complete; when false the machine waits for more instead of ending. */
	public final boolean _endInput;

	protected ParseMachine(ParseState state, CharSequence sql, PersistentData data,
						   ParseState initialState, boolean endInput)
	{
		_sql = sql;
		_nextState = state;
		_persistent = data;
		_initialState = initialState;
		_endInput = endInput;
	}

	/**
	 * Parses complete input from <code>pos</code>.
	 * 
	 * @return The position where the parse stopped.
	 */
	public static int parse(ParseState state, CharSequence sql, int pos,
							PersistentData data, ParseState initialState)
	{
		return parse(state, sql, pos, data, initialState, true);
	}

	/**
	 * Parses from <code>pos</code>, starting in <code>state</code>.
	 * 
	 * @return The position where the parse stopped.
	 */
	public static int parse(ParseState state, CharSequence sql, int pos,
							PersistentData data, ParseState initialState, boolean endInput)
	{
		ParseMachine machine = new ParseMachine(state, sql, data, initialState, endInput);
		while (!machine._stop && pos < sql.length())
			pos = machine._nextState.next(machine, pos, sql.length());
		data.finish(machine, pos);
		return pos;
	}
}
