package welredex.message.admin;

/**
 * Constants of the admin views' action groups (the views use their values inline).
 */
public interface ActionGroups
{
}
