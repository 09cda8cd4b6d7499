package welredex.ml.design.generate.velocity.directives;

import welredex.ml.design.generate.velocity.context.ImmutableContextWrapper;

import java.io.IOException;
import java.io.Writer;

import org.apache.log4j.Priority;
import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.parser.node.Node;

/**
 * MobiLink-specific implementation of a pseudo-macro that we have to create
 * in order to enforce rules around how we use macros and to collect information
 * about macro definitions that we need for packaging and runtime messages.
 * 
 * @see org.apache.velocity.runtime.directive.Directive
 *  
 */
public class PseudoMacro extends MobiLinkDirective
{
   private String _name;
   private String[] _args;
   private Node _body;
   /**
    * Definition location. It shadows the base class field, and getFile, getLine and getColumn are
    * overridden to return these values instead of the ones init records.
    */
   private String _file;
   private int _line;
   private int _column;
   /**
    * Counts renders of the body that returned without throwing.
    */
   private int _runTimes;
   private PseudoMacro _superMacro;
   
   /**
    * Constructs a PseudoMacro for use in our generation phase.
    * @param context The context in which to evaluate the macro name.
    * @param directive The node of the macro definition.
    * @param file The file name in which this macro is being defined.
    * @param line The line number of the macro directive.
    * @param column The column number of the macro directive.
    * @throws MethodInvocationException If evaluating the macro name fails.
    */
   public PseudoMacro(
      InternalContextAdapter context, Node directive, String file, int line, int column) 
      throws MethodInvocationException
   {
      // Capture information; Overall number of children, minus name minus body
      int numArgs = directive.jjtGetNumChildren() - 2;

      // A definition's children are name, arguments, body: #macro(foo $a $b) has 4 children, so
      // numArgs is 2 and the body is child 3.
      _superMacro = null;
      
      _column = 0;
      
      // First child is always the macro name
      _name = (String)directive.jjtGetChild(0).value(context);
      
      // Pre-parsed body
      _body = directive.jjtGetChild(numArgs + 1);
      
      // Fill in arguments, each must be a single variable token
      _args = new String[numArgs];
      // A non-variable argument only logs a warning; its slot in _args stays null but still counts
      // toward the arity.
      for (int i = 0; numArgs > i; i++)
      {
         // Arguments start at second child token
         Node arg = directive.jjtGetChild(i + 1);

         // An argument must be one token starting with "$"; "$a" is stored as "a".
         if (arg.getFirstToken().image.startsWith("$") && arg.getFirstToken() == arg.getLastToken())//$NON-NLS-1$
            // Chop off variable sign
            _args[i] = arg.getFirstToken().image.substring(1);
         else
            log(Priority.WARN, "Defining a non-variable argument is pointless.");//$NON-NLS-1$
      }
      
      // The location passed in is set last and replaces the zero column set above.
      _file = file;
      _line = line;
      _column = column;
   }
   
   /**
    * Render into the given writer using the given context. 
    * @param context The context in which to render.
    * @param writer The writer in which to render.
    * @param directive Node containing the macro name and arguments of the call
    * @return True if the rendering was successful, otherwise false.
    * @throws  java.io.IOException
    * @throws  org.apache.velocity.exception.MethodInvocationException
    * @throws  org.apache.velocity.exception.ParseErrorException
    * @throws  org.apache.velocity.exception.ResourceNotFoundException
    */
   public boolean render(InternalContextAdapter context, Writer writer, Node directive) 
   throws MethodInvocationException, ParseErrorException, ResourceNotFoundException, IOException
   {
      // Check if the call is valid
      int numArgs = directive.jjtGetNumChildren();
      // A call's children are the name followed by the arguments, so #foo($x $y) has 3 children
      // and is checked as 2 arguments.
      if (false == isValidNumArgs(numArgs - 1))
      {
         handleMessage(context, Priority.ERROR, "The " + getName() + " directive cannot take " + (numArgs - 1) + " arguments."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
         return false;
      }
         
      // Arguments are evaluated against the caller's context, then bound under the parameter names
      // in a wrapper around that context.
      try
      {
         // Create a separate context for the macro invocation 
         InternalContextAdapter callContext = new ImmutableContextWrapper(context);
         
         // Set aside information about the macro call (arguments)
         for (int i = 0; _args.length > i; i++)
            callContext.put(_args[i], directive.jjtGetChild(i + 1).value(context));
            
         boolean result = _body.render(callContext, writer);
         // Incremented only after the body has rendered without throwing.
         ++_runTimes;
         
         return result;
      }
      // Log which macro failed, then re-throw
      catch (MethodInvocationException ex)
      {
         // Each catch logs the definition location and rethrows the same exception, so callers
         // still see the original type.
         log(Priority.DEBUG, "Macro '" + _name + "' defined in file '" + getFile() + "' on line " + getLine() + " threw exception!"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
         throw ex;
      }
      catch (ParseErrorException ex)
      {
         log(Priority.DEBUG, "Macro '" + _name + "' defined in file '" + getFile() + "' on line " + getLine() + " threw exception!"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
         throw ex;
      }
      catch (ResourceNotFoundException ex)
      {
         log(Priority.DEBUG, "Macro '" + _name + "' defined in file '" + getFile() + "' on line " + getLine() + " threw exception!"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
         throw ex;
      }
      catch (IOException ex)
      {
         log(Priority.DEBUG, "Macro '" + _name + "' defined in file '" + getFile() + "' on line " + getLine() + " threw exception!"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
         throw ex;
      }
      catch (RuntimeException ex)
      {
         log(Priority.DEBUG, "Macro '" + _name + "' defined in file '" + getFile() + "' on line " + getLine() + " threw exception!"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
         throw ex;
      }
   }
   
   /**
    * Determine if this macro definition "has the same signature" and thus is
    * a valid target to be overridden.
    * @param context The context in which to interpret the macro name.
    * @param node The node from the call containing the macro call.
    * @return True if this macro "has the same signature" and is a valid target
    * to be overridden.
    * @throws MethodInvocationException
    */
   public boolean hasSignature(InternalContextAdapter context, Node node) throws MethodInvocationException
   {
      // A signature is the name plus the argument count; parameter names are ignored. Child 0 of
      // the call is the name.
      if (_args.length == node.jjtGetNumChildren() - 1
         && _name.equals(node.jjtGetChild(0).value(context)))
         return true;
      
      return false;
   }
   
   /**
    * Overridden because we must implement equals(). If this macro is equal
    * to another macro, then this macro can be used in place of that macro.
    * @param obj The macro to compare this macro to.
    * @return True if this macro is equal to the given macro.
    */
   @Override
   public boolean equals(Object obj)
   {
      // Validate correct subclass
      if (obj instanceof PseudoMacro)
      {
         PseudoMacro rhs = (PseudoMacro)obj;
         
         // Same rule as hasSignature: #macro(f $a) and #macro(f $b) are equal whatever their
         // bodies or locations.
         if (rhs._args.length == _args.length && rhs._name.equals(_name))
            return true;
      }
      
      return false;
   }
   
   /**
    * Name of this directive.
    * @return The name of the directive.
    */
   public String getName()
   {
      return _name;
   }
   
   /**
    * The type of this directive 
    * @return The type of the directive: LINE
    */
   public int getType()
   {
      return LINE;
   }
   
   public int getColumn()
   {
      return _column;
   }
   
   /**
    * Name of the file that this macro is being instantiated in.
    * @return The name of the file on which this macro is being instantiated.
    */
   public String getFile()
   {
      return _file;
   }

   /**
    * Line number that this macro is being instantiated on.
    * @return The line number on which this macro is being instantiated.
    */
   public int getLine()
   {
      return _line;
   }
   
   /**
    * Create a PseudoMacroSignature for this macro.
    * @return A PseudoMacroSignature corresponding to this macro.
    */
   public PseudoMacroSignature getSignature()
   {
      // Carries only the name and the arity, matching what equals compares.
      return new PseudoMacroSignature(_name, _args.length);
   }
   
   public PseudoMacro getSuper()
   {
      return _superMacro;
   }
   
   /**
    * Valid only if the number of arguments matches the macro definition.
    */
   public boolean isValidNumArgs(int numArgs)
   {
      // Arity must match exactly; there are no optional parameters.
      return numArgs == _args.length;
   }

   /**
    * Log the given text at the given priority.
    * 
    * @param priority The priority to log at.
    * @param text The text to log.
    */
   protected void log(Priority priority, String text)
   {
      logger.log(priority, text);
   }

   /**
    * Set the name of the macro.
    * @param name New name to set
    */
   public void setName(String name)
   {
      // Equality, signatures and toString all read _name, so renaming changes how this macro
      // matches.
      _name = name;
   }
   
   /**
    * Set the "super" macro.
    * @param macro The super macro.
    */
   public void setSuper(PseudoMacro macro)
   {
      _superMacro = macro;
   }
   
   /**
    * Display the name of the macro and the number of arguments in a readable format.
    */
   public String toString()
   {
      // For example "PMac:foo&2" for foo with two parameters.
      return "PMac:" + _name + '&' + _args.length;
   }
}
