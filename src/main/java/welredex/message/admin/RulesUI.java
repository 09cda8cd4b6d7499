/*
 * Edits one rules property, identified by a client and a property name, as free text with a choice
 * between no rules and custom rules. The constructor loads the current value in init and builds
 * the panel. The noRules flag is set by loading, by the radio buttons and by repository events,
 * and it decides whether Save removes the property or writes the text area into it. After a
 * successful repository change, Save asks the server to restart rules for the client. A repository
 * listener keeps the buttons and text in step with changes made elsewhere and follows a rename of
 * the client.
 */
package welredex.message.admin;

import welredex.message.MessageResources;
import welredex.message.qa.QAMessageException;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.PropertyRepository;
import welredex.message.server.ServerActionTags;
import welredex.message.server.ServerRequestException;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.bean.BeanRepository;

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

/**
 * RulesUI implements a GUI to view and change message rules.
 * Rules in the Admin Tools are treated as (modulo) properties in the property
 * repository. 
 *
 */
public
class RulesUI extends JPanel implements MessageResources.Keys, ServerActionTags{

  /**
   * True while the No Rules choice is active; Save reads it to choose between removing and writing
   * the property.
   */
  private boolean noRules;
  private GUIEnvironment genv;
  private MessageEnvironment env;
  private JTextArea rulesText;
  private PropertyRepository repos;
  /**
   * Replaced when a rename event names this client, so later saves and event checks use the new
   * name.
   */
  private String client;
  /**
   * Same object as this, read inside the anonymous listener so it sees the current client after a
   * rename.
   */
  private RulesUI thiz = this;
  private String rulesPropName;

  RulesUI(GUIEnvironment genv, String client, String rulesPropName){
    this.genv = genv;
    this.client = client;
    env = genv.getMessageEnvironment();
    this.rulesPropName = rulesPropName;
    // The repository is fetched before init, which uses it both to load the rules and to listen
    // for changes.
    repos = env.getPropertyRepository();
    init();
  }
   

  /**
   * Returns the name that shall appear on the radio button representing
   * that there are no custom rules for this Policy Manager.
   *
   * @return the name that shall appear on the radio button for No Rules
   */
  protected
  String nonCustomButtonName(){
    return("No Rules");
  }

  private void init(){

    setLayout(new FlowLayout(FlowLayout.LEFT));
    JPanel rulesPanel = new JPanel();
    GridBagLayout layout = new GridBagLayout();
    GridBagConstraints con = new GridBagConstraints();
    rulesPanel.setLayout(layout);

    JButton saveButton = new JButton("Save");

    saveButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent evt){
        // A bean with only client and name set identifies the rules property for removal; the
        // custom branch also sets modifiers to 1 and the text.
        PropertyBean rules = new PropertyBean();
        rules.setClient(client);
        rules.setName(rulesPropName);
        if (noRules){
          try{
            // If nothing was stored, the not-found exception is swallowed and no restart message
            // is sent, because the send follows the removal in the same try.
            repos.remove(rules);
            env.sendServerSystemMessage("RestartRules", client);
          }catch(ObjectNotInRepositoryException e){
            //not a big deal
          }catch(ObjectRepositoryException e){
            env.getLogger().error(e);
          }catch(QAMessageException e){
            env.getLogger().error(e);
          }catch(ServerRequestException e){
            env.getLogger().error(e);
          }
        }else{
          rules.setModifiers(1);
          rules.setValue(rulesText.getText());
          try{
            // Tries update first and falls back to add when the property does not exist yet; the
            // restart message is sent only once one of them succeeds.
            try{
              repos.update(rules);
            }catch(ObjectNotInRepositoryException onire){
              repos.add(rules);
            }
            env.sendServerSystemMessage("RestartRules", client);
          }catch(QAMessageException e){
            env.getLogger().error(e);
          }catch(ServerRequestException e){
            env.getLogger().error(e);
          }catch(ObjectRepositoryException e){
            env.getLogger().error(e);
          }
        }
      }
    });


    rulesText = new JTextArea(null, 6, 40);
    PropertyBean rules = null;

    try{
      // A null result and a not-found exception both mean no rules; any other repository error is
      // logged and init stops here, so the panel gets no buttons, no text area and no listener.
      rules = repos.getByName(client, rulesPropName);
      if (rules == null){
        noRules = true;
      }else{
        noRules = false;
        rulesText.setText(rules.getValue());
      }
    }catch(ObjectNotInRepositoryException e){
      noRules = true;
    }catch(ObjectRepositoryException e){
      env.getLogger().error(e);
      return;
    }

    // The text area is usable only in custom mode.
    rulesText.setEnabled(!noRules);

    final JRadioButton noRulesButton = new JRadioButton(nonCustomButtonName());

    noRulesButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
         noRules = true;
         // Choosing No Rules discards the typed text, so switching back to custom starts empty.
         rulesText.setText("");
         rulesText.setEnabled(false);
      }
    });

    noRulesButton.setSelected(noRules);

    final JRadioButton rulesButton = new JRadioButton("Custom Rules");

    rulesButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        noRules = false;
        rulesText.setEnabled(true);
      }
    });

    rulesButton.setSelected(!noRules);

    // The group keeps the two buttons mutually exclusive.
    ButtonGroup buttons = new ButtonGroup();
    buttons.add(noRulesButton);
    buttons.add(rulesButton);
    // Save, No Rules and Custom Rules stack in column 0 at their natural size; the text area below
    // takes the remaining rows and columns and all extra space.
    con.anchor = GridBagConstraints.NORTHWEST;
    con.fill = GridBagConstraints.NONE;
    con.weightx = 0.0;
    con.weighty = 0.0;
    con.gridx = 0;
    con.gridy = 0;
    con.gridheight = 1;
    con.gridwidth = 1;
    con.insets = new Insets(5, 5, 5, 5);

    rulesPanel.add(saveButton, con);
    con.gridy = 1;

    rulesPanel.add(noRulesButton, con);
    con.gridy = 2;
    rulesPanel.add(rulesButton, con);

    con.gridy = 3;
    con.weightx = 1;
    con.weighty = 1;
    con.gridheight = GridBagConstraints.REMAINDER;
    con.gridwidth = GridBagConstraints.REMAINDER;
    con.fill = GridBagConstraints.BOTH;
    rulesPanel.add(new JScrollPane(rulesText), con);

    add(rulesPanel);

    // Events are applied only when they match this client and this rules property name.
    repos.addChangeListener(new BeanRepository.ChangeListener(){
      public void repositoryChange(BeanRepository.ChangeEvent evt){
        if (evt.getEventType() == PropertyRepository.CLIENT_PROP_UPDATE){ // client renamed

          String[] names = (String[]) evt.getObject();
          // Element 0 is the old client name and element 1 the new one.
          if (names[0].equals(thiz.client)){
            thiz.client = names[1];
          }

        }else if (evt.getEventType() == PropertyRepository.PROP_ADD){ // property added

          PropertyBean p = (PropertyBean) evt.getObject();
          if (p.getClient().equals(thiz.client) &&
               p.getName().equals(rulesPropName)){

            noRulesButton.setSelected(false);
            rulesButton.setSelected(true);
            rulesText.setText(p.getValue());
            rulesText.setEnabled(true);
          }
        }else if (evt.getEventType() == PropertyRepository.PROP_DELETE){ // property deleted

          PropertyBean p = (PropertyBean) evt.getObject();
          if (p.getClient().equals(thiz.client) && 
               p.getName().equals(rulesPropName)){

            noRulesButton.setSelected(true);
            rulesButton.setSelected(false);
            rulesText.setText("");
            rulesText.setEnabled(false);
          }
        }else if (evt.getEventType() == PropertyRepository.PROP_UPDATE){ // property updated

          PropertyBean p = (PropertyBean) evt.getObject();
          if (p.getClient().equals(thiz.client) && 
               p.getName().equals(rulesPropName)){
            // An update only replaces the text; the buttons and the enabled state stay as they
            // are.
            rulesText.setText(p.getValue());
          }
        }
      }
    });

  }
  
}
