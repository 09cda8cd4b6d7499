package welredex.ml.monitor;

// resources for the sample properties dialog
public class SamplePropertyResources_fr extends Resources implements ISamplePropertyResources {

    static final Object[][] _contents = { { "0", "Cette boîte de dialogue affiche les propriétés d'un intervalle d'analyse." },
        { "1", "Propriétés de l'analyse" },
        { "2", "Exemple" },
        { "10", "Intervalle" },
        { "11", "Global" },
        { "3", "Analyse :" },
        { "4", "Analyses :" },
        { "7", " à " },
        { "5", "Heure de début :" },
        { "6", "Heure de fin :" },
        { "8", "Intervalle" },
        { "9", "&Statistiques :" },
        { "12", "Couleur" },
        { "13", "Propriété" },
        { "14", "Valeur" },
        { "15", "Limite" },
        { "16", "Masqué" },
        { "17", "&Calculer" },
        { "18", "aucune" } };

    public Object[][] getContents() { return _contents; }
}


/* resx ML_ID_START
0
Cette boîte de dialogue affiche les propriétés d'un intervalle d'analyse.

1
Propriétés de l'analyse

2
Exemple

10
Intervalle

11
Global

3
Analyse :

4
Analyses :

7
 à 

5
Heure de début :

6
Heure de fin :

8
Intervalle

9
&Statistiques :

12
Couleur

13
Propriété

14
Valeur

15
Limite

16
Masqué

17
&Calculer

18
aucune

ML_ID_END */
