/*
 * Keeps change and vetoable listeners in two separate lists and gives subclasses fireChange and
 * fireVetoableChange to call each one in registration order.
 */
package welredex.objrepos.bean;

import java.util.Vector;

public class BeanRepositoryImpl implements BeanRepository
{
    private Vector listeners = new Vector();
    private Vector vetoableListeners = new Vector();
    public void addChangeListener(ChangeListener listener)
    {
        // Duplicates are kept, so a listener added twice is notified twice; remove drops one
        // occurrence.
        listeners.add(listener);
    }
    public void removeChangeListener(ChangeListener listener)
    {
        listeners.remove(listener);
    }
    public void addVetoableChangeListener(VetoableChangeListener listener)
    {
        vetoableListeners.add(listener);
    }
    public void removeVetoableChangeListener(VetoableChangeListener listener)
    {
        vetoableListeners.remove(listener);
    }
    protected void fireChange(ChangeEvent event)
    {
        // Looping over a snapshot lets a listener add or remove listeners during its callback
        // without disturbing this loop.
        Object listenerArray[] = listeners.toArray();
        for (int i = 0; i < listenerArray.length; i++) {
            ChangeListener listener = (ChangeListener) listenerArray[i];
            listener.repositoryChange(event);
        }
    }
    protected void fireVetoableChange(ChangeEvent event) throws ChangeVetoException
    {
        Object listenerArray[] = vetoableListeners.toArray();
        for (int i = 0; i < listenerArray.length; i++) {
            VetoableChangeListener listener = (VetoableChangeListener) listenerArray[i];
            // A veto thrown here ends the loop, so later listeners are not asked, and it
            // propagates to the caller.
            listener.repositoryChange(event);
        }
    }
}
