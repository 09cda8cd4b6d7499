package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.Collator;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * ULTableEditorDataTypeEditor
 * 
 */
class ULTableEditorDataTypeEditor extends JPanel implements KeyListener, ActionListener {

	//--------------------------------------------------------------------------------
	// Constructors
	//--------------------------------------------------------------------------------

	/**
	 * ULTableEditorDataTypeEditor constructor.
	 */
	ULTableEditorDataTypeEditor(ULTableEditor tableEditor) {
		// Cell editor for a column's data type: an editable combo box of the built-in type names
		// plus an ellipsis button.
		_tableEditor = tableEditor;

		// Neither the panel nor the button takes focus, so keyboard focus stays in the combo box's
		// text field.
		setFocusable(false);

		_comboBox = new SQLAnyComboBox();
		_comboBox.setEditable(true);
		// This cast requires the combo box's editor component to be a JTextField.
		_comboBoxEditor = (JTextField)_comboBox.getEditor().getEditorComponent();

		_button = new SybButton(STR_ELLIPSES);
		_button.setFocusable(false);
		_button.setMargin(new Insets(2, 2, 2, 2));

		if (Platform.isMacOS()) {
			_tableEditor.overrideEllipsisButtonWidth(_button, 8);
		}

	    // The border is customized b/c the extra pixel row and column under the button 
	    // is not filled. To make it consistent with other tables, we draw a border 
	    // in the foreground color on the combo box and add a one pixel empty border 
	    // so that the color in the pixel row and column below the button 
	    // isn't noticeable.
		_comboBox.setBorder(
			BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(_comboBox.getForeground(), 1),
				BorderFactory.createEmptyBorder(1, 1, 1, 1)
			)
		);

		setLayout(new BorderLayout());
		add(_comboBox, BorderLayout.CENTER);
		add(_button, BorderLayout.EAST);

		Vector<String> items = new Vector<String>();
		items.addAll(_tableEditor.getDatabase().getBuiltinTypes().getTypeNamesVector());
		// Sorted with the default-locale Collator, so the list order follows locale rules rather
		// than raw char values.
		Collections.sort(items, COLLATOR);

		_comboBox.setModel(new DefaultComboBoxModel(items));

		_comboBoxEditor.addKeyListener(this);
		_button.addActionListener(this);
	}

	//--------------------------------------------------------------------------------
	// Public methods
	//--------------------------------------------------------------------------------

	/**
	 * Clean up after ourselves.
	 */
	void destroy() {
		// Listeners are removed before the fields are cleared, so no callback runs against nulled
		// fields.
		_comboBoxEditor.removeKeyListener(this);
		_button.removeActionListener(this);

		_tableEditor = null;
		_comboBox = null;
		_comboBoxEditor = null;
		_button = null;
	}

	/**
	 * Get the combo box.
	 * 
	 * @return the combo box
	 */
	SQLAnyComboBox getComboBox() {
		return _comboBox;
	}

	/**
	 * Get the combo box's editor.
	 * 
	 * @return the combo box's editor
	 */
	JTextField getComboBoxEditor() {
		return _comboBoxEditor;
	}

	/**
	 * Get the button.
	 * 
	 * @return the button
	 */
	SybButton getButton() {
		return _button;
	}

	//--------------------------------------------------------------------------------
	// KeyListener interface
	//--------------------------------------------------------------------------------

	public void keyTyped(KeyEvent e) {
		// Only unmodified or Shift-only keystrokes are completed. Others fall through to normal
		// key handling.
		int modifiers = e.getModifiers();

		if ((modifiers != 0) && (modifiers != KeyEvent.SHIFT_MASK)) {
			return;
		}

		char c = e.getKeyChar();

		// These control characters return without consuming the event, so the text field's default
		// handling still applies to them.
		switch (c) {

			case KeyEvent.VK_BACK_SPACE:
			case KeyEvent.VK_DELETE:
			case KeyEvent.VK_ENTER:
			case KeyEvent.VK_ESCAPE:
			case KeyEvent.VK_TAB: {
				return;
			}

		}

		// The character is inserted by hand, replacing any selection, which is the previously
		// auto-completed suffix.
		_comboBoxEditor.replaceSelection(String.valueOf(c));

		String text;
		int index;

		// On a match the full type name is shown, with the untyped tail selected. Typing "var"
		// matching "varchar" shows "varchar" with positions 3 to 7 ("char") selected, so the next
		// keystroke overwrites it.
		if (((text = _comboBoxEditor.getText()).length() > 0) && (((index = _comboBox.matchItem(text))) != -1)) {
			String dataTypeName = (String)_comboBox.getItemAt(index);

			_comboBox.setSelectedIndex(index);
			_comboBoxEditor.setText(dataTypeName);
			_comboBoxEditor.setCaretPosition(text.length());
			_comboBoxEditor.moveCaretPosition(dataTypeName.length());
		}

		// Consuming the event stops the text field from inserting the character a second time.
		e.consume();
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	//--------------------------------------------------------------------------------
	// ActionListener interface
	//--------------------------------------------------------------------------------

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		// Only the ellipsis button opens column properties from this listener.
		if (source == _button) {
			_tableEditor.showColumnProperties(Support.getViewerFrame(), 1);
		}
	}

	//--------------------------------------------------------------------------------
	// Private members
	//--------------------------------------------------------------------------------

	private static final Collator COLLATOR = Collator.getInstance();
	private static final String STR_ELLIPSES = "...";

	private ULTableEditor _tableEditor;
	private SQLAnyComboBox _comboBox;
	private JTextField _comboBoxEditor;
	private SybButton _button;

}
