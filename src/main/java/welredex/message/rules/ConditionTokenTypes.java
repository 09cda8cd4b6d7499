/*
 * Integer token ids for the condition grammar, added to those of TokenTypes. The interface is
 * visible only within the package; ConditionParser implements it so that its switch statements can
 * use the names unqualified.
 */
package welredex.message.rules;

// only accessible in the package
interface ConditionTokenTypes extends TokenTypes
{
    /**
     * These ids serve as case labels together in the parser's switches, so they must stay
     * compile-time constants that differ from one another.
     */
    final public static int COMMA = 4;
    final public static int LBRAC = 5;
    final public static int RBRAC = 6;
    final public static int GT = 7;
    final public static int GE = 8;
    final public static int LT = 9;
    final public static int LE = 10;
    final public static int NE = 11;
    final public static int BETWEEN = 12;
    final public static int AND = 13;
    final public static int OR = 14;
    final public static int EQ = 15;
    final public static int CROSS = 16;
    final public static int DASH = 17;
    final public static int STAR = 18;
    final public static int SLASH = 19;
    final public static int IS = 20;
    final public static int NULL = 21;
    final public static int TRUE = 22;
    final public static int FALSE = 23;
    final public static int IN = 24;
    final public static int ESCAPE = 25;
    final public static int LIKE = 26;
    final public static int FLOAT = 27;
    final public static int NUMERIC = 28;
    final public static int NOT = 29;
    final public static int DOT = 30;
    final public static int CAST = 31;
    final public static int AS = 32;
}
