/*
 * Stand-in for the widget library's background worker: construct() runs on a thread of its own, then
 * finished() runs on the event thread; get() waits for and returns construct()'s value.
 */
package com.sybase.util;

import javax.swing.SwingUtilities;

public abstract class SwingWorker
{
    private final Thread _thread;
    private Object _value;
    private boolean _done;

    public SwingWorker()
    {
        this( Thread.NORM_PRIORITY, false );
    }

    public SwingWorker( int priority, boolean daemon )
    {
        _thread = new Thread( () -> {
            Object value = null;
            try {
                value = construct();
            } finally {
                synchronized (SwingWorker.this) {
                    _value = value;
                    _done = true;
                    SwingWorker.this.notifyAll();
                }
                SwingUtilities.invokeLater( this::finished );
            }
        }, "SwingWorker" );
        _thread.setPriority( priority );
        _thread.setDaemon( daemon );
    }

    public abstract Object construct();

    public void finished()
    {
    }

    public void start()
    {
        _thread.start();
    }

    public void interrupt()
    {
        _thread.interrupt();
    }

    public synchronized Object get()
    {
        while (!_done) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return _value;
    }
}
