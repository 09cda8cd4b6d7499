/*
 * Extracts XML fragments from a SOAP document by SAX parsing and re-serializing the elements whose
 * local name matches childName. The object is its own content and error handler, so each parse
 * runs startDocument, then startElement/characters/endElement, which track depth and append markup
 * to xmlBuffer. getXmlFragment keeps the first match and ignores the rest of the document, while
 * getCollectionFragment collects every match at depth 2 into arrayList. setChildName and
 * setOuterXml must be called before parsing, and all parse state lives in fields, so one instance
 * handles one parse at a time.
 */
package welredex.qanywhere.ws;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class implements a Handler for sax callbacks.  It takes the xml content
 * and writes out matching xml fragments based on the childName member variable.
 * The class supports getting one fragment, or a collection.
 */

public class WSParserGetFragment extends DefaultHandler
{

    //--------------------------------------------------------------------------------------
    public WSParserGetFragment( WSLogger wsLogger ) throws SAXException {
	// Use the default (non-validating) parser
	boolean   namespaces        = false;
	boolean   namespacePrefixes = false;
	boolean   validation        = false;
	boolean   schemaValidation  = false;
	boolean   schemaFullChecking=false;
	boolean   validateDatatypes = false;

	// The parser is created without validation, and namespace processing is switched off further
	// down, so element names reach the callbacks only as raw qualified names.
	SAXParserFactory spf = SAXParserFactory.newInstance();

	// Turn off validation
	spf.setValidating(false);
	
	try {
	    SAXParser saxParser = spf.newSAXParser();
	    parser = saxParser.getXMLReader();
	    parser.setFeature("http://xml.org/sax/features/validation", validation);
	}
	catch (Exception ex) {
	    System.err.println(ex);
	    // If no parser can be built, the whole process stops here rather than leaving parser null.
	    System.exit(1);
	}

	// Do not resolve external entities in incoming documents
	try {
	    // These two settings are best effort: a parser that rejects them throws, and that
	    // exception is swallowed below.
	    parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	}
	catch (SAXException ex) {
	    // feature not supported by this parser
	}

	// Registering this object for both roles sends content events to the callbacks below and
	// routes parse problems to warning, error and fatalError.
	parser.setContentHandler(this);
	parser.setErrorHandler(this);

	parser.setFeature("http://xml.org/sax/features/namespaces", namespaces);
	parser.setFeature("http://xml.org/sax/features/namespace-prefixes", namespacePrefixes);
	parser.setFeature("http://xml.org/sax/features/validation", validation);

	childName=null;
	// By default a match includes the matching element's own tags; setOuterXml(false) keeps only
	// its content.
	outerXml=true;
	isCollection=false;

	_wsLogger = wsLogger;
    }
    //--------------------------------------------------------------------------------------
    public void setChildName( String childName ) {
	this.childName = childName;
    }

    //--------------------------------------------------------------------------------------
    public void setOuterXml( boolean outerXml ) {
	this.outerXml = outerXml;
    }

    //--------------------------------------------------------------------------------------
    public String getXmlFragment( String soapFragment ) throws SAXException, IOException {
	_wsLogger.log( "\n\n\n", 6 );
		
	_wsLogger.log( "WSParserGetFragment.getXmlFragment called: " + soapFragment, 
		      6 );

	// This must be reset because a previous getCollectionFragment call leaves it true.
	isCollection=false;
	InputSource is = new InputSource( new StringReader( soapFragment ) );
	parser.parse( is );

	// startDocument replaced the buffer, so this holds only the first match from this parse, or an
	// empty string if nothing matched.
	return xmlBuffer.toString();
    }

    //--------------------------------------------------------------------------------------
    public ArrayList getCollectionFragment( String soapFragment ) throws SAXException, IOException {
	_wsLogger.log( "\n\n\n", 6 );
		
	_wsLogger.log( "WSParserGetFragment.getCollectionFragment called", 
		      6 );

	// Each call gets a fresh list, which endElement fills with one string per completed item.
	arrayList = new ArrayList();
	isCollection=true;

	InputSource is = new InputSource( new StringReader( soapFragment ) );
	parser.parse( is );

	return arrayList;
    }

    //--------------------------------------------------------------------------------------
    // ContentHandler methods
    //--------------------------------------------------------------------------------------
    public void startDocument() throws SAXException
    {
        // Clearing the state here lets one instance be reused across parses.
        fElementDepth=0;
        quitParsing=false;
        startBuffering=false;
        startBufferingDepth=-1;
        xmlBuffer = new StringBuffer();
    }

    //--------------------------------------------------------------------------------------
    public void endDocument() throws SAXException
    {
    }

    //--------------------------------------------------------------------------------------
    public void processingInstruction(String target, String data) 
	throws SAXException
    {
	_wsLogger.log (  "WSParserGetFragment processing instruction", 
		       6 );
    }


    //--------------------------------------------------------------------------------------
    // the format passed here is <fully qualified element name>:<local element name>
    // for example:  <ns1:return>.  If namespace processing is turned on,
    // it will use the raw name (since there will be no fullyQualified namespace)
    // write out the whole element name, with namespace
    //--------------------------------------------------------------------------------------
    public void startElement( String uri, String local, String raw, Attributes attrs ) throws SAXException
    {
	if ( quitParsing == true )
	    return;

	// Names are compared through QName.getLocalName(raw), while the output always keeps the full
	// raw name.
	String localStr = QName.getLocalName( raw ).trim();
	// The depth counts the root as 1, so a root child is at depth 2.
	fElementDepth++;
  
	// check if we should start buffering
	if ( isCollection == false ) {
	    if ( startBuffering == false && 
		 localStr.equals( childName ) == true ) {
		startBuffering = true;
		// With outer XML the matched element itself is written. Otherwise writing starts one level
		// deeper. For example, for <a><item x="1"><v>5</v></item></a> with childName "item", outer
		// gives <item x="1"><v>5</v></item> and inner gives <v>5</v>.
		if ( outerXml == true )
		    startBufferingDepth = fElementDepth;
		else
		    startBufferingDepth = fElementDepth + 1;
		
		_wsLogger.log( "WSParserGetFragment child " + childName + " found, startBufferingDepth: " + startBufferingDepth, 
			      6 );
	    }
	}
	else { // it's a collection, will get the fragments
	    // check if we should start buffering.  Collection items are
	    // only taken at depth 2.
		
	    if ( startBuffering == false && 
		 localStr.equals( childName ) == true && fElementDepth==2  ) {
		startBuffering = true;
		if ( outerXml == true )
		    startBufferingDepth = fElementDepth;
		else
		    startBufferingDepth = fElementDepth + 1;
		    
		_wsLogger.log( "WSParserGetFragment collection child found, startBufferingDepth: " + startBufferingDepth, 
			      6 );
	    }
	}
  
	// An element is written only at or below startBufferingDepth, so in inner mode the matched
	// element's own start tag is skipped.
	if (startBuffering == true && fElementDepth >= startBufferingDepth ) {
	    xmlBuffer.append('<');
	    
	    _wsLogger.log( "WSParserGetFragment adding element: " + raw, 
						6 );

	    xmlBuffer.append(raw);
      
	    if (attrs != null) {
		// Sorting gives a stable attribute order in the output, whatever order the input used.
		attrs = sortAttributes(attrs);
		int len = attrs.getLength();
		for (int i = 0; i < len; i++) {
		    xmlBuffer.append(' ');
		    xmlBuffer.append(attrs.getQName(i));
		    xmlBuffer.append("=\"");
		    normalize(attrs.getValue(i),xmlBuffer);
		    xmlBuffer.append('"');
		}
	    }
      
	    xmlBuffer.append('>');
	}
    }

    //------------------------------------------------------------------------------------
    public void characters( char ch[], int start, int length ) throws SAXException
    {
	if ( quitParsing == true )
	    return;

	// There is no depth check here, so in inner mode text sitting directly inside the matched
	// element is still copied.
	if ( startBuffering == true ) {
	    normalize( ch, start, length,xmlBuffer );
	}
    }

    //--------------------------------------------------------------------------------------
    public void ignorableWhitespace( char ch[], int start, int length ) throws SAXException
    {
	_wsLogger.log ( "WSParserGetFragment ignorableWhitespace", 6 );
	// Whitespace is forwarded so that it survives in the fragment like ordinary text.
	characters( ch, start, length );
    }

    //--------------------------------------------------------------------------------------
    // format for end element: </ns1:Echo>, namespace included
    //--------------------------------------------------------------------------------------
    public void endElement( String uri, String local, String raw ) throws SAXException
    {
	if ( quitParsing == true )
	    return;

	String localStr = QName.getLocalName( raw ).trim();
	// check if we should stop buffering.  Start buffering will always be true
	// when quitParsing is set

	// inner XML: stop buffering when the child element itself closes

	if ( startBuffering == true && outerXml == false && startBufferingDepth - 1 == fElementDepth
	     && localStr.equals( childName ) == true ) {
	  
	    startBuffering = false;
	    if ( isCollection == false ) {
		// After the single fragment is complete, every later callback returns early, although the
		// parser still reads to the end of the document.
		quitParsing = true;
		_wsLogger.log ( "WSParserGetFragment quitParsing true - inner", 
				6 );
	    }
	    else {
		_wsLogger.log ( "WSParserGetFragment stop buffering - inner", 
				6 );
	    }
	}
	
	// In inner mode the flag has already been cleared for the matched element, so its closing tag
	// is not written. In outer mode the closing tag is written before the flag is cleared.
	if ( startBuffering == true && fElementDepth >= startBufferingDepth ) {
	    xmlBuffer.append ( "</" );
		
	    _wsLogger.log ( "WSParserGetFragment adding element: \\" + raw, 
					6 );
		
	    xmlBuffer.append( raw );
	    xmlBuffer.append ( '>' );
	}
	    
	// set quitParsing to true, so if we get additional characters
	// it's ok (they'll be ignored)
	if ( startBuffering == true && outerXml == true && startBufferingDepth == fElementDepth &&
	     localStr.equals( childName ) == true ) {
	  
	    startBuffering = false;
	    if ( isCollection == false ) {
		quitParsing = true;
		_wsLogger.log ( "WSParserGetFragment quitParsing true - outer", 
				6 );
	    }
	    else {
		_wsLogger.log ( "WSParserGetFragment stop buffering - outer", 
				6 );
	    }
	}
	    
	// This runs only after one of the two blocks above has just cleared the flag for this element.
	// It then stores the finished item and starts an empty buffer for the next one.
	if ( isCollection == true && startBuffering == false ) {
	    if ( (outerXml == false && startBufferingDepth - 1 == fElementDepth && 
		  localStr.equals( childName ) == true ) 
		 ||  (outerXml == true && startBufferingDepth == fElementDepth && 
		      localStr.equals( childName ) == true) ) {
	      
		_wsLogger.log ( "WSParserGetFragment adding to arrayList", 
				6 );

		arrayList.add ( xmlBuffer.toString() );
		xmlBuffer = null;
		xmlBuffer = new StringBuffer();
	    }
	}

	fElementDepth--;
    }

    //--------------------------------------------------------------------------------------
    // ErrorHandler methods
    //--------------------------------------------------------------------------------------
    public void warning(SAXParseException ex) throws SAXException {
        printError("WSParserGetFragment Warning", ex);
    }
  
    //--------------------------------------------------------------------------------------
    public void error(SAXParseException ex) throws SAXException {
        printError("WSParserGetFragment Error", ex);
    }
  
    //--------------------------------------------------------------------------------------
    public void fatalError(SAXParseException ex) throws SAXException {
        printError("WSParserGetFragment Fatal Error", ex);
	// Rethrowing stops the parse, and the exception reaches the caller of getXmlFragment or
	// getCollectionFragment.
	throw ex;
    }

    //--------------------------------------------------------------------------------------
    // Protected methods
    //--------------------------------------------------------------------------------------
    protected Attributes sortAttributes(Attributes attrs) {

        // This is an insertion sort by qualified name. For b, a, c: b goes at 0, a breaks at j=0,
        // and c ends up at j=2, giving a, b, c. Equal names keep their input order because only a
        // strictly smaller name stops the scan.
        AttributesImpl attributes = new AttributesImpl();
        int len = (attrs != null) ? attrs.getLength() : 0;
        for (int i = 0; i < len; i++) {
            String name = attrs.getQName(i);
            int count = attributes.getLength();
            int j = 0;
            while (j < count) {
                if (name.compareTo(attributes.getQName(j)) < 0) break;
                j++;
            }
            attributes.insertAttributeAt(j, name, attrs.getType(i),
                                         attrs.getValue(i));
        }
        return  attributes;

    } // sortAttributes(Attributes):Attributes

    //--------------------------------------------------------------------------------------
    /** Normalizes the given string. */
    protected void normalize(String s,StringBuffer buf) 
    {
	// Escaping depends on outerXml: inner fragments get attribute values and text as the parser
	// decoded them, and outer fragments are escaped character by character.
	if ( outerXml == false ) {
	    buf.append( s );
	}
	else {
	    int len = (s != null) ? s.length() : 0;
	  
	    for (int i = 0; i < len; i++) {
		char c = s.charAt(i);
		normalize(c,buf);
  	    }
	}
    }
    //--------------------------------------------------------------------------------------
    /** Normalizes the given characters. */
    protected void normalize(char[] ch, int offset, int length,StringBuffer buf) 
    {
	if ( outerXml == false ) {
	    buf.append( ch, offset, length );
	}
	else {
	    for (int i = 0; i < length; i++) 
		normalize(ch[offset+i],buf);
	}
    }
    //--------------------------------------------------------------------------------------
    /** Normalizes the given character. */
    protected void normalize(char c,StringBuffer buf) 
    {
	// Each markup character is escaped on its own, so "a<b&c" becomes "a&lt;b&amp;c". Attributes
	// are written in double quotes, so only '"' among the quote characters needs escaping.
	switch (c) {
	case '>': { buf.append("&gt;"); break; }
	case '<': { buf.append("&lt;"); break; }
	case '&': { buf.append("&amp;"); break; }
	case '"': { buf.append("&quot;"); break; }
	default:
	    buf.append(c);
	}
    }

    //--------------------------------------------------------------------------------------
    /** Prints the error message. */
    protected void printError(String type, SAXParseException ex) 
    {
	// Only fatal problems are logged. Warnings and recoverable errors pass silently and the parse
	// goes on.
	if ( type.toLowerCase().indexOf( "fatal" ) == -1 )
	    return;

	_wsLogger.log ( "WSParserGetFragment [" + type + "]", 6 );
	String systemId = ex.getSystemId();
	if (systemId != null) {
	    int index = systemId.lastIndexOf('/');
	    // Only the last path segment of the system id is logged, so "dir/doc.xml" becomes
	    // "doc.xml".
	    if (index != -1) systemId = systemId.substring(index + 1);
	    _wsLogger.log ( "WSParserGetFragment systemId: "  + systemId, 6 );
	}
	_wsLogger.log ( "WSParserGetFragment "   +
			ex.getLineNumber() + ":" +
			ex.getColumnNumber() + ": " +
			ex.getMessage(), 6 );

    }

    //--------------------------------------------------------------------------------------
    // members
    //--------------------------------------------------------------------------------------
    // Parsing members
    boolean         startBuffering = false;
    /**
     * This is replaced at each startDocument and after each collection item, so a reference taken
     * earlier goes stale.
     */
    StringBuffer    xmlBuffer = new StringBuffer();
    String          childName;
    /**
     * The value -1 means no match yet. Once set, it is the shallowest depth whose tags are
     * written.
     */
    int             startBufferingDepth = -1;
    boolean         outerXml;
    boolean         isCollection;
    ArrayList       arrayList;
    /**
     * This is incremented in startElement and decremented in endElement, so it always holds the
     * depth of the element currently open.
     */
    protected int   fElementDepth;
    XMLReader       parser = null;
    /**
     * This is set only in single-fragment mode, once the first match closes.
     */
    boolean quitParsing = false;
    WSLogger _wsLogger;
}
