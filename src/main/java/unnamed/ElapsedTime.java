/*
 * Keeps a named entry's texts, byte flags and start time, and formatAge turns the gap between the
 * shared Clock.nowMillis and startMillis into a readable age stored in formatted.
 */
package unnamed;

public class ElapsedTime {
    public String name;
    public String result;
    public String formatted;
    public String suffix;
    public byte kind;
    public byte mark;
    public byte flagA;
    public byte flagB;
    public byte count;
    public long startMillis;
    public short shortA;
    public short shortB;
    /** Palette colour of a group title's border. */
    public byte borderColor;

    public ElapsedTime() {}

    public static int[][] new_M_Int(int rows, int columns) {
        return new int[rows][columns];
    }

    /**
     * Leaves startMillis, mark and shortA at -1 and the two texts empty, so formatAge needs
     * startMillis set first.
     */
    public ElapsedTime(String name, byte kind) {
        result = "";
        formatted = "";
        mark = -1;
        count = 0;
        startMillis = -1L;
        shortA = -1;
        this.name = name;
        this.kind = kind;
    }

    // Formats the time passed since startMillis as a readable age.
    public void formatAge() {
    	long elapsedSeconds;
        if ((elapsedSeconds = (Clock.nowMillis - startMillis) / 1000L) < 60L) {
        	// Anything under sixty seconds reads as one minute, never zero.
        	formatted = 1 + Texts.minutesSuffix;
        } else if (elapsedSeconds < 3600L) {
        	formatted = elapsedSeconds / 60L + Texts.minutesSuffix;
        } else if (elapsedSeconds < 86400L) {
        	// For 7500 seconds: 7500/3600 gives 2 hours, 7500%3600 is 300, /60 gives 5 minutes.
        	formatted = elapsedSeconds / 3600L + Texts.hoursSuffix + " " + elapsedSeconds % 3600L / 60L + Texts.minutesSuffix;
        } else if (elapsedSeconds < 604800L) {
        	formatted = elapsedSeconds / 86400L + " " + Texts.daysSuffix;
        } else {
        	// From 604800 seconds (seven days) on, a fixed text replaces any count.
        	formatted = Texts.longAgo;
        }
    }
}
