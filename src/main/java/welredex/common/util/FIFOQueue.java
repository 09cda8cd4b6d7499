package welredex.common.util;

import java.util.LinkedList;

/**
 * A first-in first-out queue: add() puts at the end, removeFirst() takes from the front.
 */
public class FIFOQueue extends LinkedList
{
}
