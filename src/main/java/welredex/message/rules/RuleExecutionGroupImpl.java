package welredex.message.rules;

import welredex.common.ExecutionEnvironment;
import welredex.common.Logger;
import welredex.message.MessageResources;
import welredex.message.server.ServerConfigProperties;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Straightforward implementaion of RuleExecutionGroup with automation of single rules based
 * on an internal timer and repetitive scheduled rules (e.g. a report needs to be run on
 * the last day of every month at 00:00).
 */
public class RuleExecutionGroupImpl implements
	RuleExecutionGroup, MessageResources.Keys, ServerConfigProperties
{
	private Vector 		autoRules 		= new Vector();
	private Timer 		ruleEvalTimer;
	private Scheduler	scheduler;
	private HashSet		scheduledTasks 	= new HashSet();
	private HashMap		accumulatedRules = new HashMap();
	private boolean		started;
	private RuleGroupId	groupId;
	private Vector		handlers;
	/**
	 * The interval length (in milliseconds) used to arm the internal timer
	 * that triggers the automatic rules evaluation.
	 */
	private long		autoRuleEvalPeriod;
	private Logger		logger;
	private int			defaultRulePolicy;
	private Set			autoEvaluatingEngines = Collections.synchronizedSet(new HashSet());
	private RuleExecutionGroupImpl thiz = this;
	private TimerTask	autoRuleEvalTask;
	
	/**
	 * Constructor for this class.
	 * All the parameters are required to be non-null for this class to be in a correct state after
	 * instansiation.
	 * @param id an object identifying uniquely this group of rules.
	 * @param evaluators a Vector of engines that will sequentially be asked to evaluate 
	 * the rules in this group
 	 * @param ruleEvalTimer the Timer used to schedule automation of rules
	 * @param scheduler a Scheduler object that takes care of scheduling.
	 */
	public RuleExecutionGroupImpl(ExecutionEnvironment env, RuleGroupId id, Vector evaluators, 
		Timer ruleEvalTimer, Scheduler scheduler, int defaultRulePolicy)
		throws RuleProcessingException
	{
		this.groupId			= id;
		this.handlers			= evaluators;
		this.ruleEvalTimer		= ruleEvalTimer;
		this.scheduler 		= scheduler;
		this.logger			= env.getLogger();
		this.defaultRulePolicy	= defaultRulePolicy;
        
		Properties props = env.getProperties();
        
		try
		{
			autoRuleEvalPeriod = Long.parseLong(
				props.getProperty("welredex.qa.server.autoRulesEvaluationPeriod", "60000"));
		}
		catch (NumberFormatException e)
		{
			throw new RuleProcessingException(
            		INVALID_PROPERTY_VALUE.toString(
            			"welredex.qa.server.autoRulesEvaluationPeriod",
                		props.getProperty("welredex.qa.server.autoRulesEvaluationPeriod", "60000")),
            		e);
		}

	}

	/**
	 * method getName()
	 * @see RuleExecutionGroup#getName()
	 */
	public String getName()
	{
		return groupId.getName();
	}

	/**
	 * method getDefaultRulePolicy()
	 * @return default policy. This can be one of the following: DEFAULT_RULE_TRUE/FALSE.
	 * @see RuleExecutionGroup#getDefaultRulePolicy()
	 */
	public int getDefaultRulePolicy()
	{
		return defaultRulePolicy;
	}
	
	/**
	 * method addAutomaticRule()
	 * Only allowed while the group is not started.
	 * @see RuleExecutionGroup#addAutomaticRule(Rule)
	 */
	public synchronized void addAutomaticRule(Rule rule)
	{
		if (started)
			throw new IllegalStateException();
		
		autoRules.add(rule);
	}

	/**
	 * method addScheduledRule()
	 * Only allowed while the group is not started.
	 * @see RuleExecutionGroup#addScheduledRule(ExecutionEnvironment, ScheduleNode, Rule)
	 */
	public synchronized void addScheduledRule(
				ExecutionEnvironment env,
				ScheduleNode schedule,
				final Rule rule)
	{
		if (started)
			throw new IllegalStateException();
			
		if (scheduler == null)
			throw new IllegalArgumentException();
		
		TimerTask task = new TimerTask() {
			/**
			 * This method calls evaluateRule() on all the specified
			 * engines found in this RuleExecutionGroup instance.
			 */
			public void run() {
				if (!started)
					return;
				// call all engines
				for (Iterator it = handlers.iterator(); it.hasNext(); )
				{
					RuleExecutionEngine eng = (RuleExecutionEngine)it.next();
					try {
						eng.evaluateRule(env, groupId, rule);
					} catch (RuleProcessingException e) {
						logger.error(e);
					}
				}
				// now mark rule for accumulator sets as well
				synchronized (thiz)
				{
					for (Iterator it = accumulatedRules.values().iterator(); it.hasNext(); )
					{
						HashSet accrules = (HashSet)it.next();
						accrules.add(rule);
					}
				}
			}
		};
		scheduler.schedule(task, schedule, scheduledTasks);
	}

	/**
	 * method clearRules()
	 * @see RuleExecutionGroup#clearRules()
	 */
	public synchronized void clearRules()
	{
		if (started)
			throw new IllegalStateException();
		
		autoRules.clear();

		for (Iterator it = this.scheduledTasks.iterator(); it.hasNext(); )
			((TimerTask)it.next()).cancel();
		
		scheduledTasks.clear();
	}
	
	/**
	 * method evaluateAutomaticRules()
	 * Calls all engines asked to evaluate rules for, with the rules registered here.
	 * This is not required to be *directly* called by agents outside the rule execution mechanism.
	 */
	private void evaluateAutomaticRules(ExecutionEnvironment env)
	{
		if (!started)
			return;
	
		// call all engines
		for (Iterator it = handlers.iterator(); it.hasNext(); )
		{
			RuleExecutionEngine eng = (RuleExecutionEngine)it.next();
			try
			{
				evaluateAutomaticRules(env, eng);
			}
			catch (RuleProcessingException e)
			{
				// log the exception and carry on
				logger.error(e);
			}
		}
	}
	
	/**
	 * method evaluateAutomaticRules()
	 * @param env the Execution Envionment
	 * @param handler the rule handler to call evaluateRules() on
	 * @exception RuleProcessingException
	 * @see RuleExecutionGroup#evaluateAutomaticRules(ExecutionEnvironment, RuleExecutionEngine)
	 */
	public void evaluateAutomaticRules(ExecutionEnvironment env, RuleExecutionEngine handler	) 
		throws RuleProcessingException
	{
		if (!started)
			return;
		if (autoRules.size() == 0 && this.defaultRulePolicy == DEFAULT_RULE_FALSE)
			// default rule says to evaluate to false if no rules present
			return;
		Vector rulesToEvaluate = null;
		synchronized (this)
		{
			rulesToEvaluate = (Vector)(this.autoRules.clone());
		}
		// now see if we already are trying to evaluate this engine
		synchronized (autoEvaluatingEngines)
		{
			if (autoEvaluatingEngines.contains(handler))
				return;
			autoEvaluatingEngines.add(handler);
		}
		
		try
		{
			handler.evaluateRules(env, groupId, rulesToEvaluate);
		}
		finally // don't leak engines...
		{
			synchronized (autoEvaluatingEngines)
			{
				autoEvaluatingEngines.remove(handler);
			}
		}
	}
	
	/**
	 * method accumulateRulesFor()
	 * @param requestor this object is used to compute a hashcode for the person asking
	 * to start accumulating the statuses
	 * @see RuleExecutionGroup#accumulateRulesFor(Object)
	 */
	public synchronized void accumulateRulesFor(Object requestor) 
	{
		HashSet accset = new HashSet();
		this.accumulatedRules.put(requestor, accset);
	}

	/**
	 * method evaluateAccumulatedRulesFor()
	 * @param env the Execution Envionment
	 * @param requestor the requestor (used to look up the hashcode for the accumulation)
	 * @param handler the rule handler to call evaluateRules() on
	 * @exception RuleProcessingException
	 * @see RuleExecutionGroup#evaluateAccumulatedRulesFor(ExecutionEnvironment, Object, RuleExecutionEngine)
	 */
	public void evaluateAccumulatedRulesFor(ExecutionEnvironment env, Object requestor, RuleExecutionEngine handler)
		throws RuleProcessingException
	{
		if (!started)
			return;
		// now see if we already are trying to evaluate this engine
		synchronized (autoEvaluatingEngines)
		{
			if (autoEvaluatingEngines.contains(handler))
				return;
			autoEvaluatingEngines.add(handler);
		}
		try
		{
			Vector rulesToEvaluate = removeAccumulatedRulesFor(requestor);
			if (rulesToEvaluate.size() == 0 && this.defaultRulePolicy == DEFAULT_RULE_FALSE)
				// default rule says to evaluate to false if no rules present
				return;
			handler.evaluateRules(env, groupId, rulesToEvaluate);
		}
		finally
		{
			synchronized (autoEvaluatingEngines)
			{
				autoEvaluatingEngines.remove(handler);
			}
		}
	}
	
	/**
	 * method start()
	 * Call it when you want rules to be automatically evaluated for at regular intervals.
	 * The timer is only armed when there are automatic rules or the default
	 * rule policy is DEFAULT_RULE_TRUE.
	 */
	public synchronized void start(ExecutionEnvironment env)
	{
		if (started)
			return;
		final ExecutionEnvironment environment = env;
		if ((autoRules.size() > 0 || defaultRulePolicy == DEFAULT_RULE_TRUE) 
			&& this.ruleEvalTimer != null)
		{
			TimerTask task = new TimerTask() {
				/*
				 * This method calls evaluateRules() on all the engines
				 * that are specified in the rule group.
				 */
				public void run() {
					evaluateAutomaticRules(environment);
				}
			};
        
			// NOTE: Timer.schedule() takes delay in milliseconds
			ruleEvalTimer.schedule(task, this.autoRuleEvalPeriod, this.autoRuleEvalPeriod);
			autoRuleEvalTask = task;
		}			
		started = true;
	}
	
	/**
	 * method removeAccumulatedRulesFor()
	 * @param requestor what is used to look up the accumulation in progress
	 */
	private Vector removeAccumulatedRulesFor(Object requestor) 
	{
		if (!started)
			return new Vector();
		Vector rules = new Vector();
		synchronized (thiz)
		{
			HashSet rulesForRequestor = (HashSet)this.accumulatedRules.get(requestor);
			if (rulesForRequestor == null)
				return new Vector();
			else
			{
				rules.addAll(this.autoRules);
				rules.addAll(rulesForRequestor);
				// clear out the requestor set as we're done with it for now
				rulesForRequestor.clear();
			}
		}
		return rules;
	}
	
	/**
	 * method stop()
	 * Marks the group as stopped, so that no more rules are evaluated.
	 */
	public synchronized void stop()
	{
		started = false;
		if (autoRuleEvalTask != null)
		{
			autoRuleEvalTask.cancel();
			autoRuleEvalTask = null;
		}
	}
}
