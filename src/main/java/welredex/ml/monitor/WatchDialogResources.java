/*
 * Supplies the English text for the watch dialogs as a table of key and message pairs that
 * getContents returns. WatchDialog and its table model look messages up by these numeric string
 * keys; for example, key 9 gives the first operator entry.
 */
package welredex.ml.monitor;

/**
 * English language resources for the watch dialogs.
 */
public class WatchDialogResources
	extends Resources
	implements IWatchDialogResources
{

	/**
	 * Entry order does not matter. Messages holding {0} and {1} are patterns filled in by
	 * getFormattedString, with '' standing for one quote.
	 */
	static final Object[][] _contents =
	{
		{"59","This dialog is used to manage watches."},
		{"3", "&Add"},
		{"4", "&Remove"},
		{"33", "Ava&ilable watches:"},
		{"34", "&Current watches:"},
		{"35", "&New"},
		{"36", "&Edit"},
		{"37", "&Delete"},
		{"38", "Move &Up"},
		{"39", "&Move Down"},
		{"40", "Add A&ll"},
		{"41", "Remo&ve All"},
		{"1", "Edit Watch"},
		{"58","This dialog is used to edit or create a watch."},
		{"2", "New Watch"},
		{"5", "&Property:"},
		{"6", "Conditions"},
		{"7", "Opera&tor:"},
		{"8", "&Value:"},
		{"9", "is equal to"},
		{"10", "is not equal to"},
		{"11", "contains"},
		{"12", "starts with"},
		{"13", "ends with"},
		{"14", "is less than"},
		{"15", "is greater than"},
		{"16", "Property"},
		{"17", "Operator"},
		{"18", "Value"},
		{"19", "&Name:"},
		{"24", "Synchronization display"},
		{"25", "Chart patt&ern:"},
		{"26", "Overv&iew color:"},
		{"42", "The watch ''{0}'' cannot be deleted because it is built in."},
		{"20", "The value for this property must be either ''{0}'' or ''{1}''."},
		{"21", "A value is required for this condition."},
		{"22", "The value ''{0}'' is not a valid number."},
		{"23", "The value ''{0}'' is not a valid date."},
		{"27", "A name is required for this watch."},
		{"28", "A watch requires at least one condition."},
		{"29", "Active"},
		{"30", "Completed"},
		{"31", "Failed"},
		{"32", "Watch Manager"}
		
	};

	/**
	 * Returns the shared static table itself, not a copy.
	 */
	public Object [][] getContents ()
	{

		return _contents;
	}
}
