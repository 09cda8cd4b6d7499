/*
 * Provides the logging settings page in the SQL viewer's customization dialog. Its checkboxes
 * start from the viewer's current tracing, timestamp and wrap state, and the timestamp box is
 * enabled only while the logging box is ticked. The Save and Clear buttons act on the viewer at
 * once. The checkbox settings reach the viewer only when acceptChanges is called. destroy detaches
 * the listeners and drops the references to the viewer and controls.
 */
package welredex.ultralite.plugin;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * The DBSQLViewer customization page allows users to enable logging, set word wrap and save their data to a file. 
 * 
 * 
 * @see com.sybase.customization.CustomizeDialog
 * @see com.sybase.customization.Customizable
 */

class DBSQLViewerCustomizationPage extends JPanel implements CustomizationPage , 
																Customizable, 
																ActionListener {
	DBSQLViewer hViewer;
	CustomizerHost m_hHost = null;
	
	private SybCheckBox m_wordWrap = null;
	private SybCheckBox m_timeStampe = null;
	private SybCheckBox m_enableLogging = null;
	private SybButton m_save = null;
	private SybButton m_clear = null;
	
	DBSQLViewerCustomizationPage(DBSQLViewer viewer) {
		hViewer = viewer;
		createUI();
	}

	private void createUI() {

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		
		m_enableLogging= new SybCheckBox(Support.getString("SQLVIEWER_CHKB_ENABLE_LOGGING"));
		// Starts from the viewer's live tracing state so that accepting without changes keeps that
		// state.
		m_enableLogging.setSelected(hViewer.isTracing());
		m_enableLogging.addActionListener(this);
		add(m_enableLogging);

		Border tabIndent = BorderFactory.createEmptyBorder(0, 16, 0, 0);
		
		m_timeStampe= new SybCheckBox(Support.getString("SQLVIEWER_CHKB_ADD_DATE_AND_TIME"));
		m_timeStampe.setSelected(hViewer.getAddTimestamp());
		// The left indent shows the timestamp option as belonging to logging.
		m_timeStampe.setBorder(tabIndent);
		add(m_timeStampe);

		m_wordWrap = new SybCheckBox(Support.getString("SQLVIEWER_CHKB_WRAP_TEXT"));
		m_wordWrap.setSelected(hViewer.getWordWrap());
		add(Box.createVerticalStrut(4));
		add(m_wordWrap);

		add(Box.createVerticalStrut(8));
		add(new JSeparator());
		add(Box.createVerticalStrut(8));
		
		JPanel butonPanel = new JPanel();
		butonPanel.setLayout(new BoxLayout(butonPanel, BoxLayout.X_AXIS));
		m_save = new SybButton(Support.getString("SQLVIEWER_BTTE_SAVE"));
		m_save.addActionListener(this);
		m_clear = new SybButton(Support.getString("SQLVIEWER_BTTN_CLEAR"));
		m_clear.addActionListener(this);
		// Both buttons get the same width so they line up in the row.
		DialogUtils.makeComponentsSameWidth(new JComponent[] { m_save, m_clear });		
		
		butonPanel.add(m_save);
		butonPanel.add(Box.createHorizontalStrut(4));
		butonPanel.add(m_clear);
		// Without left alignment the BoxLayout would place the button row off the left edge used
		// by the checkboxes.
		butonPanel.setAlignmentX(LEFT_ALIGNMENT);
		add(butonPanel);
		
		// Sets the timestamp box's enabled state from the initial logging state before the page is
		// shown.
		enableControls();

		add(Box.createVerticalGlue());
	}
	
	private void enableControls(){
		// Only the timestamp option depends on logging; word wrap stays enabled.
		boolean enabled = m_enableLogging.isSelected();
		m_timeStampe.setEnabled(enabled);
	}
	
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();

		// Save and Clear take effect immediately, so rejectChanges cannot undo them.
		if (source == m_save) {
			hViewer.save();
		}else if (source == m_enableLogging) {
			enableControls();
		}else if (source == m_clear) {
			hViewer.clear();
		}
	}

    public CustomizationPage[] getCustomizationPages() {
		return new CustomizationPage[] {this};
    }
    public Icon getCustomizationGroupIcon() {
    	return hViewer._editor.getCustomizationGroupIcon();
    	}
    public String getCustomizationGroupTitle() {
    	return Support.getString("SQLVIEWER_LABL_LOGGING");
    	}
    public void acceptChanges() {
    	// Wrap and timestamp settings are applied only while logging stays on; if logging is
    	// turned off, only stopTracing runs and a changed wrap setting is ignored.
    	if (m_enableLogging.isSelected()){
    		hViewer.setWordWrap(m_wordWrap.isSelected());
    		boolean stamp = m_timeStampe.isSelected();
    		hViewer.setAddTimestamp(stamp);
    		// startTracing does nothing when the viewer is already tracing, so accepting again
    		// does not add a second listener.
    		hViewer.startTracing();
    	}else {
    		hViewer.stopTracing();
    	}
    	
    }
    /**
     * Nothing needs reverting because the checkbox settings reach the viewer only in
     * acceptChanges.
     */
    public void rejectChanges() {		}
    public CustomizerHost getCustomizerHost() {
    	return m_hHost;
    }
    public void setCustomizerHost(CustomizerHost customizerHost) {
		m_hHost = customizerHost;
    }
    public void initialize() {		}
    public boolean validateChanges() {
		return true;
    }
    public String getTitle() {
		
		return Support.getString("SQLVIEWER_LABL_LOGGING");
    }
    public void destroy() {
		
	    //Release all the resources here
		hViewer = null;
		// No listener was added to the timestamp box, so its reference is simply dropped.
		m_timeStampe = null;
		if(m_wordWrap != null){
			m_wordWrap.removeActionListener(this);
			m_wordWrap = null;
		}
		if(m_save != null){
			m_save.removeActionListener(this);
			m_save = null;
		}
		if(m_clear != null){
			m_clear.removeActionListener(this);
			m_clear = null;
		}
		if(m_enableLogging != null){
			m_enableLogging.removeActionListener(this);
			m_enableLogging = null;
		}
    }
    public void showHelp() {
    	// Both help methods open the same topic and differ only in the boolean flag passed.
    	Support.showHelpIndex("HELP_UL_PUB_PROP_GENERAL", (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, this), true );
    	}
    public void updateHelp() {
		Support.showHelpIndex("HELP_UL_PUB_PROP_GENERAL", (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, this), false);
    }

    public Component getComponent() {
    	return this;
    }

}
