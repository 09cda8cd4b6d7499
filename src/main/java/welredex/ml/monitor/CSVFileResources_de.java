package welredex.ml.monitor;

public class CSVFileResources_de extends Resources implements ICSVFileResources {

    static final Object _contents[][] = {
        {"1","Synchronisation"}, // col 0
        {"2","Aktiv"}, // col 1
        {"3","Abgeschlossen"}, // col 2
        {"4","Benutzer"}, // col 3
        {"5","Version"}, // col 4
        {"6","Startzeit"}, // col 5
        {"7","Dauer"}, // col 6
        {"8","Synch_Anforderung"}, // col 7
        {"9","Authentifizierung_Benutzer"}, // col 8
        {"10","Synch_Beginn"}, // col 9
        {"11","Upload"}, // col 10
        {"12","Download_Vorbereitung"}, // col 11
        {"13","Download"}, // col 12
        {"14","Synch_Ende"}, // col 13
        {"15","Upload_Warnungen"}, // col 14
        {"16","Upload_Fehler"}, // col 15
        {"17","Upload_Einfügezeilen"}, // col 16
        {"18","Upload_Löschzeilen"}, // col 17
        {"19","Upload_Aktualisierungszeilen"}, // col 18
        {"20","Konflikt_Einfügungen"}, // col 19
        {"21","Konflikt_Löschungen"}, // col 20
        {"22","Konflikt_Updates"}, // col 21
        {"23","Ignorierte_Einfügungen"}, // col 22
        {"24","Ignorierte_Löschungen"}, // col 23
        {"25","Ignorierte_Updates"}, // col 24
        {"26","Upload_Byte"}, // col 25
        {"27","Upload_Deadlocks"}, // col 26
        {"28","Download_Warnungen"}, // col 27
        {"29","Download_Fehler"}, // col 28
        {"30","Download_Abrufzeilen"}, // col 29
        {"31","Download_Löschzeilen"}, // col 30
        {"32","Download_Filterzeilen"}, // col 31
        {"33","Download_Byte"}, // col 32
        {"34","Synch_Warnungen"}, // col 33
        {"35","Synch_Fehler"}, // col 34
        {"36","Synch_Deadlocks"}, // col 35
        {"37","Synch_Tabellen"}, // col 36
        {"38","Verbindungsneuversuche"}, // col 37
        {"39","Exportzeit"}, // col 38
        {"40","Tabellenname"}, // col 39
     };

    public Object[][] getContents() 
	{
		return _contents;
	}
}
