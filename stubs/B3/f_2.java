// Stand-in for the Play-services AppSet id store: its context (g) and its SharedPreferences (t); only BackgroundTask's unused case 0 reads them.
package B3;

import android.content.Context;
import android.content.SharedPreferences;

public final class f_2 {
    public Object g;

    public static SharedPreferences t(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
