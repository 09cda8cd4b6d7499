/*
 * Gives a store node a server configuration view: tabs for server properties and message delete
 * rules, both keyed by client ids read from the environment properties, plus an "Import
 * Properties" action. Importing asks for a file through a chooser filtered by PropertyFileFilter
 * and loads it into a Properties object. Each key/value pair then becomes a PropertyBean under the
 * server client name and goes into the property repository inherited from StoreNode. Read and
 * repository failures are logged, never thrown to the caller.
 */
package welredex.message.admin;

import welredex.common.util.PropertyFileFilter;
import welredex.message.repository.PropertyBean;
import welredex.objrepos.ObjectRepositoryException;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JSeparator;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultTreeModel;

public class ServerStoreNode
    extends StoreNode
{
    private PropertiesUI serverPropsUI;
    private RulesUI serverRulesUI;
    private String serverClientName;

    ServerStoreNode(GUIEnvironment genv, DefaultTreeModel treeModel)
    {
        super(genv, treeModel);
        // Defaults to "welredex.server" when the property is absent; the same name selects what
        // the properties tab shows and tags every imported bean.
        serverClientName = genv.getProperties().getProperty("welredex.qa.server.id", "welredex.server");
        String deleteRulesClient = genv.getProperties().getProperty("welredex.qa.server.deleteRulesClient",
            "welredex.server.deleteRules");
        serverPropsUI = new PropertiesUI(genv, serverClientName);
        // The anonymous subclass only relabels the rules view's non-custom button as "Default
        // Rules".
        serverRulesUI = new RulesUI(genv, deleteRulesClient, "welredex.qa.server.deleteRules")
        {
            protected String nonCustomButtonName()
            {
                return "Default Rules";
            }
        };

        storeUI.add(serverPropsUI, "Server Properties");
        storeUI.add(serverRulesUI, "Message Delete Rules");
        // Separates the inherited store actions from the import action appended below.
        actions.add(new JSeparator());

        Action importAction = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                importStoreProperties();
            }
        };

        importAction.putValue(Action.NAME, "Import Properties");
        actions.add(importAction);
    }

    /**
     * add the key / value pairs held in props to the configuration storage
     */
    private void addStoreProperties(Properties props)
    {
        // The first repository failure ends the loop: beans added before it stay stored, later
        // keys are skipped, and only the error is logged.
        try {
            PropertyBean pb;
            // Properties iteration order is hash-based, so beans are added in no fixed order; keys
            // from Properties.load are always strings, so the cast holds.
            Iterator i = props.keySet().iterator();
            String key;

            while (i.hasNext()) {
                key = (String)i.next();
                pb = new PropertyBean(); // a bean of its own for each: the views keep the added beans
                pb.setClient(serverClientName);
                pb.setName(key);
                pb.setValue(props.getProperty(key));
                repos.add(pb);
            }
        } catch (ObjectRepositoryException ore) {
            genv.getLogger().error(ore);
        }
    }

    /**
     * prompt for a properties file and import all existing properties into configuration storage
     */
    private void importStoreProperties()
    {
        JFileChooser fc = new JFileChooser();
        FileFilter filter = new PropertyFileFilter();
        File propFile;
        FileInputStream fis = null;
        Properties props;

        fc.setFileFilter(filter);

        int returnVal = fc.showOpenDialog(null);

        // Cancel or a dialog error imports nothing.
        if(returnVal != JFileChooser.APPROVE_OPTION) {
            return;
        }

        propFile = fc.getSelectedFile();

        if(propFile == null) {
            return;
        }

        try {
            fis = new FileInputStream(propFile);

            props = new Properties();

            props.load(fis);
            // The stream is closed and nulled before the repository work, so the finally block
            // closes it only when opening succeeded but loading failed.
            fis.close();
            fis = null;

            addStoreProperties(props);
        } catch(FileNotFoundException fnfe) {
            genv.getLogger().error(fnfe);
        } catch(IOException ioe) {
            genv.getLogger().error(ioe);
        } finally {
            if(fis != null) {
                try {
                    fis.close();
                } catch(IOException ioe) {
                    genv.getLogger().error(ioe);
                }
            }
        }
    }
}
