/*
 * Combo box whose items each wrap a MonitorColor and double as their own icon: a bordered swatch
 * in that color, shown beside the color's name by a shared label renderer. populate fills the list
 * from MonitorColor.getColorList. setSelectedItem accepts either a MonitorColor or an item and
 * falls back to the first entry, and getSelectedColor unwraps the current item.
 */
package welredex.ml.monitor;

import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

class ColorComboBox extends SybComboBox
{
    /**
     * Item that is also its own Icon, so the renderer can pass it straight to setIcon; the swatch
     * size is static and shared by every item.
     */
    protected static class ComboBoxColorItem
            implements Icon
    {
        ComboBoxColorItem( MonitorColor mc )
        {
            _mColor = mc;
            
            // The size is measured only on the first construction: a label's font height minus one
            // gives a square swatch that all later items reuse.
            if( WIDTH < 0 )
            {
                SybLabel l = new SybLabel( "XXX" );
                FontMetrics fm = l.getFontMetrics( l.getFont() );
                HEIGHT = fm.getHeight() - 1;
                WIDTH = HEIGHT;
            }
        }
        
        public int getIconWidth()
        {
            return WIDTH;
        }

        public int getIconHeight()
        {
            return HEIGHT;
        }
        
        public void paintIcon( Component c, Graphics g, int x, int y )
        {
            // Remember the current foreground color
            Color fg = g.getColor();
            
            // Draw a border around the icon
            g.setColor( Color.black );
            // Draws BORDER_SIZE nested outlines, each one pixel further in; with a 15-pixel icon
            // and a border of 2, these are 13 pixels wide at offset 1 and 11 wide at offset 2.
            for( int i = 0; i < BORDER_SIZE; ++i )
            {
                g.drawRect( x + 1 + i, 
                            y + 1 + i, 
                            WIDTH - 2 * i - 2, 
                            HEIGHT - 2 * i - 2 );
            }

            // Draw the interior in the appropriate color
            g.setColor( _mColor.getColor() );
            
            // The fill starts just inside the innermost outline; in the 15-pixel example it covers
            // offsets 3 through 12, 10 pixels, exactly the space that outline encloses.
            g.fillRect(
                x + BORDER_SIZE + 1, 
                y + BORDER_SIZE + 1, 
                WIDTH - BORDER_SIZE * 2 - 1, 
                HEIGHT - BORDER_SIZE * 2 - 1);
            
            // Restore the initial foreground color
            g.setColor( fg ); 
        }

        MonitorColor getMonitorColor()
        { 
            return _mColor; 
        }
        
        String getText()
        {
            return _mColor.getName();
        }
        
        private MonitorColor _mColor;
        
        private static int WIDTH = -1;
        private static int HEIGHT = -1;
        
        // Number of pixels of border around the edge
        private static final int BORDER_SIZE = 2; 
    }

    protected static class ColorComboBoxRenderer 
            extends SybLabel
            implements ListCellRenderer
    {
        /**
         * One label instance is reused for every cell; it is configured only for color items, so
         * any other value gets the label as the previous call left it.
         */
        public Component getListCellRendererComponent(
                JList list, 
                Object value, 
                int index, 
                boolean isSelected,
                boolean cellHasFocus)
        {
            if (value instanceof ComboBoxColorItem) 
            {
                ComboBoxColorItem mci = (ComboBoxColorItem)value;
        
                setOpaque(true);
                setText( mci.getText() );
                setIcon( mci );
                
                if( isSelected )
                {
                    setBackground( UIManager.getColor( "List.selectionBackground" ) );
                    setForeground( UIManager.getColor( "List.selectionForeground" ) );
                }
                else
                {
                    setBackground( UIManager.getColor( "ComboBox.background" ) );
                    setForeground( UIManager.getColor( "ComboBox.foreground" ) );                    
                }

            }

            return this;
        }
    }

    ColorComboBox()
    {
        this( false );
    }
    
    ColorComboBox( boolean includeBackground )
    {
        _includeBackground = includeBackground;
        setRenderer( new ColorComboBoxRenderer() );
    }
    
    /**
     * Appends one item per color to whatever the list already holds; the background flag only
     * decides whether 1 or 0 is passed.
     */
    void populate()
    {
        MonitorColor[] colors = MonitorColor.getColorList( 
                _includeBackground ? 1 : 0 );

        for( int i = 0; i < colors.length; ++i )
        {
            addItem( new ComboBoxColorItem( colors[i] ) );
        }
    }
    
    /**
     * Linear search by equals over the items; an unmatched color selects the first entry instead
     * of clearing the selection.
     */
    void setSelectedColor( MonitorColor mc )
    {
        for( int i = 0, 
                 stop = getItemCount(); 
             i < stop; 
             ++i )
        {
            if( ((ComboBoxColorItem)getItemAt(i)).getMonitorColor().equals( mc ) )
            {
                setSelectedIndex( i );
                return;
            }
        }
        
        // If we didn't find the color, select the first item
        setSelectedIndex( 0 );
    }
    
    /**
     * Routes MonitorColor values through the search above so callers can select by color; any
     * other object, null included, selects the first item.
     */
    public void setSelectedItem( Object anObject )
    {
        if( anObject instanceof MonitorColor )
            setSelectedColor( (MonitorColor)anObject );
        else if( anObject instanceof ComboBoxColorItem )
            super.setSelectedItem( (ComboBoxColorItem)anObject );
        else
            setSelectedIndex( 0 );
    }
    
    /**
     * Unwraps the selected item, relying on the list holding only color items.
     */
    MonitorColor getSelectedColor()
    {
        return ((ComboBoxColorItem)getSelectedItem()).getMonitorColor();
    }
    
    private boolean _includeBackground;
}
