/*
 * Shows the tables and foreign keys of one UltraLite database as an entity-relationship diagram
 * inside a viewer details panel. onOpen builds the graph and model once, and onSetActive then
 * refills the model whenever a refresh is pending: it adds the tables allowed by a table list
 * saved in the profile, links them by their foreign keys, and restores a node layout that
 * onKillActive saved under the database's name. The node and connection components add "go to"
 * popup items that select the matching table in the viewer tree. ERDetailsContainer handles the
 * choose-tables and print commands and passes all other commands to the container that onOpen
 * stored.
 */
package welredex.ultralite.plugin;

import com.sybase.JGraph.Connection;
import com.sybase.JGraph.ConnectionComponent;
import com.sybase.JGraph.DbColumnProperties;
import com.sybase.JGraph.DbNodeComponent;
import com.sybase.JGraph.DbNodeRenderer;
import com.sybase.JGraph.DbTableProperties;
import com.sybase.JGraph.DefaultConnectionComponent;
import com.sybase.JGraph.DefaultConnectionRenderer;
import com.sybase.JGraph.DefaultModel;
import com.sybase.JGraph.JGraph;
import com.sybase.JGraph.Node;
import com.sybase.central.DefaultSCDetailsContainer;
import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer5;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.plugin.PrintingDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybMenuItem;

import welredex.ultralite.Database;
import welredex.ultralite.ERDiagramColumn;
import welredex.ultralite.ERDiagramForeignKey;
import welredex.ultralite.ERDiagramTable;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.xml.sax.SAXException;

class ERDiagramDetailsPanel extends JPanel implements SCDetailsPanel4, ActionListener
{
	/**
	 * Set by onOpen; ERDetailsContainer forwards unhandled commands and context-menu requests to
	 * it, so those calls depend on onOpen having run first.
	 */
	private SCContainer5		_container;
	private DatabaseBO 			_databaseBO = null;
	private Database   			_database = null;
	/**
	 * Makes onOpen build the layout, graph and model only once; releaseAllResources sets it back
	 * to false.
	 */
	private boolean				_isOpen = false;
	/**
	 * Starts true so the first activation loads the diagram; onSetActive clears it only after a
	 * load gets through its SQL steps.
	 */
	private boolean				_needsRefresh = true;
	private JGraph				_graph = null;
	private DefaultModel		_model = null;
	/**
	 * Built when the field is initialised, so getSCDetailsContainer returns it even before onOpen.
	 */
	private ERDetailsContainer	_erDetailsContainer = new ERDetailsContainer(Support.getString("TABP_ER_DIAGRAM"),null);
	private SQLAnyToolBarButton	_chooseTablesToolBarButton = new SQLAnyToolBarButton(DatabaseBO.CHOOSE_TABLES,
			SQLAnyImageLoader.getImageIcon("erdiagram",1000),Support.getString("TTIP_CHOOSE_TABLES"));
	private SQLAnyToolBarButton	_printToolBarButton = new SQLAnyToolBarButton(DatabaseBO.PRINT,
			SQLAnyImageLoader.getImageIcon("print",1000),Support.getString("EDIT_TTIP_PRINT"));
	/**
	 * Handed to the graph as bound popup items; the panel listens to the single entry, and
	 * actionPerformed treats any event it receives as choose tables.
	 */
	private SybMenuItem[] _boundMenuItems =
	{
		new SybMenuItem(Support.getString("DATABASE_CTXT_MENE_CHOOSE_TABLES"))
	};
	/**
	 * Appended to the database name to form the profile key for the saved layout, e.g. database
	 * "sales" gives "sales_ERDiagramLayout".
	 */
	private static final String ER_DIAGRAM_LAYOUT = "_ERDiagramLayout";

	ERDiagramDetailsPanel(DatabaseBO dbBO)
	{
		_databaseBO = dbBO;
		_database = dbBO.getDatabase();
		_boundMenuItems[0].addActionListener(this);		
	}
	
	public boolean needsRefresh()
	{
		return _needsRefresh;
	}
	
	public void setRefresh()
	{
		_needsRefresh = true;
	}

	public void onOpen(SCContainer cont)
	{
		// Stored on every open, even when the graph already exists; the cast requires the
		// container to implement SCContainer5.
		_container = (SCContainer5)cont;
		
		if(!_isOpen)
		{
			GridBagLayout layout = new GridBagLayout();	
			GridBagConstraints gbc = new GridBagConstraints();
			
			setLayout(layout);
			
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.fill = GridBagConstraints.BOTH;
			// Zero is GridBagConstraints.REMAINDER, so together with BOTH fill and weights of 1
			// the graph takes the whole panel.
			gbc.gridheight = 0;
			gbc.gridwidth = 0;
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.ipadx = 0;
			gbc.ipady = 0;
			gbc.weightx = 1;
			gbc.weighty = 1;
			
			_model = new DefaultModel();
			_graph = new JGraph(false);

			_graph.setModel(_model);
			_graph.setEditable(false);
			_graph.setNodeRenderer(new ERDbNodeRenderer());
			_graph.setConnectionRenderer(new ERConnectionRenderer());
			_graph.setBoundPopupMenuItems(_boundMenuItems);
			
			add(_graph,gbc);
			
			_isOpen = true;
			// Forces the next onSetActive to load the new, empty model.
			_needsRefresh = true;
		}
	}
	
	public String getPanelName()
	{
		return Support.getString("TABP_ER_DIAGRAM");
	}

	public boolean onKillActiveNotification()
	{
		// Always allows the panel to be deactivated.
		return true;
	}

	public JComponent getJComponent()
	{
		return this;
	}

	public SCDetailsContainer getSCDetailsContainer()
	{
		return _erDetailsContainer;
	}

	public void onSetActive()
	{
		if(_needsRefresh)
		{	
			boolean 		   		showSystemObjects;
			Iterator		   		iterator;
			ArrayList<ERDiagramColumn> columns;
			ArrayList<String>		al = new ArrayList<String>();
			ERDiagramTable	   		table;
			ERDiagramColumn		    column;
		    DbTableProperties  		tableProps;
		    DbColumnProperties[]    columnProps;
		    
			// Clearing first keeps a reload from adding the same tables twice.
			_model.clear();
		    
			// The profile key is the database name plus "_PreviousERDiagramTables"; a missing or
			// empty value leaves the list empty, which means every table is shown.
			String s = Support.getProfile().readString(_database.getName() + "_PreviousERDiagramTables");
			if (s != null && s.length() > 0) {
				al = SQLAnyUtils.parseProfileStringListIntoArrayList(s);
			}	

			try {
				showSystemObjects = Support.getBooleanPreference(Support.getProfile(),"showSystemObjects",false);
	
				for(iterator = _database.getERDiagramInformation(showSystemObjects);iterator.hasNext();)
			    {
					table      = (ERDiagramTable)iterator.next();
					columns    = table.getColumns();
					columnProps = new DbColumnProperties[columns.size()];
					
					// A table is kept when the saved list names it or the list is empty; with a
					// saved list [A, B], table A is added and table C is skipped.
					s = table.getName();
					
					/* We only add the TABLE to the model if it wasn't excluded */
					if (al.contains(s) || al.isEmpty()) {
						for(int i=0;i<columnProps.length;i++)
					    {
							column = columns.get(i);
							// Column properties keep the table's column order and mark primary-key
							// columns.
							columnProps[i] = new DbColumnProperties(column.getName(),column.getDisplayDataType(),column.isInPrimaryKey());
					    }
					    tableProps = new DbTableProperties(table.getName(),columnProps);
				    	_model.addNode(tableProps);
					}
			    }
			} catch (SQLException e) {
				Support.handleSQLException(e,_database,Support.getString("TABLE_ERRM_LOAD_SET_FAILED"));
				// Returning here leaves _needsRefresh true, so the next activation retries, but
				// the model may hold only some tables.
				return;
			}			
			
			try {
				for(iterator = _database.getERDiagramConnections();iterator.hasNext();)
				{
					ERDiagramForeignKey fkey = (ERDiagramForeignKey)iterator.next();
					// A connection runs from the node of the referencing table to the node of the
					// referenced table and is labelled with the key's name.
					Node src = _model.getNode(fkey.getForeignTableName());
					Node dest = _model.getNode(fkey.getPrimaryTableName());
					
					/* If one of the tables of this foreign key was not included in the model (because it was excluded in
					 * the ChooseTablesDialog), we ignore this foreign key.
					 */
					if (src == null || dest == null) {
						// Skipping keeps connections only between nodes that exist in the model.
						continue;
					}
					_model.addConnection(src,dest,fkey.getName());			
				}
			} catch (SQLException e) {
				Support.handleSQLException(e,_database,Support.getString("FKEY_ERRM_LOAD_SET_FAILED"));
				return;
			}
			
		    try
		    {
		    	// Applies the layout saved by onKillActive; every exception is swallowed, so a bad
		    	// or unreadable layout does not stop the refresh.
		    	_graph.setNodeLayout(Support.getProfile().readString(_database.getName() + ER_DIAGRAM_LAYOUT));
		    }
		    catch (IOException ioe)
		    {
		    }
		    catch (ParserConfigurationException pce)
		    {
			}
		    catch (SAXException se)
		    {
			}
		    catch (Exception e)
			{
			}
		    
			// Cleared only once nodes, connections and the layout step have all run.
			_needsRefresh = false;
		}
			
		// Runs on every activation, refreshed or not, and needs the graph that onOpen creates.
		_graph.requestFocus();
	}

	public void onKillActive()
	{
		if(_graph != null)
		{
			try
			{
				// Saves the current layout on each deactivation so onSetActive can restore it;
				// serialisation errors are ignored and nothing is written.
				Support.getProfile().writeString(_database.getName() + ER_DIAGRAM_LAYOUT, _graph.getNodeLayout());
			}
			catch (ParserConfigurationException pce)
			{
			}
			catch(TransformerException te)
			{
			}
		}
	}

	/**
	 * The callbacks from here to invertSelectedItems do nothing; the panel changes state only
	 * through onOpen, onSetActive, onKillActive, setRefresh and releaseAllResources.
	 */
	public void setViewerManager(SCViewerManager vm)
	{
	}

	public void setSCDetailsContainer(SCDetailsContainer c)
	{
	}

	public void releaseResources()
	{
	}

	public void setPanelName(String str)
	{
	}

	public void refresh()
	{
	}

	public void redisplayItem(SCItem i)
	{
	}

	public void addItem(SCItem i)
	{
	}

	public void deleteItem(SCItem i)
	{
	}

	public void selectFirstItem()
	{
	}

	public void selectAllItems()
	{
	}

	public void invertSelectedItems()
	{
	}

	private class ERConnectionRenderer extends DefaultConnectionRenderer
	{
		public ConnectionComponent getConnectionRendererComponent(Connection conn,Component originComp,Component destComp)
		{
			// A new component with its own popup item is made for each connection the graph
			// renders.
			return new ERConnectionComponent(conn,originComp,destComp);
		}
	}
	
	private class ERDbNodeRenderer extends DbNodeRenderer
	{
		public Component getNodeRendererComponent(JGraph graph,Node node)
		{
			return new ERDbNodeComponent(node);
		}
	}
	
	private class ERDbNodeComponent extends DbNodeComponent implements ActionListener
	{
		/**
		 * Each node component owns its go-to item and listens to it itself.
		 */
		private SybMenuItem _gotoMenuItem = new SybMenuItem(Support.getString("ER_DIAGRAM_MENU_GO_TO_TABLE"));
		
		public ERDbNodeComponent(Node node)
		{
			super(node);
			_gotoMenuItem.addActionListener(this);
		}

		public void open()
		{
			TableSetBO	tsb = null;
			TableBO		tb = null;
			
			try {
				tsb = _databaseBO.getTableSetBO();
				// The node's user object is the DbTableProperties added in onSetActive, and its
				// name is looked up in the table set; when no table matches, nothing is selected.
				tb = (TableBO)tsb.getItem(((DbTableProperties)getAssociatedNode().getUserObject()).getName());
				if (tb != null) {
					tsb.expand();
					tb.select();
				}
			} catch (SQLAnyException e) {
				Support.handleSQLAnyException(e,_database);
				return;
			}
		}

		public void setPopup(JPopupMenu popup)
		{
			// The separator and go-to item are appended before the superclass installs the popup.
			popup.addSeparator();
			popup.add(_gotoMenuItem);
			super.setPopup(popup);
		}

		public void destroy()
		{
			// The null check lets a second destroy call pass without touching a released item.
			if(_gotoMenuItem != null)
			{
				_gotoMenuItem.removeActionListener(this);
				_gotoMenuItem = null;
			}
			super.destroy();
		}

		public void actionPerformed(ActionEvent event)
		{
			if(event.getSource() == _gotoMenuItem)
			{
				open();
			}
		}
	}
	
	private class ERConnectionComponent extends DefaultConnectionComponent implements ActionListener
	{
		private SybMenuItem _gotoMenuItem = new SybMenuItem(Support.getString("ER_DIAGRAM_MENU_GO_TO_FKEY"));
		
		public ERConnectionComponent(Connection conn,Component originComp,Component destComp)
		{
			super(conn,originComp,destComp);
			_gotoMenuItem.addActionListener(this);
		}
		
		public void open()
		{
			TableSetBO	tsb = null;
			TableBO		tb = null;
			
			try {
				tsb = _databaseBO.getTableSetBO();
				// The origin is the referencing table, so that table is selected and the details
				// view then switches to its foreign keys tab.
				tb = (TableBO)tsb.getItem(((DbTableProperties)getAssociatedConnection().getOrigin().getUserObject()).getName());
				if (tb != null) {
					tsb.expand();
					tb.select();
					Support.getViewerSupport().setSelectedDetailsTabByName(Support.getString("TABP_FOREIGN_KEYS"));
				}
			} catch (SQLAnyException e) {
				Support.handleSQLAnyException(e,_database);
				return;
			}
		}

		public void setPopup(JPopupMenu popup)
		{
			popup.addSeparator();
			popup.add(_gotoMenuItem);
			super.setPopup(popup);
		}

		public void destroy()
		{
			// The superclass is destroyed first, then the listener is removed and the item
			// dropped.
			super.destroy();
			_gotoMenuItem.removeActionListener(this);
			_gotoMenuItem = null;
		}

		public void actionPerformed(ActionEvent event)
		{
			if(event.getSource() == _gotoMenuItem)
			{
				open();
			}
		}
	}
	
	class ERDetailsContainer extends DefaultSCDetailsContainer
	{
		ERDetailsContainer(String name, SCContainer parent)
		{
			super(name,parent);
		}
		
		public void onCommand(JFrame frame, int commandId, Enumeration items, int flags)
		{
			switch(commandId)
			{
				case DatabaseBO.CHOOSE_TABLES:
					// Choose tables
					if (ChooseTablesDialog.showDialog(frame,_database)) {
						// The database object is refreshed only when the dialog returns true.
						_databaseBO.refresh();
					}
					break;
				case DatabaseBO.PRINT:
					// Print
					_graph.print(frame,_database.getName(),PrintingDialog.create(frame,_database.getName(),_graph));
					break;				
				default:
					// Other command ids go to the container stored by onOpen.
					_container.onCommand(frame, commandId, items, flags);
			}
		}
		
		public SCToolBarButton[] getContextToolBarButtons()
		{
			// Same buttons every call, in choose-tables then print order.
			SCToolBarButton[] buttons =
			{
				_chooseTablesToolBarButton,
			    _printToolBarButton
			};
			return buttons;
		}
		
		public int[] getEnabledContextCmdIds()
		{
			int[] ids =
			{
				DatabaseBO.PRINT,
				DatabaseBO.CHOOSE_TABLES
			};
			return ids;
		}
		
		public SCMenu getContextMenu()
		{
			// Uses the container's menu rather than building one.
			return _container.getContextMenu();
		}
	}

	/**
	 * Release all resources held by this panel, without closing
	 * the Database.
	 */
	void releaseAllResources()
	{
		// After this the panel holds no graph, database or buttons, and later calls that use them
		// would fail.
		_chooseTablesToolBarButton.releaseResources();
		_chooseTablesToolBarButton = null;
		_printToolBarButton.releaseResources();
		_printToolBarButton = null;
		_isOpen = false;
		_container = null;
		
		// The model is destroyed together with the graph because onOpen creates both at once.
		if(_graph != null)
		{
			_graph.destroy();
			_model.destroy();
		}
		if(_erDetailsContainer != null)
		{
			_erDetailsContainer.releaseResources();
			_erDetailsContainer = null;
		}
		_graph = null;
		_model = null;
		_databaseBO = null;
		_database = null;
		
		// Undoes the listener registration made in the constructor.
		_boundMenuItems[0].removeActionListener(this);
		_boundMenuItems = null;
		DialogUtils.removeComponents(this);
	}

	public void actionPerformed(ActionEvent event)
	{
		// The event source is not checked, since the only registration of this listener is on the
		// bound menu item.
		_erDetailsContainer.onCommand(Support.getViewerFrame(),DatabaseBO.CHOOSE_TABLES,null,0);				
	}
}
