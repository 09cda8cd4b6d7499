/*
 * Stores beans in an H2 table through `DBBeanRepository`, keyed by the `name` column. It checks
 * add, a partial update, get, conditional select and delete. Adds made in a transaction context
 * are discarded when the context closes with false and kept when it closes with true. The
 * repository and the transaction data source both draw connections from the same H2 data source.
 */
package welredex.objrepos;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.util.HashSet;
import java.util.Properties;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;

import welredex.common.SimpleEnvironment;
import welredex.common.sql.MADataSource;
import welredex.objrepos.dbbean.DBBeanRepository;

class DBBeanRepositoryTest {

    /**
     * A bean whose three properties correspond to the three columns of the items table.
     */
    public static class Item {
        private String name;
        private int qty;
        private byte[] content;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getQty() { return qty; }
        public void setQty(int qty) { this.qty = qty; }
        public byte[] getContent() { return content; }
        public void setContent(byte[] content) { this.content = content; }
    }

    private static Item item(String name, int qty) {
        Item i = new Item();
        i.setName(name);
        i.setQty(qty);
        // The content holds the name's bytes, so the byte array read back can be compared with the
        // name.
        i.setContent(name.getBytes());
        return i;
    }

    @Test
    void beanStoredUpdatedAndReadBack() throws Exception {
        JdbcDataSource h2 = new JdbcDataSource();
        // `DB_CLOSE_DELAY=-1` keeps the in-memory H2 database alive after this first connection
        // closes, so the table remains for the repository's later connections.
        h2.setURL("jdbc:h2:mem:objrepos;DB_CLOSE_DELAY=-1");
        try (Connection c = h2.getConnection()) {
            c.createStatement().execute("create table items (name varchar(20) primary key, qty int, content blob)");
        }
        Properties props = new Properties();
        // With TOP, single-row selects are written as "select TOP n", as the helper test shows.
        props.setProperty("welredex.qa.db.supportsSelectFirst", "TOP");
        props.setProperty("welredex.qa.db.blobThreshold", "0");
        DBBeanRepository repos = new DBBeanRepository("items", null, Item.class, new HashSet(), new HashSet(),
                new SimpleEnvironment(null, h2, props), new String[] {"name"});

        repos.add(item("a", 1));
        // Only `qty` of the row keyed "a" changes, to 5; the content checked below must survive
        // unchanged.
        repos.update("a", new String[] {"qty"}, new Object[] {5});
        Item got = (Item) repos.get("a");
        assertEquals(5, got.getQty());
        assertArrayEquals("a".getBytes(), got.getContent());
        // The placeholder is bound to 2 and the result limited to one row; only "a", with `qty` 5,
        // matches.
        assertEquals("a", ((Item) repos.getByCondition("qty > ?", new Object[] {2}, null, 1)[0]).getName());

        // a transaction context spans several adds and ends with rollback or commit
        MADataSource ds = MADataSource.createDataSource(h2, 0, -1, null);
        // Both adds run on the context's transaction, so they stand or fall together.
        Object ctxt = ds.createTransactionContext();
        repos.add(ctxt, item("b", 2));
        repos.add(ctxt, item("c", 3));
        ds.closeTransactionContext(ctxt, false);
        // The false close rolled back "b" and "c", so a null condition counts only "a".
        assertEquals(1, repos.countByCondition(null, null));
        ctxt = ds.createTransactionContext();
        repos.add(ctxt, item("b", 2));
        ds.closeTransactionContext(ctxt, true);
        // The true close committed "b", giving two rows.
        assertEquals(2, repos.countByCondition(null, null));

        repos.delete("a");
        // A missing key makes `get` throw rather than return null.
        assertThrows(ObjectNotInRepositoryException.class, () -> repos.get("a"));
    }
}
