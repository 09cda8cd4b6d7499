/*
 * Save info holding the StreamSaver of a read monitor stream. Setting the save position updates
 * the saver first, then the base class.
 */
package welredex.ml.monitor;

class MLMonitorStreamSaveInfo extends MLStatusSaveInfo {

    protected StreamSaver _saver;

    MLMonitorStreamSaveInfo(StreamSaver saver) {
        _saver = saver;
    }


    @Override
    public void setSavePosition() {
        _saver.setSavePosition();
        super.setSavePosition();
    }

    StreamSaver getSaver() {
        return _saver;
    }

}
