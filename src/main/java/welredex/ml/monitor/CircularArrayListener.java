/*
 * Callbacks for an element being overwritten and for pending changes applied.
 */
package welredex.ml.monitor;

interface CircularArrayListener
{
    void elementReplaced( Object obj );
    void arrayUpdated();
}
