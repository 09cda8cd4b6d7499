/*
 * Holds one named SQL statement with its unparsed code segment, a validity flag and an error
 * message.
 */
package welredex.ultralite.plugin;

 public class ULSQLStatement
  {
    private String _name;
    private String _statement; //the SQL statement
    private String _codeSegment; //unparsed code segment
	private String _errorMessage; //contains the error message if _valid == false
    private boolean _valid;
    
    public ULSQLStatement(String name,String statement, String codeSegment)
    {
     // A new statement starts valid; its error message stays null until setErrorMessage is called.
     _valid = true;
      _name = name;
      _statement = statement;
      _codeSegment = codeSegment;
    }
    
   /**
    * Callers that mark a statement invalid are expected to also set the error message.
    */
   public void setValidity(boolean v)
	{
		_valid = v;
	}

	public boolean isValidStatement()
	{
		return _valid;
	}
	
	public String getName()
	{
		return _name;
	}
	
	public void setStatement(String s)
	{
		_statement = s;
	}
	
	public void setErrorMessage(String s)
	{
		_errorMessage = s;
	}
	
	public String getErrorMessage()
	{
		return _errorMessage;
	}
	
	
	public String getStatement()
	{
		return _statement;
	}
	
    public String getCodeSegment()
	{
		return _codeSegment;
	}


  }
