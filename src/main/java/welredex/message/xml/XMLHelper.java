/*
 * Builds a SAX TransformerHandler that serializes the events it receives as indented XML onto a
 * given Writer, and writes single text-only elements through such a handler.
 */
package welredex.message.xml;

import java.io.IOException;
import java.io.Writer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Creates XMLHandlers used to create XML streams.
 */
public class XMLHelper {

    private static final String WEBLOGIC_JAR = "weblogic.jar";

    private static final String WL_PROP_NAME = "javax.xml.transform.TransformerFactory";
    private static final String WL_PROP_VALUE = "weblogic.apache.xalan.processor.TransformerFactoryImpl";

    private static final String CLASS_PATH = "java.class.path";

    public static TransformerHandler createTransformerHandler(Writer stream)
        throws IOException {
        try {
            // When weblogic.jar is on the class path, use WebLogic's TransformerFactory implementation
            if (System.getProperty(CLASS_PATH, ".").indexOf(WEBLOGIC_JAR) != -1) {
                System.getProperties().setProperty(WL_PROP_NAME, WL_PROP_VALUE);
            }

            StreamResult streamResult = new StreamResult(stream);

            // newInstance consults the system property set above when choosing the factory class,
            // so that step must come first.
            SAXTransformerFactory tf =
                    (SAXTransformerFactory) SAXTransformerFactory.newInstance();
            TransformerHandler xmlGenerator = tf.newTransformerHandler();

            Transformer serializer = xmlGenerator.getTransformer();

            serializer.setOutputProperty(OutputKeys.INDENT, "yes");
            xmlGenerator.setResult(streamResult);

            return xmlGenerator;
        }
        catch (TransformerConfigurationException e) {
            // Configuration failures surface as IOException carrying only the original message.
            throw new IOException(e.getMessage());
        }
    }

    public static void tagData(TransformerHandler xmlGenerator, String tag, AttributesImpl attrs,
                               String data) throws SAXException {
        // Empty namespace URI and local name are passed, so the element is named only by its
        // qualified name tag; data must be non-null or toCharArray throws.
        xmlGenerator.startElement("", "", tag, attrs);
        char[] dataCh = data.toCharArray();
        xmlGenerator.characters(dataCh, 0, dataCh.length);
        xmlGenerator.endElement("", "", tag);
    }
}
