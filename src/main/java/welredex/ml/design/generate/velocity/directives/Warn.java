package welredex.ml.design.generate.velocity.directives;

import org.apache.log4j.Priority;

/**
 * Display a warning message with context line, column and file information.
 * Usage is the same as for #message().
 * 
 */
public class Warn extends Message
{
    public Warn()
   {
      // Behaves like Message, fixed at WARN priority.
      super(Priority.WARN);
   }
}
