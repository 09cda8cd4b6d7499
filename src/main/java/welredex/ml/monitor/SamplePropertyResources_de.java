package welredex.ml.monitor;

// resources for the sample properties dialog
public class SamplePropertyResources_de extends Resources implements ISamplePropertyResources {

    static final Object[][] _contents = { { "0", "Dieses Dialogfeld zeigt die Eigenschaften eines Beispielintervalls an." },
        { "1", "Beispieleigenschaften" },
        { "2", "Beispiel" },
        { "10", "Bereich" },
        { "11", "Insgesamt" },
        { "3", "Beispiel:" },
        { "4", "Beispiele:" },
        { "7", " bis " },
        { "5", "Startzeit:" },
        { "6", "Endzeit:" },
        { "8", "Intervall" },
        { "9", "&Statistik:" },
        { "12", "Farbe" },
        { "13", "Eigenschaft" },
        { "14", "Wert" },
        { "15", "Limit" },
        { "16", "Ausgeblendet" },
        { "17", "&Berechnen" },
        { "18", "Keine" } };

    public Object[][] getContents() { return _contents; }
}


/* resx ML_ID_START
0
Dieses Dialogfeld zeigt die Eigenschaften eines Beispielintervalls an.

1
Beispieleigenschaften

2
Beispiel

10
Bereich

11
Insgesamt

3
Beispiel:

4
Beispiele:

7
 bis 

5
Startzeit:

6
Endzeit:

8
Intervall

9
&Statistik:

12
Farbe

13
Eigenschaft

14
Wert

15
Limit

16
Ausgeblendet

17
&Berechnen

18
Keine

ML_ID_END */
