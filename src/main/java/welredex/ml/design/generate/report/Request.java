package welredex.ml.design.generate.report;

import welredex.ml.design.common.StatusReport;

/**
 * A report that asks for a response. The callback answers by setting the response; a request
 * nobody answers keeps its default response.
 */
public abstract class Request extends StatusReport
{
	private Response _response;

	protected Request(String message, Response defaultResponse)
	{
		super(message);
		_response = defaultResponse;
	}

	public Response getResponse()
	{
		return _response;
	}

	public void setResponse(Response response)
	{
		_response = response;
	}
}
