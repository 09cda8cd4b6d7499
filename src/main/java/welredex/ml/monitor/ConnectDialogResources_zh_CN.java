package welredex.ml.monitor;

/**
 *  A list of all resource strings used by the connect dialog in Simplified Chinese.
 */
public class ConnectDialogResources_zh_CN extends Resources implements IConnectDialogResources
{
    // Strings resource contents
    static final Object[][] _contents = 
      {
        {"1",                  "连接到 MobiLink 服务器"},
        {"2",                  "使用此对话框连接到 MobiLink 服务器。"},
        {"10",                 "以下各值用于向 MobiLink 服务器标识您的身份"},
        {"11",                 "用户(&U):"},
        {"13",                 "口令(&W):"},
        {"20",                 "以下选项指定如何连接到 MobiLink 服务器"},
        {"21",                 "主机(&H):"},
        {"30",                 "协议(&P):"},
        {"31",                 "TCP/IP"},
        {"32",                 "TLS（具有传送层安全性的 TCP/IP）"},
        {"33",                 "HTTP"},
        {"35",                 "HTTPS"},
        {"36",                 "端口(&R):"},
        {"37",                 "加密(&E):"},
        {"38",                 "RSA"},
        {"39",                 "RSA（经 FIPS 140-2 认证的）"},
        {"40",                 "ECC"},
        {"45",                 "其它协议选项(&A):"},
        {"50",                 "无效端口号。有效端口号范围是 0 到 65535。"},
        {"51",                 "在接收验证结果时得到意外数据。\n" +
                               "请检查 MobiLink 服务器的版本。\n" +
                               "(opcode={0})"},
        {"54",                 "在接收验证结果时出现读取错误。\n" +
                               "如果 MobiLink 服务器正忙，则套接字可能已超时。\n" +
                               "（返回值={0}）"},
        {"55",                 "在接收验证结果时出现 I/O 错误。"},
        {"52",                 "无效的用户名或口令。\n" +
                               "(auth_status={0})"},
        {"53",                 "已从其它位置监视 MobiLink 服务器。\n" +
                               "(auth_status={0})"},
        {"60",                 "连接 MobiLink 服务器时出现错误:\n{0}"},
      };
      
    /**
     *  Return the contents of this resource bundle.
     */
    public Object[][] getContents()
      {
        // Returns the static table as it stands, with no copying or work done per call, so one
        // array backs every lookup.
        return _contents;
      }
  }

/* eof */
