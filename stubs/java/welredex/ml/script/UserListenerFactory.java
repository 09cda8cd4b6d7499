// Stand-in for the sync server's API (welredex.ml.script).
package welredex.ml.script;

/** Handed to MLServerContext.setQanyListenerFactory; asked for one UserListener per client. */
public interface UserListenerFactory {
    UserListener createUserListener();
}
