package welredex.message.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import welredex.common.SimpleEnvironment;
import welredex.common.sql.MADataSource;
import welredex.objrepos.dbbean.DBBeanRepository;

class SetupScriptTest {

    public static class Body {
        private String msgId;
        private byte[] props, content;
        public String getMsgId() { return msgId; }
        public void setMsgId(String msgId) { this.msgId = msgId; }
        public byte[] getProps() { return props; }
        public void setProps(byte[] props) { this.props = props; }
        public byte[] getContent() { return content; }
        public void setContent(byte[] content) { this.content = content; }
    }

    @Test
    void setupScriptMakesTheServerSchemaOnANewStandInDatabase() throws Exception {
        Class.forName("standin.dbserver.Driver");
        Connection c = DriverManager.getConnection("jdbc:dbserver:mem:setup", "dba", "sql");
        Statement st = c.createStatement();
        String script = new String(getClass().getResourceAsStream("/mlscripts/setup/syncsa.sql").readAllBytes(),
                StandardCharsets.UTF_8);
        // batches end at "go" lines, as the project's script writer splits them
        for (String batch : script.split("(?m)^go\\s*$"))
            if (!batch.isBlank())
                st.execute(batch.trim());
        assertTrue(c.getMetaData().getDatabaseProductName().contains("Anywhere"));
        // the probes of DBMSProperties.checkServerSchema
        st.executeQuery("select msgid, props, content from ml_qa_repository where 1 = 2").close();
        st.executeQuery("select user_id, name from ml_qa_notifications where 1 = 2").close();
        st.executeQuery("select client, name, modifiers, value, last_modified from ml_qa_global_props where 1 = 2").close();
        st.executeQuery("select msgid, name, value from ml_qa_repository_props where 1 = 2").close();
        st.executeQuery("select msgid, seqno, address, clientaddress, client, originator, priority, expires, kind, "
                + "contentsize, status, statustime, syncstatus, receiverid from ml_qa_delivery where 1 = 2").close();
        st.executeQuery("select msgid, address, status, statustime, servertime, details, syncstatus "
                + "from ml_qa_status_history where 1 = 2").close();

        // the repository's SQL in the server's default dialect: select first, the rule function, current
        // timestamp, and the delete with a correlation name
        DBBeanRepository bodies = new DBBeanRepository("ml_qa_repository", "mbr", Body.class, new HashSet(),
                new HashSet(), new SimpleEnvironment(null, MADataSource.createDataSource(c, 0), new Properties()),
                new String[] {"msgid"});
        for (String id : new String[] {"m1", "m2"}) {
            Body b = new Body();
            b.setMsgId(id);
            b.setContent(id.getBytes());
            bodies.add(b);
        }
        st.execute("insert into ml_qa_delivery (msgid, address, client, expires) values "
                + "('m1', 'c1\\q', 'c1', dateadd(day, 1, current timestamp))");
        st.execute("insert into ml_qa_repository_props (msgid, name, value) values ('m1', 'color', '5')");
        Object[] got = bodies.getByCondition("ml_qa_get_message_property(NULL, msgid, 'color') = 5 and msgid in "
                + "(select msgid from ml_qa_delivery where expires > current timestamp)", null, null, 1);
        assertEquals("m1", ((Body) got[0]).getMsgId());
        assertEquals(1, bodies.deleteByCondition("msgid in (select msgid from ml_qa_delivery where client = ?)",
                new Object[] {"c1"}));
        ResultSet rs = st.executeQuery("select count(*) from ml_qa_delivery");
        rs.next();
        assertEquals(0, rs.getInt(1));
        c.close();
    }
}
