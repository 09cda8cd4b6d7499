package welredex.ml.design.schema;

import welredex.ml.design.common.XMLObjectImpl;

/**
 * An object created by a particular object factory, and for which the
 * creation-by-factory is an essential part of its identity.
 * @see Factory
 * @see DObject
 */
public abstract class DObjectImpl extends XMLObjectImpl implements DObject
{
    /**
     * Subclasses supply getFactory. Marshalling and copying look it up, for example in
     * DColumnImpl.getXMLMarshaller and DColumnCopier.copy.
     */
    protected DObjectImpl()
    {
    }
    
    /**
     * @see DObject#getFactory
     */
    public abstract Factory getFactory();
}
