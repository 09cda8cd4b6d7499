package welredex.ml.monitor;

// resources for the file progress dialog
public class ReadFileResources_zh_CN extends Resources implements IReadFileResources {

    static final Object[][] _contents = { { "1", "打开文件" },
      { "2", "保存文件" },
      { "3", "导出到数据库" },
      { "8", "此对话框显示文件或导出操作的进度信息。" },
      { "4", "正在读取文件..." },
      { "6", "正在写入文件..." },
      { "7", "正在导出数据..." },
      { "5", "正在确定布局..." } };

    public Object[][] getContents() { return _contents; }
}

/* resx ML_ID_START
1
Open File

2
Save File

3
Export to Database

8
This dialog shows progress information for the file or export operation.

4
Reading file...

6
Writing file...

7
Exporting data...

5
Determining layout...

ML_ID_END */
