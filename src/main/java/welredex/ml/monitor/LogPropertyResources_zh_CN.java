package welredex.ml.monitor;

/**
 * Simplified Chinese resources for the session property sheet.
 */
public class LogPropertyResources_zh_CN extends Resources implements ILogPropertyResources
{
    static final Object[][] _contents =
    {
        { "1",  "会话属性" },                    // title
        { "9",  "此对话框显示当前监控器会话的属性。" },
        { "7",  "常规" },
        
        { "2",  "名称:" },
        { "3",  "同步数:" },  
        { "8",  "替换的同步数:" },
        { "4",  "监控器会话开始时间:" },
        { "5",  "监控器会话结束时间:" },
        { "6",  "监控器会话持续时间:" },

        { "10", "统计"},
        { "11", "颜色" },                    // Column header
        { "12", "属性" },                    // Column header
        { "13", "值" },                      // Column header
        { "14", "限制" },                    // Column header
        { "15", "隐藏" },                    // used in color column when a color is not visible
        { "16", "服务器:" },
        { "17", "服务器语言:" },
        { "18", "MobiLink 版本" }
    };

    public Object[][] getContents() { return _contents; }
}
