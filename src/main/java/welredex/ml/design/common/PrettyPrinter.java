package welredex.ml.design.common;

/**
 * Collects indented lines of text. Each level of indentation is two spaces; toString returns all
 * lines printed so far.
 */
public class PrettyPrinter
{
	private final StringBuilder _text = new StringBuilder();

	private int _level;

	public void increment()
	{
		++_level;
	}

	public void decrement()
	{
		if (_level > 0)
			--_level;
	}

	public PrettyPrinter println(String line)
	{
		for (int i = 0; i < _level; i++)
			_text.append("  ");
		_text.append(line).append(System.getProperty("line.separator"));
		return this;
	}

	@Override
	public String toString()
	{
		return _text.toString();
	}
}
