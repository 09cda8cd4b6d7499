/*
 * Shares among the marshallers one XML input factory, created when the class loads, and the
 * writer's output factory.
 */
package welredex.ml.design.common;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;

/**
 * Base of the marshallers; supplies the shared XML stream factories.
 */
public abstract class XMLMarshallerImpl implements XMLMarshaller
{
	static final XMLInputFactory DEFAULT_INPUT_FACTORY;

	static {
		// Factory lookup goes through the context class loader, so this library's loader is
		// swapped in and then restored even if creation fails.
		ClassLoader swapped = CLUtils.swap();
		try {
			DEFAULT_INPUT_FACTORY = XMLInputFactory.newInstance();
		}
		finally {
			CLUtils.swap(swapped);
		}
	}

	public XMLInputFactory getDefaultXMLInputFactory()
	{
		return DEFAULT_INPUT_FACTORY;
	}

	public XMLOutputFactory getDefaultXMLOutputFactory()
	{
		return XMLWriter.getDefaultXMLOutputFactory();
	}
}
