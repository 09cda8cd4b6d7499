/*
 * Supplies the connect dialog's English text as a table of 25 pairs, each a numeric string key
 * with the text shown for it. Keys run in bands of ten: 1 and 2 for the title and description, 10
 * to 13 for the user and password labels, 20 to 45 for host, protocol, port, encryption and extra
 * options, and 50 to 60 for error messages, leaving numbers such as 12 and 34 unused. Messages 51
 * to 54 and 60 take one {0} argument, written in the placeholder form of java.text.MessageFormat.
 * The German, French, Japanese and Simplified Chinese bundles list exactly these keys, in this
 * same order, including the run 51, 54, 55, 52, 53.
 */
package welredex.ml.monitor;

/**
 *  A list of all resource strings used by the connect dialog.
 */
public class ConnectDialogResources extends Resources implements IConnectDialogResources
{
    // Strings resource contents
    static final Object[][] _contents = 
      {
        {"1",                  "Connect to MobiLink Server"                    },
        {"2",                  "This dialog is used to connect to a MobiLink Server."  },
        {"10",                 "The following values are used to identify you to the MobiLink server"},
        {"11",                 "&User:"                                        },
        {"13",                 "Pass&word:"                                    },
        {"20",                 "The following options specify how to connect to the MobiLink server"},
        {"21",                 "&Host:"                                        },
        {"30",                 "&Protocol:"                                    },
        {"31",                 "TCP/IP"                                        },
        {"32",                 "TLS (TCP/IP with transport layer security)"    },
        {"33",                 "HTTP"                                          },
        {"35",                 "HTTPS"                                         },
        {"36",                 "Po&rt:"                                        },
        {"37",                 "&Encryption:"                                  },
        {"38",                 "RSA"                                           },
        {"39",                 "RSA (FIPS 140-2 certified)"                    },
        {"40",                 "ECC"                                           },
        {"45",                 "&Additional protocol options:"                 },
        {"50",                 "Invalid port number. Range of valid port numbers is 0 to 65535." },
        {"51",                 "Got unexpected data when receiving authentication result.\n" +
                               "Check version of MobiLink server.\n" +
                               "(opcode={0})"                                  },
        {"54",                 "Read error when receiving authentication result.\n" +
                               "Socket may have timed out if MobiLink server is busy.\n" +
                               "(return value={0})"                            },
        {"55",                 "I/O error when receiving authentication result."},
        {"52",                 "Invalid user name or password.\n" +
                               "(auth_status={0})"                             },
        {"53",                 "The MobiLink server is already being monitored from another location.\n" +
                               "(auth_status={0})"                             },
        {"60",                 "Error while connecting to the MobiLink server:\n{0}" },
      };
      
    /**
     *  Return the contents of this resource bundle.
     */
    public Object[][] getContents()
      {
        // Returns the static array itself on every call, not a copy; final fixes only the field's
        // reference, not the rows inside it. Message 50 gives the bounds 0 to 65535, which cover
        // every value of an unsigned 16-bit port number, since 65535 is 2^16 - 1.
        return _contents;
      }
  }

/* eof */
