/*
 * Listener with separate callbacks for a replaced or an extended property set.
 */
package welredex.ml.monitor;

interface SamplePropertiesListener {

    public void propertiesChanged();

    public void propertyAdded();
}
