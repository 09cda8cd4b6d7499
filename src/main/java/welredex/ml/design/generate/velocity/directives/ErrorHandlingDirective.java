package welredex.ml.design.generate.velocity.directives;

import welredex.ml.design.common.StatusReport;

import java.io.IOException;
import java.io.Writer;

import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.parser.node.Node;

/**
 * Provides a common base class for handling errors codes.
 */
public abstract class ErrorHandlingDirective extends MobiLinkDirective
{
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
     * @see welredex.ml.design.generate.velocity.directives.MobiLinkDirective
     *    #isValidNumArgs(int)
     */
    @Override
    public boolean isValidNumArgs(int numArgs)
    {
        // The single argument is the error code.
        return numArgs == 1;
    }

    /*
     * (non-Javadoc)
     * @see welredex.ml.design.generate.velocity.directives.MobiLinkDirective
     *    #render(org.apache.velocity.context.InternalContextAdapter, 
     *    java.io.Writer, org.apache.velocity.runtime.parser.node.Node)
     */
    @Override
    public boolean render(InternalContextAdapter context, Writer writer,
        Node node) throws MethodInvocationException, ParseErrorException,
        ResourceNotFoundException, IOException
    {
        // The argument's string form must parse as an int, or NumberFormatException is thrown. The
        // code is handled before the base render runs, whatever that render returns.
        int errorCode = Integer.parseInt(node.jjtGetChild(0).value(context).toString());
        
        this.handleErrorCode(context, errorCode);
        
        return super.render(context, writer, node);
    }
    
    /**
     * Handles the given error code according to the directive's intended
     * purpose.
     * 
     * @param context
     *     The context to inform about this's directive's intended purpose.
     * @param errorCode
     *     The error code being handled.
     */
    protected abstract void handleErrorCode(InternalContextAdapter context, 
        int errorCode);
    
    /**
     * Represents a response that should be given for a particular error code.
     */
    public class ErrorHandlingReport extends StatusReport
    {
        /**
         * Constructs a new <code>ErrorHandlingReport</code> object
         * with a particular error code and whether or not to allow
         * the error.
         * 
         * @param errorCode
         *    The error code whose error handling strategy is to be set.
         * @param allow
         *    Indicates whether or not to allow the error.
         */
        protected ErrorHandlingReport(int errorCode, boolean allow)
        {
            // ErrorHandlingReport is an inner class, so creating one requires an enclosing
            // directive instance.
            this._errorCode = errorCode;
            this._allow = allow;
        }
        
        /**
         * Indicates whether or not to allow when encountering a certain kind
         * of error.
         * 
         * @return
         *    <code>true</code> to allow the error otherwise <code>false</code>.
         */
        public boolean isAllow()
        {
            return _allow;
        }
        
        /**
         * Gets the error code associated with this error handling report.
         * @return
         *    The desired error code.
         */
        public int getErrorCode()
        {
            return _errorCode;
        }
        
        /** The error code whose error handling strategy is to be set. */
        private final int _errorCode;
        
        /** Indicates whether or not to allow when encountering this error. */
        private final boolean _allow;
    }
}
