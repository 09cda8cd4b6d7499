package welredex.ml.design.common;

import javax.xml.stream.XMLStreamException;

/**
 * Thrown when an object about to be written to XML is not in a valid state.
 */
public class XMLInvalidStateException extends XMLStreamException
{
	public XMLInvalidStateException(Object object, String message)
	{
		super(message + ": " + object);
	}
}
