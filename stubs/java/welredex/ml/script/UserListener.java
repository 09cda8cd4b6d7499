// Stand-in for the sync server's API (welredex.ml.script).
package welredex.ml.script;

/** Gets the commands a client sends in the sync stream for a component of the server. */
public interface UserListener {
    boolean handleInOrderCommand(int commandHandle, byte[] command);

    boolean handleAnyOrderCommand(int commandHandle, byte[] command);

    /** The client is gone. */
    void closeJavaSide();
}
