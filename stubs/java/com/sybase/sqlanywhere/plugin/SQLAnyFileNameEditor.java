/*
 * Stand-in for the plug-in framework's file name editor: a text field and a Browse button that picks a file
 * (of the filter's kinds) or, for kind 2, a folder.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import java.awt.BorderLayout;
import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.event.DocumentListener;

public class SQLAnyFileNameEditor extends JPanel {
    /** File kinds of the filter bits: bit, extension, description. */
    private static final Object[][] KINDS = { { 32L, "xml", "XML files" }, { 64L, "sql", "SQL files" },
        { 4096L, "crt", "Certificate files" }, { 1L << 49, "udb", "Database files" }, { 1L << 50, "pdb", "Palm database files" },
        { 1L << 53, "usm", "Schema files" } };
    private final SQLAnyTextField _text = new SQLAnyTextField();
    private final boolean _folder;
    private long _filter;
    private String _extension;
    private SCDialogSupport _dialogSupport;

    public SQLAnyFileNameEditor(String browseText, int mode, long filter, String extension) {
        this(browseText, mode, filter, extension, true);
    }

    public SQLAnyFileNameEditor(String browseText, int mode, long filter, String extension, boolean local) {
        this(browseText, false, filter, extension);
    }

    public SQLAnyFileNameEditor(String browseText, int mode, boolean mustExist, long filter) {
        this(browseText, false, filter, null);
    }

    /** Kind 2 picks a folder. */
    public SQLAnyFileNameEditor(byte kind, String browseText, int mode) {
        this(browseText, kind == 2, 0, null);
    }

    private SQLAnyFileNameEditor(String browseText, boolean folder, long filter, String extension) {
        super(new BorderLayout(4, 0));
        _folder = folder;
        _filter = filter;
        _extension = extension;
        SybButton browse = new SybButton(browseText);
        browse.addActionListener(e -> browse());
        add(_text);
        add(browse, BorderLayout.EAST);
    }

    static void addFilters(JFileChooser c, long filter) {
        for (Object[] k : KINDS)
            if ((filter & (Long) k[0]) != 0)
                c.addChoosableFileFilter(new SybFileFilter((String) k[1], (String) k[2]));
    }

    private void browse() {
        JFileChooser c = new SybFileChooser(0);
        File f = new File(getFileName().trim());
        c.setCurrentDirectory(f.isDirectory() ? f : f.getAbsoluteFile().getParentFile());
        if (_folder)
            c.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        else
            addFilters(c, _filter);
        if (c.showDialog(_dialogSupport != null ? _dialogSupport.getJDialog() : this, null) != JFileChooser.APPROVE_OPTION)
            return;
        String path = c.getSelectedFile().getPath();
        if (!_folder && _extension != null && c.getSelectedFile().getName().indexOf('.') < 0)
            path += "." + _extension;
        _text.setText(path);
    }

    public SQLAnyTextField getTextField() {
        return _text;
    }

    /** The name typed, with the default extension added when a file name has none. */
    public String getFileName() {
        String name = _text.getText();
        return _folder || _extension == null || name.trim().isEmpty() || new File(name).getName().indexOf('.') >= 0
            ? name : name + "." + _extension;
    }

    public void setFileName(String name) {
        _text.setText(name);
    }

    public void setDefaultExtension(String extension) {
        _extension = extension;
    }

    public void setFileFilter(long filter) {
        _filter = filter;
    }

    public void setDialogSupport(SCDialogSupport dialogSupport) {
        _dialogSupport = dialogSupport;
    }

    /** Whether the file is on this machine (the only kind the stand-in has). */
    public void setConnectionLocal(boolean local) {
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (java.awt.Component c : getComponents())
            c.setEnabled(enabled);
    }

    public void addDocumentListener(DocumentListener l) {
        _text.getDocument().addDocumentListener(l);
    }

    public void removeDocumentListener(DocumentListener l) {
        _text.getDocument().removeDocumentListener(l);
    }
}
