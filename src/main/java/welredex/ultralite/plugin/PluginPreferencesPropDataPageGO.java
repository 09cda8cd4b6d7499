/*
 * Builds a panel that offers a choice of system, editor or custom font, with a read-only name
 * field and a browse button beneath the custom option. The constructor only creates and lays out
 * the controls and attaches no listeners. The fields are package-private so other code in the
 * package can read the selection and wire up the button.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

class PluginPreferencesPropDataPageGO extends SQLAnyGridBagPanel {

    SybRadioButton  systemFont;
    SybRadioButton  editorFont;
    SybRadioButton  customFont;
    SQLAnyTextField     fontName;
    SybButton       browseFont;
    
    private Font    _customFontObject = null;
    
    PluginPreferencesPropDataPageGO() {
        JPanel basePanel = new JPanel();
        basePanel.setLayout(new BoxLayout(basePanel, BoxLayout.Y_AXIS));
        SybLabel whichText = new SybLabel(Support.getString("PLUGINPREF_PROP_DATA_WHICH_FONT"));

        systemFont = new SybRadioButton(Support.getString("PLUGINPREF_PROP_DATA_SYSTEM_FONT"));
        editorFont = new SybRadioButton(Support.getString("PLUGINPREF_PROP_DATA_EDITOR_FONT"));
        customFont = new SybRadioButton(Support.getString("PLUGINPREF_PROP_DATA_CUSTOM_FONT"));
        
        // The group makes the three radio buttons mutually exclusive, so selecting one clears the
        // others.
        ButtonGroup btnGroup = new ButtonGroup();
        btnGroup.add(systemFont);
        btnGroup.add(editorFont);
        btnGroup.add(customFont);
        
        fontName = new com.sybase.sqlanywhere.util.SQLAnyTextField(20);
        // BoxLayout stretches a child up to its maximum size. Capping the maximum height at the
        // preferred height keeps the text field one line tall while still letting it widen.
        Dimension pref = fontName.getPreferredSize();
        Dimension max = fontName.getMaximumSize();
        max.height = pref.height;
        fontName.setMaximumSize(max);
        fontName.setEditable(false);
        browseFont = new SybButton(Support.getString("PLUGINPREF_PROP_DATA_BROWSE_FONT"));
        
        // The system font is the initial choice, so exactly one button is selected when the panel
        // first appears.
        systemFont.setSelected(true);
        
        basePanel.add(whichText);
        basePanel.add(systemFont);
        basePanel.add(editorFont);
        basePanel.add(customFont);
        
        JPanel xx = new JPanel();
        // The 16-pixel empty left border indents the name field and the button under the radio
        // buttons.
        xx.setBorder(BorderFactory.createEmptyBorder(0,16,0,0));
        xx.setLayout(new BoxLayout(xx, BoxLayout.X_AXIS));
        xx.add(fontName);
        xx.add(Box.createHorizontalStrut(10));
        xx.add(browseFont);
        // A vertical BoxLayout lines children up by their alignmentX. Without this, the row would
        // take JPanel's centred default and sit offset from the left-aligned labels and buttons.
        xx.setAlignmentX(Component.LEFT_ALIGNMENT);
        basePanel.add(xx);
        
        // A width of 0 (REMAINDER) spans all remaining columns, and a zero y weight keeps the
        // block at its natural height. The glue added below takes all the extra vertical space,
        // which holds the controls at the top of the panel.
        this.add(basePanel, 
                 0, 0,
                 0, 1,
                 1, 0,     //  only weight x
                 GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                 SQLAnyPanelConstants.INSETS, 0, 0);
        
        //  Add a vertical glue to fill in all of the extra space.
        //
        this.add(Box.createVerticalGlue(),
                 0, 1,
                 0, 0,
                 1, 1,     //  weight x and y
                 GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                 SQLAnyPanelConstants.INSETS, 0, 0);
        
    } // end constructor

} // end PluginPreferencesPropDataPageGO class
