package welredex.ml.design.generate.velocity.directives;

import welredex.ml.design.generate.velocity.context.ImmutableContextWrapper;

import java.io.IOException;
import java.io.Writer;

import org.apache.log4j.Priority;
import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.parser.node.Node;

/**
 * Creates and configures a restricted sub-context for a scoping operation on 
 * set of variables. This directive is used to prevent clobbering of state
 * information stored in the enclosing context when conducting iteration.
 * 
 */
public class Restrict extends MobiLinkDirective
{
   /**
    * Number of arguments to restrict.
    */
   private int numArgs;
   
   /**
    * Body of the directive.
    */
   private Node body;
   
   /**
    * Name of this directive.
    * @return The name of the directive.
    */
   public String getName()
   {
      return "RESTRICT";
   }
   
   /**
    * The type of this directive 
    * @return The type of the directive: BLOCK_DIRECTIVE
    */
   public int getType()
   {
      return BLOCK;
   }
   
   /**
    * Render into the given writer using the given context. 
    * @param context The context in which to render.
    * @param writer The writer in which to render.
    * @param node Unparsed node containing arguments and textual body
    * @return True if the rendering was successful, otherwise false.
    * @throws  java.io.IOException
    * @throws  org.apache.velocity.exception.MethodInvocationException
    * @throws  org.apache.velocity.exception.ParseErrorException
    * @throws  org.apache.velocity.exception.ResourceNotFoundException
    */
   public boolean render(InternalContextAdapter context, Writer writer, 
      Node node) throws MethodInvocationException, ParseErrorException, 
         ResourceNotFoundException, IOException
   {
      // Always passes, since any count is valid, but it keeps the shared check in place.
      if (false == super.render(context, writer, node))
         return false;
      
      // Establish and validate argument names
      String[] args = new String[numArgs];
      for (int i = 0; numArgs > i; i++)
      {
         Node arg = node.jjtGetChild(i);
         // An argument must be one "$" token. Otherwise an ERROR is reported and its slot stays
         // null, so it is skipped when binding.
         if (arg.getFirstToken().image.startsWith("$") && arg.getFirstToken() == arg.getLastToken())//$NON-NLS-1$
            // Chop off the dollar sign
            args[i] = arg.getFirstToken().image.substring(1);
         else
            handleMessage(context, Priority.ERROR, "Arguments must be variables.");
      }
      
      // Create a separate context for the restricted scope 
      InternalContextAdapter callContext = new ImmutableContextWrapper(context);
      
      // Set aside information about the defined variables
      for (int i = 0; numArgs > i; i++)
         if (null != args[i])
            callContext.put(args[i], node.jjtGetChild(i).value(context));
      
      // Values were evaluated in the enclosing context; the body sees them through the wrapper.
      return this.body.render(callContext, writer);
   }
   
   /**
    * Any number of arguments is valid.
    */
   public boolean isValidNumArgs(int numArgs)
   {
      // Zero arguments are valid too; init still expects the body as the last child.
      return true;
   }
   
   @Override
   public void init(RuntimeServices rs, InternalContextAdapter context, Node 
      node) throws Exception
   {
      super.init(rs, context, node);
      
      // The body is the last child: #RESTRICT($a $b) has 3 children, so numArgs is 2 and the body
      // is child 2.
      this.numArgs = node.jjtGetNumChildren() - 1;
      this.body = node.jjtGetChild(this.numArgs);
   }
}
