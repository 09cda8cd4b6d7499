package welredex.ml.design.jdbc;

/**
 * Chooses which TriggerMetaData entries a listing keeps.
 */
public interface TriggerFilter
{
	boolean includeTrigger(TriggerMetaData metaData);
}
