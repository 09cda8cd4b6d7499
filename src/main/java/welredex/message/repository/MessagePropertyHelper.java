/*
 * Defines eight property type tokens, seven primitive class objects plus a string marker, and
 * converts property values between them. propertyValueType maps a value to its token.
 * changePropertyType turns a Boolean, a numeric wrapper or a String into the wrapper for a target
 * token. getPropertyTypes exposes the tokens in a fixed order. Numeric conversions follow Java
 * cast rules, zero counts as false, and strings are parsed with the wrapper valueOf methods.
 */
package welredex.message.repository;

public class MessagePropertyHelper {
    /**
     * Returns the shared array itself, so any change a caller makes to it is seen by every later
     * caller.
     */
    public static Object[] getPropertyTypes(){
        return propTypes;
    }
    /**
     * Null and every unlisted class fall through to STR_TYPE; for example a Character 'x' maps to
     * STR_TYPE, the same as a String.
     */
    public static Object propertyValueType(Object value){
        if (value instanceof Boolean) {
            return BOOL_TYPE;
        } else if (value instanceof Byte) {
            return BYTE_TYPE;
        } else if (value instanceof Short) {
            return SHORT_TYPE;
        } else if (value instanceof Integer) {
            return INT_TYPE;
        } else if (value instanceof Long) {
            return LONG_TYPE;
        } else if (value instanceof Float) {
            return FLOAT_TYPE;
        } else if (value instanceof Double) {
                return DOUBLE_TYPE;
        } else if (value instanceof String) {
            return STR_TYPE;
        } else {
            return STR_TYPE;
        }
    }
    /**
     * converts a property value to the given property type
     */
    public static Object changePropertyType(Object toType,
                                            Object value) throws NumberFormatException {
        // Dispatches first on the runtime class of value and then on the token through
        // toType.equals, so a null toType throws NullPointerException whenever value is of a
        // supported type.
        if (value instanceof Boolean) {
            Boolean b=(Boolean)value;
            if (toType.equals(BOOL_TYPE)){
                return value;
            } else if (toType.equals(BYTE_TYPE)){
                // true becomes 1 and false becomes 0 for every numeric target, and toString gives
                // "true" or "false" for STR_TYPE.
                return (b.booleanValue())? new Byte((byte)1): new Byte((byte)0);
            } else if (toType.equals(SHORT_TYPE)){
                return (b.booleanValue())? new Short((short)1): new Short((short)0);
            } else if (toType.equals(INT_TYPE)){
                return (b.booleanValue())? new Integer(1): new Integer(0);
            } else if (toType.equals(LONG_TYPE)){
                return (b.booleanValue())? new Long(1): new Long(0);
            } else if (toType.equals(FLOAT_TYPE)){
                return (b.booleanValue())? new Float(1): new Float(0);
            } else if (toType.equals(DOUBLE_TYPE)){
                    return (b.booleanValue())? new Double(1): new Double(0);
            } else if (toType.equals(STR_TYPE)){
                return b.toString();
            }
        } else if (value instanceof Byte) {
            Byte b=(Byte)value;
            if (toType.equals(BOOL_TYPE)){
                // Any nonzero number is true; only 0 is false.
                return (b.byteValue()==0)? Boolean.FALSE: Boolean.TRUE;
            } else if (toType.equals(BYTE_TYPE)){
                return value;
            } else if (toType.equals(SHORT_TYPE)){
                return new Short((short)b.byteValue());
            } else if (toType.equals(INT_TYPE)){
                return new Integer((int)b.byteValue());
            } else if (toType.equals(LONG_TYPE)){
                // The int cast widens exactly here, so Long, Float and Double receive the same
                // value the byte held.
                return new Long((int)b.byteValue());
            } else if (toType.equals(FLOAT_TYPE)){
                return new Float((int)b.byteValue());
            } else if (toType.equals(DOUBLE_TYPE)){
                return new Double((int)b.byteValue());
            } else if (toType.equals(STR_TYPE)){
                return b.toString();
            }
        } else if (value instanceof Short) {
            Short s=(Short)value;
            if (toType.equals(BOOL_TYPE)){
                return (s.shortValue()==0)? Boolean.FALSE: Boolean.TRUE;
            } else if (toType.equals(BYTE_TYPE)){
                return new Byte((byte)s.shortValue());
            } else if (toType.equals(SHORT_TYPE)){
                return value;
            } else if (toType.equals(INT_TYPE)){
                return new Integer((int)s.shortValue());
            } else if (toType.equals(LONG_TYPE)){
                return new Long((int)s.shortValue());
            } else if (toType.equals(FLOAT_TYPE)){
                return new Float((int)s.shortValue());
            } else if (toType.equals(DOUBLE_TYPE)){
                return new Double((int)s.shortValue());
            } else if (toType.equals(STR_TYPE)){
                return s.toString();
            }
        } else if (value instanceof Integer) {
            Integer i=(Integer)value;
            if (toType.equals(BOOL_TYPE)){
                return (i.intValue()==0)? Boolean.FALSE: Boolean.TRUE;
            } else if (toType.equals(BYTE_TYPE)){
                // Narrowing keeps the low bits: 300 becomes byte 44 (300 minus 256), and -129
                // becomes 127.
                return new Byte((byte)i.intValue());
            } else if (toType.equals(SHORT_TYPE)){
                return new Short((short)i.intValue());
            } else if (toType.equals(INT_TYPE)){
                return value;
            } else if (toType.equals(LONG_TYPE)){
                return new Long((long)i.intValue());
            } else if (toType.equals(FLOAT_TYPE)){
                return new Float((float)i.intValue());
            } else if (toType.equals(DOUBLE_TYPE)){
                return new Double((double)i.intValue());
            } else if (toType.equals(STR_TYPE)){
                return i.toString();
            }
        } else if (value instanceof Long) {
            Long l=(Long)value;
            if (toType.equals(BOOL_TYPE)){
                return (l.longValue()==0)? Boolean.FALSE: Boolean.TRUE;
            } else if (toType.equals(BYTE_TYPE)){
                return new Byte((byte)l.longValue());
            } else if (toType.equals(SHORT_TYPE)){
                return new Short((short)l.longValue());
            } else if (toType.equals(INT_TYPE)){
                // Long to int also wraps, so 4294967297 becomes 1.
                return new Integer((int)l.longValue());
            } else if (toType.equals(LONG_TYPE)){
                return value;
            } else if (toType.equals(FLOAT_TYPE)){
                return new Float((float)l.longValue());
            } else if (toType.equals(DOUBLE_TYPE)){
                return new Double((double)l.longValue());
            } else if (toType.equals(STR_TYPE)){
                return l.toString();
            }
        } else if (value instanceof Float) {
            Float f=(Float)value;
            if (toType.equals(BOOL_TYPE)){
                // NaN is not equal to 0 and so converts to TRUE, while -0.0f equals 0 and converts
                // to FALSE.
                return (f.floatValue()==0)? Boolean.FALSE: Boolean.TRUE;
            } else if (toType.equals(BYTE_TYPE)){
                // A float first truncates to int and then narrows, so 300.7f becomes 300 and then
                // byte 44.
                return new Byte((byte)f.floatValue());
            } else if (toType.equals(SHORT_TYPE)){
                return new Short((short)f.floatValue());
            } else if (toType.equals(INT_TYPE)){
                return new Integer((int)f.floatValue());
            } else if (toType.equals(LONG_TYPE)){
                // The float to long cast truncates toward zero and saturates: 2.9f becomes 2, NaN
                // becomes 0, and very large values become Long.MAX_VALUE.
                return new Long((long)f.floatValue());
            } else if (toType.equals(FLOAT_TYPE)){
                return value;
            } else if (toType.equals(DOUBLE_TYPE)){
                return new Double((double)f.floatValue());
            } else if (toType.equals(STR_TYPE)){
                return f.toString();
            }
        } else if (value instanceof Double) {
            Double d=(Double)value;
            if (toType.equals(BOOL_TYPE)){
                return (d.doubleValue()==0)? Boolean.FALSE: Boolean.TRUE;
            } else if (toType.equals(BYTE_TYPE)){
                return new Byte((byte)d.doubleValue());
            } else if (toType.equals(SHORT_TYPE)){
                return new Short((short)d.doubleValue());
            } else if (toType.equals(INT_TYPE)){
                return new Integer((int)d.doubleValue());
            } else if (toType.equals(LONG_TYPE)){
                return new Long((long)d.doubleValue());
            } else if (toType.equals(FLOAT_TYPE)){
                // Narrowing to float can round or overflow: 1e40 becomes Float infinity.
                return new Float((float)d.doubleValue());
            } else if (toType.equals(DOUBLE_TYPE)){
                return value;
            } else if (toType.equals(STR_TYPE)){
                return d.toString();
            }
        } else if (value instanceof String) {
            String s=(String)value;
            if (toType.equals(BOOL_TYPE)){
                // Only the empty string, "0" and any-case "false" give FALSE; anything else, such
                // as "no" or " false" with a leading space, gives TRUE.
                return (s.length()==0 || s.equals("0") || s.toLowerCase().equals("false"))? Boolean.FALSE: Boolean.TRUE;
            } else if (toType.equals(BYTE_TYPE)){
                // The empty string gives zero. Otherwise valueOf parses strictly and throws
                // NumberFormatException on bad or out-of-range text, for example "128" for a byte
                // or "1.5" for an int.
                return (s.length()==0)? new Byte((byte)0): Byte.valueOf(s);
            } else if (toType.equals(SHORT_TYPE)){
                return (s.length()==0)? new Short((short)0): Short.valueOf(s);
            } else if (toType.equals(INT_TYPE)){
                return (s.length()==0)? new Integer(0): Integer.valueOf(s);
            } else if (toType.equals(LONG_TYPE)){
                return (s.length()==0)? new Long((long)0): Long.valueOf(s);
            } else if (toType.equals(FLOAT_TYPE)){
                return (s.length()==0)? new Float((float)0): Float.valueOf(s);
            } else if (toType.equals(DOUBLE_TYPE)){
                return (s.length()==0)? new Double((double)0): Double.valueOf(s);
            } else if (toType.equals(STR_TYPE)){
                return value;
            }
        }
        // Reached when value is null or of an unsupported class, or when toType is not one of the
        // tokens.
        throw new java.lang.IllegalStateException();
    }
    /**
     * The tokens are compared with equals, so primitive class objects differ from boxed ones:
     * Integer.class is not INT_TYPE.
     */
    public static Object BOOL_TYPE=boolean.class;
    public static Object BYTE_TYPE=byte.class;
    public static Object SHORT_TYPE=short.class;
    public static Object INT_TYPE=int.class;
    public static Object LONG_TYPE=long.class;
    public static Object FLOAT_TYPE=float.class;
    public static Object DOUBLE_TYPE=double.class;
    /**
     * The one token that is not a class object stands for text values.
     */
    public static Object STR_TYPE="string";
    /**
     * Must stay after the token fields, because static initializers run from top to bottom; placed
     * earlier, it would capture nulls.
     */
    private static Object[] propTypes= {BOOL_TYPE,
                               BYTE_TYPE,
                               SHORT_TYPE,
                               INT_TYPE,
                               LONG_TYPE,
                               FLOAT_TYPE,
                               DOUBLE_TYPE,
                               STR_TYPE
    };
}
