/*
 * Swing action that forwards a key binding to one clipboard or edit operation on the table editor.
 * The integer code given at construction picks the operation, and the viewer frame is passed to it
 * as the parent.
 */
package welredex.ultralite.plugin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * ULTableEditorClipboardKeyListener
 * 
 */
class ULTableEditorClipboardKeyListener extends AbstractAction {

	//--------------------------------------------------------------------------------
	// Constructors
	//--------------------------------------------------------------------------------

	/**
	 * ULTableEditorClipboardKeyListener constructor.
	 */
	ULTableEditorClipboardKeyListener(ULTableEditor tableEditor, int action) {
		_tableEditor = tableEditor;
		_action = action;
	}

	//--------------------------------------------------------------------------------
	// Public methods
	//--------------------------------------------------------------------------------

	/**
	 * Clean up after ourselves.
	 */
	void destroy() {
		// Call this only once the action can no longer fire, because actionPerformed uses the
		// editor without a null check.
		_tableEditor = null;
	}

	//--------------------------------------------------------------------------------
	// Action interface
	//--------------------------------------------------------------------------------

	public void actionPerformed(ActionEvent e) {
		// A code that matches no case does nothing.
		switch (_action) {

			// copy
			case 102: {
				_tableEditor.copy(Support.getViewerFrame());
				break;
			}

			// cut
			case 101: {
				_tableEditor.cut(Support.getViewerFrame());
				break;
			}

			// delete
			case 106: {
				_tableEditor.delete(Support.getViewerFrame());
				break;
			}

			// paste
			case 103: {
				_tableEditor.paste(Support.getViewerFrame());
				break;
			}

			// undo
			case 109: {
				_tableEditor.undo(Support.getViewerFrame());
				break;
			}

		}
	}

	//--------------------------------------------------------------------------------
	// Private members
	//--------------------------------------------------------------------------------

	private ULTableEditor _tableEditor;
	/**
	 * Fixed at construction and compared against the case labels below.
	 */
	private int _action;

}
