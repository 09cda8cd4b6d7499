package welredex.ml.design.common.parsesql;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParseUtils
{
	/**
	 * The Pattern is shared; each Quoted gets its own matcher from it.
	 */
	public static final Pattern _quotes = Pattern.compile("['\"]");
	
	/**
	 * Converts the given SQL expression so that it is canonical; that is,
	 * all white space outside of quotes (single or double) is reduced to
	 * a single space, and text matching <code>addlRegex</code> outside of
	 * quotes (e.g. a pattern for comments) is stripped out.
	 * 
	 * @param sql The SQL.
	 * @param addlRegex Pattern to apply in addition to patterns found in
	 * 		  <code>UnquotedCanonicalSql</code>, or <code>null</code> for
	 * 		  no additional pattern matching.
	 * 
	 * @return The canonical SQL.
	 */
	public static String canonicalSql(String sql, String addlRegex)
	{
		if(sql == null)
			return null;
		
		// Quoted returns to the unquoted state through data._unquotedState, so both states and the
		// data must be built for the same sql.
		Quoted quoted = new Quoted(sql);
		UnquotedCanonicalSql unquoted = new UnquotedCanonicalSql(addlRegex, quoted, sql);
		
		CanonicalSqlData data = new CanonicalSqlData(0, unquoted, quoted);
		
		ParseMachine.parse(unquoted, sql, 0, data, null);
		
		// Whitespace runs at either end each become one space, which trim removes. Example: "
		// select   a  " becomes "select a".
		return data._canonicalized.toString().trim();
	}
	
	/**
	 * Returns a pattern that matches the given string literally.  Each
	 * '\E' and a trailing backslash are escaped with a backslash,
	 * and the other parts of the string are enclosed between a \Q and \E.
	 * 
	 * @param unquoted The string to quote.
	 * 
	 * @return The represented quoted string.
	 */
	public static String quotePattern(String unquoted)
	{
		StringBuffer buf = new StringBuffer();
		// Matches every "\E", or a trailing backslash (group 1).
		Pattern p = Pattern.compile("\\\\E|(\\\\)$");
		Matcher m = p.matcher(unquoted);
		int end = 0;
		
		while(m.find(end)) {
			int start = m.start(0);
			
			if(start > end) {
				String seg = unquoted.substring(end, start);
				
				buf.append("\\Q").append(seg).append("\\E");
			}
			
			// Each match is emitted outside \Q...\E with a backslash in front. Example: a\Eb
			// becomes \Qa\E\\E\Qb\E.
			buf.append("\\").append(m.group(0));
			
			end = m.end(0);
		}
		
		int last = unquoted.length();
		
		if(last > end) {
			String seg = unquoted.substring(end, last);
			
			buf.append("\\Q").append(seg).append("\\E");
		}
		
		return buf.toString();
	}
	
	/**
	 * Moves through the string, transitioning into the quoted state if a quote
	 * (single or double, doesn't matter) is found, and out of the quoted state
	 * when another quote of the same type is found.  Thus escaping doesn't
	 * matter; you can have a match like this:
	 * <pre>
	 * 		'This ' 'is' " nutzos!
	 * </pre> 
	 * and it will know that the <code>'is'</code> was quoted, even though it
	 * has single quotes.
	 */
	public static class Quoted extends ParseState
	{
		public Quoted(CharSequence sql)
		{
			// A single slot pointing to itself means that while quoted, the only exit is the next
			// quote character.
			super(_quotes.matcher(sql), new ParseState[1]);
			
			_transitions[0] = this;
		}

		@Override
		public int transition(ParseMachine machine, ParseState from, int match, int pos)
		{
			// from is the unquoted state (group 1) or this state (group 0); either way this is the
			// quote character just matched.
			int start = from._nextMatcher.start(match);
			QuotedData data = (QuotedData)machine._persistent;
			int next = start + 1;

			switch(machine._sql.charAt(start)) {
			case '"':
				// Inside a single-quoted string, a double quote sets this flag to false while
				// _quotedString stays true, so only a quote of the opening type ends the quoted
				// text. Example: 'It"s' stays quoted across the ".
				data._quotedIdentifier = !data.isQuoted();
				break;

			case '\'':
				data._quotedString = !data.isQuoted();
				break;

			default:
				throw new IllegalStateException("Only transition to Quoted ParseState when you match ['\"]");
			}
			
			// Scanning resumes right after the quote character (start + 1).
			if(data.isQuoted()) {
				machine._nextState = this;
			}
			else {
				// The unquoted state returns the end of the quote and makes itself the next state.
				next = data._unquotedState.transition(machine, from, match, pos);
			}
			
			// Called after the flags change, so overrides see the new quoting state.
			data.quotedTransition(start);
			
			return next;
		}
	}
	
	public static abstract class QuotedData implements ParseMachine.PersistentData
	{
		/**
		 * The state with all of the other pattern matching.  Do NOT change
		 * this.
		 */
		public final ParseState _unquotedState;
		
		/**
		 * The state to quote.  Do NOT change this.
		 */
		public final ParseState _quotedState;
		
		/**
		 * Whether we are currently in a quoted string ('').
		 */
		public boolean _quotedString;
		
		/**
		 * Whether we are currently in a quoted identifier ("").
		 */
		public boolean _quotedIdentifier;
		
		public QuotedData(ParseState unquotedState, ParseState quotedState)
		{
			_unquotedState = unquotedState;
			_quotedState = quotedState;
			_quotedString = false;
			_quotedIdentifier = false;
		}
		
		/**
		 * Returns whether we are within quotes.
		 * 
		 * @return <code>true</code> if we are currently in quotes, and
		 * 		   <code>false</code> otherwise.
		 */
		public final boolean isQuoted()
		{
			return _quotedString || _quotedIdentifier;
		}
		
		public void quotedTransition(int startOfQuote)
		{
			// NOP
		}
	}
	
	/**
	 * Used to remove comments and canonicalize sql into a single string with a
	 * single space between each token.  Subclass this to add additional fancy
	 * functionality.
	 */
	public static class CanonicalSqlData extends QuotedData implements ParseMachine.PersistentData
	{
		/**
		 * The canonicalized sql (comments stripped and single spaces between
		 * tokens).
		 */
		public final StringBuffer _canonicalized;
		
		/**
		 * Position after last match.
		 */
		public int _last;
		
		/**
		 * Length of the canonicalized sql when we last added whitespace.
		 */
		public int _ws;
		
		public CanonicalSqlData(int startPos, ParseState unquotedState, ParseState quotedState)
		{
			super(unquotedState, quotedState);
			_last = startPos;
			_canonicalized = new StringBuffer();
			// Starting at -1 lets a leading run of whitespace still add one space, because 0 > -1.
			_ws = -1;
		}
		
		public void finish(ParseMachine machine, int endPos)
		{
			// Flushes the text after the last match to the end of the sql.
			update(machine, null, machine._sql.length());
		}
		
		@Override
		public void quotedTransition(int startOfQuote)
		{
			// NOP
		}
		
		public void resetCanonicalized()
		{
			_canonicalized.setLength(0);
			_ws = -1;
		}

		public void update(ParseMachine machine, ParseState from, int pos)
		{
			// Appends raw text from _last up to the match. Whitespace and comments are dropped by
			// moving _last past them.
			_canonicalized.append(machine._sql.subSequence(_last, pos));
			_last = pos;
		}
	}
	
	/**
	 * Used when not within quotes ('' or "").  Can transition to quoted state
	 * or end state.  Note that matching positions are used, as these states
	 * can push parsing positions forward and backward.
	 */
	public static class UnquotedCanonicalSql extends ParseState
	{
		public UnquotedCanonicalSql(String addlRegex, ParseState quoted, CharSequence sql)
		{
			this(addlRegex, quoted, sql, new ParseState[4]);
		}
		
		protected UnquotedCanonicalSql(String addlRegex, ParseState quoted, CharSequence sql, ParseState[] transitions)
		{
			super(null, transitions);
			
			// Group numbers are the transition indexes: 1 for quotes, 2 for whitespace, 3 for
			// addlRegex, and the ungrouped "$" uses index 0. Alternatives earlier in the regex win
			// at the same position.
			String regex = "$|(['\"])|(\\s+)";
			
			if(addlRegex != null) {
				// The extra regex is wrapped in a group so its alternatives stay inside group 3.
				// Its own groups are numbered from 4 upward, past the array, so they are never
				// used.
				regex += "|(" + addlRegex + ")";
				
				// Without addlRegex, slot 3 stays null and findTransition skips it.
				_transitions[3] = new Comments();
			}
			
			_nextMatcher = Pattern.compile(regex).matcher(sql);
			_transitions[2] = new WhiteSpace();
			_transitions[1] = quoted;
			_transitions[0] = END_STATE;
		}
		
		@Override
		public int transition(ParseMachine machine, ParseState from, int match, int pos)
		{
			// Returns the end of the match; when leaving a quote this is the position just after
			// the closing quote.
			int end = from._nextMatcher.end(match);
			
			machine._nextState = this;
			
			return end;
		}
		
		/**
		 * Eats Comments.  Update position, but don't append to string.
		 */
		private static class Comments extends ParseState
		{
			public Comments()
			{
				super();
			}
			
			/**
			 * @see welredex.ml.design.common.parsesql.ParseState#transition(welredex.ml.design.common.parsesql.ParseMachine, welredex.ml.design.common.parsesql.ParseState, int, int)
			 */
			@Override
			public int transition(ParseMachine machine, ParseState from, int match, int pos)
			{
				CanonicalSqlData data = (CanonicalSqlData)machine._persistent;
				int end = from._nextMatcher.end(match);
				
				// Moving _last past the comment leaves it out of the canonical text.
				data._last = end;
				
				return end;
			}
		}
		
		/**
		 * Appends spaces when white space is found.  Doesn't add a space for
		 * each white space character.
		 */
		private static class WhiteSpace extends ParseState
		{
			public WhiteSpace()
			{
				super();
			}
			
			/**
			 * @see welredex.ml.design.common.parsesql.ParseState#transition(welredex.ml.design.common.parsesql.ParseMachine, welredex.ml.design.common.parsesql.ParseState, int, int)
			 */
			@Override
			public int transition(ParseMachine machine, ParseState from, int match, int pos)
			{
				CanonicalSqlData data = (CanonicalSqlData)machine._persistent;
				int end = from._nextMatcher.end(match);
				
				data._last = end;
				
				if(data._canonicalized.length() > data._ws) {
					/* Add whitespace */
					data._canonicalized.append(' ');
					data._ws = data._canonicalized.length();
				}
				
				return end;
			}			
		}
	}
}
