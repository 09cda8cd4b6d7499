package welredex.ml.monitor;

/**
 * French resources for the session property sheet.
 */
public class LogPropertyResources_fr extends Resources implements ILogPropertyResources
{
    static final Object[][] _contents =
    {
        { "1",  "Propriétés de la session" },   // title
        { "9",  "Cette boîte de dialogue affiche les propriétés de la session courante du Moniteur." },
        { "7",  "Général" },
        
        { "2",  "Nom :" },
        { "3",  "Nombre de synchronisations :" },  
        { "8",  "Synchronisations remplacées :" },
        { "4",  "Début de la session du Moniteur :" },
        { "5",  "Fin de la session du Moniteur :" },
        { "6",  "Durée de la session du Moniteur :" },

        { "10", "Statistiques"},
        { "11", "Couleur" },                   // Column header
        { "12", "Propriété" },                 // Column header
        { "13", "Valeur" },                    // Column header
        { "14", "Limite" },                    // Column header
        { "15", "Masqué" },                    // used in color column when a color is not visible
        { "16", "Serveur :" },
        { "17", "Langage du serveur :" },
        { "18", "Version MobiLink" }
    };

    public Object[][] getContents() { return _contents; }
}
