/*
 * Stand-in for the customization library's dialog: the pages of the added groups as tabs; OK applies them
 * when all are valid, Cancel drops their changes, Help shows the help of the current page.
 */
package com.sybase.customization;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class CustomizeDialog extends JDialog
{
    private final JTabbedPane _tabs = new JTabbedPane();
    private final ArrayList<CustomizationPage> _pages = new ArrayList<>();

    public CustomizeDialog( Frame owner )
    {
        super( owner, "Customize", true );
        JButton ok = new JButton( "OK" ), cancel = new JButton( "Cancel" ), help = new JButton( "Help" );
        ok.addActionListener( e -> {
            for (CustomizationPage p : _pages)
                if (!p.validateChanges())
                    return;
            for (CustomizationPage p : _pages)
                p.acceptChanges();
            setVisible( false );
        } );
        cancel.addActionListener( e -> {
            for (CustomizationPage p : _pages)
                p.rejectChanges();
            setVisible( false );
        } );
        help.addActionListener( e -> {
            if (_tabs.getSelectedIndex() >= 0)
                _pages.get( _tabs.getSelectedIndex() ).showHelp();
        } );
        JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
        buttons.add( ok );
        buttons.add( cancel );
        buttons.add( help );
        getRootPane().setDefaultButton( ok );
        _tabs.setBorder( BorderFactory.createEmptyBorder( 8, 8, 0, 8 ) );
        add( _tabs, BorderLayout.CENTER );
        add( buttons, BorderLayout.SOUTH );
    }

    public void addCustomizationPages( Customizable group )
    {
        setTitle( group.getCustomizationGroupTitle() );
        for (CustomizationPage p : group.getCustomizationPages()) {
            p.initialize();
            _pages.add( p );
            _tabs.addTab( p.getTitle(), p.getComponent() );
        }
        pack();
        setLocationRelativeTo( getOwner() );
    }
}
