package welredex.ml.monitor;

// resources for the sample properties dialog
public class SamplePropertyResources extends Resources implements ISamplePropertyResources {

    static final Object[][] _contents = { { "0", "This dialog displays properties of a sample interval." },
        { "1", "Sample Properties" },
        { "2", "Sample" },
        { "10", "Range" },
        { "11", "Overall" },
        { "3", "Sample:" },
        { "4", "Samples:" },
        { "7", " to " },
        { "5", "Start time:" },
        { "6", "End time:" },
        { "8", "Interval" },
        { "9", "&Statistics:" },
        { "12", "Color" },
        { "13", "Property" },
        { "14", "Value" }, 
        { "15", "Limit" },
        { "16", "Hidden" },
        { "17", "&Calculate" },
        { "18", "none" 
    } };

    public Object[][] getContents() { return _contents; }
}

/* resx ML_ID_START
0
This dialog displays properties of a sample interval.

1
Sample Properties

2
Sample

10
Range

11
Overall

3
Sample:

4
Samples:

7
 to 

5
Start time:

6
End time:

8
Interval

9
&Statistics:

12
Color

13
Property

14
Value

15
Limit

16
Hidden

17
&Calculate

18
none

ML_ID_END */
