package welredex.ml.monitor;

/**
 * This class provides the ability to show a 'combo box' with each element
 * showing its pattern.
 */

class PatternComboBox extends com.sybase.util.SybComboBox
implements IPatternResources
{
    /**
     * An Icon that can be used to describe a pattern in a combo box.
     */

    protected static class ComboBoxPatternItem implements javax.swing.Icon {
        private int _pattern;

        private static int WIDTH = -1;
        private static int HEIGHT = -1;

        private static final int BORDER_SIZE = 2;

        /**
         * Initialise the ComboBoxPatternItem instance.
         */

        ComboBoxPatternItem(int pattern) {
            _pattern = pattern;

            if(WIDTH< 0) {
                com.sybase.util.SybLabel l = new com.sybase.util.SybLabel("XXX");
                WIDTH  = l.getFontMetrics(l.getFont()).getHeight()-1;
                HEIGHT = WIDTH;
            }
        }

        /**
         * get the width of the icon (the pattern swatch)
         */

        public int getIconWidth() {
            return WIDTH;
        }

        /**
         * get the height of the icon
         */

        public int getIconHeight() {
            return HEIGHT;
        }

        /**
         * paint the icon
         *
         */

        public void paintIcon(java.awt.Component component,
                              java.awt.Graphics g, int x, int y) {
            java.awt.Color oldColour = g.getColor();

            //
            // draw border
            //

            g.setColor(java.awt.Color.black);

            for(int i = 0 ; i < BORDER_SIZE ; i++) {
                g.drawRect(x+i+1,y+i+1, WIDTH-2*i-2, HEIGHT-2*i-2);
            }

            //
            // draw patterns
            //

            java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;

            java.awt.Paint paint = MonitorPattern.getPaint(_pattern,
                                   javax.swing.UIManager.getColor("ComboBox.foreground"),
                                   javax.swing.UIManager.getColor("ComboBox.background"));

            g2.setPaint(paint);

            g2.fillRect(x+BORDER_SIZE+1,y+BORDER_SIZE+1,
                        WIDTH-2*BORDER_SIZE-1,HEIGHT-2*BORDER_SIZE-1);

            g.setColor(oldColour);
        }

        /**
         * access method to determine the pattern for the item
         * @return the monitor pattern
         */

        int getMonitorPattern() {
            return _pattern;
        }

        /**
         * get the text for the item
         *
         */

        String getText() {
            return Resources.getResources("PatternResources").
                   getMLString(String.valueOf(_pattern));
        }
    }

    /**
     * Class to render all patterns combo box items
     */

    protected static class PatternComboBoxRenderer
    extends com.sybase.util.SybLabel
    implements javax.swing.ListCellRenderer {

        /**
         * Tell which component can be used for the element.
         *
         */

        public java.awt.Component getListCellRendererComponent(
            javax.swing.JList list, // the list
            Object value,           // value to display
            int index,              // cell index
            boolean isSelected,     // Is the cell selected
            boolean cellHasFocus) { // Does the cell have focus

            if(value instanceof ComboBoxPatternItem) {

                ComboBoxPatternItem entry = (ComboBoxPatternItem) value;

                setOpaque(true);

                setText(entry.getText());
                setIcon(entry);

                if (isSelected) {
                    setBackground(javax.swing.UIManager.getColor("List.selectionBackground"));
                    setForeground(javax.swing.UIManager.getColor("List.selectionForeground"));
                }else {
                    setBackground(javax.swing.UIManager.getColor("ComboBox.background"));
                    setForeground(javax.swing.UIManager.getColor("ComboBox.foreground"));
                }
            }

            return this;
        }
    }

    /**
     * create the combo box, filled with all patterns
     *
     */

    PatternComboBox() {
        setRenderer(new PatternComboBoxRenderer());
        populate();
    }

    /**
     * populate the combo box with the patterns
     *
     */

    void populate() {
        for(int i = 0 ; i < 17 ; i++) {
            addItem(new ComboBoxPatternItem(i));
        }
    }

    /**
     * set the selected pattern from an int
     *
     */

    void setSelectedPattern(int pattern) {
        int numItems = getItemCount();

        for(int i = 0 ; i < numItems ; i++) {
            ComboBoxPatternItem item = (ComboBoxPatternItem) getItemAt(i);

            if(item.getMonitorPattern() == pattern) {
                setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * return the int of the selected pattern
     *
     */

    int getSelectedPattern() {
        ComboBoxPatternItem item = (ComboBoxPatternItem) getSelectedItem();
        return item.getMonitorPattern();
    }
}
