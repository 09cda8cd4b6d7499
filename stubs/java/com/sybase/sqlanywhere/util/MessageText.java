/*
 * Stand-in for the plug-in framework's message formatter: puts the arguments in place of {0}, {1}...
 * (numbers as plain digits, quotes left as they are).
 */
package com.sybase.sqlanywhere.util;

public class MessageText {
    public static String format(String pattern, Object[] args) {
        if (pattern == null)
            return null;
        for (int i = 0; args != null && i < args.length; i++)
            pattern = pattern.replace("{" + i + "}", String.valueOf(args[i]));
        return pattern;
    }
}
