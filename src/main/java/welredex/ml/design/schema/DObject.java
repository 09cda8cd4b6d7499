package welredex.ml.design.schema;

import welredex.ml.design.common.XMLObject;

/**
 * A schema object; the factory that made it decides its database kind and its marshaller.
 */
public interface DObject extends XMLObject
{
	Factory getFactory();
}
