/*
 * Tests the image and sound pickers reached from the card editor's question buttons. Each test
 * opens "word 0" from the card list and puts files into files/media with mediaFile. It then picks
 * existing files, or imports documents by answering ACTION_OPEN_DOCUMENT with a registered content
 * Uri. saved then stores the card and checks that its topm names the chosen file. The camera and
 * microphone are simulated by writing the bytes they would produce before their flows finish.
 * Counting the media folder shows which steps added a file and which did not.
 */
package studio.talvatec.mnemorep;

import static org.junit.Assert.assertEquals;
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

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import studio.talvatec.mnemorep.ui.MnRpApplication;

/** Picking, importing, photographing and recording the image or sound of a card's question. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {

    /**
     * A real 40 by 30 JPEG encoded with Android's Bitmap, so image decoding accepts it even once
     * invalid data is refused.
     */
    static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /** Puts a file into files/media as earlier imports leave it. */
    static File mediaFile(AppDriver app, String name) throws Exception {
        // mkdirs is needed because no media folder exists before the first file.
        File f = new File(app.activity.getFilesDir(), "media/" + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), jpeg());
        return f;
    }

    /** The list's rows; none before its adapter is set (the files load in the background). */
    static int rows(AppDriver app, int list) {
        RecyclerView view = app.view(list);
        // A missing adapter counts as zero rows, so waitFor keeps polling while the list is still
        // loading.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    /** Taps the first image of the picker and uses it in the zoom dialog; back in the card editor. */
    static void pickFirstImage(AppDriver app) {
        app.waitFor("the images", () -> rows(app, R.id.imageGrid) > 0);
        // Taps the grid's first child. With cat.jpg and Dog.png present, the caller expects this
        // to be cat.jpg.
        app.tap(((RecyclerView) app.view(R.id.imageGrid)).getChildAt(0));
        app.clickText("Use");
        app.waitFor("the card editor", () -> app.view(R.id.kaartName) != null);
    }

    /** An installed app answers action (a document picker or a camera); the button starts it. */
    static Intent launch(AppDriver app, String action, int button) throws Exception {
        // Registers a component with an intent filter for the action, so the app finds a handler
        // and starts it for a result.
        ComponentName other = new ComponentName("com.example.files", "com.example.files.Picker");
        shadowOf(app.activity.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The document filter also needs the OPENABLE category and a data type to match an
        // open-document intent.
        if (action.equals(Intent.ACTION_OPEN_DOCUMENT)) {
            filter.addCategory(Intent.CATEGORY_OPENABLE);
            filter.addDataType("*/*");
        }
        shadowOf(app.activity.getPackageManager()).addIntentFilterForActivity(other, filter);
        app.click(button);
        Intent asked = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals(action, asked.getAction());
        return asked;
    }

    static void answer(AppDriver app, Intent asked, Intent result) {
        // Delivers RESULT_OK with the given data, then idles so the result is handled before the
        // caller goes on.
        shadowOf(app.activity).receiveResult(asked, Activity.RESULT_OK, result);
        app.idle();
    }

    /** Picks the document name (a JPEG) through the system's document picker. */
    static void pickDocument(AppDriver app, int button, String name) throws Exception {
        Uri uri = Uri.parse("content://com.example.files/document/" + name);
        // Registers the stream on the application context's resolver, the one the import reads
        // through.
        shadowOf(MnRpApplication.appContext.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg()));
        answer(app, launch(app, Intent.ACTION_OPEN_DOCUMENT, button), new Intent().setData(uri));
    }

    /** From the card list: opens "word 0" in the editor and presses the question's image (sx) or sound (xl) button. */
    static void openPicker(AppDriver app, int button, int list) {
        CardEditorTest.openEditor(app, "word 0");
        app.click(button);
        app.waitFor("the picker", () -> app.view(list) != null);
    }

    /** Saves the card in the editor, goes back to the list and gives the card's topm (which holds the question's media). */
    static String saved(AppDriver app) {
        app.waitFor("the card editor", () -> app.view(R.id.kaartName) != null);
        // The click on button_4_c saves the card. Going back to the list lets the stored topm be
        // read from the database.
        app.click(R.id.button_4_c);
        app.back();
        app.waitForText("word 0");
        return CardEditorTest.column("topm", "word 0");
    }

    static void search(AppDriver app, int id, String query) {
        ((SearchView) app.view(id)).searchSrcText.setText(query);
        app.idle();
    }

    static SelecteerGeluidFragment soundScreen(AppDriver app) {
        // Finds the sound picker among the current fragments, to reach its recorder and recording
        // path.
        for (androidx.fragment.app.Fragment f : app.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelecteerGeluidFragment) {
                return (SelecteerGeluidFragment) f;
            }
        }
        throw new AssertionError("no sound screen");
    }

    @Test
    public void picksImportsAndPhotographsAnImage() throws Exception {
        AppDriver app = CardListTest.openCardList();
        mediaFile(app, "cat.jpg");
        mediaFile(app, "Dog.png");
        openPicker(app, R.id.button_3_sx, R.id.imageGrid);
        app.waitFor("two images", () -> rows(app, R.id.imageGrid) == 2);
        // A lower-case query still finds Dog.png.
        search(app, R.id.txtSearch, "dog");
        assertEquals("the search ignores case", 1, rows(app, R.id.imageGrid));
        search(app, R.id.txtSearch, "");
        pickFirstImage(app);
        assertTrue(saved(app).contains("cat.jpg"));

        openPicker(app, R.id.button_3_sx, R.id.imageGrid);
        pickDocument(app, R.id.btnSelect, "bird.jpg");
        assertTrue(new File(app.activity.getFilesDir(), "media/bird.jpg").isFile());
        assertTrue(saved(app).contains("bird.jpg"));

        // A taken name gets a timestamp, and the card gets the new file (it got the old name).
        openPicker(app, R.id.button_3_sx, R.id.imageGrid);
        // A second cat.jpg clashes with the existing file, so the copy is stored under a name
        // starting with cat_, and the card names that copy.
        pickDocument(app, R.id.btnSelect, "cat.jpg");
        String topm = saved(app);
        assertTrue(topm, topm.contains("cat_"));

        // The camera writes into a file of the FileProvider (the deck came from a field only the deck editor sets).
        openPicker(app, R.id.button_3_sx, R.id.imageGrid);
        Intent camera = launch(app, "android.media.action.IMAGE_CAPTURE", R.id.btnClear);
        Uri photo = camera.getParcelableExtra("output");
        assertEquals("studio.talvatec.mnemorep.provider", photo.getAuthority());
        // The photo must exist in the external Pictures folder under the Uri's last segment before
        // the camera's result is delivered.
        Files.write(new File(app.activity.getExternalFilesDir("Pictures"), photo.getLastPathSegment()).toPath(), jpeg());
        answer(app, camera, new Intent());
        assertTrue(saved(app).contains(photo.getLastPathSegment()));
        // Five files: cat.jpg, Dog.png, bird.jpg, the renamed cat copy and the photo.
        assertEquals(5, new File(app.activity.getFilesDir(), "media").list().length);

        // A file that is no image is refused with a message (it crashed the app).
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decodes as a device does
        openPicker(app, R.id.button_3_sx, R.id.imageGrid);
        Uri notes = Uri.parse("content://com.example.files/document/notes.jpg");
        // Three bytes that decode as no image.
        shadowOf(MnRpApplication.appContext.getContentResolver()).registerInputStream(notes, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        answer(app, launch(app, Intent.ACTION_OPEN_DOCUMENT, R.id.btnSelect), new Intent().setData(notes));
        assertEquals(app.activity.getString(R.string.err_invalidfile), DeckEditTest.toasts().replace("|", ""));
        // Still five, so the refused file was not kept.
        assertEquals(5, new File(app.activity.getFilesDir(), "media").list().length);
    }

    @Test
    public void picksImportsAndRecordsASound() throws Exception {
        AppDriver app = CardListTest.openCardList();
        mediaFile(app, "bell.mp3");
        openPicker(app, R.id.button_3_xl, R.id.wordList);
        app.waitForText("bell.mp3");
        app.tap(app.findText("bell.mp3"));
        // The sound plays, and its player is freed when it ends.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player reports a 300 ms duration. The create listener collects each player's
        // shadow, so its state can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The click on dialog_close_sound_picker starts playing bell.mp3.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close_sound_picker).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Idling runs playback to its end; the player must then be in END, that is, released.
        app.idle();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        app.clickText("Use");
        assertTrue(saved(app).contains("bell.mp3"));

        openPicker(app, R.id.button_3_xl, R.id.wordList);
        pickDocument(app, R.id.btnSelectSound, "horn.mp3");
        assertTrue(new File(app.activity.getFilesDir(), "media/horn.mp3").isFile());
        assertTrue(saved(app).contains("horn.mp3"));

        // Leaving while recording stops and releases the recorder (it was only dropped).
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        openPicker(app, R.id.button_3_xl, R.id.wordList);
        app.click(R.id.btnClearSound);
        app.click(R.id.btnRecord);
        // Keeps the recorder so its state can still be checked after the screen has closed.
        MediaRecorder recorder = soundScreen(app).recorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        app.back();
        app.waitFor("the card editor", () -> app.view(R.id.kaartName) != null);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());

        // Back in the editor, the same button opens the sound picker again for a second recording.
        app.click(R.id.button_3_xl);
        app.waitFor("the sound picker", () -> app.view(R.id.wordList) != null);
        app.click(R.id.btnClearSound);
        app.click(R.id.btnRecord);
        // The microphone's output: Robolectric's recorder writes no file itself.
        Files.write(new File(soundScreen(app).recordingPath).toPath(), new byte[]{1, 2, 3});
        // Stopping saves the recording as a media file, and the card then names a .3gp file.
        app.click(R.id.btnStop);
        String topm = saved(app);
        assertEquals("bell, horn and the recording", 3, new File(app.activity.getFilesDir(), "media").list().length);
        assertTrue(topm, topm.contains(".3gp"));
    }
}
