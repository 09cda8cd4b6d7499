package welredex.ml.design.generate.velocity.directives;

import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.generate.report.ErrorReport;
import welredex.ml.design.generate.report.MessageReport;
import welredex.ml.design.generate.report.Request;
import welredex.ml.design.generate.report.Response;
import welredex.ml.design.generate.report.WarnReport;

import java.io.IOException;
import java.io.Writer;

import org.apache.log4j.Priority;
import org.apache.velocity.context.Context;
import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.directive.Directive;
import org.apache.velocity.runtime.parser.Token;
import org.apache.velocity.runtime.parser.node.Node;

/**
 * Base class for all MobiLink directives.
 * 
 */
public abstract class MobiLinkDirective extends Directive implements PackageLogger
{
   /**
    * Template name captured in init; null until init has run, so log lines written earlier show
    * "File: null".
    */
   private String _file;
   
   /**
    * Log at the given priority and append relevant context file location
    * information to the log message.
    * @param priority The priority to log at.
    * @param text The text to log.
    */
   protected void logWithLocation(Priority priority, String text)
   {
      // The template location is appended so a log line can be traced back to the source
      // directive.
      logger.log(priority, text + " (File: " + getFile() + ", Line: " + getLine() + ", Column: " + getColumn() + ")");
   }
   
   /**
    * Log the message and report it to the StatusCallback found in the context.
    * @param context The context containing the callback.
    * @param priority The priority at which to log.
    * @param message The message to log.
    * @return The response given to the report, or null if the priority is
    * not reported.
    */
   protected Response handleMessage(Context context, Priority priority, String message)
   {
      // Every priority is logged, but only INFO, WARN and ERROR reach the callback; any other
      // priority, such as DEBUG, returns null here.
      logWithLocation(priority, message);
      
      Request request = null;
      
      // Compared by identity, so only these exact constants produce a report.
      if (Priority.INFO == priority)
         request = new MessageReport(message);
      else if (Priority.WARN == priority)
         request = new WarnReport(message);
      else if (Priority.ERROR == priority)
         request = new ErrorReport(message);
      
      // A reportable message with no "$CALLBACK" entry in the context is a hard failure, not a
      // silent drop.
      if (null != request)
      {
         // See if there is a callback to call into to report status
         StatusCallback callback = (StatusCallback)context.get("$CALLBACK");
         if (null != callback)
         {
            callback.reportStatus(request, null);
            
            // The response is read back from the request after the callback returns.
            Response response = request.getResponse();
            
            // Retry responses are not allowed during a generation phase
            if (response instanceof Response.Retry)
               throw new RuntimeException("Illegal response type of 'Retry' during script generation.");
         
            return response;
         }
         else
            throw new RuntimeException("Can't find StatusCallback in current context.");
      }
      return null;
   }
   
   /**
    * Get the name of the file being processed.
    * @return The name of the file being processed.
    */
   protected String getFile()
   {
      return _file;
   }
   
   /**
    * Determine if the given number of arguments is valid for this directive.
    * @param numArgs
    * @return Determine if the given number of arguments is valid for this directive.
    */
   public abstract boolean isValidNumArgs(int numArgs);
   
   // Overridden to allow us to record some basic information about the 
   // template.
   @Override
   public void init(RuntimeServices rs, InternalContextAdapter context, Node node) throws Exception
   {
      super.init(rs, context, node);
      
      // Location is recorded before the argument check so that the error message below carries the
      // line and column.
      setLocation(node.getLine(), node.getColumn());
      
      _file = context.getCurrentTemplateName();
      
      // Check if the call is valid
      int numArgs = node.jjtGetNumChildren();
      // An invalid count is only reported here; init still completes, and render checks the count
      // again.
      if (isValidNumArgs(numArgs))
         return;
      
      // Only one gets the singular form, e.g. "cannot take 1 argument." versus "cannot take 3
      // arguments.".
      handleMessage(context, Priority.ERROR, "The " + getName() + " directive cannot take " + numArgs + (1 == numArgs ? " argument." : " arguments.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
   }
   
   /**
    * Display code tokens verbatim. Code is not evaluated.
    * @param node The node to display code for.
    */
   protected String displayCode(Node node)
   {
      StringBuffer sb = new StringBuffer();
      // Walks the token chain from first to last inclusive, so the text comes out exactly as
      // written, including whitespace tokens.
      Token token = node.getFirstToken();
      Token last = node.getLastToken();
      while (true)
      {
         sb.append(token.image);
         if (token == last)
            break;
         token = token.next;
      }
      return sb.toString();
   }
   
   /**
    * This is overridden so we can change the visibility to public.
    */
   @Override
   public void setLocation(int line, int column)
   {
      // Widened to public; the behaviour is the inherited one.
      super.setLocation(line, column);
   }
   
   // Overridden to check number of arguments
   @Override
   public boolean render(InternalContextAdapter context, Writer writer, Node node) 
   throws MethodInvocationException, ParseErrorException, ResourceNotFoundException, IOException
   {
      // Check if the call is valid
      int numArgs = node.jjtGetNumChildren();
      // True only means the count is valid; subclasses call this first and do their own output
      // afterwards.
      if (isValidNumArgs(numArgs))
         return true;
      
      handleMessage(context, Priority.ERROR, "The " + getName() + " directive cannot take " + numArgs + " arguments."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
      return false;
   }
}
