package welredex.message.rules;

public interface DataTypes
{
    // these are the type constants used throughout the
    // parser and the conditions

    // unknown type
    final public static int UNK_TYPE = 0;

    // string type for strings and data
    final public static int STR_TYPE = 1;

    // int type for mathematics
    final public static int INT_TYPE = 2;

    // float type for mathematics
    final public static int FLT_TYPE = 4;

    // boolean type for conditions
    final public static int BOL_TYPE = 5;
}
