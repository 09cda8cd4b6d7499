package welredex.ml.design.common;

import java.io.Writer;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Utility for writing XML.  Utilizes the <code>javax.xml.stream</code>
 * interfaces.
 */
public class XMLWriter
{
	/**
	 * The default XML output factory.
	 */
	private static final XMLOutputFactory DEFAULT_FACTORY;
	
	static {
		// Swap the context class loader while the factory is looked up.
		ClassLoader swapped = CLUtils.swap();
		// The finally block restores the loader returned by swap() even when newInstance() throws,
		// so a failed lookup never leaves the thread with the swapped loader.
		try {
			DEFAULT_FACTORY = XMLOutputFactory.newInstance();
		}
		finally {
			CLUtils.swap(swapped);
		}
	}
	
	/**
	 * The number of elements we are inside of.
	 */
	private int _depth;
	
	/**
	 * Whether the end of the document was written.  Subsequent calls to
	 * <code>writeEndDocument()</code> are ignored until the start of the
	 * document is written again.
	 */
	private boolean _endWritten;
	
	/**
	 * Whether text was written since the last tag.
	 */
	private boolean _afterText;
	
	/**
	 * The number of spaces to indent.
	 */
	private int _indent;
	
	/**
	 * Whether to inline tags upon closing.
	 */
	private boolean _inlining;
	
	/**
	 * Whether to indent and insert line breaks before tags.
	 */
	private boolean _pretty;
	
    /**
     * Whether the start of the document was written.  Subsequent calls to
     * <code>writeStartDocument()</code> will be ignored.
     */
	private boolean _startWritten;
	
	/**
	 * Where to write to.
	 */
	private XMLStreamWriter _writer;
	
	/**
	 * Instantiates the XML writer to write to the given stream writer.
	 * 
	 * @param writer The writer to write to.
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public XMLWriter(Writer writer) throws XMLStreamException
	{
		// Passing null makes each instance look up a new factory; DEFAULT_FACTORY is not used
		// here.
		this(writer, null);
	}
	
	/**
	 * Instantiates the XML writer to write to the given stream writer.
	 * 
	 * @param writer The writer to write to.
	 * @param factory The output factory to create the stream writer, or
	 * 		  <code>null</code> to create a new factory.
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public XMLWriter(Writer writer, XMLOutputFactory factory)
	throws XMLStreamException
	{
		// Both the factory lookup and the creation of the stream writer run under the swapped
		// loader, and the loader is restored in every case.
		ClassLoader swapped = CLUtils.swap();
		try {
			if(factory == null)
				factory = XMLOutputFactory.newInstance();
			_writer = factory.createXMLStreamWriter(writer);
		}
		finally {
			CLUtils.swap(swapped);
		}
	}
	
	/**
	 * Uses the specified stream writer.
	 * 
	 * @param writer The stream writer to write to.
	 */
	public XMLWriter(XMLStreamWriter writer)
	{
		// All wrapper state starts fresh (depth 0, no indent, start and end not written), even if
		// the given stream writer has already written output.
		_writer = writer;
	}
	
	/**
	 * Closes the underlying stream writer
	 */
	public void close() throws XMLStreamException
	{
		_writer.close();
	}
	
	/**
	 * Closes the underlying stream writer without throwing any exceptions.
	 * Use this carefully, as it can swallow real errors (e.g. you lose output).
	 */
	public void closeNoThrow()
	{
		// Any XMLStreamException from close() is discarded here.
		try {close();}
		catch(XMLStreamException e) {}
	}
	
	/**
	 * Returns the default global XML output factory for the system.
	 * 
	 * @return The default factory.
	 */
	public static XMLOutputFactory getDefaultXMLOutputFactory()
	{
		// Built once when the class loads and shared by every caller.
		return DEFAULT_FACTORY;
	}
	
	/**
	 * Returns the number of spaces to indent.  The default is zero, which is
	 * no indentation.
	 * 
	 * @return The number of spaces to indent.
	 */
	public int getIndent()
	{
		return _indent;
	}
	
	/**
	 * Returns the underlying XML stream writer.  Use this with caution, as it
	 * is easy to get the state of the stream inconsistent with this wrapper
	 * class.
	 * 
	 * @return The underlying XML stream writer.
	 */
	public XMLStreamWriter getXMLStreamWriter()
	{
		return _writer;
	}
	
	/**
	 * Writes a line break and indents the specified number of levels.
	 * 
	 * @param levels The number of levels to indent.
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public void indent(int levels) throws XMLStreamException
	{
		// A line break is always written, even when levels or the indent is zero. Because this
		// writes characters, it ends any open start tag, so attributes cannot be added to an
		// element after this call.
		_writer.writeCharacters(System.getProperty("line.separator"));
		
		if(levels > 0 && _indent > 0) {
			// Example: levels 3 with an indent of 2 gives 6 spaces after the line break.
			int chars = levels * _indent;
			char[] arr = new char[chars];
			
			for(int i = 0; i < chars; i++)
				arr[i] = ' ';
			
			_writer.writeCharacters(arr, 0, arr.length);
		}
	}
	
	/**
	 * Returns whether to inline tags upon closing.
	 * 
	 * @return <code>true</code> to inline the tags; <code>false</code>
	 * 		   otherwise.
	 */
	public boolean isInlining()
	{
		return _inlining;
	}
	
	/**
	 * Returns whether to indent and insert line breaks before tags.
	 * 
	 * @return <code>true</code> if indenting and inserting line breaks
	 * 		   before a tag; <code>false</code> when printing only the
	 * 		   characters given.
	 */
	public boolean isPrettyPrinting()
	{
		return _pretty;
	}
	
	/**
	 * Sets the number of spaces to indent the output.  The default is zero,
	 * which is no indentation.  Negative numbers are converted to zero.
	 * 
	 * @param indent The number of spaces to indent.
	 */
	public void setIndent(int indent)
	{
		// Example: setIndent(-4) stores 0, so indent() writes only line breaks.
		_indent = (indent < 0) ? 0 : indent;
	}
	
	/**
	 * Sets whether to inline tags upon closing.
	 * 
	 * @param inlining <code>true</code> to inline the tags; <code>false</code>
	 * 		  otherwise.
	 */
	public void setInlining(boolean inlining)
	{
		_inlining = inlining;
	}
	
	/**
	 * Sets whether to indent and insert line breaks before starting and
	 * ending tags.
	 * 
	 * @param pretty <code>true</code> to indent and write line breaks before
	 * 		  a tag; <code>false</code> to only use the characters given.
	 */
	public void setPrettyPrinting(boolean pretty)
	{
		_pretty = pretty;
	}
	
	/**
	 * Writes the specified attribute where the name is written directly and
	 * the value is converted to a string (first).
	 * 
	 * @param name The name of the attribute.
	 * @param value The value of the attribute.
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public void writeAttr(String name, Object value) throws XMLStreamException
	{
		// A null value throws NullPointerException here; use writeAttrIfNonNull for optional
		// values.
		_writer.writeAttribute(name, value.toString());
	}
	
	/**
	 * Writes the specified boolean attribute.
	 * 
	 * @param name The name of the attribute.
	 * @param value The value of the attribute: true or false.
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public void writeAttr(String name, boolean value) throws XMLStreamException
	{
		_writer.writeAttribute(name, value ? "true" : "false");
	}
	
	/**
	 * Writes the specified attribute where the name is written directly and
	 * the value is converted to a string (first).
	 * 
	 * @param name The name of the attribute.
	 * @param value The value of the attribute.
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public void writeAttr(String name, int value) throws XMLStreamException
	{
		_writer.writeAttribute(name, Integer.toString(value));
	}
	
	/**
	 * Writes the specified attribute only when the value is neither null nor
	 * an empty string (result of a call to <code>toString()</code>).
	 * 
	 * @param name The name of the attribute.
	 * @param value The value of the attribute.
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public void writeAttrIfNonEmpty(String name, Object value)
	throws XMLStreamException
	{
		if(value != null) {
			String tmp = value.toString();
			
			// A non-null value whose toString() is empty is skipped as well.
			if(tmp.length() > 0)
				_writer.writeAttribute(name, tmp);
		}
	}
	
	/**
	 * Writes the specified attribute only when the value is not null.
	 * 
	 * @param name The name of the attribute.
	 * @param value The value of the attribute.
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public void writeAttrIfNonNull(String name, Object value)
	throws XMLStreamException
	{
		if(value != null) {
			_writer.writeAttribute(name, value.toString());
		}
	}
	
	/**
	 * Writes the specified attribute only when the integer is not zero.
	 * 
	 * @param name The name of the attribute.
	 * @param value The value of the attribute.
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public void writeAttrIfNonZero(String name, int value)
	throws XMLStreamException
	{
		// Negative values are still written; only zero is skipped.
		if(value != 0) {
			_writer.writeAttribute(name, Integer.toString(value));
		}
	}
	
	/**
	 * Writes characters directly.
	 */
	public void writeCharacters(String chars) throws XMLStreamException
	{
		_writer.writeCharacters(chars);
		_afterText = true;
	}
	
	/**
	 * Writes the end of the document, if the start was written.  Finalizes
	 * everything so that the document can be used.  Subsequent calls will be
	 * ignored.
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public void writeEndDocument() throws XMLStreamException
	{
		// Written at most once, and only after writeStartDocument(); if the start was never
		// written, nothing is emitted.
		if(!_endWritten && _startWritten) {
			_writer.writeEndDocument();
			_endWritten = true;
		}
	}
	
	/**
	 * Ends the current tag (e.g. writes the matching <code>&lt;/tag&gt;</code>).
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public void writeEndElement() throws XMLStreamException
	{
		// Pre-decrement so the end tag lines up with its start tag. Example: a start at depth 2
		// indents 2 and leaves depth 3, and the matching end drops back to 2 and indents 2. Depth
		// only changes while pretty printing, so switching the mode between a start and its end
		// shifts later indentation.
		if(_pretty) {
			--_depth;
			// No line break after text, or the text would read back with it.
			if(!_afterText)
				indent(_depth);
		}
		_afterText = false;
		
		_writer.writeEndElement();
	}
	
	/**
	 * Starts the document.  Should be called before anything else is written
	 * to the document.  Subsequent calls will be ignored.
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public void writeStartDocument() throws XMLStreamException
	{
		if(!_startWritten) {
			// The declaration always says UTF-8; the Writer passed in decides the real encoding,
			// so it has to encode UTF-8 for the declaration to hold.
			_writer.writeStartDocument("UTF-8", "1.0");
			
			_endWritten = false;
			// This flag is never cleared, so the document start is written at most once per
			// instance.
			_startWritten = true;
		}
	}
	
	/**
	 * Writes the start of an opening tag, using the name directly.
	 * 
	 * @throws XMLStreamException if something goes wrong.
	 */
	public void writeStartElement(String name) throws XMLStreamException
	{		
		// Post-increment indents at the current depth and only then goes one level deeper for the
		// children.
		if(_pretty)
			indent(_depth++);
		
		_writer.writeStartElement(name);
	}
}
