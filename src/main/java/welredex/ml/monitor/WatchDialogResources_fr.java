/*
 * Supplies the French text for the watch dialog, the watch editor, their error messages and the
 * built-in watch names, as a table of key and text pairs that getContents hands out. Lookups go by
 * the numeric string keys, which are shared with the other locale tables, so an entry's position
 * in the array carries no meaning.
 */
package welredex.ml.monitor;

/**
 * The French resources for the watch dialog. Includes all of the text found in
 * the dialog.
 * 
 */
public class WatchDialogResources_fr extends Resources implements IWatchDialogResources {
	/**
	 * Each row is {key, text}. WatchManager reads keys "31", "29" and "30" to name the three
	 * watches it builds by default. Because a watch takes its name when it is constructed,
	 * changing those texts renames only watches created afterwards, not ones already held by a
	 * saved manager.
	 */
	static final Object[][] _contents = new Object[][] {
		/*
		 * Watch Dialog
		 */


		
		// WatchDialog label strings

		{ "59", "Cette bo\u00eete de dialogue est utilis\u00e9e pour g\u00e9rer les observations." },
		{ "3", "&Ajouter" },
		{ "4", "&Retirer" },
		{ "33", "Observations disponib&les :" },
		{ "34", "Observations &courantes :" },
		{ "35", "&Nouveau" },
		{ "36", "Modifi&er" },
		{ "37", "&Supprimer" },
		{ "38", "D\u00e9placer vers le ha&ut" },
		{ "39", "D\u00e9placer vers le &bas" },
		{ "40", "A&jouter tout" },
		{ "41", "Retirer t&out" },

		/*
		 * Watch Editor
		 */
		
		
		// WatchDialog label strings

		{ "1", "Modification de l'observation" },
		{ "58", "Cette bo\u00eete de dialogue est utilis\u00e9e pour modifier ou cr\u00e9er une observation." },
		{ "2", "Nouvelle observation" },
		{ "5", "&Propri\u00e9t\u00e9 :" },
		{ "6", "Conditions" },
		{ "7", "Op\u00e9ra&teur :" },
		{ "8", "&Valeur :" },
		{ "9", "est \u00e9gal \u00e0" },
		{ "10", "est diff\u00e9rent de" },
		{ "11", "contient" },
		{ "12", "commence par" },
		{ "13", "finit par" },
		{ "14", "est inf\u00e9rieur \u00e0" },
		{ "15", "est sup\u00e9rieur \u00e0" },
		{ "16", "Propri\u00e9t\u00e9" },
		{ "17", "Op\u00e9rateur" },
		{ "18", "Valeur" },
		{ "19", "&Nom :" },
		{ "24", "Affichage de la synchronisation" },
		{ "25", "Motif du graphiqu&e :" },
		{ "26", "&Couleur de la vue d'ensemble :" },
		
		// Error strings
		{ "42", "L'observation ''{0}'' ne peut pas \u00eatre supprim\u00e9e car elle est incorpor\u00e9e." },
		{ "20", "La valeur de cette propri\u00e9t\u00e9 doit \u00eatre ''{0}'' ou ''{1}''." },
		{ "21", "Une valeur est requise pour cette condition." },
		{ "22", "La valeur ''{0}'' n'est pas un nombre valide." },
		{ "23", "La valeur ''{0}'' n'est pas une date valide." },
		{ "27", "Un nom est requis pour cette observation." },
		{ "28", "Une observation requiert au moins une condition." },
		
		// Watch display strings
		{ "29", "Active" },
		{ "30", "Termin\u00e9e" },
		{ "31", "En \u00e9chec" },
		
		// Manager Strings
		{ "32", "Gestionnaire des observations" }
	};

	/**
	 * Returns the shared static array itself, so anything a caller writes into it changes the text
	 * of every later lookup in this locale.
	 */
	public Object[][] getContents() {
		return _contents;
	}
}
