package welredex.message.admin;

import welredex.message.repository.MessageEnvironment;
import welredex.message.server.ServerRequestException;
import welredex.objrepos.ObjectRepositoryException;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;

/**
 * A client of the server store (a remote client, and the base of connectors and groups): a summary tab
 * and the client's properties.
 */
public class ClientUI extends JTabbedPane implements ActionsAssociation
{
    protected GUIEnvironment genv;
    protected MessageEnvironment env;
    protected String clientName;
    protected String id;
    private ClientUI thiz = this;

    ClientUI(GUIEnvironment genv, String clientName)
    {
        this(genv, clientName, clientName);
    }

    /**
     * @param clientName the client's name in the property repository
     * @param id the name shown for the client
     */
    ClientUI(GUIEnvironment genv, String clientName, String id)
    {
        this.genv = genv;
        this.env = genv.getMessageEnvironment();
        this.clientName = clientName;
        this.id = id;

        initSummary();
        add("Properties", new PropertiesUI(genv, clientName));
    }

    public String toString()
    {
        return id;
    }

    public Vector getActions()
    {
        Vector actions = new Vector();

        actions.add(createDeleteAction());

        if(getSelectedComponent() instanceof ActionsAssociation) {
            actions.add(new JSeparator());
            actions.addAll(((ActionsAssociation)getSelectedComponent()).getActions());
        }

        return actions;
    }

    /**
     * set a property of a client, adding it if it is not there
     */
    static void setProperty(MessageEnvironment env, String client, String name, String value)
    {
        try {
            env.getPropertyRepository().update(client, name, value);
        } catch (ObjectRepositoryException ore) {
            env.getLogger().error(ore);
        }
    }

    protected void setClient(String clientName)
    {
        this.clientName = clientName;
    }

    protected void initSummary()
    {
        JPanel summary = new JPanel(new FlowLayout(FlowLayout.LEFT));

        summary.add(new JLabel("<html><b>Client name</b></html>"));
        summary.add(new JLabel(clientName));
        add("Summary", summary);
    }

    /**
     * remove the client and its properties from the store
     */
    protected void deleteClient()
    {
        try {
            env.deleteClient(clientName);
            genv.showObject(new JPanel());
        } catch (ServerRequestException sre) {
            genv.getLogger().error(sre);
        }
    }

    protected Action createDeleteAction()
    {
        return new AbstractAction("Delete Client")
        {
            public void actionPerformed(ActionEvent e)
            {
                if(JOptionPane.showConfirmDialog(thiz, "Do you want to delete this client?", "Delete Client",
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
                    deleteClient();
                }
            }
        };
    }
}
