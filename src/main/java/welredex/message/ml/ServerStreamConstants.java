package welredex.message.ml;

/**
 * MobiLink server stream communications constants. These constants pertain to messages sent between
 * client and server on the sync stream.
 */
public interface ServerStreamConstants {

    /**
     * The version of the internal server stream interface protocol; the value to use when
     * building messages to the server.
     */
    public static final byte STRM_VERSION = 1;

    /** The protocol command code for end of request */
    public static final byte EOR = 0;

    /** 
     * The protocol command code for kicking the server
     */
    public static final byte SRVR_KICK = 1;
}
