/*
 * Callback that receives the new total each time a row count changes.
 */
package welredex.ml.monitor;

interface RowAssignerListener {

    public void rowCountChanged(int numRows);
}
