package welredex.message.admin;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.tree.DefaultTreeModel;

/**
 * Base of the tree nodes that list clients of the server store (connectors, groups, remote clients):
 * the children are made when first asked for and again on "Refresh".
 */
public abstract class ClientsNode
    extends AbstractMutableTreeNode
    implements ActionsAssociation
{
    protected GUIEnvironment genv;
    protected DefaultTreeModel treeModel;
    protected Vector actions = new Vector();
    protected boolean childrenExpanded;

    ClientsNode(GUIEnvironment genv, DefaultTreeModel treeModel)
    {
        this.genv = genv;
        this.treeModel = treeModel;

        actions.add(new AbstractAction("Refresh")
        {
            public void actionPerformed(ActionEvent e)
            {
                refreshChildren();
            }
        });
    }

    public Vector getActions()
    {
        return actions;
    }

    /**
     * drop the children and make them again from the repository
     */
    protected void refreshChildren()
    {
        childrenExpanded = true;
        removeAllChildren();
        childrenExpanded = false;
        treeModel.nodeStructureChanged(this);
    }
}
