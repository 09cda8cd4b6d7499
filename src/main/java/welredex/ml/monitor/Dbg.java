/*
 * Adds two monitor-specific debug message kinds to the shared debug class, and formats single
 * bytes as hex text.
 */
package welredex.ml.monitor;

import java.util.ArrayList;

class Dbg extends com.sybase.util.Dbg {

	static final String STARTUP_TIMING = "StartupTiming";
	static final String READ_EVENTS = "ReadEvents";

    /**
     * Both kind names are passed to setKinds together in one array.
     */
    static void initMonitorDebugMessageKinds() {
	    com.sybase.util.Dbg.setKinds(new String[] {
				STARTUP_TIMING, READ_EVENTS
		    });
	}

 	private static long _startupTime = 0;
 	private static ArrayList<String> _timingLog = null;
 	private static long _lastTimingLogEntryTime = 0;

    static void logStartupProgress(String message) {
	}

    static void printStartupLog() {
	}

    static void printTimeAndMsg(String fmt) {
	}

    final static char[] hexTable = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * The & 0xF masks keep each index in 0..15 for negative bytes too. For (byte)0xAB, which is
     * -85, b >>> 4 gives 0x0FFFFFFA, and masking leaves 0xA, so the result is "0xAB".
     */
    public static String byteToHex(byte b) {
    	StringBuffer buffer = new StringBuffer("0x");

    	buffer.append(hexTable[(b >>> 4) & 0xF]);
    	buffer.append(hexTable[b & 0xF]);

    	return buffer.toString();
    }

 
}
