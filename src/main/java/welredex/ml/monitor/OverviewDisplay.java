package welredex.ml.monitor;

import java.awt.Component;
import java.awt.event.WindowListener;

/**
 *  An overview display.
 */ 


interface OverviewDisplay
{
    /**
     * Start listening to changes in the scroll values of two panes.
     *
     * @param listener1 first scroll pane
     * @param listener2 second scroll pane
     */
    void startListeningToScrolls(MoveToScrollPane listener1, MoveToScrollPane listener2);

    /**
     * Stop listening to changes in the scroll values of a pane.
     *
     * @param listener scroll pane no longer listened to
     */
    void stopListeningToScrolls(MoveToScrollPane listener);

    /**
     * Set the data for this overview display.
     *
     * @param data the new state for this display
     */
    void setData( MLStatus data );

    /**
     * Shut down this overview display.
     *
     * @param listener window listener
     */
    void fini(WindowListener listener);

    /**
     * Whether or not this overview is embedded inline in another component.
     *
     * @return  true if an overview is embedded, false if not
     */
    boolean isEmbedded();

    /**
     * Return the AWT component associated with this overview.
     *
     * @return the AWT component representing this overview
     */
    Component getComponent();

    /**
     * Show the overview.
     */
    void display();

    /**
     * Refresh the overview display.
     */
    void refreshDisplay();

    /**
     * Sets the row assigner used by the overview.
     *
     * @param raw the row assigner
     */
    void setRowAssigner(RowAssigner raw);
}
