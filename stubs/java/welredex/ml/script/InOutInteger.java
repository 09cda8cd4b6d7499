// Stand-in for the sync server's API (welredex.ml.script).
package welredex.ml.script;

/** An integer parameter of a Java script that the script may change. */
public class InOutInteger {
    private int value;

    public InOutInteger(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
