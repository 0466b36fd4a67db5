package studio.talvatec.mnemorep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;

import studio.talvatec.mnemorep.ui.MnRpApplication;

/** Issues 12 and 13: picking, importing and recording the image or sound of a card part. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {

    static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /** Puts a file into files/media as earlier imports leave it. */
    static File mediaFile(AppDriver app, String name) throws Exception {
        File media = new File(app.activity.getFilesDir(), "media");
        media.mkdirs();
        File f = new File(media, name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(jpeg());
        }
        return f;
    }

    static int gridRows(AppDriver app, int id) {
        return ((RecyclerView) app.view(id)).getAdapter().getItemCount();
    }

    /** Taps the first image of the picker and uses it in the zoom dialog; back in the card editor. */
    static void pickFirstImage(AppDriver app) {
        app.waitFor("the images", () -> gridRows(app, R.id.imageGrid) > 0);
        app.tap(((RecyclerView) app.view(R.id.imageGrid)).getChildAt(0));
        app.clickText("Use");
        app.waitFor("the card editor", () -> app.view(R.id.kaartName) != null);
    }

    /** A document picker app is installed, and picking returns uri (a document named name). */
    static void pickDocument(AppDriver app, int button, String name) throws Exception {
        ComponentName picker = new ComponentName("com.example.files", "com.example.files.Picker");
        shadowOf(app.activity.getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_OPEN_DOCUMENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addDataType("*/*");
        shadowOf(app.activity.getPackageManager()).addIntentFilterForActivity(picker, filter);
        Uri uri = Uri.parse("content://com.example.files/document/" + name);
        shadowOf(MnRpApplication.appContext.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg()));
        app.click(button);
        ShadowActivity.IntentForResult asked = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.intent.getAction());
        shadowOf(app.activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
        app.idle();
    }

    /** From the card list, opens the editor of "word 0" and presses a part's button. */
    static AppDriver editorButton(int button) {
        AppDriver app = CardListTest.openCardList();
        CardEditorTest.openEditor(app, "word 0");
        app.click(button);
        return app;
    }

    static String saved(AppDriver app) {
        app.waitFor("the card editor", () -> app.view(R.id.kaartName) != null);
        app.click(R.id.button_4_c);
        app.back();
        app.waitFor("the card list", () -> app.view(R.id.listRecyclerView) != null);
        app.waitForText("word 0");
        return CardEditorTest.column("topm", "word 0");
    }

    @Test
    public void picksAnImageAndImportsOneFromADocument() throws Exception {
        AppDriver app = CardListTest.openCardList();
        mediaFile(app, "cat.jpg");
        mediaFile(app, "dog.png");
        CardEditorTest.openEditor(app, "word 0");
        app.click(R.id.button_3_sx);
        app.waitFor("two images", () -> app.view(R.id.imageGrid) != null && gridRows(app, R.id.imageGrid) == 2);
        pickFirstImage(app);
        assertTrue(saved(app).contains("cat.jpg"));

        CardEditorTest.openEditor(app, "word 0");
        app.click(R.id.button_3_sx);
        app.waitFor("the image picker", () -> app.view(R.id.imageGrid) != null);
        pickDocument(app, R.id.btnSelect, "bird.jpg");
        assertTrue(new File(app.activity.getFilesDir(), "media/bird.jpg").isFile());
        assertTrue(saved(app).contains("bird.jpg"));
    }

    /** An imported name that is taken gets a timestamp, and the card gets that new file, not the old one. */
    @Test
    public void importedImageWithTakenNameIsStoredAndPickedUnderNewName() throws Exception {
        AppDriver app = editorButton(R.id.button_3_sx);
        File old = mediaFile(app, "cat.jpg");
        app.waitFor("the image picker", () -> app.view(R.id.imageGrid) != null);
        pickDocument(app, R.id.btnSelect, "cat.jpg");
        String topm = saved(app);
        assertTrue(topm, topm.contains("cat_"));
        assertEquals(2, old.getParentFile().list().length);
    }

    @Test
    public void picksImportsAndRecordsASound() throws Exception {
        AppDriver app = CardListTest.openCardList();
        mediaFile(app, "bell.mp3");
        CardEditorTest.openEditor(app, "word 0");
        app.click(R.id.button_3_xl);
        app.waitForText("bell.mp3");
        app.tap(app.findText("bell.mp3"));
        app.clickText("Use");
        assertTrue(saved(app).contains("bell.mp3"));

        CardEditorTest.openEditor(app, "word 0");
        app.click(R.id.button_3_xl);
        app.waitFor("the sound picker", () -> app.view(R.id.wordList) != null);
        pickDocument(app, R.id.btnSelectSound, "horn.mp3");
        assertTrue(new File(app.activity.getFilesDir(), "media/horn.mp3").isFile());
        assertTrue(saved(app).contains("horn.mp3"));

        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CardEditorTest.openEditor(app, "word 0");
        app.click(R.id.button_3_xl);
        app.waitFor("the sound picker", () -> app.view(R.id.wordList) != null);
        app.click(R.id.btnClearSound);
        app.click(R.id.btnRecord);
        // The microphone's output: Robolectric's recorder writes no file itself.
        for (l0.r_2 f : app.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelecteerGeluidFragment) {
                Files.write(new File(((SelecteerGeluidFragment) f).recordingPath).toPath(), new byte[]{1, 2, 3});
            }
        }
        app.click(R.id.btnStop);
        String topm = saved(app);
        String[] media = new File(app.activity.getFilesDir(), "media").list();
        assertEquals("bell, horn and the recording", 3, media.length);
        assertNotEquals(topm, -1, topm.indexOf(".3gp"));
    }

    /** Leaving the sound screen while recording stops and releases the recorder (it was only dropped). */
    @Test
    public void leavingWhileRecordingReleasesTheRecorder() {
        AppDriver app = CardListTest.openCardList();
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CardEditorTest.openEditor(app, "word 0");
        app.click(R.id.button_3_xl);
        app.waitFor("the sound picker", () -> app.view(R.id.wordList) != null);
        app.click(R.id.btnClearSound);
        app.click(R.id.btnRecord);
        MediaRecorder recorder = null;
        for (l0.r_2 f : app.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelecteerGeluidFragment) {
                recorder = ((SelecteerGeluidFragment) f).recorder;
            }
        }
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        app.back();
        app.waitFor("the card editor", () -> app.view(R.id.kaartName) != null);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }
}
