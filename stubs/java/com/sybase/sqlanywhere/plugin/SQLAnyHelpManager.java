/*
 * Stand-in for the plug-in framework's help settings: the help pages are <install folder>/help/<file>/<key>.html.
 */
package com.sybase.sqlanywhere.plugin;

import java.io.File;

public class SQLAnyHelpManager {
    public static String getJavaPath() {
        return SQLAnySupport._directory + File.separator + "help";
    }

    public static String getHelpPrefix() {
        return "";
    }

    public static String getHelpSuffix() {
        return ".html";
    }
}
