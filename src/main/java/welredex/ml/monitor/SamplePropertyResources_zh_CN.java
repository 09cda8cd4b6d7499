package welredex.ml.monitor;

// resources for the sample properties dialog
public class SamplePropertyResources_zh_CN extends Resources implements ISamplePropertyResources {

    static final Object[][] _contents = { { "0", "此对话框显示示例间隔的属性。" },
        { "1", "示例属性" },
        { "2", "示例" },
        { "10", "范围" },
        { "11", "总体" },
        { "3", "示例:" },
        { "4", "示例:" },
        { "7", " 到 " },
        { "5", "开始时间:" },
        { "6", "结束时间:" },
        { "8", "间隔" },
        { "9", "统计(&S):" },
        { "12", "颜色" },
        { "13", "属性" },
        { "14", "值" },
        { "15", "限制" },
        { "16", "隐藏" },
        { "17", "计算(&C)" },
        { "18", "无" } };

    public Object[][] getContents() { return _contents; }
}


/* resx ML_ID_START
0
此对话框显示示例间隔的属性。

1
示例属性

2
示例

10
范围

11
总体

3
示例:

4
示例:

7
 到 

5
开始时间:

6
结束时间:

8
间隔

9
统计(&S):

12
颜色

13
属性

14
值

15
限制

16
隐藏

17
计算(&C)

18
无

ML_ID_END */
