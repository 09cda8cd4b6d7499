/*
 * Stand-in for the plug-in framework's integer text field: takes digits only.
 */
package com.sybase.sqlanywhere.util;

import javax.swing.text.*;

public class SQLAnyIntegerTextField extends SQLAnyTextField {
    public SQLAnyIntegerTextField() {
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            public void replace(FilterBypass fb, int off, int len, String s, AttributeSet a) throws BadLocationException {
                if (s == null || s.matches("[0-9]*"))
                    super.replace(fb, off, len, s, a);
            }
        });
    }

    public void setPreferredWidthToDigits(int digits) {
        setColumns(digits);
    }
}
