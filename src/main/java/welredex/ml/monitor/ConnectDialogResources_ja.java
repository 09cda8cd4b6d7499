package welredex.ml.monitor;

/**
 *  A list of all resource strings used by the connect dialog in Japanese.
 */
public class ConnectDialogResources_ja extends Resources implements IConnectDialogResources
{
    // Strings resource contents
    static final Object[][] _contents = 
      {
        {"1",                  "Mobile Link \u30b5\u30fc\u30d0\u3078\u306e\u63a5\u7d9a"    },
        {"2",                  "\u3053\u306e\u30c0\u30a4\u30a2\u30ed\u30b0\u306f Mobile Link \u30b5\u30fc\u30d0\u3078\u306e\u63a5\u7d9a\u306b\u4f7f\u7528\u3057\u307e\u3059\u3002"  },
        {"10",                 "\u6b21\u306e\u5024\u3092\u4f7f\u7528\u3057\u3066 Mobile Link \u30b5\u30fc\u30d0\u306b\u30e6\u30fc\u30b6\u81ea\u8eab\u3092\u8b58\u5225\u3055\u305b\u307e\u3059\u3002" },
        {"11",                 "\u30e6\u30fc\u30b6(&U) :"                                                         },
        {"13",                 "\u30d1\u30b9\u30ef\u30fc\u30c9(&W) :"                                                         },
        {"20",                 "\u6b21\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3067\u3001Mobile Link \u30b5\u30fc\u30d0\u3078\u306e\u63a5\u7d9a\u65b9\u6cd5\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"   },
        {"21",                 "\u30db\u30b9\u30c8(&H) :"                                                             },
        {"30",                 "\u30d7\u30ed\u30c8\u30b3\u30eb(&P) :"                                                          },
        {"31",                 "TCP/IP"                                                                },
        {"32",                 "TLS (TCP/IP \u3068\u30c8\u30e9\u30f3\u30b9\u30dd\u30fc\u30c8\u30fb\u30ec\u30a4\u30e4\u30fb\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3)"   },
        {"33",                 "HTTP"                                                               },
        {"35",                 "HTTPS"                                                              },
        {"36",                 "\u30dd\u30fc\u30c8(&R) :"                                                              },
        {"37",                 "\u6697\u53f7\u5316(&E) :"                                                              },
        {"38",                 "RSA"                                                        },
        {"39",                 "RSA (FIPS 140-2 \u6e96\u62e0)"                                       },
        {"40",                 "ECC"                                                        },
        {"45",                 "\u8ffd\u52a0\u306e\u30d7\u30ed\u30c8\u30b3\u30eb\u30aa\u30d7\u30b7\u30e7\u30f3(&A) :"                                           },
        {"50",                 "\u30dd\u30fc\u30c8\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059\u3002\u6709\u52b9\u306a\u30dd\u30fc\u30c8\u756a\u53f7\u306e\u7bc4\u56f2\u306f 0 \u301c 65535 \u3067\u3059\u3002" },
        {"51",                 "\u8a8d\u8a3c\u7d50\u679c\u3092\u53d7\u3051\u53d6\u308b\u3068\u304d\u306b\u3001\u4e88\u671f\u3057\u306a\u3044\u30c7\u30fc\u30bf\u3092\u53d6\u5f97\u3057\u307e\u3057\u305f\u3002 \n" +
                               "Mobile Link \u30b5\u30fc\u30d0\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002 \n" +
                               "(opcode={0})"}, 
        {"54",                 "\u8a8d\u8a3c\u7d50\u679c\u3092\u53d7\u3051\u53d6\u308b\u3068\u304d\u306b\u8aad\u307f\u8fbc\u307f\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002 \n" +
                               "Mobile Link \u30b5\u30fc\u30d0\u304c\u30d3\u30b8\u30fc\u306e\u5834\u5408\u306f\u30bd\u30b1\u30c3\u30c8\u304c\u30bf\u30a4\u30e0 \u30a2\u30a6\u30c8\u306b\u306a\u3063\u305f\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002 \n" +
                               "(\u623b\u308a\u5024 ={0})"          },
        {"55",                 "\u8a8d\u8a3c\u7d50\u679c\u3092\u53d7\u3051\u53d6\u308b\u3068\u304d\u306b I/O \u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
        {"52",                 "\u30e6\u30fc\u30b6\u540d\u307e\u305f\u306f\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u7121\u52b9\u3067\u3059\u3002 \n" +
                               "(auth_status={0})"},
        {"53",                 "Mobile Link \u30b5\u30fc\u30d0\u306f\u3001\u3059\u3067\u306b\u5225\u306e\u5834\u6240\u304b\u3089\u30e2\u30cb\u30bf\u3055\u308c\u3066\u3044\u307e\u3059\u3002 \n" +
                               "(auth_status={0})"         },
        {"60",                 "Mobile Link \u30b5\u30fc\u30d0\u3078\u306e\u63a5\u7d9a\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f : \n{0}"        },
      };
      
    /**
     *  Return the contents of this resource bundle.
     */
    public Object[][] getContents()
      {
        // Returns the same static array on every call instead of building a new one, so the table
        // is created only once, when the class is initialized. Because the same array backs every
        // lookup, an edit to any cell would show on every later request for that key.
        return _contents;
      }
  }

/* eof */
