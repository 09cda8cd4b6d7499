package welredex.qanywhere.ws;

import java.util.HashMap;

/**
 * Maps a parameter name to the name of the WSSerializable class that reads it.
 */
public class WSTypeMap {

	private HashMap _types = new HashMap();

	public void registerType(String key, String value) {
		_types.put(key, value);
	}

	/** Returns null for a name that was never registered. */
	public String getType(String key) {
		return (String)_types.get(key);
	}
}
