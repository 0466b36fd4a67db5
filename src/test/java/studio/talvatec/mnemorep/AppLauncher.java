/*
 * Runs as a test so the app can be started and looked at without a device. It waits until the deck
 * list shows, draws the window into a PNG and prints the visible texts.
 */
package studio.talvatec.mnemorep;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start command: launches MainActivity, waits for the deck list, writes target/screen.png and prints the texts shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppDriver app = AppDriver.start();
        // More than two visible texts is taken to mean the deck list has loaded.
        app.waitFor("the deck list", () -> app.texts().size() > 2);
        View v = app.activity.getWindow().getDecorView();
        // At xxhdpi one dp is three pixels, so the 360×640 dp screen gives a bitmap of up to
        // 1080×1920.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream o = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("Screen texts: " + app.texts());
    }
}
