// Stand-in for Play services ads' debug-logging state.
package adutil;

public final class DebugLoggingState {
    public static final Object lock = new Object();
    public static boolean initialized;
    public static boolean enabled;
}
