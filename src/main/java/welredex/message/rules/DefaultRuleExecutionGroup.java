/*
 * Keeps one shared default group of automatic and scheduled rules, plus per-user satellite groups
 * that join it when started, through the map held by ExecutionManager.mgr. Once started with auto
 * rules or policy DEFAULT_RULE_TRUE, a timer task runs every autoRuleEvalPeriod ms. Each run
 * copies the satellite map and has each satellite evaluate the default group's auto rules with
 * each handler engine. A scheduled rule task evaluates its rule for every registered satellite id
 * with every handler, then adds the rule to each satellite's per-consumer sets.
 * removeAccumulatedRulesFor later drains those sets together with the auto rules. The default
 * group's rules can only be added or cleared while it is stopped.
 */
package welredex.message.rules;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageResources;
import welredex.message.server.ServerConfigProperties;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class DefaultRuleExecutionGroup implements
	RuleExecutionGroup, MessageResources.Keys, ServerConfigProperties {

	///////////////////////////////////////////////////////////////////////////
	// Data members
	///////////////////////////////////////////////////////////////////////////

	private ExecutionEnvironment env;
	private RuleGroupId groupId;
	/**
	 * Engines used by both the periodic auto-rule task and the scheduled-rule tasks; each one is
	 * run against every registered satellite.
	 */
	private Vector/*<RuleExecutionEngine>*/ handlers;
	/**
	 * Read by satellites while they hold this group's lock, and changed only while the group is
	 * stopped.
	 */
	private Vector/*<Rule>*/ autoRules = new Vector();
	private Timer ruleEvalTimer;
	/**
	 * True only when start created the timer itself, so stop cancels that timer and leaves a
	 * caller-supplied one running.
	 */
	private boolean ownsRuleEvalTimer;
	private TimerTask autoRuleTask;
	private Scheduler scheduler;
	/**
	 * Handed to the scheduler with each task so that clearRules can later cancel every entry and
	 * empty it.
	 */
	private HashSet scheduledTasks = new HashSet();
	private boolean started;
	private boolean inUse;
	/**
	 * Used as both the first delay and the repeat period, in milliseconds.
	 */
	private long autoRuleEvalPeriod;
	private int defaultRulePolicy;
	/**
	 * Lets the periodic task in start reach this group's one-argument evaluateAutomaticRules.
	 */
	private DefaultRuleExecutionGroup thiz = this;
	
	///////////////////////////////////////////////////////////////////////////
	// Satellite rule execution groups
	///////////////////////////////////////////////////////////////////////////

	static class SatelliteRuleExecutionGroup implements RuleExecutionGroup {
		private ExecutionEnvironment env;
		private RuleGroupId groupId;
		private boolean started;
		/**
		 * Maps each consumer registered by accumulateRulesFor to the scheduled rules that fired
		 * since its last drain.
		 */
		private HashMap/*<Object, HashSet<Rule>>*/ accumulatedRules = new HashMap();
		/**
		 * Engines currently evaluating auto rules for this satellite; a second concurrent call
		 * with the same engine returns at once.
		 */
		private Set/*<RuleExecutionEngine>*/ autoEvaluatingEngines =
			Collections.synchronizedSet(new HashSet());

		//////////////////////////////////////////
		// Construction

		public SatelliteRuleExecutionGroup(ExecutionEnvironment env, RuleGroupId groupId) {
			this.env = env;
			this.groupId = groupId;
		}

		public String getName() {
			return groupId.getName();
		}

		/**
		 * Delegates to the shared default group, so every satellite reports the same policy.
		 */
		public int getDefaultRulePolicy() {
			return getDefaultGroup().getDefaultRulePolicy();
		}

		///////////////////////////////////////////////////////////////////////
		// Automatic rules
		///////////////////////////////////////////////////////////////////////

		public void addAutomaticRule(Rule rule) {
			throw new UnsupportedOperationException("Attempt to modify default rules from user: " + groupId);
		}

		///////////////////////////////////////////////////////////////////////
		// Scheduled rules
		///////////////////////////////////////////////////////////////////////

		public synchronized void addScheduledRule(ExecutionEnvironment env, ScheduleNode node, Rule rule) {
			throw new UnsupportedOperationException("Attempt to modify default rules from user: " + groupId);
		}

		public void clearRules() {
			if (started) {
				throw new IllegalStateException();
			}
		}

		///////////////////////////////////////////////////////////////////////
		// Rule evaluation
		///////////////////////////////////////////////////////////////////////

		public void evaluateAutomaticRules(ExecutionEnvironment env,
			RuleExecutionEngine engine) {
			if (!started) { return; }
			// Check and add happen under one lock, so overlapping runs with the same engine are
			// dropped rather than queued.
			synchronized (autoEvaluatingEngines) {
				if (autoEvaluatingEngines.contains(engine)) { return; }
				autoEvaluatingEngines.add(engine);
			}
			try {
				Vector rules;
				// The copy is made under the default group's lock, which addAutomaticRule and
				// clearRules also take; the engine then runs outside that lock.
				synchronized (getDefaultGroup()) {
					if (!getDefaultGroup().isStarted()) { return; }
					rules = (Vector) getDefaultGroup().getAutoRules().clone();
					getDefaultRulePolicy();
				}
				try {
					engine.evaluateRules(env, groupId, rules);
				} catch (RuleProcessingException e) {
					env.getLogger().error(e);
				}
			} finally {
				// Runs even after the early return above or a runtime exception, so later calls
				// with this engine are not blocked.
				autoEvaluatingEngines.remove(engine);
			}
		}

		public synchronized void accumulateRulesFor(Object consumer) {
			// Each consumer gets a fresh set of accumulated rules.
			HashSet rules = new HashSet();
			// Replaces any set the consumer already had, which discards the rules gathered so far.
			accumulatedRules.put(consumer, rules);
		}

		public void evaluateAccumulatedRulesFor(ExecutionEnvironment env,
			Object consumer, RuleExecutionEngine engine) {
			if (!started) { return; }
			Vector rules = removeAccumulatedRulesFor(consumer);
			// The vector also holds the auto rules, so it is empty only when neither auto rules
			// nor accumulated rules exist; with policy 1 the engine is skipped, and with any other
			// policy it still runs on the empty vector.
			if (rules.size() == 0 && getDefaultRulePolicy() == 1) {
				return;
			}
			try {
				engine.evaluateRules(env, groupId, rules);
			} catch (RuleProcessingException e) {
				env.getLogger().error(e);
			}
		}

		/**
		 * Returns the default group's auto rules followed by the consumer's accumulated rules,
		 * then empties that consumer's set. It returns an empty vector when either group is
		 * stopped, or when the consumer never registered, and in that last case the auto rules are
		 * left out too.
		 */
		public Vector removeAccumulatedRulesFor(Object consumer) {
			if (!started) { return new Vector(); }
			Vector rules = new Vector();
			synchronized (getDefaultGroup()) {
				if (!getDefaultGroup().isStarted()) { return new Vector(); }
				rules.addAll(getDefaultGroup().getAutoRules());
			}
			synchronized (this) {
				// Checked again under this lock because stop may have run since the first check.
				if (!started) { return new Vector(); }
				HashSet cusRules = (HashSet) accumulatedRules.get(consumer);
				if (cusRules == null) { return new Vector(); }
				rules.addAll(cusRules);
				cusRules.clear();
			}
			return rules;
		}

		///////////////////////////////////////////////////////////////////////
		// Runtime
		///////////////////////////////////////////////////////////////////////

		public synchronized void start(ExecutionEnvironment env) {
			// Registration makes this satellite visible to the default group's timer tasks; stop
			// removes it again.
			getDefaultGroup().addSatelliteGroup(groupId, this);
			started = true;
		}

		public synchronized void stop() {
			getDefaultGroup().removeSatelliteGroup(groupId);
			started = false;
		}

		//////////////////////////////////////////

		synchronized void accumulateRule(Rule rule) {
			// Called from scheduled tasks; it shares this satellite's lock with
			// removeAccumulatedRulesFor, so a drain and an add never interleave.
			Iterator it = accumulatedRules.values().iterator();
			while (it.hasNext()) {
				HashSet cusRules = (HashSet) it.next();
				cusRules.add(rule);
			}
		}

		private DefaultRuleExecutionGroup getDefaultGroup() {
			// The default group is always looked up through ExecutionManager.mgr rather than held
			// as a field.
			return ExecutionManager.mgr.defaultRuleExecutionGroup;
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// Construction
	///////////////////////////////////////////////////////////////////////////

	public DefaultRuleExecutionGroup(ExecutionEnvironment env,
		RuleGroupId groupId, Vector/*<RuleExecutionEngine>*/ handlers,
		Timer ruleEvalTimer, Scheduler scheduler, int defaultRulePolicy)
		throws RuleProcessingException {
		this.env = env;
		this.groupId = groupId;
		this.handlers = handlers;
		this.ruleEvalTimer = ruleEvalTimer;
		this.scheduler = scheduler;
		this.defaultRulePolicy = defaultRulePolicy;
		// Example: with the property set to "30000" the period is 30000 ms; with it missing it is
		// 60000; with "abc" the NumberFormatException is wrapped in a RuleProcessingException.
		Properties props = env.getProperties();
		try {
			autoRuleEvalPeriod = Long.parseLong(props.getProperty(
				"welredex.qa.server.autoRulesEvaluationPeriod", "60000"));
		} catch (NumberFormatException e) {
			throw new RuleProcessingException(
				INVALID_PROPERTY_VALUE.toString(
					"welredex.qa.server.autoRulesEvaluationPeriod",
					props.getProperty("welredex.qa.server.autoRulesEvaluationPeriod", "60000")
				), e
			);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// RuleExecutionGroup methods
	///////////////////////////////////////////////////////////////////////////

	///////////////////////////////////
	// RuleExecutionGroup methods

	public String getName() {
		return groupId.getName();
	}

	public int getDefaultRulePolicy() {
		return defaultRulePolicy;
	}

	///////////////////////////////////
	// RuleExecutionGroup methods

	public synchronized void addAutomaticRule(Rule rule) {
		if (started) { throw new IllegalStateException(); }
		autoRules.add(rule);
	}

	///////////////////////////////////
	// RuleExecutionGroup methods

	public synchronized void addScheduledRule(final ExecutionEnvironment env,
		ScheduleNode node, final Rule rule) {
		if (started) { throw new IllegalStateException(); }
		// A SchedulerTimer is created the first time one is needed, when no scheduler was
		// supplied.
		if (scheduler == null) {
			scheduler = new SchedulerTimer();
		}
		TimerTask task = new TimerTask() {
			public void run() {
				try {
					// Checked on every run, because stop does not cancel scheduled tasks; runs
					// while stopped do nothing.
					if (!started) { return; }
					// Clone satellite groups to avoid synchronization problems.
					HashMap groups = new HashMap();
					// Example: 2 handlers and 3 satellites give 6 evaluateRule calls, then each of
					// the 3 satellites accumulates the rule once.
					synchronized (getSatelliteGroups()) {
						groups.putAll(getSatelliteGroups());
					}
					// Evaluate the scheduled rule for each satellite group.
					Iterator handlerIt = handlers.iterator();
					while (handlerIt.hasNext()) {
						RuleExecutionEngine handler = (RuleExecutionEngine)
							handlerIt.next();
						Iterator idIt = groups.keySet().iterator();
						while (idIt.hasNext()) {
							RuleGroupId gid = (RuleGroupId) idIt.next();
							handler.evaluateRule(env, gid, rule);
						}
					}
					// Accumulate rule for each user for the next evaluation.
					Iterator groupIt = groups.values().iterator();
					while (groupIt.hasNext()) {
						((SatelliteRuleExecutionGroup)
							groupIt.next()).accumulateRule(rule);
					}
				} catch (RuleProcessingException e) {
					env.getLogger().error(e);
				}
			}
		};
		scheduler.schedule(task, node, scheduledTasks);
	}

	///////////////////////////////////

	public synchronized void clearRules() {
		if (started) { throw new IllegalStateException(); }
		autoRules.clear();
		Iterator it = scheduledTasks.iterator();
		while (it.hasNext()) {
			TimerTask task = (TimerTask) it.next();
			task.cancel();
		}
		scheduledTasks.clear();
	}

	///////////////////////////////////

	public synchronized RuleExecutionGroup createDefaultGroupForUser(RuleGroupId groupId) {
		// The new satellite is not registered until its own start is called.
		return new SatelliteRuleExecutionGroup(env, groupId);
	}

	///////////////////////////////////

	private void evaluateAutomaticRules(ExecutionEnvironment env) {
		if (!started) { return; }
		Iterator handlerIt = handlers.iterator();
		while (handlerIt.hasNext()) {
			RuleExecutionEngine handler = (RuleExecutionEngine) handlerIt.next();
			evaluateAutomaticRules(env, handler);
		}
	}

	public void evaluateAutomaticRules(ExecutionEnvironment env,
		RuleExecutionEngine engine) {
		if (!started) { return; }
		// Clone satellite groups to avoid synchronization problems.
		HashMap groups = new HashMap();
		synchronized (getSatelliteGroups()) {
			groups.putAll(getSatelliteGroups());
		}
		// Evaluate automatic rules on each satellite group.
		Iterator groupIt = groups.values().iterator();
		while (groupIt.hasNext()) {
			SatelliteRuleExecutionGroup group = (SatelliteRuleExecutionGroup)
				groupIt.next();
			group.evaluateAutomaticRules(env, engine);
		}
	}

	public synchronized void accumulateRulesFor(Object consumer) {
		throw new UnsupportedOperationException(
			"Default user cannot accumulate rules");
	}

	public synchronized Vector removeAccumulatedRulesFor(Object consumer) {
		throw new UnsupportedOperationException(
			"Default user cannot accumulate rules");
	}

	public void evaluateAccumulatedRulesFor(ExecutionEnvironment env,
		Object consumer, RuleExecutionEngine engine) {
		throw new UnsupportedOperationException(
			"Default user cannot accumulate rules");
	}

	///////////////////////////////////
	// Runtime

	public synchronized void start(final ExecutionEnvironment env) {
		// A second start does nothing, so the timer task is never scheduled twice.
		if (started) { return; }
		// If there are no auto rules then we don't need to start the rule
		// evaluation timer, unless the default rule policy is DEFAULT_RULE_TRUE.
		if (autoRules.size() > 0 || defaultRulePolicy == DEFAULT_RULE_TRUE) {
			if (ruleEvalTimer == null) {
				// A non-daemon thread, which stop cancels when this group owns it.
				ruleEvalTimer = new Timer(false);
				ownsRuleEvalTimer = true;
			}
			autoRuleTask = new TimerTask() {
				public void run() {
					thiz.evaluateAutomaticRules(env);
				}
			};
			// The first run happens after one full period, not right away.
			ruleEvalTimer.schedule(autoRuleTask,
				autoRuleEvalPeriod, autoRuleEvalPeriod);
		}
		started = true;
	}

	public synchronized void stop() {
		// Cleared first, so a task already running sees the group as stopped.
		started = false;
		// NOTE: the periodic task is cancelled here and scheduled again
		// on the next call to start(); a timer created here is released.
		if (autoRuleTask != null) {
			autoRuleTask.cancel();
			autoRuleTask = null;
		}
		if (ownsRuleEvalTimer && ruleEvalTimer != null) {
			ruleEvalTimer.cancel();
			ruleEvalTimer = null;
			ownsRuleEvalTimer = false;
		}
	}

	///////////////////////////////////

	Vector getAutoRules() {
		// Returns the live vector; satellites copy it while holding this group's lock.
		return autoRules;
	}

	boolean isStarted() {
		return started;
	}

	void addSatelliteGroup(RuleGroupId id, SatelliteRuleExecutionGroup g) {
		// The map lives in ExecutionManager.mgr; readers copy it while synchronized on the map.
		getSatelliteGroups().put(id, g);
	}

	void removeSatelliteGroup(RuleGroupId id) {
		getSatelliteGroups().remove(id);
	}

	///////////////////////////////////

	private Map/*<RuleGroupId, SatelliteRuleExecutionGroup>*/ getSatelliteGroups() {
		return ExecutionManager.mgr.satelliteGroups;
	}
}
