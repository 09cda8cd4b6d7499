/*
 * Builds a table-cell component from a bordered label filling the center and a small ellipsis
 * button on the right. Callers fill the label through getLabel; the panel listens to its own
 * button and, on a click, asks the table editor to open the column properties dialog over the
 * viewer frame with the argument 2. destroy detaches the listener and drops every reference, after
 * which the getters return null.
 */
package welredex.ultralite.plugin;

import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Provides a read-only non-editable table editor for editing values with a
 * dialog launching ellipses button.
 */
//-----------------------------------------------------------------------------
class ULTableEditorValueEditor extends JPanel implements ActionListener
{
  private static final String STR_ELLIPSES = "...";
  
  private ULTableEditor _tableEditor;
  private SybLabel      _label;
  private SybButton     _button;
           
  /*-------------------------------------------------------------------------*/
  ULTableEditorValueEditor( ULTableEditor tableEditor )
  {
    super();
    _tableEditor = tableEditor;
    _label = new SybLabel();
    _button = new SybButton( STR_ELLIPSES );
    // Not focusable, so clicking the button does not take keyboard focus away from the table.
    _button.setFocusable( false );
    _button.setMargin( new Insets( 2, 2, 2, 2 ) );
    if( Platform.isMacOS() )
    {
      // On macOS the table editor is asked to override the button width, passing 8.
      _tableEditor.overrideEllipsisButtonWidth( _button, 8 );
    }
    
    // The line border uses the label's foreground color at creation time, and the inner empty
    // border adds one pixel of padding on each side.
    _label.setBorder( BorderFactory.createCompoundBorder( 
      BorderFactory.createLineBorder( _label.getForeground(), 1 ),
      BorderFactory.createEmptyBorder( 1, 1, 1, 1 ) ) );
    
    setLayout( new BorderLayout() );
    add( _label, BorderLayout.CENTER );
    add( _button, BorderLayout.EAST );

    _button.addActionListener( this );
  }
  
  /*-------------------------------------------------------------------------*/
  void destroy()
  {
    // The listener is removed before the button reference is dropped, so a stale button can no
    // longer call back into this panel.
    _button.removeActionListener( this );
    _tableEditor = null;
    _label = null;
    _button = null;
  }
  
  /*-------------------------------------------------------------------------*/
  SybLabel getLabel()
  {
    return _label;
  }
  
  /*-------------------------------------------------------------------------*/
  SybButton getButton()
  {
    return _button;
  }
    
  /*-------------------------------------------------------------------------*/
  public void actionPerformed( ActionEvent e )
  {
    Object source = e.getSource();
    
    // Ellipses button.
    if( source == _button )
    {
      // The argument 2 is passed through to the table editor as given.
      _tableEditor.showColumnProperties( 
        Support.getViewerFrame(),
        2 );
    }
  }
}
