/*
 * Callbacks INIParser makes in file order: newSection for each header and keyValue for each entry.
 */
package welredex.message.rules;

import java.util.EventListener;

public interface INIParserListener extends EventListener {
    public void newSection(String section) throws INIParserException;
    public void keyValue(String key, String value) throws INIParserException;
}
