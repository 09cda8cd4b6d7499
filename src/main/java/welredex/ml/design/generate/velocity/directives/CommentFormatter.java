package welredex.ml.design.generate.velocity.directives;

import welredex.ml.design.common.ObjectHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * <p>
 * Formats a comment into a multiple line representation using given
 * settings.  The settings consist of the string to begin and end the comment,
 * the line starting string, the max length of a line, and whether to center
 * the text on a line or not.
 * </p>
 * <p>
 * Extra spaces are removed only when a wrap occurs otherwise they are
 * maintained in the comment.  A wrap occurs at a newline or before a word
 * once the current line exceeds the max line length.
 * </p>
 */
public class CommentFormatter
{
	/**
	 * Gets the cached formatter for the given settings, creating it if
	 * necessary.
	 * 
	 * @param startComment
	 *     The string used to begin a comment.
	 * @param beginLine
	 *     The string used at the beginning of each line.
	 * @param endComment
	 *     The string used to end a comment.
	 * @param lineSize
	 *     The maximum length in characters of a line.
	 * @param centerLines
	 *     If true then each line will be separately centered.
	 * @return
	 *     The formatter for the given settings.
	 */
	public static synchronized CommentFormatter getCommentFormatter(String startComment,
			String beginLine, String endComment, int lineSize,
			boolean centerLines)
	{
		CommentFormatProperties properties = null;
		CommentFormatter formatter = null;
		
		properties = new CommentFormatProperties(
				startComment, beginLine, endComment, lineSize, centerLines);
		
		// _formatters must be declared before DEFAULT_SQL_COMMENT_FORMATTER, because that field's
		// initializer calls this method during class initialization. synchronized guards the
		// shared map.
		formatter = CommentFormatter._formatters.get(properties);
		
		if(formatter == null)
		{
			formatter = new CommentFormatter(properties);
			CommentFormatter._formatters.put(properties, formatter);
		}
		
		return formatter;
	}
	
	/**
	 * Constructs a new <code>CommentFormatter</code> with the given
	 * comment properties.
	 * 
	 * @param commentProperties
	 *     The comment settings to use.
	 */
	protected CommentFormatter(CommentFormatProperties commentProperties) 
	{      
		this._cp = commentProperties;
	}

	/**
	 * Localizes and formats a comment into a <code>String</code> suitable
	 * for display.
	 * 
	 * @param comment
	 * 		The resource key of the comment to format.
	 * @param args
	 * 		The parameters used to format the localized comment.
	 * @return
	 * 		The formatted comment.
	 */
	public String makeComment(String comment, Object... args)
	{
	    // A missing key propagates as MissingResourceException before any formatting happens.
	    return this.formatComment(Localize.localizeComment(comment, args));
	}
	
	/**
	 * Formats a given comment into a <code>String</code> suitable for display.
	 * 
	 * @param comment
	 * 		A <code>Mobilink</code> comment.
	 * @return
	 * 		The formatted comment. 
	 */
	protected String formatComment(String comment) 
	{
		StringBuilder result = new StringBuilder(comment.length());    
		StringBuilder line = new StringBuilder(this._cp._lineSize);
		// With returnDelims set to true, each delimiter comes back as its own one-character token,
		// so spacing inside a line is kept.
		StringTokenizer tokens = new StringTokenizer(comment," \t\f\n\r", true);
	        
		boolean isSingleLine = true;
	        
		// Keep track of how many characters are on the current line.  We start
		// with the length of the starting comment string because here our
		// original string includes another that is yet to be included in the
		// result.
		
		int numChars = this._cp._startComment.length();
		
		try 
		{
			while (tokens.hasMoreTokens()) 
			{
				// Get the next word or delimiter of the comment.
	                
				String token = tokens.nextToken();
	        
				while("\n\r".indexOf(token) != -1 
						|| numChars > this._cp._lineSize) 
				{
					// The first overflow writes no line. It only switches to multi-line mode and
					// adjusts the count, because the start string moves to its own line. With the
					// default settings, 85 becomes 85 - 4 + 3 = 84.
					if (numChars > this._cp._lineSize && isSingleLine)
					{
						// The first line breaches the max line length; the
						// comment becomes multi-line and the start comment
						// string moves to its own line.
						
						numChars = numChars 
								- this._cp._startComment.length()
								+ this._cp._beginLine.length();
						isSingleLine = false;
						break;
					}
					else 
					{
						boolean afterNewline = false;
						
						if ("\n\r".indexOf(token) != -1) 
						{
							// A newline ends the current line; continue with
							// the token following it.
						
							boolean wasReturn = token.equals("\r");
							token = tokens.nextToken();
							if (wasReturn && token.equals("\n"))
							{
								token = tokens.nextToken();
							}
							afterNewline = true;
						}
		
						isSingleLine = false;
						// Each new line starts counting from the length of the line prefix.
						numChars = this._cp._beginLine.length();
						
						// If this formatter centers its text then be sure to do so.
						
						result.append(this.formatLine(line.toString()));
						line.setLength(0);
						result.append("\n");
		
						// The new line will begin with the line string.
		
						result.append(this._cp._beginLine);
							
						// Leading whitespace is dropped after a wrap, but kept after an explicit
						// newline.
						if(!afterNewline && " \t\f".indexOf(token) != -1) 
						{
							// Skip any other preceeding whitespace.
							
							do {
								token = tokens.nextToken();
							}
							while(" \t\f".indexOf(token) != -1);    
						}
					}
				}
	        	
				// Accumulate the line length.

				numChars += token.length();
		
				// Add the token to the current line.
	        		        
				line.append(token);
			}
		}
		catch(NoSuchElementException x) 
		{
			// Reached end  of string so leave
			// loop and return result.
		}
		
		// Whatever is left in the current line is flushed after the tokens run out.
		result.append(this.formatLine(line.toString()));
		
		if(isSingleLine) 
		{
			// A single-line comment is start, text and end on one line, followed by a newline.
			result.append(this._cp._endComment);
			result.append("\n");
			result.insert(0, this._cp._startComment);
		}
		else 
		{
			result.append("\n");
			result.append(this._cp._endComment);
			result.append("\n");
			// A multi-line comment puts the start string alone on the first line and the end
			// string alone on the last line.
			result.insert(0, this._cp._startComment + "\n" + this._cp._beginLine);
		}
		
		return result.toString();
	}
	
	protected String formatLine(String line)
	{        
		if(this._cp._centerLines) 
		{
			// Specify that the new line should be centered.  THe new center
			// will be  (lineLength - len(beginLine) - len(trimmedLine)) / 2.
		
			line = line.trim();
			// With a line size of 80, a 3-character prefix and a 27-character line, the pad is (80
			// - 3 - 27) / 2 = 25. A line too long for the space gets a negative pad, so no spaces
			// are added.
			int pad = (this._cp._lineSize - this._cp._beginLine.length() 
					- line.length()) / 2;
	        
			StringBuffer s = new StringBuffer(pad + line.length());
	        
			for(int x = 0; x < pad; x++) s.append(" ");
			
			s.append(line);
			line = s.toString();
		}

		return line;
	}
	
	protected static class CommentFormatProperties
	{
		protected CommentFormatProperties(String commentBegin, 
	    		String beginLine, String commentEnd, 
	    		int lineSize, boolean centerLines)
		{
			// Nulls are rejected up front so that equals and hashCode can dereference every field.
			if(commentBegin == null)
			{
				throw new NullPointerException("startComment cannot be null.");
			}
			
			if(beginLine == null)
			{
				throw new NullPointerException("beginLine cannot be null.");
			}
			
			if(commentEnd == null)
			{
				throw new NullPointerException("endComment cannot be null.");
			}
			
			this._startComment = commentBegin;
			this._beginLine = beginLine;
			this._endComment = commentEnd;
			this._lineSize = lineSize;
			this._centerLines = centerLines;
		}
		
		public boolean equals(Object value)
		{
			if(value == this)
			{
				return true;
			}
			
			if(!(value instanceof CommentFormatProperties))
			{
				return false;
			}
			
			CommentFormatProperties that = (CommentFormatProperties) value;
			
			// All five settings together form the cache key in _formatters.
			return this._startComment.equals(that._startComment)
					&& this._beginLine.equals(that._beginLine)
					&& this._endComment.equals(that._endComment)
					&& this._lineSize == that._lineSize
					&& this._centerLines == that._centerLines;
		}
		
		public int hashCode()
		{
			// This must cover the same fields as equals, or cached formatters would not be found.
			int code = 17;
			code = ObjectHelper.hashCode(code, this._startComment);
			code = ObjectHelper.hashCode(code, this._beginLine);
			code = ObjectHelper.hashCode(code, this._endComment);
			code = ObjectHelper.hashCode(code, this._lineSize);
			code = ObjectHelper.hashCode(code, this._centerLines);
			
			return code;
		}
		
		protected final String _startComment;
		public final String _beginLine;
		protected final String _endComment;
		protected final int _lineSize;
		protected final boolean _centerLines;
	}
	
	/** The cache of known formatter instances by comment properties. */
	private static final Map<CommentFormatProperties, CommentFormatter> 
			_formatters
			= new HashMap<CommentFormatProperties, CommentFormatter>();
	
	/** The formatter to use with the default SQL comment style. */
	public static final CommentFormatter DEFAULT_SQL_COMMENT_FORMATTER 
			= CommentFormatter.getCommentFormatter(
					"/*- ", " * ", " */", 80, false);
	
	/** The comment formatter properties being used for this instance. */
	protected final CommentFormatProperties _cp;
}
