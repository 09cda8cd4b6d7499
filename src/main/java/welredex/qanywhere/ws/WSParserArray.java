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

// This class contains two main methods: 
// - getComplexArray handles "array of complex type"
// - getBaseArray handles "array of base type"

public class WSParserArray extends DefaultHandler {
    /**
     * Builds one non-validating SAX reader that reports back to this object, so a single instance
     * carries parse state across all the callbacks of a parse.
     */
    public WSParserArray(WSLogger wsLogger)throws SAXException {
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

        // The reader sends every content and error event to the overrides below; without this the
        // defaults from DefaultHandler would run instead.
        parser.setContentHandler( this );
        parser.setErrorHandler( this );

        // Turn on or off namespace processing
        parser.setFeature("http://xml.org/sax/features/namespaces", namespaces);
        parser.setFeature("http://xml.org/sax/features/validation", validation);

        parentName = null;
        arrayList = new ArrayList();
        startBuffering = false;
        xmlBuffer = new StringBuffer();

        // -1 can never equal a real depth, which is always at least 1 inside an element, so no
        // item is cut and no stop happens before the parent is seen.
        startBufferingDepth = -1;
        quitBufferingDepth = -1;
        quitParsing = false;
        isComplexArray = false;

        _wsLogger = wsLogger;
    }

    public void setParentName(String name) {
        parentName = name;
    }

    /**
     * Each item is the markup of one child of the parent element, with text and attribute values
     * escaped, e.g. "<i>a</i>".
     */
    public ArrayList getComplexArray(String soapFragment) throws SAXException, IOException {

        _wsLogger.log("\n\n\n", 6);
        _wsLogger.log("WSParserArray.getComplexArray called", 6);
        _wsLogger.log("soapFragment="+soapFragment, 6);


        InputSource is = new InputSource(new StringReader(soapFragment));
        // Set before parsing because the handlers and normalize read it during the parse.
        isComplexArray = true;
        parser.parse( is );

        return arrayList;
    }

    /**
     * Each item is the text of one child with no tags and no escaping, e.g.
     * "<list><i>a</i><i>b</i></list>" with parent "list" gives ["a", "b"].
     */
    public ArrayList getBaseArray(String soapFragment) throws SAXException, IOException {

        _wsLogger.log("\n\n\n", 6);
        _wsLogger.log("WSParserArray.getBaseArray called", 6);

        InputSource is = new InputSource(new StringReader(soapFragment));
        isComplexArray = false;
        parser.parse( is );

        return arrayList;
    }


   // ContentHandler methods 
    public void startDocument() throws SAXException {
        // reset element depth
        fElementDepth = 0; 
    } 
    public void endDocument()throws SAXException{} 

    public void processingInstruction( String target, String data ) throws SAXException {
        _wsLogger.log("WSParserArray processing instruction", 6);
    }


    /**
     * The depth is only bumped while parsing is active, matching endElement, which also skips its
     * decrement after quitParsing.
     */
    public void startElement(String uri, String local, String raw, Attributes attrs) throws SAXException {
        // ignore everything if we already quit parsing business
        if (quitParsing)
            return;

        // Decompose tag name into prefix and localpart
        String localPart = QName.getLocalName(raw).trim();
    
        // Bump the depth
        fElementDepth++;

        // if the parent matches name and we are not buffering yet, start buffering...
        if (!startBuffering && localPart.equals(parentName)) {
            startBuffering = true;
            // If the parent sits at depth 2, its children are at depth 3 and become items, and the
            // parent's end tag at depth 2 stops the parse. The parent's own tags are never
            // written.
            startBufferingDepth = fElementDepth+1;
            quitBufferingDepth = fElementDepth;
            _wsLogger.log("WSParserArray found parent: " + localPart + " startBufferingDepth: " + startBufferingDepth + " quitBufferingDepth: " + quitBufferingDepth, 6);
        }

        // Add the element
        if (isComplexArray && startBuffering && (fElementDepth >= startBufferingDepth)) {
            // Tags are written only for complex arrays. Base arrays keep just the text.
            xmlBuffer.append('<');
            xmlBuffer.append(raw);
            _wsLogger.log("WSParserArray adding element: " + raw.trim(), 6);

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
                    // Values are escaped because they are wrapped in double quotes below.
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

        // Text is kept at item depth and below once the parent is found, so in base mode a
        // grandchild's text joins its child's item.
        if (startBuffering && (fElementDepth >= startBufferingDepth))
            normalize(ch, start, length, xmlBuffer);
    }


    // Ignorable white space method 
    public void ignorableWhitespace(char ch[], int start, int length) throws SAXException {
        _wsLogger.log("WSParserArray ignorableWhitespace", 6);

        // Routed through characters so whitespace follows the same buffering rules.
        characters( ch, start, length );
    }

   
    public void endElement(String uri, String local, String raw) throws SAXException {
        if (quitParsing)
            return;
    
        // Decompose tag name into prefix and localpart
        String localPart = QName.getLocalName(raw).trim();

        // Leaving the parent element: stop parsing
        if (quitBufferingDepth == fElementDepth) {
            // Later elements are ignored, including a second element with the parent's name.
            quitParsing = true;
            _wsLogger.log("WSParserArray quitParsing true", 6);
        }


        // If it is a complex array, handle the endElement - otherwise ignore it
        if (isComplexArray && startBuffering && (fElementDepth >= startBufferingDepth)) {
            xmlBuffer.append("</");
            xmlBuffer.append(raw);
            xmlBuffer.append('>');
            _wsLogger.log("WSParserArray end element: " + raw.trim(), 6);
        }

        // If we are going above startBufferingDepth, it implies we are done with one single element
        // and send the xml string to arrayList
        if (fElementDepth == startBufferingDepth) {
            // One item per child closing at startBufferingDepth. A fresh buffer keeps items
            // separate.
            arrayList.add(xmlBuffer.toString());
            xmlBuffer = new StringBuffer();
            _wsLogger.log("WSParserArray adding to arrayList", 6);
        }

        // Decrement the element depth
        fElementDepth--; 
    } 

   // Error handler to report errors and warnings 
   public void warning(SAXParseException e) throws SAXException { 
       printError("WSParserArray Warning", e); 
   } 
   public void error(SAXParseException e) throws SAXException { 
       printError("WSParserArray Error", e); 
   } 
   public void fatalError(SAXParseException e) throws SAXException { 
       printError("WSParserArray Fatal Error", e); 

       // Rethrowing ends the parse and reaches the caller of getComplexArray or getBaseArray.
       // Warnings and errors return, so parsing continues.
       throw e;
   } 
 
   
   /**
 * Sort the attributes
 * @param attrs - the attributes
 * @return The sorted attributes
 */
protected Attributes sortAttributes(Attributes attrs) {

    // Insertion sort by qualified name. A name is placed after existing equal names, since it only
    // stops on a strictly smaller comparison, e.g. b, a, c gives a, b, c.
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
    
    // Base mode copies text raw. A null string appends "null" there but nothing in complex mode.
    if (!isComplexArray)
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

    if (!isComplexArray)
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

    _wsLogger.log("WSParserArray ["+type+"]", 6);

    String systemId = ex.getSystemId();
    if (systemId != null) {
        // Keeps the part after the last '/', e.g. "file:/a/b/x.xml" gives "x.xml".
        int index = systemId.lastIndexOf('/');
        if (index != -1)
            systemId = systemId.substring(index + 1);
        _wsLogger.log("WSParserArray systemId: " + systemId, 6);
    }
    _wsLogger.log("WSParserArray "+ex.getLineNumber() + ":" + ex.getColumnNumber() + ": " + ex.getMessage(), 6);
} // printError(String,SAXParseException)
 
   XMLReader parser = null;
   String parentName;
   protected int  fElementDepth;
   boolean startBuffering;
   int startBufferingDepth;
   int quitBufferingDepth;
   StringBuffer xmlBuffer;
   boolean quitParsing;
   /**
    * Created once in the constructor and returned by both getters, so successive parses on one
    * instance fill the same list.
    */
   ArrayList arrayList;
   boolean isComplexArray;

   WSLogger _wsLogger;
}
