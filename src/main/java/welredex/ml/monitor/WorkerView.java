package welredex.ml.monitor;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

////////////////////////////////////////////////////////////////////////////////
class WorkerView 
	extends 	JPanel
	implements	MouseListener, SyncSessionList
{
	// the child panel currently displayed as selected
	private SyncPanel		_currentPanel;
	
	// we need this to interact with the rest of the window
	private SelectionManager			_selectionManager;
	
	// the list of children that need to have their location laid out.  Normally,
	// to lay out one entry we use the invalidate command.	This triggers a
	// relayout of all the entries in the panel.  However with this strategy we
	// have no way of knowing which ones were actually added or moved so they can
	// be properly placed in the display.
	//
	// To deal with this problem we maintain a list of the children that need to
	// be placed.  Unless _layoutAll is set, the layout manager only places the
	// children in this list.
	private Vector<Component>	layoutList;
	private boolean		_layoutAll;
	
	private Component	_mousePressedComp;
	private RowAssigner	_rowAssigner;
	private SyncPanel	_selection;
	private ChartPane	_pane;

	private final static double MAX_PAN_WIDTH = 15.0;

	////////////////////////////////////////////////////////////////////////////
	WorkerView( SelectionManager selectionManager, ChartPane.ChartInfo chartInfo, ChartPane pane )
	{
		super();
		setLayout( new WorkerViewLayout( chartInfo ) );
		setOpaque( true );		// must do
		addMouseListener( this );
		_selectionManager = selectionManager;
		layoutList = new Vector<>();
		_layoutAll = false;
		_pane = pane;
	}

	////////////////////////////////////////////////////////////////////////////
	void initialize()
	{
	}

	////////////////////////////////////////////////////////////////////////////
	void fini()
	{
		removeAll();
		_currentPanel = null;
	}

	////////////////////////////////////////////////////////////////////////////
	void setRowAssigner( RowAssigner assigner )
	{
		_rowAssigner = assigner;
		((WorkerViewLayout) getLayout()).updateRowNumbers( _rowAssigner );
	}


	////////////////////////////////////////////////////////////////////////////
	void setWorkerData( MLStatus model )
	{
		List v;

		fini();
		if ( model == null )
			return;

		WorkerViewConstraints c = new WorkerViewConstraints();
		
		v = model.getSyncSessions();
	
		for ( int i = 0; i < v.size(); i++ )
		{
			SyncSession	syncSession = (SyncSession) v.get( i );
			SyncPanel	panel = new SyncPanel( syncSession ); 

			panel.addMouseListener( this );
			c.rowNumber = _rowAssigner.getRowAssignment( syncSession );
			c.syncSession = syncSession;

			add( panel, c );
		}
		
		// no currently selected panel!
		_selection = null;	
		
		// force the panels to layout next time we get painted
		_layoutAll = true;	
	}

	////////////////////////////////////////////////////////////////////////////
	public Component[] getLayoutComponents()
	{
		Component	ary[] = null;
		
		if ( !_layoutAll )
		{
			ary = layoutList.toArray( new Component[0] );
			layoutList.clear();
		}
		else
		{
			ary = getComponents();
			layoutList.clear();
			_layoutAll = false;
		}
		
		return( ary );
	}

	////////////////////////////////////////////////////////////////////////////
	public void invalidateAll()
	{
		_layoutAll = true;
	}

	////////////////////////////////////////////////////////////////////////////
	public void addSyncSession( SyncSession syncSession )
	{
		WorkerViewConstraints c = new WorkerViewConstraints();
		SyncPanel	panel = new SyncPanel( syncSession ); 

		panel.addMouseListener( this );
		c.rowNumber = _rowAssigner.getRowAssignment( syncSession );
		c.syncSession = syncSession;
		add( panel, c );
		layoutList.add( panel );
	}

	////////////////////////////////////////////////////////////////////////////
	public void markForLayout( Component c )
	{
		layoutList.add( c );
	}

	////////////////////////////////////////////////////////////////////////////
	RowAssigner	getRowAssigner()	{ return( _rowAssigner ); }

	////////////////////////////////////////////////////////////////////////////
	public void selectSession( SyncSession session )
	{
		// search through all the child components for the one
		// that needs to be selected
		Component comps[] = getComponents();
		final int len = comps.length;
		for( int i = 0; i < len; i++ )
		{
			final SyncPanel	panel = (SyncPanel) comps[i];
			if ( session == panel.syncSession )
			{
				// display as selected
				displayNewPanelSelection( panel );

				// query whether we need to scroll or not
				if( _selection == null || _selection.syncSession != session )
				{
					_selection = panel;
					moveViewToSelection();
				}
			}
		}
	}

	////////////////////////////////////////////////////////////////////////////
	public void deselectSession()
	{
		_selection = null;
		
		displayNewPanelSelection( null );

		// inform everyone else that the selection has changed
		_selectionManager.selectionChanged( 2, null );
	}

	////////////////////////////////////////////////////////////////////////////
	public void moveViewToSelection()
	{
		// make sure we have a valid view to scroll
		if ( _selection == null ) return;
	
		// width of the part of the selected panel that is currently visible
		double selectionWidth = _selection.getVisibleRect().getWidth();

		// only scroll when less than MAX_PAN_WIDTH pixels of the selection are visible;
		// the scrolled-to width is limited to the width of this view
		if( selectionWidth < MAX_PAN_WIDTH) {
		
			int selectedWidth = _selection.getWidth();

			final int halfWidth = getWidth() < selectedWidth ? getWidth() : selectedWidth;

			final Rectangle selectionBounds = 
				new Rectangle( _selection.getX(), _selection.getY(), halfWidth, _selection.getHeight() );
			scrollRectToVisible( selectionBounds );
		}

	}

	////////////////////////////////////////////////////////////////////////////
	public void paintComponent( Graphics g )
	{
		super.paintComponent( g );
		Rectangle	clipBounds;

		clipBounds = g.getClipBounds();
		g.setColor( MLMonitor.settings.getChartUI().getChartColor().getColor() );
		g.fillRect( 	clipBounds.x, 
				clipBounds.y, 
				clipBounds.x + clipBounds.width, 
				clipBounds.y + clipBounds.height );
	}

	////////////////////////////////////////////////////////////////////////////
	public void mouseClicked( MouseEvent event )
	{
		// clicks are handled from mouseReleased
		if ( event.getID() == MouseEvent.MOUSE_CLICKED )
			return;
		final Component comp = event.getComponent();
		
		if ( comp instanceof SyncPanel )
		{
			final SyncPanel		panel = ( SyncPanel ) comp;
			final SyncSession	syncSession = panel.syncSession;
		
			if ( event.getClickCount() == 1 )	// for single clicks signal a selection message
			{	
				// display as selected
				displayNewPanelSelection( panel );

				// inform everyone else that the selection has changed
				_selectionManager.selectionChanged( 2, syncSession );

				// we want the keystrokes to go into our window rather
				// than the syncmanager's window.  this unfortunately steals
				// the focus, but the only way to get around that is
				// to do something to undo our move... ugly...
				_pane.requestFocusInWindow();
			}
			else if ( event.getClickCount() == 2 )	// for double clicks open a property sheet window
			{
				SyncPropertySheet.showPropertySheet( MainWindow.getFrame(), syncSession );
			}
		}
		else				// didn't click on a SyncPanel, so deselect everything
		{
			_selection = null;
			displayNewPanelSelection( null );
			_selectionManager.selectionChanged( 2, null );
			_pane.requestFocusInWindow();
		}
	}

	/** store mouse pressed to make sure we only triger the selection listener
	 * (mouseClicked) if the mouse button has been pressed and released.
	 */
	////////////////////////////////////////////////////////////////////////////
	public void mousePressed( MouseEvent event )
	{
		_mousePressedComp = event.getComponent();
	}

	/** If the mouse button has been pressed and released, complete a 
	 * mouseClicked operation.
	 */
	////////////////////////////////////////////////////////////////////////////
	public void mouseReleased( MouseEvent event )
	{
		if ( _mousePressedComp != null )
			mouseClicked( event );
	}
	
	////////////////////////////////////////////////////////////////////////////
	public void mouseEntered( MouseEvent event ) {}
	
	////////////////////////////////////////////////////////////////////////////
	public void mouseExited( MouseEvent event )
	{
		_mousePressedComp = null;
	}
	
	////////////////////////////////////////////////////////////////////////////
	private void displayNewPanelSelection( SyncPanel newSelection )
	{
		// remember the current selection
		SyncPanel old = _currentPanel;

		if( old != newSelection )
		{
			// Make sure old SyncPanel doesn't have focus
			if( old != null ) 
				old.gettingFocus( false );
		}
			
		// set the current selection to either the control we are over or null
		if ( newSelection != null )
			newSelection.gettingFocus( true );
		_currentPanel = newSelection;
	}

	////////////////////////////////////////////////////////////////////////////
	public SyncSession getSelection()
	{
		if ( _selection == null )
			return( null );
		else
			return( _selection.syncSession );
	}

}
