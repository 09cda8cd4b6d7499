package welredex.ml.monitor;

import javax.swing.JScrollPane;

/**
 * This class implements a scroll pane providing a custom method
 * to numerically change the current view. 
 * 
 */
abstract class MoveToScrollPane extends JScrollPane
{
    /**
     * Change the current view.
     */
    public abstract void moveTo( 
        float start,
        float duration,
        float view,
        float position );                
}


// EOF
