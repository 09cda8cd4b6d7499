package welredex.message.rules;

import welredex.common.ExecutionEnvironment;
import welredex.message.server.Launcher;
import welredex.message.server.MLEnvironment;
import welredex.ml.script.DBConnectionContext;

import java.util.Properties;

/**
 * Base of the handlers that the sync server runs for a synchronization: gives
 * them an environment on the sync's database connection, set up with the
 * server's properties.
 */
public class ExecutionManagerTask {

    protected ExecutionEnvironment env;

    public ExecutionManagerTask(DBConnectionContext context) throws Launcher.LauncherException {
        Properties props = new Properties();
        if (ExecutionManager.mgr != null) {
            props.putAll(ExecutionManager.mgr.env.getProperties());
        }
        env = MLEnvironment.createEnvironment(props, context);
    }
}
