/*
 * Empty package-private class with no members and no behavior.
 */
package welredex.ml.system;

class DBEngine$1 {}
