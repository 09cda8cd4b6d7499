package welredex.qanywhere.ws;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class WSParserFindElement extends DefaultHandler {
    /**
     * Builds one non-validating SAX reader that reports back to this object. It finds the first
     * childName element under the first parentName element.
     */
    public WSParserFindElement(WSLogger wsLogger)throws SAXException {
        boolean namespaces = false;
        boolean validation = false;
        boolean schema_validation = false;
        boolean schema_full_checking = false;

        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setValidating(false);

        try{
            SAXParser jaxpParser = spf.newSAXParser();
            parser = jaxpParser.getXMLReader();
            parser.setFeature("http://xml.org/sax/features/validation", validation);
            // Do not resolve external entities
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (Exception e) {
           System.err.println( e );
           System.exit(1);
        }

        parser.setContentHandler( this );
        parser.setErrorHandler( this );

        // Turn on or off namespace processing
        parser.setFeature("http://xml.org/sax/features/namespaces", namespaces);
        parser.setFeature("http://xml.org/sax/features/validation", validation);

        childName = null;
        parentName = null;
        // By default the child's own tags are included and text is escaped.
        outerXml = true;
        _wsLogger = wsLogger;
    }

    public void setChildName(String name) {
        childName = name;
    }

    public void setParentName(String name) {
        parentName = name;
    }

    /**
     * This switches two things together: whether the child's own tags are written, and whether
     * text and attribute values are escaped.
     */
    public void setOuterXml(boolean outerXml) {
        this.outerXml = outerXml;
    }

    /**
     * Returns an empty string if no matching child closes. The buffer is never cleared, so a
     * second parse starts from the first result.
     */
    public String findElement(String soapFragment) throws SAXException, IOException {

        _wsLogger.log("\n\n\n", 6);
        _wsLogger.log("WSParserFindElement.findElement called", 6);

        InputSource is = new InputSource(new StringReader(soapFragment));
        parser.parse( is );
        return xmlBuffer.toString();
    }

   // ContentHandler methods 
    public void startDocument() throws SAXException {
        // reset element depth
        fElementDepth = 0; 
    } 
    public void endDocument()throws SAXException{} 

    public void processingInstruction( String target, String data ) throws SAXException {
        _wsLogger.log("WSParserGetFragment processing instruction", 6);
    }


    public void startElement(String uri, String local, String raw, Attributes attrs) throws SAXException {
        // ignore everything if we already quit parsing business
        if (quitParsing)
            return;

        // Decompose tag name into prefix and localpart
        String localPart = QName.getLocalName(raw).trim();
    
        // Bump the depth
        fElementDepth++;

        // Only the first parentName counts. A child is matched only after that, deeper than the
        // parent and before the parent closes.
        if (!parentFound && localPart.equals(parentName)) {
            parentFound = true;
            parentDepth = fElementDepth;
        }
        else if (!startBuffering && (fElementDepth > parentDepth) && localPart.equals(childName) && parentFound) {
            // Example with parent at depth 1 and child at depth 2: outer gives 2, so the child's
            // tags are included. Inner gives 3, so only its descendants are included.
            if (outerXml)
                startBufferingDepth = fElementDepth;
            else
                startBufferingDepth = fElementDepth+1;

            startBuffering = true;
            _wsLogger.log("WSParserGetFragment Start buffering depth: " + startBufferingDepth, 6);
        }

        // Add the element
        if (startBuffering && (fElementDepth >= startBufferingDepth)) {
            xmlBuffer.append('<');
            xmlBuffer.append(raw);
            _wsLogger.log("WSParserGetFragment adding element: " + raw, 6);

            // Add the attributes
            if (attrs != null) {
                //
                // Attributes are written sorted by name so that the output
                // does not depend on their order in the document.
                //

                attrs  = sortAttributes(attrs);

                int len = attrs.getLength();
                for (int i = 0; i < len; i++) {
                    xmlBuffer.append(' ');
                    xmlBuffer.append(attrs.getQName(i));
                    xmlBuffer.append("=\"");
                    // Escaping here depends on outerXml, so inner mode writes attribute values raw
                    // inside the quotes.
                    normalize(attrs.getValue(i), xmlBuffer);
                    xmlBuffer.append('"');
                }
            }
            xmlBuffer.append('>');
        }
    }
 

    // Characters method - Collect text
    public void characters(char ch[], int start, int length) throws SAXException {
        if (quitParsing)
            return;

        // Text counts while buffering, which lasts only inside the child element. Text
        // events do not change the depth.
        if (startBuffering)
            normalize(ch, start, length, xmlBuffer);
    }


    // Ignorable white space method 
    public void ignorableWhitespace(char ch[], int start, int length) throws SAXException {
        _wsLogger.log("WSParserGetFragment ignorableWhitespace", 6);

        characters( ch, start, length );
    }

   
    public void endElement(String uri, String local, String raw) throws SAXException {
        if (quitParsing)
            return;

        // Decompose tag name into prefix and localpart
        String localPart = QName.getLocalName(raw).trim();

        // Close the element if we are buffering it
        if (startBuffering && (fElementDepth >= startBufferingDepth)) {
            xmlBuffer.append("</");
            xmlBuffer.append(raw);
            xmlBuffer.append('>');
            _wsLogger.log("WSParserGetFragment end element: " + raw, 6);
        }

        // We are done when we get the end tag is childName
        if (startBuffering && outerXml && (startBufferingDepth == fElementDepth) && localPart.equals(childName) && parentFound) {
            startBuffering = false;
            quitParsing = true;
            _wsLogger.log("WSParserGetFragment quitParsing true - outer", 6);
        }
        else if (startBuffering && !outerXml && (startBufferingDepth-1 == fElementDepth) && parentFound) {
            startBuffering = false;
            quitParsing = true;
            _wsLogger.log("WSParserGetFragment quitParsing true - inner", 6);
        }

        // Only the first parent counts, so nothing more can match once it closes
        if (parentFound && fElementDepth == parentDepth)
            quitParsing = true;

        // Decrement the element depth
        fElementDepth--; 
    } 

   // Error handler to report errors and warnings 
   public void warning(SAXParseException e) throws SAXException { 
       printError("WSParserGetFragment Warning", e); 
   } 
   public void error(SAXParseException e) throws SAXException { 
       printError("WSParserGetFragment Error", e); 
   } 
   public void fatalError(SAXParseException e) throws SAXException { 
       printError("WSParserGetFragment Fatal Error", e); 

       // Rethrowing ends the parse and reaches the caller of findElement.
       throw e;
   } 
 
   
   /**
 * Sort the attributes
 * @param attrs - the attributes
 * @return The sorted attributes
 */
protected Attributes sortAttributes(Attributes attrs) {

    // Insertion sort by qualified name. Equal names keep document order.
    AttributesImpl attributes = new AttributesImpl();
    int len = (attrs != null) ? attrs.getLength() : 0;

    for (int i = 0; i < len; i++) {
        String name = attrs.getQName(i);
        int count = attributes.getLength();
        int j = 0;

        while (j < count) {
            if (name.compareTo(attributes.getQName(j)) < 0)
                break;
            j++;
        }
        attributes.insertAttributeAt(j, name, attrs.getType(i),
                                    attrs.getValue(i));
    }
    return attributes;
} // sortAttributes(Attributes):Attributes
 

/**
 * Normalize the given string
 * @param s - the string
 * @param b - the updated string
 */
protected void normalize(String s, StringBuffer b) {
    
    // Inner mode copies text raw. A null string appends "null" here but nothing in outer mode.
    if (!outerXml)
    	b.append(s);
    else {
	    int len = (s != null) ? s.length() : 0;
	    for (int i = 0; i < len; i++) {
	        char c = s.charAt(i);
	        normalize(c, b);
	    }
    }
} // normalize(String, StringBuffer)


/**
 * Normalize the given array 
 * @param ch - the char array
 * @param offset - the offset
 * @param length - the lenth of the array
 * @param b - the updated array
 */
protected void normalize(char[] ch, int offset, int length, StringBuffer b) {

    if (!outerXml)
    	b.append(ch, offset, length);
	else {
	    for (int i = 0; i < length; i++)
	        normalize(ch[offset + i], b); 
    }
} // normalize(char[], int, int, StringBuffer)



protected void normalize(char c, StringBuffer b) {


    // Only these four are escaped. An apostrophe passes through because values are always quoted
    // with '"'.
    switch (c){
        case '<':
            b.append("&lt;");
            break;
        case '>':
            b.append("&gt;");
            break;
        case '&':
            b.append("&amp;");
            break;
        case '"':
            b.append("&quot;");
            break;
        default:
            b.append(c);    
        }
} // normalize(char, StringBuffer)

 
/** Prints the error message. */
protected void printError(String type, SAXParseException ex) {

    // Logs only when the label contains "fatal", ignoring case. Any other label returns at once.
    if (type.toLowerCase().indexOf("fatal") == -1)
        return;

    _wsLogger.log("WSParserFindElement ["+type+"]", 6);

    String systemId = ex.getSystemId();
    if (systemId != null) {
        // Keeps the part after the last '/', e.g. "file:/a/b/x.xml" gives "x.xml".
        int index = systemId.lastIndexOf('/');
        if (index != -1)
            systemId = systemId.substring(index + 1);
        _wsLogger.log("WSParserFindElement systemId: " + systemId, 6);
    }
    _wsLogger.log("WSParserFindElement "+ex.getLineNumber() + ":" + ex.getColumnNumber() + ": " + ex.getMessage(), 6);
} // printError(String,SAXParseException)
 
   /**
    * These flags start at their declared values once per instance. Only fElementDepth is reset by
    * startDocument.
    */
   boolean startBuffering = false;
   String childName;
   boolean outerXml;
   
   boolean parentFound = false;
   String parentName;
   int parentDepth = -1;
   
   protected int  fElementDepth;
   
   int startBufferingDepth = -1;
   
   boolean quitParsing = false;
   StringBuffer xmlBuffer = new StringBuffer();
   

   XMLReader parser = null;

   WSLogger _wsLogger;
}
