/*
 * Stand-in for the administration console that hosts plug-ins: a plain shell that creates the provider class
 * named on its command line, starts it with its viewer support, and shows the provider's containers in a tree
 * with their details panels (tabs), tasks, menus and tool bar, the welcome tasks, and the plug-in's dialogs.
 *
 *   java standin.console.Console <provider class> [provider folder]
 *
 * The provider folder is what the plug-in is told it was loaded from (default: the working folder). The
 * plug-in's settings are kept in ~/.standin-console-<provider id>.properties.
 */
package standin.console;

import com.sybase.central.*;
import java.awt.*;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.awt.event.*;
import java.io.*;
import java.util.*;
import java.util.List;
import javax.swing.*;
import javax.swing.event.*;
import javax.swing.tree.*;

public class Console extends JFrame implements SCViewerSupport5, SCProviderLoader2 {
    private final SCProvider4 _provider;
    private final String _providerDirectory;
    private final Properties _settings = new Properties();
    private File _settingsFile;
    private final Clipboard _clipboard = new Clipboard("console");
    private final DefaultMutableTreeNode _root = new DefaultMutableTreeNode("Console");
    private final DefaultTreeModel _treeModel = new DefaultTreeModel(_root);
    private final JTree _tree = new JTree(_treeModel);
    private final JTabbedPane _tabs = new JTabbedPane();
    private final JPanel _tasks = new JPanel(), _welcome = new JPanel(new BorderLayout());
    private final JToolBar _toolBar = new JToolBar();
    private final JSplitPane _bottomSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    private final JMenu _connectionsMenu = new JMenu("Disconnect");
    private JComponent[] _docks = new JComponent[0];
    private JComponent _bottom;
    private SCContainer _container;
    private List<SCDetailsPanel4> _panels = new ArrayList<SCDetailsPanel4>();
    private SCDetailsPanel4 _panel;
    private SCItem[] _detailsSelection;
    private boolean _showing;
    private final DefaultListModel<SCSearchHit> _hits = new DefaultListModel<SCSearchHit>();
    private final List<SCSearch> _searches = new ArrayList<SCSearch>();
    private final JLabel _searchState = new JLabel(" ");

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: standin.console.Console <provider class> [provider folder]");
            System.exit(2);
        }
        SCProvider4 provider = (SCProvider4) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        Console c = new Console(provider, args.length > 1 ? args[1] : ".");
        SwingUtilities.invokeAndWait(() -> c.start(args));
    }

    Console(SCProvider4 provider, String providerDirectory) {
        super("Console");
        _provider = provider;
        _providerDirectory = new File(providerDirectory).getAbsolutePath();
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exit();
            }
        });
        _tree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree t, Object v, boolean sel, boolean exp, boolean leaf, int row, boolean focus) {
                Object o = ((DefaultMutableTreeNode) v).getUserObject();
                super.getTreeCellRendererComponent(t, o instanceof SCItem ? ((SCItem) o).getDisplayName() : o, sel, exp, leaf, row, focus);
                if (o instanceof SCItem && ((SCItem) o).getImage(exp) != null)
                    setIcon(((SCItem) o).getImage(exp));
                return this;
            }
        });
        _tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillExpand(TreeExpansionEvent e) {
                load((DefaultMutableTreeNode) e.getPath().getLastPathComponent());
            }

            public void treeWillCollapse(TreeExpansionEvent e) {
            }
        });
        _tree.addTreeSelectionListener(e -> showDetails());
        _tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                popup(e);
            }

            public void mouseReleased(MouseEvent e) {
                popup(e);
            }

            private void popup(MouseEvent e) {
                TreePath p = _tree.getPathForLocation(e.getX(), e.getY());
                if (!e.isPopupTrigger() || p == null)
                    return;
                _tree.setSelectionPath(p);
                JPopupMenu m = new JPopupMenu();
                fill(m, contextMenu(true));
                if (m.getComponentCount() > 0)
                    m.show(_tree, e.getX(), e.getY());
            }
        });
        _tabs.addChangeListener(e -> {
            if (_showing)
                return;
            if (_panel != null)
                _panel.onKillActive();
            int i = _tabs.getSelectedIndex();
            _panel = i >= 0 && i < _panels.size() ? _panels.get(i) : null;
            _detailsSelection = null;
            if (_panel != null)
                _panel.onSetActive();
            updateChrome();
        });
        _tasks.setLayout(new BoxLayout(_tasks, BoxLayout.Y_AXIS));
        JScrollPane tasks = new JScrollPane(_tasks);
        tasks.setPreferredSize(new Dimension(280, 200));
        JPanel right = new JPanel(new BorderLayout());
        right.add(tasks, BorderLayout.WEST);
        right.add(_tabs);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_tree), right);
        split.setDividerLocation(240);
        _bottomSplit.setTopComponent(split);
        _bottomSplit.setResizeWeight(0.75);
        add(_toolBar, BorderLayout.NORTH);
        add(_bottomSplit);
        setSize(1100, 700);
    }

    private void start(String[] args) {
        _settingsFile = new File(System.getProperty("user.home"), ".standin-console-" + _provider.getId() + ".properties");
        try (InputStream in = new FileInputStream(_settingsFile)) {
            _settings.load(in);
        } catch (IOException e) {
            // no settings saved yet
        }
        setTitle("Console - " + _provider.getDisplayName());
        if (!_provider.initialize(this, this) || !_provider.startup(this, profile(""), this)) {
            System.err.println("The provider " + _provider.getId() + " did not start.");
            System.exit(1);
        }
        buildMenus();
        _tree.setRootVisible(true);
        _tree.setSelectionRow(0);
        showDetails();
        setVisible(true);
        _provider.startupCompleted(args);
    }

    private void exit() {
        if (!_provider.isOkToShutdown(this))
            return;
        _provider.shutdown();
        dispose();
        System.exit(0);
    }

    /** The saved settings, with a key prefix ("" for the plug-in's own, "profile." for its connection profile). */
    private SCProfile profile(final String prefix) {
        return new SCProfile() {
            public String readString(String key) {
                return _settings.getProperty(prefix + key);
            }

            public void writeString(String key, String value) {
                if (value == null)
                    _settings.remove(prefix + key);
                else
                    _settings.setProperty(prefix + key, value);
                try (OutputStream out = new FileOutputStream(_settingsFile)) {
                    _settings.store(out, "Settings of the console stand-in's plug-in " + _provider.getId());
                } catch (IOException e) {
                    System.err.println("Can't save the settings: " + e);
                }
            }
        };
    }

    // ----------------------------------------------------------------- menus, tool bar, tasks

    private static void fill(JComponent menu, SCMenu m, java.util.function.IntConsumer onCommand) {
        if (m == null)
            return;
        for (JMenuItem mi : m.buildItems(onCommand)) {
            if (mi == null)
                menu.add(new JSeparator());
            else
                menu.add(mi);
        }
    }

    private void fill(JComponent menu, SCMenu m) {
        fill(menu, m, id -> command(id));
    }

    /** A menu whose items are made each time it opens. */
    private JMenu menu(String text, final Runnable build) {
        final JMenu m = new JMenu(text);
        m.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                m.removeAll();
                build.run();
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
        return m;
    }

    private JMenuItem item(String text, int key, ActionListener a) {
        JMenuItem i = new JMenuItem(text);
        if (key != 0)
            i.setAccelerator(KeyStroke.getKeyStroke(key, 0));
        i.addActionListener(a);
        return i;
    }

    private static final String[] EDIT = { "Cut", "Copy", "Paste", "Delete", "Properties", "Undo" };
    private static final int[] EDIT_IDS = { 101, 102, 103, 106, 107, 109 }, EDIT_BITS = { 0x04, 0x08, 0x10, 0x20, 0x40, 0x80 };

    private void buildMenus() {
        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu("File");
        if (_provider.getProviderConnectionsMenuItemText() != null)
            file.add(item(_provider.getProviderConnectionsMenuItemText().replace("&", ""), 0, e -> {
                _provider.connect(this);
                updateChrome();
            }));
        file.add(_connectionsMenu);
        file.add(item("Edit Connection Profile...", 0, e -> _provider.editConnection(this, profile("profile."))));
        file.add(item("Connect with Profile", 0, e -> {
            _provider.restoreConnection(this, profile("profile."));
            updateChrome();
        }));
        file.addSeparator();
        file.add(item("Exit", 0, e -> exit()));
        bar.add(file);
        final JMenu[] edit = new JMenu[1];
        edit[0] = menu("Edit", () -> {
            int mask = editMask();
            for (int i = 0; i < EDIT.length; i++) {
                final int id = EDIT_IDS[i];
                edit[0].add(item(EDIT[i], 0, e -> command(id))).setEnabled((mask & EDIT_BITS[i]) != 0);
            }
            edit[0].addSeparator();
            edit[0].add(item("Search...", 0, e -> search()));
        });
        bar.add(edit[0]);
        final JMenu[] view = new JMenu[1];
        view[0] = menu("View", () -> {
            view[0].add(item("Refresh", KeyEvent.VK_F5, e -> refresh()));
            if (_bottom != null) {
                JCheckBoxMenuItem b = new JCheckBoxMenuItem(_bottom.getName(), _bottom.isVisible());
                b.addActionListener(e -> showBottom(b.isSelected()));
                view[0].add(b);
            }
        });
        bar.add(view[0]);
        final JMenu[] selected = new JMenu[1];
        selected[0] = menu("Selected", () -> {
            fill(selected[0], contextMenu(false));
            JMenu creation = new JMenu("New");
            fill(creation, creationMenu(), id -> command(id));
            if (creation.getItemCount() > 0)
                selected[0].add(creation);
        });
        bar.add(selected[0]);
        final SCMenu tools = _provider.getTopLevelMenu();
        if (tools != null) {
            final JMenu[] t = new JMenu[1];
            t[0] = menu(tools.getText() == null ? _provider.getDisplayName() : tools.getText().replace("&", ""),
                        () -> fill(t[0], _provider.getTopLevelMenu(), id -> {
                            _provider.onCommand(this, id, null);
                            updateChrome();
                        }));
            bar.add(t[0]);
        }
        final JMenu[] help = new JMenu[1];
        help[0] = menu("Help", () -> fill(help[0], _provider.getHelpMenu(), id -> _provider.onHelpCommand(this, id)));
        bar.add(help[0]);
        setJMenuBar(bar);
    }

    /** Tool bar: the plug-in's components, the edit buttons, and the context and creation buttons shown. */
    private void updateToolBar() {
        _toolBar.removeAll();
        for (JComponent c : _docks)
            _toolBar.add(c);
        _toolBar.addSeparator();
        int mask = editMask();
        for (int i = 0; i < EDIT.length; i++) {
            final int id = EDIT_IDS[i];
            JButton b = new JButton(EDIT[i]);
            b.setFocusable(false);
            b.setEnabled((mask & EDIT_BITS[i]) != 0);
            b.addActionListener(e -> command(id));
            _toolBar.add(b);
        }
        SCDetailsContainer dc = _panel == null ? null : _panel.getSCDetailsContainer();
        SCToolBarButton[][] groups = dc != null ? new SCToolBarButton[][] { dc.getContextToolBarButtons(), dc.getCreationToolBarButtons() }
            : _container != null ? new SCToolBarButton[][] { _container.getContextToolBarButtons(), _container.getCreationToolBarButtons() }
            : new SCToolBarButton[0][];
        for (SCToolBarButton[] g : groups) {
            if (g == null)
                continue;
            _toolBar.addSeparator();
            for (SCToolBarButton b : g) {
                if (b == null)
                    _toolBar.addSeparator();
                else
                    _toolBar.add(b.getComponent(id -> command(id)));
            }
        }
        _toolBar.revalidate();
        _toolBar.repaint();
    }

    /** The task lists of the shown container, or the plug-in's welcome tasks. */
    private void updateTasks() {
        _tasks.removeAll();
        SCTaskList[] lists = _container != null ? _container.getSCTaskLists()
            : _provider instanceof SCWelcomeTaskDialog ? new SCTaskList[] { ((SCWelcomeTaskDialog) _provider).getWelcomeTasks() } : null;
        for (int i = 0; lists != null && i < lists.length; i++) {
            if (lists[i] == null)
                continue;
            final int index = i;
            final boolean expanded = lists[i].isExpanded();
            JButton title = link((expanded ? "- " : "+ ") + lists[i].getTitle(), null, e -> task(expanded ? 211 : 210, index));
            title.setFont(title.getFont().deriveFont(Font.BOLD));
            _tasks.add(title);
            for (SCTaskItem t : expanded ? lists[i].getTasks() : new SCTaskItem[0])
                _tasks.add(link("   " + t.getText(), t.getIcon(), e -> task(t.getId(), index)));
        }
        _tasks.revalidate();
        _tasks.repaint();
    }

    private static JButton link(String text, Icon icon, ActionListener a) {
        JButton b = new JButton(text, icon);
        b.setBorderPainted(false);
        b.setContentAreaFilled(false);
        b.setHorizontalAlignment(SwingConstants.LEFT);
        b.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        b.addActionListener(a);
        return b;
    }

    private void task(int id, int list) {
        if (_container != null)
            _container.onCommand(this, id, null, list);
        else
            ((SCMenuExtender) _provider).onCommand(this, id, null, null);
        updateChrome();
    }

    private void updateChrome() {
        updateToolBar();
        updateTasks();
        _tree.repaint();
    }

    // ----------------------------------------------------------------- selection and commands

    /** The items the edit commands act on: the details panel's selection, else the shown container. */
    private SCItem[] items() {
        return _detailsSelection != null && _detailsSelection.length > 0 ? _detailsSelection
            : _container != null ? new SCItem[] { _container } : new SCItem[0];
    }

    /** The items on the viewer's clipboard. */
    private Enumeration<Object> clipboardItems() {
        Vector<Object> v = new Vector<Object>();
        try {
            Transferable t = _clipboard.getContents(this);
            if (t != null)
                for (Object o : (Vector<?>) t.getTransferData(t.getTransferDataFlavors()[0]))
                    v.add(o);
        } catch (Exception e) {
            // nothing pastable
        }
        return v.elements();
    }

    private int editMask() {
        SCItem[] items = items();
        return items.length == 0 ? 0 : items[0].getEnabledViewerToolBarButtons(clipboardItems());
    }

    private SCMenu contextMenu(boolean popup) {
        SCItem[] items = items();
        return items.length == 0 ? null : items[0].getContextMenu(popup, clipboardItems());
    }

    private SCMenu creationMenu() {
        SCDetailsContainer dc = _panel == null ? null : _panel.getSCDetailsContainer();
        return dc != null ? dc.getCreationMenu() : _container != null ? _container.getCreationMenu() : null;
    }

    /**
     * A command of a menu, tool bar or the edit commands: it goes to the first item selected in the details
     * panel, else to the panel's details container or the shown container (paste gets the clipboard's items).
     */
    private void command(int id) {
        SCItem[] items = items();
        Enumeration<Object> sel = id >= 103 && id <= 105 ? clipboardItems() : Collections.enumeration(Arrays.<Object>asList(items));
        SCDetailsContainer dc = _panel == null ? null : _panel.getSCDetailsContainer();
        if ((_detailsSelection == null || _detailsSelection.length == 0) && dc != null)
            dc.onCommand(this, id, sel, 0);
        else if (items.length > 0)
            items[0].onCommand(this, id, sel, 0);
        updateChrome();
    }

    private void refresh() {
        if (_container != null)
            _container.onNotify(this, 206, null, 0);
        updateChrome();
    }

    // ----------------------------------------------------------------- tree and details

    private DefaultMutableTreeNode node(SCContainer c) {
        DefaultMutableTreeNode n = new DefaultMutableTreeNode(c);
        if (c.hasSubContainers())
            n.add(new DefaultMutableTreeNode(null));
        return n;
    }

    /** Opens the node's container and shows the containers among its items below it. */
    private void load(DefaultMutableTreeNode n) {
        if (!(n.getUserObject() instanceof SCContainer))
            return;
        SCContainer c = (SCContainer) n.getUserObject();
        if (!c.hasSubContainers() || !c.open())
            return;
        List<Object> items = Collections.list(c.getItems());
        TreePath selected = _tree.getSelectionPath();
        boolean lost = false;
        for (int i = n.getChildCount() - 1; i >= 0; i--) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) n.getChildAt(i);
            if (!items.contains(child.getUserObject())) {
                lost |= selected != null && new TreePath(child.getPath()).isDescendant(selected);
                _treeModel.removeNodeFromParent(child);
            }
        }
        int at = 0;
        for (Object o : items)
            if (o instanceof SCContainer) {
                DefaultMutableTreeNode child = find(n, o, false);
                if (child == null)
                    _treeModel.insertNodeInto(node((SCContainer) o), n, at);
                at++;
            }
        if (lost)
            _tree.setSelectionPath(new TreePath(n.getPath()));
    }

    /** The node of the object below the node (deep: the whole loaded tree), or null. */
    private static DefaultMutableTreeNode find(DefaultMutableTreeNode n, Object o, boolean deep) {
        for (Enumeration<?> e = deep ? n.breadthFirstEnumeration() : n.children(); e.hasMoreElements();) {
            DefaultMutableTreeNode c = (DefaultMutableTreeNode) e.nextElement();
            if (c.getUserObject() == o)
                return c;
        }
        return null;
    }

    /** The node of a container, loading the level that holds it when needed. */
    private DefaultMutableTreeNode nodeOf(SCContainer c) {
        DefaultMutableTreeNode n = find(_root, c, true);
        for (Enumeration<?> e = _root.breadthFirstEnumeration(); n == null && e.hasMoreElements();) {
            DefaultMutableTreeNode p = (DefaultMutableTreeNode) e.nextElement();
            if (p.getUserObject() instanceof SCContainer && Collections.list(((SCContainer) p.getUserObject()).getItems()).contains(c)) {
                load(p);
                n = find(p, c, false);
            }
        }
        return n;
    }

    /** Shows the details panels of the selected container (the welcome tasks for the root). */
    private void showDetails() {
        DefaultMutableTreeNode n = (DefaultMutableTreeNode) _tree.getLastSelectedPathComponent();
        Object o = n == null ? null : n.getUserObject();
        if (_panel != null) {
            _panel.onKillActiveNotification();
            _panel.onKillActive();
        }
        _showing = true;
        _tabs.removeAll();
        _panels = new ArrayList<SCDetailsPanel4>();
        _panel = null;
        _detailsSelection = null;
        _container = o instanceof SCContainer ? (SCContainer) o : null;
        if (_container != null && _container.open()) {
            Object[] panels = _container.getDetailsPanels(this);
            for (int i = 0; panels != null && i < panels.length; i++) {
                final SCDetailsPanel4 p = (SCDetailsPanel4) panels[i];
                p.onOpen(_container);
                p.setViewerManager(new Manager(p));
                _panels.add(p);
                _tabs.addTab(p.getPanelName(), p.getJComponent());
            }
        } else if (_container == null) {
            _welcome.removeAll();
            _welcome.add(new JLabel("<html><h2>" + _provider.getDisplayName() + "</h2>Choose a task at the left, or a folder in the tree.</html>"), BorderLayout.NORTH);
            _tabs.addTab("Welcome", _welcome);
        }
        _showing = false;
        if (!_panels.isEmpty()) {
            _panel = _panels.get(0);
            _panel.onSetActive();
        }
        updateChrome();
    }

    /** The viewer manager of a details panel. */
    private class Manager implements SCViewerManager {
        private final SCDetailsPanel4 _owner;

        Manager(SCDetailsPanel4 owner) {
            _owner = owner;
        }

        public JFrame getViewerFrame() {
            return Console.this;
        }

        public void setSelectedDetailsItems(SCItem[] items) {
            if (_owner == _panel) {
                _detailsSelection = items;
                updateToolBar();
            }
        }

        public JMenuItem[] buildContextMenuItems() {
            SCMenu m = contextMenu(true);
            return m == null ? null : m.buildItems(id -> command(id));
        }

        public void setPopupMenu(JPopupMenu menu) {
        }

        public void startWait() {
            Console.this.startWait();
        }

        public void endWait() {
            Console.this.endWait();
        }
    }

    // ----------------------------------------------------------------- SCViewerSupport5

    public int getVersion() {
        return 500;
    }

    public JFrame getViewerFrame() {
        return this;
    }

    public String getProviderDirectory(String id) {
        return _providerDirectory;
    }

    public void registerTopLevelContainer(SCContainer container, SCProvider4 provider) {
        _treeModel.insertNodeInto(node(container), _root, _root.getChildCount());
        _tree.expandRow(0);
    }

    public void unregisterTopLevelContainer(SCContainer container, SCProvider4 provider) {
        DefaultMutableTreeNode n = find(_root, container, false);
        if (n != null)
            _treeModel.removeNodeFromParent(n);
    }

    public void registerConnection(SCProvider4 provider, String name, String description, final Object connection) {
        _connectionsMenu.add(item(description, 0, e -> {
            _provider.disconnect(this, connection);
            updateChrome();
        })).putClientProperty("connection", connection);
    }

    public void unregisterConnection(Object connection) {
        for (Component c : _connectionsMenu.getMenuComponents())
            if (((JComponent) c).getClientProperty("connection") == connection)
                _connectionsMenu.remove(c);
    }

    public void setToolBarJComponents(JComponent[] components, SCProvider4 provider) {
        _docks = components == null ? new JComponent[0] : components;
        updateToolBar();
    }

    public void setBottomJComponent(JComponent component, String title, String hint, SCProvider4 provider, boolean visible) {
        _bottom = component;
        _bottom.setName(title);
        _bottom.setToolTipText(hint);
        _bottomSplit.setBottomComponent(component);
        showBottom(visible);
    }

    private void showBottom(boolean visible) {
        _bottom.setVisible(visible);
        _bottomSplit.resetToPreferredSizes();
    }

    public boolean isBottomJComponentVisible(SCProvider4 provider) {
        return _bottom != null && _bottom.isVisible();
    }

    public void itemsChanged(SCContainer container) {
        DefaultMutableTreeNode n = find(_root, container, true);
        if (n != null && !(n.getChildCount() == 1 && ((DefaultMutableTreeNode) n.getFirstChild()).getUserObject() == null))
            load(n);
        if (n != null)
            _treeModel.nodeChanged(n);
        if (container == _container && !_showing)
            SwingUtilities.invokeLater(() -> {
                if (container == _container)
                    reshow();
            });
    }

    /** Shows the container's details again when its panels were replaced. */
    private void reshow() {
        Object[] panels = _container.getDetailsPanels(this);
        if (panels == null || !Arrays.asList(panels).equals(_panels)) {
            String tab = getSelectedDetailsTabName();
            showDetails();
            if (tab != null)
                setSelectedDetailsTabByName(tab);
        } else
            updateChrome();
    }

    public boolean selectItem(SCItem item) {
        DefaultMutableTreeNode n = item instanceof SCContainer ? nodeOf((SCContainer) item) : null;
        if (n == null)
            return false;
        TreePath p = new TreePath(n.getPath());
        _tree.expandPath(p.getParentPath());
        _tree.setSelectionPath(p);
        _tree.scrollPathToVisible(p);
        return true;
    }

    public void expandItem(SCContainer container) {
        DefaultMutableTreeNode n = nodeOf(container);
        if (n != null)
            _tree.expandPath(new TreePath(n.getPath()));
    }

    public void selectTreeRootNode() {
        _tree.setSelectionRow(0);
    }

    public String getSelectedDetailsTabName() {
        int i = _tabs.getSelectedIndex();
        return i < 0 ? null : _tabs.getTitleAt(i);
    }

    public void setSelectedDetailsTabByName(String name) {
        int i = _tabs.indexOfTab(name);
        if (i >= 0)
            _tabs.setSelectedIndex(i);
    }

    public void notifyAndSetSelectedDetailsTabByName(String name) {
        if (_panel == null || _panel.onKillActiveNotification())
            setSelectedDetailsTabByName(name);
    }

    public Clipboard getClipboard() {
        return _clipboard;
    }

    /** Asks for a text and has each item that can be searched look for it, opening the containers it walks. */
    private void search() {
        String text = JOptionPane.showInputDialog(this, "Search for:", "Search", JOptionPane.QUESTION_MESSAGE);
        if (text == null || text.isEmpty())
            return;
        _hits.clear();
        _searches.clear();
        final JList<SCSearchHit> list = new JList<SCSearchHit>(_hits);
        list.setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList<?> l, Object v, int i, boolean s, boolean f) {
                SCSearchHit h = (SCSearchHit) v;
                super.getListCellRendererComponent(l, h.getName() + " (" + h.getType() + ") - " + String.join("/", h.getContext()), i, s, f);
                setIcon(h.getIcon());
                return this;
            }
        });
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && list.getSelectedValue() != null)
                    list.getSelectedValue().show();
            }
        });
        List<DefaultMutableTreeNode> walk = new ArrayList<DefaultMutableTreeNode>(Collections.singleton(_root));
        for (int i = 0; i < walk.size(); i++) {
            DefaultMutableTreeNode n = walk.get(i);
            load(n);
            for (Object c : Collections.list(n.children()))
                walk.add((DefaultMutableTreeNode) c);
            Object o = n.getUserObject();
            if (o instanceof SCContainer && ((SCContainer) o).open())
                for (Object item : Collections.list(((SCContainer) o).getItems()))
                    if (item instanceof SCSearch && !_searches.contains(item))
                        _searches.add((SCSearch) item);
        }
        _searchState.setText(_searches.isEmpty() ? "Nothing to search is loaded." : "Searching...");
        JDialog d = new JDialog(this, "Search: " + text);
        d.add(new JScrollPane(list));
        d.add(_searchState, BorderLayout.SOUTH);
        d.setSize(500, 300);
        d.setLocationRelativeTo(this);
        d.setVisible(true);
        for (SCSearch s : new ArrayList<SCSearch>(_searches))
            s.search(text, null, null);
    }

    public void addSearchHits(SCSearchHit[] hits) {
        for (SCSearchHit h : hits)
            _hits.addElement(h);
    }

    public void searchComplete(SCSearch search) {
        _searches.remove(search);
        if (_searches.isEmpty())
            _searchState.setText(_hits.size() + " found");
    }

    public void showDetailsErrorDialog(Container parent, String message, String details) {
        JTextArea d = new JTextArea(details, 8, 60);
        d.setEditable(false);
        JOptionPane.showMessageDialog(parent != null ? parent : this, new Object[] { message, new JScrollPane(d) }, getTitle(),
                                      JOptionPane.ERROR_MESSAGE);
    }

    public void startWait() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void endWait() {
        setCursor(Cursor.getDefaultCursor());
    }
}
