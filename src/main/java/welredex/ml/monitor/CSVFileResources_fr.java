package welredex.ml.monitor;

public class CSVFileResources_fr extends Resources implements ICSVFileResources {

    static final Object _contents[][] = {
        {"1","synchro"}, // col 0
        {"2","active"}, // col 1
        {"3","terminée"}, // col 2
        {"4","utilisateur"}, // col 3
        {"5","version"}, // col 4
        {"6","heure_début"}, // col 5
        {"7","durée"}, // col 6
        {"8","demande_synchro"}, // col 7
        {"9","authentification_utilisateur"}, // col 8
        {"10","début_synchro"}, // col 9
        {"11","téléchargement"}, // col 10
        {"12","préparation_transfert"}, // col 11
        {"13","transfert"}, // col 12
        {"14","fin_synchro"}, // col 13
        {"15","avertissements_téléchargement"}, // col 14
        {"16","erreurs_téléchargement"}, // col 15
        {"17","lignes_insérées_téléchargement"}, // col 16
        {"18","lignes_supprimées_téléchargement"}, // col 17
        {"19","lignes_mises_à_jour_téléchargement"}, // col 18
        {"20","insertions_conflictuelles"}, //col 19
        {"21","suppressions_conflictuelles"}, //col 20
        {"22","mises_à_jour_conflictuelles"}, //col 21
        {"23","insertions_ignorées"}, //col 22
        {"24","suppressions_ignorées"}, //col 23
        {"25","mises_à_jour_ignorées"}, //col 24
        {"26","octets_téléchargement"}, //col 25
        {"27","interblocages_téléchargement"}, //col 26
        {"28","avertissements_transfert"}, //col 27
        {"29","erreurs_transfert"}, //col 28
        {"30","lignes_lues_transfert"}, //col 29
        {"31","lignes_supprimées_transfert"}, //col 30
        {"32","lignes_filtrées_transfert"}, //col 31
        {"33","octets_transfert"}, //col 32
        {"34","avertissements_synchro"}, //col 33
        {"35","erreurs_synchro"}, //col 34
        {"36","interblocages_synchro"}, //col 35
        {"37","tables_synchro"}, //col 36
        {"38","tentatives_connexions"}, //col 37
        {"39","heure_exportation"}, //col 38
        {"40","nom_table"}, //col 39
     };

    public Object[][] getContents() 
	{
		return _contents;
	}
}
