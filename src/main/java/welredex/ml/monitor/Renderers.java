/*
 * Table cell renderers that each turn a cell value into what a table shows. The Boolean, Date,
 * null-text and fixed-decimal renderers first convert the value to display text and then pass that
 * text to DefaultTableCellRenderer, which sets itself up and returns itself. The color-name
 * renderer sets up and returns itself, and the plain color renderer builds a new bevelled panel.
 * NullTextCellRenderer handles only null values itself and hands every other value to a renderer
 * supplied by the caller.
 */
package welredex.ml.monitor;

import com.sybase.util.SybLabel;

import java.awt.Color;
import java.awt.Component;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

// This class contains inner classes that serve as cell renderers for tables. 

class Renderers {

	// format boolean value as text in a JTable
	static class BooleanTableCellRenderer extends DefaultTableCellRenderer {
	    private String _yes;
	    private String _no;
	
	    /**
	     * Both labels are looked up once, under keys "56" and "57" of GeneralResources, and reused
	     * for every cell this renderer paints.
	     */
	    BooleanTableCellRenderer() {
	        super();
	        Resources resources = Resources.getResources("GeneralResources");
	        _yes = resources.getMLString("56");
	        _no = resources.getMLString("57");
	    }
	
	    public Component getTableCellRendererComponent(
	        JTable table,
	        Object val,
	        boolean isSelected,
	        boolean hasFocus,
	        int row,
	        int column) {
	        // The value is cast straight to Boolean, so this renderer only suits columns whose
	        // cells hold Boolean objects.
	        String label = ((Boolean)val).booleanValue() ? _yes : _no;
	        return super.getTableCellRendererComponent(table, label, isSelected, hasFocus, row, column);
	    }
	}

	// formats Dates using a time/date format
	static class DateCellRenderer extends DefaultTableCellRenderer {
	
	    /**
	     * Each renderer instance has its own format object, and the constructor sets its pattern
	     * once.
	     */
	    private final SimpleDateFormat _dateFormat = new SimpleDateFormat();
	
	    DateCellRenderer(String format) {
	        super();
	        // The argument is a SimpleDateFormat pattern, for example "HH:mm:ss" shows only the
	        // time of day; applyPattern throws IllegalArgumentException for a malformed pattern.
	        _dateFormat.applyPattern(format);
	    }
	
	    public Component getTableCellRendererComponent(
	        JTable table,
	        Object val,
	        boolean isSelected,
	        boolean hasFocus,
	        int row,
	        int column) {
	
	        // The cell value is cast to Date, and only the formatted string reaches the
	        // superclass, so the cell shows text rather than the default Date display.
	        return super.getTableCellRendererComponent(
	            table,
	            _dateFormat.format((Date)val),
	            isSelected,
	            hasFocus,
	            row,
	            column);
	    }
	    
	}

	// displays a MonitorColor as a color icon with its name
	static class ColorComboBoxCellRenderer extends SybLabel implements TableCellRenderer {

	    /**
	     * The same label instance is returned for every cell, and only a MonitorColor value
	     * changes its text, icon and colors.
	     */
	    public Component getTableCellRendererComponent(
	        JTable table,
	        Object obj,
	        boolean isSelected,
	        boolean hasFocus,
	        int row,
	        int column) {
	
	        if (obj instanceof MonitorColor) {
	            MonitorColor color = (MonitorColor)obj;
	            ColorComboBox.ComboBoxColorItem colorItem = new ColorComboBox.ComboBoxColorItem(color);
	            
	            // Makes the label paint the background color chosen below; without it the
	            // selection highlight would not show.
	            setOpaque(true);
	            
	            String colorName = color.getName();
	            // A color with no name is matched by equals against the list from getColorList(0),
	            // and the first match supplies the name; if nothing matches, the text is set to
	            // null.
	            if (colorName == null) {
	                // we must be showing the initial value in the table
	                // so must search for its name
	                MonitorColor[] colors = MonitorColor.getColorList(0);
	                for (int i = 0; i < colors.length; i++) {
	                    if (color.equals(colors[i])) {
	                        colorName = colors[i].getName();
	                        break;
	                    }
	                }
	            }
	            setText(colorName);
	            setIcon(colorItem);
	            
	            // The colors come from the look and feel's list-selection and combo-box keys, so
	            // the cell looks like the matching combo box entry.
	            if (isSelected) {
	                setBackground( UIManager.getColor("List.selectionBackground") );
	                setForeground( UIManager.getColor("List.selectionForeground") );
	            }
	            else {
	                setBackground( UIManager.getColor("ComboBox.background") );
	                setForeground( UIManager.getColor("ComboBox.foreground") );
	            }        
	        }
	        return this;
	    }
	}

	// Renderer used to display colors in a table
	static class ColorCellRenderer extends DefaultTableCellRenderer {

	    /**
	     * A new panel with a lowered bevel, filled with the color, is built on every call; any
	     * value that is not a Color gets null.
	     */
	    public Component getTableCellRendererComponent(
	        JTable table,
	        Object obj,
	        boolean isSelected,
	        boolean hasFocus,
	        int row,
	        int column) {
	
	        if (obj instanceof Color) {
	            JPanel colorPanel = new JPanel();
	            colorPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	            colorPanel.setBackground((Color)obj);
	            
	            return colorPanel;
	        }
	        else
	            return null;
	    }
	}

	// if value is null, prints a message; otherwise delegates to another renderer 
	static class NullTextCellRenderer extends DefaultTableCellRenderer {

	    /**
	     * The text shown, centered, in place of a null value.
	     */
	    private String _nullText;
	    /**
	     * Paints every non-null value, so this class only adds the handling of null.
	     */
	    private TableCellRenderer _nonNullRenderer;
	    
	    NullTextCellRenderer(String nullText, TableCellRenderer nonNullRenderer) {
	        super();
	        _nullText = nullText;
	        _nonNullRenderer = nonNullRenderer;
	    }
	
	    public Component getTableCellRendererComponent(
	        JTable table,
	        Object val,
	        boolean isSelected,
	        boolean hasFocus,
	        int row,
	        int column) {
	    
	        // Centering is set on this renderer only, so it does not change the alignment the
	        // wrapped renderer uses.
	        if (val == null) {
	            setHorizontalAlignment(CENTER);
	            return super.getTableCellRendererComponent(table, _nullText, isSelected, hasFocus, row, column);
	        }  
	        
	        // A non-null value is passed on unchanged, and the wrapped renderer's component is
	        // returned as it is.
	        return _nonNullRenderer.getTableCellRendererComponent(table, val, isSelected, hasFocus, row, column);
	    } 
	    
	}

	// formats numbers using a fixed number of fractional digits
	static class FixedDecimalCellRenderer extends DefaultTableCellRenderer {
	
	    /**
	     * Shows exactly the number of fraction digits given to the constructor.
	     */
	    private NumberFormat _decFormat;    //format Floats, Doubles
	    /**
	     * Integer values are shown without fraction digits.
	     */
	    private NumberFormat _intFormat;    //format Integers, Longs
	    
	    /**
	     * Minimum and maximum fraction digits are both set to decimalDigits, so with 2 the value
	     * 3.5 shows as "3.50" and 1.234 as "1.23". Both formats use the default locale, including
	     * its digit grouping.
	     */
	    FixedDecimalCellRenderer(int decimalDigits) {
	        super();
	        _intFormat = NumberFormat.getIntegerInstance();
	        _decFormat = NumberFormat.getNumberInstance();
	        _decFormat.setMaximumFractionDigits(decimalDigits);
	        _decFormat.setMinimumFractionDigits(decimalDigits);
	        setHorizontalAlignment(SwingConstants.RIGHT);    
	    }
	
	    public Component getTableCellRendererComponent(
	        JTable table,
	        Object val,
	        boolean isSelected,
	        boolean hasFocus,
	        int row,
	        int column) {
	
	        // Values of any other type, and null, are shown as empty text.
	        String formattedValue = "";
	        
	        if(val instanceof Long) {
	            Long l = (Long)val;
	            formattedValue = _intFormat.format(l.longValue());
	        }
	        else if(val instanceof Integer) {
	            Integer i = (Integer)val;
	            formattedValue = _intFormat.format(i.intValue());
	        }
	        else if(val instanceof Double) {
	            Double d = (Double)val;
	            formattedValue = _decFormat.format(d.doubleValue());
	        }
	        else if(val instanceof Float) {
	            Float f = (Float)val;
	            formattedValue = _decFormat.format(f.floatValue());
	        }
	        // The formatted string is passed as the value, so the cell keeps the right alignment
	        // set in the constructor.
	        return super.getTableCellRendererComponent(table, formattedValue, isSelected, hasFocus, row, column);
	    }
	    
	}

}
