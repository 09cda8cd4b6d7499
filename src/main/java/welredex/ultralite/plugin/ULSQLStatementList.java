/*
 * Keeps an ordered list of named SQL statements, looks them up by name, and checks each one by
 * preparing it against a database. Each check stores a validity flag and a message on the
 * statement itself. Lookups return the first statement whose name matches, while updateStatement
 * and setError change every match. validateStatements sorts the list afterwards, so an index read
 * from get before validation may point to a different statement later.
 */
package welredex.ultralite.plugin;

import welredex.ultralite.Database;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ULSQLStatementList {
	
	private ArrayList<ULSQLStatement> _list = new ArrayList<ULSQLStatement>();
	
	/**
	 * Builds each copy from only the name, statement text and code segment, so validity and error
	 * message are not passed to the new objects.
	 */
	ULSQLStatementList(ULSQLStatementList s) {
		for (int i = 0; i < s.size(); i++) {
			ULSQLStatement u = s.get(i);
			_list.add(new ULSQLStatement(u.getName(), u.getStatement(), u.getCodeSegment()));
		}
	}
	
	ULSQLStatementList() {}
	
	/**
	 * Returns the live backing list, so changes made through it change this object.
	 */
	public ArrayList getList() {
		return _list;
	}
	
	public void add(ULSQLStatement s) {
		_list.add(s);
	}
	
	public int size() {
		return _list.size();
	}
	
	public ULSQLStatement get(int i) {
		return _list.get(i);
	}
	
	/*
	 * Retrieves the sql statement that matches the name passed in
	 */
	public String getStatement(String name) {
		ULSQLStatement s;
		
		for (int i = 0; i < _list.size(); i++) {
			s = _list.get(i);
			if (s.getName().equals(name))
				return s.getStatement();
		}
		// Reached when no statement has that name, including on an empty list.
		return null;
		
	}
	
	/*
	 * Retrieves the sql error message that matches the statement name passed in
	 */
	public String getError(String name) {
		ULSQLStatement s;
		
		for (int i = 0; i < _list.size(); i++) {
			s = _list.get(i);
			if (s.getName().equals(name))
				return s.getErrorMessage();
		}
		return null;
	}
	
	public void validateStatements(Database d) {
		ULSQLStatement s;
		
		for (int i = 0; i < _list.size(); i++) {
			s = _list.get(i);
			try {
				// A successful prepare stores a localized message, and a SQLException stores the
				// driver's message. Any other exception propagates, which leaves later statements
				// unchecked and the list unsorted.
				d.prepareStatement(s.getStatement());
				s.setValidity(true);
				s.setErrorMessage(Support.getString("MIGRATE_CPP_API_WIZ_SQL_STMT_VALID"));
			}
			catch(SQLException ex) {
				s.setErrorMessage(ex.getMessage());
				s.setValidity(false);
			}			
		}
		
		Collections.sort(_list, new MyComparator());
	}
	public void updateStatement(String name, String statement) {
		ULSQLStatement s;
		
		for (int i = 0; i < _list.size(); i++) {
			s = _list.get(i);
			// There is no break, so every statement with this name gets the new text.
			if (s.getName().equals(name))
				s.setStatement(statement);
		}
	}
	
	public void setError(String error, String name) {
		ULSQLStatement s;
		
		for (int i = 0; i < _list.size(); i++) {
			s = _list.get(i);
			if (s.getName().equals(name))
				s.setErrorMessage(error);
		}
	}
	
	/**
	 * An empty list counts as all valid.
	 */
	public boolean isAllValid() {
		ULSQLStatement s;
		for (int i = 0; i< _list.size(); i++) {
			s = _list.get(i);
			if (!s.isValidStatement())
				return false;
		}
		return true;
	}
	
	/**
	 * MyComparator sorts invalid ULSQLStatement objects before valid ones,
	 * and otherwise by name in lexicographic order
	 */
	class MyComparator implements Comparator<ULSQLStatement> {

		public final int compare( ULSQLStatement a, ULSQLStatement b) {
			String aStr, bStr;

			// A valid a against an invalid b returns 1, so invalid statements sort first. Two
			// statements with the same validity fall through to the name comparison, where "alpha"
			// comes before "beta".
			if ((a.isValidStatement()) && (!b.isValidStatement())) {
				return 1;
			}
			else if ((!a.isValidStatement()) && (b.isValidStatement())) {
				return -1;
			}
			aStr = a.getName();
			bStr = b.getName();

			return aStr.compareTo(bStr);
		}

	}

}
