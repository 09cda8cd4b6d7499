/*
 * Gives French text for the same menu keys as the default table and exposes it through getContents
 * in the same way. The rows keep the default ordering, so each French entry sits at the same
 * position as its English counterpart. A key added to the default table needs a row here too.
 */
package welredex.ml.monitor;

/**
 * Menu translations for the French locale.
 */
public class MenuResources_fr extends Resources implements IMenuResources {

    /**
     * Accented letters such as e-acute, e-grave and a-grave are written as Java Unicode escapes,
     * which the compiler turns into the real characters, so the source stays plain ASCII.
     * Apostrophes, as in d'un, need no escaping inside a Java string literal. Each label keeps one
     * ampersand before its marked letter, often a different letter from the English one: Close is
     * marked on the m of Fermer, and Monitor on the t of Moniteur. Most descriptions use
     * third-person verbs such as Ouvre and Ferme.
     */
    static final Object[][] _contents = {

            {"01", "&Fichier"},
            {"09", "&Ouvrir..."},
            {"10", "Ouvre un fichier"},
            {"02", "Fer&mer"},
            {"03", "Ferme le fichier actif"},
            {"15", "Enregistrer &sous..."},
            {"16", "Enregistre le fichier"},
            {"18", "&Exporter vers une base de donn\u00e9es..."},
            {"19", "Exporte vers une base de donn\u00e9es"},
            {"12", "P&ropri\u00e9t\u00e9s"},
            {"13", "Propri\u00e9t\u00e9s de la session de Moniteur en cours"},
            {"05", "&Quitter"},
            {"29", "Moni&teur"},
            {"30", "&Connexion au serveur MobiLink..."},
            {"31", "Se connecte \u00e0 un serveur MobiLink"},
            {"33", "&D\u00e9connexion du serveur MobiLink"},
            {"34", "Se d\u00e9connecte d'un serveur MobiLink"},
            {"37", "Sus&pension du d\u00e9filement du graphique"},
            {"38", "Suspend le d\u00e9filement automatique du graphique"},
            {"48", "Afficha&ge"},
            {"74", "&Tableau des d\u00e9tails"},
            {"75", "Affiche et masque le tableau des d\u00e9tails"},
            {"68", "vue d'e&nsemble"},
            {"69", "Affiche et masque la vue d'ensemble"},
            {"86", "G&raphique d'utilisation"},
            {"87", "Affiche et masque le graphique d'utilisation"},
            {"52", "Vue &compacte"},
            {"53", "Regroupe les synchronisations dans un graphique sous forme compacte"},
            {"49", "Par &utilisateur"},
            {"50", "Regroupe les synchronisations dans un graphique, par utilisateur"},
            {"58", "&Atteindre..."},
            {"59", "Visualiser un intervalle de temps particulier dans un graphique"},
            {"55", "Pre&mi\u00e8re"},
            {"56", "S\u00e9lectionne la premi\u00e8re synchronisation"},
            {"71", "&Pr\u00e9c\u00e9dente"},
            {"72", "S\u00e9lectionne la synchronisation pr\u00e9c\u00e9dente"},
            {"65", "Sui&vante"},
            {"66", "S\u00e9lectionne la synchronisation suivante"},
            {"61", "&Derni\u00e8re"},
            {"62", "S\u00e9lectionne la derni\u00e8re synchronisation"},
            {"77", "&Zoom avant"},
            {"79", "Zoom avant sur le graphique"},
            {"80", "Z&oom arri\u00e8re"},
            {"82", "Zoom arri\u00e8re sur le graphique"},
            {"83", "Zoom sur la &s\u00e9lection"},
            {"85", "Zoom sur la synchronisation s\u00e9lectionn\u00e9e dans le graphique"},
            {"40", "&Outils"},
            {"42", "&Options..."},
            {"43", "Modifier les options du programme"},
            {"45", "Ges&tionnaire des observations..."},
            {"46", "G\u00e8re les observations de synchronisation"},
            {"21", "&Aide"},
            {"25", "&Rubriques d'aide"},
            {"26", "Rubriques de l'aide en ligne"},
            {"22", "&A propos de"},
            {"23", "Informations concernant le programme"}
    };

    /**
     * Returns the static array itself on every call, so all instances and callers see and share
     * the same French table.
     */
    @Override
    public Object[][] getContents() {
        return _contents;
    }

}
