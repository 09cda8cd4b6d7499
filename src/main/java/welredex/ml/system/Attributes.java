/*
 * Records which versions go with each pair of table and procedure counts, and appraises a newly
 * observed pair against them. AttributesImpl is filled either by insertPair or by parsing text in
 * fromReader, and toStream writes the same line format back out. Each pair is kept as an IntPair
 * key in _counts, whose value is a set of MLVersion, while _least holds the component-wise minimum
 * of all pairs seen. assess first compares against _least, then looks up the exact pair. The
 * latest version and a collation strength value travel alongside, read from an optional keyed
 * section after the data lines.
 */
package welredex.ml.system;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.text.CollationKey;
import java.text.Collator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public interface Attributes {
    public Appraisal appraise(int tables, int procs);
    public Assessment assess(int tables, int procs);
    public int getCollationStrength();
    public void toStream(PrintStream out) throws UnsupportedOperationException;
    public Version getLatest();
    public void setLatest(Version latest);

    public abstract class AbstractAttributes implements Attributes {
	// Provide a default implementation that ensures 'appraise' and 'assess'
	// agree.
	public Appraisal appraise(int t, int p) {
	    // Routing appraise through assess keeps both answers consistent, so a subclass only has to
	    // supply assess.
	    return assess(t, p)._appraisal;
	}
    }

    public class AttributesImpl extends AbstractAttributes {
        //    holds a mapping from a number of tables and procs to a set of versions
        public AttributesImpl() {
            // Defaults to 1; the parsing constructor uses the same default when no
            // case-insensitive key was read.
            _caseInsensitive = 1;
            // Starting at MAX_VALUE lets the first insertPair replace both components through
            // minElements; until then nearly every pair falls below it and gets NO_MATCH.
            _least = new IntPair(Integer.MAX_VALUE, Integer.MAX_VALUE);
            _counts = new HashMap();
            // -1.-1.-1 placeholder that insertPair's compareTo check can replace with the first
            // version inserted.
            _latest = new VersionImpl(-1, -1, -1);
        }

        public Assessment assess(int tables, int procs) {
            // A pair below the minimum in either component cannot match anything. Example: with
            // _least (3,2), (5,1) gives NO_MATCH because 1 < 2, while (5,4) with no entry gives
            // POSSIBLE_NONEXACT_MATCH.
            if (tables >= _least._tables && procs >= _least._procs) {
                final IntPair t = new IntPair(tables, procs);
                // The set returned in the Assessment is the one held in _counts, not a copy.
                Set versions = (Set) _counts.get(t);
		if (versions == null) {
		    return new Assessment(Appraisal.POSSIBLE_NONEXACT_MATCH, null);
		} else {
		    return new Assessment(Appraisal.POSSIBLE_EXACT_MATCH, versions);
		}
	    } else {
		return new Assessment(Appraisal.NO_MATCH, null);
	    }
	}		    

	public int getCollationStrength() { return _caseInsensitive; }

	public Version getLatest() { return _latest; }

        public void insertPair(int tables, int procs, MLVersion version) {
            IntPair t = new IntPair(tables, procs);
            // Keeps the component-wise minimum: after (4,9) and (6,2), _least is (4,2), a pair
            // that need not have been inserted itself.
            _least = _least.minElements(t);

	    // Only a version that compares greater replaces _latest, so it ends as the greatest
	    // version inserted.
	    if (_latest.compareTo(version) < 0) _latest = version;
            
	    insertVersion(_counts, t, version);
        }

	public void setLatest(Version latest) { _latest = latest; }

        /**
         * Writes one line per pair and version: tables, procs, the version's major, minor and
         * revision, then the consolidated version's three numbers, so every data line has the
         * 8-field form fromReader accepts.
         */
        public void toStream(PrintStream out) {
            for (Iterator it = _counts.entrySet().iterator(); it.hasNext(); ) {
                final Map.Entry entry = (Map.Entry) it.next();
                final IntPair t = (IntPair) entry.getKey();
                for (Iterator jIt = ((Set)entry.getValue()).iterator(); jIt.hasNext(); ) {
                    MLVersion v = (MLVersion) jIt.next();
                    out.print(t._tables);
                    out.print(" " + t._procs);
                    Version vv = (Version)v;
                    out.print(" " + vv.getMajor());
                    out.print(" " + vv.getMinor());
                    out.print(" " + vv.getRevision());
                    vv = v.getConsolidated();
                    out.print(" " + vv.getMajor());
                    out.print(" " + vv.getMinor());
                    out.println(" " + vv.getRevision());
                }
            }

	    // The "1" in this marker is what tells fromReader that keyed lines follow.
	    out.println("end 1");
	    out.print("case-insensitive "); out.println(_caseInsensitive);
	    out.print("latest ");
	    out.print(_latest.getMajor() + " ");
	    out.print(_latest.getMinor() + " ");
	    out.println(_latest.getRevision());

	    out.println("end");
        }

        public static AttributesImpl fromReader(BufferedReader reader)
	{
            // Running minima over the data lines, playing the same role as _least in insertPair.
            int l = Integer.MAX_VALUE;
            int p = Integer.MAX_VALUE;
            Map counts = new HashMap();
	    VersionImpl latest = null;
            try {
		String line = null;
		String [] parsed = new String[0];
                final Pattern regex = Pattern.compile("[ \t]+");
		// Reads until a line splits into at least one field; input that ends first gives null.
		while (parsed.length == 0) {
		    line = reader.readLine();	             // null at end of input
		    if (line == null) return null;
		    parsed = regex.split(line);
		}

		// An optional header of exactly three fields is the latest version; any other first line
		// stays in line and is processed as data below.
		if (parsed.length == 3) { // latest major, minor, revision
		    latest = new VersionImpl(Integer.parseInt(parsed[0]),
							  Integer.parseInt(parsed[1]),
							  Integer.parseInt(parsed[2]));
		    line = reader.readLine();
		}

		// Only 5- or 8-field lines are data; other lines are skipped. Example: "3 2 9 0 1" stores
		// version 9.0.1 with no consolidated version under pair (3,2), and three more numbers
		// would become its consolidated version.
		while (line != null && !line.startsWith("end")) {
                    parsed = regex.split(line);
                    if (parsed.length == 0 || (parsed.length != 5 && parsed.length != 8)) {
                        line = reader.readLine();
                        continue;
                    }
                    int tables = Integer.parseInt(parsed[0]);
                    int procs  = Integer.parseInt(parsed[1]);
                    if (tables < l) l = tables;
                    if (procs < p) p = procs;
                    final IntPair t = new IntPair(tables, procs);

                    final int major = Integer.parseInt(parsed[2]);
                    final int minor = Integer.parseInt(parsed[3]);
                    final int revision = Integer.parseInt(parsed[4]);
                    final VersionImpl v = new VersionImpl(major, minor, revision);
		    VersionImpl c = null;
		    // consolidated
		    if (parsed.length == 8) {
			final int major2 = Integer.parseInt(parsed[5]);
			final int minor2 = Integer.parseInt(parsed[6]);
			final int revision2 = Integer.parseInt(parsed[7]);
			c = new VersionImpl(major2, minor2, revision2);
                    }
                    insertVersion(counts, t, new MLVersion(v, c));
		    line = reader.readLine();
                }
		// Input that ends without an "end" line is rejected as a whole, not returned partially.
		if (line == null) return null;
                final IntPair t = new IntPair(l, p);
		// The keyed section is read only if the end line contains a "1" anywhere; otherwise the
		// header version, if any, is the latest and the strength keeps its default.
		if (line.indexOf("1") == -1) { // if there are no comments...
		    // ...exit; there are no keyed fields.
		    return new AttributesImpl(t, counts, latest);
		}

		line = reader.readLine();

		// comments/name/value pairs begin
		// keys are matched loosely through a collator rather than a regexp.
		Collator collator = Collator.getInstance();
		// SECONDARY strength ignores case differences, so "Latest" and "latest" produce equal
		// collation keys and find the same parser.
		collator.setStrength(Collator.SECONDARY);

		Map parsers = new HashMap();
		// Each parser checks the field count and returns null on a mismatch; a number that does
		// not parse ends the whole read through the catch below.
		parsers.put(collator.getCollationKey("latest"),
			    new NameParser() {
				public Object parse(String [] line) {
				    if (line.length != 4) return null;
				    return new VersionImpl(Integer.parseInt(line[1]),
								    Integer.parseInt(line[2]),
								    Integer.parseInt(line[3]));
				}
			    });
		parsers.put(collator.getCollationKey("case-insensitive"), new NameParser() {
			    public Object parse(String [] line) {
				if (line.length != 2) return null;
				return new Integer(line[1]);
			    }
			});

		Map comments = new HashMap();
		// Seeded with the header version so it survives when no "latest" line appears; a later
		// "latest" line replaces it, and a malformed one replaces it with null.
		comments.put(collator.getCollationKey("latest"), latest);
		while (line != null && !line.startsWith("end")) {
		    parsed = regex.split(line);
		    if (parsed.length == 0) {
			line = reader.readLine();
			continue;
		    }

		    CollationKey k = collator.getCollationKey(parsed[0]);
		    NameParser parser = (NameParser)parsers.get(k);
		    Object value = null;
		    if (parser != null) value = parser.parse(parsed);
		    // Keys without a parser are stored with a null value and never read back.
		    comments.put(k, value);
		    line = reader.readLine();
		}
		if (line == null) return null;

		return new AttributesImpl(t, counts, (Version)comments.get(collator.getCollationKey("latest")),
					  (Integer)comments.get(collator.getCollationKey("case-insensitive")));
            } catch (IOException e) {
		return null;
	    } catch (NumberFormatException e) {
		return null;
	    }
        }

        public static AttributesImpl fromStream(InputStream in) {
            // InputStreamReader without a charset decodes with the platform default.
            return fromReader(new BufferedReader(new InputStreamReader(in)));
        }

        /**
         * Creates the set on first use for a pair and adds to it after that; duplicate versions
         * collapse according to MLVersion equality.
         */
        private static void insertVersion(Map counts, IntPair t, MLVersion v) {
            Set set = (Set) counts.get(t);
            if (set == null) set = new HashSet();
            set.add(v);
            counts.put(t, set);
        }

	private static interface NameParser {
	    public Object parse(String [] line);
	}
	private static class IntPair {
	    public IntPair(int tables, int procs) {_tables = tables; _procs = procs;}
	    public int hashCode() {return _tables * Integer.MAX_VALUE ^ _procs * 0x3FFFFFFF;}
	    public boolean equals(Object other) {
		IntPair rhs = (IntPair)other;
		return _tables == rhs._tables && _procs == rhs._procs;
	    }

	    /**
	     * Returns this or that when one dominates in both components; otherwise builds a new pair
	     * mixing the smaller components.
	     */
	    public IntPair minElements(IntPair that) {
		int tc = _tables - that._tables;
		int pc = _procs - that._procs;
		if (tc <= 0 && pc <= 0) return this;
		if (tc >= 0 && pc >= 0) return that;
		int p = (pc < 0) ? _procs : that._procs;
		int t = (tc < 0) ? _tables : that._tables;
		return new IntPair(t, p);
	    }
	    public final int _tables, _procs;
	    };

        private Map _counts;
        private IntPair _least;
        private int _caseInsensitive;
	private Version _latest;

	/**
	 * A null strength, meaning no valid case-insensitive line was parsed, falls back to 1.
	 */
	private AttributesImpl(IntPair t, Map l, Version latest, Integer caseInsensitive) {
	    _caseInsensitive = (caseInsensitive == null) ? 1 : caseInsensitive.intValue();
	    _least = t;
	    _counts = l;
	    _latest = latest;
	}
        private AttributesImpl(IntPair t, Map l, Version latest) {
	    _caseInsensitive = 1;
            _least = t;
            _counts = l;
	    _latest = latest;
        }
    };

}
