/*
 * Checks the SQL text `TableSchemaHelper` builds for table t with correlation name c and columns a
 * and b. Only two dialect properties vary between cases: the select-first style and the delete
 * correlation-name variation. Each assertion is a worked example of one statement builder.
 */
package welredex.objrepos.db;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class TableSchemaHelperTest {

    /**
     * The column arrays stay fixed; each case varies only the two dialect properties passed in.
     */
    private static TableSchemaHelper helper(String selectFirst, String deleteCorr) {
        Properties p = new Properties();
        p.setProperty("welredex.qa.db.supportsSelectFirst", selectFirst);
        p.setProperty("welredex.qa.db.deleteCorrNameVariation", deleteCorr);
        return new TableSchemaHelper(p, "t", "c", new String[] {"a", "b"}, new String[] {"a", "b"}, new String[] {"b"});
    }

    @Test
    void statementsOfTheDefaultDialect() {
        TableSchemaHelper h = helper("ASA", "ASA");
        assertEquals("insert into t (a, b) values (?, ?)", h.getInsertStatement());
        assertEquals("insert into t (a) select a from u", h.getInsertSelectStatement(new String[] {"a"}, "select a from u"));
        // The key columns become and-joined equality placeholders, and the order columns appear in
        // the order given, here b then a.
        assertEquals("select a, b from t c where a = ? and b = ? order by b, a",
                h.getSelectByKeysStatement(new String[] {"a", "b"}, new String[] {"b", "a"}));
        // In the ASA style a limit of 1 becomes "select first"; a null order adds no order by.
        assertEquals("select first a, b from t c where a > ?", h.getSelectByConditionStatement("a > ?", null, 1));
        // An empty condition leaves out the where clause entirely.
        assertEquals("select count(*) from t c", h.getCountByConditionStatement(""));
        assertEquals("update t set b = ? where a = ?", h.getUpdateByKeysStatement(new String[] {"a"}));
        assertEquals("update t set a = b, b = 0 where a = ?",
                h.getUpdateFieldsByConditionStatement("a = ?", new String[] {"a", "b"}, new String[] {"b", "0"}));
        // The ASA variation deletes with a second from clause, so the condition can use the
        // correlation name c.
        assertEquals("delete from t from t c where c.a = ?", h.getDeleteByConditionStatement("c.a = ?"));
        assertEquals("delete from t where a = ?", h.getDeleteByKeysStatement(new String[] {"a"}));
    }

    @Test
    void selectFirstAndDeleteVariations() {
        // The TOP style puts "TOP 1" right after select, with the order columns appended.
        assertEquals("select TOP 1 a, b from t c where a > ? order by b",
                helper("TOP", "SS").getSelectByConditionStatement("a > ?", new String[] {"b"}, 1));
        // The ORA style wraps the select in a subquery limited by rownum, with a FIRST_ROWS hint.
        assertEquals("select /*+ FIRST_ROWS */ a, b from (select a, b from t c where a > ?) where rownum <= 1",
                helper("ORA", "SS").getSelectByConditionStatement("a > ?", null, 1));
        // The IBM style appends "fetch first 1 rows only"; a null condition gives no where clause.
        assertEquals("select a, b from t c fetch first 1 rows only",
                helper("IBM", "SS").getSelectByConditionStatement(null, null, 1));
        // The SS variation drops the correlation name, so the condition here uses bare column
        // names.
        assertEquals("delete from t where a = ?", helper("TOP", "SS").getDeleteByConditionStatement("a = ?"));
        // The STD variation keeps the correlation name on the deleted table itself.
        assertEquals("delete from t c where c.a = ?", helper("TOP", "STD").getDeleteByConditionStatement("c.a = ?"));
    }
}
