/*
 * Shows a "Groups" tree node whose children are the clients whose "welredex.qa.group" property is
 * "Y", each child showing a GroupUI. makeChildren builds these children once from the repository.
 * After that, a repository change listener inserts, removes or re-keys child nodes in step with
 * property and client changes. groupNodes maps each group's client name to its node so the
 * listener can find it. The "Create Group..." action asks for a name, and addGroup writes the
 * group's properties and asks the server to open its connector.
 */
package welredex.message.admin;

import welredex.message.connector.GatewayParameterNames;
import welredex.message.connector.group.GroupConnector;
import welredex.message.connector.jms.JMSProperties;
import welredex.message.qa.QAMessageException;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.PropertyRepository;
import welredex.message.server.ServerActionTags;
import welredex.message.server.ServerConfigProperties;
import welredex.message.server.ServerRequestException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.bean.BeanRepository;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class GroupsNode extends ClientsNode implements
	ActionGroups,
	GatewayParameterNames, JMSProperties,
	ServerConfigProperties, ServerActionTags
{
	private GroupsNode thiz = this;
	private MessageEnvironment menv;
	private PropertyRepository repos;
	/**
	 * Every child insert or removal made here also updates this map, keyed by client name.
	 */
	private HashMap groupNodes = new HashMap();
	
	GroupsNode(GUIEnvironment genv, DefaultTreeModel treeModel) {
		super(genv, treeModel);
		menv = genv.getMessageEnvironment();
		repos = menv.getPropertyRepository();
		repos.addChangeListener(new BeanRepository.ChangeListener()
		{
			public void repositoryChange(BeanRepository.ChangeEvent evt)
			{
				// Before the children are built there is nothing to update; makeChildren reads the
				// current repository state later.
				if (!childrenExpanded) return;
				// For this event type the object is the deleted client's name.
				if (evt.getEventType() == PropertyRepository.CLIENT_PROP_DELETE) {
					String oldName = (String)evt.getObject();
					DefaultMutableTreeNode node =
						(DefaultMutableTreeNode)groupNodes.get(oldName);
					if (node == null) return;
					// remove from tree and map
					thiz.treeModel.removeNodeFromParent(node);
					groupNodes.remove(oldName);
				} else if (evt.getEventType() == PropertyRepository.CLIENT_PROP_UPDATE) {
					// The object is a pair holding the old name and the new name; only the map key
					// changes, and the tree node is kept.
					String[] renamedKey = (String[])evt.getObject();
					DefaultMutableTreeNode node =
						(DefaultMutableTreeNode)groupNodes.get(renamedKey[0]);
					if (node == null) return;
					groupNodes.put(renamedKey[1], node);
					// remove from map
					groupNodes.remove(renamedKey[0]);
				} else if (evt.getEventType() == PropertyRepository.PROP_UPDATE) {
					// An update to the group flag adds a node when the new value is "Y" and none
					// exists, and removes the node for any other value.
					PropertyBean bean = (PropertyBean)evt.getObject();
					if (bean.getName().equals(
						"welredex.qa.group"))
					{
						DefaultMutableTreeNode node =
							(DefaultMutableTreeNode)
								groupNodes.get(bean.getClient());
						if ("Y".equals(bean.getValue())) {
							if (node == null) {
								node = new DefaultMutableTreeNode(
									new GroupUI(thiz.genv,
										bean.getClient(),
										bean.getClient()));
								groupNodes.put(bean.getClient(), node);
								// Appended after the existing children.
								thiz.treeModel.insertNodeInto(node,
									thiz, getChildCount());
							}
						} else {
							// remove the node
							if (node != null) {
								thiz.treeModel.removeNodeFromParent(node);
								groupNodes.remove(bean.getClient());
							}
						}
					}
				} else if (evt.getEventType() == PropertyRepository.PROP_DELETE) {
					// Deleting the group flag removes that group's node if it is shown.
					PropertyBean bean = (PropertyBean)evt.getObject();
					if (bean.getName().equals(
						"welredex.qa.group"))
					{
						DefaultMutableTreeNode node =
							(DefaultMutableTreeNode)
								groupNodes.get(bean.getClient());
						if (node != null) {
							thiz.treeModel.removeNodeFromParent(node);
							groupNodes.remove(bean.getClient());
						}
					}
				} else if (evt.getEventType() == PropertyRepository.PROP_ADD) {
					// A node is created only for a "Y" flag with no node already present, so a
					// repeated event does not add a second node.
					PropertyBean bean = (PropertyBean)evt.getObject();
					 if (bean.getName().equals(
					 	"welredex.qa.group"))
					 {
					 	DefaultMutableTreeNode node =
					 		(DefaultMutableTreeNode)
					 			groupNodes.get(bean.getClient());
						if (node == null && "Y".equals(bean.getValue())) {
							node = new DefaultMutableTreeNode(
								new GroupUI(
									thiz.genv, bean.getClient(),
									bean.getClient()));
							groupNodes.put(bean.getClient(), node);
							thiz.treeModel.insertNodeInto(node,
								thiz, getChildCount());
						}
					 }
				}				
			}
		});   
		// add group action to create a group
		actions.add(new JSeparator());
		AbstractAction a = new AbstractAction("Create Group...") {
			public void actionPerformed(ActionEvent evt) {
				// A cancelled dialog returns null and nothing is created.
				String newGroup = JOptionPane.showInputDialog(
					null, "The new group name", "New group",
						JOptionPane.QUESTION_MESSAGE);
				if (newGroup != null) {
					addGroup(newGroup);
				}
			}
		};
		actions.add(a);
	}
	
	public String toString() {
		return "Groups";
	}

	/**
	 * The map is replaced before the parent refresh, so later lookups do not find nodes from
	 * before the refresh.
	 */
	protected void refreshChildren() {
		groupNodes = new HashMap();
		super.refreshChildren();
	}
	
	/**
	 * Runs only while childrenExpanded is false. Each child builds its GroupUI lazily. The finally
	 * block marks the children as expanded even after a null result or an error, so the listener
	 * starts acting and this method does not retry.
	 */
	protected void makeChildren() {
		if (childrenExpanded) return;
		try {
			PropertyBean[] groups =
				repos.getByValue("welredex.qa.group", "Y");
			if (groups == null) return;
			for (int p = 0; p < groups.length; p++) {
				final String client = groups[p].getClient();
				LazyMutableTreeNode lmtn = new LazyMutableTreeNode(client, false)
				{
					public Component createComponent() {
						return new GroupUI(genv, client, client);
					}
				};
				groupNodes.put(client, lmtn);
				// Inserting at index p keeps the order the repository returned.
				insert(lmtn, p);
			}
		} catch (ObjectRepositoryException exc) {
			genv.getLogger().error(exc);
		} finally {
			childrenExpanded = true;
		}
	}
	/**
	 * Writes four properties under the group's name: the group flag "Y", the native connector
	 * class set to GroupConnector, and the address and id, both set to the group name. It then
	 * sends OpenConnector. Any exception is logged, and properties added before the failure stay
	 * in the repository.
	 */
	private void addGroup(String group) {
		try {
			// only a valid group if the group property is set to Y
			PropertyBean propertyBean = new PropertyBean();
			propertyBean.setClient(group);
			propertyBean.setName("welredex.qa.group");
			propertyBean.setValue("Y");
			// If the repository reports this as a PROP_ADD event while the children are expanded,
			// the listener above adds the tree node.
			repos.add(propertyBean);
			// the native connector class
			propertyBean = new PropertyBean();
			propertyBean.setClient(group);
			propertyBean.setName(
				"welredex.connector.nativeConnection");
			// we always know the group connector class
			propertyBean.setValue(GroupConnector.class.getName());
			repos.add(propertyBean);
			propertyBean = new PropertyBean();
			propertyBean.setClient(group);
			propertyBean.setName("welredex.connector.address");
			propertyBean.setValue(group);
			repos.add(propertyBean);
			propertyBean = new PropertyBean();
			propertyBean.setClient(group);
			propertyBean.setName("welredex.connector.id");
			propertyBean.setValue(group);
			repos.add(propertyBean);
			// initialize and start the connector
			genv.getMessageEnvironment().sendServerSystemMessage(
				"OpenConnector", group);
		} catch (QAMessageException exc) {
			genv.getLogger().error(exc);
		} catch (ServerRequestException exc) {
			genv.getLogger().error(exc);
		} catch (ObjectRepositoryException exc) {
			genv.getLogger().error(exc);
		}
	}	
}
