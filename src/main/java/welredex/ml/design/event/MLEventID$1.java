/*
 * Declares an empty package-private class with no members at all.
 */
package welredex.ml.design.event;

class MLEventID$1 {

}
