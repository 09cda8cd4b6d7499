package welredex.ml.design.jdbc;

import welredex.ml.design.common.ObjectHelper;

/**
 * Provides access to the one resource we need from a database
 * procedure called the fully qualified name of the procedure.
 */
public interface FullProcedureName
{
	/**
	 * Catalog name
	 */
	abstract String getCatalog();
	
	/**
	 * Qualified name.
	 */
	abstract DottedName getFullProcedureName();
	
	/**
	 * Schema name
	 */
	abstract String getSchema();
	
	/**
	 * Procedure name.
	 */
	abstract String getProcedure();
	
	
	/**
	 * An abstract utilities class implementing the getFullProcedureName
	 * method.  This abstract class is provided for convenience in avoid 
	 * duplicating code snippets for the generation of the full procedure 
	 * name.
	 */
	public static abstract class AbstractFullProcedureName implements FullProcedureName
	{
		/**
		 * This is cached on first use, so the catalog, schema and procedure must not change
		 * afterwards.
		 */
		private DottedName _fullProcedureName = null;
		
		public abstract String getCatalog();
		public DottedName getFullProcedureName ()
		{
			if (_fullProcedureName == null) {
				_fullProcedureName = new DottedName (getCatalog(), getSchema(), getProcedure());
			}
			return _fullProcedureName;
		}
		public abstract String getSchema();
		public abstract String getProcedure();
	}
	

	/**
	 * Holds a dotted name.
	 */
	public class DottedName
	{
		/**
		 * A class nested in an interface is implicitly public and static, so it needs no enclosing
		 * instance.
		 */
		public final String _catalog;
		public final String _procedure;
		public final String _schema;
		private String     _fullProcedureName;
		
		public DottedName(String catalog, String schema, String procedure)
        {
	        super ();
	        _catalog = catalog;
	        _schema = schema;
	        _procedure = procedure;
	        _fullProcedureName = null;
        }
		
		@Override
		public boolean equals(Object obj)
		{
			if (this == obj) return true;
			if (obj == null) return false;

			if (obj instanceof DottedName == false) return false;
			DottedName that = (DottedName) obj;
			
			// equals and hashCode use the same three fields, which keeps them consistent for hash
			// keys.
			return ObjectHelper.equals(this._catalog, that._catalog)
				&& ObjectHelper.equals(this._schema, that._schema)
				&& ObjectHelper.equals(this._procedure, that._procedure);
		}
		
		@Override
		public int hashCode()
		{
			int code = 17;
			code = ObjectHelper.hashCode (code, _catalog);
			code = ObjectHelper.hashCode (code, _schema);
			code = ObjectHelper.hashCode (code, _procedure);
			return code;
		}

		@Override
		public String toString()
		{
			// The fields are final, so the cached string cannot go stale.
			if (_fullProcedureName == null) {
				_fullProcedureName = makeFullProcedureName();
			}
			return _fullProcedureName;
		}
		
		private String makeFullProcedureName()
		{
			StringBuffer buffer = new StringBuffer();
			// The catalog is printed only when a schema is present. ("c","s","p") gives "c.s.p",
			// ("c",null,"p") gives "p", and (null,"s","p") gives "s.p".
			if (_schema != null && _schema.length() > 0) {
				if (_catalog != null && _catalog.length() > 0) {
					buffer.append(_catalog);
					buffer.append('.');
				}
				buffer.append(_schema);
				buffer.append('.');
			}
			// A null procedure is appended as the text "null".
			buffer.append(_procedure);
			
			return buffer.toString();
		}
	}
}
