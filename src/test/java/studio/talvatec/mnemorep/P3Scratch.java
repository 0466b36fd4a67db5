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
    public void editor() throws Exception {
        DeckListTest.insertDeck("Frans", "Talen", ":fr:", 3);
        AppDriver app = StartTest.startOnDeckList();
        java.io.File media = new java.io.File(app.activity.getFilesDir(), "media");
        media.mkdirs();
        for (String n : new String[]{"cat.jpg", "dog.png"}) {
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(20, 10, android.graphics.Bitmap.Config.ARGB_8888);
            try (FileOutputStream o = new FileOutputStream(new java.io.File(media, n))) {
                b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
            }
        }
        app.waitForText("Frans");
        app.tap(DeckListTest.row(app, "Frans"));
        app.waitFor("the deck screen", () -> app.view(R.id.stapel_word_view) != null);
        app.click(R.id.endtestbutton);
        app.waitForText("word 1");
        app.click(R.id.fab_front);
        app.waitFor("editor", () -> app.view(R.id.kaartName) != null);
        shot(app, "editor");
        ((android.widget.EditText) app.view(R.id.kaartName)).setText("word 9");
        ((android.widget.EditText) app.view(R.id.kaartNr)).setText("note 9");
        ((android.widget.EditText) app.view(R.id.kaartOmsch)).setText("answer 9");
        app.click(R.id.button_4_c);
        app.idle();
        System.out.println("kaart " + DeckListTest.count("kaart", "term = ?", "word 9"));
        android.database.Cursor c = studio.talvatec.mnemorep.ui.MnRpApplication.database.rawQuery("SELECT topm, vrkl, vopm FROM kaart WHERE term = ?", new String[]{"word 9"});
        while (c.moveToNext()) System.out.println("row " + c.getString(0) + " | " + c.getString(1) + " | " + c.getString(2));
        c.close();
        ((android.widget.EditText) app.view(R.id.kaartName)).setText("word 1");
        app.click(R.id.button_4_c);
        System.out.println("kaart dup " + DeckListTest.count("kaart", "term = ?", "word 1"));
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        System.out.println("toast " + (t == null ? null : ((android.widget.TextView) t.getView().findViewById(R.id.toast_error)).getText()));
        ((android.widget.EditText) app.view(R.id.kaartName)).setText("");
        app.back();
        app.waitFor("list", () -> app.view(R.id.listRecyclerView) != null);
        app.idle();
        shot(app, "backlist");
        app.tap(app.findText("word 0"));
        app.click(R.id.fab_back);
        app.waitFor("editor", () -> app.view(R.id.kaartName) != null);
        shot(app, "edit");
        ((android.widget.EditText) app.view(R.id.kaartOmsch)).setText("answer zero");
        app.click(R.id.button_4_c);
        app.idle();
        System.out.println("edited " + DeckListTest.count("kaart", "vrkl = ?", "answer zero"));
        shot(app, "edit2");
        app.click(R.id.button_3_sx);
        app.waitFor("picker", () -> app.view(R.id.imageGrid) != null);
        app.idle();
        shot(app, "picker");
        androidx.recyclerview.widget.RecyclerView grid = app.view(R.id.imageGrid);
        System.out.println("grid " + grid.getAdapter().getItemCount() + " children " + grid.getChildCount());
        app.tap(grid.getChildAt(0));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("dialog " + d);
        d.findViewById(R.id.btn_first_action).performClick();
        app.idle();
        app.waitFor("editor", () -> app.view(R.id.kaartName) != null);
        shot(app, "withimage");
        app.back();
        app.waitFor("list", () -> app.view(R.id.listRecyclerView) != null);
        c = studio.talvatec.mnemorep.ui.MnRpApplication.database.rawQuery("SELECT term, topm, vrkl, vopm FROM kaart", new String[]{});
        while (c.moveToNext()) System.out.println("row " + c.getString(0) + " | " + c.getString(1) + " | " + c.getString(2) + " | " + c.getString(3));
        c.close();
    }

    @Test
    public void camera() throws Exception {
        AppDriver app = CardListTest.openCardList();
        MediaPickerTest.mediaFile(app, "cat.jpg");
        CardListTest.search(app, "word");
        CardEditorTest.openEditor(app, "word 0");
        app.click(R.id.button_3_sx);
        app.waitFor("picker", () -> app.view(R.id.imageGrid) != null);
        MediaPickerTest.pickFirstImage(app);
        app.tap(app.view(R.id.imageView_q));
        System.out.println("P3DBG zoom " + app.texts());
        app.clickText("Close");
        android.content.ComponentName cam = new android.content.ComponentName("com.example.cam", "com.example.cam.Cam");
        org.robolectric.Shadows.shadowOf(app.activity.getPackageManager()).addActivityIfNotPresent(cam);
        android.content.IntentFilter f = new android.content.IntentFilter("android.media.action.IMAGE_CAPTURE");
        f.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        org.robolectric.Shadows.shadowOf(app.activity.getPackageManager()).addIntentFilterForActivity(cam, f);
        app.click(R.id.button_2_sx);
        app.waitFor("picker", () -> app.view(R.id.imageGrid) != null);
        app.click(R.id.btnClear);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = org.robolectric.Shadows.shadowOf(app.activity).getNextStartedActivityForResult();
        System.out.println("P3DBG cam " + asked.intent + " " + asked.intent.getExtras());
        android.net.Uri out = asked.intent.getParcelableExtra("output");
        java.io.File dir = app.activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        System.out.println("P3DBG dir " + dir + " " + java.util.Arrays.toString(dir.list()));
        for (l0.r_2 fr : app.activity.getSupportFragmentManager().getFragments()) {
            if (fr instanceof SelecteerBeeldFragment) {
                java.nio.file.Files.write(((SelecteerBeeldFragment) fr).cameraFile.toPath(), MediaPickerTest.jpeg());
            }
        }
        org.robolectric.Shadows.shadowOf(app.activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, new android.content.Intent());
        app.idle();
        System.out.println("P3DBG after " + app.texts() + " media " + java.util.Arrays.toString(new java.io.File(app.activity.getFilesDir(), "media").list()));
        app.back();
        app.waitFor("list", () -> app.view(R.id.listRecyclerView) != null);
        app.idle();
        System.out.println("P3DBG list " + app.texts());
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
        androidx.recyclerview.widget.RecyclerView list = app.view(R.id.listRecyclerView);
        System.out.println("count " + list.getAdapter().getItemCount());
        app.tap(app.findText("word 1"));
        shot(app, "tapped");
        androidx.appcompat.widget.SearchView sv = app.view(R.id.searchView);
        sv.searchSrcText.setText("word 2");
        app.idle();
        shot(app, "search");
        sv.searchSrcText.setText("");
        app.idle();
        app.swipe(app.findText("word 1"));
        shot(app, "swiped");
        System.out.println("kaart " + DeckListTest.count("kaart", "term = ?", "word 1"));
        app.clickText("Undo");
        app.idle();
        shot(app, "undone");
        System.out.println("kaart " + DeckListTest.count("kaart", "term = ?", "word 1"));
    }
}
