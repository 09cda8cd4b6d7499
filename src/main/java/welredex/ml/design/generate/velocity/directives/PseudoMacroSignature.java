package welredex.ml.design.generate.velocity.directives;

import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.runtime.parser.node.Node;

/**
 * Identifies a pseudo macro by its name and number of arguments.
 */
public class PseudoMacroSignature
{
   private final String _name;
   private final int _numArgs;

   public PseudoMacroSignature(String name, int numArgs)
   {
      _name = name;
      _numArgs = numArgs;
   }

   /**
    * The signature of a call: child 0 of the node is the macro name, the other children are the
    * arguments.
    */
   public PseudoMacroSignature(InternalContextAdapter context, Node node) throws MethodInvocationException
   {
      this(String.valueOf(node.jjtGetChild(0).value(context)), node.jjtGetNumChildren() - 1);
   }

   @Override
   public boolean equals(Object obj)
   {
      if (!(obj instanceof PseudoMacroSignature))
         return false;
      PseudoMacroSignature that = (PseudoMacroSignature) obj;
      return _numArgs == that._numArgs && _name.equals(that._name);
   }

   @Override
   public int hashCode()
   {
      return _name.hashCode() * 37 + _numArgs;
   }

   @Override
   public String toString()
   {
      return _name + '&' + _numArgs;
   }
}
