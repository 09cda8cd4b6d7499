/*
 * Places SyncPanels on a time chart: x comes from the session's start time, width from its
 * estimated duration and y from its row number, all scaled by the shared ChartPane.ChartInfo.
 * Constraints given at add time are cloned into a map ordered by session start time and id.
 * layoutContainer places only the components that WorkerView.getLayoutComponents returns, so each
 * pass positions newly added or marked panels, or all panels after a full invalidation.
 * updateRowNumbers rewrites stored rows from a RowAssigner without laying anything out.
 */
package welredex.ml.monitor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/////////////////////////////////////////////////////////////////////////////
class WorkerViewLayout implements LayoutManager2
{
	/**
	 * Orders panels by their session's start time, then by session id, and both arguments must be
	 * SyncPanels or the cast fails. The map uses this for lookups too, so a component is found by
	 * its session's start time and id rather than by identity.
	 */
	static class SyncSessionTimeComparator implements Comparator<Component>
	{
		public int compare( Component obj1, Component obj2 )
		{
			SyncPanel svc1 = (SyncPanel) obj1;
			SyncPanel svc2 = (SyncPanel) obj2;
			int cmp = Long.compare( svc1.syncSession.getStartTime(), svc2.syncSession.getStartTime() );
			if( cmp == 0 )
				cmp = svc1.syncSession.getId() - svc2.syncSession.getId();
			return cmp;
		}
	}

	private Map<Component, Object> _constraintTable;	
	private ChartUI	_chartUI;
	private ChartPane.ChartInfo _chartInfo;
	
	///////////////////////////////////////////////////////////////////////////
	WorkerViewLayout( ChartPane.ChartInfo chartInfo )
	{
		super();
		Comparator<Component> ct = new SyncSessionTimeComparator();
		_constraintTable = new TreeMap<Component, Object>( ct );
		_chartUI = MLMonitor.settings.getChartUI();
		_chartInfo = chartInfo;
	}
	
	////////////////////////////////////////////////////////////////////
	// this does nothing
	public void addLayoutComponent( String name, Component comp )
	{
	}
	
	////////////////////////////////////////////////////////////////////
	// constraints in our case hold the row number and the sync session
	public void addLayoutComponent( Component comp, Object constraints )
	{
		WorkerViewConstraints v = (WorkerViewConstraints) constraints;
		// Stores a copy because WorkerView reuses one constraints object for every panel in
		// setWorkerData; without the clone all entries would share the last row and session.
		_constraintTable.put( comp, v.clone() );
	}
	
	////////////////////////////////////////////////////////////////////
	public void layoutContainer( Container parent )
	{
		WorkerViewConstraints	constraints;
		Rectangle				rect;
		Component				component;

		// obtain the list of components that need to be laied out
		Component[] comps = ((WorkerView) parent).getLayoutComponents();
		
		// comps holds only the panels queued since the last pass, or all children after
		// invalidateAll or setWorkerData, and fetching it empties the queue.
		rect = new Rectangle();
		double widthScale = _chartInfo.widthScale;

		int rowHeight = _chartInfo.rowHeight;
		int barHeight = _chartInfo.barHeight;
		int rowTopSpace = _chartInfo.rowTopSpace;

		long firstStart = _chartInfo.firstStart;

		// the height is the same for all SyncPanels
		rect.height = barHeight;

		// now go through all of the components
		for( int i = 0; i < comps.length; i++ )
		{
			component = comps[i];
			constraints = getConstraints( component );

			// Components with no stored constraints are left where they are.
			if( constraints == null )
				continue;

			SyncSession syncSession = constraints.syncSession;

			// Example: start 2500, firstStart 1000 and widthScale 0.02 give x = 30, and a start
			// before firstStart is clamped to 0; y for row 3 with rowHeight 20 and rowTopSpace 4
			// is 64.
			rect.x = Math.max( 0, (int) ((syncSession.getStartTime() - firstStart) * widthScale) );
			rect.y = (constraints.rowNumber * rowHeight) + rowTopSpace;
			// Width is rounded up and kept at least 1 pixel, so short sessions stay visible:
			// duration 40 at scale 0.02 gives ceil(0.8) = 1.
			rect.width = Math.max( 1, (int) (Math.ceil( syncSession.getEstimatedDuration() * widthScale )));
			component.setBounds( rect );
			// Panels whose session has no watch are still placed but hidden.
			component.setVisible( syncSession.getWatch() != null );
		}
	}
	
	///////////////////////////////////////////////////////////////////////////
	public Dimension minimumLayoutSize( Container parent )
	{
		final ChartPane.ChartInfo chartInfo = _chartInfo;
		long firstStart = chartInfo.firstStart;
		long lastEnd = chartInfo.lastEnd;
		double widthScale = chartInfo.widthScale;

		// Uses the chart extent only when start, end and scale are all set; a firstStart of
		// Long.MAX_VALUE, a lastEnd of 0 or a zero scale falls back to the container's own minimum
		// size. Example: firstStart 1000, lastEnd 6000 and scale 0.02 give width 100, and 5 rows
		// of 20 pixels give height 100.
		if( firstStart != Long.MAX_VALUE && lastEnd != 0 && widthScale != 0.0 )
		{
			Dimension d = new Dimension();
			d.width = (int) Math.ceil( (lastEnd - firstStart) * chartInfo.widthScale );
			d.height = _chartInfo.rowCount * chartInfo.rowHeight;
			return( d );
		}
		else
			return parent.getMinimumSize();
	}
	
	///////////////////////////////////////////////////////////////////////////
	public Dimension preferredLayoutSize( Container parent )
	{
		return minimumLayoutSize( parent );
	}
	
	///////////////////////////////////////////////////////////////////////////
	public void removeLayoutComponent( Component comp )
	{
		_constraintTable.remove( comp );
		comp = null;
	}
	

	///////////////////////////////////////////////////////////////////////////
	public float getLayoutAlignmentX( Container target )
	{
		return( 0 );
	}

	///////////////////////////////////////////////////////////////////////////
	public float getLayoutAlignmentY( Container target )
	{
		return( 0 );
	}
	

	///////////////////////////////////////////////////////////////////////////
	public void invalidateLayout( Container target )
	{
	}
	
	///////////////////////////////////////////////////////////////////////////
	public Dimension maximumLayoutSize( Container target )
	{
		// No upper bound on size.
		return new Dimension( Integer.MAX_VALUE, Integer.MAX_VALUE );
	}

	///////////////////////////////////////////////////////////////////////////
	protected WorkerViewConstraints getConstraints( Component comp )
	{
		return ((WorkerViewConstraints) _constraintTable.get( comp ));
	}
	
	///////////////////////////////////////////////////////////////////////////
	public void updateRowNumbers( RowAssigner	rowAssigner )
	{
		Iterator e = _constraintTable.values().iterator();
		
		while( e.hasNext() )
		{
			WorkerViewConstraints constraints = (WorkerViewConstraints) e.next();
			// Changes the stored copies in place without laying out, so panels move only on the
			// next layoutContainer pass that includes them.
			constraints.rowNumber = rowAssigner.getRowAssignment( constraints.syncSession );
		}
	}

	///////////////////////////////////////////////////////////////////////////
	public void updateRowNumber( RowAssigner rowAssigner, Component comp )
	{
		// comp must already have been added, since getConstraints returns null for an unknown
		// component.
		WorkerViewConstraints constraints = getConstraints( comp );
		constraints.rowNumber = rowAssigner.getRowAssignment( constraints.syncSession );
	}

}
