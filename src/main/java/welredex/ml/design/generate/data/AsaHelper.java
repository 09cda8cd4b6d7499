/*
 * Supplies trigger definitions whose action text is split into consecutive order groups, so
 * actions merged from other definitions land after text of lower order and before text of higher
 * order. makeTriggerDefinition hands out AsaTriggerDefinition objects. Each keeps its actions in
 * one StringBuilder plus an array of end offsets, one per order value starting at _order.
 * addAction and setActions keep the offsets right for a single group, and
 * setCommentNameColumnsAddAction widens the array when a merged definition's order falls outside
 * the current range.
 */
package welredex.ml.design.generate.data;

import welredex.ml.design.schema.DTable;

/**
 * Database dependent code when generating Remote SQL to build Remote databases.
 */
//////////////////////////////////////////////////
public class AsaHelper extends Helper
{
    //////////////////////////////////////////////////
    AsaHelper()
    //////////////////////////////////////////////////
	{
    }

    //////////////////////////////////////////////////
    @Override
    DataCommon.TriggerDefinition makeTriggerDefinition(String n, short e, short s, DTable t,
                                            int ord, String b, boolean ea)
    //////////////////////////////////////////////////
	{
        return new AsaTriggerDefinition(n, e, s, t, ord, b, ea);
    }

    //////////////////////////////////////////////////
    static class AsaTriggerDefinition extends DataCommon.TriggerDefinition
    //////////////////////////////////////////////////
	{
        /**
         * _orderOffs[i] is the end offset in _actions of the group with order _order + i. Offsets
         * never decrease along the array, and group i spans from the previous entry (or 0) up to
         * this one.
         */
        protected int [] _orderOffs = new int [1];

        //////////////////////////////////////////////////
        public AsaTriggerDefinition(String n, short e, short s, DTable t,
                                    int ord, String b, boolean ea)
        //////////////////////////////////////////////////
		{
            super(n, e, s, t, ord, b, ea);
            _orderOffs[0] = 0;
        }

        //////////////////////////////////////////////////
        @Override
        public void addAction(String action)
        //////////////////////////////////////////////////
		{
            _actions.append(action);
            // Appended text belongs to the highest order group, so only the last end offset grows
            // and earlier groups keep their bounds.
            _orderOffs[_orderOffs.length - 1] += action.length();
        }

        //////////////////////////////////////////////////
        @Override
        public void setCommentNameColumnsAddAction(DataCommon.TriggerDefinition def, String action)
        //////////////////////////////////////////////////
		{
            setCommentNameColumns(def);

            int index = 0;
            // Highest order currently covered; with _order 1 and three offsets it is 3.
            int final_order = _order + _orderOffs.length - 1;

            // A lower order shifts the existing offsets right by delta and fills the new leading
            // entries with 0, meaning empty groups at the start. With _order 3, offsets [10] and
            // def._order 1, _order becomes 1 and offsets become [0,0,10]; index stays 0, so the
            // action goes at offset 0.
            if (def._order < _order) {                          // Attempting to prepend
                int delta = _order - def._order;

                _order -= delta;
                final int oldlength = _orderOffs.length;

                final int newlength = delta + oldlength;
                final int[] newoffs = new int[newlength];
                System.arraycopy(_orderOffs, 0, newoffs, delta, oldlength);
                _orderOffs = newoffs;
            } else if (def._order > final_order) {   // Attempting to postpend
                int delta = def._order - _order + 1;
                int[] old_orderOffs = _orderOffs;
                int end_offset = _actions.length();
                _orderOffs = new int[delta];
                System.arraycopy(old_orderOffs, 0, _orderOffs, 0, old_orderOffs.length);
                for (int ii = old_orderOffs.length; ii < _orderOffs.length; ii++) {
                    _orderOffs[ii] = end_offset;
                }
                index = _orderOffs.length - 1;
            } else { }                                                                                                          // Insert to an existing order

            // For an order inside the range, and after a prepend where the result is 0, the group
            // index is the order's distance from _order.
            if (index == 0) {
                index = def._order - _order;
            }

            _actions.insert(_orderOffs[index], action);  // Insert the actions at the end offset of the order group

            // Growing the target offset and every later one by the inserted length keeps each
            // pointing past the same text. In the prepend example, offsets [0,0,10] become
            // [L,L,10+L] for an action of length L.
            for(int ii = index; ii < _orderOffs.length; ii++) { // Update all later order group offsets
                _orderOffs[ii] += action.length();
            }
        }

        //////////////////////////////////////////////////
        @Override
        public void setActions(String action)
        //////////////////////////////////////////////////
		{
            _actions = new StringBuilder(action);
            // Replacing the text collapses all groups into one that spans it, so later addAction
            // calls extend that single group.
            _orderOffs = new int [1];
            _orderOffs[0] = action.length();
        }
    }
}
