/*
 * RunScript turns one SQL script file into output, with its description placed first as a SQL
 * comment. getSql reads the whole file into a string and keeps it for later calls. toSqlStream
 * copies the file to a writer in 1024-char chunks. While copying, it reports the fraction read so
 * far to an optional message deliverer.
 */
package welredex.ml.system.installupgrade;

import welredex.ml.system.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * executes a SQL script
 */
public class RunScript extends Operation.AbstractOperation {
    public final File _file;
    public final String _description;
    /**
     * Null until the first getSql call fills it.
     */
    private String _sql;
    private static final int BUF_SIZE = 1024;

    /**
     * Create a new instance of executor.
     * 
     * @param file
     *            file with SQL to execute
     * @param description
     *            description of operation
     */
    public RunScript(File file, String description) {
        super();
        _file = file;
        _description = description;
        _sql = null;
    }

    /**
     * {@inheritdoc}
     */
    public boolean isEffective() {
        return true;
    }

    /**
     * {@inheritdoc}
     */
    public String description() {
        return _description;
    }

    /**
     * Read the file (once; cache the result) and return its contents
     * 
     * @throws OperationException
     *             if the file can't be read
     */
    public String getSql() throws OperationException {
        try {
            // The file is read only on the first call, so later changes to the file are not seen.
            if (null == _sql) {
                StringBuffer sb = new StringBuffer();
                sb.append(Utils.commentSql(_description));
                sb.append('\n');
                try (FileReader in = new FileReader(_file)) {
                    char[] c = new char[BUF_SIZE];
                    int cnt = 0;
                    // cnt starts at 0, so the first append adds nothing. Each later pass appends
                    // the previous read. For example, a 2500-char file reads 1024, 1024, 452, then
                    // -1.
                    while (cnt != -1) {
                        sb.append(c, 0, cnt);
                        cnt = in.read(c);
                    }
                }
                _sql = sb.toString();
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException is an IOException, so it must be caught before the general
            // IOException case.
            throw new OperationException("Can't find " + _file);
        } catch (IOException e) {
            throw new OperationException("Can't read from " + _file);
        }
        return _sql;
    }

    /**
     * The file is read afresh here rather than taken from the _sql cache.
     */
    @Override
    public void toSqlStream(PrintWriter out, UserMessageDeliverer messages) throws OperationException {
        PackageLogger.logger.debug("reading file " + _file);
        out.println(Utils.commentSql(_description));
        // The length is in bytes while cnt counts chars, so the progress ratio is approximate.
        long length = _file.length();
        long cnt = 0;
        try (FileReader in = new FileReader(_file)) {
            char[] c = new char[BUF_SIZE];
            int cur = 0;
            while (cur != -1) {
                out.write(c, 0, cur);
                cur = in.read(c);
                // close enough
                cnt += Math.max(cur, 0);
                if (messages != null)
                    messages.setProgress((double) cnt / (double) length);
            }
        } catch (FileNotFoundException e) {
            throw new OperationException("Can't find " + _file, e);
        } catch (IOException e) {
            throw new OperationException("Can't read from " + _file, e);
        }
    }

}
