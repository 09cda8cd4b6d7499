package welredex.message.admin;

import java.util.Vector;

/**
 * A view with actions: the Vector holds Actions, and JSeparators between groups of them.
 */
public interface ActionsAssociation
{
    public Vector getActions();
}
