/*
 * Tabbed container for message administration, holding one Search tab built from
 * MessageSearchPanel.
 */
package welredex.message.admin;

import javax.swing.JTabbedPane;

public class MessagesPanel extends JTabbedPane 
{
  public MessagesPanel(GUIEnvironment genv) throws InitializationException
  {
    add("Search", new MessageSearchPanel(genv));
  }
  public String toString() { return "Messages"; }
}
