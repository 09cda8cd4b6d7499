package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnySupport;

import welredex.ultralite.Column;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The ULTableEditorRowHeaderTableCellRenderer renders the row value, the row header icon (e.g. new, modified
 * or deleted) and the row header tool tip in the row header area of the table. The value is displayed
 * right aligned in the row header area.  The row header label (e.g. "TBLT_COLUMN_NEW"
 * or "TBLT_COLUMN_MARKED_FOR_DELETION") is drawn in the row header area as a tool tip only.
 *
 * @see ULTableEditor
 * @see ULTableEditorTableModel
 */
class ULTableEditorRowHeaderTableCellRenderer extends JPanel implements TableCellRenderer {

    //--------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------

    /**
     * Create an <code>ULTableEditorRowHeaderTableCellRenderer</code>.
     */
    ULTableEditorRowHeaderTableCellRenderer(ULTableEditor tableEditor) {
        // One instance is reused for every row header cell. Each call must therefore set colors,
        // icon, text and tool tip afresh.
        _tableEditor = tableEditor;
        
        // Opaque, so the background color set per row actually fills the cell.
        setOpaque(true);
        setLayout(new BorderLayout());

        // Add the row header icon.
        _iconLabel = new JLabel();
        add(_iconLabel, BorderLayout.WEST);

        // Add the row header text.
        _textLabel = new JLabel();
        _textLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(_textLabel, BorderLayout.EAST);
    }

    //--------------------------------------------------------------------------------
    // Public methods
    //--------------------------------------------------------------------------------

    /**
     * Clean up after ourselves.
     */
    void destroy() {
        _tableEditor = null;
        _iconLabel = null;
        _textLabel = null;
    }

	//--------------------------------------------------------------------------------
	// Overridden methods
	//--------------------------------------------------------------------------------

	/*
	 * Uses the text label's accessible context for this renderer.
	 */
	public AccessibleContext getAccessibleContext() {
		// Returns null after destroy.
		return _textLabel != null ? _textLabel.getAccessibleContext() : null;
	}

	//--------------------------------------------------------------------------------
	// TableCellRenderer interface
	//--------------------------------------------------------------------------------

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
		// After destroy, the renderer is returned without updating its state.
		if (_tableEditor == null) {
			return this;
		}

		Column column;

		if ((column = ((ULTableEditorTableModel)_tableEditor.getModel()).getRow(row)) == null) {
			return this;
		}

		Color foreground;
		Color background;

		// The disabled look takes precedence over selection.
		if (!_tableEditor.isEnabled()) {
			foreground = Constants.DISABLED_FOREGROUND_COLOR;
			background = Constants.HEADER_BACKGROUND_COLOR;
		}
		else if (isSelected) {
			foreground = _tableEditor.getSelectionForeground();
			background = _tableEditor.getSelectionBackground();
		}
		else {
			foreground = Constants.HEADER_FOREGROUND_COLOR;
			background = Constants.HEADER_BACKGROUND_COLOR;
		}

		setForeground(foreground);
		setBackground(background);

		_iconLabel.setForeground(foreground);
		_iconLabel.setBackground(background);

		_textLabel.setForeground(foreground);
		_textLabel.setBackground(background);

		Icon icon;
		String toolTipText;

		// New is tested before deleted and modified, so an unloaded column shows only the new icon
		// even if other flags are set.
		if (!column.isLoaded()) {
			// The recolored icon is used only when the row is selected and the editor has focus. A
			// selected row without focus keeps the normal icon.
			icon = isSelected && _tableEditor.isFocusOwner() ? ICON_NEW_SELECTED : Constants.ICON_NEW;
			toolTipText = Support.getString("TBLT_COLUMN_NEW");
		}
		else if (column.isMarkedForDeletion()) {
			icon = isSelected && _tableEditor.isFocusOwner() ? ICON_DELETED_SELECTED : Constants.ICON_DELETED;
			toolTipText = Support.getString("TBLT_COLUMN_MARKED_FOR_DELETION");
		}
		else if (column.isModified()) {
			icon = isSelected && _tableEditor.isFocusOwner() ? ICON_MODIFIED_SELECTED : Constants.ICON_MODIFIED;
			toolTipText = Support.getString("TBLT_COLUMN_MODIFIED");
		}
		else {
			icon = SQLAnySupport.ICON_BLANK;
			toolTipText = null;
		}

		_iconLabel.setIcon(icon);
		// String.valueOf turns a null value into the text "null".
		_textLabel.setText(String.valueOf(value));
		// A null tool tip removes the tip for unchanged rows.
		setToolTipText(toolTipText);

		return this;
	}

	//--------------------------------------------------------------------------------
	// Private members
	//--------------------------------------------------------------------------------

	private static final ImageIcon ICON_NEW_SELECTED = new ImageIcon(MonochromeImageFilter.createImage(Constants.ICON_NEW.getImage(), Constants.SELECTION_FOREGROUND_COLOR));
	private static final ImageIcon ICON_MODIFIED_SELECTED = new ImageIcon(MonochromeImageFilter.createImage(Constants.ICON_MODIFIED.getImage(), Constants.SELECTION_FOREGROUND_COLOR));
	private static final ImageIcon ICON_DELETED_SELECTED = new ImageIcon(MonochromeImageFilter.createImage(Constants.ICON_DELETED.getImage(), Constants.SELECTION_FOREGROUND_COLOR));

	private ULTableEditor _tableEditor;
	private JLabel _iconLabel;
	private JLabel _textLabel;

	//--------------------------------------------------------------------------------
	// MonochromeImageFilter
	//--------------------------------------------------------------------------------

	/**
	 * MonochromeImageFilter filters an image to a monochrome color.
	 */
	private static class MonochromeImageFilter extends RGBImageFilter {

		/**
		 * Return a monochrome image using <i>color</i> from <i>image</i>.
		 */
		static Image createImage(Image image, Color color) {
			MonochromeImageFilter filter = new MonochromeImageFilter(color);

			return Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getSource(), filter));
		}

		MonochromeImageFilter(Color color) {
			_rgb = color.getRGB();
			// Palette recoloring is allowed because filterRGB does not depend on x or y.
			canFilterIndexColorModel = true;
		}

		public int filterRGB(int x, int y, int rgb) {
			// Ignores position, keeps the input pixel's alpha and returns the color's RGB value for every pixel.
			return (rgb & 0xFF000000) | (_rgb & 0x00FFFFFF);
		}

		private int _rgb;

	}

}
