package welredex.ml.monitor;

/**
 * This class holds the resources for the "Move To" dialog.
 * 
 */
public class MoveToDialogResources_fr extends Resources implements IMoveToDialogResources {

	/**
	 * Return the resource table.
	 */
	@Override
	public Object[][] getContents() {
		return _contents;
	}
	
	static final Object[][] _contents = {
			
			{ "1", "Atteindre"},
					
			// "This dialog is used to change the current view."
			{ "2",
			"Cette bo\u00eete de dialogue permet de modifier la vue en cours."},
			
			// The start date label:  "Start date && time"
			{ "3",
			"&Date et heure de d\u00e9but :"},                

	        // The duration label:  "Chart &range"
			{ "4",
			"Intervalle du &graphique :"},
			
			// "Seconds"
			{ "7",
			"Secondes"},
			
			// "Minutes"
			{ "8",
			"Minutes"},

			// "Hours"
			{ "9",
			"Heures"},

			// "Days"
			{ "10",
			"Jours"},


			{ "11",
			"La valeur ''{0}'' n''est pas reconnue comme date et heure conformes \u00e0 ISO 8601"},

			{ "12",
			"La valeur ''{0}'' n''est pas une dur\u00e9e valide."},


			{ "13",
			"Pour cette session, l''heure de d\u00e9but doit \u00eatre comprise entre {0} et {1}."},

			{ "14",
			"Pour cette session, l''heure de d\u00e9but et la longueur de la session du Moniteur, la gamme de graphiques doit \u00eatre comprise entre {0} et {1} ms."},
	} ;
}


// EOF
