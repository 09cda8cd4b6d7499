/*
 * Stand-in for the plug-in framework's helpers: names, quoting, scripts, file paths and profile lists.
 */
package com.sybase.sqlanywhere.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SQLAnyUtils {
    private static final String SEPARATOR = ",";

    public static boolean equals(Object a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String buildNameWithUser(String name, String user) {
        return name + " (" + user + ")";
    }

    public static String compressWhitespace(String s) {
        return s == null ? null : s.trim().replaceAll("\\s+", " ");
    }

    /**
     * Doubles each quote character (and, when escape is set, each escape character) of the value, and puts
     * the quote character around it when enclose is set.
     */
    public static String quote(String value, char quote, char escapeChar, boolean enclose, boolean escape) {
        if (value == null)
            return null;
        StringBuilder b = new StringBuilder();
        for (char c : value.toCharArray())
            b.append(c == quote || escape && c == escapeChar ? "" + c + c : "" + c);
        return enclose ? quote + b.toString() + quote : b.toString();
    }

    /** The reverse of quote. */
    public static String unquote(String value, char quote, char escapeChar, boolean enclosed, boolean escape) {
        if (value == null)
            return null;
        if (enclosed && value.length() >= 2 && value.charAt(0) == quote && value.charAt(value.length() - 1) == quote)
            value = value.substring(1, value.length() - 1);
        value = value.replace("" + quote + quote, "" + quote);
        return escape ? value.replace("" + escapeChar + escapeChar, "" + escapeChar) : value;
    }

    /** The statements, each ending with a line "go". */
    public static String buildScript(List<String> statements) {
        StringBuilder b = new StringBuilder();
        for (String s : statements)
            b.append(s).append("\ngo\n");
        return b.toString();
    }

    public static String buildScript(String[] statements) {
        return buildScript(Arrays.asList(statements));
    }

    public static String getCanonicalPath(String path) {
        try {
            return path == null ? null : new File(path).getCanonicalPath();
        } catch (IOException e) {
            return null;
        }
    }

    public static String getDirectoryFromPath(String path) {
        return new File(path).getParent();
    }

    public static String getFileFromPath(String path) {
        return new File(path).getName();
    }

    public static String getFileExtensionFromPath(String path) {
        String name = getFileFromPath(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String getFileWithoutExtensionFromPath(String path) {
        if (path == null)
            return null;
        String name = getFileFromPath(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static boolean isExistingDirectory(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static boolean isExistingFile(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean createDirectory(String path) {
        return new File(path).mkdirs();
    }

    public static String buildProfileIntegerList(int[] values) {
        StringBuilder b = new StringBuilder();
        for (int v : values)
            b.append(b.length() > 0 ? SEPARATOR : "").append(v);
        return b.toString();
    }

    public static int[] parseProfileIntegerList(String s) {
        return s == null || s.isEmpty() ? new int[0]
            : Arrays.stream(s.split(SEPARATOR)).mapToInt(v -> Integer.parseInt(v.trim())).toArray();
    }

    public static String buildProfileStringList(List<String> values) {
        return String.join(SEPARATOR, values);
    }

    public static ArrayList<String> parseProfileStringListIntoArrayList(String s) {
        return s == null || s.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(s.split(SEPARATOR)));
    }
}
