package welredex.ml.monitor;

/**
 * German resources for the session property sheet.
 */
public class LogPropertyResources_de extends Resources implements ILogPropertyResources
{
    static final Object[][] _contents =
    {
        { "1",  "Sitzungseigenschaften" },      // title
        { "9",  "Dieses Dialogfeld zeigt Eigenschaften der aktuellen Monitor-Sitzung an."},
        { "7",  "Allgemein" },
        
        { "2",  "Name:" },
        { "3",  "Anzahl von Synchronisationen:" },  
        { "8",  "Ersetzte Synchronisationen:" },
        { "4",  "Beginn der Monitor-Sitzung:" },
        { "5",  "Ende der Monitor-Sitzung:" },
        { "6",  "Dauer der Monitor-Sitzung:" },

        { "10", "Statistiken"},
        { "11", "Farbe" },                      // Column header
        { "12", "Eigenschaft" },                // Column header
        { "13", "Wert" },                       // Column header
        { "14", "Limit" },                      // Column header
        { "15", "Ausgeblendet" },               // used in color column when a color is not visible
        { "16", "Server:" },
        { "17", "Serversprache:" },
        { "18", "MobiLink-Version" }
    };

    public Object[][] getContents() { return _contents; }
}
