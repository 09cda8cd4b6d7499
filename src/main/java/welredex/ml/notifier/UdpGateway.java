/*
 * Sends a notification as a single UDP datagram. init opens one unbound socket and reads the
 * listener port, and send encodes the data as UTF-8 for the notification's UDP address before
 * reporting the outcome to afterSend.
 */
package welredex.ml.notifier;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Delivers a notification as one UDP datagram to the notification's UDP address, on the port
 * that the listeners listen on (listener_port).
 */
public final class UdpGateway extends Gateway {

   public void init() throws Exception {
      // A listener_port value that is not a number throws NumberFormatException, so init fails.
      _port = Integer.parseInt(getProperties().getProperty(LISTENER_PORT_TAG, LISTENER_PORT_DEFAULT));
      printInfoLn(1, LISTENER_PORT_TAG + ": " + _port);
      loadCommonProperties(getProperties());
      _socket = new DatagramSocket();
   }

   public void fini() {
      _socket.close();
   }

   public String getMedium() {
      return "UdpGateway";
   }

   public synchronized void send(final Notification notification) {
      boolean ok = false;
      try {
         // Protocol 0 marks the UDP path in the header line of the payload.
         final byte[] data = notification.getSendData(0).getBytes("UTF-8");
         _socket.send(new DatagramPacket(data, data.length,
            InetAddress.getByName(notification.getUDPAddress()), _port));
         ok = true;
      }
      catch (final Exception ex) {
         printErrLn(ex.toString());
      }
      // A failure here leads afterSend to stop waiting for a confirmation when this gateway is not
      // the notification's own gateway.
      notification.afterSend(ok, this);
   }

   public static final String LISTENER_PORT_TAG = "listener_port";
   public static final String LISTENER_PORT_DEFAULT = "5001";

   private int _port;
   private DatagramSocket _socket;
} // end of UdpGateway
