package welredex.qanywhere.ws;

/**
 * The QName class holds namespace information.
 */
public class QName {

    /**
     * Get the local name of the namespace.
     * @param fullName the full name of the namespace.
     * @return Returns the local name of the namespace.
     */
    public static String getLocalName(String fullName) {
	int index = 0;
 	// Only the first ':' splits the name, so "a:b:c" gives "b:c". A name without a colon is
 	// returned unchanged.
 	index = fullName.indexOf(":");
	if (index < 0) // no ':' found
	    return fullName;
	return fullName.substring(index + 1);
    }

    /**
     * Get the prefix name of the namespace.
     * @param fullName the full name of the namespace.
     * @return Always returns null.
     */
    public static String getPrefixName(String fullName) {
	// UNIMPLEMENTED
	return(null);
    }

}
