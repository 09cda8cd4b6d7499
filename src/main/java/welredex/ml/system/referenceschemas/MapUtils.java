/*
 * Builds HashMaps from parallel key and value arrays, over an index range or via two index arrays;
 * a repeated key keeps its last value.
 */
package welredex.ml.system.referenceschemas;

import java.util.HashMap;
import java.util.Map;

public class MapUtils
{
    public static <K, V> Map<K, V> makeMap(K[] keyValueArray, V[] objectValueArray, int fromIndex, int toIndex)
    {
        // Sized for the default 0.75 load factor so the entries fit without rehashing, e.g. six
        // pairs give 6*4/3+1 = 9.
        Map<K, V> rtn = new HashMap<K, V>(((toIndex - fromIndex) * 4 / 3) + 1);
        for (int i = fromIndex; i < toIndex; i++)
            rtn.put(keyValueArray[i], objectValueArray[i]);
        return rtn;
    }

    public static <K, V> Map<K, V> makeMap(int[] rowIndexArray, K[] keyValueArray, int[] columnIndexArray, V[] objectValueArray)
    {
        int len = rowIndexArray.length;
        Map<K, V> rtn = new HashMap<K, V>((len * 4 / 3) + 1);
        for (int i = 0; i < len; i++) 
            rtn.put(keyValueArray[rowIndexArray[i]], objectValueArray[columnIndexArray[i]]);
        return rtn;
    }
}
