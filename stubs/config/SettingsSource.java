// Stand-in for the AdServices extension-version lookup: 0, so no Topics service is built.
package config;

public final class SettingsSource {
    private SettingsSource() {
    }

    public static int getValue() {
        return 0;
    }
}
