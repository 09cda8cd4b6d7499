/*
 * Uninstantiable holder of a compile-time flag that is set to false.
 */
package welredex.common;

public final
class Debug
{
    public final static boolean on = false;

    private Debug() {}
}
