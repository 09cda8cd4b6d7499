package welredex.ultralite.plugin;

import com.sybase.central.editor.WsqlParser;

import javax.swing.Icon;
import javax.swing.JTextArea;
import javax.swing.undo.UndoManager;

/**
 * The text editor of the SQL log viewer (DBSQLViewer): a text area that records its edits for
 * undo. The owner is the viewer that hosts it.
 */
class SQLViewerEditor extends JTextArea {

    private UndoManager _undoManager = new UndoManager();

    SQLViewerEditor(Object owner) {
        getDocument().addUndoableEditListener(_undoManager);
    }

    /**
     * Sets the SQL dialect of the text shown (the editor does no highlighting).
     */
    void setEditorType(WsqlParser parser) {
    }

    UndoManager getUndoManager() {
        return _undoManager;
    }

    Icon getCustomizationGroupIcon() {
        return Constants.ICON_ISQL;
    }

    void releaseResources() {
        getDocument().removeUndoableEditListener(_undoManager);
    }
}
