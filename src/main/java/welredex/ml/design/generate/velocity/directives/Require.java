/*
 * Checks at render time that an expression has a value, or that it equals one of the listed
 * allowed values; on failure it reports an error through the inherited handleMessage and returns
 * false. With several arguments, the first is compared with each later one in order, stopping at
 * the first match.
 */
package welredex.ml.design.generate.velocity.directives;

import java.io.IOException;
import java.io.Writer;

import org.apache.log4j.Priority;
import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.parser.node.Node;

/**
 * Assertion of a variable's required values.
 * 
 */
public class Require extends MobiLinkDirective
{
   @Override
   public String getName()
   {
      return "REQUIRE";
   }
   
   public int getType()
   {
      return LINE;
   }
   
   @Override
   public boolean render(InternalContextAdapter context, Writer writer, 
      Node node) throws MethodInvocationException, ParseErrorException, 
         ResourceNotFoundException, IOException
   {
      // The base render reports an error and returns false when there are no arguments, since
      // isValidNumArgs needs at least one.
      if (false == super.render(context, writer, node))
         return false;
      
      int length = node.jjtGetNumChildren();
      Object value0 = node.jjtGetChild(0).value(context);
      
      // Simple require
      if (1 == length)
      {
         if (null != value0)
            return true;
   
         handleMessage(context, Priority.ERROR, node.jjtGetChild(0).getFirstToken().image + " has not been assigned a value.");
         return false;
      }
      
      // Require must be equal to one of the given values
      for (int i = 1; i < length; i++)
      {
         Object o = node.jjtGetChild(i).value (context);
         // A null first value matches only a null allowed value, so calling equals on null is
         // never attempted.
         if (null == value0)
         {
            if (null == o)
               return true;
         }
         else if (value0.equals(o))
            return true;
      }
   
      // displayCode shows the first argument's source tokens as written, not its evaluated value.
      handleMessage(context, Priority.ERROR, displayCode(node.jjtGetChild(0)) + " does not evalute to any of it's allowed values.");
      return false;
   }

   @Override
   public boolean isValidNumArgs(int numArgs)
   {
      return numArgs >= 1;
   }
}
