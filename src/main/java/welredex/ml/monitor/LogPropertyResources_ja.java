package welredex.ml.monitor;

/**
 * Japanese resources for the session property sheet.
 */
public class LogPropertyResources_ja extends Resources implements ILogPropertyResources
{
    static final Object[][] _contents =
    {
        { "1",  "セッション・プロパティ" },    // title
        { "9",  "このダイアログは、現在のモニタ・セッションのプロパティを表示します。" },
        { "7",  "一般" },
        
        { "2",  "名前 :" },
        { "3",  "同期の数 :" },  
        { "8",  "置換された同期 :" },
        { "4",  "モニタ・セッションの開始時刻 :" },
        { "5",  "モニタ・セッションの終了時刻 :" },
        { "6",  "モニタ・セッションの期間 :" },

        { "10", "統計情報"},
        { "11", "色" },                      // Column header
        { "12", "プロパティ" },              // Column header
        { "13", "値" },                      // Column header
        { "14", "制限" },                    // Column header
        { "15", "非表示" },                  // used in color column when a color is not visible
        { "16", "サーバ :" },
        { "17", "サーバの言語 :" },
        { "18", "Mobile Link バージョン" }
    };

    public Object[][] getContents() { return _contents; }
}
