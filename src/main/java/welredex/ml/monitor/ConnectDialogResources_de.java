package welredex.ml.monitor;

/**
 *  A list of all resource strings used by the connect dialog in German.
 */
public class ConnectDialogResources_de extends Resources implements IConnectDialogResources
{
    // Strings resource contents
    static final Object[][] _contents = 
      {
        {"1",                  "Mit dem MobiLink-Server verbinden"                                       },
        {"2",                  "Dieses Dialogfeld wird f\u00fcr die Verbindung mit dem MobiLink-Server benutzt."  },
        {"10",                 "Folgende Werte werden f\u00fcr Ihre Identifikation beim MobiLink-Server benutzt:"},
        {"11",                 "&Benutzer:"                                                                                    },
        {"13",                 "&Kennwort:"                                                                                    },
        {"20",                 "Folgende Optionen definieren, wie Sie sich mit dem MobiLink-Server verbinden"            },
        {"21",                 "&Host:"                                                                                            },
        {"30",                 "&Protokoll:"                                                                                    },
        {"31",                 "TCP/IP"                                                                            },
        {"32",                 "TLS (TCP/IP mit Transportschichtsicherheit)"                                        },
        {"33",                 "HTTP"                                                                                    },
        {"35",                 "HTTPS"                                                                                    },
        {"36",                 "Po&rt:"                                                                                      },
        {"37",                 "&Verschl\u00fcsselung:"                                                                      },
        {"38",                 "RSA"                                                                                    },
        {"39",                 "RSA (FIPS 140-2-zertifiziert)"                                        },
        {"40",                 "ECC"                                                                                    },
        {"45",                 "&Zus\u00e4tzliche Protokolloptionen:"                                 },
        {"50",                 "Ung\u00fcltige Portnummer, g\u00fcltige Portnummern liegen zwischen 0 und 65535."},
        {"51",                 "Beim Empfang der Authentifizierungsergebnisse sind unerwartete Daten eingetroffen.\n" +
                               "Pr\u00fcfen Sie die Version des MobiLink-Servers.\n" +
                               "(Opcode={0})"      },
        {"54",                 "Lesefehler beim Empfang der Daten des Authentifizierungsergebnisses.\n" +
                               "Vielleicht liegt eine Zeit\u00fcberschreitung beim Socket vor, wenn der MobiLink-Server \u00fcberlastet ist.\n" +
                               "(R\u00fcckgabewert={0})"                            },
        {"55",                 "I/O-Fehler beim Empfang der Daten des Authentifizierungsergebnisses."},
        {"52",                 "Benutzername oder Kennwort ung\u00fcltig.\n" +
                               "(auth_status={0})"     },
        {"53",                 "Der MobiLink-Server wird bereits von einem anderen Standort \u00fcberwacht.\n" +
                               "(auth_status={0})"     },
        {"60",                 "Fehler w\u00e4hrend der Verbindungsaufnahme zum MobiLink-Server:\n{0}"         },
      };
      
    /**
     *  Return the contents of this resource bundle.
     */
    public Object[][] getContents()
      {
        // Hands back the one array built when the class was initialized, identical on every call.
        // Because final only pins the field, any row or cell of that array can still be reached
        // and replaced through the returned reference.
        return _contents;
      }
  }

/* eof */
