/*
 * Turns a parsed rule expression tree into SQL text for a message-store query, overriding how the
 * base unparser writes identifiers, property references, casts, literal tokens and function calls.
 * Settings read once in the constructor decide the SQL shape of each node: the name-length style,
 * cast style, timestamp function, optional procedure owner, property value type and whether the
 * database supports functions. The single-argument unparse resets the per-expression tracking
 * state. The base class then dispatches to the node overloads here, which all append to one shared
 * StringBuffer. Afterwards callers can read the recorded property references and call
 * checkDBMSSupport.
 */
package welredex.message.rules;

import welredex.message.MessageResources;
import welredex.message.qa.QAMessageFactory;
import welredex.message.repository.MessageState;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.objrepos.db.DBProperties;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.Vector;

public class SQLExpressionNodeUnparser
    extends ExpressionNodeUnparser
    implements RepositoryConfigProperties, MessageResources.Keys, DBProperties {
    
    /**
     * Per-message property table used by the inline-subquery form, aliased t100 and joined to the
     * outer row through msgid.
     */
    private String  paramTableName;
    /**
     * Correlation name of the outer query's message row; its msgid is matched against t100.msgid.
     */
    private String  outerCorrName;
    /**
     * Table of agent-wide properties, filtered by client when an agent is set.
     */
    private String  globalTableName;
    /**
     * Set by message and any-property lookups during one unparse run; propRefs holds those
     * property names upper-cased, so names that differ only in case collapse to one entry.
     */
    private boolean referencesProps;
    private HashSet propRefs;
    private String  agent;
    /**
     * Holds one of the three *_NAME_LENGTHS constants and selects which spelling of each stored
     * function name is emitted.
     */
    private int     nameLengths;
    private String  currTSFunc;
    /**
     * When this equals "convert", casts are written as convert(type, expr); any other value gives
     * cast(expr as type).
     */
    private String  castOp;
    private String  concatOp;
    private String  procNameOwner;
    /**
     * SQL type name that property values are wrapped in; null means values are emitted without a
     * cast.
     */
    private String  propValueType;
    /**
     * When true, boolean literals become bare 1/0; otherwise they become quoted '1'/'0'.
     */
    private boolean allowStringNumericComparisons;
    /**
     * Set when a RefNode is unparsed, and checked by checkDBMSSupport against supportsFunctions.
     */
    private boolean requiresFunctions;
    /**
     * When false, property lookups are emitted as inline subqueries instead of stored-function
     * calls.
     */
    private boolean supportsFunctions;
    private Properties props;
    /**
     * Maps a lower-cased identifier to a fixed SQL fragment (a column name, a constant or a
     * function) and is consulted before any property lookup.
     */
    private HashMap identifierMappings;
    
    private static final int LONG_NAME_LENGTHS  = 0;
    private static final int SHORT_NAME_LENGTHS = 1;
    private static final int TINY_NAME_LENGTHS  = 2;
    
    public SQLExpressionNodeUnparser(String destTable,
                                     String outerCorr,
                                     String globalTable,
                                     String agent,
                                     Properties properties) {
        paramTableName = destTable;
        outerCorrName = outerCorr;
        globalTableName = globalTable;
        this.agent = agent;
        // Any value other than "short" or "tiny", including an unset property, selects the long
        // names.
        String nameLength = properties.getProperty(
            "welredex.qa.db.procNameLengths", "long");
        if (nameLength.equals("short")) {
            nameLengths = SHORT_NAME_LENGTHS;
        } else if (nameLength.equals("tiny")) {
            nameLengths = TINY_NAME_LENGTHS;
        } else {
            nameLengths = LONG_NAME_LENGTHS;
        }
        currTSFunc = properties.getProperty(
            "welredex.qa.db.currentTimestampFunction", "current timestamp");
        concatOp = properties.getProperty(
            "welredex.qa.db.concatenationOperator", "||");
        castOp = properties.getProperty(
            "welredex.qa.db.castOperator", "cast");
        procNameOwner = properties.getProperty("welredex.qa.db.procNameOwner");
        // Only the exact string "true" enables these flags; for example "TRUE" or "yes" turn them
        // off.
        allowStringNumericComparisons = properties.getProperty(
                "welredex.qa.db.stringNumericComparisions", "true").equals("true");
        
        supportsFunctions =
            properties.getProperty("welredex.qa.db.supportsFunctions", "true").
                equals("true") ;
        
        propValueType = properties.getProperty(
                "welredex.qa.db.propertyValueType");
        
        // Must be assigned before initIdentifierMappings runs, because createAddress passes props
        // on to FunctionHelper.
        this.props = properties;
        initIdentifierMappings();
    }
    
    
    @Override
    public String unparse(ExpressionNode node) {
        // Resets per-expression state so flags and property names from an earlier expression do
        // not carry into this one.
        referencesProps = false;
        requiresFunctions = false;
        propRefs = new HashSet();
        return super.unparse(node);
    }
    
    
    // method overrides
    
    @Override
    public void unparse(ExpressionNode.IdentifierNode node, StringBuffer query) {
        // Mapping keys are lower case, so matching ignores case: "IAS_Status" becomes the column
        // status. Names that are not mapped become property lookups, chosen by node subtype.
        String mappedValue =
            (String) identifierMappings.get(node.value.toLowerCase());
        if (mappedValue != null) {
            query.append(mappedValue);
        } else if (node instanceof ExpressionNode.MessageIdentifierNode) {
            appendGetMessageProp(node.value, query);
        } else if (node instanceof ExpressionNode.StoreIdentifierNode) {
            appendGetStoreProp(node.value, query);
        } else {
            appendGetAnyProp(node.value, query);
        }
    }
    
    
    /**
     * Looks a property up on the message first, then for the agent, then for the default client.
     * With functions this is one stored-function call taking the agent, the outer msgid and the
     * name. Without functions it is a CASE expression with one EXISTS test per level, ending in
     * the default-client subquery.
     */
    private void appendGetAnyProp(String propertyName, StringBuffer query) {
        referencesProps = true;
        propRefs.add(propertyName.toUpperCase());
        if (supportsFunctions) {
            beginCastValue(query);
            appendProcOwner(query);
            switch (nameLengths) {
            case SHORT_NAME_LENGTHS :
                query.append("ml_qa_get_message_prop");
                break;
            case TINY_NAME_LENGTHS :
                query.append("ml_qa_message_prop");
                break;
            case LONG_NAME_LENGTHS :
            default :
                query.append("ml_qa_get_message_property");
                break;
            }
            // For agent a1 and property Color, with long names and no value type, this gives
            // ml_qa_get_message_property('a1', msgid, 'Color').
            query.append("('");
            query.append(agent);
            query.append("', msgid, '");
            query.append(propertyName);
            query.append("')");
            endCastValue(query);
        } else {
            // Each branch repeats its EXISTS predicate as a scalar subquery, so the value comes
            // from the first level whose row exists.
            query.append("case when exists(select * from ");
            query.append(paramTableName);
            query.append(" t100 where ");
            query.append(outerCorrName);
            query.append(".msgid = t100.msgid and t100.name = '");
            query.append(propertyName);
            query.append("') then ");
            query.append("(select ");
            castValue(query, "t100.value");
            query.append(" from ");
            query.append(paramTableName);
            query.append(" t100 where ");
            query.append(outerCorrName);
            query.append(".msgid = t100.msgid and t100.name = '");
            query.append(propertyName);
            query.append("') ");
            query.append("when exists(select * from ");
            query.append(globalTableName);
            query.append(" t100 where ");
            // Without an agent the client filter is dropped, so rows for any client match.
            if (agent != null) {
                query.append("client = '" + agent + "' and ");
            }
            query.append("t100.name = '");
            query.append(propertyName);
            query.append("') then ");
            query.append("(select ");
            castValue(query, "t100.value");
            query.append(" from ");
            query.append(globalTableName);
            query.append(" t100 where ");
            if (agent != null) {
                query.append("client = '" + agent + "' and ");
            }
            query.append("t100.name = '");
            query.append(propertyName);
            query.append("') else ");
            query.append("(select ");
            castValue(query, "t100.value");
            query.append(" from ");
            query.append(globalTableName);
            query.append(" t100 where ");
            // The last level filters on the literal default-client name, and does so only when an
            // agent is set.
            if (agent != null) {
                query.append("client = 'welredex.server.defaultClient' and ");
            }
            query.append("t100.name = '");
            query.append(propertyName);
            query.append("') end");
        }
    }
    
    
    /**
     * Agent-level lookup: the function form passes the agent and the name but no msgid, and the
     * fallback checks the agent's rows and then the default client's. It neither sets
     * referencesProps nor adds to propRefs.
     */
    private void appendGetStoreProp(String propertyName, StringBuffer query) {
        if (supportsFunctions) {
            beginCastValue(query);
            appendProcOwner(query);
            switch (nameLengths) {
            case SHORT_NAME_LENGTHS :
                query.append("ml_qa_get_agent_prop");
                break;
            case TINY_NAME_LENGTHS :
                query.append("ml_qa_agent_prop");
                break;
            case LONG_NAME_LENGTHS :
            default :
                query.append("ml_qa_get_agent_property");
                break;
            }
            query.append("('");
            query.append(agent);
            query.append("', '");
            query.append(propertyName);
            query.append("')");
            endCastValue(query);
        } else {
            query.append("case when exists(select * from ");
            query.append(globalTableName);
            query.append(" t100 where ");
            if (agent != null) {
                query.append("client = '" + agent + "' and ");
            }
            query.append("t100.name = '");
            query.append(propertyName);
            query.append("') then ");
            query.append("(select ");
            castValue(query, "t100.value");
            query.append(" from ");
            query.append(globalTableName);
            query.append(" t100 where ");
            if (agent != null) {
                query.append("client = '" + agent + "' and ");
            }
            query.append("t100.name = '");
            query.append(propertyName);
            query.append("') else ");
            query.append("(select ");
            castValue(query, "t100.value");
            query.append(" from ");
            query.append(globalTableName);
            query.append(" t100 where ");
            if (agent != null) {
                query.append("client = 'welredex.server.defaultClient' and ");
            }
            query.append("t100.name = '");
            query.append(propertyName);
            query.append("') end");
        }
    }
    
    
    /**
     * Message-only lookup: the function form passes NULL in place of the agent. The fallback is a
     * single correlated scalar subquery, which yields SQL NULL when the message lacks the
     * property.
     */
    private void appendGetMessageProp(String propertyName,
                                      StringBuffer query) {
        referencesProps = true;
        propRefs.add(propertyName.toUpperCase());
        if (supportsFunctions) {
            beginCastValue(query);
            appendProcOwner(query);
            switch (nameLengths) {
            case SHORT_NAME_LENGTHS :
                query.append("ml_qa_get_message_prop");
                break;
            case TINY_NAME_LENGTHS :
                query.append("ml_qa_message_prop");
                break;
            case LONG_NAME_LENGTHS :
            default :
                query.append("ml_qa_get_message_property");
                break;
            }
            query.append("(NULL, msgid, '");
            query.append(propertyName);
            query.append("')");
            endCastValue(query);
        } else {
            query.append("(select ");
            castValue(query, "t100.value");
            query.append(" from ");
            query.append(paramTableName);
            query.append(" t100 where ");
            query.append(outerCorrName);
            query.append(".msgid = t100.msgid and t100.name = '");
            query.append(propertyName);
            query.append("') ");
        }
    }
    
    @Override
    public void unparse(ExpressionNode.RefNode node, StringBuffer query) {
        // Marks the expression as needing stored functions, because every branch below emits a
        // function call and none has a subquery alternative.
        requiresFunctions = true;
        // The right node must be an IdentifierNode naming the property; any other node type makes
        // this cast throw ClassCastException.
        ExpressionNode.IdentifierNode rn =
            (ExpressionNode.IdentifierNode) node.rnode;
        
        beginCastValue(query);
        // A left identifier names an object. ias_Network selects the network-property function
        // with no object argument, and any other name is passed as a quoted string. A left side
        // that is not an identifier is unparsed as an SQL expression and passed as the object
        // argument.
        if (node.lnode instanceof ExpressionNode.IdentifierNode) {
            ExpressionNode.IdentifierNode ln =
                (ExpressionNode.IdentifierNode) node.lnode;
            if (ln.value.equalsIgnoreCase("ias_Network")) {
                appendProcOwner(query);
                switch (nameLengths) {
                case SHORT_NAME_LENGTHS :
                    query.append("ml_qa_get_agent_network_prop");
                    break;
                case TINY_NAME_LENGTHS :
                    query.append("ml_qa_agent_nprop");
                    break;
                case LONG_NAME_LENGTHS :
                default :
                    query.append("ml_qa_get_agent_network_property");
                    break;
                }
                query.append("( '");
                query.append(agent);
                query.append("',");
            } else {
                appendProcOwner(query);
                switch (nameLengths) {
                case SHORT_NAME_LENGTHS :
                    query.append("ml_qa_get_agent_object_prop");
                    break;
                case TINY_NAME_LENGTHS :
                    query.append("ml_qa_agent_propa");
                    break;
                case LONG_NAME_LENGTHS :
                default :
                    query.append("ml_qa_get_agent_object_property");
                    break;
                }
                query.append("( '");
                query.append(agent);
                query.append("','");
                query.append(ln.value);
                query.append("',");
            }
        } else {
            appendProcOwner(query);
            switch (nameLengths) {
            case SHORT_NAME_LENGTHS :
                query.append("ml_qa_get_agent_object_prop");
                break;
            case TINY_NAME_LENGTHS :
                query.append("ml_qa_agent_propa");
                break;
            case LONG_NAME_LENGTHS :
            default :
                query.append("ml_qa_get_agent_object_property");
                break;
            }
            query.append("( '");
            query.append(agent);
            query.append("',");
            unparse(node.lnode, query);
            query.append(',');
        }
        // Example with long names, agent a1 and node Printer.Color:
        // ml_qa_get_agent_object_property( 'a1','Printer','Color'), wrapped in a cast when
        // propValueType is set.
        query.append('\'');
        query.append(rn.value);
        query.append("')");
        endCastValue(query);
    }
    
    
    @Override
    public void unparse(ExpressionNode.CastNode node, StringBuffer query) {
        // The right node carries the target type name as an identifier; convert puts the type
        // first, while cast puts it after "as".
        if (castOp.equals("convert")) {
            query.append("convert(");
            query.append(((ExpressionNode.IdentifierNode) node.rnode).value);
            query.append(',');
            unparse(node.lnode, query);
            query.append(")");
        } else {
            query.append("cast(");
            unparse(node.lnode, query);
            query.append(" as ");
            query.append(((ExpressionNode.IdentifierNode) node.rnode).value);
            query.append(")");
        }
    }
    
    
    @Override
    public void unparse(ExpressionNode.TokenNode node, StringBuffer query) {
        // String tokens are appended as they are, with no quoting added. Boolean values are
        // compared ignoring case: only "true" gives 1, and any other value gives 0.
        switch (node.type) {
        case DataTypes.STR_TYPE :
            query.append(node.value);
            break;
        case DataTypes.BOL_TYPE :
            if (allowStringNumericComparisons) {
                if (node.value.equalsIgnoreCase("true")) {
                    query.append("1");
                } else {
                    query.append("0");
                }
            } else {
                if (node.value.equalsIgnoreCase("true")) {
                    query.append("'1'");
                } else {
                    query.append("'0'");
                }
            }
            break;
        // Numbers and other types go through appendNonStringValue, which appends the text
        // unchanged.
        default :
            appendNonStringValue(query, node.value);
            break;
        }
    }
    
    
    @Override
    public void unparse(ExpressionNode.FunctionNode node, StringBuffer query) {
        // When translate returns false it has produced no SQL for the named function, and the base
        // unparser writes the call instead.
        if (!FunctionHelper.translate(((ExpressionNode.IdentifierNode) node.node).value,
                                      props, node.args, query, this)) {
            // Couldn't translate.
            super.unparse(node, query);
        }
    }
    
    
    // Other interface methods
    
    public boolean containsPropertyReferences() {
        // Reflects only the most recent unparse call.
        return referencesProps;
    }
    
    
    /**
     * Returns the live set, not a copy. clearPropertyReferences assigns a new set rather than
     * emptying this one, so a set already handed out keeps its contents.
     */
    public HashSet getPropertyReferences() {
        return propRefs;
    }
    
    
    public void clearPropertyReferences() {
        propRefs = new HashSet();
    }
    
    
    /**
     * Only meaningful after unparse, since requiresFunctions is set during it. Throws only when a
     * RefNode was unparsed and functions are configured as unsupported.
     */
    public void checkDBMSSupport() throws RuleProcessingException {
        if (!supportsFunctions) {
            if (requiresFunctions) {
                throw new RuleProcessingException(
                    PROP_REF_UNSUPPORTED.toString());
            }
        }
    }
    
    
    // Private methods
    
    
    private void appendProcOwner(StringBuffer query) {
        // A null or empty owner leaves function names unqualified; owner owner1 gives
        // owner1.ml_qa_....
        if (procNameOwner != null && procNameOwner.length() > 0) {
            query.append(procNameOwner);
            query.append('.');
        }
    }
    
    
    private void appendNonStringValue(StringBuffer query, Object value) {
        query.append(value);
    }
    
    
    private void appendNonStringColumn(StringBuffer query,
                                       String columnName, int type) {
        query.append(columnName);
    }
    
    
    /**
     * Builds the SQL for ias_address through FunctionHelper. The args vector is reused: the length
     * call sees only the address token, and then the start 2 and the end text "<length>-1" are
     * appended for the substring call.
     */
    private String createAddress() {
        StringBuffer buff = new StringBuffer();
        Vector args = new Vector();
        args.add(new ExpressionNode.TokenNode(DataTypes.STR_TYPE, "address"));
        FunctionHelper.translate("length", props, args, buff, this);
        args.add(new ExpressionNode.TokenNode(DataTypes.INT_TYPE, "2"));
        args.add(new ExpressionNode.TokenNode(DataTypes.INT_TYPE, buff.toString() + "-1"));
        StringBuffer buff2 = new StringBuffer();
        FunctionHelper.translate("substring", props, args, buff2, this);
        return buff2.toString();
    }
    
    
    /**
     * Wraps a complete expression in one step. For example, with type varchar(100) and the cast
     * style this gives cast(t100.value as varchar(100)); with no configured type the value passes
     * through unchanged.
     */
    public void castValue(StringBuffer query, String value) {
        if (propValueType != null) {
            if (castOp.equals("convert")) {
                query.append("convert(");
                query.append(propValueType);
                query.append(',');
                query.append(value);
                query.append(")");
            } else {
                query.append("cast(");
                query.append(value);
                query.append(" as ");
                query.append(propValueType);
                query.append(")");
            }
        } else {
            query.append(value);
        }
    }
    
    
    /**
     * beginCastValue and endCastValue must be called as a pair around an expression; together they
     * emit the same wrapping that castValue writes in one step.
     */
    private void beginCastValue(StringBuffer query) {
        if (propValueType != null) {
            if (castOp.equals("convert")) {
                query.append("convert(");
                query.append(propValueType);
                query.append(',');
            } else {
                query.append("cast(");
            }
        }
    }
    
    
    private void endCastValue(StringBuffer query) {
        if (propValueType != null) {
            if (castOp.equals("convert")) {
                query.append(")");
            } else {
                query.append(" as ");
                query.append(propValueType);
                query.append(")");
            }
        }
    }
    
    
    /**
     * Runs after currTSFunc and props are assigned, because entries below depend on both. The map
     * is built locally and assigned in one step, so the field is never seen half filled.
     */
    private void initIdentifierMappings() {
        if (identifierMappings != null) {
            return;
        }
        synchronized (this) {
            if (identifierMappings != null) {
                return;
            }
            HashMap map = new HashMap();
            map.put("ias_address", createAddress());
            map.put("ias_client", "client");
            map.put("ias_originator", "originator");
            map.put("ias_status", "status");
            map.put("ias_uploaded", "syncstatus");
            map.put("ias_transmissionstatus", "syncstatus");
            map.put("ias_statustime", "statustime");
            map.put("ias_expires", "expires");
            map.put("ias_priority", "priority");
            map.put("ias_kind", "kind");
            map.put("ias_contenttype", "kind");
            map.put("ias_content", "content");
            map.put("ias_contentsize", "contentsize");
            map.put("ias_textcontent", Integer.toString(QAMessageFactory.TEXT_MESSAGE));
            map.put("ias_binarycontent", Integer.toString(QAMessageFactory.BYTES_MESSAGE));
            // Transmission status names map to numeric literals, so ias_transmitted in a rule
            // compares against 1.
            map.put("ias_untransmitted", "0");
            map.put("ias_transmitted", "1");
            map.put("ias_donottransmit", "2");
            map.put("ias_do_not_transmit", "2");
            map.put("ias_transmitting", "3");
            map.put("ias_paused", "4");
            map.put("ias_pendingstate", Integer.toString(MessageState.STATUS_PENDING));
            map.put("ias_receivingstate", Integer.toString(MessageState.STATUS_RECEIVING));
            map.put("ias_finalstate", Integer.toString(MessageState.STATUS_FINAL));
            map.put("ias_expiredstate", Integer.toString(MessageState.STATUS_EXPIRED));
            map.put("ias_cancelledstate", Integer.toString(MessageState.STATUS_CANCELLED));
            map.put("ias_unreceivablestate", Integer.toString(MessageState.STATUS_UNRECEIVABLE));
            map.put("ias_receivedstate", Integer.toString(MessageState.STATUS_RECEIVED));
            map.put("ias_pending_state", Integer.toString(MessageState.STATUS_PENDING));
            map.put("ias_receiving_state", Integer.toString(MessageState.STATUS_RECEIVING));
            map.put("ias_final_state", Integer.toString(MessageState.STATUS_FINAL));
            map.put("ias_expired_state", Integer.toString(MessageState.STATUS_EXPIRED));
            map.put("ias_cancelled_state", Integer.toString(MessageState.STATUS_CANCELLED));
            map.put("ias_unreceivable_state", Integer.toString(MessageState.STATUS_UNRECEIVABLE));
            map.put("ias_received_state", Integer.toString(MessageState.STATUS_RECEIVED));
            // Both names map to the configured timestamp function text, which defaults to current
            // timestamp.
            map.put("ias_currenttimestamp", currTSFunc);
            map.put("ias_currentdate", currTSFunc);
            identifierMappings = map;
        }
    }
    
}
