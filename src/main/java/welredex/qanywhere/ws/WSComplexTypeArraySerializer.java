/*
 * Builds a SOAP XML fragment for an array of objects by driving a SAX TransformerHandler that
 * writes indented text into a StringWriter. When encoded is false, the items are wrapped in a
 * paramName element that carries SOAP-encoding array attributes; when it is true, the items are
 * written with no wrapper. Each non-null item supplies its own XML string through WSSerializable,
 * and that string is parsed again and streamed into the same handler. serializeRE and serializeDL
 * both delegate to serialize with their flags unchanged.
 */
package welredex.qanywhere.ws;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Array;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
* class WSComplexTypeArraySerializer
* purpose: To provide serialization for complex type arrays 
*/

public class WSComplexTypeArraySerializer {

  public static String serialize(String paramName,Object value[], String compTypeName, String compNameSpace, boolean omittable, boolean encoded)  {

        // A null array gives an empty string only when omittable. Otherwise, with encoded false a
        // nil-marked wrapper is written, and with encoded true no element is written at all.
        if(value == null && omittable) return "";
	StringWriter stringWriter=null;
	StreamResult streamResult=null;
	SAXTransformerFactory tf=null;
	TransformerHandler handler=null;
	Transformer serializer=null;
	try {

               stringWriter = new StringWriter();
               streamResult = new StreamResult(stringWriter);
               tf = (SAXTransformerFactory)SAXTransformerFactory.newInstance();
           
               handler = tf.newTransformerHandler();
            
               serializer = handler.getTransformer();
               serializer.setOutputProperty(OutputKeys.INDENT,"yes");
               serializer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
       
               handler.setResult(streamResult);
               handler.startDocument();

              //
              //serialize, encode header
	        if (!encoded){
                  AttributesImpl attr0=new AttributesImpl();
                  attr0.addAttribute("","","xmlns:enc","CDATA","http://schemas.xmlsoap.org/soap/encoding/");
                  // The component namespace is bound to a prefix made of the type name plus NS, so
                  // compTypeName Item gives the prefix ItemNS.
                  attr0.addAttribute("","","xmlns:"+compTypeName+"NS","CDATA",compNameSpace);
                  attr0.addAttribute("","","xsi:type","CDATA","enc:Array");
                  String sLen="";
                  if (value!=null)
                     sLen= java.lang.Integer.toString(Array.getLength(value));
                  // The length comes from the array, so three items with compTypeName Item give
                  // enc:arrayType ItemNS:Item[3], and a null array leaves the brackets empty as
                  // ItemNS:Item[].
                  attr0.addAttribute("","","enc:arrayType",
                    "CDATA",compTypeName+"NS:"+compTypeName+"["+sLen+"]");
                  // A null array is marked nil here, and the element-data block below is skipped,
                  // so the wrapper stays empty.
                  if (value==null){
                     attr0.addAttribute("","","xsi:nil",
                     "CDATA","true");
                  }
                  handler.startElement("","",paramName,attr0);
              }
               //
               //serialize element data
               if (value!=null){
                  SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                  SAXParser saxParser = parserFactory.newSAXParser();
	          XMLReader parser = saxParser.getXMLReader();
	           parser.setFeature("http://xml.org/sax/features/validation", false);
         
                   // The reader is pointed at the output handler, so the events of every parsed
                   // item string go straight into the fragment being built, after any wrapper
                   // start tag.
                   parser.setContentHandler(handler);
                   for (int i=0; i< Array.getLength(value); i++){
                       Object element = Array.get(value,i);
                       AttributesImpl attr=new AttributesImpl();
                       // A null slot becomes an empty compTypeName element with xsi:nil true, so
                       // the written item count still matches the array length.
                       if ( element==null){
                         attr.addAttribute("","","xsi:nil","CDATA","true");
                         handler.startElement("","",compTypeName,attr);
                         handler.endElement("","",compTypeName);
                       }else{
                             String content="";
                             // Each non-null item must implement WSSerializable, or this cast
                             // throws ClassCastException. The item is passed paramName, not
                             // compTypeName.
                             if (!encoded) content=((WSSerializable)element).serializeRE(paramName);
                             else content=((WSSerializable)element).serializeDL(paramName);
                             // re-emit the element's own XML through the same handler
                             parser.parse(new InputSource(new StringReader(content)));
                       }
                            
            
                   }
               }
       
               //
               //serialize, close fragment
               if (!encoded) handler.endElement("","",paramName);
               handler.endDocument();

       	       return stringWriter.toString();

	} catch (org.xml.sax.SAXException e) {
	  // SAX, transformer setup, parser setup and I/O failures are all rethrown unchecked, so
	  // callers see no checked exception from this method.
	  throw new RuntimeException(e);
	} catch (javax.xml.transform.TransformerConfigurationException e) {
          throw new RuntimeException(e);
        } catch (javax.xml.parsers.ParserConfigurationException e) {
          throw new RuntimeException(e);
        } catch (java.io.IOException e) {
          throw new RuntimeException(e);
        } 
  }

  public static String serializeRE(String paramName,Object value[], String compTypeName, String compNameSpace, boolean omittable, boolean encoded)  {
            return serialize(paramName, value, compTypeName, compNameSpace, omittable, encoded);
  }

  public static String serializeDL(String paramName,Object value[], String compTypeName, String compNameSpace, boolean omittable, boolean encoded)  {
            return serialize(paramName, value, compTypeName, compNameSpace, omittable, encoded);
  }
}
