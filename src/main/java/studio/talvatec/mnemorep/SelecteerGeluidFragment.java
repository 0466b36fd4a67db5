/*
 * Lets the user pick a sound file for a card and copies it into the app's internal files/media
 * folder, storing the chosen name and a media type of 2 in the StackViewModel that is shared
 * across the activity. Each onResume clears any earlier media choice, reloads preferences, starts
 * a MediaListLoader with arguments 2 and 0, and posts deferredAction 100 ms later; onPause cancels
 * that post and stops and releases any running recorder. The record panel stays hidden until the
 * answer to permission request 200 grants RECORD_AUDIO. All four buttons share one
 * ClickDispatcher, and list row taps go through a RecyclerTouchListener that holds a TypedDelegate
 * bound to this fragment.
 */
package studio.talvatec.mnemorep;

import androidx.appcompat.app.AppCompatActivity;

import app.emoji.TypedDelegate;

import app.dialogs.SoundPickerCallback;

import app.dispatch.ClickDispatcher;
import app.dispatch.TaskRunner;

import app.loaders.MediaListLoader;

import app.flashcards.ui.DividerDecoration;
import app.flashcards.ui.StackViewModel;
import app.flashcards.ui.WordListAdapter;

import androidx.fragment.app.Fragment;

import app.listener.RowTapListener;
import app.listener.RecyclerTouchListener;
import app.listener.SoundPickerListener;

import app.support.CompatHelper;

import app.tasks.BackgroundTask;

import app.util.AppUtils;

import app.files.FileUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Screen for choosing or recording the sound of a card. The host must implement
 * SoundPickerListener and is also cast to MainActivity. A successful copy leaves mediaType at 2
 * and sends handleMenuAction(13, 0).
 */
public class SelecteerGeluidFragment extends Fragment implements SoundPickerCallback {

    /**
     * onRequestPermissionsResult compares the first permission name it receives against element 0
     * of this array.
     */
    public static final String[] audioPermissions = new String[]{ Manifest.permission.RECORD_AUDIO };

    public StackViewModel viewModel;
    public SoundPickerListener listener;
    public SearchView searchView;
    public LinearLayout recordPanel;
    public MaterialButton recordButton;
    public MaterialButton stopButton;
    public RecyclerView recyclerView;
    public TextView statusView;

    public String searchQuery;
    public String recordingPath;
    public ArrayList items = new ArrayList<>();
    public final Handler mainHandler = new Handler();
    public float titleTextSize = 16f;
    public float hintTextSize = 18f;

    public WordListAdapter adapter;
    public int selectedIndex;

    public final Handler delayHandler;

    public final TaskRunner deferredAction;

    /**
     * The recorder is null while nothing is recording; onPause stops and releases any non-null
     * instance and then sets this back to null.
     */
    public MediaRecorder recorder;
    /**
     * Set by saveRecording to the name actually stored, which differs from the source name when a
     * file with that name already exists.
     */
    public String fileName;

    public final ClickDispatcher clickListener;

    public SelecteerGeluidFragment() {
        super();
        getActivity();
        // The adapter receives the field's initial 16f here, because onCreate, which copies
        // viewModel.textSize into titleTextSize, runs later.
        adapter = new WordListAdapter(items , titleTextSize);
        selectedIndex = -1;
        recorder = null;
        delayHandler = new Handler();
        deferredAction = new TaskRunner(this, 25);
        // onResume posts deferredAction on delayHandler, and onPause removes it if the pause comes
        // before the 100 ms are up.
        clickListener = new ClickDispatcher(this, 10);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to the activity, so this fragment and the host share one
        // StackViewModel instance.
        viewModel = new ViewModelProvider(getActivity()).get(StackViewModel.class);
        viewModel.loadPreferences();

        // These sizes are applied in onCreateView with COMPLEX_UNIT_PX, so they are treated as
        // pixel values.
        titleTextSize = viewModel.textSize;
        hintTextSize = viewModel.largeTextSize;

        // savedInstanceState is non-null only when the fragment is recreated; the query comes from
        // the "search" key that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getString("search");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_selectsound, container, false);

        TextView titleView = view.findViewById(R.id.txtTitleSound);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        MaterialButton btnClear = view.findViewById(R.id.btnClearSound);
        btnClear.setOnClickListener(clickListener);
        MaterialButton btnSetText = view.findViewById(R.id.btnSelectSound);
        btnSetText.setOnClickListener(clickListener);

        recordPanel = view.findViewById(R.id.recordPanel);
        // The panel only becomes visible in onRequestPermissionsResult, once request 200 is
        // granted.
        recordPanel.setVisibility(View.GONE);
        recordButton = view.findViewById(R.id.btnRecord);
        recordButton.setOnClickListener(clickListener);
        stopButton = view.findViewById(R.id.btnStop);
        stopButton.setOnClickListener(clickListener);

        recyclerView = view.findViewById(R.id.wordList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        AppCompatActivity activity = getActivity();
        TypedDelegate clickDelegate = new TypedDelegate(this, 19);
        RecyclerTouchListener touchListener = new RecyclerTouchListener(4);
        touchListener.listener = clickDelegate;
        RowTapListener tapListener = new RowTapListener(5);
        // The GestureDetector, fed by the RowTapListener, decides which touches count as taps; the
        // touch listener passes those taps on to clickDelegate.
        touchListener.gestureDetector = new GestureDetector(activity, tapListener);
        recyclerView.addOnItemTouchListener(touchListener);
        // The cast requires the host activity to be a MainActivity.
        recyclerView.addItemDecoration(new DividerDecoration(((MainActivity) getActivity())));

        searchView = view.findViewById(R.id.txtSearchSound);
        SearchView.SearchAutoComplete searchText = searchView.findViewById(R.id.search_src_text);

        // The inner text field may be missing from the SearchView's layout, so its size is set
        // only when the lookup finds it.
        if (searchText != null) {
            searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX , hintTextSize);
        }
        searchView.setQueryHint(getResources().getString(R.string.txtSearchDefault));

        statusView = view.findViewById(R.id.txtSoundInfo);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        return view;
    }

    @Override
    public final void onActivityResult(int requestCode , int resultCode , Intent intent) {
        super.onActivityResult(requestCode , resultCode , intent);

        // 5: sound file picked from storage
        if (requestCode == 5 && resultCode == Activity.RESULT_OK && intent != null) {
            Uri uri = intent.getData();
            // A content Uri is no file path: the document is copied into the cache through the
            // ContentResolver (under its display name), and that copy is stored.
            String copyPath = FileUtils.resolveDrivePath(uri);
            // String.valueOf turns a null path into the text "null", so this File can always be
            // built; it is only used when copyPath is not null.
            File openedFile = new File(String.valueOf(copyPath));
            // This local fileName hides the field of the same name; saveRecording sets the field
            // itself.
            String fileName = AppUtils.getFileName(openedFile.getAbsolutePath());

            if (copyPath != null) saveRecording(openedFile , fileName);
            // saveRecording sets mediaType to 2, sets the stored name as title and goes back
            // to the card editor once; an unreadable document leaves mediaType at 0.
            if (viewModel.mediaType != 2) {
                // Any value other than 2 here, including a null copyPath that skips saveRecording,
                // shows the error toast.
                CompatHelper.showCustomToast(getActivity(), getResources().getString(R.string.header_error_sound) , getResources().getString(R.string.err_invalidsound));
            }
        }
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            throw new NullPointerException();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SoundPickerListener) {
            listener = (SoundPickerListener) context;
        } else {
            throw new RuntimeException(context.toString() + " SelectSound must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each return to the front clears the media type and title, so no choice from an earlier
        // visit stays in the shared model.
        viewModel.mediaType = 0;
        viewModel.setTitleText("");

        viewModel.loadPreferences();
        viewModel.loadedCard = null;

        // A new loader is created on every resume, and its BackgroundTask is handed to that
        // loader's own executor.
        MediaListLoader backgroundExecutor = new MediaListLoader(2, 0);
        backgroundExecutor.executor.execute(new BackgroundTask(backgroundExecutor, 8));

        delayHandler.postDelayed(deferredAction, 100);
    }

    @Override
    public final void onPause() {
        // A recording still running is stopped and its recorder released, freeing the microphone.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Nothing was recorded yet.
            }
            // release runs even when stop threw, so the recorder's resources are freed in both
            // cases.
            recorder.release();
        }
        recorder = null;
        // Drops a deferredAction that has not run yet, so it cannot fire while the screen is
        // paused.
        delayHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode , String[] permissions , int[] grantResults) {
        if (requestCode == 200) {
            // Short-circuit evaluation protects the index: empty arrays, as from a cancelled
            // request, fall through to the error toast without grantResults[0] being read.
            boolean requiredAllowed = permissions.length > 0 && permissions[0].equals(audioPermissions[0]);
            if (requiredAllowed && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                recordPanel.setVisibility(View.VISIBLE);
                recordButton.setEnabled(true);
                stopButton.setEnabled(false);
            } else {
                CompatHelper.showCustomToast(getActivity(), getResources().getString(R.string.err_recording) , getResources().getString(R.string.err_permission));
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // This reads the live SearchView, so it needs onCreateView to have run first.
        searchQuery = searchView.getQuery().toString();
        outState.putString("search", searchQuery);
    }

    /**
     * Copies the given file into the internal files/media folder. On a name clash the stored copy
     * gets a timestamped name. The fileName field holds the name actually stored and becomes the
     * title. On an I/O error, mediaType stays 0 and the title stays empty.
     */
    public final void saveRecording(File file , final String fName) {

        // mediaType and the title are reset first, so nothing from an earlier selection
        // survives a failed copy.
        viewModel.mediaType = 0;
        viewModel.setTitleText("");
        fileName = fName;

        File mediaDir = getActivity().getFilesDir();
        File mediaFolder = new File(mediaDir , "/media");
        // The result of mkdir is ignored; when the folder already exists it returns false and the
        // copy still goes ahead.
        mediaFolder.mkdir();
        File mediaFile = new File(mediaFolder , fName);
        if (mediaFile.exists()) {
            fileName = AppUtils.appendTimestamp(fName);
            mediaFile = new File(mediaFolder , fileName);
        }

        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream in = new FileInputStream(file);
             FileOutputStream out = new FileOutputStream(mediaFile)) {
            byte[] buf = new byte[4096];
            int len;
            // read returns -1 at the end of the file, which ends the loop; each chunk of up to
            // 4096 bytes is written using only its real length.
            while ((len = in.read(buf)) >= 0) {
                out.write(buf , 0 , len);
            }
            in.close();
            out.flush();
            out.close();
        } catch (IOException e) {
            // An early return also skips handleMenuAction, so the host is not notified and
            // onActivityResult shows its toast.
            return;
        }

        // The title is set before mediaType marks a sound (2), and the host is then notified
        // through action 13.
        viewModel.setTitleText(fileName);
        viewModel.mediaType = 2;
        ((MainActivity) listener).handleMenuAction(13, 0);
    }

}
