package welredex.message.admin;

import java.awt.Component;

/**
 * A tree node that has a view to show when it is selected.
 */
public interface ComponentHolder
{
    public Component getComponent();
}
