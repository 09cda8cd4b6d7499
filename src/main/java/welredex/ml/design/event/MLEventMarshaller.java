/*
 * Converts events to and from XML through one shared marshaller instance. The outer element is
 * either connection-event or table-event, with an id attribute and, for table events, a table
 * attribute; it may hold user-script and generated-script children. The static readEvent and
 * writeEvent methods wrap a character stream in an XMLReader or XMLWriter built from the
 * singleton's default factories. Around that work they swap the class loader through CLUtils and
 * restore it in a finally block. Reading resolves the id through MLEventID.kindOf, parses each
 * script with loadScript, and returns an event marked clean. Writing emits the attributes and then
 * each non-null script through writeScript.
 */
package welredex.ml.design.event;

import welredex.ml.design.common.CLUtils;
import welredex.ml.design.common.StringHelper;
import welredex.ml.design.common.XMLMarshallerImpl;
import welredex.ml.design.common.XMLObject;
import welredex.ml.design.common.XMLReader;
import welredex.ml.design.common.XMLWriter;
import welredex.ml.design.schema.DTableReference;

import java.io.Reader;
import java.io.Writer;

import javax.xml.stream.XMLStreamException;

public class MLEventMarshaller
	extends XMLMarshallerImpl
{
	public interface Tags
	{
		/** Element representing a Mobilink connection event */
		String CONNECTION_EVENT = "connection-event";

		/** Element containing the generated script of an event */
		String GENERATED_SCRIPT = "generated-script";

		/** Attribute matching the name of a Mobilink event */
		String ID = "id";

		/** attribute indicating whether a script has an error */
		String ERROR = "error";

		/**
		 * 	Attribute naming the table to which a table-oriented event applies.
		 */
		String TABLE = "table";

		/** Element representing a Mobilink table event */
		String TABLE_EVENT = "table-event";

		/** Attribute matching the type of a Mobilink script */
		String TYPE = "type";

		/** Element containing the user script of an event */
		String USER_SCRIPT = "user-script";
	}

	/**
	 * Created eagerly; the static helpers route all work through this instance and its default
	 * factories.
	 */
	private static final MLEventMarshaller _singleton = new MLEventMarshaller();

	protected MLEventMarshaller()
	{
	}

	public static MLEventMarshaller getInstance()
	{
		return _singleton;
	}

	/**
	 * Returns null when the element has neither text nor a type attribute. Otherwise it returns a
	 * script whose type comes from MLScriptType.typeOf, leaving the reader past the element's end
	 * tag.
	 */
	private MLScript loadScript( XMLReader r )
		throws XMLStreamException
	{
		MLScript script = null;

		String tag = r.getLocalName();
		// Attributes are read while the reader is still on the start tag, before next() moves into
		// the element's content.
		String scriptTypeName = r.getAttr( Tags.TYPE );
		boolean hasError = r.getAttrBoolean( Tags.ERROR, false );

		r.next();
		String text = r.readCharacters();
		r.skipOverEndTag( tag );

		if ( text != null || scriptTypeName != null )
		{
			script = new MLScript
				(
					text,
					MLScriptType.typeOf( scriptTypeName )
				);
			script.setError( hasError );
		}

		return script;
	}

	public static MLEvent readEvent( final Reader reader )
		throws XMLStreamException
	{
		XMLReader r = null;

		// The previous loader is kept so the finally block can put it back even when parsing
		// throws.
		ClassLoader prev = CLUtils.swap();
		try
		{
			r = new XMLReader
				(
					reader,
					_singleton.getDefaultXMLInputFactory()
				);

			return readEvent( r );
		}
		finally
		{
			// Close failures are ignored, so an exception thrown while reading is the one the
			// caller sees.
			if ( r != null )
			try
			{
				r.close();
			}
			catch ( XMLStreamException ex )
			{
			}

			CLUtils.swap( prev );
		}
	}

	public static MLEvent readEvent( final XMLReader reader )
		throws XMLStreamException
	{
		return ( MLEvent ) _singleton.fromXML( reader );
	}

	//
	//	XMLMarshaller
	//

	/**
	 * 	Reads an MLEvent from an XMLReader.
	 */

	public XMLObject fromXML( XMLReader r )
		throws XMLStreamException
	{
		MLEventID eventID = null;
		MLEvent answer = null;
		String tag;
		boolean isTableEvent;
		MLScript userScript = null;
		MLScript generatedScript = null;

		// With a null name this reaches the event's opening element, whatever it is called; the
		// name is checked right after.
		r.skipToStartTag( null );
		tag = r.getLocalName();
		if
		(
			!tag.equals( Tags.CONNECTION_EVENT ) &&
			!tag.equals( Tags.TABLE_EVENT )
		)
		{
			throw new XMLStreamException( "Expected connection-event or table-event" );
		}

		isTableEvent = tag.equals( Tags.TABLE_EVENT );
		String idName = r.getAttr( Tags.ID );
		String tableName = r.getAttr( Tags.TABLE );

		// Only table events need a table name; a table attribute on a connection event is read but
		// not used.
		if ( isTableEvent && StringHelper.isEmptyOrNull( tableName ) )
			throw new XMLStreamException( "No table name specified for table event" );

		// The element name picks the map: for example, connection-event with id "upload_insert"
		// finds nothing, because that name exists only among table events, and it throws.
		eventID = MLEventID.kindOf( idName, !isTableEvent );
		if ( eventID == null )
			throw new XMLStreamException( "Unknown or missing event ID " + idName );

		r.nextTag();
		// Each child is consumed up to its end tag by loadScript, then whitespace is skipped to
		// reach the next sibling or the closing tag. A repeated user-script or generated-script
		// replaces the earlier one.
		while ( r.isStartElement() )
		{
			String childTag = r.getLocalName();
			if ( childTag.equals( Tags.USER_SCRIPT ) )
				userScript = loadScript( r );
			else if ( childTag.equals( Tags.GENERATED_SCRIPT ) )
				generatedScript = loadScript( r );
			else
				throw new XMLStreamException
				(
					"Expected user-script or generated-script within body of event"
				);

			r.skipWhiteSpace();
		}

		r.skipOverEndTag( tag );

		if ( isTableEvent )
		{
			MLTableEvent tableEvent = new MLTableEvent( eventID, tableName );
			tableEvent.setUserScript( userScript );
			tableEvent.setGeneratedScript( generatedScript );
			//
			//	The event was just read from storage, so mark it clean.
			//
			tableEvent.setDirty( false );

			answer = tableEvent;
		}
		else
		{
			MLConnectionEvent connEvent =
				new MLConnectionEvent( eventID );

			connEvent.setUserScript( userScript );
			connEvent.setGeneratedScript( generatedScript );
			// Setting the scripts may mark the event dirty, so the flag is cleared afterwards,
			// matching the table branch.
			connEvent.setDirty( false );

			answer = connEvent;
		}

		return answer;
	}

	/**
	 * 	Writes an MLEvent to an XMLWriter. Null scripts are not written to
	 * 	the output.
	 */

	public void toXML( XMLObject obj, XMLWriter w )
		throws XMLStreamException
	{
		MLEvent event = ( MLEvent ) obj;
		boolean isTableEvent = event instanceof MLTableEvent;

		w.writeStartElement( isTableEvent ? Tags.TABLE_EVENT : Tags.CONNECTION_EVENT );
		// Writes the plain event name without the c_ or t_ prefix, the form that kindOf expects
		// when the event is read back.
		w.writeAttr( Tags.ID, event.getEventID().getEventName() );
		if ( isTableEvent )
		{
			DTableReference tableRef =
				( ( MLTableEvent ) event ).getTable();

			// A table event cannot be written without its table, since fromXML rejects a
			// table-event lacking the table attribute.
			if ( tableRef == null )
				throw new XMLStreamException
				(
					"No table assigned for table event " + event.getEventID()
				);

			w.writeAttr( Tags.TABLE, tableRef.getFullName() );
		}

		writeScript( Tags.USER_SCRIPT, event.getUserScript(), event, w );
		writeScript( Tags.GENERATED_SCRIPT, event.getGeneratedScript(), event, w );

		w.writeEndElement();
	}

	public static void writeEvent( MLEvent event, Writer writer )
		throws XMLStreamException
	{
		// Defaults to no pretty printing and an indent of 0.
		writeEvent( event, writer, false, 0 );
	}

	public static void writeEvent
	(
		MLEvent event,
		Writer writer,
		boolean prettyPrinting,
		int indent
	)
		throws XMLStreamException
	{
		XMLWriter w = null;

		ClassLoader prev = CLUtils.swap();
		try
		{
			w = new XMLWriter
				(
					writer,
					_singleton.getDefaultXMLOutputFactory()
				);
			w.setPrettyPrinting( prettyPrinting );
			w.setIndent( indent );
			// The writer's settings are applied before any element is written, so they cover the
			// whole event.
			w.setInlining( true );

			writeEvent( event, w );
		}
		finally
		{
			if ( w != null )
			try
			{
				w.close();
			}
			catch ( XMLStreamException ex )
			{
			}

			CLUtils.swap( prev );
		}
	}

	public static void writeEvent( MLEvent event, XMLWriter writer )
		throws XMLStreamException
	{
		_singleton.toXML( event, writer );
	}

	private void writeScript
	(
		String tag,
		MLScript script,
		MLEvent event,
		XMLWriter w
	)
		throws XMLStreamException
	{
		// A missing script writes nothing, so reading the result back leaves that script null.
		if ( script == null || event == null )
			return;

		w.writeStartElement( tag );
		w.writeAttr( Tags.TYPE, script.getType().getName() );
		// The error flag is always written, even when false, so fromXML sees the stored value
		// rather than its default.
		w.writeAttr( Tags.ERROR, script.hasError() );

		String text = script.getText();
		// Empty or null text writes an element with no character content; only its type and error
		// attributes carry data.
		if ( StringHelper.isNotEmpty( text ) )
			w.writeCharacters( text );

		w.writeEndElement();
	}

}
