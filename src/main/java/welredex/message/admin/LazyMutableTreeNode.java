package welredex.message.admin;

import java.awt.Component;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node whose view is created when it is first shown.
 */
public abstract class LazyMutableTreeNode extends DefaultMutableTreeNode implements ComponentHolder
{
    private Component component;

    public LazyMutableTreeNode(String name, boolean allowsChildren)
    {
        super(name, allowsChildren);
    }

    public abstract Component createComponent();

    public Component getComponent()
    {
        if(component == null) {
            component = createComponent();
        }
        return component;
    }

    /** the view's name once it exists (a connector can be renamed) */
    public String toString()
    {
        return component == null ? super.toString() : component.toString();
    }
}
