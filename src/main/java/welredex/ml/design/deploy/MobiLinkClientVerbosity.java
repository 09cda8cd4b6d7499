package welredex.ml.design.deploy;

/**
 * How much the synchronization client logs.
 */
public enum MobiLinkClientVerbosity
{
	NONE, MINIMAL, NORMAL, FULL
}
