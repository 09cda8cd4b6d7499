package welredex.ml.monitor;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A "centralized" place to keep all GraphPane-related UI information,
 * such as colors.
 * This class is needed as many Graph-related classes will want to
 * use the same information.
 */
class GraphUI implements SamplePropertiesListener
{
    private static final String PROP_GRAPH_COLOR = "Graph.GraphBackground";
    private static final String PROP_SELECTION_COLOR = "Graph.GraphSelection";
    private static final String PROP_SHOW_LINE = "Graph.ShowLine";
    private static final String PROP_LINE_COLOR = "Graph.LineColor";
    private static final String PROP_SCALE_LINE = "Graph.ScaleLine";
    private static final String PROP_GRAPH_ANTIALIAS = "Graph.Antialias";
    private static final String PROP_GRID_COLOR = "Graph.GridColor";

    private MonitorColor _graphColor = null;
    private MonitorColor _selectionColor = null;
    private MonitorColor _gridColor = null;

    private MonitorColor[] _lineColors = null;
    private boolean[] _lineVisible = null;
    private double[] _lineScale = null;

    private static final Color[] DEFAULT_COLORS =
    {
            MonitorColor.darkRed, MonitorColor.orange,
            MonitorColor.seaGreen,
            MonitorColor.darkBlue, MonitorColor.gold,
            MonitorColor.periwinkle
        };

    private boolean _antialias;

    private SamplePropertyInfo _propInfo = SamplePropertyInfo.getInfo();

    private SimpleDateFormat _dateFormat;

    GraphUI()
    {
        _propInfo.addPropertiesListener(this);
        initProperties();
        _dateFormat = new SimpleDateFormat();
        _dateFormat.applyPattern(MLMonitor.settings.getFullDateFormat());
    }

    private void initProperties()
    {
        Settings settings = MLMonitor.settings;

        int numProperties = _propInfo.getNumProperties();
        _lineColors = new MonitorColor[numProperties];
        _lineVisible = new boolean[numProperties];

        int id;

        // Init the line visibility
        for (int i = 0; i < _lineVisible.length; i++)
        {
            // First, get the ID of this property
            id = _propInfo.getId(i);

            // Now, get the value of the property.
            // Defaults come from the property info.
            _lineVisible[i] =
                settings.getBoolProperty(PROP_SHOW_LINE + id,
                                         _propInfo.isVisibleByDefault(i));
        }

        // Init the line scale
        _lineScale = new double[numProperties];

        for (int i = 0; i < _lineScale.length; i++)
        {
            // Get the scale
            if (_propInfo.hasMaximum(i))
            {
                if (_propInfo.getMaximum(i) > 0)
                    // No need to get the scale setting in this case
                    // It will always be 1/maximum.
                    _lineScale[i] = 1.0 / _propInfo.getMaximum(i);
                else
                    _lineScale[i] = 0;
            }
            else
            {
                // The user's scale in percent, 5% by default
                _lineScale[i] = settings.getDoubleProperty(PROP_SCALE_LINE +
                                                           _propInfo.getId(i),
                                                           5) / 100;
            }
        }

        _antialias = MLMonitor.settings.getBoolProperty(PROP_GRAPH_ANTIALIAS,
                                                        true);
    }

    /**
     * Returns a formatted date/time.
     */
    String getDisplayTime(long time)
    {
        return _dateFormat.format(new Date(time));
    }

    MonitorColor getGraphColor()
    {
        if (_graphColor == null)
            _graphColor =
                    MLMonitor.settings.getColorProperty(PROP_GRAPH_COLOR,
                    MonitorColor.white);

        return _graphColor;
    }

    void setGraphColor(MonitorColor color)
    {
        _graphColor = color;
        MLMonitor.settings.setColorProperty(PROP_GRAPH_COLOR, color);
    }

    MonitorColor getSelectionColor()
    {
        if (_selectionColor == null)
            _selectionColor =
                    MLMonitor.settings.getColorProperty(PROP_SELECTION_COLOR,
                    MonitorColor.black);

        return _selectionColor;
    }

    void setSelectionColor(MonitorColor color)
    {
        _selectionColor = color;
        MLMonitor.settings.setColorProperty(PROP_SELECTION_COLOR, color);
    }

    MonitorColor getGridColor()
    {
        if (_gridColor == null)
            _gridColor =
                    MLMonitor.settings.getColorProperty(PROP_GRID_COLOR,
                    MonitorColor.lightGray);

        return _gridColor;
    }

    void setGridColor(MonitorColor color)
    {
        _gridColor = color;
        MLMonitor.settings.setColorProperty(PROP_GRID_COLOR, color);
    }

    MonitorColor getLineColor(int index)
    {
        int id = _propInfo.getId(index);

        if (_lineColors[index] == null)
            if (isDefaultProperty(id))
                _lineColors[index] =
                        MLMonitor.settings.getColorProperty(PROP_LINE_COLOR +
                        id, DEFAULT_COLORS[id - 1]);
            else
                _lineColors[index] =
                        MLMonitor.settings.getColorProperty(PROP_LINE_COLOR +
                        id, MonitorColor.blue);

        return _lineColors[index];
    }

    void setLineColor(int index, MonitorColor color)
    {
        _lineColors[index] = color;
        MLMonitor.settings.setColorProperty(PROP_LINE_COLOR +
                                            _propInfo.getId(index),
                                            color);
    }

    boolean getLineVisible(int index)
    {
        return _lineVisible[index];
    }

    void setLineVisible(int index, boolean visible)
    {
        if (visible != _lineVisible[index])
        {
            _lineVisible[index] = visible;
            MLMonitor.settings.setBoolProperty(PROP_SHOW_LINE +
                                               _propInfo.getId(index),
                                               visible);
        }
    }

    double getLineScale(int index)
    {
        return _lineScale[index];
    }

    void setLineScale(int index, double scale)
    {
        _lineScale[index] = scale;
        MLMonitor.settings.setDoubleProperty(PROP_SCALE_LINE +
                                             _propInfo.getId(index),
                                             scale * 100);
    }

    boolean useAntialiasing()
    {
        return _antialias;
    }

    void setAntialiasing(boolean antialias)
    {
        _antialias = antialias;
        MLMonitor.settings.setBoolProperty(PROP_GRAPH_ANTIALIAS, _antialias);
    }

    private boolean isDefaultProperty(int id)
    {
        return (id > 0 && id <= 6);
    }

    // SamplePropertiesListener implementation
    public void propertiesChanged()
    {
        // This should only be done if the new properties have
        // been added to the end of the list, but this is done
        // more easily if do it this way.
        initProperties();
    }

    public void propertyAdded()
    {
        // This should only be done if the new properties have
        // been added to the end of the list, but this is done
        // more easily if do it this way.
        initProperties();
    }


}
