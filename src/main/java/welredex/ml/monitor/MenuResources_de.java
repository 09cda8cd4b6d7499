/*
 * Gives German text for the same menu keys as the default table and exposes it through getContents
 * in the same way. The rows keep the default ordering, so the two files can be compared line by
 * line to see which German text matches which English entry. A key added to the default table
 * needs a row here as well.
 */
package welredex.ml.monitor;

/**
 * Menu translations for the German locale.
 */
public class MenuResources_de extends Resources implements IMenuResources {

    /**
     * Non-ASCII letters such as umlauts and the sharp s are written as Java Unicode escapes, which
     * the compiler turns into the real characters, so the source file stays plain ASCII. As in the
     * default table, an ampersand sits before one letter of each label. The marked letters differ
     * from the English ones: the Tools title becomes Extras with the x marked, and Open has the
     * ampersand after its escaped first letter.
     */
    static final Object[][] _contents = {

            {"01", "&Datei"},
            {"09", "\u00d6&ffnen..."},
            {"10", "Datei \u00f6ffnen"},
            {"02", "&Schlie\u00dfen"},
            {"03", "Aktuelle Datei schlie\u00dfen"},
            {"15", "Speichern &unter..."},
            {"16", "Datei speichern"},
            {"18", "&Export in eine Datenbank..."},
            {"19", "Export in eine Datenbank"},
            {"12", "Ei&genschaften"},
            {"13", "Eigenschaften f\u00fcr die aktuelle Monitorsitzung"},
            {"05", "&Beenden"},
            {"29", "&Monitor"},
            {"30", "Mit MobiLink-Server &verbinden"},
            {"31", "Mit einem MobiLink-Server verbinden"},
            {"33", "Verbindung mit MobiLink-Server &trennen"},
            {"34", "Verbindung mit einem MobiLink-Server trennen"},
            {"37", "&Pause beim Abrollen des Diagramms"},
            {"38", "Pause beim automatischen Abrollen des Diagramms"},
            {"48", "&Ansicht"},
            {"74", "&Detailtabelle"},
            {"75", "Anzeige der Detailtabelle ein- und ausblenden"},
            {"68", "\u00dcber&sicht"},
            {"69", "Anzeige der \u00dcbersicht ein- und ausblenden"},
            {"86", "A&uslastungsdiagramm"},
            {"87", "Auslastungsdiagramm ein-/ausblenden"},
            {"52", "&Kompakte Ansicht"},
            {"53", "Synchronisationen im Diagramm in kompakter Form gruppieren"},
            {"49", "Nach &Benutzer"},
            {"50", "Gruppensynchronisationen im Diagramm nach MobiLink-Synchronisationsbenutzern"},
            {"58", "&Gehe zu..."},
            {"59", "Speziellen Zeitbereich im Diagramm anzeigen"},
            {"55", "&Erste"},
            {"56", "Erste Synchronisation w\u00e4hlen"},
            {"71", "&Vorherige"},
            {"72", "Vorherige Synchronisation w\u00e4hlen"},
            {"65", "&N\u00e4chste"},
            {"66", "N\u00e4chste Synchronisation w\u00e4hlen"},
            {"61", "&Letzte"},
            {"62", "Letzte Synchronisation w\u00e4hlen"},
            {"77", "Ve&rgr\u00f6\u00dfern"},
            {"79", "Diagrammausschnitt vergr\u00f6\u00dfern"},
            {"80", "Verkle&inern"},
            {"82", "Diagrammausschnitt verkleinern"},
            {"83", "Auss&chnitt vergr\u00f6\u00dfern"},
            {"85", "Diagramm auf die markierte Synchronisation vergr\u00f6\u00dfern"},
            {"40", "E&xtras"},
            {"42", "&Optionen..."},
            {"43", "Programmoptionen \u00e4ndern"},
            {"45", "\u00dc&berwachungsmanager..."},
            {"46", "Synchronisations\u00fcberwachung verwalten"},
            {"21", "&Hilfe"},
            {"25", "&Hilfethemen"},
            {"26", "Themen in der Online-Hilfe"},
            {"22", "&Info \u00fcber"},
            {"23", "Informationen \u00fcber das Programm"}
    };

    /**
     * Hands back the shared static array directly, so writing to an element of the result would
     * change the German text for every user of this class.
     */
    @Override
    public Object[][] getContents() {
        return _contents;
    }

}
