/*
 * Shared holder whose version() forwards each call to SettingsSource.getValue and returns that
 * int.
 */
package app.topics;

import config.SettingsSource;

/**
 * One shared instance. Each read calls SettingsSource.getValue again; the holder keeps no value
 * itself.
 */
public final class AdServicesInfo
{
   public static final AdServicesInfo INSTANCE = new AdServicesInfo();
   
   public final int version()
   {
      return SettingsSource.getValue();
   }
}
