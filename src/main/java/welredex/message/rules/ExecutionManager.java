package welredex.message.rules;

import welredex.common.ExecutionEnvironment;
import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.connector.ConnectorRepository;
import welredex.message.ml.MobiLinkServerStreamHandler;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.PropertyBean;
import welredex.message.server.ServerConfigProperties;
import welredex.ml.script.UserListener;
import welredex.ml.script.UserListenerFactory;
import welredex.objrepos.ObjectRepositoryException;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.Vector;

/**
 * Runs the rules of the server. Transmission rules come from the rules file (an
 * INI file with a section per client; each line is "schedule = condition", an
 * empty or AUTOMATIC schedule makes an automatic rule) and from the property
 * "welredex.qa.server.rules" of a client in the repository. The rules of the
 * default rules client apply to every client that has none of its own. The
 * rules of the delete rules client (the message cleanup rules file and its
 * property "welredex.qa.server.deleteRules") delete messages. Each client gets
 * a rule group when it is first asked for.
 */
public class ExecutionManager implements UserListenerFactory, ServerConfigProperties, MessageResources.Keys {

    /** The running instance. */
    public static ExecutionManager mgr;

    public ConnectorRepository connectors;
    public Logger logger;
    /** rule groups by their UserRuleGroupId */
    public Map ruleExecutionGroups = Collections.synchronizedMap(new HashMap());
    /** started groups of the clients that follow the default rules */
    public Map satelliteGroups = Collections.synchronizedMap(new HashMap());
    public DefaultRuleExecutionGroup defaultRuleExecutionGroup;
    public NotifierSQLRuleEngine notifierEngine;

    ExecutionEnvironment env;
    private MessageEnvironment menv;
    private DeleteRuleEngine deleteEngine;
    private Timer ruleEvalTimer = new Timer(true);
    private SchedulerTimer scheduler = new SchedulerTimer();
    private ScheduleParser scheduleParser;
    private ConditionParser conditionParser = new ConditionParser();
    private Map groupIds = new HashMap();
    private Map fileRules = new HashMap();
    private String defaultClient;
    private String deleteClient;

    /**
     * @param env server environment
     * @param rules the transmission rules (INI text)
     * @param connectors the server's connectors
     */
    public ExecutionManager(ExecutionEnvironment env, Reader rules, ConnectorRepository connectors)
            throws ObjectRepositoryException, IOException, RuleProcessingException {
        this.env = env;
        this.connectors = connectors;
        this.logger = env.getLogger();
        Properties props = env.getProperties();
        menv = new MessageEnvironment(env);
        scheduleParser = new ScheduleParser(props.getProperty(SCHED_DATE_FORMAT, SCHED_DATE_FORMAT_DEFAULT),
                props.getProperty(SCHED_TIME_FORMAT, SCHED_TIME_FORMAT_DEFAULT));
        defaultClient = props.getProperty(DEFAULT_CLIENT, DEFAULT_CLIENT_DEFAULT);
        deleteClient = props.getProperty(DELETE_CLIENT, DELETE_CLIENT_DEFAULT);
        notifierEngine = new NotifierSQLRuleEngine(menv, connectors);
        notifierEngine.setDisableNotifier(Boolean.valueOf(
                props.getProperty(DISABLE_NOTIFICATIONS, DISABLE_NOTIFICATIONS_DEFAULT)).booleanValue());
        deleteEngine = new DeleteRuleEngine(menv);

        readRules(rules, defaultClient);
        String cleanupFile = props.getProperty(CLEANUP_RULES_FILE);
        if (cleanupFile != null) {
            Reader reader = new FileReader(cleanupFile);
            try {
                readRules(reader, deleteClient);
            } finally {
                reader.close();
            }
        }

        processRulesFromRepository(defaultClient);
        mgr = this;
        defaultRuleExecutionGroup.start(menv);
        getRuleGroupId(deleteClient);
        for (Iterator it = fileRules.keySet().iterator(); it.hasNext(); ) {
            getRuleGroupId((String) it.next());
        }
    }

    /**
     * Returns the id of the rule group of the client, creating and starting the
     * group when the client is new.
     */
    public synchronized UserRuleGroupId getRuleGroupId(String client) throws RuleProcessingException {
        UserRuleGroupId id = (UserRuleGroupId) groupIds.get(client);
        if (id == null) {
            id = new UserRuleGroupId(client);
            groupIds.put(client, id);
            boolean built = false;
            try {
                processRulesFromRepository(client);
                built = true;
            } catch (IOException e) {
                throw new RuleProcessingException(e);
            } catch (ObjectRepositoryException e) {
                throw new RuleProcessingException(e);
            } finally {
                if (!built) {
                    groupIds.remove(client);
                }
            }
            ((RuleExecutionGroup) ruleExecutionGroups.get(id)).start(menv);
        }
        return id;
    }

    /**
     * Builds a new, not started rule group for the client from its rules in the
     * rules files and in the repository.
     */
    public synchronized void processRulesFromRepository(String client)
            throws IOException, ObjectRepositoryException, RuleProcessingException {
        UserRuleGroupId id = (UserRuleGroupId) groupIds.get(client);
        if (id == null) {
            id = new UserRuleGroupId(client);
            groupIds.put(client, id);
        }
        Vector rules = new Vector();
        if (fileRules.containsKey(client)) {
            rules.addAll((Vector) fileRules.get(client));
        }
        PropertyBean pb = menv.getPropertyRepository().getByName(client,
                client.equals(deleteClient) ? SERVER_DELETE_RULES : SERVER_RULES);
        if (pb != null && pb.getValue() != null) {
            readRules(new StringReader(pb.getValue()), rules);
        }

        int policy = rules.isEmpty() ? RuleExecutionGroup.DEFAULT_RULE_TRUE : RuleExecutionGroup.DEFAULT_RULE_FALSE;
        Vector handlers = new Vector();
        handlers.add(client.equals(deleteClient) ? (RuleExecutionEngine) deleteEngine : notifierEngine);
        RuleExecutionGroup group;
        if (client.equals(defaultClient)) {
            group = defaultRuleExecutionGroup = new DefaultRuleExecutionGroup(menv, id, handlers,
                    ruleEvalTimer, scheduler, policy);
        } else if (client.equals(deleteClient)) {
            group = new RuleExecutionGroupImpl(menv, id, handlers, ruleEvalTimer, scheduler,
                    RuleExecutionGroup.DEFAULT_RULE_FALSE);
        } else if (rules.isEmpty()) {
            group = defaultRuleExecutionGroup.createDefaultGroupForUser(id);
        } else {
            group = new RuleExecutionGroupImpl(menv, id, handlers, ruleEvalTimer, scheduler, policy);
        }
        for (Iterator it = rules.iterator(); it.hasNext(); ) {
            String[] rule = (String[]) it.next();
            addRule(group, rule[0].trim(), rule[1]);
        }
        if (group != defaultRuleExecutionGroup) {
            group.accumulateRulesFor("msgSync");
            group.accumulateRulesFor("msgStaging");
            group.accumulateRulesFor("statusStaging");
        }
        ruleExecutionGroups.put(id, group);
    }

    /**
     * Checks whether the given clients have messages to be notified of.
     * @param clients names of the clients
     */
    public void triggerNotificationCheck(Iterator clients) {
        while (clients.hasNext()) {
            String client = String.valueOf(clients.next());
            try {
                RuleExecutionGroup group = (RuleExecutionGroup) ruleExecutionGroups.get(getRuleGroupId(client));
                group.evaluateAutomaticRules(menv, notifierEngine);
            } catch (RuleProcessingException e) {
                logger.error(PROBLEM_EVALUATING_RULES_FOR_USER.toString(client, e.getMessage()), e);
            }
        }
    }

    /** Creates the handler of the server commands that come in the sync stream. */
    public UserListener createUserListener() {
        return new MobiLinkServerStreamHandler(this);
    }

    /** Stops all rule groups and their timers. */
    public synchronized void shutdown() {
        Object[] groups = ruleExecutionGroups.values().toArray();
        for (int i = 0; i < groups.length; i++) {
            ((RuleExecutionGroup) groups[i]).stop();
        }
        ruleEvalTimer.cancel();
        scheduler.cancel();
        if (mgr == this) {
            mgr = null;
        }
    }

    private void addRule(RuleExecutionGroup group, String schedule, String condition)
            throws RuleProcessingException {
        MessagePropertySQLRule rule = new MessagePropertySQLRule();
        try {
            rule.source = conditionParser.parseCondition(condition);
            if (rule.source == null) {
                return;
            }
            ScheduleNode node = schedule.length() == 0 ? null : scheduleParser.parseSchedule(schedule);
            if (node == null || node instanceof ScheduleNode.Always) {
                group.addAutomaticRule(rule);
            } else {
                group.addScheduledRule(menv, node, rule);
            }
        } catch (Parser.ParserException e) {
            throw new RuleProcessingException(PROBLEM_EVALUATING_RULES_FOR_USER.toString(group.getName(), e.getMessage()), e);
        }
    }

    // reads the rules of an INI text: into fileRules by section, the lines before any section for the given client
    private void readRules(Reader reader, final String client) throws IOException, RuleProcessingException {
        final String[] section = { client };
        parse(reader, new INIParserListener() {
            public void newSection(String name) {
                section[0] = name;
            }
            public void keyValue(String schedule, String condition) {
                Vector rules = (Vector) fileRules.get(section[0]);
                if (rules == null) {
                    fileRules.put(section[0], rules = new Vector());
                }
                rules.add(new String[] { schedule, condition });
            }
        });
    }

    // reads the rule lines of an INI text into the vector
    private void readRules(Reader reader, final Vector rules) throws IOException, RuleProcessingException {
        parse(reader, new INIParserListener() {
            public void newSection(String name) {
            }
            public void keyValue(String schedule, String condition) {
                rules.add(new String[] { schedule, condition });
            }
        });
    }

    private static void parse(Reader reader, INIParserListener listener) throws IOException, RuleProcessingException {
        INIParser parser = new INIParser(reader);
        parser.setINIParserListener(listener);
        try {
            parser.parse();
        } catch (INIParserException e) {
            throw new RuleProcessingException(e.getMessage(), e);
        }
    }
}
