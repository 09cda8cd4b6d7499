/*
 * Lets the user edit the set of watches and choose which ones are current and in what order. The
 * left list shows every watch and the right list shows the current ones in order. Both lists are
 * filled from the shared WatchManager into local list models, and the buttons change only those
 * models while setting _orderChanged or _watchChanged. onOK copies the models back into the
 * manager's lists and, if a flag is set, apply() saves the manager to the settings and re-runs
 * each sync session of the status through the watches. Cancel drops membership and order changes
 * but still applies when a watch was edited.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

class WatchManagerDialog extends BaseDialog implements IWatchDialogResources
{
	protected ChildWindowManager	_childManager;
	/**
	 * Status whose sync sessions apply() re-filters; apply skips that step when it is null.
	 */
	protected MLStatus		_status;
	protected Resources		_resources;
	/**
	 * The shared WatchManager.instance; only onOK writes to its lists, while the buttons work on
	 * the two models.
	 */
	protected WatchManager		_mgr;

	protected JList			_listAvailable;
	protected JList			_listCurrent;
	protected SybButton		_buttonNew;
	protected SybButton		_buttonEdit;
	protected SybButton		_buttonDelete;
	protected SybButton		_buttonAdd;
	protected SybButton		_buttonRemove;
	protected SybButton		_buttonAddAll;
	protected SybButton		_buttonRemoveAll;
	protected SybButton		_buttonMoveUp;
	protected SybButton		_buttonMoveDown;

	/**
	 * Both models hold Watch objects taken from the manager; Delete and Add match them with
	 * removeElement and contains, so the same watch in both lists is treated as one.
	 */
	protected DefaultListModel	_availableModel;
	protected DefaultListModel	_currentModel;

	// change flags
	protected boolean		_watchChanged;
	/**
	 * _watchChanged is set only by Edit, and _orderChanged by any change to which watches exist,
	 * which are current, or their order; together they decide whether OK and Cancel call apply().
	 */
	protected boolean		_orderChanged;
	

	/////////////////////////////////////////////////////////////////////
	WatchManagerDialog( MainWindow owner, ChildWindowManager childManager,
				MLStatus status )
	{
		super( owner, Resources.getMLString("WatchDialogResources", "32"), true, "HELP_MLMON_WATCH_MANAGER" );
		_childManager = childManager;
		_resources = Resources.getResources( "WatchDialogResources" );
		getAccessibleContext().setAccessibleDescription( _resources.getMLString("59"));
		_mgr = WatchManager.instance;
		_status = status;
		// Must run after _resources and _mgr are set, because it reads labels from _resources and
		// populate() reads _mgr.
		layoutControl();
	}

	/////////////////////////////////////////////////////////////////////
	protected JPanel getAvailablePanel()
	{
		// Builds a three-row column of label, scrolling list of all watches and a right-aligned
		// New/Edit/Delete row; rows stack by increasing c.gridy on one shared constraints object.
		JPanel				panel = new JPanel();
		GridBagConstraints 	c = new GridBagConstraints();
		SybLabel			label;
		JPanel				p;
		JScrollPane			scrollPane;
		SybButton			array[] = new SybButton[3];

		panel.setLayout( new GridBagLayout() );
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.insets.left = 7;
		c.insets.right = 7;
		c.insets.top = 0;
		c.insets.bottom = 4;

		label = new SybLabel( _resources.getMLString("33") );
		panel.add( label, c );
		c.gridy++;

		_availableModel = new DefaultListModel();
		_listAvailable = new JList( _availableModel );
		_listAvailable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		label.setLabelFor( _listAvailable );
		scrollPane = new JScrollPane( _listAvailable );
		// On macOS both scroll bars are always shown; elsewhere the scroll pane keeps its default
		// as-needed policy.
		if ( Platform.isMacOS() )
		{
			scrollPane.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );
			scrollPane.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );
		}
		panel.add( scrollPane, c );
		c.gridy++;

		// The button row takes no extra height, so resizing grows only the list row.
		c.weighty = 0.0;
		p = new JPanel();
		p.setLayout( new FlowLayout(FlowLayout.RIGHT) );
		_buttonNew = new SybButton( _resources.getMLString("35") );
		_buttonNew.addActionListener( this );
		p.add( _buttonNew );
		_buttonEdit = new SybButton( _resources.getMLString("36") );
		_buttonEdit.addActionListener( this );
		p.add( _buttonEdit );
		_buttonDelete = new SybButton( _resources.getMLString("37") );
		_buttonDelete.addActionListener( this );
		p.add( _buttonDelete );

		array[0] = _buttonNew;
		array[1] = _buttonEdit;
		array[2] = _buttonDelete;
		DialogUtils.makeComponentsSameWidth( array );
		panel.add( p, c );

		return panel;
	}

	/////////////////////////////////////////////////////////////////////
	protected JPanel getCurrentPanel()
	{
		// Same three-row layout as getAvailablePanel, but for the current list with Move Up and
		// Move Down buttons.
		JPanel				panel = new JPanel();
		GridBagConstraints 	c = new GridBagConstraints();
		JPanel				p;
		SybLabel			label;
		JScrollPane			scrollPane;
		SybButton			array[] = new SybButton[2];

		panel.setLayout( new GridBagLayout() );

		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.insets.left = 7;
		c.insets.right = 7;
		c.insets.top = 0;
		c.insets.bottom = 4;

		label = new SybLabel( _resources.getMLString("34") );
		panel.add( label, c );
		c.gridy++;

		_currentModel = new DefaultListModel();
		_listCurrent = new JList( _currentModel );
		_listCurrent.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		label.setLabelFor( _listCurrent );
		scrollPane = new JScrollPane( _listCurrent );
		if ( Platform.isMacOS() )
		{
			scrollPane.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );
			scrollPane.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );
		}
		panel.add( scrollPane, c );
		c.gridy++;

		c.weighty = 0.0;
		p = new JPanel();
		p.setLayout( new FlowLayout(FlowLayout.RIGHT) );
		_buttonMoveUp = new SybButton( _resources.getMLString("38") );
		_buttonMoveUp.addActionListener( this );
		p.add( _buttonMoveUp );
		_buttonMoveDown = new SybButton( _resources.getMLString("39") );
		_buttonMoveDown.addActionListener( this );
		p.add( _buttonMoveDown );

		array[0] = _buttonMoveUp;
		array[1] = _buttonMoveDown;
		DialogUtils.makeComponentsSameWidth( array );
		panel.add( p, c );

		return panel;
	}


	/////////////////////////////////////////////////////////////////////
	protected void layoutControl()
	{
		Container			content = getContentPane();
		GridBagConstraints 	c = new GridBagConstraints();
		JPanel				p;
		SybButton			array1[] = new SybButton[4];
		SybButton			array2[] = new SybButton[3];

		// Main grid: column 0 holds the available panel, column 1 the four transfer buttons in
		// rows 0 to 3, and column 2 the current panel, with the OK/Cancel/Help row at row 4; c is
		// reused, so each block resets only the fields it changes.
		content.setLayout( new GridBagLayout() );
		c.gridx = 0;
		c.gridy = 0;
		// RELATIVE lets the panel span down to the next-to-last row, leaving the last row for the
		// dialog buttons.
		c.gridheight = GridBagConstraints.RELATIVE;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.insets.left = 15;
		c.insets.right = 7;
		c.insets.top = 20;
		c.insets.bottom = 4;
		content.add( getAvailablePanel(), c );
		c.gridx++;

		c.gridheight = 1;
		// The transfer buttons keep their preferred size and take no extra width, so resizing
		// widens only the two lists.
		c.fill = GridBagConstraints.NONE;
		c.weightx = 0.0;
		c.insets.left = 7;
		_buttonAdd = new SybButton( _resources.getMLString("3") );
		_buttonAdd.addActionListener( this );
		content.add( _buttonAdd, c );
		c.gridy++;
		// Only the first transfer button gets the 20-pixel top gap; the rest sit directly under
		// it.
		c.insets.top = 0;
		_buttonRemove = new SybButton( _resources.getMLString("4") );
		_buttonRemove.addActionListener( this );
		content.add( _buttonRemove, c );
		c.gridy++;
		_buttonAddAll = new SybButton( _resources.getMLString("40") );
		_buttonAddAll.addActionListener( this );
		content.add( _buttonAddAll, c );
		c.gridy++;
		_buttonRemoveAll = new SybButton( _resources.getMLString("41") );
		_buttonRemoveAll.addActionListener( this );
		content.add( _buttonRemoveAll, c );
		array1[0] = _buttonAdd;
		array1[1] = _buttonRemove;
		array1[2] = _buttonAddAll;
		array1[3] = _buttonRemoveAll;
		DialogUtils.makeComponentsSameWidth( array1 );
		c.gridx++;

		c.gridy = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridheight = GridBagConstraints.RELATIVE;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.insets.top = 20;
		c.insets.right = 15;
		content.add( getCurrentPanel(), c );


		c.gridx = 0;
		// Row 4 lies below the four transfer buttons, and gridwidth is still REMAINDER, so the
		// button row spans the full width; weighty 0 keeps it at its preferred height.
		c.gridy = 4;
		c.weighty = 0.0;

		p = new JPanel();
		p.setLayout( new FlowLayout(FlowLayout.RIGHT) );
		array2[0] = getOKButton();
		array2[1] = getCancelButton();
		array2[2] = getHelpButton();
		DialogUtils.makeComponentsSameWidth( array2 );
		p.add( array2[0] );
		p.add( array2[1] );
		p.add( array2[2] );
		content.add( p, c );
		
		// Enter in the dialog triggers OK.
		getRootPane().setDefaultButton( array2[0] );

		// populate() must run after both panels exist, since it fills the models they create.
		// Index 0 is selected in both lists only when there is at least one watch, so Edit, Delete
		// and Add have a target at once.
		populate();
		if ( _availableModel.size() > 0 )
		{
			_listAvailable.setSelectedIndex( 0 );
			_listCurrent.setSelectedIndex( 0 );
		}
	}

	/////////////////////////////////////////////////////////////////////
	protected void populate()
	{
		// Copies elements into the models one by one, so list edits stay local until onOK writes
		// them back; the current list keeps the manager's order.
		List v = _mgr.getAllWatches();
		for( int i = 0; i < v.size(); i++ )
			_availableModel.addElement( v.get(i) );
		v = _mgr.getCurrentWatches();
		for( int i = 0; i < v.size(); i++ )
			_currentModel.addElement( v.get(i) );
	}

	/////////////////////////////////////////////////////////////////////
	public void actionPerformed( ActionEvent event )
	{
		int 	i;

		// Each branch edits only the list models and sets a change flag; nothing reaches the
		// manager until onOK.
		if ( event.getSource() == _buttonNew )
		{
			WatchDialog	dialog = new WatchDialog( this );
			Watch		watch = dialog.showNewDialog();

			if ( watch != null )
			{
				_availableModel.addElement( watch );
				// A new watch is appended to the available list but put first in the current list,
				// e.g. current [A, B] becomes [new, A, B].
				_currentModel.add( 0, watch );
				_orderChanged =  true;
			}
		}
		else if ( event.getSource() == _buttonEdit )
		{
			Watch	watch = (Watch) _listAvailable.getSelectedValue();
			if ( watch != null )
			{
				WatchDialog	dialog = new WatchDialog( this );
				if ( dialog.showEditDialog( watch) )
				{
					// Setting the same index back makes the list redraw the watch; only
					// _watchChanged is set, since membership and order are unchanged.
					_availableModel.set( _listAvailable.getSelectedIndex(), watch );
					_watchChanged = true;
				}
			}
		}
		else if ( event.getSource() == _buttonDelete )
		{
			Watch	watch = (Watch) _listAvailable.getSelectedValue();
			if ( watch != null )
			{
				// System watches can't be deleted; an error naming the watch is shown and both
				// lists stay as they are.
				if( watch.getSystem() )
				{
					MessageBox.showError( this, _resources.getFormattedString("42",watch.getName()));
				}
				else
				{
					// The watch is removed from the current list too, so no current entry refers
					// to a deleted watch.
					_availableModel.removeElement( watch );
					_currentModel.removeElement( watch );
					_orderChanged = true;
				}
			}
		}
		else if ( event.getSource() == _buttonAdd )
		{
			Watch	watch = (Watch) _listAvailable.getSelectedValue();
			// The contains check keeps the current list free of duplicates; adding a watch that is
			// already current does nothing and sets no flag.
			if (    (watch != null) 
				 && (!_currentModel.contains(watch)) )
			{
				_currentModel.addElement( watch );
				_orderChanged = true;
			}
		}
		else if ( event.getSource() == _buttonRemove )
		{
			i = _listCurrent.getSelectedIndex();
			if ( i != -1 )
			{
				_currentModel.remove( i );
				// Keeps the selection on the item that slid into the removed slot, if there is
				// one: removing index 1 of [A, B, C] selects C at index 1, while removing index 2
				// leaves nothing selected.
				if( i < _currentModel.size() )
					_listCurrent.setSelectedIndex( i );
				_orderChanged = true;
			}
		}
		else if ( event.getSource() == _buttonAddAll )
		{
			// Appends the missing watches in the order of the available list, setting the flag
			// only if at least one was added.
			for( i = 0; i < _availableModel.size(); i++ )
			{
				Watch	watch = (Watch) _availableModel.get(i);
				if ( !_currentModel.contains(watch) )
				{
					_currentModel.addElement( watch );
					_orderChanged = true;
				}
			}
		}
		else if ( event.getSource() == _buttonRemoveAll )
		{
			// Clearing an empty list counts as no change.
			if ( _currentModel.size() > 0 )
				_orderChanged = true;
			_currentModel.clear();
		}
		else if ( event.getSource() == _buttonMoveUp )
		{
			i = _listCurrent.getSelectedIndex();
			// Index 0 can't move up and -1 means no selection, so both are ignored; otherwise,
			// e.g., index 2 is removed and reinserted at 1, and the selection follows it.
			if ( i > 0 )
			{
				Watch	watch;
				watch = (Watch) _currentModel.get( i );
				_currentModel.remove( i );
				_currentModel.add( i - 1, watch );
				_listCurrent.setSelectedIndex( i - 1 );
				_orderChanged = true;
			}
		}
		else if ( event.getSource() == _buttonMoveDown )
		{
			int	last = _currentModel.size() - 1;
			i = _listCurrent.getSelectedIndex();
			// With four items last is 3, so the bottom item and no selection are ignored; index 1
			// moves to 2.
			if ( (i != -1) && (i < last) )
			{
				Watch	watch;
				watch = (Watch) _currentModel.get( i );
				_currentModel.remove( i );
				_currentModel.add( i + 1, watch );
				_listCurrent.setSelectedIndex( i + 1 );
				_orderChanged = true;
			}
		}
		else
			super.actionPerformed( event );
	}

	/////////////////////////////////////////////////////////////////////
	protected void apply()
	{
		int i;

		// write all the watches to the settings
		try {
			// The manager is written to the settings on every call, whichever flag caused it.
			MLMonitor.settings.writeWatchManager( _mgr );
		}
		catch( java.io.NotSerializableException ex )
		{
			// A NotSerializableException is reported as a failed assertion instead of being
			// rethrown, so the session update below still runs.
			Dbg.wassert(false, "Not Serializable Exception: "+ex.getMessage());
		}

		// filter each syncsession in our MLStatus through the watches so they get a chance 
		// to update themselves about this change.
		if ( _status != null && (_orderChanged || _watchChanged) )
		{
			List v = _status.getSyncSessions();
			for ( i = 0; i < v.size(); i++ )
			{
				SyncSession syncSession = (SyncSession) v.get(i);
				_mgr.updateSyncSession( syncSession );
			}

			// tell the child window manager to update itself about all this
			_childManager.setNewMLStatus( _status );
		}
	}

	/////////////////////////////////////////////////////////////////////
	boolean onOK()
	{
		int		i;

		// The manager's lists are cleared and refilled in place from the models, not replaced, so
		// the current list ends up in exactly the on-screen order.
		List allWatches = _mgr.getAllWatches();
		allWatches.clear();
		for( i = 0; i < _availableModel.size(); i++ )
			allWatches.add( (Watch) _availableModel.get(i) );

		List currentWatches = _mgr.getCurrentWatches();
		currentWatches.clear();
		for( i = 0; i < _currentModel.size(); i++ )
			currentWatches.add( (Watch) _currentModel.get(i) );

		// apply() runs only when something changed, so an untouched dialog writes nothing to the
		// settings.
		if ( _orderChanged || _watchChanged )
			apply();
		
		return( true );
	}

	/////////////////////////////////////////////////////////////////////
	boolean onCancel()
	{
		// Cancel leaves the manager's lists untouched but still saves and re-applies when a watch
		// was edited, since Edit put back the same Watch object that populate took from the
		// manager.
		if ( _watchChanged )
			apply();
		return( super.onCancel() );
	}
}
