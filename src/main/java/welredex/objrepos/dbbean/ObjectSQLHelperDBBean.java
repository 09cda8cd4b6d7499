/*
 * Adapts a BeanSQLHelper to the ObjectSQLHelper interface of the database repository by forwarding
 * every call to it. Insert and update both bind the bean's values from the first statement
 * parameter. Reads fill either a supplied buffer or a newly created bean.
 */
package welredex.objrepos.dbbean;

import welredex.objrepos.ObjReposResources;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.db.ObjectSQLHelper;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Object SQLHelper for the bean database repository. All functions are passed
 * directly to a bean SQLhelper.
 */
public class ObjectSQLHelperDBBean implements ObjectSQLHelper, PropertiesDBBean, ObjReposResources.Keys {


    //
    // Members
    //

    private BeanSQLHelper helper;


    //
    // Construction
    //

    public ObjectSQLHelperDBBean (BeanSQLHelper helper) {

        this.helper = helper;

    }


    //
    // Creation and sync
    //

    public void objectToInsertStatement (Object object, PreparedStatement state)
          throws ObjectRepositoryException {

        // Binding starts at JDBC parameter index 1, the first placeholder; the helper's return
        // value is dropped here.
        helper.beanToStatement(object, state, 1);

    }

    public int objectToUpdateStatement (Object object, PreparedStatement state)
          throws ObjectRepositoryException {

        return helper.beanToStatement(object, state, 1);

    }


    //
    // Retrieval
    //

    public Object resultSetToObject (ResultSet result, Object buffer)
          throws ObjectRepositoryException {

        // A null buffer asks for a new bean; otherwise the caller's object is reused and
        // overwritten in place.
        if (buffer == null) {
            buffer = helper.createBean();
        }

        helper.resultSetRowToBean(result, buffer);

        // Returns the instance that was filled, whether it was passed in or newly created.
        return buffer;

    }

    public String[] getReadColumnNames () {

        return helper.getReadColumnNames();

    }

    public String[] getWriteColumnNames () {

        return helper.getWriteColumnNames();

    }


    //
    // Name conversion
    //

    public String convertCase (String name) {

        return helper.convertCase(name);

    }
    
}
