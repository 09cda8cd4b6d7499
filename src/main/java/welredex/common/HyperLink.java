/*
 * Swing label styled as a clickable link: its text is blue, turns orange while the mouse is
 * pressed, and a click is forwarded to every registered action listener as an ACTION_PERFORMED
 * event whose source is the label.
 */
package welredex.common;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.event.MouseInputAdapter;

public class HyperLink extends JLabel {
    private String utext;

    private Vector actionListeners = new Vector();

    /**
     * Holds this label so the anonymous mouse listener can pass it as the event source.
     */
    private HyperLink thiz = this;

    public HyperLink(String _text) {
	super(_text);
	this.setHorizontalAlignment(JLabel.LEFT);
	super.setForeground(Color.BLUE);
	utext = _text;

	addMouseListener(new MouseInputAdapter() {
		public void mousePressed(MouseEvent e) {
		    HyperLink.super.setForeground(Color.ORANGE);
		}

		public void mouseReleased(MouseEvent e) {
		    HyperLink.super.setForeground(Color.BLUE);
		}

		public void mouseClicked(MouseEvent e) {
		    // Each listener gets its own new event, with an empty action command.
		    for (ActionListener x : (Vector<ActionListener>)actionListeners) {
			x.actionPerformed(new ActionEvent(thiz, ActionEvent.ACTION_PERFORMED, ""));
		    }
		}
	    });
    }

    public void addActionListener(ActionListener X) {
	actionListeners.add(X);
    }

    public void removeActionListener(ActionListener X) {
	actionListeners.remove(X);
    }

    /**
     * The displayed text is wrapped in HTML underline tags, while utext keeps the raw text.
     */
    public void setText(String txt) {
	super.setText(hyperLinkText(txt));
	utext = txt;
    }

    private static String hyperLinkText(String txt) {
	return "<html><u>" + txt + "</u></html>";
    }
}
