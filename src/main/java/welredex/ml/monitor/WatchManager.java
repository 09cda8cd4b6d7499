/*
 * Keeps one process-wide list of watches, restored from saved settings or else built from three
 * defaults, plus the ordered subset that is active. updateSyncSession tags each session with the
 * first active watch it passes.
 */
package welredex.ml.monitor;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class WatchManager implements Serializable {
	static WatchManager instance;
	private ArrayList<Watch> _watches;
	private ArrayList<Watch> _current;
	
	static {
		WatchManager watchManager = MLMonitor.settings.readWatchManager();
		if (watchManager != null) {
			WatchManager.instance = watchManager;
		} else {
			WatchManager.instance = new WatchManager();
		}
	}
	
	protected WatchManager() {
		Resources manager = Resources.getResources("WatchDialogResources");
		_watches = new ArrayList<Watch>();
		_current = new ArrayList<Watch>();
		Watch watch;
		watch = new Watch(manager.getMLString("31"), true);
		watch.addCondition(new Watch.ActiveCondition(0, false));
		watch.addCondition(new Watch.CompletedCondition(0, false));
		watch.setDisplayPattern(10);
		watch.setOverviewColor(new MonitorColor(Color.red, null));
		_watches.add(watch);
		watch = new Watch(manager.getMLString("29"), true);
		watch.addCondition(new Watch.ActiveCondition(0, true));
		_watches.add(watch);
		watch = new Watch(manager.getMLString("30"), true);
		watch.addCondition(new Watch.CompletedCondition(0, true));
		_watches.add(watch);
		// The current list starts out holding the same Watch objects as the full list, so an edit
		// made through either list shows in both.
		_current.addAll(_watches);
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	List<Watch> getAllWatches() {
		return _watches;
	}
	
	List<Watch> getCurrentWatches() {
		return _current;
	}
	
	void updateSyncSession(SyncSession session) {
		int i;
		Watch watch = null;
		// The order of _current sets the priority: the first watch that passes wins.
		for (i = 0; i < _current.size(); i++) {
			Watch listWatch = _current.get(i);
			if (listWatch.passes(session)) {
				watch = listWatch;
				break;
			}
		}
		// If nothing matches, watch stays null and i ends at the list size, for example 3 with the
		// three default watches.
		session.setWatch(watch);
		session.setWatchNumber(i);
	}
}
