/*
 * Collects a user ID, password, host, protocol with its port and encryption, and free-form stream
 * parameters in a modal dialog, then tries to connect through the main window. The constructor
 * builds the controls, fills them from MLMonitor.settings, and shows only the port and encryption
 * controls of the selected protocol; changing the protocol combo runs that visibility step again.
 * On OK, the port is range-checked and a semicolon-separated parameter string is built. A
 * ConnectingDialogClient, whose run() calls MainWindow.connect, is then handed to a
 * ConnectingDialog. Settings are written back only after connect returns normally, and failures
 * become error messages queued on the Swing event thread that also move focus to the related
 * field.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.UserDataComboBox;

import welredex.ml.protocol.AuthenticationException;
import welredex.ml.protocol.ConnectException;
import welredex.ml.syncstrm2.JNIStreamException;
import welredex.ml.syncstrm2.JNIStreamFactoryImpl;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.InetAddress;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/*=================================================================*/
/*  ConnectDialog                                                  */
/*=================================================================*/
/** Connect dialog.                                 
// This dialog allows the user to specify the server to connect to.<p>
// 
// The dialog is modal.
// See BaseDialog for a description of how this dialog works.  
// @see BaseDialog
*/
class ConnectDialog extends BaseDialog
                    implements ActionListener, IConnectDialogResources
{
    /**
     * Preferred column count for every text field; the actual width still comes from the GridBag
     * fill and weight settings.
     */
    private static final int FIELD_WIDTH  = 10;
    /**
     * Gap in pixels used as the top or bottom inset between rows.
     */
    private static final int VERT_SPACING = 8;    
    /**
     * Right inset between a label and the control it describes.
     */
    private static final int HORIZ_SPACING = 5;
    /**
     * Left indent for labels under a header; the port and encryption labels use twice this value
     * (32 pixels) so they sit one level below the protocol choice.
     */
    private static final int HORIZ_INDENT = 16;
    
    /**
     * These strings are both the user data of the encryption combos and the text appended after a
     * ';' to the stream parameters in onOK, and they are stored as-is under TLSEncryption or
     * HTTPSEncryption; TLS_TYPE_RSA_FIPS carries two settings in one fragment.
     */
    private static final String TLS_TYPE_RSA      = "tls_type=rsa";
    private static final String TLS_TYPE_RSA_FIPS = "tls_type=rsa;fips=y";
    private static final String TLS_TYPE_ECC      = "tls_type=ecc";
    
    /**
     * Identification and host fields, read by onOK and written back by saveValues; the password is
     * never loaded from or saved to settings.
     */
    private JTextField _userIdField = null;
    private JPasswordField _passwordField = null;
    private JTextField _hostField = null;
    
    /**
     * Each item's user data is one of "http", "https", "tcpip" or "tls"; every protocol branch in
     * this class compares against those strings.
     */
    private UserDataComboBox _protocolCombo = null;
    
    /**
     * Each protocol has its own port label and field. All four pairs occupy the same grid cells
     * and enableControls shows one pair, so each protocol keeps its own port value while the user
     * switches between them.
     */
    private SybLabel _tcpipPortLabel = null;
    private JTextField _tcpipPortField = null;
    
    private SybLabel _tlsPortLabel = null;
    private JTextField _tlsPortField = null;
    private SybLabel _tlsEncryptionLabel = null;
    /**
     * Filled in initControls with the encryption types the stream factory reports as available.
     */
    private UserDataComboBox _tlsEncryptionCombo = null;
    
    private SybLabel _httpPortLabel = null;
    private JTextField _httpPortField = null;
    
    private SybLabel _httpsPortLabel = null;
    private JTextField _httpsPortField = null;
    private SybLabel _httpsEncryptionLabel = null;
    private UserDataComboBox _httpsEncryptionCombo = null;
    
    /**
     * Disabled placeholder shown in the encryption row for tcpip and http, which have no
     * encryption choice.
     */
    private SybLabel _noneEncryptionLabel = null;
    private UserDataComboBox _noneEncryptionCombo = null;
    
    /**
     * Free text that starts the connection parameter string in onOK; protocol, encryption, host
     * and port fragments are appended after it.
     */
    private JTextField _streamParmsField = null;
    
    /**
     * Resource set whose numbered keys supply the label and message text; it must be loaded before
     * layoutControls runs.
     */
    private Resources _res = null;
    /**
     * Parent of the connecting dialog and the object whose connect method performs the actual
     * connection.
     */
    private MainWindow _mainWindow = null;
    
    /** Constructs a Connect Dialog.                                
     */
    public ConnectDialog(MainWindow mainWindow)
    {
        // parent is the main mlmon window  
        super(mainWindow, Resources.getMLString("ConnectDialogResources", "1"), 
              true /* modal */, "HELP_MLMON_CONNECT");
        _mainWindow = mainWindow;

        // Loaded before layoutControls because every label built there reads its text from _res.
        _res = Resources.getResources("ConnectDialogResources");
        getAccessibleContext().setAccessibleDescription(_res.getMLString("2"));
        
        // Layout the GUI components.
        layoutControls();
        
        // Remove Enter key action from text fields
        // Otherwise the default button does not work when typing enter
        KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        // These fields only exist after layoutControls, so this block must stay after that call.
        _userIdField.getKeymap().removeKeyStrokeBinding(enterKey);
        _passwordField.getKeymap().removeKeyStrokeBinding(enterKey);
        _hostField.getKeymap().removeKeyStrokeBinding(enterKey);
        _tcpipPortField.getKeymap().removeKeyStrokeBinding(enterKey);
        _httpPortField.getKeymap().removeKeyStrokeBinding(enterKey);
        _httpsPortField.getKeymap().removeKeyStrokeBinding(enterKey);
        _streamParmsField.getKeymap().removeKeyStrokeBinding(enterKey);
        
        // Initialize GUI states.
        initControls();
        // Runs after initControls because it reads the protocol selection that initControls
        // restores from settings.
        enableControls();
    } 
    
    /** Lay out the controls on the dialog.                                    */
    private void layoutControls()
    {
        // The content pane holds two children in its own GridBagLayout: the control panel and the
        // button panel.
        Container pane = getContentPane();
        GridBagLayout mainLayout = new GridBagLayout();
        
        // Row counter for the identification panel's grid. It yields header 0, user 1, password 2,
        // separator 3, host header 4, host name 5, protocol 6, port 7, encryption 8, stream label
        // 9, stream field 10, and ends at 11.
        int yPos = 0;
        
        //===========  Set the main layout for the dialog  ===========
        pane.setLayout(mainLayout);
                
        //===========  Controls panel  ===========
        //-- Holds everything but the buttons. 
        JPanel controlPanel = new JPanel();
        controlPanel.setBorder(
            BorderFactory.createEmptyBorder(10,10,0,10));
        controlPanel.setLayout( 
            new BoxLayout(controlPanel, BoxLayout.Y_AXIS));
                        
        //===========  Identification panel  ===========
        //-- Holds the Identification items.    
        JPanel idPanel = new JPanel();        
        
        //-- GridBagLayout for the panel's internal layout. 
        GridBagLayout idLayout = new GridBagLayout();
        idPanel.setLayout(idLayout);
        
        //-- Set some constraints to share between multiple components.
        GridBagConstraints idGBC = new GridBagConstraints();
        // A single constraints object is reused for every component. GridBagLayout copies
        // constraints when a component is added, so later changes do not affect earlier
        // components, but any field not reset carries over to the next add.
        idGBC.anchor = GridBagConstraints.WEST;
        idGBC.fill   = GridBagConstraints.HORIZONTAL;
        idGBC.gridwidth  = 1;
                            
        // Header label and icon.
        ImageIcon idIcon = MLMonImages.getPropertySheetImageIcon("identification");
        // Section header: it spans the whole row through REMAINDER and has a bottom inset that
        // separates it from the rows beneath.
        SybLabel idLabel = new SybLabel(_res.getMLString("10"));
        idLabel.setIconTextGap(10);
        idLabel.setIcon(idIcon);      
        idGBC.gridx = 0;
        idGBC.gridy = yPos++;
        idGBC.weightx = 1.0;
        idGBC.gridwidth = GridBagConstraints.REMAINDER; // reset to end of row
        idGBC.insets = new Insets(0, 0, VERT_SPACING, 0);
        idLayout.setConstraints(idLabel, idGBC);
        idPanel.add(idLabel);  //Add to panel
        
        // User ID label and textfield.
        SybLabel userIdLabel = new SybLabel(_res.getMLString("11"));
        idGBC.gridx = 0;
        idGBC.gridy = yPos;    
        // Labels get weight 0 so only the field column absorbs extra width.
        idGBC.weightx = 0.0;  
        idGBC.gridwidth = 1;  
        idGBC.insets = new Insets(0, HORIZ_INDENT, 0, HORIZ_SPACING);
        idPanel.add(userIdLabel, idGBC);
        
        _userIdField = new JTextField(FIELD_WIDTH);
        idGBC.gridx = 1;
        idGBC.gridy = yPos++;    
        idGBC.gridwidth = GridBagConstraints.REMAINDER;  
        idGBC.weightx = 1.0;
        idGBC.insets = new Insets(0, 0, 0, 0);
        idPanel.add(_userIdField, idGBC);
        // Links the label to the field for mnemonic and accessibility purposes.
        userIdLabel.setLabelFor(_userIdField);
                
        // Password label and password field.
        SybLabel passwordLabel = new SybLabel(_res.getMLString("13"));
        idGBC.gridx = 0;
        idGBC.gridy = yPos;    
        idGBC.gridwidth = 1;  
        idGBC.weightx = 0.0; 
        // Label and field both get the same top inset so the pair stays vertically aligned in the
        // row.
        idGBC.insets = new Insets(VERT_SPACING, HORIZ_INDENT, 0, HORIZ_SPACING);
        idPanel.add(passwordLabel, idGBC);
        
        _passwordField = new JPasswordField(FIELD_WIDTH);
        idGBC.gridx = 1;
        idGBC.gridy = yPos++;    
        idGBC.gridwidth = GridBagConstraints.REMAINDER;  
        idGBC.weightx = 1.0;
        idGBC.insets = new Insets(VERT_SPACING, 0, 0, 0);
        idPanel.add(_passwordField, idGBC); 
        passwordLabel.setLabelFor(_passwordField); 
                        
        //===========  End Identification panel  ===========
                                           
        //===========  Separator  ===========
        JSeparator separator = new JSeparator();
        // The separator spans every column, with space above and below.
        idGBC.gridx = 0;
        idGBC.gridy = yPos++;    
        idGBC.gridwidth = GridBagConstraints.REMAINDER;
        idGBC.weightx = 1.0;
        idGBC.insets = new Insets(VERT_SPACING, 0, VERT_SPACING, 0);
        idPanel.add(separator, idGBC);               
                                                          
        //===========  Host panel  =========== 
        //-- Holds the Host items.      
        // Header label and icon.
         
        ImageIcon hostIcon = MLMonImages.getPropertySheetImageIcon("host");            
        SybLabel hostLabel = new SybLabel(_res.getMLString("20"));
        hostLabel.setIconTextGap(10);
        hostLabel.setIcon(hostIcon);
        
        idGBC.gridx = 0;
        idGBC.gridy = yPos++;    
        idGBC.weightx = 1.0;   
        idGBC.gridwidth = GridBagConstraints.REMAINDER;  
        idGBC.insets = new Insets(0, 0, VERT_SPACING, 0);
        // Same header pattern as the identification header: full row, icon, and bottom inset.
        idLayout.setConstraints(hostLabel, idGBC);            
        idPanel.add(hostLabel);   
        
        // Host name label and textfield.
        SybLabel hostNameLabel = new SybLabel(_res.getMLString("21"));
        idGBC.gridx = 0;
        idGBC.gridy = yPos;    
        idGBC.weightx = 0.0;  
        idGBC.gridwidth = 1;  
        idGBC.insets = new Insets(VERT_SPACING, HORIZ_INDENT, 0, HORIZ_SPACING);
        idPanel.add(hostNameLabel, idGBC);
        
        _hostField = new JTextField(FIELD_WIDTH);
        idGBC.gridx = 1;
        idGBC.gridy = yPos++;    
        idGBC.gridwidth = GridBagConstraints.REMAINDER;  
        idGBC.weightx = 1.0;
        idGBC.insets = new Insets(VERT_SPACING, 0, 0, 0);
        idPanel.add(_hostField, idGBC);
        hostNameLabel.setLabelFor(_hostField); 
        
        //===========  End Host panel  ===========
                
        //===========  Protocol panel  ===========
        //-- Holds the Protocol controls.      
        // Protocol prompt label
        SybLabel protocolLabel = new SybLabel(_res.getMLString("30"));
        idGBC.gridx = 0;
        idGBC.gridy = yPos;    
        idGBC.weightx = 0.0;    
        idGBC.gridwidth = 1;   
        idGBC.insets = new Insets(VERT_SPACING, HORIZ_INDENT, 0, HORIZ_SPACING);
        idPanel.add(protocolLabel, idGBC);            
        
        // Protocol combo box
        _protocolCombo = new UserDataComboBox(
            new String[] { _res.getMLString("33"), _res.getMLString("35"),
                           _res.getMLString("31"), _res.getMLString("32") },
            new String[] { "http", "https", "tcpip", "tls" } 
            );
        // Protocol changes reach actionPerformed, which calls enableControls to swap the port and
        // encryption controls.
        _protocolCombo.addActionListener(this);
            
        idGBC.gridx = 1;
        idGBC.gridy = yPos++;    
        idGBC.gridwidth = GridBagConstraints.REMAINDER; 
        idGBC.weightx = 1.0;
        idGBC.insets = new Insets(VERT_SPACING, 0, 0, 0);
        idPanel.add(_protocolCombo, idGBC);
        protocolLabel.setLabelFor(_protocolCombo); 
                                                                                
        // Port label and textfield.
        _tcpipPortLabel = new SybLabel(_res.getMLString("36"));
        // Row 7. All four port labels are added with identical constraints, so they share one cell
        // and rely on visibility to appear one at a time.
        idGBC.gridx = 0;
        idGBC.gridy = yPos;   
        idGBC.weightx = 0.0;
        idGBC.gridwidth = 2;  // span two cells
        // Double indent places the port and encryption labels under the protocol choice.
        idGBC.insets = new Insets(VERT_SPACING, HORIZ_INDENT + HORIZ_INDENT, 0, HORIZ_SPACING);
        idPanel.add(_tcpipPortLabel, idGBC);
        
        _tlsPortLabel = new SybLabel(_res.getMLString("36"));
        // idGBC is unchanged from the previous add, so this label lands in exactly the same cell.
        idPanel.add(_tlsPortLabel, idGBC);
        
        _httpPortLabel = new SybLabel(_res.getMLString("36"));
        idPanel.add(_httpPortLabel, idGBC);
        
        _httpsPortLabel = new SybLabel(_res.getMLString("36"));
        idPanel.add(_httpsPortLabel, idGBC);
        
        _tcpipPortField = new JTextField(FIELD_WIDTH);
        _tcpipPortLabel.setLabelFor(_tcpipPortField); // the labels are never visible at the same time so this is OK
        idGBC.gridx = 2;
        idGBC.gridy = yPos;    
        idGBC.gridwidth = 1;
        idGBC.weightx = 0.0;
        // NONE keeps port fields at their preferred width. This fill value stays in idGBC until it
        // is reset to HORIZONTAL for the encryption combo, so the encryption labels below also use
        // NONE.
        idGBC.fill = GridBagConstraints.NONE;
        idGBC.insets = new Insets(VERT_SPACING, 0, 0, 0);
        idPanel.add(_tcpipPortField, idGBC);       
        
        _tlsPortField = new JTextField(FIELD_WIDTH);
        _tlsPortLabel.setLabelFor(_tlsPortField);
        idPanel.add(_tlsPortField, idGBC);
        
        _httpPortField = new JTextField(FIELD_WIDTH);
        _httpPortLabel.setLabelFor(_httpPortField);
        idPanel.add(_httpPortField, idGBC);
        
        _httpsPortField = new JTextField(FIELD_WIDTH);
        _httpsPortLabel.setLabelFor(_httpsPortField);
        idPanel.add(_httpsPortField, idGBC);
                
        yPos++; // all these fields are on one line
        
        // Encryption 
        _tlsEncryptionLabel = new SybLabel(_res.getMLString("37"));
        // Row 8 has the same overlapping layout as the port row, with one label per protocol that
        // has an encryption choice plus the disabled placeholder.
        idGBC.gridx = 0;
        idGBC.gridy = yPos;   
        idGBC.weightx = 0.0;
        idGBC.gridwidth = 2;  // span two cells
        idGBC.insets = new Insets(VERT_SPACING, HORIZ_INDENT + HORIZ_INDENT, 0, HORIZ_SPACING);
        idPanel.add(_tlsEncryptionLabel, idGBC);
                              
        _httpsEncryptionLabel = new SybLabel(_res.getMLString("37"));
        idPanel.add(_httpsEncryptionLabel, idGBC);
        
        _noneEncryptionLabel = new SybLabel(_res.getMLString("37"));
        // The placeholder label is disabled because tcpip and http offer nothing to choose.
        _noneEncryptionLabel.setEnabled(false);
        idPanel.add(_noneEncryptionLabel, idGBC);
        
        // Starts with a single "None" item; initControls removes it and adds the real choices
        // before the dialog is used.
        _tlsEncryptionCombo = new UserDataComboBox(
             new String [] { "None" }, new String [] {""} );
        _tlsEncryptionLabel.setLabelFor(_tlsEncryptionCombo);
        idGBC.gridx = 2;
        idGBC.gridy = yPos;    
        idGBC.gridwidth = GridBagConstraints.REMAINDER;
        idGBC.weightx = 1.0;
        idGBC.fill = GridBagConstraints.HORIZONTAL;
        idGBC.insets = new Insets(VERT_SPACING, 0, 0, 0);
        idPanel.add(_tlsEncryptionCombo, idGBC);       
        
        _httpsEncryptionCombo = new UserDataComboBox(
            new String [] { "None" }, new String [] {""} );
        _httpsEncryptionLabel.setLabelFor(_httpsEncryptionCombo);
        idPanel.add(_httpsEncryptionCombo, idGBC);
        
        // A single empty entry, disabled, so the placeholder row shows a control that cannot be
        // changed.
        _noneEncryptionCombo = new UserDataComboBox(
            new String [] { "" }, new String [] {""} );
        _noneEncryptionLabel.setLabelFor(_noneEncryptionCombo);
        _noneEncryptionCombo.setEnabled(false);
        idPanel.add(_noneEncryptionCombo, idGBC);
                
        yPos++; // fields are on one line
                                
        // Stream parameters label and textfield are always visible.
        SybLabel streamParmsLabel = new SybLabel(_res.getMLString("45"));
        // Rows 9 and 10: the label and the field each span the full width, with no
        // protocol-specific visibility.
        idGBC.gridx = 0;
        idGBC.gridy = yPos++;    
        idGBC.gridwidth = GridBagConstraints.REMAINDER;
        idGBC.fill = GridBagConstraints.HORIZONTAL;
        idGBC.weightx = 0.0;     
        idGBC.insets = new Insets(VERT_SPACING, HORIZ_INDENT, 0, 0);
        idPanel.add(streamParmsLabel, idGBC);          
        
        _streamParmsField = new JTextField(FIELD_WIDTH);
        idGBC.gridx = 0;
        idGBC.gridy = yPos++;    
        idGBC.gridwidth = GridBagConstraints.REMAINDER;
        idGBC.weightx = 1.0;
        idGBC.insets = new Insets(VERT_SPACING, HORIZ_INDENT, 0, 0);
        idPanel.add(_streamParmsField, idGBC);
        streamParmsLabel.setLabelFor(_streamParmsField); 
        
        //===========  End Protocol panel  =========== 
                              
        //===========  End controls panel  =========== 
        controlPanel.add(idPanel);
        
        //-- Now add the controls panel to the main dialog panel.
        pane.add(controlPanel);
                                                    
        //===========  Buttons panel  ===========
        //increase the spacing between components for the button panel 
        idGBC.gridx = 0;
        // gridy 11 comes from the identification panel's counter but is applied to the content
        // pane's grid. The control panel was added there with default constraints, so the buttons
        // end up below it.
        idGBC.gridy = yPos;
        idGBC.gridwidth = GridBagConstraints.REMAINDER;
        
        // This mutates the Insets object created for the stream parameters field; that field
        // already holds its own copy, so it is not affected.
        idGBC.insets.top = 20;
        idGBC.insets.left = 15;
        idGBC.insets.bottom = 10;
        // REMAINDER height and weighty 1.0 give the button row the spare vertical space, and the
        // SOUTHEAST anchor pins the buttons to the lower right of that space.
        idGBC.gridheight = GridBagConstraints.REMAINDER;
        idGBC.anchor = GridBagConstraints.SOUTHEAST;
        idGBC.weighty = 1.0;
        
        JPanel buttonPanel = new JPanel();
        FlowLayout fl = new FlowLayout(FlowLayout.CENTER);
        buttonPanel.setLayout(fl);
        
        SybButton okButton = getOKButton();
        SybButton cancelButton = getCancelButton();
        SybButton helpButton = getHelpButton();
        
        // Gives OK, Cancel and Help one common width before they are placed in the centered flow
        // row.
        DialogUtils.makeComponentsSameWidth(new SybButton[] { okButton, cancelButton, helpButton });
        
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        buttonPanel.add(helpButton);
        
        pane.add(buttonPanel, idGBC); //Add to pane
        
        //Set OK as the default button for the dialog.
        getRootPane().setDefaultButton(okButton);
        //===========  End Buttons panel  ===========
                
        // Set the focus to the first field.
        _userIdField.requestFocus();
    }
    
    /** Initialize the state of controls.                                        */
    private void initControls()
    {              
        // Default for the Host field when no saved value exists.
        String myHost = null;
        try { myHost = InetAddress.getLocalHost().getHostName(); }
        catch (Exception e) {}
        // myHost stays null only when the lookup threw, in which case "localhost" is used.
        if( myHost == null )
        {
            myHost = "localhost"; // default
        }
        
        // Queried below to decide which TLS variants appear in both encryption combos.
        JNIStreamFactoryImpl streamFactory = new JNIStreamFactoryImpl();
        
        // Set up the encryption combo boxes.
        _tlsEncryptionCombo.removeAllItems();
        // Clears the placeholder "None" item added in layoutControls.
        _httpsEncryptionCombo.removeAllItems();
        
        try {            
            // ECC is listed first when available. If the query throws JNIStreamException, the
            // option is left out and setup continues.
            if( streamFactory.isTlsEccAvailable() )
            {
                _tlsEncryptionCombo.addItem( _res.getMLString("40"), TLS_TYPE_ECC );
                _httpsEncryptionCombo.addItem( _res.getMLString("40"), TLS_TYPE_ECC );
            }          
        } 
        catch( JNIStreamException jnise ) { /* just skip it */ }
            
        // RSA is always added, so it is always a selectable value and serves as the fallback
        // default below. With both optional types available, the order is ECC, RSA, FIPS.
        _tlsEncryptionCombo.addItem( _res.getMLString("38"), TLS_TYPE_RSA );        
        _httpsEncryptionCombo.addItem( _res.getMLString("38"), TLS_TYPE_RSA );
        
        try {
            // FIPS is added only when the factory reports it; a JNIStreamException leaves it out.
            if( streamFactory.isTlsRsaFipsAvailable() )
            {
                _tlsEncryptionCombo.addItem( _res.getMLString("39"), TLS_TYPE_RSA_FIPS );
                _httpsEncryptionCombo.addItem( _res.getMLString("39"), TLS_TYPE_RSA_FIPS );
            }
        } 
        catch( JNIStreamException jnise ) { /* just skip it */ }
        
        // Set the state of the controls to the values saved in our properties file.
        String protocol = MLMonitor.settings.getStringProperty("Protocol","tcpip");
        String protocolData;
        // Matching ignores case and replaces the saved text with the canonical combo data; for
        // example "TLS" becomes "tls". Anything unrecognized writes a Dbg warning and falls back
        // to "tcpip".
        if( protocol.compareToIgnoreCase("tcpip") ==0 ) 
        {
            protocolData = "tcpip";
        }        
        else if( protocol.compareToIgnoreCase("tls") ==0 ) 
        {
            protocolData = "tls";
        }
        else if( protocol.compareToIgnoreCase("http") ==0 ) 
        {
            protocolData = "http";
        }
        else if( protocol.compareToIgnoreCase("https") ==0 ) 
        {
            protocolData = "https";
        }
        else 
        {
            Dbg.println("Warning: Unknown stream type read from settings: " + protocol);
            protocolData = "tcpip";
        }
        
        // Selects by user data rather than by display text, so translated labels do not matter.
        _protocolCombo.setSelectedByUserData( protocolData );
        
        // An empty user ID is the default.
        _userIdField.setText(MLMonitor.settings.getStringProperty("User", "")); 
        _hostField.setText(MLMonitor.settings.getStringProperty("Host", myHost)); 
        
        // Defaults: 2439 for tcpip and tls, 80 for http, 443 for https. The tls and https ports
        // are saved under their own keys even when they share a default.
        _tcpipPortField.setText(String.valueOf(MLMonitor.settings.getIntProperty("TCPIPPort", 2439))); 
        _tlsPortField.setText(String.valueOf(MLMonitor.settings.getIntProperty("TLSPort", 2439))); 
        _httpPortField.setText(String.valueOf(MLMonitor.settings.getIntProperty("HTTPPort", 80))); 
        _httpsPortField.setText(String.valueOf(MLMonitor.settings.getIntProperty("HTTPSPort", 443))); 
        
        // Normalized the same way as the protocol, with RSA as the fallback; for example
        // "TLS_TYPE=ECC" becomes TLS_TYPE_ECC. The result is matched against the items added
        // above, which depend on what the factory reported.
        String tls = MLMonitor.settings.getStringProperty("TLSEncryption", TLS_TYPE_RSA);
        String tlsData;
        if( tls.compareToIgnoreCase(TLS_TYPE_RSA) ==0 ) 
        {
            tlsData = TLS_TYPE_RSA;
        }
        else if( tls.compareToIgnoreCase(TLS_TYPE_RSA_FIPS) ==0 ) 
        {
            tlsData = TLS_TYPE_RSA_FIPS;
        }
        else if( tls.compareToIgnoreCase(TLS_TYPE_ECC) ==0 ) 
        {
            tlsData = TLS_TYPE_ECC;
        }
        else 
        {
            Dbg.println("Warning: Unknown TLS encryption type read from settings: " + tls);
            tlsData = TLS_TYPE_RSA;
        }
        _tlsEncryptionCombo.setSelectedByUserData( tlsData );
        
        // Same rules as the TLS setting, kept under a separate key so https and tls can use
        // different encryption types.
        String https = MLMonitor.settings.getStringProperty("HTTPSEncryption", TLS_TYPE_RSA);
        String httpsData;
        if( https.compareToIgnoreCase(TLS_TYPE_RSA) ==0 ) 
        {
            httpsData = TLS_TYPE_RSA;
        }
        else if( https.compareToIgnoreCase(TLS_TYPE_RSA_FIPS) ==0 ) 
        {
            httpsData = TLS_TYPE_RSA_FIPS;
        }
        else if( https.compareToIgnoreCase(TLS_TYPE_ECC) ==0 ) 
        {
            httpsData = TLS_TYPE_ECC;
        }
        else 
        {
            Dbg.println("Warning: Unknown HTTPS encryption type read from settings: " + https);
            httpsData = TLS_TYPE_RSA;
        }
        _httpsEncryptionCombo.setSelectedByUserData( httpsData );
        
        // Stream parameters are restored verbatim; saveValues stores them trimmed.
        _streamParmsField.setText(MLMonitor.settings.getStringProperty("StreamParameters", "")); 
    }
            
    /** Save the current values in the controls to our properties file.               */
    private void saveValues()
    {
        // The user ID is saved as typed, while the host is trimmed first.
        MLMonitor.settings.setStringProperty("User", _userIdField.getText());
        MLMonitor.settings.setStringProperty("Host", _hostField.getText().trim());         
                
        // Only the selected protocol's port and encryption are written; the other protocols keep
        // their previously stored values.
        String data = (String)_protocolCombo.getUserData(_protocolCombo.getSelectedIndex());
        
        if( data.compareToIgnoreCase("tcpip") ==0 ) 
        {
            MLMonitor.settings.setStringProperty("Protocol", "tcpip");
            // parseInt relies on onOK having run hasErrors on this same field before the connect
            // that leads here.
            MLMonitor.settings.setIntProperty("TCPIPPort", Integer.parseInt(_tcpipPortField.getText()));
        }        
        else if( data.compareToIgnoreCase("tls") ==0 ) 
        {
            MLMonitor.settings.setStringProperty("Protocol", "tls");
            MLMonitor.settings.setIntProperty("TLSPort", Integer.parseInt(_tlsPortField.getText()));
            // data is reused here to hold the encryption type instead of the protocol.
            data = (String)_tlsEncryptionCombo.getUserData(_tlsEncryptionCombo.getSelectedIndex());
            MLMonitor.settings.setStringProperty("TLSEncryption", data);   
        }
        else if( data.compareToIgnoreCase("http") ==0 ) 
        {
            MLMonitor.settings.setStringProperty("Protocol", "http");
            MLMonitor.settings.setIntProperty("HTTPPort", Integer.parseInt(_httpPortField.getText()));
        }
        else if( data.compareToIgnoreCase("https") ==0 ) 
        {
            MLMonitor.settings.setStringProperty("Protocol", "https");
            MLMonitor.settings.setIntProperty("HTTPSPort", Integer.parseInt(_httpsPortField.getText()));
            data = (String)_httpsEncryptionCombo.getUserData(_httpsEncryptionCombo.getSelectedIndex());
            MLMonitor.settings.setStringProperty("HTTPSEncryption", data);
        }
        else
            Dbg.println("Warning: Unknown stream type read from combo box: "+data+"\n" +
                        "  Stream settings not saved");
        
        // Saved trimmed, although onOK used the untrimmed text for the connection itself.
        MLMonitor.settings.setStringProperty("StreamParameters", _streamParmsField.getText().trim());
    }
    
    /** Enable/disable controls based on current state.                                         */
    private void enableControls()
    {
        String protocol = (String)_protocolCombo.getUserData(_protocolCombo.getSelectedIndex());
        
        // Exactly one of these flags is true for the four known protocol values.
        boolean hasTcpip = (protocol.compareToIgnoreCase("tcpip") ==0);
        boolean hasTls = (protocol.compareToIgnoreCase("tls") ==0);
        boolean hasHttp = (protocol.compareToIgnoreCase("http") ==0);
        boolean hasHttps = (protocol.compareToIgnoreCase("https") ==0);
        
        // GridBagLayout skips invisible components, so showing only the selected protocol's pair
        // makes the shared port cell show just that pair.
        _tcpipPortLabel.setVisible(hasTcpip);
        _tcpipPortField.setVisible(hasTcpip);
        
        _tlsPortLabel.setVisible(hasTls);
        _tlsPortField.setVisible(hasTls);
        _tlsEncryptionLabel.setVisible(hasTls);
        _tlsEncryptionCombo.setVisible(hasTls);
        
        _httpPortLabel.setVisible(hasHttp);
        _httpPortField.setVisible(hasHttp);
        
        _httpsPortLabel.setVisible(hasHttps);
        _httpsPortField.setVisible(hasHttps);
        _httpsEncryptionLabel.setVisible(hasHttps);
        _httpsEncryptionCombo.setVisible(hasHttps);
        
        // Fills the encryption row for protocols without encryption. For example, with http the
        // row holds the disabled empty combo, while the tls and https combos are hidden.
        _noneEncryptionLabel.setVisible(hasTcpip || hasHttp);
        _noneEncryptionCombo.setVisible(hasTcpip || hasHttp);
    }
    
    /** Performs any error checking on the current values on the dialog.
     *  Displays error message(s) and sets the focus to the appropriate field.  
     *  @return true if there are errors and false if everything is OK.    
     */   
    private boolean hasErrors()
    {   
        // -1 acts as the failure marker: it stays -1 when the text is not an integer, so the range
        // test below rejects it.
        int port = -1;
        JTextField errorField;
        
        String protocol = (String)_protocolCombo.getUserData(_protocolCombo.getSelectedIndex());
        
        // Picks the port field of the selected protocol, which is the field checked and the one
        // that receives focus on error. An unknown value falls back to the tcpip field, matching
        // onOK's fallback.
        if( protocol.compareToIgnoreCase("tcpip") ==0 ) 
            errorField = _tcpipPortField;        
        else if( protocol.compareToIgnoreCase("tls") ==0 ) 
            errorField = _tlsPortField;
        else if( protocol.compareToIgnoreCase("http") ==0 ) 
            errorField = _httpPortField;
        else if( protocol.compareToIgnoreCase("https") ==0 ) 
            errorField = _httpsPortField; 
        else 
        {
            Dbg.println("Warning: Unknown stream type in combo box: "+protocol);
            errorField = _tcpipPortField;
        }        
        
        try { port = Integer.parseInt(errorField.getText()); }
        catch(NumberFormatException nfe) {}
        
        // Examples: "" or "abc" leaves -1 and is rejected, "65536" is rejected, and "0" and
        // "65535" pass. Only the range is checked, not whether a port is meaningful.
        if( port < 0 || port > 65535 )
        {
            // Shows the message and focuses the offending field; returning true makes onOK return
            // false before any connection attempt.
            MessageBox.showError(this, _res.getMLString("50"));
            errorField.requestFocus();
            return true;
        }
        return false;
    }
        
    /** Handle the Ok or Cancel button.
     *  ActionListener implementation.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Changing the protocol changes which controls are shown
        if(e.getSource() == _protocolCombo)
            enableControls();
        else
            super.actionPerformed(e);
    }
    
    /** Override    */
    boolean onCancel()
    {
        // close the dialog
        return super.onCancel();  
    }
        
    /** Override The bulk of our work in regards to handling Connect info.                      */
    boolean onOK()
    {
        boolean success = false;
        
        String userId = _userIdField.getText();
        // getPassword returns a char array, which is copied into a String here; an empty result is
        // replaced by null below.
        String password = new String(_passwordField.getPassword());
        String hostName = _hostField.getText(); 
        String protocol = null;
        
        String dialogTitle = null;
        
        // The user's stream parameters come first; protocol-specific fragments are appended after
        // them.
        String parmStr = _streamParmsField.getText();
        StringBuffer params = new StringBuffer(parmStr);
        
        String streamPort = "";
        
        
        // Supplies the connecting dialog's title through key 82.
        Resources resources = Resources.getResources("GeneralResources");

        // Validate before attempting to connect.
        if( hasErrors() == true ) return false;

        // An empty password is passed to connect as null rather than as an empty string.
        if( password.length() == 0 )
            password = null;
        
        String data = (String)_protocolCombo.getUserData(_protocolCombo.getSelectedIndex());
        
        if( data.compareToIgnoreCase("tcpip") ==0 ) 
        {
            protocol = "tcpip";
            streamPort = _tcpipPortField.getText();
        }        
        else if( data.compareToIgnoreCase("tls") ==0 ) 
        {
            protocol = "tls";            
            streamPort = _tlsPortField.getText();
            data = (String)_tlsEncryptionCombo.getUserData(_tlsEncryptionCombo.getSelectedIndex());
            // The encryption fragment is appended after a ';'. It is also saved separately by
            // saveValues, but only after a successful connect.
            params.append(";"+data);
        }
        else if( data.compareToIgnoreCase("http") ==0 ) 
        {
            protocol = "http";
            streamPort = _httpPortField.getText();
        }
        else if( data.compareToIgnoreCase("https") ==0 ) 
        {
            protocol = "https";            
            streamPort = _httpsPortField.getText();
            data = (String)_httpsEncryptionCombo.getUserData(_httpsEncryptionCombo.getSelectedIndex());
            params.append(";"+data);
        }
        else
        {
            Dbg.println("Warning: Unknown stream type in combo box: "+data);
            protocol = "tcpip";
            streamPort = _tcpipPortField.getText();
        }        
                
        // The host is used untrimmed here, and an empty host adds no fragment.
        if( hostName.length() > 0 )
            params.append(";host="+hostName);
        // hasErrors has already accepted this same field's text as an integer, so the port
        // fragment is always added. Example: empty parameters, https with ECC, host "srv" and port
        // "443" give ";tls_type=ecc;host=srv;port=443".
        if( streamPort.length() > 0 ) 
            params.append(";port="+streamPort);
        
        // Displays the connecting dialog box
        Dbg.println("Connecting with parms: "+params.toString());
        
        dialogTitle = resources.getMLString("82");
        // User, password and protocol travel as separate arguments; only params carries the host
        // and port.
        ConnectingDialogClient clientObj = new ConnectingDialogClient(userId, password, protocol, params.toString());
        
        // The connecting dialog runs the connect attempt.
        ConnectingDialog connectingDlg = new ConnectingDialog(_mainWindow, clientObj, dialogTitle);
        
        // See if the connection was made.        
        success = clientObj.successful();
        
        // This is true only if clientObj.run() completed MainWindow.connect before the
        // ConnectingDialog constructor returned. If run() has not finished by then, _ok is still
        // false and OK reports failure.
        return success;
    }
    
    /*=========================*/
    /*  ConnectingDialogClient */
    /*=========================*/
    /** Performs the connect for the Connecting dialog and
    // records whether it succeeded.
    */
    class ConnectingDialogClient implements Runnable 
    { 
        // fields
        boolean _ok = false;
        String _user = null;
        String _password = null;
        String _protocol = null;
        String _parms = null;
        
        /** Construct a connection object for the connecting dialog.                                
         */
        ConnectingDialogClient(String user, String password, String protocol, String streamParms)                    
        { 
            _user = user;
            _password = password;
            _protocol = protocol;
            _parms = streamParms;
        }   
    
        /** Runnable implementation.             
         */
        public void run() 
        {              
            try 
            {
                // _ok is set and settings are saved only after connect returns normally; either
                // caught exception skips both, leaving _ok false.
                _mainWindow.connect( _user, _password, _protocol, _parms );
                _ok = true;
                // This is the only caller of saveValues, so a failed attempt leaves the stored
                // settings unchanged.
                saveValues(); // only save when connect was successful
            } 
            catch(AuthenticationException e) 
            {
                // Turns the authentication status into a queued error message; it does not
                // rethrow.
                handleAuthenticationException(e);
            }
            catch(ConnectException e) 
            {
                handleConnectException(e);
            } 
        }
         
        /** Return whether the connection attempt was successful or not.             
         */
        boolean successful()
        {
            // Reads the flag set by run(); it is false until run() has completed the connect.
            return _ok;
        } 
    } // end inner class ConnectingDialogClient
 
    /** An exception occurred when trying to connect.
     */
    private void handleConnectException(ConnectException ace)
    {
        // The exception's localized message is inserted into the text of key 60, and focus moves
        // to the host field afterwards. invokeLater runs the message box on the Swing event thread
        // whatever thread run() is on.
        Runnable r = new ShowError(_res.getFormattedString("60", ace.getLocalizedMessage()),
                                    _hostField);
        SwingUtilities.invokeLater(r);
    }
    
    /** An exception occurred when trying to connect.
     */
    private void handleAuthenticationException(AuthenticationException ae)
    {   
        // The status selects the message and focus target; the value is inserted into the message
        // text as a number.
        long status = ae.getStatus();
        long statusData = ae.getValue();
        Runnable r = null;
        
        // The long status is cast to int so it can be used in a switch against the MLMonitorStream
        // constants.
        switch((int)status) 
        {        
            // For a read error, focus goes to the stream parameters field.
            case MLMonitorStream.MLEAS_READ_ERROR:
                r = new ShowError(_res.getFormattedString("54",  Long.toString(statusData)), _streamParmsField);
                break;
                
            // For an I/O error, focus goes to the host field, and no number is shown.
            case MLMonitorStream.MLEAS_IO_ERROR:
                r = new ShowError(_res.getMLString("55"), _hostField);
                break;
                
            // These valid statuses leave r null, so nothing is queued.
            case MLMonitorStream.MLEAS_VALID:
            case MLMonitorStream.MLEAS_VALID_PASSWORD_EXPIRES_SOON:
                // no message for these
                break;
                
            // An expired password and invalid credentials share message 52, and focus goes to the
            // user ID field.
            case MLMonitorStream.MLEAS_VALID_USERID_PASSWORD_EXPIRED:
            case MLMonitorStream.MLEAS_INVALID_USERID_OR_PASSWORD:
                r = new ShowError(_res.getFormattedString("52", Long.toString(statusData)), _userIdField);
                break;
                
            case MLMonitorStream.MLEAS_USERID_ALREADY_IN_USE:  
                r = new ShowError(_res.getFormattedString("53", Long.toString(statusData)), _userIdField);
                break;      
             
            // Any other status uses message 51 and focuses the host field.
            default: 
                r = new ShowError(_res.getFormattedString("51", Long.toString(statusData)), _hostField);                
                break;
        }
        
        // Only a non-null r is queued, which skips the two valid statuses.
        if( r != null ) SwingUtilities.invokeLater(r);
    } 
    
    /**
     * Deferred error display: it shows a message box owned by this dialog, then moves focus to the
     * given component.
     */
    class ShowError implements Runnable
    {
        String _message = null;
        JComponent _focus = null;
    
        ShowError( String msg, JComponent toFocus )
        {
            _message = msg;
            _focus = toFocus;
        }
        
        public void run()
        {
            MessageBox.showError(ConnectDialog.this, _message);
            // A null focus target is skipped; every caller in this class passes one of the
            // dialog's fields.
            if( _focus != null ) _focus.requestFocus();
        }
    }
    
} // end class ConnectDialog

// end of file
