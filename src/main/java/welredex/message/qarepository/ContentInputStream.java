package welredex.message.qarepository;

import java.io.IOException;

/**
 * Common interface of both compressing and non-compressing input streams.
 * The flow of bytes flowing into and out of this stream
 * is determined by the return codes from each of the methods.
 * <pre>
 * Read flow is:
 *   boolean beginContentRead
 *   [repeat until read returns no more bytes]
 *     read
 *   end
 * </pre>
 */
public interface ContentInputStream {

  boolean beginContentRead() throws IOException;

  int readContent(byte[] buf, int start, int len) throws IOException;

  boolean endContentRead()  throws IOException;
}

// eof
