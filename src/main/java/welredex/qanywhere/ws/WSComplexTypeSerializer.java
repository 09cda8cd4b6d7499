/*
 * Produces the XML for one complex-typed value. A non-null value writes itself through its own
 * WSSerializable method, chosen by the encoded flag, and nothing is added around it. Only a null
 * value that is not omittable goes through the SAX TransformerHandler path, which writes a single
 * empty paramName element into a StringWriter.
 */
package welredex.qanywhere.ws;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

/**
* class WSComplexTypeSerializer
* purpose: To provide serialization for complex types 
*/

public class WSComplexTypeSerializer {

  public static String serialize(String paramName,Object value, String compTypeName, String compNameSpace, boolean omittable, boolean encoded)  {
        if(value == null && omittable) return "";
        // The else pairs with the inner if, so encoded false calls serializeRE and true calls
        // serializeDL. A value that is not WSSerializable throws ClassCastException.
        if (value != null) if (!encoded) return ((WSSerializable)value).serializeRE(paramName);
                           else return ((WSSerializable)value).serializeDL(paramName);

	
       StringWriter stringWriter=null;
	StreamResult streamResult=null;
	SAXTransformerFactory tf=null;
	TransformerHandler handler=null;
	Transformer serializer=null;
       String soap="";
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
               AttributesImpl attr=new AttributesImpl();
	        // Only the non-encoded form carries type and nil markers. With compTypeName Order it
	        // declares xmlns:OrderNS and xsi:type OrderNS:Order, while the encoded form is a bare
	        // empty element.
	        if (!encoded){
                  attr.addAttribute("","","xmlns:"+compTypeName+"NS","CDATA",compNameSpace);
                  attr.addAttribute("","","xsi:type","CDATA",compTypeName+"NS:"+compTypeName);
                  attr.addAttribute("","","xsi:nil","CDATA","true");
               }
               handler.startElement("","",paramName,attr);
               handler.endElement("","",paramName);
               handler.endDocument();
              soap= stringWriter.toString();
	} catch (org.xml.sax.SAXException e) {
	  // Checked SAX and transformer failures are rethrown unchecked.
	  throw new RuntimeException(e);
	} catch (javax.xml.transform.TransformerConfigurationException e) {
          throw new RuntimeException(e);
        } 
       
       return soap;  
  }

  public static String serializeRE(String paramName,Object value, String compTypeName, String compNameSpace, boolean omittable)  {
            // The RE variant fixes encoded to false, and the DL variant below fixes it to true.
            return serialize(paramName, value, compTypeName, compNameSpace, omittable, false);
  }

  public static String serializeDL(String paramName,Object value, String compTypeName, String compNameSpace, boolean omittable)  {
            return serialize(paramName, value, compTypeName, compNameSpace, omittable, true);
  }



}
