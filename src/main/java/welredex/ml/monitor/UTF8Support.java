package welredex.ml.monitor;

public class UTF8Support {
    
    public static char Utf8Decode(byte[] buffer, int offset) {
        char result = (char)(buffer[offset] & 0xff);
        if (result > 127) {
            char nextByte = (char)(buffer[offset + 1] & 0xff);
            if (result < 0xe0) {
                result = (char)(((result & 0x1f) << 6) | (nextByte & 0x3f));
            } else {
                result = (char)(((result & 0x0f) << 12) | ((nextByte & 0x3f) << 6) | (buffer[offset + 2] & 0x3f));
            }
        }
        return result;
    }
        
    public static int Utf8Encode(char source, byte[] target, int offset) {    
        int size = 1;
        if (source >= '\u0001' && source <= '\u007F') { 
            if (target != null) {
                target[offset] = (byte)source;
      
            }
        } else {
            if (source <= '\u07FF') { 
                if (target != null) {
                    target[offset] = (byte)(0xc0 | ((source >> 6) & 0x1f));
                    target[offset + 1] = (byte)(0x80 | (source & 0x3f));        
                }
                size = 2;
            } else { 
                if (target != null) {
                    target[offset] = (byte)(0xe0 | ((source >> 12) & 0x0f));
                    target[offset + 1] = (byte)(0x80 | ((source >> 6) & 0x3f));        
                    target[offset + 2] = (byte)(0x80 | (source & 0x3f));        
                }
                size = 3;
            }
        }
        return offset + size;
    }

    public static int Utf8Size(char aCharacter) {
        return (aCharacter >= '\u0001' && aCharacter <= '\u007F' ? 1 : aCharacter <= '\u07FF' ? 2 : 3);
    }

}
