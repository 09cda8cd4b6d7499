package welredex.message.admin;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node that makes its children when they are first asked for.
 */
public abstract class AbstractMutableTreeNode extends DefaultMutableTreeNode
{
    /** add the children if they are not there yet */
    protected abstract void makeChildren();

    public int getChildCount()
    {
        makeChildren();
        return super.getChildCount();
    }
}
