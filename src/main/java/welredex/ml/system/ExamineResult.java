/*
 * Generic result of examining something against versions: matches by MatchStrength, plus missing
 * and extra item lists.
 */
package welredex.ml.system;

import java.util.AbstractList;
import java.util.List;

public interface ExamineResult <Ver> {
    public Ver getMatch(MatchStrength strength);
    public Ver getMatch();
    public MatchStrength weakestAttemptedMatch();

    public List<Object> getAllMissing();
    public List<Object> getAllExtra();

    public List<Ver> getMatchRange(MatchStrength from, MatchStrength to);

    /**
     * Wraps the array without copying; set and add are inherited from AbstractList and throw.
     */
    public class ReadOnlyList<E> extends AbstractList<E> {
	public final E[] _ary;
	public ReadOnlyList(E ary[]) { _ary = ary; }
	public E get(int i) { return _ary[i]; }
	public int size () { return _ary.length; }
    };
}
