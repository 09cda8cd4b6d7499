/*
 * Builds and runs a dialog that creates a new watch or edits an existing one: a name, a list of
 * conditions, a chart pattern and an overview colour. showNewDialog or showEditDialog sets _watch,
 * then layoutControl builds every control from it, and display hands control to the user. The
 * property combo drives the operator list, the default value and the unit combo through
 * actionPerformed. Add turns the value fields into a Watch.Condition via getNewCondition and puts
 * it in a private table model copy. Only onOK writes the edited values back into _watch and stores
 * it in _result, which the show methods read after display returns.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.text.Collator;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

class WatchDialog extends BaseDialog implements IWatchDialogResources
{

	/**
	 * Messages are looked up by numeric string keys defined in WatchDialogResources; the table
	 * model loads the same resources by name.
	 */
	protected Resources _resources = Resources.getResources("WatchDialogResources");
	protected SimpleDateFormat _dateFormat;
	/**
	 * Localized yes and no words; one becomes the default boolean value, and getNewCondition
	 * matches typed values against both ignoring case.
	 */
	String _yesStr;
	String _noStr;

	protected SybComboBox _comboProperty;
	protected SybComboBox _comboOperator;
	protected JTextField _textValue;
	protected SybButton _buttonAdd;
	protected SybButton _buttonRemove;
	/**
	 * The watch being edited; onOK writes into this object, so in edit mode the caller's watch is
	 * changed in place.
	 */
	protected Watch _watch;
	/**
	 * Set to _watch only by onOK and to null by onCancel; null after display means the dialog was
	 * not confirmed.
	 */
	protected Watch _result;
	protected JTextField _textName;
	protected JTable _tableConditions;
	protected WatchConditionTableModel _conditionModel;

	/**
	 * Categories of the selected property; actionPerformed resets the value field only when the
	 * category changes.
	 */
	private static final int PROPERTY_TYPE_BOOLEAN = 0;
	private static final int PROPERTY_TYPE_DATE = 1;
	private static final int PROPERTY_TYPE_STRING = 2;
	private static final int PROPERTY_TYPE_INTEGER = 3;
	
	/**
	 * Starts at -1 so the first property chosen always counts as a category change and fills in a
	 * default value.
	 */
	protected int _propertyType;
	
	protected ColorComboBox _color;
	protected PatternComboBox _pattern;
	protected TimeUnitComboBox _comboUnit;
	
	/**
	 * Maps a row index of _comboProperty to its column constant from ICSVFileResources; filled by
	 * getPropertyList.
	 */
	protected TreeMap<Integer, Integer> _propertyMap;
	
	/**
	 * Starts with the edit title, which showNewDialog replaces with the new-watch title. The date
	 * format comes from the monitor settings, and the same format both fills and parses start-time
	 * values.
	 */
	public WatchDialog (Dialog dialog)
	{

		super (dialog, Resources.getMLString (
			"WatchDialogResources", "1"), true);
		getAccessibleContext ().setAccessibleDescription (
			_resources.getMLString ("58"));
		_dateFormat = new SimpleDateFormat ();
		_dateFormat.applyPattern (MLMonitor.settings.getFullDateFormat ());
		Resources res = Resources.getResources ("GeneralResources");
		_yesStr = res.getMLString ("56");
		_noStr = res.getMLString ("57");

		_propertyMap = new TreeMap<Integer, Integer> ();
		_propertyType = -1;
		
	}

	/**
	 * Lays out the controls for a blank watch and returns it when OK was pressed, or null
	 * otherwise.
	 */
	Watch showNewDialog ()
	{

		setTitle (_resources.getMLString ("2"));
		_watch = new Watch ("");
		_helpId = "HELP_MLMON_NEW_WATCH";
		layoutControl ();
		display ();
		return _result;
	}

	/**
	 * Edits the given watch directly and returns true only when OK was pressed.
	 */
	boolean showEditDialog (Watch watch)
	{

		_watch = watch;
		_helpId = "HELP_MLMON_EDIT_WATCH";
		layoutControl ();
		display ();
		return (_result != null);
	}

	/**
	 * Returns 0 when the combo index has no mapping, as when nothing is selected (index -1);
	 * callers treat 0 as no property.
	 */
	protected int getSelectedProperty ()
	{

		Object o = _propertyMap.get (new Integer (_comboProperty
			.getSelectedIndex ()));
		if (o == null)
			return 0;
		else
			return ((Integer)o).intValue ();
	}


	/**
	 * Sorts the localized column names with the default locale's Collator, then drains the TreeMap
	 * in order, so combo row i shows the i-th name and _propertyMap maps i back to its column
	 * constant. For example, if the first name in sorted order belongs to column 7, row 0 maps to
	 * 7.
	 */
	protected String[] getPropertyList ()
	{

		Resources res = Resources.getResources ("CSVFileResources");
		int lowindex = ICSVFileResources.FIRST_COLUMN;
		int highindex = ICSVFileResources.LAST_COLUMN;
		String[] props =
			new String[(highindex - lowindex + 1)];
		TreeMap<String, Integer> pr = new TreeMap<String, Integer> (
			Collator.getInstance ());
		for (int i = lowindex; i <= highindex; i++)
		{
		    pr.put(res.getMLString (String.valueOf (i)),
			    new Integer (i));
		}
		int i = 0;
		while (pr.size () > 0)
		{
			String s = pr.firstKey ();
			Integer integer = pr.remove (s);
			props[i] = s;
			_propertyMap.put (new Integer (i), integer);
			i++;

		}
		return props;
	}

	/**
	 * Builds the chart pattern and overview colour pickers, preselected from _watch, in a two-row
	 * grid with their labels in column 0.
	 */
	protected JPanel getDisplayPanel ()
	{

		JPanel p = getTitledPanel (_resources.getMLString ("24"));
		GridBagConstraints gbc = new GridBagConstraints ();
		JComponent[] setSameWidth = new JComponent[2];
		p.setLayout (new GridBagLayout ());
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 0;
		gbc.insets.left = 7;
		gbc.insets.top = 0;
		gbc.insets.right = 7;
		gbc.insets.bottom = 4;
		gbc.anchor = GridBagConstraints.WEST;
		SybLabel tempLB1 = new SybLabel (_resources.getMLString ("25"));
		p.add (tempLB1, gbc);
		gbc.gridy++;
		SybLabel tempLB2 = new SybLabel (_resources.getMLString ("26"));
		p.add (tempLB2, gbc);
		gbc.gridx++;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		_pattern = new PatternComboBox ();  
		_pattern.setSelectedPattern (_watch.getDisplayPattern ());
		tempLB1.setLabelFor (_pattern);

		p.add (_pattern, gbc);
		gbc.gridy++;
		_color = new ColorComboBox ();
		_color.populate ();
		_color.setSelectedColor (_watch.getOverviewColor ());
		tempLB2.setLabelFor (_color);
		p.add (_color, gbc);
		setSameWidth[0] = _pattern;
		setSameWidth[1] = _color;
		DialogUtils.makeComponentsSameWidth (setSameWidth);
		
		return p;
	}

	/**
	 * Builds the conditions table in a scroll pane, the property, operator and value rows with the
	 * hidden unit combo, and the Add and Remove buttons. It reads _textName, so layoutControl must
	 * create that field first.
	 */
	protected JPanel getConditionsPanel ()
	{

		JPanel p = getTitledPanel (_resources.getMLString ("6"));
		GridBagConstraints gbc = new GridBagConstraints ();
		GridBagConstraints gbcButtons = new GridBagConstraints ();
		JPanel panel;
		SybButton[] setSameWidth = new SybButton[2];
		JComponent[] setSameWidths = new JComponent[3];
		p.setLayout (new GridBagLayout ());
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.insets.left = 7;
		gbc.insets.top = 0;
		gbc.insets.right = 7;
		gbc.insets.bottom = 4;
		JTable tempTB = new JTable ();
		tempTB.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
		// The model holds its own copy of the watch's conditions, so Add and Remove change nothing
		// in the watch until onOK.
		_conditionModel = new WatchConditionTableModel (
			_watch.getConditions ());
		tempTB.setModel (_conditionModel);
		tempTB.setPreferredScrollableViewportSize (new Dimension (400, 150));
		_tableConditions = tempTB;
		JScrollPane scroll = new JScrollPane (tempTB);
		if ((Platform.isMacOS()))
		{
			scroll.setVerticalScrollBarPolicy (
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		p.add (scroll, gbc);
		gbc.gridy++;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		SybLabel tempLB1 = new SybLabel (_resources.getMLString ("5"));
		p.add (tempLB1, gbc);
		gbc.gridy++;
		SybLabel tempLB2 = new SybLabel (_resources.getMLString ("7"));
		p.add (tempLB2, gbc);
		gbc.gridy++;
		SybLabel tempLB3 = new SybLabel (_resources.getMLString ("8"));
		p.add (tempLB3, gbc);
		gbc.gridx++;
		gbc.gridy = 1;
		_comboProperty = new SybComboBox (
			getPropertyList ());
		_comboProperty.addActionListener (this);
		tempLB1.setLabelFor (_comboProperty);

		p.add (_comboProperty, gbc);
		gbc.gridy++;
		_comboOperator = new SybComboBox ();
		tempLB2.setLabelFor (_comboOperator);
		p.add (_comboOperator, gbc);
		gbc.gridy++;
		_textValue = new JTextField (20);
		tempLB3.setLabelFor (_textValue);
		p.add (_textValue, gbc);
		gbc.gridx++;
		gbc.weightx = 1.0;
		gbc.insets.left = 0;
		_comboUnit = new TimeUnitComboBox ();
		_comboUnit.setVisible (false);
		p.add (_comboUnit, gbc);
		// A strut as wide as the unit combo sits in the row above it, so the column keeps its
		// width whether the combo is shown or hidden and the layout does not shift.
		gbc.gridy--;
		p.add (
			Box.createHorizontalStrut (_comboUnit.getPreferredSize ().width),
			gbc);
		gbc.gridy++;
		setSameWidths[0] = _comboProperty;
		setSameWidths[1] = _comboOperator;
		setSameWidths[2] = _textValue;
		DialogUtils.makeComponentsSameWidth (setSameWidths);
		_buttonAdd = new SybButton (_resources.getMLString ("3"));
		_buttonAdd.addActionListener (this);
		_buttonRemove = new SybButton (_resources.getMLString ("4"));
		_buttonRemove.addActionListener (this);
		setSameWidth[0] = _buttonAdd;
		setSameWidth[1] = _buttonRemove;
		DialogUtils.makeComponentsSameWidth (setSameWidth);
		panel = new JPanel ();
		panel.setLayout (new GridBagLayout ());
		gbcButtons.gridx = 0;
		gbcButtons.gridy = 0;
		gbcButtons.weightx = 1.0;
		gbcButtons.anchor = GridBagConstraints.EAST;
		gbcButtons.insets.left = 7;
		gbcButtons.insets.top = 0;
		gbcButtons.insets.right = 7;
		gbcButtons.insets.bottom = 4;
		panel.add (setSameWidth[0], gbcButtons);
		gbcButtons.gridy++;
		panel.add (setSameWidth[1], gbcButtons);
		// The button panel spans from row 1 to the bottom, to the right of the unit column.
		gbc.gridx++;
		gbc.gridy = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.BOTH;
		p.add (panel, gbc);

		// Clears the selection so no property is preselected; if this fires an action event,
		// getSelectedProperty returns 0 and the handler returns at once.
		_comboProperty.setSelectedIndex (-1);
	    
		// Selecting the first row gives Remove a target without a click first.
		if (_tableConditions.getRowCount () > 0)
			_tableConditions.changeSelection (0, 0, false, false);
		
		// A system watch keeps its name and conditions read-only, while its display settings stay
		// editable.
		if (_watch.getSystem ())
		{
			_textName.setEditable (false);
			_buttonAdd.setEnabled (false);
			_buttonRemove.setEnabled (false);
		}
	    
		return p;
	}

	/**
	 * Stacks the name field, conditions panel, display panel and OK/Cancel/Help row from top to
	 * bottom, and only the conditions row takes extra height. _textName must be created before
	 * getConditionsPanel runs, because that panel makes it read-only for system watches.
	 */
	protected void layoutControl ()
	{

		Container c = getContentPane ();
		GridBagConstraints gbc = new GridBagConstraints ();
		JComponent panel;
		SybButton[] setSameWidth = new SybButton[3];
		c.setLayout (new GridBagLayout ());
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets.left = 15;
		gbc.insets.top = 20;
		gbc.insets.right = 7;
		gbc.insets.bottom = 4;
		SybLabel tempLB1 = new SybLabel (_resources.getMLString ("19"));
		c.add (tempLB1, gbc);
		gbc.gridx++;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.insets.left = 7;
		gbc.insets.right = 15;
		_textName = new JTextField (_watch.getName ());
		tempLB1.setLabelFor (_textName);
		c.add (_textName, gbc);
		gbc.gridx = 0;
		gbc.gridy++;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weighty = 1.0;
		gbc.insets.left = 15;
		gbc.insets.top = 0;
		c.add (getConditionsPanel (), gbc);
		gbc.gridy++;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weighty = 0.0;
		c.add (getDisplayPanel (), gbc);
		gbc.gridy++;
		panel = new JPanel ();
		panel.setLayout (new FlowLayout (FlowLayout.RIGHT));
		setSameWidth[0] = getOKButton ();
		setSameWidth[1] = getCancelButton ();
		setSameWidth[2] = getHelpButton();
		DialogUtils.makeComponentsSameWidth (setSameWidth);
		panel.add (setSameWidth[0]);
		panel.add (setSameWidth[1]);
		panel.add (setSameWidth[2]);
		c.add (panel, gbc);
		// Pressing Enter triggers OK.
		getRootPane ().setDefaultButton (setSameWidth[0]);
	}

	boolean onCancel ()
	{

		// Clearing _result makes showNewDialog return null and showEditDialog return false.
		_result = null;
		return super.onCancel ();
	}

	/**
	 * Rejects an empty name or an empty condition list with a message and returns false without
	 * touching _watch. Otherwise it copies the name, conditions, pattern and colour into _watch;
	 * the conditions passed are the model's own list.
	 */
	boolean onOK ()
	{

		if (_textName.getText ().equals (""))
		{
			MessageBox.showError (this, _resources.getMLString ("27"));
			_textName.requestFocus ();
			return false;
		}
		if (_tableConditions.getRowCount () == 0)
		{
			MessageBox.showError (this, _resources.getMLString ("28"));
			_tableConditions.requestFocus ();
			return false;
		}
		_watch.setName (_textName.getText ());
		_watch.setConditions (_conditionModel.getConditions ());
		_watch.setDisplayPattern (_pattern.getSelectedPattern ());
		_watch.setOverviewColor (_color.getSelectedColor ());
		_result = _watch;
		return true;
	}

	/**
	 * Table model over a private list of conditions with three columns: property, operator and
	 * value.
	 */
	private static class WatchConditionTableModel
		extends AbstractTableModel
	{

	    private ArrayList<Watch.Condition> _conditions;
		private Resources _resources = Resources.getResources ("WatchDialogResources");

		WatchConditionTableModel (List<Watch.Condition> conditions)
		{
			_conditions = new ArrayList<Watch.Condition> ();
			_conditions.addAll( conditions);
		}

		public int getRowCount ()
		{

			return _conditions.size ();
		}

		public int getColumnCount ()
		{

			return 3;
		}

		public String getColumnName (int column)
		{

			String stringID = null;
			switch(column)
			{
				case 0:
					stringID = "16";//Property
					break;
				case 1:
					stringID = "17"; //Operator
					break;
				case 2:
					stringID = "18"; //Value
					break;
				default:
			}
			return _resources.getMLString (stringID);
		}

		public Object getValueAt (int row, int col)
		{

			Object o = null;
			Watch.Condition condition = _conditions
				.get (row);
			switch (col)
			{
				case 0 :
					o = condition.getPropertyString ();
					break;
				case 1 :
					o = condition.getOperatorString ();
					break;
				case 2 :
					o = condition.getValue ();
					break;
			}
			return o;
		}

		/**
		 * Ignores -1, which JTable returns when no row is selected.
		 */
		void remove (int index)
		{

			if (index > -1)
			{
				_conditions.remove (index);
				fireTableRowsDeleted (index, index);
			}
		}

		/**
		 * Skips a condition already in the list by equals, so adding the same condition twice
		 * leaves one row.
		 */
		void add (Watch.Condition condition)
		{

			if (_conditions.indexOf (condition) == -1)
			{
				_conditions.add (condition);
				fireTableRowsInserted (_conditions.size () - 1,
					_conditions.size () - 1);
			}
		}

		/**
		 * Returns the live list, not a copy.
		 */
		List<Watch.Condition> getConditions ()
		{

			return _conditions;
		}
	}

	/**
	 * Turns the property, operator and value fields into a condition. It returns null, after
	 * showing an error, when the value is empty or cannot be parsed for the property's type. The
	 * operator is passed as its combo index, whose meaning depends on the list that
	 * actionPerformed built.
	 */
	Watch.Condition getNewCondition ()
	{

		Watch.Condition condition = null;
		String strValue = _textValue.getText ();
		long numValue;
		int property = getSelectedProperty();
		int operator;
		// 0 means no property; see getSelectedProperty.
		if (property == 0) //No property selected
		{
			return null;
		}	
		if (! strValue.equals (""))
		{
			// Indexes 0 and 1 are equal and not equal for every type; 2 to 4 are contains, starts
			// with and ends with for strings, and 2 and 3 are less than and greater than for
			// numbers and dates.
			operator = _comboOperator.getSelectedIndex ();
			if (property >= ICSVFileResources.FIRST_BOOL_COLUMN && 
					property <= ICSVFileResources.LAST_BOOL_COLUMN)
			{
				// The value must match the yes or the no word ignoring case; anything else shows
				// an error and leaves condition null.
				if (_yesStr.compareToIgnoreCase (strValue) == 0)
				{
					if (property == ICSVFileResources.ACTIVE_COLUMN)
						condition = new Watch.ActiveCondition (operator,
							true);
					else
						condition = new Watch.CompletedCondition (operator,
							true);
				}
				else if (_noStr.compareToIgnoreCase (
					strValue) == 0)
				{
					if (property == ICSVFileResources.ACTIVE_COLUMN)
						condition = new Watch.ActiveCondition (operator,
							false);
					else
						condition = new Watch.CompletedCondition (operator,
							false);
				}
				else
				{
					MessageBox.showError (this, _resources.getFormattedString (
						"20", _yesStr, _noStr));
					_textValue.requestFocus ();
				}
			}
			else if (property >= ICSVFileResources.FIRST_STRING_COLUMN && 
					property <= ICSVFileResources.LAST_STRING_COLUMN)
			{
				if (property == ICSVFileResources.CLIENT_COLUMN)
					condition = new Watch.ClientCondition (operator, 
						strValue);
				else if (property == ICSVFileResources.VERSION_COLUMN)
					condition = new Watch.VersionCondition (operator, 
							strValue);
			}
			else if ( property == ICSVFileResources.START_TIME_COLUMN)
			{
				// Parsing with a ParsePosition returns null instead of throwing when the text does
				// not match the pattern.
				Date temp = _dateFormat.parse (strValue,
					new ParsePosition (0));
				if (temp != null)
				{
					condition = new Watch.StartTimeCondition (operator,
						temp.getTime ());
				}
				else
				{
					MessageBox.showError (this, _resources.getFormattedString (
						"23", strValue));
					_textValue.requestFocus ();
				}
			}
			else
			{
				try
				{
					numValue = new Long (strValue).longValue ();
					// The unit combo is visible only for duration and phase properties, so only
					// those values are scaled; for example, 5 with a unit factor of 60 becomes
					// 300.
					if (_comboUnit.isVisible ())
					{
						numValue *= _comboUnit.getSelectedUnit ();
					}
					if (property == ICSVFileResources.DURATION_COLUMN)
						condition = new Watch.DurationCondition (operator,
							numValue);
					else if (property >= ICSVFileResources.FIRST_PHASE_COLUMN  
							&& property <= ICSVFileResources.LAST_PHASE_COLUMN ) //phases
					{
						// Phase and stat conditions take an offset from the first column of their
						// range, so the first phase column gives index 0.
						condition = new Watch.PhaseDurationCondition 
						(property - ICSVFileResources.FIRST_PHASE_COLUMN, operator, numValue);
					}
					else if (property >= ICSVFileResources.FIRST_STAT_COLUMN &&
							property <= ICSVFileResources.LAST_STAT_COLUMN) // stat counters
					{
						// Stat values are narrowed to int.
						condition = new Watch.StatCondition (
								property - ICSVFileResources.FIRST_STAT_COLUMN, operator, (int) numValue);
					}
					
				}
				catch (NumberFormatException ex)
				{
					// Long parsing rejects decimals, embedded spaces and values outside the long
					// range.
					MessageBox.showError (this, _resources.getFormattedString (
						"22", strValue));
					_textValue.requestFocus ();
				}
			}
		}
		else
		{
			MessageBox.showError (this, _resources.getMLString ("21"));
			_textValue.requestFocus ();
		}
		return condition;
	}

	/**
	 * Handles the property combo, Add and Remove, and passes every other event to the base dialog.
	 */
	public void actionPerformed (ActionEvent e)
	{

		if (e.getSource () == _comboProperty)
		{
			int property = getSelectedProperty();
			if (property == 0)
				return;
			// Rebuilds the operator list: two equality operators for all types, plus three text
			// operators for strings, or two comparisons for numbers and start times.
			_comboOperator.removeAllItems ();
			_comboOperator.addItem (_resources.getMLString ("9"));
			_comboOperator.addItem (_resources.getMLString ("10"));
			int prevType = _propertyType;
			if (property >= ICSVFileResources.FIRST_BOOL_COLUMN && 
					property <= ICSVFileResources.LAST_BOOL_COLUMN ) //boolean values
			{
				_propertyType = PROPERTY_TYPE_BOOLEAN;
			}
			else if 
			(property >= ICSVFileResources.FIRST_STRING_COLUMN && 
					property <= ICSVFileResources.LAST_STRING_COLUMN)
			{ //string values
				_comboOperator.addItem (_resources.getMLString ("11"));
				_comboOperator.addItem (_resources.getMLString ("12"));
				_comboOperator.addItem (_resources.getMLString ("13"));
				_propertyType = PROPERTY_TYPE_STRING;
			}
			else
			{ //numeric values
				_comboOperator.addItem (_resources.getMLString ("14"));
				_comboOperator.addItem (_resources.getMLString ("15"));
				if (property == ICSVFileResources.START_TIME_COLUMN) //timestamps
				    _propertyType = PROPERTY_TYPE_DATE;
				else
					_propertyType = PROPERTY_TYPE_INTEGER;
			}
			
			// The value text is reset only when the type category changes, so switching between
			// two integer properties keeps what was typed. Dates default to the current time in
			// the dialog's format, and booleans default to the yes word.
			if (_propertyType != prevType)
			{
				if (_propertyType == PROPERTY_TYPE_STRING)
					_textValue.setText ("");
				else if (_propertyType == PROPERTY_TYPE_INTEGER)
					_textValue.setText ("");
				else if (_propertyType == PROPERTY_TYPE_DATE)
				{
					Date date = new Date (System.currentTimeMillis ());
					_textValue.setText (_dateFormat.format (date));
				}
				else if (_propertyType == PROPERTY_TYPE_BOOLEAN)
					_textValue.setText (_yesStr);
			}
			
			// Only duration and phase values take a time unit.
			if (property == ICSVFileResources.DURATION_COLUMN ||
				( property >= ICSVFileResources.FIRST_PHASE_COLUMN && 
						property <= ICSVFileResources.LAST_PHASE_COLUMN))
			{
                _comboUnit.setVisible (true);
			}
			else
			{
				_comboUnit.setVisible (false);
			}
		}
		else if (e.getSource () == _buttonAdd)
		{
			Watch.Condition result = getNewCondition ();
			if (result != null)
			{
			    _conditionModel.add (result);
			}
			// After the first condition is added, it is selected so Remove has a target.
			if (_tableConditions.getRowCount () == 1)
			{
				_tableConditions.changeSelection (0, 0, false, false);
			}
		}
		else if (e.getSource () == _buttonRemove)
		{
			int row = _tableConditions.getSelectedRow ();
			_conditionModel.remove (row);
			// The row below the removed one moves up into its index, so selecting the same index
			// selects that row; removing the last row leaves no selection.
			if (row < _tableConditions.getRowCount ())
			{
				_tableConditions.changeSelection (row, 0, false, false);
			}
		}
		else
		{
			super.actionPerformed (e);
		}
	}
}
