/*
 * Builds a form for starting a message search: a Search button, two mutually exclusive radio
 * buttons for choosing between all messages and a typed condition, and a text area for that
 * condition. The radio buttons only switch the text area on or off. The Search action reads that
 * enabled state to decide whether to pass the text or null to a new MessagesUI, which it hands to
 * the GUI environment to display. Every component is created in init, which the constructor calls
 * once after fetching the message environment.
 */
package welredex.message.admin;

import welredex.message.MessageResources;
import welredex.message.repository.MessageEnvironment;
import welredex.objrepos.ObjectRepositoryException;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MessageSearchPanel extends JPanel implements MessageResources.Keys
{
  /**
   * Mirrors the radio choice: true for all messages and false for criteria. It starts true to
   * match the preselected button.
   */
  private boolean srchAll;
  private GUIEnvironment genv;
  private MessageEnvironment env;
  private JTextArea conditionText;

  MessageSearchPanel(GUIEnvironment genv) throws InitializationException
  {
    this.genv = genv;
    this.env = this.genv.getMessageEnvironment();

    init();
  }

  private void init()
  {
    setLayout(new FlowLayout(FlowLayout.LEFT));
    JPanel optionsP = new JPanel();
    GridBagLayout opLayout = new GridBagLayout();
    GridBagConstraints opConst = new GridBagConstraints();
    JButton   searchBtn;
    JRadioButton  oSrchAll, oSrchCond;

    optionsP.setLayout(opLayout);
    searchBtn = new JButton("Search");
    // The listener refers to conditionText, which is only created further down in init; this works
    // because the listener runs on a click, after init has finished. Repository errors from
    // building the result view are logged rather than shown.
    searchBtn.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { 
      try { genv.showObject(new MessagesUI(genv, (conditionText.isEnabled() ? conditionText.getText() : null), null)); }
      catch (ObjectRepositoryException e1) { genv.getLogger().error(e1); } } } );

    srchAll = true;
    oSrchAll = new JRadioButton("All messages");
    oSrchAll.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { 
      srchAll = true; 
      conditionText.setEnabled(false); 
    } } );
    // Selecting the button from code fires no action event, so the text area is disabled
    // separately when it is created to match this default.
    oSrchAll.setSelected(true);

    oSrchCond = new JRadioButton("Search criteria");
    oSrchCond.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { 
      srchAll = false; 
      conditionText.setEnabled(true); } } );

    ButtonGroup oGroup = new ButtonGroup();
    oGroup.add(oSrchAll);
    oGroup.add(oSrchCond);

    opConst.anchor = GridBagConstraints.NORTHWEST; opConst.fill = GridBagConstraints.NONE;
    opConst.weightx = 0; opConst.weighty = 0;
    opConst.gridx = 0; opConst.gridy = 0;
    opConst.gridheight = 1; opConst.gridwidth = 1;
    opConst.insets = new Insets(5,5,5,5);
    optionsP.add(searchBtn, opConst);

    // Each increment moves the next component down one row, so the button, the two radio buttons
    // and the text area end up in rows 0 to 3 of column 0.
    opConst.gridy++;
    optionsP.add(oSrchAll, opConst);
    opConst.gridy++;
    optionsP.add(oSrchCond, opConst);
    opConst.gridy++;

    // condition text area fills the rest of the panel
    opConst.weightx = 1; opConst.weighty = 1;
    opConst.gridheight = GridBagConstraints.REMAINDER; opConst.gridwidth = GridBagConstraints.REMAINDER;
    opConst.fill = GridBagConstraints.BOTH;
    conditionText = new JTextArea(null, 6, 40);
    conditionText.setEnabled(false);
    JScrollPane optnSP = new JScrollPane(conditionText);
    optionsP.add(optnSP, opConst);

    add(optionsP);
  }


  static class ColumnSearch
  {
    String descName;
    String column;
    ColumnSearch(String n, String c) { descName = n; column = c; }
    public String toString() { return descName; }
  }

  /**
   * Pairs a display label with a column name. toString returns the label, so a Swing list or combo
   * box holding these objects shows the label.
   */
  private static ColumnSearch[] colSrchs = new ColumnSearch[]{
    new ColumnSearch("Message ID", "msgid"),
    new ColumnSearch("Address", "address"),
    new ColumnSearch("Originating client", "originator"),
    new ColumnSearch("Status", "status"),
    new ColumnSearch("Created", "statustime"),
    new ColumnSearch("Expires", "expires"),
    new ColumnSearch("Priority", "priority"),
    new ColumnSearch("Text content", "content"),
    new ColumnSearch("Content size", "contentsize"),
    new ColumnSearch("Synchronization status", "syncstatus"),
  };

}
