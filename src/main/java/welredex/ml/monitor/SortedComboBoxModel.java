/*
 * Orders a Swing combo box model by the default locale's Collator on each element's toString text.
 * Every add, including those from the filling constructors, inserts the element before the first
 * one that collates later.
 */
package welredex.ml.monitor;

import java.text.Collator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

class SortedComboBoxModel extends DefaultComboBoxModel {
 public SortedComboBoxModel() {
        super();
    }
    
    public SortedComboBoxModel(Object items[]) {
        for (int i=0;i<items.length;i++) {
            addElement(items[i]);
        }
    }
    
    public SortedComboBoxModel(Vector v) {
        for (int i=0;i<v.size();i++) {
            addElement(v.get(i));
        }
    }
    
    /**
     * Adds an element into the sorted list
     */
    public void addElement(Object element) {
        // Insert the element in the correct order
        Collator collator = Collator.getInstance();
        int size = getSize();
        int i;
        String sElem = element.toString();
        for (i=0;i<size;i++) {
            String sCrnt = getElementAt(i).toString();
            // Strict less-than places equal texts after the existing ones; with no later element,
            // i ends equal to size and the element is appended.
            if (collator.compare(sElem,sCrnt) < 0) {
                break;
            }
        }
        insertElementAt(element, i);

    }
}
