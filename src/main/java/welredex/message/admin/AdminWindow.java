/*
 * Builds the admin GUI and lets the user open message stores. Each connect opens one JDBC
 * connection, wraps it in a DataSource, builds an environment and adds a store node with its child
 * views to the tree. Selecting a tree node puts its component in the right pane and records which
 * ActionsAssociation fills the Actions menu, and that menu is rebuilt from it each time it opens.
 * main() hands window creation to the Swing event thread.
 */
package welredex.message.admin;

import welredex.common.Logger;
import welredex.common.SimpleEnvironment;
import welredex.common.sql.MADataSource;
import welredex.message.server.ServerAuthentication;
import welredex.message.server.ServerAuthenticator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.sql.DriverManager;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;

/**
 * The admin tool's main window: the tree of the connected message stores and the object pane that shows the
 * selected view; the Actions menu holds the actions of the shown view. File connects to a server store (the
 * consolidated database; the sync server is kicked over its stream when one is given) or to a client store.
 * The JDBC driver is named by the system property jdbc.drivers.
 */
public class AdminWindow extends JFrame implements ObjectContainer
{
    private Logger logger = Logger.logger(AdminWindow.class);
    private DefaultMutableTreeNode stores = new DefaultMutableTreeNode("Stores");
    private DefaultTreeModel treeModel = new DefaultTreeModel(stores);
    private JTree tree = new JTree(treeModel);
    private JPanel objectPane = new JPanel(new BorderLayout());
    private JMenu actionsMenu = new JMenu("Actions");
    private ActionsAssociation actions;

    public AdminWindow()
    {
        super("Message Store Administration");
        // Log output goes to the console with only the level and the message, and messages below
        // INFO are dropped.
        logger.addAppender(new ConsoleAppender(new PatternLayout("%p %m%n")));
        logger.setLevel(Level.INFO);

        JMenu file = new JMenu("File");
        file.add(new AbstractAction("Connect to Server Store...")
        {
            public void actionPerformed(ActionEvent e)
            {
                connect(true);
            }
        });
        file.add(new AbstractAction("Connect to Client Store...")
        {
            public void actionPerformed(ActionEvent e)
            {
                connect(false);
            }
        });
        file.addSeparator();
        file.add(new AbstractAction("Exit")
        {
            public void actionPerformed(ActionEvent e)
            {
                // Ends the whole JVM, as closing the window does through EXIT_ON_CLOSE.
                System.exit(0);
            }
        });
        actionsMenu.addMenuListener(new MenuListener()
        {
            public void menuSelected(MenuEvent e)
            {
                // Rebuilt on each opening, so it lists the actions the current view offers at that
                // moment.
                makeActionsMenu();
            }

            public void menuDeselected(MenuEvent e)
            {
            }

            public void menuCanceled(MenuEvent e)
            {
            }
        });
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(file);
        menuBar.add(actionsMenu);
        setJMenuBar(menuBar);

        // The "Stores" root is hidden; each connected store shows as a top-level node with its own
        // expand handle.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent e)
            {
                Object node = tree.getLastSelectedPathComponent();
                // ComponentHolder nodes supply their component directly, other nodes supply their
                // user object, and an empty selection gives null.
                Object obj = node instanceof ComponentHolder ? ((ComponentHolder)node).getComponent()
                    : node == null ? null : ((DefaultMutableTreeNode)node).getUserObject();

                // Anything that is not a Component, null included, shows an empty panel. setObject
                // first resets the actions to those of the shown component, and only then does a
                // node with its own actions replace them, so this order matters.
                setObject(obj instanceof Component ? obj : new JPanel());
                if(node instanceof ActionsAssociation) {
                    setActions((ActionsAssociation)node);
                }
            }
        });

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), objectPane);
        split.setDividerLocation(220);
        getContentPane().add(split);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(900, 600);
    }

    public void setObject(Object obj)
    {
        objectPane.removeAll();
        // obj must be a Component, or this cast throws.
        objectPane.add((Component)obj);
        objectPane.revalidate();
        objectPane.repaint();
        setActions(obj instanceof ActionsAssociation ? (ActionsAssociation)obj : null);
    }

    public void setActions(ActionsAssociation actions)
    {
        this.actions = actions;
        makeActionsMenu();
    }

    /**
     * the menu holds the actions of the view as they are now (a view's actions change with its selected tab)
     */
    private void makeActionsMenu()
    {
        actionsMenu.removeAll();
        if(actions == null) {
            return;
        }
        // Entries that are neither an Action nor a JSeparator are skipped.
        for(Iterator i = actions.getActions().iterator(); i.hasNext();) {
            Object action = i.next();

            if(action instanceof Action) {
                actionsMenu.add((Action)action);
            } else if(action instanceof JSeparator) {
                actionsMenu.addSeparator();
            }
        }
    }

    /**
     * ask for the store's database (and, for a server store, its settings file and the sync server's
     * stream for kicks) and add the store to the tree
     */
    private void connect(boolean asServer)
    {
        JTextField url = new JTextField("jdbc:dbserver:", 30);
        JTextField user = new JTextField();
        JPasswordField password = new JPasswordField();
        JTextField propsFile = new JTextField();
        final JTextField stream = new JTextField();
        final JTextField mlUser = new JTextField();
        final JPasswordField mlPassword = new JPasswordField();
        // Two columns and as many rows as needed, so each label sits beside its field.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));

        fields.add(new JLabel("Database URL"));
        fields.add(url);
        fields.add(new JLabel("Database user"));
        fields.add(user);
        fields.add(new JLabel("Database password"));
        fields.add(password);
        // The server-only fields are added only here. For a client store they stay empty, so below
        // no properties file is read and no authenticator is set.
        if(asServer) {
            fields.add(new JLabel("Server properties file"));
            fields.add(propsFile);
            fields.add(new JLabel("Sync server stream (host=...;port=...)"));
            fields.add(stream);
            fields.add(new JLabel("Sync user"));
            fields.add(mlUser);
            fields.add(new JLabel("Sync password"));
            fields.add(mlPassword);
        }
        if(JOptionPane.showConfirmDialog(this, fields, asServer ? "Connect to a Server Store" : "Connect to a Client Store",
            JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }

        try {
            Properties props = new Properties();

            if(propsFile.getText().length() > 0) {
                // Closed in finally, so the file is released even if load fails.
                FileInputStream in = new FileInputStream(propsFile.getText());
                try {
                    props.load(in);
                } finally {
                    in.close();
                }
            }
            // One connection is opened and shared by everything built on this store; the wrapper
            // keeps it open when code closes the connections it is given. The password characters
            // become a String here.
            MADataSource ds = MADataSource.createDataSource(
                DriverManager.getConnection(url.getText(), user.getText(), new String(password.getPassword())), 0);
            GUIEnvironment genv = new GUIEnvironment(new SimpleEnvironment(logger, ds, props), this, null, asServer);

            if(stream.getText().length() > 0) {
                genv.getMessageEnvironment().setServerAuthenticator(new ServerAuthenticator()
                {
                    public ServerAuthentication requestAuthentication(int tries, Exception lastOutcome)
                    {
                        // Credentials are returned on the first try only; any later try gets null.
                        return tries > 0 ? null : new ServerAuthentication(mlUser.getText(),
                            new String(mlPassword.getPassword()), ServerAuthentication.StreamType.TCPIP, stream.getText());
                    }
                });
            }

            // Server stores get a ServerStoreNode and three more child nodes; both kinds get the
            // messages view.
            StoreNode store = asServer ? new ServerStoreNode(genv, treeModel) : new StoreNode(genv, treeModel);

            store.add(new DefaultMutableTreeNode(new MessagesPanel(genv)));
            if(asServer) {
                store.add(new ConnectorsNode(genv, treeModel));
                store.add(new GroupsNode(genv, treeModel));
                store.add(new RemoteClientsNode(genv, treeModel));
            }
            // insertNodeInto notifies the tree model, so the new store appears at the end.
            // Selecting it fires the selection listener, which shows the store's view.
            treeModel.insertNodeInto(store, stores, stores.getChildCount());
            tree.setSelectionPath(new TreePath(store.getPath()));
        } catch(Exception e) {
            // Any failure, such as a bad URL, an unreadable file or a refused login, is logged and
            // shown in a dialog with its message instead of reaching the event thread.
            logger.error(e);
            JOptionPane.showMessageDialog(this, e.getMessage(), "Connect", JOptionPane.ERROR_MESSAGE);
        }
    }

    public static void main(String[] args)
    {
        // Builds and shows the window on the Swing event thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                new AdminWindow().setVisible(true);
            }
        });
    }
}
