package welredex.qanywhere.ws;

/**
 * Base64 text of xsd:base64Binary values, done by the JDK's codec. Whitespace in encoded text is
 * ignored.
 */
public class Base64 {

	public static class DecodeException extends Exception {
		public DecodeException(String msg) {
			super(msg);
		}
	}

	public static String encodeString(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decodeBytes(String text) throws DecodeException {
		try {
			return java.util.Base64.getDecoder().decode(text.replaceAll("\\s", ""));
		} catch (IllegalArgumentException e) {
			throw new DecodeException(e.getMessage());
		}
	}
}
