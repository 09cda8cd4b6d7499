/*
 * Parses rule conditions and schedules and checks the text their unparsers give back. Conditions
 * pass through sql, so each assertion pins both the parse and the SQL rendering, for example
 * ias_Priority becoming priority and length becoming char_length.
 */
package welredex.message.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/** Rule conditions and schedules as the rule engines read them. */
class RulesTest {

    /**
     * Parses the condition into a tree, then unparses it against three table names, the name c1
     * and empty properties, returning the SQL text the assertions compare.
     */
    static String sql(String condition) throws Exception {
        return new SQLExpressionNodeUnparser("ml_qa_repository_props", "ml_qa_delivery", "ml_qa_global_props",
            "c1", new Properties()).unparse(new ConditionParser().parseCondition(condition));
    }

    @Test
    void conditionsBecomeSql() throws Exception {
        assertEquals("not priority = 1 and priority <> 3", sql("NOT ias_Priority = 1 AND ias_Priority <> 3"));
        assertEquals("priority >= 5 or priority <= 2 and kind > 1", sql("ias_Priority >= 5 OR ias_Priority <= 2 AND ias_Kind > 1"));
        assertEquals("priority between 1 and 3", sql("ias_Priority BETWEEN 1 AND 3"));
        assertEquals("char_length('US$') > 2", sql("length('US$') > 2"));
    }

    @Test
    void scheduleOnOneDayKeepsTheDay() throws Exception {
        // A single quoted day comes back wrapped in parentheses, as ON ('Tuesday').
        assertEquals("ON ('Tuesday')", new ScheduleParser("yyyy-MM-dd", "HH:mm:ss").parseSchedule("ON 'Tuesday'").unparse());
    }

    @Test
    void scheduleListKeepsEverySchedule() throws Exception {
        // Each comma-separated schedule survives in order; the unparsed list joins them with
        // commas and no spaces.
        assertEquals("EVERY 1 HOURS,EVERY 2 HOURS,EVERY 3 HOURS",
            new ScheduleParser("yyyy-MM-dd", "HH:mm:ss").parseSchedule("EVERY 1 HOURS, EVERY 2 HOURS, EVERY 3 HOURS").unparse());
    }
}
