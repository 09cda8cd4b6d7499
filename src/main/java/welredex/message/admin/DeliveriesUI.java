/*
 * Shows delivery records in a sortable Swing table, either all deliveries or only those of one
 * message ID, and keeps them current. The constructor loads records from the delivery repository
 * into the shared list infos, builds the table, then listens for repository add, delete and update
 * events, which the table model applies to infos. The model reads infos through a TableSorter, so
 * row indices are translated between model and view order. On a server store the Client column
 * becomes a hyperlink that opens a ClientUI. An Export action writes the same list as XML.
 */
package welredex.message.admin;

import welredex.common.HyperLink;
import welredex.common.HyperLinkTableCellRenderer;
import welredex.common.util.TableSorter;
import welredex.message.DeliveryBean;
import welredex.message.MessageResources;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.qa.QAAddress;
import welredex.message.repository.DeliveryRepository;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.MessageStateHelper;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.bean.BeanRepository;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.io.Writer;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Shows a list of deliveries, optionally for the given message ID.
 */
public class DeliveriesUI extends JPanel implements MessageResources.Keys, ActionsAssociation,
							ActionGroups, GatewayParameterNames, Exporter {
    private GUIEnvironment genv;
    private MessageEnvironment env;
    private String msgid;
    private DeliveryRepository repos;
    private DeliveriesTableModel tableModel;
    /**
     * Rows in model order, read by the table model and the export; refreshData replaces the whole
     * list.
     */
    private List infos;
    /**
     * True when every message is listed; the six column constants assume this column is present,
     * so model methods shift indices by one when it is not.
     */
    private boolean includeMsgIdColumn;
    private JTable table;
    private TableSorter sorter;
    private Vector actions = new Vector();
    /**
     * Lets the anonymous listener and action classes reach this panel's fields.
     */
    private DeliveriesUI thiz = this;

    DeliveriesUI(GUIEnvironment genv, String msgid) {
	this.genv = genv;
	this.msgid = msgid;
	// A null message ID means the panel is not scoped to one message, so each row needs its own
	// Message ID column.
	this.includeMsgIdColumn = (msgid == null);

	env = genv.getMessageEnvironment();
	// Must run first: it sets repos and infos, which the table model and the change listener below
	// rely on.
	refreshData();

	Action export = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
		    try {
			StandardExporter.export(thiz);
		    } catch (IOException ex) {
			thiz.genv.getLogger().error(ex);
		    }
		}
	    };
	export.putValue(Action.NAME, "Export");
	actions.add(export);
	// Places a separator between Export and Refresh in the list that getActions returns.
	actions.add(new JSeparator());

	Action refresh = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
		    refresh();
		}
	    };
	refresh.putValue(Action.NAME, "Refresh");
	actions.add(refresh);

	// Runs after refreshData so the new table model's first read sees the loaded rows.
	init();

	// Event types: 1 = add, 3 = delete, 2 = update.
	repos.addChangeListener(new BeanRepository.ChangeListener() {
		public void repositoryChange(BeanRepository.ChangeEvent e) {
		    if (e.getEventType() == DeliveryRepository.DELIVERY_ADD) {
			DeliveryBean b = (DeliveryBean) e.getObject();
			// Drops events for other messages when the panel is scoped to one message ID.
			if (thiz.msgid == null ||
			    b.getMsgId().equals(thiz.msgid)) {
			    tableModel.addInfo(b);
			}

		    } else if (e.getEventType() == DeliveryRepository.DELIVERY_DELETE) {
			DeliveryBean b = (DeliveryBean) e.getObject();
			if (thiz.msgid == null ||
			    b.getMsgId().equals(thiz.msgid)) {
			    tableModel.deleteInfo(b);
			}
			
		    } else if (e.getEventType() == DeliveryRepository.DELIVERY_UPDATE) {
			DeliveryBean b = (DeliveryBean) e.getObject();
			if (thiz.msgid == null ||
			    b.getMsgId().equals(thiz.msgid)) {
			    tableModel.updateInfo(b);
			}
		    }
		}
	    });
    }

    public String toString() {
	return "Delivery Status";
    }

    public Vector getActions() {
	return actions;
    }

    /**
     * Streams an XML document through a SAX TransformerHandler, so no DOM is built. Each delivery
     * becomes a deliveryStatus element with id, address, client, status and time children, and a
     * null field gives an empty element. Rows follow model order, not the table's sort order.
     */
    public void export(Writer w) throws IOException {
	try {
	    StreamResult streamResult = new StreamResult(w);
	    SAXTransformerFactory tf = (SAXTransformerFactory) 
		SAXTransformerFactory.newInstance();
	    
	    TransformerHandler hd = tf.newTransformerHandler();
	    Transformer serializer = hd.getTransformer();
	    serializer.setOutputProperty(OutputKeys.INDENT,"yes");
	    hd.setResult(streamResult);
	    hd.startDocument();
	    
	    // One empty attribute set is reused for every element, since none carries attributes.
	    AttributesImpl atts = new AttributesImpl();
	    hd.startElement("","","deliveryStatuses", atts);

	    Iterator it = infos.iterator();
	    while (it.hasNext()) {
		DeliveryBean b = (DeliveryBean) it.next();
		hd.startElement("","","deliveryStatus", atts);

		hd.startElement("","","id", atts);
		if (b.getMsgId() != null) {
		    char ch[] = b.getMsgId().toCharArray();
		    hd.characters(ch, 0, ch.length);
		}
		hd.endElement("","","id");

		hd.startElement("","","address", atts);
		if (b.getAddress() != null) {
		    char ch[] = b.getAddress().toCharArray();
		    hd.characters(ch, 0, ch.length);
		}
		hd.endElement("","","address");

		hd.startElement("","","client", atts);
		if (b.getClient() != null) {
		    char ch[] = b.getClient().toCharArray();
		    hd.characters(ch, 0, ch.length);
		}
		hd.endElement("","","client");

		hd.startElement("","","status", atts);
		// Writes the raw status number; the table shows it as text through MessageStateHelper
		// instead.
		String s = (new Integer(b.getStatus())).toString();
		char ch[] = s.toCharArray();
		hd.characters(ch, 0, ch.length);
		hd.endElement("","","status");
		
		hd.startElement("","","time", atts);
		if (b.getStatusTime() != null) {
		    s = b.getStatusTime().toString();
		    ch = s.toCharArray();
		    hd.characters(ch, 0, ch.length);
		}
		hd.endElement("","","time");

		hd.endElement("","","deliveryStatus");
	    }
	    hd.endElement("","","deliveryStatuses");
	    hd.endDocument();
	} catch (TransformerConfigurationException e) {
	    // Both checked exceptions are rethrown as IOException so callers handle one exception
	    // type.
	    throw new IOException(e.getMessage());
	} catch (SAXException e) {
	    throw new IOException(e.getMessage());
	}
    }

    /**
     * Replaces infos with a fresh Vector. A null result gives an empty list. On a repository error
     * the error is logged and any earlier list stays in place, so a failed refresh leaves the old
     * rows showing.
     */
    private void refreshData() {
	try {
	    repos = env.getDeliveryRepository();
	    DeliveryBean[] deliveries = repos.getByMessage(msgid);
	    if (deliveries == null) {
		infos = new Vector();
	    } else {
		infos = new Vector(Arrays.asList(deliveries));
	    }	    
	} catch (ObjectRepositoryException e) {
	    env.getLogger().error(e);
	    if (infos == null) {
		infos = new Vector();
	    }
	}
    }

    private void refresh() {
	refreshData();
	// After the whole list is swapped, every row must be re-read, so a full data-changed event is
	// sent instead of per-row events.
	tableModel.fireTableDataChanged();
    }

    /**
     * Stores the event's new value in the repository, and a null new value is ignored. A
     * repository failure is logged and turned into a PropertyVetoException for the same event, so
     * the change is refused.
     */
    private void fireInfoChange(PropertyChangeEvent evt) 
	throws PropertyVetoException {

	DeliveryBean newDel = (DeliveryBean) evt.getNewValue();
	try {
	    if (newDel != null)
		repos.add(newDel);
	} catch (ObjectRepositoryException e) {
	    env.getLogger().error(e);
	    throw new PropertyVetoException(e.getMessage(),
						    evt);
	}
    }

    private void init() {
	// A 1x1 grid makes the scroll pane fill the whole panel.
	setLayout(new GridLayout(1, 1));
	tableModel = new DeliveriesTableModel();
	sorter = new TableSorter(tableModel);
	// The table shows the sorter, which wraps the model, so view rows can differ from indices in
	// infos.
	table = new JTable(sorter);
	sorter.setTableHeader(table.getTableHeader());
	table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

	// Put a hyperlink column in for the Client.
	if (env.isServerStore()) {
	    int col = CLIENT_COL;
	    if (!includeMsgIdColumn) {
		// Without the Message ID column every column moves left by one; for example, Client moves
		// from index 2 to 1.
		col -= 1;
	    }
	    TableColumn clientColumn = table.getColumnModel().getColumn(col);
	    clientColumn.setCellRenderer(new HyperLinkTableCellRenderer());
	    clientColumn.setCellEditor(new HyperLinkCellEditor() {
		    protected Component getGUIComponent(DeliveryBean b) {
			// The stored address is flattened and must be unflattened first; the client name is
			// its address with the first character removed.
			QAAddress addr = QAAddress.unflatten(b.getAddress());
			return new ClientUI(genv,
				addr.getAddress().substring(1)); // drop @
		    }
		});
	}

	add(new JScrollPane(table));
    }

    /**
     * Indices into the full six-column layout, which includes Message ID.
     */
    private static final int MSGID_COL = 0;
    private static final int ADDR_COL = 1;
    private static final int CLIENT_COL = 2;
    private static final int STATUS_COL = 3;
    private static final int TIME_COL = 4;
    private static final int SYNC_COL = 5;

    class DeliveriesTableModel extends AbstractTableModel {
	private String colNames[];

	DeliveriesTableModel() {
	    if (includeMsgIdColumn) {
		colNames =
		    new String[] { "Message ID", "Address", "Client",
							"Status", "Time", "Synchronization" };
	    } else {
		colNames =
		    new String[] { "Address", "Client",
							"Status", "Time", "Synchronization" };
	    }
	}

	public String getColumnName(int i) {
	    return colNames[i];
	}

	public int getRowCount() {
	    return infos == null ? 0 : infos.size();
	}

	/**
	 * Only the Client column is editable, and only on a server store; this is what lets a click
	 * reach the hyperlink editor.
	 */
	public boolean isCellEditable(int row, int col) {
	    if (!includeMsgIdColumn) {
		col++;
	    }
	    
	    if (env.isServerStore()) {
		switch (col) {
		case CLIENT_COL :
		    return true;
		}
	    }

	    return false;
	}

	public int getColumnCount() {
	    return colNames.length;
	}

	public Object getValueAt(int row, int col) {
	    // Row is a model index, so it indexes infos directly.
	    DeliveryBean b = (DeliveryBean) infos.get(row);
	    if (!includeMsgIdColumn) {
		col++;
	    }

	    switch (col) {
	    case MSGID_COL :
		return b.getMsgId();
	    case ADDR_COL :
		return QAAddress.unflatten(b.getAddress()).getNativeAddress();
	    case CLIENT_COL :
		return QAAddress.unflatten(b.getAddress()).getAddress()
						    .substring(1); // drop @
	    case STATUS_COL :
		return MessageStateHelper.stateToString(b.getStatus());
	    case TIME_COL :
		Date cTime = b.getStatusTime();
		if (cTime == null) {
		    return "";
		} else {
		    // Converting to Timestamp gives its fixed date-time text form instead of Date's
		    // default format.
		    Timestamp cT = new Timestamp(cTime.getTime());
		    return cT.toString();
		}
	    case SYNC_COL :
		switch (b.getSyncStatus()) {
		case 0 :
		    return "Unsynchronized";
		case 1 :
		    return "Synchronized";
		case 2 :
		    return "Local";
		case 3 :
		    return "Synchronizing";
		case 4 :
		    return "Paused";
		default :
		    // Any code outside 0 to 4 is shown with its number, for example 7 gives "Unknown: 7".
		    return "Unknown: " + b.getSyncStatus();
		}
	    default : 
		return "";
	    }
	}

	void deleteInfo(DeliveryBean bean) {
	    // Matching uses equals, so the bean from the event only has to equal the listed one; a
	    // bean not in the list is ignored.
	    int index = infos.indexOf(bean);
	    if (index == -1) return;
	    infos.remove(index);
	    // The row is found in model order but the event is fired with the sorter's view index.
	    index = sorter.viewIndex(index);
	    fireTableRowsDeleted(index, index);
	}

	void updateInfo(DeliveryBean bean) {
	    int index = infos.indexOf(bean);
	    if (index == -1) return;
	    infos.set(index, bean);
	    index = sorter.viewIndex(index);
	    fireTableRowsUpdated(index, index);
	}

	void addInfo(DeliveryBean bean) {
	    infos.add(bean);
	    // The new bean is always appended, so its model index is the last one.
	    fireTableRowsInserted(infos.size() - 1, infos.size() - 1);
	}
    }

    //
    // Cell Editor for Hyperlinks.
    //
    abstract class HyperLinkCellEditor extends AbstractCellEditor
								implements TableCellEditor {
	
	/**
	 * The last hyperlink handed to the table; its text is the editor's value.
	 */
	private HyperLink comp;

	protected abstract Component getGUIComponent(DeliveryBean b);
	
	public Object getCellEditorValue() {
	    return comp.getText();
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
				 boolean isSelected, int row, int column) {
	     
	    // Row is a view index, so the sorter maps it back to a position in infos.
	    DeliveryBean bean = (DeliveryBean)
				    infos.get(sorter.modelIndex(row));
	    Component c = getGUIComponent(bean);

	    table.clearSelection();
	    // Editing a Client cell opens the related view through the GUI environment; the hyperlink
	    // returned below only shows the cell's text.
	    genv.showObject(c);

	    comp = new HyperLink(value.toString());
	    return comp;
	}
    }
}
