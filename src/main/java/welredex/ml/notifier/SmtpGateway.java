/*
 * Sends a notification by email through JavaMail: init reads the host, port and sender from the
 * gateway properties into a Session, and send builds one message per notification. It then reports
 * the outcome to the notification's afterSend, which drives confirmation and fallback.
 */
package welredex.ml.notifier;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Delivers a notification as a mail to the notification's email address, through the SMTP
 * server smtp_host:smtp_port.
 */
public final class SmtpGateway extends Gateway {

   public void init() throws Exception {
      final Properties prop = getProperties();
      final Properties mail = new Properties();
      // When the properties are missing, mail goes to localhost on port 25.
      mail.setProperty("mail.smtp.host", prop.getProperty(SMTP_HOST_TAG, "localhost"));
      mail.setProperty("mail.smtp.port", prop.getProperty(SMTP_PORT_TAG, "25"));
      _sender = prop.getProperty(SENDER_TAG, "notifier@localhost");
      printInfoLn(1, SMTP_HOST_TAG + ": " + mail.getProperty("mail.smtp.host") + ":" + mail.getProperty("mail.smtp.port"));
      loadCommonProperties(prop);
      _session = Session.getInstance(mail);
   }

   public void fini() {
   }

   public String getMedium() {
      return "SmtpGateway";
   }

   /**
    * Synchronized, so concurrent sends from different notifiers share the session one at a time.
    */
   public synchronized void send(final Notification notification) {
      boolean ok = false;
      try {
         final MimeMessage message = new MimeMessage(_session);
         message.setFrom(new InternetAddress(_sender));
         message.setRecipients(Message.RecipientType.TO, notification.getEmailAddress());
         message.setSubject(notification._subject);
         // Protocol 1 makes the header line end in "1", which lets the device tell that the
         // request arrived by mail.
         message.setText(notification.getSendData(1));
         Transport.send(message);
         ok = true;
      }
      catch (final Exception ex) {
         printErrLn(ex.toString());
      }
      // Called on success and on failure alike, so the notification always learns the outcome.
      notification.afterSend(ok, this);
   }

   public static final String SMTP_HOST_TAG = "smtp_host";
   public static final String SMTP_PORT_TAG = "smtp_port";
   public static final String SENDER_TAG = "sender";

   private Session _session;
   private String _sender;
} // end of SmtpGateway
