package welredex.qanywhere.ws;

/**
 * SAX attribute list that can also insert an attribute at a position (used to sort attributes).
 */
public class AttributesImpl extends org.xml.sax.helpers.AttributesImpl {

	public void insertAttributeAt(int index, String qName, String type, String value) {
		org.xml.sax.helpers.AttributesImpl old = new org.xml.sax.helpers.AttributesImpl(this);
		clear();
		for (int i = 0; i <= old.getLength(); i++) {
			if (i == index) {
				addAttribute("", "", qName, type, value);
			}
			if (i < old.getLength()) {
				addAttribute(old.getURI(i), old.getLocalName(i), old.getQName(i), old.getType(i), old.getValue(i));
			}
		}
	}
}
