// Stand-in for the sync server's API (welredex.ml.script).
package welredex.ml.script;

public interface ShutdownListener {
    void shutdownPerformed(ServerContext context);
}
