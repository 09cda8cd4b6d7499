package welredex.ml.design.generate.velocity.directives;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.MissingResourceException;
import java.util.Stack;

import org.apache.log4j.Priority;
import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.parser.node.Node;

/**
 * Writes the quoted relative path from the starting file to the ending
 * path. Both may be given as File objects or as Strings.
 * <br>
 * <br>
 * #RELATIVE_PATH(File 'STARTING' File 'ENDING')
 * 
 */
public class RelativePath extends MobiLinkDirective
{
   /**
    * A utility method for determining the relative path from the directory
    * containing the (starting) file to the given (ending) path.
    * <br>
    * <br>
    * Example:<br> 
    * <br>
    * <ul>
    *   <li>A = "C:\work\project1\build.sql" and  B = "C:\work\project2\output" 
    *   the relative path from A to B is "..\project2\output".</li>
    * </ul>
    * 
    * @param fromFile the file whose directory to start from
    * @param toFile the file or directory we want a path to
    * @return A relative pathname from the directory of fromFile to toFile, or
    *         the canonical path of toFile if the paths do not share the same
    *         first character.
    * @throws IllegalArgumentException if one of the fully-qualified names is 
    *    relative and the other is absolute.
    * @throws IOException if an I/O error occurs.
    */
   public static String getRelativePath(File fromFile, File toFile) throws IOException
   {
      // Both paths must be absolute or both relative; mixing them throws before any filesystem
      // access.
      if (false == fromFile.isAbsolute() && toFile.isAbsolute())
         throw new IllegalArgumentException("Cannot compute a relative path from a relative path to an absolute path!");
      
      if (fromFile.isAbsolute() && false == toFile.isAbsolute())
         throw new IllegalArgumentException("Cannot compute a relative path from an absolute path to a relative path!");      
   
      // Canonicalization and other cleanup
      fromFile = fromFile.getCanonicalFile();
      // Canonicalization resolves "." and ".." and may touch the filesystem, hence the
      // IOException.
      toFile = toFile.getCanonicalFile();
      
      // Paths on different roots (e.g. drives) cannot be related
      if (toFile.getPath().charAt(0) != fromFile.getPath().charAt(0))
         return toFile.getPath();
            
      // Get the list of ancestor components of fromFile and toFile
      Stack<File> fromStack = new Stack<File>(); // Stack maintains order of pushes
      // After the loop, the root is on top of each stack and the file itself is at the bottom.
      Stack<File> toStack = new Stack<File>(); // Stack maintains order of pushes
      // The two chains may differ in depth, so each one is walked until it runs out.
      while (null != toFile || null != fromFile)
      {
         if (null != fromFile)
         {
            fromStack.push(fromFile);
            fromFile = fromFile.getParentFile();
         }
         
         if (null != toFile)
         {
            toStack.push(toFile);
            toFile = toFile.getParentFile();
         }
      }
  
      // Remove common parts that are at the top of the stacks
      while (1 < fromStack.size() && false == toStack.isEmpty() && fromStack.peek().equals(toStack.peek()))
      {
         // Drops the shared ancestors. For C:\work\project1\build.sql and C:\work\project2\output
         // this removes C:\ and C:\work.
         fromStack.pop();
         toStack.pop();
      }
      
      // For each directory component in the *from* path, go up one dir
      StringBuilder sb = new StringBuilder(128);
      // The starting entry is a file, so its own name is not climbed: [project1, build.sql] yields
      // one "..\".
      while (true)
      {
         // 'from' is only used to determine number of "up one dirs" 
         // necessary, so no need to inspect
         fromStack.pop();
         
         if (fromStack.isEmpty())
            break;
         
         sb.append("..");
         sb.append(File.separatorChar);
      }
      
      // Now everything ancestral to the common parent is accounted for, 
      // every file component in the *to* path can be appended (in order)
      // to the path that we're constructing
      if (toStack.isEmpty())
         sb.append('.');
      while (false == toStack.isEmpty())
      {
         // Remaining 'to' components come off parent-first. [project2, output] gives
         // "project2\output", and the last one gets no separator.
         sb.append(toStack.pop().getName());
         
         if (toStack.isEmpty())
            break;
         
         sb.append(File.separatorChar);
      }
      
      return sb.toString();
   }
   
   /**
    * Quote the given filename with double-quotes. If quotes exist in the
    * filename, the quotes are escaped; a filename that already starts with a
    * quote is returned unchanged.
    * @param filename The filename to quote. 
    * @return The quoted filename.
    */
   public static String quoteFilename(String filename)
   {
      // Quote the filename
      int i = filename.indexOf('"');
      // A quote at index 0 leaves the name unchanged. A quote later on is doubled and the name is
      // then wrapped, so a"b becomes "a""b".
      if (0 < i)
      {
         filename = filename.replaceAll("\"", "\"\"");
         // Forces the wrap below after escaping.
         i = -1;
      }
      if (-1 == i)
         filename = "\"" + filename + "\"";
      
      return filename;
   }
   
   @Override
   public String getName()
   {
      return "RELATIVE_PATH";
   }
   
   /**
    * Type of the directive; LINE
    */
   public int getType()
   {
      return LINE;
   }
   
   @Override
   public void init(RuntimeServices rs, InternalContextAdapter context, Node node) throws Exception
   {
      super.init(rs, context, node);
   }
   
   @Override
   public boolean isValidNumArgs(int numArgs)
   {
      return 2 == numArgs;
   }
   
   @Override
   public boolean render(InternalContextAdapter context, Writer writer, Node node) 
   throws MethodInvocationException, ParseErrorException, ResourceNotFoundException, IOException
   {
      // Enforce argument count
      if (false == super.render(context, writer, node))
         return false;
      
      // Strings are accepted and converted to Files
      Object o1 = node.jjtGetChild(0).value(context);
      Object o2 = node.jjtGetChild(1).value(context);
      
      // Only String or File values are accepted; anything else, including null, ends in
      // IllegalArgumentException.
      if (o1 instanceof String)
         o1 = new File((String)o1);
      if (o2 instanceof String)
         o2 = new File((String)o2);
      
      if (o1 instanceof File && o2 instanceof File)
      {
         File f1 = (File)o1;
         File f2 = (File)o2;
         
         try
         {
            writer.append(quoteFilename(getRelativePath(f1, f2)));
         }
         catch (MissingResourceException ex)
         {
            // Logged with the template location, then rethrown unchanged.
            logWithLocation(Priority.ERROR, "Could not find resource identified by key '" + ex.getKey() + "' during script generation.");
            throw ex;
         }
      }
      else
         throw new IllegalArgumentException("RelativePath must be given two File objects.");
   
      return true;
   }
}
