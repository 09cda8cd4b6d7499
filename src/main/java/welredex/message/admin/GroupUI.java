/*
 * Shows one group client in the admin GUI as a "Members" tab holding a table of the group's
 * members. The members are the property repository entries whose names start with
 * "welredex.qa.member.", stored under the group's client name. MembersTableUI loads these entries
 * on refresh and keeps the table current through a repository change listener. It adds members
 * through NewMemberDialog and removes them by deleting the property. After each add or remove it
 * sends CloseConnector and then OpenConnector for the group, restarting its connector. toQAAddress
 * turns a member property name back into a QAAddress by stripping the prefix, and export writes
 * the selected rows as an indented XML group document.
 */
package welredex.message.admin;

import welredex.common.HyperLinkTableCellRenderer;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessageException;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.PropertyRepository;
import welredex.message.server.ServerRequestException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.bean.BeanRepository;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class GroupUI extends ClientUI implements
	GatewayParameterNames, AdminParameters
{
	/**
	 * Set by initTable during initSummary; getActions uses it without a null check, so initSummary
	 * must have run before getActions is called.
	 */
	private MembersTableUI membersTable;
	/**
	 * Used as the parent of the confirm dialog inside the anonymous action, where "this" would be
	 * the action itself.
	 */
	private GroupUI thiz = this;
	
	GroupUI(GUIEnvironment genv, String clientName, String title) {
		super(genv, clientName, title);
	}
	
	/**
	 * Parent actions come first, then a separator only if the parent returned any, then the
	 * table's actions; for example, 2 parent actions and 3 table actions give a vector of 6 items.
	 */
	public Vector getActions() {
		Vector actions = super.getActions();
		Vector v = new Vector();
		if (actions != null) {
			v.addAll(actions);
			v.add(new JSeparator());
		}
		v.addAll(membersTable.getActions());
		return v;
	}
	
	/**
	 * The parent deletes the client first; a failure of the CloseConnector message is only logged,
	 * so the deletion stands either way.
	 */
	protected void deleteClient() {
		super.deleteClient();
	
		try {
			// close the presently running connector instance
			env.sendServerSystemMessage(
				"CloseConnector", clientName);
		} catch (QAMessageException exc) {
			genv.getLogger().error(exc);
		} catch (ServerRequestException exc) {
			genv.getLogger().error(exc);
		}
	}
	
	/**
	 * The group is deleted only when the user answers YES; NO or closing the dialog returns with
	 * nothing changed.
	 */
	protected Action createDeleteAction() {
		return new AbstractAction("Delete Group") {
			public void actionPerformed(ActionEvent evt) {
				if (JOptionPane.showConfirmDialog(
					thiz, "Do you want to delete this group?",
					"Delete Group", JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
					return;
				deleteClient();
			}
		};
	}
	
	/**
	 * The group name header sits in the north of the panel and the members table fills the center.
	 */
	protected void initSummary() {
		JPanel summaryPanel = new JPanel();
		summaryPanel.setLayout(new BorderLayout());
		
		JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		labelPanel.add(new JLabel("<html><b>Group name</b></html>"));
		labelPanel.add(new JLabel(clientName));
		summaryPanel.add(labelPanel, BorderLayout.NORTH);
		
		initTable(summaryPanel);
		add("Members", summaryPanel);
	}
	
	/**
	 * Column indices shared by the header array, the cell renderer setup and
	 * MembersTableModel.getValueAt.
	 */
	private static final int CLIENT_COL = 0;
	private static final int ADDRESS_COL = 1;
	private static final int TOTAL_COLS = 2;
	private static String[] colNames = new String[TOTAL_COLS];
	static {
		colNames[CLIENT_COL] = "Client";
		colNames[ADDRESS_COL] = "Address";
	}
	
	private void initTable(JPanel summaryPane) {
		membersTable = new MembersTableUI(genv, clientName);
		summaryPane.add(membersTable, BorderLayout.CENTER);
	}

	/**
	 * Table of QAAddress elements, one for each member property of the group named by clientName.
	 */
	static class MembersTableUI extends TableUI {
		private PropertyRepository repos;
		private String clientName;
		private MembersTableUI thiz = this;
		
		/**
		 * clientName must be assigned before init(), because init loads data with it and the
		 * change listener filters on it.
		 */
		MembersTableUI(GUIEnvironment genv, String clientName) {
			super(genv, colNames);
			this.clientName = clientName;
			init();
			refreshAction.putValue("Name", "Refresh members");
		}
		
		/**
		 * Writes group, then members, then the group name, then one member element with client and
		 * address children for each selected row. Transformer and SAX exceptions become
		 * IOExceptions that carry only the message text.
		 */
		public void export(Writer writer) throws IOException {
			try {
				StreamResult result = new StreamResult(writer);
				SAXTransformerFactory tf = (SAXTransformerFactory)
					SAXTransformerFactory.newInstance();
				TransformerHandler handler = tf.newTransformerHandler();
				handler.getTransformer().setOutputProperty(
					OutputKeys.INDENT, "yes");
				handler.setResult(result);
				handler.startDocument();
				AttributesImpl atts = new AttributesImpl();
				final String EMPTY = "";
				handler.startElement(EMPTY, EMPTY, "group", atts);
				handler.startElement(EMPTY, EMPTY, "members", atts);
				handler.startElement(EMPTY, EMPTY, "name", atts);
				char[] name = clientName.toCharArray();
				handler.characters(name, 0, name.length);
				handler.endElement(EMPTY, EMPTY, "name");
				// The selected indices are view rows, so each one is mapped through the sorter to
				// find the right element when the table is sorted.
				int[] rows = table.getSelectedRows();
				for (int r = 0; r < rows.length; r++) {
					int row = sorter.modelIndex(rows[r]);
					QAAddress addr = (QAAddress)elements.get(row);
					handler.startElement(EMPTY, EMPTY, "member", atts);
					handler.startElement(EMPTY, EMPTY, "client", atts);
					String addrStr = addr.getAddress();
					char[] addrChars = addrStr.toCharArray();
					handler.characters(addrChars, 0, addrChars.length);
					handler.endElement(EMPTY, EMPTY, "client");
					handler.startElement(EMPTY, EMPTY, "address", atts);
					// A member with no native address still gets an address element, left empty.
					if (addr.getNativeAddress() != null) {
						String nativeStr = addr.getNativeAddress();
						char[] nativeChars = nativeStr.toCharArray();
						handler.characters(nativeChars, 0, nativeChars.length);
					}
					handler.endElement(EMPTY, EMPTY, "address");
					handler.endElement(EMPTY, EMPTY, "member");
				}
				handler.endElement(EMPTY, EMPTY, "members");
				handler.endElement(EMPTY, EMPTY, "group");
				handler.endDocument();
			} catch (TransformerConfigurationException exc) {
				throw new IOException(exc.getMessage());
			} catch (SAXException exc) {
				throw new IOException(exc.getMessage());
			}		
		}
	
		/**
		 * The client column renders as a hyperlink, and its editor opens a ClientUI for the
		 * member's address.
		 */
		private void init() {
			// configure the table
			TableColumn col = table.getColumnModel().getColumn(CLIENT_COL);
			col.setCellRenderer(new HyperLinkTableCellRenderer());
			col.setCellEditor(new HyperLinkCellEditor()
			{
				protected Component getGUIComponent(Object value) {
					// value is the QAAddress
					QAAddress addr = (QAAddress)value;
					return new ClientUI(genv, addr.getAddress());
				}			
			});   
			// refreshData assigns repos, so it has to run before the listener is registered on
			// repos, which would otherwise still be null.
			refreshData();
			repos.addChangeListener(new BeanRepository.ChangeListener() {
				public void repositoryChange(BeanRepository.ChangeEvent evt) {
					if (evt.getEventType() == PropertyRepository.PROP_ADD) {
						PropertyBean bean = (PropertyBean)evt.getObject();	
						// A null clientName accepts member properties from every client; otherwise
						// only this group's properties pass.
						if (thiz.clientName == null ||
							bean.getClient().equals(thiz.clientName))
						{
							if (bean.getName().startsWith(
								"welredex.qa.member."))
							{
								// The bean name is known to carry the member prefix here, so
								// toQAAddress will not throw.
								tableModel.addElement(toQAAddress(bean));
							}
						}
					} else if (evt.getEventType() == PropertyRepository.PROP_DELETE) {
						PropertyBean bean = (PropertyBean)evt.getObject();
						if (thiz.clientName == null ||
							bean.getClient().equals(thiz.clientName))
						{
							if (bean.getName().startsWith(
								"welredex.qa.member."))
							{
								tableModel.deleteElement(toQAAddress(bean));
							}
						}
					}
				}
			});
		}
		
		/**
		 * Re-reads the repository and replaces elements with a new vector. A null result leaves
		 * the list empty. If the query throws, the exception comes before the reassignment, so the
		 * old elements are kept and the error is logged.
		 */
		protected void refreshData() {
			repos = env.getPropertyRepository();
			try {
				PropertyBean[] beans = repos.getByNamesBeginningWith(
					clientName,
					"welredex.qa.member.");
				elements = new Vector();
				if (beans == null) return;
				for (int p = 0; p < beans.length; p++) {
					elements.add(toQAAddress(beans[p]));
				}
			} catch (ObjectRepositoryException exc) {
				env.getLogger().error(exc);
			}
		}
		
		/**
		 * The dialog has no owner frame and is placed over this table; the OK button in the dialog
		 * does the actual add.
		 */
		protected void createElement() {
			NewMemberDialog dlg = new NewMemberDialog(null);
			dlg.setLocationRelativeTo(this);
			dlg.show();
		}
		
		protected ElementTableModel createTableModel() {
			return new MembersTableModel();	
		}
		
		/**
		 * Builds a bean with only the client and name set, using the name prefix plus
		 * addr.toString(), and removes it. Returns true only if the remove and both connector
		 * messages succeed. If the remove succeeds but a message fails, the property is already
		 * gone, yet false is returned and the error is logged.
		 */
		protected boolean deleteElement(Object elem) {
			QAAddress addr = (QAAddress)elem;
			PropertyBean bean = new PropertyBean();
			bean.setClient(clientName);
			bean.setName("welredex.qa.member." +
				addr.toString());
			try {
				repos.remove(bean);
				// now bounce the client
				env.sendServerSystemMessage(
					"CloseConnector", clientName);
				env.sendServerSystemMessage(
					"OpenConnector", clientName);
				return true;
			} catch (QAMessageException exc) {
				genv.getLogger().error(exc);
			} catch (ServerRequestException exc) {
				genv.getLogger().error(exc);
			} catch (ObjectRepositoryException exc) {
				env.getLogger().error(exc);
			}
			return false;		
		}
		
		class MembersTableModel extends ElementTableModel {
			MembersTableModel() {
				super();
			}
			
			/**
			 * The client column shows the member address, and the address column shows the native
			 * address, or an empty string when it is null; any other column gives an empty string.
			 */
			public Object getValueAt(int row, int col) {
				QAAddress addr = (QAAddress)elements.get(row);
				if (col == CLIENT_COL) {
					return addr.getAddress();
				} else if (col == ADDRESS_COL) {
					return (addr.getNativeAddress() == null) ? "" :
						addr.getNativeAddress();
				}
				return "";
			}
		}
		
		/**
		 * Form laid out in a single column: a client name field, two radio buttons and an address
		 * field that is enabled only while the second radio button is selected.
		 */
		class NewMemberDialog extends JDialog {
			NewMemberDialog(Frame owner) {
				super(owner, "Add Member");
				Container content = getContentPane();
				GridBagLayout gb = new GridBagLayout();
				GridBagConstraints gbc = new GridBagConstraints();
				content.setLayout(gb);
				gbc.anchor = GridBagConstraints.NORTHWEST;
				gbc.insets = new Insets(5, 5, 5, 5);
				gbc.gridx = 0;
				// RELATIVE together with REMAINDER puts every component added afterwards on a new
				// row.
				gbc.gridy = GridBagConstraints.RELATIVE;
				gbc.weightx = 0;
				gbc.gridwidth = GridBagConstraints.REMAINDER;
				gbc.fill = GridBagConstraints.HORIZONTAL;
				
				content.add(new JLabel("Add a new member"), gbc);
				
				final JTextField clientEntry = new JTextField(20);
				content.add(clientEntry, gbc);
				
				ButtonGroup rb = new ButtonGroup();
				JRadioButton preserveAddress = new JRadioButton(
					"Preserve address");
				preserveAddress.setSelected(true);
				JRadioButton changeAddress = new JRadioButton(
					"Send group messages to this address");
				rb.add(preserveAddress);
				rb.add(changeAddress);				
				content.add(preserveAddress, gbc);
				content.add(changeAddress, gbc);
				
				final JTextField addrEntry = new JTextField(20);
				addrEntry.setEnabled(false);
				content.add(addrEntry, gbc);
				
				preserveAddress.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						addrEntry.setEnabled(false);
					}
				});
				changeAddress.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						addrEntry.setEnabled(true);
					}
				});
				
				JPanel buttonPanel = new JPanel();
				buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
				JPanel buttons = new JPanel();
				GridLayout gbLb = new GridLayout(1, 3);
				gbLb.setHgap(5);
				buttons.setLayout(gbLb);
				JButton ok = new JButton("OK");
				// A blank client name logs an error and returns before the dialog is hidden, so
				// the user can correct it. When the address field is enabled, the name becomes
				// prefix, client, a backslash and the address: client "billing" with address "q1"
				// gives "welredex.qa.member.billing\q1". An empty address still gets the
				// backslash.
				ok.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						PropertyBean propertyBean = new PropertyBean();
						propertyBean.setClient(clientName);
						if (clientEntry.getText().trim().length() == 0) {
							env.getLogger().error(
								"The member client name must be specified");
							return;
						}
						if (addrEntry.isEnabled()) {
							propertyBean.setName(
								"welredex.qa.member." +
								clientEntry.getText().trim() + "\\" +
								addrEntry.getText().trim());
						} else {
							propertyBean.setName(
								"welredex.qa.member." +
								clientEntry.getText().trim());						
						}
						propertyBean.setValue("Y");
						// The dialog is hidden before the repository call, so any later failure
						// reaches only the logger.
						setVisible(false);
						try {
							// A member whose property name already exists is not added again, and
							// no connector restart happens.
							if (repos.getByName(clientName,
								propertyBean.getName()) == null)
							{
								repos.add(propertyBean);
								// now bounce the client
								env.sendServerSystemMessage(
									"CloseConnector",
									clientName);
								env.sendServerSystemMessage(
									"OpenConnector",
									clientName);
							} else {
								env.getLogger().error(
									"There is already a member having " +
										"client name " + clientEntry.getText());
							}
						} catch (QAMessageException exc) {
							genv.getLogger().error(exc);
						} catch (ServerRequestException exc) {
							genv.getLogger().error(exc);
						} catch (ObjectRepositoryException exc) {
							env.getLogger().error(exc);
						}
					}
				});
				JButton cancel = new JButton("Cancel");
				cancel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						setVisible(false);
					}
				});
				JButton help = new JButton("Help");
				buttons.add(ok);
				buttons.add(cancel);
				buttons.add(help);
				buttonPanel.add(buttons);
				content.add(buttonPanel, gbc);
				pack();
			}
		}
	} // MembersTableUI
	
	/**
	 * A null name or a name without the member prefix throws IllegalArgumentException; otherwise
	 * the remainder is unflattened, for example "welredex.qa.member.billing" gives
	 * unflatten("billing").
	 */
	private static QAAddress toQAAddress(PropertyBean propertyBean) {
		String name = propertyBean.getName();
		if (name == null ||
			!name.startsWith("welredex.qa.member."))
		{
			throw new IllegalArgumentException();
		}
		return QAAddress.unflatten(
			name.substring("welredex.qa.member.".length()));
	}
}
