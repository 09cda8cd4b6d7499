/*
 * Stand-in for the error-reporting library: an exception that nothing caught is appended, with the
 * program's information, to the client's report file in the working folder; the user is told where (in
 * a dialog, or on standard error). Nothing is sent anywhere.
 */
package com.welredex.errorreporting;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class ExceptionHandler
{
    private static ExceptionHandlerClient _client;

    public static void init( ExceptionHandlerClient client )
    {
        _client = client;
    }

    /** Reports the exceptions that no thread (the event thread included) catches. */
    public static void install()
    {
        Thread.setDefaultUncaughtExceptionHandler( (t, e) -> handleException( e ) );
    }

    public static synchronized void handleException( Throwable e )
    {
        File file = new File( _client.getDefaultFileName() ).getAbsoluteFile();
        String message;
        try (PrintWriter w = new PrintWriter( new FileWriter( file, true ) )) {
            w.println( _client.getApplicationInformation() );
            e.printStackTrace( w );
            w.println();
            message = "An internal error occurred:\n" + e + "\n\nThe report is in " + file;
        } catch (IOException x) {
            message = "An internal error occurred:\n" + e + "\n\nThe report could not be written to " + file
                      + ": " + x.getMessage();
            e.printStackTrace();
        }
        String text = message + "\n\n" + _client.getContactInformation();
        if (!_client.useGUI() || java.awt.GraphicsEnvironment.isHeadless())
            System.err.println( text );
        else if (SwingUtilities.isEventDispatchThread())
            JOptionPane.showMessageDialog( _client.getParent(), text, _client.getDialogTitle(), JOptionPane.ERROR_MESSAGE );
        else
            SwingUtilities.invokeLater( () -> JOptionPane.showMessageDialog( _client.getParent(), text,
                                              _client.getDialogTitle(), JOptionPane.ERROR_MESSAGE ) );
    }

    /** The text in a box of stars as wide as given. */
    public static String printBox( String text, int width )
    {
        String stars = "*".repeat( width ) + "\n";
        int pad = Math.max( 0, width - 4 - text.length() );
        return stars + "* " + " ".repeat( pad / 2 ) + text + " ".repeat( pad - pad / 2 ) + " *\n" + stars;
    }

    public static void printBox( PrintStream ps, String text, int width )
    {
        ps.print( printBox( text, width ) );
    }
}
