package welredex.ml.design.generate.velocity.directives;

import org.apache.log4j.Priority;

/**
 * <p>
 * Outputs text as an <i>error</i> just like the <code>COMMENT</code> directive.
 */
public class Error extends Message
{
    /**
     * Constructs a new <code>Error</code> directive object.
     */
    public Error()
    {
        // The priority also gives the directive its name through Message.getName.
        super(Priority.ERROR);
    }
}
