/*
 * Converts property values to and from a compact tagged byte format. Each value starts with a
 * one-byte type tag followed by its `DataOutputStream` encoding. Mappings are written as a UTF key
 * followed by a tagged value, and are read back by looping until end of stream. For example, the
 * Integer 5 becomes 'I' 00 00 00 05, and the entry "a"→null becomes 00 01 'a' 'N'. The unflatten
 * methods are the inverse of the flatten methods, so the tag set and field order in both must
 * change together.
 */
package welredex.message.repository;

import welredex.message.MessageResources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * FlattenPrimitiveHelper contains helper methods for serializing/deserializing
 * property objects.
 *
 */
public class FlattenPrimitiveHelper
    implements MessageResources.Keys
{
    /**
     * A null value is written as the single tag 'N'. Types other than `byte[]`, the boxed
     * primitives and `String` raise `FlattenPrimitiveException`, and part of the value may already
     * have been written to the stream when that happens.
     */
    protected static void flattenObject(Object objToFlatten, DataOutputStream o)
        throws FlattenPrimitiveException, IOException
    {
        if (objToFlatten != null)
        {
            Class cls = objToFlatten.getClass(); // use the class to determine how to flatten obj

            if (cls.isArray())
            {
                // True only for a primitive `byte[]`; `Byte[]` and every other array type fall to
                // the error branch.
                if (byte.class.isAssignableFrom(cls.getComponentType()))
                {
                    // A byte array is written as the tag '[', a 4-byte length and the raw bytes:
                    // {1,2} becomes '[' 00 00 00 02 01 02, seven bytes in all.
                    o.write('[');
                    byte[] b = (byte[]) objToFlatten;
                    o.writeInt(b.length);
                    o.write(b, 0, b.length);
                }
                else
                {
                    throw new FlattenPrimitiveException(DB_OBJ_FLATTEN_PROB.toLocalizable(objToFlatten.toString(), cls.toString()));
                }
            }
            else if (objToFlatten instanceof Boolean)
            {
                o.write('Z');
                o.writeBoolean(((Boolean) objToFlatten).booleanValue());
            }
            else if (objToFlatten instanceof Byte)
            {
                o.write('B');
                o.write(((Byte) objToFlatten).byteValue());
            }
            else if (objToFlatten instanceof Character)
            {
                o.write('C');
                o.writeChar(((Character) objToFlatten).charValue());
            }
            else if (objToFlatten instanceof Double)
            {
                o.write('D');
                o.writeDouble(((Double) objToFlatten).doubleValue());
            }
            else if (objToFlatten instanceof Float)
            {
                o.write('F');
                o.writeFloat(((Float) objToFlatten).floatValue());
            }
            else if (objToFlatten instanceof Integer)
            {
                o.write('I');
                o.writeInt(((Integer) objToFlatten).intValue());
            }
            else if (objToFlatten instanceof Long)
            {
                o.write('J');
                o.writeLong(((Long) objToFlatten).longValue());
            }
            else if (objToFlatten instanceof Short)
            {
                o.write('S');
                o.writeShort(((Short) objToFlatten).shortValue());
            }
            else if (objToFlatten instanceof String)
            {
                // `writeUTF` stores a two-byte length, so a string whose modified UTF-8 form
                // exceeds 65535 bytes raises `UTFDataFormatException`.
                o.write('T');
                o.writeUTF((String) objToFlatten);
            }
            else
            {
                throw new FlattenPrimitiveException(DB_OBJ_FLATTEN_PROB.toLocalizable(objToFlatten.toString(), cls.toString()));
            }
        }
        else
        {
            o.write('N');
        }
    }

    /**
     * Concatenates tagged values with no count or separators; `unflattenStream` recovers them by
     * reading until end of stream.
     */
    protected static byte[] flattenList(Iterator propIter)
        throws FlattenPrimitiveException, IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        while(propIter.hasNext()) {
            Object prop = propIter.next();
            flattenObject(prop, dos);
        }

        dos.flush();
        baos.flush();

        return baos.toByteArray();
    }

    /**
     * Reads one tag, then exactly the bytes that tag's encoding uses. A tag of 'N' yields null,
     * and an unknown tag raises `MALFORMED_MSG`.
     */
    protected static Object unflattenObject(DataInputStream i)
        throws FlattenPrimitiveException, IOException
    {
        // Casting the signed byte to char maps the tag bytes the flatten side writes back to the
        // same characters.
        char nextChar = (char) i.readByte();
        Object retval = null;

        switch (nextChar)
        {
            case 'Z':
                retval = i.readBoolean() ? Boolean.TRUE : Boolean.FALSE;
                break;
            case 'B':
                retval = new Byte(i.readByte());
                break;
            case 'C':
                retval = new Character(i.readChar());
                break;
            case 'D':
                retval = new Double(i.readDouble());
                break;
            case 'F':
                retval = new Float(i.readFloat());
                break;
            case 'I':
                retval = new Integer(i.readInt());
                break;
            case 'J':
                retval = new Long(i.readLong());
                break;
            case 'S':
                retval = new Short(i.readShort());
                break;
            case 'T':
                retval = i.readUTF();
                break;
            case '[':
            {
                int nBytes = i.readInt();
                // A negative length can only come from corrupt data; it is rejected before
                // allocating the array.
                if(nBytes<0)
                    throw new FlattenPrimitiveException(MALFORMED_MSG.toLocalizable());
                byte[] b = new byte[nBytes];
                // `readFully` throws `EOFException` if fewer than `nBytes` bytes remain.
                i.readFully(b);
                retval = b;
                break;
            }
            case 'N':
                break;
            default:
                throw new FlattenPrimitiveException(MALFORMED_MSG.toLocalizable());
        }

        return retval;
    }

    /**
     * Collects values until an `EOFException`, so an empty stream yields an empty `Vector` and a
     * null value becomes a null element.
     */
    protected static Vector unflattenStream(DataInputStream i)
        throws FlattenPrimitiveException, IOException
    {
        Vector retval = new Vector();

        try {
            while (true) {
                Object o = unflattenObject(i);
                retval.add(o);
            }
        } catch (EOFException eof) {
            // reached the end of the stream.  we're done.
        }

        return retval;
    }

    /**
     * The key must be a `String`, or the cast throws `ClassCastException`. The key is written with
     * `writeUTF`, so it has the same 65535-byte limit.
     */
    public static void flattenMapping(Map.Entry propMapping, DataOutputStream dos)
        throws FlattenPrimitiveException, IOException
    {
        // write the key
        dos.writeUTF((String) propMapping.getKey());

        // write the value
        flattenObject(propMapping.getValue(), dos);
    }

    /**
     * Every iterator element must be a `Map.Entry`; entries are written back to back in iteration
     * order.
     */
    protected static byte[] flattenMappings(Iterator propIter)
        throws FlattenPrimitiveException, IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        while(propIter.hasNext()) {
            Map.Entry propMapping = (Map.Entry) propIter.next();
            flattenMapping(propMapping, dos);
        }

        dos.flush();
        baos.flush();

        return baos.toByteArray();
    }

    /**
     * End of stream is a clean stop only where a key would begin.
     */
    public static void unflattenMappings(DataInputStream i, Map props)
        throws FlattenPrimitiveException
    {
        try {
            while (true) {
                String key = "";
                try { // for differentiating between an IOException on the key and on the value read
                    key = i.readUTF();
                } catch (EOFException eof) {
                    return; // we're done
                }
                // End of stream here, after a key, surfaces as an `IOException` and is wrapped as
                // an unflatten problem.
                Object value = unflattenObject(i);
                // If a key repeats, `put` keeps the later value.
                props.put(key, value);
            }
        } catch (IOException ioe) {
            throw new FlattenPrimitiveException(DB_MSG_UNFLATTEN_PROB.toLocalizable(ioe.getMessage()),ioe);
        }
    }

    // Unflatten mappings into the map; stops at the end of the data.
    // It's OK to pass a null array.
    public static void unflattenMappings(byte[] bytes, Map map)
        throws FlattenPrimitiveException
    {
        // A null array leaves the map unchanged.
        if (bytes == null) return;
        ByteArrayInputStream baos = new ByteArrayInputStream(bytes);
        DataInputStream dis = new DataInputStream(baos);
        unflattenMappings(dis, map);
    }
}
