/*
 * Shows a database as a panel filled by a SQL viewer built from the database's connection, reports
 * the database name as its title, and passes statements on to that viewer until releaseResources
 * clears it.
 */
package welredex.ultralite.plugin;

import welredex.ultralite.Database;

import java.awt.BorderLayout;

import javax.swing.JPanel;

// tab's graphical representation
class DatabasePage extends JPanel {
    Database _database;  
    DBSQLViewer _viewer;

    DatabasePage(Database database) {
      _database = database;


        // set it to use a BorderLayout
        setLayout(new BorderLayout());

	_viewer = new DBSQLViewer(_database.getULConnection());
        add(_viewer);

    }    
    String getTitle() {
        return _database.getName();
    }
    Database getDatabase() {
        return _database;
    }

    void addStatement(String command) {
        // Once releaseResources has run, the viewer is null, so statements passed in afterwards
        // are dropped.
        if(_viewer == null) return;
        
        _viewer.traceSQL(command, null, false, false);
    }    
    
  	void releaseResources() {
        _database = null;
        if(_viewer != null) {
            _viewer.releaseResources();
            _viewer = null;
        }    
    }            

}
