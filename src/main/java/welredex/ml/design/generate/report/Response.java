package welredex.ml.design.generate.report;

/**
 * Specifies a script generator's response to a
 * <code>StatusReport</code> request.
 */
public abstract class Response
{
    /**
     * The private constructor means only the nested classes here can extend Response, so Retry,
     * Fail and Ignore are the only kinds.
     */
    private Response()
    {   
    }
    
    /**
     * Specifies that the previous step should be retried.
     */
    public static class Retry
        extends Response
    {
        private static Retry _instance = new Retry();
        
        /**
         * The constructor is public, so other Retry instances can exist; StatusPassthruCallback
         * records responses by class, not by identity.
         */
        public static Retry getInstance()
        {
            return _instance;
        }
        
        public Retry()
        {   
        }
    }
    
    /**
     * Specifies that script generation should be aborted.
     */
    public static class Fail
        extends Response
    {
        private static final Fail _instance = new Fail();
        
        public static Fail getInstance()
        {
            return _instance;
        }
        
        protected Fail()
        {   
        }
    }
    
    /**
     * Specifies that script generation should continue.
     */
    public static class Ignore
        extends Response
    {
        private static final Ignore _instance = new Ignore();

        public static Ignore getInstance()
        {
            return _instance;
        }

        public Ignore()
        {   
        }
    }
}
