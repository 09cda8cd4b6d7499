package welredex.ml.system.installupgrade;

import welredex.ml.design.lang.ResourceSupport;
import welredex.ml.system.MLObject;
import welredex.ml.system.MLVersion;
import welredex.ml.system.Version;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Describe all or some objects in the synch subscription in the warning. The
 * object list may have several different sets, categorized by "level".
 */
public class SchemaObjectWarning implements Operation.Warning {
    public final String _description;

    /**
     * Levels used here: 4 is missing objects, 3 is upgrade conflict, 2 is other conflict and 1 is
     * no conflict.
     */
    public final int _level;

    protected List<MLObject> _objects;

    /**
     * construct a set of warnings, given a set of objects that might conflict
     * with objects you are upgrading. output categorizes the warnings into 3
     * categories - upgrade conflicts, other conflicts, and no conflict.
     * 
     * @param objects
     *            array of schema objects to categorize
     * @param fromVersion
     *            version to upgrade
     * @return list of at most 3 warnings, depending on whether there are
     *         objects in each category.
     */
    public static List<SchemaObjectWarning> makeWarnings(MLObject[] objects, Version fromVersion) {

        // put the objects in categories
        List<MLObject> upOb = new ArrayList<MLObject>();
        List<MLObject> confOb = new ArrayList<MLObject>();
        List<MLObject> noConfOb = new ArrayList<MLObject>();
        // This holds the warnings made after categorizing the objects
        List<SchemaObjectWarning> warnings = new ArrayList<SchemaObjectWarning>();

        // Each object goes into exactly one category. A null or empty version list always means no
        // conflict.
        for (MLObject obj : objects) {
            Collection<MLVersion> theseVersions = obj.getVersions();
            if (theseVersions == null || theseVersions.size() == 0) {
                // This object is not versioned, so it should not
                // conflict with the upgrade
                noConfOb.add(obj);
                continue;
            }
            boolean addedAsUp = false;
            for (MLVersion test : theseVersions) {
                // One version newer than fromVersion is enough for an upgrade conflict. For
                // example, an object with 5.0 and 7.0, upgrading from 6.0, goes to upOb.
                if (test.compareTo(fromVersion) > 0) {
                    upOb.add(obj);
                    addedAsUp = true;
                    break;
                }
            }
            if (addedAsUp)
                continue;
            // none of this object's versions is newer than the version being
            // upgraded from
            confOb.add(obj);

        }
        // Make a warning for all the upgrades, if there were any
        if (upOb.size() > 0) {
            // Warnings are added in level order 3, 2, 1, and an empty category adds none, so an
            // empty array returns an empty list.
            warnings.add(new SchemaObjectWarning(ResourceSupport.getString("ML_SYS_SENT_UPGRADE_CONFLICT", true),
                    upOb, WARNING));
        }
        // Make a warning for categories other than upgrade, if there were any
        if (confOb.size() > 0) {
            warnings.add(new SchemaObjectWarning(ResourceSupport.getString("ML_SYS_SENT_OTHER_CONFLICT", true), confOb,
                    NOTICE));
        }
        // Make a warning for the no-conflict objects, if there were any
        if (noConfOb.size() > 0) {
            warnings.add(new SchemaObjectWarning(ResourceSupport.getString("ML_SYS_SENT_NO_CONFLICT", true), noConfOb,
                    INFO));
        }

        return warnings;
    }

    /**
     * make a warning for a set of synch objects which are missing (part of a
     * synch subscription, but not part of the database)
     * 
     * @param objects
     *            array of schema objects to include in this warning
     */
    public static SchemaObjectWarning makeWarning(MLObject[] objects) {
        // The list returned by Arrays.asList is backed by the given array, so later writes to the
        // array show through getObjects.
        return new SchemaObjectWarning(ResourceSupport.getString("ML_SYS_SENT_MISSING_OBJECTS", true), Arrays
                .asList(objects), ERROR);
    }

    /**
     * create a warning with the given description, objects and level.
     */
    public SchemaObjectWarning(String description, List<MLObject> objectList, int type) {
        _level = type;
        // The list is kept as given and shared with every caller of getObjects.
        _objects = objectList;
        _description = description;
    }

    /**
     * get the objects associated with this warning
     */
    public List<MLObject> getObjects() {
        return _objects;
    }

    public int getWarningLevel() {
        return _level;
    }

    @Override
    public String toString() {
        return _description;
    }
}
