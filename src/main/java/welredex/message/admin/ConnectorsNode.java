/*
 * Builds the "Connectors" branch of the admin tree and the dialogs that add connectors to it.
 * Connectors live in the property repository as groups of properties under a client name, which is
 * always the connector's address. makeChildren loads one lazily built node per stored connector
 * id, and addConnector writes new properties and inserts a node. A repository listener keeps the
 * tree and the client-to-node map in step when connectors are deleted, renamed or re-identified.
 * New connectors come from a properties file or from a multi-page wizard that merges each page's
 * properties before saving.
 */
package welredex.message.admin;

import welredex.common.util.PropertyFileFilter;
import welredex.common.util.SpringUtilities;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.connector.jms.JMSProperties;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.PropertyRepository;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.bean.BeanRepository;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Stack;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class ConnectorsNode extends ClientsNode implements ActionGroups, GatewayParameterNames, JMSProperties {
    /**
     * Lets the anonymous listener and actions reach this outer node; inside them plain this is the
     * anonymous object, and the dialog needs an outer instance to be created as an inner class.
     */
    private ConnectorsNode thiz = this;
    private MessageEnvironment menv;
    private PropertyRepository repos;
    /**
     * Maps a repository client name, meaning the connector address, to its tree node, so
     * repository events that name only the client can find the node to remove, re-key or reload.
     */
    private HashMap connectorNodes = new HashMap();

    ConnectorsNode(GUIEnvironment genv, DefaultTreeModel treeModel) {
	super(genv, treeModel);

	this.menv = genv.getMessageEnvironment();
	this.repos = menv.getPropertyRepository();

	// The listener does nothing for clients that have no entry in the map, such as clients that
	// are not connectors or connectors whose nodes were never loaded.
	repos.addChangeListener(new BeanRepository.ChangeListener() {
		public void repositoryChange(BeanRepository.ChangeEvent evt) {
		    // 4: client removed, 5: client renamed, 2: property added
		    if (evt.getEventType() == PropertyRepository.CLIENT_PROP_DELETE) {
			// For a delete the event object is the bare client name; the node leaves both the tree
			// model and the map so later events cannot reach a detached node.
			String client = (String)evt.getObject();
			DefaultMutableTreeNode node =
			    (DefaultMutableTreeNode)connectorNodes.get(client);
			if (node == null) {
			    return;
			}
			thiz.treeModel.removeNodeFromParent(node);
			connectorNodes.remove(client);
		    } else if (evt.getEventType() == PropertyRepository.CLIENT_PROP_UPDATE) {
			String clients[] = (String[])evt.getObject();
			DefaultMutableTreeNode node =
			    (DefaultMutableTreeNode)connectorNodes.get(clients[0]);
			if (node == null) {
			    return;
			}
			connectorNodes.put(clients[1], node);
			connectorNodes.remove(clients[0]);
		    } else if (evt.getEventType() == PropertyRepository.PROP_UPDATE) {
			PropertyBean prop = (PropertyBean)evt.getObject();
			// Only a change to the connector id matters, since that value is the label the tree
			// shows; reloading the node redraws it with the new id.
			if (prop.getName().equals("welredex.connector.id")) {
			    DefaultMutableTreeNode node =
				(DefaultMutableTreeNode)connectorNodes.get(prop.getClient());
			    if (node == null) {
				return;
			    }
			    thiz.treeModel.reload(node);
			}
		    }
		}
	    });

	actions.add(new JSeparator());

	AbstractAction aaction = new AbstractAction("Create Connector...") {
		public void actionPerformed(ActionEvent evt) {
		    // Each click builds a fresh dialog, so the page stacks start empty every time the
		    // wizard opens.
		    NewConnectorDialog dialog =  thiz.new NewConnectorDialog(null);
		    dialog.setSize(450, 300);
		    dialog.setLocationRelativeTo(null);
		    dialog.show();
		}
	    };
	actions.add(aaction);
	aaction = new AbstractAction("Import Connector...") {
		public void actionPerformed(ActionEvent evt) {
		    importConnector();
		}
	    };
	actions.add(aaction);
    }

    public String toString() {
	return "Connectors";
    }

    protected void refreshChildren() {
        // The map is replaced before the inherited refresh runs, so any children built during that
        // refresh register in the new map rather than next to stale entries.
        connectorNodes = new HashMap();
	super.refreshChildren();
    }

    protected void makeChildren() {
	// Children are built once; the flag is set in the finally block, so a null result or a
	// repository error also counts as loaded and is not retried by this method.
	if (childrenExpanded) {
	    return;
	}
	try {
	    PropertyBean[] props = repos.getByValue("welredex.connector.id");
	    if (props == null) {
	        return;
	    }

	    for (int ii = 0; ii < props.length; ii++) {
                // Each returned bean supplies the displayed connector id as its value and the
                // owning client, the address, as its client name.
                final String name = props[ii].getValue();
                final String client = props[ii].getClient();
                // The connector panel is built only when the node asks for its component, not
                // while the list is loaded.
                LazyMutableTreeNode node = new LazyMutableTreeNode(name, false) {
		    public Component createComponent() {
                        return new ConnectorUI(genv, client, name);
		    }
		};
		connectorNodes.put(client, node);
                // Nodes are inserted by array index, so the tree order follows the order the
                // repository returns.
                insert(node, ii);
	    }
	} catch(ObjectRepositoryException ex) {
	    genv.getLogger().error(ex);
            return;
	} finally {
	    childrenExpanded = true;
	}
    }

    private void addConnector(String name, Properties props) {
	// A single bean is reused: for each key its name and value are reset and the bean is passed to
	// the repository, giving one stored property per key under the same client name.
	try {
	    PropertyBean prop = new PropertyBean();
	    prop.setClient(name);
	    for (Iterator itr = props.keySet().iterator(); itr.hasNext();) {
		String key = (String)itr.next();
		prop.setName(key);
		prop.setValue(props.getProperty(key));
		repos.add(prop);
	    }
	    
	    // If the children have not been loaded yet, no node is added here; the later makeChildren
	    // call reads the new properties from the repository. The label falls back to the address
	    // when the properties carry no connector id.
	    if (childrenExpanded) {
	        DefaultMutableTreeNode node = new DefaultMutableTreeNode(new ConnectorUI(genv, name, props.getProperty("welredex.connector.id", name)));
		connectorNodes.put(name, node);
		treeModel.insertNodeInto(node, this, getChildCount());
	    }
	} catch (ObjectRepositoryException ex) {
	    genv.getLogger().error(ex);
	}
    }

    private void importConnector() {
	JFileChooser chooser = new JFileChooser();
	// The dialog is null-parented, so it is not tied to any window.
	chooser.setFileFilter(new PropertyFileFilter());
	int retval = chooser.showOpenDialog(null);
	if (retval == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            if (file == null)
                return;
	    try {
		FileInputStream fis = new FileInputStream(file);
		Properties props = new Properties();
		// The stream is closed in the finally block, so a load error still releases the file
		// before the outer catch logs it.
		try {
		    props.load(fis);
		} finally {
		    fis.close();
		}

		// The address becomes the repository client name, so a file without it is rejected before
		// anything is stored.
		String address = props.getProperty("welredex.connector.address");
		if (address == null) {
		    genv.getLogger().error("Connection missing value for welredex.connector.address");
		    return;
		}
		
		addConnector(address, props);
	    } catch (FileNotFoundException ex) { 
		genv.getLogger().error(ex);
	    } catch (IOException ex) {
		genv.getLogger().error(ex);
	    }
	}
    }

    /**
     * Runs as a wizard in one content pane laid out as a single cell: each page swaps its panel
     * into slot 0. Going forward pushes the page's panel onto prevPanels and its validated
     * properties onto prevProps, so both stacks stay the same height. Previous pops both, dropping
     * the properties of the page being returned to, because that page pushes them again on its
     * next Next. The finishing page pops and merges every entry.
     */
    class NewConnectorDialog extends JDialog {
	private boolean firstPage;
	private boolean lastPage;
	private Stack prevPanels = new Stack();
	private Stack prevProps = new Stack();

	NewConnectorDialog(Frame parent) {
	    super(parent, "New Connector");
	    // A one-by-one grid lets a page panel fill the whole dialog and keeps exactly one page
	    // visible.
	    getContentPane().setLayout(new GridLayout(1, 1));

	    initFirstPage();
	}

	private void initFirstPage() {
	    JButton cancelButton = new JButton("Cancel");
	    JButton prevButton = new JButton("Previous");
	    JButton nextButton = new JButton("Next");
	    final JPanel panel = new JPanel();
	    JPanel jpanel = new JPanel();
	    JPanel bpanel = new JPanel();
	    jpanel.setLayout(new BorderLayout());
	    jpanel.setLayout(new SpringLayout());
	    JLabel nameLabel = new JLabel("Connector name");
	    jpanel.add(nameLabel);
	    final JTextField nameField = new JTextField(20);
	    jpanel.add(nameField);
	    JLabel addrLabel = new JLabel("Connector address");
	    jpanel.add(addrLabel);
	    final JTextField addrField = new JTextField(20);
	    jpanel.add(addrField);
	    JLabel typeLabel = new JLabel("Connector type");
	    jpanel.add(typeLabel);
	    String types[]     = {"JMS", "Custom"};
	    final JComboBox typeField = new JComboBox(types);
	    jpanel.add(typeField);
	    // The grid is 3 rows by 2 columns with 5-pixel margins and gaps; the row count must match
	    // the three label and field pairs added above, six components in all.
	    SpringUtilities.makeCompactGrid(jpanel, 3, 2, 5, 5, 5, 5);
	    panel.add(jpanel, BorderLayout.CENTER);
	    cancelButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			setVisible(false);
		    }
		});
	    // The first page has nothing to go back to, and the stacks are empty here, so Previous
	    // would have nothing to pop.
	    prevButton.setEnabled(false);
	    nextButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			Properties props = new Properties();

			// Name and address are required; on a failed check the method returns before pushing,
			// so the stacks are left unchanged and the user stays on this page.
			if (nameField.getText().length() == 0) {
			    genv.getLogger().error("A Connector name must be specified");
			    return;
			} else {
			    props.setProperty("welredex.connector.id", nameField.getText());
			}

			if (addrField.getText().length() == 0) {
			    genv.getLogger().error("A Connector address must be specified");
			    return;
			} else { 
			    props.setProperty("welredex.connector.address", addrField.getText());
			}

			// Both branches push the same panel and properties; only the next page differs. The
			// combo holds only these two items, so the last branch is a fallback.
			if (typeField.getSelectedItem().equals("JMS")) {
			    prevPanels.push(panel);
			    prevProps.push(props);
			    initJMSPage1();
			} else if (typeField.getSelectedItem().equals("Custom")) {
			    prevPanels.push(panel);
			    prevProps.push(props);
			    initCustomPage();
			} else {
			    genv.getLogger().error("A Connector type must be chosen");
			    return;
			}
		    }
		});
	    bpanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
	    bpanel.add(cancelButton);
	    bpanel.add(prevButton);
	    bpanel.add(nextButton);
						  
	    panel.add(bpanel, BorderLayout.SOUTH);
	    // This page is added without removing anything because the content pane is still empty
	    // when the constructor runs.
	    getContentPane().add(panel);
	}

	private void initCustomPage() {
	    JButton cancelButton = new JButton("Cancel");
	    JButton prevButton = new JButton("Previous");
	    JButton nextButton = new JButton("Finish");
	    JPanel panel = new JPanel();
	    JPanel jpanel = new JPanel();
	    JPanel bpanel = new JPanel();
	    jpanel.setLayout(new BorderLayout());
	    jpanel.setLayout(new SpringLayout());
	    JLabel classLabel = new JLabel("Connector class");
	    jpanel.add(classLabel);
	    final JTextField classField = new JTextField(20);
	    jpanel.add(classField);
	    SpringUtilities.makeCompactGrid(jpanel, 1, 2, 5, 5, 5, 5);
	    panel.add(jpanel, BorderLayout.CENTER);
	    cancelButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			setVisible(false);
		    }
		});
	    // Restores the page shown before this one: the page's own panel is dropped, the earlier
	    // panel is put back in slot 0, and the pane is repainted and shown again.
	    prevButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			prevProps.pop();
			getContentPane().remove(0);
			Component comp =(Component)prevPanels.pop();
			getContentPane().add(comp);
			getContentPane().update(comp.getGraphics());
			show();
		    }
		});
	    nextButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			Properties props = new Properties();

			// The class name entered here is the only value this page adds, stored as the native
			// connection class.
			if (classField.getText().length() == 0) {
			    genv.getLogger().error("A Connector class must be specified");
			    return;
			} else {
			    props.setProperty("welredex.connector.nativeConnection", classField.getText());
			}

			// Combine all properties
			while (!prevProps.empty()) {
			    props.putAll((Properties)prevProps.pop());
			}

			// The address set on the first page becomes the client name the properties are stored
			// under.
			String name = props.getProperty("welredex.connector.address");
			addConnector(name, props);
			setVisible(false);
		    }
		});
	    bpanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
	    bpanel.add(cancelButton);
	    bpanel.add(prevButton);
	    bpanel.add(nextButton);
						  
	    panel.add(bpanel, BorderLayout.SOUTH);
	    // Replaces the first page's panel, which sits in slot 0, with this one.
	    getContentPane().remove(0);
	    getContentPane().add(panel, 0);
	    getContentPane().update(panel.getGraphics());
	    show();
	}

	private void initJMSPage1() {
	    JButton cancelButton = new JButton("Cancel");
	    JButton prevButton = new JButton("Previous");
	    JButton nextButton = new JButton("Next");
	    final JPanel panel = new JPanel();
	    JPanel jpanel = new JPanel();
	    JPanel bpanel = new JPanel();
	    jpanel.setLayout(new BorderLayout());
	    jpanel.setLayout(new SpringLayout());
	    JLabel facLabel = new JLabel("JNDI Factory");
	    jpanel.add(facLabel);
	    final JTextField facField = new JTextField(20);
	    jpanel.add(facField);
	    JLabel urlLabel = new JLabel("JNDI URL");
	    jpanel.add(urlLabel);
	    final JTextField urlField = new JTextField(20);
	    jpanel.add(urlField);
	    JLabel namLabel = new JLabel("JNDI Authentication name");
	    jpanel.add(namLabel);
	    final JTextField namField = new JTextField(20);
	    jpanel.add(namField);
	    JLabel pwdLabel = new JLabel("JNDI Authentication password");
	    jpanel.add(pwdLabel);
	    final JPasswordField pwdField = new JPasswordField(20);
	    jpanel.add(pwdField);
	    SpringUtilities.makeCompactGrid(jpanel, 4, 2, 5, 5, 5, 5);
	    panel.add(jpanel, BorderLayout.CENTER);
	    cancelButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			setVisible(false);
		    }
		});
	    prevButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			prevProps.pop();
			getContentPane().remove(0);
			Component comp =(Component)prevPanels.pop();
			getContentPane().add(comp);
			getContentPane().update(comp.getGraphics());
			show();
		    }
		});
	    nextButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			Properties props = new Properties();

			// The JNDI factory and URL are required; the user name and password are stored only
			// when filled in.
			if (facField.getText().length() == 0) {
			    genv.getLogger().error("A JNDI Factory must be specified");
			    return;
			} else {
			    props.setProperty("xjms.jndi.factory", facField.getText());
			}

			if (urlField.getText().length() == 0) {
			    genv.getLogger().error("A JNDI URL must be specified");
			    return;
			} else {
			    props.setProperty("xjms.jndi.url", urlField.getText());
			}

			if (namField.getText().length() > 0) {
			    props.setProperty("xjms.jndi.authName", namField.getText());
			}
			if (pwdField.getText().length() > 0) {
			    // The password field's text is stored as plain property text under this key.
			    props.setProperty("xjms.jndi.password.e", pwdField.getText());
			}
			// Pushing happens only after both required checks pass, so stacks never hold a
			// half-validated page.
			prevPanels.push(panel);
			prevProps.push(props);
			initJMSPage2();
		    }
		});
	    bpanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
	    bpanel.add(cancelButton);
	    bpanel.add(prevButton);
	    bpanel.add(nextButton);
	    
	    panel.add(bpanel, BorderLayout.SOUTH);
	    getContentPane().remove(0);
	    getContentPane().add(panel);
	    getContentPane().update(panel.getGraphics());
	    show();
	}

	private void initJMSPage2() {
	    JButton cancelButton = new JButton("Cancel");
	    JButton prevButton = new JButton("Previous");
	    JButton nextButton = new JButton("Next");
	    final JPanel panel = new JPanel();
	    JPanel jpanel = new JPanel();
	    JPanel bpanel = new JPanel();
	    jpanel.setLayout(new BorderLayout());
	    jpanel.setLayout(new SpringLayout());
	    JLabel facLabel = new JLabel("Queue Factory");
	    jpanel.add(facLabel);
	    final JTextField facField = new JTextField(20);
	    jpanel.add(facField);
	    JLabel namLabel = new JLabel("Queue Connection user name");
	    jpanel.add(namLabel);
	    final JTextField namField = new JTextField(20);
	    jpanel.add(namField);
	    JLabel pwdLabel = new JLabel("Queue Connection password");
	    jpanel.add(pwdLabel);
	    final JPasswordField pwdField = new JPasswordField(20);
	    jpanel.add(pwdField);
	    SpringUtilities.makeCompactGrid(jpanel, 3, 2, 5, 5, 5, 5);
	    panel.add(jpanel, BorderLayout.CENTER);
	    cancelButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			setVisible(false);
		    }
		});
	    prevButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			prevProps.pop();
			getContentPane().remove(0);
			Component comp =(Component)prevPanels.pop();
			getContentPane().add(comp);
			getContentPane().update(comp.getGraphics());
			show();
		    }
		});
	    nextButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			Properties props = new Properties();

			// Only the queue factory is required on this page; the user name and password are
			// optional.
			if (facField.getText().length() == 0) {
			    genv.getLogger().error("A Queue Connection Factory must be specified");
			    return;
			} else {
			    props.setProperty("xjms.queueFactory", facField.getText());
			}

			if (namField.getText().length() > 0) {
			    props.setProperty("xjms.queueConnectionAuthName", namField.getText());
			}
			if (pwdField.getText().length() > 0) {
			    props.setProperty("xjms.queueConnectionPassword.e", pwdField.getText());
			}
			prevPanels.push(panel);
			prevProps.push(props);
			initJMSPage3();
		    }
		});
	    bpanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
	    bpanel.add(cancelButton);
	    bpanel.add(prevButton);
	    bpanel.add(nextButton);
	    
	    panel.add(bpanel, BorderLayout.SOUTH);
	    getContentPane().remove(0);
	    getContentPane().add(panel);
	    getContentPane().update(panel.getGraphics());
	    show();
	}

	private void initJMSPage3() {
	    JButton cancelButton = new JButton("Cancel");
	    JButton prevButton = new JButton("Previous");
	    JButton nextButton = new JButton("Next");
	    final JPanel panel = new JPanel();
	    JPanel jpanel = new JPanel();
	    JPanel bpanel = new JPanel();
	    jpanel.setLayout(new BorderLayout());
	    jpanel.setLayout(new SpringLayout());
	    JLabel facLabel = new JLabel("Topic Factory");
	    jpanel.add(facLabel);
	    final JTextField facField = new JTextField(20);
	    jpanel.add(facField);
	    JLabel namLabel = new JLabel("Topic Connection user name");
	    jpanel.add(namLabel);
	    final JTextField namField = new JTextField(20);
	    jpanel.add(namField);
	    JLabel pwdLabel = new JLabel("Topic Connection password");
	    jpanel.add(pwdLabel);
	    final JPasswordField pwdField = new JPasswordField(20);
	    jpanel.add(pwdField);
	    SpringUtilities.makeCompactGrid(jpanel, 3, 2, 5, 5, 5, 5);
	    panel.add(jpanel, BorderLayout.CENTER);
	    cancelButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			setVisible(false);
		    }
		});
	    prevButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			prevProps.pop();
			getContentPane().remove(0);
			Component comp =(Component)prevPanels.pop();
			getContentPane().add(comp);
			getContentPane().update(comp.getGraphics());
			show();
		    }
		});
	    nextButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			Properties props = new Properties();

			// Every field on this page is optional, so Next always moves on, possibly pushing an
			// empty property set.
			if (facField.getText().length() > 0) {
			    props.setProperty("xjms.topicFactory", facField.getText());
			}
			if (namField.getText().length() > 0) {
			    props.setProperty("xjms.topicConnectionAuthName", namField.getText());
			}
			if (pwdField.getText().length() > 0) {
			    props.setProperty("xjms.topicConnectionPassword.e", pwdField.getText());
			}
			prevPanels.push(panel);
			prevProps.push(props);
			initJMSPage4();
		    }
		});
	    bpanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
	    bpanel.add(cancelButton);
	    bpanel.add(prevButton);
	    bpanel.add(nextButton);
	    
	    panel.add(bpanel, BorderLayout.SOUTH);
	    getContentPane().remove(0);
	    getContentPane().add(panel);
	    getContentPane().update(panel.getGraphics());
	    show();
	}

	private void initJMSPage4() {
	    JButton cancelButton = new JButton("Cancel");
	    JButton prevButton = new JButton("Previous");
	    JButton finishButton = new JButton("Finish");
	    JPanel panel = new JPanel();
	    JPanel jpanel = new JPanel();
	    JPanel bpanel = new JPanel();
	    jpanel.setLayout(new BorderLayout());
	    jpanel.setLayout(new SpringLayout());
	    JLabel receiverLabel = new JLabel("Receiver Destination");
	    jpanel.add(receiverLabel);
	    final JTextField receiverField = new JTextField(20);
	    jpanel.add(receiverField);
	    SpringUtilities.makeCompactGrid(jpanel, 1, 2, 5, 5, 5, 5);
	    panel.add(jpanel, BorderLayout.CENTER);
	    cancelButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			setVisible(false);
		    }
		});
	    prevButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			prevProps.pop();
			getContentPane().remove(0);
			Component comp =(Component)prevPanels.pop();
			getContentPane().add(comp);
			getContentPane().update(comp.getGraphics());
			show();
		    }
		});
	    finishButton.addMouseListener(new MouseAdapter() {
		    public void mouseClicked(MouseEvent evt) {
			Properties props = new Properties();

			// The receiver destination is optional, while the native connection class is always
			// set to the JMS implementation on this path.
			if (receiverField.getText().length() > 0) {
			    props.setProperty("xjms.receiveDestination", receiverField.getText());
			}
			props.setProperty("welredex.connector.nativeConnection",
					  "welredex.message.connector.jms.NativeConnectionJMS");

			// Combine all properties
			while (!prevProps.empty()) {
			    props.putAll((Properties)prevProps.pop());
			}

			// The first page required a non-empty address, so this name is set whenever the wizard
			// reaches Finish along the normal path.
			String name = props.getProperty("welredex.connector.address");
			addConnector(name, props);
			setVisible(false);
		    }
		});
	    bpanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
	    bpanel.add(cancelButton);
	    bpanel.add(prevButton);
	    bpanel.add(finishButton);
	    
	    panel.add(bpanel, BorderLayout.SOUTH);
	    // Like each later page, this one takes slot 0 in place of the page that led to it.
	    getContentPane().remove(0);
	    getContentPane().add(panel);
	    getContentPane().update(panel.getGraphics());
	    show();
	}
    }
}
