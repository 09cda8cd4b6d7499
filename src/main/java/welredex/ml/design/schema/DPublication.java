package welredex.ml.design.schema;

/**
 * A publication of a schema. Publications are not loaded, so this only marks the type.
 */
public interface DPublication extends DObject
{
}
