package welredex.ml.monitor;

// resources for the sample properties dialog
public class SamplePropertyResources_ja extends Resources implements ISamplePropertyResources {

    static final Object[][] _contents = { { "0", "このダイアログは、サンプル間隔のプロパティを表示します。" },
        { "1", "サンプル・プロパティ" },
        { "2", "サンプル" },
        { "10", "範囲" },
        { "11", "全体" },
        { "3", "サンプル :" },
        { "4", "サンプル :" },
        { "7", " から " },
        { "5", "開始時刻 :" },
        { "6", "終了時刻 :" },
        { "8", "間隔" },
        { "9", "統計情報(&S) :" },
        { "12", "色" },
        { "13", "プロパティ" },
        { "14", "値" },
        { "15", "制限" },
        { "16", "非表示" },
        { "17", "計算(&C)" },
        { "18", "なし" } };

    public Object[][] getContents() { return _contents; }
}


/* resx ML_ID_START
0
このダイアログは、サンプル間隔のプロパティを表示します。

1
サンプル・プロパティ

2
サンプル

10
範囲

11
全体

3
サンプル :

4
サンプル :

7
 から 

5
開始時刻 :

6
終了時刻 :

8
間隔

9
統計情報(&S) :

12
色

13
プロパティ

14
値

15
制限

16
非表示

17
計算(&C)

18
なし

ML_ID_END */
