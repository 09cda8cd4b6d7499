package welredex.ml.monitor;

/**
 * This class holds the resources for the "Move To" dialog.
 * 
 */
public class MoveToDialogResources_de extends Resources implements IMoveToDialogResources {

	/**
	 * Return the resource table.
	 */
	@Override
	public Object[][] getContents() {
		return _contents;
	}
	
	static final Object[][] _contents = {
			
			{ "1", "Gehe zu"},
					
			// "This dialog is used to change the current view."
			{ "2",
			"Dieses Dialogfeld wird verwendet, um die aktuelle Ansicht zu \u00e4ndern."},
			
			// The start date label:  "Start date && time"
			{ "3",
			"&Startdatum und Startzeit:"},                

	        // The duration label:  "Chart &range"
			{ "4",
			"Dia&grammbereich:"},
			
			// "Seconds"
			{ "7",
			"Sekunden"},
			
			// "Minutes"
			{ "8",
			"Minuten"},

			// "Hours"
			{ "9",
			"Stunden"},

			// "Days"
			{ "10",
			"Tage"},


			{ "11",
			"Der Wert ''{0}'' wird nicht als Datums- und Zeitangabe nach ISO erkannt."},

			{ "12",
			"Der Wert ''{0}'' ist keine g\u00fcltige Angabe zur Dauer."},


			{ "13",
			"F\u00fcr diese Sitzung muss die Startzeit zwischen {0} und {1} liegen."},

			{ "14",
			"F\u00fcr diese Sitzung, die Startzeit und die Monitorbreite muss der Diagrammbereich zwischen {0} und {1} ms liegen."},
	} ;
}


// EOF
