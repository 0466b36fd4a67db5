// Stand-in for the storage helper's public-directory enum: DOWNLOADS and its folder name.
package s1;

import android.os.Environment;

public final class b_2 {
    public static final b_2 DOWNLOADS = new b_2(Environment.DIRECTORY_DOWNLOADS);

    public final String folderName;

    private b_2(String folderName) {
        this.folderName = folderName;
    }
}
