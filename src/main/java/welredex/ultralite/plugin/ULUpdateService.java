/*
 * Connects this application's ID to the update service client. checkForUpdates and
 * showCheckForUpdatesDialog each get a client from the factory with the application ID and false,
 * use it once, then destroy it. Before checking for updates and before opening the customizer, the
 * help folder is set from SQLAnyHelpManager paths. getCustomizable returns the update settings
 * page that openCustomizer adds to a CustomizeDialog.
 */
package welredex.ultralite.plugin;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizeDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.util.UIUtils;

import welredex.updateService.ASAUpdateServiceClientFactory;
import welredex.updateService.UpdateServiceClient;

import java.awt.Frame;

//-----------------------------------------------------------------------------
class ULUpdateService 
{
  //---------------------------------------------------------------------------
  static void checkForUpdates()
  {
    UpdateServiceClient usc = ASAUpdateServiceClientFactory.getInstance(
      Constants.APPLICATION_ID, 
      false );
    // The help folder is set statically on UpdateServiceClient, so it is set before the check runs
    // rather than on the instance.
    UpdateServiceClient.setHelpFolder(
      SQLAnyHelpManager.getJavaPath(), 
      SQLAnyHelpManager.getHelpPrefix(),
      SQLAnyHelpManager.getHelpSuffix() );
    usc.checkForUpdates();
    // The client is destroyed as soon as checkForUpdates returns; it is never reused.
    usc.destroy();
  }
  
  //---------------------------------------------------------------------------
  static void showCheckForUpdatesDialog( Frame parent )
  {
    UpdateServiceClient usc = ASAUpdateServiceClientFactory.getInstance(
      Constants.APPLICATION_ID, 
      false );
    usc.showCheckForUpdatesDialog( parent );
    usc.destroy();
  }  
  
  //---------------------------------------------------------------------------
  static Customizable getCustomizable()
  {
    // Settings are looked up by the same application ID that the factory calls use.
    return UpdateServiceClient.getCustomizable( Constants.APPLICATION_ID );
  }
  
  //---------------------------------------------------------------------------
  static void openCustomizer( Frame parent )
  {
    // obtain the client so the update service is set up for this application
    ASAUpdateServiceClientFactory.getInstance(
      Constants.APPLICATION_ID, 
      false );
    UpdateServiceClient.setHelpFolder(
      SQLAnyHelpManager.getJavaPath(), 
      SQLAnyHelpManager.getHelpPrefix(),
      SQLAnyHelpManager.getHelpSuffix() );

    // The dialog is adjusted to fit on screen by ensureWindowIsVisible before it is shown.
    CustomizeDialog dlg = new CustomizeDialog( parent );
    dlg.addCustomizationPages( ULUpdateService.getCustomizable() );
    UIUtils.ensureWindowIsVisible( dlg );
    dlg.setVisible( true );
  }
  
}
