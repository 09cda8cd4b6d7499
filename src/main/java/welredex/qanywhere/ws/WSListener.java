package welredex.qanywhere.ws;

/**
 * Receives the results of asynchronous Web Service calls (see WSBase.setListener()).
 */
public interface WSListener {

	void onResult(WSResult wsResult);

	/** The result is null when the error came from the transport. */
	void onException(WSException exception, WSResult wsResult);
}
