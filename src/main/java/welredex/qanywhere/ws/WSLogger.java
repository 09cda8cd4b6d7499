/*
 * Writes timestamped, severity-tagged lines to a file, filtered by a numeric level. The
 * no-argument constructor leaves no writer, so log does nothing until setLogFile opens one.
 */
package welredex.qanywhere.ws;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public class WSLogger{
  public WSLogger() throws FileNotFoundException {
     _logFile = "";
     _logLevel = 0;
     _writer = null;
  }
  
  public WSLogger(String logFile, int logLevel) throws FileNotFoundException {
     _logFile = logFile;
     _logLevel = logLevel;
     openLog(logFile);
  }

  private void openLog(String logFile) throws FileNotFoundException {
      try {
         // A FileWriter opened this way replaces any existing file content. If opening fails, the
         // writer is left null and every later log call returns silently.
         _writer = new PrintWriter(new BufferedWriter(new FileWriter(logFile)));
	  } catch (IOException iox) {
	     _writer = null;
	  }
  }

  public void setLogFile(String logFile) throws IOException {
     _logFile = logFile;
     // The old writer is closed before the new file is opened, so at most one file is held open.
     if (_writer != null) _writer.close();
     openLog(logFile);
  }

  public String getLogFile() {
     return _logFile;
  }

  public void setLogLevel(int logLevel) {
     _logLevel = logLevel;
  }

  public int getLogLevel() {
     return _logLevel;
  }

  public void log(String strToLog, int logLevel) {
     // level 0 disables logging
     if (_logLevel == 0)
		return;

	 if (_writer == null || strToLog == null)
		return;

	 // A message is written when its level is at or below the configured level. With level 2,
	 // levels 1 and 2 are written and 6 is dropped. Level 1 is tagged E., level 2 is tagged W.,
	 // and any other level is tagged I.
	 if (_logLevel >= logLevel) {
		String signature;
		switch (logLevel) {
		  case 1: 
            signature = "E.";
			break;
		  case 2: 
		    signature = "W.";
			break;
		  default:      
		    signature = "I.";
		}
		Date date = new Date();
		String logStr = signature + " " + date.toString() + " " + strToLog;

		_writer.println(logStr);

		date = null;

		// Flushing after each line puts the entry in the file at once, even though the writer is
		// buffered.
		_writer.flush();

	 }
  }

  private String _logFile;
  private int _logLevel;
  private PrintWriter _writer;
}
