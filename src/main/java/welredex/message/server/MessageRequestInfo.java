package welredex.message.server;

import welredex.common.ExecutionEnvironment;
import welredex.message.connector.GatewayParameterNames;
import welredex.message.repository.RepositoryConfigProperties;
import welredex.message.rules.ConditionParser;
import welredex.message.rules.ExpressionNode;
import welredex.message.rules.INIParser;
import welredex.message.rules.INIParserException;
import welredex.message.rules.INIParserListener;
import welredex.message.rules.Parser;
import welredex.message.rules.SQLExpressionNodeUnparser;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

/**
 * A helper class used to organize the information contained in a message request.
 */
public class MessageRequestInfo extends RequestInfo implements ServerActionTags, RepositoryConfigProperties, GatewayParameterNames {

    static final String[] REQ_TAGS = {
        "messageId",
        "status",
        "priority",
        "address",
        "originator",
        "kind",
        "statusTime",
        "expires",
        "contentSize",
        "customRule",
        "property"
    };
    static final String[] REQ_COLUMNS = {
        "msgid",
        "status",
        "priority",
        "address",
        "originator",
        "kind",
        "statustime",
        "expires",
        "contentsize",
        "customRule"
    };

    // values to compare positions in the arrays with names instead of numbers
    static final int MESSAGE_ID_NUM = 0;
    static final int STATUS_NUM = 1;
    static final int PRIORITY_NUM = 2;
    static final int ADDRESS_NUM = 3;
    static final int ORIGIN_NUM = 4;
    static final int KIND_NUM = 5;
    static final int STATUS_TIME_NUM = 6;
    static final int EXPIRES_NUM = 7;
    static final int CONTENT_SIZE_NUM = 8;
    static final int CUSTOM_RULE_NUM = 9;
    static final int PROPERTY_NUM = 10;

    private boolean[] details;
    private String conditionStr;
    private String[] msgPropNames;
    private String[] msgPropVals;

    /**
     * Constructor for creating message request info from a SOAP request
     *
     * @param requestId String - this request's id
     * @param options HashMap - The param options supplied with this request
     * @param replyToAddr String - the address to put in the reply to address
     */
    public MessageRequestInfo(String requestId, HashMap options, String replyToAddr, Vector schedule, boolean[] details, ExecutionEnvironment environment)
            throws RequestException {

        super(requestId, replyToAddr, schedule);

        this.details = details;

        if (options == null || options.isEmpty()) {
            return;
        }

        parseProps((Vector)options.remove("property"));
        this.conditionStr = createQueryStr(options, environment);
    }

    public MessageRequestInfo(String requestId, HashMap options, String replyToAddr, boolean[] details, ExecutionEnvironment environment)
        throws RequestException {

        super(requestId, replyToAddr);

        this.details = details;

        if (options == null || options.isEmpty()) {
            return;
        }

        parseProps((Vector) options.remove("property"));
        this.conditionStr = createQueryStr(options, environment);
    }
    /**
     * Constructor for creating message request info from database
     */
    public MessageRequestInfo(String requestId, String condition, String replyAddr, String schedule, String details, String msgProps) throws RequestException {

        super(requestId, replyAddr, schedule);

        if (schedule == null || "".equals(schedule)) {
            throw new RequestException(MDR_INIT_FROM_DB_ERROR.toString("welredex.connector.msgRequest.schedule"));
        }

        if (condition == null) {
            this.conditionStr = "";
        } else {
            this.conditionStr = condition;
        }
        this.details = new boolean[REQ_TAGS.length];
        Vector detailsV = parseDBString(details);
        if (detailsV != null && !detailsV.isEmpty()) {
            for (int i = 0; i < REQ_TAGS.length; i++) {
                if (detailsV.contains(REQ_TAGS[i])) {
                    this.details[i] = true;
                }
            }
        }
        Vector msgPropsV = parseDBString(msgProps);
        parseProps(msgPropsV);
    }

    public String getConditionStr() {
        return this.conditionStr;
    }

    /**
     * Get the details that specify what messages are to be contained in the reply
     * @return boolean[] the details that specify what messages are to be contained in the reply
     */
    public boolean[] getDetails() {
        return this.details;
    }

    public String[] getMsgPropNames() {
        return this.msgPropNames;
    }

    public String[] getMsgPropVals() {
        return this.msgPropVals;
    }

    public String detailsToDB() {
        StringBuffer detailsStr = new StringBuffer();
        for (int i = 0; i < REQ_TAGS.length; i++) {
            if (details[i]) {
                detailsStr.append(REQ_TAGS[i] + "|");
            }
        }
        return detailsStr.toString();
    }

    public String msgPropsToDB() {
        if (this.msgPropNames == null || this.msgPropVals == null) {
            return "";
        } else {
            StringBuffer msgPropsStr = new StringBuffer();
            for (int i = 0; i < this.msgPropNames.length; i++) {
                msgPropsStr.append(this.msgPropNames[i] + "=" + this.msgPropVals[i] + "|");
            }
            return msgPropsStr.toString();
        }
    }

    public boolean isRemoveFromDBRequest() {
        return scheduleToDB().indexOf("NEVER") != -1;
    }

    public void onReportEvent(ReportHandler h, String msgID, String failure) {
        h.onReportEvent(new MessageReportHelper(this), msgID, failure);
    }

    /**
     * Use the relevant elements from the HashMap to produce a db query string
     * @param options HashMap containing the condition elements, keyed by tag name
     * @throws RequestException if conditions are specified that are not supported or condition elements
     * are not correctly set
     */
    private String createQueryStr(HashMap options, ExecutionEnvironment environment)
        throws RequestException
    {
        StringBuffer queryStr = new StringBuffer();

        boolean orNeeded = false;
        for (int i = 0; i < REQ_COLUMNS.length; i++) {
            Vector elements = (Vector) options.remove(REQ_TAGS[i]);
            if (elements == null || elements.isEmpty()) {
                continue;
            }

            if (orNeeded) {
                queryStr.append(" and ");
            }
            orNeeded = true;

            queryStr.append("(");
            for (Iterator iter = elements.iterator(); iter.hasNext();) {
                if (i == CUSTOM_RULE_NUM) {
                    // to handle NULL conditions with missing properties, we
                    // must parse and unparse the rule condition.
                    createCustomQuery(iter, environment, queryStr);

                    // break since the element has already been added
                    break;
                }

                queryStr.append(REQ_COLUMNS[i] + " = ");

                if (i == MESSAGE_ID_NUM || i == STATUS_TIME_NUM || i == EXPIRES_NUM || i == ORIGIN_NUM) {
                    queryStr.append("'" + escapeQuotes((String) iter.next()) + "'");
                } else if (i == ADDRESS_NUM) {
                    queryStr.append("'Q" + escapeQuotes((String) iter.next()) + "'");
                } else if (i == KIND_NUM) {
                    // text messages are stored as kind 2, binary as kind 1
                    String kind = ((String) iter.next()).toLowerCase();
                    if (kind.equals("text")) {
                        queryStr.append("2");
                    } else if (kind.equals("binary")) {
                        queryStr.append("1");
                    } else {
                        throw new RequestException("Invalid condition element specified: " + kind);
                    }
                } else {
                    String number = String.valueOf(iter.next()).trim();
                    try {
                        queryStr.append(Long.parseLong(number));
                    } catch (NumberFormatException e) {
                        throw new RequestException("Invalid condition element specified: " + number);
                    }
                }

                if (iter.hasNext()) {
                    queryStr.append(" or ");
                }
            }
            queryStr.append(")");
        }

        // All supported condition elements have been removed, so anything
        // left over is unsupported and reported to the user
        Object[] remainingOpts = options.keySet().toArray();
        if (remainingOpts.length > 0) {
            throw new RequestException("Invalid condition element specified: " + remainingOpts[0].toString());
        }
        return queryStr.toString();
    }

    /**
     * Doubles single quotes so a value can be placed inside an SQL string literal.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Create the query for user specified custom rules by parsing each rule condition
     * and unparsing it into SQL against the repository tables.
     *
     * @param values the iterator over the rule conditions to add
     * @param env the ExecutionEnvironment containing the tables where properties are stored
     * @param queryStr the query the conditions are appended to
     */
    private void createCustomQuery(Iterator values, ExecutionEnvironment env, final StringBuffer queryStr)
        throws RequestException
    {
        Properties props = env.getProperties();
        final String msgPropertyTable = props.getProperty("welredex.qa.db.repository.msgprop", "ml_qa_repository_props");
        final String messageTable = props.getProperty("welredex.qa.db.repository.message", "ml_qa_messages");
        final String deliveryTable = props.getProperty("welredex.qa.db.repository.delivery", "ml_qa_delivery");
        final String globalTable = props.getProperty("welredex.qa.db.repository.globalprop", "ml_qa_global_props");

        // Parse the incoming condition
        final ConditionParser condParser = new ConditionParser();
        INIParser parser = new INIParser();
        final SQLExpressionNodeUnparser unparser =
            new SQLExpressionNodeUnparser(msgPropertyTable, messageTable, globalTable, null,
                                          props);
        parser.setINIParserListener(new INIParserListener() {
                public void newSection(String sectionName) throws INIParserException {
                    throw new INIParserException("Invalid Custom Rule Syntax: " + sectionName);
                }
                public void keyValue(String name, String rule) throws INIParserException {
                    try {
                        ExpressionNode node = condParser.parseCondition(rule);
                        queryStr.append(unparser.unparse(node));
                    } catch (Parser.ParserException e) {
                        throw new INIParserException(e);
                    }
                }
            });
        try {
            for (; values.hasNext();) {
                queryStr.append(" (");

                // since we already call the INIParser with other rules I just reuse the code but
                // unfortunately have add a " = " to the lefthand side.
                parser.parse(new StringReader(" = " + (String)values.next()));

                queryStr.append(") ");
                if (values.hasNext()) {
                    queryStr.append(" or ");
                }
            }
        } catch (INIParserException e) {
            throw new RequestException(e);
        } catch (IOException e) {
            throw new RequestException(e);
        }
    }

    /**
     * Parse out the property values to filter by *after* we get all of
     * the messages that meet the criteria specified.
     *
     * @param properties Vector containing the "name=value" strings that have been
     * supplied to filter by
     */
    private void parseProps(Vector properties) throws RequestException {
        if (properties == null || properties.isEmpty()) {
            return;
        }

        // now parse out all the values
        this.msgPropNames = new String[properties.size()];
        this.msgPropVals = new String[properties.size()];
        String prop;
        for (int i = 0; i < properties.size(); i++) {
            int bar;
            prop = (String)properties.get(i);
            try {
                bar = prop.indexOf("=");
                if (bar == -1 || bar == prop.length() - 1) {
                    this.msgPropNames[i] = prop;
                } else {
                    this.msgPropNames[i] = prop.substring(0, bar);
                    this.msgPropVals[i] = prop.substring(bar + 1);
                }
            } catch (IndexOutOfBoundsException e) {
                throw new RequestException(CSR_INIT_REQUEST_ERROR.toString("Invalid message property: " + prop));
            }
        }
    }
}
