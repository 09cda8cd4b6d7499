/*
 * Copies the whole binary message into memory when constructed, so the body can be written any
 * number of times and its exact length is known before sending.
 */
package welredex.message.connector.ws;

import welredex.message.qa.QABinaryMessage;
import welredex.message.qa.QAMessageException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.httpclient.methods.RequestEntity;

/*
 * The body of an HTTP request taken from a binary message: the message's bytes
 * are sent as an XML document.
 */
class MessageRequestEntity implements RequestEntity {

    private byte[] body;

    MessageRequestEntity(QABinaryMessage msg) throws QAMessageException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        // Resetting first makes the copy start at the first byte whatever was read before; the
        // second reset leaves the message at its start for later readers.
        msg.reset();
        // Reads 1024 bytes at a time and stops once readBytes returns 0 or less.
        while ((len = msg.readBytes(buf, buf.length)) > 0) {
            out.write(buf, 0, len);
        }
        msg.reset();
        body = out.toByteArray();
    }

    public boolean isRepeatable() {
        // True because the body is a fixed array that writeRequest can resend.
        return true;
    }

    public void writeRequest(OutputStream out) throws IOException {
        out.write(body);
    }

    public long getContentLength() {
        return body.length;
    }

    public String getContentType() {
        return "text/xml; charset=\"utf-8\"";
    }
}
