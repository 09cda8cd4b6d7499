package welredex.ml.monitor;

import java.io.File;
import java.util.HashMap;

// a class to hold all the file formats we support, and to provide access to them
// on demand

class FileFormats
{
   protected HashMap<String, MLStatusFormat> _formats;
   protected String            _default;
   protected String            _lastExt;

   FileFormats()
   {
      _formats = new HashMap<String, MLStatusFormat>();
   }

   public MLStatusFormat getFormat( File file )
   {
      MLStatusFormat format = null;
      String         name   = file.getName();
      int            dot    = name.lastIndexOf( '.' );

      if( dot < 0 )
      {
         _lastExt = "";
      }
      else
      {
         _lastExt = name.substring( dot+1 );
         format = _formats.get( _lastExt.toLowerCase() );
      }
      return( format );
   }

   public String getLastExtension()
   {
      return( _lastExt );
   }

   public void registerFormat( String extension, MLStatusFormat format, boolean preferred )
   {
      // all extensions are worked with in lower case
      _formats.put( extension.toLowerCase(), format );
      if( preferred )
      {
         _default = extension.toLowerCase();
      }                 
   }
}
