package welredex.qanywhere.ws;

/**
 * A complex type of a Web Service. Implementations need a public no-argument constructor; the
 * SOAP parser creates them by class name from the WSTypeMap.
 */
public interface WSSerializable {

	void setLogger(WSLogger wsLogger);

	/** Reads this instance from its own XML fragment. */
	void deserialize(String soap) throws WSException;

	/** Returns an array of the implementing type whose slots already hold new instances. */
	Object[] instantiateArray(int size);

	/** Writes this instance as the element paramName, RPC/encoded style. */
	String serializeRE(String paramName);

	/** Writes this instance as the element paramName, document/literal style. */
	String serializeDL(String paramName);
}
