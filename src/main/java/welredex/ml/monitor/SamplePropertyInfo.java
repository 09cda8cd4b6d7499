/*
 * Holds one shared list of graphed sample properties and a sampling interval; getInfo creates this
 * list on first use. The constructor loads the list from MLMonitor.settings under index-numbered
 * keys, or builds six built-in properties when no count is stored. setPropInfo and addProperty
 * change the list, write it back through saveProperties, and then notify the registered listeners
 * on the calling thread. Getters take a position in the list. observedMax is kept only in memory
 * and starts at 0.
 */
package welredex.ml.monitor;

import java.util.ArrayList;
import java.util.List;

// maintains information about sample properties
class SamplePropertyInfo implements ISamplePropertyResources {
    // list of SampleProperties
    List<SampleProperty> _properties;
    // default sampling interval
    int _interval;
    /**
     * The fire methods call these listeners in the order they were added. Adding one listener
     * twice makes it get each event twice.
     */
    List<SamplePropertiesListener> _listeners;

    /**
     * Value _interval starts at in every instance; the constructor never reads an interval from
     * settings, and saveProperties never writes one.
     */
    private final static int DEFAULT_INTERVAL = 1000;

    // sample property data structure
    static class SampleProperty {
        String name;
        int id;
        int max;    // max value set by user
        boolean hasMax;    // does statistic have maximum value?
        boolean isVisibleByDefault;
        /**
         * Changed only through checkPropertyMax and setObservedMaximum, and never saved to
         * settings.
         */
        int observedMax;  // maximum observed value
    }

    // maintain a singleton of SampleProperties
    private static SamplePropertyInfo _propInfo = null;

    // constructs info from the stored settings
    private SamplePropertyInfo() {
        // MLMonitor.settings must be set before the first call to getInfo, since the constructor
        // reads it at once.
        Settings settings = MLMonitor.settings;
        Resources res = Resources.getResources("SamplePropertyResources");

        _listeners = new ArrayList<SamplePropertiesListener>();
        _properties = new ArrayList<SampleProperty>();
        _interval = DEFAULT_INTERVAL;

        // number of stored properties, -1 if none are stored
        int numProps = settings.getIntProperty("NumGraphProps", -1);

        // if stored information is present, read it in
        if (numProps >= 0) {
            // Entry i is read from keys ending in i. A missing key gives an empty name, 0 for the
            // numbers, or false for the flags.
            for (int i = 0; i < numProps; i++) {
                SampleProperty p = new SampleProperty();
                p.name = settings.getStringProperty("GraphPropertyName" + i, "");
                p.max = settings.getIntProperty("GraphPropertyMax" + i, 0);
                p.id = settings.getIntProperty("GraphPropertyId" + i, 0);
                p.hasMax = settings.getBoolProperty("GraphPropertyHasMax" + i, false);
                p.isVisibleByDefault = settings.getBoolProperty("GraphPropertyIsVisibleByDefault" + i, false);
                p.observedMax = 0;
                _properties.add(p);
            }
        }

        // otherwise, set properties to defaults
        else {
            // set built-in property names using NUMBERS 19-24 in SamplePropertyResources
            // built-in properties use ID's 1-6.
            for (int i = 0; i < 6; i++) {
                // Entry i takes its name from resource key 19+i and gets id i+1, so i=0 gives key
                // "19" and id 1, and i=5 gives key "24" and id 6.
                SampleProperty p = new SampleProperty();
                p.name = res.getMLString(String.valueOf(19+i));
                p.hasMax = false;
                p.isVisibleByDefault = true;
                p.id = i+1;
                p.observedMax = 0;
                _properties.add(p);
            }
        }
    }

    /**
     * The array's objects are stored as they are, not copied, so changes made later through sp
     * also change this list.
     */
    void setPropInfo(int sampleInterval, SampleProperty[] sp) {
        _properties.clear();

        for(int j = 0; j < sp.length; j++)
            _properties.add(sp[j]);
        
        _interval = sampleInterval;

        // The settings are written before the listeners run, so any listener that reads the
        // settings sees the new list.
        saveProperties();
        firePropertiesChangedEvent();
    }

    void addProperty(SampleProperty addProp) {
        // A null argument is ignored: nothing is saved and no event is fired.
        if(addProp != null) {
            _properties.add(addProp);
            saveProperties();
            firePropertyAddedEvent();
        }
    }

    void saveProperties() {
        Settings settings = MLMonitor.settings;
        // The old count is read before it is overwritten, so the loop below can delete leftover
        // keys. For example, if 8 were stored before and 6 are saved now, the keys for indices 6
        // and 7 are removed.
        int numProps = settings.getIntProperty("NumGraphProps", 0);

        settings.setIntProperty("NumGraphProps", _properties.size());
        for(int i = 0; i < _properties.size(); i++) {
            SampleProperty p = _properties.get(i);
            settings.setStringProperty("GraphPropertyName" + i, p.name);
            settings.setIntProperty("GraphPropertyId" + i, p.id);
            settings.setIntProperty("GraphPropertyMax" + i, p.max);
            settings.setBoolProperty("GraphPropertyHasMax" + i, p.hasMax);
            settings.setBoolProperty("GraphPropertyIsVisibleByDefault" + i, p.isVisibleByDefault);
        }

        // if previous save had more properties, remove old stored properties
        for(int i = _properties.size(); i < numProps; i++) {
            settings.removeProperty("GraphPropertyName" + i);
            settings.removeProperty("GraphPropertyId" + i);
            settings.removeProperty("GraphPropertyMax" + i);
            settings.removeProperty("GraphPropertyHasMax" + i);
            settings.removeProperty("GraphPropertyIsVisibleByDefault" + i);
        }
    }

    /**
     * Each index-based getter needs 0 <= index < getNumProperties(); otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    String getName(int index) { return _properties.get(index).name; }
    int getMaximum(int index) { return _properties.get(index).max; }
    int getId(int index) { return _properties.get(index).id; }
    int getInterval() { return _interval; }
    int getNumProperties() { return _properties.size(); }

    // updates the observed maximum
    void checkPropertyMax(int index, int val) {
        // Only a larger value replaces the stored maximum: with 5 stored, 7 replaces it and 3
        // leaves it at 5. Because the start value is 0, negative values are never recorded.
        if(getObservedMaximum(index) < val)
            setObservedMaximum(index, val);
    }
    boolean hasMaximum(int index) { return _properties.get(index).hasMax; }
    int getObservedMaximum(int index) { return _properties.get(index).observedMax; }
    void setObservedMaximum(int index, int val) {
        _properties.get(index).observedMax = val;
    }
    boolean isVisibleByDefault(int index) { return _properties.get(index).isVisibleByDefault; }

    /**
     * Synchronized so that threads calling at the same time cannot each build their own instance.
     */
    static synchronized SamplePropertyInfo getInfo() {
        if(_propInfo == null)
            _propInfo = new SamplePropertyInfo();
        return _propInfo;
    }

    void addPropertiesListener(SamplePropertiesListener l) { _listeners.add(l); }
    void removePropertiesListener(SamplePropertiesListener l) { _listeners.remove(l); }
    /**
     * Listeners are called one after another on the caller's thread before this method returns.
     */
    void firePropertiesChangedEvent() {
        for(SamplePropertiesListener l : _listeners)
            l.propertiesChanged();
    }
    void firePropertyAddedEvent() {
        for(SamplePropertiesListener l : _listeners)
            l.propertyAdded();
    }
}
