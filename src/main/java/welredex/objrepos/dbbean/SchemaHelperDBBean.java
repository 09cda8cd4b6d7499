package welredex.objrepos.dbbean;

import welredex.objrepos.db.DBProperties;
import welredex.objrepos.db.TableSchemaHelper;

import java.util.Properties;

/**
 * Table schema helper for the bean database repository, built from the
 * column names of a bean SQLhelper.
 */   

public class SchemaHelperDBBean extends TableSchemaHelper implements DBProperties {

    //
    // Construction
    //

    public SchemaHelperDBBean (Properties props, String tabName, String corrName, BeanSQLHelper helper) {
        this(props, tabName, corrName,
             helper.getReadColumnNames(), helper.getWriteColumnNames());
    }

    // uses the bean class name as table name
    public SchemaHelperDBBean (Properties props, BeanSQLHelper helper) {
        this(props, helper.getBeanClass().getName(), null,
             helper.getReadColumnNames(), helper.getWriteColumnNames());
    }

    private SchemaHelperDBBean (Properties props, String tabName, String corrName, 
                            String[] readCols, String[] writeCols) {

        super(props, tabName, corrName, readCols, writeCols, writeCols);

    }
}
