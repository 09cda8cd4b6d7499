/*
 * Defines the object repositories' error message templates as shared constants. Each one pairs a
 * format containing {0} and {1} placeholders with a lookup key equal to the field name. The nested
 * Keys interface re-exposes the same objects so that implementing classes can use the names
 * unqualified. The nested message subclasses let this package build templates on
 * DefaultResourceBundle's message types.
 */
package welredex.objrepos;

import welredex.common.DefaultResourceBundle;

/**
 * Resource keys and messages for the object repositories
 */
public class ObjReposResources extends DefaultResourceBundle {

    // When there is only 1 arg in the Message, we use OneArgMessage
    public static final OneArgMessage DB_CONN_PROB = new OneArg("Problem connecting to object repository database: {0}", "DB_CONN_PROB");
    public static final OneArgMessage SQLSTATE = new OneArg("Statement SQLState is {0}", "SQLSTATE");

    /**
     * TwoArg templates take two values; here {0} is the operation and {1} the key in the rendered
     * text.
     */
    public static final TwoArgMessage OBJ_REPOS_OP = new TwoArg("Operation \"{0}\" on object repository with key \"{1}\"", "OBJ_REPOS_OP");
    public static final OneArgMessage OBJ_ADD_PROB = new OneArg("Problem adding object to repository: {0}", "OBJ_ADD_PROB");
    /**
     * The second constructor argument is the lookup key and matches the field name; keep them
     * equal when adding entries.
     */
    public static final OneArgMessage OBJ_KEY_NOT_FOUND = new OneArg("No object corresponding to key \"{0}\" found. Either the key is invalid or the object has expired", "OBJ_KEY_NOT_FOUND");
    public static final TwoArgMessage OBJ_UPD_PROB = new TwoArg("Problem updating object in repository using key \"{0}\": {1}", "OBJ_UPD_PROB");
    public static final TwoArgMessage OBJ_DEL_PROB = new TwoArg("Problem deleting object in repository using key \"{0}\": {1}", "OBJ_DEL_PROB");
    public static final TwoArgMessage OBJ_GET_BY_COND_PROB = new TwoArg("Problem getting objects from repository using condition \"{0}\": {1}", "OBJ_GET_BY_COND_PROB");
    public static final TwoArgMessage PARAM_PROB = new TwoArg("Problem with the parameter {0}: {1}", "PARAM_PROB");

    /**
     * {0} here is the name of the environment entry the caller must set.
     */
    public static final OneArgMessage BEAN_CLASS_NOT_SPECIFIED = new OneArg("The class of bean that the repository contains has not been specified. You must set the environment entry {0}.", "BEAN_CLASS_NOT_SPECIFIED");
    public static final TwoArgMessage BEAN_CLASS_NOT_FOUND = new TwoArg("The class {0} cannot be found: {1}", "BEAN_CLASS_NOT_FOUND");
    public static final TwoArgMessage BEAN_INFO_PROBLEM = new TwoArg("The bean info for the class {0} cannot be found: {1}", "BEAN_INFO_PROBLEM");

    public static final OneArgMessage PROBLEM_CREATING_BEAN = new OneArg("There was a problem creating the bean: {0}", "PROBLEM_CREATING_BEAN");
    /**
     * In each of these property messages, {0} is the bean property name and {1} the problem
     * detail.
     */
    public static final TwoArgMessage PROBLEM_READING_BEAN_PROP_DATA = new TwoArg("There was a problem reading the data for the bean property {0}: {1}", "PROBLEM_READING_BEAN_PROP_DATA");
    public static final TwoArgMessage PROBLEM_WRITING_BEAN_PROP_DATA = new TwoArg("There was a problem writing the data for the bean property {0}: {1}", "PROBLEM_WRITING_BEAN_PROP_DATA");
    public static final TwoArgMessage PROBLEM_SETTING_BEAN_PROP = new TwoArg("There was a problem setting the bean property {0}: {1}", "PROBLEM_SETTING_BEAN_PROP");
    public static final TwoArgMessage PROBLEM_GETTING_BEAN_PROP = new TwoArg("There was a problem getting the bean property {0}: {1}", "PROBLEM_GETTING_BEAN_PROP");

    /**
     * Keys for Resources, which provide access to resources
     */
    public interface Keys {
        /**
         * Interface fields are implicitly public static final, and each one references the outer
         * constant rather than creating a new message, so both names reach the same object.
         */
        public static final OneArgMessage DB_CONN_PROB = ObjReposResources.DB_CONN_PROB;
        public static final OneArgMessage SQLSTATE = ObjReposResources.SQLSTATE;
        public static final TwoArgMessage OBJ_REPOS_OP = ObjReposResources.OBJ_REPOS_OP;
        public static final OneArgMessage OBJ_ADD_PROB = ObjReposResources.OBJ_ADD_PROB;
        public static final OneArgMessage OBJ_KEY_NOT_FOUND = ObjReposResources.OBJ_KEY_NOT_FOUND;
        public static final TwoArgMessage OBJ_UPD_PROB = ObjReposResources.OBJ_UPD_PROB;
        public static final TwoArgMessage OBJ_DEL_PROB = ObjReposResources.OBJ_DEL_PROB;
        public static final TwoArgMessage OBJ_GET_BY_COND_PROB = ObjReposResources.OBJ_GET_BY_COND_PROB;
        public static final TwoArgMessage PARAM_PROB = ObjReposResources.PARAM_PROB;

        /**
         * Every constant declared in the outer class has a matching entry here; a new message
         * needs both, or it is reachable only through the outer class.
         */
        public static final OneArgMessage BEAN_CLASS_NOT_SPECIFIED = ObjReposResources.BEAN_CLASS_NOT_SPECIFIED;
        public static final TwoArgMessage BEAN_CLASS_NOT_FOUND = ObjReposResources.BEAN_CLASS_NOT_FOUND;
        public static final TwoArgMessage BEAN_INFO_PROBLEM = ObjReposResources.BEAN_INFO_PROBLEM;
        public static final OneArgMessage PROBLEM_CREATING_BEAN = ObjReposResources.PROBLEM_CREATING_BEAN;
        public static final TwoArgMessage PROBLEM_READING_BEAN_PROP_DATA = ObjReposResources.PROBLEM_READING_BEAN_PROP_DATA;
        public static final TwoArgMessage PROBLEM_WRITING_BEAN_PROP_DATA = ObjReposResources.PROBLEM_WRITING_BEAN_PROP_DATA;
        public static final TwoArgMessage PROBLEM_SETTING_BEAN_PROP = ObjReposResources.PROBLEM_SETTING_BEAN_PROP;
        /**
         * These values are not compile-time constants, so reading any of them first initializes
         * ObjReposResources and they are never seen as null.
         */
        public static final TwoArgMessage PROBLEM_GETTING_BEAN_PROP = ObjReposResources.PROBLEM_GETTING_BEAN_PROP;
    } // End of interface Keys


    /**
     * The constructors of these four subclasses are package-private, so only code in
     * welredex.objrepos can create messages of them.
     */
    public static class NoArg extends DefaultResourceBundle.NoArgMessage {

        NoArg(String format, String key) {
            super(format, key);
        }
    }

    public static class OneArg extends OneArgMessage {

        OneArg(String format, String key) {
            super(format, key);
        }
    }

    public static class TwoArg extends TwoArgMessage {

        TwoArg(String format, String key) {
            super(format, key);
        }
    }

    /**
     * Extends the base Message type rather than one of the argument-count subtypes used above.
     */
    public static class ManyArgs extends DefaultResourceBundle.Message {

        ManyArgs(String format, String key) {
            super(format, key);
        }
    }
}
