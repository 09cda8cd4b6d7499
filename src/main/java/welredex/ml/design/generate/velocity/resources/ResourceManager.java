package welredex.ml.design.generate.velocity.resources;

import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.resource.ResourceManagerImpl;

/**
 * Velocity's resource manager, published as the runtime property "resource.manager" so that the
 * script generator can ask it which loader holds a template and load other resources with it.
 */
public class ResourceManager extends ResourceManagerImpl
{
	@Override
	public void initialize(RuntimeServices rs) throws Exception
	{
		super.initialize(rs);
		rs.getConfiguration().setProperty("resource.manager", this);
	}
}
