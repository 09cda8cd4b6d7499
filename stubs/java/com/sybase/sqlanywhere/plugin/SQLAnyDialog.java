/*
 * Part of the plug-in framework stand-in: the dialog that shows a dialog controller's pages - a wizard (Back,
 * Next, Finish), a property sheet (tabs, OK, Apply) or a plain dialog (OK or the page's own buttons) - and
 * calls the pages' verify/deploy and the controller's deploy or cancel.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.util.SybButton;
import java.awt.*;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayDeque;
import javax.swing.*;

class SQLAnyDialog implements SCDialogSupport {
    private final JDialog _dialog;
    private SQLAnyBaseDialogController _controller;
    private SQLAnyBasePageController[] _pages;
    private boolean _standardButtons = true, _helpButton = true, _wizard, _closed, _released, _result;
    private final JButton _ok = new SybButton("OK"), _cancel = new SybButton("Cancel"), _help = new SybButton("&Help"),
        _apply = new SybButton("&Apply"), _back = new SybButton("< &Back"), _next = new SybButton("&Next >"),
        _finish = new SybButton("&Finish");
    private final JLabel _title = new JLabel(), _description = new JLabel(), _image = new JLabel();
    private final CardLayout _cards = new CardLayout();
    private final JPanel _cardPanel = new JPanel(_cards);
    private final JTabbedPane _tabs = new JTabbedPane();
    private final ArrayDeque<Integer> _history = new ArrayDeque<Integer>();
    private int _current;

    SQLAnyDialog(Window owner) {
        _dialog = new JDialog(owner, Dialog.ModalityType.APPLICATION_MODAL);
        _dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        _dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });
        _ok.addActionListener(e -> {
            if (apply())
                closeDialog(true);
        });
        _apply.addActionListener(e -> {
            if (apply())
                ((SQLAnyBasePropertiesDialogController) _controller).clearModified();
        });
        _cancel.addActionListener(e -> cancel());
        _help.addActionListener(e -> current().showHelp(true));
        _back.addActionListener(e -> show(_history.pop(), false));
        _next.addActionListener(e -> next());
        _finish.addActionListener(e -> finish());
        _tabs.addChangeListener(e -> {
            if (_pages != null && _tabs.getSelectedIndex() >= 0)
                current().onSetActive();
        });
    }

    public void setDialogController(Object controller) {
        _controller = (SQLAnyBaseDialogController) controller;
    }

    public void setTitle(String title) {
        _dialog.setTitle(title);
    }

    public void setResizable(boolean resizable) {
        _dialog.setResizable(resizable);
    }

    public void setModal(boolean modal) {
        _dialog.setModalityType(modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
    }

    public void setStandardButtons(boolean standardButtons) {
        _standardButtons = standardButtons;
    }

    public void setHelpButton(boolean helpButton) {
        _helpButton = helpButton;
    }

    public JDialog getJDialog() {
        return _dialog;
    }

    public JButton getStandardButtonById(int id) {
        return id == 1 ? (_wizard ? _finish : _ok) : id == 2 ? _cancel : id == 3 ? _help : _apply;
    }

    private SQLAnyBasePageController current() {
        return _wizard ? _pages[_current] : _pages[Math.max(_tabs.getSelectedIndex(), 0)];
    }

    public boolean render() {
        boolean sheet = _controller instanceof SQLAnyBasePropertiesDialogController;
        _wizard = _controller instanceof SQLAnyBaseWizardDialogController;
        java.util.ArrayList<SQLAnyBasePageController> pages = new java.util.ArrayList<SQLAnyBasePageController>();
        for (Object p : _controller._pageControllers)
            pages.add((SQLAnyBasePageController) p);
        _pages = pages.toArray(new SQLAnyBasePageController[pages.size()]);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JComponent center;
        if (_wizard) {
            JPanel header = new JPanel(new BorderLayout(8, 4));
            header.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
            _title.setFont(_title.getFont().deriveFont(Font.BOLD));
            header.add(_title, BorderLayout.NORTH);
            header.add(_description, BorderLayout.CENTER);
            header.add(_image, BorderLayout.EAST);
            for (int i = 0; i < _pages.length; i++)
                if (_pages[i] != null)
                    _cardPanel.add(_pages[i].getJPanel(), String.valueOf(i));
            center = new JPanel(new BorderLayout());
            center.add(header, BorderLayout.NORTH);
            center.add(_cardPanel, BorderLayout.CENTER);
            if (_standardButtons)
                for (JButton b : new JButton[] { _back, _next, _finish, _cancel })
                    buttons.add(b);
        } else {
            if (_pages.length == 1 && !sheet)
                center = _pages[0].getJPanel();
            else {
                for (SQLAnyBasePageController p : _pages)
                    _tabs.addTab(p.getDisplayName(), p.getJPanel());
                center = _tabs;
            }
            if (_standardButtons) {
                buttons.add(_ok);
                buttons.add(_cancel);
                if (sheet)
                    buttons.add(_apply);
            }
        }
        if (_standardButtons && _helpButton)
            buttons.add(_help);
        _dialog.add(center, BorderLayout.CENTER);
        _dialog.add(buttons, BorderLayout.SOUTH);
        _dialog.getRootPane().setDefaultButton(_wizard ? _next : _ok);
        for (SQLAnyBasePageController p : _pages)
            if (p != null)
                p.onInitDialog();
        int first = _controller.getInitialPageNumber();
        if (_wizard)
            show(first, false);
        else if (_tabs.getTabCount() > 0) {
            _tabs.setSelectedIndex(first);
            current().onSetActive();
        } else
            _pages[0].onSetActive();
        updateButtons();
        _dialog.pack();
        _dialog.setLocationRelativeTo(_dialog.getOwner());
        _dialog.setVisible(true);
        if (_dialog.getModalityType() == Dialog.ModalityType.MODELESS)
            return true;
        releaseResources();
        return _result;
    }

    /** Shows the wizard page at the index (remembering the page left when forward). */
    private void show(int index, boolean forward) {
        if (forward)
            _history.push(_current);
        _current = index;
        SQLAnyBaseWizardPageController p = (SQLAnyBaseWizardPageController) _pages[index];
        if (p._refresh) {
            p._refresh = false;
            p.refresh();
        }
        _title.setText(p._title);
        String description = p.getQuickWizardPageDescription();
        _description.setText(description == null ? "" : "<html><div style='width:420px'>"
            + description.replace("&", "&amp;").replace("<", "&lt;") + "</div></html>");
        _image.setIcon(p._icon);
        _cards.show(_cardPanel, String.valueOf(index));
        p.onSetActive();
        updateButtons();
    }

    /** The first page at or after the index, or -1. */
    private int pageFrom(int index) {
        while (index < _pages.length && _pages[index] == null)
            index++;
        return index < _pages.length ? index : -1;
    }

    private void next() {
        int to = ((SQLAnyBaseWizardPageController) _pages[_current]).onWizardNext();
        if (to >= 0 && (to = pageFrom(to == 0 ? _current + 1 : to - 1)) >= 0)
            show(to, true);
    }

    private void finish() {
        if (!((SQLAnyBaseWizardPageController) _pages[_current]).onWizardFinish())
            return;
        java.util.TreeSet<Integer> shown = new java.util.TreeSet<Integer>(_history);
        shown.add(_current);
        for (int i : shown)
            if (!_pages[i].deploy())
                return;
        if (_controller.deploy())
            closeDialog(true);
    }

    /** Verifies and deploys the pages, then the controller. */
    private boolean apply() {
        for (int i = 0; i < _pages.length; i++)
            if (!_pages[i].verify()) {
                if (_tabs.getTabCount() > i)
                    _tabs.setSelectedIndex(i);
                return false;
            }
        for (SQLAnyBasePageController p : _pages)
            if (!p.deploy())
                return false;
        return _controller.deploy();
    }

    private void cancel() {
        if (_controller == null || _controller.onCancel())
            closeDialog(false);
    }

    void updateButtons() {
        if (_pages == null)
            return;
        if (_wizard) {
            SQLAnyBaseWizardPageController p = (SQLAnyBaseWizardPageController) _pages[_current];
            _back.setEnabled(!_history.isEmpty());
            _next.setEnabled(p._proceedEnabled && (p._mask & 32) != 0 && pageFrom(_current + 1) >= 0);
            _finish.setEnabled(p._proceedEnabled && ((p._mask & 64) != 0 || pageFrom(_current + 1) < 0));
            _dialog.getRootPane().setDefaultButton(_next.isEnabled() ? _next : _finish);
        } else {
            boolean modified = false;
            for (SQLAnyBasePageController p : _pages)
                modified |= p instanceof SQLAnyBasePropertiesPageController && ((SQLAnyBasePropertiesPageController) p)._modified;
            _apply.setEnabled(modified);
        }
    }

    public void closeDialog(boolean ok) {
        if (_closed)
            return;
        _closed = true;
        _result = ok;
        _dialog.dispose();
    }

    public void releaseResources() {
        if (_released)
            return;
        _released = true;
        _controller.releaseResources();
    }
}
