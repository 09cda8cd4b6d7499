// Stand-in for the sync server's API (welredex.ml.script).
package welredex.ml.script;

/** An integer parameter of a Java script that the script may change (the stand-in passes none). */
public class InOutInteger {
}
