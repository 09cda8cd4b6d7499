package welredex.ml.design.generate.velocity.directives;

import java.io.IOException;
import java.io.StringWriter;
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
 * The <code>COMMENT</code> directive takes the same parameters as
 * <code>LOCALIZE</code>: The first is the <i>message</i> whose value will be
 * localized via the current thread's resource bundles and then output as
 * comment text; the remaining parameters if any will be used to format the 
 * localized <i>message</i>.  The <code>COMMENT</code> directive 
 * will automatically take care of adding the beginning string, 
 * ending string, and wrapping the lines.
 */
public class Comment extends Localize
{
    /*
     * (non-Javadoc)
     * @see org.apache.velocity.runtime.directive.Directive#getName()
     */
    @Override
    public String getName()
    {
        return "COMMENT";
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.runtime.directive.Directive#init(org.apache
     *      .velocity.runtime.RuntimeServices,
     *      org.apache.velocity.context.InternalContextAdapter, 
     *      org.apache.velocity.runtime.parser.node.Node)
     */
    @Override
    public void init(RuntimeServices runtime, InternalContextAdapter ctx,
            Node node) throws Exception
    {
        super.init(runtime, ctx, node);

        // Remember how many children the node has.
        
        this.numArgs = node.jjtGetNumChildren();
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.runtime.directive.Directive#render(org.apache
     *      .velocity.context.InternalContextAdapter, java.io.Writer,
     *      org.apache.velocity.runtime.parser.node.Node)
     */
    @Override
    public boolean render(InternalContextAdapter context, 
            Writer writer, Node node)
            throws MethodInvocationException, ParseErrorException,
            ResourceNotFoundException, IOException
    {
        
        // The localized text goes into a buffer first so it can be wrapped and framed before it
        // reaches the real writer.
        StringWriter tmp = new StringWriter();
        
        // super is Localize.render. It validates, localizes, logs and rethrows missing keys; false
        // means nothing was produced.
        if(!super.render(context, tmp, node))
        {
            return false;
        }
        
        try
        {
            // An absent flag means comments are enabled. A non-Boolean value throws
            // ClassCastException. When comments are disabled, the render still returns true but
            // writes nothing.
            Boolean disabled = (Boolean) context.get("G_COMMENT_DISABLE");
        
            if(disabled == null || !disabled)
            {
                String comment = 
                    this.getCommentFormatter(context).formatComment(tmp.toString());

                // The same text is passed as both arguments, so subclasses receive the formatted
                // comment for output and for notification.
                this.printComment(context, writer, comment, comment);
            }
            
            return true;
        }
        catch(MissingResourceException ex)
        {
            this.logWithLocation(Priority.ERROR, 
                "Could not find resource identified by key '" 
                        + ex.getKey() + "' during script generation.");
            throw ex; // Re-throw the exception.
        }
    }

    /**
     * Called by <code>render</code> to perform the output of the provided
     * comment string.  This default implementation appends the
     * <code>resolvedComment</code> to the writer.
     * 
     * @param context
     *    The context of the calling template.
     * @param writer
     *    The writer to which the comment is to be written.
     * @param comment
     *    The formatted comment.
     * @param resolvedComment
     *    The comment that is to be written.
     * @throws IOException
     */
    protected void printComment(InternalContextAdapter context, 
            Writer writer, String comment, String resolvedComment) 
            throws IOException
    {
        // The default implementation only writes; Message overrides this to also notify.
        writer.append(resolvedComment);
    }
    
    /**
     * Gets the comment formatter to use for the current render invocation.
     * 
     * @param context
     *      The context within which processing will occur.
     * @return
     *      The comment formatter to use when formatting the message.
     */
    private CommentFormatter getCommentFormatter(InternalContextAdapter context)
    {
        // If any of these three strings is unset, the formatter's properties constructor throws
        // NullPointerException.
        String startComment = 
            (String) context.get("G_COMMENT_START");
        String beginLine = 
            (String) context.get("G_COMMENT_BEGIN_LINE");
        String endComment = 
            (String) context.get("G_COMMENT_END");
        Integer lineSize = 
            (Integer) context.get("G_COMMENT_LINE_SIZE");
        Boolean centerLines = 
            (Boolean) context.get("G_COMMENT_CENTER");
        
        if(lineSize == null)
        {
            // Unset settings default to an 80-character line with no centering.
            lineSize = 80;
        }
        
        if(centerLines == null)
        {
            centerLines = false;
        }
        
        // Formatters are cached by their settings, so renders with the same context values share
        // one instance.
        return CommentFormatter.getCommentFormatter(
                startComment, beginLine, endComment, lineSize, centerLines);
    }
    
    /** The number of arguments to be used. */
    private int numArgs;
}
