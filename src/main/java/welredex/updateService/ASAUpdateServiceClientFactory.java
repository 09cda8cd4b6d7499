package welredex.updateService;

/**
 * Gives the update service client of an application.
 */
public class ASAUpdateServiceClientFactory {

    /**
     * @param application the name of the application whose updates are checked
     * @param silent not used
     */
    public static UpdateServiceClient getInstance(String application, boolean silent) {
        return new UpdateServiceClient(application);
    }
}
