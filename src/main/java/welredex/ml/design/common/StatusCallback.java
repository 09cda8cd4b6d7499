package welredex.ml.design.common;

/**
 * Receives progress, messages and questions (requests) while the back end works. A request is
 * answered by setting its response before reportStatus returns.
 */
public interface StatusCallback
{
	void reportStatus(StatusReport report, Object responder);
}
