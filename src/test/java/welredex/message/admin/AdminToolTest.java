/*
 * Exercises the admin tool's views without displaying them: each test builds a view, runs its
 * named actions or clicks its buttons directly, and then checks the effect in the repositories or
 * with SQL. A SyncServer started once in a temporary folder supplies the server store, connected
 * as genv, which the server-side tests share; one test instead builds an in-memory client store
 * from clientstore.sql. The test class itself is the ObjectContainer handed to GUIEnvironment and
 * ignores what views put into it. Because the store is shared, tests mostly use their own client
 * names, and await polls for effects the server applies asynchronously.
 */
package welredex.message.admin;

import static org.junit.jupiter.api.Assertions.*;

import welredex.common.Logger;
import welredex.common.SimpleEnvironment;
import welredex.common.sql.MADataSource;
import welredex.message.msg.BytesMessageMA;
import welredex.message.msg.MessageMA;
import welredex.message.msg.TextMessageMA;
import welredex.message.qa.QAAddress;
import welredex.message.repository.PropertyBean;
import welredex.message.server.MessageServerTest;
import welredex.message.server.ServerAuthentication;

import java.awt.Component;
import java.awt.Container;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.tree.DefaultTreeModel;

import org.h2.tools.RunScript;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.syncserver.SyncServer;

/**
 * The admin tool's views, headless (the tests do what the dialogs would): on a client store made from the stand-in
 * schema, and on the server store of the message server run by the sync server stand-in, which the views kick.
 */
class AdminToolTest implements ObjectContainer {
    /**
     * Shared by every test; stopped in stop.
     */
    static SyncServer server;
    static GUIEnvironment genv;
    /**
     * A model with a null root, so the tree nodes have a model to attach to.
     */
    static DefaultTreeModel model = new DefaultTreeModel(null);

    /**
     * No-op because the tests read the views directly.
     */
    public void setObject(Object obj) {}

    public void setActions(ActionsAssociation actions) {}

    @BeforeAll
    static void start() throws Exception {
        // The server keeps its database under this folder as "db", which connect then opens as the
        // server store.
        Path dir = Files.createTempDirectory("admin");
        server = MessageServerTest.startServer(dir, new Properties());
        genv = connect("jdbc:dbserver:" + dir.resolve("db"), true);
        // The authenticator set below uses these credentials; it answers only the first try (tries
        // == 0) and returns null on every later one.
        genv.getMessageEnvironment().createClient("admin", "secret");
        // as the main window does: the views' system messages kick the server through its stream
        genv.getMessageEnvironment().setServerAuthenticator((tries, last) -> tries > 0 ? null : new ServerAuthentication(
            "admin", "secret", ServerAuthentication.StreamType.TCPIP, "host=localhost;port=" + server.getPort()));
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void clientStoreSendTriggerCancelAndHistory() throws Exception {
        // An in-memory database that exists only while c stays open; the views reach it through a
        // second connection to the same name.
        Connection c = DriverManager.getConnection("jdbc:dbserver:mem:clientstore");
        RunScript.execute(c, new InputStreamReader(getClass().getResourceAsStream("clientstore.sql")));
        // The name of the client store comes from this sync-status row, as the next assertion
        // shows.
        PreparedStatement user = c.prepareStatement("insert into ml_qa_user_group.ml_qaagent_sync_status (ml_user) values (?)");
        user.setString(1, "clientA");
        user.executeUpdate();
        GUIEnvironment g = connect("jdbc:dbserver:mem:clientstore", false);
        assertEquals("clientA", g.getName());
        // The Java literal "clientB\\q" is the string clientB\q, which QAAddress.unflatten turns
        // into an address.
        send(g, text("hello"), "clientB\\q");
        BytesMessageMA b = new BytesMessageMA();
        b.writeBytes(new byte[] {1, 2, 3});
        b.setStringProperty("color", "red");
        send(g, b, "clientB\\q");
        act(new StoreNode(g, model), "Trigger transmission");
        // The action's effect is visible as sync_flag set to 1 in the sync-status table.
        assertEquals("1", query(c, "select sync_flag from ml_qa_user_group.ml_qaagent_sync_status").get(0));

        // Only the bytes message has color red, and both messages have priority 4, as the next
        // filter, which matches two rows, shows.
        assertEquals(1, table(new MessagesUI(g, "color = 'red' and ias_Priority > 3", null)).getRowCount());
        MessagesUI ui = new MessagesUI(g, "ias_Priority = 4", null);
        JTable t = table(ui);
        assertEquals(2, t.getRowCount());
        t.setRowSelectionInterval(0, 0);
        act(ui, "Cancel");
        // Column 5 holds the delivery status and column 1 the message id used below.
        assertEquals("Cancelled", t.getValueAt(0, 5));
        StringWriter history = new StringWriter();
        // Tab 3 of the message detail is its delivery history.
        MessageUI detail = new MessageUI(g, g.getMessageEnvironment().getMessageRepository().get((String) t.getValueAt(0, 1)));
        ((DeliveriesUI) detail.getComponentAt(3)).export(history);
        // (?s) lets .* run across newlines; the history must list status 1 before status 40.
        assertTrue(history.toString().matches("(?s).*<status>1</status>.*<status>40</status>.*"), history.toString());
    }

    @Test
    void serverPropertiesAndDeleteRules() throws Exception {
        // Tab 0 holds the properties and tab 1 the delete rules.
        JTabbedPane tabs = (JTabbedPane) new ServerStoreNode(genv, model).getComponent();
        PropertiesUI props = (PropertiesUI) tabs.getComponentAt(0);
        // The property is added after the view is built, so the table must pick it up from the
        // repository; it shows as the last row.
        genv.getMessageEnvironment().getPropertyRepository().add(property("welredex.server", "p1", "v1"));
        JTable t = table(props);
        int row = t.getRowCount() - 1;
        assertEquals("p1", t.getValueAt(row, 0));
        // Editing column 1 of a row writes the value straight back to the repository.
        t.setValueAt("v2", row, 1);
        assertEquals("v2", genv.getMessageEnvironment().getPropertyRepository().getByName("welredex.server", "p1").getValue());
        t.setRowSelectionInterval(row, row);
        StringWriter xml = new StringWriter();
        props.export(xml);
        assertTrue(xml.toString().contains("<name>p1</name>"), xml.toString());
        act(props, "Delete property");
        assertNull(genv.getMessageEnvironment().getPropertyRepository().getByName("welredex.server", "p1"));

        // Priority 0 is what the custom rule below matches, so only this message should be
        // deleted.
        MessageMA old = text("old");
        old.setPriority(0);
        send(genv, old, "clientE\\q");
        send(genv, text("kept"), "clientE\\q");
        RulesUI rules = (RulesUI) tabs.getComponentAt(1);
        ((AbstractButton) find(rules, "Custom Rules")).doClick();
        ((JTextArea) find(rules, null)).setText("AUTOMATIC = ias_Priority = 0");
        ((AbstractButton) find(rules, "Save")).doClick();
        // Waits until clientE has a single message left, the priority-4 one, because the server
        // applies the rule asynchronously.
        await(() -> query(null, "select priority from ml_qa_messages where client = ?", "clientE").equals(List.of("4")));
    }

    @Test
    void connectorsStartPauseRestartAndStartupType() throws Exception {
        // Three properties under client "grp" define one connector: its address, its id (shown as
        // "Group") and its native class.
        for (String[] p : new String[][] {{"welredex.connector.address", "grp"}, {"welredex.connector.id", "Group"},
            {"welredex.connector.nativeConnection", "welredex.message.connector.group.GroupConnector"}}) {
            genv.getMessageEnvironment().getPropertyRepository().add(property("grp", p[0], p[1]));
        }
        ConnectorsNode node = new ConnectorsNode(genv, model);
        assertEquals(1, node.getChildCount());
        ConnectorUI ui = (ConnectorUI) ((ComponentHolder) node.getChildAt(0)).getComponent();
        assertEquals("Group", ui.toString());
        act(ui, "Start");
        // The assertions show that the state property is 1 once started or restarted and 3 once
        // paused; the server sets it asynchronously, so each step is polled.
        await(() -> "1".equals(state("grp")));
        act(ui, "Pause");
        await(() -> "3".equals(state("grp")));
        act(ui, "Restart");
        await(() -> "1".equals(state("grp")));
        ConnectorUI.getStartupTypeCombo(genv.getMessageEnvironment(), "grp").setSelectedItem("Disabled");
        // Choosing "Disabled" is stored as "3" in the startupType property.
        assertEquals("3", genv.getMessageEnvironment().getPropertyRepository()
            .getByName("grp", "welredex.connector.startupType").getValue());
    }

    @Test
    void connectorActionDoesNotWaitForTheServer() throws Exception {
        // the server has no such connector to stop: the action must still return at once, not poll for a minute
        long start = System.currentTimeMillis();
        act(new ConnectorUI(genv, "idle", "Idle"), "Stop");
        // 5000 ms is the bound for "at once", well below the roughly one minute of polling that
        // should not happen.
        assertTrue(System.currentTimeMillis() - start < 5000);
    }

    @Test
    void groupsMembersAndRemoteClients() throws Exception {
        GroupsNode groups = new GroupsNode(genv, model);
        // There are no groups at first because none of the earlier setup defines one.
        assertEquals(0, groups.getChildCount());
        // A welredex.qa.group property of Y makes client "sales" a group; the node appears without
        // rebuilding groups.
        genv.getMessageEnvironment().getPropertyRepository().add(property("sales", "welredex.qa.group", "Y"));
        GroupUI group = (GroupUI) ((javax.swing.tree.DefaultMutableTreeNode) groups.getChildAt(0)).getUserObject();
        // With a null text, find returns the first table view inside the group view, here its
        // members table.
        GroupUI.MembersTableUI members = (GroupUI.MembersTableUI) find(group, null);
        // Membership is one property per member, named welredex.qa.member. followed by the
        // member's name.
        genv.getMessageEnvironment().getPropertyRepository().add(property("sales", "welredex.qa.member.clientB", "Y"));
        assertEquals("clientB", table(members).getValueAt(0, 0));
        // deleteElement reports success, and the row disappears from the table.
        assertTrue(members.deleteElement(new QAAddress("clientB")));
        assertEquals(0, table(members).getRowCount());
        group.deleteClient();
        assertEquals(0, groups.getChildCount());

        // A message addressed to clientR is enough for clientR to be listed as a remote client.
        send(genv, text("to R"), "clientR\\q");
        RemoteClientsNode clients = new RemoteClientsNode(genv, model);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < clients.getChildCount(); i++) {
            names.add(clients.getChildAt(i).toString());
        }
        assertTrue(names.contains("clientR"), names.toString());
    }

    @Test
    void messageSearchListActionsAndDetail() throws Exception {
        MessageMA red = text("red one");
        red.setStringProperty("color", "red");
        send(genv, red, "clientM\\q");
        send(genv, text("plain"), "clientM\\q");
        // At least two rather than exactly two, since other tests add messages to the same server
        // store.
        assertTrue(table(new MessagesUI(genv, null, null)).getRowCount() >= 2);
        // A malformed selector yields an empty list rather than an exception.
        assertEquals(0, table(new MessagesUI(genv, "color = 'red' and", null)).getRowCount());
        MessagesUI ui = new MessagesUI(genv, "color = 'red'", null);
        JTable t = table(ui);
        assertEquals(1, t.getRowCount());
        String id = (String) t.getValueAt(0, 1);
        t.setRowSelectionInterval(0, 0);
        act(ui, "Pause");
        // Pause sets the delivery's syncstatus to 4 and Resume sets it back to 0.
        assertEquals(List.of("4"), query(null, "select syncstatus from ml_qa_delivery where msgid = ?", id));
        act(ui, "Resume");
        assertEquals(List.of("0"), query(null, "select syncstatus from ml_qa_delivery where msgid = ?", id));
        StringWriter xml = new StringWriter();
        ui.export(xml);
        new MessageUI(genv, genv.getMessageEnvironment().getMessageRepository().get(id)).export(xml);
        // Both exports go into one writer; the pattern requires the message content to appear
        // before the property name.
        assertTrue(xml.toString().matches("(?s).*<content>red one</content>.*<name>color</name>.*"), xml.toString());
        act(ui, "Delete");
        assertEquals(List.of(), query(null, "select msgid from ml_qa_messages where msgid = ?", id));
        BytesMessageMA bin = new BytesMessageMA();
        bin.writeBytes(new byte[] {1, 2, (byte) 0xff});
        send(genv, bin, "clientM\\q");
        xml = new StringWriter();
        new MessageUI(genv, genv.getMessageEnvironment().getMessageRepository().get(bin.getMessageID())).export(xml);
        // Binary content is written as two-digit lowercase hex, each byte followed by a space: {1,
        // 2, 0xff} gives "01 02 ff ".
        assertTrue(xml.toString().contains("<binaryContent>01 02 ff </binaryContent>"), xml.toString());
    }

    // --- helpers ---

    static GUIEnvironment connect(String url, boolean asServer) throws Exception {
        // Loads the driver so that DriverManager accepts the jdbc:dbserver URLs.
        Class.forName("standin.dbserver.Driver");
        // asServer chooses whether the environment treats the store as the server store or a
        // client store.
        return new GUIEnvironment(new SimpleEnvironment(Logger.logger("admin"),
            MADataSource.createDataSource(DriverManager.getConnection(url), 0), new Properties()),
            new AdminToolTest(), null, asServer);
    }

    static TextMessageMA text(String text) throws Exception {
        TextMessageMA m = new TextMessageMA();
        m.setText(text);
        return m;
    }

    static void send(GUIEnvironment g, MessageMA m, String to) throws Exception {
        // The sender is the environment's name, for example clientA on the client store.
        g.getMessageEnvironment().sendMessage(m, QAAddress.unflatten(to), g.getName(), 0);
    }

    static PropertyBean property(String client, String name, String value) {
        PropertyBean p = new PropertyBean();
        p.setClient(client);
        p.setName(name);
        p.setValue(value);
        return p;
    }

    static String state(String client) throws Exception {
        PropertyBean state = genv.getMessageEnvironment().getPropertyRepository().getByName(client, "welredex.connector.state");
        // Null when the connector has no state property yet, which await treats as not done.
        return state == null ? null : state.getValue();
    }

    /**
     * Runs the first Action whose NAME equals the name, with a null event, and fails the test if
     * none matches.
     */
    static void act(ActionsAssociation view, String name) {
        for (Object a : view.getActions()) {
            if (a instanceof Action && name.equals(((Action) a).getValue(Action.NAME))) {
                ((Action) a).actionPerformed(null);
                return;
            }
        }
        fail("no action " + name);
    }

    static JTable table(Container view) {
        // The first scroll pane found inside the view must wrap the JTable.
        return (JTable) ((JScrollPane) find(view, null)).getViewport().getView();
    }

    /** the first button with the text, or with null the first scroll pane, text area or table view inside */
    static Component find(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (text == null ? child instanceof JScrollPane || child instanceof JTextArea || child instanceof TableUI
                : child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return text == null && child instanceof JScrollPane && ((JScrollPane) child).getViewport().getView()
                    instanceof JTextArea ? ((JScrollPane) child).getViewport().getView() : child;
            }
            Component found = child instanceof Container ? find((Container) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static List<String> query(Connection c, String sql, Object... args) throws Exception {
        List<String> values = new ArrayList<>();
        // A null connection means the server store, reached through genv's data source.
        try (PreparedStatement ps = (c != null ? c : genv.getDataSource().getConnection()).prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                // JDBC parameters are numbered from 1.
                ps.setObject(i + 1, args[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Only the first column is collected, as a string, so a priority of 4 is
                    // returned as "4".
                    values.add(rs.getString(1));
                }
            }
        }
        return values;
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Up to 300 polls 200 ms apart, about 60 seconds; the final assertTrue checks once more,
        // so a late success still passes.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(200);
        }
        assertTrue(done.call());
    }
}
