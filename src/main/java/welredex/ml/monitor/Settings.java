/*
 * Holds the user's settings in one Properties table loaded from a file in the home folder and
 * written back on request. Typed getters parse the stored text and fall back to the caller's
 * default when a key is missing or unparsable; setters store text. Colours are stored as integers,
 * and the watch list as a serialized object encoded in Base64 under one key. The chart, graph and
 * overview UI objects are created on first request and reused afterwards.
 */
package welredex.ml.monitor;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormatSymbols;
import java.util.Base64;
import java.util.Properties;

/**
 * The user's settings, kept in a properties file in the user's home folder:
 * typed properties, colours and the serialized watch list.
 */
class Settings
{
    static final String FILE_NAME = ".mlmonitor.properties";

    private static final String PROP_WATCHES = "Watches";

    private Properties _props = new Properties();
    private File _file;

    private ChartUI _chartUI;
    private GraphUI _graphUI;
    private OverviewDisplayUI _overviewUI;

    /**
     * Reads the settings file; a missing file gives the defaults.
     * @return false if the file exists but cannot be read.
     */
    boolean openSettings()
    {
        // The file is remembered so writeSettings writes to the same place; openSettings therefore
        // has to run before writeSettings.
        _file = new File(System.getProperty("user.home"), FILE_NAME);
        // A missing file is not an error: the table stays empty and every getter returns its
        // default.
        if (!_file.exists())
            return true;
        try (InputStream in = new FileInputStream(_file)) {
            _props.load(in);
            return true;
        } catch (IOException ex) {
            Dbg.println("Settings: cannot read " + _file + ": " + ex);
            return false;
        }
    }

    void writeSettings()
    {
        try (OutputStream out = new FileOutputStream(_file)) {
            // A failed write is only logged; the settings in memory are kept.
            _props.store(out, "Monitor settings");
        } catch (IOException ex) {
            Dbg.println("Settings: cannot write " + _file + ": " + ex);
        }
    }

    String getStringProperty(String key, String defaultValue)
    {
        return _props.getProperty(key, defaultValue);
    }

    void setStringProperty(String key, String value)
    {
        // Properties, being a Hashtable, rejects null values, so null means removing the key.
        if (value == null)
            _props.remove(key);
        else
            _props.setProperty(key, value);
    }

    int getIntProperty(String key, int defaultValue)
    {
        try {
            // A missing key hands parseInt a null, which also throws NumberFormatException, so
            // missing and malformed values both yield the default.
            return Integer.parseInt(_props.getProperty(key));
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    void setIntProperty(String key, int value)
    {
        _props.setProperty(key, Integer.toString(value));
    }

    long getLongProperty(String key, long defaultValue)
    {
        try {
            return Long.parseLong(_props.getProperty(key));
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    void setLongProperty(String key, long value)
    {
        _props.setProperty(key, Long.toString(value));
    }

    double getDoubleProperty(String key, double defaultValue)
    {
        String value = _props.getProperty(key);
        try {
            // Double.parseDouble throws NullPointerException rather than NumberFormatException on
            // null, hence the explicit check.
            return value == null ? defaultValue : Double.parseDouble(value);
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    void setDoubleProperty(String key, double value)
    {
        _props.setProperty(key, Double.toString(value));
    }

    boolean getBoolProperty(String key, boolean defaultValue)
    {
        String value = _props.getProperty(key);
        // Any stored text other than true, in any letter case, reads as false.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    void setBoolProperty(String key, boolean value)
    {
        _props.setProperty(key, Boolean.toString(value));
    }

    /**
     * Flips a flag whose default is true.
     * @return the value before the toggle.
     */
    boolean toggleBoolProperty(String key)
    {
        // With the key unset, the first toggle stores false and returns true.
        boolean old = getBoolProperty(key, true);
        setBoolProperty(key, !old);
        return old;
    }

    void removeProperty(String key)
    {
        _props.remove(key);
    }

    /**
     * A colour is stored as its RGB value, or as MonitorColor.WINDOW_BACKGROUND;
     * it takes its name from the colour list.
     */
    MonitorColor getColorProperty(String key, Color defaultColor)
    {
        // A null default is stored the same way as the window background.
        int value = defaultColor == null ? MonitorColor.WINDOW_BACKGROUND : defaultColor.getRGB();
        value = getIntProperty(key, value);
        // A stored value equal to a listed colour returns that named entry; any other value
        // becomes an unnamed colour.
        for (MonitorColor c : MonitorColor.getColorList(MonitorColor.WINDOW_BACKGROUND)) {
            if (c.getValueToStore() == value)
                return c;
        }
        // The true flag keeps the alpha byte of the stored value.
        return new MonitorColor(new Color(value, true), null);
    }

    void setColorProperty(String key, MonitorColor color)
    {
        setIntProperty(key, color.getValueToStore());
    }

    WatchManager readWatchManager()
    {
        String value = _props.getProperty(PROP_WATCHES);
        if (value == null)
            return null;
        try (ObjectInputStream in = new ObjectInputStream(
                 new ByteArrayInputStream(Base64.getDecoder().decode(value)))) {
            // Any failure, such as bad Base64, a stream error or an object of another class, is
            // logged and treated as no saved watches.
            return (WatchManager) in.readObject();
        } catch (Exception ex) {
            Dbg.println("Settings: cannot read the watches: " + ex);
            return null;
        }
    }

    void writeWatchManager(WatchManager manager) throws NotSerializableException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(manager);
        } catch (NotSerializableException ex) {
            // Passed on to the caller, while other I/O errors are only logged and leave the stored
            // watches unchanged.
            throw ex;
        } catch (IOException ex) {
            Dbg.println("Settings: cannot write the watches: " + ex);
            return;
        }
        _props.setProperty(PROP_WATCHES, Base64.getEncoder().encodeToString(bytes.toByteArray()));
    }

    ChartUI getChartUI()
    {
        if (_chartUI == null)
            _chartUI = new ChartUI();
        return _chartUI;
    }

    GraphUI getGraphUI()
    {
        if (_graphUI == null)
            _graphUI = new GraphUI();
        return _graphUI;
    }

    OverviewDisplayUI getOverviewDisplayUI()
    {
        if (_overviewUI == null)
            _overviewUI = new OverviewDisplayUI();
        return _overviewUI;
    }

    /**
     * Date and time with milliseconds, after the locale's decimal separator.
     */
    String getFullDateFormat()
    {
        // With a comma as the separator the milliseconds follow a comma, as in 12:30:45,250.
        return "yyyy-MM-dd HH:mm:ss" + getDecimalSeparator() + "SSS";
    }

    static char getDecimalSeparator()
    {
        return DecimalFormatSymbols.getInstance().getDecimalSeparator();
    }
}
