package welredex.message.rules;

import java.util.Vector;

/**
 * A node of the parse tree of a rule condition, as built by
 * {@link ConditionParser}. The type of a node is one of the
 * {@link DataTypes} constants.
 */
public abstract class ExpressionNode extends Parser.Node implements DataTypes {

    /** Returns the data type of the node's value. */
    public abstract int getType();

    /** NOT condition */
    public static class NotNode extends ExpressionNode {
        public ExpressionNode node;
        public NotNode(ExpressionNode node) { this.node = node; }
        public int getType() { return BOL_TYPE; }
    }

    /** operand IS NULL */
    public static class IsNullNode extends ExpressionNode {
        public ExpressionNode node;
        public IsNullNode(ExpressionNode node) { this.node = node; }
        public int getType() { return BOL_TYPE; }
    }

    /** - operand */
    public static class NegateNode extends ExpressionNode {
        public ExpressionNode node;
        public NegateNode(ExpressionNode node) { this.node = node; }
        public int getType() { return node.getType(); }
    }

    /** ( expression ) */
    public static class BracketedNode extends ExpressionNode {
        public ExpressionNode node;
        public BracketedNode(ExpressionNode node) { this.node = node; }
        public int getType() { return node.getType(); }
    }

    /** condition AND condition, condition OR condition */
    public static class AndOrNode extends ExpressionNode {
        public ExpressionNode lnode;
        public ExpressionNode rnode;
        public boolean or;
        public AndOrNode(ExpressionNode lnode, ExpressionNode rnode, boolean or) {
            this.lnode = lnode; this.rnode = rnode; this.or = or;
        }
        public int getType() { return BOL_TYPE; }
    }

    /** operand LIKE 'pattern' [ESCAPE 'c']; the pattern keeps its quotes */
    public static class LikeNode extends ExpressionNode {
        public ExpressionNode node;
        public String pattern;
        public char escapeChar;
        public LikeNode(ExpressionNode node, String pattern, char escapeChar) {
            this.node = node; this.pattern = pattern; this.escapeChar = escapeChar;
        }
        public int getType() { return BOL_TYPE; }
    }

    /** operand IN ( literal, ... ) */
    public static class InNode extends ExpressionNode {
        public ExpressionNode node;
        public Vector strs;
        public InNode(ExpressionNode node, Vector strs) { this.node = node; this.strs = strs; }
        public int getType() { return BOL_TYPE; }
    }

    /** operand BETWEEN operand AND operand */
    public static class BetweenNode extends ExpressionNode {
        public ExpressionNode lnode;
        public ExpressionNode mnode;
        public ExpressionNode rnode;
        public BetweenNode(ExpressionNode lnode, ExpressionNode mnode, ExpressionNode rnode) {
            this.lnode = lnode; this.mnode = mnode; this.rnode = rnode;
        }
        public int getType() { return BOL_TYPE; }
    }

    /** comparison; the operator is the set of the flags (e.g. gt and eq for &gt;=, gt and lt for &lt;&gt;) */
    public static class CompareNode extends ExpressionNode {
        public ExpressionNode lnode;
        public ExpressionNode rnode;
        public boolean gt;
        public boolean eq;
        public boolean lt;
        public CompareNode(ExpressionNode lnode, ExpressionNode rnode, boolean gt, boolean eq, boolean lt) {
            this.lnode = lnode; this.rnode = rnode; this.gt = gt; this.eq = eq; this.lt = lt;
        }
        public int getType() { return BOL_TYPE; }
    }

    /** arithmetic; opid is the token id of the operator (+ - * /) */
    public static class ArithNode extends ExpressionNode {
        public ExpressionNode lnode;
        public ExpressionNode rnode;
        public int opid;
        public ArithNode(ExpressionNode lnode, ExpressionNode rnode, Scanner.Token op) {
            this.lnode = lnode; this.rnode = rnode; this.opid = op.id;
        }
        public int getType() {
            int l = lnode.getType(), r = rnode.getType();
            if (l == UNK_TYPE || r == UNK_TYPE) return UNK_TYPE;
            return (l == INT_TYPE && r == INT_TYPE) ? INT_TYPE : FLT_TYPE;
        }
    }

    /** a name: a property, or a name the rule language knows (e.g. ias_Priority) */
    public static class IdentifierNode extends ExpressionNode {
        public String value;
        public IdentifierNode(String value) { this.value = value; }
        public int getType() { return UNK_TYPE; }
    }

    /** ias_Store.name: a property of the client store */
    public static class StoreIdentifierNode extends IdentifierNode {
        public StoreIdentifierNode(String value) { super(value); }
    }

    /** ias_Message.name: a property of the message */
    public static class MessageIdentifierNode extends IdentifierNode {
        public MessageIdentifierNode(String value) { super(value); }
    }

    /** a literal of the given type; a string keeps its quotes */
    public static class TokenNode extends ExpressionNode {
        public int type;
        public String value;
        public TokenNode(int type, String value) { this.type = type; this.value = value; }
        public int getType() { return type; }
    }

    /** object.name: a property of an object of the client */
    public static class RefNode extends ExpressionNode {
        public ExpressionNode lnode;
        public ExpressionNode rnode;
        public RefNode(ExpressionNode lnode, ExpressionNode rnode) { this.lnode = lnode; this.rnode = rnode; }
        public int getType() { return UNK_TYPE; }
    }

    /** CAST( expression AS type ); rnode is the type name */
    public static class CastNode extends ExpressionNode {
        public ExpressionNode lnode;
        public ExpressionNode rnode;
        public CastNode(ExpressionNode lnode, ExpressionNode rnode) { this.lnode = lnode; this.rnode = rnode; }
        public int getType() { return UNK_TYPE; }
    }

    /** name( argument, ... ); node is the name */
    public static class FunctionNode extends ExpressionNode {
        public ExpressionNode node;
        public Vector args;
        public FunctionNode(ExpressionNode node, Vector args) { this.node = node; this.args = args; }
        public int getType() { return UNK_TYPE; }
    }
}
