package welredex.ml.design.event;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.common.StringHelper;

/**
 * A server property of a model, named by component type, component name and property name
 * (for example "SIS", "Notifier(N1)", "poll_every"), with the value generated for it.
 */
public class MLProperty
{
	private final String _componentType;
	private final String _componentName;
	private final String _propertyName;
	private String _generatedValue;
	private boolean _dirty;

	public MLProperty(String componentType, String componentName, String propertyName)
	{
		_componentType = componentType;
		_componentName = componentName;
		_propertyName = propertyName;
	}

	/**
	 * Tells whether two properties have the same component type, component name and property name.
	 */
	public static boolean areEqualIds(MLProperty p1, MLProperty p2)
	{
		return StringHelper.equals(p1._componentType, p2._componentType)
			&& StringHelper.equals(p1._componentName, p2._componentName)
			&& StringHelper.equals(p1._propertyName, p2._propertyName);
	}

	public String getComponentName()
	{
		return _componentName;
	}

	public String getComponentType()
	{
		return _componentType;
	}

	public String getGeneratedValue()
	{
		return _generatedValue;
	}

	public String getPropertyName()
	{
		return _propertyName;
	}

	public boolean isDirty()
	{
		return _dirty;
	}

	public void setDirty(boolean dirty)
	{
		_dirty = dirty;
	}

	public void setGeneratedValue(String value)
	{
		if (!ObjectHelper.equals(_generatedValue, value)) {
			_generatedValue = value;
			_dirty = true;
		}
	}
}
