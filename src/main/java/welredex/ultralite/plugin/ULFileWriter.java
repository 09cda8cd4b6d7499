package welredex.ultralite.plugin;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import com.sybase.sqlanywhere.util.MessageText;

//-----------------------------------------------------------------------------
/**
 * 	Helper class to write to the Ultralite file. It is equivalent to ULFileReader
 *  class in writing capabilities. ULFileWriter can only write Statements or table names 
 *  to the description file. SQL statements have to be in the one line.
 */
//-----------------------------------------------------------------------------
public class ULFileWriter
{
	//-----------------------------------------------------------------------------
	//                            Constructors
	//-----------------------------------------------------------------------------

	//-----------------------------------------------------------------------------
	/** 
	 * 	Constructs an empty ULFileWriter object.
	 */
	//-----------------------------------------------------------------------------
	public ULFileWriter(String fileName)
	{
	}
	
	//-----------------------------------------------------------------------------
	//                                Methods
	//-----------------------------------------------------------------------------
	
	//-----------------------------------------------------------------------------
	/** 
	 * 	Writes ULSQLStatementList to the file of the given name.
	 */
	//-----------------------------------------------------------------------------
	public static boolean writeStatements(String fileName, ULSQLStatementList sl, ArrayList pl)
	{
		try
		{
			BufferedWriter out = new BufferedWriter(new FileWriter(fileName));
			try
			{

			// The header must end at its first ';', because the reader skips exactly one token
			// before the records.
			out.write("SQL Anywhere 10.0;");
			out.newLine();
			
			// Fields are written in the order name, sql, code_segment, which is the order in which
			// fetchStatements expects them.
			for (int i = 0; i < sl.size(); i++)
			{
				ULSQLStatement s = sl.get(i);
				// ';' ends each field for the reader, so a name, statement or segment that
				// contains ';' will not read back as written.
				out.write("name=" + s.getName() + ";");
				out.newLine();
				out.write("sql=" + s.getStatement() + ";");
				out.newLine();
				out.write("code_segment=" + s.getCodeSegment() + ";");
				out.newLine();
			}
			
			// Table entries come after all statements. Every element of pl is cast to String, so
			// any other type throws ClassCastException.
			for (int i = 0; i < pl.size(); i++)
			{
				String s =  (String)pl.get(i);
				out.write("table=" + s + ";");
			    out.newLine();
			}
			
			}
			finally
			{
				out.close();
			}
			return true;
		} 
		catch (IOException e) 
		{
			Support.showError(
				MessageText.format(Support.getString("SQLVIEWER_ERRM_FILE_IO_ERROR"), new Object[]{ e.getLocalizedMessage()}));
			return false;
		}
	}	
	//-----------------------------------------------------------------------------
	/** 
	 * 	Writes ArrayList to the publication file of the given name.
	 */
	//-----------------------------------------------------------------------------
	public static void writePublications(String fileName, ArrayList pl)
	{
		try
		{
			BufferedWriter out = new BufferedWriter(new FileWriter(fileName));
			try
			{

			// This header is the first ';' token, and fetchPublications skips it.
			out.write("MyVersion Testing;");
			out.newLine();
			
			for (int i = 0; i < pl.size(); i++)
			{
				String s = (String)pl.get(i);
				out.write("table=" + s + ";");
			    out.newLine();
			}
			
			}
			finally
			{
				out.close();
			}
		} 
		catch (IOException r) 
		{
			Support.showError(
				MessageText.format(Support.getString("SQLVIEWER_ERRM_FILE_IO_ERROR"), new Object[]{ r.getLocalizedMessage()}));
		}
	}	
	
	//-----------------------------------------------------------------------------
	//                              Fields
	//-----------------------------------------------------------------------------
	
	private StringBuffer _buffer;
	
}
