package welredex.message.qarepository;

import welredex.message.MessageBean;
import welredex.message.MessageProperties;
import welredex.message.msg.BytesMessageMA;
import welredex.message.msg.MessageException;
import welredex.message.msg.MessageMA;
import welredex.message.msg.TextMessageMA;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QABinaryMessage;
import welredex.message.qa.QAMessage;
import welredex.message.qa.QAMessageException;
import welredex.message.qa.QAMessageFactory;
import welredex.message.qa.QATextMessage;
import welredex.message.repository.FlattenPrimitiveException;
import welredex.message.repository.FlattenPrimitiveHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.Date;
import java.util.Enumeration;
import java.util.Set;

/**
 * This is a set of helper methods to flatten a QAMessage into
 * a MessageBean, and then to reconsitute it.
 */
public class QAMessageHelper
extends FlattenPrimitiveHelper
implements MessageProperties {

  /**
   * Take all the properties (omitting the message originator) together
   * with the in-reply-to ID and the reply-to address and flatten them
   * into a byte array, which can then be stored in a MessageBean.
   *
   * @param msg the Message object
   * @return the properties as a byte array
   */
  private static byte[] flattenProperties(QAMessage msg) throws QAMessageException {
    DataOutputStream    dos;

    try {
      ByteArrayOutputStream boas = new ByteArrayOutputStream();
      dos = new DataOutputStream(boas);
      Enumeration names = msg.getPropertyNames();
      while (names.hasMoreElements()) {
        String name = (String)names.nextElement();
        // Global ID for message
        if (name.equals("ias_Originator"))
          continue;
        dos.writeUTF(name);

        Object property = msg.getObjectProperty(name);
        flattenObject(property, dos);
      }

      String id;
      if ((id = msg.getInReplyToID()) != null) {
        dos.writeUTF("QAInReplyToID");
        flattenObject(id, dos);
      }

      QAAddress replyTo;
      if ((replyTo = msg.getReplyToAddress()) != null) {
        dos.writeUTF("QAReplyToAddress");
        flattenObject("Q" + replyTo.toString(), dos);
      }

      dos.flush();
      boas.flush();

      return boas.toByteArray();
    }
    catch (java.io.IOException e) {
      throw new QAMessageException(DB_MSG_FLATTEN_PROB.toString(e.getMessage()), e);
    } catch (FlattenPrimitiveException e) {
      throw new QAMessageException(DB_MSG_FLATTEN_PROB.toString(e.getMessage()), e);
    }
  }

  /**
   * Take a flattened-property byte array and restore it
   * to the provided QAMessage object.
   */
  public static void unflattenProperties(byte[] bytes, final QAMessage msg) throws QAMessageException {
    final QAMessageException[] failure = new QAMessageException[1];

    try {
      unflattenMappings(bytes, new AbstractMap() {
        public Set entrySet() { throw new UnsupportedOperationException(); }

        public Object put(Object key, Object value) {
          try {
            if ("QAInReplyToID".equals(key)) {
              msg.setInReplyToID(value.toString());
            }
            else if ("QAReplyToAddress".equals(key)) {
              msg.setReplyToAddress(QAAddress.unflatten(value.toString().substring(1)));
            }
            else {
              msg.setObjectProperty(key.toString(), value);
            }
          } catch (QAMessageException e) {
            if (failure[0] == null)
              failure[0] = e;
          }
          return value;
        }
      });
      if (failure[0] != null)
        throw failure[0];
    }
    catch (FlattenPrimitiveException e) {
      throw new QAMessageException(e.getMessage());
    }
  }

  /**
   * Take a QAMessage subytpe and add its content to the
   * provided MessageBean instance.
   *
   * @param m a QAMessage instance
   * @param mb the MessageBean to fill in
   * @param os the source output stream for the content bytes
   */
  private static void msgContentToBean(QAMessage m, MessageBean mb, ContentOutputStream os) throws QAMessageException {
    try {
      // Set message kind based on actual message type: 2 for text, 1 for bytes
      int kind;
      if (m instanceof QATextMessage)
        kind = QAMessageFactory.TEXT_MESSAGE;
      else if (m instanceof QABinaryMessage)
        kind = QAMessageFactory.BYTES_MESSAGE;
      else
        throw new IllegalArgumentException();

      mb.setKind(kind);

      // Every message type handled specially.
      switch (kind) {
        // Copy the contents of the BytesMessage,
        // which is a block of bytes.
        case QAMessageFactory.BYTES_MESSAGE:
          {
            // Set content size to content written to message (max size is Integer.MAX_VALUE),
            // or -1 if no content specified.
            QABinaryMessage bm = (QABinaryMessage)m;
            bm.reset();
            int contentSize = -1;
            byte[] buf = new byte[256];
            int len = bm.readBytes(buf, 256);
            if (len != -1) {
              if (os.beginContentWrite()) {
                contentSize = 0;
                do {
                  contentSize += len;
                  os.writeContent(buf, 0, len);
                  len = bm.readBytes(buf, 256);
                } while (len != -1);
                os.endContentWrite();
              }
            }
            mb.setContentSize(contentSize);
          }
          break;

        // Copy the contents of the TextMessage,
        // which is a String.
        case QAMessageFactory.TEXT_MESSAGE:
          {
            // Set content size to content written to message (max size is Integer.MAX_VALUE),
            // or -1 if no content specified.
            String str;
            if ((str = ((QATextMessage)m).getText()) == null)
              mb.setContentSize(-1);
            else {
              // This is needed to make sure that non-English, 16-bit
              // characters are encoded properly in the UTF8 string.
              byte[] bytes = str.getBytes("UTF8");
              if (bytes == null || !os.beginContentWrite())
                mb.setContentSize(-1);
              else {
                mb.setContentSize(bytes.length);
                os.writeContent(bytes, 0, bytes.length);
                os.endContentWrite();
              }
            }
          }
          break;

        default:
          throw new IllegalStateException();

      }
    }
    catch (java.io.IOException e) {
      MessageException me = new MessageException(DB_MSG_UNFLATTEN_PROB.toString(e.getMessage()));
      me.setLinkedException(e);
      throw me;
    }
  }

  /**
   * Convert a MessageBean to a new QAMessage implementation,
   * according to the kind of payload. Do not add any content.
   *
   * @param mb the source message bean
   * @return a QAMessage implementation with the proper payload type
   * @exception QAMessageException unable to instantiate a suitable
   * message
   */
  private static QAMessage beanToMsg(MessageBean mb) throws QAMessageException {
    QAMessage messageInst;

    // Create an instance of the proper payload type
    switch (mb.getKind()) {
      case QAMessageFactory.BYTES_MESSAGE:
        messageInst = new BytesMessageMA();
        break;
      case QAMessageFactory.TEXT_MESSAGE:
        messageInst = new TextMessageMA();
        break;
      default:
        throw new MessageException(MALFORMED_MSG.toString());
    }

    messageInst.setMessageBean(mb);
    return messageInst;
  }

  /**
   * Add a payload to an existing QAMessage instance,
   * based on a supplied MessageBean. This method assumes
   * that the message payload type has already been determined,
   * and the message is thus instantiated.
   *
   * @param mb the source message bean
   * @param m a pre-created QAMessage of the proper subtype
   */
  private static void beanToMsgContent(MessageBean mb, QAMessage m) throws QAMessageException {
    boolean compressed = false;
    if (m.propertyExists("ias_Compressed"))
      compressed = m.getBooleanProperty("ias_Compressed");
    try {
      switch (mb.getKind()) {
        case QAMessageFactory.BYTES_MESSAGE:
          {
            // Copy the content from the bean into the message.
            ContentInputStream s = (compressed ? new ZlibContentInputStream(mb) : new NoopContentInputStream(mb));

            QABinaryMessage blm = (QABinaryMessage)m;

            // If the length doesn't exist, then there is no message
            // contents, so leave the message empty.
            int contentSize = mb.getContentSize();
            if (contentSize == -1) {
              // Put the message into read mode.
              blm.reset();
            }
            // If there is a blob with no data, we should
            // create an "empty" message, rather than leave
            // the blob null. That ensures that the message
            // received at the target if of the correct type.
            else if (contentSize == 0) {
              blm.writeBytes(new byte[0], 0, 0);
              // Writing leaves the message in write mode,
              // so we must call reset().
              blm.reset();
            }
            // At this point, we know there is some content.
            else {
              byte[] buf = new byte[256];
              int len;
              if (s.beginContentRead()) {
                while ((len = s.readContent(buf, 0, 256)) > 0) {
                  blm.writeBytes(buf, 0, len);
                }
                s.endContentRead();
              }
              blm.reset();
            }
            break;
          }

        case QAMessageFactory.TEXT_MESSAGE:
          {
            // Add message contents to the TextMessage.
            ContentInputStream s = (compressed ? new ZlibContentInputStream(mb) : new NoopContentInputStream(mb));

            QATextMessage tm = (QATextMessage)m;

            // If the length doesn't exist, then there is no message
            // contents, so leave the message empty.
            int contentSize = mb.getContentSize();
            if (contentSize == -1) {
              // Nothing to do.
            }
            // If there is a empty, make sure the text message
            // contains an empty, non-null string.
            else if (contentSize == 0) {
              tm.setText("");
            }
            // At this point, we know there is some content.
            else {
              byte[] buf = new byte[contentSize];
              int len;
              int remaining = contentSize;
              int offset = 0;
              if (s.beginContentRead()) {
                while ((len = s.readContent(buf, offset, remaining)) > 0) {
                  offset += len;
                  remaining -= len;
                }
                s.endContentRead();
              }
              String text = new String(buf, 0, offset, "UTF8");
              if (text != null)
                tm.setText(text);
            }
            break;
          }

        default:
          throw new MessageException(MALFORMED_MSG.toString());
      }
      // Message is read-only
      ((MessageMA)m).setReadOnly();
    }
    catch (IOException e) {
      throw new QAMessageException(DB_MSG_UNFLATTEN_PROB.toString(e.getMessage()), e);
    }

  }

  /**
   * Create a MessageBean instance from an existing
   * QAMessage instance. This includes the headers, the properties
   * and the message contents, according to message kind.
   *
   * @param compressionLevel the compression level, or 0 for no compression
   * @param m the source QAMessage implementation
   * @return a MessageBean instance suitable for storage to a
   * backingstore
   */
  public static MessageBean fromMessage(int compressionLevel, QAMessage m) throws QAMessageException {
    MessageBean mb = new MessageBean();
    String id;

    // Transfer header information from message to message bean
    if ((id = m.getMessageID()) != null)
      mb.setMsgId(id);

    QAAddress address;
    if ((address = m.getAddress()) != null) {
      mb.setClient(address.getAddress());
      mb.setAddress("Q" + address.toString());
    }

    mb.setPriority(m.getPriority());
    long exp = m.getExpiration();
    if (exp > 0)
      mb.setExpires(new Date(exp));

    ContentOutputStream s = null;
    // Set props related to compression.
    if (compressionLevel > 0) {
      s = new ZlibContentOutputStream(compressionLevel, mb);
      m.setBooleanProperty("ias_Compressed", true);
    }
    else {
      s = new NoopContentOutputStream(mb);
      if (m.propertyExists("ias_Compressed"))
        m.setBooleanProperty("ias_Compressed", false);
    }

    mb.setProps(flattenProperties(m));

    if (m.propertyExists("ias_Originator"))
      mb.setOriginator(m.getStringProperty("ias_Originator"));

    // Write content
    msgContentToBean(m, mb, s);

    return mb;
  }

  /**
   * Create QAMessage from a valid MessageBean.
   *
   * @param mb the source MessageBean instance
   * @param bean  If you don't want the actual content, pass in <code>false</code>.
   * @return an appropriate QAMessage subtype according to the
   * payload kind
   */
  public static QAMessage toMessage(MessageBean mb, boolean bean) throws QAMessageException {
    QAMessage m;
    Date exp;
    String id;

    // Create instance with the correct payload type
    m = beanToMsg(mb);

    // Transfer header information from message bean to
    // message, in the right order.
    m.setAddress(QAAddress.unflatten(mb.getAddress().substring(1)));
    m.setPriority(mb.getPriority());
    if ((exp = mb.getExpires()) != null)
      m.setExpiration(exp.getTime());

    byte mapbytes[];
    if ((mapbytes = mb.getProps()) != null)
      unflattenProperties(mapbytes, m);

    if ((id = mb.getMsgId()) != null)
      m.setMessageID(id);

    if (bean)
      beanToMsgContent(mb, m);

    if (mb.getOriginator() != null)
      m.setStringProperty("ias_Originator", mb.getOriginator());

    return m;
  }

  /**
   * Create QAMessage from a valid MessageBean.
   * Messages created with this call always read the bean content.
   *
   * @param mb the source MessageBean instance
   * @return an appropriate QAMessage subtype according to the
   * payload kind
   */
  public static QAMessage toMessage(MessageBean mb) throws QAMessageException {
    return toMessage(mb, true);
  }

}

// eof
