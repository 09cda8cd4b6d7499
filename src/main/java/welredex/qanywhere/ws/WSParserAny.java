/*
 * SAX handler that parses a SOAP fragment and returns, as escaped XML text, one run of children
 * under a named parent element. Callers set the parent name, an exclude list of known child names
 * and an expected sequence number, then call getAnyFragment. The handler counts excluded children
 * one level below the parent. It buffers every other child, with its descendants, attributes and
 * text, that appears after exactly expectedAnySequence minus one excluded children, and stops at
 * the next excluded child or at the parent's end tag. Namespace processing is off, so names come
 * from the raw qualified names.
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
* class WSParserAny
* purpose: To provide a simple SAX handler/parser 
* when 
* 1) namespaces are not needed
* 2) skipping an element is problematic - its content or ordering is not known at schema definition time
*/

public class WSParserAny extends DefaultHandler {
    // Data
    XMLReader parser = null;
    boolean quitParsing;
    WSLogger _wsLogger;

    boolean startBuffering;
    /**
     * Holds the output text. It is never cleared, so a second getAnyFragment call on the same
     * instance also returns the earlier text.
     */
    StringBuffer xmlBuffer;
    String parentName;
    ArrayList excludeList;
    /**
     * Depth of the parent's direct children. It is -1 until the parent is seen, so no child can
     * match before that.
     */
    int startBufferingDepth;
    int quitBufferingDepth;
    int excludeElementSequence; //  excludeList element sequence for any sequence check against expectedAnySequence
    /**
     * Nesting depth of the element being processed, where the root element is depth 1.
     */
    protected int fElementDepth;
    int expectedAnySequence; //  expected sequence of excluded elements

    // Methods
    public WSParserAny(WSLogger wsLogger) throws SAXException {
        // Step 1: create a SAX 2 parser...
        boolean namespaces = false;
        boolean validation = false;
        boolean schemaValidation = false;
        boolean schemaFullChecking = false;
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setValidating(false);
        try {
            SAXParser saxParser = spf.newSAXParser();
            parser = saxParser.getXMLReader();
        } catch (Exception ex) {
            System.err.println(ex);
            System.exit(1);
        }

        // Step 2: register ourselves as the various handlers...
        parser.setContentHandler(this);
        parser.setErrorHandler(this);


        // Step 3: set features and properties...
        parser.setFeature("http://xml.org/sax/features/namespaces", namespaces);
        parser.setFeature("http://xml.org/sax/features/validation", validation);
        // do not resolve external entities in incoming fragments
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parentName=null;
        startBuffering= false;
        xmlBuffer=new StringBuffer();
        startBufferingDepth=-1;
        quitBufferingDepth=-1;
        quitParsing=false;
        _wsLogger=wsLogger;

        excludeList=null;

    }

    public void setParentName(String parentName) {
      this.parentName=parentName;
    }

    /**
     * A null argument throws NullPointerException. This must be called before parsing any document
     * whose parent element has children, because startElement then checks the list without a null
     * test.
     */
    public void setExcludeList(String[] excludeArray) {
      excludeList = new ArrayList();
      for(int i=0;i<excludeArray.length;i++){ excludeList.add(excludeArray[i]);}
    }

    public void setExpectedAnySequence(int seq) {
      expectedAnySequence=seq;
    }

    public String getAnyFragment(String soapFragment) 
        throws SAXException, IOException 
    {
        // Every message in this class uses level 6, so messages appear only when the logger's
        // level is 6 or higher.
        _wsLogger.log("\n\n\n",6);
        _wsLogger.log("WSParserAny.getAnyFragment called",6);
	InputSource inputSource = new InputSource(new StringReader(soapFragment));
        parser.parse(inputSource); 
        return xmlBuffer.toString();
    }

    // ContentHandler methods

    /** Start document. */
    public void startDocument() throws SAXException {
        // Depth restarts at 0 for each document, but the buffering flag and the buffer itself
        // carry over.
        fElementDepth = 0;

    } // startDocument()

    /** End document. */
    public void endDocument() throws SAXException {

    } // endDocument()

    /** Processing instruction. */
    public void processingInstruction(String target, String data)
        throws SAXException {
        _wsLogger.log("WSParserAny processing instruction",6);
    } // processingInstruction(String,String)


    /** Start element. */
    public void startElement(String uri, String local, String raw, Attributes attrs)
        throws SAXException {
        if (quitParsing) return;

        // Matching uses the name that QName.getLocalName derives from the raw qualified name,
        // because namespace processing is off.
        String localStr = QName.getLocalName(raw).trim();
        fElementDepth++;
        // Finding the parent resets the excluded-child count and sets the child depth to one below
        // it. A nested element with the same name restarts this from its own depth.
        if (localStr.equals(parentName)){
          excludeElementSequence=0;
          startBufferingDepth=fElementDepth+1;
          quitBufferingDepth=fElementDepth+1;
          _wsLogger.log("WSParserAny found parent: "+localStr+" startBufferingDepth: "+startBufferingDepth+" quitBufferingDepth: "+quitBufferingDepth,6);
        } else{
               // Worked case: with exclude list {a, b}, expectedAnySequence 2 and children a, x,
               // b, y, a raises the count to 1. x then meets 2 == 1 + 1 and starts buffering, b
               // raises the count to 2 and stops it, and y fails 2 == 3, so the output is x with
               // its content.
               if (fElementDepth==startBufferingDepth && excludeList.contains(localStr))
                  { excludeElementSequence++; }
               if (fElementDepth==startBufferingDepth && expectedAnySequence==excludeElementSequence+1 
                   && !excludeList.contains(localStr)) { startBuffering=true; }
               // This test runs after the start test, so an excluded child always ends a buffering
               // run and is never written itself.
               if (fElementDepth==startBufferingDepth && excludeList.contains(localStr))
                  { startBuffering=false; }
        }
        // Deeper elements are written only while a buffered child is open, and elements outside
        // the run return here.
        if (startBuffering && fElementDepth>=startBufferingDepth) {
            xmlBuffer.append('<');
            // The raw qualified name is written as is, so prefixes in the input remain in the
            // output.
            xmlBuffer.append(raw);
            _wsLogger.log("WSParserAny adding element: "+raw.trim(),6);
        } else { return;}
        // add attributes
        if (attrs != null) {
            // Attributes are written in sorted name order, with values escaped the same way as
            // text.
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

    /** Characters. */
    public void characters(char ch[], int start, int length)
        throws SAXException {
        if (quitParsing) return;

        // Text is copied only while buffering and is escaped by normalize. Whitespace between
        // buffered siblings is kept as well.
        if (startBuffering){ normalize(ch,start,length,xmlBuffer);}
    }

    /** Ignorable whitespace. */
    public void ignorableWhitespace(char ch[], int start, int length)
        throws SAXException {
        _wsLogger.log("WSParserAny ignorableWhitespace",6);
        // Ignorable whitespace is treated as ordinary text, so it is buffered under the same rule.
        characters(ch,start,length);
    }

    /** End element. */
    public void endElement(String uri, String local, String raw)
        throws SAXException {
        if (quitParsing) return;

        String localStr = QName.getLocalName(raw).trim();
        // The parent's end tag stops buffering before the close test below, so the parent's own
        // close tag is never written.
        if (localStr.equals(parentName)){  
          startBuffering=false; 
        }
        // Close tags are written under the same depth test as open tags, before the depth drops,
        // so a buffered child's open and close tags are written in matched pairs.
        if (startBuffering && fElementDepth>=startBufferingDepth) {
            xmlBuffer.append("</");
            xmlBuffer.append(raw);
            xmlBuffer.append('>');
            _wsLogger.log("WSParserAny end element: "+raw.trim(),6);
        }
        fElementDepth--;
    }

    // ErrorHandler methods

    /** Warning. */
    public void warning(SAXParseException ex) throws SAXException {
        printError("WSParserAny Warning", ex);
    }

    /** Error. */
    public void error(SAXParseException ex) throws SAXException {
        printError("WSParserAny Error", ex);
    }

    /** Fatal error. */
    public void fatalError(SAXParseException ex) throws SAXException {
        printError("WSParserAny Fatal Error", ex);
        // Rethrowing stops the parse, and the exception propagates out of getAnyFragment.
        throw ex;
    }
    

    // protected

    /** Sorts attributes. */
    protected Attributes sortAttributes(Attributes attrs) {

        // Insertion sort by qualified name: each attribute goes before the first one already
        // placed whose name sorts after it. So b, a, c becomes a, b, c, and equal names keep their
        // input order.
        AttributesImpl attributes = new AttributesImpl();
        int len = attrs != null ? attrs.getLength() : 0;
        for (int i = 0; i < len; i++) {
            String name  = attrs.getQName(i);
            int count = attributes.getLength();
            int j = 0;
            while (j < count) {
                if (name.compareTo(attributes.getQName(j)) < 0) {
                    break;
                }
                j++;
            }
            attributes.insertAttributeAt(j,
                                         name, 
                                         attrs.getType(i), 
                                         attrs.getValue(i));
        }

        return (Attributes)attributes;

    }

    /** Normalizes the given string. */
    protected void normalize(String s, StringBuffer buffer) {
        // A null string appends nothing.
        int len = s != null ? s.length() : 0;
        for (int i = 0; i < len; i++) {
            char ch = s.charAt(i);
            normalize(ch,buffer);
        }

    }

    protected void normalize(char[] ch, int offset, int length, 
                             StringBuffer buffer) {
        for (int i = 0; i < length; i++) {
            normalize(ch[offset+i],buffer);
        }
    }

    protected void normalize(char c, StringBuffer buffer) {
        // Escapes <, >, & and the double quote and copies every other character, including the
        // apostrophe, so a<b becomes a&lt;b.
        switch (c) {
        case '<': {
            buffer.append("&lt;");
            break;
        }
        case '>': {
            buffer.append("&gt;");
            break;
        }
        case '&': {
            buffer.append("&amp;");
            break;
        }
        case '"': {
            buffer.append("&quot;");
            break;
        }
        default: {
            buffer.append(c);
        }
        }
    }

    /** Prints the error message. */
    protected void printError(String type, SAXParseException ex) {
        // Only fatal errors are logged, because the type text of warnings and recoverable errors
        // lacks the word fatal.
        if (type.toLowerCase().indexOf("fatal") == -1) return;


        _wsLogger.log("WSParserAny ["+type+"]",6);
        String systemId = ex.getSystemId();
        if (systemId != null) {
            // Only the part of the system id after its last slash is logged.
            int index = systemId.lastIndexOf('/');
            if (index != -1) 
                systemId = systemId.substring(index + 1);
            _wsLogger.log("WSParserAny systemId: "+systemId,6);
        }
        _wsLogger.log("WSParserAny "+ex.getLineNumber()+":"
                           +ex.getColumnNumber()+": "
                           +ex.getMessage() ,6);
    }

} // class WSParserAny
