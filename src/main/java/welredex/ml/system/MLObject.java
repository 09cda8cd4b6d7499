package welredex.ml.system;

import welredex.ml.design.schema.DObject;

import java.util.Collection;
import java.util.List;

/**
	Supports Mobilink tests. Represents common attributes and operations for
	database objects to be accessed during synchronizations.
 */
public interface MLObject
{
	/**
		Get the possible versions supported for this object.
	*/
	public abstract Collection<MLVersion> getVersions();
	public abstract DObject getObject();	
	public abstract List<MLObject> getNested();
  	public abstract String getType();
	public abstract String getName();
	public abstract MLObject getParent();
	public abstract String getDescription();
	
	public static abstract class AbstractMLObject implements MLObject
	{
		public MLObject getParent()
		{ return null; }
		
		/**
		 * Builds a dotted path through the parents; for example, a child named c under a parent
		 * named p prints "p.c".
		 */
		@Override
		public String toString()
		{
			MLObject parent = getParent();
			
			if (parent != null)
				return parent + "." + getName();
			else
				return getName();
		}
		
		/**
		 * Uses only values that equals also compares, so equal objects hash alike.
		 */
		@Override
		public int hashCode()
		{ return (getVersions() == null ? 0 : getVersions().hashCode()) ^ getDescription().hashCode(); }

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			else if (obj == null)
				return false;
			else if (!(obj instanceof MLObject))
				return false;
			else
			{
				MLObject object = (MLObject) obj;

				return getVersions().equals(object.getVersions()) &&
					   getObject().equals(object.getObject()) &&
					   getDescription().equals(object.getDescription());
			}
		}
	}
	
	/**
		Base object for deletion or extraneous entries.
		Note that we typically have little information about the actual object,
		but it may be missing or need to be dropped.
	*/
	public abstract static class DeletionOrExtraneous extends AbstractMLObject
	{
		/**
		 * Null or empty versions select the "may conflict" wording.
		 */
		public String getDescription()
		{
			if (getVersions() != null && getVersions().size() > 0)
			{
				return getName() + " conflicts with Mobilink versions " + getVersions();
			}
			else
			{
				return getName() + " may conflict with future Mobilink versions ";
			}
		}
	}
}
