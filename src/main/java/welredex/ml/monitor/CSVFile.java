/*
 * Reads and writes synchronization sessions as delimited text with one header row and one row per
 * session. read() tokenizes the stream and calls readHeaderRow to detect the column separator
 * (comma or semicolon) and whether a session id column is present. It then parses each row field
 * by field into a SyncSession added to an MLStatus, reporting start, progress, failure or
 * completion to the listener. write() picks the separator from the decimal separator setting and
 * emits getHeaderRow() followed by one getSyncSessionCSV() line per eligible session. The
 * separator is a static field shared by every instance and is set by both reading and writing.
 */
package welredex.ml.monitor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StreamTokenizer;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * This is an implementation of the MLStatusFormat interface that reads
 * and writes Comma-Separated-Value (CSV) formatted files
 */
class CSVFile implements MLStatusFormat, ICSVFileResources {

    // these are the tokenizer parameters

    protected static final int TT_QUOTE = '"';
    /**
     * Static, so a separator detected by one read or chosen by one write applies to every CSVFile
     * until changed again; it starts as a comma.
     */
    private static char _columnSeparator = ',';
    protected static final int TT_COMMA = ',';
    protected static final int TT_SEMICOLON = ';';
    protected static String ORIGINAL_DATE_FORMAT = "MM/dd/yy HH:mm:ss.SSS";

    /**
     * Reads one token and reports failure through the listener, either a read error or a mismatch
     * message built from the column number and the tokenizer's current line. Callers return
     * immediately on false, so the listener receives exactly one statusFailed per failed read.
     */
    protected boolean checkTokenType(StreamTokenizer st,
                                    int expected_token,
                                    int column_num,
                                    MLStatusFormatListener listener) {

        try {
            st.nextToken();
        } catch (java.io.IOException ioe) {
            listener.statusFailed(Resources.getResources("GeneralResources").getMLString("31"));
            return false;
        }

        if (st.ttype != expected_token) {
            listener.statusFailed(Resources.getResources("GeneralResources").getFormattedString("32",
                                          Integer.toString(column_num),
                                          Integer.toString(st.lineno())));
            return false;
        }

        return true;
    }

    /**
     * Returns the raw token type; on a read error it reports failure and returns -4, which matches
     * no StreamTokenizer type (EOF -1, number -2, word -3) and no character, so any comparison by
     * the caller fails.
     */
    protected int getTokenType(StreamTokenizer st,
                                    MLStatusFormatListener listener) {
        
        try {
            st.nextToken();
        } catch (java.io.IOException ioe) {
            listener.statusFailed(Resources.getResources("GeneralResources").getMLString("31"));
            // no token could be read
            return -4;
        }

        return st.ttype;
    }

    /**
     * Header labels are looked up in CSVFileResources under the column numbers FIRST_COLUMN
     * through LAST_COLUMN as strings, and are joined with the current separator, so write must set
     * the separator first.
     */
    protected String getHeaderRow() {
        Resources rc = Resources.getResources("CSVFileResources");
        StringBuffer csv = new StringBuffer();
        char col_sep = getColumnSeparator();
        
        csv.append(rc.getMLString(String.valueOf(FIRST_COLUMN)));
        
        for (int columns=2;
        	 columns<=LAST_COLUMN; columns++)
               csv.append(col_sep + rc.getMLString(String.valueOf(columns)));

        return csv.toString();
    }
    
    /**
     * Field order matches what read() expects: id, active and complete as 1 or 0, quoted client,
     * version and start date, duration, the phase durations, then the upload, download and sync
     * statistic blocks. For example id 7, active, complete, client c1 and version v1 start as
     * 7,1,1,"c1","v1","<date>". Each quote is closed by the following append.
     */
    protected String getSyncSessionCSV(SyncSession ss, SimpleDateFormat sdf) {

        StringBuffer csv = new StringBuffer();
        char col_sep = getColumnSeparator();


        csv.append(ss.getId());
        csv.append(col_sep + (ss.getActive() ? "1" : "0"));
        csv.append(col_sep + (ss.isCompleteSession() ? "1" : "0"));
        csv.append(col_sep + "\"" + ss.getClient());
        csv.append("\"" + col_sep + "\"" + ss.getVersion());
        String dateString = sdf.format(new Date(ss.getStartTime()));
        csv.append("\"" + col_sep + "\"" + dateString + "\"");
        csv.append(col_sep + String.valueOf(ss.getDuration()));
        long[] phase_list = ss.getPhaseList();
        
        // Phases are written by index 0 to PHASE_COUNT-1, matching the order read() stores them
        // in.
        for (int index=0; index<SyncSession.PHASE_COUNT; index++)
            csv.append(col_sep + String.valueOf(phase_list[index]));

        for (int index=Stats.ST_UPLOAD_MIN; index<=Stats.ST_UPLOAD_MAX; index++)
            csv.append(col_sep + String.valueOf(ss.getConnStat(index)));

        for (int index=Stats.ST_DOWNLOAD_MIN; index<=Stats.ST_DOWNLOAD_MAX; index++)
            csv.append(col_sep + String.valueOf(ss.getConnStat(index)));

        for (int index=Stats.ST_SYNC_MIN; index<=Stats.ST_SYNC_CONN_MAX; index++)
            csv.append(col_sep + String.valueOf(ss.getConnStat(index)));

        return csv.toString();
    }

    protected void setColumnSeparator(char sep) {
        _columnSeparator = sep;
    }

    protected char getColumnSeparator() {
        return _columnSeparator;
    }

    // return number of columns in header (-1 if unknown)
    protected int readHeaderRow(StreamTokenizer st, MLStatusFormatListener listener) {

        // check for 1st header field
        if (getTokenType(st, listener) != StreamTokenizer.TT_WORD)
            return -1;

        // prefetch next token to determine char separator set
        int next_token = getTokenType(st, listener);
        // The header must be word, separator, then 35 more word-separator pairs, then a 37th word;
        // the token after the first word decides whether comma or semicolon is the separator for
        // the rest of the header and for all rows.
        int expected_token;
    	if (next_token == TT_COMMA) {
            expected_token = TT_COMMA;
            setColumnSeparator((char) TT_COMMA);
    	} else if (next_token == TT_SEMICOLON) {
            expected_token = TT_SEMICOLON;
            setColumnSeparator((char) TT_SEMICOLON);
    	} else
             return -1;

        // consume other header fields up to last one
        for (int columns=2; columns<=36; columns++) {
          // check for next column header
          if (getTokenType(st, listener) != StreamTokenizer.TT_WORD)
            return -1;
          // check for separator
          if (getTokenType(st, listener) != expected_token)
            return -1;
    	} // end for

    	// check for last header field
    	if (getTokenType(st, listener) != StreamTokenizer.TT_WORD)
            return -1;

    	// peak next token
    	next_token = getTokenType(st, listener);
    	// A line end after 37 fields marks a file without the session id column; one more
    	// separator, word and line end (38 fields) marks a file with it, and anything else is
    	// rejected.
    	if (next_token == '\n') {
            // older file without the session id column
            return ORIGINAL_COLUMN_COUNT;
    	} else if (next_token == expected_token) { // check for a separator
            // check for qualifier
            if (getTokenType(st, listener) != StreamTokenizer.TT_WORD)
               return -1;
            
            if (getTokenType(st, listener) != '\n')
               return -1;
            
    	} else
            return -1; // header row is mal-formed

    	return ID_COLUMN_COUNT; // file has the session id column
    }

    public void read(java.io.InputStream is, MLStatusFormatListener listener) {

        Resources rc = Resources.getResources("GeneralResources");
        float size;

        // get the size of the file
        try {
            // The bytes available at the start serve as the total size for progress; if that query
            // fails, Integer.MAX_VALUE is used instead.
            size = is.available();
        } catch (IOException e) {
            // default to some big number
            size = (float) Integer.MAX_VALUE;
        }

        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StreamTokenizer st = new StreamTokenizer(br);
        st.eolIsSignificant(true);
        st.quoteChar(TT_QUOTE);
        st.slashSlashComments(false);
        st.slashStarComments(false);
        // '/', space and '_' become word characters, so header names containing them are read as
        // single word tokens.
        st.wordChars('/', '/');
        st.wordChars(' ', ' ');
        st.wordChars('_', '_');

        // client and version keys with client and version strings
        HashMap clients = new HashMap();
        // These maps make each distinct client or version text a single String instance that every
        // session with that value shares.
        HashMap versions = new HashMap();

        // the complete log
        MLStatus mls = new MLStatus();
        listener.statusStarted(mls);

        // first row is column headers
        // check the header row and determine the number of columns
        
        int columns = readHeaderRow(st, listener);
        // Rows are parsed only when readHeaderRow returned at least ORIGINAL_COLUMN_COUNT; a
        // malformed header fails before any session is created.
        if (columns < ORIGINAL_COLUMN_COUNT) {
        	
          listener.statusFailed(rc.getMLString("30"));
          return;
        } // end if  	
       
        SimpleDateFormat sdf = new SimpleDateFormat(MLMonitor.settings.getFullDateFormat());
        char dec_sep = Settings.getDecimalSeparator();
        char col_sep = getColumnSeparator();

        // The date pattern is adjusted to the separators: when both are commas, commas in the
        // pattern become dots; with a semicolon column separator and a dot decimal, dots become
        // commas. For example "HH:mm:ss,SSS" becomes "HH:mm:ss.SSS" in the first case.
        if (col_sep == ',' && dec_sep == ',') {
            String pattern = sdf.toPattern().replace(',', '.');
            sdf.applyPattern(pattern);
        } else if (col_sep == ';' && dec_sep == '.') {
            String pattern = sdf.toPattern().replace('.', ',');
            sdf.applyPattern(pattern);
        }

        // session numbers for files without a session id column
        int session_num = 1;
        while(true) {
            try {
                // Progress is the fraction of the stream already consumed: with size 1000 and 250
                // bytes still available it is 0.75. A false return from setProgress cancels the
                // read with a null failure message.
                if (!listener.setProgress(((float) 1.0 - (((float) is.available()) / size) ))) {
                    listener.statusFailed(null);
                    return;
                }

                // A lookahead token detects the end of the stream; otherwise pushBack below
                // returns it so the first field of the row is read again by checkTokenType.
                st.nextToken();
                if (st.ttype == StreamTokenizer.TT_EOF) {
                    // indicate success and return
                    mls.validate();
                    // The status is validated before completion is reported.
                    listener.statusCompleted(mls);
                    return;
                }
            } catch (java.io.IOException x) {
                listener.statusFailed(rc.getMLString("31"));
                return;
            }
            st.pushBack();

            // read a synchronization session

            SyncSession ss;
            int col_num = 1;
            // With an id column the session takes its id from the first number; without one,
            // sessions are numbered 1, 2, 3 in row order.
            if (columns >= ID_COLUMN_COUNT) { // file has the session id column
                if (!checkTokenType(st, StreamTokenizer.TT_NUMBER, col_num, listener))
                    return;
                ss = new SyncSession(mls, (int) st.nval);

                // read separator
                if (!checkTokenType(st, col_sep, col_num, listener))
                    return;
            }
            else
            {
                // Files without the id column always use ORIGINAL_DATE_FORMAT for their dates,
                // replacing the pattern derived from settings.
                ss = new SyncSession(mls, session_num);
                session_num++;
                sdf.applyPattern(ORIGINAL_DATE_FORMAT);
            }

            col_num++;

            // read active
            if (!checkTokenType(st, StreamTokenizer.TT_NUMBER, col_num, listener))
                return;

            // Only the value 1 means active; any other number is read as inactive.
            ss.setActive((st.nval == 1) ? true : false);

            // read separator
            if (!checkTokenType(st, col_sep, col_num, listener))
                return;

            col_num++;

            // read completed
            if (!checkTokenType(st, StreamTokenizer.TT_NUMBER, col_num, listener))
                return;

            //Completed is only set here if the session is inactive, otherwise we will
            //wait for the SYNC_END status and set it then
            if (!ss.getActive())
              ss.setCompleteSession((st.nval == 1) ? true : false);

            // read separator
            if (!checkTokenType(st, col_sep, col_num, listener))
                return;

            col_num++;

            // read client
            if (!checkTokenType(st, TT_QUOTE, col_num, listener))
                return;

            // place client string into hash
            String sk = (String) clients.get(st.sval);
            // The first occurrence of a client text becomes the shared key, and later rows reuse
            // it.
            if (sk == null) {
                sk = st.sval;
                clients.put(sk, sk);
            }

            ss.setClient(sk);

            // read separator
            if (!checkTokenType(st, col_sep, col_num, listener))
                return;

            col_num++;

            // read version
            if (!checkTokenType(st, TT_QUOTE, col_num, listener))
                return;

            // place version string into hash
            sk = (String) versions.get(st.sval);
            if (sk == null) {
                sk = st.sval;
                versions.put(sk, sk);
            }

            ss.setVersion(sk);

            // read separator
            if (!checkTokenType(st, col_sep, col_num, listener))
                return;

            col_num++;

            // read started at date-time
            if (!checkTokenType(st, TT_QUOTE, col_num, listener))
                return;

            Date push_date;
            // Parsing starts at position 0 of the quoted text; a null result means the text does
            // not fit the current pattern, and the row fails with that text in the message.
            push_date = sdf.parse(st.sval, new ParsePosition(0));
            if (push_date == null) {
                listener.statusFailed(rc.getFormattedString("33", st.sval));
                return;
            }

            ss.setStartTime(push_date.getTime());

            // read separator
            if (!checkTokenType(st, col_sep, col_num, listener))
                return;

            col_num++;

            // read duration
            if (!checkTokenType(st, StreamTokenizer.TT_NUMBER, col_num, listener))
                return;

            // read separator
            if (!checkTokenType(st, col_sep, col_num, listener))
                return;

            col_num++;

            // read phase durations
            for (int index=0; index<SyncSession.PHASE_COUNT; index++) {
                if (!checkTokenType(st, StreamTokenizer.TT_NUMBER, col_num, listener))
                    return;
                // Numeric tokens arrive as doubles and are truncated to int before being stored.
                ss.setPhaseDuration(index, (int) st.nval);

                // read separator
                if (!checkTokenType(st, col_sep, col_num, listener))
                    return;
                col_num++;
            }

            // read connection statistics. the 1st block
            for (int index=Stats.ST_UPLOAD_MIN; index<=Stats.ST_UPLOAD_MAX; index++) {
                if (!checkTokenType(st, StreamTokenizer.TT_NUMBER, col_num, listener))
                    return;
                ss.setConnStat(index, (int) st.nval);

                // read separator
                if (!checkTokenType(st, col_sep, col_num, listener))
                    return;
                col_num++;
            }

            // read connection statistics. the 2nd block
            for (int index=Stats.ST_DOWNLOAD_MIN; index<=Stats.ST_DOWNLOAD_MAX; index++) {
                if (!checkTokenType(st, StreamTokenizer.TT_NUMBER, col_num, listener))
                    return;
                ss.setConnStat(index, (int) st.nval);

                // read separator
                if (!checkTokenType(st, col_sep, col_num, listener))
                    return;
                col_num++;
            }

            // read connection statistics. the 3rd block
            for (int index=Stats.ST_SYNC_MIN; index<=Stats.ST_SYNC_CONN_MAX; index++) {
                if (!checkTokenType(st, StreamTokenizer.TT_NUMBER, col_num, listener))
                    return;
                ss.setConnStat(index, (int) st.nval);

                // The last statistic of the row has no trailing separator; the line end is checked
                // next instead.
                if (index != Stats.ST_SYNC_CONN_MAX) {
                // read separator
                if (!checkTokenType(st, col_sep, col_num, listener))
                    return;
                } // end if
                col_num++;
            }

            // line termination
            if (!checkTokenType(st, StreamTokenizer.TT_EOL, 38, listener))
                return;

            // Only fully parsed rows reach this point, so a row that fails midway is never added.
            mls.addSyncSession(ss.getId(), ss);
        }
    }

    public void write(OutputStream os, MLStatus mls, MLStatusFormatListener listener) {
        
        int saved_count = 0;
        // The save info gives the expected session count, used as the progress denominator, and
        // the end time that limits which sessions are written.
        float size = mls.getSaveInfo().getSyncCount();
        long end_time = mls.getSaveInfo().getEndTime();
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os));
        SimpleDateFormat sdf = new SimpleDateFormat(MLMonitor.settings.getFullDateFormat());
        char decimal_separator =Settings.getDecimalSeparator();
        // The separator is chosen so it differs from a dot decimal separator: comma for '.',
        // semicolon for anything else, matching the two separators read() accepts.
        if (decimal_separator == '.') {
            setColumnSeparator(',');
        } else {
            setColumnSeparator(';');
        }
        listener.statusStarted(mls);

        List ssl = mls.getSyncSessions();
        try {
            String header = getHeaderRow();
            bw.write(header, 0, header.length());
            bw.newLine();

            for (int index=0; index<ssl.size(); index++) {
                SyncSession ss = (SyncSession) ssl.get(index);
                // Sessions that ended after the save end time are skipped and not counted, though
                // progress is still reported for them.
                if (ss.getEndTime() <= end_time) {
                    String content = getSyncSessionCSV(ss, sdf);
                    bw.write(content, 0, content.length());
                    bw.newLine();
                    saved_count++;
                }
                // Progress is saved rows over the expected count, for example 2 of 4 gives 0.5;
                // returning false cancels with a null failure message.
                if (!listener.setProgress(((float) saved_count)/ size) ) {
                    listener.statusFailed(null);
                    return;
                }
            }
            // Closing the BufferedWriter flushes the buffered rows and closes the wrapped stream
            // before completion is reported.
            bw.close();
            listener.statusCompleted(mls);
            return;
        } catch (java.io.IOException x) {
            listener.statusFailed(Resources.getResources("GeneralResources").getMLString("50"));
        }
    }
}
