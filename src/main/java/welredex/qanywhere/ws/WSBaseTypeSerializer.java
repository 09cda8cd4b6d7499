package welredex.qanywhere.ws;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;

/**
 * Builds XML fragments for SOAP request bodies. Every overload ends in the Object overload.
 */
public class WSBaseTypeSerializer {

	/**
	 * Serializes a custom java data object to a Web Service QAnywhere message.
	 * 
	 * @param paramName the name of the parameter
	 * @param value the object to serialize
	 * @param paramType the name of the parameter type
	 * @param nameSpace the Web Service namespace to use when serializing the object
	 * @param omittable whether the object can be omitted in the marshalling process
	 * @param isDocStyle whether to use document style or rpc style
	 * @returns The serialized form of the object
	 */	
	public static String serialize(String paramName, Object value, String paramType, String nameSpace, boolean omittable, boolean isDocStyle) {
		
		// An empty string leaves the parameter out of the request entirely.
		if (value == null && omittable) {
			return("");
		}
		
		try {
			StringWriter sw = new StringWriter();
			StreamResult sr = new StreamResult(sw);
			SAXTransformerFactory tf = (SAXTransformerFactory)SAXTransformerFactory.newInstance();
			TransformerHandler hd = tf.newTransformerHandler();
			// No XML declaration, so the fragment can be embedded. The xsi prefix is undeclared
			// here and relies on the xmlns:xsi declaration from WSBase.writeSOAPHeader().
			Transformer serializer = hd.getTransformer();
			serializer.setOutputProperty("indent", "yes");
			serializer.setOutputProperty("omit-xml-declaration", "yes");
			hd.setResult(sr);

			hd.startDocument();
			
			AttributesImpl atts = new AttributesImpl();
			// In RPC style, paramType "Foo" gives xmlns:FooNS=nameSpace and xsi:type="FooNS:Foo".
			// Document style writes a bare element, and a null value then carries no xsi:nil.
			if (!isDocStyle) {
				atts.addAttribute("", "", "xmlns:" + paramType + "NS", "CDATA", nameSpace);
				atts.addAttribute("", "", "xsi:type", "CDATA", paramType + "NS:" + paramType);
				if (value == null) {
					atts.addAttribute("", "", "xsi:nil", "CDATA", "true");
				}
			}
			hd.startElement("", "", paramName, atts);
			
			if (value != null) {
				// The text comes from toString(). The transformer escapes markup characters such
				// as '<' and '&'.
				String strValue = value.toString();
				hd.characters(strValue.toCharArray(), 0, strValue.length());
			}

			hd.endElement("", "", paramName);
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

	/**
	 * Serializes the given string to xml.
	 */	
	public static String serialize(String paramName) {
		if (paramName == null)
			return("");
		return(paramName.toString());		
	}
	
	/**
	 * Serializes the given integer to xml.
	 */	
	public static String serialize(String paramName, int value, String paramType, String nameSpace, boolean omittable, boolean isDocStyle) {
		// The primitive overloads box the value before delegating. The boxed value is never null,
		// so omittable never drops it.
		return(serialize(paramName, new Integer(value), paramType, nameSpace, omittable, isDocStyle));
	}
	
	/**
	 * Serializes the given boolean to xml.
	 */	
	public static String serialize(String paramName, boolean value, String paramType, String nameSpace, boolean omittable, boolean isDocStyle) {
		return(serialize(paramName, new Boolean(value), paramType, nameSpace, omittable, isDocStyle));
	}
	
	/**
	 * Serializes the given float to xml.
	 */	
	public static String serialize(String paramName, float value, String paramType, String nameSpace, boolean omittable, boolean isDocStyle) {
		return(serialize(paramName, new Float(value), paramType, nameSpace, omittable, isDocStyle));
	}
	
	/**
	 * Serializes the given double to xml.
	 */	
	public static String serialize(String paramName, double value, String paramType, String nameSpace, boolean omittable, boolean isDocStyle) {
		return(serialize(paramName, new Double(value), paramType, nameSpace, omittable, isDocStyle));
	}

	/**
	 * Serializes the given short to xml.
	 */	
	public static String serialize(String paramName, short value, String paramType, String nameSpace, boolean omittable, boolean isDocStyle) {
		return(serialize(paramName, new Short(value), paramType, nameSpace, omittable, isDocStyle));
	}

	/**
	 * Serializes the given long to xml.
	 */	
	public static String serialize(String paramName, long value, String paramType, String nameSpace, boolean omittable, boolean isDocStyle) {
		return(serialize(paramName, new Long(value), paramType, nameSpace, omittable, isDocStyle));
	}

	/**
	 * Serializes the given byte to xml.
	 */	
	public static String serialize(String paramName, byte value, String paramType, String nameSpace, boolean omittable, boolean isDocStyle) {
		return(serialize(paramName, new Byte(value), paramType, nameSpace, omittable, isDocStyle));
	}

	/**
	 * Serializes the given char to xml.
	 */	
	public static String serialize(String paramName, char value, String paramType, String nameSpace, boolean omittable, boolean isDocStyle) {
		return(serialize(paramName, new Character(value), paramType, nameSpace, omittable, isDocStyle));
	}

	/**
	 * Serializes the given byte array to xml.
	 */	
	public static String serialize(String paramName, byte value[], String paramType, String nameSpace, boolean omittable, boolean isDocStyle) {
		String strValue = null;
		if (value != null) {
			// Bytes travel as Base64 text. A null array follows the Object overload's null rules.
			strValue = Base64.encodeString(value);
		}
		return(serialize(paramName, strValue, paramType, nameSpace, omittable, isDocStyle));
	}

	/**
	 * Serializes the given Calendar to xml.
	 */	
	public static String serialize(String paramName, Calendar value, String paramType, String nameSpace, boolean omittable, boolean isDocStyle) {
		String strValue = null;
		if (value != null) {
			// UTC with milliseconds, e.g. "2005-03-01T12:00:00.000Z".
			SimpleDateFormat zulu = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
			zulu.setTimeZone(TimeZone.getTimeZone("GMT"));
			Date date = value.getTime();
			synchronized (zulu) {
				strValue = zulu.format(date);
			}
		}
		return(serialize(paramName, strValue, paramType, nameSpace, omittable, isDocStyle));
	}

	/**
	 * Serializes the given Date to xml.
	 */	
	public static String serialize(String paramName, Date value, String paramType, String nameSpace, boolean omittable, boolean isDocStyle) {
		String strValue = null;
		if (value != null) {
			// Date only, in the default time zone. A date in 44 BC is written as "-0044-03-15".
			SimpleDateFormat zulu = new SimpleDateFormat("yyyy-MM-dd");
			Calendar calendar = Calendar.getInstance();
			StringBuffer buf = new StringBuffer();
			synchronized (calendar) {
				// Add the negative sign if this is a BCE date
				// This is needed because the negative sign gets lost when
				// formatting the year, which treats 2005BC as just 2005
				calendar.setTime(value);
				if (calendar.get(Calendar.ERA) == GregorianCalendar.BC) {
					buf.append("-");
					// Switching the era keeps the year number, so the formatter prints 44, not an
					// era-less ambiguous year.
					calendar.set(Calendar.ERA, GregorianCalendar.AD);
					value = calendar.getTime();
				}
				buf.append(zulu.format(value));
			}
			strValue = buf.toString();
		}
		return(serialize(paramName, strValue, paramType, nameSpace, omittable, isDocStyle));
	}
	
}
