/*
 * Gives the French strings for the same 45 keys as the English synchronization properties table.
 * They cover the dialog's description, title, group names, phase timings and statistics labels.
 */
package welredex.ml.monitor;

public class SyncPropertyResources_fr extends Resources
    implements ISyncPropertyResources {

    /**
     * Upload is rendered as Téléchargement (keys 18 and 19) and download as Transfert (keys 9, 14
     * and 20). Every label puts a space before its colon, as French typography does, and key 40
     * keeps the & ahead of its first letter, as in the other tables.
     */
    static final Object[][] _contents = {
        {"0", "Cette boîte de dialogue affiche les propriétés d'une synchronisation MobiLink." },
        {"1", "Propriétés de synchronisation"},
        {"2", "Général"},
        {"19", "Téléchargement"},
        {"20", "Transfert"},
        {"21", "Synchronisation"},
        {"3", "Heure de début :"},
        {"4", "Heure de fin :"},
        {"5", "Statistiques de synchronisation globales"},
        {"6", "Statistiques des phases de synchronisation"},
        {"7", "Demande de synchronisation :"},
        {"8", "Authentification de l'utilisateur :"},
        {"17", "Début de la synchronisation :"},
        {"18", "Téléchargement :"},
        {"14", "Préparation du transfert :"},
        {"9", "Transfert :"},
        {"10", "Fin de la synchronisation :"},
        {"45", "Synchronisation :"},
        {"11", "Thread de production :"},
        {"12", "Nombre d'erreurs :"},
        {"13", "Nombre d'avertissements :"},
        {"15", "Utilisateur :"},
        {"16", "Version :"},
        {"22", "Lignes insérées :"},
        {"23", "Lignes supprimées :"},
        {"24", "Lignes mises à jour :"},
        {"25", "Insertions conflictuelles :"},
        {"26", "Suppressions conflictuelles :"},
        {"27", "Mises à jour conflictuelles :"},
        {"28", "Insertions ignorées :"},
        {"29", "Suppressions ignorées :"},
        {"30", "Mises à jour ignorées :"},
        {"31", "Nombre total d'octets :"},
        {"32", "Interblocages :"},
        {"33", "Nombre total de lignes :"},
        {"34", "Lignes lues :"},
        {"35", "Lignes à supprimer :"},
        {"36", "Lignes filtrées :"},
        {"37", "Nombre de tables :"},
        {"38", "Tentatives de connexion :"},
        {"39", "Statistiques"},
        {"40", "&Statistiques de :"},
        {"42", "Toutes les tables"},
        {"43", "Terminée :"},
        {"44", "Active :"}
    };

    /**
     * Returns the static array itself, not a copy.
     */
    public Object [][] getContents() {
        return _contents;
    }

}
