package welredex.ml.design.mapping;

import welredex.ml.design.lang.ResourceSupport;

/**
 * One finding of a table mapping check: a message code of the table mapping bundle and its
 * parameter. Every finding the check makes is an error.
 */
public class TableMappingStatus
{
	public static final int ERROR = 2;

	private final String _msgCode;
	private final String _param;

	public TableMappingStatus(String msgCode)
	{
		this(msgCode, null);
	}

	public TableMappingStatus(String msgCode, String param)
	{
		_msgCode = msgCode;
		_param = param;
	}

	public String getMessage()
	{
		return ResourceSupport.format(ResourceSupport.getString(_msgCode, true), _param);
	}

	public int getType()
	{
		return ERROR;
	}

	public boolean isError()
	{
		return getType() == ERROR;
	}

	@Override
	public String toString()
	{
		return getMessage();
	}
}
