package welredex.objrepos.dbbean;

import welredex.objrepos.ObjReposResources;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.db.DBConstants;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

/**
 *	This class creates Java Bean objects and converts their properties to or from database columns.
 * It supports some parameters like "welredex.qa.db.charStreamThreshold" which affect the way it converts
 * the data between Java Bean properties and database columns. The method "{@link #beanToColumns beanToColumns}"
 * figures out what database columns to use.
 */
public class BeanSQLHelper implements ObjReposResources.Keys, PropertiesDBBean, DBConstants {

	/**
	 * Create an object of this class. This performs the following steps in the order that they are listed.
	 * <UL>
	 * <LI>
	 * Read the parameters that determine how to convert between columns and Java Beans values.
	 * </LI>
	 * <LI>
	 * Use beanToColumns to construct a list of database column names used for reading and writing.
	 * </LI>
	 *	</UL>
	 */
	public BeanSQLHelper(Properties props, Class beanClass, Set readExclusions, Set writeExclusions) throws ObjectRepositoryInitializationException {

		this.beanClass = beanClass;

		try {
			characterStreamThreshold = Integer.parseInt(
				props.getProperty("welredex.qa.db.charStreamThreshold", "-1"));
		} catch (NumberFormatException e) {
			throw new ObjectRepositoryInitializationException(PARAM_PROB.toString("welredex.qa.db.charStreamThreshold", e.getMessage()),e);
		}
		
		try {
			clobThreshold = Integer.parseInt(
				props.getProperty("welredex.qa.db.clobThreshold", "-1"));
		} catch (NumberFormatException e) {
			throw new ObjectRepositoryInitializationException(PARAM_PROB.toString("welredex.qa.db.clobThreshold", e.getMessage()),e);
		}

		try {
			binaryStreamThreshold = Integer.parseInt(
				props.getProperty("welredex.qa.db.binStreamThreshold", "-1"));
		} catch (NumberFormatException e) {
			throw new ObjectRepositoryInitializationException(PARAM_PROB.toString("welredex.qa.db.binStreamThreshold", e.getMessage()),e);
		}
		
		try {
			blobThreshold = Integer.parseInt(
				props.getProperty("welredex.qa.db.blobThreshold", "-1"));
		}catch (NumberFormatException e) {
			throw new ObjectRepositoryInitializationException(PARAM_PROB.toString("welredex.qa.db.blobThreshold", e.getMessage()),e);
		}

		try {
			columnCase = Integer.parseInt(
				props.getProperty("welredex.qa.db.columnCase", COLUMN_CASE_LOWER + ""));
		}
		catch(NumberFormatException e) {
			throw new ObjectRepositoryInitializationException(PARAM_PROB.toString("welredex.qa.db.columnCase", e.getMessage()),e);
		}

		beanToColumns( beanClass, readExclusions, writeExclusions, readDescs, writeDescs);
	}

	/**
	 * Create an instance of this class based on data in properties.
	 */
	public BeanSQLHelper(Properties props, Set readExclusions, Set writeExclusions) throws ObjectRepositoryInitializationException {
		this( props, getVerifyBeanClass(props), readExclusions, writeExclusions);
	}

	/**
	 *	Create a bean of the class this helper deals with. See {@link #createBean(Class) createBean(Class)} for details
	 * of how the bean is created.
	 */
	Object createBean() throws ObjectRepositoryException {
		return createBean(beanClass);
	}

	/**
	 * Get the Java Bean class this object is using.
	 */
	Class getBeanClass() {
		return beanClass;
	}

	/**
	 * Get the PropertyDescriptors that will be used to get data out of the Java Bean.
	 */
	Vector getWriteColumnDescriptors() {
		return  writeDescs;
	 }

	 String[] getWriteColumnNames() {
		 return makeCols( writeDescs);
	 }

	/**
	 * Get the PropertyDescriptors that will be used to read database columns into the Java Bean.
	 */
	Vector getReadColumnDescriptors() {
		return  readDescs;
	 }

	 String[] getReadColumnNames() {
		 return makeCols( readDescs);
	 }
	
	/** 
	 * Accepts a class and uses reflection to create a bean of it.
	 */
	static Object createBean( Class beanClass) throws ObjectRepositoryException {
		try {
			return beanClass.newInstance();
		} catch ( InstantiationException e ) {
			throw new ObjectRepositoryException(PROBLEM_CREATING_BEAN.toString(e.toString()),e);
		}
		catch(IllegalAccessException e) {
			throw new ObjectRepositoryException(PROBLEM_CREATING_BEAN.toString(e.toString()),e);
		}
	}
	
	/**
	 * Get the data from the specified column of the current row of ResultSet,
	 * and set the associated Java Bean property.
	 */
	public void resultSetColumnToBeanProperty( ResultSet rs, PropertyDescriptor desc, Object bean) throws ObjectRepositoryException {

		Class classJavaBean = desc.getPropertyType();
		String columnName = convertCase(desc.getName());
		Object obj = null;

		// Read primitive data based on property type.
		if (classJavaBean.isPrimitive()) {
			try {
				if( classJavaBean.equals(boolean.class)) {
					obj = new Boolean(rs.getBoolean( columnName));
				}
				else if(classJavaBean.equals(byte.class)) {
					obj = new Byte(rs.getByte( columnName));
				}
				else if(classJavaBean.equals(char.class)) {
					String columnValue = rs.getString(columnName);
					if( columnValue != null && columnValue.length() > 0)
						obj = new Character(columnValue.charAt(0));
					else
						obj = new Character( (char) 0);
				}
				else if(classJavaBean.equals(short.class)) {
					obj = new Short(rs.getShort( columnName));
				}
				else if(classJavaBean.equals(int.class)) {
					obj = new Integer(rs.getInt( columnName));
				}
				else if(classJavaBean.equals(long.class)) {
					obj = new Long(rs.getLong( columnName));
				}
				else if(classJavaBean.equals(float.class)) {
					obj = new Float(rs.getFloat( columnName));
				}
				else if(classJavaBean.equals(double.class)) {
					obj = new Double(rs.getDouble( columnName));
				}
				else throw new ObjectRepositoryException(PROBLEM_READING_BEAN_PROP_DATA.toString(columnName,classJavaBean.toString()));
			} catch (SQLException e) {
				throw new ObjectRepositoryException(PROBLEM_READING_BEAN_PROP_DATA.toString(columnName,e.toString()),e);
			}
		}
		// Read array of bytes.
		else if( classJavaBean.isArray() && classJavaBean.getComponentType().equals(byte.class)) {
			try {
				obj = readLargeBinary(rs, columnName);
			}
			catch(SQLException e) {
				throw new ObjectRepositoryException(PROBLEM_READING_BEAN_PROP_DATA.toString(columnName,e.toString()),e);
			}
		}
		else if(classJavaBean.equals(String.class)) {
			try {
				obj = readLargeString(rs, columnName);
			} catch (SQLException e) {
				throw new ObjectRepositoryException(PROBLEM_READING_BEAN_PROP_DATA.toString(columnName,e.toString()),e);
			}
		}
		else if(classJavaBean.equals(java.sql.Date.class) || classJavaBean.equals(java.sql.Timestamp.class) || classJavaBean.equals(java.sql.Time.class)) {
			try {
				obj = rs.getObject(columnName);
			} catch (SQLException e) {
				throw new ObjectRepositoryException(PROBLEM_READING_BEAN_PROP_DATA.toString(columnName,e.toString()),e);
			}
		}
		else if(classJavaBean.equals( java.util.Date.class)) {
			try {
				java.sql.Timestamp tstamp = rs.getTimestamp(columnName);
				if( tstamp != null)
					obj = new java.util.Date( tstamp.getTime());
			} catch (SQLException e) {
				throw new ObjectRepositoryException(PROBLEM_READING_BEAN_PROP_DATA.toString(columnName,e.toString()),e);
			}
		}
		// Java deserialize the object.
		else {
			try {
				obj = rs.getObject(columnName);
			} catch (SQLException e) {
				throw new ObjectRepositoryException(PROBLEM_READING_BEAN_PROP_DATA.toString(columnName,e.toString()),e);
			}
			if( obj != null) {
				try {
					ByteArrayInputStream byteStream = new ByteArrayInputStream((byte[]) obj);
					ObjectInputStream objStream = new ObjectInputStream(byteStream);
					obj = objStream.readObject();
				} catch (IOException e) {
					throw new ObjectRepositoryException(PROBLEM_SETTING_BEAN_PROP.toString(columnName,e.toString()),e);
				} catch (ClassNotFoundException e) {
					throw new ObjectRepositoryException(PROBLEM_SETTING_BEAN_PROP.toString(columnName,e.toString()),e);
				}
			}
		}

		// Write the data to the bean using reflection.
		Method setter = desc.getWriteMethod();
		try {
			setter.invoke( bean, new Object[] { obj});
		} catch (IllegalAccessException e) {
			throw new ObjectRepositoryException(PROBLEM_SETTING_BEAN_PROP.toString(columnName,e.toString()),e);
		} catch (IllegalArgumentException e) {
			throw new ObjectRepositoryException(PROBLEM_SETTING_BEAN_PROP.toString(columnName,e.toString()),e);
		} catch (InvocationTargetException e) {
			throw new ObjectRepositoryException(PROBLEM_SETTING_BEAN_PROP.toString(columnName,e.toString()),e);
		}
	}

	/**
	 * Reads data from the ResultSet and sets properties of the bean object.
	 */
	public void resultSetRowToBean( ResultSet rs, Object bean) throws ObjectRepositoryException
	{
		// Get metadata from the result set to determine what properties are present.
		try {
			ResultSetMetaData metaData = rs.getMetaData();

			for ( int col = 1; col <= metaData.getColumnCount(); col++)
			{
				// Get column name.
				String columnName = metaData.getColumnName(col);

				// Loop through property descriptors to find the one that matches the column.
				Iterator iter = readDescs.iterator();
				while( iter.hasNext())
				{
					PropertyDescriptor desc = (PropertyDescriptor) iter.next();
					if( columnName.equalsIgnoreCase( convertCase( desc.getName()))) {
						resultSetColumnToBeanProperty( rs, desc, bean);
					}
				}
			}
		} catch ( SQLException e ) {
			throw new ObjectRepositoryException(PROBLEM_READING_BEAN_PROP_DATA.toString("",e.toString()),e);
		}
	}
	
	/**
	 * Retrieve a property value from a bean using its read method.
	 */
	private static Object readBeanProperty( Object bean, PropertyDescriptor desc) throws ObjectRepositoryException {
		Method getter = desc.getReadMethod();
		try {
			return getter.invoke( bean, (Object[]) null);
		} catch (IllegalAccessException e) {
			throw new ObjectRepositoryException(PROBLEM_GETTING_BEAN_PROP.toString(desc.getName(),e.toString()),e);
		} catch (IllegalArgumentException e) {
			throw new ObjectRepositoryException(PROBLEM_GETTING_BEAN_PROP.toString(desc.getName(),e.toString()),e);
		} catch (InvocationTargetException e) {
			throw new ObjectRepositoryException(PROBLEM_GETTING_BEAN_PROP.toString(desc.getName(),e.toString()),e);
		}
	}
	
	/**
	 * Use a PreparedStatement to write data from the given property descriptors of a java bean.
	 * Returns the number of parameters that were set.
	 */
	static int beanToStatement(Object bean, PreparedStatement st, int startParam, Vector desc) throws ObjectRepositoryException {

		for( int index = 0; index < desc.size(); index++) {

			PropertyDescriptor beanDesc = (PropertyDescriptor) desc.get(index);
			String columnName = beanDesc.getName();
			Object beanProp = readBeanProperty( bean, beanDesc);
			
			if( beanProp == null) {
				try {
					st.setNull( startParam+ index, Types.VARCHAR);
				} catch (SQLException e) {
					throw new ObjectRepositoryException(PROBLEM_WRITING_BEAN_PROP_DATA.toString(columnName,e.toString()),e);
				}
			}
			else {
				Class classJavaBean = beanDesc.getPropertyType();
				if( classJavaBean.isPrimitive() || (classJavaBean.isArray() && classJavaBean.getComponentType().equals(byte.class)) || classJavaBean.equals(String.class)) {
					// Easy case: set the value directly.
				}
				else if(classJavaBean.equals(java.util.Date.class)) {
					java.sql.Timestamp time = new Timestamp( ((java.util.Date) beanProp).getTime());
					beanProp = time;
				}
				else if(classJavaBean.equals(java.sql.Date.class) || classJavaBean.equals(java.sql.Timestamp.class) || classJavaBean.equals(java.sql.Time.class)) {
					// Easy case: right type, set the time.
				}
				else {
					// Hard case: have to serialize the obj.
					try {
						ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
						ObjectOutputStream objStream = new ObjectOutputStream(byteStream);
						objStream.writeObject( beanProp);
						objStream.flush();
						byte[] beanSer = byteStream.toByteArray();
						beanProp = beanSer;
					} catch (IOException e) {
						throw new ObjectRepositoryException(PROBLEM_GETTING_BEAN_PROP.toString(columnName,e.toString()),e);
					}
				}
				
				try {
					st.setObject( startParam + index, beanProp);
				} catch (SQLException e) {
					throw new ObjectRepositoryException(PROBLEM_WRITING_BEAN_PROP_DATA.toString(columnName,e.toString()),e);
				}
			}
		}
		return desc.size();
	}

	/**
	 * This is the write method.
	 */
	int beanToStatement(Object bean, PreparedStatement st, int startParam) throws ObjectRepositoryException {

		for( int index = 0; index < writeDescs.size(); index++) {

			PropertyDescriptor beanDesc = (PropertyDescriptor) writeDescs.get(index);
			String columnName = convertCase(beanDesc.getName());
			Object beanProp = readBeanProperty( bean, beanDesc);
			
			if( beanProp == null) {
				try {
					Class classJavaBean = beanDesc.getPropertyType();
					if( classJavaBean.isArray() && classJavaBean.getComponentType().equals(byte.class)) {
						st.setNull( startParam+ index, Types.LONGVARBINARY);
					}
					else
						st.setNull( startParam+ index, Types.VARCHAR);
				} catch (SQLException e) {
					throw new ObjectRepositoryException(PROBLEM_WRITING_BEAN_PROP_DATA.toString(columnName,e.toString()),e);
				}
			}
			else {
				Class classJavaBean = beanDesc.getPropertyType();
				if( classJavaBean.isPrimitive())
				{
					// Easy case: set the value directly.
				}
				else if( classJavaBean.isArray() && classJavaBean.getComponentType().equals(byte.class)) {
					try {
						setLargeBinary( st, startParam+ index, (byte[]) beanProp);
					} catch (SQLException e) {
						throw new ObjectRepositoryException(PROBLEM_GETTING_BEAN_PROP.toString(columnName,e.toString()),e);
					}
					continue;
				}
				else if(classJavaBean.equals( String.class)) {
					try {
						setLargeString( st, startParam+ index, (String) beanProp);
					} catch (SQLException e) {
						throw new ObjectRepositoryException(PROBLEM_GETTING_BEAN_PROP.toString(columnName,e.toString()), e);
					}
					continue;
				}
				else if(classJavaBean.equals(java.util.Date.class)) {
					java.sql.Timestamp time = new Timestamp( ((java.util.Date) beanProp).getTime());
					beanProp = time;
				}
				else if(classJavaBean.equals(java.sql.Date.class) || classJavaBean.equals(java.sql.Timestamp.class) || classJavaBean.equals(java.sql.Time.class)) {
					// Easy case: right type, set the time.
				}
				else {
					// Hard case: have to serialize the obj.
					try {
						ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
						ObjectOutputStream objStream = new ObjectOutputStream(byteStream);
						objStream.writeObject( beanProp);
						objStream.flush();
						byte[] beanSer = byteStream.toByteArray();
						beanProp = beanSer;
					} catch (IOException e) {
						throw new ObjectRepositoryException(PROBLEM_GETTING_BEAN_PROP.toString(columnName,e.toString()),e);
					}
				}
				
				try {
					st.setObject( startParam + index, beanProp);
				} catch (SQLException e) {
					throw new ObjectRepositoryException(PROBLEM_WRITING_BEAN_PROP_DATA.toString(columnName,e.toString()),e);
				}
			}
		}
		return writeDescs.size();
	}
	
	/**
	 * Figure out typed properties that need to be read and written using a bean's PropertyDescriptor's.
	 * The bean class's Introspector is used to determine what properties the class has. Only properties with
	 * both a read and a write method are used. A property whose name is in readSet is left out of readDesc,
	 * and a property whose name is in writeSet is left out of writeDesc.
	 * Binary array properties are added to readDesc after all other properties.
	 */
	static void beanToColumns(
		Class beanClass, Set readSet, Set writeSet, Collection readDesc, Collection writeDesc) throws ObjectRepositoryInitializationException {

		BeanInfo beanInfo; 
		try {
			beanInfo = Introspector.getBeanInfo( beanClass);
		} catch (IntrospectionException e) {
			throw new ObjectRepositoryInitializationException(BEAN_INFO_PROBLEM.toString(beanClass.getName(),e.toString()),e);
		}

		// List of descriptors for ALL columns.
		PropertyDescriptor		pDesc[];

		pDesc = beanInfo.getPropertyDescriptors();

		for(int descIndex = 0; descIndex < pDesc.length; descIndex++) {

			// Skip properties without get and set access methods.
			PropertyDescriptor thisDesc = pDesc[descIndex];
			if( thisDesc.getReadMethod() == null || thisDesc.getWriteMethod() == null)
				continue;
			if( ! readSet.contains(thisDesc.getName()))
			{
				Class classJavaBean = thisDesc.getPropertyType();
				if( classJavaBean.isArray() && classJavaBean.getComponentType().equals(byte.class)) {
					// Do nothing here, handled below.
				}
				else {
					readDesc.add( thisDesc);
				 }
			}
			if( ! writeSet.contains(thisDesc.getName()) ) {
				writeDesc.add( thisDesc);
			}
		}

		// Find any binary arrays, these have to be the last data read in.
		for(int index = 0; index < pDesc.length; index++) {

			// Skip properties without get and set access methods.
			PropertyDescriptor thisDesc = pDesc[index];
			if( thisDesc.getReadMethod() == null || thisDesc.getWriteMethod() == null)
				continue;
			if( !readSet.contains(thisDesc.getName()) ) {
				Class classJavaBean = thisDesc.getPropertyType();
				if( classJavaBean.isArray() && classJavaBean.getComponentType().equals(byte.class)) {
					readDesc.add( thisDesc);
				 }
			}
		}
	}		


	String[] makeCols( Vector vec){
		String[] array = new String[vec.size()];
		Iterator i = vec.iterator();
		int index = 0;
		while( i.hasNext()) {
			array[index++] = convertCase(((PropertyDescriptor)i.next()).getName());
		}
		return array;
	}

	/**
	 * This method retrieves the classname property from the Properties, then attempts to verify that the class exists
	 * using Class.forName and throws an exception if it fails.
	 *
	 *	@return	The Java Class of the Java Bean.
	 */
	static Class getVerifyBeanClass(Properties props) throws ObjectRepositoryInitializationException {
		String classname = props.getProperty( "welredex.qa.db.classname", null);
		if( classname == null) {
			throw new ObjectRepositoryInitializationException(BEAN_CLASS_NOT_SPECIFIED.toString("welredex.qa.db.classname"));
		}
		try {
			return Class.forName( classname);
		} catch (ClassNotFoundException e) {
			throw new ObjectRepositoryInitializationException(BEAN_CLASS_NOT_FOUND.toString(classname,e.toString()),e);
		}
	}

	private Class			beanClass;
	private Vector		readDescs = new Vector();
	private Vector		writeDescs = new Vector();

	private int characterStreamThreshold;
	private int clobThreshold;
	private int binaryStreamThreshold;
	private int blobThreshold;
	private int columnCase; 
		
	private static final Class SERIALIZABLE = java.io.Serializable.class;

	private static final int 
		COLUMN_CASE_LOWER = Integer.parseInt(REPOS_COLUMN_CASE_LOWER),
		COLUMN_CASE_UPPER = Integer.parseInt(REPOS_COLUMN_CASE_UPPER),
		COLUMN_CASE_MIXED = Integer.parseInt(REPOS_COLUMN_CASE_MIXED);
	
	private String readLargeString(ResultSet rs, String columnName) throws SQLException {
		Object value = rs.getObject(columnName);
		if (value != null) {
			if (value instanceof Clob) {
				Clob clob = (Clob) value;
				long length = clob.length();
				if (length > 0) {
					return clob.getSubString(1, (int) length);
				} else {
					return ""; // empty String
				}
			} else { // Probably a String.
				return value.toString();
			}
		} else {
			return null;
		}
	}

	private static final byte[] EMPTY_BYTE_ARRAY = {};

	protected byte[] readLargeBinary(ResultSet rs, String columnName)
		throws SQLException {

		Object value = rs.getObject(columnName);
		if (value != null) {
			if (value instanceof Blob) {
				Blob blob = (Blob) value;
				long byteLengthOfBlob = blob.length();
				if (byteLengthOfBlob > 0) {
					return blob.getBytes(1, (int) byteLengthOfBlob);
				} else if (byteLengthOfBlob < 0) { 
					//length not implemented - unknown length, let's read it in
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					//We need to read it in in segments
					long position = 1;
					final int SEGMENTLENGTH = 1024;
					byte bytes[] = null;
					do {
						bytes = blob.getBytes(position, SEGMENTLENGTH);
						if (bytes != null && bytes.length != 0) {
							baos.write(bytes, 0, bytes.length);
						}
						if (bytes != null && bytes.length >= SEGMENTLENGTH) {
							position += bytes.length;
						}
						else {//this is the last segment
							break;
						}
					} while (true);
					return baos.toByteArray();
				}
				else {//0 - empty byte array
					return EMPTY_BYTE_ARRAY;
				}
			} 
			else {
				//Probably a byte [].
				return (byte[])value;
			}
		} else {
			return null;
		}
	}

	private String getSizeLimitedString(String fullString, int maxLength) {
		if (maxLength != 0) {
			if (fullString != null && fullString.length() > maxLength) {
				return fullString.substring(0, maxLength);
			} else {
				return fullString;
			}
		} else {
			return fullString;
		}
	}

	private boolean requiresClob(String src) throws SQLException {
		if (src == null)
			return false;
		else if (clobThreshold != -1
			&& src.length() >= clobThreshold)
			return true;
		else
			return false;
	}

	private boolean requiresBlob(byte[] src) throws SQLException {
		if (src == null)
			return false;
		else if (blobThreshold != -1
			&& src.length >= blobThreshold)
			return true;
		else
			return false;
	}


	private void setLargeString(PreparedStatement st, int index, String value) throws SQLException {
		if (value == null
			|| (characterStreamThreshold == -1
				&& clobThreshold == -1)) {
			st.setString(index, value);
		} else {
			int valueLength = value.length();
			if (characterStreamThreshold != -1) {
				if (valueLength < characterStreamThreshold) {
					st.setString(index, value);
				} else if (
					clobThreshold != -1
						&& valueLength >= clobThreshold) {
					// stream length is kept below the clob threshold
					st.setCharacterStream(
						index,
						new StringReader(value),
						clobThreshold - 1);
				} else {
					st.setCharacterStream(
						index,
						new StringReader(value),
						value.length());
				}
			} else {
				if (valueLength < clobThreshold) {
					st.setString(index, value);
				} else {
					st.setString(index, value.substring(0, clobThreshold));
				}
			}
		}
	}

	private void setLargeBinary(PreparedStatement st, int index, byte[] value)
		throws SQLException {
		if (value == null
			|| (binaryStreamThreshold == -1
				&& blobThreshold == -1)) {
			st.setBytes( index, value);
		} else {
			int valueLength = value.length;
			if (binaryStreamThreshold != -1) {
				if (valueLength < binaryStreamThreshold) {
					st.setBytes( index, value);
				} else if (
					blobThreshold != -1 && valueLength >= blobThreshold) {
					SimpleBlob blob = new SimpleBlob( value);
					st.setBlob(index,blob);
				} else {
					st.setBinaryStream(
						index,
						new ByteArrayInputStream(value),
						value.length);
				}
			} else {
				if (valueLength < blobThreshold) {
					st.setBytes( index, value);
				} else {
					SimpleBlob blob = new SimpleBlob( value);
					st.setBlob(index,blob);
				}
			}
		}
	}

	/**
	 * Returns the database column name of the form specified in fieldName taking
	 * into account any column case mapping.
	 *
	 *@param  fieldName  Java field name
	 *@return    The column name as will be used in the database
	 */
	public String convertCase(String fieldName) {
		if (columnCase == COLUMN_CASE_LOWER) {
			return fieldName.toLowerCase();
		} else if (columnCase == COLUMN_CASE_UPPER) {
			return fieldName.toUpperCase();
		} else {
			return fieldName;
		}
	}

	/**
	 *	A simple {@link java.sql.Blob Blob} implementation.
	 */
	static class SimpleBlob implements Blob {
		private byte[] bytes;

		SimpleBlob(byte[] bytes) {
			this.bytes = bytes;
		}

		public InputStream getBinaryStream() throws SQLException {
			return new ByteArrayInputStream(bytes);
		}

		public InputStream getBinaryStream(long pos, long length) throws SQLException {
			return new ByteArrayInputStream(bytes, (int) pos - 1, (int) length);
		}

		public void free() throws SQLException {
		}

		public byte[] getBytes(long pos, int length) throws SQLException {
			long zeroBasedPos = pos - 1;
			int len = (zeroBasedPos + length) > bytes.length ? (int) (bytes.length - zeroBasedPos) : length;
			if (len <= 0) return null;
			byte[] result = new byte[len];
			System.arraycopy(bytes, (int) zeroBasedPos, result, 0, len);
			return result;
		}

		public long length() throws SQLException {
			return bytes.length;
		}

		public long position(Blob pattern, long start) throws SQLException {
			throw new UnsupportedOperationException();
		}

		public long position(byte[] pattern, long start) throws SQLException {
			throw new UnsupportedOperationException();
		}

		public OutputStream setBinaryStream(long pos) throws SQLException {
			throw new UnsupportedOperationException();	
		}

		public int setBytes(long pos, byte[] bytes) throws SQLException {
			throw new UnsupportedOperationException();
		}

		public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException {
			throw new UnsupportedOperationException();
		}
		public void truncate(long len) throws SQLException {
			throw new UnsupportedOperationException();
		}
	}
}
