package welredex.ml.system;

/**
 * The values from one bound to the other, both bounds included.
 */
public class InclusiveRange<T extends Comparable<? super T>>
{
  public final T _from;
  public final T _to;

  public InclusiveRange(T from, T to)
  {
    _from = from;
    _to = to;
  }

  public boolean includes(T value)
  {
    return _from.compareTo(value) <= 0 && value.compareTo(_to) <= 0;
  }
}
