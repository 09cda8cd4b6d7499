/*
 * Sets up a SimpleConnectionWriter for DB2 scripts. It teaches the shared _meta parser the DB2
 * comment openers and makes a "quit" token be ignored. The "!" token is sent to an ExecuteBatch
 * over a SystemState. Statements split at a separator that ends a line, a tilde by default.
 */
package welredex.ml.system.installupgrade;

import welredex.ml.design.common.parsesql.ParseState;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class Db2ConnectionWriter extends SimpleConnectionWriter {
	public static final String _quit = "quit";
	public static final String _system = "!";
	public static final String _db2SeparatorPattern = "(?m:~\\s*$)";
	public static final String _db2Tilde = "~";
	public static final String [] _db2CommentTerminators = {"(?m:$)", "\\*/"};
	public static final String _db2CommentPattern = "//|--|/\\*|(?m:^\\s*)connect to ";
	public static final String [] _db2CommentMapFrom = {"//", "--", "/*", "connect to" };
	public static final int [] _db2CommentMapTo = { 0, 0, 1, 0 };

 	/**
 	 * With sep ";" the pattern becomes "(?m:;\s*$)", so a semicolon followed by optional blanks at
 	 * a line end splits statements.
 	 */
 	public void setSeparator( String sep ) {
		// Substitute the given separator for the placeholder in the separator pattern
		setSeparatorPattern(_db2SeparatorPattern.replace( _db2Tilde, sep ));
	}

	public Db2ConnectionWriter(Connection con, boolean throwOnError) {
		super( con, throwOnError );
	    Map<String,MetaSqlParser.CommentState> knownCommentStops = new HashMap<String,MetaSqlParser.CommentState>();
	    MetaSqlParser.CommentState [] allCommentStops = new MetaSqlParser.CommentState[_db2CommentTerminators.length];
	    for(int i = 0; i < allCommentStops.length; ++i) {
	     	// One CommentState is built per terminator, so openers mapped to the same index share
	     	// it.
	     	allCommentStops[i] = new MetaSqlParser.CommentState(Pattern.compile(_db2CommentTerminators[i]));
	    }
	    for(int i = 0; i < _db2CommentMapFrom.length; ++i) {
	     	knownCommentStops.put(_db2CommentMapFrom[i], allCommentStops[_db2CommentMapTo[i]]);
	    }
	    MetaSqlParser.TransitionPair trpr = new MetaSqlParser.TransitionPair(_db2CommentPattern, new MetaSqlParser.CommentTran(knownCommentStops), MetaSqlParser.SqlState.COMMENTS);
	    _meta.insertTransitionSql(trpr);
	    _meta.insertTransition(_quit, MetaSqlParser.IgnoreToken.INSTANCE);
	    SimpleConnectionWriter.SystemState sys = new SimpleConnectionWriter.SystemState(_meta, this);
	    ParseState cmd = new MetaSqlParser.ExecuteBatch(sys);
	    _meta.insertTransition(_system, cmd);
	    setSeparatorPattern(_db2SeparatorPattern);
	    _meta.transition(null, null, 0, 0);
	}
}
