package welredex.ml.monitor;

import com.sybase.sortableTable.SortableTable;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Property sheet to display various statistics related to a SampleInterval object.
 */
class SamplePropertySheet extends PropertySheet
			implements ISamplePropertyResources, ActionListener
{
	private	Resources	_resources = Resources.getResources("SamplePropertyResources");
	SampleInterval		sample;				// retrieved interval
	List				_range;				// retrieved range (List of SampleInterval)

		/*
		// Number of decimal digits of precision to display for any statistics
		// that contain fractional values.
		*/
	private static final int		NUM_DECIMAL_DIGITS = 3;

	// currently open property sheets
	static ArrayList<SamplePropertySheet>	propSheetList = null;

	SamplePropertyInfo	_propInfo;
	JPanel				_samplePanel = null;
	JPanel				_rangePanel = null;
	SybButton			_calcButton = null;
	JTable				_rangeTable = null;

	//
	// constructor
	//
	SamplePropertySheet(JFrame parent, SampleInterval si, List<SampleInterval> range)
	{
		super(parent, Resources.getMLString("SamplePropertyResources","1"),
					false, 9);

			// add accesible description
		getAccessibleContext().setAccessibleDescription(_resources.getMLString("0"));
		sample = si;
		_range = range;
		_propInfo = SamplePropertyInfo.getInfo();
	}

	//
	// property sheet management
	//
	static void		showPropertySheet(JFrame parent, SampleInterval curSample,
										List<SampleInterval> range)
	{
		SamplePropertySheet	sheet;

			/* if there is currently a property sheet in list for this sample */
			/* bring it to the top                                            */
		if (propSheetList != null)
		{
			int		i, n = propSheetList.size();

			for (i = 0; i < n; i++)
			{
				sheet = propSheetList.get(i);
				if (sheet.sample == curSample)
				{
					sheet._range = range;
					int		idx = sheet._tabbedPane.indexOfComponent(sheet._rangePanel);
					sheet._rangePanel = sheet.getCumulativePage();
					sheet._tabbedPane.setComponentAt(idx, sheet._rangePanel);
						// reset table containing cumulative range statistics
					((RangeStatsTableModel)sheet._rangeTable.getModel()).setStats(null);
					sheet._calcButton.setEnabled(true);

					sheet.toFront();
					return; //EARLY-EXIT
				}
			}
		}
		else
			propSheetList = new ArrayList<>();

			// no sheet found for this sample, create a new one
		sheet = new SamplePropertySheet(parent, curSample, range);
		propSheetList.add(sheet);
		sheet.display();
	}

	static void		closePropertySheets()
	{
		if (propSheetList != null)
		{
			Iterator	iter = propSheetList.iterator();
			SamplePropertySheet	sheet;

			while (iter.hasNext())
			{
				sheet = (SamplePropertySheet)iter.next();
				sheet.setVisible(false);
				iter.remove();
			}
		}
	}

	void		display()
	{
		_samplePanel = getSamplePage();
		_rangePanel = getCumulativePage();

		addPage(_samplePanel,
			_resources.getMLString("2"));
		addPage(_rangePanel,
			_resources.getMLString("10"));

		super.display();
	}

	private JPanel getSamplePage()
	{
		SampleInterval	s = sample;
		JPanel			intervalPanel;

		intervalPanel = getIntervalPanel(s.getId(), s.getId(),
									s.getStartTime(), s.getEndTime());
		return (get2PanelPage(intervalPanel, getStatisticsPanel()));
	}

	private JPanel getCumulativePage()
	{
		SampleInterval	s_begin, s_end;
		JPanel			intervalPanel;

		s_begin = (SampleInterval)_range.get(0);
		s_end = (SampleInterval)_range.get(_range.size() - 1);

		intervalPanel = getIntervalPanel(s_begin.getId(), s_end.getId(),
								s_begin.getStartTime(), s_end.getEndTime());

		return (get2PanelPage(intervalPanel, getRangeStatisticsPanel()));
	}

	private JPanel get2PanelPage(JPanel panel0, JPanel panel1)
	{
		JPanel			thePage = new JPanel();
		GridBagConstraints	constraint = new GridBagConstraints();

			// initial properties of this panel (which is charged with aggregating
			// our 'interval' and 'stats' subpanels)
		thePage.setLayout(new GridBagLayout());
		thePage.setBackground(SystemColor.control);

		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.gridwidth = GridBagConstraints.REMAINDER;	// span page horizontally
		constraint.gridheight = 1;
		constraint.anchor = GridBagConstraints.WEST;
		constraint.insets.top += 20;
		constraint.insets.left = 15;
		constraint.insets.bottom = 4;
		constraint.insets.right = 15;
		constraint.fill = GridBagConstraints.HORIZONTAL;		// interval panel goes full
		constraint.weightx = 1.0;								//   width and fills area
		constraint.weighty = 0.0;

		thePage.add(panel0, constraint);						// add 'interval' panel

		constraint.gridy++;										// next row
		constraint.insets.top = 0;

		constraint.weighty = 1.0;								//   'stats' panel fills
		constraint.fill = GridBagConstraints.BOTH;				//   all available space

		thePage.add(panel1, constraint);						// insert 'stats' panel

		constraint.gridx = 0;									// insert empty row to 
		constraint.gridy++;										// soak up left-over space
		constraint.gridheight = GridBagConstraints.REMAINDER;
		constraint.gridwidth = GridBagConstraints.REMAINDER;
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;

		panel0 = new JPanel();
		panel0.setBackground(SystemColor.control);
		thePage.add(panel0, constraint);

		return (thePage);
	}

	private JPanel	getIntervalPanel(int beginId, int endId,
								long startTime, long endTime)
	{
		GraphUI			graphUI = MLMonitor.settings.getGraphUI();
		JPanel			intervalPanel = getTitledPanel(
									_resources.getMLString("8"));
		GridBagConstraints	constraint = new GridBagConstraints();
		SybLabel		labels[] = new SybLabel[3], value;
		String			s;

			// initial properties of this panel when it is added to the page
		intervalPanel.setLayout(new GridBagLayout());

			// constraints
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.gridheight = 1;
		constraint.gridwidth = 1;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.insets.top = 0;
		constraint.insets.left = 7;
		constraint.insets.bottom = 4;
		constraint.insets.right = 7;
		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 0.0;
		constraint.weighty = 0.0;

			// add label(s)
		if (beginId == endId)
		{
			labels[0] = new SybLabel(_resources.getMLString("3"));
			intervalPanel.add(labels[0], constraint);
			constraint.gridy++;
		}
		else
		{
			labels[0] = new SybLabel(_resources.getMLString("4"));
			intervalPanel.add(labels[0], constraint);
			constraint.gridy++;
		}
		labels[1] = new SybLabel(_resources.getMLString("5"));
		intervalPanel.add(labels[1], constraint);
		constraint.gridy++;
		labels[2] = new SybLabel(_resources.getMLString("6"));
		intervalPanel.add(labels[2], constraint);

			// add value(s)
			// New constraints
		constraint.gridx++;
		constraint.gridy = 0;
		constraint.gridwidth = GridBagConstraints.REMAINDER;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.weightx = 1.0;

		if (beginId == endId)
		{
			value = new SybLabel(String.valueOf(beginId));
			labels[0].setLabelFor(value);
			intervalPanel.add(value, constraint);
		}
		else
		{
			s = String.valueOf(beginId) +
				_resources.getMLString("7") + String.valueOf(endId);
			value = new SybLabel(s);
			labels[0].setLabelFor(value);
			intervalPanel.add(value, constraint);
		}

			// start and end times
		constraint.gridy++;
		value = new SybLabel(graphUI.getDisplayTime(startTime));
		labels[1].setLabelFor(value);			// maps label1 to 'value' for accessibility
		intervalPanel.add(value, constraint);
		constraint.gridy++;
		value = new SybLabel(graphUI.getDisplayTime(endTime));
		labels[2].setLabelFor(value);			// maps label2 to 'value' for accessibility
		intervalPanel.add(value, constraint);

		return (intervalPanel);
	}

	private JPanel	getStatisticsPanel()
	{
		Resources			resources = _resources;
		SampleInterval		s = sample;
		JPanel				statsPanel = new JPanel();
		GridBagConstraints	constraint = new GridBagConstraints();
		JTable				table;
		TableColumn			column;
		JScrollPane			tableScroll;
		SybLabel			tableTitle;
		GraphUI				graphUI = MLMonitor.settings.getGraphUI();
		SampleStatsTableModel	model;
		FontMetrics			fontMetrics;
			// padInsets = sum(left,right) inset, 3/4 gap-width & vert scrollbar
		int					width, padInsets, unit, gap;

			// title for 'stats' portion of panel
		tableTitle = new SybLabel(resources.getMLString("9"));

			// initial properties of this panel when it is added to the page
		statsPanel.setLayout(new GridBagLayout());

		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.gridheight = 1;
		constraint.gridwidth = 1;
		constraint.anchor = GridBagConstraints.WEST;
		constraint.insets.top = 0;
		constraint.insets.left = 7;
		constraint.insets.bottom = 4;
		constraint.insets.right = 7;		// same as interval panel
		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;

			// add stats table title
		statsPanel.add(tableTitle, constraint);
		constraint.gridy++;

		constraint.fill = GridBagConstraints.BOTH;
		constraint.weighty = 1.0;

			// add table containing color, property name, and value (and maximum)
		model = new SampleStatsTableModel(graphUI, s, resources);
		table = new SortableTable(model);

		table.setRowSelectionAllowed(false);
		table.setPreferredScrollableViewportSize(new Dimension(25, 15));
		column = table.getColumnModel().getColumn(
				SampleStatsTableModel.COLOR_COLUMN);
		column.setCellRenderer(new Renderers.NullTextCellRenderer(
									resources.getMLString("16"),
									new Renderers.ColorCellRenderer()));
		table.getColumnModel().getColumn(SampleStatsTableModel.LIMIT_COLUMN).
			setCellRenderer(new Renderers.NullTextCellRenderer(
									resources.getMLString("18"),
									table.getDefaultRenderer(
											model.getColumnClass(
												SampleStatsTableModel.
													LIMIT_COLUMN))));
		tableScroll = new JScrollPane(table);

			// add constructed (scrolling) table
		statsPanel.add(tableScroll, constraint);

			// map the table title label (whose 'labelFor' is set initially as
			// the table) to the table itself for accessibility
		tableTitle.setLabelFor(table);

			// adjust column widths; the name field needs to accommodate the 
			// longest propery name displayed in the column (but not wider than
			// the scrollpane - not yet accounted for)
		fontMetrics = table.getFontMetrics(table.getFont());

		gap = (new SybLabel()).getIconTextGap();
		unit = fontMetrics.getAscent() - 2;		// round font height
		padInsets = unit + 3*gap;				// accommodates scroll bar & insets

			// set column width for 'color' column
		
		width = Math.max(padInsets +
							fontMetrics.stringWidth(
								resources.getMLString("12")),	// message for header
						fontMetrics.stringWidth(
								resources.getMLString("16")));	// message for Color column cell space
		column.setPreferredWidth(width);
		column.setMaxWidth(width);
		column.setResizable(false);

			// set column width for 'value' column
		width = Math.max(padInsets +
							fontMetrics.stringWidth(
								resources.getMLString("14")),	// message for header
						fontMetrics.stringWidth("99999999"));	// maximum # digits used for value
		table.getColumnModel().getColumn(
				SampleStatsTableModel.VALUE_COLUMN).setPreferredWidth(width);

			// set column width for 'limit' column
		width = Math.max(padInsets +
							fontMetrics.stringWidth(
								resources.getMLString("15")),	// message for header				
						fontMetrics.stringWidth("99999999"));	// maximum # digits used for limit
		table.getColumnModel().getColumn(
			SampleStatsTableModel.LIMIT_COLUMN).setPreferredWidth(width);

			// set width for 'name' column
		width = padInsets + fontMetrics.stringWidth(
									resources.getMLString("13"));	// message for header
		for (int i = 0; i < model.getRowCount(); i++)
		{
			padInsets = (int)(1.05*fontMetrics.stringWidth(
										(String)model.getValueAt(i,
											SampleStatsTableModel.NAME_COLUMN)));
			if (padInsets > width)
				width = padInsets;
		}
		table.getColumnModel().getColumn(
				SampleStatsTableModel.NAME_COLUMN).setPreferredWidth(width);

			// set initial size of panel to provide a reasonable proportion of
			// table column widths to table height
		statsPanel.setPreferredSize(new Dimension(300, 200));

		return (statsPanel);
	}

	private JPanel	getRangeStatisticsPanel()
	{
		Resources			resources = _resources;
		SampleInterval		s = sample;
		JPanel				statsPanel = new JPanel();
		GridBagConstraints	constraint = new GridBagConstraints();
		JTable				table;
		TableColumnModel	tableColModel;
		TableColumn			column;
		JScrollPane			tableScroll;
		SybLabel			tableTitle;
		GraphUI				graphUI = MLMonitor.settings.getGraphUI();
		RangeStatsTableModel	model;
		FontMetrics			fontMetrics;
		int					width, padInsets, unit, gap;

			// title for 'stats' portion of panel
		tableTitle = new SybLabel(resources.getMLString("9"));

			// initial properties of this panel when it is added to the page
		statsPanel.setLayout(new GridBagLayout());

		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.gridheight = 1;
		constraint.gridwidth = 1;
		constraint.anchor = GridBagConstraints.WEST;
		constraint.insets.top = 0;
		constraint.insets.left = 7;
		constraint.insets.bottom = 4;
		constraint.insets.right = 7;		// same as interval panel
		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;

			// add stats table title
		statsPanel.add(tableTitle, constraint);
		constraint.gridy++;

		constraint.fill = GridBagConstraints.BOTH;
		constraint.weighty = 1.0;

			// add table containing color, property name, and value (and limit)
		model = new RangeStatsTableModel(graphUI, s, resources);
		table = new SortableTable(model);

		table.setRowSelectionAllowed(false);
		table.setPreferredScrollableViewportSize(new Dimension(25, 15));
		tableColModel = table.getColumnModel();
			// using column model assumes the table model columns have already
			// been added (by the table constructor)

		column = tableColModel.getColumn(SampleStatsTableModel.COLOR_COLUMN);
		column.setCellRenderer(new Renderers.NullTextCellRenderer(
									resources.getMLString("16"),
									new Renderers.ColorCellRenderer()));

			// add composite renderer for table limit values
		tableColModel.getColumn(SampleStatsTableModel.LIMIT_COLUMN).
			setCellRenderer(new Renderers.NullTextCellRenderer(
									resources.getMLString("18"),
									table.getDefaultRenderer(
											model.getColumnClass(
												SampleStatsTableModel.
													LIMIT_COLUMN))));

			// add column renderer for table values (force floating point cells
			// to display a fixed number of digits after the decimal point)
		table.getColumnModel().getColumn(SampleStatsTableModel.VALUE_COLUMN).
			setCellRenderer(new Renderers.FixedDecimalCellRenderer(NUM_DECIMAL_DIGITS));

		tableScroll = new JScrollPane(table);

			// add constructed (scrolling) table
		statsPanel.add(tableScroll, constraint);

			// map the table title label (whose 'labelFor' is set initially as
			// the table) to the table itself for accessibility
		tableTitle.setLabelFor(table);

			// adjust column widths; the name field needs to accommodate the 
			// longest propery name displayed in the column (but not wider than
			// the scrollpane - not yet accounted for)
		fontMetrics = table.getFontMetrics(table.getFont());

		gap = (new SybLabel()).getIconTextGap();
		unit = fontMetrics.getAscent() - 2;		// round font height
		padInsets = unit + 3*gap;				// accommodates scroll bar & insets

			// set column width for 'color' column
		
		width = Math.max(padInsets +
							fontMetrics.stringWidth(
								resources.getMLString("12")),	// message for header
						fontMetrics.stringWidth(
								resources.getMLString("16")));	// message for Color column cell space
		column.setPreferredWidth(width);
		column.setMaxWidth(width);
		column.setResizable(false);

			// set column width for 'value' column
		width = Math.max(padInsets +
							fontMetrics.stringWidth(
								resources.getMLString("14")),	// message for header
						fontMetrics.stringWidth("99999999"));	// maximum # digits used for value
		table.getColumnModel().getColumn(
				SampleStatsTableModel.VALUE_COLUMN).setPreferredWidth(width);

			// set column width for 'limit' column
		width = Math.max(padInsets +
							fontMetrics.stringWidth(
								resources.getMLString("15")),	// message for header				
						fontMetrics.stringWidth("99999999"));	// maximum # digits used for limit
		table.getColumnModel().getColumn(
			SampleStatsTableModel.LIMIT_COLUMN).setPreferredWidth(width);

			// set width for 'name' column
		width = padInsets + fontMetrics.stringWidth(
									resources.getMLString("13"));	// message for header
		for (int i = 0; i < model.getRowCount(); i++)
		{
			padInsets = (int)(1.05*fontMetrics.stringWidth(
										(String)model.getValueAt(i,
											SampleStatsTableModel.NAME_COLUMN)));
			if (padInsets > width)
				width = padInsets;
		}
		table.getColumnModel().getColumn(
				SampleStatsTableModel.NAME_COLUMN).setPreferredWidth(width);

			// set initial size of panel to provide a reasonable proportion of
			// table column widths to table height
		statsPanel.setPreferredSize(new Dimension(300, 200));

		_calcButton = new SybButton(resources.getMLString("17"));

			// increment gridY for  button
		constraint.gridy++;
		constraint.fill = GridBagConstraints.NONE;
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;

		_calcButton.addActionListener(this);
		_rangeTable = table;

		statsPanel.add(_calcButton, constraint);

		return (statsPanel);
	}

	void	calculateRangeStats()
	{
		List				samples = _range;
		SampleInterval		s;
		double				allStats[] = new double[_propInfo.getNumProperties()];
		int					i, size;

			// sum up each sample statistic for all samples in range
		for (Iterator iter = samples.iterator(); iter.hasNext(); )
		{
			s = (SampleInterval)iter.next();
			for (i = 0; i < allStats.length; i++)
				allStats[i] += s.getStatistic(i);
		}

			// divide total for each property by number of samples to compute
			// the mean for each property over the sample interval
		size = samples.size();
		for (i = 0; i < allStats.length; i++)
			allStats[i] /= size;
		((RangeStatsTableModel)_rangeTable.getModel()).setStats(allStats);
		_calcButton.setEnabled(false);			// no sense calculating again
	}

	// ActionListener
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == _calcButton)
			calculateRangeStats();
		super.actionPerformed(e);
	}

	//
	// PropertySheet
	//
	void onHelp() {
		String topic = null;
		JPanel panel = (JPanel) _tabbedPane.getSelectedComponent();
		if (panel == _samplePanel) {
			topic = "HELP_MLMON_SAMPLE_INTERVAL";
		} else if (panel == _rangePanel) {
			topic = "HELP_MLMON_SAMPLE_RANGE";
		}
		if (topic != null) {
			MLMonHelpManager.showHelpIndex(this, topic);
		}
	}

	protected void fini() {

		super.fini();
		int index = propSheetList.indexOf(this);
		propSheetList.remove(index);

		if (propSheetList.size() == 0)
			propSheetList = null;
	}


		/*
		// Table model for showing property values for a single SampleInterval
		// object.
		*/
	static class SampleStatsTableModel
					extends AbstractTableModel {
		private GraphUI			_graphUI;
		private static String[]	_titles;
		private SampleInterval	_si;
		SamplePropertyInfo		_propInfo;
		int					_numProperties;

		// Table column indices
		static final int	COLOR_COLUMN = 0;
		static final int	NAME_COLUMN = 1;
		static final int	VALUE_COLUMN = 2;
		static final int	LIMIT_COLUMN = 3;

		static final int	NUM_COLUMNS = 4;

		SampleStatsTableModel(GraphUI graphUI, SampleInterval si,
								Resources resources)
		{
			_graphUI = graphUI;
			if (_titles == null)
			{
				_titles = new String[NUM_COLUMNS];

				_titles[NAME_COLUMN] = resources.getMLString("13");
				_titles[COLOR_COLUMN] = resources.getMLString("12");
				_titles[VALUE_COLUMN] = resources.getMLString("14");
				_titles[LIMIT_COLUMN] = resources.getMLString("15");
			}

			_si = si;
			_propInfo = SamplePropertyInfo.getInfo();
			_numProperties = _si.getStatisticCount();
		}

		public Class getColumnClass(int columnIndex)
		{
			Class		retval;

			switch (columnIndex)
			{
			case COLOR_COLUMN:
				retval = Color.class;
				break;
			case NAME_COLUMN:
				retval = String.class;
				break;
			case VALUE_COLUMN:
			case LIMIT_COLUMN:
				retval = Number.class;
				break;
			default:
				retval = null;
				break;
			}
			return (retval);
		}

		public int getColumnCount()
		{
			return (NUM_COLUMNS);
		}

		public String getColumnName(int columnIndex)
		{
			return (_titles[columnIndex]);
		}

		public int getRowCount()
		{
			return (_numProperties);
		}

		public Object getValueAt(int rowIndex, int columnIndex)
		{
			GraphUI				graphUI = MLMonitor.settings.getGraphUI();								
			Object				retval = null;

			if (columnIndex == NAME_COLUMN)
				retval = _propInfo.getName( rowIndex );
			else if (columnIndex == COLOR_COLUMN)
			{
				if (graphUI.getLineVisible( rowIndex ))
					retval = graphUI.getLineColor(rowIndex).getColor();
			}
			else if (columnIndex == VALUE_COLUMN)
				retval = new Integer(_si.getStatistic( rowIndex ));
			else if (columnIndex == LIMIT_COLUMN)
			{
				if (_propInfo.hasMaximum( rowIndex ))
					retval = new Integer(_propInfo.getMaximum( rowIndex ));
			}

			return (retval);
		}
	}	// class SampleStatsTableModel


		/*
		// Table model for showing property values for a range of SampleInterval
		// objects, i.e., calculated mean values.
		//
		/**/
	static class RangeStatsTableModel
					extends SamplePropertySheet.SampleStatsTableModel {
		double		_stats[] = null;
		SamplePropertyInfo	_propInfo = SamplePropertyInfo.getInfo();

		RangeStatsTableModel(GraphUI graphUI, SampleInterval si,
								Resources resources)
		{
			super(graphUI, si, resources);
		}

		void	setStats(double stats[])
		{
			_stats = stats;
			fireTableDataChanged();			// signal to JTable subscribers that the values changed
		}

		public Object getValueAt(int rowIndex, int columnIndex)
		{
			Object			retval;

			if (columnIndex == VALUE_COLUMN)
			{
				if (_stats == null)			// before changes are calculated,
					retval = null;			// values appear as blanks in table
				else
					retval = new Double(_stats[rowIndex]);
			}
			else
				retval = super.getValueAt(rowIndex, columnIndex);

			return (retval);
		}
	}	// class RangeStatsTableModel


}	// class SamplePropertySheet
