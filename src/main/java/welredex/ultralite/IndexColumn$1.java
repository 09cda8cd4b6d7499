/*
 * Empty package-private class with no members, fields or behavior.
 */
package welredex.ultralite;

class IndexColumn$1 {}
