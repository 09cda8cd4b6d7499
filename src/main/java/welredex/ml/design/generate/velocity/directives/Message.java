package welredex.ml.design.generate.velocity.directives;

import java.io.IOException;
import java.io.Writer;

import org.apache.log4j.Priority;
import org.apache.velocity.context.InternalContextAdapter;

/**
 * An implementation of comment that displays its comment with a given user
 * notification interceptor.
 */
public abstract class Message
    extends Comment
{
    /**
     * Constructs a new message object for display in a particular
     * <code>priority</code> as determined by a particular logging interceptor.
     * 
     * @param priority
     *    The priority to assign to the messages that will be generated.
     */
    protected Message(Priority priority)
    {
        // The priority names the directive and also sets the level passed to handleMessage.
        // Nothing is printed or reported when G_COMMENT_DISABLE is true, because Comment.render
        // then skips printComment.
        this._priority = priority;
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.runtime.directive.Directive#getName()
     */
    @Override
    public String getName()
    {
        // The directive name is the priority's text, so Error registers as ERROR.
        return this._priority.toString();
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
     * @see welredex.ml.design.generate.velocity.directives.Comment#printComment(
     *      org.apache.velocity.context.InternalContextAdapter, java.io.Writer,
     *      java.lang.String, java.lang.String)
     */
    @Override
    protected void printComment(InternalContextAdapter context, 
        Writer writer, String comment, String resolvedComment) 
        throws IOException
    {
        // Print the comment.
        
        super.printComment(context, writer, comment, resolvedComment);
        
        // Notify the logging interceptor of the message.
        
        this.handleMessage(context, this._priority, comment);
    }
    
    /** The logging priority to assign to the message being handled. */
    private final Priority _priority;
}
