package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.SwingWorker;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

//-----------------------------------------------------------------
// This class is responsible for displaying the dialog used by
// utility wizards. It echoes the commands being run and
// displays messages returned from the utility program.
//-----------------------------------------------------------------
class UtilityMessagesDialog extends SQLAnyBaseDialogController {

    /**
     * Appended after every message, so each message sits on its own line.
     */
    private static final String NEWLINE = "\n";

    private UtilityMessagesSource        _messageSource;
    private SQLAnyTextArea              _messagesTextArea;
    private UtilityMessagesDialogPage    _page;
    /**
     * Set in finished once the worker is done. It decides whether closing must cancel the utility
     * first.
     */
    private boolean _hasCompleted;
    /**
     * Written on the worker thread from doUtil's result and read in finished and when closing.
     */
    private boolean _wasSuccessful;
    /**
     * Once set, finished returns without touching the page.
     */
    private boolean _wasCancelled;
    
    //********************************************************
    // PUBLIC CONSTRUCTORS
    //
    UtilityMessagesDialog(
            SCDialogSupport ds, 
            UtilityMessagesSource messageSource) {
        super(ds, new SCPageController[1]);

        // Set the message source. This class will actually do the
        // work...
        _messageSource = messageSource;
        _hasCompleted = false;
        _wasSuccessful = false;
        _wasCancelled = false;

        // The global object has fields on a single page object. We
        // don't actually use the global object structure but it seemed
        // simpler doing it this way... Just pass ina local
        // object instance. After the class has been initialized
        // we can stuff away handles to the messages textarea...
        UtilityMessagesDialogPageGO  go = new UtilityMessagesDialogPageGO();

        _pageControllers[0] = _page = new UtilityMessagesDialogPage(ds, go);

        // The worker is already running when this is assigned. _addMessage reads the field inside
        // its invokeLater task, not at call time.
        _messagesTextArea = go.messagesTextArea;
    }


     //********************************************************
    // PUBLIC SUPPORT
    //
    static boolean
    showDialog(Window parent, UtilityMessagesSource messageSource) {

        SCDialogSupport ds = Support.createDialogSupport(parent);
        ds.setDialogController(new UtilityMessagesDialog(ds, messageSource));
        ds.setTitle(messageSource.getDialogTitle());
        ds.setResizable(true);
        // With the standard buttons off, the page's cancel/close button is the dialog's own way to
        // close.
        ds.setStandardButtons(false);
        ds.setModal(true);
        return ds.render();
    }

    
    //********************************************************
    // PROTECTED ACTION SUPPORT
    //
    private void _closeDialog() {

        if (!_hasCompleted) {
            _page._cancel();
        }

        // Save the user's button selection...
        _page._saveProfileSetting();

        // Close it.
        _dialogSupport.closeDialog(_wasSuccessful);

        _dialogSupport.releaseResources();
    }

    @Override
    public boolean
    onCancel() {
        // A cancel also stops a running utility before the base handling runs.
        _closeDialog();
        return super.onCancel();
    }

    //********************************************************
    // INHERITED INTERFACE
    //
    @Override
    public void
    releaseResources() {

        _messageSource = null;
        _page = null;
        _messagesTextArea = null;
        super.releaseResources();
    }

    //****************************************************
    //
    //              => Page controller
    //
    //****************************************************
    class
    UtilityMessagesDialogPage extends SQLAnyBasePageController implements ActionListener {

        private UtilityMessagesDialogPageGO _go;
        private SwingWorker                 _worker;
        private Timer                       _timer;
        /**
         * Stays true until the first command or message. It decides whether echoCommand writes a
         * leading separator.
         */
        private boolean                     _firstCmd = true;

        //********************************************************
        // PUBLIC CONSTRUCTORS
        //
        UtilityMessagesDialogPage(SCDialogSupport ds,
                UtilityMessagesDialogPageGO go) {

            super(ds, go);
            _go = go;

            _init();
            // The utility starts while the dialog is still being built, before it is shown.
            _startWorker();
        }

        //********************************************************
        // PRIVATE INITIALIZATION
        //
        private void
        _init() {

            // Deafult the 'close when completed'...
            _go.closeWhenCompletedCheckBox.setSelected(
                Support.getBooleanPreference(Support.getProfile(), "CloseWizMessagesWindow", false));

            // Wire in the cancel/close button...
            _go.cancelCloseButton.addActionListener(this);
        }

        //********************************************************
        // PRIVATE TIMER SUPPORT
        //
        private void
        _startWorker() {

            // Captured so that finished can reach the dialog.
            final SCDialogSupport   dialogSupport   = _dialogSupport;
            final UtilityMessagesDialogPage me      = this;

            // Set the status before starting the thread - this way
            // we don't have to include an interlock in the finished
            // method to guarentee that it won't run before we
            // reset the status...
            _go.statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENE_WORKING"));

            _worker = new	SwingWorker(1, false) {

                public Object construct() {

                        // We have to protect this call with a try/catch
                        // block. It can generate an exception which, if
                        // it isn't caught properly, will cause the
                        // thread to die and we won't get called back via
                        // the 'finished' method below.
                        try {
                            // A false result leaves the dialog open with a failure status, even if
                            // the close-when-completed box is checked.
                            _wasSuccessful = _messageSource.doUtil(me);

                            // If all goes well then return 'null'
                            return null;
                        } catch (Throwable t) {
                            // If things don't go well then return the Throwable object.
                            return t;
                        }
                    }

                public void finished() {

                        // If the window has been canceled then there is
                        // nothing additional to do here...
                        if (_wasCancelled) return;

                        // Ok. Get the throwable object (if any)...
                        Throwable constructException = (Throwable)get();

                        // Turn off the pulse label timer and clear the pulse
                        // label itself.
                        _timer.stop();
                        _go.pulseLabel.clear();

                        if (constructException == null) {
                            // Ok it just quit. Issue a status message
                            // that tells the user whether we had an error or
                            // not...
                            if (_wasSuccessful) {
                                _go.statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_COMPLETED"));
                            } else {
                                _go.statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_FAILED"));
                            }
                        } else {
                            String exceptionMessage = constructException.getMessage();

                            // Just post the exception message to the messages text area
                            // and setup the status label...
                            _addMessage(
                                (exceptionMessage != null)
                                    ? exceptionMessage
                                    : constructException.toString());
                            // The base class returns "", which adds an empty line.
                            _addMessage(_messageSource.getFailureMessage());

                            _go.statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_FAILED"));
                        }

                        // Mark that we have now completed before we do anything
                        // like closing the wizard...
                        _hasCompleted = true;

                        // Change the cancel button text to 'close' and make
                        // it the default!
                        _go.cancelCloseButton.setText(Support.getString("BTTN_CLOSE"));
                        dialogSupport.getJDialog().getRootPane().setDefaultButton(
                            _go.cancelCloseButton);

                        // If we have 'succeeded' and the 'close when done' is
                        // set, then go ahead and close the dialog.
                        if (_wasSuccessful && _go.closeWhenCompletedCheckBox.isSelected()) {
                            // Closes automatically only on success. A failed run stays open so its
                            // messages can be read.
                            _closeDialog();
                        }
                    }
            };

            _worker.start();

            // Fires every 100 ms on the event thread. actionPerformed uses each tick to advance
            // the pulse image.
            _timer = new Timer(100, this);
            _timer.start();
        }

        //********************************************************
        // MESSAGE SUPPORT
        //
        public void
        _addMessage(String message) {

            final String value = message;

            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    try {
                        _messagesTextArea.append(value);
                        _messagesTextArea.append(NEWLINE);
                    } catch (Throwable t) { }
                }
            });
        }

        //********************************************************
        // PRIVATE PULSE LABEL SUPPORT
        //
        private void
        _updatePulseLabel() {
            try {
                _go.pulseLabel.nextImage();
            } catch (Throwable t) { }
        }

        private void
        _saveProfileSetting() {
            Support.setBooleanPreference(Support.getProfile(),
                "CloseWizMessagesWindow", _go.closeWhenCompletedCheckBox.isSelected());
        }
        
        //********************************************************
        // CANCEL SUPPORT
        //
        private synchronized void
        _cancel() {

            // Stop the timer!
            _timer.stop();

            // Call the message source (which will presumably do the utility work)
            // and perform the cancellation...
            _messageSource.cancel();

            // Now, mark that the window has been canceled...
            _wasCancelled = true;
        }

        //********************************************************
        // INHERITED INTERFACE
        //
        @Override
        public void
        releaseResources() {

            _go.cancelCloseButton.removeActionListener(this);
            _go = null;
            _worker = null;
            super.releaseResources();
        }

        /**
         * The timer and the cancel/close button share this listener; the event source tells them
         * apart.
         */
        public void
        actionPerformed(ActionEvent e) {

            Object source = e.getSource();
            if (source == _timer) {
                _updatePulseLabel();
            } else if (source == _go.cancelCloseButton) {
                _closeDialog();
            }
        }

        //********************************************************
        // MESSAGE SOURCE SUPPORT
        //
        public void
        messageReceived(String message) {

            // Append this to the messages text area control
            // on the screen....
            _addMessage(message);

            // If this is the first message then turn off the 'first command'
            // flag...
            _firstCmd = false;
        }

        /**
         * The first call writes the command-line label, cmdLine and a dashed line. Every later
         * call first writes another dashed line, so two dashed lines separate consecutive
         * commands.
         */
        public void
        echoCommand(String cmdLine) {

            // If this is the first command then don't echo a line...
            if (_firstCmd) {
                _firstCmd = false;
            } else {
                _addMessage("   ----------");
            }

            // Now we are ready to echo the command lines...
            _addMessage(Support.getString("UTILITY_MESSAGES_DLG_SENT_COMMAND_LINE"));
            _addMessage(cmdLine);
            _addMessage("   ----------");
        }
    }

}
