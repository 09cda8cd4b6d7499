package welredex.message.admin;

/**
 * The window that hosts the admin views: it shows one object at a time and offers the actions of the
 * current view in its menus.
 */
public interface ObjectContainer
{
    /** show the object (a component) in the object pane */
    public void setObject(Object obj);

    /** offer the actions of the given view */
    public void setActions(ActionsAssociation actions);
}
