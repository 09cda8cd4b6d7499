/*
 * Shows one stored message as four tabs, Summary, Properties, Content and History, and can export
 * it as indented XML. The constructor converts the message bean into a QAMessage, copies its
 * properties into a sorted map, builds the tabs and adds an Export action. It then listens to both
 * the message and delivery repositories so the status labels refresh when this message or its
 * deliveries change. getActions merges the Export action with the actions of whichever tab is
 * selected. export reads the same bean, converted message and property map that the tabs use.
 */
package welredex.message.admin;

import welredex.common.HyperLink;
import welredex.common.StringUtils;
import welredex.message.DeliveryBean;
import welredex.message.MessageBean;
import welredex.message.MessageResources;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QABinaryMessage;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactory;
import welredex.message.qa.QATextMessage;
import welredex.message.qarepository.QAMessageHelper;
import welredex.message.repository.DeliveryRepository;
import welredex.message.repository.MessageBeanRepository;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.MessagePropertyHelper;
import welredex.message.repository.MessageState;
import welredex.message.repository.MessageStateHelper;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SpringLayout;
import javax.swing.table.AbstractTableModel;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class MessageUI extends JTabbedPane implements MessageResources.Keys, MessageState, ActionsAssociation, Exporter
{
  private GUIEnvironment genv;
  private MessageEnvironment env;
  private MessageBean msg;
  private QAMessage qmsg;
  private DeliveryRepository deliveryRepos;
  private MessageBeanRepository msgRepos;
  /**
   * Sorted by property name, so both the Properties table and the exported property list come out
   * in name order.
   */
  private TreeMap props = new TreeMap();
  private Vector actions = new Vector(); 
  /**
   * Alias for the outer instance, used inside the anonymous listeners in the same way as
   * MessageUI.this.
   */
  private MessageUI thiz = this;
  private JLabel stateField;
  private JLabel timeField;

  MessageUI(GUIEnvironment genv, MessageBean msg)
  {
    this.genv = genv;
    this.env = this.genv.getMessageEnvironment();
    this.msg = msg;
    this.deliveryRepos = env.getDeliveryRepository();
    this.msgRepos = env.getMessageRepository();

    try 
    {
      // If conversion fails the error is only logged: qmsg stays null, props may be partly filled,
      // the Content tab stays empty and the change listener ignores every event. props must be
      // filled before init, because the Properties tab takes a snapshot of its entries.
      qmsg = QAMessageHelper.toMessage(msg, true);
      for (Enumeration enumeration = qmsg.getPropertyNames(); enumeration.hasMoreElements();)
      {
        String propName = (String) enumeration.nextElement();
        props.put(propName, qmsg.getObjectProperty(propName));
      }
    }
    catch (QAMessageException mfe) { thiz.genv.getLogger().error(mfe); }
    
    init();

    Action exportAct = new AbstractAction("Export") 
    {
      public void actionPerformed(ActionEvent ae)
      {
        try { welredex.message.admin.StandardExporter.export(thiz); } catch (IOException ioe) { 
          thiz.genv.getLogger().error(ioe); } 
      }
      
    };
    // Stored once here; getActions lists it ahead of any actions from the selected tab.
    actions.add(exportAct);

    welredex.objrepos.bean.BeanRepository.ChangeListener chList = new welredex.objrepos.bean.BeanRepository.ChangeListener()
    {

      public void repositoryChange(welredex.objrepos.bean.BeanRepository.ChangeEvent evt)
      {
        Object chObj = evt.getObject();
        // Events are filtered by message ID, and a message or delivery bean with a different ID is
        // ignored. Any other object type, or an ID lookup that throws (after it is logged), falls
        // through to a refresh.
        if (thiz.qmsg == null) return;
        try
        {
          if (chObj instanceof MessageBean) 
          {
            MessageBean mb = (MessageBean) chObj;
            if (!mb.getMsgId().equals(thiz.qmsg.getMessageID())) return;
          }
          else if (chObj instanceof DeliveryBean)
          {
            DeliveryBean db = (DeliveryBean) chObj;
            if (!db.getMsgId().equals(thiz.qmsg.getMessageID())) return;
          }
        }
        catch (QAMessageException qme) { thiz.genv.getLogger().error(qme); }
        
        refreshData();
      }
    };
    
    // Registered only after init, so stateField and timeField already exist when refreshData first
    // runs.
    this.msgRepos.addChangeListener(chList);
    this.deliveryRepos.addChangeListener(chList);
  }
  

  public Vector getActions()
  {
    // When the selected tab has its own actions, a new Vector is built on each call and the stored
    // list stays unchanged. Otherwise the stored list itself is returned.
    Component curSubPanel = getSelectedComponent();
    if (curSubPanel instanceof ActionsAssociation)
    {
      Vector ch = ((ActionsAssociation) curSubPanel).getActions();
      Vector result = new Vector(); result.addAll(actions); result.addAll(ch);
      return result;
    }
    else return actions;
  }

  /**
   * Streams SAX events through an identity TransformerHandler into writer. The output is a message
   * element with the children sequence, id, address, originator, priority, expires and properties.
   * When the content size is not zero, a textContent or binaryContent element follows.
   * Transformer, SAX and message access failures are rethrown as IOException that carries only the
   * original message text.
   */
  public void export(Writer writer) throws IOException
  {
    try
    {
      StreamResult stResult = new StreamResult(writer);
      SAXTransformerFactory tf = (SAXTransformerFactory) SAXTransformerFactory.newInstance();
      TransformerHandler hd = tf.newTransformerHandler();
      Transformer serializer = hd.getTransformer();
      serializer.setOutputProperty(OutputKeys.INDENT,"yes");
      hd.setResult(stResult);
      hd.startDocument(); 
   
      // A single empty attribute set is passed to every element, so no element carries attributes.
      AttributesImpl atts = new AttributesImpl();
 
      hd.startElement("", "", "message", atts);
      hd.startElement("", "", "sequence", atts);
      // String concatenation turns the int sequence number into text; for example, 42 becomes
      // "42".
      String sId = "" + msg.getSeqNo();
      char[] sIdc = sId.toCharArray();
      hd.characters(sIdc, 0, sIdc.length);
      hd.endElement("", "", "sequence");

      hd.startElement("", "", "id", atts);
      sIdc = msg.getMsgId().toCharArray();
      hd.characters(sIdc, 0, sIdc.length);
      hd.endElement("", "", "id");

      hd.startElement("", "", "address", atts);
      sIdc = msg.getAddress().toCharArray();
      hd.characters(sIdc, 0, sIdc.length);
      hd.endElement("", "", "address");

      hd.startElement("", "", "originator", atts);
      // A null originator still produces the element, just with no text. Expires is handled the
      // same way.
      if (msg.getOriginator() != null)
      {
        sIdc = msg.getOriginator().toCharArray();
        hd.characters(sIdc, 0, sIdc.length);
      }
      hd.endElement("", "", "originator");

      hd.startElement("", "", "priority", atts);
      sId = "" + msg.getPriority();
      sIdc = sId.toCharArray();
      hd.characters(sIdc, 0, sIdc.length);
      hd.endElement("", "", "priority");

      hd.startElement("", "", "expires", atts);
      if (msg.getExpires() != null)
      {
        sIdc = msg.getExpires().toString().toCharArray();
        hd.characters(sIdc, 0, sIdc.length);
      }
      hd.endElement("", "", "expires");

      hd.startElement("", "", "properties", atts);
      for (Iterator it = props.entrySet().iterator(); it.hasNext();)
      {
        Map.Entry propEnt = (Map.Entry) it.next();
        String propName = (String) propEnt.getKey();
        Object propVal = propEnt.getValue();
        hd.startElement("", "", "property", atts);

        hd.startElement("", "", "name", atts);
        sIdc = propName.toCharArray();
        hd.characters(sIdc, 0, sIdc.length);
        hd.endElement("", "", "name");

        hd.startElement("", "", "type", atts);
        // For a null property value both the type and value elements are written empty, so every
        // property element keeps its three children.
        if (propVal != null)
        {
          sIdc = MessagePropertyHelper.propertyValueType(propVal).toString().toCharArray();
          hd.characters(sIdc, 0, sIdc.length);
        }
        hd.endElement("", "", "type");

        hd.startElement("", "", "value", atts);
        if (propVal != null) 
        {
          sIdc = propVal.toString().toCharArray();
          hd.characters(sIdc, 0, sIdc.length);
        }
        hd.endElement("", "", "value");
        hd.endElement("", "", "property");
      }
      hd.endElement("", "", "properties");

      if (msg.getContentSize() != 0) 
      {
        if (qmsg instanceof QATextMessage)
        {
          hd.startElement("", "", "textContent", atts);
          sIdc = ((QATextMessage) qmsg).getText().toCharArray();
          hd.characters(sIdc, 0, sIdc.length);
          hd.endElement("", "", "textContent");
        }
        else if (qmsg instanceof QABinaryMessage)
        {
          // Converts msg again rather than reusing qmsg, because initContent has already read
          // qmsg's bytes until readBytes returned -1. The fresh message starts reading from the
          // beginning.
          QABinaryMessage qbm = (QABinaryMessage) QAMessageHelper.toMessage(msg, true);
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          byte[] readBuf = new byte[256];
          // Reads chunks of up to 256 bytes and writes only the count returned each time, stopping
          // when -1 marks the end. For example, a 600-byte body arrives as 256, 256 and 88.
          int readBytes = qbm.readBytes(readBuf);
          while (readBytes != -1)
          {
            baos.write(readBuf, 0, readBytes);
            readBytes = qbm.readBytes(readBuf);
          }
          hd.startElement("", "", "binaryContent", atts);
          StringBuffer strBuf = new StringBuffer();
          byte[] ba = baos.toByteArray();
          StringUtils.bytesToHexString(strBuf, ba, 0, ba.length, 16);
          sIdc = strBuf.toString().toCharArray();
          hd.characters(sIdc, 0, sIdc.length);
          hd.endElement("", "", "binaryContent");
        }
      }

      hd.endElement("", "", "message");
      hd.endDocument(); 
    }
    catch (TransformerConfigurationException tce) { throw new IOException(tce.getMessage()); }
    catch (SAXException se) { throw new IOException(se.getMessage()); }
    catch (QAMessageException qme) { throw new IOException(qme.getMessage()); }
  }


  private void init()
  {
    initSummary();
    initProperties();
    initContent();
    initHistory();
  }

  private void refreshData()
  {
    // Re-reads the status and status time from the bean held in msg and updates the two summary
    // labels. The time appears in Timestamp's yyyy-mm-dd hh:mm:ss.fffffffff form, or as empty text
    // when it is null.
    String curState = MessageStateHelper.stateToString(msg.getStatus());
    stateField.setText(curState);
    java.util.Date statusTime = msg.getStatusTime();
    timeField.setText(statusTime == null ? "" : new java.sql.Timestamp(statusTime.getTime()).toString());
  }

  private void initSummary()
  {
    JPanel summaryP = new JPanel();
    summaryP.setLayout(new SpringLayout());

    // The client name is the unflattened address without its first character, used both for the
    // label and for the ClientUI the label opens.
    QAAddress addr = QAAddress.unflatten(msg.getAddress());

    summaryP.add(new JLabel("Sequence #"));
    summaryP.add(new JLabel(new Integer(msg.getSeqNo()).toString()));

    summaryP.add(new JLabel("Message ID"));
    summaryP.add(new JLabel(msg.getMsgId()));

    summaryP.add(new JLabel("Address"));
    summaryP.add(new JLabel(addr.getNativeAddress()));

    summaryP.add(new JLabel("Client"));
    // With a server store, the client and originator become links that open a ClientUI; otherwise
    // they are plain labels.
    if (env.isServerStore()) 
    {
      HyperLink hl = new HyperLink(addr.getAddress().substring(1));
      hl.addActionListener(new ActionListener() 
      { 
        public void actionPerformed(ActionEvent e) 
        { 
          genv.showObject(new ClientUI(genv, addr.getAddress().substring(1))); 
        } 
      });
      summaryP.add(hl);
    }
    else summaryP.add(new JLabel(addr.getAddress().substring(1)));

    summaryP.add(new JLabel("Originator"));
    if (env.isServerStore()) 
    {
      HyperLink hl = new HyperLink(msg.getOriginator());
      hl.addActionListener(new ActionListener() 
      { 
        public void actionPerformed(ActionEvent e) 
        { 
          genv.showObject(new ClientUI(genv, msg.getOriginator())); 
        } 
      });
      summaryP.add(hl);
    }
    else summaryP.add(new JLabel(msg.getOriginator()));

    summaryP.add(new JLabel("Status"));
    String curState = MessageStateHelper.stateToString(msg.getStatus());
    stateField = new JLabel(curState);
    summaryP.add(stateField);

    summaryP.add(new JLabel("Status time"));
    java.util.Date statusTime = msg.getStatusTime();
    timeField = new JLabel(statusTime == null ? "" : new java.sql.Timestamp(statusTime.getTime()).toString());
    summaryP.add(timeField);

    summaryP.add(new JLabel("Priority"));
    summaryP.add(new JLabel(new Integer(msg.getPriority()).toString()));

    summaryP.add(new JLabel("Expires"));
    java.util.Date expires = msg.getExpires();
    summaryP.add(new JLabel(expires == null ? "" : new java.sql.Timestamp(expires.getTime()).toString()));

    // kind 2 is a text message
    summaryP.add(new JLabel("Content"));
    summaryP.add(new JLabel(msg.getKind() == QAMessageFactory.TEXT_MESSAGE ? "Text" : "Binary"));

    summaryP.add(new JLabel("Content size"));
    summaryP.add(new JLabel(new Integer(msg.getContentSize()).toString()));

    // Eleven label/value pairs are added above, hence 11 rows by 2 columns. Adding or removing a
    // pair requires changing this count to match.
    welredex.common.util.SpringUtilities.makeCompactGrid(summaryP, 11, 2, 5, 5, 5, 5);

    add("Summary", summaryP);
  }

  
  private void initProperties()
  {
    // The table works on an array snapshot of the map entries taken at this point, so later
    // changes to props do not reach it.
    JTable propsT = new JTable(new PropertiesTableModel(props.entrySet().toArray()));
    JScrollPane csp = new JScrollPane(propsT); 
    add("Properties", csp);
  }

  private void initContent()
  {
    try
    {
      JTextArea content = new JTextArea();
      content.setEditable(false);
      byte[] contentBt = msg.getContent();
      // The tab is added even when there is no content or no converted message; in that case it
      // shows an empty read-only area.
      if (contentBt != null && contentBt.length != 0 && qmsg != null)
      {
        if (msg.getKind() == QAMessageFactory.TEXT_MESSAGE)
        {
          content.setLineWrap(true);
          content.setText(((QATextMessage) qmsg).getText());
        }
        else
        {
          QABinaryMessage qbm = (QABinaryMessage) qmsg;
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          byte[] readBuf = new byte[256];
          int readBytes = qbm.readBytes(readBuf);
          while (readBytes != -1)
          {
            baos.write(readBuf);
            readBytes = qbm.readBytes(readBuf);
          }
          StringBuffer strBuf = new StringBuffer();
          // Only the first contentBt.length bytes of the collected output are formatted. The
          // fixed-width font keeps the hex columns aligned.
          StringUtils.bytesToHexString(strBuf, baos.toByteArray(), 0, contentBt.length, 16);
          content.setFont(new Font("Courier", Font.PLAIN, 12));
          content.setText(strBuf.toString());
        }
      }
      JScrollPane contentSp = new JScrollPane(content);
      // If reading the content throws, the error is logged and this tab is never added, so History
      // becomes the third tab.
      add("Content", contentSp);
    }
    catch (QAMessageException e) { env.getLogger().error(e); }
    catch (IOException e) { env.getLogger().error(e); }
  }

  private void initHistory()
  {
    // The delivery history comes from a DeliveriesUI built for this message's ID.
    add("History", new DeliveriesUI(genv, msg.getMsgId()));
  }


  /**
   * Read-only two-column view over the property entries. Rows follow the array order, which is
   * name order from the TreeMap.
   */
  class PropertiesTableModel extends AbstractTableModel
  {
    final String[] colNames = {"Name", "Value"};
    private Object[] props;

    public PropertiesTableModel(Object[] props) { this.props = props; }

    public String getColumnName(int column) { return colNames[column]; } 

    /**
     * Both columns are declared as String; any index other than 0 or 1 gives null.
     */
    public Class getColumnClass(int column)
    {
      if (column == 0) return String.class;
      else if (column == 1) return String.class;
      return null;
    }

    public int getRowCount() { return props == null ? 0 : props.length; }
    public int getColumnCount() { return colNames.length; }
    public Object getValueAt(int rowIndex, int columnIndex) 
    {
      // Each row is a Map.Entry: column 0 gives the property name, column 1 its value, and any
      // other column an empty string.
      Map.Entry propEnt = (Map.Entry) props[rowIndex];
      if (columnIndex == 0) return propEnt.getKey();
      else if (columnIndex == 1) return propEnt.getValue();

      return "";
      
    }

  }
}
