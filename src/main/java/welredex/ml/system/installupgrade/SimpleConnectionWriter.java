package welredex.ml.system.installupgrade;

import welredex.ml.design.common.parsesql.ParseMachine;
import welredex.ml.design.common.parsesql.ParseState;
import welredex.ml.design.lang.ResourceSupport;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.util.regex.Pattern;

/**
 * MetaSqlParser that separates batches at the end of a line.
 */
public abstract class SimpleConnectionWriter extends MetaSqlParser {
    protected MetaSqlState _meta;

    /**
     * (?m:$) matches at every line end, so each line ends one command.
     */
    protected TransitionPair _separator = new TransitionPair("(?m:$)", new SeparatorTran(), SqlState.SEPARATOR);

    /**
     * create new parser.
     * 
     * @param conn
     *            connection passed to the parser.
     * @param persistMode
     *            mode flag passed to the parser.
     */
    public SimpleConnectionWriter(Connection conn, boolean persistMode) {
        super(conn, persistMode);

        // Field initializers have run by now, so _separator and the _buf set up by super are both
        // ready to hand to the state.
        _meta = new MetaSqlState(_separator, null, null, _buf);
        _meta.removeTransitionSql(new TransitionPair(null, null, SqlState.SEMICOLON));

        initializeParser(_meta);
        // Built from _meta's SQL state, so it follows the transitions configured above.
        _persistent = new MetaSqlData(this, _meta.getSqlState());
    }

    /**
     * get the pattern which marks the end of a command.
     * 
     * @return the separator pattern.
     */
    public String getSeparatorPattern() {
        return _separator._pattern;
    }

    /**
     * Set the pattern which marks the end of a command. Do this before
     * feeding the parser any data, to avoid losing a command.
     * 
     * @param separator
     *            the separator pattern.
     */
    public void setSeparatorPattern(String separator) {
        // A new pattern only takes effect once the transitions are rebuilt, hence the reset right
        // after.
        _separator._pattern = separator;
        _meta.resetTransitionsSql();
    }

    /**
     * state to track end of line
     */
    public static class SystemState extends ParseState {

        public SystemState(ParseState sql, AbstractConnectionWriter writer) {
            // The one transition slot starts empty and is filled below, because it needs the sql
            // state passed in.
            super(Pattern.compile("(?m:$)").matcher(writer._buf), new ParseState[] { null });

            _transitions[0] = new ExecuteCommandTran(sql);
        }

        @Override
        public int transition(ParseMachine persistent, ParseState thisState, int startPos, int dummy) {
            // The next command starts just after the line end matched here, and the machine stays
            // in this state for it.
            int endMatch = thisState.getMatcher().end(startPos);
            ((MetaSqlData) persistent._persistent).setStart(endMatch);
            // begin next command
            persistent._nextState = this;
            return endMatch;
        }
    }

    /**
     * State that runs the text entered thus far as a system command.
     */
    public static class ExecuteCommandTran extends ParseState {
        public final ParseState _destination;

        /**
         * Transition to previous state.
         * 
         * @param destination
         *            state to transition to
         */
        public ExecuteCommandTran(ParseState destination) {
            _destination = destination;
        }

        @Override
        public int transition(ParseMachine machine, ParseState dummy, int startPos, int dummy2) {
            MetaSqlData data = (MetaSqlData) machine._persistent;
            // The batch text is taken before the flag is cleared and the destination runs, so it
            // holds exactly the text gathered up to the separator.
            String cmd = data._batch.toString();

            data._executeBatch = false;

            startPos = _destination.transition(machine, dummy, startPos, dummy2);

            data.setStart(startPos);

            String prefix = "sh";
            String suffix = "-c";
            String env = System.getProperty("os.name");
            // Any os.name containing "Windows" selects cmd.exe. Otherwise sh is used; the command
            // text is passed as one argument after the switch.
            if (env.contains("Windows")) {
                prefix = "cmd.exe";
                suffix = "/c";
            }
            ProcessBuilder pb = new ProcessBuilder(prefix, suffix, cmd);
            Process p = null;
            // Merging stderr into stdout lets the single read loop below see both streams.
            pb.redirectErrorStream(true);
            if (data._writer.getMessageDeliverer() == null) {
                pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
            }
            try {
                p = pb.start();
                p.getOutputStream().close();
            } catch (IOException e) {
                PackageLogger.logger.warn("can't exec", e);
                // A command that cannot start is only logged, and parsing continues from the same
                // position.
                return startPos;
            } catch (SecurityException e) {
                PackageLogger.logger.warn("can't exec", e);
                return startPos;
            }
            UserMessageDeliverer out = data._writer.getMessageDeliverer();
            // Output is read and waited for only when a deliverer exists.
            if (out != null) {
                Reader stdout = new InputStreamReader(p.getInputStream());
                char[] inbuf = new char[1024];
                out.clearLog();
                out.logMessage(ResourceSupport.getString("ML_SYS_SENC_RUNNING_COMMAND", true));
                out.logMessage(prefix + ' ' + suffix + ' ' + cmd + '\n');
                try {
                    while (true) {
                        int bytes = stdout.read(inbuf, 0, inbuf.length);
                        if (bytes == -1) {
                            break;
                        }
                        out.logMessage(String.valueOf(inbuf, 0, bytes));
                    }
                    // The wait comes only after output ends, so the parser blocks until the
                    // command exits.
                    p.waitFor();
                } catch (IOException e) {
                    // end the message
                    PackageLogger.logger.warn("can't read command output", e);
                } catch (InterruptedException e) {
                    // close enough
                    Thread.currentThread().interrupt();
                } finally {
                    try {
                        stdout.close();
                    } catch (IOException e) {
                        PackageLogger.logger.warn("can't close command output", e);
                    }
                }

            }
            return startPos;
        }
    }
}
