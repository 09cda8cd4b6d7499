package welredex.ml.design.deploy;

/**
 * How much the sync server logs.
 */
public enum MobiLinkServerVerbosity
{
	NONE, MINIMAL, NORMAL, FULL
}
