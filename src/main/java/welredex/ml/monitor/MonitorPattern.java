package welredex.ml.monitor;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/**
 * The 17 fill patterns of IPatternResources (0 = solid) as paints.
 */
class MonitorPattern
{
    /**
     * @param pattern one of the pattern numbers of IPatternResources.
     * @param fg the colour of the pattern's lines.
     * @param bg the colour between them.
     */
    static Paint getPaint(int pattern, Color fg, Color bg)
    {
        if (pattern <= 0 || pattern > 16)
            return fg;

        // cell size 1, 2 or 4 for the checkers and stripes, 2 or 4 for the diagonals,
        // 4, 8 or 16 between the lines of a cross hatch
        int cell = pattern <= 9 ? 1 << ((pattern - 1) % 3)
                 : pattern <= 13 ? 2 << ((pattern - 10) % 2)
                 : 4 << (pattern - 14);
        int size = pattern <= 13 ? 2 * cell : cell;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);

        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                boolean on;
                if (pattern <= 3)
                    on = ((x / cell + y / cell) & 1) == 0;
                else if (pattern <= 6)
                    on = (y / cell) % 2 == 0;
                else if (pattern <= 9)
                    on = (x / cell) % 2 == 0;
                else if (pattern <= 11)
                    on = (x + y) % size < cell / 2 + 1;
                else if (pattern <= 13)
                    on = (x - y + size) % size < cell / 2 + 1;
                else
                    on = x == 0 || y == 0;
                image.setRGB(x, y, (on ? fg : bg).getRGB());
            }
        }
        return new TexturePaint(image, new Rectangle(0, 0, size, size));
    }
}
