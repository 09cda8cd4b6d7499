/*
 * Loads a whole UltraLite description file into memory and extracts semicolon-separated key=value
 * records from it. The constructor concatenates the file's lines into one buffer; fetchStatements
 * and fetchPublications each split that buffer on ';' and skip the first record as the header.
 * Statements are read as name, sql and code_segment records in that order, and publications as
 * table records. Both fetch methods share the parse helper, which pulls out the value after a
 * given key and its '='.
 */
package welredex.ultralite.plugin;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

//-----------------------------------------------------------------------------
/**
 * 	Provides a simplistic way to read all readable information from an 
 *  Ultralite file.
 */
//-----------------------------------------------------------------------------
public class ULFileReader
{
	//-----------------------------------------------------------------------------
	//                           Constructors
	//-----------------------------------------------------------------------------
	
	//-----------------------------------------------------------------------------
	/** 
	 * 	Constructs a ULFileReader object for a given file.
	 */
	//-----------------------------------------------------------------------------
	public ULFileReader(String fileName)
	{
		_buffer = new StringBuffer();
		
		// Any IOException, including a missing file, is swallowed; the buffer keeps the lines read
		// before the failure, possibly none, so the fetch methods then return an empty list.
		try
		{
			BufferedReader in = new BufferedReader(
				new FileReader(fileName));
			try
			{
			String s;
			// readLine drops line terminators and nothing is put in their place, so a record split
			// across lines is joined with no space between the pieces.
			while ((s = in.readLine()) != null)
				_buffer.append(s);
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
		}
	}
	
	//-----------------------------------------------------------------------------
	//                             Member Functions
	//-----------------------------------------------------------------------------
	
	//-----------------------------------------------------------------------------
	/**
	 *  A helper function parsing file. 
	 */
    //-----------------------------------------------------------------------------
	private String parse(String line, String key)
	{
		// Returns the text after the key and its '=', minus leading spaces, or null if the key is
		// absent. For example "  name = foo " trims to "name = foo", the space at index 4 is
		// skipped, '=' is found at 5, the space at 6 is skipped, and "foo" is returned. "names=x"
		// gives null because 's' is neither a space nor '='; "name" with no '=' gives null;
		// "name=" gives "".
		int i;
		String result;
		result = line.trim();
		
		if (result.startsWith(key) == false)
			return null;
		
		for (i = key.length(); i < result.length(); i++)
		{
			if (result.charAt(i) == '=')
			{
				i++;
				while (i < result.length() && result.charAt(i) == ' ')
					i++;
				return result.substring(i, result.length());
			}
			if (result.charAt(i) != ' ')
				return null;
		}
		
		return null;
	}
	
	//-----------------------------------------------------------------------------
	/**
	 * 	Reads all ULSQLStatements from the file that this ULFileReader object 
	 *  was assigned to.
	 */
	//-----------------------------------------------------------------------------
	public ULSQLStatementList fetchStatements()
	{
		StringTokenizer st = new StringTokenizer(_buffer.toString(), ";");
		String pre = null;

		if (st.hasMoreTokens())
			pre = st.nextToken();

		String temp[] = new String[statementFields.length];
		ULSQLStatementList sl = new ULSQLStatementList();
		
		while (st.hasMoreTokens())
		{
			// Clearing first stops a short group from reusing values left over from the previous
			// pass.
			Arrays.fill(temp, null);
			// Each pass consumes up to three tokens and stops at the first one that lacks the
			// expected key; that token is consumed and lost, so a stray "table=T" between
			// statements ends the current group.
			for (int i = 0; i < statementFields.length && st.hasMoreTokens(); i++)
			{
				temp[i] = parse(st.nextToken(), statementFields[i]); 

				if (temp[i] == null)
					break;
			}
			// A statement is added only when all three fields were read, so an incomplete group is
			// dropped without error.
			if (!(
					temp[0] == null || 
					temp[1] == null ||
					temp[2] == null		))
			{
				ULSQLStatement s = new ULSQLStatement(temp[0], temp[1], temp[2]); // name, sql, code segment
				sl.add(s);
			}	
		}
		
		if (st.hasMoreTokens())
			return null;
		
		return sl;
	}
	
	//-----------------------------------------------------------------------------
	/**
	 * 	Reads all table names from the file that this ULFileReader object 
	 *  was assigned to.
	 */
	//-----------------------------------------------------------------------------
	public ArrayList<String> fetchPublications()
	{
		StringTokenizer st = new StringTokenizer(_buffer.toString(), ";");
		String pre = null;
		
		if (st.hasMoreTokens())
			pre = st.nextToken();

		String temp[] = new String[publicationFields.length];
		ArrayList<String> al = new ArrayList<String>();
		
		while (st.hasMoreTokens())
		{
			// With a single field, each pass consumes exactly one token; statement records give
			// null here and are skipped, while "table=Orders" yields "Orders".
			for (int i = 0; i < publicationFields.length && st.hasMoreTokens(); i++)
			{
				temp[i] = parse(st.nextToken(), publicationFields[i]); 
				
				if (temp[i] == null)
					break;
			}
			if (temp[0] != null)
				al.add(temp[0]);
		}
		
		if (st.hasMoreTokens())
			return null;
		
		return al;
	}
	
	//-----------------------------------------------------------------------------
	//                                Fields
	//-----------------------------------------------------------------------------
	
	private StringBuffer _buffer;
	
	//-----------------------------------------------------------------------------
	/**
 	 *  Fields to be supported in the Ultralite file. 
	 */
	//-----------------------------------------------------------------------------
	private String statementFields[] = {"name", "sql", "code_segment"}; 
	
	//-----------------------------------------------------------------------------
	/**
 	 *  Fields to be supported in the Ultralite file. 
	 */
	//-----------------------------------------------------------------------------
	private String publicationFields[] = {"table"}; 
	
	
}
