package welredex.common.util;

import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Helpers for containers laid out by a SpringLayout.
 */
public class SpringUtilities
{
    /**
     * Places the first rows*cols components of parent (whose layout is a SpringLayout) in a grid, row by
     * row; each column is as wide as its widest component and each row as high as its highest. The grid
     * starts at (initialX, initialY); xPad and yPad separate the columns and rows. The parent's size
     * follows the grid.
     */
    public static void makeCompactGrid(Container parent, int rows, int cols,
                                       int initialX, int initialY, int xPad, int yPad)
    {
        SpringLayout layout = (SpringLayout) parent.getLayout();
        Spring x = Spring.constant(initialX);
        for (int c = 0; c < cols; c++) {
            Spring width = Spring.constant(0);
            for (int r = 0; r < rows; r++)
                width = Spring.max(width, cell(layout, parent, r, c, cols).getWidth());
            for (int r = 0; r < rows; r++) {
                cell(layout, parent, r, c, cols).setX(x);
                cell(layout, parent, r, c, cols).setWidth(width);
            }
            x = Spring.sum(x, Spring.sum(width, Spring.constant(c == cols - 1 ? initialX : xPad)));
        }
        Spring y = Spring.constant(initialY);
        for (int r = 0; r < rows; r++) {
            Spring height = Spring.constant(0);
            for (int c = 0; c < cols; c++)
                height = Spring.max(height, cell(layout, parent, r, c, cols).getHeight());
            for (int c = 0; c < cols; c++) {
                cell(layout, parent, r, c, cols).setY(y);
                cell(layout, parent, r, c, cols).setHeight(height);
            }
            y = Spring.sum(y, Spring.sum(height, Spring.constant(r == rows - 1 ? initialY : yPad)));
        }
        SpringLayout.Constraints pc = layout.getConstraints(parent);
        pc.setConstraint(SpringLayout.EAST, x);
        pc.setConstraint(SpringLayout.SOUTH, y);
    }

    private static SpringLayout.Constraints cell(SpringLayout layout, Container parent, int r, int c, int cols)
    {
        return layout.getConstraints(parent.getComponent(r * cols + c));
    }
}
