/*
 * Supplies German text for the watch dialogs under the same 44 keys, in the same order, as the
 * English table, so any key the dialogs look up resolves in either language. getContents returns
 * the table in the same way.
 */
package welredex.ml.monitor;

/**
 * German language resources for the watch dialogs.
 */

public class WatchDialogResources_de
extends Resources
implements IWatchDialogResources
{

	/**
	 * Umlauts and ß are written as Unicode escapes, which keeps the source ASCII. Placeholders and
	 * doubled quotes follow the English patterns, so getFormattedString fills both tables alike.
	 */
	static final Object[][] _contents =
	{

		{"59", "Dieses Dialogfeld wird benutzt, um \u00dcberwachungen zu steuern."}
		,
		{"3", "&Hinzuf\u00fcgen"}
		,
		{"4", "&Entfernen"}
		,
		{"33", "&Verf\u00fcgbare \u00dcberwachungen:"}
		,
		{"34", "&Laufende \u00dcberwachungen:"}
		,
		{"35", "&Neu"}
		,
		{"36", "&Bearbeiten"}
		,
		{"37", "&L\u00f6schen"}
		,
		{"38", "&Aufw\u00e4rts"}
		,
		{"39", "A&bw\u00e4rts"}
		,
		{"40", "Alle &hinzuf\u00fcgen"}
		,
		{"41", "Alle e&ntfernen"}
		,
		{"1", "\u00dcberwachung bearbeiten"}
		,
		{"58", "Dieses Dialogfeld wird benutzt, um eine \u00dcberwachung zu erstellen oder zu bearbeiten."}
		,
		{"2", "Neue \u00dcberwachung"}
		,
		{"5", "Ei&genschaft:"}
		,
		{"6", "Bedingungen"}
		,
		{"7", "Opera&tor:"}
		,
		{"8", "&Wert:"}
		,
		{"9", "ist gleich"}
		,
		{"10", "ist nicht gleich"}
		,
		{"11", "enth\u00e4lt"}
		,
		{"12", "beginnt mit"}
		,
		{"13", "endet mit"}
		,
		{"14", "ist kleiner als"}
		,
		{"15", "ist gr\u00f6\u00dfer als"}
		,
		{"16", "Eigenschaft"}
		,
		{"17", "Operator"}
		,
		{"18", "Wert"}
		,
		{"19", "&Name:"}
		,
		{"24", "Synchronisationsanzeige"}
		,
		{"25", "Diagra&mmmuster:"}
		,
		{"26", "Fa&rbe in der \u00dcbersicht:"}
		,
		{"42", "Die \u00dcberwachung ''{0}'' kann nicht gel\u00f6scht werden, weil sie systemintegriert ist."}
		,
		{"20", "Der Wert f\u00fcr diese Eigenschaft muss ''{0}'' oder ''{1}'' sein."}
		,
		{"21", "Ein Wert ist f\u00fcr diese Bedingung erforderlich."}
		,
		{"22", "Der Wert ''{0}'' ist keine g\u00fcltige Zahl."}
		,
		{"23", "Der Wert ''{0}'' ist kein g\u00fcltiges Datum."}
		,
		{"27", "Ein Name ist f\u00fcr diese \u00dcberwachung erforderlich."}
		,
		{"28", "Eine \u00dcberwachung ben\u00f6tigt mindestens eine Bedingung."}
		,
		{"29", "Aktiv"}
		,
		{"30", "Abgeschlossen"}
		,
		{"31", "Fehlgeschlagen"}
		,
		{"32", "\u00dcberwachungsmanager"}
		

	};

	/**
	 * Returns the shared static table itself, not a copy.
	 */
	public Object [][] getContents ()
	{

		return _contents;
	}
}
