/*
 * Shows the SQL traced on one UltraLite connection in a read-only editor. The constructor
 * registers the viewer as the connection's SQL listener. traceSQL formats each statement that has
 * no result set, queues the text under a lock, and either drains the queue at once on the event
 * dispatch thread or posts itself there. run moves the queued text into the editor, scrolls to the
 * end and drops the undo history. The viewer also saves the editor text to a file and builds its
 * customization dialog the first time it is asked for.
 */
package welredex.ultralite.plugin;

import com.sybase.central.editor.WsqlParser;
import com.sybase.customization.CustomizeDialog;
import com.sybase.customization.CustomizerHost;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.util.SybButton;
import com.sybase.util.SybOptionPane;

import welredex.ultralite.SQLListener;
import welredex.ultralite.ULConnection;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * The DBSQLViewer shows the SQL traced on an UltraLite connection in a
 * read-only editor. It also manages the customization dialog and the 
 * trace listener interface. Traced statements are queued and appended
 * to the editor on the event dispatch thread.  
 * 
 * 
 * @see com.sybase.customization.CustomizeDialog
 * @see com.sybase.customization.Customizable
 * @see javax.swing.SwingUtilities#invokeLater(Runnable)
 */

class DBSQLViewer extends JPanel implements SQLListener, Runnable, CustomizerHost{

	private static final String QUERY_SEMICOLON	= ";";
	private static final String PARM	= "// " + Support.getString("SQLVIEWER_SUBT_SQL_PARAMETER");

	/**
	 * Guards against adding or removing the listener twice.
	 */
	private boolean			_tracing			= false;
	SQLViewerEditor			_editor				= null;
	private ULConnection	        _connection			= null;
	private boolean			_wrapLines			= false;
	private boolean			_addTimestamp		= false;
	/**
	 * Filled by traceSQL on whatever thread traces and emptied by run on the event dispatch
	 * thread; every access is synchronized on the vector.
	 */
	private Vector<String>		_lines				= new Vector<String>();
	private File			_savedFileName		= null;
	private CustomizeDialog _dlg = null;
	
	DBSQLViewer(ULConnection connection) {
	
		_connection = connection;
		_editor = new SQLViewerEditor(this);
		_editor.setEditorType(new WsqlParser());
		_editor.setEditable(false);

		JScrollPane scrollPane = new JScrollPane(_editor);

		setLayout(new BorderLayout());
		add(scrollPane, BorderLayout.CENTER);

		// Tracing is already on when the viewer is first shown.
		startTracing();
	}
	
	void startTracing(){
		if (!_tracing){
			_connection.addSQLListener(this);
			_tracing = true;
		}
	}
	
	void stopTracing(){
		if (_tracing) {
			_tracing = false;
			_connection.removeSQLListener(this);
		}
	}
	
	boolean isTracing(){
		return _tracing;
	}

	void setAddTimestamp(boolean add) { _addTimestamp = add; }
	boolean getAddTimestamp()         { return _addTimestamp; }

	void setWordWrap(boolean wrap) {
		_editor.setLineWrap(wrap);
		// The word-wrap style is set every time, but it only has an effect while line wrap is on.
		_editor.setWrapStyleWord(true);		
	}
	boolean getWordWrap()         { return _editor.getLineWrap(); }
	
	void clear(){
		_editor.setText("");
		// Discarding the edits keeps undo from bringing the cleared text back.
		_editor.getUndoManager().discardAllEdits();		
	}	

	/**
	 * Save the text from the editor to a file chosen by the user
	 *
	 */
	void save(){

		File file = null;
		Writer out = null;
		boolean append = false;

		String initialDirectory = null;

		// The loop asks for a file again when the user cancels or closes the overwrite prompt; any
		// other answer leaves the loop.
		while (true) {

			String fn = Support.browseForNewFile(Support.getViewerFrame(), initialDirectory, 64L );

			// no file selected
			if (fn == null)
				return;

			// default extension to .sql
			int index = fn.lastIndexOf(System.getProperty("file.separator"));
			// Looks for a dot only after the last separator, so "/tmp/log" becomes "/tmp/log.sql",
			// "/tmp/log.txt" is kept, and "/a.b/log" still gets ".sql" because its dot lies before
			// the separator.
			if(index == -1) {
				index = fn.indexOf('.');
			} else {
				index = fn.indexOf('.', index);
			}
			if (index == -1) {
				fn += ".sql";
			}
			// see if the file exists

			file = new File(fn);
			if(file.exists()) {
				JFrame frame = Support.getViewerFrame();

				SybButton [] options = new SybButton[] { 
					new SybButton(Support.getString("SQLVIEWER_BTTN_OVERWRITE")),
					new SybButton(Support.getString("SQLVIEWER_BTTN_APPEND")),
					new SybButton(Support.getString("SQLVIEWER_BTTN_CANCEL")),
				};
				int rc = SybOptionPane.showOptionDialog(frame,
					MessageText.format(Support.getString("SQLVIEWER_ERRM_FILE_EXISTS"), new Object[]{fn}),
					frame.getTitle(),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options, null,
					options[0]);
				// user selection
				if(rc == 0) {
					append = false;
				} else if(rc == 1) {
					append = true;
				} else if(rc == 2 || rc == -1) {
					continue;
				}

			} else {
				// new file name
				append = false;
			}
			break;
		}

		try {

			// The append flag chosen above decides whether FileWriter truncates the file or writes
			// at its end.
			out = new BufferedWriter(new FileWriter(file, append));
			_editor.write(out);

		} catch(IOException ioe) {

			Support.showError(
				MessageText.format(Support.getString("SQLVIEWER_ERRM_FILE_IO_ERROR"), new Object[]{ ioe.getLocalizedMessage()}));

		} finally {
			// The writer is closed even when the write fails, and an error on close is ignored.
			if(out != null) {
				try {
					out.close();
				} catch(IOException ioe) {
				}
			}
		}		
	}
		
	void releaseResources(){
		// Tracing stops first so that no new text is queued while the editor is released; runs
		// already posted see the null editor and return.
		stopTracing();
		
		_dlg = null;
		
		if (_editor != null) {
			_editor.releaseResources();
			_editor = null;
		}

		_connection = null;
	}

	public void traceSQL(String sql, String[] args, boolean hasResultSet, boolean isComment) {

		// Statements that return a result set are not shown.
		if(hasResultSet) {
			return;
		}
		// Statements get a closing semicolon unless they already end with one or are comments, so
		// "DELETE FROM t" is shown as "DELETE FROM t;".
		if( !isComment && !sql.trim().endsWith(QUERY_SEMICOLON) ) {
			sql += QUERY_SEMICOLON;
		}
		StringBuilder buffer = new StringBuilder(128);

		// The optional timestamp goes on its own comment line above the statement.
		if(_addTimestamp) {
			String date = new GregorianCalendar().getTime().toString();
			buffer.append("// ");
			buffer.append(date);
			buffer.append("\r\n");
		}
		buffer.append(sql);
		buffer.append("\r\n");
		if (args != null)
		{
			// Each argument is written on its own comment line, numbered from 0 in order.
			for(int i=0; i<args.length; i++) {
				buffer.append(PARM);
				buffer.append(" ");
				buffer.append(Integer.toString(i));
				buffer.append(": ");
				buffer.append(args[i]);
				buffer.append("\r\n");
			}
		}

		synchronized (_lines) {
			_lines.add(buffer.toString());
		}
		// On the event dispatch thread the queue is drained at once; from any other thread run is
		// posted there instead.
		if (SwingUtilities.isEventDispatchThread())
			run();
		else
			SwingUtilities.invokeLater(this);
	}

	/**
	* Nothing to do when tracing stops.
	*/
	public void onStopTracing() {
		
	}

	public void run()
	{
		// Runs posted before releaseResources can arrive after the editor is gone.
		if (_editor == null)
			return;
		// The lock is held while appending, so tracing threads wait until the queue has been fully
		// drained.
		synchronized (_lines) {
			while (_lines.size() > 0) {
				String line = _lines.elementAt(0);
				_lines.remove(0);
				_editor.append(line);
			}
		}
		// Moving the caret to the end keeps the newest statement in view.
		_editor.setCaretPosition(_editor.getDocument().getLength());
		//
		// Clear the undo list.
		//
		_editor.getUndoManager().discardAllEdits();
	}
	
	/*************************************************************************
	 * lineWrapString
	 *
	 * 		Takes sql statement line and wraps it to specified wrap line length
	 *		using newline "\r\n" sequence.
	 *
	 * Input
	 *		lpParm: 	SQL Statement that we want to wrap
	 *		nWrapLen:	line length that we want to wrap long lines
	 *
	 * Returns
	 * 		wrapped line
	 *
	 ***********************************************************************/
	private String lineWrapString(String lpParm, int nWrapLen)
	{

		int nEndBlock;
		String szLine = "";
		String szBreaks = " (),.";

		if(lpParm == null)
			return null;
	
		while(!lpParm.equals("")) {
			if(lpParm.length() <= nWrapLen) {
				szLine += lpParm;
				lpParm = "";
			} else {
				for(nEndBlock = nWrapLen; szBreaks.indexOf(lpParm.charAt(nEndBlock)) == -1; nEndBlock--) {
					;
				}
				
				szLine += lpParm.substring(0, nEndBlock + 1)
                          + "\r\n";
	  			lpParm = lpParm.substring(nEndBlock + 1);
			}
		}
		return szLine;
	}

    public CustomizeDialog getCustomizeDialog(Window parent) {
		// The owner frame is looked up from this panel's ancestors; the dialog is built on the
		// first call and the same one is returned on later calls.
		if(_dlg == null) {
			Frame parentFrame = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, this);
			_dlg = new CustomizeDialog(parentFrame);
			_dlg.addCustomizationPages(new DBSQLViewerCustomizationPage(this));
		}
		return _dlg;
	}
}
