package welredex.ml.notifier;

import java.util.Properties;

/**
 * An object that the Manager builds from the notifier settings file and starts and stops.
 */
public interface Manageable {

   public void init() throws Exception ;

   public void fini() throws Exception ;

   public String getName() ;

   public void setProperties(final Properties p) ;

} // end of Manageable
