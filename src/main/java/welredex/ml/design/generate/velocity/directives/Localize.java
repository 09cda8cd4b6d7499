package welredex.ml.design.generate.velocity.directives;

import welredex.ml.design.lang.ResourceSupport;

import java.io.IOException;
import java.io.Writer;
import java.util.MissingResourceException;

import org.apache.log4j.Priority;
import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.parser.node.Node;

/**
 * Outputs the localized resource identified by the first parameter,
 * formatted with the remaining parameters.
 */
public class Localize extends MobiLinkDirective
{
    /*
     * (non-Javadoc)
     * @see welredex.ml.design.generate.velocity.directives.MobiLinkDirective
     *    #isValidNumArgs(int)
     */
    @Override
    public boolean isValidNumArgs(int numArgs)
    {
        // The first argument is the resource key; any further arguments are format parameters.
        return numArgs >= 1;
    }
    
    /*
     * (non-Javadoc)
     * @see org.apache.velocity.runtime.directive.Directive#getName()
     */
    @Override
    public String getName()
    {
        return "LOCALIZE";
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.runtime.directive.Directive#getType()
     */
    @Override
    public int getType()
    {
        return LINE;
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.runtime.directive.Directive#init(org.apache
     *       .velocity.runtime.RuntimeServices,
     *       org.apache.velocity.context.InternalContextAdapter, 
     *       org.apache.velocity.runtime.parser.node.Node)
     */
    @Override
    public void init(RuntimeServices runtime, InternalContextAdapter ctx,
            Node node) throws Exception
    {
        // The child count is fixed at parse time and used at render time to size the parameter
        // array.
        super.init(runtime, ctx, node);

        // Remember how many children the node has.
        
        this.numArgs = node.jjtGetNumChildren();
    }
    
    /*
     * (non-Javadoc)
     * @see welredex.ml.design.generate.velocity.directives.MobiLinkDirective
     *    #render(org.apache.velocity.context.InternalContextAdapter, java.io.Writer, 
     *    org.apache.velocity.runtime.parser.node.Node)
     */
    @Override
    public boolean render(InternalContextAdapter context, Writer writer,
            Node node) throws MethodInvocationException, ParseErrorException,
            ResourceNotFoundException, IOException
    {
        if(!super.render(context, writer, node))
        {
            return false;
        }
        
        String key = node.jjtGetChild(0).value(context).toString();
        // For LOCALIZE with a key and two values there are 3 children, so args has length 2. A key
        // alone gives an empty array.
        Object[] args = new Object[this.numArgs - 1];
        for(int i = 1; i < this.numArgs; i++)
        {
            // The parameters are re-evaluated on every render, so they reflect the current
            // context.
            args[i - 1] = node.jjtGetChild(i).value(context);
        }
        
        // Perform resource localization.
        
        try
        {
            writer.append(Localize.localizeComment(key, args));
            return true;
        }
        catch(MissingResourceException ex)
        {
            // The key and the template location are logged, and the exception is rethrown so
            // generation stops.
            this.logWithLocation(Priority.ERROR, 
                "Could not find resource identified by key '" 
                        + ex.getKey() + "' during script generation.");
            throw ex; // Re-throw the exception.
        }
    }

    /**
     * Localizes a comment's message by looking it up in the
     * resource bundles and formats it using the given parameters.
     * 
     * @param message
     *      The message to localize.
     * @param args
     *      The parameters to use to format the message.
     * @return
     *      The localized comment with its parameters inserted.
     * @throws MissingResourceException
     *      If no resource is found for the given key.
     */
    protected static String localizeComment(String message, Object... args) 
        throws MissingResourceException
    {
        // A null lookup result is treated as a missing key. The exception carries the key so
        // callers can log it with ex.getKey().
        String s = ResourceSupport.getString(message);
        
        if(s == null)
        {
            throw new MissingResourceException(
                    "Could not find resource '" + message + 
                    "' during script generation.", null, message);
        }
        
        return ResourceSupport.format(s, args);
    }

    /** The number of arguments to be used. */
    private int numArgs;
}
