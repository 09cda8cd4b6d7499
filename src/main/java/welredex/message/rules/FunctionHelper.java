/*
 * Validates and renders the embedded functions dateadd, substring, length, datepart and datetime
 * as SQL text, using output templates read from the given Properties with built-in defaults. Both
 * entry points lowercase the function name and look up a stateless handler in a shared map. An
 * unknown name passes checkArguments but makes translate return false, leaving rendering to the
 * caller. Handlers render each argument with the supplied ExpressionNodeUnparser and put it in
 * place of the %n placeholders of the template. translate expects checkArguments to have accepted
 * the same argument list first, since several handlers cast or index arguments without checking.
 */
package welredex.message.rules;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FunctionHelper is a helper which provides some utility methods to evaluate the
 * sybase embedded functions.
 *
 * In QA, we provide such embedded functions:
 *
 * . dateadd()
 * . substring()
 * . length()
 * . datepart()
 * . datetime()
 *
 * This utility class provides the translation from sybase database methods to those
 * for non-sybase database for the above mentioned functions.
 *
 * */
class FunctionHelper {

	/**
	 * Keyed by lowercase name, so every lookup lowercases the name first; the handlers hold no
	 * state and are shared by all callers.
	 */
	private static HashMap functions;
	static {
		functions = new HashMap();
		functions.put("dateadd",   new DateAddFunction());
		functions.put("substring", new SubstringFunction());
		functions.put("length",    new LengthFunction());
		functions.put("datepart",  new DatePartFunction());
		functions.put("datetime",  new DateTimeFunction());
	}
	/**
	 * Date parts accepted as the first argument of dateadd and datepart, compared after
	 * lowercasing; datepart also accepts weekday and dayofyear.
	 */
	private static HashSet dateParts;
	static {
		dateParts = new HashSet();
		dateParts.add("year");
		dateParts.add("quarter");
		dateParts.add("month");
		dateParts.add("week");
		dateParts.add("day");
		dateParts.add("hour");
		dateParts.add("minute");
		dateParts.add("second");
	}

	/**
	 * Returns true for names with no handler, so only the five known functions have their
	 * arguments checked.
	 */
	static boolean checkArguments(String name, Vector args){
		name = name.toLowerCase();
		Function ft = (Function)functions.get(name);
		if(ft == null){
			return true;
		}
		return ft.checkArguments(args);
	}

	/**
	 * Returns false without touching buf when no handler exists; otherwise returns the handler's
	 * result, which for the date functions is false when no template entry matches.
	 */
	static boolean translate(String name, Properties props, Vector args, StringBuffer buf, ExpressionNodeUnparser npu){
		name = name.toLowerCase();
		Function ft = (Function)functions.get(name);
		if(ft == null){
			return false;
		}
		return ft.translate(props, args, buf, npu);
	}

	private interface Function{
		public boolean checkArguments(Vector args);
		public boolean translate(Properties props, Vector args, StringBuffer buf, ExpressionNodeUnparser npu);
	}

	private static class DateAddFunction implements Function{

		//Signature: dateadd(date_part_string,numeric_expression, date_expression)
		public boolean checkArguments(Vector args){
			// dateadd needs exactly three arguments, and the first must be a bare identifier such
			// as month rather than a quoted string or an expression.
			if(args.size() != 3) {
				return false;
			}
			if(!(args.get(0) instanceof ExpressionNode.IdentifierNode)){
				return false;
			}
			String dp = ((ExpressionNode.IdentifierNode)args.get(0)).value.toLowerCase();
			if(!dateParts.contains(dp)) {
				return false;
			}
			return true;
		}

		public boolean translate(Properties props, Vector args, StringBuffer buf, ExpressionNodeUnparser npu){
			// The default template has only an any: entry, so every date part renders as
			// dateadd(part, n, date).
			return translateDateFunction(props.getProperty("welredex.qa.db.dateAddMethod", "any:dateadd(%1, %2, %3)"), args, buf, npu);
		}
	}

	private static class SubstringFunction implements Function{

		//Signature: substring(expression, starting_position,
		//                               length)
		public boolean checkArguments(Vector args){
			if(args.size() != 3) {
				return false;
			}
			return true;
		}

		public boolean translate(Properties props, Vector args, StringBuffer buf, ExpressionNodeUnparser npu){
			// Placeholders %1 to %3 take the unparsed expression, start and length, in that order.
			String tmp = props.getProperty("welredex.qa.db.substringFunction", "substring(%1, %2, %3)");
			String[] vals = new String[args.size()];
			for(int i = 0; i < args.size(); i ++) {
				StringBuffer b = new StringBuffer();
				npu.unparse((ExpressionNode)args.get(i), b);
				vals[i] = b.toString();
			}
			// Substitution is done in one pass: with arguments name, 1 and 3 the default gives
			// substring(name, 1, 3), and text inserted for one placeholder is not scanned again.
			tmp = replaceArgs(tmp, vals);
			buf.append(tmp);
			return true;
		}
	}

	private static class LengthFunction implements Function{

		//Signature: length(char_expression)
		public boolean checkArguments(Vector args){
			if(args.size() != 1){
				return false;
			}
			return true;
		}

		public boolean translate(Properties props, Vector args, StringBuffer buf, ExpressionNodeUnparser npu){
			// The default renders length(x) as char_length(x); a template may use %1 more than
			// once.
			String tmp = props.getProperty("welredex.qa.db.lengthFunction", "char_length(%1)");
			StringBuffer b = new StringBuffer();
			npu.unparse((ExpressionNode)args.get(0), b);
			// quoteReplacement keeps any $ or backslash in the argument text literal instead of
			// reading it as a group reference.
			tmp = tmp.replaceAll("%1", Matcher.quoteReplacement(b.toString()));
			buf.append(tmp);
			return true;
		}
	}

	private static class DatePartFunction implements Function{

		//Signature: datepart(date_part_string, date_expression)
		public boolean checkArguments(Vector args){
			if(args.size() != 2){
				return false;
			}
			if(!(args.get(0) instanceof ExpressionNode.IdentifierNode)){
				return false;
			}
			String dp = ((ExpressionNode.IdentifierNode)args.get(0)).value.toLowerCase();
			if(dateParts.contains(dp)) {
				return true;
			}
			// weekday and dayofyear are valid for datepart only; dateadd rejects them.
			if(dp.equals("weekday")) {
				return true;
			}
			if(dp.equals("dayofyear")) {
				return true;
			}
			return false;
		}

		public boolean translate(Properties props, Vector args, StringBuffer buf, ExpressionNodeUnparser npu){
			String dp = ((ExpressionNode.IdentifierNode)args.get(0)).value.toLowerCase();
			String tmp = props.getProperty("welredex.qa.db.datePartMethod", "any:datepart(%1, %2)");
			// Each branch selects the template entry by the lowercase part name followed by a
			// colon, and falls back to the any: entry.
			if(dateParts.contains(dp)) {
				return translateDateFunction(tmp, args, buf, npu);
			}
			if(dp.equals("weekday")) {
				return translateDateFunction(tmp, args, buf, npu, "weekday:");
			}
			if(dp.equals("dayofyear")) {
				return translateDateFunction(tmp, args, buf, npu, "dayofyear:");
			}
			return false;
		}
	}

	private static class DateTimeFunction implements Function{

		//Signature: datetime(date_expression)
		public boolean checkArguments(Vector args){
			if(args.size() != 1){
				return false;
			}
			return true;
		}

		public boolean translate(Properties props, Vector args, StringBuffer buf, ExpressionNodeUnparser npu){
			String tmp = props.getProperty("welredex.qa.db.datetimeConvertMethod", "datetime(%1)");
			StringBuffer b = new StringBuffer();
			npu.unparse((ExpressionNode)args.get(0), b);
			tmp = tmp.replaceAll("%1", Matcher.quoteReplacement(b.toString()));
			buf.append(tmp);
			return true;
		}
	}

	/**
	 * Builds the entry prefix from the lowercased first argument, so Month becomes month:.
	 */
	private static boolean translateDateFunction(String func, Vector args, StringBuffer buf, ExpressionNodeUnparser npu){
		String dp_val = ((ExpressionNode.IdentifierNode)args.get(0)).value.toLowerCase();
		return translateDateFunction(func, args, buf, npu, dp_val + ":");
	}

	private static boolean translateDateFunction(String func, Vector args, StringBuffer buf, ExpressionNodeUnparser npu, String dp_val){
		// The template is a semicolon-separated list of prefix:text entries, and the specific part
		// is tried before any:. With part month and template week:W(%3);any:dateadd(%1, %2, %3),
		// no month: entry exists, so the any: text is used.
		String[] tmps = func.split(";");
		if(translateDateFunction(tmps, args, buf, npu, dp_val)) {
			return true;
		}
		if(translateDateFunction(tmps, args, buf, npu, "any:")) {
			return true;
		}
		return false;
	}

	/**
	 * The first entry whose prefix matches wins, and any later entry with the same prefix is
	 * ignored.
	 */
	private static boolean translateDateFunction(String[] tmps, Vector args, StringBuffer buf, ExpressionNodeUnparser npu, String dp_val){
		for(int i = 0; i < tmps.length; i ++){
			if(tmps[i].startsWith(dp_val)){
				// %1 gets the identifier exactly as written, keeping its case, while %2 onward
				// each get the matching later argument in unparsed form.
				String s = tmps[i].substring(dp_val.length()).replaceAll("%1", Matcher.quoteReplacement(((ExpressionNode.IdentifierNode)args.get(0)).value));
				for(int j = 1; j < args.size(); j ++) {
					String ss = npu.unparse((ExpressionNode)args.get(j));
					s = s.replaceAll("%" + (j + 1), Matcher.quoteReplacement(ss));
				}
				buf.append(s);
				return true;
			}
		}
		return false;
	}

	private static String replaceArgs(String tmpl, String[] vals){
		// Only single-digit placeholders match, so %12 is read as %1 followed by a literal 2.
		Matcher m = Pattern.compile("%(\\d)").matcher(tmpl);
		StringBuffer sb = new StringBuffer();
		while(m.find()){
			int idx = Integer.parseInt(m.group(1)) - 1;
			// A placeholder outside the value range, such as %0, or %4 when there are three
			// values, is left as written.
			String r = (idx >= 0 && idx < vals.length) ? vals[idx] : m.group();
			m.appendReplacement(sb, Matcher.quoteReplacement(r));
		}
		m.appendTail(sb);
		return sb.toString();
	}

}
