package welredex.ultralite.plugin;

import welredex.ultralite.ULNativeSupport;

//-----------------------------------------------------------------
// This abstract class is the basis for performing 'utility' work.
//-----------------------------------------------------------------
abstract class UtilityMessagesSource {

    //********************************************************
    // PRIVATE DATA MEMBERS
    //
    private String      _dialogID;
    /**
     * Zero means doUtil got no key. cancel passes whatever value is held, which is 0 before doUtil
     * has run.
     */
    protected long _key;

    //********************************************************
    // PUBLIC CONSTRUCTORS
    //
    UtilityMessagesSource(String dialogID) {
        _dialogID = dialogID;
    }

    //********************************************************
    // PUBLIC ACCESS
    //
    /**
     * The title of the bundle key given, or the text given when it is no key.
     */
    String  getDialogTitle() {
        String title = Support.getString(_dialogID);
        return title != null ? title : _dialogID;
    }

    /**
     * Subclasses can override this; the dialog appends the result as its own line after an
     * exception.
     */
    String  getFailureMessage() {
        return "";                    // Derivative should supply this...
    }

    //********************************************************
    // UTILITY INTERFACE
    //
    boolean doUtil(Object callback_object) {
    	_key = ULNativeSupport.getUtilKey(true);
        return (_key != 0);
    }
    
    /**
     * Called on the event thread through the dialog's _cancel, possibly while doUtil is still
     * running on the worker.
     */
    public void cancel() {
        ULNativeSupport.cancelUtil(_key);
    }
}
