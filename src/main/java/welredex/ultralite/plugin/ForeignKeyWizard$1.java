/*
 * Declares an empty package-private class with no fields or methods.
 */
package welredex.ultralite.plugin;

class ForeignKeyWizard$1 {

}
