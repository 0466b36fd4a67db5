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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class P3Scratch {

    static void shot(AppDriver app, String name) throws Exception {
        View v = app.activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/p3-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("Screen " + name + ": " + app.texts());
    }

    @Test
    public void look() throws Exception {
        DeckListTest.insertDeck("Frans", "Talen", ":fr:", 3);
        AppDriver app = StartTest.startOnDeckList();
        app.waitForText("Frans");
        app.tap(DeckListTest.row(app, "Frans"));
        app.waitFor("the deck screen", () -> app.view(R.id.stapel_word_view) != null);
        app.click(R.id.endtestbutton);
        app.waitFor("card list", () -> app.view(R.id.listRecyclerView) != null);
        app.idle();
        shot(app, "cards");
    }
}
