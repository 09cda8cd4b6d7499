/*
 * Gives the German strings for the same 45 keys as the English synchronization properties table,
 * returned in the same form through getContents.
 */
package welredex.ml.monitor;

public class SyncPropertyResources_de extends Resources
    implements ISyncPropertyResources {

    /**
     * Each key carries the German form of the English text under that key. Upload and Download
     * remain as loanwords, and key 45 becomes "Synchronisation:", which matches the group name
     * under key 21 apart from the colon. The labels keep the trailing colon of the English ones,
     * and key 40 keeps its & before the first letter.
     */
    static final Object[][] _contents = {
        {"0", "Dieses Dialogfeld zeigt die Eigenschaften einer MobiLink-Synchronisation an." },
        {"1", "Synchronisationseigenschaften"},
        {"2", "Allgemein"},
        {"19", "Upload"},
        {"20", "Download"},
        {"21", "Synchronisation"},
        {"3", "Startzeit:"},
        {"4", "Endzeit:"},
        {"5", "Gesamt-Synchronisationsstatistiken"},
        {"6", "Statistik der Synchronisationsphasen"},
        {"7", "Synchonrisationsanforderung:"},
        {"8", "Benutzer authentifizieren:"},
        {"17", "Synchronisationsbeginn:"},
        {"18", "Upload:"},
        {"14", "Download vorbereiten:"},
        {"9", "Download:"},
        {"10", "Synchronisationsende:"},
        {"45", "Synchronisation:"},
        {"11", "Worker-Thread:"},
        {"12", "Anzahl der Fehler:"},
        {"13", "Anzahl der Warnungen:"},
        {"15", "Benutzer:"},
        {"16", "Version:"},
        {"22", "Eingefügte Zeilen:"},
        {"23", "Gelöschte Zeilen:"},
        {"24", "Aktualisierte Zeilen:"},
        {"25", "Konflikte beim Einfügen:"},
        {"26", "Konflikte beim Löschen:"},
        {"27", "Konflikte beim Aktualisieren:"},
        {"28", "Ignorierte Einfügungen:"},
        {"29", "Ignorierte Löschungen:"},
        {"30", "Ignorierte Aktualisierungen:"},
        {"31", "Byte insgesamt:"},
        {"32", "Deadlocks:"},
        {"33", "Zeilen insgesamt:"},
        {"34", "Abgerufene Zeilen:"},
        {"35", "Zeilen zum Löschen:"},
        {"36", "Gefilterte Zeilen:"},
        {"37", "Anzahl von Tabellen:"},
        {"38", "Verbindungsneuversuche:"},
        {"39", "Statistiken"},
        {"40", "&Statistiken für:"},
        {"42", "Alle Tabellen"},
        {"43", "Abgeschlossen:"},
        {"44", "Aktiv:"}
    };

    /**
     * Like the English table, this hands back the static array itself, so a caller's edits persist
     * in it.
     */
    public Object [][] getContents() {
        return _contents;
    }

}
