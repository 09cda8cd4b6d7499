/*
 * A Swing panel lists the stored messages that match a search condition in a sortable table, and
 * offers actions to refresh, export, forward, pause, resume, cancel and delete the selected ones.
 * The constructor turns the condition into an SQL fragment, loads the matching messages into the
 * msgs vector, builds the table and its actions, and then listens for change events from the
 * message and delivery repositories so the list reloads itself. The table model reads straight
 * from msgs, and the actions map selected view rows through the sorter to indices in msgs. Bulk
 * operations set pauseRefresh so that change events raised by their own writes do not reload msgs
 * while they still hold row indices.
 */
package welredex.message.admin;

import welredex.common.HyperLink;
import welredex.common.HyperLinkTableCellRenderer;
import welredex.common.StringUtils;
import welredex.common.util.TableSorter;
import welredex.message.MessageBean;
import welredex.message.MessageResources;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactory;
import welredex.message.qarepository.QAMessageHelper;
import welredex.message.repository.DeliveryRepository;
import welredex.message.repository.MessageBeanRepository;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.MessageState;
import welredex.message.repository.MessageStateHelper;
import welredex.message.repository.NonTransactedMessageRepositoryImpl;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.message.rules.ConditionParser;
import welredex.message.rules.ExpressionNode;
import welredex.message.rules.Parser;
import welredex.message.rules.SQLExpressionNodeUnparser;
import welredex.message.server.ServerConfigProperties;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.bean.BeanRepository;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.Writer;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Random;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

//-------------------------------------------------------------------------
/**
 * The Messages UI
 *
 */
public class MessagesUI extends JPanel
                        implements MessageResources.Keys,
                                   MessageState,
                                   Exporter,
                                   ActionsAssociation,
                                   RepositoryConfigProperties,
                                   ServerConfigProperties,
                                   AdminParameters
{
  // ---- Fields ---------------------------------------------------------
  private GUIEnvironment genv;
  /**
   * Taken from genv; supplies the repositories, the logger and the server-store flag that switches
   * several code paths below.
   */
  private MessageEnvironment env;
  private String srchCondition;
  private Object [] srchParams;
  /**
   * SQL form of srchCondition: an empty string means no filter, while null means the condition
   * failed to parse, and refreshData then shows an empty list.
   */
  private String sqlCondition;
  /**
   * Property names the condition refers to, filled by the SQL unparser; refreshData uses them only
   * in a server store, and only when the set is non-empty.
   */
  private HashSet conditionPropRefs;
  private DeliveryRepository deliveryRepos;
  private MessageBeanRepository msgRepos;
  private NonTransactedMessageRepositoryImpl repos;
  /**
   * While true, the repository change listener skips reloading, so a loop that holds model indices
   * into msgs is not disturbed by events its own writes cause.
   */
  private boolean pauseRefresh = false;

  private JTable table;
  private TableSorter sorter;
  private MessagesTableModel tableModel;

  /**
   * Current rows in model order; refreshData replaces the whole vector rather than editing it,
   * while cancel and delete edit it in place.
   */
  private Vector msgs;
  /**
   * Holds Action and JSeparator entries; their order here is the order of the popup menu built in
   * initPopups.
   */
  private Vector actions = new Vector();
  /**
   * Lets anonymous inner classes pass the panel itself to the exporter and to dialogs.
   */
  private MessagesUI thiz = this;
  private Action cancelAction;
  private Action deleteAction;
  private Action pauseAction;
  private Action resumeAction;
  /**
   * Source of the random message IDs given to messages forwarded in bulk.
   */
  private Random rnd = new Random();

  // ---- Table column descriptions --------------------------------------
  private static final int SEQNO_COL = 0;
  /**
   * Column indices; they must match the order of colNames in MessagesTableModel, which they index
   * directly.
   */
  private static final int MSGID_COL = 1;
  private static final int ADDR_COL = 2;
  private static final int CLIENT_COL = 3;
  private static final int ORIG_COL = 4;
  private static final int STATUS_COL = 5;
  private static final int STATUS_TIME_COL = 6;
  private static final int PRIORITY_COL = 7;
  private static final int EXPIRES_COL = 8;
  private static final int CONTENT_COL = 9;
  private static final int SIZE_COL = 10;

  // ---- Constructors ---------------------------------------------------
  // ---------------------------------------------------------------------
  /**
   * MessagesUI
   *
   */
  MessagesUI(GUIEnvironment genv,
             String srchCondition,
             Object [] srchParams) throws ObjectRepositoryException
  {
    this.genv = genv;
    this.env = genv.getMessageEnvironment();
    this.srchCondition = srchCondition;
    this.srchParams = srchParams;

    // Must run before refreshData, which reads sqlCondition and conditionPropRefs.
    prepareSearchCondition();

    deliveryRepos =
      env.getDeliveryRepository();

    msgRepos =
      env.getMessageRepository();

    // Used only by forwardMessages to add the rebuilt messages.
    repos =
      new NonTransactedMessageRepositoryImpl(genv, msgRepos, true);

    // Runs before init so msgs is set before the table model is first asked for rows.
    refreshData();
    init();
    // The selection listener added in init refers to the action fields set here; that is harmless
    // because it fires only on a later user selection.
    initActions();

    // One listener serves both repositories: any change reloads msgs and tells the table that all
    // its data changed.
    BeanRepository.ChangeListener listener =
      new BeanRepository.ChangeListener() {
        public void repositoryChange(BeanRepository.ChangeEvent evt)
        {
          if (!pauseRefresh)
          {
            refreshData();
            tableModel.fireTableDataChanged();
          }
        }
      };

    // Registered last, so no reload can be triggered before the table and actions exist.
    msgRepos.addChangeListener(listener);
    deliveryRepos.addChangeListener(listener);
  }

  // ---- Methods --------------------------------------------------------
  // ---------------------------------------------------------------------
  /**
   * getActions
   *
   */
  public Vector getActions()
  {
    return actions;
  }

  // ---------------------------------------------------------------------
  /**
   * export
   *
   */
  public void export(Writer writer) throws IOException
  {
    // Writes only the currently selected rows as indented XML; an empty selection gives an empty
    // messages element.
    try
    {
      StreamResult sr = new StreamResult(writer);
      SAXTransformerFactory tf =
        (SAXTransformerFactory) SAXTransformerFactory.newInstance();
      TransformerHandler th = tf.newTransformerHandler();
      th.getTransformer().setOutputProperty(OutputKeys.INDENT, "yes");
      th.setResult(sr);

      th.startDocument();
      AttributesImpl attrs = new AttributesImpl();

      th.startElement("", "", "messages", attrs);
      
      int [] rowsA = table.getSelectedRows();
      for (int i = 0; i < rowsA.length; i++)
      {
        // Selected rows are view rows; they go through the sorter to find the message in msgs.
        MessageBean msg =
          getMessage(sorter.modelIndex(rowsA[i]));

        th.startElement("", "", "message", attrs);

        th.startElement("", "", "seqno", attrs);
        char [] ch = ("" + msg.getSeqNo()).toCharArray();
        th.characters(ch, 0, ch.length);
        th.endElement("", "", "seqno");

        th.startElement("", "", "id", attrs);
        // A null field yields an empty element rather than a missing one, so every message element
        // has the same children.
        if (msg.getMsgId() != null)
        {
          ch = msg.getMsgId().toCharArray();
          th.characters(ch, 0, ch.length);
        }
        th.endElement("", "", "id");

        th.startElement("", "", "address", attrs);
        if (msg.getAddress() != null)
        {
          ch = msg.getAddress().toCharArray();
          th.characters(ch, 0, ch.length);
        }
        th.endElement("", "", "address");

        th.startElement("", "", "originator", attrs);
        if (msg.getOriginator() != null)
        {
          ch = msg.getOriginator().toCharArray();
          th.characters(ch, 0, ch.length);
        }
        th.endElement("", "", "originator");

        th.startElement("", "", "status", attrs);
        ch = ("" + msg.getStatus()).toCharArray();
        th.characters(ch, 0, ch.length);
        th.endElement("", "", "status");

        th.startElement("", "", "time", attrs);
        if (msg.getStatusTime() != null)
        {
          ch = (msg.getStatusTime().toString()).toCharArray();
          th.characters(ch, 0, ch.length);
        }
        th.endElement("", "", "time");

        th.startElement("", "", "priority", attrs);
        ch = ("" + msg.getPriority()).toCharArray();
        th.characters(ch, 0, ch.length);
        th.endElement("", "", "priority");

        th.startElement("", "", "expires", attrs);
        if (msg.getExpires() != null)
        {
          ch = (msg.getExpires().toString()).toCharArray();
          th.characters(ch, 0, ch.length);
        }
        th.endElement("", "", "expires");

        th.startElement("", "", "contentClass", attrs);
        ch = (msg.getKind() == QAMessageFactory.TEXT_MESSAGE ? "Text" : "Binary").toCharArray();
        th.characters(ch, 0, ch.length);
        th.endElement("", "", "contentClass");

        th.startElement("", "", "contentSize", attrs);
        ch = ("" + msg.getContentSize()).toCharArray();
        th.characters(ch, 0, ch.length);
        th.endElement("", "", "contentSize");

        th.startElement("", "", "content", attrs);
        byte [] xch = msg.getContent();
        if (xch != null)
        {
          // Text content is decoded with the platform default charset; other kinds are written as
          // hex text from StringUtils.
          if (msg.getKind() == QAMessageFactory.TEXT_MESSAGE)
          {
            ch = new String(xch).toCharArray();
            th.characters(ch, 0, ch.length);
          }
          else
          {
            StringBuffer sb = new StringBuffer();
            StringUtils.bytesToHexString(sb, xch, 0, xch.length, 16);
            ch = sb.toString().toCharArray();
            th.characters(ch, 0, ch.length);
          }
        }
        th.endElement("", "", "content");

        th.endElement("", "", "message");
      }

      th.endElement("", "", "messages");
      th.endDocument();
    }
    catch (TransformerConfigurationException tce)
    {
      throw new IOException(tce.getMessage());
    }
    catch (SAXException se)
    {
      throw new IOException(se.getMessage());
    }
  }

  // ---- Private methods ------------------------------------------------
  // ---------------------------------------------------------------------
  /**
   * initActions
   *
   */
  private void initActions()
  {
    AbstractAction refreshAction = new AbstractAction("Refresh messages")
    {
      public void actionPerformed(ActionEvent evt)
      {
        refreshData();
        tableModel.fireTableDataChanged();
      }
    };
    actions.add(refreshAction);

    AbstractAction exportAction = new AbstractAction("Export")
    {
      public void actionPerformed(ActionEvent evt)
      {
        try
        {
          // StandardExporter calls back into export on this panel.
          StandardExporter.export(thiz);
        }
        catch (IOException ioe)
        {
          thiz.genv.getLogger().error(ioe);
        }
      }
    };
    actions.add(exportAction);

    AbstractAction forwardAction = new AbstractAction("Forward...")
    {
      public void actionPerformed(ActionEvent evt)
      {
        forwardMessages();
      }
    };
    actions.add(forwardAction);

    // Separators are kept in the same vector and turned into menu separators by initPopups.
    actions.add(new JSeparator());

    pauseAction = new AbstractAction("Pause")
    {
      public void actionPerformed(ActionEvent evt)
      {
        pauseMessages();
      }
    };
    // Starts disabled; the selection listener in init enables it once a row is selected, as it
    // does for resume, cancel and delete.
    pauseAction.setEnabled(false);
    actions.add(pauseAction);

    resumeAction = new AbstractAction("Resume")
    {
      public void actionPerformed(ActionEvent evt)
      {
        resumeMessages();
      }
    };
    resumeAction.setEnabled(false);
    actions.add(resumeAction);

    cancelAction = new AbstractAction("Cancel")
    {
      public void actionPerformed(ActionEvent evt)
      {
        cancelMessages();
      }
    };
    actions.add(new JSeparator());
    cancelAction.setEnabled(false);
    actions.add(cancelAction);

    deleteAction = new AbstractAction("Delete")
    {
      public void actionPerformed(ActionEvent evt)
      {
        deleteMessages();
      }
    };
    // Gives the Delete key as the shortcut for this action.
    deleteAction.putValue(AbstractAction.ACCELERATOR_KEY,
                          KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
    deleteAction.setEnabled(false);
    actions.add(deleteAction);
  }

  // ---------------------------------------------------------------------
  /**
   * prepareSearchCondition
   *
   */
  private void prepareSearchCondition()
  {
    // No condition means no filter: sqlCondition becomes an empty string and conditionPropRefs
    // stays unset.
    if (srchCondition == null || srchCondition.length() == 0)
    {
      sqlCondition = "";
      return;
    }

    try
    {
      // The condition is parsed into an expression tree, then unparsed into an SQL fragment
      // against the configured tables.
      ConditionParser cP = new ConditionParser();
      ExpressionNode eN =
        cP.parseCondition(srchCondition);

      Properties props = genv.getProperties();

      // Table and correlation names come from the GUI properties, with the shown defaults when
      // unset.
      String msgPropTable =
        props.getProperty("welredex.qa.db.repository.msgprop",
                          "ml_qa_repository_props");

      String msgCorrName =
        props.getProperty("welredex.qa.db.repository.messageCorrName",
                          "ml_qa_messages");

      String globalPropTable =
        props.getProperty("welredex.qa.db.repository.globalprop",
                          "ml_qa_global_props");

      // The server ID is passed only for a server store; a client store passes null.
      SQLExpressionNodeUnparser uP =
        new SQLExpressionNodeUnparser(msgPropTable,
                                      msgCorrName,
                                      globalPropTable,
                                      (env.isServerStore() ?
                                       env.getProperties().getProperty(
                                         "welredex.qa.server.id",
                                         "welredex.server") : null),
                                      props);

      sqlCondition = uP.unparse(eN);
      conditionPropRefs =
        uP.getPropertyReferences();
    }
    catch (Parser.ParserException pe)
    {
      // On a parse error sqlCondition keeps its previous value, which is null when called from the
      // constructor, so refreshData then shows no rows.
      env.getLogger().error(pe);
    }
  }

  // ---------------------------------------------------------------------
  /**
   * refreshData
   *
   */
  private void refreshData()
  {
    try
    {
      // A condition that failed to parse gives an empty list instead of an unfiltered one.
      if (sqlCondition == null)
      {
        msgs = new Vector();
        return;
      }

      // -- If the environment is a server store, materialize the
      //    referenced properties
      if (env.isServerStore() &&
          conditionPropRefs != null &&
          conditionPropRefs.size() > 0)
      {
        // The messages come from the light repository, and each is given the referenced property
        // names before the main query runs.
        MessageBean [] beans =
          env.getLightMessageRepository().getByCondition(
            null, null, null, -1);

        if (beans != null)
        {
          for (int i = 0; i < beans.length; i++)
          {
            env.getMessagePropertyRepository().add(
              beans[i], conditionPropRefs, null);
          }
        }
      }

      MessageBean [] allMessages = null;

      // Rows come back with the highest priority first, and ties are broken by ascending sequence
      // number; this is the model order under the sorter.
      String [] orderBy = new String [] {
        "priority desc",
        "seqno"
      };

      allMessages = msgRepos.getByCondition(
        sqlCondition,
        srchParams,
        orderBy,
        -1);

      // A null result is treated as no messages, so msgs is never null after a refresh.
      if (allMessages == null)
        allMessages = new MessageBean [0];
      msgs = new Vector(Arrays.asList(allMessages));
    }
    catch (ObjectRepositoryException ore)
    {
      // On a repository error the table is emptied and the error is only logged.
      msgs = new Vector();
      env.getLogger().error(ore);
    }
  } 

  // ---------------------------------------------------------------------
  /**
   * forwardMessages
   *
   */
  private void forwardMessages()
  {
    int [] rowsA = table.getSelectedRows();
    // Nothing selected means nothing to forward.
    if (rowsA == null || rowsA.length == 0)
      return;

    // A single message opens the new-message dialog filled from that message, with the server ID
    // as the third argument.
    if (rowsA.length == 1)
    {
      MessageBean msg =
        getMessage(sorter.modelIndex(rowsA[0]));

      try
      {
        NewMessageDialog nmd =
          new NewMessageDialog(
            null,
            genv,
            genv.getProperties().getProperty(
              "welredex.qa.server.id", "welredex.server"),
            msg);
        nmd.setSize(450, 300);
        nmd.setLocationRelativeTo(null);
        nmd.show();
      }
      catch (ObjectRepositoryException ore)
      {
        genv.getLogger().error(ore);
      }
    }
    else
    {
      // Several messages are all sent to one address typed by the user.
      String val =
        JOptionPane.showInputDialog(this,
                                    "Enter the forwarding address of these messages",
                                    "Forward messages",
                                    JOptionPane.QUESTION_MESSAGE);
      // Cancelling the dialog or entering nothing aborts the forward.
      if (val == null || val.length() == 0)
        return;

      QAAddress fwdAddr = QAAddress.unflatten(val);

      // each add reloads the list: read the selected messages first
      MessageBean [] sel = new MessageBean[rowsA.length];
      for (int i = 0; i < rowsA.length; i++)
        sel[i] = getMessage(sorter.modelIndex(rowsA[i]));

      try
      {
        for (int i = 0; i < rowsA.length; i++)
        {
          MessageBean msg = sel[i];

          QAMessage temp =
            QAMessageHelper.toMessage(msg);
          // Each copy gets a fresh ID of "ID:" and two random longs in hex; for example 255 and 16
          // give "ID:ff10", and the length varies because toHexString drops leading zeros.
          temp.setMessageID("ID:" +
            Long.toHexString(rnd.nextLong()) +
            Long.toHexString(rnd.nextLong()));
          QAAddress toAddr = fwdAddr;
          // If the typed address has no native part, the new address keeps the original message's
          // native address and takes only the address part from the input.
          if (fwdAddr.getNativeAddress() == null)
          {
            QAAddress oldAddr =
              temp.getAddress();
            toAddr =
              new QAAddress(fwdAddr.getAddress(), oldAddr.getNativeAddress());
          }
          temp.setAddress(toAddr);

          msg =
            QAMessageHelper.fromMessage(0, temp);

          // The forwarded copy's originator is replaced by the configured server ID, defaulting to
          // welredex.server.
          msg.setOriginator(genv.getProperties().getProperty(
            "welredex.qa.server.id", "welredex.server"));
          
          repos.add(msg);
        }
      }
      catch (QAMessageException qme)
      {
        genv.getLogger().error(qme);
      }
      catch (ObjectRepositoryException ore)
      {
        genv.getLogger().error(
          "Problem sending messages: " + ore.getMessage(), ore);
      }

    }
  }

  // ---------------------------------------------------------------------
  /**
   * pauseMessages
   *
   */
  private void pauseMessages()
  {
    int [] rowsA = table.getSelectedRows();

    // Suppresses reloads so each selected row still maps to the same message in msgs while the
    // loop runs.
    pauseRefresh = true;
    for (int i = 0; i < rowsA.length; i++)
    {
      MessageBean msg = getMessage(sorter.modelIndex(rowsA[i]));
      try
      {
        deliveryRepos.pause(msg.getMsgId());
      }
      catch (ObjectRepositoryException ore)
      {
        genv.getLogger().error(ore);
        // Stops at the first failure; later selected messages are left as they were.
        break;
      }
    }
    pauseRefresh = false;
  }

  // ---------------------------------------------------------------------
  /**
   * resumeMessages
   *
   */
  private void resumeMessages()
  {
    pauseRefresh = true;
    int [] rowsA = table.getSelectedRows();
      for (int i = 0; i < rowsA.length; i++)
    {
      MessageBean msg =
        getMessage(sorter.modelIndex(rowsA[i]));
      try
      {
        // Resumes by message ID, and as in pauseMessages the first failure stops the loop.
        deliveryRepos.resume(msg.getMsgId());
      }
      catch (ObjectRepositoryException ore)
      {
        genv.getLogger().error(ore);
        break;
      }
    }
    pauseRefresh = false;
  }

  // ---------------------------------------------------------------------
  /**
   * cancelMessages
   *
   */
  private void cancelMessages()
  {
    int [] rowsA = table.getSelectedRows();
      // First pass: if any selected message is already in a final state, the whole cancel is
      // refused before anything changes.
      for (int i = 0; i < rowsA.length; i++)
    {
      MessageBean msg =
        getMessage(sorter.modelIndex(rowsA[i]));

      if (msg.getStatus() >= STATUS_FINAL)
      {
        JOptionPane.showMessageDialog(
          this,
          "A message in a final state cannot be cancelled",
          "Cancel error",
          JOptionPane.ERROR_MESSAGE);

        return;
      }
    }

    pauseRefresh = true;
    for (int i = 0; i < rowsA.length; i++)
    {
      int idx = sorter.modelIndex(rowsA[i]);
      MessageBean msg = getMessage(idx);

      // Checked again per message before the update, which skips any message not below the
      // final-state bound.
      if (msg.getStatus() < STATUS_FINAL)
      {
        try
        {
          // a client store has no light repository
          (env.isServerStore() ? env.getLightMessageRepository() : msgRepos).updateState(
            msg, STATUS_CANCELLED);
          // The bean in msgs is updated in place so the row shows the cancelled state and the
          // current time without a reload.
          msg.setStatus(STATUS_CANCELLED);
          msg.setStatusTime(new Date());
          // Uses the model index, since the event goes to the unsorted model.
          tableModel.fireTableRowsUpdated(idx, idx);
        }
        catch (ObjectRepositoryException ore)
        {
          genv.getLogger().error(ore);
          break;
        }
      }
    }
    pauseRefresh = false;
  }

  // ---------------------------------------------------------------------
  /**
   * deleteMessages
   *
   */
  private void deleteMessages()
  {
    int [] rowsA = table.getSelectedRows();
    MessageBean msg;

    // Zero rows do nothing; one row and several rows take different paths.
    switch (rowsA.length)
    {
      case 0:
        break;

      case 1:
      {
        // Asks for confirmation only when shouldDelete's setting demands it.
        if (!shouldDelete())
          return;

        int idx = sorter.modelIndex(rowsA[0]);
        msg = getMessage(idx);
        pauseRefresh = true;
        try
        {
          // Order matters: the repository removal comes first, so msgs and the table change only
          // if it succeeds.
          msgRepos.remove(msg);
          msgs.remove(idx);
          tableModel.fireTableRowsDeleted(idx, idx);
        }
        catch (ObjectRepositoryException ore)
        {
          genv.getLogger().error(ore);
        }
        pauseRefresh = false;
      }
      break;

      default:
      {
        if (!shouldDelete())
          return;

        // -- First remove from the message repository,
        //    then adjust the table...
        TreeSet t = new TreeSet();
        Integer key;
        pauseRefresh = true;
        // Removes from the repository first and collects the model indices of those that succeeded
        // in a sorted set.
        for (int i = 0; i < rowsA.length; i++)
        {
          int idx = sorter.modelIndex(rowsA[i]);
          msg = getMessage(idx);
          try
          {
            msgRepos.remove(msg);
            t.add(new Integer(idx));
          }
          catch (ObjectRepositoryException ore)
          {
            genv.getLogger().error(ore);
            // On failure the rest are skipped; only the messages already removed are taken off the
            // table.
            break;
          }
        }

        // Indices are removed from the highest down: with rows 2 and 5, removing 2 first would
        // shift the message at 5 to 4, so 5 goes first and 2 stays valid.
        while (!t.isEmpty())
        {
          int idx = ((Integer) t.last()).intValue(); // last because we're removing
          key = new Integer(idx);
          msgs.remove(idx);
          t.remove(key);
          tableModel.fireTableRowsDeleted(idx, idx);
        }

        pauseRefresh = false;
      }
      break;
    }
  }

  // --------------------------------------------------------------------
  /**
   * shouldDelete
   *
   */
  private boolean shouldDelete()
  {
    String prompt =
      genv.getProperties().getProperty(
        "promptBeforeDeleting", Boolean.FALSE.toString());
    // The prompt appears only if promptBeforeDeleting reads "true" in any case; unset, it defaults
    // to false and deletion goes ahead without asking.
    if (new Boolean(prompt).equals(Boolean.TRUE))
    {
      int i = JOptionPane.showConfirmDialog(
        thiz,
        "Do you want to delete this message?",
        "Delete Message",
        JOptionPane.YES_NO_OPTION,
        JOptionPane.QUESTION_MESSAGE);

      // Any answer other than Yes, including closing the dialog, cancels the delete.
      if (i != JOptionPane.YES_OPTION)
        return false;
    }

    return true;
  }

  // ---------------------------------------------------------------------
  /**
   * showObject
   *
   */
  private void showObject(Object obj)
  {
    // Clearing the selection and disabling the row actions keeps them from acting on rows while
    // another view is shown.
    table.clearSelection();
    cancelAction.setEnabled(false);
    deleteAction.setEnabled(false);
    pauseAction.setEnabled(false);
    resumeAction.setEnabled(false);
    genv.showObject(obj);
  }

  // ---------------------------------------------------------------------
  /**
   * getMessage
   *
   */
  private MessageBean getMessage(int row)
  {
    // Takes a model index; callers holding view rows map them through sorter.modelIndex first.
    return (MessageBean) msgs.get(row);
  }

  // ---------------------------------------------------------------------
  /**
   * init
   *
   */
  private void init()
  {
    // One-cell grid so the scrolled table fills the whole panel.
    setLayout(new GridLayout(1,1));
    tableModel = new MessagesTableModel();
    // The JTable shows the sorter, which wraps the model, so view rows and model rows can differ.
    sorter = new TableSorter(tableModel);
    table = new JTable(sorter);
    sorter.setTableHeader(table.getTableHeader());

    table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

    // The message ID column is drawn as a link, and editing it opens a view of that message.
    TableColumn col = table.getColumnModel().getColumn(MSGID_COL);
    col.setCellRenderer(new HyperLinkTableCellRenderer());
    col.setCellEditor(new HyperLinkCellEditor() {
      protected Component getGUIComponent(MessageBean msg) {
        return new MessageUI(genv, msg);
      }
    });

    // Originator and client links are added only in a server store, matching the editable columns
    // in isCellEditable.
    if (env.isServerStore())
    {
      col = table.getColumnModel().getColumn(ORIG_COL);
      col.setCellRenderer(new HyperLinkTableCellRenderer());
      col.setCellEditor(new HyperLinkCellEditor() {
        protected Component getGUIComponent(MessageBean msg) {
          return new ClientUI(genv, msg.getOriginator());
        }
      });
  
      col = table.getColumnModel().getColumn(CLIENT_COL);
      col.setCellRenderer(new HyperLinkTableCellRenderer());
      col.setCellEditor(new HyperLinkCellEditor() {
        protected Component getGUIComponent(MessageBean msg) {
          // The client shown is the address part of the unflattened address without its first
          // character, the same value the client column displays.
          QAAddress qa = QAAddress.unflatten(msg.getAddress());
          return new ClientUI(
            genv, qa.getAddress().substring(1));
        }
      });
    }

    table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent evt) {
        // Ignores intermediate events while a selection is still being dragged.
        if (evt.getValueIsAdjusting())
          return;

        // Any selected row enables all four row actions; no selection disables them.
        if (table.getSelectedRow() >= 0) {
          cancelAction.setEnabled(true);
          deleteAction.setEnabled(true);
          pauseAction.setEnabled(true);
          resumeAction.setEnabled(true);
        } else {
          cancelAction.setEnabled(false);
          deleteAction.setEnabled(false);
          pauseAction.setEnabled(false);
          resumeAction.setEnabled(false);
        }
      }
    });
                                                                                                                                             
    add(new JScrollPane(table));

    // Needs the table built here, so it runs last.
    initPopups();
  }

  // ---------------------------------------------------------------------
  /**
   * initPopups
   *
   */
  private void initPopups()
  {
    table.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent evt) {
        // The menu is built on each trigger from the current actions vector and shown at the mouse
        // position.
        if (evt.isPopupTrigger())
        {
          JMenu menu = new JMenu();
          Iterator it = actions.iterator();
          while (it.hasNext())
          {
            Object obj = it.next();
            if (obj instanceof Action)
              menu.add((Action) obj);
            else if (obj instanceof JSeparator)
              menu.addSeparator();
          }
          menu.getPopupMenu().show(evt.getComponent(), evt.getX(), evt.getY());
        }
      }
    });
  }

  // ---- Member Classes -------------------------------------------------
  // ---------------------------------------------------------------------
  /**
   * The Messages Table Model
   *
   */
  class MessagesTableModel extends AbstractTableModel
  {
    /**
     * Order must match the column index constants.
     */
    final String [] colNames = new String []
    {
      "Sequence #",
      "Message ID",
      "Address",
      "Client",
      "Originator",
      "Status",
      "Status time",
      "Priority",
      "Expires",
      "Content",
      "Content size"
    };

    // ---- Constructors -------------------------------------------------
    // -------------------------------------------------------------------
    /**
     * MessagesTableModel
     *
     */
    public MessagesTableModel()
    {
    }

    // ---- Methods ------------------------------------------------------
    // -------------------------------------------------------------------
    /**
     * getColumnName
     *
     */
    public String getColumnName(int col)
    {
      return colNames[col];
    }

    // -------------------------------------------------------------------
    /**
     * getColumnClass
     *
     */
    public Class getColumnClass(int col)
    {
      // Sequence number, priority and content size report Integer; all other known columns report
      // String.
      if (col == SEQNO_COL)
        return Integer.class;
      else if (col == MSGID_COL)
        return String.class;
      else if (col == ADDR_COL)
        return String.class;
      else if (col == CLIENT_COL)
        return String.class;
      else if (col == ORIG_COL)
        return String.class;
      else if (col == STATUS_COL)
        return String.class;
      else if (col == STATUS_TIME_COL)
        return String.class;
      else if (col == PRIORITY_COL)
        return Integer.class;
      else if (col == EXPIRES_COL)
        return String.class;
      else if (col == CONTENT_COL)
        return String.class;
      else if (col == SIZE_COL)
        return Integer.class;

      // Reached only for a column index outside the known range.
      return null;
    }

    // -------------------------------------------------------------------
    /**
     * isCellEditable
     *
     */
    public boolean isCellEditable(int row,
                                  int col)
    {
      // Exactly the columns given hyperlink editors are editable, so starting an edit there is
      // what opens the linked view.
      if (env.isServerStore())
        return (col == MSGID_COL || col == CLIENT_COL || col == ORIG_COL);
      else
        return (col == MSGID_COL);
    }

    // -------------------------------------------------------------------
    /**
     * getRowCount
     *
     */
    public int getRowCount()
    {
      // Follows msgs, so after msgs is replaced the model must fire a change event, as the refresh
      // paths do.
      return msgs.size();
    }

    // -------------------------------------------------------------------
    /**
     * getColumnCount
     *
     */
    public int getColumnCount()
    {
      return colNames.length;
    }

    // -------------------------------------------------------------------
    /**
     * getValueAt
     *
     */
    public Object getValueAt(int row, int col)
    {
      // Row is a model index into msgs.
      MessageBean msg =
        getMessage(row);

      if (col == SEQNO_COL)
        return new Integer(msg.getSeqNo());
      else if (col == MSGID_COL)
        return msg.getMsgId();
      else if (col == ADDR_COL)
      {
        QAAddress qaA =
          QAAddress.unflatten(msg.getAddress());
        // The address column shows the native part of the unflattened address.
        return qaA.getNativeAddress();
      }
      else if (col == CLIENT_COL)
      {
        QAAddress qaA =
          QAAddress.unflatten(msg.getAddress());
        return qaA.getAddress().substring(1);
      }
      else if (col == ORIG_COL)
        return msg.getOriginator();
      else if (col == STATUS_COL)
        return MessageStateHelper.stateToString(
          msg.getStatus());
      else if (col == STATUS_TIME_COL)
      {
        Date d = msg.getStatusTime();
        if (d == null)
          return "";
        // Dates are shown in Timestamp form, for example 2000-01-02 03:04:05.0; a missing date
        // shows as an empty string.
        return new Timestamp(d.getTime()).toString();
      }
      else if (col == PRIORITY_COL)
        return new Integer(msg.getPriority());
      else if (col == EXPIRES_COL)
      {
        Date d = msg.getExpires();
        if (d == null)
          return "";
        return new Timestamp(d.getTime()).toString();
      }
      else if (col == CONTENT_COL)
        return msg.getKind() == QAMessageFactory.TEXT_MESSAGE ? "Text" : "Binary";
      else if (col == SIZE_COL)
        return new Integer(msg.getContentSize());

      // Unknown column indices return an empty string.
      return "";
    }
  }

  // ---------------------------------------------------------------------
  /**
   * Hyper link cell editor
   *
   */
  abstract class HyperLinkCellEditor extends AbstractCellEditor
                                     implements TableCellEditor
  {
    /**
     * Replaced on every edit; it holds the link for the cell being edited.
     */
    private HyperLink comp;

    // ---- Methods ------------------------------------------------------
    // -------------------------------------------------------------------
    /**
     * getCellEditorValue
     *
     */
    public Object getCellEditorValue()
    {
      // Returns the link text; MessagesTableModel does not override setValueAt, so finishing an
      // edit changes no data.
      return comp.getText();
    }

    // -------------------------------------------------------------------
    /**
     * getTableCellEditorComponent
     *
     */
    public Component getTableCellEditorComponent(
      JTable table, Object value, boolean isSelected, int row, int col)
    {
      // The row passed in is a view row, so it is mapped through the sorter before looking up the
      // message.
      MessageBean msg =
        getMessage(sorter.modelIndex(row));

      // The subclass builds the linked view; showObject displays it and clears the selection and
      // row actions.
      Component guiComp = getGUIComponent(msg);
      showObject(guiComp);
      // The editor component is a link showing the cell's current value.
      comp = new HyperLink(value.toString());

      return comp;
    }

    // -------------------------------------------------------------------
    /**
     * getGUIComponent
     *
     */
    protected abstract Component getGUIComponent(MessageBean msg);
  }
}
