package welredex.message.admin;

/**
 * Constants of the admin tool's parameters (the views use their values inline).
 */
public interface AdminParameters
{
}
