/*
 * Tree node for one connected store, whose view is a tabbed pane filled by subclasses. It builds a
 * base action list: Disconnect, Send Message and, for non-server stores, Trigger transmission. It
 * merges that list with the selected tab's actions on request. Each tab change calls
 * genv.setActions(this), so the GUI fetches the merged set again. Subclasses add tabs to storeUI
 * and append to actions after this constructor runs.
 */
package welredex.message.admin;

import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.PropertyRepository;
import welredex.message.server.ServerConfigProperties;
import welredex.message.server.ServerRequestException;
import welredex.objrepos.ObjectRepositoryException;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultTreeModel;

public class StoreNode
    extends AbstractMutableTreeNode
    implements ActionsAssociation, ActionGroups, ComponentHolder, ServerConfigProperties
{
    protected GUIEnvironment genv;
    protected Vector actions = new Vector();
    protected DefaultTreeModel treeModel;
    /**
     * Lets the anonymous listener reach this node's environment.
     */
    protected StoreNode thiz = this;
    protected MessageEnvironment menv;
    protected PropertyRepository repos;
    protected JTabbedPane storeUI;

    StoreNode(GUIEnvironment genv, DefaultTreeModel treeModel)
    {
        Action messageAction;

        this.genv = genv;
        this.treeModel = treeModel;
        menv = genv.getMessageEnvironment();
        // Taken once here; subclasses write imported property beans into this repository.
        repos = menv.getPropertyRepository();

        storeUI = new JTabbedPane();

        // getActions depends on the selected tab, so every tab switch republishes this node's
        // actions.
        storeUI.addChangeListener(new ChangeListener()
                            {
                                public void stateChanged(ChangeEvent e)
                                {
                                    thiz.genv.setActions(thiz);
                                }
                            });

        AbstractAction disconnectAction = new AbstractAction("Disconnect")
        {
            public void actionPerformed(ActionEvent e)
            {
                disconnect();
            }
        };

        actions.add(disconnectAction);
        actions.add(new JSeparator());

        messageAction = new AbstractAction("Send Message")
        {
            public void actionPerformed(ActionEvent e)
            {
                sendMessage();
            }
        };

        // Alt+M opens the compose dialog.
        messageAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.ALT_MASK));
        actions.add(messageAction);

        // Only stores that are not server stores get the manual transmission trigger; a failed
        // request is logged.
        if(!genv.isServerStore()) {
            Action triggerSendReceiveAction = new AbstractAction("Trigger transmission")
            {
                public void actionPerformed(ActionEvent e)
                {
                    try {
                        menv.triggerSendReceive();
                    } catch (ServerRequestException sre) {
                        menv.getLogger().error(sre);
                    }
                }
            };

            // Alt+T triggers transmission.
            triggerSendReceiveAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.ALT_MASK));
            actions.add(triggerSendReceiveAction);
        }
    }

    /**
     * Adds no child nodes, so the node stays a leaf.
     */
    protected void makeChildren()
    {
    }

    public String toString()
    {
        return genv.getName();
    }

    public Vector getActions()
    {
        Vector componentActions = null;

        // The merged list is a new Vector each call, so the base list is not changed. Example:
        // base [Disconnect, separator, Send Message] with tab actions [Export] gives [Disconnect,
        // separator, Send Message, separator, Export]. A tab that returns null adds no separator.
        // If the selected tab offers no actions interface, the node's own live vector is returned.
        if(storeUI.getSelectedComponent() instanceof ActionsAssociation) {
            Vector actions;

            componentActions = ((ActionsAssociation)storeUI.getSelectedComponent()).getActions();
            actions = new Vector();
            actions.addAll(this.actions);

            if(componentActions != null) {
                actions.add(new JSeparator());
                actions.addAll(componentActions);
            }

            return actions;
        }

        return this.actions;
    }


    /**
     * The following methods are implemented for ComponentHolder
     */
    public Component getComponent()
    {
        return storeUI;
    }

    /**
     * open the dialog for composing a new message
     */
    private void sendMessage()
    {
        try {
            // The dialog has no owner frame and is addressed with this store's name; a repository
            // error while building it is logged and nothing is shown.
            NewMessageDialog dlg = new NewMessageDialog(null, genv, genv.getName());

            dlg.setSize(450, 300);
            dlg.setLocationRelativeTo(null);
            dlg.show();
        } catch (ObjectRepositoryException ore) {
            genv.getLogger().error(ore);
        }
    }

    /**
     * remove this node from the tree and clear the displayed object
     */
    private void disconnect()
    {
        // Removes the node from the tree, then replaces the displayed view with an empty panel.
        treeModel.removeNodeFromParent(this);
        genv.showObject(new JPanel());
    }
}
