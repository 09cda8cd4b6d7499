/*
 * Provides the admin-console view of one connector: its menu actions, a summary panel, and the
 * requests that start, stop, pause, resume and restart it on the server. Each lifecycle action
 * sends a server message, then starts a background thread that polls the connector's state
 * property in the property repository. Once the state matches or a minute passes, that thread
 * updates the read-only state field on the Swing event thread. The cached state is read lazily
 * from the repository and cleared by Refresh. Rename, address change and startup type write
 * repository properties directly. initSummary must run before any action that updates the state
 * field.
 */
package welredex.message.admin;

import welredex.message.connector.ConnectorStartupType;
import welredex.message.connector.ConnectorState;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.qa.QAMessageException;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.PropertyRepository;
import welredex.message.server.ServerActionTags;
import welredex.message.server.ServerRequestException;
import welredex.message.xml.XMLHelper;
import welredex.objrepos.ObjectRepositoryException;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Implements the constant interfaces so their state, startup-type and tag constants can be used
 * unqualified.
 */
public class ConnectorUI extends ClientUI implements GatewayParameterNames, ServerActionTags, ConnectorState, ConnectorStartupType
{
    private Action             renameAction;
    private Action             changeAddrAction;
    /**
     * Menu entries in display order. Besides Action objects it holds a JSeparator, so code reading
     * it must check each element's type.
     */
    private Vector             actions = new Vector();
    /**
     * Inside the anonymous action classes, this refers to the action, so dialogs use thiz to get
     * this panel as their parent.
     */
    private ConnectorUI        thiz = this;
    /**
     * Last known connector state. UNKNOWN means not yet read, and getStateStr then reloads it from
     * the repository. It is written on the event thread and also by the polling thread in
     * waitForStateChange.
     */
    private int state;
    /**
     * Created only in initSummary; refreshState and waitForStateChange dereference it, so they
     * need that method to have run first.
     */
    private JTextField          m_stateField;

    ConnectorUI(final GUIEnvironment env,
                String               connectorName,
                String               address)
    {
        super(env, connectorName, address);

        // Each lifecycle action just delegates to the private method of the same purpose; all
        // their work, including the wait, happens there.
        AbstractAction refreshAct = new AbstractAction("Refresh state")
        { public void actionPerformed(ActionEvent e) { refreshState();   } };
        AbstractAction startAct =
            new AbstractAction("Start")
                { public void actionPerformed(ActionEvent e) { startConnector(); } };
        AbstractAction stopAct =
            new AbstractAction("Stop")
                { public void actionPerformed(ActionEvent e) { stopConnector();  } };
        AbstractAction pauseAct =
            new AbstractAction("Pause")
                {
                    public void actionPerformed(ActionEvent e)
                        { pauseConnector(); }
                };
        AbstractAction resumeAct =
            new AbstractAction("Resume")
                { public void actionPerformed(ActionEvent e) { resumeConnector(); } };
        AbstractAction restartAct =
            new AbstractAction("Restart")
                {
                    public void actionPerformed(ActionEvent e)
                        { restartConnector(); }
                };
        renameAction =
            new AbstractAction("Rename Connector")
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        String id =
                            JOptionPane.showInputDialog(thiz,
                            "Enter the new Connector name",
                            "Rename Connector",
                            JOptionPane.QUESTION_MESSAGE);
                        // A cancelled dialog returns null and leaves the name unchanged. An empty
                        // string is still passed on to renameConnector.
                        if (id != null)
                        {
                            renameConnector(id);
                        }
                    }
                };
        changeAddrAction =
            new AbstractAction("Change Address")
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        String addr =
                            JOptionPane.showInputDialog(thiz,
                            "Enter the new Connector address",
                            "Change Connector address",
                            JOptionPane.QUESTION_MESSAGE);
                        if (addr != null)
                        {
                            changeConnectorAddress(addr);
                        }
                    }
                };
        // Insertion order is the menu order. The separator splits lifecycle commands from the two
        // editing commands.
        actions.add(startAct);
        actions.add(stopAct);
        actions.add(pauseAct);
        actions.add(resumeAct);
        actions.add(restartAct);
        actions.add(refreshAct);
        actions.add(new JSeparator());
        actions.add(renameAction);
        actions.add(changeAddrAction);
    }

    public Vector getActions()
    {
        // The parent's entries are appended after a separator only when the parent list is
        // non-null; otherwise only the connector entries are returned. A fresh Vector is built on
        // each call, so callers can change it without touching the actions field.
        Vector parentActions = super.getActions();
        Vector connectorActions = new Vector();

        connectorActions.addAll(actions);
        if (parentActions != null)
        {
            connectorActions.add(new JSeparator());
            connectorActions.addAll(parentActions);
        }
        return connectorActions;
    }

    protected Action createDeleteAction()
    {
        return new AbstractAction("Delete Connector")
        {
            public void actionPerformed(ActionEvent e)
            {
                int result =
                    JOptionPane.showConfirmDialog(thiz,
                    "Do you want to delete this connector?",
                    "Delete Connector",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
                // The client is deleted only on an explicit Yes; No or closing the dialog does
                // nothing.
                if (result == JOptionPane.YES_OPTION)
                {
                    deleteClient();
                }
            }
        };
    }

    /**
     * Static so the combo can be built from just an environment and a name. A missing property
     * selects AUTOMATIC. An unparseable value or repository error is logged and leaves type at 0,
     * which the switch below maps only if a startup constant equals 0.
     */
    static JComboBox getStartupTypeCombo(final MessageEnvironment env, final String connectorName)
    {
        JComboBox startupTypeCombo = new JComboBox(new Object [] {"Automatic", "Manual", "Disabled"});
        int       type = 0;
        
        try
        {
            PropertyBean pb = env.getPropertyRepository().getByName(connectorName, "welredex.connector.startupType");
            if (pb != null)
            {
                type = Integer.parseInt(pb.getValue());
            }
            else
            {
                type = AUTOMATIC;
            }
        }
        catch(NumberFormatException e)
        {
            env.getLogger().error(e);
        }
        catch(ObjectRepositoryException e)
        {
            env.getLogger().error(e);
        }
        // The selection is set before the listener is attached, so showing the stored value does
        // not write it back to the repository.
        switch (type)
        {
            case AUTOMATIC:
                startupTypeCombo.setSelectedItem("Automatic");
                break;
            case MANUAL:
                startupTypeCombo.setSelectedItem("Manual");
                break;
            case DISABLED:
                startupTypeCombo.setSelectedItem("Disabled");
                break;
            default: // do nothing
        }
        // Maps the chosen label to a stored number. For example, picking Manual stores "2" under
        // welredex.connector.startupType for this connector. A null selection writes nothing.
        startupTypeCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                JComboBox cb = (JComboBox)e.getSource();
                String typeStr = (String)cb.getSelectedItem();
                if (typeStr == null)
                {
                    return; // nothing selected
                }
                if (typeStr.equals("Automatic"))
                {
                    ClientUI.setProperty(env, connectorName, "welredex.connector.startupType", "1");
                }
                else if (typeStr.equals("Manual"))
                {
                    ClientUI.setProperty(env, connectorName, "welredex.connector.startupType", "2");
                }
                else if (typeStr.equals("Disabled"))
                {
                    ClientUI.setProperty(env, connectorName, "welredex.connector.startupType", "3");
                }
            }
        });
        return startupTypeCombo;
    }

    protected void initSummary()
    {
        // Three label/value rows. Column 0 holds bold labels at their natural width, and column 1
        // takes all spare horizontal width.
        GridBagLayout     gb = new GridBagLayout();
        GridBagConstraints g = new GridBagConstraints();
        JPanel            p = new JPanel(gb);

        g.anchor = GridBagConstraints.NORTHWEST;
        g.insets = new Insets(5,5,5,5);

        g.gridx = 0;
        g.gridy = 0;
        g.weightx = 0.0;
        g.gridwidth = GridBagConstraints.RELATIVE;
        g.fill = GridBagConstraints.NONE;
        p.add(new JLabel("<html><b>Connector name</b></html>", SwingConstants.LEFT), g);

        g.gridx = 1;
        g.weightx = 1.0;
        g.gridwidth = GridBagConstraints.REMAINDER;
        g.fill = GridBagConstraints.HORIZONTAL;
        p.add(new JLabel(clientName), g);
        
        g.gridy = 1;
        g.gridx = 0;
        g.weightx = 0.0;
        g.gridwidth = GridBagConstraints.RELATIVE;
        g.fill = GridBagConstraints.NONE;
        p.add(new JLabel("<html><b>State</b></html>", SwingConstants.LEFT), g);
        
        g.gridx = 1;
        g.weightx = 1.0;
        g.gridwidth = GridBagConstraints.REMAINDER;
        g.fill = GridBagConstraints.HORIZONTAL;

        // Read-only; its text comes from getStateStr, which may read the repository on first use.
        m_stateField = new JTextField(20);
        m_stateField.setEditable(false);
        m_stateField.setText(getStateStr());
        p.add(m_stateField, g);
        
        g.gridy = 2;
        g.gridx = 0;
        g.weightx = 0.0;
        g.gridwidth = GridBagConstraints.RELATIVE;
        g.fill = GridBagConstraints.NONE;
        p.add(new JLabel("<html><b>Startup Type</b></html>", SwingConstants.LEFT), g);

        // Unlike the rows above, the combo is not stretched, so it keeps its preferred width.
        g.gridx = 1;
        g.weightx = 1.0;
        g.gridwidth = GridBagConstraints.RELATIVE;
        g.fill = GridBagConstraints.NONE;
        p.add(getStartupTypeCombo(env, clientName), g);

        // glue
        g.gridy = 3;
        // The empty label spans the rest of the grid with weighty 1.0 and absorbs all vertical
        // space, which keeps the rows packed at the top.
        g.gridx = 0;
        g.weightx = 0;
        g.weighty = 1.0;
        g.gridwidth = GridBagConstraints.REMAINDER;
        g.gridheight = GridBagConstraints.REMAINDER;
        g.fill = GridBagConstraints.BOTH;
        p.add(new JLabel(" "), g);

        // Registers the finished panel under the name Summary.
        add("Summary", p);
    }

    private String getStateStr()
    {
        // Lazy load: the repository is read only while the cached state is UNKNOWN. After a
        // successful read, later calls reuse the cached value until refreshState clears it.
        if (state == UNKNOWN)
        {
            state = getConnectorStateFromRepository();
        }
        switch (state)
        {
            case OPENED: 
                return "Running";
            case CLOSED: 
                return "Not running";
            case PAUSED: 
                return "Paused";
            default:
                return "Unknown";
        }
    }
    
    /**
     *  Gets the state of the connector from the repository
     *
     * @return  the stored state, or 0 if it is missing or unreadable
     */
    private int getConnectorStateFromRepository()
    {
        // A missing property, a non-numeric value and a repository failure all return UNKNOWN, so
        // callers cannot tell them apart from a stored unknown state.
        try
        {
            PropertyBean pb = env.getPropertyRepository().getByName(clientName, "welredex.connector.state");
            if (pb == null)
            {
                return UNKNOWN;
            }
            return Integer.parseInt(pb.getValue());
        }
        catch(NumberFormatException e)
        {
            env.getLogger().error(e);
            return UNKNOWN;
        }
        catch(ObjectRepositoryException e)
        {
            env.getLogger().error(e);
            return UNKNOWN;
        }
    }

    /**
     * Start the selected connector.  It will wait up to 1 min for the connector
     * to be started.
     */
    private void startConnector()
    {
        try
        {
            // If sending throws, the error is logged and no wait is started. Otherwise the method
            // returns at once, because waitForStateChange polls on its own thread.
            env.sendServerSystemMessage( "OpenConnector" , clientName);
            waitForStateChange(OPENED);
        }
        catch (QAMessageException ex)
        {
            env.getLogger().error(ex);
        }
        catch (ServerRequestException ex)
        {
            env.getLogger().error(ex);
        }
    }

    /**
     * Stop the selected connector.  It will wait up to 1 min for the connector
     * to be stopped.
     */
    private void stopConnector()
    {
        try
        {
            // Same pattern as startConnector, but it waits for CLOSED.
            env.sendServerSystemMessage("CloseConnector",  clientName);
            //update UI
            waitForStateChange(CLOSED);
        }
        catch (QAMessageException ex)
        {
            env.getLogger().error(ex);
        }
        catch (ServerRequestException ex)
        {
            env.getLogger().error(ex);
        }
    }

    /**
     * Pauses the selected connector.  It will wait up to 1 min for the connector
     * to pause.
     */
    private void pauseConnector()
    {
        try
        {
            // Same pattern, but it waits for PAUSED.
            env.sendServerSystemMessage("PauseConnector",  clientName);
            waitForStateChange(PAUSED);
        }
        catch (QAMessageException ex)
        {
            env.getLogger().error(ex);
        }
        catch (ServerRequestException ex)
        {
            env.getLogger().error(ex);
        }
    }

    /**
     * Resume the selected connector.  It will wait up to 1 min for the connector
     * to resume.
     */
    private void resumeConnector()
    {
        try
        {
            // Resume waits for OPENED, the same target state as start.
            env.sendServerSystemMessage("ResumeConnector",  clientName);
            waitForStateChange(OPENED);
        }
        catch (QAMessageException ex)
        {
            env.getLogger().error(ex);
        }
        catch (ServerRequestException ex)
        {
            env.getLogger().error(ex);
        }
    }

    /**
     * Restart the selected connector.  It will wait up to 1 min for the connector
     * to restart.
     */
    private void restartConnector()
    {
        try
        {
            // Builds a single XML message holding a CloseConnector element followed by an
            // OpenConnector element. Both elements use the same empty attribute set.
            StringWriter sw = new StringWriter();
            TransformerHandler    xmlHandler;
    
            xmlHandler = XMLHelper.createTransformerHandler ( sw);
            xmlHandler.startDocument();
            AttributesImpl atts = new AttributesImpl();

            xmlHandler.startElement("", "", "actions", atts);
            // each action names the connector in a client element, as the server reads it
            for (String action : new String[] {"CloseConnector", "OpenConnector"})
            {
                xmlHandler.startElement("", "", action, atts);
                XMLHelper.tagData(xmlHandler, "client", atts, clientName);
                xmlHandler.endElement("", "", action);
            }
            xmlHandler.endElement("", "", "actions");
            xmlHandler.endDocument();
            // The document is sent only after endDocument, so the StringWriter holds the complete
            // XML at this point.
            env.sendServerXMLMessage ( sw.toString() );
        }
        catch (ServerRequestException ex)
        {
            env.getLogger().error(ex);
        }
        catch (QAMessageException ex)
        {
            env.getLogger().error(ex);
        }
        catch (SAXException ex)
        {
            env.getLogger().error(ex);
        }
        catch (IOException ex)
        {
            env.getLogger().error(ex);
        }
        // Outside the try, so the wait runs even when building or sending the message failed. The
        // state field is therefore refreshed within about a minute in every case.
        waitForStateChange(OPENED);
    }

    /**
     * Rename the specified connector 
     */
    private void renameConnector(String id)
    {
        // this.id is assigned before repos.update, so a repository failure there can be undone by
        // restoring oldid in the catch.
        String oldid = this.id;
        PropertyRepository repos;

        try
        {
            repos = env.getPropertyRepository();
            PropertyBean pb = repos.getByName(clientName, "welredex.connector.id");
            pb.setValue(id);
            this.id = id;
            repos.update(pb);
        }
        catch(ObjectRepositoryException e)
        {
            env.getLogger().error(e);
            this.id = oldid;
        }
    }

    /**
     * Change the address of the specified connector 
     */
    private void changeConnectorAddress(String address)
    {
        // Captured before any change so the catch can restore clientName. The steps run in order:
        // the address property is updated, then the client is renamed in the repository under the
        // new address, and only then is setClient called.
        String oldClientName = clientName;
        PropertyRepository repos;

        try
        {
            repos = env.getPropertyRepository();
            PropertyBean pb = repos.getByName(clientName, "welredex.connector.address");
            pb.setValue(address);
            repos.update(pb);
            repos.updateClient(oldClientName, address);
            setClient(address);
        }
        catch(ObjectRepositoryException e)
        {
            env.getLogger().error(e);
            this.clientName = oldClientName;
        }
    }
    
    
    /**
     * Waits up to a minute, off the event thread, for the connector to reach a certain state
     */
    private void waitForStateChange(final int newState)
    {
        // Polls 12 times at 5-second intervals, 60 seconds at most, and stops early when the
        // repository state equals newState. On a timeout state is left unchanged, so the label
        // shows the cached value, or a fresh read if state is UNKNOWN. An interrupt logs the error
        // and returns without updating the label.
        new Thread()
        {
            public void run()
            {
                for (int i=0; i<12; i++)
                {
                    if (getConnectorStateFromRepository() != newState)
                    {
                        try
                        {
                            Thread.sleep(5000);
                        }
                        catch(InterruptedException e)
                        {
                            env.getLogger().error(e);
                            return;
                        }
                    }
                    else
                    {
                        state = newState;
                        break;
                    }
                }
                // The label is changed through invokeLater because this code runs on the polling
                // thread, and Swing components should be updated on the event dispatch thread.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run() { m_stateField.setText(getStateStr()); }
                });
            }
        }.start();
    }
    
    private void refreshState()
    {
        // Clearing the cache to UNKNOWN forces getStateStr to read the repository again instead of
        // showing the stored value.
        state = UNKNOWN;
        m_stateField.setText(getStateStr());
    }
}
