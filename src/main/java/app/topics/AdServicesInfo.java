package app.util2;

import config.SettingsSource;

/**
 * One shared instance. Each read calls SettingsSource.getValue again; the holder keeps no value
 * itself.
 */
public final class SettingsHolder
{
   public static final SettingsHolder INSTANCE = new SettingsHolder();
   
   public final int getConfigValue()
   {
      return SettingsSource.getValue();
   }
}
