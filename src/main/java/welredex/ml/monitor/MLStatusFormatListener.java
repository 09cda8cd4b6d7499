package welredex.ml.monitor;

/**
 * Callback interface implemented by consumers of MLMonitor statuses
 * read and written by MLStatusFormats.
 */
interface MLStatusFormatListener {
    public void statusStarted(MLStatus status);

    public void statusCompleted(MLStatus status);

    public void statusFailed(String msg);

    public boolean setProgress(float percent);
}
