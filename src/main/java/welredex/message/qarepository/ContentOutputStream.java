package welredex.message.qarepository;

import java.io.IOException;

/**
 * Common interface of both compressing and non-compressing output streams.
 * The flow of bytes flowing into and out of this stream
 * is determined by the return codes from each of the methods.
 * <pre>
 * Write flow is:
 *   boolean beginContentWrite
 *   [repeat until done writing]
 *     write
 *   end
 * </pre>
 */
interface ContentOutputStream {

  boolean beginContentWrite() throws IOException;

  boolean writeContent(byte[] buf, int start, int len) throws IOException;

  boolean endContentWrite() throws IOException;
}

// eof
