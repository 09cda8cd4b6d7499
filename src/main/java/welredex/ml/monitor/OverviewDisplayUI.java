/*
 * Reads and writes the overview display's preferences (whether it is attached, the bar gap, and
 * the outline and background colors) in the shared MLMonitor.settings store under fixed Overview
 * keys. Each getter reads the key its matching setter writes, and returns a built-in default while
 * the key is unset.
 */
package welredex.ml.monitor;

import java.awt.Color;

/**
 * User settings related to the overview display.
 */

class OverviewDisplayUI 
{
    // Embedded overview
    private static final String PROP_EMBED_OVERVIEW = "Overview.IsAttached";

    // Amount of space between bars.
    private static final String PROP_BAR_GAP = "Overview.BarGap";

    // Color of outline rectangle.
    private static final String PROP_OUTLINE = "Overview.Outline";

    // Color of background.
    private static final String PROP_BACKGROUND = "Overview.Background";


    /**
     * Holds no state of its own, so every instance sees the same stored values.
     */
    OverviewDisplayUI() 
    {
    }


    // Preferences methods
    //-----------------------------------------------------------

    boolean isOverviewAttached() 
    {
        return MLMonitor.settings.getBoolProperty(PROP_EMBED_OVERVIEW, true);
    }

    void setOverviewAttached(boolean value) 
    {
        MLMonitor.settings.setBoolProperty(PROP_EMBED_OVERVIEW, value);
    }

    int getOverviewBarGap() 
    {
        // Returns 25 until a value has been stored; the setter writes any int it is given.
        return MLMonitor.settings.getIntProperty(PROP_BAR_GAP, 25);
    }
    
    
    void setOverviewBarGap( int barGap ) 
    {
        MLMonitor.settings.setIntProperty(PROP_BAR_GAP, barGap);
    }
    
    
    MonitorColor getOutlineColor() 
    {
        return MLMonitor.settings.getColorProperty(PROP_OUTLINE, Color.black);
    }

    void setOutlineColor(MonitorColor color) 
    {
        MLMonitor.settings.setColorProperty(PROP_OUTLINE, color);
    }

    MonitorColor getBackgroundColor() 
    {
        return MLMonitor.settings.getColorProperty(PROP_BACKGROUND, Color.white);
    }

    void setBackgroundColor(MonitorColor background) 
    {
        MLMonitor.settings.setColorProperty(PROP_BACKGROUND, background);
    }
    
}
