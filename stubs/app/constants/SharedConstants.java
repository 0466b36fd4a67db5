// Stand-in for a library constants holder read by app.constants.Constants (always 0).
package app.constants;

public final class SharedConstants {
    public static final int value = 0;
}
