package welredex.message.qa;

/**
 * All QA addresses are represented by instances of this class. It
 * encapsulates the engine-specific details of transport providers thus
 * providing a uniform view to QA applications.
 */
public class QAAddress {
    /**
     * Constructor.
     */
    protected QAAddress() {
    }

    /**
     * Create an address instance in the domain of the local QA
     * transport provider.
     *
     * @param addr The address string to be wrapped.
     */
    public QAAddress(String addr) {
        if (addr == null)
            throw new IllegalArgumentException();
        this.addr = addr;
    }

    /**
     * Create an address instance in another domain. The <i>addr</i> argument
     * must be a valid address format for the domain that<i>nativeAddr</i>
     * belongs to.
     *
     * @param addr Destination address string.
     * @param nativeAddr Address string of the proxy.
     */
    public QAAddress(String addr, String nativeAddr) {
        this.addr = addr;
        this.nativeAddr = nativeAddr;
    }

    /**
     * Returns a String object representing this QA address.
     *
     * @return The flattened representation of this address.
     */
    public String toString() {
        if (nativeAddr == null)
            return escape(addr);
        else
            return escape(addr) + '\\' + nativeAddr;
    }

    /**
     * Compares this address with another object.
     *
     * @param obj The object to be compared with this address.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof QAAddress))
            return false;

        QAAddress other = (QAAddress) obj;
        // Same dest addr?
        if (!addr.equals(other.addr))
            return false;
        // Same proxy addr?
        if (nativeAddr == null)
            return other.nativeAddr == null;
        return nativeAddr.equals(other.nativeAddr);
    }

    /**
     * Generates the hash code for this QA address. Addresses that are
     * equal will produce the same hash code.
     *
     * @return A hash code value for this object.
     */
    public int hashCode() {
        if (nativeAddr != null)
            return addr.hashCode() ^ nativeAddr.hashCode();
        return addr.hashCode();
    }

    /**
     * Returns the address part of this QA address. Note that for addresses
     * in the context of the local QA transport provider this is the same as
     * the full address, provided in {@link #QAAddress(String)}. For addresses
     * using a proxy, this is the first part, provided in
     * {@link #QAAddress(String, String)}.
     *
     * @return The address part.
     */
    public String getAddress() {
        return addr;
    }

    /**
     * Returns the native address part of this QA address. For addresses in
     * the domain of a transport provider, this value represents the native
     * part, provided in {@link #QAAddress(String, String)}. For addresses in
     * the context of the local transport provider, this value is <code>
     * null</code>.
     *
     * @return The proxy address part.
     */
    public String getNativeAddress() {
        return nativeAddr;
    }

    // Class methods

    /**
     * Utility method. Create a QAAddress from its String representation.
     *
     * @return The corresponding QAAddress instance.
     */
    public static QAAddress unflatten(String addr) {
        if (addr == null)
            return null;

        // Split at the first single backslash; doubled backslashes are
        // escapes belonging to the address part.
        String[] tokens = splitFirst(addr);
        String address = unescape(tokens[0]);
        String nativeAddress = (tokens.length == 2) ? tokens[1] : null;
        return new QAAddress(address, nativeAddress);

    }

    /**
     * Splits a flattened address at the first backslash that is not part of
     * an escaped (doubled) backslash pair.
     */
    private static String[] splitFirst(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '\\') {
                if (i + 1 < s.length() && s.charAt(i + 1) == '\\')
                    i++;
                else
                    return new String[] { s.substring(0, i), s.substring(i + 1) };
            }
        }
        return new String[] { s };
    }

    /**
     * Utility method. Remove the escape sequences from a String field.
     *
     * @param s The field to be unescaped.
     */
    public static String unescape(String s) {
        return s ==  null ? null : s.replaceAll("\\\\\\\\", "\\\\");
    }

    /**
     * Utility method. Add escape sequences in a String field.
     *
     * @param s The field to be escaped.
     */
    public static String escape(String s) {
        return s == null ? null : s.replaceAll("\\\\", "\\\\\\\\");
    }

    /**
     * Address.
     *
     * @serial
     */
    protected String addr;

    /**
     * Address of the proxy.
     *
     * @serial
     */
    protected String nativeAddr;
}
