/*
 * Stand-in for the widget library's hook into the application menu of the Mac desktop: hands the About,
 * Preferences and Quit entries to actions, through java.awt.Desktop.
 */
package com.sybase.util;

import java.awt.Desktop;
import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MacApplication
{
    private final Desktop _desktop = Desktop.getDesktop();

    private static void run( Action a )
    {
        a.actionPerformed( new ActionEvent( a, ActionEvent.ACTION_PERFORMED, "" ) );
    }

    public void setAboutAction( Action a )
    {
        if (_desktop.isSupported( Desktop.Action.APP_ABOUT ))
            _desktop.setAboutHandler( e -> run( a ) );
    }

    public void setPreferencesAction( Action a )
    {
        if (_desktop.isSupported( Desktop.Action.APP_PREFERENCES ))
            _desktop.setPreferencesHandler( e -> run( a ) );
    }

    public void setQuitAction( Action a )
    {
        if (_desktop.isSupported( Desktop.Action.APP_QUIT_HANDLER ))
            _desktop.setQuitHandler( (e, response) -> { response.cancelQuit(); run( a ); } );
    }
}
