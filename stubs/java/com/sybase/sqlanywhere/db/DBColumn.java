/*
 * Stand-in for the server database plug-in's column object (what another plug-in hands over when one of its
 * columns is dropped or pasted here). Value type: 0 none, 1 user value, 2 system value, 3 other.
 */
package com.sybase.sqlanywhere.db;

public class DBColumn {
    private final String _name, _baseType, _value;
    private final int _width, _scale, _valueType;
    private final boolean _nullAllowed, _valueLiteralString;

    public DBColumn(String name, String baseType, int width, int scale, boolean nullAllowed, int valueType, String value,
                    boolean valueLiteralString) {
        _name = name;
        _baseType = baseType;
        _width = width;
        _scale = scale;
        _nullAllowed = nullAllowed;
        _valueType = valueType;
        _value = value;
        _valueLiteralString = valueLiteralString;
    }

    public String getName() { return _name; }
    public String getBaseType() { return _baseType; }
    public int getWidth() { return _width; }
    public int getScale() { return _scale; }
    public boolean isNullAllowed() { return _nullAllowed; }
    public int getValueType() { return _valueType; }
    public String getValue() { return _value; }
    public boolean isValueLiteralString() { return _valueLiteralString; }
}
