package welredex.ml.monitor;

import com.sybase.util.SybComboBox;

//////////////////////////////////////////////////////////////////////////////
///
///     Combo box for choosing a time unit.
///
//////////////////////////////////////////////////////////////////////////////
class TimeUnitComboBox extends SybComboBox
{
    static final int MILLISECONDS = 0;
    static final int SECONDS = 1;
    static final int MINUTES = 2;
    static final int HOURS = 3;
    static final int DAYS = 4;

    Resources _resources; 

    int _min, _max;

    TimeUnitComboBox()
    {
        super();
        _resources = Resources.getResources("GeneralResources");
        populate(MILLISECONDS, DAYS);
    }

    TimeUnitComboBox(int min, int max)
    {
        super();
        _resources = Resources.getResources("GeneralResources");
        populate(min, max);
    }    

    protected void populate(int min, int max)
    {
        if (MILLISECONDS >= min && MILLISECONDS <= max)
        {
            addItem(_resources.getMLString("64"));
        }
        
        if (SECONDS >= min && SECONDS <= max)
        {
            addItem(_resources.getMLString("65"));
        }

        if (MINUTES >= min && MINUTES <= max)
        {
            addItem(_resources.getMLString("66"));
        }

        if (HOURS >= min && HOURS <= max)
        {
            addItem(_resources.getMLString("67"));
        }

        if (DAYS >= min && DAYS <= max)
        {
            addItem(_resources.getMLString("68"));
        }

        _min = min;
        _max = max;
    }

    /**
     * Gets the corresponding multiplier for the selected item in
     * milliseconds
     * 
     * @return the multiplier, in milliseconds, as specified by the
     *     selected item
     */
    long getSelectedUnit()
    {
        return getConversion(getSelectedIndex() + _min);
    }

    /**
     * Converts an index to a conversion value
     * 
     * @param index the enum for selected item
     * @return a long with the conversion value for num ms
     */
    static long getConversion(int index)
    {
        long value = 1;

        switch (index)
        {
            case MILLISECONDS: value = 1L; break;
            case SECONDS: value = 1000L; break;
            case MINUTES: value = 60000L; break;
            case HOURS: value = 3600000L; break;
            case DAYS: value = 86400000L; break;
            default: value = 1L;
        }

        return value;
    }
    
    /**
    * Selects an item
    */
    void selectUnit(int unit)
    {
        if (unit >= _min && unit <= _max)
        {
            setSelectedIndex(unit - _min);
        }
        else
        {
            // default
            setSelectedIndex(0);
        }
    };
};
