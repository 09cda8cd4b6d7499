/*
 * Declares an empty package-private class that has no fields, methods or constructors.
 */
package welredex.ultralite.plugin;

class UserWizard$1
{

}
