/*
 * Stand-in for the widget library's font chooser: a modal dialog picking family, style and size, with a
 * sample; answers the font, or null when cancelled.
 */
package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class SybFontChooser
{
    public static Font create( Dialog parent, Font initial )
    {
        JComboBox<String> family = new JComboBox<>(
            GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames() );
        family.setSelectedItem( initial.getFamily() );
        JComboBox<String> style = new JComboBox<>( new String[] { "Plain", "Bold", "Italic", "Bold Italic" } );
        style.setSelectedIndex( initial.getStyle() );
        JSpinner size = new JSpinner( new SpinnerNumberModel( initial.getSize(), 4, 96, 1 ) );
        JLabel sample = new JLabel( "AaBbYyZz 0123" );
        Runnable update = () -> sample.setFont( new Font( (String) family.getSelectedItem(),
                                                          style.getSelectedIndex(), (Integer) size.getValue() ) );
        family.addActionListener( e -> update.run() );
        style.addActionListener( e -> update.run() );
        size.addChangeListener( e -> update.run() );
        update.run();
        JPanel fields = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
        fields.add( family );
        fields.add( style );
        fields.add( size );
        JPanel panel = new JPanel( new BorderLayout( 0, 8 ) );
        panel.add( fields, BorderLayout.NORTH );
        panel.add( sample, BorderLayout.CENTER );
        int answer = JOptionPane.showConfirmDialog( parent, panel, "Font", JOptionPane.OK_CANCEL_OPTION,
                                                    JOptionPane.PLAIN_MESSAGE );
        return answer == JOptionPane.OK_OPTION ? sample.getFont() : null;
    }
}
