package welredex.objrepos.dbbean;

import welredex.objrepos.db.DBProperties;

public interface PropertiesDBBean extends DBProperties {


    // name of own Repository class
    public static final String REPOS_CLASSNAME = "welredex.qa.db.classname";

    // name of child Repository class
    public static final String CHILD_REPOS_CLASSNAME = "welredex.qa.db.childClassname";

    // name of child field/property
    public static final String CHILD_FIELD = "welredex.qa.db.childField";

}
