/*
 * Supplies the French text for the options dialog as one fixed table of key and value pairs, which
 * getContents hands whole to the Resources code this class extends. The table covers the graph
 * appearance and colors, the overview, general recording settings and table column groups. It
 * holds their labels, unit suffixes, tooltips and validation messages with numeric placeholders.
 * Nothing changes after the class loads, and every instance returns the same static array.
 */
package welredex.ml.monitor;

/**
 * Resource strings for the options dialog (French).
 */
public class OptionsResources_fr extends Resources implements IOptionsResources
{
    /**
     * Each row pairs a numeric key string with its French text, and each key appears once. Keys
     * are out of numeric order and have gaps, so a new entry needs a key not yet used rather than
     * the previous row's number plus one. Some entries work as sets: a label, its unit suffix and
     * its range message (12, 14 and 24 for the minimum bar height; 15, 17 and 25 for the gap
     * percentage). Likewise, the tooltips 107, 109, 111 and 113 name Alt+D, Alt+R, Alt+U and
     * Alt+O, which must match the single letters stored under 108, 110, 112 and 114.
     */
    static final Object[][] _contents =
        {
            { "1"   , "Options"                                                  },
            { "2"   , "Préférences"                                              },
            { "100" , "Cette boîte de dialogue permet de modifier les options globales."},
            { "3"   , "Apparence du graphique"                                   },
            { "12"  , "Hauteur &minimale des barres de synchronisation :"        },
            { "14"  , "pixels"                                        },
            { "24"  , "La hauteur doit être comprise entre {0} et {1}."          },
            { "15"  , "&Discontinuité verticale entre les barres de synchronisation :"},
            { "17"  , "%"                                                        },
            { "25"  , "Le pourcentage de discontinuité doit être compris entre {0} et {1}."},
            { "18"  , "Afficher la règle hori&zontale du graphique"              },
            { "19"  , "Afficher la règle &verticale du graphique"                },
            { "73"  , "Faire défiler le graphique automatiquement une foi&s connecté"},
            { "77"  , "secondes"                                                 },
            { "78"  , "Le délai doit être supérieur ou égal à {0}."               },
            { "22"  , "Couleurs du graphique"                                    },
            { "4"   , "Demande de s&ynchronisation :"                            },
            { "5"   , "Au&thentification de l'utilisateur :"                     },
            { "67"  , "Dé&but de la synchronisation :"                           },
            { "68"  , "Téléchar&gement :"                                        },
            { "69"  , "P&réparation du transfert :"                              },
            { "6"   , "Trans&fert :"                                             },
            { "7"   , "Fin d&e la synchronisation :"                             },
            { "48"  , "Arrière-plan du graphi&que :"                             },
            { "50"  , "Contour de la &synchronisation sélectionnée :"            },
            { "52"  , "Contour de &la synchronisation :"                         },
            { "26"  , "Vue d'ensemble"                                           },
            { "29"  , "&Maintenir la fenêtre de la vue d'ensemble ancrée à la fenêtre principale"},
            { "31"  , "Couleurs des observations incorporées (également dans le Gestionnaire des observations)"},
            { "32"  , "Synchronisations ac&tives :"                              },
            { "34"  , "&Synchronisations terminées :"                            },
            { "36"  , "Synchronisations en éc&hec :"                            },
            { "38"  , "Contour de &la zone du graphique :"                       },
            { "27"  , "Arrière-&plan de la vue d'ensemble :"                     },
            { "79"  , "Général"                                                  },
            { "23"  , "La valeur ''{0}'' n''est pas un nombre entier valide ou est en dehors de la plage de valeurs."},
            { "94"  , "Le nombre max. de synchronisations doit être supérieur ou égal à {0}."},
            { "80"  , "Nombre &max. de synchronisations :"                       },
            { "82"  , "Enregi&strer automatiquement une fois connecté au serveur MobiLink"},
            { "84"  , "&Fichier de résultat (écrasé à chaque connexion) :"        },
            { "87" , "&Parcourir..."                                              },
            { "89"  , "&Enregistrer toutes les"                                  },
            { "92"  , "&Remplacer les anciennes synchronisations par les nouvelles"},
            { "95" , "In&vite de connexion au démarrage"                         },
            { "133" , "La durée d''analyse maximale doit être d''au moins {0} secondes."},
            { "134" , "&Durée d'analyse maximale :"                              },
            { "101" , "Tableau"								  },
            { "102" , "Colonnes &masquées :"				  },
            { "104" , "Colonnes &visibles :"				  },
            { "106" , "Vous devez disposer d'au moins une colonne visible."	},
            { "107" , "Ajouter la colonne sélectionnée à la liste visible (Alt+D)"},
            { "108" , "D"                                                        },
            { "109" , "Retirer la colonne sélectionnée de la liste visible (Alt+R)"},
            { "110" , "R"                                                        },
            { "111" , "Déplacer la colonne sélectionnée vers le haut (Alt+U)"	},
            { "112" , "U"                                                        },
            { "113" , "Déplacer la colonne sélectionnée vers le bas (Alt+O)"		},
            { "114" , "O"                                                        },
            { "115" , "Réinitialis&er"                                                        },
            { "128" , "Graphique"                                                },
            { "120" , "Statistiques d'&utilisation :"                            },
            { "122" , "Arrière-plan du &graphique :"	                         },
            { "130" , "Bordure de &sélection :"	                                 },
            { "131" , "Quad&rillage :"	                                         },
            { "124" , "Afficher"								                 },
            { "125" , "Propriété"								                 },
            { "126" , "Couleur"								                 	 },
            { "127" , "Echelle"								                 	 },
            { "129" , "Utiliser l'a&nticrénelage pour lisser le graphique"       },
            { "132" , "Auto"								 }
        };  //  _contents

    /**
     * Values containing {0} or {1} use java.text.MessageFormat pattern syntax and are filled with
     * arguments when shown. In that syntax a lone apostrophe opens a quoted run, so entries 23 and
     * 133 write each apostrophe as two to print one. For example, entry 133 formatted with 30
     * reads as d'au moins 30 secondes, and entry 78 formatted with 5 ends with supérieur ou égal à
     * 5.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy, so a caller that changed a row would alter
        // the text seen by every instance of this class.
        return _contents;
    }
}
