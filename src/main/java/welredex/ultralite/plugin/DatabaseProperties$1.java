/*
 * Declares an empty package-private class that has no members and no behaviour.
 */
package welredex.ultralite.plugin;

class DatabaseProperties$1
{
}
