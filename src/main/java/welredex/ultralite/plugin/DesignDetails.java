package welredex.ultralite.plugin;

import welredex.ultralite.Database;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Class to display the "Design Details" for the portion of
 * the "Design View" that is its right. This "Design
 * Details" presently consists of tabbed panes for connected UltraLite
 * databases.
 */
class DesignDetails
extends JPanel
{

	/**
	 * Most recently constructed instance. The constructor sets it, and releaseResources clears it,
	 * so getInstance returns null before construction and after release.
	 */
	private static DesignDetails _instance = null;

	/**
	 * A disabled, borderless, unfocusable button that serves as placeholder text while no database
	 * tab is shown.
	 */
	private JButton _unconnectedLabel = null;
	private JTabbedPane _tabbedPane = null;

	/**
	 * The constructor.
	 */
	DesignDetails()
	{
		super();
		createUI();
		_instance = this;
	}

	/**
	 * Method to create the UI for the "Design Details".
	 */
	private void createUI()
	{
		setLayout(new BorderLayout());
		_unconnectedLabel = new JButton(Support.getString("SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER"));
		_unconnectedLabel.setEnabled(false);
		_unconnectedLabel.setBorderPainted(false);
		_unconnectedLabel.setFocusable(false);
		add(_unconnectedLabel,BorderLayout.CENTER);
	}

	/**
	 * Method to add a tabbed pane for the specified Database.
	 *
	 * @param database  the Database to add the tabbed pane for
	 */
	void addDatabase(Database database)
	{
		// Must run before addTab. It takes the placeholder out and makes sure the pane exists and
		// is attached.
		createTabbedPane();
		DatabasePage databasePage = new DatabasePage(database);
		_tabbedPane.addTab(databasePage.getTitle(), Constants.ICON_DATABASE,
		                   databasePage, null);
	}

	/**
	 * Method to remove the tabbed pane for the specified Database.
	 *
	 * @param database  the Database to remove the tabbed pane for
	 */
	void removeDatabase(Database database)
	{
		if (_tabbedPane != null) {
			int tabCount = _tabbedPane.getTabCount();

			// Pages are matched by identity (==), not equals. Only the first matching tab is
			// removed.
			for (int i = 0; i < tabCount; i++) {
				Component c = _tabbedPane.getComponentAt(i);

				if (c != null) {
					if (c instanceof DatabasePage) {
						DatabasePage databasePage = (DatabasePage)c;
						if (databasePage.getDatabase() == database) {
							_tabbedPane.remove(c);
							databasePage.releaseResources();
							break;
						}
					}
				}
			}
			// After the last tab goes, the pane is detached but kept for reuse. The placeholder
			// returns to the BorderLayout centre, which is the default for add without a
			// constraint.
			if (_tabbedPane.getTabCount() == 0) {
				remove(_tabbedPane);
				add(_unconnectedLabel);
			}
		}
	}

	/**
	 * Method to add the specified SQL statement to the tabbed pane for
	 * the specified Database.
	 *
	 * @param sql the SQL statement to add to the specified Database's tabbed
	 *            pane
	 * @param database  the Database to add the SQL statement to
	 */
	void addStatementForDatabase(String sql, Database database)
	{
		if (_tabbedPane != null) {
			int count = _tabbedPane.getTabCount();
			for (int i = 0; i < count; i++) {
				Component c = _tabbedPane.getComponentAt(i);

				if (c != null) {
					if (c instanceof DatabasePage) {
						if (((DatabasePage)c).getDatabase() == database) {
							((DatabasePage)c).addStatement(sql);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Method to release any resources used by this object.
	 */
	void releaseResources()
	{
		_unconnectedLabel = null;
		_tabbedPane = null;
		_instance = null;
	}

	/**
	 * Method to create the tabbed pane if it does not exist.
	 */
	private void createTabbedPane()
	{
		// Removing the placeholder has no effect when it is not currently a child.
		remove(_unconnectedLabel);
		if (_tabbedPane == null) {
			_tabbedPane = new JTabbedPane(JTabbedPane.BOTTOM);
			add(_tabbedPane);
		} else if (_tabbedPane.getTabCount() == 0) {
			add(_tabbedPane);
		}
	}

	/**
	 * Focus goes to the tab pane. This does nothing until a database has been added.
	 */
	public void requestFocus()
	{
		if (_tabbedPane != null) {
			_tabbedPane.requestFocus();
		}
	}

	public boolean requestFocusInWindow()
	{
		if (_tabbedPane != null) {
			return _tabbedPane.requestFocusInWindow();
		}
		return false;
	}

	static DesignDetails getInstance()
	{
		return _instance;
	}
}
