// Stand-in for the sync server's API (welredex.ml.script).
package welredex.ml.script;

/** The server cannot go on (e.g. no database connection can be made). */
public class FatalException extends RuntimeException {
}
