/*
 * Declares an empty package-private class with no members or behavior.
 */
package welredex.ultralite.plugin;

class UniqueConstraintWizard$1 {

}
