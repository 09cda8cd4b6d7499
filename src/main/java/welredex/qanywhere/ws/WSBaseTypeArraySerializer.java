package welredex.qanywhere.ws;

import java.io.StringWriter;
import java.lang.reflect.Array;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;

/**
 * Writes an array as a SOAP-encoded array (a paramName element with "item" children) or, when
 * isCollection, as repeated paramName elements.
 */
public class WSBaseTypeArraySerializer extends WSBaseTypeSerializer {

	/**
	 * Serializes the given object to an array xml.
	 * 
	 * @param paramName the name of the parameter
	 * @param value the object to serialize. If this is an array, the object is made up of its elements
	 * @param paramType the name of the parameter type
	 * @param nameSpace the Web Service namespace to use when serializing the object
	 * @param omittable whether the object can be omitted in the marshalling process
	 * @param isCollection whether to write the elements as repeated parameter elements instead of an encoded array
	 * @returns The serialized form of the object
	 */	
	public static String serialize(String paramName, Object value, String paramType, String nameSpace, boolean omittable, boolean isCollection) {
		
		// A null value that can't be omitted becomes an empty element with xsi:nil and length "[]"
		// in encoded form, and nothing at all in collection form.
		if (value == null && omittable) {
			return("");
		}		
		
		try {
			StringWriter sw = new StringWriter();
			StreamResult sr = new StreamResult(sw);
			SAXTransformerFactory tf = (SAXTransformerFactory)SAXTransformerFactory.newInstance();
			TransformerHandler hd = tf.newTransformerHandler();
			Transformer serializer = hd.getTransformer();
			serializer.setOutputProperty("indent", "yes");
			serializer.setOutputProperty("omit-xml-declaration", "yes");
			hd.setResult(sr);
			hd.startDocument();
			if (!isCollection) {
				AttributesImpl atts = new AttributesImpl();
				atts.addAttribute("", "", "xmlns:enc", "CDATA", "http://schemas.xmlsoap.org/soap/encoding/");
				atts.addAttribute("", "", "xmlns:" + paramType + "NS", "CDATA", nameSpace);
				atts.addAttribute("", "", "xsi:type", "CDATA", "enc:Array");
				String length = "";
				if (value != null) {
					length = Integer.toString(Array.getLength(value));
				}
				// For paramType "int" and 3 elements this gives enc:arrayType="intNS:int[3]", with
				// intNS bound to nameSpace.
				atts.addAttribute("", "", "enc:arrayType", "CDATA", paramType + "NS:" + paramType + "[" + length + "]");
				if (value == null) {
					atts.addAttribute("", "", "xsi:nil", "CDATA", "true");
				}
				hd.startElement("", "", paramName, atts);
			}
			if (value != null) {
				// Array.get() also reads primitive arrays, boxing each element before toString().
				for (int i = 0; i < Array.getLength(value); i++) {
					Object pos = Array.get(value, i);
					AttributesImpl atts = new AttributesImpl();
					if (pos == null) {
						// A null element becomes an empty element marked xsi:nil.
						atts.addAttribute("", "", "xsi:nil", "CDATA", "true");
					}
					if (!isCollection) {
						hd.startElement("", "", "item", atts);
					}
					else {
						hd.startElement("", "", paramName, atts);
					}
					if (pos != null) {
						String strValue = pos.toString();
						hd.characters(strValue.toCharArray(), 0, strValue.length());
					}
					if (!isCollection) {
						hd.endElement("", "", "item");
					}
					else {
						hd.endElement("", "", paramName);
					}
				}
			}
			if (!isCollection) {
				hd.endElement("", "", paramName);
			}
			hd.endDocument();
			return(sw.toString());
		}
		catch (SAXException e) {
			throw new RuntimeException(e); 
		}
		catch (TransformerConfigurationException e) {
			throw new RuntimeException(e); 
		}
	}
	
}
