package welredex.ml.monitor;

import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Modal progress dialog shown while a file is read or written or the data
 * is exported; the worker thread reports to it as its MLStatusFormatListener.
 * A status that was read is handed to the main window when the read completes.
 */
class ReadFileDialog extends BaseDialog
    implements MLStatusFormatListener, IReadFileResources
{
    private Resources _resources = Resources.getResources(BUNDLE_NAME);
    private SybLabel _label;
    private JProgressBar _progressBar;
    private volatile boolean _cancelled = false;
    private boolean _result = false;
    private boolean _isOpen = false;

    ReadFileDialog(Frame parent)
    {
        super(parent, "", true);
    }

    boolean showOpenDialog(MLStatusReaderThread reader)
    {
        _isOpen = true;
        return run(reader, TITLE_OPEN, STR_READING);
    }

    boolean showSaveDialog(MLStatusWriterThread writer)
    {
        return run(writer, TITLE_SAVE, STR_WRITING);
    }

    boolean showExportDialog(DbExportThread exporter)
    {
        return run(exporter, TITLE_EXPORT, STR_EXPORTING);
    }

    private boolean run(Thread worker, String titleId, String textId)
    {
        setTitle(_resources.getMLString(titleId));
        getAccessibleContext().setAccessibleDescription(_resources.getMLString(ACCESSIBLE_DESCRIPTION));

        _label = new SybLabel(_resources.getMLString(textId));
        _progressBar = new JProgressBar(0, 100);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(getCancelButton());

        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(_label, BorderLayout.NORTH);
        content.add(_progressBar, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);

        worker.start();
        display();
        return _result;
    }

    // MLStatusFormatListener; called on the worker thread.

    public void statusStarted(MLStatus status)
    {
    }

    public void statusCompleted(final MLStatus status)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (_isOpen) {
                    _label.setText(_resources.getMLString(STR_LAYING_OUT));
                    MainWindow.getFrame().setStatusForApplication(status);
                    status.setSaved(true);  // it is in the file it came from
                }
                _result = true;
                fini();
            }
        });
    }

    public void statusFailed(final String msg)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (msg != null)
                    MessageBox.showError(ReadFileDialog.this, msg);
                fini();
            }
        });
    }

    public boolean setProgress(final float percent)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _progressBar.setValue((int) (percent * 100));
            }
        });
        return !_cancelled;
    }

    // The worker stops at its next progress report and then reports the failure.
    boolean onCancel()
    {
        _cancelled = true;
        return true;
    }
}
