package welredex.ml.monitor;

/**
 *  A list of all resource strings used by the connect dialog in French.
 */
public class ConnectDialogResources_fr extends Resources implements IConnectDialogResources
{
    // Strings resource contents
    static final Object[][] _contents = 
      {
        {"1",                  "Connexion \u00e0 un serveur MobiLink"                            },
        {"2",                  "Cette bo\u00eete de dialogue permet de se connecter \u00e0 un serveur MobiLink."           },
        {"10",                 "Les valeurs ci-dessous sont utilis\u00e9es pour vous identifier aupr\u00e8s du serveur MobiLink"  },
        {"11",                 "&Utilisateur :"                                                            },
        {"13",                 "&Mot de passe :"                                                            },
        {"20",                 "Les options ci-dessous d\u00e9finissent le mode de connexion au serveur MobiLink"  },
        {"21",                 "&H\u00f4te :"                                                               },
        {"30",                 "&Protocole :"                                                        },
        {"31",                 "TCP/IP"                                                                },
        {"32",                 "TLS (TCP/IP avec s\u00e9curit\u00e9 de la couche de transport)"            },
        {"33",                 "HTTP"                                                               },
        {"35",                 "HTTPS"                                                              },
        {"36",                 "Po&rt :"                                                              },
        {"37",                 "Cryptag&e :"                                                              },
        {"38",                 "RSA"                                                        },
        {"39",                 "RSA (certifi\u00e9 FIPS 140-2)"                                       },
        {"40",                 "ECC"                                                        },
        {"45",                 "&Autres options de protocole :"                                           },
        {"50",                 "Num\u00e9ro de port incorrect. La plage de ports valide est comprise entre 0 et 65535." },
        {"51",                 "R\u00e9sultat d''authentification inattendu.\nVeuillez v\u00e9rifier la version du serveur MobiLink.\n(opcode={0})"},
        {"54",                 "Une erreur est survenue lors de la lecture du r\u00e9sultat d''authentification.\nLe socket a peut-\u00eatre d\u00e9clench\u00e9 une temporisation si le serveur MobiLink \u00e9tait occup\u00e9.\n(valeur renvoy\u00e9e={0})"},
        {"55",                 "Une erreur d'E/S est survenue lors de la r\u00e9ception du r\u00e9sultat d'authentification."},
        {"52",                 "Nom ou mot de passe utilisateur incorrect.\n(\u00e9tat_auth={0})"},
        {"53",                 "Le serveur MobiLink est d\u00e9j\u00e0 en cours de surveillance \u00e0 partir d''un autre emplacement.\n(\u00e9tat_auth={0})"},
        {"60",                 "Une erreur est survenue lors de la connexion au serveur MobiLink :\n{0}"        },
        };
      
    /**
     *  Return the contents of this resource bundle.
     */
    public Object[][] getContents()
      {
        // Returns the live table that is declared above. Nothing here filters, sorts or rebuilds
        // it, so changing a message means editing the array literal itself.
        return _contents;
      }
  }

/* eof */
