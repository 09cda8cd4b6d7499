package welredex.ultralite.plugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Runs an external command line and collects what it prints (output and errors together) and its
 * exit value. The command line is split into arguments by the rules its callers quote it with: a
 * double-quoted part may hold blanks, a backslash before a quote escapes it and backslashes before
 * a quote are halved. The folders of the program's path may be separated by backslashes.
 */
class ExecuteCommand {

    private String _output = "";
    private int _exitVal = -1;

    /**
     * Runs the command. With wait, this returns when the command has ended; otherwise it returns
     * once the command is started. A command that cannot be run has exit value -1 and the reason
     * as its output.
     */
    void exec(String cmd, boolean wait) {
        ArrayList<String> args = split(cmd);
        if (!args.isEmpty()) {
            args.set(0, args.get(0).replace('\\', File.separatorChar));
        }
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true)
                    .redirectOutput(wait ? ProcessBuilder.Redirect.PIPE : ProcessBuilder.Redirect.DISCARD).start();
            if (!wait) {
                return;
            }
            InputStream in = process.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            _exitVal = process.waitFor();
            _output = out.toString();
        } catch (Exception e) {
            _exitVal = -1;
            _output = e.getLocalizedMessage();
        }
    }

    String getOutput() {
        return _output;
    }

    int getExitVal() {
        return _exitVal;
    }

    static ArrayList<String> split(String cmd) {
        ArrayList<String> args = new ArrayList<String>();
        StringBuilder arg = null;
        boolean quoted = false;
        int slashes = 0;
        for (int i = 0; i < cmd.length(); i++) {
            char c = cmd.charAt(i);
            if (c == '\\') {
                slashes++;
                continue;
            }
            if (arg == null) {
                if (slashes == 0 && Character.isWhitespace(c)) {
                    continue;
                }
                arg = new StringBuilder();
            }
            if (c == '"') {
                // 2n backslashes before a quote give n and the quote delimits; 2n+1 give n and a quote
                for (int j = 0; j < slashes / 2; j++) arg.append('\\');
                if (slashes % 2 == 1) {
                    arg.append('"');
                } else {
                    quoted = !quoted;
                }
                slashes = 0;
                continue;
            }
            for (; slashes > 0; slashes--) arg.append('\\');
            if (!quoted && Character.isWhitespace(c)) {
                args.add(arg.toString());
                arg = null;
            } else {
                arg.append(c);
            }
        }
        if (slashes > 0 && arg == null) arg = new StringBuilder();
        for (; slashes > 0; slashes--) arg.append('\\');
        if (arg != null) {
            args.add(arg.toString());
        }
        return args;
    }
}
