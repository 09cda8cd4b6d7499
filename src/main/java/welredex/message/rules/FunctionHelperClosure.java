/*
 * Declares an empty package-private class with no state or behavior.
 */
package welredex.message.rules;

class FunctionHelperClosure {}
