package welredex.ml.design.generate.velocity.directives;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Priority;
import org.apache.velocity.context.Context;
import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.parser.node.Node;

/**
 * Registers a variable as a global with this directive.
 * 
 */
public class RegisterGlobal extends PsuedoMacroDirective
{
   /**
    * Key to retrieve the list of defined globals from the context.
    */
   protected static final String GLOBALS = "$GLOBALS";
   
   /**
    * Determine if the given variable name is a global according to the 
    * registered globals. Names starting with '$' are always global.
    * @param context The context in which to perform the check.
    * @param name The name of the variable to check global status on.
    * @return True if the given variable name is a global.
    */
   public static boolean isGlobal(InternalContextAdapter context, String name)
   {
      // Names beginning with "$" count as global without consulting the list.
      if (name.startsWith("$"))
         return true;
      
      // Even a lookup creates and stores an empty list in the context if none exists yet.
      return getGlobalList(context).contains(name);
   }
   
   /**
    * Register a the given variable as a global for the given context.
    * @param context The context to register the global in.
    * @param name The name of the variable to register.
    */
   public static void registerGlobal(Context context, String name)
   {
      // "$" names are never recorded, and duplicates are skipped, so the list holds each name once
      // in first-registration order.
      if (name.startsWith("$"))
         return;
      
      List<String> list = getGlobalList(context);
      if (list.contains(name))
         return;
      
      list.add(name);
   }
   
   /**
    * Name of the directive as it appears in scripts.
    * @return the name of the directive.
    */
   public String getName()
   {
      return "REGISTER_GLOBAL";
   }
   
   /**
    * Type of the directive; LINE.
    * @return the type of the directive; LINE.
    */
   public int getType()
   {
      return LINE;
   }
   
   public boolean render(InternalContextAdapter context, Writer writer, Node directive) 
   throws MethodInvocationException, ParseErrorException, ResourceNotFoundException, IOException
   {
      if (false == super.render(context, writer, directive))
         return false;
      
      // The argument count is already enforced by super.render, so child 0 is the only argument.
      return registerGlobal(context, directive.jjtGetChild(0));
   }

   protected boolean registerGlobal(InternalContextAdapter context, Node node)
   {
      String image = node.getFirstToken().image;

      // Only a single "$" token registers; "$x" is stored as "x". Anything else warns and returns
      // false.
      if (image.startsWith("$") && node.getFirstToken() == node.getLastToken())//$NON-NLS-1$
      {
          registerGlobal(context, image.substring(1));
          return true;
      }
      else
          handleMessage(context, Priority.WARN, "Defining a non-variable as a global is pointless.");//$NON-NLS-1$
      
      return false;
   }

   protected static List<String> getGlobalList(Context context)
   {
      // The list lives in the context under GLOBALS. Every directive sharing that context sees the
      // same list, created lazily on first access.
      @SuppressWarnings("unchecked")
      List<String> list = (List)context.get(GLOBALS);
      if (null == list)
      {
         list = new ArrayList<String>();
         context.put(GLOBALS, list);
      }
      return list;
   }
   
   /**
    * Valid number of arguments is 1.
    * @param numArgs The number of arguments to check.
    * @return True if the give number of arguments is valid for this directive.
    */
   public boolean isValidNumArgs(int numArgs)
   {
      return 1 == numArgs;
   }
}
